/*
 * Holds the string keys under which the app saves and reads its settings, plus one flag held in
 * memory. Each key is a compile-time constant in the companion object, so callers write
 * SharedPreferencesConstants.NAME and the string is inlined wherever it is used. TimerUtil, for
 * example, keeps its countdown state under WAITING_TIME, MILLIS_DURING_LAST_TIMER and
 * IS_TIMER_RUNNING. A stored entry is identified by the key string, not by the constant's name.
 * Renaming a constant leaves saved data alone, but editing its value leaves entries saved under
 * the old string unread. The flag at the end is an ordinary mutable property rather than a key.
 */
package com.syrevo.app.android.utilities

/**
 * Only the companion object has members, and the class itself carries no state, so the keys are
 * reached through the class name with no instance needed.
 */
class SharedPreferencesConstants {
    companion object {
        /**
         * The key strings mix lower-case, upper-case and camelCase spellings, and lookups are
         * case-sensitive, so any code that reads the same entry by a literal string must copy the
         * value exactly as written here.
         */
        internal const val USER_ID = "user_id"
        internal const val USER_NAME = "user_name"
        internal const val USER_EMAIL = "user_email"
        internal const val USER_IMAGE = "user_image"
        internal const val USER_DETAILS = "user_details"
        internal const val PREMIUM_PLAN_STATUS = "premium_plan_status"
        internal const val PREMIUM_PLAN_STATUS_UPDATED = "premium_plan_status_updated"
        internal const val CHANNEL_URL = "CHANNEL_URL"
        internal const val USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN"
        internal const val MOBILE_NUMBER = "mobileNumber"
        internal const val UTM_INSTALL = "utm_install"
        internal const val UTM_INSTALL_NEW = "utm_install_new"
        internal const val CURRENT_ACTIVITY = "current_activity"

        /**
         * Each order-id key below names its own entry. Saving under a dialog key does not change
         * the matching cancel key, so clearing an order's state means removing every key that
         * holds part of it.
         */
        internal const val ORDER_ID = "ORDER_ID"
        internal const val ORDER_IN_QUEUE = "ORDER_IN_QUEUE"
        internal const val QUEUE_ORDER_ID = "QUEUE_ORDER_ID"
        internal const val VIDEO_CALL_REQUEST_DIALOG_ORDER_ID = "VIDEO_CALL_REQUEST_DIALOG_ORDER_ID"
        internal const val VIDEO_CALL_REQUEST_CANCEL_ORDER_ID = "VIDEO_CALL_REQUEST_CANCEL_ORDER_ID"
        internal const val CHAT_REQUEST_DIALOG_ORDER_ID = "CHAT_REQUEST_DIALOG_ORDER_ID"
        internal const val CHAT_REQUEST_CANCEL_ORDER_ID = "CHAT_REQUEST_CANCEL_ORDER_ID"
        internal const val CHAT_CHANNEL_LEFT_ORDER_ID = "chat_channel_left_order_id"
        internal const val VIDEO_CALL_CHANNEL_LEFT_ORDER_ID = "video_call_channel_left_order_id"

        internal const val FORCE_UPDATE = "force_update"
        /**
         * KEY_LOGGED_IN is stored under the mixed-case string "Logged_IN", which is the spelling
         * any literal lookup of this entry has to match.
         */
        internal const val KEY_LOGGED_IN = "Logged_IN"
        internal const val KEY_DECLINE_LIVE_CALL = "DECLINE_LIVE_VOICE_CALL"
        internal const val KEY_IS_ASTRO_LEAVE_CONFIRM = "IS_ASTRO_LEAVE_CONFIRM"
        internal const val IS_FROM_NOTIF = "is_from_notif"
        internal const val KEY_END_LIVE_CALL = "END_LIVE_VOICE_CALL"
        internal const val AUTH_EXPIRED = "auth_expired"
        /**
         * These are three distinct wallet entries, so a value written under WALLET_BALANCE is not
         * seen by a read of WALLET_BALANCE_NEW or WALLET_BALANCE_KEY.
         */
        internal const val WALLET_BALANCE = "wallet_balance"
        internal const val WALLET_BALANCE_NEW = "wallet_balance_new"
        internal const val WALLET_BALANCE_KEY = "wallet_balance_key"

        /**
         * The doubled spaces between the modifiers have no effect, and these constants are
         * declared exactly like the ones above.
         */
        internal  const  val REFRESH_TOKEN = "refresh_token"
        internal  const  val TOKEN = "token"

        internal  const  val IS_NOTIF_TYPE = "is_notif_type"

        /**
         * USER_UUID and USER_UUID_API differ in both suffix and case, so they point at two
         * separate stored entries.
         */
        internal  const  val USER_UUID = "USER_UUID"
        internal  const  val USER_UUID_API = "user_uuid_api"
        internal const val KEY_END_CALL_BY_USER = "KEY_END_CALL_BY_USER"
        internal const val AGORA_VOICE_CALL_TOKEN = "agora_voice_call_token"
        internal const val CURRENT_TIME_MILLI = "current_time_milli"
        internal const val MAX_MINUTES = "MAX_MINUTES"
        internal const val OFFER_SPECIAL_PRICE = "special_offer_price"
        internal const val OFFER_COMPLETE_PRICE = "complete_profile_price"
        internal const val OFFER_SPECIAL_COINS = "special_offer_coins"
        internal const val OFFER_REFERRAL_SIGN_UP = "referral_sign_up"
        internal const val OFFER_REFERRAL_FIRST_PAYMENT = "referral_first_payment"
        internal const val FRESHCHAT_RESTORE_ID = "freshchat_restoreId"
        internal const val FIRST_RECHARGE = "first_recharge"
        internal const val FIRST_RECHARGE_FETCHED = "first_recharge_fetched"
        internal const val IS_USERNAME_CHANGED = "is_username_changed"
        internal const val SERVER_SAVED_FCM_TOKEN = "SERVER_SAVED_FCM_TOKEN"
        internal const val IS_SUCCESSFULLY_LOGIN_NEW = "successful_logIn"
        internal const val NATIONALITY_CHANGED = "nationality_changed"
        internal const val WELCOME_SCREEN = "welcome_screen"
        internal const val ONBOARD_SCREEN = "onboard_screen"
        internal const val CHANGE_LIVE_SESSION = "change_live_session"
        internal const val ASTROLOGER_SCREEN = "astrologer_screen"
        internal const val PUJA_UPDATE_COUNT = "puja_update_count"
        internal const val FORCE_UPDATE_COUNT = "FORCE_UPDATE_COUNT"
        internal const val CHAT_ACTIVITY = "chat_activity"
        internal const val LIVE_ACTIVITY = "live_activity"
        internal const val VIDEO_CALL_ACTIVITY = "video_call_activity"
        internal const val REQUEST_INITIATE_TYPE = "request_initiate_type"

        internal const val CHAT_ASTROLOGER_ID = "chat_astrologer_id"
        internal const val CHAT_ASTROLOGER_NAME = "chat_astrologer_name"
        internal const val CHAT_ASTROLOGER_UUID = "chat_astrologer_uuid"
        internal const val CHAT_ASTROLOGER_IMAGE = "chat_astrologer_image"
        internal const val VISITOR_USER_NAME = "visitor_user_name"

        internal const val REFRESH_FRAGMENTS = "refresh_fragments"

        internal const val RECHARGE_COMPLETED = "recharge_completed"
        internal const val RECHARGE_VALUE = "recharge_value"

        /**
         * The internal modifier on this line applies to VIDEO_CALL_ORDER_ID on the next line,
         * because the comment between them does not end the declaration.
         */
        internal // call type
        const val VIDEO_CALL_ORDER_ID = "video_all_order_id"
        internal const val VIDEO_CALL_CHANNEL_NAME = "video_channel_name"
        internal const val VIDEO_CALL_AGORA_TOKEN = "video_call_agora_token"

        internal const val WALLET_UPDATE = "wallet_update"
        internal const val KEY_HEART = "heart"
        internal const val KEY_IS_FOLLOW_ASTRO = "type_is_follow_astro"
        internal const val KEY_ASTRO_DETAILS = "key_astro_details"
        internal const val NEW_CHAT = "NEW_CHAT"

        /**
         * TimerUtil writes all three timer keys on every tick and resets them in onFinish.
         * WAITING_TIME holds the remaining milliseconds as a string, MILLIS_DURING_LAST_TIMER
         * holds the wall-clock time of the last tick as a long, and IS_TIMER_RUNNING holds a
         * boolean.
         */
        internal const val IS_TIMER_RUNNING = "IS_TIMER_RUNNING"
        internal const val WAITING_TIME = "WAITING_TIME"
        internal const val MILLIS_DURING_LAST_TIMER = "MILLIS_DURING_LAST_TIMER"


        /**
         * ASTROLOGER_ID and ASTRO_ID store under different strings ("astrologer_id" and
         * "new_astrologer_id"), so they are not interchangeable.
         */
        internal const val ASTROLOGER_ID = "astrologer_id"
        internal const val ASTRO_ID = "new_astrologer_id"
        internal const val ASTROLOGER_IMAGE = "astrologer_image"

        internal const val FIRST_CONSULTANT_SHEET = "first_consultant_sheet"
        internal const val SECOND_ORDER = "second_order"
        internal const val SECOND_ORDER_PRICE_CHAT = "second_order_price_chat"
        internal const val SECOND_ORDER_PRICE_CALL = "second_order_price_call"
        internal const val SECOND_ORDER_PRICE_VIDEO_CALL = "second_order_price_video_call"

        internal const val FIRST_ORDER = "first_order"
        internal const val FIRST_ORDER_ACTIVE = "first_order_active"

        internal const val ASTROLOGER_TAG = "astrologer_tag"
        internal const val ASTROLOGER_PRICE_INT = "astrologer_price_int"
        /**
         * ASTROLOGER_PC_MINS stores under "astrologer_price_mins", and that value, not the
         * shortened constant name, is what saved entries use.
         */
        internal const val ASTROLOGER_PC_MINS = "astrologer_price_mins"
        internal const val ASTROLOGER_PC_ID = "astrologer_pc_id"
        internal const val ASTROLOGER_NAME = "astrologer_name"

        /**
         * These constants hold the names of entries, not the keys themselves.
         */
        internal const val GOOGLE_API_KEY = "google_api_key"
        internal const val GOOGLE_MAP_KEY = "google_map_key"
        internal const val DEDUCTION_TYPE = "order_deduction_type"
        internal const val FREE_CHAT_ORDER_MINUTES = "free_chat_order_minutes"
        internal const val FREE_CALL_ORDER_MINUTES = "free_call_order_minutes"
        internal const val LANGUAGE_ID = "language_id"

        /**
         * PAYMENT_SYMBOL uses the short, generic string "symbol", and any other constant given
         * that same value would read and overwrite the same entry.
         */
        internal const val PAYMENT_SYMBOL = "symbol"

        internal const val FROM_DEEP_LINKING = "from_deep_linking"
        internal const val FCM_TOKEN = "FCM_TOKEN"
        internal const val CAMPAIGN_SOURCE = "campaign_source"
        internal const val CAMPAIGN_MEDIUM = "campaign_medium"
        internal const val CAMPAIGN_NAME = "campaign_name"
        internal const val FIRST_ORDER_MAX_MINUTE = "first_order_max_minute"

        internal const val FIRST_ORDER_SPECIAL_PRICE = "first_order_special_price"

        internal const val FIREBASE_INSTALL_ID = "firebase_install_id"

        internal const val FIRST_ORDER_PRICE_CHAT = "first_order_price_chat"
        internal const val FIRST_ORDER_PRICE_CALL = "first_order_price_call"
        internal const val FIRST_ORDER_PRICE_VIDEO_CALL = "first_order_price_video_call"
        internal const val FIRST_ORDER_PRICE_LIVE_CALL = "first_order_price_live_call"

        internal const val FIRST_ORDER_END = "first_order_end"
        internal const val GET_OFFERS = "get_offers"
        internal const val FREE_CHAT_SERVICE = "free_chat_service"
        internal const val FREE_CALL_SERVICE = "free_call_service"
        internal const val FREE_INTERNATIONAL_CHAT_SERVICE = "free_international_chat_service"
        internal const val FREE_INTERNATIONAL_CALL_SERVICE = "free_international_call_service"
        internal const val FREE_INTERNATIONAL_VIDEO_SERVICE = "free_international_video_service"
        internal const val FREE_VIDEO_SERVICE = "free_video_service"
        internal const val DYNAMIC_LINK = "dynamic_link"
        internal const val FROM_WELCOME = "from_welcome"
        /**
         * prefKey is written in lower camel case, unlike the other constants, but it is referenced
         * the same way, as SharedPreferencesConstants.prefKey.
         */
        internal const val prefKey = "checkedInstallReferrer"
        internal const val FIRST_CHAT_CONTENT = "FIRST_CHAT_CONTENT"
        internal const val FIRST_CHAT_CONTENT_JSON = "FIRST_CHAT_CONTENT_JSON"
        internal const val COUNTRY_CODE = "country_code"
        internal const val COUNTRY_NAME = "country_name"
        internal const val ORDER_SERVICE_REQUESTED = "ORDER_SERVICE_REQUESTED"
        /**
         * The rates that appear in these constant names are not part of the stored keys; only the
         * right-hand strings are, so the names can change without affecting saved data.
         */
        internal const val NETWORK_TYPE_CDMA_14_64_kbps = "network_type_poor"
        internal const val NETWORK_TYPE_1xRTT_50_100_kbps = "network_type_rtt"
        internal const val NETWORK_TYPE_EDGE_50_100_kbps = "network_type_edge"
        internal const val NETWORK_TYPE_GPRS_100_kbps = "network_type_gprs"
        internal const val NETWORK_TYPE_IDEN_25_kbps = "network_type_iden"
        internal const val NETWORK_TYPE_GOOD_SPEED_100_300_kbps = "network_type_evdo"
        internal const val NETWORK_TYPE_HIGH_SPEED_600_kbps = "network_type_evdo_600_kbps"
        internal const val FROM_LIVE = "from_live"
        internal const val LOW_BALANCE_SHEET = "low_balance_sheet"
        internal const val KEY_IS_SENT_GIFT = "is_sent_gift"
        internal const val LIVE_SESSION_START_DATE = "live_session_start_date"
        internal const val POJO_DATA = "pojo_data"
        internal const val REVIEWED = "reviewed"
        internal const val REVIEW_POSITION = "review_position"
        internal const val POJO_DATA_LIST = "pojo_data_list"
        internal const val POJO_DATA_LIST_POSITION = "pojo_data_list_position"
        internal const val RECHARGE_CASHBACK = "recharge_cashback"
        internal const val ASTRO_UUID_API = "astro_uuid_api"

        /** Whether SunSignActivity is open; it sets this when it opens and on back. */
        var isSunSignActOpen = false

        /**
         * Assigns the flag directly. isSunSignActOpen is also a public var, so callers can bypass
         * this setter. The value lives in the companion object, so it is shared by the whole
         * process and starts as false each time the process starts.
         */
        fun setSunSignAct(open: Boolean) {
            isSunSignActOpen = open
        }
    }
}
