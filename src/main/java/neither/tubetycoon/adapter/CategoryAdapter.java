/*
 * Lists CategoryInfo rows from item_list, each showing a title, an audience figure, a partner
 * share, a viral percent and a cost. Each row's background changes with its bought state. The
 * audience figure is a shared base, set through setmNumberSubscribe, plus the item's own target
 * audience, turned into a long through MathUtils.round. bind also writes a partner share derived
 * from the cost back into each item, so binding changes the model objects. Items that are
 * SpecialCategory instances hide the viral, audience and cost lines. Taps on a row's mask view go
 * to the ClickListener as the layout position.
 */
package neither.tubetycoon.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.SpecialCategory;
import neither.tubetycoon.utils.MathUtils;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryInfo> mData = new ArrayList<CategoryInfo>();

    private ClickListener mCallback;

    /**
     * Base audience added to every row's target audience in bind. Setting it raises no notice, so
     * rows already bound keep the old figure until they are rebound.
     */
    private float mNumberAudience;

    public CategoryAdapter() {
    }

    public interface ClickListener {

        void onClick(int position);
    }

    public void setCallback(ClickListener event) {
        mCallback = event;
    }

    public CategoryInfo getItem(int index) {
        // An empty list yields null for any index.
        return mData.size() > 0 ? mData.get(index) : null;
    }

    /**
     * A null list is ignored; the old rows are reported removed and items are appended one by one,
     * each with its own insert notice.
     */
    public void changeDataSet(final List<CategoryInfo> data) {
        if (data != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (final CategoryInfo ci : data)
                add(ci);
        }
    }

    /**
     * Returns the live backing list; edits made through it raise no notices.
     */
    public List<CategoryInfo> getCategory() {
        return mData;
    }

    /**
     * index must lie from 0 up to the current size; the insert notice uses the same index.
     */
    public void add(CategoryInfo object, int index) {
        mData.add(index, object);
        notifyItemInserted(index);
    }

    public void add(CategoryInfo object) {
        mData.add(object);
        // The appended row is at size minus one, which is the index reported.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int i) {
        final CategoryInfo ci = getItem(i);
        CategoryViewHolder holder = (CategoryViewHolder) vHolder;
        holder.bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public float getmNumberAudience() {
        return mNumberAudience;
    }

    /**
     * Sets mNumberAudience, the base that bind adds to each item's target audience.
     */
    public void setmNumberSubscribe(float mNumberAudience) {
        this.mNumberAudience = mNumberAudience;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvContent;
        TextView tvSubcontent;
        TextView tvParnerShare;
        TextView tvGoViral;
        TextView tvCost;
        ViewGroup mask;
        ViewGroup extraWrapper;
        ImageView imv;

        private DecimalFormat mDecimal;

        private Drawable drawableEnable;
        private Drawable drawableDisable;

        Context mContext;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvSubcontent = itemView.findViewById(R.id.tvSubContent);
            tvParnerShare = itemView.findViewById(R.id.tvParnerShare);
            tvGoViral = itemView.findViewById(R.id.tvGoViral);
            tvCost = itemView.findViewById(R.id.tvCost);
            mask = itemView.findViewById(R.id.mask);
            mDecimal = new DecimalFormat("#,###");
            mask.setOnClickListener(this);
            // bind uses selector_gray for bought rows and selector_black for rows not yet bought.
            drawableEnable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_gray);
            drawableDisable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_black);
            mContext = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null)
                mCallback.onClick(getLayoutPosition());
        }

        public void bind(CategoryInfo item) {
            tvContent.setText(item.getTitle());
            // The float sum of the base and the item's target audience goes through
            // MathUtils.round to a long, which mDecimal prints with thousands grouping.
            long totalAudience = MathUtils.round(mNumberAudience + item.getTargetAudience());
            tvSubcontent.setText(mContext.getString(R.string.target_audience) + ": " + mDecimal.format(totalAudience));
            // The partner share is recomputed and stored on the item at every bind as the cost
            // divided by 50; for example, a cost of 1000 gives 20. A share of 0 hides the line.
            item.setParnerShare(item.getCost() / 50L);
            if (item.getParnerShare() != 0) {
                tvParnerShare.setText(mContext.getString(R.string.parner_share) + ": " + mDecimal.format(item.getParnerShare()) + '$');
                tvParnerShare.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the line's space in the layout.
                tvParnerShare.setVisibility(View.INVISIBLE);
            }
            tvGoViral.setText(mContext.getString(R.string.go_viral) + ": " + item.getPercentViral() + "%");
            
            if (!item.isBought()) {
                tvCost.setText(mContext.getString(R.string.cost) + ": " + mDecimal.format(item.getCost()) + '$');
                setBackground(mask, drawableDisable);
            } else {
                // Bought rows clear the cost text and take the gray background.
                tvCost.setText("");
                setBackground(mask, drawableEnable);
            }

            //check this element is special or not
            if (item instanceof SpecialCategory) {
                // Special rows keep only the title and partner share. The else branch has to
                // restore the three lines because a recycled holder may still carry the visibility
                // set for an earlier special row.
                tvGoViral.setVisibility(View.GONE);
                tvSubcontent.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
            } else {
                tvGoViral.setVisibility(View.VISIBLE);
                tvSubcontent.setVisibility(View.VISIBLE);
                tvCost.setVisibility(View.VISIBLE);
            }
        }

        void setBackground(ViewGroup viewGroup, Drawable drawable) {
            // View.setBackground exists only from API 16 (Jelly Bean), so older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewGroup.setBackgroundDrawable(drawable);
            } else {
                viewGroup.setBackground(drawable);
            }
        }

    }
}
