/*
 * Routes background results to the expert fragment: type 0 toasts the message through the
 * fragment's activity, and type 1 reloads its data. Unlike the activity handlers, it touches no
 * progress view.
 */
package com.ek.mobileapp.activity;

import android.os.Handler;
import android.os.Message;

import com.ek.mobileapp.util.UiHelper;

final class ExpertFragmentHandler extends Handler {
    private ExpertFragment fragment;

    ExpertFragmentHandler(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.getData().getInt("type");
        String message = msg.getData().getString("msg");

        switch (type) {
            case 0:
                UiHelper.showToastOnUiThread(fragment.getActivity(), message);
                break;
            case 1:
                fragment.loadData();
                break;
        }
    }
}
