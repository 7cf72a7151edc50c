/*
 * Backs an expandable list of building floors, with each group a floor and its children the
 * departments on that floor. groups and children are parallel lists: children.get(i) must itself
 * be a List holding the entries for groups.get(i), so both need the same order and length. Every
 * group and child view is freshly inflated and shows its item's toString(). Group rows swap
 * between an up and a down arrow according to their expanded state.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ek.mobilepatient.R;

import java.util.List;

public final class NavigateFloorAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List groups;
	private List children;

	public NavigateFloorAdapter(Context context, List groups, List items) {
		this.context = context;
		this.groups = groups;
		this.children = items;
	}

	/**
	 * These setters only replace references and do not call notifyDataSetChanged, so the caller
	 * must do so for the list to update.
	 */
	public final void setGroups(List groups) {
		this.groups = groups;
	}

	public final void setChildren(List items) {
		this.children = items;
	}

	public final Object getChild(int groupPosition, int childPosition) {
		// Example: groups [F1, F2] with children [[A, B], [C]] give getChild(0, 1) = B, and
		// getChildrenCount(1) returns 1.
		return ((List) this.children.get(groupPosition)).get(childPosition);
	}

	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View child = inflater.inflate(R.layout.navigate_floor_node_child, null);
		TextView t = (TextView) child.findViewById(R.id.navigate_building_floor_dept);

		t.setText(getChild(groupPosition, childPosition).toString());
		return child;
	}

	public final int getChildrenCount(int groupPosition) {
		return ((List) this.children.get(groupPosition)).size();
	}

	public final Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	public final int getGroupCount() {
		return this.groups.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View group = inflater.inflate(R.layout.navigate_floor_node_group, null);
		ImageView nodeImg = (ImageView) group.findViewById(R.id.navigate_floor_nodeImg);
		if (isExpanded) {
			nodeImg.setImageResource(R.drawable.arrow_up);
		} else {
			nodeImg.setImageResource(R.drawable.arrow_down);
		}
		TextView t = (TextView) group.findViewById(R.id.navigate_building_floor);
		t.setText(getGroup(groupPosition).toString());
		return group;
	}

	/**
	 * Ids are only positions, so they do not stay stable when the data changes.
	 */
	public final boolean hasStableIds() {
		return false;
	}
}
