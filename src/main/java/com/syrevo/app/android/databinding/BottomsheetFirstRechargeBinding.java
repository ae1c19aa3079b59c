/*
 * Wraps the CardView root of R.layout.bottomsheet_first_recharge and its two Buttons and two
 * TextViews as typed fields. Both inflate overloads delegate to bind, which checks the four ids in
 * order and constructs the binding only when all exist. Otherwise it throws a NullPointerException
 * with the name of the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomsheetFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConsultNow;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final TextView tvRechargeMessage;

  @NonNull
  public final TextView tvRechargeTitle;

  private BottomsheetFirstRechargeBinding(@NonNull CardView rootView,
      @NonNull Button btnConsultNow, @NonNull Button btnLater,
      @NonNull TextView tvRechargeMessage, @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.btnConsultNow = btnConsultNow;
    this.btnLater = btnLater;
    this.tvRechargeMessage = tvRechargeMessage;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root itself; when attachToParent is
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.bottomsheet_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFirstRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // If btn_later and tv_recharge_title were both absent, the check for btn_later, second of
      // four, fails first and its name goes into the message.
      id = R.id.btn_consult_now;
      Button btnConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultNow == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.tv_recharge_message;
      TextView tvRechargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMessage == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other type throws a
      // ClassCastException here.
      return new BottomsheetFirstRechargeBinding((CardView) rootView, btnConsultNow, btnLater,
          tvRechargeMessage, tvRechargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
