/*
 * Lists the user's chat conversations in a paged RecyclerView with swipe to refresh.
 * fetchChatHistory loads page 0 into chatHistoryList through ChatHistoryCallback. onLoadRequested
 * calls loadNextPage, whose reply goes to ChatNextPageCallback. Starting a first-page load cancels
 * both pending calls, while a next-page load cancels only the previous next-page call. Tapping a
 * chat saves its details to shared preferences before NewChatActivity opens, and the screen
 * watches the shared connecting LiveData for the astrologer being connected. Static getters and
 * setters at the end expose the list, binding, adapter and paging fields to other classes.
 */
package com.syrevo.app.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.ChatHistoryAdapter;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.databinding.ChatListBinding;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.model.SendBirdChatData;
import com.syrevo.app.android.model.SendBirdChatHistoryModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.LoadListener;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;

// Screen listing the user's chat conversations.
public final class MyChatsActivity extends BaseActivity implements LoadListener {
    /**
     * Passed to ChatHistoryAdapter at creation; openChat and selectChannel index into it with
     * adapter positions.
     */
    ArrayList<SendBirdChatData> chatHistoryList;
    private String channelUrl;
    /**
     * Page index sent with each request; fetchChatHistory resets it to 0, and other classes move
     * it through setCurrentPage.
     */
    int currentPage;
    private boolean mIsLoading;
    private boolean mIsLastPage;
    /**
     * Rows requested per page.
     */
    private int pageLimit;
    int totalPages;
    int previousSize;
    int lastFetchSize;
    /**
     * Astrologer id from the connecting LiveData pair, or "0" when there is none.
     */
    String lastAstro;
    private int pageStart;
    ChatHistoryAdapter adapter;
    /**
     * First-page request; kept so a refresh or onDestroy can cancel it.
     */
    private Call<SendBirdChatHistoryModel> chatListCall;
    private LinearLayoutManager linearMgr;
    /**
     * Next-page request, kept apart so a page load can be cancelled without touching the
     * first-page call.
     */
    private Call<SendBirdChatHistoryModel> nextPageCall;
    ChatListBinding binding;
    public static final int DEFAULT_TAB = 0;

    public MyChatsActivity() {
        super();
        this.pageLimit = 20;
        // pageStart still has its default 0 here, so the first request asks for page 0.
        this.currentPage = pageStart;
        this.chatHistoryList = new ArrayList<>();
        this.channelUrl = "";
        this.lastAstro = "";
    }

    /**
     * Swipe-to-refresh handler. It empties the list and reloads with showLoader true, so
     * fetchChatHistory skips showProgressDialog while the swipe spinner is showing. Without a
     * network it stops the spinner and shows the no-internet dialog instead.
     */
    public static void refreshChats(MyChatsActivity activity) {
        boolean hasInternet = NetworkState.isNetworkAvailable(activity);
        if (hasInternet) {
            activity.pageStart = 0;
            // A next page still loading has its footer in the list; it goes first, so the refreshed
            // list's last row is not drawn as the footer.
            if (activity.mIsLoading && activity.adapter != null) {
                activity.adapter.removeLoadingFooter();
            }
            // The adapter is notified right after clearing, so it never binds positions that no
            // longer exist.
            activity.chatHistoryList.clear();
            ChatHistoryAdapter adapterToNotify = activity.adapter;
            if (adapterToNotify != null) {
                adapterToNotify.notifyDataSetChanged();
            }
            if (activity.chatListCall != null) {
                activity.chatListCall.cancel();
            }
            if (activity.nextPageCall != null) {
                activity.nextPageCall.cancel();
            }
            activity.fetchChatHistory(true);
        } else {
            activity.binding.chatSwipePull.setRefreshing(false);
            AppDialogs.showNoInternetDialog(activity);
        }
    }

