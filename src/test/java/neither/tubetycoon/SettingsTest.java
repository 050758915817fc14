/*
 * Checks the settings screen and related app-wide behaviour on a freshly started activity:
 * difficulty, nickname, music, language and a store purchase each change both the stored
 * preference and what the screens show. Other tests cover the avatar picker and its lookup, and
 * the crash handler that opens a report screen which hands a mail intent to the system. Dialogs
 * are driven through Robolectric shadows, with short idles so each posted step runs before the
 * next check.
 */
package neither.tubetycoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.evrobex.sdk.billing.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.exception.ExceptionActivity;
import neither.tubetycoon.exception.ExceptionHandler;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private NavigationDrawerActivity activity;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        activity = Screens.start();
        app = (MyApplication) activity.getApplication();
    }

    @After
    public void tearDown() {
        // The paid flag is static in the billing client, so it is cleared after each test to keep
        // later tests answered as unpaid.
        BillingClient.setPaidForTest(false);
    }

    @Test
    public void difficultyNicknameSoundAndLanguageAreStoredAndApplied() throws Exception {
        // Drawer entry 14 opens the settings screen.
        Screens.openEntry(activity, 14);
        activity.findViewById(R.id.btnGameDifficulty).performClick();
        // The third item of the difficulty list is the one shown as "Hard" and stored as the hard
        // mode.
        chooseItem(2);
        assertEquals("Hard", Screens.text(activity, R.id.tvGameDifficulty));
        assertEquals(AppPref.GAME_HARD, AppPref.getGameMode(app));

        rename("Alice");
        assertEquals("Alice", AppPref.getNickname(app));
        assertEquals("Alice", Screens.text(activity, R.id.tvNickname));
        // The new name also reaches the drawer header, not just the settings screen.
        assertEquals("Alice", Screens.text(activity, R.id.tvHeaderNickname));

        // Music plays from start, and turning it off releases the player, which leaves the field
        // null.
        assertTrue(player().isPlaying());
        activity.findViewById(R.id.btnSound).performClick();
        Screens.idle(100);
        assertFalse(((Switch) activity.findViewById(R.id.cbswitch)).isChecked());
        assertFalse(AppPref.isMusicEnable(app));
        assertNull(player());
        activity.findViewById(R.id.btnSound).performClick();
        Screens.idle(100);
        assertTrue(AppPref.isMusicEnable(app));
        assertTrue(player().isPlaying());

        // The first tap shows a dialog whose positive button opens the translation page in a
        // browser; the next tap shows the language list.
        activity.findViewById(R.id.btnLanguage).performClick();
        Screens.idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/translate"), link.getData());

        activity.findViewById(R.id.btnLanguage).performClick();
        chooseItem(0);
        assertEquals("en", AppPref.getDefaultLanguage(app));
        assertEquals("English", AppPref.getLangText(app));
        assertEquals(new Locale("en"), activity.getResources().getConfiguration().getLocales().get(0));
        // Choosing a language applies its locale, then finishes the activity and starts a new one
        // so the screens redraw in it.
        assertTrue(activity.isFinishing());
        assertEquals(NavigationDrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndTheOldOneKept() throws Exception {
        AppPref.setNickname(app, "Alice");
        Screens.openEntry(activity, 14);
        rename("");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertEquals("Alice", AppPref.getNickname(app));
        assertEquals("Alice", Screens.text(activity, R.id.tvNickname));
    }

    @Test
    public void eachStoredGameModeShowsItsName() throws Exception {
        // Modes 1 to 3 have names; 0 and 4, outside that range, show empty text. Settings are
        // reopened each time so the label is read again from the stored mode.
        String[] shown = {"", "Easy", "Medium", "Hard", ""};
        for (int mode = 0; mode < shown.length; mode++) {
            AppPref.setGameMode(app, mode);
            Screens.openEntry(activity, 14);
            assertEquals(shown[mode], Screens.text(activity, R.id.tvGameDifficulty));
        }
    }

    @Test
    public void theStoreAnswersUnpaidUnlessATestSetsItPaid() throws Exception {
        Screens.openEntry(activity, 14);
        activity.findViewById(R.id.btnPurchase).performClick();
        Screens.idle(100);
        // Unpaid, the purchase is refused and the starting 100 dollars stay unchanged.
        assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
        assertEquals(100, AppPref.getDollarEarned(app));

        BillingClient.setPaidForTest(true);
        activity.findViewById(R.id.btnPurchase).performClick();
        Screens.idle(100);
        // Paid, the purchase adds 10,000 to the 100 held, and the footer shows the new total.
        assertEquals(10_100, AppPref.getDollarEarned(app));
        assertEquals("10,100 $", Screens.text(activity, R.id.tvFooterMoney));
        assertTrue(Screens.purchaseSoundPlayed(app));
    }

    @Test
    public void theChosenAvatarIsStoredAndShownInTheHeaderAndVideoDetails() throws Exception {
        activity.findViewById(R.id.imgHeaderAvatar).performClick();
        Screens.idle(300);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView avatars = Screens.find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Four avatars are offered; tapping the third closes the dialog and stores position 2.
        assertEquals(4, avatars.getAdapter().getItemCount());
        avatars.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnAvatar).performClick();
        Screens.idle(100);

        assertFalse(dialog.isShowing());
        assertEquals(2, (int) AppPref.getAvatar(app));
        assertEquals(R.drawable.ic_myavatar3, Screens.imageOf((ImageView) activity.findViewById(R.id.imgHeaderAvatar)));
        // A stored video opened in details must show the same avatar as the header.
        VideoInfo video = new VideoInfo(0, "Video", 0, 0, 10, 0, 200);
        video.setmId(Dbhelper.getInstance(app).insertVideoInfo(video));
        activity.onCommunicate(video);
        Screens.idle(1000);
        assertEquals(R.drawable.ic_myavatar3, Screens.imageOf((ImageView) activity.findViewById(R.id.imgAvatar)));
    }

    @Test
    public void aStoredPositionGivesItsAvatarAndAnyOtherValueTheFirst() {
        int[] avatars = {R.drawable.ic_myavatar1, R.drawable.ic_myavatar2, R.drawable.ic_myavatar3, R.drawable.ic_myavatar4};
        for (int position = 0; position < avatars.length; position++) {
            assertEquals(avatars[position], NavigationDrawerActivity.getAvatar(position));
        }
        // The avatar stored by default maps to the first picture, as do positions 4 and -1 outside
        // the four offered.
        assertEquals(R.drawable.ic_myavatar1, NavigationDrawerActivity.getAvatar(AppPref.getAvatar(app)));
        assertEquals(R.drawable.ic_myavatar1, NavigationDrawerActivity.getAvatar(4));
        assertEquals(R.drawable.ic_myavatar1, NavigationDrawerActivity.getAvatar(-1));
    }

    @Test
    public void anUncaughtExceptionOpensTheReportThatMailsItsTitleAndDetails() throws Exception {
        IllegalStateException crash = new IllegalStateException("broken");
        // The handler is invoked directly with the test's own thread and a made-up crash; it
        // should start the report screen carrying the exception's simple name and its stack trace.
        new ExceptionHandler(app, false).uncaughtException(Thread.currentThread(), crash);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("IllegalStateException", report.getStringExtra(ExceptionActivity.EXCEPTION));
        // The trace includes this test method, showing it is the trace of the thrown exception.
        assertTrue(report.getStringExtra(ExceptionActivity.STACKTRACE).contains("SettingsTest.anUncaughtException"));

        // The report screen is built from the very intent the handler started, so it gets the same
        // extras.
        ExceptionActivity screen = Robolectric.buildActivity(ExceptionActivity.class, report).setup().get();
        screen.findViewById(R.id.btn_report).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject joins the app name and version with the exception name; the body carries
        // device information, then the app and package, then the trace.
        assertEquals("[Channel Tycoon 1.0] Report - IllegalStateException", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("INFORMATION:\nManufactor: "));
        assertTrue(body.contains("Application: Channel Tycoon 1.0\nPackage: neither.tubetycoon\n\n\nEXCEPTION DETAILS:\n"
                + report.getStringExtra(ExceptionActivity.STACKTRACE)));
        assertTrue(screen.isFinishing());
    }

    /**
     * Idles before the click so the list dialog is showing, and after so its choice has been
     * applied.
     */
    private void chooseItem(int position) throws InterruptedException {
        Screens.idle(100);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        Screens.idle(100);
    }

    /**
     * Types the name into the nickname dialog and confirms it, the same path a player takes,
     * whether the name is accepted or refused.
     */
    private void rename(String name) throws InterruptedException {
        activity.findViewById(R.id.btnChangeNickName).performClick();
        Screens.idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
    }

    /**
     * Reads the application's private player field, which is null while music is off.
     */
    private MediaPlayer player() throws Exception {
        return (MediaPlayer) Screens.field(app, "mMediaPlayer");
    }
}
