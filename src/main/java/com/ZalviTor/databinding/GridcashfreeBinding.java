/*
 * Binds the gridcashfree layout, a LinearLayout root holding an image and a text view. inflate
 * builds the layout and passes the new root to bind. bind finds the two children by ID and throws
 * at the first missing one, naming it.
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
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class GridcashfreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageGrid;

  /**
   * Not found by ID. It holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linlaymmmm;

  @NonNull
  public final TextView textGrid;

  private GridcashfreeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageGrid,
      @NonNull LinearLayout linlaymmmm, @NonNull TextView textGrid) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.linlaymmmm = linlaymmmm;
    this.textGrid = textGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridcashfreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridcashfreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root, which is what bind needs.
    // Attaching happens by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.gridcashfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridcashfreeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_grid;
      AppCompatImageView imageGrid = rootView.findViewById(id);
      if (imageGrid == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout. This only happens once
      // image_grid has been found.
      LinearLayout linlaymmmm = (LinearLayout) rootView;

      id = R.id.text_grid;
      TextView textGrid = rootView.findViewById(id);
      if (textGrid == null) {
        break missingId;
      }

      return new GridcashfreeBinding((LinearLayout) rootView, imageGrid, linlaymmmm, textGrid);
    }
    // id still holds the ID whose lookup failed, either image_grid or text_grid, depending on
    // where the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
