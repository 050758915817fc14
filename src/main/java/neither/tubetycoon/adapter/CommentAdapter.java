/*
 * Shows CommentInfo rows in a RecyclerView, each with a name and content text inflated from
 * item_comment. The rows are kept in mData. changeDataSet swaps the whole list and raises one full
 * refresh, while the two add methods insert single rows with their own notices. A tap anywhere on
 * a row's item view is passed to the ClickListener as that row's layout position.
 */
package neither.tubetycoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.CommentInfo;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommentInfo> mData = new ArrayList<>();
    private ClickListener mCallback;

    public CommentAdapter() {
    }

    public interface ClickListener {

        void onClick(int position);
    }

    public void setCallback(ClickListener event) {
        mCallback = event;
    }

    public CommentInfo getItem(int index) {
        // Returns null for any index while the list is empty; with rows present, an index out of
        // range throws from List.get.
        return mData.size() > 0 ? mData.get(index) : null;
    }

    /**
     * A null list is ignored. Otherwise the rows are replaced and one notifyDataSetChanged redraws
     * them all, rather than one notice per row.
     */
    public void changeDataSet(final List<CommentInfo> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * index must be from 0 up to the current size, and the same index is reported as inserted.
     */
    public void add(CommentInfo object, int index) {
        mData.add(index, object);
        notifyItemInserted(index);
    }

    public void add(CommentInfo object) {
        mData.add(object);
        // After the append, the new row sits at size minus one, which is the index reported.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_comment, viewGroup, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int i) {
        final CommentInfo ci = getItem(i);
        CommentViewHolder holder = (CommentViewHolder) vHolder;
        holder.bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvContent;
        TextView tvName;

        public CommentViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvName = itemView.findViewById(R.id.tvName);
            // Here the whole item view takes clicks, not a child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no callback set, the tap is dropped.
            if (mCallback != null)
                mCallback.onClick(getLayoutPosition());
        }

        public void bind(CommentInfo item) {
            tvContent.setText(item.getmContent());
            tvName.setText(item.getmName());
        }

    }
}
