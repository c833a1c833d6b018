/*
 * Binds the activity_referlist layout to typed references for its CoordinatorLayout root and six
 * descendant views. inflate builds the tree, attaches it to a parent on request and hands the root
 * to bind, which can also take a tree inflated elsewhere. bind looks up six ids in a fixed order
 * and takes coordinator2 from the root itself. It throws on the first id it cannot find, so a
 * returned binding holds no null view.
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

public final class ActivityReferlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView ListViewdthtoll;

  /**
   * Filled from the root cast rather than a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView linlayBack4;

  @NonNull
  public final TextView titleactivity;

  @NonNull
  public final LinearLayout toolbafdfr1;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbhsfafd7fr1;

  private ActivityReferlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView ListViewdthtoll, @NonNull CoordinatorLayout coordinator2,
      @NonNull AppCompatImageView linlayBack4, @NonNull TextView titleactivity,
      @NonNull LinearLayout toolbafdfr1, @NonNull LinearLayout toolbar1,
      @NonNull LinearLayout toolbhsfafd7fr1) {
    this.rootView = rootView;
    this.ListViewdthtoll = ListViewdthtoll;
    this.coordinator2 = coordinator2;
    this.linlayBack4 = linlayBack4;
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

  /**
   * No parent is given, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityReferlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, not the parent; attaching, when requested,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_referlist, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ListViewdthtoll;
      ListView ListViewdthtoll = rootView.findViewById(id);
      if (ListViewdthtoll == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root of another type throws
      // ClassCastException before linlay_back4 and the later ids are checked.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.linlay_back4;
      // A view found under this id whose class is not AppCompatImageView throws ClassCastException
      // at this assignment instead of being reported as missing.
      AppCompatImageView linlayBack4 = rootView.findViewById(id);
      if (linlayBack4 == null) {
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

      // Reached only when all six lookups succeed, so every field is non-null.
      return new ActivityReferlistBinding((CoordinatorLayout) rootView, ListViewdthtoll,
          coordinator2, linlayBack4, titleactivity, toolbafdfr1, toolbar1, toolbhsfafd7fr1);
    }
    // id holds the failed lookup. For example, it is titleactivity when linlay_back4 was found but
    // titleactivity was not, and that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
