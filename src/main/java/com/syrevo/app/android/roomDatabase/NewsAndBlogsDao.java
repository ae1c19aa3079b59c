/*
 * Empty DAO type for news and blog entries, implemented by NewsAndBlogsDaoImpl.
 */
package com.syrevo.app.android.roomDatabase;

public interface NewsAndBlogsDao {
}
