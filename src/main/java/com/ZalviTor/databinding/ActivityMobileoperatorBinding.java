/*
 * Holds typed references to the views of the activity_mobileoperator layout, which needs six views
 * found by id besides its CoordinatorLayout root. inflate creates the tree and passes it to bind.
 * bind looks up each view in a fixed order and throws a NullPointerException naming the first id
 * it does not find; otherwise it builds the binding through the private constructor.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class ActivityMobileoperatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout RelativeLajhjhjyout1;

  /**
   * Set in bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  /**
   * Typed as ListView, so the element with id gridviewmobile must be a ListView or subclass, or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ListView gridviewmobile;

  @NonNull
  public final AppCompatImageView linlayBackoperator;

  @NonNull
  public final TextView titleactivityoperator;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbdfdfar1;

  private ActivityMobileoperatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout RelativeLajhjhjyout1, @NonNull CoordinatorLayout coordinator2,
      @NonNull ListView gridviewmobile, @NonNull AppCompatImageView linlayBackoperator,
      @NonNull TextView titleactivityoperator, @NonNull LinearLayout toolbar1,
      @NonNull LinearLayout toolbdfdfar1) {
    this.rootView = rootView;
    this.RelativeLajhjhjyout1 = RelativeLajhjhjyout1;
    this.coordinator2 = coordinator2;
    this.gridviewmobile = gridviewmobile;
    this.linlayBackoperator = linlayBackoperator;
    this.titleactivityoperator = titleactivityoperator;
    this.toolbar1 = toolbar1;
    this.toolbdfdfar1 = toolbdfdfar1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root the binding was built from.
    return rootView;
  }

  @NonNull
  public static ActivityMobileoperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileoperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the inflated layout; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_mobileoperator, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileoperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.RelativeLajhjhjyout1;
      LinearLayout RelativeLajhjhjyout1 = rootView.findViewById(id);
      if (RelativeLajhjhjyout1 == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridviewmobile;
      ListView gridviewmobile = rootView.findViewById(id);
      if (gridviewmobile == null) {
        break missingId;
      }

      id = R.id.linlay_backoperator;
      AppCompatImageView linlayBackoperator = rootView.findViewById(id);
      if (linlayBackoperator == null) {
        break missingId;
      }

      id = R.id.titleactivityoperator;
      TextView titleactivityoperator = rootView.findViewById(id);
      if (titleactivityoperator == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbdfdfar1;
      LinearLayout toolbdfdfar1 = rootView.findViewById(id);
      if (toolbdfdfar1 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root goes in twice, as rootView and as
      // coordinator2.
      return new ActivityMobileoperatorBinding((CoordinatorLayout) rootView,
          RelativeLajhjhjyout1, coordinator2, gridviewmobile, linlayBackoperator,
          titleactivityoperator, toolbar1, toolbdfdfar1);
    }
    // getResourceName gives the package:type/name string for the id that failed, so the message
    // shows the name used in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
