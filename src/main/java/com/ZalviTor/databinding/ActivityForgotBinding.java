/*
 * Binds the activity_forgot layout's views to typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes it to bind, which looks up seven views by id in order
 * and sets coordinhgjator2 to the root itself; the binding is built only when every lookup
 * succeeds, otherwise a NullPointerException names the missing id.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityForgotBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * back is a material-library FloatingActionButton found under R.id.back, the first id bind
     * checks.
     */
    @NonNull
    public final FloatingActionButton back;

    @NonNull
    public final Button btnForgot;

    /**
     * Taken from the root, not looked up, so it is the same object as rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinhgjator2;

    @NonNull
    public final TextView errorUserid;

    @NonNull
    public final EditText inputUsername;

    /**
     * logoText is a RobotoTextView from the robototextview library; R.id.logo_text must name that
     * type or the cast in bind fails.
     */
    @NonNull
    public final RobotoTextView logoText;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * Private; only bind calls it, after all seven lookups succeed.
     */
    private ActivityForgotBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton back,
                                  @NonNull Button btnForgot, @NonNull CoordinatorLayout coordinhgjator2,
                                  @NonNull TextView errorUserid, @NonNull EditText inputUsername,
                                  @NonNull RobotoTextView logoText, @NonNull ScrollView scroll,
                                  @NonNull MultiWaveHeader waveHeader) {
        this.rootView = rootView;
        this.back = back;
        this.btnForgot = btnForgot;
        this.coordinhgjator2 = coordinhgjator2;
        this.errorUserid = errorUserid;
        this.inputUsername = inputUsername;
        this.logoText = logoText;
        this.scroll = scroll;
        this.waveHeader = waveHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only lends LayoutParams to the root.
        View root = inflater.inflate(R.layout.activity_forgot, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back;
            FloatingActionButton back = rootView.findViewById(R.id.back);
            if (back != null) {
                id = R.id.btn_forgot;
                Button btnForgot = rootView.findViewById(R.id.btn_forgot);
                if (btnForgot != null) {
                    // No lookup: a root of another type throws ClassCastException here, after back
                    // and btn_forgot were found.
                    CoordinatorLayout coordinhgjator2 = (CoordinatorLayout) rootView;
                    id = R.id.error_userid;
                    TextView errorUserid = rootView.findViewById(R.id.error_userid);
                    if (errorUserid != null) {
                        id = R.id.input_username;
                        EditText inputUsername = rootView.findViewById(R.id.input_username);
                        if (inputUsername != null) {
                            id = R.id.logo_text;
                            RobotoTextView logoText = rootView.findViewById(R.id.logo_text);
                            if (logoText != null) {
                                id = R.id.scroll;
                                // R.id.scroll is also used by ActivityFastagproceedBinding; the
                                // search stays inside this tree.
                                ScrollView scroll = rootView.findViewById(R.id.scroll);
                                if (scroll != null) {
                                    id = R.id.waveHeader;
                                    MultiWaveHeader waveHeader = rootView.findViewById(R.id.waveHeader);
                                    if (waveHeader != null) {
                                        return new ActivityForgotBinding((CoordinatorLayout) rootView, back, btnForgot,
                                                coordinhgjator2, errorUserid, inputUsername, logoText, scroll,
                                                waveHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if input_username is the first view missing, id holds R.id.input_username
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
