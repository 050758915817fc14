/*
 * Drives the recording flow through the real screens under Robolectric: a campaign is bought, a
 * video is titled and recorded, and the test waits for the background work to publish it before
 * checking views, money, subscribers, level and the status texts shown on the way. Other tests
 * call the application's private level and comment routines through reflection with chosen
 * numbers, and round-trip each table through the database helper. Each test starts from a freshly
 * built activity whose statics were cleared, so stored preferences and rows begin at their
 * defaults.
 */
package neither.tubetycoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.CommentAdapter;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.model.SpecialCategory;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    private NavigationDrawerActivity activity;
    private MyApplication app;
    private Dbhelper dbhelper;
    /**
     * Same grouping the screens print counts with, so 12345 formats as "12,345".
     */
    private final DecimalFormat decimal = new DecimalFormat("#,###");

    @Before
    public void setUp() throws Exception {
        // The helper is fetched after start() has reset the singletons, so it is the same instance
        // the application writes to.
        activity = Screens.start();
        app = (MyApplication) activity.getApplication();
        dbhelper = Dbhelper.getInstance(app);
    }

    @Test
    public void recordingAVideoCountsItUpStoresItAndPaysThePlayer() throws Exception {
        // A threshold of one subscriber makes the first published video raise the level; the 1000
        // dollars pays for the campaign bought next.
        AppPref.setTotalDollarEarned(app, 1000);
        AppPref.setTotalSubscriberToIncreaseLevel(app, 1);
        // Drawer entry 9 lists campaigns; its second row costs 200 here, which is why 800 plus the
        // earnings is expected later.
        Screens.openEntry(activity, 9);
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rvCategories), 1);
        // Drawer entry 1 lists categories; tapping the first opens the recording screen for it.
        Screens.openEntry(activity, 1);
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rvCategories), 0);

        Spinner campaigns = (Spinner) activity.findViewById(R.id.spinnerCampaign);
        // Two choices, with the campaign just bought already selected.
        assertEquals(2, campaigns.getCount());
        assertEquals("Advertising campaign: 10,000 views", campaigns.getSelectedItem());

        activity.findViewById(R.id.btnEditTitle).performClick();
        Screens.idle(100);
        AlertDialog titleDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.find(titleDialog.getWindow().getDecorView(), EditText.class).setText("My first video");
        titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        TextView title = (TextView) activity.findViewById(R.id.tvVideoTitle);
        assertEquals("My first video", title.getText().toString());

        // The watcher is attached before Record is tapped so every status the screen passes
        // through is captured, in order.
        final List<String> statuses = Screens.textsShownBy((TextView) activity.findViewById(R.id.tvStatus));
        final VideoInfo video = Screens.record(activity);
        final TextView views = (TextView) activity.findViewById(R.id.tvViews);
        // Both conditions are needed: the flag clears when creation ends, and the views text
        // reaches its final value only after that. The 20 seconds are real time because the
        // background tasks count real time.
        Screens.idleUntil(() -> !app.mIsCreatingVideo
                && views.getText().toString().equals(decimal.format(video.getmViews()) + " views"), 20000);
        // Lets the level-up dialog and the footer refresh run before they are read.
        Screens.idle(200);

        assertEquals(Arrays.asList("Recording", "Editing", "Publishing", "Published"), statuses);
        assertEquals(decimal.format(video.getmLike()), Screens.text(activity, R.id.tvLike));
        assertEquals(decimal.format(video.getmUnlike()), Screens.text(activity, R.id.tvUnlike));
        assertEquals("My first video", video.getmVideoTitle());
        assertTrue(video.getmViews() > 10000);
        assertTrue(video.getSubscriber() > 0 && video.getMoneyEarned() > 0);

        // 1000 start, minus 200 for the campaign, plus what the video earned.
        assertEquals(800 + video.getMoneyEarned(), AppPref.getDollarEarned(app));
        assertEquals(video.getSubscriber(), AppPref.getTotalSubscriber(app));
        assertEquals(video.getSubscriber(), AppPref.getTechSubscriber(app));
        assertEquals(1, AppPref.getTotalVideoPublish(app));
        // Four publications are available at start, as the refused-recording test shows, and this
        // video used one.
        assertEquals(3, AppPref.getRemainingPublication(app));
        // The campaign was used up by the recording, leaving the inventory empty.
        assertEquals(0, dbhelper.getAllInventory().size());
        assertEquals(2, AppPref.getLevel(app));
        assertEquals(1, AppPref.getAvailablePoint(app));
        assertEquals("Congratulations! You reached level 2",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(decimal.format(800 + video.getMoneyEarned()) + " $",
                Screens.text(activity, R.id.tvFooterMoney));
        assertEquals("Level: 2", Screens.text(activity, R.id.tvStatLevel));
    }

    @Test
    public void aSecondRecordingWhileOneRunsIsRefused() throws Exception {
        // Marks a recording as running before the screen opens, so the Record tap must be refused.
        app.mIsCreatingVideo = true;
        Screens.openEntry(activity, 1);
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rvCategories), 0);
        activity.findViewById(R.id.btnCreate).performClick();
        Screens.idle(1000);

        assertEquals("You can record at most 1 video at a time", ShadowToast.getTextOfLatestToast());
        assertTrue(dbhelper.getAllVideoInfo().isEmpty());
        // Still the starting four, since nothing was published.
        assertEquals(4, AppPref.getRemainingPublication(app));
    }

    @Test
    public void theLevelRisesWhenSubscribersReachTheThresholdAndTheNextTargetGrows() throws Exception {
        // 29 subscribers stay below the starting threshold of 30, so the level stays 1 and false
        // is returned.
        assertEquals(false, Screens.call(app, "computeLevelMoneyAndSubscriber", 29L, 50L, CategoryInfo.GAMING));
        assertEquals(1, AppPref.getLevel(app));

        // One more brings the total to 30, which reaches the threshold: level 2, one point to
        // spend, and true returned.
        assertEquals(true, Screens.call(app, "computeLevelMoneyAndSubscriber", 1L, 50L, CategoryInfo.GAMING));
        assertEquals(2, AppPref.getLevel(app));
        assertEquals(1, AppPref.getAvailablePoint(app));
        // 10 * 3 * level 2 + a tenth of the 30 subscribers
        assertEquals(63, AppPref.getNumberNextSubscriptor(app));
        // The new threshold is the 30 already held plus the 63 needed next, 93.
        assertEquals(30 + 63, AppPref.getTotalSubscriberToIncreaseLevel(app));
        assertEquals(30, AppPref.getGamingSubscriber(app));
        // 100 starting dollars plus 50 from each of the two calls; each call also counts one
        // published video.
        assertEquals(200, AppPref.getDollarEarned(app));
        assertEquals(2, AppPref.getTotalVideoPublish(app));

        // 30 + 62 = 92, one short of 93, so the level stays 2.
        assertEquals(false, Screens.call(app, "computeLevelMoneyAndSubscriber", 62L, 0L, CategoryInfo.GAMING));
        assertEquals(2, AppPref.getLevel(app));
    }

    @Test
    public void commentsAreCappedAtFortyAndShowInTheVideoDetails() throws Exception {
        // With 100,000,000 views the list still stops at 40 entries, and the set below shows no
        // two share a text.
        JSONArray comments = new JSONArray((String) Screens.call(app, "createComment", 100_000_000L));
        assertEquals(40, comments.length());
        HashSet<String> contents = new HashSet<>();
        for (int i = 0; i < comments.length(); i++) {
            contents.add(comments.getJSONObject(i).getString("comment_content"));
        }
        assertEquals(40, contents.size());
        AppPref.toggleGenerateCommentSuccessful(app, true);
        // With that flag on, 3,999 views yield an empty string instead of a list.
        assertEquals("", Screens.call(app, "createComment", 3_999L));

        // The comment JSON goes into the stored video so the details screen can read it back into
        // its list.
        VideoInfo video = new VideoInfo(0, "Commented", 5, 1, 100, 0, 200, 10, 3, 4, comments.toString());
        video.setmId(dbhelper.insertVideoInfo(video));
        // Opens the details screen for the stored video, as picking it from a list would.
        activity.onCommunicate(video);
        Screens.idle(500);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvComments);
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(comments.getJSONObject(0).getString("comment_name"),
                ((CommentAdapter) list.getAdapter()).getItem(0).getmName());
        assertEquals(comments.getJSONObject(39).getString("comment_content"),
                ((CommentAdapter) list.getAdapter()).getItem(39).getmContent());
    }

    @Test
    public void everyTableReadsEachColumnBackInPlace() {
        VideoInfo video = new VideoInfo(0, "Title", 2, 3, 4, 0, 5, 6, 7, 8, "[]");
        long id = dbhelper.insertVideoInfo(video);
        VideoInfo readVideo = dbhelper.getSpecificVideoInfo(id);
        // Expected values are boxed as Long where the helper returns long, since List equality
        // compares boxed types and Integer 2 would not equal Long 2.
        assertEquals(Arrays.asList(id, "Title", 2L, 3L, 4L, 5L, 6L, 7L, 8L, "[]"), Arrays.asList(readVideo.getmId(),
                readVideo.getmVideoTitle(), readVideo.getmLike(), readVideo.getmUnlike(), readVideo.getmViews(),
                readVideo.getmProgress(), readVideo.getViewsMarketing(), readVideo.getSubscriber(),
                readVideo.getMoneyEarned(), readVideo.getComment()));
        // The time is checked only for being positive.
        assertTrue(readVideo.getmTime() > 0);

        dbhelper.insertCategoryInfo(new CategoryInfo("Category", 11f, 12f, 13f), 9);
        CategoryInfo category = dbhelper.getCategoryInfo(9).get(0);
        // Cost and viral percent come back as long while target audience stays float, so 11f reads
        // as 11L and 13f as 13L.
        assertEquals(Arrays.asList("Category", 11L, 12f, 13L, false, 9), Arrays.asList(category.getTitle(),
                category.getCost(), category.getTargetAudience(), category.getPercentViral(), category.isBought(),
                category.getCategoryType()));
        dbhelper.insertCategoryInfo(new SpecialCategory("Special", "", 500), CategoryInfo.SPECIAL);
        // A special category keeps its subscriber count through the same table.
        assertEquals(500, ((SpecialCategory) dbhelper.getCategoryInfo(CategoryInfo.SPECIAL).get(0)).getNumberSubcribe());

        ItemShopInfo item = new ItemShopInfo(0, "Item", 21f, 22f, 23f, ItemShopInfo.BUY_FOREVER, 0, true);
        dbhelper.insertItemShopInfo(item, 9);
        // The item type is set before the inventory insert so both rows should read back the same
        // seven values in the loop below.
        item.setmItemType(9);
        dbhelper.insertInventory(item);
        for (ItemShopInfo read : new ItemShopInfo[]{dbhelper.getItemShopInfo(9).get(0), dbhelper.getLastInventory()}) {
            assertEquals(Arrays.asList("Item", 21f, 22f, 23f, ItemShopInfo.BUY_FOREVER, 9, true), Arrays.asList(
                    read.getmTitle(), read.getmCost(), read.getmTargetAudience(), read.getmIncreasedViral(),
                    read.getmBuyType(), read.getmItemType(), read.isBought()));
        }
        assertFalse(dbhelper.getAllInventory().isEmpty());
    }
}
