/*
 * Shows one video being produced for the category passed in the fragment arguments. The user can
 * rename the title, pick an advertising campaign from the owned inventory, and press create. The
 * fragment then hands a new VideoInfo, the category and the chosen inventory item to
 * MyApplication, which does the work. Progress arrives as event-bus events, and the fragment keeps
 * only those whose video id matches the one set by the completion event. The matching events
 * update the progress bar, the status text at fixed thresholds, and the view, like and unlike
 * counts.
 */
package neither.tubetycoon.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hanks.htextview.HTextView;

import java.text.DecimalFormat;
import java.util.List;

import neither.tubetycoon.MyApplication;
import neither.tubetycoon.R;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.EventGenerateVideoComplete;
import neither.tubetycoon.model.EventProgressBarUpdate;
import neither.tubetycoon.model.EventProgressUpdate;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.MathUtils;
import neither.tubetycoon.utils.RandomUtils;

import org.greenrobot.eventbus.Subscribe;

public class CreateTubeFragment extends BaseBusFragment {
    /**
     * Upper bound of the progress bar and the total step count of a video. It is passed as the
     * last VideoInfo argument when a video is started.
     */
    public static final float maxProgress = 200;
    @Bind(R.id.spinnerCampaign)
    Spinner mSpinnerAds;
    /**
     * Category taken from the fragment arguments in onActivityCreated; it must be set before
     * createNewVideo runs.
     */
    private CategoryInfo ci;
    @Bind(R.id.tvVideoTitle)
    TextView mTvVideoTitle;
    @Bind(R.id.tvLike)
    TextView mTvLike;

    @Bind(R.id.tvUnlike)
    TextView mTvUnlike;
    @Bind(R.id.tvViews)
    TextView mTvView;
    @Bind(R.id.tvStatus)
    HTextView mTvStatus;
    @Bind(R.id.progressBar)
    RoundCornerProgressBar mProgressBar;
    @Bind(R.id.footerWrapper)
    ViewGroup mFooterWrapper;
    @Bind(R.id.btnCreateWrapper)
    ViewGroup mBtnCreate;
    @Bind(R.id.btnEditTitle)
    Button mBtnEditTitle;
    String videoTitle;
    MyAsyntask task;

    int randLike;
    int randUnLike;

    /**
     * Stays -1 until an EventGenerateVideoComplete arrives, so until then both progress handlers
     * ignore every event.
     */
    private long mGenerateVideoId = -1;

    private VideoInfo videoInfo;

    /**
     * 200 / 3 = 66.67, rounded to 67; the status switches to editing when progress equals it
     * exactly.
     */
    final long beginProgress = MathUtils.round(maxProgress / 3);
    /**
     * About two thirds of maxProgress (133.33 before rounding). Like beginProgress, it is only
     * matched by exact equality.
     */
    final long middleProgress = MathUtils.round(maxProgress / 3 * 2);
    /**
     * Same value as maxProgress, so the published status shows only on an event reporting exactly
     * 200.
     */
    final int endProgress = 200;
    Dbhelper dbhelper;

    DecimalFormat decimalFormat;
    /**
     * Null means no campaign, which matches spinner position 0.
     */
    ItemShopInfo selectedInventory = null;

