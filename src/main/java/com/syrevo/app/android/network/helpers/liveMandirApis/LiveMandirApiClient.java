package com.syrevo.app.android.network.helpers.liveMandirApis;

import com.syrevo.app.android.liveDarshan.AartiMusicLoader;
import com.syrevo.app.android.liveDarshan.BhagwanDataLoader;
import com.syrevo.app.android.liveDarshan.FetchMandirGiftsContinuation;
import com.syrevo.app.android.liveDarshan.GetUserWalletBalContinuation;
import com.syrevo.app.android.liveDarshan.SendLiveGiftContinuation;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.network.SafeApiRequest;

import java.util.WeakHashMap;

/**
 * Each method wraps a request object built with this client and runs it through
 * apiRequestTestResponse with the caller's continuation.
 */
public final class LiveMandirApiClient {
    private final RetrofitInterface retrofitInterface;
    /**
     * Each client creates its own SafeApiRequest; it is not shared between instances.
     */
    private final SafeApiRequest safeApiCall;

    public LiveMandirApiClient(RetrofitInterface retrofitInterface) {
        this.retrofitInterface = retrofitInterface;
        this.safeApiCall = new SafeApiRequest();
    }

    /**
     * Static accessor to the private interface for code that holds a client reference.
     */
    public static final RetrofitInterface getRetrofitInterface(LiveMandirApiClient client) {
        return client.retrofitInterface;
    }

    public final Object fetchTestList(AartiMusicLoader aartiMusicLoader) {
        return this.safeApiCall.apiRequestTestResponse(new AartiMusicSuspend(this, null), aartiMusicLoader);
    }

    public final Object fetchTestStatus(BhagwanDataLoader bhagwanDataLoader) {
        return this.safeApiCall.apiRequestTestResponse(new BhagwanImageSuspend(this, null), bhagwanDataLoader);
    }

    public final Object fetchTestReport(FetchMandirGiftsContinuation fetchMandirGiftsContinuation) {
        return this.safeApiCall.apiRequestTestResponse(new MandirGiftsSuspend(this, null), fetchMandirGiftsContinuation);
    }

    /**
     * The three strings are passed on in the same order and are not checked here.
     */
    public final Object submitTestAnswer(String first, String second, String third, GetUserWalletBalContinuation getUserWalletBalContinuation) {
        return this.safeApiCall.apiRequestTestResponse(new WalletBalanceSuspend(this, first, second, third, null), getUserWalletBalContinuation);
    }

    public final Object uploadTestData(String first, WeakHashMap weakHashMap, String second, SendLiveGiftContinuation sendLiveGiftContinuation) {
        return this.safeApiCall.apiRequestTestResponse(new SendMandirGiftsSuspend(this, first, weakHashMap, second, null), sendLiveGiftContinuation);
    }
}
