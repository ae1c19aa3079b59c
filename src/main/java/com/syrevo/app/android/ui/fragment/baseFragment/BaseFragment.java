/*
 * Base fragment that gives subclasses shared helpers: an error dialog, a toast, a single
 * non-cancelable progress dialog, and a free-order check. onAttach must run before these helpers,
 * because it stores the context they use and reads the saved auth token. onViewCreated then
 * rebuilds the preference helper and takes the ApplicationClass instance.
 */
package com.syrevo.app.android.ui.fragment.baseFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.FreeOrderActivity;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public class BaseFragment extends Fragment {
    public SharedPreferenceUtil sharedPreferenceUtil;
    public String authToken;
    public ApplicationClass app;
    private Context mContext;
    private Dialog progressDialog;

    /**
     * Static, so callers can route a free-order result for any fragment. requireActivity throws if
     * the fragment is detached, and the no-order branch needs the host activity to be a
     * BaseActivity.
     */
    public static final void onFreeOrderChecked(BaseFragment fragment, boolean hasFreeOrder) {
        if (hasFreeOrder) {
            fragment.startActivity(new Intent(fragment.requireActivity(), FreeOrderActivity.class));
            return;
        }
        ((BaseActivity) fragment.requireActivity()).handleNoFreeOrder();
    }

    /**
     * Does nothing before onAttach. An empty message is replaced with the server_error string, and
     * a null message throws on equals.
     */
    public void showErrorPopup(String errorMsg) {
        if (mContext != null) {
            if (errorMsg.equals("")) {
                errorMsg = mContext.getString(R.string.server_error);
            }
            Context mContext = this.mContext;
            AppDialogs.showErrorDialog(mContext, errorMsg);
        }
    }

    public void showToast(String message, boolean value) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public void showProgressDialog() {
        // Returns early while a dialog is still showing, so repeated calls never stack dialogs.
        if ((progressDialog != null) && progressDialog.isShowing()) return;
        progressDialog = new Dialog(mContext);
        progressDialog.setContentView(R.layout.layout_progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.show();
    }

    public void dismissProgressDialog()
    {
        if(isAdded()) {
            if ((progressDialog != null) && progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        sharedPreferenceUtil = new SharedPreferenceUtil(mContext);
        // Concatenating with "" always yields a String; a null from getString would become the
        // text null.
        authToken = sharedPreferenceUtil.getString("token", "") + "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the helper built in onAttach; app is set only here, so it stays null until the
        // view exists.
        sharedPreferenceUtil = new SharedPreferenceUtil(requireContext());
        app = (ApplicationClass) (requireActivity().getApplication());
    }
}
