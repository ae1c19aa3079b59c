/*
 * IOException subclass carrying only a message, which is passed straight to the superclass.
 */
package com.syrevo.app.android.network;

import java.io.IOException;

public final class ApiExceptions extends IOException {

    public ApiExceptions(String message) {
        super(message);
    }
}
