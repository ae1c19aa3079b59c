package com.syrevo.app.android.roomDatabase;

import androidx.lifecycle.J;
import androidx.room.E;

import com.syrevo.app.android.ui.fragment.home.SaveTestimonialsCoroutine;

import java.util.ArrayList;

/**
 * Testimonial table operations. The helper callables reach its private fields through the static
 * getters below.
 */
public final class TestimonialDaoImpl implements TestimonialDao {
    private final E deleteAllStatement;
    private final androidx.room.i deletionAdapter;
    private final androidx.room.u db;
    private final androidx.room.j insertionAdapter;

    public TestimonialDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.db = appDatabase_Impl;
        this.insertionAdapter = new TestimonialInsertionAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new TestimonialDeletionAdapter(this, appDatabase_Impl);
        this.deleteAllStatement = new TestimonialDeleteAllQuery(this, appDatabase_Impl);
    }

    public static androidx.room.u getDb(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.db;
    }

    public static androidx.room.j getInsertionAdapter(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.insertionAdapter;
    }

    public static E getDeleteAllStatement(TestimonialDaoImpl testimonialDaoImpl) {
        return testimonialDaoImpl.deleteAllStatement;
    }

    /**
     * insertTestimonials and deleteAll each open their own transaction, so calling one after the
     * other does not replace the rows atomically.
     */
    public final Object insertTestimonials(ArrayList list, SaveTestimonialsCoroutine saveTestimonialsCoroutine) {
        return androidx.room.e.execute(this.db, true, new TestimonialInsertAllCallable(this, list), saveTestimonialsCoroutine);
    }

    public final Object deleteAll(SaveTestimonialsCoroutine saveTestimonialsCoroutine) {
        return androidx.room.e.execute(this.db, true, new TestimonialDeleteAllCallable(this), saveTestimonialsCoroutine);
    }

    public final J getTestimonials() {
        // The table array must name every table the SELECT reads. The SQL has no ? placeholders,
        // matching the 0 passed with it.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"testimonial"}, false, new TestimonialQueryCallable(this, androidx.room.z.acquire("SELECT * FROM testimonial", 0)));
    }
}
