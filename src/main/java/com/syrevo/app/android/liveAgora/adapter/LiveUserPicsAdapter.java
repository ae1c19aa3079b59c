/*
 * Shows the profile pictures of users in a live session as a RecyclerView list, with one
 * SingleImageViewHolder for each entry of the list passed in. onCreateViewHolder inflates the row
 * layout and builds its binding by hand, and it throws if a required child view is missing.
 * onBindViewHolder loads the user's picture with Glide, or falls back to a default profile
 * drawable. The list is stored, not copied, so changes the caller makes show up once the adapter
 * is notified.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LiveUserItemBinding;
import com.syrevo.app.android.liveAgora.pojo.NewLiveUserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class LiveUserPicsAdapter extends RecyclerView.Adapter
{
    private final Context context;
    private final ArrayList<NewLiveUserInfo> userInfoList;

    public LiveUserPicsAdapter(Context context, ArrayList arrayList)
    {
        this.context = context;
        this.userInfoList = arrayList;
    }

    @Override
    public final int getItemCount()
    {
        // The row count follows the stored list directly.
        return this.userInfoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast holds because onCreateViewHolder returns only SingleImageViewHolder instances.
        SingleImageViewHolder singleImageViewHolder = (SingleImageViewHolder) viewHolder;
        NewLiveUserInfo newLiveUserInfo = this.userInfoList.get(position);
        String user_pic = newLiveUserInfo.getUser_pic();
        // A null picture URL is treated like an empty one, so both take the default-image branch.
        if (user_pic == null) user_pic = "";
        if (!user_pic.equals(""))
        {
            ImageView view = singleImageViewHolder.getImage();
            String user_pic1 = newLiveUserInfo.getUser_pic();
            Context context = this.context;
            // The same profile drawable shows while the image loads and when the load fails.
            RequestOptions requestOptions = new RequestOptions().override(200, 200).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile);
            // sizeMultiplier 0.5 scales the 200 by 200 override, so the picture is loaded at about
            // 100 by 100 and then center-cropped.
            Glide.with(context).load(user_pic1).sizeMultiplier(0.5f).apply(requestOptions.centerCrop()).into(view);
        }
        else
        {
            // Clearing first cancels any load still pending for a recycled row, which could
            // otherwise replace the default image later.
            Glide.with(this.context).clear(singleImageViewHolder.getImage());
            singleImageViewHolder.getImage().setImageResource(R.drawable.ic_profile);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_session_user_pics, viewGroup, false);
        // i2 tracks which ID is being looked up, so the exception names the view that was missing.
        int i2 = R.id.ivUserPics;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.ivUserPics);
        if (circleImageView != null)
        {
            i2 = R.id.tvLiveUserName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLiveUserName);
            if (textView != null)
            {
                LiveUserItemBinding liveUserItemBinding = new LiveUserItemBinding((RelativeLayout) inflate, circleImageView, textView);
                return new SingleImageViewHolder(liveUserItemBinding);
            }
        }
        // This is reached when either child is absent. For example, if ivUserPics is found but
        // tvLiveUserName is not, the message names tvLiveUserName.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
