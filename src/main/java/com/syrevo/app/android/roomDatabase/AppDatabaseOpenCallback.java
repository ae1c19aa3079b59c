package com.syrevo.app.android.roomDatabase;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Creates, drops and checks the online_puja, testimonial and news_and_blogs tables. The CREATE
 * statements and the column specs in onValidateSchema describe the same schema and must change
 * together.
 */
public final class AppDatabaseOpenCallback extends androidx.room.y.b {
    final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl appDatabase_Impl) {
        super(13);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(androidx.sqlite.db.d db) {
        // Only online_puja uses AUTOINCREMENT and leaves id nullable. The other two tables take
        // ids as given and require them NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_puja` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pid` INTEGER, `position` INTEGER, `name` TEXT, `description` TEXT, `image_of_puja` TEXT, `benefits_of_puja` TEXT, `price` TEXT, `type` TEXT, `banner_url` TEXT, `banner_url_list` TEXT, `youtube_url_one` TEXT, `youtube_url_two` TEXT, `visible_puja` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `testimonial` (`created_date` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `imageUrl` TEXT, `location` TEXT NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `testimonialActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_and_blogs` (`created_date` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `imageUrl` TEXT, `blogUrl` TEXT, `title` TEXT NOT NULL, `blogsAndNewsActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // IF NOT EXISTS plus INSERT OR REPLACE leave exactly one row with id 42, however often
        // this runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bab455194388a0ccda1025817d780f8a')");
    }

    /**
     * Drops only the three data tables; room_master_table survives. Each entry of mCallbacks is
     * told after all drops finish, and a null list means nobody is notified.
     */
    @Override
    public final void dropAllTables(androidx.sqlite.db.d db) {
        db.execSQL("DROP TABLE IF EXISTS `online_puja`");
        db.execSQL("DROP TABLE IF EXISTS `testimonial`");
        db.execSQL("DROP TABLE IF EXISTS `news_and_blogs`");
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.u.b) it.next()).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Forwards onCreate to every entry of mCallbacks. Nothing happens when the list is null.
     */
    @Override
    public final void onCreate(androidx.sqlite.db.d db) {
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.u.b) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(androidx.sqlite.db.d db) {
        // mDatabase and the invalidation tracker are set before any callback's onOpen runs, so
        // callbacks find both in place.
        this.database.mDatabase = db;
        this.database.internalInitInvalidationTracker(db);
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.u.b) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.db.d db) {
    }

    @Override
    public final void onPreMigrate(androidx.sqlite.db.d db) throws IOException {
        ch.qos.logback.core.net.ssl.g.m(db);
    }

    // Compares each table's expected columns with the schema found on disk.
    @Override
    public final androidx.room.y.c onValidateSchema(androidx.sqlite.db.d db) throws IOException {
        // Capacity 14 equals the number of online_puja columns.
        HashMap hashMap = new HashMap(14);
        // In every entry the leading 1 appears only on id, the primary key. The boolean is true
        // exactly for columns declared NOT NULL.
        hashMap.put("id", new androidx.room.util.b(1, "id", false, "INTEGER", null, 1));
        hashMap.put("pid", new androidx.room.util.b(0, "pid", false, "INTEGER", null, 1));
        hashMap.put("position", new androidx.room.util.b(0, "position", false, "INTEGER", null, 1));
        hashMap.put("name", new androidx.room.util.b(0, "name", false, "TEXT", null, 1));
        hashMap.put("description", new androidx.room.util.b(0, "description", false, "TEXT", null, 1));
        hashMap.put("image_of_puja", new androidx.room.util.b(0, "image_of_puja", false, "TEXT", null, 1));
        hashMap.put("benefits_of_puja", new androidx.room.util.b(0, "benefits_of_puja", false, "TEXT", null, 1));
        hashMap.put("price", new androidx.room.util.b(0, "price", false, "TEXT", null, 1));
        hashMap.put("type", new androidx.room.util.b(0, "type", false, "TEXT", null, 1));
        hashMap.put("banner_url", new androidx.room.util.b(0, "banner_url", false, "TEXT", null, 1));
        hashMap.put("banner_url_list", new androidx.room.util.b(0, "banner_url_list", false, "TEXT", null, 1));
        hashMap.put("youtube_url_one", new androidx.room.util.b(0, "youtube_url_one", false, "TEXT", null, 1));
        hashMap.put("youtube_url_two", new androidx.room.util.b(0, "youtube_url_two", false, "TEXT", null, 1));
        // visible_puja is the only NOT NULL column of online_puja.
        hashMap.put("visible_puja", new androidx.room.util.b(0, "visible_puja", true, "INTEGER", null, 1));
        androidx.room.util.h expected = new androidx.room.util.h("online_puja", hashMap, new HashSet(0), new HashSet(0));
        androidx.room.util.h existing = androidx.room.util.h.a(db, "online_puja");
        // Tables are checked in the order online_puja, testimonial, news_and_blogs. The first
        // mismatch returns at once with the table name and its expected and found definitions.
        if (!expected.equals(existing)) {
            return new androidx.room.y.c(false, "online_puja(com.syrevo.app.android.roomDatabase.OnlinePuja).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        HashMap hashMap2 = new HashMap(8);
        // Must agree with the testimonial CREATE statement: every column is NOT NULL except
        // imageUrl.
        hashMap2.put("created_date", new androidx.room.util.b(0, "created_date", true, "TEXT", null, 1));
        hashMap2.put("description", new androidx.room.util.b(0, "description", true, "TEXT", null, 1));
        hashMap2.put("id", new androidx.room.util.b(1, "id", true, "INTEGER", null, 1));
        hashMap2.put("imageUrl", new androidx.room.util.b(0, "imageUrl", false, "TEXT", null, 1));
        hashMap2.put("location", new androidx.room.util.b(0, "location", true, "TEXT", null, 1));
        hashMap2.put("name", new androidx.room.util.b(0, "name", true, "TEXT", null, 1));
        hashMap2.put("rating", new androidx.room.util.b(0, "rating", true, "INTEGER", null, 1));
        hashMap2.put("testimonialActive", new androidx.room.util.b(0, "testimonialActive", true, "INTEGER", null, 1));
        androidx.room.util.h expected2 = new androidx.room.util.h("testimonial", hashMap2, new HashSet(0), new HashSet(0));
        androidx.room.util.h existing2 = androidx.room.util.h.a(db, "testimonial");
        if (!expected2.equals(existing2)) {
            return new androidx.room.y.c(false, "testimonial(com.syrevo.app.android.roomDatabase.TestimonialModelsData).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
        }
        HashMap hashMap3 = new HashMap(7);
        // In news_and_blogs, imageUrl and blogUrl are the only nullable columns.
        hashMap3.put("created_date", new androidx.room.util.b(0, "created_date", true, "TEXT", null, 1));
        hashMap3.put("description", new androidx.room.util.b(0, "description", true, "TEXT", null, 1));
        hashMap3.put("id", new androidx.room.util.b(1, "id", true, "INTEGER", null, 1));
        hashMap3.put("imageUrl", new androidx.room.util.b(0, "imageUrl", false, "TEXT", null, 1));
        hashMap3.put("blogUrl", new androidx.room.util.b(0, "blogUrl", false, "TEXT", null, 1));
        hashMap3.put("title", new androidx.room.util.b(0, "title", true, "TEXT", null, 1));
        hashMap3.put("blogsAndNewsActive", new androidx.room.util.b(0, "blogsAndNewsActive", true, "INTEGER", null, 1));
        androidx.room.util.h expected3 = new androidx.room.util.h("news_and_blogs", hashMap3, new HashSet(0), new HashSet(0));
        androidx.room.util.h existing3 = androidx.room.util.h.a(db, "news_and_blogs");
        // Success with no message is returned only when all three tables matched.
        if (expected3.equals(existing3)) {
            return new androidx.room.y.c(true, null);
        }
        return new androidx.room.y.c(false, "news_and_blogs(com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData).\n Expected:\n" + expected3 + "\n Found:\n" + existing3);
    }
}
