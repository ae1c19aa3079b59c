/*
 * Gives Gson the full UserProfileModel type through a TypeToken subclass, for deserializing.
 */
package com.syrevo.app.android

import com.google.gson.reflect.TypeToken
import com.syrevo.app.android.model.UserProfileModel

class UserProfileModelTypeToken : TypeToken<UserProfileModel>()
