/*
 * Holds the paged astrologer list for the consult screen. Each call to fetchConsultAstrologerData
 * builds a new Pager over an AstrologersListProvider with the given filters, caches the resulting
 * flow in viewModelScope and stores it. getMyFollowersDataFlow then returns the latest flow, or
 * null before the first fetch.
 */
package com.syrevo.app.android.ui.fragment.consult;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import java.util.ArrayList;

import com.syrevo.app.android.model.AstrologerData;
import com.syrevo.app.android.reposistory.AstrologerRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ConsultViewModel extends ViewModel {

    private final AstrologerRepository astrologersListReposistory;

    /**
     * Null until the first fetch; each fetch replaces it, and earlier collectors keep the flow
     * they already hold.
     */
    private Flow<PagingData<AstrologerData>> _astrologersListFlow;

    public ConsultViewModel(AstrologerRepository astrologersListReposistory) {
        this.astrologersListReposistory = astrologersListReposistory;
    }

    public final Flow<PagingData<AstrologerData>> getMyFollowersDataFlow() {
        return this._astrologersListFlow;
    }

    public final AstrologerRepository getAstrologersListReposistory() {
        return this.astrologersListReposistory;
    }

    public final Flow<PagingData<AstrologerData>> fetchConsultAstrologerData(String chatTypeStatus, String order, String sort, String expertise, String language, String gender, ArrayList<Integer> tags, ArrayList<Integer> specialization, Context context, String filterType, boolean lifetimeFree, boolean isFilter) {

        // Pages of 20; the first load asks for one page too, since the source keys pages by number.
        Flow pageStream = (new Pager(new PagingConfig(20, 20, true, 20), new AstrologersListProvider(this, chatTypeStatus, order, sort, expertise, language, gender, tags, specialization, context, filterType, lifetimeFree, isFilter))).getFlow();

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

        // cachedIn keeps loaded pages in viewModelScope, so a new collector, such as a recreated
        // fragment, receives them until the ViewModel is cleared.
        this._astrologersListFlow = CachedPagingDataKt.cachedIn(pageStream, viewModelScope);

        return this.getMyFollowersDataFlow();
    }
}
