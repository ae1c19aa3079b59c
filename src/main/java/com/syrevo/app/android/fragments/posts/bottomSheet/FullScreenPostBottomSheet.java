/*
 * Shows a bottom sheet with a fixed layout. onCreateDialog builds a dialog with the
 * FullScreenBottomSheet style, onCreateView inflates the content, and onViewCreated attaches a
 * show listener once the view exists. The sheet takes no arguments and shows no post data.
 */
package com.syrevo.app.android.fragments.posts.bottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.BottomSheetShowListener;

public final class FullScreenPostBottomSheet extends BottomSheetDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.FullScreenBottomSheet);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_full_view_post, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the listener is set
        // only when a dialog exists.
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetShowListener(1));
        }
    }
}
