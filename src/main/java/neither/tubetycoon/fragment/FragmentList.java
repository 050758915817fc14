/*
 * Shows a shop list of either categories or shop items for one category number, chosen from the
 * fragment arguments, and handles buying from it. Category purchases spend the saved money; once a
 * category is bought, tapping it passes it to the host activity. Item purchases either spend money
 * or, for special items, unlock once enough subscribers are reached. Bought items are written to
 * the database and, in some cases, to the inventory. Both lists get their data 100 ms after the
 * adapter is attached, and onDestroy cancels that post. The host must be a
 * NavigationDrawerActivity, because messages and footer updates go through it.
 */
package neither.tubetycoon.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import neither.tubetycoon.MyApplication;
import neither.tubetycoon.R;
import neither.tubetycoon.activity.FragmentCommunicate;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.CategoryAdapter;
import neither.tubetycoon.adapter.ItemShopAdapter;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.BaseInfo;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.utils.AppPref;
import neither.tubetycoon.utils.MathUtils;
import neither.tubetycoon.utils.RandomUtils;

public class FragmentList extends Fragment {
    @Bind(R.id.rvCategories)
    RecyclerView rvCategories;

    /**
     * Owned by this fragment; its pending posts are removed in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(FragmentList.this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final int itemType = getArguments().getInt(getString(R.string.extra));
        // The stored index is shifted by one before it is used as the category number, for example
        // index 0 becomes category 1.
        final int category = getArguments().getInt(getString(R.string.extra1)) + 1;

        final Dbhelper dbhelper = Dbhelper.getInstance(getActivity().getApplicationContext());
        LinearLayoutManager ln = new LinearLayoutManager(getActivity());
        rvCategories.setLayoutManager(ln);
        // randInt includes both bounds, so each of the four slide animators can be picked. Every
        // branch installs an animator, so getItemAnimator below is never null.
        int randNumber = RandomUtils.randInt(1, 4);
        if (randNumber == 1) {
            rvCategories.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        } else if (randNumber == 2) {
            rvCategories.setItemAnimator(new SlideInLeftAnimator(new OvershootInterpolator(1f)));
        } else if (randNumber == 3) {
            rvCategories.setItemAnimator(new SlideInRightAnimator(new OvershootInterpolator(1f)));
        } else if (randNumber == 4) {
            rvCategories.setItemAnimator(new SlideInDownAnimator(new OvershootInterpolator(1f)));
        }


        rvCategories.getItemAnimator().setAddDuration(300);

        if (itemType == BaseInfo.CategoryInfo) {
            final List<CategoryInfo> categories = dbhelper.getCategoryInfo(category);

            // The list is sorted before it is handed to the adapter, so positions in the click
            // handler refer to the sorted order.
            Collections.sort(categories, new CategoryComparator());
            final CategoryAdapter adapter = new CategoryAdapter();
            adapter.setmNumberSubscribe(AppPref.getSuscriberOnCategory(getActivity().getApplicationContext(), category));
            adapter.setCallback(new CategoryAdapter.ClickListener() {
                @Override
                public void onClick(int position) {
                    long money = AppPref.getDollarEarned(getActivity().getApplicationContext());
                    CategoryInfo ci = adapter.getCategory().get(position);
                    if (!ci.isBought()) {
                        // Money must be strictly greater than the cost; with exactly the cost, the
                        // purchase is refused.
                        if (money > ci.getCost()) {
                            money -= ci.getCost();
                            // The database, the in-memory flag and the saved money are all updated
                            // before the footer refreshes, so it reads the new balance.
                            dbhelper.updateBuy(ci);
                            ci.setBought(true);
                            adapter.notifyDataSetChanged();
                            AppPref.setTotalDollarEarned(getActivity().getApplicationContext(), money);
                            getParent().updateValueFooter();
                            ((MyApplication) getActivity().getApplicationContext()).playSoundPurchase();
                            showToastMsg(getString(R.string.purcharse_successful));
                        } else {
                            showToastMsg(getString(R.string.not_enough_money));
                        }
                    } else {
                        // An owned category opens through the activity instead of being bought
                        // again.
                        FragmentCommunicate f = getParent();
                        f.onCommunicate(ci);
                    }
                }
            });

            rvCategories.setAdapter(adapter);

            // The data is handed over after a 100 ms delay. If the fragment is destroyed first,
            // onDestroy removes this callback before it runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.changeDataSet(categories);
                }
            }, 100);
        } else {
            final List<ItemShopInfo> items = dbhelper.getItemShopInfo(category);

            final ItemShopAdapter adapter = new ItemShopAdapter();

            adapter.setCallback(new ItemShopAdapter.ClickListener() {
                @Override
                public void onClick(View v, int position) {
                    long money = AppPref.getDollarEarned(getActivity().getApplicationContext());
                    ItemShopInfo item = adapter.getData().get(position);
                    if (item.getmItemType() == ItemShopInfo.ITEM_SPECIAL) {
                        long totalSuscriber = AppPref.getTotalSubscriber(getActivity().getApplicationContext());
                        // Special items cost no money and need one subscriber per ten of the
                        // target audience. For example, a target of 50000 needs at least 5000
                        // subscribers.
                        if (totalSuscriber >= item.getmTargetAudience() / 10f) {
                            if (!item.isBought()) {
                                item.setBought(true);
                                dbhelper.updateItemShopBuy(item);
                                adapter.notifyDataSetChanged();
                                showToastMsg(getActivity().getString(R.string.archived));
                                // An unlocked special item goes straight into the inventory.
                                dbhelper.insertInventory(item);
                                ((MyApplication) getActivity().getApplicationContext()).playSoundPurchase();
                            } else {
                                showToastMsg(getActivity().getString(R.string.you_already_owned_it));
                            }
                        } else {
                            showToastMsg(getActivity().getString(R.string.you_do_not_have_enough_subscribers));
                        }
                    } else {
                        if (!item.isBought()) {
                            // The same strict rule applies here: equal money and cost means not
                            // enough.
                            if (money > item.getmCost()) {
                                // Rounds the remaining balance before it is stored.
                                money = MathUtils.round(money - item.getmCost());
                                item.setBought(true);
                                dbhelper.updateItemShopBuy(item);
                                adapter.notifyDataSetChanged();
                                AppPref.setTotalDollarEarned(getActivity().getApplicationContext(), money);
                                getParent().updateValueFooter();
                                showToastMsg(getString(R.string.purcharse_successful));

                                ((MyApplication) getActivity().getApplicationContext()).playSoundPurchase();
                                // Runs for every money purchase, but only equipment items add to
                                // the saved viral percentage.
                                computePecentViral(item);
                                if (item.getmBuyType() == ItemShopInfo.BUY_ONE_TIME || item.getmItemType() == ItemShopInfo.ITEM_SPECIAL) {
                                    dbhelper.insertInventory(item);
                                }
                            } else {
                                showToastMsg(getString(R.string.not_enough_money));
                            }
                        } else {
                            showToastMsg(getActivity().getString(R.string.you_already_bought_it));
                        }
                    }
                }
            });

            rvCategories.setAdapter(adapter);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.changeDataSet(items);
                }
            }, 100);

        }
    }

    /**
     * Adds the item's viral bonus to the stored running total. For example, a saved 5 plus an
     * item's 2 stores 7.
     */
    private void computePecentViral(ItemShopInfo shopInfo) {
        if (shopInfo.getmItemType() == ItemShopInfo.ITEM_EQUIPMENT) {
            float percentViral = shopInfo.getmIncreasedViral();
            float savedPercentViral = AppPref.getExtraPercentViral(getActivity().getApplicationContext());

            AppPref.setExtraPercentViral(getActivity().getApplicationContext(), (savedPercentViral + percentViral));
        }
    }

