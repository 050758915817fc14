/*
 * Lists VehicleInfo rows in a RecyclerView, each inflated from item_car. CarViewHolder.bind fills
 * a row with an image, a title, three point bonuses and a grouped price. mData holds the rows and
 * is changed by changeDataSet, addAll and the two add methods, which raise the matching change
 * notices. Whether a row is bought is worked out at bind time from the bit mask given to
 * setFlagBought and the item's own flag. Rows already bound keep their state until they are
 * rebound. Taps on a row's mask view reach the ClickListener as the layout position.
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
import neither.tubetycoon.model.VehicleInfo;

public class CarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VehicleInfo> mData = new ArrayList<>();

    private ClickListener mCallback;
    /**
     * Bought-items bit mask, tested with a bitwise AND against each item's flag in bind. Setting
     * it raises no notice, so visible rows update only when they are next bound.
     */
    private int mFlagBought;

    public CarAdapter() {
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

    public VehicleInfo getItem(int index) {
        // Gives null when the list is empty; with rows present, an index out of range throws from
        // List.get.
        return mData.size() > 0 ? mData.get(index) : null;
    }

    /**
     * A null list keeps the current rows; otherwise the old rows are reported removed and each
     * item goes through add, one notice per item.
     */
    public void changeDataSet(final List<VehicleInfo> data) {
        if (data != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (final VehicleInfo ci : data)
                add(ci);
        }
    }

    /**
     * Replaces every row at once and refreshes the whole list with a single notice; a null list is
     * ignored.
     */
    public void addAll(List<VehicleInfo> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * The returned list is the adapter's own, so edits made through it raise no notices.
     */
    public List<VehicleInfo> getData() {
        return mData;
    }

    /**
     * index must be from 0 up to the current size, and the same index is reported as inserted.
     */
    public void add(VehicleInfo object, int index) {
        mData.add(index, object);
        notifyItemInserted(index);
    }

    public void add(VehicleInfo object) {
        mData.add(object);
        // After the append, the new row sits at size minus one, which is the index reported.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_car, viewGroup, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int i) {
        final VehicleInfo ci = getItem(i);
        CarViewHolder holder = (CarViewHolder) vHolder;
        holder.bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvViral;
        TextView tvMarketing;
        TextView tvSales;
        TextView tvCost;
        TextView tvTitle;
        ImageView imv;
        ImageView imgIndicatorBuy;

        ViewGroup mask;
        Context mContext;
        Picasso picasso;

        private DecimalFormat mDecimal;

        public CarViewHolder(View itemView) {
            super(itemView);
            tvViral = itemView.findViewById(R.id.tvGoViral);
            tvMarketing = itemView.findViewById(R.id.tvMarketing);
            tvSales = itemView.findViewById(R.id.tvSales);
            tvCost = itemView.findViewById(R.id.tvCost);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            imv = itemView.findViewById(R.id.imgBg);
            mask = itemView.findViewById(R.id.mask);
            imgIndicatorBuy = itemView.findViewById(R.id.imgIndicatorBuy);
            // Groups digits by thousands, so a price of 2500000 prints as 2,500,000 with the
            // default locale's separator.
            mDecimal = new DecimalFormat("#,###");
            // Only the mask view is wired for clicks, not the whole item view.
            mask.setOnClickListener(this);
            mContext = itemView.getContext();
            picasso = Picasso.with(mContext);

        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no callback is set.
            if (mCallback != null)
                mCallback.onClick(getLayoutPosition());
        }

        public void bind(VehicleInfo item) {
            // The image is resized to 500 by 500 pixels and center-cropped into imv.
            picasso.load(item.getmResource()).resize(500, 500).centerCrop().into(imv);
            tvViral.setText(mContext.getString(R.string.go_viral) + ": " + "+" + item.getmPointViral() + " points");
            tvMarketing.setText(mContext.getString(R.string.marketing) + ": " + "+" + item.getmPointMarketing() +
                    " points");
            tvSales.setText(mContext.getString(R.string.sales) + ": " + "+" + item.getmPointSales() + " points");
            tvCost.setText(mContext.getString(R.string.cost) + ": " + mDecimal.format(item.getmPrice()) + '$');
            tvTitle.setText(item.getNameVehicle());
            // Example: with mFlagBought 5 (binary 101) and an item flag of 4, the AND is 4, so the
            // cost is hidden and the bought marker shown; an item flag of 2 gives 0, which shows
            // the cost instead.
            boolean isBought = (mFlagBought & item.getmFlag() ) != 0;
            tvCost.setVisibility(isBought ? View.GONE: View.VISIBLE);
            imgIndicatorBuy.setVisibility(isBought ? View.VISIBLE : View.GONE);
        }

    }

}
