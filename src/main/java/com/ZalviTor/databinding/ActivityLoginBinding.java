/*
 * Holds typed references to the views of the activity_login layout. inflate builds the tree and
 * passes it to bind, which finds each required view under the root by id and hands them all to the
 * private constructor. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it, so a returned binding has no null fields. The root must be a CoordinatorLayout, and
 * the coordinator2 field is that same root view.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnReg;

  /**
   * Not found by id: bind sets it to the root view cast to CoordinatorLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputPassword;

  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final TextView eye;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  /**
   * Typed as CheckBox, so the element with id remember must be a CheckBox or a subclass, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CheckBox remember;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView showHide;

  @NonNull
  public final LinearLayout showHidePw;

  @NonNull
  public final TextView textSlogun;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnForgot,
      @NonNull Button btnLogin, @NonNull TextView btnReg, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorinputPassword, @NonNull TextView errorinputUserName,
      @NonNull TextView eye, @NonNull EditText inputPassword, @NonNull EditText inputUsername,
      @NonNull CheckBox remember, @NonNull ScrollView scroll, @NonNull TextView showHide,
      @NonNull LinearLayout showHidePw, @NonNull TextView textSlogun,
      @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.coordinator2 = coordinator2;
    this.errorinputPassword = errorinputPassword;
    this.errorinputUserName = errorinputUserName;
    this.eye = eye;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.remember = remember;
    this.scroll = scroll;
    this.showHide = showHide;
    this.showHidePw = showHidePw;
    this.textSlogun = textSlogun;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated layout is returned, not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both btn_forgot and btn_login were missing, the break
      // happens here and only btn_forgot is named in the exception.
      id = R.id.btn_forgot;
      TextView btnForgot = rootView.findViewById(id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      TextView btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with a ClassCastException, not with the
      // missing-view error.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputPassword;
      TextView errorinputPassword = rootView.findViewById(id);
      if (errorinputPassword == null) {
        break missingId;
      }

      id = R.id.errorinputUserName;
      TextView errorinputUserName = rootView.findViewById(id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.eye;
      TextView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = rootView.findViewById(id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.remember;
      CheckBox remember = rootView.findViewById(id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_hide;
      TextView showHide = rootView.findViewById(id);
      if (showHide == null) {
        break missingId;
      }

      id = R.id.show_hide_pw;
      LinearLayout showHidePw = rootView.findViewById(id);
      if (showHidePw == null) {
        break missingId;
      }

      id = R.id.text_slogun;
      TextView textSlogun = rootView.findViewById(id);
      if (textSlogun == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView and coordinator2 get the same cast
      // root.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnForgot, btnLogin, btnReg,
          coordinator2, errorinputPassword, errorinputUserName, eye, inputPassword, inputUsername,
          remember, scroll, showHide, showHidePw, textSlogun, waveHeader);
    }
    // Converts the id to its full resource name, such as "com.ZalviTor:id/eye", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached after a break, so no binding is returned and the failing view's name ends the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
