// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * No getWarnings here, unlike the library's ShortDynamicLink.
 */
public final class ShortDynamicLink {
    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return previewLink;
    }
}
