// Stand-in for the Freshchat Android SDK's FreshchatImageLoaderRequest
// (com.freshchat.consumer.sdk), which is not served here: the image a FreshchatImageLoader is
// asked for. The stand-in shows no conversation, so it asks for none.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public abstract class FreshchatImageLoaderRequest {
    public abstract Uri getUri();
}
