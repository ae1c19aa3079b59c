// Stand-in for Play services' HintRequest (com.google.android.gms.auth.api.credentials; the
// Credentials API is discontinued): which kinds of hint the picker offers.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    private final CredentialPickerConfig hintPickerConfig;
    /**
     * Neither flag is read: this stub's getHintPickerIntent ignores the request, while Play
     * services offers only the hint kinds asked for.
     */
    private final boolean phoneNumberIdentifierSupported;
    private final boolean emailAddressIdentifierSupported;

    private HintRequest(Builder builder) {
        hintPickerConfig = builder.hintPickerConfig;
        phoneNumberIdentifierSupported = builder.phoneNumberIdentifierSupported;
        emailAddressIdentifierSupported = builder.emailAddressIdentifierSupported;
    }

    public static class Builder {
        private CredentialPickerConfig hintPickerConfig = new CredentialPickerConfig.Builder().build();
        private boolean phoneNumberIdentifierSupported;
        private boolean emailAddressIdentifierSupported;

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            this.hintPickerConfig = config;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            this.phoneNumberIdentifierSupported = supported;
            return this;
        }

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            this.emailAddressIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(this);
        }
    }
}
