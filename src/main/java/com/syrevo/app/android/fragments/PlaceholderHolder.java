/*
 * An empty final class with no fields or methods beyond the default constructor.
 */
package com.syrevo.app.android.fragments;

public final class PlaceholderHolder {
}
