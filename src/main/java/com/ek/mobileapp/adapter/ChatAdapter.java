/*
 * Feeds chat messages (QuestionDetail items) to a list view and picks one of two bubble layouts
 * per item from its type. Rows are reused through a ChatViewHolder stored as the view tag.
 * setMessages sets both the list and the inflater, so it must be called before the list asks for a
 * count or views.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.QuestionDetail;
import com.ek.mobilepatient.R;

import java.util.List;

public final class ChatAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;

	public ChatAdapter(Context context) {
		this.context = context;

	}

	public final void setMessages(List msgs) {
		this.itemList = msgs;
		this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.itemList.size();
	}

	public final Object getItem(int position) {
		return this.itemList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// The item's type doubles as the view type, so the list hands back only convertViews of
		// the matching layout. The value must be 0 or 1 to fit the two types declared below.
		return ((QuestionDetail) this.itemList.get(position)).getType();
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		QuestionDetail info = (QuestionDetail) this.itemList.get(position);
		ChatViewHolder holder = null;
		// Only a new row needs a layout chosen: type 0 is inflated right-aligned and type 1
		// left-aligned. A recycled row already matches because of getItemViewType.
		if (convertView == null) {
			if (info != null) {
				if (info.getType() == 0) {// 0：向右展示
					convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);

				} else if (info.getType() == 1) {// 1：向左展示
					convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);

				}
			}
			holder = new ChatViewHolder();

			holder.sendTimeView = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			convertView.findViewById(R.id.tv_username);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		if (info != null) {
			holder.sendTimeView.setText(info.getAddTime());
			holder.contentView.setText(info.getMessage());
		}
		return convertView;
	}
}
