package com.sendbird.android;

import com.syrevo.app.android.chat.activity.ChatErrorHandler;

import java.util.concurrent.CountDownLatch;

/**
 * handler is typed com.sendbird.android.handler.j but receives a ChatErrorHandler, so that class
 * must implement it.
 */
public final class DatabaseOpenCallback implements com.sendbird.android.internal.handler.a {
    final com.sendbird.android.handler.j handler;
    final CountDownLatch latch;

    public DatabaseOpenCallback(ChatErrorHandler errorHandler, CountDownLatch countDownLatch) {
        this.handler = errorHandler;
        this.latch = countDownLatch;
    }

    // Called once the database has been opened
    public final void a() {
        com.sendbird.android.internal.log.h.e(">> SendbirdChat database onCompleted");
        // Each call lowers the latch by one; calls after it reaches zero have no effect.
        this.latch.countDown();
    }

    // Called when the database is upgraded from one version to another
    public final void b(int i, int i2) {
        com.sendbird.android.internal.log.h.e(androidx.constraintlayout.motion.widget.d.m(">> onUpgrade, oldVersion=", i, i2, ", newVersion="));
        // An upgrade does not count down the latch, so only a() releases a waiter.
        com.sendbird.android.internal.utils.m.e(this.handler, x.INSTANCE);
    }
}
