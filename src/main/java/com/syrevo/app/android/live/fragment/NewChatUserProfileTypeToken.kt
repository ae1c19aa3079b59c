package com.syrevo.app.android.live.fragment

import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.model.UserProfileModel

/**
 * Custom class implemented for gson object
 */
class NewChatUserProfileTypeToken : TypeToken<UserProfileModel>() { }
