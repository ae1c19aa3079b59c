/*
 * Callable that runs the DAO's shared delete-all statement for testimonials inside a transaction.
 */
package com.syrevo.app.android.roomDatabase;

import java.util.concurrent.Callable;

public final class TestimonialDeleteAllCallable implements Callable<kotlin.Unit> {
    final TestimonialDaoImpl dao;

    public TestimonialDeleteAllCallable(TestimonialDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public kotlin.Unit call() {
        // The statement comes from the DAO's shared pool and is returned in the outer finally,
        // even when beginTransaction or the update throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = TestimonialDaoImpl.getDeleteAllStatement(dao).acquire();
        try {
            TestimonialDaoImpl.getDb(dao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Only a successful executeUpdateDelete reaches this mark; otherwise
                // endTransaction rolls the delete back.
                TestimonialDaoImpl.getDb(dao).setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                TestimonialDaoImpl.getDb(dao).endTransaction();
            }
        } finally {
            TestimonialDaoImpl.getDeleteAllStatement(dao).release(statement);
        }
    }
}
