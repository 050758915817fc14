/*
 * Lists six purchasable vehicles in a RecyclerView and handles clicks on them. Ownership is a
 * bitmask stored in AppPref. Clicking an unowned car with enough money deducts its price, adds its
 * three score bonuses, sets its bit and selects it as the car wallpaper. Clicking an owned car
 * only selects it. The list reaches the adapter 100 ms after setup through a handler that
 * onDestroy clears.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import neither.tubetycoon.MyApplication;
import neither.tubetycoon.R;
import neither.tubetycoon.activity.NavigationDrawerActivity;
import neither.tubetycoon.adapter.CarAdapter;
import neither.tubetycoon.model.ApartmentInfo;
import neither.tubetycoon.model.VehicleInfo;
import neither.tubetycoon.utils.AppPref;

public class CarFragment extends Fragment {

    @Bind(R.id.rvCategories)
    RecyclerView                            rvCategories;

    /**
     * Carries only the delayed dataset hand-off.
     */
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order here is the click position the callback uses, so the adapter must show these
        // same items in this order.
        final List<VehicleInfo> vehicleInfoList = new ArrayList<>();
        vehicleInfoList.add(new VehicleInfo(R.drawable.car1, 2_750_000, 20, 20, 20, 4, "Ferrari 488 gtb"));
        vehicleInfoList.add(new VehicleInfo(R.drawable.car2, 3_000_000, 30, 30, 30, 8, "Rolls Royce Ghost 2"));
        vehicleInfoList.add(new VehicleInfo(R.drawable.car3, 4_000_000, 60, 60, 60, 16, "Rolls Royce Phantom Drophead couple"));
        vehicleInfoList.add(new VehicleInfo(R.drawable.car4, 30_000_000, 200, 200, 200, 32, "Bugatti Veyron black bess 2014"));
        vehicleInfoList.add(new VehicleInfo(R.drawable.car5, 39_000_000, 240, 240, 240, 64, "Ferrari Laferrari Aperta"));
        vehicleInfoList.add(new VehicleInfo(R.drawable.car6, 45_000_000, 290, 290, 290, 128, "Bugatti Vision Gran Turismo"));


        LinearLayoutManager ln = new LinearLayoutManager(getActivity());
        rvCategories.setLayoutManager(ln);
        // Items slide in from below with an overshoot of tension 1, and each add animation lasts
        // 300 ms.
        rvCategories.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        rvCategories.getItemAnimator().setAddDuration(300);

        final CarAdapter adapter = new CarAdapter();
        rvCategories.setAdapter(adapter);

        // The adapter receives the stored mask before the list arrives, and again after each
        // purchase.
        int flagBought = AppPref.getFlagCarBought(getActivity().getApplicationContext());
        adapter.setFlagBought(flagBought);

        adapter.setCallback(new CarAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                // The mask and money are re-read on every click rather than cached in this
                // fragment.
                int flags = AppPref.getFlagCarBought(getActivity().getApplicationContext());
                long money = AppPref.getDollarEarned(getActivity().getApplicationContext());
                ApartmentInfo info = vehicleInfoList.get(position);

                // A zero AND means the car's bit is unset, so the car is not owned. Example: with
                // a mask of 4 and a car flag of 8, 8 & 4 is 0, so the purchase proceeds and the
                // mask becomes 4 | 8 = 12.
                if ((info.getmFlag() & flags) == 0) {
                    // The money may equal the price. With 3,000,000 and a price of 2,750,000, the
                    // remaining 250,000 is saved.
                    if (money >= info.getmPrice()) {
                        money -= info.getmPrice();
                        AppPref.setTotalDollarEarned(getActivity().getApplicationContext(), money);
                        // Scores are written before updateStatsPoint is called, and the new mask
                        // is saved before the adapter is refreshed.
                        updatePoint(info);
                        ((NavigationDrawerActivity) getActivity()).updateStatsPoint();
                        ((NavigationDrawerActivity) getActivity()).updateValueFooter();
                        ((NavigationDrawerActivity) getActivity()).onResourceChanges(info.getmResource());
                        ((MyApplication) getActivity().getApplicationContext()).playSoundPurchase();
                        flags |= info.getmFlag();
                        AppPref.setFlagCarBought(getActivity().getApplicationContext(), flags);
                        adapter.setFlagBought(flags);
                        // The car's flag bit is stored as the selected position, under the car
                        // wallpaper type.
                        AppPref.setSelectedWallpapersPos(getActivity().getApplicationContext(), info.getmFlag());
                        AppPref.setTypeWallpaper(getActivity().getApplicationContext(), AppPref.CAR);
                        Toast.makeText(getActivity(), R.string.purcharse_successful, Toast.LENGTH_LONG).show();
                        adapter.notifyDataSetChanged();
                    } else {
                        // When money is short, the mask, money and scores stay unchanged.
                        Toast.makeText(getActivity(), R.string.not_enough_money, Toast.LENGTH_LONG).show();
                    }
                } else {
                    ((NavigationDrawerActivity) getActivity()).onResourceChanges(info.getmResource());
                    // An owned car is reselected without any charge or score change.
                    AppPref.setSelectedWallpapersPos(getActivity().getApplicationContext(), info.getmFlag());
                    AppPref.setTypeWallpaper(getActivity().getApplicationContext(), AppPref.CAR);
                    Toast.makeText(getActivity(), R.string.selected_this_car, Toast.LENGTH_LONG).show();
                }
            }
        });

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Until this runs 100 ms after setup, the adapter holds no items.
                adapter.changeDataSet(vehicleInfoList);
            }
        }, 100);
    }

    /**
     * Adds the vehicle's viral, marketing and sales bonuses to the stored scores, reading all
     * three before writing any of them.
     */
    private void updatePoint(ApartmentInfo info) {
        long goViralPoint = AppPref.getGoViralScore(getActivity().getApplicationContext()) + info.getmPointViral();
        long marketingPoint = AppPref.getMarketingScore(getActivity().getApplicationContext()) + info.getmPointMarketing();
        long salesPoint = AppPref.getSalesScore(getActivity().getApplicationContext()) + info.getmPointSales();

        AppPref.setGoViralScore(getActivity().getApplicationContext(), goViralPoint);
        AppPref.setMarketingScore(getActivity().getApplicationContext(), marketingPoint);
        AppPref.setSalesScore(getActivity().getApplicationContext(), salesPoint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending hand-off if the fragment is destroyed within the first 100 ms.
        mHandler.removeCallbacksAndMessages(null);
    }
}
