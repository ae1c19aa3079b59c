/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.syrevo.app.android.fragments;

public final class UnusedFragmentStubTwo {
}
