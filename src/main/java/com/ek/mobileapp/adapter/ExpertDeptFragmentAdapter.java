/*
 * Supplies a view pager with one ExpertDeptFragment page per department name. The page indicator's
 * titles and icons come from two fixed four-entry tables.
 */
package com.ek.mobileapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ek.mobileapp.activity.ExpertDeptFragment;
import com.ek.mobilepatient.R;
import com.viewpagerindicator.IconPagerAdapter;

public class ExpertDeptFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
	private String[] depts;
	private static String[] titles = {"as", "Is", "A", "Test"};
	private static int[] icons = {R.drawable.perm_group_calendar, R.drawable.perm_group_camera,
			R.drawable.perm_group_device_alarms, R.drawable.perm_group_location};

	public ExpertDeptFragmentAdapter(FragmentManager fm, String[] depts) {
		super(fm);
		this.depts = depts;
	}

	@Override
	public final int getIconResId(int index) {
		// The index wraps modulo the table length, so index 5 takes icon 1, whatever the number of
		// departments.
		return icons[index % icons.length];
	}

	@Override
	public int getCount() {
		return depts.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The position is always below getCount, so the modulo leaves it unchanged; position 2
		// gets depts[2].
		return ExpertDeptFragment.newInstance(depts[position % depts.length]);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position % titles.length];
	}
}
