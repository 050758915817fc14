/*
 * Robolectric tests of the bedroom screen, which a fresh start opens. They seed AppPref, start the
 * game through the Screens helper, and check AppPref and the stats strip. They cover the sleep
 * that refills publications, a sleep that outlives a stop and restart, the rival ranking table,
 * and spending an available point. Delayed work is waited out with Screens.idle and idleUntil.
 */
package neither.tubetycoon;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.UserAdapter;
import neither.tubetycoon.model.UserInfo;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BedroomTest {

    /**
     * Tests seed AppPref through this context before starting the screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withNoPublicationLeftThePlayerSleepsUntilTheyAreRefilled() throws Exception {
        // With zero publications left, the test expects the sleep image in place of the upgrade
        // controls.
        AppPref.setRemainingPublication(context, 0);
        NavigationDrawerActivity activity = Screens.start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgSleep).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.upgradeWrapper).getVisibility());

        // Waits, within the bound of 20000 passed to idleUntil, for the count to reach 3. The
        // progress bar is then expected full at 100, with the banner shown.
        Screens.idleUntil(() -> AppPref.getRemainingPublication(context) == 3, 20000);
        assertEquals(100f, ((RoundCornerProgressBar) activity.findViewById(R.id.progressBar)).getProgress(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // The strip uses updateStatsPoint's label, colon, value format.
        assertEquals("Publications left: 3", Screens.text(activity, R.id.tvStatPublications));
    }

    @Test
    public void aSleepLeftForAWhileStillRefillsThePublicationsWhenThePlayerComesBack() throws Exception {
        AppPref.setRemainingPublication(context, 0);
        Screens.reset();
        // Builds the activity with a controller so the test can pause, stop, restart and resume it
        // in the middle of the sleep.
        ActivityController<NavigationDrawerActivity> game = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        Screens.idle(300);
        game.pause().stop();
        Screens.idle(500);
        game.restart().resume();
        // After the activity comes back, the refill is still expected to reach 3.
        Screens.idleUntil(() -> AppPref.getRemainingPublication(context) == 3, 20000);
        assertEquals("Publications left: 3", Screens.text(game.get(), R.id.tvStatPublications));
    }

    @Test
    public void sleepRefillsToTheDesiredCountEvenBelowZeroAndOtherwiseTheBannerShows() throws Exception {
        // A count below zero still sleeps, and the refill target is the desired count of 5, not 3.
        AppPref.setRemainingPublication(context, -1);
        AppPref.setDesirePublication(context, 5);
        Screens.start();
        Screens.idleUntil(() -> AppPref.getRemainingPublication(context) == 5, 20000);

        // With one publication left there is no sleep: image and progress bar are hidden, the
        // banner shows, and the count stays 1 after idling 3000.
        AppPref.setRemainingPublication(context, 1);
        NavigationDrawerActivity activity = Screens.start();
        assertEquals(View.GONE, activity.findViewById(R.id.imgSleep).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        Screens.idle(3000);
        assertEquals(1, AppPref.getRemainingPublication(context));
    }

    @Test
    public void theRankingButtonOpensAndClosesTheTableWithThePlayerAmongTheRivals() throws Exception {
        // At 20000 subscribers the table is expected to hold 28 rows, with the player's row "You"
        // at index 8.
        AppPref.setNumberSubscribe(context, 20_000);
        NavigationDrawerActivity activity = Screens.start();
        List<UserInfo> ranking = openRanking(activity);

        assertEquals(28, ranking.size());
        assertEquals("You", ranking.get(8).getmName());
        assertTrue(ranking.get(8).isMe());
        assertEquals("Total subscribers", Screens.text(activity, R.id.tvTotalSubscriber));

        // A second click on the same button closes the table.
        activity.findViewById(R.id.btnRanking).performClick();
        Screens.idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.rankingSubWrapper).getVisibility());
    }

    @Test
    public void rivalsAreOrderedBySubscribersAndStrongerOnesJoinAsThePlayerGrows() throws Exception {
        NavigationDrawerActivity activity = Screens.start();
        // Paired with rows: 10000 gives 22, 10001 gives 28, and 100001, 1000001 and 5000001 give
        // 34, 39 and 44, so stronger rivals join just past each threshold.
        long[] subscribers = {10_000, 10_001, 100_001, 1_000_001, 5_000_001};
        int[] rows = {22, 28, 34, 39, 44};
        for (int i = 0; i < subscribers.length; i++) {
            AppPref.setNumberSubscribe(context, subscribers[i]);
            List<UserInfo> ranking = openRanking(activity);
            assertEquals(rows[i], ranking.size());
            // Starts at row 2, so rows 1 onward must not increase in subscribers; row 0 is not
            // compared.
            for (int row = 2; row < ranking.size(); row++) {
                assertTrue(ranking.get(row - 1).getmTotalSubscriber() >= ranking.get(row).getmTotalSubscriber());
            }
            // Closes the table so the next openRanking click opens it again.
            activity.findViewById(R.id.btnRanking).performClick();
            Screens.idle(1000);
        }
    }

    @Test
    public void upgradeSpendsAnAvailablePointOnTheChosenScore() throws Exception {
        NavigationDrawerActivity activity = Screens.start();
        // Without points the upgrade is refused with a toast.
        activity.findViewById(R.id.mask).performClick();
        Screens.idle(100);
        assertEquals("You have no available point", ShadowToast.getTextOfLatestToast());

        AppPref.setAvailablePoint(context, 1);
        activity.findViewById(R.id.mask).performClick();
        Screens.idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, dialog.getListView().getCount());
        // Item 1 of the three scores is marketing, which goes to 3. Go viral stays at 3 and sales
        // at 4, and the single point is spent.
        shadowOf(dialog).clickOnItem(1);
        Screens.idle(100);

        assertEquals(0, AppPref.getAvailablePoint(context));
        assertEquals(3, AppPref.getMarketingScore(context));
        assertEquals(3, AppPref.getGoViralScore(context));
        assertEquals(4, AppPref.getSalesScore(context));
        assertEquals("Marketing: 3", Screens.text(activity, R.id.tvStatMarketing));
        assertEquals("Available points: 0", Screens.text(activity, R.id.tvStatPoints));
    }

    /**
     * Clicks the ranking button, waits, checks that the table is visible, and copies the adapter
     * rows into a list. The table is left open, so callers click again to close it.
     */
    private static List<UserInfo> openRanking(NavigationDrawerActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnRanking).performClick();
        Screens.idle(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rankingSubWrapper).getVisibility());
        UserAdapter adapter = (UserAdapter) ((RecyclerView) activity.findViewById(R.id.rvRanking)).getAdapter();
        List<UserInfo> ranking = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ranking.add(adapter.getItem(i));
        }
        return ranking;
    }
}
