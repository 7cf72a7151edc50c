/*
 * Fragment version of expert booking. With no staff number, it toasts why booking cannot be done.
 * A logged-on user opens the doctor's clinic screen with that number; anyone else goes to logon
 * with the number and the clinic screen's class name.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobileapp.util.UiHelper;

final class ExpertFragmentBookingListener implements View.OnClickListener {
    private ExpertFragment fragment;

    ExpertFragmentBookingListener(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmpty(fragment.doctor.getEmpNo())) {
            UiHelper.showToastOnUiThread(fragment.getActivity(),"该专家的工号为空，无法进行预约挂号操作！");
        } else {
            if (MainApplication.getInstance().isLogon()) {
                final Intent intent = new Intent(fragment.getActivity(), ClinicDoctorActivity.class);
                intent.putExtra("empNo", fragment.doctor.getEmpNo());
                fragment.startActivity(intent);
            } else {
                final Intent intent = new Intent(fragment.getActivity(), PatientLogonActivity.class);
                intent.putExtra("directActivity", ClinicDoctorActivity.class.getName());
                intent.putExtra("empNo", fragment.doctor.getEmpNo());
                // This is started through the fragment, so the result for request code 1 comes
                // back to the fragment's own result callback.
                fragment.startActivityForResult(intent, 1);
            }
        }
    }
}
