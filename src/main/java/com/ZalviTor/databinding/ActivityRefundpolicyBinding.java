/*
 * Ties the activity_refundpolicy layout to typed references for its RelativeLayout root and eight
 * of its views. inflate creates the tree from that layout, adds it to a parent when asked, and
 * passes the root to bind, which may also be called on a tree inflated elsewhere. bind resolves
 * each required id in a fixed order and throws on the first one it cannot find, so a binding it
 * returns never holds a null view.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityRefundpolicyBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout, the type bind casts the root to; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerCareNo;

  @NonNull
  public final CardView customerView1;

  @NonNull
  public final AppCompatImageView linlayBack;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ScrollView schjghjroll;

  @NonNull
  public final TextView titleactklkjlivity;

  @NonNull
  public final LinearLayout toolbklar1;

  @NonNull
  public final MultiWaveHeader waveHeader;

  private ActivityRefundpolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerCareNo, @NonNull CardView customerView1,
      @NonNull AppCompatImageView linlayBack, @NonNull AppCompatImageView logo,
      @NonNull ScrollView schjghjroll, @NonNull TextView titleactklkjlivity,
      @NonNull LinearLayout toolbklar1, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.customerCareNo = customerCareNo;
    this.customerView1 = customerView1;
    this.linlayBack = linlayBack;
    this.logo = logo;
    this.schjghjroll = schjghjroll;
    this.titleactklkjlivity = titleactklkjlivity;
    this.toolbklar1 = toolbklar1;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityRefundpolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root instead of the parent,
    // which bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_refundpolicy, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for reporting: when several views are absent, the earliest check names the
   * error. For example, with linlay_back and toolbklar1 both missing, linlay_back is reported.
   */
  @NonNull
  public static ActivityRefundpolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.customer_care_no;
      // findViewById also matches rootView itself. A view with this id whose class is not TextView
      // throws ClassCastException at this assignment.
      TextView customerCareNo = rootView.findViewById(id);
      if (customerCareNo == null) {
        break missingId;
      }

      id = R.id.customer_view1;
      CardView customerView1 = rootView.findViewById(id);
      if (customerView1 == null) {
        break missingId;
      }

      id = R.id.linlay_back;
      AppCompatImageView linlayBack = rootView.findViewById(id);
      if (linlayBack == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.schjghjroll;
      ScrollView schjghjroll = rootView.findViewById(id);
      if (schjghjroll == null) {
        break missingId;
      }

      id = R.id.titleactklkjlivity;
      TextView titleactklkjlivity = rootView.findViewById(id);
      if (titleactklkjlivity == null) {
        break missingId;
      }

      id = R.id.toolbklar1;
      LinearLayout toolbklar1 = rootView.findViewById(id);
      if (toolbklar1 == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivityRefundpolicyBinding((RelativeLayout) rootView, customerCareNo,
          customerView1, linlayBack, logo, schjghjroll, titleactklkjlivity, toolbklar1, waveHeader);
    }
    // id is the one whose lookup returned null; getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
