/*
 * Opens the department list for the tapped hospital, passing the hospital's code as hospitalNo and
 * the main activity's call type as calltype.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.model.Hospital;
import com.ek.mobileapp.util.DataCache;

final class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    private ExpertMainActivity activity;

    HospitalItemClickListener(ExpertMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes the cached hospital list, which must be the list shown in the hospital
        // view.
        final Hospital hospital = (Hospital) DataCache.getInstance().getHospitalList().get(position);

        final Intent intent = new Intent(activity, ExpertDeptListActivity.class);
        intent.putExtra("hospitalNo", hospital.getCode());
        // This is read at click time, so a call type changed after the listener was built is the
        // one passed on.
        intent.putExtra("calltype", activity.callType);
        activity.startActivity(intent);
    }
}
