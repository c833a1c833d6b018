/*
 * State for the bank-selection screen, bound through data binding: the error and loading flags,
 * whether the toggle shows, and the IMPS choice, which follows a radio group. onTryAgain clears
 * the error, marks loading and asks the host to reload. Nothing here clears the loading flag, so
 * the host has to do that when the banks arrive.
 */
package com.garvanix.aeps.sdk.bankifsc.bank;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableBoolean;

import com.garvanix.aeps.sdk.R;

/** The bank-selection step: the bank list's request state, and all banks or IMPS banks only. */
public class SelectBankViewModel {

    /** Loads the bank list again; the step's host. */
    public interface Host {
        void loadBanks();
    }

    public final ObservableBoolean isError = new ObservableBoolean();
    public final ObservableBoolean isBankNameApiOngoing = new ObservableBoolean();
    /**
     * The toggle starts visible.
     */
    public final ObservableBoolean isToggleVisible = new ObservableBoolean(true);
    public final ObservableBoolean imps = new ObservableBoolean();
    /**
     * imps is true only while rb_imps is checked; any other button, or a cleared group (checkedId
     * -1), sets it false.
     */
    public final RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            imps.set(checkedId == R.id.rb_imps);
        }
    };
    private final Host host;

    public SelectBankViewModel(Host host) {
        this.host = host;
    }

    public void onTryAgain(View view) {
        // The error is hidden before loading is shown, so the screen never shows both at once.
        isError.set(false);
        isBankNameApiOngoing.set(true);
        if (host != null) {
            host.loadBanks();
        }
    }
}
