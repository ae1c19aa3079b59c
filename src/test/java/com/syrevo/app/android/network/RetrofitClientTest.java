package com.syrevo.app.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.util.WeakHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's own client rule (RetrofitClient): the app.backend.url setting sends the requests for
 * the hosts the code names to the backend it points at, path kept; unset, the code's URLs stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class RetrofitClientTest {
    @Before
    public void startBackend() {
        TestSignIn.startBackend();
    }

    @After
    public void stopBackend() {
        TestSignIn.stopBackend();
    }

    @Test
    public void theSettingRedirectsTheCodesHostsAndUnsetKeepsThem() throws Exception {
        WeakHashMap<String, Object> form = new WeakHashMap<>();
        form.put("mobile", "9876543210");
        form.put("mobileCountryCode", "+91");
        form.put("country", "India");
        form.put("deviceId", "device-1");
        form.put("platformId", "1");
        // The interface names the auth host; the request reaches the setting's backend, path kept.
        assertEquals(200, RetrofitClient.createApi().loginSignUpByNumber(form).execute().code());
        assertTrue(TestSignIn.server.requests().contains("POST /user/loginSignUpByNumber"));

        String paypal = "https://www.app-host.example/api/";
        assertEquals(TestSignIn.server.url() + "api/", RetrofitClient.backendUrl(paypal));
        System.clearProperty(RetrofitClient.BACKEND_URL_PROPERTY);
        try {
            assertEquals(paypal, RetrofitClient.backendUrl(paypal));
        } finally {
            System.setProperty(RetrofitClient.BACKEND_URL_PROPERTY, TestSignIn.server.url());
        }
    }
}
