/*
 * Retrofit callback that saves the news and blogs model to the Room database on an IO coroutine,
 * on a 200 response whose success flag is set. Failures, other statuses and unsuccessful bodies
 * are ignored, and the cached rows stay as they are.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.roomDatabase.AppDatabase;
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModel;
import com.syrevo.app.android.utilities.BackgroundLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsAndBlogsCallback implements Callback {

    final AppDatabase appDatabase;

    public NewsAndBlogsCallback(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    public void onFailure(Call call, Throwable t) {
    }

    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            NewsAndBlogsModel model = (NewsAndBlogsModel) response.body();

            if (model != null) {
                if (model.getSuccess()) {
                    AppDatabase db = this.appDatabase;
                    BackgroundLauncher.launchIo(new SaveNewsAndBlogsCoroutine(db, model));
                }
            }
        }

    }
}
