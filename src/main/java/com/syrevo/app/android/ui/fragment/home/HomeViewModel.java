/*
 * Home screen state holder. Each loader starts a Retrofit call, and its callback class writes into
 * one of the package-visible MutableLiveData fields, which fragments observe through read-only
 * LiveData getters. Testimonials and news are cached in Room: the mediator fields observe DAO
 * queries, and the network callbacks only save fresh data to the database, so updates reach the UI
 * from the database. It also keeps paging and timing values that the fragment reads and writes,
 * such as page start, total pages and server time.
 */
package com.syrevo.app.android.ui.fragment.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrevo.app.android.network.EmptyResult;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.roomDatabase.AppDatabase;
import com.syrevo.app.android.roomDatabase.NewsAndBlogsDaoImpl;
import com.syrevo.app.android.roomDatabase.TestimonialDaoImpl;

public final class HomeViewModel extends ViewModel {

    private boolean loadNextPage;

    /**
     * Offset sent with the recommended list request; it starts at 0 and changes only through
     * setPageStart.
     */
    private int pageStart;

    /**
     * Page size sent with each recommended list request.
     */
    private int pageLimit = 20;

    private int currentPage = pageStart;

    /**
     * Set from the response's page count by RecommendedAstrologersCallback.
     */
    private int totalPages;

    private int lastFetchSize;

    private String currentOrderDate = "";

    private String lastOrderDate = "";

    private String currentServerTime= "";

    private boolean spinWheelActive;

    private int previousSize;

    /**
     * Package-visible so the callback classes in this package can post results; fragments see only
     * the LiveData getters.
     */
    MutableLiveData _recommendedAstrologersList;

    private final LiveData recommendedAstrologersList;

    MutableLiveData _selectedRecommendedAstrologersList;

    private final LiveData selectedRecommendedAstrologersList;

    MutableLiveData _liveSessionsList;

    /**
     * Has no separate read-only field. getBannersList returns this field itself, and clearBanners
     * replaces the object.
     */
    MutableLiveData _bannersList;

    /**
     * Mediators fed by Room queries, which testimonialsApi and newsAndBlogsApi attach.
     */
    final MediatorLiveData _testimonials;
    private final LiveData testimonials;

    final MediatorLiveData _newsAndBlogs;
    private final LiveData newsAndBlogs;

    MutableLiveData _gamePlayData;
    private final LiveData gamePlayData;

    public final boolean getLoadNextPage() {
        return this.loadNextPage;
    }

    public final void setLoadNextPage(boolean loadNextPage) {
        this.loadNextPage = loadNextPage;
    }

    public final int getPageStart() {
        return this.pageStart;
    }

    public final void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public final int getLastFetchSize() {
        return this.lastFetchSize;
    }

    public final void setLastFetchSize(int lastFetchSize) {
        this.lastFetchSize = lastFetchSize;
    }

    public final String getLastOrderDate() {
        return this.lastOrderDate;
    }

    public final void setLastOrderDate(String lastOrderDate) {
        this.lastOrderDate = lastOrderDate;
    }

    public final String getCurrentOrderDate() {
        return this.currentOrderDate;
    }

    public final void setCurrentOrderDate(String currentOrderDate) {
        this.currentOrderDate = currentOrderDate;
    }

    public final String getCurrentServerTime() {
        return this.currentServerTime;
    }

