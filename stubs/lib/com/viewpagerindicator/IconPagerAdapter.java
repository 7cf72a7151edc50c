// Stand-in for the ViewPagerIndicator library's IconPagerAdapter (served only as an apklib):
// the two methods that the app's pager adapters implement.
package com.viewpagerindicator;

public interface IconPagerAdapter {

	int getIconResId(int index);

	int getCount();
}
