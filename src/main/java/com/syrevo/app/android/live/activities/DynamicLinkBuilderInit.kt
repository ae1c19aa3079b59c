/*
 * Fills a Firebase DynamicLink.Builder with a deep link that carries the astid and actionname
 * query values, the link domain prefix, Android parameters from an empty block, and social preview
 * tags for the name, description and image. Because the class is a function type, an instance can
 * be passed wherever a builder lambda is expected.
 */
package com.syrevo.app.android.live.activities

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters

class DynamicLinkBuilderInit(
    private val astrologerID: String,
    private val activityname: String,
    private val astroname: String,
    private val desc: String,
    private val astroimage: String,
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        builder.link = Uri.parse("https://www.astro-live.example?astid="+astrologerID+"&actionname="+activityname)
        builder.domainUriPrefix = "https://links.astro-live.example"
        builder.androidParameters() {  }
        builder.socialMetaTagParameters() {
            title = astroname
            description = desc
            setImageUrl(Uri.parse(astroimage))
        }
    }
}
