/*
 * Empty abstract marker type, with no fields or methods, that request continuations are typed
 * against.
 */
package com.syrevo.app.android.network;

public abstract class ApiBase {
}
