/*
 * Turns a RetrofitInterface into five suspend-style request methods, each pairing one response
 * type with one request function, and all sharing a single SafeApiRequest. The request functions
 * take this client as their first argument and read the interface through getRetrofitInterface.
 * The methods differ only in the response type and in which caller arguments they forward:
 * submitTestAnswer forwards three strings, uploadTestData two strings and a WeakHashMap, and the
 * other three forward none.
 */
package com.syrevo.app.android.network.helpers.liveMandirApis;

import com.syrevo.app.android.liveDarshan.models.GiftResponseModel;
import com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel;
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel;
import com.syrevo.app.android.model.LiveTransactionDetails;
import com.syrevo.app.android.model.UserWalletBalance;
import com.syrevo.app.android.network.ApiBase;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.network.SafeApiRequest;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;

/**
 * Each method wraps a request object built with this client and runs it through
 * apiRequestTestResponse with the caller's continuation. Kotlin callers are suspended through
 * that continuation (suspendCoroutineUninterceptedOrReturn), and resumed with the ApiBase.
 */
public final class LiveMandirApiClient {
    private final RetrofitInterface retrofitInterface;
    /**
     * Created once in the constructor and shared by every request method of this client.
     */
    private final SafeApiRequest safeApiCall;

    public LiveMandirApiClient(RetrofitInterface retrofitInterface) {
        this.retrofitInterface = retrofitInterface;
        this.safeApiCall = new SafeApiRequest();
    }

    /**
     * Accessor to the private interface for the request functions that extend this client.
     */
    public final RetrofitInterface getRetrofitInterface() {
        return this.retrofitInterface;
    }

    public final Object fetchTestList(Continuation<? super ApiBase> aartiMusicLoader) {
        // The type argument fixes the expected body as a list of LiveAartiMusicModel; the lambda
        // gets the inner continuation c, not the caller's aartiMusicLoader.
        return this.safeApiCall.<ArrayList<LiveAartiMusicModel>>apiRequestTestResponse(c -> AartiMusicSuspendKt.aartiMusicSuspend(this, c), aartiMusicLoader);
    }

    public final Object fetchTestStatus(Continuation<? super ApiBase> bhagwanDataLoader) {
        // Same pattern, expecting a list of LiveDarshanResponseModel from the bhagwan image
        // request.
        return this.safeApiCall.<ArrayList<LiveDarshanResponseModel>>apiRequestTestResponse(c -> BhagwanImageSuspendKt.bhagwanImageSuspend(this, c), bhagwanDataLoader);
    }

    public final Object fetchTestReport(Continuation<? super ApiBase> fetchMandirGiftsContinuation) {
        // Same pattern with a single GiftResponseModel rather than a list.
        return this.safeApiCall.<GiftResponseModel>apiRequestTestResponse(c -> MandirGiftsSuspendKt.mandirGiftsSuspend(this, c), fetchMandirGiftsContinuation);
    }

    public final Object submitTestAnswer(String first, String second, String third, Continuation<? super ApiBase> getUserWalletBalContinuation) {
        // The three strings reach the wallet request in the order received, so swapping arguments
        // here changes the request.
        return this.safeApiCall.<UserWalletBalance>apiRequestTestResponse(c -> WalletBalanceSuspendKt.walletBalanceSuspend(this, first, second, third, c), getUserWalletBalContinuation);
    }

    public final Object uploadTestData(String first, WeakHashMap<String, String> weakHashMap, String second, Continuation<? super ApiBase> sendLiveGiftContinuation) {
        // The strings and the map are forwarded in their given order, and the body is read as
        // LiveTransactionDetails.
        return this.safeApiCall.<LiveTransactionDetails>apiRequestTestResponse(c -> SendMandirGiftsSuspendKt.sendMandirGiftsSuspend(this, first, weakHashMap, second, c), sendLiveGiftContinuation);
    }
}
