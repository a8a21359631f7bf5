/*
 * Lists category names as selectable chips and keeps one of them highlighted. The adapter holds
 * the name list, the selected index (starting at 0), and a listener that a caller sets with
 * setOnClickListener before any chip is tapped. Tapping an unselected chip reports its name to the
 * listener, moves the selection and redraws every row. Each holder's bind picks the icon by
 * comparing the name with localized category strings, and colours the chip red or gray by
 * comparing its position with the selection.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.qisme.appmaster.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<String> listCategory;
    private ClickListener clickListener;
    /**
     * Index of the highlighted chip; it starts at the first item and changes only when a different
     * chip is tapped.
     */
    private int selectedItem = 0;

    CategoryAdapter(Context context, List<String> listCategory) {
        this.context = context;
        this.listCategory = listCategory;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(listCategory.get(position));

        // The click handler captures the bound position. Tapping the chip that is already selected
        // does nothing, so the callback fires only on a change; the full refresh is needed because
        // both the old and the new chip must be redrawn.
        holder.layoutCategory.setOnClickListener(v -> {
            if (selectedItem != position) {
                clickListener.onItemClick(listCategory.get(position));
                selectedItem = position;
                notifyDataSetChanged();
            }
        });
    }

    void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategory) TextView tvCategory;
        @BindView(R.id.imgCategory) ImageView imgCategory;
        @BindView(R.id.layoutCategory) ViewGroup layoutCategory;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String category) {
            tvCategory.setText(category);

            // The icon is chosen by exact match against five localized category names; a name
            // matching none of them gets no icon set by this method.
            if (category.equals(context.getString(R.string.category_all))) {
                imgCategory.setImageResource(R.drawable.ic_grid_box);
            }

            if (category.equals(context.getString(R.string.category_official))) {
                imgCategory.setImageResource(R.drawable.ic_official);
            }

            if (category.equals(context.getString(R.string.category_channel))) {
                imgCategory.setImageResource(R.drawable.ic_channel);
            }

            if (category.equals(context.getString(R.string.category_health))) {
                imgCategory.setImageResource(R.drawable.ic_health);
            }

            if (category.equals(context.getString(R.string.category_influence))) {
                imgCategory.setImageResource(R.drawable.ic_influencer);
            }

            // Selection is compared with getAdapterPosition. For example, after a tap on item 2,
            // selectedItem is 2 and only the holder at position 2 gets the red background, text
            // and icon tint; all others get gray.
            if (selectedItem == getAdapterPosition()) {
                layoutCategory.setBackgroundResource(R.drawable.bg_rounded_red);
                tvCategory.setTextColor(context.getResources().getColor(R.color.colorPrimaryRed));
                imgCategory.setColorFilter(context.getResources().getColor(R.color.colorPrimaryRed), PorterDuff.Mode.SRC_IN);
            } else {
                layoutCategory.setBackgroundResource(R.drawable.bg_rounded_gray);
                tvCategory.setTextColor(context.getResources().getColor(R.color.textDarkSecondary));
                imgCategory.setColorFilter(context.getResources().getColor(R.color.greyDarkSolid), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Receives the name of the newly selected category.
     */
    interface ClickListener {
        void onItemClick(String item);
    }
}
