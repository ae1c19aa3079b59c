/*
 * Empty DAO type for online puja entries.
 */
package com.syrevo.app.android.roomDatabase;

public interface OnlinePujaDao {
}
