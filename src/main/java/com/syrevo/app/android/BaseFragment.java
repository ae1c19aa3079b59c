/*
 * Shared base for fragments that holds the stored auth token, a preference helper and the
 * application object, and offers toast, failure-popup and progress-dialog helpers. onAttach
 * captures the context and reads the token. The popup and dialog helpers use that captured context
 * and do nothing while it is still null. onViewCreated sets app. The progress dialog lives in one
 * field, so show and dismiss calls act on the same instance.
 */
package com.syrevo.app.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public class BaseFragment extends Fragment
{
    /**
     * Read once in onAttach from the "token" preference, defaulting to an empty string; later
     * changes to the preference are not seen until the next attach.
     */
    public String authToken;
    public SharedPreferenceUtil sharedPreferenceUtil;
    public ApplicationClass app;
    /**
     * Private and assigned only in onAttach, so it is null before the first attach and stays set
     * afterwards.
     */
    private Context mContext;

    /**
     * Holds the most recent dialog made by showProgressDialog and is null until the first show.
     */
    private Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        mContext = context;
        sharedPreferenceUtil = new SharedPreferenceUtil(context);
        authToken = String.valueOf(sharedPreferenceUtil.getString("token", ""));
    }

    public final void showToast(String message, boolean isLong)
    {
        Toast.makeText(mContext, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Despite its name it shows a failure popup, not a toast; an empty message is replaced by the
     * server_error text.
     */
    public final void showErrorToast(String message)
    {
        if (mContext != null)
        {
            if (message.equals(""))
            {
                message = mContext.getString(R.string.server_error);
            }
            AppDialogs.INSTANCE.showFailurePopup(mContext, message);
        }
    }

    public final void showErrorPopup(String message)
    {
        // Unlike showErrorToast, this also requires the fragment to be added to its activity
        // before any popup is shown.
        if (mContext != null && isAdded())
        {
            if (!message.equals(""))
            {
                AppDialogs.INSTANCE.showFailurePopup(mContext, message);
            }
            else
            {
                AppDialogs.INSTANCE.showFailurePopup(mContext, mContext.getString(R.string.server_error));
            }
        }
    }

    public final void showProgressDialog()
    {
        // A new dialog is made only when none is on screen, so repeated calls do not stack
        // dialogs.
        if ((progressDialog == null || !progressDialog.isShowing()))
        {
            if (mContext != null)
            {
                Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
                // A host activity that is finishing gets no dialog; when the context is not an
                // Activity this check is skipped.
                if (activity != null && activity.isFinishing())
                {
                    return;
                }
                progressDialog = new Dialog(mContext);
                progressDialog.setContentView(R.layout.layout_progress_dialog);
                // Not cancelable, so back does not close it; only dismissProgressDialog removes
                // it.
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                progressDialog.show();
            }
        }
    }

    public final void dismissProgressDialog()
    {
        // When the fragment is no longer added, a dialog that is still showing is left as it is.
        if (isAdded())
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    )
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the SharedPreferenceUtil made in onAttach. app is set only from here on, so it is null
        // before onViewCreated runs.
        sharedPreferenceUtil = new SharedPreferenceUtil(requireContext());
        app = (ApplicationClass) requireActivity().getApplication();
    }
}
