/*
 * Shows the player's bedroom screen, which either runs a timed sleep sequence or lets the player
 * spend points on stats, and toggles a ranking panel. onActivityCreated takes the sleep branch
 * when no publication remains. That branch animates the sleep image and text and drives the
 * progress bar from a background task. When the task completes, it refills the remaining
 * publication count from the desired count and shows a banner ad. Ranking and upgrade clicks read
 * and write totals in AppPref. onDestroy cancels the task and any pending handler callbacks.
 */
package neither.tubetycoon.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.UserAdapter;
import neither.tubetycoon.model.EventUpdateStatsPoint;
import neither.tubetycoon.model.UserInfo;
import neither.tubetycoon.utils.AdsHelper;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class BedroomFragment extends Fragment {
    @Bind(R.id.upgradeWrapper)
    ViewGroup               mUpgradeWrapper;
    @Bind(R.id.progressBar)
    RoundCornerProgressBar  mProgressBar;
    @Bind(R.id.imgSleep)
    ImageView               imgSleep;
    @Bind(R.id.textWrapper)
    ViewGroup               textWrapper;
    @Bind(R.id.footerWrapper)
    ViewGroup               footer;
    @Bind(R.id.rvRanking)
    RecyclerView            rvRanking;
    @Bind(R.id.rankingSubWrapper)
    ViewGroup               rankingSubWrapper;
    @Bind(R.id.adView)
    AdView                  adview;

    /**
     * Shared bound: it is both the progress bar's max and the background loop's last published
     * value, so the bar ends exactly full.
     */
    final int maxProgress = 100;
    /**
     * Held so that onDestroy can cancel the countdown; it stays null when the screen opens outside
     * sleep mode.
     */
    MyAsyntask asyntask;
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries only the delayed
     * text fade-out.
     */
    private Handler handler = new Handler();

    /**
     * Toggles the ranking panel. When the panel is visible, this plays the exit animation and
     * hides the panel at the end. Otherwise it rebuilds the whole list from the stored totals,
     * with a fresh adapter and layout manager, and animates the panel in.
     */
    @OnClick(R.id.btnRanking)
    void showRanking() {
        if (rankingSubWrapper.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_alpha_up_out_700);
            rankingSubWrapper.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is applied only after the exit animation ends; setting it earlier would
                    // make the panel vanish before the animation plays.
                    rankingSubWrapper.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_alpha_down_in);
            UserAdapter adapter = new UserAdapter();
            List<UserInfo> infos = new ArrayList<>();
            // Both totals are read from preferences each time the panel opens, so the list
            // reflects the current progress.
            long totalSubscribers = AppPref.getTotalSubscriber(getActivity().getApplicationContext());
            long totalMoneyEarned = AppPref.getDollarEarned(getActivity().getApplicationContext());

            // Stronger rivals join the ranking as the player's subscriber count grows
            if (totalSubscribers > 10_000) {
                infos.add(new UserInfo("Ovin47", 121803, 67087));
                infos.add(new UserInfo("Brakly", 64907, 48087));
                infos.add(new UserInfo("ZOMZUN", 61208, 25087));
                infos.add(new UserInfo("Tavelu", 55003, 38087));
                infos.add(new UserInfo("GLINT", 38003, 23087));
                infos.add(new UserInfo("Tiny Pomi Blocks", 36003, 20087));
            }

            // The thresholds are strict and cumulative. With 150,000 subscribers, the 10,000 and
            // 100,000 tiers add 6 + 6 rivals and the two higher tiers add none. Together with the
            // 20 fixed rivals and the player, the list holds 33 entries before the leading entry
            // is inserted.
            if (totalSubscribers > 100_000) {
                infos.add(new UserInfo("Wendrik", 3800280, 3533408));
                infos.add(new UserInfo("Tobsfield", 3308408, 2600493));
                infos.add(new UserInfo("RennoVask", 3204830, 2522394));
                infos.add(new UserInfo("QuiX", 2980448, 1050382));
                infos.add(new UserInfo("Plimbo", 2709483, 1834058));
                infos.add(new UserInfo("Frask", 2204839, 2204832));
            }

            if (totalSubscribers > 1_000_000) {
                infos.add(new UserInfo("Nelu Varbo", 10800280, 9533408));
                infos.add(new UserInfo("Skimloft", 9808208, 2087084));
                infos.add(new UserInfo("KRT Polo", 7608372, 1978308));
                infos.add(new UserInfo("Ostin Crale", 7433081, 4037283));
                infos.add(new UserInfo("Brannator81", 6838802, 1834058));
            }

            if (totalSubscribers > 5_000_000) {
                infos.add(new UserInfo("Velko77 Plays", 125083984, 1308408));
                infos.add(new UserInfo("Demid Sarov", 116409283, 9083093));
                infos.add(new UserInfo("Pell", 95640283, 1409203));
                infos.add(new UserInfo("SirHiddenFox9", 86390291, 8430482));
                infos.add(new UserInfo("CobaltVane", 55508293, 1978308));
            }

            infos.add(new UserInfo("QRT5518", 25103, 14087));
            infos.add(new UserInfo("NullHopX", 19083, 15103));
            infos.add(new UserInfo("Morten Ashby", 17480, 14287));
            infos.add(new UserInfo("EnigmA", 16084, 13124));
            infos.add(new UserInfo("Fennick", 9802, 7126));
            infos.add(new UserInfo("WowSoRare", 8982, 6503));
            infos.add(new UserInfo("Melvoria", 8800, 7867));
            infos.add(new UserInfo("FennecTaro", 9020, 9134));
            infos.add(new UserInfo("Sprazzle", 17020, 8490));
            infos.add(new UserInfo("WyrmlingVex", 13641, 8331));
            infos.add(new UserInfo("SirOdnum", 11230, 6390));
            infos.add(new UserInfo("QVR", 10038, 7398));
            infos.add(new UserInfo("Sulkster", 9442, 6430));
            infos.add(new UserInfo("Pimbolo", 6790, 6220));
            infos.add(new UserInfo("SolTwoThumbPlayer", 5730, 6813));
            infos.add(new UserInfo("Quite woozy", 5438, 7024));
            infos.add(new UserInfo("Tamm48311", 3997, 4280));
            infos.add(new UserInfo("FrazzledPixie", 2880, 3240));
            infos.add(new UserInfo("OtterBram30YY", 2648, 3120));
            infos.add(new UserInfo("SplitPathPlays", 1847, 3280));
            // The player's row uses the localized label and is the only entry built with the
            // four-argument constructor.
            infos.add( new UserInfo(getActivity().getString(R.string.you), totalSubscribers, totalMoneyEarned, true));

            // Sorts by descending subscriber count. Collections.sort is stable, so if the player
            // ties a rival, the player stays after that rival because the player's row was added
            // last.
            Collections.sort(infos, new UserComparator());
            // Inserted after sorting, so this default-constructed entry stays at position 0
            // whatever its count.
            infos.add(0, new UserInfo());
            adapter.setTotalSubscribersAndMoney(totalSubscribers, totalMoneyEarned);
            adapter.addAll(infos);
            LinearLayoutManager ln = new LinearLayoutManager(getActivity());
            rvRanking.setLayoutManager(ln);
            // A new adapter and layout manager replace the previous ones on every opening, so no
            // rows carry over from an earlier list.
            rvRanking.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            rankingSubWrapper.setVisibility(View.VISIBLE);
            rankingSubWrapper.startAnimation(anim);
        }
    }

    /**
     * Spends one available point on a score chosen from a list dialog. With zero or fewer points,
     * it only shows a toast and opens no dialog.
     */
    @OnClick(R.id.mask)
    void upgrade() {
        if (AppPref.getAvailablePoint(getActivity().getApplicationContext()) <= 0) {
            ((NavigationDrawerActivity) getActivity()).showToastMessage(getString(R.string.no_available_point));
            return;
        }
        // Index 0, 1 and 2 raise go viral, marketing and sales by one point each.
        String[] scores = {getString(R.string.go_viral), getString(R.string.marketing), getString(R.string.sales)};
        new DialogUtils(getActivity()).showListItemDialog(getString(R.string.upgrade), scores, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                Context c = getActivity().getApplicationContext();
                // The point is deducted from the value stored at selection time, not from the
                // value checked before the dialog opened.
                AppPref.setAvailablePoint(c, AppPref.getAvailablePoint(c) - 1);
                if (which == 0) {
                    AppPref.setGoViralScore(c, AppPref.getGoViralScore(c) + 1);
                } else if (which == 1) {
                    AppPref.setMarketingScore(c, AppPref.getMarketingScore(c) + 1);
                } else {
                    // Any index other than 0 or 1 falls through to sales.
                    AppPref.setSalesScore(c, AppPref.getSalesScore(c) + 1);
                }
                // Posted on the default EventBus after both writes, so subscribers that read
                // AppPref see the new score and point count.
                EventBus.getDefault().post(new EventUpdateStatsPoint());
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bedroom, container, false);
        // Must run before onActivityCreated, which reads the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sleep mode runs when no publication remains; recording past zero leaves a negative count.
        boolean shouldSleep = AppPref.getRemainingPublication(getActivity()) <= 0;

        // In the sleep branch, three sequences run side by side: the text entry followed by a
        // delayed fade, the image scale-in followed by a shake, and the progress countdown. The
        // upgrade wrapper is hidden afterwards.
        if (shouldSleep) {
            footer.setVisibility(View.VISIBLE);
            mProgressBar.setMax(maxProgress);
            Animation textAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_alpha_up_in);
            textWrapper.setVisibility(View.VISIBLE);
            textWrapper.startAnimation(textAnim);

            textAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text fades out 3 seconds after its entrance finishes. onDestroy clears
                    // this handler, so the runnable cannot fire after the fragment is destroyed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
                            textWrapper.startAnimation(anim);
                        }
                    }, 3 * 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            Animation imgAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in);
            imgAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The shake starts only once the scale-in has ended, which chains the two
                    // image animations.
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    imgSleep.startAnimation(anim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            imgSleep.setVisibility(View.VISIBLE);
            imgSleep.startAnimation(imgAnim);

            // The task reports progress from 1 to maxProgress on the main thread, and the bar's
            // max is set to the same value above. With a 20 ms sleep per step, a full run takes
            // about 100 × 20 ms = 2 seconds.
            asyntask = new MyAsyntask() {
                // Runs on the main thread, so it can set the bar directly; values[0] is the step
                // just published.
                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                    mProgressBar.setProgress(values[0]);
                }

                // Runs only if the task was not cancelled. It plays exit animations on the sleep
                // image and the bar and shows the banner. It then resets the remaining publication
                // count to the desired count, so the next onActivityCreated takes the sleep branch
                // only if that count is zero or less.
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Any exception in this block, such as one from a null activity after
                    // detaching, is printed and skips the remaining steps, including the refill.
                    try {
                        Animation scaleOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_out);
                        Animation translateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_alpha_up_out);
                        imgSleep.startAnimation(scaleOutAnim);
                        mProgressBar.startAnimation(translateAnim);
                        adview.setVisibility(View.VISIBLE);
                        AdsHelper adsHelper = new AdsHelper(getActivity().getApplicationContext());
                        adsHelper.setupBanner(adview);
                        AppPref.setRemainingPublication(getActivity().getApplicationContext(), AppPref.getDesirePublication(getActivity().getApplicationContext()));
                        ((NavigationDrawerActivity) getActivity()).updateStatsPoint();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            // executeParallel runs the task on the thread-pool executor, so it does not wait
            // behind other AsyncTasks queued on the default serial executor.
            AsyncTaskCompat.executeParallel(asyntask);

            mUpgradeWrapper.setVisibility(View.GONE);
        } else {
            // Without sleep, the bar is removed and the banner loads at once, while the upgrade
            // wrapper stays visible.
            mProgressBar.setVisibility(View.GONE);
            adview.setVisibility(View.VISIBLE);
            AdsHelper adsHelper = new AdsHelper(getActivity().getApplicationContext());
            adsHelper.setupBanner(adview);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onPostExecute from running, so the publication refill happens only if
        // the whole countdown finishes before the fragment is destroyed.
        if (asyntask != null) {
            // cancel(true) also interrupts the worker thread if it is sleeping.
            asyntask.cancel(true);
            asyntask = null;
        }

        // Passing null removes every pending callback and message on this handler, not just one
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Base task containing only the timed loop; the anonymous subclass in onActivityCreated
     * supplies the UI updates and the completion work.
     */
    class MyAsyntask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 1; i <= maxProgress; i++) {
                try {
                    // Publishing before sleeping shows step 1 at once and shows step maxProgress
                    // before the final 20 ms wait.
                    publishProgress(i);
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt, such as one from cancel(true), is only printed and the loop
                    // moves on to the next step. The cancelled flag is what keeps onPostExecute
                    // from running.
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    /**
     * Orders users by descending subscriber count, returning 1 when the first user has fewer.
     * Example: 19,083 against 25,103 gives 1, so 25,103 sorts ahead; equal counts give 0.
     */
    class UserComparator implements Comparator<UserInfo> {

        @Override
        public int compare(UserInfo obj1, UserInfo obj2) {
            return obj1.getmTotalSubscriber() < obj2.getmTotalSubscriber() ? 1 : obj1.getmTotalSubscriber() == obj2.getmTotalSubscriber() ? 0 : -1;
        }
    }
}
