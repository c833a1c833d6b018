/*
 * Keeps typed references to the views of the fragment_homes layout, so callers never look them up
 * again. An instance comes from inflate, which builds the layout and passes the new root to bind,
 * or from calling bind directly on a root view that already exists. bind looks up each required
 * child by ID in a fixed order. It then either hands all of them to the private constructor or
 * throws at the first one it cannot find. Every field is final and points into the one view tree
 * that getRoot returns, so an instance never changes after it is built.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.ZalviTor.ScrollableGridView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.SliderView;

/**
 * The only way to get an instance is bind, because the constructor is private. The root given to
 * bind must be a CoordinatorLayout and must contain all 27 IDs that bind looks up.
 */
public final class FragmentHomesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView amount;

  @NonNull
  public final SliderView bannerSlider1;

  @NonNull
  public final CardView cardOther;

  @NonNull
  public final CardView cardPayment;

  @NonNull
  public final CardView cardRecharge;

  @NonNull
  public final CardView cardReport;

  /**
   * This is not looked up by ID. bind fills it with the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ScrollableGridView gridOther;

  @NonNull
  public final ScrollableGridView gridPayment;

  @NonNull
  public final ScrollableGridView gridRecharge;

  @NonNull
  public final ScrollableGridView gridReport;

  @NonNull
  public final LinearLayout homeRefersh;

  @NonNull
  public final AppCompatImageView imgqrcode;

  @NonNull
  public final AppCompatImageView imgrefreshbalance;

  @NonNull
  public final LinearLayout linlayAEPS;

  @NonNull
  public final LinearLayout linlayDMR;

  @NonNull
  public final LinearLayout linlayPASSBOOK;

  @NonNull
  public final LinearLayout linlayRazorpay;

  @NonNull
  public final LinearLayout linlayTXN;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtbalancedmr;

  @NonNull
  public final TextView txtbalancemain;

  @NonNull
  public final TextView txtpaymenttitle;

  @NonNull
  public final TextView txtsupport;

  /**
   * Only stores the references. bind has already checked that none of the looked-up views is null
   * before it calls this.
   */
  private FragmentHomesBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView amount,
      @NonNull SliderView bannerSlider1, @NonNull CardView cardOther,
      @NonNull CardView cardPayment, @NonNull CardView cardRecharge, @NonNull CardView cardReport,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fab,
      @NonNull ScrollableGridView gridOther, @NonNull ScrollableGridView gridPayment,
      @NonNull ScrollableGridView gridRecharge, @NonNull ScrollableGridView gridReport,
      @NonNull LinearLayout homeRefersh, @NonNull AppCompatImageView imgqrcode,
      @NonNull AppCompatImageView imgrefreshbalance, @NonNull LinearLayout linlayAEPS,
      @NonNull LinearLayout linlayDMR, @NonNull LinearLayout linlayPASSBOOK,
      @NonNull LinearLayout linlayRazorpay, @NonNull LinearLayout linlayTXN,
      @NonNull TextView marqueetext, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout relative, @NonNull LinearLayout toolbar, @NonNull TextView txtbalancedmr,
      @NonNull TextView txtbalancemain, @NonNull TextView txtpaymenttitle,
      @NonNull TextView txtsupport) {
    this.rootView = rootView;
    this.amount = amount;
    this.bannerSlider1 = bannerSlider1;
    this.cardOther = cardOther;
    this.cardPayment = cardPayment;
    this.cardRecharge = cardRecharge;
    this.cardReport = cardReport;
    this.coordinator = coordinator;
    this.fab = fab;
    this.gridOther = gridOther;
    this.gridPayment = gridPayment;
    this.gridRecharge = gridRecharge;
    this.gridReport = gridReport;
    this.homeRefersh = homeRefersh;
    this.imgqrcode = imgqrcode;
    this.imgrefreshbalance = imgrefreshbalance;
    this.linlayAEPS = linlayAEPS;
    this.linlayDMR = linlayDMR;
    this.linlayPASSBOOK = linlayPASSBOOK;
    this.linlayRazorpay = linlayRazorpay;
    this.linlayTXN = linlayTXN;
    this.marqueetext = marqueetext;
    this.recyclerView = recyclerView;
    this.relative = relative;
    this.toolbar = toolbar;
    this.txtbalancedmr = txtbalancedmr;
    this.txtbalancemain = txtbalancemain;
    this.txtpaymenttitle = txtpaymenttitle;
    this.txtsupport = txtsupport;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view that bind received. After inflate it is the layout's own top view, never
    // the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is not attached anywhere and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root. attachToRoot stays
    // false so that the inflater returns the new root rather than the parent, which is the view
    // bind has to search.
    View root = inflater.inflate(R.layout.fragment_homes, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps to the error code below it, with id still holding
    // the ID that failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.amount;
      CardView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.banner_slider1;
      SliderView bannerSlider1 = rootView.findViewById(id);
      if (bannerSlider1 == null) {
        break missingId;
      }

      id = R.id.card_other;
      CardView cardOther = rootView.findViewById(id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.card_payment;
      CardView cardPayment = rootView.findViewById(id);
      if (cardPayment == null) {
        break missingId;
      }

      id = R.id.card_recharge;
      CardView cardRecharge = rootView.findViewById(id);
      if (cardRecharge == null) {
        break missingId;
      }

      id = R.id.card_report;
      CardView cardReport = rootView.findViewById(id);
      if (cardReport == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a CoordinatorLayout fails here with
      // ClassCastException instead of the missing-view error. That only happens after the six
      // lookups above have passed, so a missing amount is reported before a wrong root type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.grid_other;
      ScrollableGridView gridOther = rootView.findViewById(id);
      if (gridOther == null) {
        break missingId;
      }

      id = R.id.grid_payment;
      ScrollableGridView gridPayment = rootView.findViewById(id);
      if (gridPayment == null) {
        break missingId;
      }

      id = R.id.grid_recharge;
      ScrollableGridView gridRecharge = rootView.findViewById(id);
      if (gridRecharge == null) {
        break missingId;
      }

      id = R.id.grid_report;
      ScrollableGridView gridReport = rootView.findViewById(id);
      if (gridReport == null) {
        break missingId;
      }

      id = R.id.home_refersh;
      LinearLayout homeRefersh = rootView.findViewById(id);
      if (homeRefersh == null) {
        break missingId;
      }

      id = R.id.imgqrcode;
      AppCompatImageView imgqrcode = rootView.findViewById(id);
      if (imgqrcode == null) {
        break missingId;
      }

      id = R.id.imgrefreshbalance;
      AppCompatImageView imgrefreshbalance = rootView.findViewById(id);
      if (imgrefreshbalance == null) {
        break missingId;
      }

      id = R.id.linlayAEPS;
      LinearLayout linlayAEPS = rootView.findViewById(id);
      if (linlayAEPS == null) {
        break missingId;
      }

      id = R.id.linlayDMR;
      LinearLayout linlayDMR = rootView.findViewById(id);
      if (linlayDMR == null) {
        break missingId;
      }

      id = R.id.linlayPASSBOOK;
      LinearLayout linlayPASSBOOK = rootView.findViewById(id);
      if (linlayPASSBOOK == null) {
        break missingId;
      }

      id = R.id.linlayRazorpay;
      LinearLayout linlayRazorpay = rootView.findViewById(id);
      if (linlayRazorpay == null) {
        break missingId;
      }

      id = R.id.linlayTXN;
      LinearLayout linlayTXN = rootView.findViewById(id);
      if (linlayTXN == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = rootView.findViewById(id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative;
      LinearLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtbalancedmr;
      TextView txtbalancedmr = rootView.findViewById(id);
      if (txtbalancedmr == null) {
        break missingId;
      }

      id = R.id.txtbalancemain;
      TextView txtbalancemain = rootView.findViewById(id);
      if (txtbalancemain == null) {
        break missingId;
      }

      id = R.id.txtpaymenttitle;
      TextView txtpaymenttitle = rootView.findViewById(id);
      if (txtpaymenttitle == null) {
        break missingId;
      }

      id = R.id.txtsupport;
      TextView txtsupport = rootView.findViewById(id);
      if (txtsupport == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator, so both fields hold
      // the same view.
      return new FragmentHomesBinding((CoordinatorLayout) rootView, amount, bannerSlider1,
          cardOther, cardPayment, cardRecharge, cardReport, coordinator, fab, gridOther,
          gridPayment, gridRecharge, gridReport, homeRefersh, imgqrcode, imgrefreshbalance,
          linlayAEPS, linlayDMR, linlayPASSBOOK, linlayRazorpay, linlayTXN, marqueetext,
          recyclerView, relative, toolbar, txtbalancedmr, txtbalancemain, txtpaymenttitle,
          txtsupport);
    }
    // Turns the int ID into its full resource name (package, type and entry name), so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since this is
    // what is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
