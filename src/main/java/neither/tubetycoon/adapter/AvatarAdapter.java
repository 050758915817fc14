/*
 * Shows a list of avatar images and tracks one selected position in mSavedPos. Each Integer item
 * is handed to Picasso to load into the row's button. A tap stores the row's layout position,
 * reports it to the ClickListener and rebinds every row. bind then marks as selected only the row
 * whose position equals mSavedPos. The list itself sits in mData and is changed through
 * changeDataSet, addAll and add, each raising RecyclerView change notices.
 */
package neither.tubetycoon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integer> mData = new ArrayList<>();

    private ClickListener mCallback;

    /**
     * Position of the selected avatar; it starts at 0, so the first row shows as selected. It is
     * public and raises no notice when set directly, so rows change only after a later notify
     * call.
     */
    public int mSavedPos = 0;

    public AvatarAdapter(Context context) {

    }

    public interface ClickListener {

        void onClick(int position);
    }

    public void setCallback(ClickListener event) {
        mCallback = event;
    }

    public Integer getItem(int index) {
        // An empty list yields null for every index.
        return mData.size() > 0 ? mData.get(index) : null;
    }

    /**
     * A null list is ignored; otherwise the old rows are reported removed and each item is added
     * through add, with one insert notice per item.
     */
    public void changeDataSet(final List<Integer> data) {
        if (data != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (final Integer ci : data)
                add(ci);
        }
    }

    /**
     * Replaces the rows and refreshes the whole list with one notice; a null list is ignored.
     */
    public void addAll(List<Integer> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<Integer> getData() {
        // Returns the live backing list, so edits through it raise no notices.
        return mData;
    }

    public void add(Integer object, int index) {
        mData.add(index, object);
        notifyItemInserted(index);
    }

    public void add(Integer object) {
        mData.add(object);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_avatar, viewGroup, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int i) {
        final Integer ci = getItem(i);
        AvatarViewHolder holder = (AvatarViewHolder) vHolder;
        holder.bind(ci, i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageButton imgBtn;
        ViewGroup indicatorStick;
        Picasso picasso;
        View parentView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            imgBtn = itemView.findViewById(R.id.btnAvatar);
            indicatorStick = itemView.findViewById(R.id.imgStick);
            imgBtn.setOnClickListener(this);
            picasso = Picasso.with(itemView.getContext());
            parentView = itemView;
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                // The position is stored before the callback runs, so the listener already sees
                // the new mSavedPos. notifyDataSetChanged then rebinds every row, clearing the old
                // selection and setting the new one. Nothing is stored when no callback is set.
                int pos = getLayoutPosition();
                mSavedPos = pos;
                mCallback.onClick(pos);
                notifyDataSetChanged();
            }

        }

        public void bind(Integer item, int pos) {
            // The Integer is unboxed to the int resource id that Picasso loads.
            picasso.load(item).into(imgBtn);
            // Example: with mSavedPos 2, only the row bound at position 2 is shown selected; every
            // other row is set unselected, which matters because holders are recycled.
            imgBtn.setSelected(mSavedPos == pos);
        }


    }


}
