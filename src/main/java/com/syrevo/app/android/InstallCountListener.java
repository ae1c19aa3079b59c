/*
 * Firebase value listener that keeps an install counter. When the watched device node exists, it
 * reads install_count, adds one, stores the result on the activity and writes it back with
 * updateChildren. When the node is missing, it writes the activity's current count as a new record
 * under install_referrer, keyed by campaign source, medium, name and Android id. Cancellation is
 * ignored.
 */
package com.syrevo.app.android;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class InstallCountListener implements ValueEventListener
{
    final BaseActivity activity;
    final DatabaseReference deviceIdReference;

    public InstallCountListener(DatabaseReference deviceIdReference, BaseActivity activity)
    {
        this.activity = activity;
        this.deviceIdReference = deviceIdReference;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot)
    {
        if (snapshot.exists())
        {
            Object installCountValue = snapshot.child("install_count").getValue();
            if (installCountValue == null)
            {
                // A missing count is treated as 0, so the first write stores 1.
                installCountValue = 0;
            }
            // Example: a stored 4 becomes 5, which is set on the activity and then read back for
            // the update. Any value whose text is not a whole number makes parseInt throw.
            int existingCount = Integer.parseInt(installCountValue.toString());
            activity.setInstallCount(existingCount + 1);
            HashMap<String, Object> updateMap = new HashMap<>();
            updateMap.put("install_count", activity.getInstallCount());
            // updateChildren changes only install_count and leaves the node's other children
            // untouched.
            deviceIdReference.updateChildren(updateMap);
        }
        else
        {
            WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
            dataMap.put("install_count", activity.getInstallCount());
            // The path segments come from activity getters; String.valueOf makes the id segment
            // text.
            activity.ref.child("install_referrer").child(activity.getCampaignSource())
                    .child(activity.getCampaignMedium())
                    .child(activity.getCampaignName())
                    .child(String.valueOf(activity.getAndroidId())).setValue(dataMap);

        }
    }

    @Override
    public final void onCancelled(DatabaseError error)
    {
    }
}
