/*
 * Runs the game's main screen. onCreate sets the language, runs the first-launch data setup once
 * behind an AppPref flag, binds the strip, footer and header views, and fills the drawer with one
 * row per MENU_TITLES entry. Drawer taps go through openMenu, which swaps the container fragment,
 * while onCommunicate pushes a recording or video-details screen onto the back stack. Every number
 * shown is read back from AppPref on each refresh, so the views hold no state of their own. Bus
 * events received between onStart and onStop trigger those refreshes, and buy and the avatar
 * dialog write AppPref before redrawing.
 */
package neither.tubetycoon.activity;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.evrobex.sdk.billing.BillingClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import neither.tubetycoon.MyApplication;
import neither.tubetycoon.R;
import neither.tubetycoon.adapter.AvatarAdapter;
import neither.tubetycoon.adapter.MenuAdapter;
import neither.tubetycoon.fragment.ApartmentFragment;
import neither.tubetycoon.fragment.BedroomFragment;
import neither.tubetycoon.fragment.CarFragment;
import neither.tubetycoon.fragment.CreateTubeFragment;
import neither.tubetycoon.fragment.FragmentList;
import neither.tubetycoon.fragment.MyVideoFragment;
import neither.tubetycoon.fragment.SettingFragment;
import neither.tubetycoon.fragment.VideoDetailsFragment;
import neither.tubetycoon.model.BaseInfo;
import neither.tubetycoon.model.EventComplete;
import neither.tubetycoon.model.EventLevelUp;
import neither.tubetycoon.model.EventUpdateStatsPoint;
import neither.tubetycoon.model.MenuInfo;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AdsHelper;
import neither.tubetycoon.utils.AnalyticUtils;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.InitDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: the wallpaper, the stats strip, the screen chosen in the drawer and the footer
 * with money and subscribers.
 */
public class NavigationDrawerActivity extends FragmentActivity implements FragmentCommunicate {

    /**
     * Drawer entries in order: the bedroom, the six video genres, my videos, the four shop lists,
     * apartments, cars and settings.
     */
    private static final int[] MENU_TITLES = {R.string.bedroom, R.string.tech, R.string.gaming, R.string.music,
            R.string.prank, R.string.beauty_fashion, R.string.vlog, R.string.my_videos, R.string.equipment,
            R.string.marketing_campaigns, R.string.collaborations, R.string.achievements, R.string.apartments,
            R.string.cars, R.string.settings};
    /**
     * An index into this array is the position AppPref stores for the avatar, so getAvatar, the
     * dialog grid and the stored value all depend on this order and length.
     */
    private static final int[] AVATARS = {R.drawable.ic_myavatar1, R.drawable.ic_myavatar2,
            R.drawable.ic_myavatar3, R.drawable.ic_myavatar4};
    /**
     * buy credits MONEY_PACK_DOLLARS each time the purchase of this product returns true.
     */
    private static final String MONEY_PACK = "money_pack_10000";
    private static final long MONEY_PACK_DOLLARS = 10000;

    private DrawerLayout mDrawerLayout;
    private ImageView mImgWallpaper;
    private ImageView mImgHeaderAvatar;
    private TextView mTvHeaderNickname;
    private TextView mTvLevel, mTvPoints, mTvPublications, mTvViral, mTvMarketing, mTvSales;
    private TextView mTvMoney, mTvSubscribers;
    private AdsHelper mAdsHelper;
    /**
     * Groups thousands, so 2000000 prints as 2,000,000 in an English default locale. It is built
     * with the activity object, so it uses the default locale of that moment, not the one
     * setLanguageCode applies to resources.
     */
    private final DecimalFormat mDecimal = new DecimalFormat("#,###");

