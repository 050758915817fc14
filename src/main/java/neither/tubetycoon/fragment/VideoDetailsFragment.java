/*
 * Shows one video's stats, thumbnail, channel owner and comments, then keeps its view counts
 * current from progress events. onCreateView inflates the layout and binds the views.
 * onActivityCreated takes the video id from the arguments, reloads the full record from the
 * database, fills every field and parses the stored comments into the list. onEvent, delivered
 * through the event bus, rewrites only the view and like counts, and only for the same video id.
 * videoInfo and decimal are set in onActivityCreated and read by both later paths.
 */
package neither.tubetycoon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.CommentAdapter;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.CommentInfo;
import neither.tubetycoon.model.EventProgressUpdate;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailsFragment extends BaseBusFragment {
    @Bind(R.id.imgAvatar) ImageView mImgAvatar;
    @Bind(R.id.tvNickname) TextView mTvNickname;
    @Bind(R.id.tvSuscriber) TextView mTvSuscriber;
    @Bind(R.id.tvViews) TextView mTvTotalsViews;
    @Bind(R.id.tvLike) TextView mTvLike;
    @Bind(R.id.tvUnlike) TextView mTvUnlike;
    @Bind(R.id.tvOrganicView) TextView mTvOrganicView;
    @Bind(R.id.tvMarketingCampaign) TextView mTvMarketingCampaign;
    @Bind(R.id.tvSubscriber) TextView mTvSubscriber;
    @Bind(R.id.tvMoney) TextView mTvMoney;
    @Bind(R.id.tvVideoTitle) TextView mTvVideoTitle;
    @Bind(R.id.imgMain) ImageView imgMain;
    @Bind(R.id.mainWrapper) ViewGroup mainWrapper;
    @Bind(R.id.footerWrapper) ViewGroup footerWrapper;

    @Bind(R.id.rvComments) RecyclerView rvComment;
    @Bind(R.id.emptyView) View emptyView;

    /**
     * Record reloaded from the database; it stays null until onActivityCreated, which is what
     * onEvent checks to ignore early events.
     */
    VideoInfo videoInfo;
    /**
     * Grouping format shared by the setup code and onEvent, so for example 1234567 is shown as
     * 1,234,567.
     */
    DecimalFormat decimal;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_details,container,false);
        // Binding here fills the @Bind fields, so they must not be used before this returns.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        decimal = new DecimalFormat("#,###");

        //load the animation
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.translate_alpha_up_in);
        // One Animation instance drives all three views, so they slide in together.
        imgMain.startAnimation(anim);
        mainWrapper.startAnimation(anim);
        footerWrapper.startAnimation(anim);


        // The parcel supplies only the id used on the next line; every displayed value comes from
        // the database record that replaces it, which can be newer than the parcel.
        videoInfo = getArguments().getParcelable(getString(R.string.extra));
        videoInfo = Dbhelper.getInstance(getActivity().getApplicationContext()).getSpecificVideoInfo(videoInfo.getmId());

        mTvNickname.setText(AppPref.getNickname(getActivity().getApplicationContext()));
        // Channel-wide subscriber total from preferences, as opposed to this video's subscriber
        // count shown further down.
        mTvSuscriber.setText(decimal.format(AppPref.getTotalSubscriber(getActivity().getApplicationContext())));

        mTvTotalsViews.setText(decimal.format(videoInfo.getmViews())+" "+getActivity().getString(R.string.views));
        mTvLike.setText(decimal.format(videoInfo.getmLike()));
        mTvUnlike.setText(decimal.format(videoInfo.getmUnlike()));
        // Each stat line is built as label, colon and formatted number; the money line also
        // appends a dollar sign after the number.
        mTvOrganicView.setText(getString(R.string.organic_view)+": "+decimal.format(videoInfo.getOrganicViews()));
        mTvMarketingCampaign.setText(getString(R.string.marketing_campaign)+": "+decimal.format(videoInfo.getViewsMarketing()));
        mTvSubscriber.setText(getString(R.string.subscribers)+": "+decimal.format(videoInfo.getSubscriber()));
        mTvMoney.setText(getString(R.string.money_earned)+": "+decimal.format(videoInfo.getMoneyEarned())+"$");
        mTvVideoTitle.setText(videoInfo.getmVideoTitle());
        String imgPath = AppPref.getImgPath(getActivity().getApplicationContext());
        // With no saved image path, the avatar chosen in preferences is mapped to a bundled image;
        // otherwise the user's own file is loaded and scaled to fit within 300 by 300 pixels.
        if (TextUtils.isEmpty(imgPath)) {
            Picasso.with(getActivity().getApplicationContext())
                    .load(NavigationDrawerActivity.getAvatar(AppPref.getAvatar(getActivity().getApplicationContext())))
                    .into(mImgAvatar);
        }else{
            Picasso.with(getActivity().getApplicationContext()).load(new File(imgPath)).resize(300, 300).centerInside().into(mImgAvatar);
        }
        Log.e("VideoDetailFragment","id "+videoInfo.getmId());



        // Runs after videoInfo is reloaded, since it reads the comment string from that record.
        showComments();
        AppUtils appUtils = new AppUtils(getActivity());
        HashMap<String,Integer> map = appUtils.initMapDrawable();
        // Thumbnails are keyed by video title; a title missing from the map leaves imgMain with
        // whatever the layout gives it.
        Integer res = map.get(videoInfo.getmVideoTitle());
        if (res !=null){
            Picasso.with(getContext())
                    .load(res)
                    .into(imgMain);
        }
    }

    private void showComments(){

        // Comments are stored in the record as a JSON array string of objects holding comment_name
        // and comment_content.
        List<CommentInfo> comments = new ArrayList<>();
        CommentAdapter adapter = new CommentAdapter();
        if (videoInfo.getComment()!=null){
            try {
                JSONArray array = new JSONArray(videoInfo.getComment());
                int size = array.length();
                for (int i=0;i<size;i++){
                    JSONObject obj = array.getJSONObject(i);
                    String name = obj.getString("comment_name");
                    String content = obj.getString("comment_content");
                    comments.add(new CommentInfo(name,content));

                }
            } catch (JSONException e) {
                // A malformed entry stops the loop, but comments parsed before it stay in the list
                // and are still shown.
                e.printStackTrace();
            }
            // The list is wired up only when a comment string exists; with none, the adapter is
            // never attached to rvComment.
            LinearLayoutManager ln = new LinearLayoutManager(getActivity().getApplicationContext());
            rvComment.setLayoutManager(ln);
            // The list does not take part in nested scrolling, so its parent layout handles the
            // scrolling.
            rvComment.setNestedScrollingEnabled(false);
            rvComment.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.changeDataSet(comments);
        }

        // The empty view replaces the list when the adapter reports no items; nothing here
        // switches the list back on, since this runs once per setup.
        if(adapter.getItemCount()==0){
            emptyView.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(EventProgressUpdate event){
        // Guards against events that arrive before onActivityCreated has loaded the record.
        if (videoInfo!=null){
            // Events for other videos are ignored.
            if (event.mVideoId == videoInfo.getmId()){
                // Only the view, like and dislike lines and the view split are refreshed here; the
                // subscriber and money lines keep their setup values until the fragment is
                // rebuilt.
                long view = event.mViews;
                mTvTotalsViews.setText(decimal.format(view)+" "+getActivity().getString(R.string.views));
                mTvLike.setText(decimal.format(event.mLike));
                mTvUnlike.setText(decimal.format(event.mUnlike));

                // Organic views are derived rather than sent: with 1500 total views and 400
                // marketing views, the line shows 1,100.
                mTvOrganicView.setText(getString(R.string.organic_view)+": "+decimal.format(view - event.mMarketingViews));
                mTvMarketingCampaign.setText(getString(R.string.marketing_campaign)+": "+decimal.format(event.mMarketingViews));
            }
        }

    }
}
