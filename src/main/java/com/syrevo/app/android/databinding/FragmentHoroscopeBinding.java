/*
 * Binds the horoscope layout, whose only required child is the RecyclerView sunsignRv, to a typed
 * field. inflate creates the view tree and passes its root to bind. bind looks the list up by ID
 * and throws a NullPointerException that names the ID if it is absent.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class FragmentHoroscopeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView sunsignRv;

    private FragmentHoroscopeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView sunsignRv) {
        this.rootView = rootView;
        this.sunsignRv = sunsignRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind always receives the new root. If attaching
        // is requested, addView does it, and it throws when parent is null.
        View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.sunsign_rv;
            RecyclerView sunsignRv = ViewBindings.findChildViewById(rootView, id);
            if (sunsignRv == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after the lookup succeeds, so a missing
            // sunsign_rv is reported before a wrong root type would be.
            return new FragmentHoroscopeBinding((ConstraintLayout) rootView, sunsignRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
