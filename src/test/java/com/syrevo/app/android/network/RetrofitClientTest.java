package com.syrevo.app.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.model.MatchOtpModel;
import com.syrevo.app.android.model.SignUpModel;
import com.syrevo.app.android.model.TokenDetails;
import com.syrevo.app.android.model.UpdatedTokenModel;
import com.syrevo.app.android.model.UserWalletBalance;

import java.util.WeakHashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import server.BackendServer;

/**
 * The app's own client (RetrofitClient.createApi) against the backend stand-in, reached through
 * the app.backend.url setting: login, the wallet balance, and the 401 refresh path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class RetrofitClientTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(RetrofitClient.BACKEND_URL_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(RetrofitClient.BACKEND_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void resetBackend() {
        BackendServer.reset();
    }

    /** loginSignUpByNumber then matchOtp, with the fields LoginSignUpActivity and OtpVerificationActivity send. */
    private TokenDetails login(String mobile) throws Exception {
        RetrofitInterface api = RetrofitClient.createApi();
        WeakHashMap<String, Object> form = new WeakHashMap<>();
        form.put("mobile", mobile);
        form.put("mobileCountryCode", "+91");
        form.put("country", "India");
        form.put("deviceId", "device-1");
        form.put("platformId", "1");
        Response<SignUpModel> sent = api.loginSignUpByNumber(form).execute();
        assertEquals(200, sent.code());
        assertTrue(sent.body().getData().getSuccess());
        String requestUuid = sent.body().getData().getRequestUuid();

        WeakHashMap<String, Object> body = new WeakHashMap<>();
        body.put("mobileNumber", mobile);
        body.put("mobileCountryCode", "+91");
        body.put("requestUuid", requestUuid);
        body.put("verificationToken", BackendServer.otpFor(mobile));
        body.put("deviceId", "device-1");
        body.put("platformId", "1");
        Response<MatchOtpModel> matched = api.matchOtp(body).execute();
        assertEquals(200, matched.code());
        assertTrue(matched.body().getData().getSuccess());
        return matched.body().getData().getTokenDetails();
    }

    @Test
    public void loginReturnsTokens() throws Exception {
        TokenDetails tokens = login("9876543210");

        assertFalse(tokens.getToken().isEmpty());
        assertFalse(tokens.getRefresh_token().isEmpty());
        assertTrue(tokens.getUserId() > 0);
        // The requests went to the stand-in, path kept, although the interface names other hosts.
        assertTrue(server.requests().contains("POST /user/loginSignUpByNumber"));
        assertTrue(server.requests().contains("POST /V2/user/matchOtp"));
    }

    @Test
    public void walletBalanceIsParsedIntoItsModel() throws Exception {
        TokenDetails tokens = login("9876500001");

        Response<UserWalletBalance> response = RetrofitClient.createApi()
                .walletBalance("Bearer " + tokens.getToken(), "", String.valueOf(tokens.getUserId()), "")
                .execute();

        assertEquals(200, response.code());
        UserWalletBalance wallet = response.body();
        // success arrives as a JSON boolean and is read as the text the callers compare.
        assertEquals("true", wallet.getSuccess());
        assertNotNull(wallet.getBalance());
        assertNotNull(wallet.getPcCoins());
        assertEquals(Boolean.TRUE, wallet.getFirstRecharge());
        assertEquals(wallet.getBalance() + wallet.getPcCoins(), wallet.getData().get(0).getAvailableBalance(), 0.001);
    }

    @Test
    public void unauthorizedTakesTheRefreshPath() throws Exception {
        TokenDetails tokens = login("9876500002");
        String userId = String.valueOf(tokens.getUserId());
        // As stored after login: both tokens with the "Bearer " prefix.
        String token = "Bearer " + tokens.getToken();
        String refreshToken = "Bearer " + tokens.getRefresh_token();
        BackendServer.expireTokens();

        RetrofitInterface api = RetrofitClient.createApi();
        assertEquals(401, api.walletBalance(token, "", userId, "").execute().code());

        // getUpdatedToken with the refresh token, as TokenRefreshCallback and refreshAccessToken do.
        Response<UpdatedTokenModel> refreshed = api.getUpdatedToken(refreshToken).execute();
        assertEquals(200, refreshed.code());
        UpdatedTokenModel model = refreshed.body();
        assertNotEquals(tokens.getToken(), model.getToken());
        // The other reader takes data[0].token as it is.
        assertEquals("Bearer " + model.getToken(), model.getData().get(0).getToken());

        // The one retry, with the new token.
        Response<UserWalletBalance> retried = api.walletBalance("Bearer " + model.getToken(), "", userId, "").execute();
        assertEquals(200, retried.code());
        assertEquals("true", retried.body().getSuccess());

        // A refresh token the backend does not know fails the refresh: the branch that logs out.
        assertEquals(401, api.getUpdatedToken("Bearer unknown").execute().code());
    }

    /** Added endpoints that the stand-in serves so far (the order lists, skills and videos are not yet served). */
    @Test
    public void addedEndpointsAreServed() throws Exception {
        login("9876500003");
        RetrofitInterface api = RetrofitClient.createApi();
        java.util.ArrayList<Integer> none = new java.util.ArrayList<>();

        assertTrue(api.newAstrologerChatList(0, 20, "", "", "", "", "false", none, none).execute().body().getSuccess());
        assertTrue(api.newAstrologerCallList(0, 20, "", "", "", "", "false", none, none).execute().body().getSuccess());
        java.util.Map<String, Object> resend = new java.util.HashMap<>();
        resend.put("mobileCountryCode", "+91");
        resend.put("mobileNumber", "9876500003");
        resend.put("isRetryAttempt", true);
        assertEquals(200, api.askForOtp(resend).execute().code());
        assertEquals(200, api.forgotpassword("9876500003", "+91").execute().code());
    }

    @Test
    public void unsetSettingKeepsTheCodesUrls() {
        String paypal = "https://www.app-host.example/api/";
        assertEquals(server.url() + "api/", RetrofitClient.backendUrl(paypal));
        System.clearProperty(RetrofitClient.BACKEND_URL_PROPERTY);
        try {
            assertEquals(paypal, RetrofitClient.backendUrl(paypal));
        } finally {
            System.setProperty(RetrofitClient.BACKEND_URL_PROPERTY, server.url());
        }
    }
}