    /**
     * Stores the tapped chat's image, channel id, name, user UUID and access token, marks it as
     * not new and resets the left-order id to "0". commit runs before startActivity, so the values
     * are saved by the time the next screen starts. A null field is stored as the text "null".
     */
    public static final void openChat(MyChatsActivity activity, int position) {
        Intent chatIntent = new Intent(activity, NewChatActivity.class);
        activity.sharedPreferenceUtil.putString("chat_astrologer_image", String.valueOf(activity.chatHistoryList.get(position).getAstroImageUrl()));
        activity.sharedPreferenceUtil.putString("CHANNEL_URL", String.valueOf(activity.chatHistoryList.get(position).getChannelId()));
        activity.sharedPreferenceUtil.putString("chat_astrologer_name", String.valueOf(activity.chatHistoryList.get(position).getAstroName()));
        activity.sharedPreferenceUtil.putString("USER_UUID", String.valueOf(activity.chatHistoryList.get(position).getUserUUID()));
        activity.sharedPreferenceUtil.putString("USER_ACCESS_TOKEN", String.valueOf(activity.chatHistoryList.get(position).getUserAccessToken()));
        activity.sharedPreferenceUtil.putBoolean("NEW_CHAT", Boolean.FALSE);
        activity.sharedPreferenceUtil.putString("chat_channel_left_order_id", "0");
        activity.sharedPreferenceUtil.commit();
        activity.startActivity(chatIntent);
    }

