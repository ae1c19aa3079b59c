/*
 * Repository on SafeApiRequest holding a RetrofitInterface; its single method chooses between two
 * astrologer-list endpoints based on the user's currency symbol.
 */
package com.syrevo.app.android.reposistory;

import android.content.Context;

import com.syrevo.app.android.model.AstrologerListModel;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.network.SafeApiRequest;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.PlanHolder;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class AstrologerRepository extends SafeApiRequest {
    private final RetrofitInterface retrofitInterface;

    public AstrologerRepository(RetrofitInterface retrofitInterface) {
        this.retrofitInterface = retrofitInterface;
    }

    // Rupee users get the Indian list, everyone else the international one.
    public final Object fetchAstrologerList(String orderType, int page, int pageSize, String search, String skill, String sort, String order, String online, ArrayList language, ArrayList specialities, Context context, Continuation<? super Response<AstrologerListModel>> continuation) {
        String currencySymbol;
        PlanHolder.Companion.getClass();
        // The symbol comes from the context's settings via AppUtils on every call, so a currency
        // change takes effect on the next page request.
        currencySymbol = AppUtils.getCurrencySymbol(context);
        // Only an exact match with the rupee sign picks the Indian pager: a rupee symbol goes
        // there, while a dollar sign or any other symbol goes to the international endpoint. All
        // other arguments pass through in the same order.
        return !currencySymbol.equals("\u20b9") ? this.retrofitInterface.internationalAstrologerListNew(orderType, page, pageSize, search, skill, sort, order, online, language, specialities, continuation) : this.retrofitInterface.indianAstrologerListPager(orderType, page, pageSize, search, skill, sort, order, online, language, specialities, continuation);
    }
}
