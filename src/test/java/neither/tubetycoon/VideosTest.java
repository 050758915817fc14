/*
 * Drives the video screens through the Screens helper. Before each test it starts a fresh activity
 * and takes its MyApplication and Dbhelper. The first test stores an older video, starts a
 * recording from the first category, and checks the My Videos grid order and the recording's
 * progress. It then checks that the details screen counts views up to the recorded total. The
 * second test stores a finished video with known counts and checks each field, both images and the
 * empty comment list on its details screen.
 */
package neither.tubetycoon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.util.List;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.fragment.VideoDetailsFragment;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private NavigationDrawerActivity activity;
    private MyApplication app;
    private Dbhelper dbhelper;
    /**
     * Groups thousands with commas, so 1500 formats as "1,500", the way the screens print counts.
     */
    private final DecimalFormat decimal = new DecimalFormat("#,###");

    @Before
    public void setUp() throws Exception {
        activity = Screens.start();
        app = (MyApplication) activity.getApplication();
        dbhelper = Dbhelper.getInstance(app);
    }

    @Test
    public void myVideosListsNewestFirstShowsTheRecordingAndOpensItsLiveDetails() throws Exception {
        // Entry 7 is My Videos; with no video stored yet, its empty view must be visible.
        Screens.openEntry(activity, 7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // Stored straight into the database so the grid has an older row to sort after the
        // recording; its 50 is the "50 views" text checked later.
        dbhelper.insertVideoInfo(new VideoInfo(0, "Older video", 1, 0, 50, 0, 200, 0, 1, 1, null));
        Screens.openEntry(activity, 1);
        // Tapping the first row of category entry 1 starts a recording. Screens.record returns its
        // VideoInfo, whose view and like counts the details screen must reach later.
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rvCategories), 0);
        final VideoInfo video = Screens.record(activity);

        Screens.openEntry(activity, 7);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals("Older video", Screens.text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.tvVideoTitle));
        assertEquals("50 views", Screens.text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.tvViews));
        // Newest first: the new recording sits at position 0 and the older video at position 1.
        View recording = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Standard tech video", Screens.text(recording, R.id.tvVideoTitle));
        RoundCornerProgressBar bar = (RoundCornerProgressBar) recording.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A value strictly between 0 and 200 shows that the recording has started but has not
        // reached 200.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 200);

        // Waits up to 20000 ms for the app's creating flag to clear, so the details screen opens
        // on a finished video.
        Screens.idleUntil(() -> !app.mIsCreatingVideo, 20000);
        Screens.tapRow(grid, 0);
        assertTrue(Screens.shown(activity) instanceof VideoDetailsFragment);
        final TextView views = (TextView) activity.findViewById(R.id.tvViews);
        // Collects each text the views field shows over time, so the test can see the count move
        // instead of only its final value.
        final List<String> shown = Screens.textsShownBy(views);
        final String total = decimal.format(video.getmViews()) + " views";
        Screens.idleUntil(() -> shown.contains(total), 20000);
        // More than one recorded text shows that the field passed through other values before
        // reaching the total.
        assertTrue(shown.size() > 1);
        assertEquals(decimal.format(video.getmLike()), Screens.text(activity.getWindow().getDecorView(), R.id.tvLike));
    }

    @Test
    public void videoDetailsShowTheChannelTheVideoItsThumbnailAndNoComments() throws Exception {
        // Channel settings for the header: avatar index 2 must map to ic_myavatar3, and 1234 must
        // print as "1,234".
        AppPref.setNickname(app, "Alice");
        AppPref.setAvatar(app, 2);
        AppPref.setNumberSubscribe(app, 1234);
        VideoInfo video = new VideoInfo(0, "Unboxing a phone", 30, 2, 1500, 0, 200, 400, 12, 34, null);
        video.setmId(dbhelper.insertVideoInfo(video));
        // Opens the details screen through the activity's callback instead of by tapping a grid
        // row, then idles so the fragment can lay out.
        activity.onCommunicate(video);
        Screens.idle(1000);

        View screen = Screens.shown(activity).getView();
        // The organic figure, 1,100, equals the 1,500 total minus the 400 marketing views.
        String[] expected = {"Alice", "1,234", "Unboxing a phone", "1,500 views", "30", "2", "Organic views: 1,100",
                "Marketing campaign: 400", "Subscribers: 12", "Money earned: 34$"};
        int[] ids = {R.id.tvNickname, R.id.tvSuscriber, R.id.tvVideoTitle, R.id.tvViews, R.id.tvLike, R.id.tvUnlike,
                R.id.tvOrganicView, R.id.tvMarketingCampaign, R.id.tvSubscriber, R.id.tvMoney};
        // ids and expected pair up by index, so the two arrays must change together.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], Screens.text(screen, ids[i]));
        }
        assertEquals(R.drawable.ic_myavatar3, Screens.imageOf((ImageView) screen.findViewById(R.id.imgAvatar)));
        assertEquals(R.drawable.video_unboxing_new_phone, Screens.imageOf((ImageView) screen.findViewById(R.id.imgMain)));
        // No comments are stored for this video, so the empty view shows and the comment list
        // stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvComments).getVisibility());
    }
}
