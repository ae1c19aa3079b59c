// Stand-in for Play services' SmsRetrieverClient (com.google.android.gms.auth.api.phone), a device
// service. Starting succeeds, but no SMS reaches this device, so no SMS_RETRIEVED broadcast follows
// and the user types the code.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
