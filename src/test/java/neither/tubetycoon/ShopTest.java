/*
 * Exercises the shop screens opened from the drawer with 1000 dollars to spend: equipment is
 * bought once and raises the viral bonus, campaigns and collaborations go into the inventory on
 * each purchase, and achievements need subscribers rather than money. Each purchase is made by
 * tapping a row, and results are read from the toast, the stored money and the inventory table.
 */
package neither.tubetycoon;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private NavigationDrawerActivity activity;
    private Context context;
    private Dbhelper dbhelper;

    @Before
    public void setUp() throws Exception {
        activity = Screens.start();
        context = activity.getApplicationContext();
        dbhelper = Dbhelper.getInstance(context);
        // Money is set after start() so it overrides the starting amount for every test here.
        AppPref.setTotalDollarEarned(context, 1000);
    }

    @Test
    public void equipmentIsBoughtOnceAndCampaignsAndCollaborationsEachTimeIntoTheInventory() throws Exception {
        Screens.openEntry(activity, 8);
        RecyclerView list = list();
        // The first equipment row costs 200 and adds 1 to the extra viral percent, and the second
        // tap is refused without charging again.
        Screens.tapRow(list, 0);
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.purchaseSoundPlayed(context));
        Screens.tapRow(list, 0);
        assertEquals("You already bought it", ShadowToast.getTextOfLatestToast());
        assertEquals(800, AppPref.getDollarEarned(context));
        assertEquals(1f, AppPref.getExtraPercentViral(context), 0f);
        // Equipment does not go into the inventory.
        assertEquals(0, dbhelper.getAllInventory().size());

        Screens.openEntry(activity, 9);
        Screens.tapRow(list(), 0);
        Screens.tapRow(list(), 0);
        Screens.openEntry(activity, 10);
        Screens.tapRow(list(), 0);
        // Two campaigns and one collaboration together took another 400 from the 800.
        assertEquals(400, AppPref.getDollarEarned(context));
        assertEquals(3, dbhelper.getAllInventory().size());
        // The inventory lists the newest purchase first, so the collaboration bought last is at
        // index 0 and the first campaign at index 2.
        assertEquals("Collaboration with Jake", dbhelper.getAllInventory().get(0).getmTitle());
        assertEquals("Advertising campaign: 5,000 views", dbhelper.getAllInventory().get(2).getmTitle());
    }

    @Test
    public void moneyEqualToTheCostIsRefused() throws Exception {
        // With exactly 100 dollars the first campaign is refused, and neither the money nor the
        // inventory changes.
        AppPref.setTotalDollarEarned(context, 100);
        Screens.openEntry(activity, 9);
        Screens.tapRow(list(), 0);

        assertEquals("You do not have enough money", ShadowToast.getTextOfLatestToast());
        assertEquals(100, AppPref.getDollarEarned(context));
        assertEquals(0, dbhelper.getAllInventory().size());
    }

    @Test
    public void anAchievementNeedsATenthOfItsAudienceInSubscribersAndIsOwnedOnce() throws Exception {
        // 99 subscribers are refused and 100 accepted, so the first achievement's threshold is
        // 100.
        AppPref.setNumberSubscribe(context, 99);
        Screens.openEntry(activity, 11);
        Screens.tapRow(list(), 0);
        assertEquals("You do not have enough subscribers", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dbhelper.getAllInventory().size());

        AppPref.setNumberSubscribe(context, 100);
        Screens.tapRow(list(), 0);
        assertEquals("Achieved", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(list(), 0);
        assertEquals("You already own it", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbhelper.getAllInventory().size());
        // The achievement took no money, and a second tap adds no second row.
        assertEquals(1000, AppPref.getDollarEarned(context));
    }

    @Test
    public void eachEquipmentRowShowsItsOwnIcon() throws Exception {
        Screens.openEntry(activity, 8);
        int[] icons = {R.drawable.ic_mouse, R.drawable.ic_keyboard, R.drawable.ic_headset, R.drawable.ic_light,
                R.drawable.ic_camera, R.drawable.ic_laptop, R.drawable.ic_internet, R.drawable.ic_graphic_card,
                R.drawable.ic_hd_camera};
        for (int i = 0; i < icons.length; i++) {
            list().scrollToPosition(i);
            // Each row is scrolled into view and given time for its image to load before its icon
            // is read.
            Screens.idle(300);
            ImageView icon = (ImageView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon);
            assertEquals(icons[i], Screens.imageOf(icon));
        }
    }

    /**
     * Looked up anew each call because opening a drawer entry replaces the screen and its list.
     */
    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.rvCategories);
    }
}
