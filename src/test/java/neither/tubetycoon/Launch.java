package neither.tubetycoon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import neither.tubetycoon.activity.NavigationDrawerActivity;

/**
 * Starts the game in Robolectric, its host here, and prints what the main screen and the screen
 * of each drawer entry show. Run it with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class Launch {

    @Test
    public void run() throws Exception {
        // The tall qualifier gives room for all 15 drawer rows.
        NavigationDrawerActivity activity = Screens.start();
        System.out.println("== Main screen ==");
        System.out.println(String.join(" | ", Screens.texts(activity.findViewById(android.R.id.content))));
        RecyclerView rvMenu = (RecyclerView) activity.findViewById(R.id.rvMenu);
        for (int i = 0; i < rvMenu.getAdapter().getItemCount(); i++) {
            Screens.openEntry(activity, i);
            // findViewHolderForAdapterPosition returns null for rows not laid out, so this relies
            // on every menu row fitting on screen.
            String title = ((TextView) rvMenu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvContent)).getText().toString();
            View screen = activity.findViewById(R.id.container);
            System.out.println("== " + title + " ==");
            System.out.println(String.join(" | ", Screens.texts(screen)));
        }
    }
}
