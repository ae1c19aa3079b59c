/*
 * Immutable pair of an option id and its vote count, with equality, hashing and text built from
 * both values.
 */
package com.sendbird.android.internal.poll;

import android.support.v4.media.k;

public final class UpdatedVoteCount {
    public static final b Companion = new b();
    private final long optionId;
    private final long voteCount;

    public UpdatedVoteCount(long optionId, long voteCount) {
        this.optionId = optionId;
        this.voteCount = voteCount;
    }

    public final long getOptionId() {
        return this.optionId;
    }

    public final long getVoteCount() {
        return this.voteCount;
    }

    @Override
    public final String toString() {
        return k.s(new StringBuilder("UpdatedVoteCount(optionId=").append(optionId).append(", voteCount="), voteCount, ')');
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdatedVoteCount)) {
            return false;
        }
        UpdatedVoteCount other = (UpdatedVoteCount) object;
        // Two instances are equal only when both the option id and the vote count match.
        if (optionId != other.optionId) {
            return false;
        }
        return voteCount == other.voteCount;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(optionId) + hash(voteCount), so equal pairs hash alike; for id 1 and
        // count 2 that gives 31 * 1 + 2 = 33.
        int result = Long.hashCode(optionId) * 31;
        return Long.hashCode(voteCount) + result;
    }
}
