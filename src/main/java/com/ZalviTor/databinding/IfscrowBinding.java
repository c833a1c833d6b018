/*
 * Binds the ifscrow layout, whose root is a single TextView with no children to look up. bind
 * casts the root and stores it twice, as rootView and as spinnerTarget.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class IfscrowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  /**
   * Both arguments are the same TextView when called from bind.
   */
  private IfscrowBinding(@NonNull TextView rootView, @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IfscrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IfscrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ifscrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IfscrowBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unnoticed. This makes it fail at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spinnerTarget is the root itself, not a child. A root that is not a TextView throws
    // ClassCastException here.
    TextView spinnerTarget = (TextView) rootView;

    return new IfscrowBinding((TextView) rootView, spinnerTarget);
  }
}
