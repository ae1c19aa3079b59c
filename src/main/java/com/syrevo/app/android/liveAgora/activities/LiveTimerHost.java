/*
 * Marker interface with no methods; ElapsedTimeTask casts a listener of this type to
 * LiveTimerHostImpl.
 */
package com.syrevo.app.android.liveAgora.activities;

public interface LiveTimerHost {

}
