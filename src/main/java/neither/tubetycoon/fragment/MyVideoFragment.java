/*
 * Shows the locally stored videos in a two-column grid and keeps their counts and playback
 * progress current from bus events. After the view is inflated and bound, onActivityCreated builds
 * the adapter and loads every stored video from the database. It then either animates in the empty
 * view or hands the list to the adapter after a short delay. Both event handlers find rows in the
 * adapter's sparse array by video id, edit those objects in place and redraw the list. A progress
 * event for an id the adapter lacks adds a new row at the top.
 */
package neither.tubetycoon.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import neither.tubetycoon.R;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.MyVideoAdapter;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.EventProgressBarUpdate;
import neither.tubetycoon.model.EventProgressUpdate;
import neither.tubetycoon.model.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to show video saved to Local database, contains statistic data of videos
 */
public class MyVideoFragment extends BaseBusFragment {

    @Bind(R.id.rvCategories)
    RecyclerView rvVideos;

    @Bind(R.id.emptyView)
    View emptyView;

    MyVideoAdapter adapter;

    List<VideoInfo> videos;

    VideoInfo videoInfo;

    private Handler mHandler = new Handler();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_collection, container, false);
        // Binding here fills rvVideos and emptyView, which onActivityCreated uses right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MyVideoAdapter();

        // Two columns per row. New rows slide up with a slight overshoot, and each add animation
        // lasts 300 ms.
        GridLayoutManager gl = new GridLayoutManager(getActivity(), 2);
        rvVideos.setLayoutManager(gl);
        rvVideos.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        rvVideos.getItemAnimator().setAddDuration(300);
        rvVideos.setAdapter(adapter);

        Dbhelper dbhelper = Dbhelper.getInstance(getActivity().getApplicationContext());
        videos = dbhelper.getAllVideoInfo();

        // A clicked position is looked up in the videos list loaded from the database above, not
        // in the adapter, and the matching video is passed to the hosting activity.
        adapter.setCallback(new MyVideoAdapter.ClickListener() {
            @Override
            public void onClick(int i) {
                ((NavigationDrawerActivity) getActivity()).onCommunicate(videos.get(i));
            }
        });

        // With no stored videos and no videoInfo set, only the animated empty view is shown and
        // the adapter is left without data.
        if (videos.size() == 0 && videoInfo == null) {
            Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.translate_alpha_up_in);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.startAnimation(anim);
        } else {
            // Otherwise the list reaches the adapter 100 ms later through mHandler, and onDestroy
            // removes this runnable if it has not run yet.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.changeDataSet(videos);
                }
            }, 100);
        }
    }

    public NavigationDrawerActivity getParent() {
        return (NavigationDrawerActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, so the delayed
        // changeDataSet cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * receive statistics data to update views, likes, unlikes
     */
    @Subscribe
    public void onEvent(EventProgressUpdate event) {
        long view = event.getmViews();
        long like = event.mLike;
        long unlike = event.mUnlike;
        // The long video id is cast to int to key the sparse array. Events for videos the adapter
        // does not hold are ignored.
        VideoInfo vi = adapter.getSparseArray().get((int) event.mVideoId);
        if (vi != null) {
            vi.setmViews(view);
            vi.setmLike(like);
            vi.setmUnlike(unlike);
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * receive progress data to update playing videos
     */
    @Subscribe
    public void onEvent(EventProgressBarUpdate event) {
        // Progress events are dropped until the adapter holds data.
        if (adapter.hasData()) {
            VideoInfo temp = adapter.getSparseArray().get((int) event.getVideoInfo().getmId());
            // For an unknown id, the event's own VideoInfo goes to the top with its view count set
            // to 0. For a known row, only the progress is copied, views are likewise zeroed, and
            // the whole list is redrawn.
            if (temp == null) {
                temp = event.getVideoInfo();
                temp.setmViews(0);
                adapter.addFirst(temp);
            } else {
                temp.setmProgress(event.getVideoInfo().getmProgress());
                temp.setmViews(0);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
