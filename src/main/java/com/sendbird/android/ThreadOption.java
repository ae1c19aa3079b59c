/*
 * Choices for where work runs: UI thread, new thread or handler.
 */
package com.sendbird.android;

public enum ThreadOption {
    UI_THREAD,
    NEW_THREAD,
    HANDLER
}
