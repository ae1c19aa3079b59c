// Stand-in for Play services' GetPhoneNumberHintIntentRequest
// (com.google.android.gms.auth.api.identity): a request for the phone-number picker.
package com.google.android.gms.auth.api.identity;

public class GetPhoneNumberHintIntentRequest {
    private GetPhoneNumberHintIntentRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest();
        }
    }
}
