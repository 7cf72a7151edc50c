package com.ek.mobileapp.adapter;

import android.content.Context;

import com.ek.mobileapp.model.ApplyInfo;

import java.util.List;

/**
 * Lists check or lab applications by item name and apply time.
 */
public final class ApplyListAdapter extends TwoLineAdapter {

	public ApplyListAdapter(Context context) {
		super(context, null);
	}

	public final void setApplyList(List items) {
		setItems(items);
	}

	String title(Object item) {
		return ((ApplyInfo) item).getItemName();
	}

	String subtitle(Object item) {
		return "申请时间: " + ((ApplyInfo) item).getApplyTime();
	}
}
