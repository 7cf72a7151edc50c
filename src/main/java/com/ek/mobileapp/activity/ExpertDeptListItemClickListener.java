/*
 * Opens the next screen for a tapped department, which is read from the activity's department list
 * at the row's position. When the activity's call type is m04, it opens the department pager
 * screen with the code, the name and that call type. Otherwise it opens the online-expert screen
 * with the code only.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ek.mobileapp.model.DeptInfo;
import com.ek.mobilepatient.R;

final class ExpertDeptListItemClickListener implements AdapterView.OnItemClickListener {
    private ExpertDeptListActivity activity;

    ExpertDeptListItemClickListener(ExpertDeptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        DeptInfo dept = (DeptInfo) activity.depts.get(position);

        if (activity.callType == R.id.m04) {
            Intent intent = new Intent(activity,
                    ExpertDeptActivity.class);
            intent.putExtra("deptCode", dept.getDeptCode());
            intent.putExtra("deptName", dept.getDeptName());
            intent.putExtra("calltype", R.id.m04);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,
                    ExpertOnLineActivity.class);
            intent.putExtra("deptCode", dept.getDeptCode());
            activity.startActivity(intent);
        }
    }
}
