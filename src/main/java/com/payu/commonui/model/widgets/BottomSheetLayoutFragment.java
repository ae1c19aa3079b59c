/*
 * Shows a caller-supplied layout in a bottom sheet and reports to a BottomSheetListener. onCreate
 * reads the layout id from the "layoutId" argument and onCreateView inflates it. onViewCreated
 * then hands the view and this fragment to the listener, so the caller can fill the view and
 * dismiss the sheet. The listener must be set before onAttach, or it comes from a host context
 * that implements the interface.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.commonui.R;

public final class BottomSheetLayoutFragment extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion();

    public interface BottomSheetListener {
        void getInflatedView(View view, BottomSheetLayoutFragment bottomLayoutFragment);

        void handleBottomSheetClose();
    }

    public BottomSheetListener listener;
    public Integer layoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        layoutId = arguments.getInt("layoutId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // Hideable false stops a downward drag from closing the sheet. With outside touches also
        // ignored, the sheet closes only through a cancel such as back or an explicit dismiss.
        bottomSheetDialog.getBehavior().setHideable(false);
        return bottomSheetDialog;
    }

    @Override
    public int getTheme() {
        return R.style.PayU_BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener assigned before attachment takes precedence; the host context is only a
        // fallback when it implements BottomSheetListener.
        if (listener == null && context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // This runs on cancel, not on a plain dismiss(), so closing the sheet from code does not
        // trigger handleBottomSheetClose.
        super.onCancel(dialogInterface);
        BottomSheetListener currentListener = listener;
        if (currentListener == null) {
            return;
        }
        currentListener.handleBottomSheetClose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId.intValue(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetListener currentListener = listener;
        if (currentListener == null) {
            return;
        }
        currentListener.getInflatedView(view, this);
    }

    public static final class Companion {
    }
}
