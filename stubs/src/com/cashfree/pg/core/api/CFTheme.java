// Stand-in for the Cashfree payment gateway SDK (no registry serves it; a payment gateway is a
// billing service): the members LoadWalletActivity calls.
package com.cashfree.pg.core.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class CFTheme {
    private final Map<String, String> colors;

    private CFTheme(Map<String, String> colors) {
        this.colors = colors;
    }

    public static class CFThemeBuilder {
        private final Map<String, String> colors = new LinkedHashMap<>();

        private CFThemeBuilder put(String key, String color) {
            colors.put(key, color);
            return this;
        }

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            return put("navigationBarBackground", color);
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            return put("navigationBarText", color);
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            return put("buttonBackground", color);
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            return put("buttonText", color);
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            return put("primaryText", color);
        }

        public CFThemeBuilder setSecondaryTextColor(String color) {
            return put("secondaryText", color);
        }

        public CFTheme build() {
            return new CFTheme(colors);
        }
    }
}
