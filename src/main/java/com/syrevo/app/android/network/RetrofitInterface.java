/*
 * Declares, for Retrofit, the HTTP endpoints the app calls: login and sign-up, user profiles,
 * astrologer listings and profiles, chat, call and video orders, wallet recharges and payments,
 * gifts, reports and blocks, referrals, premium plans and astrology readings from an external
 * service. Retrofit builds the implementation from the annotations. Each method gives a request's
 * verb, URL, headers, path and query values and body, and its return type picks how the reply is
 * parsed. Most methods return a Call that the caller runs once with execute or enqueue. The
 * methods ending in a Continuation are Kotlin suspend functions that resume with a Response.
 * Several order kinds come as a create endpoint paired with a later status-update endpoint.
 */
package com.syrevo.app.android.network;

import com.google.gson.JsonObject;
import com.syrevo.app.android.fragments.KundliDoshaModel;
import com.syrevo.app.android.liveAgora.pojo.LiveUsersResponse;
import com.syrevo.app.android.liveDarshan.models.GiftResponseModel;
import com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel;
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel;
import com.syrevo.app.android.model.ActivePremiumPlanModel;
import com.syrevo.app.android.model.AddReviewModel;
import com.syrevo.app.android.model.ApiBannerModel;
import com.syrevo.app.android.model.AppOffersModel;
import com.syrevo.app.android.model.AppVersionModel;
import com.syrevo.app.android.model.AstrologerDetailsModel;
import com.syrevo.app.android.model.AstrologerListModel;
import com.syrevo.app.android.model.AstrologerPhotosModel;
import com.syrevo.app.android.model.AstroSkillModel;
import com.syrevo.app.android.model.AstrologerStatus;
import com.syrevo.app.android.model.AstrologerTokenListModel;
import com.syrevo.app.android.model.BlockedAstrologerList;
import com.syrevo.app.android.model.CallForOrderModel;
import com.syrevo.app.android.model.CallOrderModel;
import com.syrevo.app.android.model.ChartModel;
import com.syrevo.app.android.model.ChatOrderModel;
import com.syrevo.app.android.model.ClaimCashbackModel;
import com.syrevo.app.android.model.EditProfileModel;
import com.syrevo.app.android.model.ExotelCalling;
import com.syrevo.app.android.model.FetchPaymentGatewaysModel;
import com.syrevo.app.android.model.FirstOrderPriceModel;
import com.syrevo.app.android.model.FollowUnfollowModel;
import com.syrevo.app.android.model.FollowingList;
import com.syrevo.app.android.model.ForgotPasswordModel;
import com.syrevo.app.android.model.GameTimeModel;
import com.syrevo.app.android.model.GiftsModel;
import com.syrevo.app.android.model.KundliBasicPanchangModel;
import com.syrevo.app.android.model.LatestOrderHistoryModel;
import com.syrevo.app.android.model.LiveCallOrdersModel;
import com.syrevo.app.android.model.LiveDarshanOrdersModel;
import com.syrevo.app.android.model.LiveOrderModel;
import com.syrevo.app.android.model.LiveOrders;
import com.syrevo.app.android.model.LiveReportModel;
import com.syrevo.app.android.model.LiveSessionModel;
import com.syrevo.app.android.model.LiveTransactionDetails;
import com.syrevo.app.android.model.LoginModelResp;
import com.syrevo.app.android.model.MatchMakingModel;
import com.syrevo.app.android.model.MatchOtpModel;
import com.syrevo.app.android.model.NakshatraModel;
import com.syrevo.app.android.model.NextAvailableModel;
import com.syrevo.app.android.model.OrderHistoryModel;
import com.syrevo.app.android.model.PanchangModel;
import com.syrevo.app.android.model.PaymentCreateModel;
import com.syrevo.app.android.model.PaymentStatusModel;
import com.syrevo.app.android.model.PersonalDetailModel;
import com.syrevo.app.android.model.PostListModel;
import com.syrevo.app.android.model.PremiumServicesModel;
import com.syrevo.app.android.model.ProductList;
import com.syrevo.app.android.model.ProfileGiftModel;
import com.syrevo.app.android.model.RechargeOrderModel;
import com.syrevo.app.android.model.ReferralGenerateOrValidateCode;
import com.syrevo.app.android.model.ReferralUsersHistoryData;
import com.syrevo.app.android.model.ResponseBigPopupModel;
import com.syrevo.app.android.model.ReviewModel;
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModel;
import com.syrevo.app.android.model.SendBirdChatHistoryModel;
import com.syrevo.app.android.model.SendBirdChatStartModel;
import com.syrevo.app.android.model.SendGiftAstroProfileModel;
import com.syrevo.app.android.model.SendNotificationsModel;
import com.syrevo.app.android.model.SignUpModel;
import com.syrevo.app.android.model.SkillsLangaugesModel;
import com.syrevo.app.android.model.SubscriptionPlansModel;
import com.syrevo.app.android.model.SubscriptionPurchaseModel;
import com.syrevo.app.android.model.SubscriptionPurchaseStatusModel;
import com.syrevo.app.android.model.TodayHoroscopeSunSign;
import com.syrevo.app.android.model.TotalReferralEarningData;
import com.syrevo.app.android.model.UpdatePasswordModel;
import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.model.UserProfileModel;
import com.syrevo.app.android.model.UserWalletBalance;
import com.syrevo.app.android.model.VideoCallCreate;
import com.syrevo.app.android.model.WalletTransactionModel;
import com.syrevo.app.android.model.ZodiacCompatibleModel;
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModel;
import com.syrevo.app.android.roomDatabase.TestimonialModels;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Absolute URLs in the annotations replace the base URL of the Retrofit instance. The relative
 * ones, such as the referral, mandir and free-astrologer paths, are resolved against that base
 * URL, which is set where the instance is built. Tokens and the userUuid value are passed by the
 * caller on each call; no header here is added by the interface itself.
 */
public interface RetrofitInterface {

    /**
     * The user id fills the path segment and must not be null, because Retrofit throws on a null
     * path argument. The map becomes the JSON body through the converter the Retrofit instance was
     * built with. A null header argument is left out of the request rather than sent empty. The
     * reply is parsed as the updated UserProfileModel.
     */
    @POST("https://www.astro-consult.example/api/user/edit/user-profile/{user_id}")
    Call<UserProfileModel> editProfile(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Path("user_id") String user_id, @Body WeakHashMap<String, Object> params);

    /**
     * Reads a profile by id with the same two headers as editProfile and the same reply type, so
     * one model serves both answers.
     */
    @GET("https://www.astro-consult.example/api/user/user-profile/{user_id}")
    Call<UserProfileModel> userProfile(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Path("user_id") String user_id);

    /**
     * With FormUrlEncoded, each map entry becomes one form field whose value is the entry's
     * toString. Retrofit throws if the map holds a null key or value, so callers must leave empty
     * fields out of the map rather than put nulls in it.
     */
    @POST("https://auth.astro-consult.example/user/loginSignUpByNumber")
    @FormUrlEncoded
    Call<SignUpModel> loginSignUpByNumber(@FieldMap WeakHashMap<String, Object> params);

