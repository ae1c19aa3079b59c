/*
 * Holds compile-time String constants grouped by feature: profile, subscriptions, chat and call
 * sessions, recharge, wallet, orders, astrologer details, posts and reviews, cashback, live gifts
 * and live calls. Each const val is inlined wherever it is used, so a constant is told apart from
 * the others only by its string value. Several names share one value, so any equality check or
 * when branch treats them as the same key.
 */
package com.syrevo.app.android.utilities

object ActionConstants {
    const val ACCOUNT_GET_USER_PROFILE = "account_get_user_profile"
    const val NOTIFY_ME = "notify_me"

    const val FOLLOWING_LIST = "following_list"
    /**
     * Like every _NEXT_PAGE name here, its value is the matching base listing value with
     * _next_page appended.
     */
    const val FOLLOWING_LIST_NEXT_PAGE = "following_list_next_page"
    const val ADD_USER_PROFILE = "add_user_profile"
    const val EDIT_PROFILE_USER_PROFILE = "edit_profile_user_profile"
    const val SUBSCRIPTION_STATUS = "subscription_status"
    const val SUBSCRIPTION_PLANS_LISTING = "subscription_plans_listing"



    const val SENDBIRD_CHAT_START = "sendbird_chat_start"
    const val SENDBIRD_CHAT_DEDUCT = "sendbird_chat_deduct"
    const val WALLET_BALANCE_CALL_CHAT = "wallet_balance_call_chat"

    const val LIVE_WALLET_BALANCE_RESUME = "live_wallet_balance_resume"

    // Start Recharge
    const val RECHARGE_PLANS_LISTING = "recharge_plans_listing"
    const val RECHARGE_ORDER_ENTRY = "recharge_order_entry"
    const val RECHARGE_CANCEL = "recharge_cancel"
    const val RECHARGE_COMPLETE = "recharge_complete"
    const val RECHARGE_HISTORY_LISTING = "recharge_history_listing"
    const val RECHARGE_HISTORY_LISTING_NEXT_PAGE = "recharge_history_listing_next_page"
    // End Recharge

    // Start Wallet
    const val WALLET_TRANSACTION_LISTING = "wallet_transaction_listing"
    const val WALLET_TRANSACTION_LISTING_NEXT_PAGE = "wallet_transaction_listing_next_page"
    const val WALLET_BALANCE = "wallet_balance"
    const val RECHARGE_WALLET_BALANCE = "recharge_wallet_balance"
    const val LIVE_WALLET_BALANCE = "live_wallet_balance"
    // End Wallet

    // Start Call and Chat Orders
    const val CHAT_ALL_ORDERS_LISTING = "chat_all_orders_listing"
    const val CALL_ALL_ORDERS_LISTING = "call_all_orders_listing"
    /**
     * Same string as CALL_ALL_ORDERS_LISTING, as are the completed and missed call names below, so
     * a value comparison matches all four.
     */
    const val CALL_INPROGRESS_ORDERS_LISTING = "call_all_orders_listing"
    /**
     * Same string as CALL_ALL_ORDERS_LISTING_NEXT_PAGE and the completed and missed call next-page
     * names.
     */
    const val CALL_INPROGRESS_ORDERS_LISTING_NEXT_PAGE = "call_all_orders_listing_next_page"
    /**
     * Same string as CHAT_ALL_ORDERS_LISTING, as is CHAT_MISSED_ORDERS_LISTING; in a when
     * expression only the first matching branch of these runs.
     */
    const val CHAT_COMPLETED_ORDERS_LISTING = "chat_all_orders_listing"
    const val CHAT_MISSED_ORDERS_LISTING = "chat_all_orders_listing"
    const val CALL_COMPLETED_ORDERS_LISTING = "call_all_orders_listing"
    const val CALL_MISSED_ORDERS_LISTING = "call_all_orders_listing"

