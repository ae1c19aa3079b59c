/*
 * Combines several values into one hash with the 17 and 31 recurrence, hashing boxed primitives by
 * value and everything else by its own hashCode.
 */
package com.sendbird.android.internal.utils;

public final class HashUtils {
    public static final HashUtils INSTANCE = new HashUtils();

    /**
     * Example: hashOf(1, true) gives 17*31+1 = 528, then 528*31+1231 = 17599. With no arguments
     * the result is 17, and large inputs wrap on int overflow without error.
     */
    public static final int hashOf(Object... fields) {
        int c = 17;
        for (Object obj : fields) {
            c = (c * 31) + HashUtils.INSTANCE.hashCode(obj);
        }
        return c;
    }
    private final int hashCode(Object obj) {
        long bits;
        if (obj == null) {
            return 0;
        }
        if (obj instanceof Character) {
            return ((Character) obj).charValue();
        }
        if ((obj instanceof Integer) || (obj instanceof Short) || (obj instanceof Byte)) {
            return ((Number) obj).intValue();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? 1231 : 1237;
        }
        // Raw bits are used, so NaN values with different bit patterns hash differently, unlike
        // Float.hashCode.
        if (obj instanceof Float) {
            return Float.floatToRawIntBits(((Number) obj).floatValue());
        }
        // Longs, and doubles further down, fold their high 32 bits into the low 32 the same way
        // Long.hashCode does.
        if (obj instanceof Long) {
            long value = ((Number) obj).longValue();
            return (int) (value ^ (value >>> 32));
        } else if (!(obj instanceof Double)) {
            return obj.hashCode();
        } else {
            long doubleBits = Double.doubleToRawLongBits(((Number) obj).doubleValue());
            bits = doubleBits;
        }
        return (int) (bits ^ (bits >>> 32));
    }
}
