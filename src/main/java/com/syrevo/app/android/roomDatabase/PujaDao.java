/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.syrevo.app.android.roomDatabase;

public interface PujaDao {
}
