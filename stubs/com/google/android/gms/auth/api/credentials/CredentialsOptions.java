// Stand-in for Play services' CredentialsOptions (com.google.android.gms.auth.api.credentials;
// the Credentials API is discontinued): options for Credentials.getClient.
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
    /**
     * Kept but unread: this stub's getClient ignores options, unlike Play services.
     */
    private final boolean forceEnableSaveDialog;

    private CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    public static class Builder {
        private boolean forceEnableSaveDialog;

        public Builder forceEnableSaveDialog() {
            this.forceEnableSaveDialog = true;
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }
    }
}
