/*
 * Fills a DynamicLink.Builder by reusing the URI of an already built DynamicLink as the deep link,
 * under the same domain prefix as DynamicLinkBuilderInit. It then adds a social preview title,
 * description and image. Unlike that class, it sets no Android parameters.
 */
package com.syrevo.app.android.live.activities

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters

class ShortLinkBuilderInit ( private val dynamicLink: DynamicLink,
                             private val astroname: String,
                             private val desc: String,
                             private val astroimage: String,) :
    (DynamicLink.Builder) -> Unit{
    override fun invoke(builder: DynamicLink.Builder) {
        builder.link = dynamicLink.uri
        builder.domainUriPrefix = "https://links.astro-live.example"
        builder.socialMetaTagParameters() {
            title = astroname
            description = desc
            setImageUrl(Uri.parse(astroimage))
        }
    }
}
