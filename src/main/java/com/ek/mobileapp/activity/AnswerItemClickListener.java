package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.model.QuestionInfo;
import com.ek.mobileapp.util.DataCache;

/**
 * Opens a question's message thread and marks whether the current user asked it.
 */
final class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    private ExpertAnswerFragment fragment;

    AnswerItemClickListener(ExpertAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Intent intent = new Intent(fragment.getActivity(), QuestionMessageActivity.class);
        // The row position indexes the cached question list directly. That list must be the one the
        // adapter shows, in the same order.
        final QuestionInfo info = (QuestionInfo) DataCache.getInstance().getQuestionList().get(position);
        //判断是否是自己的问题
        final String userId = info.getUserId();
        // "Y" only when someone is logged in and the question's userId equals the user id as a
        // string. Otherwise, including when logged out, it is "N".
        if (PatientApplication.getInstance().getCurrentUser() != null
                && userId.equals(PatientApplication.getInstance().getCurrentUser().getId().toString())) {
            intent.putExtra("isOwner", "Y");
        } else {
            intent.putExtra("isOwner", "N");
        }
        intent.putExtra("infoId", info.getId());
        intent.putExtra("endFlag", info.getEndFlag());
        // A question closed in the thread comes back as RESULT_OK, which reloads the list.
        fragment.startActivityForResult(intent, 1);
    }
}
