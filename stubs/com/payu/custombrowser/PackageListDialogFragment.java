// Stand-in for com.payu.custombrowser.PackageListDialogFragment (PayU Custom Browser SDK, not
// served): the UPI app picker, which sends the merchant's VPA hash to PayU to check the address.
// Without the gateway no address can be checked, so the picker closes.
package com.payu.custombrowser;

import androidx.fragment.app.DialogFragment;

public class PackageListDialogFragment extends DialogFragment {
    private String vpaHash;

    public void verifyVpa(String hash) {
        vpaHash = hash;
        if (isAdded()) dismissAllowingStateLoss();
    }
}
