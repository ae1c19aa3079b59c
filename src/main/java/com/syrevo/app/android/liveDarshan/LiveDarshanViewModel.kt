/*
 * Holds the live darshan API results as LiveData. Each fetch calls LiveMandirApiClient and posts
 * the returned ApiBase for the activity's observers. The three suspend fetches run in the caller's
 * coroutine. The Bhagwan images and aarti music loads launch in viewModelScope, so clearing the
 * view model cancels them.
 */
package com.syrevo.app.android.liveDarshan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrevo.app.android.network.ApiBase
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.network.helpers.liveMandirApis.LiveMandirApiClient
import java.util.WeakHashMap
import kotlinx.coroutines.launch

class LiveDarshanViewModel (application: Application)
    : AndroidViewModel(application){
    /**
     * Built once in init from the Retrofit-created API and shared by every fetch.
     */
    val liveMandirRepo:LiveMandirApiClient
    private val _liveGiftsData=MutableLiveData<ApiBase>()
    private val _userWalletBal=MutableLiveData<ApiBase>()
    private val _sendGiftData=MutableLiveData<ApiBase>()
    /**
     * These two are internal, not private, so code elsewhere in the module can post to them.
     */
    internal val _getBhagwanData=MutableLiveData<ApiBase>()
    internal val _getAartiMusic=MutableLiveData<ApiBase>()
    val liveGiftsData: LiveData<ApiBase> get() = _liveGiftsData
    val userWalletBal:LiveData<ApiBase> get()=_userWalletBal
    val sendGiftData:LiveData<ApiBase> get() = _sendGiftData
    val getBhagwanData:LiveData<ApiBase> get()=_getBhagwanData
    val dataAartiMusic:LiveData<ApiBase> get()=_getAartiMusic

    init {
        val ri = RetrofitClient.createApi()
        liveMandirRepo = LiveMandirApiClient(ri)
    }

    suspend fun fetchMandirGifts(){
        // postValue works from any thread, but if several posts land before the main thread runs,
        // observers see only the last one.
        _liveGiftsData.postValue(liveMandirRepo.fetchTestReport() as ApiBase)
    }
    suspend fun getUserWalletBal(token:String,user_uuid_api:String,user_id:String){
        _userWalletBal.postValue(liveMandirRepo.submitTestAnswer(token, user_uuid_api, user_id) as ApiBase)
    }
    suspend fun sendLiveGift(access_token:String,metaData:WeakHashMap<String,String>,countryName:String){
        _sendGiftData.postValue(liveMandirRepo.uploadTestData(access_token,metaData, countryName) as ApiBase)
    }
    fun getBhagwanImages(){
        viewModelScope.launch {
            loadBhagwanData(this@LiveDarshanViewModel)
        }
    }
    fun getAartiMusic(){
        viewModelScope.launch {
            loadAartiMusic(this@LiveDarshanViewModel)
        }
    }
}
