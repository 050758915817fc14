/*
 * Shows shop entries in a RecyclerView, binding each to a row with a title, a bonus line, a cost
 * and an icon. The adapter owns the backing list and notifies the view of every insert. Each
 * ItemShopViewHolder fills its row from getItem at bind time and passes taps on its mask view,
 * with the row's layout position, to the single ClickListener set through setCallback.
 * Collaboration and equipment icons come from per-holder drawable arrays loaded through Picasso,
 * while the fallback type sets a bought or buy icon directly.
 */
package neither.tubetycoon.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.utils.MathUtils;

public class ItemShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped mask view, whose tag holds the row's parent group, and the row's layout
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int pos);
    }

    /**
     * getData returns this list as is, so changes made through that reference skip the notify
     * calls made here.
     */
    private List<ItemShopInfo> mData = new ArrayList<>();
    private ClickListener mCallback;
    /**
     * Read and written only through getmNumberAudience and setmNumberSubscribe; binding never
     * reads it.
     */
    private float mNumberAudience;

    public ItemShopAdapter() {
        super();
    }

    public void setCallback(ClickListener callback) {
        mCallback = callback;
    }

    /**
     * Returns null only when the list is empty; with any rows, an index outside 0..size-1 throws
     * IndexOutOfBoundsException from List.get.
     */
    public ItemShopInfo getItem(int position) {
        return mData.size() > 0 ? mData.get(position) : null;
    }

    /**
     * A null list leaves the current rows untouched; otherwise the old rows are reported removed
     * and replaced one by one, each insert notifying its own position.
     */
    public void changeDataSet(List<ItemShopInfo> newDatas) {
        if (newDatas != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (ItemShopInfo ci : newDatas) {
                add(ci);
            }
        }
    }

    public List<ItemShopInfo> getData() {
        return mData;
    }


    /**
     * Inserts at position and shifts later rows down; position must lie in 0..size or List.add
     * throws.
     */
    public void add(ItemShopInfo ci, int position) {
        mData.add(position, ci);
        notifyItemInserted(position);
    }

    public void add(ItemShopInfo ci) {
        mData.add(ci);
        // After the append, the new row's index is size minus one, e.g. 3 after adding to a list
        // of three.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_shop, parent, false);
        return new ItemShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemShopInfo ci = getItem(position);
        ((ItemShopViewHolder) holder).bind(ci, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public float getmNumberAudience() {
        return mNumberAudience;
    }

    public void setmNumberSubscribe(float mNumberAudience) {
        this.mNumberAudience = mNumberAudience;
    }

    /**
     * Each holder builds its own icon arrays and formatter and looks up Picasso once at creation,
     * then reuses them for every bind.
     */
    public class ItemShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Integer[] drawableResources = new Integer[]{R.drawable.avatar1, R.drawable.avatar2, R.drawable.avatar3, R.drawable.avatar5, R.drawable.avatar4, R.drawable.avatar6, R.drawable.avatar7, R.drawable.avatar8};
        Integer[] drawableHardware = new Integer[]{R.drawable.ic_hd_camera, R.drawable.ic_mouse, R.drawable.ic_keyboard, R.drawable.ic_headset, R.drawable.ic_light, R.drawable.ic_camera, R.drawable.ic_laptop, R.drawable.ic_internet, R.drawable.ic_graphic_card};

        ImageView imv;
        TextView tvContent, tvSubcontent, tvParnerShare, tvGoViral, tvCost;
        ViewGroup mask, parent;
        ImageView imgIndicatorBuy;
        private DecimalFormat mDecimal;
        private Picasso mPicasso;
        Context mContext;

        public ItemShopViewHolder(View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.icon);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvSubcontent = itemView.findViewById(R.id.tvSubContent);
            tvParnerShare = itemView.findViewById(R.id.tvParnerShare);
            tvGoViral = itemView.findViewById(R.id.tvGoViral);
            tvCost = itemView.findViewById(R.id.tvCost);
            mask = itemView.findViewById(R.id.mask);
            parent = itemView.findViewById(R.id.parent);
            imgIndicatorBuy = itemView.findViewById(R.id.imgIndicatorBuy);
            // Groups thousands and drops fractions, so 12500 shows as 12,500 in a comma-grouping
            // locale.
            mDecimal = new DecimalFormat("#,###");
            mask.setOnClickListener(this);
            mPicasso = Picasso.with(itemView.getContext());
            mContext = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // getLayoutPosition gives the row's place in the current layout, which can differ
                // from the adapter position until pending updates are laid out.
                mCallback.onClick(v, getLayoutPosition());
            }
        }

        public void bind(ItemShopInfo item, int position) {


            tvContent.setText(item.getmTitle());
            // A nonzero target audience takes precedence; only when it is 0 does the row show the
            // increased-viral value passed through MathUtils.round.
            if (item.getmTargetAudience() != 0) {
                tvSubcontent.setText(String.format(mContext.getString(R.string.get_extra_views), mDecimal.format(item.getmTargetAudience())));
            } else {
                tvSubcontent.setText(String.format(mContext.getString(R.string.get_extra_percent_views), String.valueOf(MathUtils.round(item.getmIncreasedViral()))));
            }

            // INVISIBLE rather than GONE keeps the cost slot's space, so rows line up whether or
            // not a price shows; free items are hidden just like bought ones.
            if (item.isBought() || item.getmCost() == 0) {
                tvCost.setVisibility(View.INVISIBLE);
            } else {
                // A cost of 2500, for example, reads as the cost label, a colon and 2,500$.
                tvCost.setText(mContext.getString(R.string.cost) + ": " + mDecimal.format(item.getmCost()) + "$");
                tvCost.setVisibility(View.VISIBLE);
            }

            // Lets a click handler reach the row's parent group from the mask view it receives.
            mask.setTag(parent);
            // Reset on every bind because holders are recycled; collaborations and the fallback
            // type keep it hidden, while special and equipment items show it once bought.
            imgIndicatorBuy.setVisibility(View.GONE);
            // Collaborations and equipment pick an icon by position, so icons cycle with the row
            // and not with the item; position 0 uses index 1, the last row of a cycle index 0.
            if (item.getmItemType() == ItemShopInfo.ITEM_COLLABORATION) {
                mPicasso.load(drawableResources[(position + 1) % drawableResources.length]).into(imv);
            } else if (item.getmItemType() == ItemShopInfo.ITEM_SPECIAL) {
                mPicasso.load(R.drawable.ic_archivement).into(imv);
                imgIndicatorBuy.setVisibility(item.isBought() ? View.VISIBLE : View.GONE);
            } else if (item.getmItemType() == ItemShopInfo.ITEM_EQUIPMENT) {
                // With nine hardware icons, position 8 wraps to index 0 and position 9 goes back
                // to index 1.
                mPicasso.load(drawableHardware[(position + 1) % drawableHardware.length]).into(imv);
                imgIndicatorBuy.setVisibility(item.isBought() ? View.VISIBLE : View.GONE);
            } else {
                // Any type other than the three handled above gets a fixed icon set directly,
                // without Picasso.
                imv.setImageResource(item.isBought() ? R.drawable.ic_bought : R.drawable.ic_buy);
            }
        }

        @SuppressWarnings("deprecation")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        void setBackground(ViewGroup viewGroup, Drawable drawable) {
            // JELLY_BEAN is API 16; older versions only offer the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewGroup.setBackgroundDrawable(drawable);
            } else {
                viewGroup.setBackground(drawable);
            }
        }
    }
}
