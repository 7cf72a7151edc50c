/*
 * Builds a pager page whose whole view is a TextView holding the title given to newInstance.
 */
package com.ek.mobileapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page of the home brand pager: shows its title.
 */
public class HomeBrandFragment extends Fragment {

	/**
	 * The title is passed through the arguments Bundle, which the framework restores when it
	 * recreates the fragment, so onCreateView still finds it.
	 */
	public static Fragment newInstance(String title) {
		Fragment fragment = new HomeBrandFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setText(getArguments().getString("title"));
		return text;
	}
}