    const val CHAT_ALL_ORDERS_LISTING_NEXT_PAGE = "chat_all_orders_listing_next_page"
    const val CALL_ALL_ORDERS_LISTING_NEXT_PAGE = "call_all_orders_listing_next_page"
    /**
     * The chat next-page names reuse chat_all_orders_listing_next_page and the call ones reuse
     * call_all_orders_listing_next_page, so each equals its ALL_ORDERS counterpart.
     */
    const val CHAT_COMPLETED_ORDERS_LISTING_NEXT_PAGE = "chat_all_orders_listing_next_page"
    const val CALL_COMPLETED_ORDERS_LISTING_NEXT_PAGE = "call_all_orders_listing_next_page"
    const val CHAT_MISSED_ORDERS_LISTING_NEXT_PAGE = "chat_all_orders_listing_next_page"
    const val CALL_MISSED_ORDERS_LISTING_NEXT_PAGE = "call_all_orders_listing_next_page"
    const val CHAT_HISTORY_LISTING = "chat_history_listing"
    const val CHAT_HISTORY_LISTING_NEXT_PAGE = "chat_history_listing_next_page"
    const val KUNDLI_ORDER_CREATE = "kundli_order_create"
    const val PUJA_HEALING_ORDER_CREATE = "puja_healing_order_create"
    const val PREMIUM_PLAN_ORDER_ENTRY = "premium_plan_order_entry"
    // End Call and Chat Orders


    const val TYPE_CHAT_ACCEPTED = "chat_accepted"
    const val TYPE_CHAT_REJECTED = "chat_rejected"

    /**
     * Written without an underscore in videocall, unlike VIDEO_CALL_ENDED; string matching is
     * exact, so the two spellings are not interchangeable.
     */
    const val TYPE_VIDEO_CALL_ACCEPTED = "videocall_accepted"
    const val TYPE_VIDEO_CALL_REJECTED = "videocall_rejected"


    const val VIDEO_CALL_ENDED = "video_call_ended"

    /**
     * Contains an uppercase F; String equality is case-sensitive, so an all-lowercase form would
     * not match.
     */
    const val CALL_CREATE_FOR_ORDER = "call_create_For_orders"
    const val EXOTEL_CALLING = "exotel_calling"

    // Start Astrologer Details
    const val ASTROLOGER_DETAILS = "astrologer_details"
    const val LIVE_ASTROLOGER_DETAILS = "live_astrologer_details"
    const val ASTROLOGER_DETAILS_POST = "astrologer_details_post"
    /**
     * The value is astrologer_reviews, one letter apart from ASTROLOGER_REVIEW below, so the two
     * are distinct keys.
     */
    const val ASTROLOGER_DETAILS_REVIEWS = "astrologer_reviews"
    const val ASTROLOGER_DETAILS_PHOTOS = "astrologer_photos"

    const val ASTROLOGER_DETAILS_FOLLOW_UNFOLLOW = "astrologer_details_follow_unfollow"
    const val LIVE_FOLLOW_UNFOLLOW = "live_follow_unfollow"
    const val LIVE_REQUEST_CALL = "live_request_call"
    // End Astrologer Details

    const val ASTROLOGER_POST = "astrologer_post"
    const val ASTROLOGER_POST_NEXT_PAGE ="astrologer_post_next_page"

    const val POST_REPORT="post_report"
    const val ADD_REVIEW="add_review"

    const val ASTROLOGER_REVIEW="astrologer_review"
    const val ASTROLOGER_REVIEW_NEXT_PAGE="astrologer_review_next_page"
    /**
     * The value is block_unblock, which differs from the constant's name.
     */
    const val BLOCK_UNBLOCKED="block_unblock"
    const val LIVE_REPORT="live_report"

    // Start Claim Cashback
    const val CLAIM_CASHBACK ="claim_cashback"
    const val GAME_WIN_AMOUNT ="game_win_amount"
    // End Claim Cashback

    const val CLAIM_CASHBACK_LIST ="claim_cashback_list"
    const val BLOCKED_STATUS="blocked_status"

    // Live Gift Orders
    const val LIVE_GIFT_SEND = "live_gift_send"
    const val LIVE_GIFT_ORDERS_LIST = "live_gift_orders_list"
    const val LIVE_GIFT_ORDERS_LIST_NEXT_PAGE = "live_gift_orders_list_next_page"
    // End Live Gift Orders

    // Start Live Call Orders
    const val LIVE_CALL_ORDERS_LIST = "live_call_orders_list"
    const val LIVE_CALL_ORDERS_LIST_NEXT_PAGE = "live_call_orders_list_next_page"
    // End Live Call Orders
    const val MOON_SIGN_EDIT_PROFILE = "moon_sign_edit_profile"
    const val EDIT_PROFILE = "edit_profile"
    const val EDIT_PROFILE_UPDATE_IMAGE = "edit_profile_update_image"
    const val UPDATE_PLAYER_ID = "update_player_id"

}
