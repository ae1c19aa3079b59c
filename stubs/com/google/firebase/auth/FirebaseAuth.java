// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here): a sign-in
// service, so a plain in-process one. signInAnonymously makes a new anonymous user and always
// succeeds; the user stays signed in for the run. resetForTests() signs out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult() {
        });
    }

    /** Test hook: no user is signed in afterwards. */
    public static synchronized void resetForTests() {
        INSTANCE.currentUser = null;
    }
}
