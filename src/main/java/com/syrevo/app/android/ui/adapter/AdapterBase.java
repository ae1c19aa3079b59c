/*
 * Empty abstract class with no members or behavior.
 */
package com.syrevo.app.android.ui.adapter;

public abstract class AdapterBase {
}
