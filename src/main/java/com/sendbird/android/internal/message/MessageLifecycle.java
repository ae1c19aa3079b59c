/*
 * Interface with no methods, imposing nothing on implementers.
 */
package com.sendbird.android.internal.message;

public interface MessageLifecycle {
}
