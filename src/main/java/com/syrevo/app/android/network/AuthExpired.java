/*
 * IOException subclass with no fields or message, told apart from other failures only by its type.
 */
package com.syrevo.app.android.network;

import java.io.IOException;

public final class AuthExpired extends IOException {
}
