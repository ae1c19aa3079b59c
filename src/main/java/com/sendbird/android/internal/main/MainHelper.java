/*
 * Final class without members, holding no state and no methods.
 */
package com.sendbird.android.internal.main;

public final class MainHelper {
}
