/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.syrevo.app.android.utilities;

public final class EmptyHolder {

}
