package neither.tubetycoon;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.VideoInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a device does and reads what its screens show.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Drops the database, bus and image loader that a previous test left in the statics (the
     * application took that database when it started), and lets the media player know the game's
     * sounds, as a device does.
     */
    public static void reset() throws Exception {
        // Clearing these statics makes getInstance build new objects, so rows and subscribers from
        // an earlier test cannot leak into this one.
        for (Field field : new Field[]{Dbhelper.class.getDeclaredField("mDbHelper"),
                EventBus.class.getDeclaredField("defaultInstance"), Picasso.class.getDeclaredField("singleton")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        Field appDatabase = MyApplication.class.getDeclaredField("mDbHelper");
        appDatabase.setAccessible(true);
        // Points the application at the new database, so the game and the test read the same rows.
        appDatabase.set(RuntimeEnvironment.getApplication(), Dbhelper.getInstance(RuntimeEnvironment.getApplication()));
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public MediaInfo get(DataSource dataSource) {
                // An hour long: the shadow player's looping floods the main looper at each turn.
                return new MediaInfo(3_600_000, 0);
            }
        });
    }

    public static NavigationDrawerActivity start() throws Exception {
        reset();
        // setup() runs the activity through create, start and resume. The idle that follows lets
        // the first screen fill in.
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        idle(300);
        return activity;
    }

    /**
     * Runs the main looper's work due in the next ms milliseconds, letting background threads
     * (Picasso, the sound pool) hand their results back between steps.
     */
    public static void idle(long ms) throws InterruptedException {
        // Works in 50 ms steps and rounds up: idle(75) runs 100 ms, and idle(0) runs nothing. The
        // 5 ms sleep gives background threads real time to post their results.
        for (long passed = 0; passed < ms; passed += 50) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Taps the drawer row at this position, as the player does after opening the drawer, and lets
     * the screen it opens fill in.
     */
    public static void openEntry(NavigationDrawerActivity activity, int position) throws InterruptedException {
        tapEntry(activity, position);
        idle(600);
    }

    /**
     * Opens the drawer and taps the row at this position, before the screen it opens runs.
     */
    public static void tapEntry(NavigationDrawerActivity activity, int position) throws InterruptedException {
        activity.findViewById(R.id.btnMenu).performClick();
        idle(50);
        tap((RecyclerView) activity.findViewById(R.id.rvMenu), position);
    }

    /**
     * Taps the row at this position of a list, on the view that takes its clicks.
     */
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        tap(list, position);
        idle(100);
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(50);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // tap scrolls and idles first. Clicks go to the row's mask view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mask).performClick();
    }

    /**
     * Taps Record on the shown recording screen and returns the video once it is stored.
     */
    public static VideoInfo record(NavigationDrawerActivity activity) throws InterruptedException {
        final Dbhelper dbhelper = Dbhelper.getInstance(activity);
        // Counting the rows first means only a newly stored row ends the wait.
        final int stored = dbhelper.getAllVideoInfo().size();
        activity.findViewById(R.id.btnCreate).performClick();
        idleUntil(() -> dbhelper.getAllVideoInfo().size() > stored, 2000);
        return dbhelper.getAllVideoInfo().get(0);
    }

    /**
     * The drawable resource an image view shows.
     */
    public static int imageOf(ImageView view) {
        // Works only for bitmap drawables. Any other drawable fails the cast.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Idles the main looper until the condition holds, for at most timeoutMs of real time, the
     * clock that the game's background tasks count on.
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each idle, so one that already holds returns at
            // once. Running past the deadline fails the test.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(50);
        }
    }

    /**
     * Whether the purchase sound played, once the sound pool has loaded it as a device does.
     */
    public static boolean purchaseSoundPlayed(Context context) throws Exception {
        SoundPool pool = (SoundPool) field(field(context.getApplicationContext(), "mSoundManager"), "mSoundPool");
        shadowOf(pool).notifyResourceLoaded(R.raw.sound_purchase, true);
        return shadowOf(pool).wasResourcePlayed(R.raw.sound_purchase);
    }

    /**
     * Looks only at fields declared on the owner's own class, not its superclasses. Any other name
     * throws NoSuchFieldException.
     */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Calls a private method of the owner with these arguments.
     */
    public static Object call(Object owner, String name, Object... args) throws Exception {
        // Matches on name and argument count only, so the first overload with that count wins.
        // Boxed arguments such as 29L are unboxed to the method's primitive parameters.
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Every text the view shows from now on, in order.
     */
    public static List<String> textsShownBy(TextView view) {
        final List<String> texts = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Records the text after every change, so setting the same text twice adds it twice.
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        return texts;
    }

    /**
     * The first view of this type under root, or null.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth first, and root itself is checked before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The screen shown in the main container.
     */
    public static Fragment shown(NavigationDrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The text of the text view with this id on the activity's screen.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the text view with this id under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
        // Skips a view that is not visible along with its whole subtree. Text views with empty
        // text are left out.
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
