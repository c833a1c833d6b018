/*
 * Holds typed references to the views of the activity_loanproceed layout, so callers can reach
 * them without looking each one up. Either inflate overload builds the view tree and passes it to
 * bind. bind can also take a tree inflated elsewhere: it finds every required view under the root
 * by id and hands them all to the private constructor. If an id is not found, bind stops at the
 * first missing one and throws a NullPointerException naming it, so a binding only exists with
 * every field non-null. The root must be a CoordinatorLayout, because bind casts it to one.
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

/**
 * Every field is final and set once by the constructor, so the references always point into the
 * one tree that was passed to bind.
 */
public final class ActivityLoanproceedBinding implements ViewBinding {
  /**
   * The top-level view of the tree, returned by getRoot; it is the same object as coordinator2.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnrecharge;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout, so it
   * always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  /**
   * Like every public field below, this view is found in bind by its own id, so it is never null
   * once the binding exists.
   */
  @NonNull
  public final TextView errorcustmobno;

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
  public final TextView errorprepaidNumber;

  @NonNull
  public final CircularImageView iconop;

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
  public final EditText inputPrepaidnumber;

  @NonNull
  public final LinearLayout linlayAmt;

  /**
   * Typed as AppCompatImageView, so the element with id linlay_backoperator must be that type or a
   * subclass, or bind fails with a ClassCastException.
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
   * Private, so instances come only from bind after it has found every view; the constructor
   * itself only stores the references, with no checks of its own.
   */
  private ActivityLoanproceedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnrecharge, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorcustmobno, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputfield1, @NonNull TextView errorinputfield2,
      @NonNull TextView errorinputfield3, @NonNull TextView errorinputfield4,
      @NonNull TextView errorprepaidNumber, @NonNull CircularImageView iconop,
      @NonNull ImageView imgphbookusr, @NonNull EditText inputAmount,
      @NonNull EditText inputCustmobno, @NonNull EditText inputCustname,
      @NonNull EditText inputField1, @NonNull EditText inputField2, @NonNull EditText inputField3,
      @NonNull EditText inputField4, @NonNull TextView inputOp,
      @NonNull EditText inputPrepaidnumber, @NonNull LinearLayout linlayAmt,
      @NonNull AppCompatImageView linlayBackoperator, @NonNull LinearLayout linlayField1,
      @NonNull LinearLayout linlayField2, @NonNull LinearLayout linlayField3,
      @NonNull LinearLayout linlayField4, @NonNull TextView marqueetext, @NonNull ScrollView scroll,
      @NonNull TextView titleactivityoperator, @NonNull LinearLayout toolbar1,
      @NonNull LinearLayout toolbhghfghar1, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.btnrecharge = btnrecharge;
    this.coordinator2 = coordinator2;
    this.errorcustmobno = errorcustmobno;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.errorinputfield3 = errorinputfield3;
    this.errorinputfield4 = errorinputfield4;
    this.errorprepaidNumber = errorprepaidNumber;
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
    this.inputPrepaidnumber = inputPrepaidnumber;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout the binding was built from, the view a caller sets as content
    // or adds to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLoanproceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanproceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is the inflated layout and not
    // parent; a given parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_loanproceed, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or the addView call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws and so does inflate, after the tree has been created and,
    // if asked, already added to parent.
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first one not found is the only one reported.
   */
  @NonNull
  public static ActivityLoanproceedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnrecharge;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; that null is the case checked here.
      Button btnrecharge = rootView.findViewById(id);
      if (btnrecharge == null) {
        break missingId;
      }

      // The root itself, cast to CoordinatorLayout. A root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      // The lookup order decides which id the error names: if both errorcustmobno and input_amount
      // were missing, the break happens here and only errorcustmobno appears in the message.
      id = R.id.errorcustmobno;
      TextView errorcustmobno = rootView.findViewById(id);
      if (errorcustmobno == null) {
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

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = rootView.findViewById(id);
      if (errorprepaidNumber == null) {
        break missingId;
      }

      id = R.id.iconop;
      // The result is cast to CircularImageView on assignment, so a view with this id but another
      // type throws a ClassCastException instead of reaching the null check.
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

      id = R.id.input_prepaidnumber;
      EditText inputPrepaidnumber = rootView.findViewById(id);
      if (inputPrepaidnumber == null) {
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

      // Reached only when all lookups succeed. The root is cast again for the rootView field, so
      // rootView and coordinator2 hold the same object.
      return new ActivityLoanproceedBinding((CoordinatorLayout) rootView, btnrecharge,
          coordinator2, errorcustmobno, errorinputAmount, errorinputfield1, errorinputfield2,
          errorinputfield3, errorinputfield4, errorprepaidNumber, iconop, imgphbookusr, inputAmount,
          inputCustmobno, inputCustname, inputField1, inputField2, inputField3, inputField4,
          inputOp, inputPrepaidnumber, linlayAmt, linlayBackoperator, linlayField1, linlayField2,
          linlayField3, linlayField4, marqueetext, scroll, titleactivityoperator, toolbar1,
          toolbhghfghar1, waveHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // "com.ZalviTor:id/btnrecharge", so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; no binding is created, and the caller gets this exception with the
    // view's resource name at the end of its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
