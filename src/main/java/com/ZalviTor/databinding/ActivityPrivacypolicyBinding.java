/*
 * Connects the activity_privacypolicy layout to typed references for eight of its views. The
 * inflate overloads build the view tree from that layout, optionally add it to a parent, and pass
 * its root to bind. bind can also be given a tree that was inflated elsewhere. bind looks up each
 * required id under the root and stops at the first one that is absent, reporting it in an
 * exception, so any binding it returns has every field set and non-null.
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

public final class ActivityPrivacypolicyBinding implements ViewBinding {
  /**
   * The view handed to bind, stored with its RelativeLayout type so getRoot can return it without
   * a cast.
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

  private ActivityPrivacypolicyBinding(@NonNull RelativeLayout rootView,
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
   * Uses no parent, so the root is not attached and gets no layout params built from a parent.
   */
  @NonNull
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent; the parent is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_privacypolicy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.customer_care_no;
      // findViewById searches rootView and every descendant and casts the match to the declared
      // type, so a view under this id of another class throws ClassCastException here.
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

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPrivacypolicyBinding((RelativeLayout) rootView, customerCareNo,
          customerView1, linlayBack, logo, schjghjroll, titleactklkjlivity, toolbklar1, waveHeader);
    }
    // id still holds the lookup that failed. For example, if logo and waveHeader are both absent,
    // the checks stop at logo, so the message names logo in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
