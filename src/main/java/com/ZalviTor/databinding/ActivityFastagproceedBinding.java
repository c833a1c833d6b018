/*
 * Binds the views of the activity_fastagproceed layout to typed final fields for direct use. A
 * caller either hands a LayoutInflater to inflate, which inflates the layout, optionally adds it
 * to a parent and passes the new tree to bind, or passes an existing tree straight to bind. bind
 * looks up forty-five views by id in one fixed order, takes coordinator2 from the root itself, and
 * stops at the first missing view with a NullPointerException naming that id. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding never holds a null
 * field.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.scwang.wave.MultiWaveHeader;

/**
 * Implements ViewBinding, whose only method here is getRoot; all other access goes through the
 * public fields, which are final, so a binding cannot be pointed at other views once bind has
 * built it.
 */
public final class ActivityFastagproceedBinding implements ViewBinding {
    /**
     * Top of the bound tree: the same view object bind received, stored after the cast to
     * CoordinatorLayout, and the value getRoot returns.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field below is final and set once by the constructor from bind's lookups; ids
     * follow the layout's spelling, so acPartMent comes from R.id.ac_part_ment and acPay from
     * R.id.ac_pay.
     */
    @NonNull
    public final TextView acPartMent;

    @NonNull
    public final TextView acPay;

    /**
     * bAmt, bDue, bMax and bStatus are TextViews from R.id.b_amt, R.id.b_due, R.id.b_max and
     * R.id.b_status, looked up in that order right after acPay.
     */
    @NonNull
    public final TextView bAmt;

    @NonNull
    public final TextView bDue;

    @NonNull
    public final TextView bMax;

    @NonNull
    public final TextView bStatus;

    /**
     * Typed AppCompatImageView rather than TextView, unlike the fields around it; bind looks it up
     * under R.id.bill.
     */
    @NonNull
    public final AppCompatImageView bill;

    /**
     * billCustName and billNumber come from R.id.bill_cust_name and R.id.bill_number, while
     * billdate and billperiod keep their ids unchanged as R.id.billdate and R.id.billperiod.
     */
    @NonNull
    public final TextView billCustName;

    @NonNull
    public final TextView billNumber;

    @NonNull
    public final TextView billdate;

    @NonNull
    public final TextView billperiod;

    /**
     * btnbillfetch and btnrecharge are the only Button fields, found under ids spelled exactly
     * like them.
     */
    @NonNull
    public final Button btnbillfetch;

    @NonNull
    public final Button btnrecharge;

    /**
     * caText comes from R.id.ca_text and is the last lookup before coordinator2 is taken from the
     * root.
     */
    @NonNull
    public final TextView caText;

    /**
     * Never looked up: bind assigns the root itself, so this field, rootView and getRoot() all
     * refer to one CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinator2;

    /**
     * The seven error-prefixed fields are TextViews whose ids match their spelling, such as
     * R.id.errorinputAmount and R.id.errorprepaidNumber; bind checks them in the order declared
     * here.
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

    /**
     * A CircularImageView from the circularimageview library, found under R.id.iconop.
     */
    @NonNull
    public final CircularImageView iconop;

    /**
     * imgphbookusr is a plain ImageView from R.id.imgphbookusr.
     */
    @NonNull
    public final ImageView imgphbookusr;

    /**
     * inputAmount, inputCustmobno, inputField1 to inputField4 and inputPrepaidnumber are EditTexts
     * whose ids use underscores, for example R.id.input_amount and R.id.input_field1.
     */
    @NonNull
    public final EditText inputAmount;

    @NonNull
    public final EditText inputCustmobno;

    @NonNull
    public final EditText inputField1;

    @NonNull
    public final EditText inputField2;

    @NonNull
    public final EditText inputField3;

    @NonNull
    public final EditText inputField4;

    /**
     * A TextView, not an EditText like the input fields around it, taken from R.id.input_op; code
     * holding it gets only the TextView API.
     */
    @NonNull
    public final TextView inputOp;

    @NonNull
    public final EditText inputPrepaidnumber;

    /**
     * linlayAmt keeps its camel-case id R.id.linlayAmt, as do linlayField1 to linlayField4 and
     * linlaybillamount; all six are LinearLayouts.
     */
    @NonNull
    public final LinearLayout linlayAmt;

    /**
     * Typed AppCompatImageView, not LinearLayout, though it shares the linlay prefix; its id is
     * R.id.linlay_backoperator with an underscore.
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
    public final LinearLayout linlaybillamount;

    /**
     * marqueetext is a TextView from R.id.marqueetext.
     */
    @NonNull
    public final TextView marqueetext;

