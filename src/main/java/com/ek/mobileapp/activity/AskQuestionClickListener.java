/*
 * Routes the ask-question button: with no current user the logon screen opens, while a logged-on
 * user gets the question form with the fragment's index as its position extra.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;

final class AskQuestionClickListener implements View.OnClickListener {
    private ExpertAnswerFragment fragment;

    AskQuestionClickListener(ExpertAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //判断是否登录
        if(MainApplication.getInstance().getCurrentUser()==null){
            final Intent intent = new Intent(fragment.getActivity(), PatientLogonActivity.class);
            fragment.startActivity(intent);
        }else
        {
            final Intent intent = new Intent(fragment.getActivity(), QuestionAskActivity.class);
            intent.putExtra("position", this.fragment.index);
            // Request code 0 lets the fragment tell a returning question form apart from the
            // question thread, which it starts with code 1.
            fragment.startActivityForResult(intent, 0);
        }

    }
}
