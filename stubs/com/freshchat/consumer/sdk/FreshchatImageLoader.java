// Stand-in for the Freshchat Android SDK's FreshchatImageLoader (com.freshchat.consumer.sdk),
// which is not served here. The app supplies one; Freshchat would use it to show chat images.
package com.freshchat.consumer.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface FreshchatImageLoader {
    void load(FreshchatImageLoaderRequest request, ImageView imageView);

    Bitmap get(FreshchatImageLoaderRequest request);

    void fetch(FreshchatImageLoaderRequest request);
}
