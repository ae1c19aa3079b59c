/*
 * A final class with no fields or methods; it carries no behavior.
 */
package com.syrevo.app.android.services;

public final class ServiceHelper {
}
