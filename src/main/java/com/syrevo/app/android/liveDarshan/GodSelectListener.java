/*
 * Keeps single selection in the god list: it clears every flag, marks the tapped index, and then
 * shows that god's images on the UI thread.
 */
package com.syrevo.app.android.liveDarshan;

import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel;
import com.syrevo.app.android.liveDarshan.utils.IntCallback;

import java.util.Iterator;

public final class GodSelectListener implements IntCallback {
    final LiveDarshanActivity activity;

    public GodSelectListener(LiveDarshanActivity liveDarshanActivity) {
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void onValueSelected(int i) {
        Iterator<LiveDarshanResponseModel> it = LiveDarshanActivity.getListGods(this.activity).iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        LiveDarshanActivity.getListGods(this.activity).get(i).setSelected(true);
        // The model is captured now, so the posted lambda shows the god chosen by this tap even if
        // the list changes before it runs.
        LiveDarshanResponseModel selected = LiveDarshanActivity.getListGods(this.activity).get(i);
        this.activity.runOnUiThread(() -> LiveDarshanActivity.showGodImages(selected, this.activity));
    }
}
