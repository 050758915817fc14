/*
 * Lists apartment wallpapers that the player can buy with earned dollars, or reselect once owned.
 * Ownership is a bitmask kept in AppPref, and each apartment carries its own bit. A click on an
 * unowned item spends money, adds the item's viral, marketing and sales points, sets its bit and
 * selects it. A click on an owned item only selects it. The list reaches the adapter through a 100
 * ms delayed post, which onDestroy cancels.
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
import neither.tubetycoon.adapter.ApartmentAdapter;
import neither.tubetycoon.model.ApartmentInfo;
import neither.tubetycoon.utils.AppPref;

public class ApartmentFragment extends Fragment {
	@Bind(R.id.rvCategories)
	RecyclerView rvCategories;
	private Handler mHandler = new Handler();
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final List<ApartmentInfo> apartmentInfoList = new ArrayList<>();
		// The last argument is the item's bit in the ownership mask: distinct powers of two (2, 8,
		// 16 … 4096), so ORing them never collides.
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom_wall3, 0L, 3L, 2L, 4L, 2));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom3, 300000L, 40L, 40L, 40L, 8));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom4, 600000L, 60L, 60L, 60L, 16));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom5, 900000L, 80L, 80L, 80L, 32));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom6, 1500000L, 100L, 100L, 100L, 64));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom7, 1800000L, 120L, 120L, 120L, 128));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom8, 2200000L, 140L, 140L, 140L, 256));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom9, 2500000L, 160L, 160L, 160L, 512));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom10, 2800000L, 180L, 180L, 180L, 1024));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom11, 3100000L, 210L, 210L, 200L, 2048));
		apartmentInfoList.add(new ApartmentInfo(R.drawable.bedroom12, 3500000L, 240L, 240L, 220L, 4096));

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		rvCategories.setLayoutManager(layoutManager);
		rvCategories.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
		rvCategories.getItemAnimator().setAddDuration(300);

		final ApartmentAdapter adapter = new ApartmentAdapter();
		rvCategories.setAdapter(adapter);
		// The stored mask is passed in before any click, so the adapter can show already-owned
		// items from the start.
		int flagBought = AppPref.getFlagWallpapersBought(getActivity().getApplicationContext());
		adapter.setFlagBought(flagBought);
		adapter.setCallback(new ApartmentAdapter.ClickListener() {
			@Override
			public void onClick(int position) {
				// Mask and balance are read again on every click instead of being captured once,
				// so purchases made since setup are counted.
				int flags = AppPref.getFlagWallpapersBought(getActivity().getApplicationContext());
				long money = AppPref.getDollarEarned(getActivity().getApplicationContext());
				ApartmentInfo info = apartmentInfoList.get(position);
				// Example: stored flags 2|8 = 10 and the item's flag 16 give 16 & 10 = 0, so the
				// item is unowned and the purchase branch runs.
				if ((info.getmFlag() & flags) == 0) {

					// Money exactly equal to the price is enough; a balance of 300000 against a
					// price of 300000 leaves 0.
					if(money >= info.getmPrice()) {
						money -= info.getmPrice();
						AppPref.setTotalDollarEarned(getActivity().getApplicationContext(), money);
						updatePoint(info);
						((NavigationDrawerActivity)getActivity()).updateStatsPoint();
						((NavigationDrawerActivity)getActivity()).updateValueFooter();
						((NavigationDrawerActivity)getActivity()).onResourceChanges(info.getmResource());
						((MyApplication)getActivity().getApplicationContext()).playSoundPurchase();

						// Continuing the example, 10 | 16 = 26 is saved as the new mask.
						flags |= info.getmFlag();
						AppPref.setFlagWallpapersBought(getActivity().getApplicationContext(), flags);
						adapter.setFlagBought(flags);
						// The stored selection is the item's flag value, not its list index.
						AppPref.setSelectedWallpapersPos(getActivity().getApplicationContext(), info.getmFlag());
						AppPref.setTypeWallpaper(getActivity().getApplicationContext(), AppPref.APARTMENT);
						Toast.makeText(getActivity(), R.string.purcharse_successful, Toast.LENGTH_LONG).show();

						// A full refresh lets the adapter redraw rows against the new mask.
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(getActivity(), R.string.not_enough_money, Toast.LENGTH_LONG).show();
					}
				} else {
					((NavigationDrawerActivity)getActivity()).onResourceChanges(info.getmResource());
					AppPref.setSelectedWallpapersPos(getActivity().getApplicationContext(), info.getmFlag());
					AppPref.setTypeWallpaper(getActivity().getApplicationContext(), AppPref.APARTMENT);
					Toast.makeText(getActivity(), R.string.selected_this_apartment, Toast.LENGTH_LONG).show();
				}
			}
		});
		// The Runnable holds the adapter and the list, so it must not outlive the fragment;
		// onDestroy clears it.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.changeDataSet(apartmentInfoList);
			}
		}, 100l);
	}

	/**
	 * Adds the item's three point values to the stored totals with separate reads and writes for
	 * each score.
	 */
	private void updatePoint(ApartmentInfo info) {
		long pointViral = AppPref.getGoViralScore(getActivity().getApplicationContext())
				+ info.getmPointViral();
		long pointMarketing = AppPref.getMarketingScore(getActivity().getApplicationContext())
				+ info.getmPointMarketing();
		long pointSales = AppPref.getSalesScore(getActivity().getApplicationContext())
				+ info.getmPointSales();

		AppPref.setGoViralScore(getActivity().getApplicationContext(), pointViral);
		AppPref.setMarketingScore(getActivity().getApplicationContext(), pointMarketing);
		AppPref.setSalesScore(getActivity().getApplicationContext(), pointSales);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback on this handler, so a delayed changeDataSet
		// cannot fire after destruction.
		mHandler.removeCallbacksAndMessages(null);
	}
}
