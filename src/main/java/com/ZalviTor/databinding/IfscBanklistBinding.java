/*
 * Binds the ifsc_banklist layout, whose root is a CoordinatorLayout holding a list view, a search
 * field, a clear image, a back image, a title text and several LinearLayouts. inflate builds the
 * layout and passes the new root to bind. bind resolves each child by ID in a fixed order and then
 * passes them all to the private constructor. The root view is stored twice, as rootView and as
 * coordinator2, so both refer to one object. If any ID cannot be found, bind stops there and
 * throws a NullPointerException whose message holds that ID's resource name.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class IfscBanklistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView ListViewdthtoll;

  /**
   * Same object as the root. bind fills it by casting, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView imgclearfilter;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout linelayhideshow;

  @NonNull
  public final AppCompatImageView linlayBack1;

  @NonNull
  public final TextView titleactivity;

  @NonNull
  public final LinearLayout toolbafdfr1;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbhsfafd7fr1;

  /**
   * Private: instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private IfscBanklistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView ListViewdthtoll, @NonNull CoordinatorLayout coordinator2,
      @NonNull AppCompatImageView imgclearfilter, @NonNull EditText inputSearch,
      @NonNull LinearLayout linelayhideshow, @NonNull AppCompatImageView linlayBack1,
      @NonNull TextView titleactivity, @NonNull LinearLayout toolbafdfr1,
      @NonNull LinearLayout toolbar1, @NonNull LinearLayout toolbhsfafd7fr1) {
    this.rootView = rootView;
    this.ListViewdthtoll = ListViewdthtoll;
    this.coordinator2 = coordinator2;
    this.imgclearfilter = imgclearfilter;
    this.inputSearch = inputSearch;
    this.linelayhideshow = linelayhideshow;
    this.linlayBack1 = linlayBack1;
    this.titleactivity = titleactivity;
    this.toolbafdfr1 = toolbafdfr1;
    this.toolbar1 = toolbar1;
    this.toolbhsfafd7fr1 = toolbhsfafd7fr1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IfscBanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IfscBanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root parent-derived layout parameters while
    // still returning the root itself, which bind expects.
    View root = inflater.inflate(R.layout.ifsc_banklist, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IfscBanklistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves this block and falls through to the error code after it, with id holding the
    // ID that failed.
    missingId: {
      id = R.id.ListViewdthtoll;
      ListView ListViewdthtoll = rootView.findViewById(id);
      if (ListViewdthtoll == null) {
        break missingId;
      }

      // Runs only once ListViewdthtoll has been found. A root of a different type then fails with
      // ClassCastException and not the missing-view error.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.imgclearfilter;
      AppCompatImageView imgclearfilter = rootView.findViewById(id);
      if (imgclearfilter == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.linelayhideshow;
      LinearLayout linelayhideshow = rootView.findViewById(id);
      if (linelayhideshow == null) {
        break missingId;
      }

      id = R.id.linlay_back1;
      AppCompatImageView linlayBack1 = rootView.findViewById(id);
      if (linlayBack1 == null) {
        break missingId;
      }

      id = R.id.titleactivity;
      TextView titleactivity = rootView.findViewById(id);
      if (titleactivity == null) {
        break missingId;
      }

      id = R.id.toolbafdfr1;
      LinearLayout toolbafdfr1 = rootView.findViewById(id);
      if (toolbafdfr1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbhsfafd7fr1;
      LinearLayout toolbhsfafd7fr1 = rootView.findViewById(id);
      if (toolbhsfafd7fr1 == null) {
        break missingId;
      }

      // The root is passed both as rootView and as coordinator2, so the two fields hold the same
      // view.
      return new IfscBanklistBinding((CoordinatorLayout) rootView, ListViewdthtoll, coordinator2,
          imgclearfilter, inputSearch, linelayhideshow, linlayBack1, titleactivity, toolbafdfr1,
          toolbar1, toolbhsfafd7fr1);
    }
    // getResourceName maps the failed int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
