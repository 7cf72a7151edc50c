package com.ek.mobileapp.adapter;

import android.widget.TextView;

/**
 * Keeps a question row's name and question views.
 */
final class QuestionInfoViewHolder {
	TextView userNameView;
	TextView userQuestionView;
}
