/*
 * Gson type token that carries UserProfileModel for deserialization.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.model.UserProfileModel

class UserProfileTypeToken : TypeToken<UserProfileModel>()
