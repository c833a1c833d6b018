/*
 * Pairs the language codes with the radio buttons by index. On open it checks the button of the
 * saved code, "en" by default; on submit it saves the checked code along with the
 * LANGUAGE_PREFERENCE flag, then goes back.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

/** Picks the app's language; ActivityHome applies it. */
public class ActivityLanguage extends PortalActivity {
    /**
     * CODES and BUTTONS must keep the same length and order, since index i in one matches index i
     * in the other.
     */
    private static final String[] CODES = {"en", "hi", "gu"};
    private static final int[] BUTTONS = {R.id.radioEnglish, R.id.radioHindi, R.id.radioGujarati};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        title(getString(R.string.title_nav_language));
        String chosen = prefs().getString(AppUtils.LANGUAGECHOOSE_PREFERENCE, "en");
        for (int i = 0; i < CODES.length; i++) {
            ((RadioButton) findViewById(BUTTONS[i])).setChecked(CODES[i].equals(chosen));
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < CODES.length; i++) {
                    // If no button is checked nothing is saved, and the screen still goes back.
                    if (((RadioButton) findViewById(BUTTONS[i])).isChecked()) {
                        prefs().edit().putString(AppUtils.LANGUAGECHOOSE_PREFERENCE, CODES[i])
                                .putBoolean(AppUtils.LANGUAGE_PREFERENCE, true).commit();
                    }
                }
                // Leaves the screen after saving, using the normal back handling.
                onBackPressed();
            }
        });
    }
}
