/*
 * Describes a view pager of HomeBrandFragment pages keyed by a fixed four-entry title table with
 * matching icons, while getCount reports zero pages.
 */
package com.ek.mobileapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.ek.mobileapp.activity.HomeBrandFragment;
import com.ek.mobilepatient.R;
import com.viewpagerindicator.IconPagerAdapter;

public class HomeBrandFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
	private static String[] titles = {"as", "Is", "A", "Test"};
	private static int[] icons = {R.drawable.perm_group_calendar, R.drawable.perm_group_camera,
			R.drawable.perm_group_device_alarms, R.drawable.perm_group_location};

	@Override
	public final int getIconResId(int index) {
		return icons[index % icons.length];
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Fragment getItem(int position) {
		// Titles wrap modulo four, so position 6 builds a fragment for titles[2].
		return HomeBrandFragment.newInstance(titles[position % titles.length]);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position % titles.length];
	}

	/**
	 * This is the only constructor; it is protected and hands null to FragmentPagerAdapter as the
	 * fragment manager.
	 */
	protected HomeBrandFragmentAdapter() {
		super(null);
	}

}
