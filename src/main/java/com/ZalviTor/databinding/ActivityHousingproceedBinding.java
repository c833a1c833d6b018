/*
 * Holds typed, non-null references to the views of the activity_housingproceed layout, following
 * the same path as ActivityGoogleproceedBinding: inflate builds the tree, bind resolves each child
 * by ID, and the private constructor stores the results. Unlike that class it requires
 * input_custmobno, input_custname, errorcustmobno, errorcustname and imgphbookusr, and does not
 * look up input_prepaidnumber or errorprepaidNumber, so a layout bound here must contain the first
 * set. bind either returns an object with every field filled or throws; no field is left null. The
 * root is kept as a CoordinatorLayout and reached through getRoot.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityHousingproceedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot; it is the view handed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor to a view that bind
   * already found, so it is safe to dereference without a null check on a binding obtained from
   * bind or inflate.
   */
  @NonNull
  public final Button btnrecharge;

  /**
   * Filled with the root itself rather than by an ID lookup, so coordinator2 and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorcustmobno;

  @NonNull
  public final TextView errorcustname;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final TextView errorinputfield3;

  @NonNull
  public final TextView errorinputfield4;

  @NonNull
  public final CircularImageView iconop;

  /**
   * Looked up as a plain ImageView, so any ImageView subclass in the layout, AppCompatImageView
   * included, satisfies it.
   */
  @NonNull
  public final ImageView imgphbookusr;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputCustmobno;

  @NonNull
  public final EditText inputCustname;

  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputField3;

  @NonNull
  public final EditText inputField4;

  @NonNull
  public final TextView inputOp;

  @NonNull
  public final LinearLayout linlayAmt;

  /**
   * Declared as AppCompatImageView, so the view with ID linlay_backoperator must be that class or
   * a subclass; a plain ImageView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView linlayBackoperator;

  @NonNull
  public final LinearLayout linlayField1;

  @NonNull
  public final LinearLayout linlayField2;

  @NonNull
  public final LinearLayout linlayField3;

  @NonNull
  public final LinearLayout linlayField4;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView titleactivityoperator;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbhghfghar1;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Arguments are matched by position and many neighbours share a type, so a reordered call in
   * bind still compiles but puts views in the wrong fields; keep the call and this list in the
   * same order.
   */
  private ActivityHousingproceedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnrecharge, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorcustmobno, @NonNull TextView errorcustname,
      @NonNull TextView errorinputAmount, @NonNull TextView errorinputfield1,
      @NonNull TextView errorinputfield2, @NonNull TextView errorinputfield3,
      @NonNull TextView errorinputfield4, @NonNull CircularImageView iconop,
      @NonNull ImageView imgphbookusr, @NonNull EditText inputAmount,
      @NonNull EditText inputCustmobno, @NonNull EditText inputCustname,
      @NonNull EditText inputField1, @NonNull EditText inputField2, @NonNull EditText inputField3,
      @NonNull EditText inputField4, @NonNull TextView inputOp, @NonNull LinearLayout linlayAmt,
      @NonNull AppCompatImageView linlayBackoperator, @NonNull LinearLayout linlayField1,
      @NonNull LinearLayout linlayField2, @NonNull LinearLayout linlayField3,
      @NonNull LinearLayout linlayField4, @NonNull TextView marqueetext, @NonNull ScrollView scroll,
      @NonNull TextView titleactivityoperator, @NonNull LinearLayout toolbar1,
      @NonNull LinearLayout toolbhghfghar1, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.btnrecharge = btnrecharge;
    this.coordinator2 = coordinator2;
    this.errorcustmobno = errorcustmobno;
    this.errorcustname = errorcustname;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.errorinputfield3 = errorinputfield3;
    this.errorinputfield4 = errorinputfield4;
    this.iconop = iconop;
    this.imgphbookusr = imgphbookusr;
    this.inputAmount = inputAmount;
    this.inputCustmobno = inputCustmobno;
    this.inputCustname = inputCustname;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputOp = inputOp;
    this.linlayAmt = linlayAmt;
    this.linlayBackoperator = linlayBackoperator;
    this.linlayField1 = linlayField1;
    this.linlayField2 = linlayField2;
    this.linlayField3 = linlayField3;
    this.linlayField4 = linlayField4;
    this.marqueetext = marqueetext;
    this.scroll = scroll;
    this.titleactivityoperator = titleactivityoperator;
    this.toolbar1 = toolbar1;
    this.toolbhghfghar1 = toolbhghfghar1;
    this.waveHeader = waveHeader;
  }

  /**
   * Returns the CoordinatorLayout passed to bind, as ViewBinding requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, leaving the root unattached and without parent layout parameters,
   * the form used when the root becomes an activity's content view.
   */
  @NonNull
  public static ActivityHousingproceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityHousingproceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never lets LayoutInflater attach, because with
    // attach set to true it would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_housingproceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is this layout's CoordinatorLayout and
   * every ID below is found beneath it with the declared type.
   */
  @NonNull
  public static ActivityHousingproceedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the searched ID, so the code
    // after the block knows which view was missing without any extra variable.
    missingId: {
      id = R.id.btnrecharge;
      Button btnrecharge = rootView.findViewById(id);
      if (btnrecharge == null) {
        break missingId;
      }

      // Cast after btnrecharge is found: a root missing btnrecharge reports that view first, and
      // only a root that has it but is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest is reported; if both errorcustmobno and scroll are missing, the message
      // names errorcustmobno.
      id = R.id.errorcustmobno;
      TextView errorcustmobno = rootView.findViewById(id);
      if (errorcustmobno == null) {
        break missingId;
      }

      id = R.id.errorcustname;
      TextView errorcustname = rootView.findViewById(id);
      if (errorcustname == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = rootView.findViewById(id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputfield1;
      TextView errorinputfield1 = rootView.findViewById(id);
      if (errorinputfield1 == null) {
        break missingId;
      }

      id = R.id.errorinputfield2;
      TextView errorinputfield2 = rootView.findViewById(id);
      if (errorinputfield2 == null) {
        break missingId;
      }

      id = R.id.errorinputfield3;
      TextView errorinputfield3 = rootView.findViewById(id);
      if (errorinputfield3 == null) {
        break missingId;
      }

      id = R.id.errorinputfield4;
      TextView errorinputfield4 = rootView.findViewById(id);
      if (errorinputfield4 == null) {
        break missingId;
      }

      id = R.id.iconop;
      CircularImageView iconop = rootView.findViewById(id);
      if (iconop == null) {
        break missingId;
      }

      id = R.id.imgphbookusr;
      ImageView imgphbookusr = rootView.findViewById(id);
      if (imgphbookusr == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_custmobno;
      EditText inputCustmobno = rootView.findViewById(id);
      if (inputCustmobno == null) {
        break missingId;
      }

      id = R.id.input_custname;
      EditText inputCustname = rootView.findViewById(id);
      if (inputCustname == null) {
        break missingId;
      }

      id = R.id.input_field1;
      EditText inputField1 = rootView.findViewById(id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field2;
      EditText inputField2 = rootView.findViewById(id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_field3;
      EditText inputField3 = rootView.findViewById(id);
      if (inputField3 == null) {
        break missingId;
      }

      id = R.id.input_field4;
      EditText inputField4 = rootView.findViewById(id);
      if (inputField4 == null) {
        break missingId;
      }

      id = R.id.input_op;
      TextView inputOp = rootView.findViewById(id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.linlayAmt;
      LinearLayout linlayAmt = rootView.findViewById(id);
      if (linlayAmt == null) {
        break missingId;
      }

      id = R.id.linlay_backoperator;
      AppCompatImageView linlayBackoperator = rootView.findViewById(id);
      if (linlayBackoperator == null) {
        break missingId;
      }

      id = R.id.linlayField1;
      LinearLayout linlayField1 = rootView.findViewById(id);
      if (linlayField1 == null) {
        break missingId;
      }

      id = R.id.linlayField2;
      LinearLayout linlayField2 = rootView.findViewById(id);
      if (linlayField2 == null) {
        break missingId;
      }

      id = R.id.linlayField3;
      LinearLayout linlayField3 = rootView.findViewById(id);
      if (linlayField3 == null) {
        break missingId;
      }

      id = R.id.linlayField4;
      LinearLayout linlayField4 = rootView.findViewById(id);
      if (linlayField4 == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = rootView.findViewById(id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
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

      id = R.id.toolbhghfghar1;
      LinearLayout toolbhghfghar1 = rootView.findViewById(id);
      if (toolbhghfghar1 == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Only reached once all lookups have succeeded, so every argument is non-null.
      return new ActivityHousingproceedBinding((CoordinatorLayout) rootView, btnrecharge,
          coordinator2, errorcustmobno, errorcustname, errorinputAmount, errorinputfield1,
          errorinputfield2, errorinputfield3, errorinputfield4, iconop, imgphbookusr, inputAmount,
          inputCustmobno, inputCustname, inputField1, inputField2, inputField3, inputField4,
          inputOp, linlayAmt, linlayBackoperator, linlayField1, linlayField2, linlayField3,
          linlayField4, marqueetext, scroll, titleactivityoperator, toolbar1, toolbhghfghar1,
          waveHeader);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.ZalviTor:id/input_custname, and that is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to catch it; it means this binding expects a view the
    // inflated layout does not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
