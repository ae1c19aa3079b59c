package com.syrevo.app.android.fragments

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.utilities.SharedPreferenceUtil

/**
 * What every call to the astrology host carries: the host's own credential (manifest meta-data
 * "astrology_api_auth", like the Google keys), the app language as Accept-Language, and the birth
 * details that the form screens pass on as JSON (day, month, year, hour, min, lat, lon, tzone;
 * m_/f_ prefixed for a match).
 */
object AstrologyRequest {

    @JvmStatic
    fun auth(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("astrology_api_auth") ?: ""
    }

    @JvmStatic
    fun language(context: Context): String =
        SharedPreferenceUtil(context).getString("language_id", "en").toString()

    /**
     * The request parsed back from its JSON. Callers keep the returned map while the call is made,
     * because the WeakHashMap the API takes holds its keys weakly.
     */
    @JvmStatic
    fun params(json: String?): HashMap<String, Any> {
        if (json.isNullOrEmpty()) return HashMap()
        return Gson().fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type) ?: HashMap()
    }

    /** One person's fields of a match request ("m_" or "f_"), under the plain names. */
    @JvmStatic
    fun person(params: Map<String, Any>, prefix: String): HashMap<String, Any> {
        val out = HashMap<String, Any>()
        for ((key, value) in params) {
            if (key.startsWith(prefix)) out[key.removePrefix(prefix)] = value
        }
        return out
    }
}
