/*
 * Declares a final class with no members; it holds no state.
 */
package com.syrevo.app.android.adapter;

public final class EmptyAdapter {

}
