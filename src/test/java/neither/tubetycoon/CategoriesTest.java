/*
 * Robolectric tests of the tech category list, drawer entry 1 (genre index 0 in openMenu). They
 * cover buying a category, the order of the list, and the strict money check. setUp starts the
 * screen, and categories are read back through Dbhelper to see which are owned.
 */
package neither.tubetycoon;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.CategoryAdapter;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.fragment.CreateTubeFragment;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private NavigationDrawerActivity activity;
    private Context context;

    @Before
    public void setUp() throws Exception {
        activity = Screens.start();
        context = activity.getApplicationContext();
    }

    @Test
    public void buyingACategoryTakesItsCostThenTappingItOpensTheRecordingScreen() throws Exception {
        Screens.openEntry(activity, 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCategories);

        // Row 1 is "Unboxing a phone", which costs 200 by the numbers below, so the starting 100
        // dollars are refused.
        Screens.tapRow(list, 1);
        assertEquals("You do not have enough money", ShadowToast.getTextOfLatestToast());
        assertEquals(100, AppPref.getDollarEarned(context));

        AppPref.setTotalDollarEarned(context, 1000);
        // With 1000, the purchase leaves 1000 - 200 = 800, which the footer shows as "800 $".
        Screens.tapRow(list, 1);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertEquals(800, AppPref.getDollarEarned(context));
        assertEquals("800 $", Screens.text(activity, R.id.tvFooterMoney));
        assertTrue(Screens.purchaseSoundPlayed(context));
        assertTrue(category("Unboxing a phone").isBought());

        // Tapping an owned row charges nothing and opens the recording screen, the fragment
        // onCommunicate builds for a non-video entry, titled with that category.
        Screens.tapRow(list, 1);
        assertEquals(800, AppPref.getDollarEarned(context));
        assertTrue(Screens.shown(activity) instanceof CreateTubeFragment);
        assertEquals("Unboxing a phone", Screens.text(activity, R.id.tvVideoTitle));
    }

    @Test
    public void listShowsOwnedCategoriesMostExpensiveFirstThenTheOthersCheapestFirst() throws Exception {
        // Marks two categories owned directly in the database before the list is opened.
        Dbhelper.getInstance(context).updateBuy(category("New phone review"));
        Dbhelper.getInstance(context).updateBuy(category("Top 5 drones"));

        Screens.openEntry(activity, 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCategories);
        List<String> titles = new ArrayList<>();
        for (CategoryInfo ci : ((CategoryAdapter) list.getAdapter()).getCategory()) {
            titles.add(ci.getTitle());
        }
        // Owned rows come first by falling cost (drones before the phone review), then the rest by
        // rising cost, starting with the standard video.
        assertEquals(Arrays.asList("Top 5 drones", "New phone review", "Standard tech video", "Unboxing a phone",
                "Best phone you can buy", "Top 10 phones today", "Desktop graphics for a laptop",
                "World's most comfortable gaming setup", "World's most comfortable gaming setup 2",
                "World's most comfortable gaming setup 3"), titles);
    }

    @Test
    public void moneyEqualToTheCostIsRefused() throws Exception {
        // Money exactly equal to the 200 cost is refused: nothing is deducted and the category
        // stays unowned.
        AppPref.setTotalDollarEarned(context, 200);
        Screens.openEntry(activity, 1);
        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rvCategories), 1);

        assertEquals("You do not have enough money", ShadowToast.getTextOfLatestToast());
        assertEquals(200, AppPref.getDollarEarned(context));
        assertFalse(category("Unboxing a phone").isBought());
    }

    /**
     * Looks a TECH category up by title and fails with that title when it is absent.
     */
    private CategoryInfo category(String title) {
        for (CategoryInfo ci : Dbhelper.getInstance(context).getCategoryInfo(CategoryInfo.TECH)) {
            if (ci.getTitle().equals(title)) {
                return ci;
            }
        }
        throw new AssertionError(title);
    }
}
