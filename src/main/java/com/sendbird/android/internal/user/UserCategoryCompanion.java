/*
 * Empty companion instance held by UserEventCategory; it adds no members.
 */
package com.sendbird.android.internal.user;

public final class UserCategoryCompanion {
    public UserCategoryCompanion() {
    }
}
