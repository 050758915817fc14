/*
 * Robolectric tests of the apartment and car screens, drawer entries 12 and 13. Each owned
 * property is one bit in an AppPref mask. APARTMENT_FLAGS and CAR_FLAGS give the bit for each row
 * and run parallel to the APARTMENTS and CARS drawables. The tests buy rows, select rows already
 * owned, and check the money, scores, masks and rendered rows. restart builds a new activity to
 * show that the wallpaper choice persists.
 */
package neither.tubetycoon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.utils.AppPref;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PropertyTest {

    /**
     * Row i of a list has drawable i here and bit i in the matching flag array.
     */
    private static final int[] APARTMENTS = {R.drawable.bedroom_wall3, R.drawable.bedroom3, R.drawable.bedroom4,
            R.drawable.bedroom5, R.drawable.bedroom6, R.drawable.bedroom7, R.drawable.bedroom8, R.drawable.bedroom9,
            R.drawable.bedroom10, R.drawable.bedroom11, R.drawable.bedroom12};
    /**
     * Row 0 is bit 2 and the rest double from 8, so 4 is not an apartment bit.
     */
    private static final int[] APARTMENT_FLAGS = {2, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    private static final int[] CARS = {R.drawable.car1, R.drawable.car2, R.drawable.car3, R.drawable.car4,
            R.drawable.car5, R.drawable.car6};
    /**
     * Car rows start at bit 4 and double from there.
     */
    private static final int[] CAR_FLAGS = {4, 8, 16, 32, 64, 128};

    private NavigationDrawerActivity activity;
    private Context context;

    @Before
    public void setUp() throws Exception {
        activity = Screens.start();
        context = activity.getApplicationContext();
    }

    @Test
    public void buyingAnApartmentPaysAddsItsPointsAndMakesItTheWallpaperAfterARestartToo() throws Exception {
        // 2000000 minus the price of row 5 (bit 128, bedroom7) leaves 200000, so that row costs
        // 1800000. The mask becomes 2 | 128 = 130, keeping the starting apartment's bit.
        AppPref.setTotalDollarEarned(context, 2_000_000);
        Screens.openEntry(activity, 12);
        Screens.tapRow(list(), 5);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertEquals(200_000, AppPref.getDollarEarned(context));
        assertEquals(Arrays.asList(123L, 122L, 124L), Arrays.asList(AppPref.getGoViralScore(context),
                AppPref.getMarketingScore(context), AppPref.getSalesScore(context)));
        assertEquals(2 | 128, (int) AppPref.getFlagWallpapersBought(context));
        assertEquals(R.drawable.bedroom7, wallpaper(activity));
        assertTrue(Screens.purchaseSoundPlayed(context));

        // Row 6 costs more than the remaining 200000, so nothing changes and the bought wallpaper
        // survives a restart.
        Screens.tapRow(list(), 6);
        assertEquals("You do not have enough money", ShadowToast.getTextOfLatestToast());
        assertEquals(200_000, AppPref.getDollarEarned(context));
        assertEquals(R.drawable.bedroom7, wallpaper(restart()));

        // Row 0 is already owned, so tapping it selects it for free and the wallpaper reverts,
        // across a restart too.
        Screens.tapRow(list(), 0);
        assertEquals("You selected this apartment", ShadowToast.getTextOfLatestToast());
        assertEquals(200_000, AppPref.getDollarEarned(context));
        assertEquals(R.drawable.bedroom_wall3, wallpaper(activity));
        assertEquals(R.drawable.bedroom_wall3, wallpaper(restart()));
    }

    @Test
    public void buyingACarPaysAddsItsPointsAndMakesItTheWallpaperAfterARestartToo() throws Exception {
        // Row 1 costs more than 2750000 and is refused, while row 0 (car1, bit 4) costs exactly
        // the balance and is accepted, leaving 0. Scores end at 23, 22 and 24, each 100 below the
        // apartment test's 123, 122 and 124.
        AppPref.setTotalDollarEarned(context, 2_750_000);
        Screens.openEntry(activity, 13);
        Screens.tapRow(list(), 1);
        assertEquals("You do not have enough money", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(list(), 0);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPref.getDollarEarned(context));
        assertEquals(Arrays.asList(23L, 22L, 24L), Arrays.asList(AppPref.getGoViralScore(context),
                AppPref.getMarketingScore(context), AppPref.getSalesScore(context)));
        assertEquals("Go viral: 23", Screens.text(activity, R.id.tvStatViral));
        assertEquals(4, (int) AppPref.getFlagCarBought(context));
        assertEquals(R.drawable.car1, wallpaper(activity));
        assertEquals(R.drawable.car1, wallpaper(restart()));

        // Selecting the owned car again charges nothing.
        Screens.tapRow(list(), 0);
        assertEquals("You selected this car", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPref.getDollarEarned(context));
    }

    @Test
    public void rowsShowAsBoughtExactlyWhenTheirBitIsInTheMask() throws Exception {
        // Apartment mask 2|16|4096 marks rows 0, 2 and 10, and car mask 8|128 marks rows 1 and 5,
        // through the flag arrays.
        AppPref.setFlagWallpapersBought(context, 2 | 16 | 4096);
        AppPref.setFlagCarBought(context, 8 | 128);
        Screens.openEntry(activity, 12);
        for (int row = 0; row < APARTMENT_FLAGS.length; row++) {
            assertBought(row, row == 0 || row == 2 || row == 10);
        }
        Screens.openEntry(activity, 13);
        for (int row = 0; row < CAR_FLAGS.length; row++) {
            assertBought(row, row == 1 || row == 5);
        }
    }

    @Test
    public void theApartmentAndCarListsReportEachRowTheyFillIn() throws Exception {
        for (int entry : new int[]{12, 13}) {
            Screens.tapEntry(activity, entry);
            // The observer is attached after one idle. Each insert must start where the previous
            // one ended, and the final total must equal the item count, so no row may be inserted
            // before the observer is attached.
            shadowOf(getMainLooper()).idle();
            final int[] inserted = {0};
            list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    assertEquals(inserted[0], positionStart);
                    inserted[0] += itemCount;
                }
            });
            Screens.idle(500);
            assertEquals(entry == 12 ? 11 : 6, list().getAdapter().getItemCount());
            assertEquals(list().getAdapter().getItemCount(), inserted[0]);
        }
    }

    @Test
    public void eachPositionAndTypeGivesItsWallpaper() {
        for (int i = 0; i < APARTMENT_FLAGS.length; i++) {
            // The argument is a row's flag value, not its index.
            assertEquals(APARTMENTS[i], AppPref.getApartmentWallpaperBaseOnPositions(APARTMENT_FLAGS[i]));
        }
        for (int i = 0; i < CAR_FLAGS.length; i++) {
            assertEquals(CARS[i], AppPref.getCarWallpaperBaseOnPositions(CAR_FLAGS[i]));
        }
        // With no selection the wallpaper is bedroom_wall3, and selection 128 gives bedroom7.
        // Switching the type to CAR with the same 128 gives car6, the car whose flag is 128.
        assertEquals(R.drawable.bedroom_wall3, AppPref.getWallpaperResource(context));
        AppPref.setSelectedWallpapersPos(context, 128);
        assertEquals(R.drawable.bedroom7, AppPref.getWallpaperResource(context));
        AppPref.setTypeWallpaper(context, AppPref.CAR);
        assertEquals(R.drawable.car6, AppPref.getWallpaperResource(context));
    }

    /**
     * An owned row shows the bought indicator and hides the cost, and an unowned row does the
     * reverse. Scrolling first makes sure a view holder exists for the row.
     */
    private void assertBought(int row, boolean bought) throws InterruptedException {
        list().scrollToPosition(row);
        Screens.idle(100);
        View item = list().findViewHolderForAdapterPosition(row).itemView;
        assertEquals(bought ? View.VISIBLE : View.GONE, item.findViewById(R.id.imgIndicatorBuy).getVisibility());
        assertEquals(bought ? View.GONE : View.VISIBLE, item.findViewById(R.id.tvCost).getVisibility());
    }

    private NavigationDrawerActivity restart() throws InterruptedException {
        // A fresh activity reads the wallpaper from AppPref in onCreate, which tests that the
        // choice persisted.
        NavigationDrawerActivity restarted = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Screens.idle(300);
        return restarted;
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.rvCategories);
    }

    private static int wallpaper(NavigationDrawerActivity activity) {
        return Screens.imageOf((ImageView) activity.findViewById(R.id.imgWallpaper));
    }
}