    /**
     * Form-encoded like loginSignUpByNumber, on the versioned login path. No Authorization header
     * is declared, so the request carries only the form fields.
     */
    @POST("https://auth.astro-consult.example/V1/loginByNumber")
    @FormUrlEncoded
    Call<LoginModelResp> logInByMobile(@FieldMap WeakHashMap<String, Object> params);

    /**
     * Replies with the same SignUpModel shape as loginSignUpByNumber, so one handler can read
     * either answer.
     */
    @POST("https://auth.astro-consult.example/V1/user/signUpByNumber")
    @FormUrlEncoded
    Call<SignUpModel> signUpByMobile(@FieldMap WeakHashMap<String, Object> params);

    /**
     * orderType fills the path, so one method serves each listing kind. Each ArrayList query
     * repeats its parameter once per element: language [2, 5] adds language=2&language=5, and an
     * empty list adds nothing. Null String filters are dropped from the query. page and pageSize
     * are ints and are always sent.
     */
    @GET("https://www.astro-consult.example/api/astro/v3/availablility/{orderType}?")
    Call<AstrologerListModel> indianAstrologerList(@Path("orderType") String orderType,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("search") String search,
                                                                   @Query("skill") String skill,
                                                                   @Query("sort") String sort,
                                                                   @Query("order") String order,
                                                                   @Query("online") String online,
                                                                   @Query("language") ArrayList<Integer> language,
                                                                   @Query("specialities") ArrayList<Integer> freeChatCategory);

