/*
 * Wraps a mutable list of Data with a String success value; Java serialization of it succeeds only
 * if each Data element is serializable too.
 */
package com.syrevo.app.android.model

import java.io.Serializable
import java.util.ArrayList

data class AstrologerTokenListModel (var data : ArrayList<Data>,
                         var success : String)
    :Serializable
