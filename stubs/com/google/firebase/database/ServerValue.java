// Stand-in for com.google.firebase.database.ServerValue (firebase-database): the placeholder the
// tree replaces with the current time in milliseconds when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
