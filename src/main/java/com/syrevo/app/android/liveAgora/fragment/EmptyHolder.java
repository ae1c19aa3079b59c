/*
 * An empty final class that declares no members of its own.
 */
package com.syrevo.app.android.liveAgora.fragment;

public final class EmptyHolder {
}
