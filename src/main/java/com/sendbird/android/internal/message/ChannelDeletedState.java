/*
 * Value object wrapping a single boolean, failOnGetChannel; two instances are equal exactly when
 * their flags match.
 */
package com.sendbird.android.internal.message;

public final class ChannelDeletedState extends kotlin.reflect.B {
    private final boolean failOnGetChannel;

    public ChannelDeletedState(boolean failOnGetChannel) {
        this.failOnGetChannel = failOnGetChannel;
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.motion.widget.d.t(new StringBuilder("ChannelDeleted(failOnGetChannel="),
                failOnGetChannel, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelDeletedState)) {
            return false;
        }
        ChannelDeletedState state = (ChannelDeletedState) other;
        return failOnGetChannel == state.failOnGetChannel;
    }

    @Override
    public final int hashCode() {
        // Maps the flag to 1 for true and 0 for false, so equal states give equal hash codes; the
        // return line turns a nonzero value into 1, which leaves these two values unchanged.
        int failOnGetChannel = this.failOnGetChannel ? 1 : 0;
        return failOnGetChannel != 0 ? 1 : failOnGetChannel;
    }
}