    @OnClick(R.id.btnEditTitle)
    void editVideoTitle() {
        // Stores the current text first, so videoTitle holds a value even if the dialog is
        // dismissed without input.
        videoTitle = mTvVideoTitle.getText().toString();
        // Prefills the input with the current title. The true flag allows an empty input, which
        // sets the title to an empty string.
        new MaterialDialog.Builder(getActivity())
                .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input("", mTvVideoTitle.getText().toString(), true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        videoTitle = input.toString();
                        mTvVideoTitle.setText(videoTitle);
                    }
                }).show();
    }

    @OnClick(R.id.btnCreate)
    void createNewVideo() {
        // The flag lives on the application object and is shared across screens, so a second video
        // cannot start while one is running anywhere.
        if (((MyApplication) getActivity().getApplicationContext()).mIsCreatingVideo) {
            Toast.makeText(getActivity(), R.string.you_can_record_maximum_1_videos_sumutaneously, Toast.LENGTH_SHORT).show();
            return;
        }
        // The edit and create controls are hidden for good here, so each instance of this fragment
        // starts at most one video.
        mBtnEditTitle.setVisibility(View.INVISIBLE);
        mBtnCreate.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.translate_alpha_up_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The video is started only when the footer animation ends, not on the click
                // itself.
                mTvStatus.animateText(getActivity().getString(R.string.recording));
                // Builds a fresh VideoInfo with id 0, zero counts, the current time and
                // maxProgress. The id the events carry comes later from
                // EventGenerateVideoComplete, not from this object.
                VideoInfo temp = new VideoInfo(0, mTvVideoTitle.getText().toString(), 0, 0, 0, System.currentTimeMillis(), (long) maxProgress);
                ((MyApplication) getActivity().getApplicationContext()).runProgressCreatingTube(temp, ci, selectedInventory);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFooterWrapper.setVisibility(View.VISIBLE);
        mFooterWrapper.startAnimation(anim);
        // Disabling the spinner fixes selectedInventory for the running video.
        mSpinnerAds.setEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_tube, container, false);
        ButterKnife.bind(CreateTubeFragment.this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments holding a Parcelable CategoryInfo under the extra key; without it the
        // next line fails on a null category.
        ci = getArguments().getParcelable(getString(R.string.extra));
        mTvVideoTitle.setText(ci.getTitle());

        mProgressBar.setMax(maxProgress);

        dbhelper = Dbhelper.getInstance(getActivity().getApplicationContext());

        final List<ItemShopInfo> items = dbhelper.getAllInventory();
        int campaignSize = items.size();
        // Slot 0 is the no-campaign entry and inventory item k sits at slot k+1. For example, 3
        // items give 4 entries and item 2 sits at slot 3.
        String[] dataAdapter = new String[campaignSize + 1];
        dataAdapter[0] = getActivity().getString(R.string.no_advertising_campaign);

        for (int i = 0; i < campaignSize; i++) {
            dataAdapter[i + 1] = items.get(i).getmTitle();
        }


        ArrayAdapter<String> adsAdapter = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.spinner_item, dataAdapter);

        mSpinnerAds.setAdapter(adsAdapter);

        adsAdapter.notifyDataSetChanged();

        adsAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // Preselects the last inventory item, matching setSelection(campaignSize) below. With 3
        // items, slot 3 maps to items.get(2). With no items, slot 0 is selected and
        // selectedInventory stays null.
        if (items.size() != 0) {
            selectedInventory = items.get(campaignSize - 1);
        }
        mSpinnerAds.setSelection(campaignSize);
        mSpinnerAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Undoes the +1 offset of the adapter array.
                if (i != 0)
                    selectedInventory = items.get(i - 1);
                else
                    selectedInventory = null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // RandomUtils.randInt includes both bounds.
        randLike = RandomUtils.randInt(21, 41);
        randUnLike = RandomUtils.randInt(200, 300);
        decimalFormat = new DecimalFormat("#,###");

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running task when the fragment is destroyed, so it does not keep publishing
        // after the views are gone.
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
            task = null;
        }
    }

    @Subscribe
    public void onEvent(EventGenerateVideoComplete event) {
        // Records which video this screen follows; later progress events for other ids are
        // dropped.
        mGenerateVideoId = event.mVideoInfo.getmId();
    }

    @Subscribe
    public void onEvent(EventProgressBarUpdate event) {
        if (mGenerateVideoId == event.getVideoInfo().getmId()) {
            int currentProgress = event.getProgress();
            mProgressBar.setProgress(currentProgress);
            // Exact equality means a threshold is missed if the reported progress skips that
            // value. For example, a jump from 66 to 68 leaves the status on recording.
            if (currentProgress == beginProgress) {
                mTvStatus.animateText(getActivity().getString(R.string.editing));
            } else if (currentProgress == middleProgress) {
                mTvStatus.animateText(getActivity().getString(R.string.publishing));
            } else if (currentProgress == endProgress) {
                mTvStatus.animateText(getActivity().getString(R.string.published));
            }

        }

    }

    @Subscribe
    public void onEvent(EventProgressUpdate event) {
        if (mGenerateVideoId == event.mVideoId) {
            // All three counts are shown with grouping separators, so 1234567 becomes "1,234,567",
            // and only the view count gets a label.
            long views = event.mViews;
            mTvView.setText(decimalFormat.format(views) + " " + getActivity().getString(R.string.views));
            mTvLike.setText(decimalFormat.format(event.mLike));

            mTvUnlike.setText(decimalFormat.format(event.mUnlike));
        }
    }


    class MyAsyntask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Publishes every step from 1 through maxProgress inclusive, 200 steps with a 1 ms
            // pause each. i is increased before the sleep, so an interrupted sleep never repeats a
            // step.
            int i = 1;
            while (i <= maxProgress) {
                try {
                    publishProgress(i);
                    i++;
                    Thread.sleep(1);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }
            return null;
        }


    }

}
