package com.sendbird.android;

import com.sendbird.android.handler.InitResultHandler;

import java.util.concurrent.CountDownLatch;

/**
 * Releases the latch once the local cache is open, and reports an upgrade to the init handler.
 */
public final class DatabaseOpenCallback implements com.sendbird.android.internal.handler.a {
    final InitResultHandler handler;
    final CountDownLatch latch;

    public DatabaseOpenCallback(InitResultHandler errorHandler, CountDownLatch countDownLatch) {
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
        com.sendbird.android.internal.log.h.e(">> onUpgrade, oldVersion=" + i + ", newVersion=" + i2);
        // An upgrade does not count down the latch, so only a() releases a waiter.
        com.sendbird.android.internal.utils.m.e(this.handler, x.INSTANCE);
    }
}
