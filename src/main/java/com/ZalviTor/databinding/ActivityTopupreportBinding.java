/*
 * Wraps the activity_topupreport layout, rooted in a CoordinatorLayout, so nineteen public view
 * fields are available: a ListView, three EditText fields, two TableRow rows, a RadioGroup with
 * two RadioButtons, five LinearLayout containers, two image views and two text views. Inflating
 * through either overload and binding an existing root both end in bind. bind resolves each view
 * by ID in field order and throws on the first one absent. The coordinator2 field is not looked up
 * at all; it is the root itself.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class ActivityTopupreportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout Amthg;

    @NonNull
    public final ListView ListViewdthtoll;

    /**
     * Same object as rootView: bind assigns both from the cast root, so this field is never looked
     * up and can never be reported missing.
     */
    @NonNull
    public final CoordinatorLayout coordinator2;

    @NonNull
    public final EditText edtfrmdt;

    @NonNull
    public final EditText edttodt;

    @NonNull
    public final AppCompatImageView imagesearch;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final TableRow layDate;

    @NonNull
    public final TableRow laySearch;

    @NonNull
    public final LinearLayout linelayhideshow1;

    @NonNull
    public final AppCompatImageView linlayBack;

    @NonNull
    public final RadioButton radioButtonServer1;

    @NonNull
    public final RadioButton radioButtonServer2;

    @NonNull
    public final RadioGroup radioGroupserver;

    @NonNull
    public final TextView titleactivity;

    @NonNull
    public final TextView titletotal;

    @NonNull
    public final LinearLayout toolbafdfr1;

    @NonNull
    public final LinearLayout toolbar1;

    @NonNull
    public final LinearLayout toolbhsfafd7fr1;

    /**
     * Twenty references in a fixed order. Several neighbours share a type (three EditText, two
     * RadioButton, five LinearLayout), so the call in bind must keep this order, because a swap
     * would still compile.
     */
    private ActivityTopupreportBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout Amthg, @NonNull ListView ListViewdthtoll,
            @NonNull CoordinatorLayout coordinator2, @NonNull EditText edtfrmdt,
            @NonNull EditText edttodt, @NonNull AppCompatImageView imagesearch,
            @NonNull EditText inputSearch, @NonNull TableRow layDate, @NonNull TableRow laySearch,
            @NonNull LinearLayout linelayhideshow1, @NonNull AppCompatImageView linlayBack,
            @NonNull RadioButton radioButtonServer1, @NonNull RadioButton radioButtonServer2,
            @NonNull RadioGroup radioGroupserver, @NonNull TextView titleactivity,
            @NonNull TextView titletotal, @NonNull LinearLayout toolbafdfr1,
            @NonNull LinearLayout toolbar1, @NonNull LinearLayout toolbhsfafd7fr1) {
        this.rootView = rootView;
        this.Amthg = Amthg;
        this.ListViewdthtoll = ListViewdthtoll;
        this.coordinator2 = coordinator2;
        this.edtfrmdt = edtfrmdt;
        this.edttodt = edttodt;
        this.imagesearch = imagesearch;
        this.inputSearch = inputSearch;
        this.layDate = layDate;
        this.laySearch = laySearch;
        this.linelayhideshow1 = linelayhideshow1;
        this.linlayBack = linlayBack;
        this.radioButtonServer1 = radioButtonServer1;
        this.radioButtonServer2 = radioButtonServer2;
        this.radioGroupserver = radioGroupserver;
        this.titleactivity = titleactivity;
        this.titletotal = titletotal;
        this.toolbafdfr1 = toolbafdfr1;
        this.toolbar1 = toolbar1;
        this.toolbhsfafd7fr1 = toolbhsfafd7fr1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopupreportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopupreportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach true, LayoutInflater would return the parent instead of the layout root, so
        // attach stays false and addView does the attaching. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_topupreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopupreportBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id always holds the ID being checked, so the break leaves it naming the missing view. Of
        // the 18 lookups, a root missing only titletotal passes the first 14 and fails on
        // titletotal, the 15th.
        missingId: {
            id = R.id.Amthg;
            LinearLayout Amthg = rootView.findViewById(id);
            if (Amthg == null) {
                break missingId;
            }

            id = R.id.ListViewdthtoll;
            ListView ListViewdthtoll = rootView.findViewById(id);
            if (ListViewdthtoll == null) {
                break missingId;
            }

            // The root is cast here, between the second and third lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException before edtfrmdt is checked, even if
            // later IDs are also absent.
            CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

            id = R.id.edtfrmdt;
            EditText edtfrmdt = rootView.findViewById(id);
            if (edtfrmdt == null) {
                break missingId;
            }

            id = R.id.edttodt;
            EditText edttodt = rootView.findViewById(id);
            if (edttodt == null) {
                break missingId;
            }

            id = R.id.imagesearch;
            AppCompatImageView imagesearch = rootView.findViewById(id);
            if (imagesearch == null) {
                break missingId;
            }

            // The XML IDs input_search, lay_date, lay_search and linlay_back are snake case while
            // their fields are camel case; an error message shows the XML form.
            id = R.id.input_search;
            EditText inputSearch = rootView.findViewById(id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.lay_date;
            TableRow layDate = rootView.findViewById(id);
            if (layDate == null) {
                break missingId;
            }

            id = R.id.lay_search;
            TableRow laySearch = rootView.findViewById(id);
            if (laySearch == null) {
                break missingId;
            }

            id = R.id.linelayhideshow1;
            LinearLayout linelayhideshow1 = rootView.findViewById(id);
            if (linelayhideshow1 == null) {
                break missingId;
            }

            id = R.id.linlay_back;
            AppCompatImageView linlayBack = rootView.findViewById(id);
            if (linlayBack == null) {
                break missingId;
            }

            // Both RadioButtons are searched from the root, not from radioGroupserver, so bind
            // does not check that they sit inside that group.
            id = R.id.radioButtonServer1;
            RadioButton radioButtonServer1 = rootView.findViewById(id);
            if (radioButtonServer1 == null) {
                break missingId;
            }

            id = R.id.radioButtonServer2;
            RadioButton radioButtonServer2 = rootView.findViewById(id);
            if (radioButtonServer2 == null) {
                break missingId;
            }

            id = R.id.radioGroupserver;
            RadioGroup radioGroupserver = rootView.findViewById(id);
            if (radioGroupserver == null) {
                break missingId;
            }

            id = R.id.titleactivity;
            TextView titleactivity = rootView.findViewById(id);
            if (titleactivity == null) {
                break missingId;
            }

            id = R.id.titletotal;
            TextView titletotal = rootView.findViewById(id);
            if (titletotal == null) {
                break missingId;
            }

            id = R.id.toolbafdfr1;
            LinearLayout toolbafdfr1 = rootView.findViewById(id);
            if (toolbafdfr1 == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            LinearLayout toolbar1 = rootView.findViewById(id);
            if (toolbar1 == null) {
                break missingId;
            }

            id = R.id.toolbhsfafd7fr1;
            LinearLayout toolbhsfafd7fr1 = rootView.findViewById(id);
            if (toolbhsfafd7fr1 == null) {
                break missingId;
            }

            // rootView is cast again here, although coordinator2 already holds the cast root; both
            // refer to one object.
            return new ActivityTopupreportBinding((CoordinatorLayout) rootView, Amthg,
                    ListViewdthtoll, coordinator2, edtfrmdt, edttodt, imagesearch, inputSearch,
                    layDate, laySearch, linelayhideshow1, linlayBack, radioButtonServer1,
                    radioButtonServer2, radioGroupserver, titleactivity, titletotal, toolbafdfr1,
                    toolbar1, toolbhsfafd7fr1);
        }
        // getResourceName gives the package:type/entry form, so in the example above the message
        // is the fixed prefix followed by a name ending in id/titletotal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
