/*
 * Builds a typed holder for the views of the mobile-proceed layout, so that screen code can reach
 * each widget through a final field instead of calling findViewById itself. The inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind looks up every
 * required view by resource id, in a fixed order, and either builds the holder or throws for the
 * first view it cannot find. After that the holder does not change: each field points at the same
 * view for as long as the binding lives.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.scwang.wave.MultiWaveHeader;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Every field is final and is checked for null before the constructor runs, so a caller
 * holding a binding can use any field without its own null check.
 */
public final class ActivityMobileproceedBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout. getRoot returns it, so that is
   * what an activity hands to setContentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final ListView ListViewoff;

  @NonNull
  public final ListView ListViewoffpp;

  @NonNull
  public final Button btnrecharge;

  /**
   * bind does not look this up by id; it is the root view itself, so this field and rootView
   * always hold the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorprepaidNumber;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final CircularImageView iconop;

  @NonNull
  public final AppCompatImageView imagesearchcity;

  @NonNull
  public final ImageView imgphbook;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final TextView inputOp;

  @NonNull
  public final EditText inputPrepaidnumber;

  @NonNull
  public final AppCompatImageView linlayBackoperator;

  @NonNull
  public final AppCompatImageView linlayBackoperatorroffer;

  @NonNull
  public final AppCompatImageView linlayBackoperatorrofferpp;

  @NonNull
  public final LinearLayout linlayCity;

  @NonNull
  public final LinearLayout linlaymobilebottom;

  @NonNull
  public final LinearLayout linlaymobilebottompp;

  @NonNull
  public final LinearLayout linlaymobiletop;

  @NonNull
  public final LinearLayout mainlinlay;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final Button mdiBrowseplan;

  @NonNull
  public final Button mdiRoffer;

  @NonNull
  public final Spinner rechspincity;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CardView servicesTabrmk;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView2g;

  @NonNull
  public final TextView textView3g4g;

  @NonNull
  public final TextView textViewcombo;

  @NonNull
  public final TextView textViewfrc;

  @NonNull
  public final TextView textViewfulltt;

  @NonNull
  public final TextView textViewratecutter;

  @NonNull
  public final TextView textViewromaing;

  @NonNull
  public final TextView textViewsms;

  @NonNull
  public final TextView textViewtopup;

  @NonNull
  public final TextView titlea;

  @NonNull
  public final TextView titleactivityoperator;

  @NonNull
  public final TextView titleactivityoperatorroffer;

  @NonNull
  public final TextView titleactivityoperatorrofferpp;

  @NonNull
  public final LinearLayout toolbar1;

  @NonNull
  public final LinearLayout toolbhgdfgsfafd7fr1;

  @NonNull
  public final LinearLayout toolbhgdfgsfafd7fr1pp;

  @NonNull
  public final LinearLayout tooldfbar1;

  @NonNull
  public final LinearLayout tooldfbar1pp;

  @NonNull
  public final TextView txtautooperator;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * The parameters match the field declarations one for one and in the same order. Adding or
   * removing a view means changing the field, this parameter list, the assignments below, the
   * lookup in bind and the argument list of the call in bind together, all in the same position.
   */
  private ActivityMobileproceedBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull ListView ListViewoff, @NonNull ListView ListViewoffpp, @NonNull Button btnrecharge,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorinputAmount,
      @NonNull TextView errorprepaidNumber, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull CircularImageView iconop, @NonNull AppCompatImageView imagesearchcity,
      @NonNull ImageView imgphbook, @NonNull EditText inputAmount, @NonNull TextView inputOp,
      @NonNull EditText inputPrepaidnumber, @NonNull AppCompatImageView linlayBackoperator,
      @NonNull AppCompatImageView linlayBackoperatorroffer,
      @NonNull AppCompatImageView linlayBackoperatorrofferpp, @NonNull LinearLayout linlayCity,
      @NonNull LinearLayout linlaymobilebottom, @NonNull LinearLayout linlaymobilebottompp,
      @NonNull LinearLayout linlaymobiletop, @NonNull LinearLayout mainlinlay,
      @NonNull TextView marqueetext, @NonNull Button mdiBrowseplan, @NonNull Button mdiRoffer,
      @NonNull Spinner rechspincity, @NonNull ScrollView scroll, @NonNull CardView servicesTabrmk,
      @NonNull TableRow tableRow1, @NonNull TextView textView2g, @NonNull TextView textView3g4g,
      @NonNull TextView textViewcombo, @NonNull TextView textViewfrc, @NonNull TextView textViewfulltt,
      @NonNull TextView textViewratecutter, @NonNull TextView textViewromaing,
      @NonNull TextView textViewsms, @NonNull TextView textViewtopup, @NonNull TextView titlea,
      @NonNull TextView titleactivityoperator, @NonNull TextView titleactivityoperatorroffer,
      @NonNull TextView titleactivityoperatorrofferpp, @NonNull LinearLayout toolbar1,
      @NonNull LinearLayout toolbhgdfgsfafd7fr1, @NonNull LinearLayout toolbhgdfgsfafd7fr1pp,
      @NonNull LinearLayout tooldfbar1, @NonNull LinearLayout tooldfbar1pp,
      @NonNull TextView txtautooperator, @NonNull MultiWaveHeader waveHeader) {
    // These are plain reference copies with no checks; the non-null guarantee comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.Amt = Amt;
    this.ListViewoff = ListViewoff;
    this.ListViewoffpp = ListViewoffpp;
    this.btnrecharge = btnrecharge;
    this.coordinator2 = coordinator2;
    this.errorinputAmount = errorinputAmount;
    this.errorprepaidNumber = errorprepaidNumber;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.iconop = iconop;
    this.imagesearchcity = imagesearchcity;
    this.imgphbook = imgphbook;
    this.inputAmount = inputAmount;
    this.inputOp = inputOp;
    this.inputPrepaidnumber = inputPrepaidnumber;
    this.linlayBackoperator = linlayBackoperator;
    this.linlayBackoperatorroffer = linlayBackoperatorroffer;
    this.linlayBackoperatorrofferpp = linlayBackoperatorrofferpp;
    this.linlayCity = linlayCity;
    this.linlaymobilebottom = linlaymobilebottom;
    this.linlaymobilebottompp = linlaymobilebottompp;
    this.linlaymobiletop = linlaymobiletop;
    this.mainlinlay = mainlinlay;
    this.marqueetext = marqueetext;
    this.mdiBrowseplan = mdiBrowseplan;
    this.mdiRoffer = mdiRoffer;
    this.rechspincity = rechspincity;
    this.scroll = scroll;
    this.servicesTabrmk = servicesTabrmk;
    this.tableRow1 = tableRow1;
    this.textView2g = textView2g;
    this.textView3g4g = textView3g4g;
    this.textViewcombo = textViewcombo;
    this.textViewfrc = textViewfrc;
    this.textViewfulltt = textViewfulltt;
    this.textViewratecutter = textViewratecutter;
    this.textViewromaing = textViewromaing;
    this.textViewsms = textViewsms;
    this.textViewtopup = textViewtopup;
    this.titlea = titlea;
    this.titleactivityoperator = titleactivityoperator;
    this.titleactivityoperatorroffer = titleactivityoperatorroffer;
    this.titleactivityoperatorrofferpp = titleactivityoperatorrofferpp;
    this.toolbar1 = toolbar1;
    this.toolbhgdfgsfafd7fr1 = toolbhgdfgsfafd7fr1;
    this.toolbhgdfgsfafd7fr1pp = toolbhgdfgsfafd7fr1pp;
    this.tooldfbar1 = tooldfbar1;
    this.tooldfbar1pp = tooldfbar1pp;
    this.txtautooperator = txtautooperator;
    this.waveHeader = waveHeader;
  }

  /**
   * The return type is narrowed from ViewBinding's View to CoordinatorLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the layout_*
   * attributes on the XML root are not applied until the view is added somewhere. That suits an
   * activity passing the result to setContentView.
   */
  @NonNull
  public static ActivityMobileproceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView directly.
   */
  @NonNull
  public static ActivityMobileproceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // layout's own root. The parent is still passed so the root gets layout parameters suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_mobileproceed, parent, false);
    // Attaching happens by hand after inflation. The result is the same as inflating with
    // attachToRoot true, but root stays bound to the layout's root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that is missing a required id is not caught here. bind throws for it, and when
    // attachToParent is true the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView may be a tree inflated elsewhere, for example by a fragment or an adapter. It must be
   * a CoordinatorLayout, because it is cast to that type without a check, and every id looked up
   * below must exist somewhere beneath it.
   */
  @NonNull
  public static ActivityMobileproceedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block works as a single exit for all failed lookups. Reaching the end of it
    // returns the binding, while any break skips the return and falls through to the throw below.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it still holds the id
      // that failed. For example, if Amt is found but ListViewoff is not, the break at that check
      // leaves id equal to R.id.ListViewoff, and that is the name reported.
      id = R.id.Amt;
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root. The result type is inferred from the variable, so a view with this id but an
      // unrelated class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      LinearLayout Amt = rootView.findViewById(id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.ListViewoff;
      ListView ListViewoff = rootView.findViewById(id);
      if (ListViewoff == null) {
        break missingId;
      }

      id = R.id.ListViewoffpp;
      ListView ListViewoffpp = rootView.findViewById(id);
      if (ListViewoffpp == null) {
        break missingId;
      }

      id = R.id.btnrecharge;
      Button btnrecharge = rootView.findViewById(id);
      if (btnrecharge == null) {
        break missingId;
      }

      // This field comes from a cast of the root rather than from a lookup, so no id is set and
      // nothing can break here. A root of another type throws ClassCastException at this line,
      // before the remaining views are checked.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputAmount;
      TextView errorinputAmount = rootView.findViewById(id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = rootView.findViewById(id);
      if (errorprepaidNumber == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.iconop;
      CircularImageView iconop = rootView.findViewById(id);
      if (iconop == null) {
        break missingId;
      }

      id = R.id.imagesearchcity;
      AppCompatImageView imagesearchcity = rootView.findViewById(id);
      if (imagesearchcity == null) {
        break missingId;
      }

      id = R.id.imgphbook;
      ImageView imgphbook = rootView.findViewById(id);
      if (imgphbook == null) {
        break missingId;
      }

      // Resource ids written with underscores are stored in camel-case fields; the view for
      // input_amount ends up in inputAmount. Search the layout for the id spelled as on the R.id
      // line, not for the field name.
      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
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

      id = R.id.linlay_backoperator;
      AppCompatImageView linlayBackoperator = rootView.findViewById(id);
      if (linlayBackoperator == null) {
        break missingId;
      }

      id = R.id.linlay_backoperatorroffer;
      AppCompatImageView linlayBackoperatorroffer = rootView.findViewById(id);
      if (linlayBackoperatorroffer == null) {
        break missingId;
      }

      id = R.id.linlay_backoperatorrofferpp;
      AppCompatImageView linlayBackoperatorrofferpp = rootView.findViewById(id);
      if (linlayBackoperatorrofferpp == null) {
        break missingId;
      }

      id = R.id.linlayCity;
      LinearLayout linlayCity = rootView.findViewById(id);
      if (linlayCity == null) {
        break missingId;
      }

      id = R.id.linlaymobilebottom;
      LinearLayout linlaymobilebottom = rootView.findViewById(id);
      if (linlaymobilebottom == null) {
        break missingId;
      }

      id = R.id.linlaymobilebottompp;
      LinearLayout linlaymobilebottompp = rootView.findViewById(id);
      if (linlaymobilebottompp == null) {
        break missingId;
      }

      id = R.id.linlaymobiletop;
      LinearLayout linlaymobiletop = rootView.findViewById(id);
      if (linlaymobiletop == null) {
        break missingId;
      }

      id = R.id.mainlinlay;
      LinearLayout mainlinlay = rootView.findViewById(id);
      if (mainlinlay == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = rootView.findViewById(id);
      if (marqueetext == null) {
        break missingId;
      }

      // The same mapping applies here: mdi_browseplan and mdi_roffer in the layout become
      // mdiBrowseplan and mdiRoffer.
      id = R.id.mdi_browseplan;
      Button mdiBrowseplan = rootView.findViewById(id);
      if (mdiBrowseplan == null) {
        break missingId;
      }

      id = R.id.mdi_roffer;
      Button mdiRoffer = rootView.findViewById(id);
      if (mdiRoffer == null) {
        break missingId;
      }

      id = R.id.rechspincity;
      Spinner rechspincity = rootView.findViewById(id);
      if (rechspincity == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // services_tabrmk is the layout id for the CardView that ends up in the servicesTabrmk
      // field.
      id = R.id.services_tabrmk;
      CardView servicesTabrmk = rootView.findViewById(id);
      if (servicesTabrmk == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView2g;
      TextView textView2g = rootView.findViewById(id);
      if (textView2g == null) {
        break missingId;
      }

      id = R.id.textView3g4g;
      TextView textView3g4g = rootView.findViewById(id);
      if (textView3g4g == null) {
        break missingId;
      }

      id = R.id.textViewcombo;
      TextView textViewcombo = rootView.findViewById(id);
      if (textViewcombo == null) {
        break missingId;
      }

      id = R.id.textViewfrc;
      TextView textViewfrc = rootView.findViewById(id);
      if (textViewfrc == null) {
        break missingId;
      }

      id = R.id.textViewfulltt;
      TextView textViewfulltt = rootView.findViewById(id);
      if (textViewfulltt == null) {
        break missingId;
      }

      id = R.id.textViewratecutter;
      TextView textViewratecutter = rootView.findViewById(id);
      if (textViewratecutter == null) {
        break missingId;
      }

      id = R.id.textViewromaing;
      TextView textViewromaing = rootView.findViewById(id);
      if (textViewromaing == null) {
        break missingId;
      }

      id = R.id.textViewsms;
      TextView textViewsms = rootView.findViewById(id);
      if (textViewsms == null) {
        break missingId;
      }

      id = R.id.textViewtopup;
      TextView textViewtopup = rootView.findViewById(id);
      if (textViewtopup == null) {
        break missingId;
      }

      id = R.id.titlea;
      TextView titlea = rootView.findViewById(id);
      if (titlea == null) {
        break missingId;
      }

      id = R.id.titleactivityoperator;
      TextView titleactivityoperator = rootView.findViewById(id);
      if (titleactivityoperator == null) {
        break missingId;
      }

      id = R.id.titleactivityoperatorroffer;
      TextView titleactivityoperatorroffer = rootView.findViewById(id);
      if (titleactivityoperatorroffer == null) {
        break missingId;
      }

      id = R.id.titleactivityoperatorrofferpp;
      TextView titleactivityoperatorrofferpp = rootView.findViewById(id);
      if (titleactivityoperatorrofferpp == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      LinearLayout toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbhgdfgsfafd7fr1;
      LinearLayout toolbhgdfgsfafd7fr1 = rootView.findViewById(id);
      if (toolbhgdfgsfafd7fr1 == null) {
        break missingId;
      }

      id = R.id.toolbhgdfgsfafd7fr1pp;
      LinearLayout toolbhgdfgsfafd7fr1pp = rootView.findViewById(id);
      if (toolbhgdfgsfafd7fr1pp == null) {
        break missingId;
      }

      id = R.id.tooldfbar1;
      LinearLayout tooldfbar1 = rootView.findViewById(id);
      if (tooldfbar1 == null) {
        break missingId;
      }

      id = R.id.tooldfbar1pp;
      LinearLayout tooldfbar1pp = rootView.findViewById(id);
      if (tooldfbar1pp == null) {
        break missingId;
      }

      id = R.id.txtautooperator;
      TextView txtautooperator = rootView.findViewById(id);
      if (txtautooperator == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds has every check in the block
      // passed, and control reaches the constructor call.
      id = R.id.waveHeader;
      // MultiWaveHeader is a library view class. It is found by id like the framework widgets, so
      // the layout must declare that class or a subclass under this id.
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // The root is cast a second time, both for the rootView parameter and, separately, as
      // coordinator2, which was already cast above. Both arguments are the same object. The
      // argument order must follow the constructor's parameter order, because many parameters
      // share a type, such as TextView and LinearLayout. A swap would still compile but would bind
      // the wrong widget to a field.
      return new ActivityMobileproceedBinding((CoordinatorLayout) rootView, Amt, ListViewoff,
          ListViewoffpp, btnrecharge, coordinator2, errorinputAmount, errorprepaidNumber,
          horizontalScrollView1, iconop, imagesearchcity, imgphbook, inputAmount, inputOp,
          inputPrepaidnumber, linlayBackoperator, linlayBackoperatorroffer,
          linlayBackoperatorrofferpp, linlayCity, linlaymobilebottom, linlaymobilebottompp,
          linlaymobiletop, mainlinlay, marqueetext, mdiBrowseplan, mdiRoffer, rechspincity, scroll,
          servicesTabrmk, tableRow1, textView2g, textView3g4g, textViewcombo, textViewfrc,
          textViewfulltt, textViewratecutter, textViewromaing, textViewsms, textViewtopup,
          titlea, titleactivityoperator, titleactivityoperatorroffer, titleactivityoperatorrofferpp,
          toolbar1, toolbhgdfgsfafd7fr1, toolbhgdfgsfafd7fr1pp, tooldfbar1, tooldfbar1pp,
          txtautooperator, waveHeader);
    }
    // The reported name is the full resource name, for example "com.ZalviTor:id/Amt", which is
    // easier to trace than the raw integer. The exception type is NullPointerException even though
    // nothing was dereferenced, so callers catching it should expect this message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If several are missing, fixing that one and running
    // again reveals the next, in the order the lookups appear above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
