/*
 * Feeds a RecyclerView with ApartmentInfo rows, each inflated from item_apartment and filled by
 * ApartmentViewHolder.bind with an image, three point bonuses and a formatted price. The rows live
 * in mData; changeDataSet, addAll and the two add methods replace or extend it, each raising its
 * matching RecyclerView change notice. Bought state is not stored per row: bind tests the mask
 * from setFlagBought against each item's own flag. setFlagBought should therefore come before the
 * rows are bound, or be followed by a refresh. A tap on a row's mask view reaches the
 * ClickListener as that row's layout position.
 */
package neither.tubetycoon.adapter;

import android.content.Context;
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
import neither.tubetycoon.model.ApartmentInfo;

public class ApartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ApartmentInfo> mData = new ArrayList<>();

    private ClickListener mCallback;
    /**
     * Bit mask of bought items; a row counts as bought when it shares any set bit with its item's
     * getmFlag value. It is read only in bind, so changing it raises no notice and leaves rows
     * already on screen as they were.
     */
    private int mFlagBought;

    public ApartmentAdapter() {
    }

    public void setFlagBought(int flagBought) {
        mFlagBought = flagBought;
    }

    public interface ClickListener {

        void onClick(int position);
    }

    public void setCallback(ClickListener event) {
        mCallback = event;
    }

    public ApartmentInfo getItem(int index) {
        // An empty list yields null for any index; on a non-empty list an index outside 0 to size
        // minus one makes List.get throw.
        return mData.size() > 0 ? mData.get(index) : null;
    }

    /**
     * A null list leaves the current rows untouched; otherwise the old rows are reported removed
     * and the new ones added one by one through add, each raising its own insert notice.
     */
    public void changeDataSet(final List<ApartmentInfo> data) {
        if (data != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (final ApartmentInfo ci : data)
                add(ci);
        }
    }

    /**
     * Swaps the rows in one step and refreshes the whole list with a single notice, unlike
     * changeDataSet; a null list is ignored.
     */
    public void addAll(List<ApartmentInfo> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes made through it raise no change notices.
     */
    public List<ApartmentInfo> getData() {
        return mData;
    }

    /**
     * index must lie between 0 and the current size; the insert notice reports the same index.
     */
    public void add(ApartmentInfo object, int index) {
        mData.add(index, object);
        notifyItemInserted(index);
    }

    public void add(ApartmentInfo object) {
        mData.add(object);
        // The notice names the new last row, which is size minus one after the add.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_apartment, viewGroup, false);
        return new ApartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int i) {
        final ApartmentInfo ci = getItem(i);
        ApartmentViewHolder holder = (ApartmentViewHolder) vHolder;
        holder.bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ApartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvViral;
        TextView tvMarketing;
        TextView tvSales;
        TextView tvCost;
        ImageView imv;
        ImageView imgIndicatorBuy;

        ViewGroup mask;
        Context mContext;
        Picasso picasso;

        private DecimalFormat mDecimal;

        public ApartmentViewHolder(View itemView) {
            super(itemView);
            tvViral = itemView.findViewById(R.id.tvGoViral);
            tvMarketing = itemView.findViewById(R.id.tvMarketing);
            tvSales = itemView.findViewById(R.id.tvSales);
            tvCost = itemView.findViewById(R.id.tvCost);
            imv = itemView.findViewById(R.id.imgBg);
            mask = itemView.findViewById(R.id.mask);
            imgIndicatorBuy = itemView.findViewById(R.id.imgIndicatorBuy);
            mDecimal = new DecimalFormat("#,###");
            // Clicks are wired to the mask view rather than to the whole item view.
            mask.setOnClickListener(this);
            mContext = itemView.getContext();
            picasso = Picasso.with(mContext);

        }

        @Override
        public void onClick(View v) {
            // With no callback set, taps are dropped.
            if (mCallback != null)
                mCallback.onClick(getLayoutPosition());
        }

        public void bind(ApartmentInfo item) {
            // The image is resized to 500 by 500 pixels and center-cropped before it goes into
            // imv.
            picasso.load(item.getmResource()).resize(500, 500).centerCrop().into(imv);
            tvViral.setText(mContext.getString(R.string.go_viral) + ": " + "+" + item.getmPointViral() + " points");
            tvMarketing.setText(mContext.getString(R.string.marketing) + ": " + "+" + item.getmPointMarketing() +
                    " points");
            tvSales.setText(mContext.getString(R.string.sales) + ": " + "+" + item.getmPointSales() + " points");
            tvCost.setText(mContext.getString(R.string.cost) + ": " + mDecimal.format(item.getmPrice()) + '$');
            // Example: with mFlagBought 6 (binary 110) and an item flag of 2, the AND is 2, so the
            // cost line is hidden and the bought marker shown; an item flag of 1 gives 0, which
            // shows the cost and hides the marker.
            boolean isBought = (mFlagBought & item.getmFlag() ) != 0;
            tvCost.setVisibility(isBought ? View.GONE: View.VISIBLE);
            imgIndicatorBuy.setVisibility(isBought ? View.VISIBLE : View.GONE);
        }

    }

}
