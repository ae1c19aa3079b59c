// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): why a listener was
// cancelled. The in-process tree has no access rules, so the stand-in never cancels one and never
// makes an error.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error");
    }
}
