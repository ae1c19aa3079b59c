/*
 * Shows one row per skill key from the given list, each with a title and an icon. Creation
 * inflates item_astrologer_skill and requires its skill_img and title views. Binding first shows
 * the raw key. When the key equals an entry of skill_array_for_match, it then swaps in the
 * drawable and the skill_array name at the same index. The two string arrays are read once in the
 * constructor and matched by index with the six-entry drawable array.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.SkillItemBinding;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.List;

public final class SkillAdapter extends RecyclerView.Adapter {

    private final Context context;
    private String[] nameForMatch;
    private String[] name;
    private final List<String> astrologerSkillMap;

    private int[] layouts;


    public SkillAdapter( Context context, List astrologerSkillMap) {

        this.context = context;

        this.astrologerSkillMap = astrologerSkillMap;
          this.nameForMatch = context.getResources().getStringArray(R.array.skill_array_for_match);
          this.name = context.getResources().getStringArray(R.array.skill_array);
          // ic_skill_finance pairs with entry 0 of each string array, ic_skill_career with entry
          // 1, and so on up to index 5. The bind loop reads six entries from each array, so a
          // shorter resource array raises an ArrayIndexOutOfBoundsException.
          this.layouts = new int[]{R.drawable.ic_skill_finance, R.drawable.ic_skill_career, R.drawable.ic_skill_health, R.drawable.ic_skill_life, R.drawable.ic_skill_love, R.drawable.ic_skill_marriage};



    }

    public int getItemCount() {
        List<String> skillList = this.astrologerSkillMap;
        // A null list gives zero rows, so the binding code never runs against it.
        return skillList != null ? skillList.size() : 0;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       SkillViewHolder holder = (SkillViewHolder) viewHolder;
        TextView titleView = holder.getTitle();
        List<String> skillList = this.astrologerSkillMap;
        String skillName;
        // A null list or a null entry falls back to an empty title.
        if (skillList == null || (skillName = skillList.get(position)) == null) {
            skillName = "";
        }
        titleView.setText(skillName);
        holder.getTitle().setSelected(true);

        // Replace the raw skill key with its icon and display name when it matches a known skill.
        for(int j=0;j<6;++j){
            // The key is fetched again for each j with the same null fallback. For example, a key
            // equal to nameForMatch[2] loads ic_skill_health and shows name[2], while a key
            // matching no entry keeps its raw text as the title.
            List<String> skills = this.astrologerSkillMap;
            String skillKey;
            if (skills == null || (skillKey = skills.get(position)) == null) {
                skillKey = "";
            }
            if (skillKey.equals(this.nameForMatch[j])){
                ViewUtils.INSTANCE.loadImageResource(holder.getSkillImg(), this.layouts[j], context);
                holder.getTitle().setText(this.name[j]);
            }
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_astrologer_skill, parent, false);
        // The same missingId pattern applies: the exception names whichever of skill_img and title
        // the layout lacks first.
        int missingId = R.id.skill_img;
        ImageView skillImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
        if (skillImage != null) {
            missingId = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (titleView != null) {
                SkillItemBinding binding = new SkillItemBinding((ConstraintLayout) rootView, skillImage, titleView);
                return new SkillViewHolder(binding);
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
