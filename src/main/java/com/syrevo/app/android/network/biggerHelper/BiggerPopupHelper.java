/*
 * Empty class with no state; BiggerPopupService keeps one instance of it.
 */
package com.syrevo.app.android.network.biggerHelper;

public final class BiggerPopupHelper {
}
