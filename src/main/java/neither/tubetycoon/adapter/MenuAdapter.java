/*
 * Lists menu titles in a RecyclerView and reports taps by row position to one ClickListener. Rows
 * can be rebuilt one insert at a time through changeDataSet, or all at once through addAll, which
 * replaces the list and redraws every row. Each MenuViewHolder only sets the title text when
 * bound.
 */
package neither.tubetycoon.adapter;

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
import neither.tubetycoon.model.MenuInfo;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        /**
         * Only the layout position is passed, so the listener looks up the entry itself, for
         * example through getItem.
         */
        void onClick(int pos);
    }

    private List<MenuInfo> mData = new ArrayList<>();
    private ClickListener mCallback;

    public MenuAdapter() {
        super();
    }

    public void setCallback(ClickListener callback) {
        mCallback = callback;
    }

    public MenuInfo getItem(int position) {
        // Null only for an empty list; any out-of-range index on a non-empty list throws.
        return mData.size() > 0 ? mData.get(position) : null;
    }

    /**
     * A null list is ignored; otherwise the old rows are reported removed and rows are rebuilt
     * through add(ci), which notifies the inserted row.
     */
    public void changeDataSet(List<MenuInfo> newDatas) {
        if (newDatas != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (MenuInfo ci : newDatas) {
                add(ci);
            }
        }
    }

    /**
     * A single notifyDataSetChanged takes the place of per-row notices here, and a null list
     * leaves the current rows as they are.
     */
    public void addAll(List<MenuInfo> datas) {
        if (datas != null) {
            mData.clear();
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public List<MenuInfo> getData() {
        // Callers get the live list, so edits made through it are not reported to the
        // RecyclerView.
        return mData;
    }

    public void add(MenuInfo ci, int position) {
        mData.add(position, ci);
        notifyItemInserted(position);
    }

    public void add(MenuInfo ci) {
        mData.add(ci);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuInfo ci = getItem(position);
        ((MenuViewHolder) holder).bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imv;
        TextView tvContent;
        ViewGroup mask, extraWrapper;
        private DecimalFormat mDecimal;

        public MenuViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            mask = itemView.findViewById(R.id.mask);
            mDecimal = new DecimalFormat("#,###");
            // Only the mask view has a listener, so a tap reaches the callback only when it lands
            // on mask.
            mask.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // mCallback is read at tap time, so a callback set after the rows were created
                // still receives clicks.
                mCallback.onClick(getLayoutPosition());
            }
        }

        public void bind(MenuInfo item) {
            tvContent.setText(item.getMenuTitle());
        }

    }


}
