package com.syrevo.app.android.ui.fragment.consult;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.A;
import androidx.paging.B;
import androidx.paging.C;
import androidx.paging.D;
import androidx.paging.T1;
import androidx.paging.V1;
import androidx.paging.X;
import androidx.paging.a2;
import androidx.paging.c0;
import androidx.paging.z;

import java.util.ArrayList;

import com.syrevo.app.android.reposistory.AstrologerRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class ConsultViewModel extends ViewModel {

    private final AstrologerRepository astrologersListReposistory;

    private Flow<a2> _astrologersListFlow;

    public ConsultViewModel(AstrologerRepository astrologersListReposistory) {
        this.astrologersListReposistory = astrologersListReposistory;
    }

    /**
     * Null until fetchConsultAstrologerData has run once.
     */
    public final Flow<a2> getMyFollowersDataFlow() {
        return this._astrologersListFlow;
    }

    public final AstrologerRepository getAstrologersListReposistory() {
        return this.astrologersListReposistory;
    }

    /**
     * Each call builds a new paged pipeline and replaces the stored flow. Collectors of an earlier
     * flow keep receiving from the old one.
     */
    public final Flow<a2> fetchConsultAstrologerData(String chatTypeStatus, String order, String sort, String expertise, String language, String gender, ArrayList<Integer> tags, ArrayList<Integer> specialization, Context context, String filterType, boolean lifetimeFree, boolean isFilter) {

        Flow pageStream = (new T1(new V1(), new AstrologersListProvider(this, chatTypeStatus, order, sort, expertise, language, gender, tags, specialization, context, filterType, lifetimeFree, isFilter))).a();

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

        Flow events = _COROUTINE.c.j(new c0(pageStream, new A(viewModelScope, null), null));

        Flow loadedFlow = FlowKt.flow(new X(events, new B(3, null), null));

        // Lazily starts the upstream at the first subscriber and keeps it until viewModelScope is
        // cancelled. A replay of 1 hands the latest value to late subscribers.
        this._astrologersListFlow = FlowKt.shareIn(FlowKt.onCompletion(FlowKt.onStart(new z(loadedFlow), new C(2, null)), new D(3, null)), viewModelScope, SharingStarted.Companion.getLazily(), 1);

        return this.getMyFollowersDataFlow();
    }
}