    /**
     * indianAstrologerList with the chat order type fixed in the path.
     */
    @GET("https://www.astro-consult.example/api/astro/v3/availablility/chat")
    Call<AstrologerListModel> newAstrologerChatList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("search") String search,
                                                    @Query("skill") String skill,
                                                    @Query("sort") String sort,
                                                    @Query("order") String order,
                                                    @Query("online") String online,
                                                    @Query("language") ArrayList<Integer> language,
                                                    @Query("specialities") ArrayList<Integer> freeChatCategory);

    /**
     * indianAstrologerList with the call order type fixed in the path.
     */
    @GET("https://www.astro-consult.example/api/astro/v3/availablility/call")
    Call<AstrologerListModel> newAstrologerCallList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("search") String search,
                                                    @Query("skill") String skill,
                                                    @Query("sort") String sort,
                                                    @Query("order") String order,
                                                    @Query("online") String online,
                                                    @Query("language") ArrayList<Integer> language,
                                                    @Query("specialities") ArrayList<Integer> freeChatCategory);


    /**
     * Same request as indianAstrologerList, but the trailing Continuation makes Retrofit treat it
     * as a Kotlin suspend function. Called from a coroutine, it suspends until the reply arrives
     * and resumes with the Response. Its body is null for a non-2xx status, so callers check
     * isSuccessful first.
     */
    @GET("https://www.astro-consult.example/api/astro/v3/availablility/{orderType}?")
    Object indianAstrologerListPager(@Path("orderType") String orderType,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("search") String search,
                                                                          @Query("skill") String skill,
                                                                          @Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("online") String online,
                                                                          @Query("language") ArrayList<Integer> language,
                                                                          @Query("specialities") ArrayList<Integer> freeChatCategory,
                                                                          Continuation<? super Response<AstrologerListModel>> continuation);

    /**
     * Takes the same filters as indianAstrologerList but calls a separate international path, with
     * orderType as the segment before list.
     */
    @GET("https://www.astro-consult.example/api/astro/international/{orderType}/list")
    Call<AstrologerListModel> internationalAstrologerList(@Path("orderType") String orderType,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("search") String search,
                                                                          @Query("skill") String skill,
                                                                          @Query("sort") String sort,
                                                                          @Query("order") String order,
                                                                          @Query("online") String online,
                                                                          @Query("language") ArrayList<Integer> language,
                                                                          @Query("specialities") ArrayList<Integer> freeChatCategory);




    /**
     * Suspend form of internationalAstrologerList, called from a coroutine the same way as
     * indianAstrologerListPager.
     */
    @GET("https://www.astro-consult.example/api/astro/international/{orderType}/list")
    Object internationalAstrologerListNew(@Path("orderType") String orderType,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("search") String search,
                                                           @Query("skill") String skill,
                                                           @Query("sort") String sort,
                                                           @Query("order") String order,
                                                           @Query("online") String online,
                                                           @Query("language") ArrayList<Integer> language,
                                                           @Query("specialities") ArrayList<Integer> freeChatCategory,
                                                           Continuation<? super Response<AstrologerListModel>> continuation);


    /**
     * Calls the same international listing path but pages with count and pageNo instead of page
     * and pageSize, and sends none of the search, sort or language filters.
     */
    @GET("https://www.astro-consult.example/api/astro/international/{orderType}/list")
    Call<AstrologerListModel> internationalRecommendedAstrologerList(@Path("orderType") String orderType,
                                                                                     @Query("count") int count,
                                                                                     @Query("pageNo") int pageNo);

    /**
     * Sends no auth header. count and pageNo are ints, so both go on every call, even when zero.
     */
    @GET("https://www.astro-consult.example/api/astro/astrologers/recommended/list/")
    Call<AstrologerListModel> recommendedAstrologerList(@Query("count") int count,
                                                                        @Query("pageNo") int pageNo);

    /**
     * Takes no arguments and no headers, so the list returned depends only on the server.
     */
    @GET("https://www.astro-consult.example/api/profile/selected/astrologers/recommended/list/")
    Call<SelectedRecommendedAstrologersListModel> selectedRecommendedAstrologerList();


    /**
     * This call and liveAndUpcomingLiveSessions both parse into LiveSessionModel, so the two lists
     * share one model although they come from different paths.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/scheduled-astrologers/detail")
    Call<LiveSessionModel> liveSessions();

    /**
     * Sends no arguments or headers; the reply fills the same LiveSessionModel as liveSessions.
     */
    @GET("https://www.astro-consult.example/api/leo/astro/liveAndUpcomingList")
    Call<LiveSessionModel> liveAndUpcomingLiveSessions();

    /**
     * Fetches the token list for every astrologer in a single unauthenticated call with no
     * arguments.
     */
    @GET("https://www.astro-consult.example/api/astro/getAllAstrologerAgoraToken")
    Call<AstrologerTokenListModel> astrologerTokenList();

    /**
     * Paged by pageNo and pageSize. The reply uses the same PremiumServicesModel as
     * premiumKundliOrder, so one adapter can show either list.
     */
    @GET("https://www.astro-consult.example/api/user/getPujaOrders/{userId}")
    Call<PremiumServicesModel> getOnlinePujaOrder(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                  @Path("userId") String userId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);

    /**
     * Kundli counterpart of getOnlinePujaOrder, with the same headers, path id and paging.
     */
    @GET("https://www.astro-consult.example/api/user/getKundliOrders/{userId}")
    Call<PremiumServicesModel> premiumKundliOrder(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                  @Path("userId") String userId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);


    /**
     * PUT with a JSON map body. Only the Authorization header is sent here, not userUuid.
     */
    @PUT("https://www.astro-consult.example/api/user/sendGiftToAstrologer")
    Call<SendGiftAstroProfileModel> sendGiftAstroProfile(@Header("Authorization") String token, @Body WeakHashMap<String, Object> params);

    /**
     * The same request for the profile screen, which reads the answer as raw JSON (success,
     * message, coinsRemaining, totalUserCoins).
     */
    @PUT("https://www.astro-consult.example/api/user/sendGiftToAstrologer")
    Call<ResponseBody> sendGiftAstroProfileRaw(@Header("Authorization") String token, @Body WeakHashMap<String, Object> params);


    /**
     * loggedInUserId goes as a query value and is dropped when null, so the request still goes out
     * with just the astrologer id when no user is given.
     */
    @GET("https://www.astro-consult.example/api/profile/astrologer/{astrologer_id}")
    Call<AstrologerDetailsModel> astrologerDetails(@Path("astrologer_id") String astrologer_id, @Query("loggedInUserId") String loggedInUserId);

    /**
     * astrologerId is a path segment, so a value containing a slash is percent-encoded instead of
     * adding a path level.
     */
    @GET("https://www.astro-consult.example/api/profile/nextAvailableTime/{astrologerId}")
    Call<NextAvailableModel> nextAvailableTime(@Header("Authorization") String authToken, @Path("astrologerId") String astrologerId);

    /**
     * Relative path, so the host it reaches depends on the base URL of the Retrofit instance that
     * creates this interface, unlike the absolute URLs elsewhere. As a suspend function it resumes
     * with a Response whose body is a list.
     */
    @GET("astro/live-darshan")
    Object getBhagwanImage(Continuation<? super Response<ArrayList<LiveDarshanResponseModel>>> continuation);

    /**
     * Relative path and suspend form like getBhagwanImage; the body parses to a list of
     * LiveAartiMusicModel entries.
     */
    @GET("astro/mandir/music")
    Object getAartiMusic(Continuation<? super Response<ArrayList<LiveAartiMusicModel>>> continuation);

    /**
     * Returns the same SkillsLangaugesModel as getSkillsAndLanguages, but from the path that lists
     * skills alone.
     */
    @GET("https://www.astro-consult.example/api/astro/skills")
    Call<SkillsLangaugesModel> getSkills();

    /**
     * Fills both the skill and language parts of SkillsLangaugesModel in one call, with no
     * arguments.
     */
    @GET("https://www.astro-consult.example/api/astro/getSkillsandLanguageList")
    Call<SkillsLangaugesModel> getSkillsAndLanguages();

    /**
     * The skill strip of the chat and call lists: data holds id, name and iconImageUrl.
     */
    @GET("https://www.astro-consult.example/api/astro/getAstroSkills")
    Call<AstroSkillModel> getastroskills();

    /**
     * Price and status share the AstrologerStatus reply type and the same argument order: auth
     * token first, then the id for the path.
     */
    @GET("https://www.astro-consult.example/api/profile/astrologer/price/{astrologerId}")
    Call<AstrologerStatus> astrologerPrice(@Header("Authorization") String authToken, @Path("astrologerId") String astrologerId);

    /**
     * Same shape as astrologerPrice on the status path, so the same parsing code reads either
     * reply.
     */
    @GET("https://www.astro-consult.example/api/profile/astrologer/status/{astrologerId}")
    Call<AstrologerStatus> astrologerStatus(@Header("Authorization") String authToken, @Path("astrologerId") String astrologerId);

    /**
     * Sends no auth header, and the only input is the path id, which must not be null.
     */
    @GET("https://www.astro-consult.example/astrologer/getAstrologerPhotos/{astrologer_id}")
    Call<AstrologerPhotosModel> astrologerPhotos(@Path("astrologer_id") String astrologerId);

    /**
     * astrologerId is an optional query value. Null leaves it out, so the same call works with or
     * without an astrologer.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/wallet/details/{user_id}")
    Call<UserWalletBalance> walletBalance(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Path("user_id") String user_id, @Query("astrologerId") String astrologerId);

    /**
     * Suspend form of walletBalance, taking the same four values plus the Continuation.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/wallet/details/{user_id}")
    Object walletBalanceNew(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Path("user_id") String user_id, @Query("astrologerId") String astrologerId, Continuation<? super Response<UserWalletBalance>> continuation);

    /**
     * Paged wallet history. pageNo and pageSize are ints, so they are sent even when zero.
     */
    @GET("https://www.astro-consult.example/api/user/v1/wallet/transactions/{userId}")
    Call<WalletTransactionModel> walletTransaction(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                   @Path("userId") String userId,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * Two path values, orderType then user id. Both are required, because Retrofit throws on a
     * null path argument before any request is made.
     */
    @GET("https://www.astro-consult.example/api/sendBird/getAllChatOrders/user/{orderType}/{userId}")
    Call<OrderHistoryModel> chatOrdersNew(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress,
                                          @Path("orderType") String orderType, @Path("userId") String user_id,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);

    /**
     * The older chat order list: the same filter and paging as chatOrdersNew, without the
     * userUuid header, answered as a ChatOrderModel.
     */
    @GET("https://www.astro-consult.example/api/sendBird/getChatOrders/user/{orderType}/{userId}")
    Call<ChatOrderModel> chatOrders(@Header("Authorization") String authToken,
                                    @Path("orderType") String orderType, @Path("userId") String user_id,
                                    @Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize);

    /**
     * Unlike chatOrdersNew, the order filter here is the type query value. A null type therefore
     * lists without that filter instead of failing.
     */
    @GET("https://www.astro-consult.example/api/call/getAllUserCallOrders/{userId}")
    Call<OrderHistoryModel> callOrdersNew(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress,
                                          @Path("userId") String user_id,
                                          @Query("type") String type,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);

    /**
     * The older call order list: the filter is a path segment as in chatOrdersNew, and the reply
     * is a CallOrderModel whose page is the page count.
     */
    @GET("https://www.astro-consult.example/api/call/getAllCallOrders/user/{orderType}/{userId}")
    Call<CallOrderModel> nCallOrders(@Header("Authorization") String authToken,
                                     @Path("orderType") String orderType, @Path("userId") String user_id,
                                     @Query("pageNo") int pageNo,
                                     @Query("pageSize") int pageSize);

    /**
     * Follows chatOrdersNew: orderType and user id are path segments and paging goes in the query.
     * The reply is OrderHistoryModel, so chat, call and video histories share one model.
     */
    @GET("https://www.astro-consult.example/api/videocall/v1/getAllVideoCallOrdersByStatus/user/{orderType}/{userId}")
    Call<OrderHistoryModel> videoOrderNew(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress,
                                          @Path("orderType") String orderType, @Path("userId") String user_id,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);


    /**
     * The boolean flag is written as true or false in the query. country and userId are dropped
     * when null.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/payment/wallet/product/list/")
    Call<ProductList> paymentPlan(@Header("Authorization") String authToken, @Query("userId") String userId, @Query("flag") boolean isAstroChangeHistory, @Query("country") String country);

    /**
     * Shares PaymentCreateModel with paymentCreate and paypalPaymentCreate, but this one also
     * sends the userUuid header. The String-valued map is the JSON body.
     */
    @POST("https://www.astro-consult.example/api/razorpay/order/create")
    Call<PaymentCreateModel> razorPayPaymentCreate(@Header("Authorization") String token, @Header("userUuid") String userUUid, @Body WeakHashMap<String, String> params);

    /**
     * Versioned wallet recharge creation. Only the Authorization header is sent, and the String
     * map is the body.
     */
    @POST("https://www.astro-consult.example/api/astro/v1/payment/wallet/recharge/create")
    Call<PaymentCreateModel> paymentCreate(@Header("Authorization") String token, @Body WeakHashMap<String, String> params);

    /**
     * Calls the unversioned recharge-create path with the same body and reply types as
     * paymentCreate.
     */
    @POST("https://www.astro-consult.example/api/astro/payment/wallet/recharge/create")
    Call<PaymentCreateModel> paypalPaymentCreate(@Header("Authorization") String token, @Body WeakHashMap<String, String> params);

    /**
     * orderId is an int query value, so it is always sent. The body is a Gson JsonObject that the
     * caller assembles, rather than a map.
     */
    @POST("https://www.astro-consult.example/api/astro/v1/payment/wallet/recharge/update")
    Call<PaymentStatusModel> paymentStatusUpdate(@Header("Authorization") String token, @Query("orderId") int orderId,
                                                 @Body JsonObject params);

    /**
     * PATCH on the same path family as razorPayPaymentCreate. Its map holds Object values, so
     * numbers and booleans keep their JSON type instead of being sent as strings.
     */
    @PATCH("https://www.astro-consult.example/api/razorpay/order/update")
    Call<PaymentStatusModel> razorPayPaymentStatusUpdate(@Header("Authorization") String token, @Header("userUuid") String userUUid, @Body WeakHashMap<String, Object> params);


    /**
     * POST with no body; the order is named only by the int orderId query value.
     */
    @POST("https://www.astro-consult.example/api/astro/payment/wallet/recharge/cancel")
    Call<PaymentStatusModel> paymentStatusCancel(@Header("Authorization") String token, @Query("orderId") int orderId);


    /**
     * Unlike the other paged calls, pageNo and pageSize are Strings here. A null leaves that
     * parameter out of the URL instead of sending zero.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/wallet/recharge/history/{userId}")
    Call<RechargeOrderModel> rechargeHistory(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                             @Path("userId") String userId,
                                             @Query("pageNo") String pageNo,
                                             @Query("pageSize") String pageSize);

// Live Darshan APIS


    @GET("https://www.astro-consult.example/api/user/mandir/gift/history/{userId}")
    Call<LiveDarshanOrdersModel> liveDarshanOrder(@Path("userId") String userId, @Header("userUuid") String ipAddress,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);


    /**
     * Relative path and suspend form like getBhagwanImage, with no arguments beyond the
     * Continuation.
     */
    @GET("astro/mandir-gifts")
    Object getMandirGifts(Continuation<? super Response<GiftResponseModel>> continuation);

    /**
     * Suspend call that posts a String map body with the country as a query value. It replies with
     * the same LiveTransactionDetails as liveTransactionDetails.
     */
    @POST("https://www.astro-consult.example/api/astro/mandir/send-gift/transaction/details")
    Object sendLiveMandirGifts(@Header("Authorization") String token, @Body WeakHashMap<String, String> params, @Query("country") String countrycode, Continuation<? super Response<LiveTransactionDetails>> continuation);


    /**
     * Unauthenticated and without arguments; the gift list parses into GiftsModel.
     */
    @GET("https://www.astro-consult.example/api/astro/gifts")
    Call<GiftsModel> giftsListing();

    /**
     * The reply type is a class from the roomDatabase package, not the network model package.
     */
    @GET("https://www.astro-consult.example/api/astro/getBlogsAndNews")
    Call<NewsAndBlogsModel> getBlogsAndNews();


    /**
     * Like getBlogsAndNews, the reply class comes from the roomDatabase package; no arguments or
     * headers.
     */
    @GET("https://www.astro-consult.example/api/astro/getTestimonials")
    Call<TestimonialModels> getTestimonials();

    /**
     * The raw body is read as a video playlist: items[].snippet with title,
     * thumbnails.medium.url and resourceId.videoId.
     */
    @GET("https://www.astro-consult.example/api/astro/getYouTubeVideos")
    Call<ResponseBody> getYouTubeVideos();


    /**
     * Call form of the gift transaction post, on the general path rather than the mandir path used
     * by sendLiveMandirGifts.
     */
    @POST("https://www.astro-consult.example/api/astro/v1/send-gift/transaction/details")
    Call<LiveTransactionDetails> liveTransactionDetails(@Header("Authorization") String token, @Body WeakHashMap<String, String> params, @Query("country") String countrycode);

    /**
     * A plain GET with no arguments or headers, parsed into FirstOrderPriceModel.
     */
    @GET("https://www.astro-consult.example/api/user/firstOrderPrice")
    Call<FirstOrderPriceModel> getFirstOrderPrice();

    /**
     * POST without a body or auth header. The astrologer id goes as a query value and is dropped
     * when null, leaving a request with no id.
     */
    @POST("https://www.astro-consult.example/api/call/callToAstrologer")
    Call<CallForOrderModel> callCreateForOrders(@Query("astrologerId") String astrologerId);

    /**
     * Sends three headers, Authorization, userUuid and astroUuid, plus country as a query value
     * and the String map as the body.
     */
    @POST("https://www.astro-consult.example/api/videocall/v1/order/create")
    Call<VideoCallCreate> videoCallCreate(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Query("country") String countryCode, @Body WeakHashMap<String, String> params);

    /**
     * Same as videoCallCreate with pcId added as a query value before country, on the
     * personal-consultant path.
     */
    @POST("https://www.astro-consult.example/api/videocall/personal-consultant/order/create")
    Call<VideoCallCreate> videoCallCreatePC(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Query("pcId") String pcId, @Query("country") String countryCode, @Body WeakHashMap<String, String> params);

    /**
     * PUT with an Object map body; the reply is parsed as BlockedAstrologerList.
     */
    @PUT("https://www.astro-consult.example/api/user/save/spin_and_win_details")
    Call<BlockedAstrologerList> winAmountGame(@Header("Authorization") String token, @Body WeakHashMap<String, Object> params);

    /**
     * Reads the saved game details for one user into GameTimeModel; userId is a required path
     * segment.
     */
    @GET("https://www.astro-consult.example/api/user/spin_and_win_details/{userId}")
    Call<GameTimeModel> gameLastOrderTime(@Header("Authorization") String token, @Path("userId") String userId);


    /**
     * Takes the same three headers and Object map body as exotelCall, but no country query value.
     */
    @POST("https://www.astro-consult.example/api/call/emergency/create")
    Call<ExotelCalling> emergencyCall(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Body WeakHashMap<String, Object> params);

    /**
     * Adds pcId to exotelCall's arguments; pcId comes before country in the argument list.
     */
    @POST("https://www.astro-consult.example/api/call/personal-consultant/create")
    Call<ExotelCalling> exotelCallPC(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Query("pcId") String pcId, @Query("country") String countryCode, @Body WeakHashMap<String, Object> params);

    /**
     * Versioned call creation. The body map takes Object values, and the ExotelCalling reply type
     * is shared by every call-create method here.
     */
    @POST("https://www.astro-consult.example/api/call/v2/create")
    Call<ExotelCalling> exotelCall(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Query("country") String countryCode, @Body WeakHashMap<String, Object> params);

    /**
     * Its argument list matches exotelCall exactly; only the path differs.
     */
    @POST("https://www.astro-consult.example/api/call/free/create")
    Call<ExotelCalling> exotelCallCreateFree(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Header("astroUuid") String astroUuid, @Query("country") String countryCode, @Body WeakHashMap<String, Object> params);



    /**
     * Pages with page and size rather than pageNo and pageSize. The count argument is sent as
     * size.
     */
    @GET("https://www.astro-consult.example/api/sendBird/history/user/{user_id}")
    Call<SendBirdChatHistoryModel> sendBirdChatHistory(@Header("Authorization") String token, @Header("userUuid") String ipAddress, @Path("user_id") String user_id,
                                                       @Query("page") int page,
                                                       @Query("size") int count);

    /**
     * The body map comes before the country argument here, while videoCallCreate and exotelCall
     * take country first, so positional callers must follow this order.
     */
    @POST("https://www.astro-consult.example/api/sendBird/v1/chat/create")
    Call<SendBirdChatStartModel> sendBirdChatStart(@Header("Authorization") String token,@Header("userUuid") String ipAddress,@Header("astroUuid") String astroUuid, @Body WeakHashMap<String,String> params,@Query("country") String countryCode);

    /**
     * Versioned chat deduction with only an Authorization header; the reply is parsed as
     * FollowUnfollowModel.
     */
    @POST("https://www.astro-consult.example/api/sendBird/v1/deductAmount")
    Call<FollowUnfollowModel> sendBirdDeduct(@Header("Authorization") String token, @Body WeakHashMap<String,String> params);

    /**
     * channelUrl and accepted are path segments, so Retrofit percent-encodes them. A channel URL
     * containing slashes is sent as one encoded segment rather than splitting the path.
     */
    @POST("https://www.astro-consult.example/api/sendBird/sendNotificationToAstrologer/{channelUrl}/{accepted}")
    Call<SendNotificationsModel> sendBirdSendNotificationsToAstrologer(@Header("Authorization") String token, @Path("channelUrl") String channelUrl, @Path("accepted")String accepted, @Query("orderId") String orderId);

    /**
     * Posts an Object map body with only the token; the reply uses FollowUnfollowModel like
     * sendBirdDeduct.
     */
    @POST("https://www.astro-consult.example/api/sendBird/sendNotificationToAstroForChatQueue")
    Call<FollowUnfollowModel> sendNotificationForQueueOrder(@Header("Authorization") String token, @Body WeakHashMap<String, Object> params);


    /**
     * Free-order counterpart of sendBirdDeduct, with identical arguments and reply type.
     */
    @POST("https://www.astro-consult.example/api/sendBird/deductAmountInFreeOrder")
    Call<FollowUnfollowModel> sendBirdDeductFree(@Header("Authorization") String token, @Body WeakHashMap<String,String> params);

    /**
     * Unlike sendBirdChatStart, it sends no userUuid or astroUuid header: only the token, the body
     * and the country.
     */
    @POST("https://www.astro-consult.example/api/sendBird/freechat/create")
    Call<SendBirdChatStartModel> sendBirdChatStartFree(@Header("Authorization") String token, @Body WeakHashMap<String,String> params, @Query("country") String countryCode);

    /**
     * The header is spelled UserUuid here. HTTP header names are case-insensitive, so it is the
     * same header the other calls send as userUuid.
     */
    @GET("https://www.astro-consult.example/api/leo/getLatestUserOrder/{userId}")
    Call<LatestOrderHistoryModel> latestOrderHistory(@Header("Authorization")String token, @Header("UserUuid") String ipAddress, @Path("userId") String userId);
    /**
     * Only Authorization is sent. The LiveOrderModel reply is the same type that
     * requestOrderForCall and getLiveOrdersList return.
     */
    @POST("https://www.astro-consult.example/api/leo/v1/liveOrder/deductAmount")
    Call<LiveOrderModel> liveOrderDeductAmount(@Header("Authorization") String token,
                                               @Body WeakHashMap<String, Object> params);

    /**
     * Like liveOrderDeductAmount plus the userUuid header, on the video-call path.
     */
    @POST("https://www.astro-consult.example/api/videocall/v1/order/deductAmount")
    Call<LiveOrderModel> videoOrderDeductAmount(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                @Body WeakHashMap<String, Object> params);


    /**
     * Personal-consultant variant of videoOrderDeductAmount, with the same headers and Object map
     * body.
     */
    @POST("https://www.astro-consult.example/api/videocall/personal-consultant/order/deductAmount")
    Call<LiveOrderModel> videoOrderDeductAmountPC(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                  @Body WeakHashMap<String, Object> params);

    /**
     * Both ids are path segments and so must be non-null. No auth header is sent.
     */
    @GET("https://www.astro-consult.example/api/astro/gift-transaction/{astrologer_id}/{liveStreamSessionId}")
    Call<LiveUsersResponse> getGiftsDetail(@Path("astrologer_id") String astrologer_id, @Path("liveStreamSessionId") String liveStreamSessionId);

    /**
     * The string passed fills the segment between user and astrologer, so one method serves each
     * action the path accepts.
     */
    @POST("https://www.astro-consult.example/api/user/{follow_unfollow}/astrologer")
    Call<FollowUnfollowModel> follow_unfollow(@Header("Authorization") String token, @Path("follow_unfollow") String follow_unfollow, @Body WeakHashMap<String, String> params);

    /**
     * Relative path, resolved against the instance's base URL. The raw ResponseBody must be read
     * and closed by the caller, because OkHttp holds the connection until it is closed.
     */
    @GET("profile/free/astrologers/list/")
    Call<ResponseBody> getFreeAvailableFreeAstrologer(@Query("freeChatCategory") String freeChatCategory);

    /**
     * Relative path with a raw body like getFreeAvailableFreeAstrologer, so the caller parses the
     * JSON and closes the body itself.
     */
    @GET("profile/free/chat/category")
    Call<ResponseBody> getListCategory();


    /**
     * The pageNo argument is sent as the page query value, and type fills the path.
     */
    @GET("https://www.astro-consult.example/api/astro/free/{type}/list")
    Call<AstrologerListModel> freeAstrologerChatList(@Path("type") String type, @Query("page") int pageNo,
                               @Query("pageSize") int pageSize);


    /**
     * Same request as freeAstrologerChatList; the two differ only in the type the caller passes.
     */
    @GET("https://www.astro-consult.example/api/astro/free/{type}/list")
    Call<AstrologerListModel> freeAstrologerCallList(@Path("type") String type, @Query("page") int pageNo,
                               @Query("pageSize") int pageSize);

    /**
     * Paging values are path segments here, not query values, so they follow the user id in the
     * URL. Being ints, they can never be null.
     */
    @GET("https://www.astro-consult.example/api/astro/follower/user/{user_id}/{page}/{itemCount}")
    Call<FollowingList> following_list(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                       @Path("user_id") String user_id, @Path("page") int pageNo,
                                       @Path("itemCount") int itemCount);

    /**
     * Paged with page and size like sendBirdChatHistory, and the count argument is sent as size.
     */
    @GET("https://www.astro-consult.example/api/leo/liveOrder/history/user/{user_id}")
    Call<LiveCallOrdersModel> liveCallOrders(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                             @Path("user_id") String user_id,
                                             @Query("page") int page,
                                             @Query("size") int count);

    /**
     * Like following_list, the page and item count are int path segments after the user id.
     */
    @GET("https://www.astro-consult.example/api/astro/v1/user-gift-transaction/{userId}/{pageCount}/{itemCount}")
    Call<LiveOrders> giftsTransactions(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                       @Path("userId") String user_id,
                                       @Path("pageCount") int pageCount,
                                       @Path("itemCount") int itemCount);

    /**
     * The block boolean is sent as true or false in the query alongside the same body, so one
     * method serves both blocking and unblocking.
     */
    @POST("https://www.astro-consult.example/api/user/block-unblock/astro")
    Call<LiveReportModel> blockAstrologer(@Header("Authorization") String token, @Query("block") boolean block,
                                          @Body WeakHashMap<String, String> params);

    /**
     * Lists a user's blocked astrologers into BlockedAstrologerList, the same type winAmountGame
     * returns.
     */
    @GET("https://www.astro-consult.example/api/user/block-unblock/astro/list/by-userId/{userId}")
    Call<BlockedAstrologerList> blockedAstroList(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                                 @Path("userId") String userId);


    /**
     * Both ids go as query values. A null one is dropped from the URL rather than rejected, unlike
     * a path value.
     */
    @GET("https://www.astro-consult.example/api/user/check-status/block-unblock")
    Call<LiveReportModel> blockStatus(@Header("Authorization") String token, @Header("userUuid") String ipAddress,
                                      @Query("userId") String user_id, @Query("astroId") String astroId);

    /**
     * Each report method posts a String map body with only the Authorization header and parses
     * LiveReportModel; they differ only by path.
     */
    @POST("https://www.astro-consult.example/api/user/user-to-astro-report")
    Call<LiveReportModel> reportAstrologer(@Header("Authorization") String token,
                                           @Body WeakHashMap<String, String> params);

    /**
     * Same arguments and reply as reportAstrologer, on the post-report path.
     */
    @POST("https://www.astro-consult.example/api/astro/post/report")
    Call<LiveReportModel> reportPost(@Header("Authorization") String token,
                                     @Body WeakHashMap<String, String> params);

    /**
     * Same arguments and reply as reportAstrologer, on the astrologer path under the astro API.
     */
    @POST("https://www.astro-consult.example/api/astro/astrologer/report")
    Call<LiveReportModel> reportLiveAstrologer(@Header("Authorization") String token,
                                               @Body WeakHashMap<String, String> params);

    /**
     * Same arguments and reply as reportAstrologer, on the user-report path.
     */
    @POST("https://www.astro-consult.example/api/user/report")
    Call<LiveReportModel> reportUser(@Header("Authorization") String token,
                                     @Body WeakHashMap<String, String> params);

    /**
     * Multipart request. The MultipartBody.Part carries its own form name and content type, so the
     * caller builds it with the field name the server reads.
     */
    @Multipart
    @POST("https://www.astro-consult.example/api/user/v1/edit/user-image/{userId}")
    Call<EditProfileModel> editProfileImage(@Header("Authorization") String token,
                                            @Header("userUuid") String ipAddress,
                                            @Path("userId") String userId, @Part MultipartBody.Part file);

    /**
     * Unauthenticated version check with no arguments, parsed into AppVersionModel.
     */
    @GET("https://www.astro-consult.example/api/astro/getApplicationVersion")
    Call<AppVersionModel> getAppVersion();

    /**
     * Reads the active payment gateway with no arguments or headers.
     */
    @GET("https://www.astro-consult.example/api/astro/getActivePaymentGateWay")
    Call<FetchPaymentGatewaysModel> fetchPaymentGatewayws();

    /**
     * Sends userUuid as well as Authorization, unlike subscribePremiumPlan, with a String map
     * body.
     */
    @POST("https://www.astro-consult.example/api/razorpay/premium_plan/purchase")
    Call<SubscriptionPurchaseModel> razorPaySubscribePremiumPlan(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, String> params);

    /**
     * Plan purchase on the other path family, with only the token and a String map body.
     */
    @POST("https://www.astro-consult.example/api/leo/premium_plan/purchase")
    Call<SubscriptionPurchaseModel> subscribePremiumPlan(@Header("Authorization") String authToken, @Body WeakHashMap<String, String> params);

    /**
     * Only the token is sent; the plan list parses into SubscriptionPlansModel.
     */
    @GET("https://www.astro-consult.example/api/leo/premium_plan/list")
    Call<SubscriptionPlansModel> getSubscriptionPlans(@Header("Authorization") String authToken);


    //No Auth
    @GET("https://www.astro-consult.example/api/astro/getBanners")
    Call<ApiBannerModel> fetchHomeBanners(@Query("userId") int position);


    /**
     * No arguments or headers; the reply is parsed as ResponseBigPopupModel.
     */
    @GET("https://www.astro-consult.example/api/astro/getPopUps")
    Call<ResponseBigPopupModel> getBiggerPopup();

    /**
     * Both headers plus the user id in the path; the reply type is shared with claimCashback.
     */
    @GET("https://www.astro-consult.example/api/leo/premium_plan/getClaimListByUser/{userId}")
    Call<ClaimCashbackModel> cashbackList(@Header("Authorization") String authToken,
                                          @Header("userUuid") String ipAddress,
                                          @Path("userId") String userId);

    /**
     * The first argument fills astrologer_id and the second fills user_id. pageNo is sent as page
     * and pageSize as size.
     */
    @GET("https://www.astro-consult.example/api/post/list/{astrologer_id}/{user_id}")
    Call<PostListModel> astrologerPost(@Path("astrologer_id") String token, @Path("user_id") String astrologerId,
                                       @Query("page") int pageNo,
                                       @Query("size") int pageSize);

    /**
     * The single String argument fills astrologerId in the path, and paging uses pageNo and
     * pageSize.
     */
    @GET("https://www.astro-consult.example/api/astro/v3/reviews/user/{astrologerId}")
    Call<ReviewModel> astrologerReviews(@Path("astrologerId") String token,
                                        @Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize);

    /**
     * type is a path segment naming the order kind; the Object map carries the review fields.
     */
    @POST("https://www.astro-consult.example/api/reviews/v1/order/{type}")
    Call<AddReviewModel> addReview(@Header("Authorization") String token, @Path("type") String type,
                                   @Body WeakHashMap<String, Object> params);

    /**
     * The reply parses as UserProfileModel, like editProfile, though only the token and a map are
     * sent.
     */
    @POST("https://www.astro-consult.example/api/user/saveOrUpdatePlayerId")
    Call<UserProfileModel> playerIdUpdateRemove(@Header("Authorization") String authToken, @Body WeakHashMap<String, Object> params);


    /**
     * Parses into ClaimCashbackModel, the same type cashbackList returns.
     */
    @POST("https://www.astro-consult.example/api/leo/premium_plan/addClaimCoinsInUserWallet")
    Call<ClaimCashbackModel> claimCashback(@Header("Authorization") String authToken, @Body WeakHashMap<String, String> params);

    /**
     * First of the calls to an external astrology API host. These send authorization (the same
     * header as Authorization, since names are case-insensitive), Accept-Language, the standard
     * header asking for the reply's language, and the input values as an Object map body.
     */
    @POST("https://api.vedicrishiastro.com/v1/astro_details")
    Call<PersonalDetailModel> personalDetail(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Same headers and body form as personalDetail; the reply parses into MatchMakingModel.
     */
    @POST("https://api.vedicrishiastro.com/v1/match_horoscope")
    Call<MatchMakingModel> loveMatchHorscope(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Posts to the daily nakshatra prediction endpoint and parses NakshatraModel.
     */
    @POST("https://api.vedicrishiastro.com/v1/daily_nakshatra_prediction")
    Call<NakshatraModel> kundliprediction(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Same endpoint, headers, body and reply type as kundliprediction; the two differ only in
     * name.
     */
    @POST("https://api.vedicrishiastro.com/v1/daily_nakshatra_prediction")
    Call<NakshatraModel> todayMoonsignHoroscope(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Basic panchang request in the same form as personalDetail, parsed into
     * KundliBasicPanchangModel.
     */
    @POST("https://api.vedicrishiastro.com/v1/basic_panchang")
    Call<KundliBasicPanchangModel> basicpanchangkundli(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Each dosha method posts the same kind of body and parses KundliDoshaModel, so one model
     * reads all four reports.
     */
    @POST("https://api.vedicrishiastro.com/v1/manglik")
    Call<KundliDoshaModel> manglikdoshakundli(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Same form and reply type as manglikdoshakundli, on the kalsarpa path.
     */
    @POST("https://api.vedicrishiastro.com/v1/kalsarpa_details")
    Call<KundliDoshaModel> kaldoshakundli(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Same form and reply type as manglikdoshakundli, on the sadhesati path.
     */
    @POST("https://api.vedicrishiastro.com/v1/sadhesati_current_status")
    Call<KundliDoshaModel> sadhesatidoshakundli(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Same form and reply type as manglikdoshakundli, on the pitra dosha path.
     */
    @POST("https://api.vedicrishiastro.com/v1/pitra_dosha_report")
    Call<KundliDoshaModel> pitridoshakundli(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * Advanced panchang request in the same form as personalDetail, parsed into PanchangModel.
     */
    @POST("https://api.vedicrishiastro.com/v1/advanced_panchang")
    Call<PanchangModel> panchangScreen(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Body WeakHashMap<String, Object> params);

    /**
     * zodiacName fills the segment after horo_chart_image, and the body map carries the remaining
     * values.
     */
    @POST("https://api.vedicrishiastro.com/v1/horo_chart_image/{zodiacName}")
    Call<ChartModel> chart(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Path("zodiacName") String zodiacName, @Body WeakHashMap<String, Object> params);

    /**
     * POST with no body: the sign in the path and the two headers make up the whole request.
     */
    @POST("https://api.vedicrishiastro.com/v1/sun_sign_prediction/daily/{zodiacName}")
    Call<TodayHoroscopeSunSign> todaySunsignHoroscope(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Path("zodiacName") String zodiacName);

    /**
     * Same as todaySunsignHoroscope on the next-day path segment.
     */
    @POST("https://api.vedicrishiastro.com/v1/sun_sign_prediction/daily/next/{zodiacName}")
    Call<TodayHoroscopeSunSign> tomorrowSunsignHoroscope(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Path("zodiacName") String zodiacName);

    /**
     * Same as todaySunsignHoroscope on the previous-day path segment.
     */
    @POST("https://api.vedicrishiastro.com/v1/sun_sign_prediction/daily/previous/{zodiacName}")
    Call<TodayHoroscopeSunSign> yesterdaySunsignHoroscope(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Path("zodiacName") String zodiacName);

    /**
     * Two signs, both as path segments and both required, with no body.
     */
    @POST("https://api.vedicrishiastro.com/v1/zodiac_compatibility/{zodiacName}/{partnerZodiacName}")
    Call<ZodiacCompatibleModel> zodiacompatible(@Header("authorization") String authToken, @Header("Accept-Language") String language, @Path("zodiacName") String zodiacName, @Path("partnerZodiacName") String partnerZodiacName);

    /**
     * userId is a query value here, sent with both headers.
     */
    @GET("https://www.astro-consult.example/api/user/offer")
    Call<AppOffersModel> getAppOffers(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Query("userId") String userId);

    /**
     * currency goes as a query value after the body and is dropped when null.
     */
    @POST("https://www.astro-consult.example/api/razorpay/save-kundli-order-details")
    Call<PaymentCreateModel> kundliRazorPayOrderCreate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params, @Query("currency") String currency);

    /**
     * Same argument order and reply as kundliRazorPayOrderCreate, on the puja path.
     */
    @POST("https://www.astro-consult.example/api/razorpay/save-puja-order-details")
    Call<PaymentCreateModel> pujaHealingRazorPayOrderCreate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params, @Query("currency") String currency);

    /**
     * Saves the order details on the user path instead of the gateway path; the reply is
     * FollowUnfollowModel.
     */
    @POST("https://www.astro-consult.example/api/user/save-kundli-order-details")
    Call<FollowUnfollowModel> kundliOrderCreate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params);

    /**
     * Puja counterpart of kundliOrderCreate, with the same headers and body type.
     */
    @POST("https://www.astro-consult.example/api/user/save-puja-order-details")
    Call<FollowUnfollowModel> pujaHealingOrderCreate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params);

    /**
     * PATCH on the update side of kundliRazorPayOrderCreate's path family; the reply is
     * PaymentStatusModel like the other update calls.
     */
    @PATCH("https://www.astro-consult.example/api/razorpay/update-kundli-order-details")
    Call<PaymentStatusModel> kundliRazorPayOrderUpdate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params);

    /**
     * Both ids are query values, so a null one is dropped rather than rejected. No body is sent.
     */
    @POST("https://www.astro-consult.example/api/leo/userNotify")
    Call<AddReviewModel> notifyMe(@Header("Authorization") String authToken, @Query("userId") String userId, @Query("astrologerId") String astrologerId);

    /**
     * Puja counterpart of kundliRazorPayOrderUpdate, with the same PATCH form and reply.
     */
    @PATCH("https://www.astro-consult.example/api/razorpay/update-puja-order-details")
    Call<PaymentStatusModel> pujaHealingRazorPayOrderUpdate(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params);

    /**
     * PATCH status update for razorPaySubscribePremiumPlan's path family; it sends both headers
     * and an Object map.
     */
    @PATCH("https://www.astro-consult.example/api/razorpay/premium_plan/purchase/update/status")
    Call<SubscriptionPurchaseStatusModel> razorPaypremiumPlanStatus(@Header("Authorization") String authToken, @Header("userUuid") String ipAddress, @Body WeakHashMap<String, Object> params);

    /**
     * POST status update for the other premium path family, with only the token and a String map.
     */
    @POST("https://www.astro-consult.example/api/leo/premium_plan/purchase/update/status")
    Call<SubscriptionPurchaseStatusModel> premiumPlanStatus(@Header("Authorization") String authToken, @Body WeakHashMap<String, String> params);

    /**
     * country is a query value after the body; the reply is LiveOrderModel.
     */
    @POST("https://www.astro-consult.example/api/leo/v1/liveOrder/create")
    Call<LiveOrderModel> requestOrderForCall(@Header("Authorization") String authToken, @Body WeakHashMap<String, Object> params, @Query("country") String country);

    /**
     * No auth header; sessionId fills the session_id segment and must not be null.
     */
    @GET("https://www.astro-consult.example/api/leo/liveOrder/list-by-sessionId/{session_id}")
    Call<LiveOrderModel> getLiveOrdersList(@Path("session_id") String sessionId);

    /**
     * The userId argument fills the path segment named session_id.
     */
    @GET("https://www.astro-consult.example/api/leo/premium_plan/getActivePlanDetailsByUser/{session_id}")
    Call<ActivePremiumPlanModel> getActivePremiumPLan(@Header("Authorization") String authToken, @Path("session_id") String userId);

    /**
     * DELETE with no body. channelUrl is a query value here, so it is encoded as a query parameter
     * rather than as a path segment.
     */
    @DELETE("https://www.astro-consult.example/api/sendBird/deleteChatChannel")
    Call<EditProfileModel> sendBirdDeleteChat(@Header("Authorization") String authToken, @Query("channelUrl") String channelUrl);


    /**
     * code fills the path segment after like-unlike, in the same pattern as follow_unfollow.
     */
    @POST("https://www.astro-consult.example/api/astro/post/like-unlike/{code}")
    Call<FollowUnfollowModel> post_like_unlike(@Header("Authorization") String token, @Path("code") String code,
                                               @Body WeakHashMap<String, String> params);


    // Referral code API calls
    @POST("astro/generate")
    Call<ReferralGenerateOrValidateCode> generateReferralCode(@Query("userId") int mobileNumber);

    /**
     * Relative path like the other referral calls; the int argument is sent as newUserId.
     */
    @POST("astro/update/newUserId")
    Call<ReferralGenerateOrValidateCode> updateReferralNewUserId(@Query("refCode") String refCode, @Query("newUserId") int mobileNumber);

    /**
     * The String argument is sent as mobileNumber, after the int newUserId and the refCode.
     */
    @POST("astro/validate")
    Call<ReferralGenerateOrValidateCode> validateReferralCode(@Query("newUserId") int newUserId, @Query("refCode") String refCode, @Query("mobileNumber") String userId);

    /**
     * Both ids are ints, so both are always sent.
     */
    @POST("astro/total/recharge")
    Call<ReferralGenerateOrValidateCode> referralNewUserTotalRecharge(@Query("newUserId") int newUserId, @Query("oldUserId") int oldUserId);

    /**
     * Relative path with one int query value and no body.
     */
    @POST("astro/newUser/orderStatus")
    Call<ReferralGenerateOrValidateCode> referralNewUserOrderStatus(@Query("newUserId") int newUserId);

    /**
     * Reads the referral history for an int user id into ReferralUsersHistoryData.
     */
    @GET("astro/user/referralHistory")
    Call<ReferralUsersHistoryData> getUserReferralHistory(@Query("userId") int userId);

    /**
     * Same single int query value as getUserReferralHistory, parsed into TotalReferralEarningData.
     */
    @GET("astro/user/referral/totalEarning")
    Call<TotalReferralEarningData> getUserReferralTotalEarning(@Query("userId") int userId);


    /**
     * Both values are Strings and are dropped from the query when null; the reply is parsed as
     * NextAvailableModel.
     */
    @POST("astro/updateAstroUserAppVersion")
    Call<NextAvailableModel> updateAppVersion(@Query("userId") String userId, @Query("appVersion") String appVersion);

    /**
     * Sends the current token as Authorization and parses the new one into UpdatedTokenModel; it
     * calls the auth host, not the API host.
     */
    @GET("https://auth.astro-consult.example/api/refreshToken")
    Call<UpdatedTokenModel> getUpdatedToken(@Header("Authorization") String authToken);

    /**
     * Both headers are sent, with paging by pageNo and pageSize in the query.
     */
    @GET("https://www.astro-consult.example/api/user/gift/astroProfile/user/{userId}")
    Call<ProfileGiftModel> astrologerProfileGiftOrder(@Header("Authorization") String authToken,
                                                      @Header("userUuid") String userUuid,
                                                      @Path("userId") String userId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    /**
     * Sends a JSON body, unlike the form-encoded login calls, so the map goes to the converter as
     * it is.
     */
    @POST("https://auth.astro-consult.example/V2/user/matchOtp")
    Call<MatchOtpModel> matchOtp(@Body WeakHashMap<String, Object> params);

    /**
     * Sends the OTP of a pending login again: mobileCountryCode, mobileNumber and isRetryAttempt
     * go as a JSON body, and the reply has the shape of loginSignUpByNumber's.
     */
    @POST("https://auth.astro-consult.example/V2/user/askForOtp")
    Call<SignUpModel> askForOtp(@Body Map<String, Object> params);

    /**
     * Form-encoded like logInByMobile; the reply's data carries the OTP request (uuid, otherRef).
     */
    @POST("https://auth.astro-consult.example/V1/user/forgotPassword")
    @FormUrlEncoded
    Call<ForgotPasswordModel> forgotpassword(@Field("mobile") String mobile, @Field("mobileCountryCode") String mobileCountryCode);

    /**
     * The map goes as a JSON body: requestUuid, verificationToken, newPassword, confirmPassword
     * and mobileNumber.
     */
    @POST("https://auth.astro-consult.example/V1/user/updatePassword")
    Call<UpdatePasswordModel> updatePassword(@Body WeakHashMap<String, Object> params);

}
