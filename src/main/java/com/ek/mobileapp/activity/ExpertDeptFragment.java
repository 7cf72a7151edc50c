/*
 * One pager page showing a department picture whose URL comes from the "img" argument.
 * onCreateView inflates an ImageView and has an ImageLoader, built with the widget_dface drawable
 * decoded as a bitmap, display that URL into it. A tap hands the fragment to
 * DeptPictureClickListener, which reads the same argument.
 */
package com.ek.mobileapp.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ek.mobileapp.util.ImageLoader;
import com.ek.mobilepatient.R;

/**
 * One page of a department: its picture, fetched from the server; a tap opens it to zoom.
 */
public class ExpertDeptFragment extends Fragment {

	/**
	 * Build pages through this method: onCreateView and DeptPictureClickListener both rely on the
	 * "img" argument it sets.
	 */
	public static Fragment newInstance(String img) {
		ExpertDeptFragment f = new ExpertDeptFragment();
		Bundle args = new Bundle();
		args.putString("img", img);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root must be an ImageView, as this cast requires.
		ImageView view = (ImageView) inflater.inflate(R.layout.expert_dept_page, container, false);
		new ImageLoader(BitmapFactory.decodeResource(getResources(), R.drawable.widget_dface))
				.display(getArguments().getString("img"), view);
		view.setOnClickListener(new DeptPictureClickListener(this));
		return view;
	}
}
