/*
 * Shows free chat categories as cards, each with a name, an image and selected styling. Binding
 * scales a selected card to 110 percent, paints it orange, starts a shimmer and loads the image
 * with Glide. A tap reports its position to the selection listener, which updates the selected
 * flags and calls notifyDataSetChanged, so every card rebinds with the new styling. View holders
 * are built by hand from the inflated layout, and each child view is checked to exist.
 */
package com.syrevo.app.android.activities.freeChatCategory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.freeChatCategory.FreeChatCategorySelectionListener;
import com.syrevo.app.android.databinding.CategoryItemBinding;
import com.syrevo.app.android.interfaces.PostActionCallback;
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory;

import java.util.ArrayList;

public final class FreeChatCategoryAdapter extends RecyclerView.Adapter {
    private final ArrayList<ResponseFreeChatCategory.CategoriesItem> list;
    private PostActionCallback recyclerViewInt;

    public FreeChatCategoryAdapter(ArrayList<ResponseFreeChatCategory.CategoriesItem> arrayList, FreeChatCategorySelectionListener postActionCallback) {
        this.list = arrayList;
        this.recyclerViewInt = postActionCallback;
    }

    /**
     * Reports action type 1 along with the tapped position.
     */
    public static void onItemClick(FreeChatCategoryAdapter freeChatCategoryAdapter, int position) {
        freeChatCategoryAdapter.recyclerViewInt.onActionSelected(position, 1);
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FreeChatCategoryViewHolder holder = (FreeChatCategoryViewHolder) viewHolder;
        ResponseFreeChatCategory.CategoriesItem item = this.list.get(position);
        CategoryItemBinding binding = holder.getBinding();
        binding.tvCategoryName.setText(item.getName());
        boolean selected = item.isSelected();
        View view = holder.itemView;
        // Unselected cards are set back to 1.0 because a recycled view may keep the scale from an
        // earlier bind.
        float f = selected ? 1.1f : 1.0f;
        view.setScaleX(f);
        holder.itemView.setScaleY(f);
        // 0 is a fully transparent colour int, so unselected cards get no background fill.
        int color = item.isSelected() ? ContextCompat.getColor(binding.getRootView().getContext(), R.color.orange) : 0;
        binding.cvMain.setCardBackgroundColor(color);
        // The shimmer starts on every bind and is stopped by CategoryImageLoadListener when Glide
        // finishes, whether the load worked or failed.
        binding.llShimmer.startShimmer();
        ((RequestBuilder) Glide.with(binding.getRootView().getContext()).load(String.valueOf(item.getImage())).listener(new CategoryImageLoadListener(binding)).placeholder(R.drawable.placeholder_free_chat)).into(binding.ivCategory);
        // The lambda captures the position at bind time. Each tap leads to notifyDataSetChanged,
        // which rebinds every card and refreshes these captured positions.
        binding.getRootView().setOnClickListener(v -> onItemClick(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself. The
        // root must be a CardView, and it is passed to the binding twice, as root and as card.
        View f = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_free_chat_category, viewGroup, false);
        CardView cardView = (CardView) f;
        // The id being checked is kept so that the exception can name the first child view that is
        // missing.
        int i2 = R.id.ivCategory;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(f, R.id.ivCategory);
        if (imageView != null) {
            i2 = R.id.ivCategoryShimmer;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(f, R.id.ivCategoryShimmer);
            if (imageView2 != null) {
                i2 = R.id.ivHighlight;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(f, R.id.ivHighlight);
                if (imageView3 != null) {
                    i2 = R.id.llShimmer;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(f, R.id.llShimmer);
                    if (shimmerFrameLayout != null) {
                        i2 = R.id.tvCategoryName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(f, R.id.tvCategoryName);
                        if (textView != null) {
                            return new FreeChatCategoryViewHolder(new CategoryItemBinding(cardView, cardView, imageView, imageView2, imageView3, shimmerFrameLayout, textView));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that view's resource name.
        String resourceName = f.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