    /**
     * Starts the list over from page 0: it resets the paging counters, cancels both pending calls
     * and enqueues a new request for ChatHistoryCallback. showLoader is true from refreshChats and
     * false from onCreate, where the progress dialog is shown.
     */
    public final void fetchChatHistory(boolean showLoader) {
        boolean hasInternet = NetworkState.isNetworkAvailable(this);
        if (!hasInternet) {
            AppDialogs.showNoInternetDialog(this);
            return;
        }
        this.pageStart = 0;
        this.previousSize = 0;
        this.currentPage = 0;
        // No dialog is shown on a finishing activity, whose window is being torn down.
        if (!isFinishing() && !showLoader) {
            showProgressDialog();
        }
        if (chatListCall != null) {
            chatListCall.cancel();
        }
        if (nextPageCall != null) {
            nextPageCall.cancel();
        }
        // Credentials come from shared preferences; a missing one is sent as an empty string.
        chatListCall = RetrofitClient.createApi().sendBirdChatHistory(String.valueOf(sharedPreferenceUtil.getString("token", "")), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), String.valueOf(sharedPreferenceUtil.getString("user_id", "")), currentPage, pageLimit);
        if (chatListCall != null) {
            chatListCall.enqueue(new ChatHistoryCallback(this, showLoader));
        }
    }

    /**
     * Sends currentPage as it stands; nothing here advances it, so page moves come only from
     * setCurrentPage.
     */
    public final void loadNextPage() {
        if (nextPageCall != null) {
            nextPageCall.cancel();
        }
        nextPageCall = RetrofitClient.createApi().sendBirdChatHistory(String.valueOf(sharedPreferenceUtil.getString("token", "")), String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", "")), String.valueOf(sharedPreferenceUtil.getString("user_id", "")), currentPage, pageLimit);
        if (nextPageCall != null) {
            nextPageCall.enqueue(new ChatNextPageCallback(this));
        }
    }

    @Override
    public final void onLoadRequested() {
        loadNextPage();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_all_chat, null, false);
        // Bind the layout's views; a missing required view is fatal.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.chat_failed;
            LottieAnimationView chatFailed = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.chat_failed);
            if (chatFailed != null) {
                missingId = R.id.chat_list_rv;
                RecyclerView chatListRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_list_rv);
                if (chatListRv != null) {
                    missingId = R.id.chat_swipe_pull;
                    SwipeRefreshLayout chatSwipePull = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.chat_swipe_pull);
                    if (chatSwipePull != null) {
                        missingId = R.id.no_chat_text;
                        TextView noChatText = (TextView) ViewBindings.findChildViewById(view, R.id.no_chat_text);
                        if (noChatText != null) {
                            binding = new ChatListBinding((RelativeLayout) view, appbar, chatFailed, chatListRv, chatSwipePull, noChatText);
                            setContentView(binding.getRoot());
                            // Replaces the inherited preferences helper before the first request
                            // reads the token.
                            sharedPreferenceUtil = new SharedPreferenceUtil(this);
                            setupToolbar(getString(R.string.my_chats), binding.appbar);
                            binding.chatSwipePull.setOnRefreshListener(() -> refreshChats(this));
                            linearMgr = new LinearLayoutManager(this);
                            // The activity is passed twice, and the three action objects handle
                            // the adapter's row events.
                            adapter = new ChatHistoryAdapter(this, this, chatHistoryList, new MyChatsItemAction(this), new MyChatsPositionAction(this), new MyChatsConnectAgainAction(this));
                            binding.chatListRv.setLayoutManager(linearMgr);
                            binding.chatListRv.setAdapter(adapter);
                            // The listener shares linearMgr with the RecyclerView, so it reads the
                            // same scroll positions.
                            binding.chatListRv.addOnScrollListener(new MyChatsScrollListener(this, linearMgr));
                            fetchChatHistory(false);
                            // Seeds lastAstro from the pair's current first value; no value yet,
                            // or a null id, gives "0".
                            kotlin.Pair<String, Boolean> connection = BaseActivity.isConnectingLD().getValue();
                            String connectedAstro = null;
                            if (connection != null) {
                                connectedAstro = connection.getFirst();
                            }
                            if (connectedAstro == null) {
                                connectedAstro = "0";
                            }
                            lastAstro = connectedAstro;
                            LiveData isConnectingLiveData = BaseActivity.isConnectingLD();
                            // Observing with this activity as lifecycle owner drops the observer
                            // on destroy. The observer also receives the latest value once the
                            // activity becomes active.
                            isConnectingLiveData.observe(this, new FunctionObserver(new ChatConnectionUpdater(this)));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message names the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Pending requests are cancelled when the screen is destroyed. Retrofit then reports them
        // to onFailure instead of onResponse.
        if (chatListCall != null) {
            chatListCall.cancel();
        }
        if (nextPageCall != null) {
            nextPageCall.cancel();
        }
        // Calls are cancelled before super.onDestroy, while the fields still refer to the live
        // requests.
        super.onDestroy();
    }

    public static final String getLastAstro(MyChatsActivity activity) {
        return activity.lastAstro;
    }

    /**
     * Records the chosen chat's channel id, then hands the position and id to the delete dialog.
     */
    public static final void selectChannel(MyChatsActivity activity, int position) {
        activity.channelUrl = String.valueOf(activity.chatHistoryList.get(position).getChannelId());
        AppDialogs.showDeleteChatDialog(activity, position, activity.channelUrl);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static final ArrayList getChatHistoryList(MyChatsActivity activity) {
        return activity.chatHistoryList;
    }

    public static final ChatListBinding getBinding(MyChatsActivity activity) {
        return activity.binding;
    }

    public static final boolean getIsLastPage(MyChatsActivity activity) {
        return activity.mIsLastPage;
    }

    public static final void setCurrentPage(MyChatsActivity activity, int page) {
        activity.currentPage = page;
    }

    public static final ChatHistoryAdapter getAdapter(MyChatsActivity activity) {
        return activity.adapter;
    }

    public static final int getTotalPages(MyChatsActivity activity) {
        return activity.totalPages;
    }

    public static final int getCurrentPage(MyChatsActivity activity) {
        return activity.currentPage;
    }

    public static final void setTotalPages(MyChatsActivity activity, int total) {
        activity.totalPages = total;
    }

    public static final void setLastFetchSize(MyChatsActivity activity, int size) {
        activity.lastFetchSize = size;
    }

    public static final void setIsLastPage(MyChatsActivity activity, boolean isLast) {
        activity.mIsLastPage = isLast;
    }

    public static final void setIsLoading(MyChatsActivity activity, boolean loading) {
        activity.mIsLoading = loading;
    }

    public static final boolean getIsLoading(MyChatsActivity activity) {
        return activity.mIsLoading;
    }

    public static final int getPreviousSize(MyChatsActivity activity) {
        return activity.previousSize;
    }

    public static final void setLastAstro(MyChatsActivity activity, String astroId) {
        activity.lastAstro = astroId;
    }

    public static final void setPreviousSize(MyChatsActivity activity, int size) {
        activity.previousSize = size;
    }
}
