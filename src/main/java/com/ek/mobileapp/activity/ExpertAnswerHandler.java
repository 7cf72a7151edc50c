/*
 * Main-thread handler for the fragment's question load. It dismisses the progress dialog first,
 * then either toasts the error text for type 0 or rebuilds the list from the cached questions for
 * type 1.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.adapter.QuestionInfoAdapter;
import com.ek.mobileapp.util.DataCache;
import com.ek.mobileapp.util.UiHelper;

final class ExpertAnswerHandler extends Handler {
    private ExpertAnswerFragment fragment;

    ExpertAnswerHandler(ExpertAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.getData().getInt("type");
        String message = msg.getData().getString("msg");

        // This runs before the switch, so the dialog closes for every type, including types with
        // no case.
        fragment.progressDialog.dismiss();

        switch (type) {
            case 0:
                UiHelper.showToastOnUiThread(fragment.getActivity(), message);
                break;
            case 1:
                // A new adapter is built from the cached question list each time.
                // AnswerItemClickListener indexes that same list.
                fragment.items = DataCache.getInstance().getQuestionList();

                // A fresh adapter replaces the old one on each load instead of the old one being
                // updated in place.
                fragment.adapter = new QuestionInfoAdapter(fragment.getActivity());
                fragment.adapter.setQuestions(fragment.items);

                fragment.questionList.setAdapter(fragment.adapter);
                break;
        }
    }
}
