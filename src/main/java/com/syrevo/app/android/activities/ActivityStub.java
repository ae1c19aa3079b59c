/*
 * Declares an empty final class with no fields or methods.
 */
package com.syrevo.app.android.activities;

public final class ActivityStub {

}
