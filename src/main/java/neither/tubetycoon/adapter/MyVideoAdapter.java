/*
 * Shows the player's videos as grid cells with a title, a view count and a progress bar whose full
 * value is 200. Besides the ordered list behind the RecyclerView, the adapter keeps a SparseArray
 * keyed by video id, which outside code reads through getSparseArray. It also keeps a flag that
 * records whether a data set has been loaded. Taps on a cell's mask view are reported by layout
 * position to one ClickListener.
 */
package neither.tubetycoon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.VideoInfo;

public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        void onClick(int pos);
    }

    private List<VideoInfo> mData = new ArrayList<>();
    /**
     * Filled only by add(VideoInfo) and never cleared here, so entries from earlier data sets stay
     * until their id is reused.
     */
    SparseArray<VideoInfo> mSparseArray = new SparseArray<>();
    private ClickListener mCallback;
    /**
     * Becomes true after the first non-null changeDataSet call, even when that list was empty, and
     * is not reset here.
     */
    public boolean mHasData = false;

    public MyVideoAdapter() {
        super();
    }

    public SparseArray<VideoInfo> getSparseArray() {
        return mSparseArray;
    }

    public void setCallback(ClickListener callback) {
        mCallback = callback;
    }

    public VideoInfo getItem(int position) {
        return mData.size() > 0 ? mData.get(position) : null;
    }

    public void changeDataSet(List<VideoInfo> newDatas) {
        if (newDatas != null) {
            notifyItemRangeRemoved(0, mData.size());
            mData.clear();
            for (VideoInfo ci : newDatas) {
                add(ci);
            }
            mHasData = true;
        }
    }

    public boolean hasData() {
        return mHasData;
    }

    public List<VideoInfo> getData() {
        return mData;
    }

    /**
     * Unlike add(VideoInfo), this insert does not register the video in mSparseArray.
     */
    public void add(VideoInfo vi, int position) {
        mData.add(position, vi);
        notifyItemInserted(position);
    }

    public void addFirst(VideoInfo vi) {
        mData.add(0, vi);
        // Every row shifts down by one, so the whole set is redrawn instead of a single insert;
        // this path also leaves the video out of mSparseArray.
        notifyDataSetChanged();
    }

    public void add(VideoInfo ci) {
        mData.add(ci);
        // The id is cast to int, so only its int value keys the entry; a second video with the
        // same id replaces the first.
        mSparseArray.put((int)ci.getmId(), ci);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoInfo ci = getItem(position);
        ((VideoViewHolder) holder).bind(ci);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvViews;
        RoundCornerProgressBar progressBar;
        ViewGroup mask;
        private DecimalFormat mDecimal;
        private Context mContext;

        public VideoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvVideoTitle);
            tvViews = itemView.findViewById(R.id.tvViews);
            progressBar = itemView.findViewById(R.id.progressBar);
            // Progress runs from 0 to 200, so a value of 100 fills half the bar.
            progressBar.setMax(200);
            mask = itemView.findViewById(R.id.mask);
            mDecimal = new DecimalFormat("#,###");
            mask.setOnClickListener(this);
            mContext = itemView.getContext();
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                mCallback.onClick(getLayoutPosition());
            }
        }

        public void bind(VideoInfo item) {
            tvTitle.setText(item.getmVideoTitle());
            tvViews.setText(mDecimal.format(item.getmViews()) + " " + mContext.getString(R.string.views));

            // A value of 200 marks a finished video, whose bar is hidden but keeps its space.
            if (item.getmProgress() == 200) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                // A recycled holder may have hidden its bar for a finished video, so the bar is
                // shown again before its progress is set.
                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(item.getmProgress());
            }
        }

    }


}
