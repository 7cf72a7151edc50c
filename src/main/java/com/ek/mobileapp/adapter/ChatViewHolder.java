/*
 * Caches a chat row's send-time and message TextViews for reuse.
 */
package com.ek.mobileapp.adapter;

import android.widget.TextView;

final class ChatViewHolder {
	TextView sendTimeView;
	TextView contentView;
}
