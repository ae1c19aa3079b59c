// Stand-in for the Freshchat Android SDK's FreshchatImageLoaderRequest
// (com.freshchat.consumer.sdk), which is not served here: the image a FreshchatImageLoader is
// asked for.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public class FreshchatImageLoaderRequest {
    private final Uri uri;

    public FreshchatImageLoaderRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
