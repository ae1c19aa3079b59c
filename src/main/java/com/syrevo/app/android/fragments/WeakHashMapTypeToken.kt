/*
 * A Gson type token that keeps the full WeakHashMap<String, Any> generic type.
 */
package com.syrevo.app.android.fragments

import com.google.gson.reflect.TypeToken
import java.util.WeakHashMap

class WeakHashMapTypeToken : TypeToken<WeakHashMap<String, Any>>()
