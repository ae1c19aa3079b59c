/*
 * IOException subclass with no message, told apart from other network failures by its type alone.
 */
package com.syrevo.app.android.network;

import java.io.IOException;

public final class NoInternetExceptions extends IOException {
}
