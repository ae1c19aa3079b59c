// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): why a listener was
// cancelled. The in-process tree has no access rules, so the stand-in never cancels one.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
