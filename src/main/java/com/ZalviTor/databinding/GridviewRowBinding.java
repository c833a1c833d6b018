/*
 * Binds the gridview_row layout: a RelativeLayout root holding an image view and a text view. Use
 * inflate to create a new row, or bind to wrap one that already exists. bind finds both children
 * by ID and throws with the missing view's resource name if either lookup fails.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class GridviewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewrecharge;

  /**
   * Holds the root itself, not a separate child, so this and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout1grid;

  @NonNull
  public final TextView textViewgrid;

  private GridviewRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewrecharge, @NonNull RelativeLayout relativeLayout1grid,
      @NonNull TextView textViewgrid) {
    this.rootView = rootView;
    this.imageViewrecharge = imageViewrecharge;
    this.relativeLayout1grid = relativeLayout1grid;
    this.textViewgrid = textViewgrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new root instead of the parent depends on attachToRoot being false here. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is looked up first, so if both children are missing, imageViewrecharge is the one
      // named in the error.
      id = R.id.imageViewrecharge;
      AppCompatImageView imageViewrecharge = rootView.findViewById(id);
      if (imageViewrecharge == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and not the
      // missing-view exception.
      RelativeLayout relativeLayout1grid = (RelativeLayout) rootView;

      id = R.id.textViewgrid;
      TextView textViewgrid = rootView.findViewById(id);
      if (textViewgrid == null) {
        break missingId;
      }

      return new GridviewRowBinding((RelativeLayout) rootView, imageViewrecharge,
          relativeLayout1grid, textViewgrid);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
