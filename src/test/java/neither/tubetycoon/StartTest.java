/*
 * Starts the app through Screens.start and checks what the first launch sets up: 10 category rows
 * and 9 shop items for id 1, the bedroom screen, and a footer showing 100 $ and zero subscribers.
 * It then opens each of the fifteen drawer entries in order on the same activity and checks which
 * fragment appears. For list screens it also checks the bundle: entries 1 to 6 open category lists
 * and entries 8 to 11 open item-shop lists, and each list must show at least one text.
 */
package neither.tubetycoon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.fragment.ApartmentFragment;
import neither.tubetycoon.fragment.BedroomFragment;
import neither.tubetycoon.fragment.CarFragment;
import neither.tubetycoon.fragment.FragmentList;
import neither.tubetycoon.fragment.MyVideoFragment;
import neither.tubetycoon.fragment.SettingFragment;
import neither.tubetycoon.model.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSeedsTheGameAndEveryDrawerEntryOpensItsScreen() throws Exception {
        NavigationDrawerActivity activity = Screens.start();

        Dbhelper dbhelper = Dbhelper.getInstance(activity);
        assertEquals(10, dbhelper.getCategoryInfo(1).size());
        assertEquals(9, dbhelper.getItemShopInfo(1).size());
        assertTrue(Screens.shown(activity) instanceof BedroomFragment);
        assertEquals("100 $", Screens.text(activity, R.id.tvFooterMoney));
        assertEquals("Subscribers: 0", Screens.text(activity, R.id.tvFooterSubscribers));

        // The array index is the drawer position passed to openEntry; positions 0, 7, 12, 13 and
        // 14 are single screens, and the rest are list screens.
        Class<?>[] screens = {BedroomFragment.class, FragmentList.class, FragmentList.class, FragmentList.class,
                FragmentList.class, FragmentList.class, FragmentList.class, MyVideoFragment.class, FragmentList.class,
                FragmentList.class, FragmentList.class, FragmentList.class, ApartmentFragment.class, CarFragment.class,
                SettingFragment.class};
        for (int i = 0; i < screens.length; i++) {
            Screens.openEntry(activity, i);
            Fragment fragment = Screens.shown(activity);
            assertEquals(screens[i], fragment.getClass());
            if (fragment instanceof FragmentList) {
                Bundle args = fragment.getArguments();
                assertEquals(i <= 6 ? BaseInfo.CategoryInfo : BaseInfo.ItemShopInfo, args.getInt("extra"));
                // Example: entry 3 expects category list 2, and entry 9 expects shop list 1.
                // Entries 0 and 7 never reach this line because they are not FragmentList, so i -
                // 1 never gives -1.
                assertEquals(i <= 6 ? i - 1 : i - 8, args.getInt("extra1"));
                assertTrue(Screens.texts(fragment.getView()).size() > 0);
            }
        }
    }
}
