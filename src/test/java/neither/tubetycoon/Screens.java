package neither.tubetycoon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a device does and reads what its screens show.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Drops the database and bus that a previous test left in the statics, and lets the media
     * player know the game's sounds, as a device does.
     */
    public static void reset() throws Exception {
        for (Field field : new Field[]{Dbhelper.class.getDeclaredField("mDbHelper"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public MediaInfo get(DataSource dataSource) {
                return new MediaInfo(1000, 0);
            }
        });
    }

    public static NavigationDrawerActivity start() throws Exception {
        reset();
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        idle(300);
        return activity;
    }

    /**
     * Runs the main looper's work due in the next ms milliseconds, letting background threads
     * (Picasso, the sound pool) hand their results back between steps.
     */
    public static void idle(long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += 50) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Taps the drawer row at this position, as the player does after opening the drawer.
     */
    public static void openEntry(NavigationDrawerActivity activity, int position) throws InterruptedException {
        activity.findViewById(R.id.btnMenu).performClick();
        idle(50);
        RecyclerView rvMenu = (RecyclerView) activity.findViewById(R.id.rvMenu);
        rvMenu.scrollToPosition(position);
        idle(50);
        rvMenu.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(500);
    }

    /**
     * Texts of the shown text views under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