    /**
     * The avatar drawable for a position stored by AppPref.setAvatar; any other value, such as
     * AppPref's default, gives the first avatar.
     */
    public static int getAvatar(Integer position) {
        // The Integer is unboxed, so a null position throws NullPointerException. Example: 2 gives
        // ic_myavatar3, while -1 or 4 gives ic_myavatar1.
        return position >= 0 && position < AVATARS.length ? AVATARS[position] : AVATARS[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout resolves its strings
        // in the chosen language.
        setLanguageCode(AppPref.getDefaultLanguage(this));
        setContentView(R.layout.activity_navigation_drawer);

        // The flag is set only after both setup calls return, so if one of them throws, the setup
        // runs again on the next launch.
        if (!AppPref.isInitFirstTime(this)) {
            InitDataHelper initDataHelper = new InitDataHelper(getApplicationContext());
            initDataHelper.initCategory();
            initDataHelper.initItemShops();
            AppPref.toggleInitFirstTime(this, true);
        }

        mDrawerLayout = findViewById(R.id.drawerLayout);
        mImgWallpaper = findViewById(R.id.imgWallpaper);
        mImgHeaderAvatar = findViewById(R.id.imgHeaderAvatar);
        mTvHeaderNickname = findViewById(R.id.tvHeaderNickname);
        mTvLevel = findViewById(R.id.tvStatLevel);
        mTvPoints = findViewById(R.id.tvStatPoints);
        mTvPublications = findViewById(R.id.tvStatPublications);
        mTvViral = findViewById(R.id.tvStatViral);
        mTvMarketing = findViewById(R.id.tvStatMarketing);
        mTvSales = findViewById(R.id.tvStatSales);
        mTvMoney = findViewById(R.id.tvFooterMoney);
        mTvSubscribers = findViewById(R.id.tvFooterSubscribers);

        findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });
        mImgHeaderAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });

        // Titles are added in MENU_TITLES order, so an adapter position equals the index that
        // openMenu dispatches on.
        List<MenuInfo> menus = new ArrayList<>();
        for (int title : MENU_TITLES) {
            menus.add(new MenuInfo(getString(title)));
        }
        MenuAdapter menuAdapter = new MenuAdapter();
        menuAdapter.setCallback(new MenuAdapter.ClickListener() {
            @Override
            public void onClick(int pos) {
                openMenu(pos);
            }
        });
        RecyclerView rvMenu = findViewById(R.id.rvMenu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.addAll(menus);

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // previous screen and opening the bedroom would replace it.
        if (savedInstanceState == null) {
            openMenu(0);
        }
        // The strip, footer, nickname, avatar and wallpaper are read from AppPref on every
        // creation, recreation included.
        updateValueFooter();
        updateStatsPoint();
        updateNickname(AppPref.getNickname(this));
        mImgHeaderAvatar.setImageResource(getAvatar(AppPref.getAvatar(this)));
        onResourceChanges(AppPref.getWallpaperResource(this));

        // Prepares the interstitial that onEvent(EventComplete) asks to display.
        mAdsHelper = new AdsHelper(this);
        mAdsHelper.initInterestialAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are delivered only while the activity is started; anything posted while it is
        // stopped does not reach it.
        EventBus.getDefault().register(this);
        AnalyticUtils.start(this);
        if (AppPref.isMusicEnable(this)) {
            ((MyApplication) getApplication()).playBackgroundSound();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register in onStart, because EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().unregister(this);
        AnalyticUtils.stop(this);
        ((MyApplication) getApplication()).stopBackgroundSound();
    }

    /**
     * Shows the screen of a drawer entry in place of the current one and closes the drawer.
     */
    void openMenu(int position) {
        Fragment fragment;
        Bundle args = new Bundle();
        // Position 0 is the bedroom. Positions 1 to 6 are genre lists with index position-1 (3
        // gives music, index 2), and 7 is my videos. Positions 8 to 11 are shop lists with index
        // position-8 (10 gives collaborations, index 2). 12 is apartments, 13 is cars, and 14 or
        // anything larger is settings.
        if (position == 0) {
            fragment = new BedroomFragment();
        } else if (position <= 6) {
            fragment = new FragmentList();
            args.putInt(getString(R.string.extra), BaseInfo.CategoryInfo);
            args.putInt(getString(R.string.extra1), position - 1);
        } else if (position == 7) {
            fragment = new MyVideoFragment();
        } else if (position <= 11) {
            fragment = new FragmentList();
            args.putInt(getString(R.string.extra), BaseInfo.ItemShopInfo);
            args.putInt(getString(R.string.extra1), position - 8);
        } else if (position == 12) {
            fragment = new ApartmentFragment();
        } else if (position == 13) {
            fragment = new CarFragment();
        } else {
            fragment = new SettingFragment();
        }
        // Screens without arguments still get an empty bundle. The keys are string resource
        // values, looked up with getString on each call.
        fragment.setArguments(args);
        // replace without addToBackStack, so back from a drawer screen leaves the activity instead
        // of returning to the previous entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        mDrawerLayout.closeDrawers();
    }

    /**
     * An owned category opens the recording screen, a video opens its details.
     */
    @Override
    public void onCommunicate(BaseInfo info) {
        // Anything that is not a VideoInfo goes to the recording screen, not only a category.
        Fragment fragment = info instanceof VideoInfo ? new VideoDetailsFragment() : new CreateTubeFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException for an info that is not Parcelable.
        args.putParcelable(getString(R.string.extra), (Parcelable) info);
        fragment.setArguments(args);
        // Added to the back stack, unlike openMenu, so back returns to the list the entry came
        // from.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void updateValueFooter() {
        // Both values are read fresh from AppPref, e.g. 800 earned shows as "800 $".
        mTvMoney.setText(mDecimal.format(AppPref.getDollarEarned(this)) + " $");
        mTvSubscribers.setText(getString(R.string.subscribers) + ": " + mDecimal.format(AppPref.getTotalSubscriber(this)));
    }

    public void updateStatsPoint() {
        // Each line is label, colon, value, e.g. "Available points: 0"; the bus handlers call this
        // after each change.
        mTvLevel.setText(getString(R.string.level) + ": " + AppPref.getLevel(this));
        mTvPoints.setText(getString(R.string.available_points) + ": " + AppPref.getAvailablePoint(this));
        mTvPublications.setText(getString(R.string.publications_left) + ": " + AppPref.getRemainingPublication(this));
        mTvViral.setText(getString(R.string.go_viral) + ": " + AppPref.getGoViralScore(this));
        mTvMarketing.setText(getString(R.string.marketing) + ": " + AppPref.getMarketingScore(this));
        mTvSales.setText(getString(R.string.sales) + ": " + AppPref.getSalesScore(this));
    }

    public void onResourceChanges(int resource) {
        mImgWallpaper.setImageResource(resource);
    }

    public void showMessage(String message) {
        // A null listener means OK only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateNickname(String nickname) {
        mTvHeaderNickname.setText(nickname);
    }

    /**
     * Applies the language to this screen's and the application's resources.
     */
    public void setLanguageCode(String code) {
        // Updates both the activity's and the application's Resources, so code that reads strings
        // through the application context gets the same language. Each configuration is copied
        // first so that only its locale changes.
        for (Resources resources : new Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(new Locale(code));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * Buys one money pack through the store; only a paid purchase adds the money.
     */
    public void buy() {
        // Money is credited only on a true result, and a false one shows a toast with nothing
        // added.
        if (BillingClient.purchase(this, MONEY_PACK)) {
            // A read-modify-write of the stored total, e.g. 250 becomes 10250.
            AppPref.setTotalDollarEarned(this, AppPref.getDollarEarned(this) + MONEY_PACK_DOLLARS);
            updateValueFooter();
            ((MyApplication) getApplication()).playSoundPurchase();
        } else {
            showToastMessage(getString(R.string.purchase_not_completed));
        }
    }

    private void showAvatarDialog() {
        List<Integer> avatars = new ArrayList<>();
        for (int avatar : AVATARS) {
            avatars.add(avatar);
        }
        RecyclerView rvAvatars = new RecyclerView(this, null);
        // One column per avatar puts all four in a single row.
        rvAvatars.setLayoutManager(new GridLayoutManager(this, AVATARS.length));
        final AvatarAdapter adapter = new AvatarAdapter(this);
        // getAvatar always returns an element of AVATARS, mapping an out-of-range stored value to
        // the first, so this index is never -1.
        adapter.mSavedPos = avatars.indexOf(getAvatar(AppPref.getAvatar(this)));
        // The dialog is created before the callback because the callback captures it in order to
        // dismiss it after a pick.
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.choose_avatar).setView(rvAvatars).show();
        adapter.setCallback(new AvatarAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                // Stores the grid position, which is the AVATARS index that getAvatar reads back.
                AppPref.setAvatar(getApplicationContext(), position);
                mImgHeaderAvatar.setImageResource(getAvatar(position));
                dialog.dismiss();
            }
        });
        rvAvatars.setAdapter(adapter);
        adapter.addAll(avatars);
    }

    @Subscribe
    public void onEvent(EventComplete event) {
        updateValueFooter();
        updateStatsPoint();
        mAdsHelper.displayInterstitial();
    }

    @Subscribe
    public void onEvent(EventLevelUp event) {
        // The level is read after the event, so the message shows the new level through the
        // level_up_message format.
        showMessage(String.format(getString(R.string.level_up_message), AppPref.getLevel(this)));
        updateStatsPoint();
    }

    @Subscribe
    public void onEvent(EventUpdateStatsPoint event) {
        updateStatsPoint();
    }
}
