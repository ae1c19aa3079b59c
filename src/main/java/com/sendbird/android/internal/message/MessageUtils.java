/*
 * Final class without members, holding no state and no methods.
 */
package com.sendbird.android.internal.message;

public final class MessageUtils {
}
