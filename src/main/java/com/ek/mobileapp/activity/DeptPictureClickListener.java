/*
 * Starts ImageZoomDialog for the fragment it was built with, passing that fragment's "img"
 * argument on as the "img_url" extra.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

/**
 * 科室图片: 打开图片缩放界面
 */
final class DeptPictureClickListener implements View.OnClickListener {

	private final ExpertDeptFragment fragment;

	DeptPictureClickListener(ExpertDeptFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ImageZoomDialog.class);
		intent.putExtra("img_url", fragment.getArguments().getString("img"));
		fragment.startActivity(intent);
	}
}
