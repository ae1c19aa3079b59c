/*
 * Compound view that shows either a status image or a progress bar for a chat message. initView
 * inflates view_message_status into this FrameLayout and looks up both children; all three
 * constructors call it, so the view works whether it is created in code or inflated from XML.
 */
package com.syrevo.app.android.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrevo.app.android.R;

import org.jetbrains.annotations.NotNull;

public final class MessageStatusView extends FrameLayout {

    /**
     * Both fields stay null until initView runs.
     */
    private ImageView messageStatus;
    private ProgressBar progressBar;

    /**
     * The hidden view is GONE, so it takes no space.
     */
    private final void setProgress(boolean inProgress) {
        if (inProgress) {
            this.messageStatus.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.messageStatus.setVisibility(View.VISIBLE);
    }

    public final void initView(@NotNull Context context) {
        // With attachToRoot true the layout is added as a child of this view and inflate returns
        // this view, so the lookups below search this view's own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_status, this, true);
        this.messageStatus = view.findViewById(R.id.image_message_status);
        this.progressBar = view.findViewById(R.id.progress);
    }

    public MessageStatusView(@NotNull Context context) {
        super(context);
        initView(context);
    }

    public MessageStatusView(@NotNull Context context,AttributeSet attr) {
        super(context,attr);
        initView(context);
    }

    public MessageStatusView(@NotNull Context context,AttributeSet attr,int defStyle) {
        super(context,attr,defStyle);
        initView(context);
    }
}