    public void showMsg(String msg) {
        ((NavigationDrawerActivity) getActivity()).showMessage(msg);
    }

    public void showToastMsg(String msg) {
        ((NavigationDrawerActivity) getActivity()).showToastMessage(msg);
    }

    /**
     * Unchecked cast; any other host activity throws ClassCastException here and in the message
     * helpers above.
     */
    public NavigationDrawerActivity getParent() {
        return ((NavigationDrawerActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Puts bought categories first by cost from high to low, then unbought ones by cost from low
     * to high. For example, bought 100 and 300 with unbought 50 and 200 sort as 300, 100, 50, 200.
     */
    class CategoryComparator implements Comparator<CategoryInfo> {

        @Override
        public int compare(CategoryInfo lhs, CategoryInfo rhs) {
            // Equal ownership and equal cost give 0. Every other pair gets -1 or 1 from the checks
            // below.
            if (lhs.isBought() == rhs.isBought() && lhs.getCost() == rhs.getCost()) return 0;
            int result = -1;
            if (lhs.isBought() && rhs.isBought()) {
                if (lhs.getCost() < rhs.getCost()) {
                    result = 1;
                }
            } else {
                // Reached for mixed pairs and for two unbought categories. When lhs is bought and
                // rhs is not, the result stays -1, so the bought one comes first.
                if (!lhs.isBought()) {
                    if (rhs.isBought()) {
                        result = 1;
                    } else {
                        if (lhs.getCost() >= rhs.getCost()) {
                            result = 1;
                        }
                    }
                }
            }
            return result;
        }
    }

}
