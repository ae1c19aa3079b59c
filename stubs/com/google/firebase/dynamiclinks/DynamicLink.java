// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links; the service is
// shut down): builds the long link URL from its parts, as the link service defines it
// (<domain prefix>/?link=...&apn=...&st=...), and short links from that (see ShortDynamicLink).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private Uri longLink;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;
        private GoogleAnalyticsParameters googleAnalyticsParameters;

        Builder() {
        }

        public Uri getLink() {
            return link;
        }

        /**
         * These setters return void, unlike the library's, which return the builder so that Java
         * calls can be chained.
         */
        public void setLink(Uri link) {
            this.link = link;
        }

        public Uri getLongLink() {
            return longLink;
        }

        public void setLongLink(Uri longLink) {
            this.longLink = longLink;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        public void setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
        }

        public void setAndroidParameters(AndroidParameters parameters) {
            androidParameters = parameters;
        }

        public void setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            socialMetaTagParameters = parameters;
        }

        public void setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            googleAnalyticsParameters = parameters;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix.replaceAll("/+$", "") + "/").buildUpon();
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (androidParameters != null) b.appendQueryParameter("apn", androidParameters.packageName);
            appendSocial(b);
            if (googleAnalyticsParameters != null) {
                add(b, "utm_source", googleAnalyticsParameters.source);
                add(b, "utm_medium", googleAnalyticsParameters.medium);
                add(b, "utm_campaign", googleAnalyticsParameters.campaign);
            }
            return new DynamicLink(b.build());
        }

        /** A short link on the long link's domain, named by a hash of the whole long link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri.Builder full = (longLink != null ? longLink : buildDynamicLink().getUri()).buildUpon();
            if (longLink != null) appendSocial(full);
            Uri target = full.build();
            // The library asks the link service for the short link, and its task completes later;
            // here the code is made at once from a base-36 hash of the whole long URL, so the same
            // long link always gives the same short link. Masking with 0x7fffffff clears the sign
            // bit, so the code never starts with a minus sign.
            String code = Integer.toString(target.toString().hashCode() & 0x7fffffff, 36);
            // The query is dropped, so the short link is the prefix's path plus the code, and the
            // long link can't be read back from it as the service would resolve it.
            Uri shortLink = target.buildUpon().clearQuery().appendPath(code).build();
            Uri previewLink = shortLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink(shortLink, previewLink));
        }

        private void appendSocial(Uri.Builder b) {
            if (socialMetaTagParameters == null) return;
            add(b, "st", socialMetaTagParameters.title);
            add(b, "sd", socialMetaTagParameters.description);
            if (socialMetaTagParameters.imageUrl != null) add(b, "si", socialMetaTagParameters.imageUrl.toString());
        }

        private static void add(Uri.Builder b, String key, String value) {
            if (value != null) b.appendQueryParameter(key, value);
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            /** For this app's own package. */
            public Builder() {
                this(FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(Builder builder) {
            title = builder.title;
            description = builder.description;
            imageUrl = builder.imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Uri getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final String source;
        final String medium;
        final String campaign;

        private GoogleAnalyticsParameters(Builder builder) {
            source = builder.source;
            medium = builder.medium;
            campaign = builder.campaign;
        }

        public static final class Builder {
            private String source;
            private String medium;
            private String campaign;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getMedium() {
                return medium;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public String getCampaign() {
                return campaign;
            }

            public void setCampaign(String campaign) {
                this.campaign = campaign;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(this);
            }
        }
    }
}
