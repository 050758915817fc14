/*
 * The application object simulates publishing a video: it rolls random view, subscriber and money
 * figures, persists totals to preferences and the video row to the database, then animates
 * progress. runProgressCreatingTube drives the flow by computing the video, then starting a
 * 200-step progress task whose last step launches a view-counting task. Both tasks report through
 * EventBus events from their main-thread callbacks. The per-process random divisors set in
 * onCreate tie final totals to the live like, unlike and earnings figures, and mIsCreatingVideo
 * stays true from publish until the progress task finishes.
 */
package neither.tubetycoon;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.support.v4.os.AsyncTaskCompat;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.HashMap;

import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.exception.ExceptionHandler;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.EventComplete;
import neither.tubetycoon.model.EventGenerateVideoComplete;
import neither.tubetycoon.model.EventLevelUp;
import neither.tubetycoon.model.EventProgressBarUpdate;
import neither.tubetycoon.model.EventProgressUpdate;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.MathUtils;
import neither.tubetycoon.utils.RandomUtils;
import neither.tubetycoon.utils.SoundManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    private GoogleAnalytics ga;
    private Dbhelper mDbHelper;
    /**
     * Per-process divisor between 32 and 120 that converts views into subscribers and money; one
     * roll applies to every video until the process restarts.
     */
    private int mRandNumber;

    private ExceptionHandler mHandler;

    private MediaPlayer mMediaPlayer;
    /**
     * Set when a publish starts and cleared in the progress task's onPostExecute, before the view
     * counter finishes.
     */
    public boolean mIsCreatingVideo = false;
    private SoundManager mSoundManager;

    @Override
    public void onCreate() {
        super.onCreate();

        ga = GoogleAnalytics.getInstance(this);
        ga.newTracker(R.xml.global_tracker);

        mDbHelper = Dbhelper.getInstance(this);

        // Runs the superclass handling first, then prints the trace; as the default handler it
        // covers every thread without its own handler.
        mHandler = new ExceptionHandler(this, true) {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                super.uncaughtException(thread, ex);
                ex.printStackTrace();
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(mHandler);

        // Views are divided by these to get likes and unlikes, e.g. 4100 views with randLike 41
        // gives 100 likes.
        randLike = RandomUtils.randInt(21, 41);
        randUnLike = RandomUtils.randInt(1000, 2000);

        mRandNumber = RandomUtils.randInt(32, 120);

        mSoundManager = new SoundManager(this);

    }

    /**
     * Both sound effects play only when the music preference is on.
     */
    public void playSoundLevelUp(){
        if(AppPref.isMusicEnable(getApplicationContext())){
            mSoundManager.playSoundLevelUp();
        }
    }

    public void playSoundPurchase(){
        if(AppPref.isMusicEnable(getApplicationContext())){
            mSoundManager.playSoundPurchase();
        }
    }

    /**
     * Creates and starts the looping player only once; later calls do nothing while it exists.
     */
    public void playBackgroundSound() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(this, R.raw.sound_background_music);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
    }

    /**
     * The player is released and cleared only while it is playing, so a paused player stays
     * allocated.
     */
    public void stopBackgroundSound() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    int randLike;
    int randUnLike;

    /**
     * Rolls views, subscribers, money, likes and comments for one video, updates the stored
     * totals, inserts the row and returns the same object with its new id and per-view ratios.
     */
    private VideoInfo computeAndInsertVideo(VideoInfo mVideoInfo, CategoryInfo categoryInfo, ItemShopInfo selectedInventory) {
        float percentViral = categoryInfo.getPercentViral() + AppPref.getExtraPercentViral(getApplicationContext());
        float targetAudience = categoryInfo.getTargetAudience();

        long totalSubscriber = AppPref.getSuscriberOnCategory(getApplicationContext(), categoryInfo.getCategoryType());
        // Fraction of the category's subscribers who watch, e.g. a roll of 5 gives 0.5, so 1000
        // subscribers yield 500 viewers.
        float percent = RandomUtils.randInt(3, 9) / 10f;
        long avalableSubscriber = MathUtils.round(totalSubscriber * percent);
        long availableSubscriberViral;
        // The viral chance is a percentage: a roll of 1 to 100 at or below percentViral multiplies
        // the viewers by 200, e.g. 500 becomes 100000.
        if (RandomUtils.randInt(1, 100) <= percentViral) {
            availableSubscriberViral = avalableSubscriber * 200;
        } else {
            // The upper bound is capped at 2999; with 1000 subscribers the range is 80 to 1700.
            availableSubscriberViral = RandomUtils.randInt(80, Math.min((int) totalSubscriber + 700, 2999));
        }

        //update for marketting
        long marketingSubscriber = 0;
        if (selectedInventory != null) {
            marketingSubscriber = MathUtils.round(selectedInventory.getmTargetAudience());
        }

        long desireOrganicView = availableSubscriberViral + avalableSubscriber + MathUtils.round(targetAudience * percent);
        long totalView = desireOrganicView + marketingSubscriber;
        // Marketing views are 15 to 35 percent of organic views plus the whole promoted audience,
        // and their share of the total is kept for the live counter.
        long desireMarketingViews = MathUtils.round(desireOrganicView * (RandomUtils.randInt(15, 35) / 100f)) + marketingSubscriber;
        float percentMarketingViews = (float) desireMarketingViews / totalView;
        mVideoInfo.setViewsMarketing(desireMarketingViews);
        mVideoInfo.setmViews(totalView);

        float rangeNumber = RandomUtils.randInt(2, 7) / 10f;
        long tempTotalView;
        // Channels above 5500 category subscribers earn on only 20 to 70 percent of the views.
        if (totalSubscriber > 5500) {
            tempTotalView = (long) (totalView * rangeNumber);
        } else {
            tempTotalView = totalView;
        }

        long subscriberEarned;
        long totalMoneyEarned;

        // Example: 26000 effective views with mRandNumber 100 gives 26000 / 260 = 100 subscribers
        // and 26000 / 140 ≈ 186 dollars before the tier roll.
        subscriberEarned = MathUtils.round(tempTotalView / (mRandNumber * 2 * 1.3));
        totalMoneyEarned = MathUtils.round(tempTotalView / (mRandNumber * 1.4));

        // Larger channels keep a smaller random share: 10 to 100 percent below 50000 subscribers,
        // 2.5 to 30 percent below a million, 1.25 to 5 percent above, and 70 to 100 percent at
        // 5500 or fewer.
        if (totalSubscriber > 5500 && totalSubscriber < 50000) {
            subscriberEarned = RandomUtils.randLong(1 * subscriberEarned / 10, subscriberEarned);
            totalMoneyEarned = RandomUtils.randLong(1 * totalMoneyEarned / 10, totalMoneyEarned);
        } else if (totalSubscriber >= 50000 && totalSubscriber < 1000000) {
            subscriberEarned = RandomUtils.randLong(1 * subscriberEarned / 40, 3 * subscriberEarned / 10);
            totalMoneyEarned = RandomUtils.randLong(1 * totalMoneyEarned / 40, 3 * totalMoneyEarned / 10);
        } else if (totalSubscriber >= 1000000) {
            subscriberEarned = RandomUtils.randLong(1 * subscriberEarned / 80, subscriberEarned / 20);
            totalMoneyEarned = RandomUtils.randLong(1 * totalMoneyEarned / 80, totalMoneyEarned / 20);
        } else {
            subscriberEarned = RandomUtils.randLong((7 * subscriberEarned) / 10, subscriberEarned);
            totalMoneyEarned = RandomUtils.randLong((7 * totalMoneyEarned) / 10, totalMoneyEarned);
        }

        // apply marketing and sales score bonuses
        long markettingScore = AppPref.getMarketingScore(getApplicationContext());
        long salesScore = AppPref.getSalesScore(getApplicationContext());
        // Each score point adds 0.2 percent, so a marketing score of 250 multiplies subscribers by
        // 1.5.
        subscriberEarned = (long) (subscriberEarned + subscriberEarned * (markettingScore / 500f));
        totalMoneyEarned = (long) (totalMoneyEarned + totalMoneyEarned * (salesScore / 500f));

        // Persists the new totals and checks the level before the video row is written.
        boolean isLevelUp = computeLevelMoneyAndSubscriber(subscriberEarned, totalMoneyEarned, categoryInfo.getCategoryType());
        mVideoInfo.toggleLevelUp(isLevelUp);

        mVideoInfo.setSubscriber(subscriberEarned);
        mVideoInfo.setMoneyEarned(totalMoneyEarned);

        float percentSubscriber = (float) subscriberEarned / totalView;
        float percentMoney = (float) totalMoneyEarned / totalView;

        mVideoInfo.setComment(createComment(totalView));
        long like = MathUtils.round((float) totalView / randLike);
        long unlike = MathUtils.round((float) totalView / randUnLike);
        mVideoInfo.setmLike(like);
        mVideoInfo.setmUnlike(unlike);

        // The database id returned by the insert becomes the key that progress events carry.
        long id = mDbHelper.insertVideoInfo(mVideoInfo);
        mVideoInfo.setmId(id);


        // These ratios are set after the insert; the live counter multiplies them by the current
        // view count to scale subscribers, money and marketing views.
        mVideoInfo.setmPercentMarketingViews(percentMarketingViews);
        mVideoInfo.setmPercentSubscribers(percentSubscriber);
        mVideoInfo.setmPercentMoney(percentMoney);
        return mVideoInfo;
    }

    /**
     * Counts views up to the video's total in the background and posts live figures after each
     * step, then a completion event carrying the category and final views.
     */
    public void updateViewsAsyntask(VideoInfo videoInfo, CategoryInfo categoryInfo) {
        UpdateViewsAsyntask myAsynTask = new UpdateViewsAsyntask() {
            @Override
            protected void onProgressUpdate(Long... values) {
                super.onProgressUpdate(values);
                // Likes and unlikes use the same divisors as the final figures, so the last update
                // matches the stored totals.
                long like = MathUtils.round((float) values[0] / randLike);
                long unlike = MathUtils.round((float) values[0] / randUnLike);
                long marketingViews = MathUtils.round(videoInfo.getmPercentMarketingViews() * values[0]);
                long currentSubscriber = MathUtils.round(videoInfo.getmPercentSubscribers() * values[0]);
                long currentMoney = MathUtils.round(videoInfo.getmPercentMoney() * values[0]);
                EventBus.getDefault().post(new EventProgressUpdate(videoInfo.getmId(), values[0], like, unlike, marketingViews, currentSubscriber, currentMoney));
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                EventBus.getDefault().post(new EventComplete(categoryInfo, videoInfo.getmViews(), videoInfo));
            }
        };

        // Parallel execution keeps this task from queueing behind the still-running progress task
        // on the serial executor.
        AsyncTaskCompat.executeParallel(myAsynTask, videoInfo.getmViews());
    }

    /**
     * Adds the earned subscribers and money to the stored totals, the category subscriber count
     * and the published-video count, and returns whether the level rose.
     */
    private boolean computeLevelMoneyAndSubscriber(long addSubscriber, long moneyEarned, int categoryType) {
        long totalSubscriber = AppPref.getTotalSubscriber(getApplicationContext()) + addSubscriber;
        AppPref.setNumberSubscribe(getApplicationContext(), totalSubscriber);

        long totalSubscriberToIncreaseLv = AppPref.getTotalSubscriberToIncreaseLevel(getApplicationContext());
        long currentMoney = AppPref.getDollarEarned(getApplicationContext()) + moneyEarned;
        AppPref.setTotalDollarEarned(getApplicationContext(), currentMoney);

        long tempSub = AppPref.getSuscriberOnCategory(getApplicationContext(), categoryType);
        AppPref.setSuscriberOnCategory(getApplicationContext(), tempSub + addSubscriber, categoryType);

        AppPref.setTotalVideoPublish(getApplicationContext(), AppPref.getTotalVideoPublish(getApplicationContext()) + 1);

        // At most one level is gained per video, even if the new total passes several thresholds.
        if (totalSubscriber >= totalSubscriberToIncreaseLv) {
            long level = AppPref.getLevel(getApplicationContext());
            level = level + 1;
            AppPref.setLevel(getApplicationContext(), level);
            // Example: moving to level 3 with 1000 total subscribers gives 10 * 9 + 100 = 190, so
            // the next threshold rises by 190.
            long subscriptorNextLv = MathUtils.round(10 * (3 * level) + 0.1 * totalSubscriber);
            AppPref.setNumberNextSubscriptor(getApplicationContext(), subscriptorNextLv);
            AppPref.setAvailablePoint(getApplicationContext(), AppPref.getAvailablePoint(getApplicationContext()) + 1);

            AppPref.setTotalSubscriberToIncreaseLevel(getApplicationContext(), (totalSubscriberToIncreaseLv + subscriptorNextLv));
            return true;
        }
        return false;
    }

    /**
     * Returns comments as a JSON array string, with at most 40 entries.
     */
    private String createComment(long views) {
        int randNumber = RandomUtils.randInt(20, 70);
        long numberComment;
        // The division is on whole numbers: 50000 views with a roll of 50 gives 50000 / 10000 = 5
        // comments, and anything under 10000 views gives 0.
        numberComment = Math.round(views / (randNumber * 200));

        // Until the success flag is set, a zero-comment video has a one-in-two chance of getting
        // one comment; the counter reaching 100 sets the flag and ends this fallback.
        if(numberComment == 0 && !AppPref.isGenerateCommentSuccessful(getApplicationContext())){
            if(RandomUtils.randInt(1, 2) == 1){
                int numberGenerateCommentSuccess = AppPref.getNumberGenerateCommentSuccessful(getApplicationContext());
                if(numberGenerateCommentSuccess >= 100){
                    AppPref.toggleGenerateCommentSuccessful(getApplicationContext(), true);
                }else {
                    AppPref.setNumberGenerateCommentSuccessful(getApplicationContext(), numberGenerateCommentSuccess + 1);
                }
                numberComment = 1;
            }
        }

        numberComment = Math.min(numberComment, 40);

        return generateComment(numberComment);
    }

    /**
     * Returns an empty string for zero comments, otherwise a JSON array of objects with
     * comment_name and comment_content keys.
     */
    private String generateComment(long numberComment) {
        String comments = "";
        if (numberComment == 0) return comments;

        String[] mCommentContent = getResources().getStringArray(R.array.comment_content);
        String[] mCommentName = getResources().getStringArray(R.array.comment_name);

        int length1 = mCommentContent.length;
        int length2 = mCommentName.length;
        // Each array is split into numberComment slices of at least 2 entries, e.g. 100 contents
        // for 5 comments gives slices of 20.
        float delta1 = Math.max(length1 / numberComment, 2);
        float delta2 = Math.max(length2 / numberComment, 2);

        HashMap<String, String> map = new HashMap<String, String>();
        JSONArray array = new JSONArray();
        int randCommentContent;
        int randCommentName;
        String content;
        String name;
        for (int i = 0; i < numberComment; i++) {
            // Comment i draws from slice i, e.g. slice 1 covers indexes 20 to 39, which keeps most
            // picks distinct.
            randCommentContent = RandomUtils.randInt(Math.round(i * delta1), Math.round((i + 1) * delta1) - 1);
            randCommentName = RandomUtils.randInt(Math.round(i * delta2), Math.round((i + 1) * delta2) - 1);
            content = mCommentContent[randCommentContent];
            name = mCommentName[randCommentName];

            // The map serves as a set of contents already used; names may repeat.
            if (map.containsKey(content)) {
                // retry to find an unused comment, giving up after 20 retries
                int count = 0;
                while (true) {
                    randCommentContent = RandomUtils.randInt(Math.round(i * delta1), Math.round((i + 1) * delta1));
                    content = mCommentContent[randCommentContent];
                    if (!map.containsKey(content)) {
                        map.put(content, "");
                    } else if (count != 20) {
                        count++;
                        continue;
                    }
                    // After 20 failed retries the comments gathered so far are returned and the
                    // rest of the loop is dropped.
                    if (count == 20) {
                        return array.toString();
                    }
                    break;
                }
            } else {
                map.put(content, "");
            }

            JSONObject json = new JSONObject();
            try {
                json.put("comment_name", name);
                json.put("comment_content", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            array.put(json);
        }
        return array.toString();
    }

    /**
     * Order matters: the video is computed and persisted before the progress event, the
     * publication allowance and the inventory item are consumed at once, and the view counter
     * starts only when progress reaches 200.
     */
    public void runProgressCreatingTube(VideoInfo videoInfo, CategoryInfo categoryInfo, ItemShopInfo selectedInventory) {

        final VideoInfo mVideoInfo = computeAndInsertVideo(videoInfo, categoryInfo, selectedInventory);
        AppPref.decreasePublicationAfterPublishingVideo(getApplicationContext());
        mIsCreatingVideo = true;
        if (selectedInventory != null) {           // delete item from inventory table
            mDbHelper.deleteInventory(selectedInventory);
        }

        EventBus.getDefault().post(new EventGenerateVideoComplete(mVideoInfo));

        MyAsyntask myAsynTask = new MyAsyntask() {
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                mVideoInfo.setmProgress(values[0]);
                EventBus.getDefault().post(new EventProgressBarUpdate(values[0], mVideoInfo));

                // The last progress step starts the view counter, so counting begins as the bar
                // finishes.
                if (values[0] == 200) {
                    updateViewsAsyntask(mVideoInfo, categoryInfo);
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Level-up sound and event follow the progress bar, not the view counting.
                mIsCreatingVideo = false;
                if (mVideoInfo.isLevelUp()) {
                    EventBus.getDefault().post(new EventLevelUp());
                    playSoundLevelUp();
                }
            }
        };

        AsyncTaskCompat.executeParallel(myAsynTask);
    }

    /**
     * Publishes steps 1 through 200 about 11 ms apart, about 2.2 seconds in all.
     */
    class MyAsyntask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 1; i <= 200; i++) {
                try {
                    publishProgress(i);
                    Thread.sleep(11);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Takes the target view count as its only parameter and publishes a running count capped at
     * that target.
     */
    class UpdateViewsAsyntask extends AsyncTask<Long, Long, Void> {

        @Override
        protected Void doInBackground(Long... params) {
            long count = 1;
            long time = System.nanoTime();
            // Nanoseconds, so one step every 10 ms.
            long timeout = 10000000;
            int delta = 2;
            // The step grows with the target, e.g. 20000 views use steps of 100, finishing in
            // about 200 ticks or two seconds; under 5000 views it stays 2.
            if (params[0] >= 5000 && params[0] <= 9999) {
                delta = 10;
            } else if (params[0] >= 10000 && params[0] <= 99999) {
                delta = 100;
            } else if (params[0] >= 100000 && params[0] <= 999999) {
                delta = 1000;
            } else if (params[0] >= 1000000 && params[0] <= 99999999) {
                delta = 10000;
            } else if (params[0] > 99999999 && params[0] <= 999999999) {
                delta = 100000;
            } else if (params[0] >= 1000000000) {
                delta = 1000000;
            }
            // The loop checks the clock continuously without sleeping between ticks.
            while (true) {
                long currentTime = System.nanoTime();
                if (currentTime - time > timeout) {
                    count = count + delta;
                    publishProgress(Math.min(count, params[0]));
                    time = currentTime;
                }

                // A target of 1 or less ends at once without publishing, because count starts at
                // 1.
                if (count >= params[0]) break;
            }

            return null;
        }
    }

}
