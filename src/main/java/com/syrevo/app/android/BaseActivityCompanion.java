/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.syrevo.app.android;

public final class BaseActivityCompanion {
}
