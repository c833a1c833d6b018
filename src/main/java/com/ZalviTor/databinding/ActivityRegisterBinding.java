/*
 * Binds the activity_register layout to fourteen typed view references, one of which is its
 * CoordinatorLayout root. inflate builds the tree from the layout, attaches it to a parent only on
 * request and passes the root to bind, which also accepts a tree inflated elsewhere. bind resolves
 * thirteen ids in a fixed order and takes coordinhgjator2 from the root itself, so that field and
 * getRoot return one object. A missing id or a root of another type stops binding with an
 * exception, so a returned binding has no null field.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as CoordinatorLayout; coordinhgjator2 refers to the same
   * instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final Button btnReg;

  /**
   * Set from the root cast rather than from a lookup, so it never differs from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinhgjator2;

  @NonNull
  public final TextView errorUseremail;

  @NonNull
  public final TextView errorUsername;

  @NonNull
  public final TextView errorUsernumber;

  @NonNull
  public final ImageView imgphbookusr;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final RobotoTextView logoText;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MultiWaveHeader waveHeader;

  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton back, @NonNull Button btnReg,
      @NonNull CoordinatorLayout coordinhgjator2, @NonNull TextView errorUseremail,
      @NonNull TextView errorUsername, @NonNull TextView errorUsernumber,
      @NonNull ImageView imgphbookusr, @NonNull EditText inputCode, @NonNull EditText inputEmail,
      @NonNull EditText inputName, @NonNull EditText inputNumber, @NonNull RobotoTextView logoText,
      @NonNull ScrollView scroll, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.back = back;
    this.btnReg = btnReg;
    this.coordinhgjator2 = coordinhgjator2;
    this.errorUseremail = errorUseremail;
    this.errorUsername = errorUsername;
    this.errorUsernumber = errorUsernumber;
    this.imgphbookusr = imgphbookusr;
    this.inputCode = inputCode;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.logoText = logoText;
    this.scroll = scroll;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind requires, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported when several are absent. For example, with
   * input_email and scroll both missing, input_email is reported.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById casts its match to the declared type, so a view with this id that is not a
      // FloatingActionButton throws ClassCastException at this assignment instead of being
      // reported as missing.
      FloatingActionButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      // The root is cast here after two lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException before error_useremail and the later ids are checked.
      CoordinatorLayout coordinhgjator2 = (CoordinatorLayout) rootView;

      id = R.id.error_useremail;
      TextView errorUseremail = rootView.findViewById(id);
      if (errorUseremail == null) {
        break missingId;
      }

      id = R.id.error_username;
      TextView errorUsername = rootView.findViewById(id);
      if (errorUsername == null) {
        break missingId;
      }

      id = R.id.error_usernumber;
      TextView errorUsernumber = rootView.findViewById(id);
      if (errorUsernumber == null) {
        break missingId;
      }

      id = R.id.imgphbookusr;
      ImageView imgphbookusr = rootView.findViewById(id);
      if (imgphbookusr == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.logo_text;
      // A view under logo_text must be a RobotoTextView; a plain TextView there fails this
      // assignment with ClassCastException.
      RobotoTextView logoText = rootView.findViewById(id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views; this root cast repeats the one
      // used for coordinhgjator2.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, back, btnReg,
          coordinhgjator2, errorUseremail, errorUsername, errorUsernumber, imgphbookusr, inputCode,
          inputEmail, inputName, inputNumber, logoText, scroll, waveHeader);
    }
    // id still holds the failed lookup; its package:type/entry name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
