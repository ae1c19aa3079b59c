/*
 * Empty marker type; LiveCountdownTimer casts the adapter's listener of this type to
 * HomeFragment2.
 */
package com.syrevo.app.android.ui.adapter;

public interface AdapterListener { }
