/*
 * Binds the activity_rechreport layout, whose root is a CoordinatorLayout, to seventeen typed view
 * references. inflate builds the tree, attaches it to a parent only on request and passes the root
 * to bind, which can also be used on a tree inflated elsewhere. bind resolves sixteen ids in order
 * and takes the remaining reference, coordinator2, straight from the root, so coordinator2 and
 * getRoot return the same object. Binding stops with an exception at the first absent id or at a
 * root of another type, so a returned binding never has a null field.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class ActivityRechreportBinding implements ViewBinding {
  /**
   * The object bind received, typed as CoordinatorLayout; it is the same instance as coordinator2.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Amthg;

  @NonNull
  public final ListView ListViewdthtoll;

  /**
   * Not looked up by id: bind fills it from the root cast, so it is always identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final EditText edtfrmdt;

  @NonNull
  public final EditText edttodt;

  @NonNull
  public final AppCompatImageView imagesearch;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TableRow layDate;

  @NonNull
  public final TableRow laySearch;

  @NonNull
  public final LinearLayout linelayhideshow1;

  @NonNull
  public final AppCompatImageView linlayBack;

  @NonNull
  public final LinearLayout linstatusfilter;

  @NonNull
  public final Spinner rechspinstatus;

  @NonNull
  public final TextView titleactivity;

  @NonNull
  public final LinearLayout toolbafdfr1;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbhsfafd7fr1;

  private ActivityRechreportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Amthg, @NonNull ListView ListViewdthtoll,
      @NonNull CoordinatorLayout coordinator2, @NonNull EditText edtfrmdt,
      @NonNull EditText edttodt, @NonNull AppCompatImageView imagesearch,
      @NonNull EditText inputSearch, @NonNull TableRow layDate, @NonNull TableRow laySearch,
      @NonNull LinearLayout linelayhideshow1, @NonNull AppCompatImageView linlayBack,
      @NonNull LinearLayout linstatusfilter, @NonNull Spinner rechspinstatus,
      @NonNull TextView titleactivity, @NonNull LinearLayout toolbafdfr1,
      @NonNull LinearLayout toolbar1, @NonNull LinearLayout toolbhsfafd7fr1) {
    this.rootView = rootView;
    this.Amthg = Amthg;
    this.ListViewdthtoll = ListViewdthtoll;
    this.coordinator2 = coordinator2;
    this.edtfrmdt = edtfrmdt;
    this.edttodt = edttodt;
    this.imagesearch = imagesearch;
    this.inputSearch = inputSearch;
    this.layDate = layDate;
    this.laySearch = laySearch;
    this.linelayhideshow1 = linelayhideshow1;
    this.linlayBack = linlayBack;
    this.linstatusfilter = linstatusfilter;
    this.rechspinstatus = rechspinstatus;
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
   * Convenience overload with no parent: nothing is attached and the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityRechreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_rechreport, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check assigns id before its lookup, so on a break id names the first absent view in this
   * order. For example, with both lay_date and toolbar1 missing, lay_date is reported.
   */
  @NonNull
  public static ActivityRechreportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.Amthg;
      // findViewById matches rootView or any descendant and casts to the declared type, so a view
      // with this id but another class throws ClassCastException here rather than being reported
      // as missing.
      LinearLayout Amthg = rootView.findViewById(id);
      if (Amthg == null) {
        break missingId;
      }

      id = R.id.ListViewdthtoll;
      ListView ListViewdthtoll = rootView.findViewById(id);
      if (ListViewdthtoll == null) {
        break missingId;
      }

      // The root cast happens after only two lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException before edtfrmdt and the later ids are checked, and no
      // missing-view message is produced for them.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.edtfrmdt;
      EditText edtfrmdt = rootView.findViewById(id);
      if (edtfrmdt == null) {
        break missingId;
      }

      id = R.id.edttodt;
      EditText edttodt = rootView.findViewById(id);
      if (edttodt == null) {
        break missingId;
      }

      id = R.id.imagesearch;
      AppCompatImageView imagesearch = rootView.findViewById(id);
      if (imagesearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.lay_date;
      TableRow layDate = rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_search;
      TableRow laySearch = rootView.findViewById(id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.linelayhideshow1;
      LinearLayout linelayhideshow1 = rootView.findViewById(id);
      if (linelayhideshow1 == null) {
        break missingId;
      }

      id = R.id.linlay_back;
      AppCompatImageView linlayBack = rootView.findViewById(id);
      if (linlayBack == null) {
        break missingId;
      }

      id = R.id.linstatusfilter;
      LinearLayout linstatusfilter = rootView.findViewById(id);
      if (linstatusfilter == null) {
        break missingId;
      }

      id = R.id.rechspinstatus;
      Spinner rechspinstatus = rootView.findViewById(id);
      if (rechspinstatus == null) {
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

      // Reached only after all sixteen lookups returned views; this cast repeats the one made for
      // coordinator2.
      return new ActivityRechreportBinding((CoordinatorLayout) rootView, Amthg, ListViewdthtoll,
          coordinator2, edtfrmdt, edttodt, imagesearch, inputSearch, layDate, laySearch,
          linelayhideshow1, linlayBack, linstatusfilter, rechspinstatus, titleactivity,
          toolbafdfr1, toolbar1, toolbhsfafd7fr1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and the failure
    // is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