    public final void setCurrentServerTime(String currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public final boolean getSpinWheelActive() {
        return this.spinWheelActive;
    }

    public final void setSpinWheelActive(boolean spinWheelActive) {
        this.spinWheelActive = spinWheelActive;
    }

    public final int getPreviousSize() {
        return this.previousSize;
    }

    public final void setPreviousSize(int previousSize) {
        this.previousSize = previousSize;
    }

    public final LiveData getRecommendedAstrologersList() {
        return this.recommendedAstrologersList;
    }

    public final LiveData getSelectedRecommendedAstrologersList() {
        return this.selectedRecommendedAstrologersList;
    }

    public final LiveData getTestimonials() {
        return this.testimonials;
    }

    public final LiveData getNewsAndBlogs() {
        return this.newsAndBlogs;
    }

    public final void getBanners(String type) {
        // Integer.parseInt throws NumberFormatException if type is not a decimal integer, before
        // any request is sent.
        RetrofitClient.createApi().fetchHomeBanners(Integer.parseInt(type)).enqueue(new BannersCallback(this));
    }

    public final LiveData getBannersList() {
        return this._bannersList;
    }

    public final LiveData getGamePlayData() {
        return this.gamePlayData;
    }

    // The token goes in the Authorization header and the user id in the path (they were passed as
    // the user id and a time).
    public final void getGameLastPlayTime(String token, String userId) {
        RetrofitClient.createApi().gameLastOrderTime(token, userId)
                .enqueue(new GameTimeCallback(this));

    }

    public final void getLiveSessions() {
        RetrofitClient.createApi().liveAndUpcomingLiveSessions().enqueue(new LiveSessionsCallback(this));
    }

    public final void clearLiveSessions() {
        // Replaces the LiveData object rather than its value, so observers of the old object stop
        // getting updates; callers must observe getLiveSessionsList again.
        this._liveSessionsList = new MutableLiveData();
    }

    public final LiveData getLiveSessionsList() {
        return this._liveSessionsList;
    }

    public final void loadRecommendedAstrologersList() {
        // Posts EmptyResult before the request, so observers see a pending state until the
        // callback posts data or an error.
        this._recommendedAstrologersList.setValue(new EmptyResult());
        RetrofitClient.createApi().recommendedAstrologerList(this.pageLimit, this.pageStart).enqueue(new RecommendedAstrologersCallback(this));

    }

    public final void loadSelectedRecommendedAstrologersList() {
        this._selectedRecommendedAstrologersList.setValue(new EmptyResult());
        RetrofitClient.createApi().selectedRecommendedAstrologerList().enqueue(new SelectedRecommendedAstrologersCallback(this));

    }

    public final void clearBanners() {
        // As in clearLiveSessions, a new object. BannersCallback writes to whichever object the
        // field holds when the callback runs.
        this._bannersList = new MutableLiveData();
    }

    public final void testimonialsApi(final AppDatabase appDatabase) {
        // Registers the Room query as a source before starting the request, so data saved by
        // TestimonialsCallback reaches the mediator through the DAO query rather than from the
        // callback.
        this._testimonials.addSource(((TestimonialDaoImpl) appDatabase.testimonialDao()).getTestimonials(), new FunctionObserver((kotlin.jvm.functions.Function1) new TestimonialsObserver(this)));
        RetrofitClient.createApi().getTestimonials().enqueue(new TestimonialsCallback(appDatabase));
    }

    public final void newsAndBlogsApi(final AppDatabase appDatabase) {
        // Same flow as testimonialsApi for news and blogs, with NewsAndBlogsCallback saving to
        // Room.
        this._newsAndBlogs.addSource(((NewsAndBlogsDaoImpl) appDatabase.newsAndBlogsDao()).getNewsAndBlogsList(), new FunctionObserver((kotlin.jvm.functions.Function1) new NewsListObserver(this)));
        RetrofitClient.createApi().getBlogsAndNews().enqueue(new NewsAndBlogsCallback(appDatabase));
    }

    /**
     * Creates each MutableLiveData once and exposes the same object through the read-only field,
     * so later setValue calls reach observers of the getters.
     */
    public HomeViewModel() {
        this._recommendedAstrologersList = new MutableLiveData();

        this.recommendedAstrologersList = this._recommendedAstrologersList;

        this._selectedRecommendedAstrologersList = new MutableLiveData();
        this.selectedRecommendedAstrologersList = this._selectedRecommendedAstrologersList;
        this._liveSessionsList = new MutableLiveData();
        this._bannersList = new MutableLiveData();
        _testimonials = new MediatorLiveData();
        this.testimonials = this._testimonials;
        this._newsAndBlogs = new MediatorLiveData();
        this.newsAndBlogs = this._newsAndBlogs;
        this._gamePlayData = new MutableLiveData();
        this.gamePlayData = this._gamePlayData;
    }
}
