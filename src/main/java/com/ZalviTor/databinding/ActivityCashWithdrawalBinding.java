/*
 * Gives typed access to the views of the activity_cash_withdrawal layout. Each inflate overload
 * builds the tree and passes the root to bind. bind resolves every required id in order and either
 * returns a complete binding or throws, naming the first absent id. The root has to be a
 * CoordinatorLayout, and it is stored both as rootView and as coordinhgjator2.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityCashWithdrawalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText AdharCard;

  @NonNull
  public final EditText Amount;

  @NonNull
  public final AppCompatImageView BackArraw;

  @NonNull
  public final EditText MobileNumber;

  @NonNull
  public final Button ProceedButton;

  @NonNull
  public final Spinner Scanner;

  @NonNull
  public final TextView TitleM;

  /**
   * This field is not found by id. bind casts the root into it, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinhgjator2;

  @NonNull
  public final LinearLayout linlaypfstotal;

  @NonNull
  public final LinearLayout linlayremaintargetsf;

  @NonNull
  public final LinearLayout linlaysaletargetsf;

  @NonNull
  public final CardView salesf;

  @NonNull
  public final TextView spinnertext;

  @NonNull
  public final LinearLayout targetsf;

  @NonNull
  public final TextView txtdmrbal;

  @NonNull
  public final TextView txtmainbal;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Only bind calls this constructor, once all lookups have succeeded, so every final field is
   * non-null from the start.
   */
  private ActivityCashWithdrawalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText AdharCard, @NonNull EditText Amount,
      @NonNull AppCompatImageView BackArraw, @NonNull EditText MobileNumber,
      @NonNull Button ProceedButton, @NonNull Spinner Scanner, @NonNull TextView TitleM,
      @NonNull CoordinatorLayout coordinhgjator2, @NonNull LinearLayout linlaypfstotal,
      @NonNull LinearLayout linlayremaintargetsf, @NonNull LinearLayout linlaysaletargetsf,
      @NonNull CardView salesf, @NonNull TextView spinnertext, @NonNull LinearLayout targetsf,
      @NonNull TextView txtdmrbal, @NonNull TextView txtmainbal,
      @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.AdharCard = AdharCard;
    this.Amount = Amount;
    this.BackArraw = BackArraw;
    this.MobileNumber = MobileNumber;
    this.ProceedButton = ProceedButton;
    this.Scanner = Scanner;
    this.TitleM = TitleM;
    this.coordinhgjator2 = coordinhgjator2;
    this.linlaypfstotal = linlaypfstotal;
    this.linlayremaintargetsf = linlayremaintargetsf;
    this.linlaysaletargetsf = linlaysaletargetsf;
    this.salesf = salesf;
    this.spinnertext = spinnertext;
    this.targetsf = targetsf;
    this.txtdmrbal = txtdmrbal;
    this.txtmainbal = txtmainbal;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // The root is then added by hand if requested, and bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_cash_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.AdharCard;
      EditText AdharCard = rootView.findViewById(id);
      if (AdharCard == null) {
        break missingId;
      }

      id = R.id.Amount;
      EditText Amount = rootView.findViewById(id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.BackArraw;
      AppCompatImageView BackArraw = rootView.findViewById(id);
      if (BackArraw == null) {
        break missingId;
      }

      id = R.id.MobileNumber;
      EditText MobileNumber = rootView.findViewById(id);
      if (MobileNumber == null) {
        break missingId;
      }

      id = R.id.Proceed_Button;
      Button ProceedButton = rootView.findViewById(id);
      if (ProceedButton == null) {
        break missingId;
      }

      id = R.id.Scanner;
      Spinner Scanner = rootView.findViewById(id);
      if (Scanner == null) {
        break missingId;
      }

      id = R.id.TitleM;
      TextView TitleM = rootView.findViewById(id);
      if (TitleM == null) {
        break missingId;
      }

      // This cast comes after the first seven lookups. A root that is not a CoordinatorLayout
      // causes ClassCastException only if AdharCard through TitleM were all found; otherwise the
      // missing-view error comes first.
      CoordinatorLayout coordinhgjator2 = (CoordinatorLayout) rootView;

      id = R.id.linlaypfstotal;
      LinearLayout linlaypfstotal = rootView.findViewById(id);
      if (linlaypfstotal == null) {
        break missingId;
      }

      id = R.id.linlayremaintargetsf;
      LinearLayout linlayremaintargetsf = rootView.findViewById(id);
      if (linlayremaintargetsf == null) {
        break missingId;
      }

      id = R.id.linlaysaletargetsf;
      LinearLayout linlaysaletargetsf = rootView.findViewById(id);
      if (linlaysaletargetsf == null) {
        break missingId;
      }

      id = R.id.salesf;
      CardView salesf = rootView.findViewById(id);
      if (salesf == null) {
        break missingId;
      }

      id = R.id.spinnertext;
      TextView spinnertext = rootView.findViewById(id);
      if (spinnertext == null) {
        break missingId;
      }

      id = R.id.targetsf;
      LinearLayout targetsf = rootView.findViewById(id);
      if (targetsf == null) {
        break missingId;
      }

      id = R.id.txtdmrbal;
      TextView txtdmrbal = rootView.findViewById(id);
      if (txtdmrbal == null) {
        break missingId;
      }

      id = R.id.txtmainbal;
      TextView txtmainbal = rootView.findViewById(id);
      if (txtmainbal == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so it and coordinhgjator2 refer to one
      // object.
      return new ActivityCashWithdrawalBinding((CoordinatorLayout) rootView, AdharCard, Amount,
          BackArraw, MobileNumber, ProceedButton, Scanner, TitleM, coordinhgjator2, linlaypfstotal,
          linlayremaintargetsf, linlaysaletargetsf, salesf, spinnertext, targetsf, txtdmrbal,
          txtmainbal, waveHeader);
    }
    // id was assigned just before the failed lookup, so it names the view that was absent.
    // getResourceName turns it into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
