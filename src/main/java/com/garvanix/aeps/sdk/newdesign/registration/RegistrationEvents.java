package com.garvanix.aeps.sdk.newdesign.registration;

/** What an onboarding step's view model asks its screen to do. */
public abstract class RegistrationEvents {

    private RegistrationEvents() {
    }

    /** Ask for the storage permission, then offer the document capture. */
    public static final class CheckPermission extends RegistrationEvents {
    }

    public static final class ShowProgressAlert extends RegistrationEvents {
        private final String message;

        public ShowProgressAlert(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class DismissAlertDialog extends RegistrationEvents {
    }

    public static final class ShowToast extends RegistrationEvents {
        private final String message;

        public ShowToast(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
