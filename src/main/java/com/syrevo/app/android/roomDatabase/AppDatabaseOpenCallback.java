/*
 * Room open-helper delegate for schema version 13 that creates, drops and checks the three tables
 * and forwards lifecycle events to registered callbacks. Room calls createAllTables on a fresh
 * file and dropAllTables on a destructive migration. onValidateSchema compares the on-disk schema
 * with the expected column definitions. onOpen first attaches the opened connection and
 * invalidation tracker to the database object, then notifies each callback. onPreMigrate and
 * onPostMigrate run around any migration.
 */
package com.syrevo.app.android.roomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppDatabaseOpenCallback extends androidx.room.RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl appDatabase_Impl) {
        // 13 is the schema version; Room compares it with the version stored in the file to decide
        // whether to migrate, validate or recreate.
        super(13);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The id here is AUTOINCREMENT and nullable, so inserting a row with a null id lets SQLite
        // assign the next key; the other two tables instead require the caller to supply the id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_puja` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pid` INTEGER, `position` INTEGER, `name` TEXT, `description` TEXT, `image_of_puja` TEXT, `benefits_of_puja` TEXT, `price` TEXT, `type` TEXT, `banner_url` TEXT, `banner_url_list` TEXT, `youtube_url_one` TEXT, `youtube_url_two` TEXT, `visible_puja` INTEGER NOT NULL)");
        // rating and testimonialActive are INTEGER NOT NULL; the active flag is stored as 0 or 1
        // by the insert adapters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `testimonial` (`created_date` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `imageUrl` TEXT, `location` TEXT NOT NULL, `name` TEXT NOT NULL, `rating` INTEGER NOT NULL, `testimonialActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_and_blogs` (`created_date` TEXT NOT NULL, `description` TEXT NOT NULL, `id` INTEGER NOT NULL, `imageUrl` TEXT, `blogUrl` TEXT, `title` TEXT NOT NULL, `blogsAndNewsActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps one row in this table holding the schema identity hash and checks it on each
        // open to detect a schema that differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row however many times
        // createAllTables runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bab455194388a0ccda1025817d780f8a')");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Tables are dropped before callbacks run, so onDestructiveMigration listeners see an
        // empty schema; Room then calls createAllTables to rebuild it.
        db.execSQL("DROP TABLE IF EXISTS `online_puja`");
        db.execSQL("DROP TABLE IF EXISTS `testimonial`");
        db.execSQL("DROP TABLE IF EXISTS `news_and_blogs`");
        // The callback list may be null when no callbacks were registered with the builder, hence
        // the null check before iterating.
        List list = AppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs only after createAllTables on a newly created file, letting callbacks seed data
        // into the empty tables.
        List list = AppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The connection must be attached before the invalidation tracker is set up, and both
        // before callbacks run, so that callbacks issuing queries through the database find it
        // ready.
        AppDatabase_Impl.setDatabase(this.database, db);
        AppDatabase_Impl.initInvalidationTracker(this.database, db);
        List list = AppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((androidx.room.RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration changes tables; Room
        // recreates them afterwards.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    // Compares each table's expected columns with the schema found on disk.
    @Override
    public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Capacity 14 matches the number of online_puja columns added below.
        HashMap hashMap = new HashMap(14);
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 marks the
        // key, 0 means not part of it), default value and how the column was declared.
        hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
        hashMap.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        hashMap.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap.put("image_of_puja", new androidx.room.util.TableInfo.Column("image_of_puja", "TEXT", false, 0, null, 1));
        hashMap.put("benefits_of_puja", new androidx.room.util.TableInfo.Column("benefits_of_puja", "TEXT", false, 0, null, 1));
        hashMap.put("price", new androidx.room.util.TableInfo.Column("price", "TEXT", false, 0, null, 1));
        hashMap.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap.put("banner_url", new androidx.room.util.TableInfo.Column("banner_url", "TEXT", false, 0, null, 1));
        hashMap.put("banner_url_list", new androidx.room.util.TableInfo.Column("banner_url_list", "TEXT", false, 0, null, 1));
        hashMap.put("youtube_url_one", new androidx.room.util.TableInfo.Column("youtube_url_one", "TEXT", false, 0, null, 1));
        hashMap.put("youtube_url_two", new androidx.room.util.TableInfo.Column("youtube_url_two", "TEXT", false, 0, null, 1));
        // The only not-null column in online_puja, matching the NOT NULL in its CREATE statement.
        hashMap.put("visible_puja", new androidx.room.util.TableInfo.Column("visible_puja", "INTEGER", true, 0, null, 1));
        // The two empty sets mean the table is expected to have no foreign keys and no indices;
        // any extra index on disk makes validation fail.
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("online_puja", hashMap, new HashSet(0), new HashSet(0));
        // Reads the actual columns from the open file; if the table is missing, the result differs
        // from expected and validation fails.
        androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "online_puja");
        // Returns on the first mismatch, so a broken online_puja table hides any problem in the
        // tables checked after it.
        if (!expected.equals(existing)) {
            // The message names the table and entity class and prints both definitions so the
            // differing column can be spotted.
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "online_puja(com.syrevo.app.android.roomDatabase.OnlinePuja).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        // Capacity 8 for the eight testimonial columns.
        HashMap hashMap2 = new HashMap(8);
        hashMap2.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "TEXT", true, 0, null, 1));
        hashMap2.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        // Unlike online_puja, this id is not-null and is the primary key, matching PRIMARY
        // KEY(`id`) in the CREATE statement.
        hashMap2.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        hashMap2.put("location", new androidx.room.util.TableInfo.Column("location", "TEXT", true, 0, null, 1));
        hashMap2.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap2.put("rating", new androidx.room.util.TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        hashMap2.put("testimonialActive", new androidx.room.util.TableInfo.Column("testimonialActive", "INTEGER", true, 0, null, 1));
        androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo("testimonial", hashMap2, new HashSet(0), new HashSet(0));
        androidx.room.util.TableInfo existing2 = androidx.room.util.TableInfo.read(db, "testimonial");
        if (!expected2.equals(existing2)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "testimonial(com.syrevo.app.android.roomDatabase.TestimonialModelsData).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
        }
        // Capacity 7 for the seven news_and_blogs columns.
        HashMap hashMap3 = new HashMap(7);
        hashMap3.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "TEXT", true, 0, null, 1));
        hashMap3.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap3.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        hashMap3.put("blogUrl", new androidx.room.util.TableInfo.Column("blogUrl", "TEXT", false, 0, null, 1));
        hashMap3.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap3.put("blogsAndNewsActive", new androidx.room.util.TableInfo.Column("blogsAndNewsActive", "INTEGER", true, 0, null, 1));
        androidx.room.util.TableInfo expected3 = new androidx.room.util.TableInfo("news_and_blogs", hashMap3, new HashSet(0), new HashSet(0));
        androidx.room.util.TableInfo existing3 = androidx.room.util.TableInfo.read(db, "news_and_blogs");
        // The test is inverted here because this is the last table: a match means all three tables
        // passed, so success is returned.
        if (expected3.equals(existing3)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(false, "news_and_blogs(com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData).\n Expected:\n" + expected3 + "\n Found:\n" + existing3);
    }
}