    /**
     * The same R.id.scroll constant is used by ActivityForgotBinding; this causes no clash because
     * each bind searches only the tree it is given.
     */
    @NonNull
    public final ScrollView scroll;

    /**
     * titleactivityoperator is a TextView from R.id.titleactivityoperator, looked up right after
     * scroll.
     */
    @NonNull
    public final TextView titleactivityoperator;

    /**
     * toolbar1 and toolbhghfghar1 are both LinearLayouts, found under ids spelled like the fields.
     */
    @NonNull
    public final LinearLayout toolbar1;

    @NonNull
    public final LinearLayout toolbhghfghar1;

    /**
     * A CardView, not a TextView, bound from R.id.txt.
     */
    @NonNull
    public final CardView txt;

    /**
     * A MultiWaveHeader from the com.scwang.wave library; R.id.waveHeader is the last id bind
     * checks and is also used by ActivityFingerlockBinding and ActivityForgotBinding.
     */
    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; adding a view means a new field, a parameter here, an assignment below and an
     * argument in the same position in bind's call.
     */
    private ActivityFastagproceedBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView acPartMent,
                                         @NonNull TextView acPay, @NonNull TextView bAmt, @NonNull TextView bDue, @NonNull TextView bMax,
                                         @NonNull TextView bStatus, @NonNull AppCompatImageView bill, @NonNull TextView billCustName,
                                         @NonNull TextView billNumber, @NonNull TextView billdate, @NonNull TextView billperiod,
                                         @NonNull Button btnbillfetch, @NonNull Button btnrecharge, @NonNull TextView caText,
                                         @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorcustmobno,
                                         @NonNull TextView errorinputAmount, @NonNull TextView errorinputfield1,
                                         @NonNull TextView errorinputfield2, @NonNull TextView errorinputfield3,
                                         @NonNull TextView errorinputfield4, @NonNull TextView errorprepaidNumber,
                                         @NonNull CircularImageView iconop, @NonNull ImageView imgphbookusr,
                                         @NonNull EditText inputAmount, @NonNull EditText inputCustmobno,
                                         @NonNull EditText inputField1, @NonNull EditText inputField2, @NonNull EditText inputField3,
                                         @NonNull EditText inputField4, @NonNull TextView inputOp,
                                         @NonNull EditText inputPrepaidnumber, @NonNull LinearLayout linlayAmt,
                                         @NonNull AppCompatImageView linlayBackoperator, @NonNull LinearLayout linlayField1,
                                         @NonNull LinearLayout linlayField2, @NonNull LinearLayout linlayField3,
                                         @NonNull LinearLayout linlayField4, @NonNull LinearLayout linlaybillamount,
                                         @NonNull TextView marqueetext, @NonNull ScrollView scroll,
                                         @NonNull TextView titleactivityoperator, @NonNull LinearLayout toolbar1,
                                         @NonNull LinearLayout toolbhghfghar1, @NonNull CardView txt,
                                         @NonNull MultiWaveHeader waveHeader) {
        // Only stores references; nothing here changes the views, so building the binding has no
        // effect on the tree.
        this.rootView = rootView;
        this.acPartMent = acPartMent;
        this.acPay = acPay;
        this.bAmt = bAmt;
        this.bDue = bDue;
        this.bMax = bMax;
        this.bStatus = bStatus;
        this.bill = bill;
        this.billCustName = billCustName;
        this.billNumber = billNumber;
        this.billdate = billdate;
        this.billperiod = billperiod;
        this.btnbillfetch = btnbillfetch;
        this.btnrecharge = btnrecharge;
        this.caText = caText;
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
        this.linlaybillamount = linlaybillamount;
        this.marqueetext = marqueetext;
        this.scroll = scroll;
        this.titleactivityoperator = titleactivityoperator;
        this.toolbar1 = toolbar1;
        this.toolbhghfghar1 = toolbhghfghar1;
        this.txt = txt;
        this.waveHeader = waveHeader;
    }

    /**
     * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers need no
     * cast to use the root as one.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the stored field without any lookup, so every call gives the same object bind
        // was handed.
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached and gets no LayoutParams
     * from a container, so the caller decides where it goes.
     */
    @NonNull
    public static ActivityFastagproceedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null for parent together with false matters, since a true flag would call
        // addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static ActivityFastagproceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so it returns the layout's root itself; a
        // non-null parent still supplies the root's LayoutParams, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_fastagproceed, parent, false);
        // With attachToParent true the root is added as the last child of parent before any lookup
        // runs; bind still searches only the new root, so views in parent that share its ids are
        // never picked up.
        if (attachToParent) {
            // The root keeps the LayoutParams the inflater built from parent, so it is laid out by
            // parent's rules.
            parent.addView(root);
        }
        // If a required view is missing, bind throws after the root has already been added to
        // parent in the attach case.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a CoordinatorLayout and that holds a view of the right type
     * under each of the forty-five ids below; findViewById checks the root itself too, so a
     * matching id on the root counts.
     */
    @NonNull
    public static ActivityFastagproceedBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so when one fails it still holds the id that was
        // missing and the throw at the end can name it.
        int id;
        // Each lookup nests inside the success of the one before; a null at any depth skips every
        // deeper lookup and drops out of the block to the throw, and only the innermost branch
        // returns.
        missingId:
        {
            id = R.id.ac_part_ment;
            // findViewById returns null when no view in rootView's tree has this id; with a
            // duplicated id it returns the first match of a depth-first walk, so that view is the
            // one bound.
            TextView acPartMent = rootView.findViewById(R.id.ac_part_ment);
            // Only null is checked; a found view binds whatever its visibility or current
            // contents.
            if (acPartMent != null) {
                id = R.id.ac_pay;
                TextView acPay = rootView.findViewById(R.id.ac_pay);
                if (acPay != null) {
                    id = R.id.b_amt;
                    TextView bAmt = rootView.findViewById(R.id.b_amt);
                    if (bAmt != null) {
                        id = R.id.b_due;
                        TextView bDue = rootView.findViewById(R.id.b_due);
                        if (bDue != null) {
                            id = R.id.b_max;
                            TextView bMax = rootView.findViewById(R.id.b_max);
                            if (bMax != null) {
                                id = R.id.b_status;
                                TextView bStatus = rootView.findViewById(R.id.b_status);
                                if (bStatus != null) {
                                    id = R.id.bill;
                                    // Assigning the result to AppCompatImageView casts it, so if
                                    // R.id.bill names a view of another type this line throws
                                    // ClassCastException, not the NullPointerException at the end.
                                    AppCompatImageView bill = rootView.findViewById(R.id.bill);
                                    if (bill != null) {
                                        id = R.id.bill_cust_name;
                                        TextView billCustName = rootView.findViewById(R.id.bill_cust_name);
                                        if (billCustName != null) {
                                            id = R.id.bill_number;
                                            TextView billNumber = rootView.findViewById(R.id.bill_number);
                                            if (billNumber != null) {
                                                id = R.id.billdate;
                                                TextView billdate = rootView.findViewById(R.id.billdate);
                                                if (billdate != null) {
                                                    id = R.id.billperiod;
                                                    TextView billperiod = rootView.findViewById(R.id.billperiod);
                                                    if (billperiod != null) {
                                                        id = R.id.btnbillfetch;
                                                        // Worked case: if both buttons are found but ca_text
                                                        // is not, id ends as R.id.ca_text and the message
                                                        // names ca_text, not either button.
                                                        Button btnbillfetch = rootView.findViewById(R.id.btnbillfetch);
                                                        if (btnbillfetch != null) {
                                                            id = R.id.btnrecharge;
                                                            Button btnrecharge = rootView.findViewById(R.id.btnrecharge);
                                                            if (btnrecharge != null) {
                                                                id = R.id.ca_text;
                                                                TextView caText = rootView.findViewById(R.id.ca_text);
                                                                if (caText != null) {
                                                                    // No lookup: the root is cast directly, so a root
                                                                    // that is not a CoordinatorLayout throws
                                                                    // ClassCastException here, after the first fourteen
                                                                    // lookups have passed; id is left at R.id.ca_text.
                                                                    CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;
                                                                    id = R.id.errorcustmobno;
                                                                    // Worked case: if errorcustmobno is the first view
                                                                    // missing, id was just set to R.id.errorcustmobno,
                                                                    // the thirty lookups after it are skipped and that
                                                                    // id is reported.
                                                                    TextView errorcustmobno = rootView.findViewById(R.id.errorcustmobno);
                                                                    if (errorcustmobno != null) {
                                                                        id = R.id.errorinputAmount;
                                                                        TextView errorinputAmount = rootView.findViewById(R.id.errorinputAmount);
                                                                        if (errorinputAmount != null) {
                                                                            id = R.id.errorinputfield1;
                                                                            // errorinputfield1 to errorinputfield4 are checked
                                                                            // in numeric order, so with field2 and field3 both
                                                                            // missing only errorinputfield2 is reported.
                                                                            TextView errorinputfield1 = rootView.findViewById(R.id.errorinputfield1);
                                                                            if (errorinputfield1 != null) {
                                                                                id = R.id.errorinputfield2;
                                                                                TextView errorinputfield2 = rootView.findViewById(R.id.errorinputfield2);
                                                                                if (errorinputfield2 != null) {
                                                                                    id = R.id.errorinputfield3;
                                                                                    TextView errorinputfield3 = rootView.findViewById(R.id.errorinputfield3);
                                                                                    if (errorinputfield3 != null) {
                                                                                        id = R.id.errorinputfield4;
                                                                                        TextView errorinputfield4 = rootView.findViewById(R.id.errorinputfield4);
                                                                                        if (errorinputfield4 != null) {
                                                                                            id = R.id.errorprepaidNumber;
                                                                                            TextView errorprepaidNumber = rootView.findViewById(R.id.errorprepaidNumber);
                                                                                            if (errorprepaidNumber != null) {
                                                                                                id = R.id.iconop;
                                                                                                // iconop must be a CircularImageView; a plain
                                                                                                // ImageView under R.id.iconop would fail this cast.
                                                                                                CircularImageView iconop = rootView.findViewById(R.id.iconop);
                                                                                                if (iconop != null) {
                                                                                                    id = R.id.imgphbookusr;
                                                                                                    ImageView imgphbookusr = rootView.findViewById(R.id.imgphbookusr);
                                                                                                    if (imgphbookusr != null) {
                                                                                                        id = R.id.input_amount;
                                                                                                        // Lookups now run input_amount, input_custmobno,
                                                                                                        // input_field1 to input_field4, input_op and
                                                                                                        // input_prepaidnumber in that order; only the first
                                                                                                        // missing one is named in the exception.
                                                                                                        EditText inputAmount = rootView.findViewById(R.id.input_amount);
                                                                                                        if (inputAmount != null) {
                                                                                                            id = R.id.input_custmobno;
                                                                                                            EditText inputCustmobno = rootView.findViewById(R.id.input_custmobno);
                                                                                                            if (inputCustmobno != null) {
                                                                                                                id = R.id.input_field1;
                                                                                                                EditText inputField1 = rootView.findViewById(R.id.input_field1);
                                                                                                                if (inputField1 != null) {
                                                                                                                    id = R.id.input_field2;
                                                                                                                    EditText inputField2 = rootView.findViewById(R.id.input_field2);
                                                                                                                    if (inputField2 != null) {
                                                                                                                        id = R.id.input_field3;
                                                                                                                        EditText inputField3 = rootView.findViewById(R.id.input_field3);
                                                                                                                        if (inputField3 != null) {
                                                                                                                            id = R.id.input_field4;
                                                                                                                            EditText inputField4 = rootView.findViewById(R.id.input_field4);
                                                                                                                            if (inputField4 != null) {
                                                                                                                                id = R.id.input_op;
                                                                                                                                // Declared TextView, so a layout that makes input_op
                                                                                                                                // an EditText still binds, since EditText extends
                                                                                                                                // TextView, but callers see it only as a TextView.
                                                                                                                                TextView inputOp = rootView.findViewById(R.id.input_op);
                                                                                                                                if (inputOp != null) {
                                                                                                                                    id = R.id.input_prepaidnumber;
                                                                                                                                    EditText inputPrepaidnumber = rootView.findViewById(R.id.input_prepaidnumber);
                                                                                                                                    if (inputPrepaidnumber != null) {
                                                                                                                                        id = R.id.linlayAmt;
                                                                                                                                        // The six LinearLayout lookups follow, with
                                                                                                                                        // linlay_backoperator second among them; a view
                                                                                                                                        // under one of these ids with another type throws
                                                                                                                                        // ClassCastException at its own line.
                                                                                                                                        LinearLayout linlayAmt = rootView.findViewById(R.id.linlayAmt);
                                                                                                                                        if (linlayAmt != null) {
                                                                                                                                            id = R.id.linlay_backoperator;
                                                                                                                                            // The id spelling differs from the field name here:
                                                                                                                                            // R.id.linlay_backoperator, with an underscore,
                                                                                                                                            // feeds linlayBackoperator.
                                                                                                                                            AppCompatImageView linlayBackoperator = rootView.findViewById(R.id.linlay_backoperator);
                                                                                                                                            if (linlayBackoperator != null) {
                                                                                                                                                id = R.id.linlayField1;
                                                                                                                                                LinearLayout linlayField1 = rootView.findViewById(R.id.linlayField1);
                                                                                                                                                if (linlayField1 != null) {
                                                                                                                                                    id = R.id.linlayField2;
                                                                                                                                                    LinearLayout linlayField2 = rootView.findViewById(R.id.linlayField2);
                                                                                                                                                    if (linlayField2 != null) {
                                                                                                                                                        id = R.id.linlayField3;
                                                                                                                                                        LinearLayout linlayField3 = rootView.findViewById(R.id.linlayField3);
                                                                                                                                                        if (linlayField3 != null) {
                                                                                                                                                            id = R.id.linlayField4;
                                                                                                                                                            LinearLayout linlayField4 = rootView.findViewById(R.id.linlayField4);
                                                                                                                                                            if (linlayField4 != null) {
                                                                                                                                                                id = R.id.linlaybillamount;
                                                                                                                                                                LinearLayout linlaybillamount = rootView.findViewById(R.id.linlaybillamount);
                                                                                                                                                                if (linlaybillamount != null) {
                                                                                                                                                                    id = R.id.marqueetext;
                                                                                                                                                                    TextView marqueetext = rootView.findViewById(R.id.marqueetext);
                                                                                                                                                                    if (marqueetext != null) {
                                                                                                                                                                        id = R.id.scroll;
                                                                                                                                                                        ScrollView scroll = rootView.findViewById(R.id.scroll);
                                                                                                                                                                        if (scroll != null) {
                                                                                                                                                                            id = R.id.titleactivityoperator;
                                                                                                                                                                            TextView titleactivityoperator = rootView.findViewById(R.id.titleactivityoperator);
                                                                                                                                                                            if (titleactivityoperator != null) {
                                                                                                                                                                                id = R.id.toolbar1;
                                                                                                                                                                                // toolbar1 and toolbhghfghar1 are checked
                                                                                                                                                                                // separately, so a missing toolbhghfghar1 is
                                                                                                                                                                                // reported even when toolbar1 was found.
                                                                                                                                                                                LinearLayout toolbar1 = rootView.findViewById(R.id.toolbar1);
                                                                                                                                                                                if (toolbar1 != null) {
                                                                                                                                                                                    id = R.id.toolbhghfghar1;
                                                                                                                                                                                    LinearLayout toolbhghfghar1 = rootView.findViewById(R.id.toolbhghfghar1);
                                                                                                                                                                                    if (toolbhghfghar1 != null) {
                                                                                                                                                                                        id = R.id.txt;
                                                                                                                                                                                        // R.id.txt must name a CardView, or this assignment
                                                                                                                                                                                        // fails with ClassCastException.
                                                                                                                                                                                        CardView txt = rootView.findViewById(R.id.txt);
                                                                                                                                                                                        if (txt != null) {
                                                                                                                                                                                            id = R.id.waveHeader;
                                                                                                                                                                                            // The forty-fifth and last lookup; when it succeeds
                                                                                                                                                                                            // control reaches the only return in bind.
                                                                                                                                                                                            MultiWaveHeader waveHeader = rootView.findViewById(R.id.waveHeader);
                                                                                                                                                                                            if (waveHeader != null) {
                                                                                                                                                                                                // The root is cast again for rootView and also
                                                                                                                                                                                                // passed as coordinator2, so both fields share one
                                                                                                                                                                                                // object; many arguments have the same type, so a
                                                                                                                                                                                                // swapped pair would compile yet bind the wrong
                                                                                                                                                                                                // views, and the order must match the constructor's.
                                                                                                                                                                                                return new ActivityFastagproceedBinding((CoordinatorLayout) rootView, acPartMent, acPay, bAmt, bDue, bMax, bStatus, bill, billCustName, billNumber, billdate, billperiod, btnbillfetch, btnrecharge, caText, coordinator2, errorcustmobno, errorinputAmount, errorinputfield1, errorinputfield2, errorinputfield3, errorinputfield4, errorprepaidNumber, iconop, imgphbookusr, inputAmount, inputCustmobno, inputField1, inputField2, inputField3, inputField4, inputOp, inputPrepaidnumber, linlayAmt, linlayBackoperator, linlayField1, linlayField2, linlayField3, linlayField4, linlaybillamount, marqueetext, scroll, titleactivityoperator, toolbar1, toolbhghfghar1, txt, waveHeader);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns id into a full name of the
        // form package:type/entry, so a missing ca_text yields the fixed prefix followed by a name
        // ending in id/ca_text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
