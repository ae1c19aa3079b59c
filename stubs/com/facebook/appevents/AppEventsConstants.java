// Stand-in for the Facebook SDK's AppEventsConstants (com.facebook.appevents), which needs an app
// id and network here: the standard event and parameter names the app uses.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";

    private AppEventsConstants() {
    }
}
