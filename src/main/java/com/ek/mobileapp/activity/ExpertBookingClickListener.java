/*
 * Starts booking with the shown expert's staff number. With no number, a toast explains that
 * booking cannot be done. A logged-on user goes straight to the doctor's clinic screen; anyone
 * else goes to logon, carrying the target screen's class name and the number.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobileapp.util.UiHelper;

final class ExpertBookingClickListener implements View.OnClickListener {
    private ExpertActivity activity;

    ExpertBookingClickListener(ExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmpty(activity.doctor.getEmpNo())) {
            UiHelper.showToastOnUiThread(activity,"该专家的工号为空，无法进行预约挂号操作！");
        } else {
            if(MainApplication.getInstance().isLogon()){
                final Intent intent = new Intent(activity, ClinicDoctorActivity.class);
                intent.putExtra("empNo", activity.doctor.getEmpNo());
                activity.startActivity(intent);
            }else{
                final Intent intent = new Intent(activity, PatientLogonActivity.class);
                // Both extras travel with the logon request, and request code 1 marks its result
                // for this activity.
                intent.putExtra("directActivity", ClinicDoctorActivity.class.getName());
                intent.putExtra("empNo", activity.doctor.getEmpNo());
                activity.startActivityForResult(intent, 1);
            }
        }
    }
}
