/*
 * Mutable, Java-serializable record describing one puja, with every field nullable except the
 * visibility flag.
 */
package com.syrevo.app.android.model

import java.io.Serializable

class OnlinePujaModel(
    var pid: Int?,
    var position: Int? = 0,
    var name: String?,
    var benefits_of_puja: String?,
    var description: String?,
    var image_of_puja: String?,
    var banner_url: String?,
    var banner_url_list: String?,
    var youtube_url_one: String?,
    var youtube_url_two: String?,
    var price: String?,
    var visible_puja: Boolean
) : Serializable {
    /**
     * The no-arg form sets both Ints to 0, every String to empty and visibility to false.
     */
    constructor() : this(0, 0, "", "", "", "", "", "","", "", "", false)


    var type: String? = ""
}
