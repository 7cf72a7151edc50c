/*
 * Chooses the next screen from the activity's menu and forwards the clicked row's position
 * together with that menu.
 */
package com.ek.mobileapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择查询对象: 检查/检验记录打开 MyCheckTests, 就诊记录和费用打开 MyRecordsActivity
 */
final class RegistrantsItemClickListener implements AdapterView.OnItemClickListener {

	private final MyRegistrantsActivity activity;

	RegistrantsItemClickListener(MyRegistrantsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the exact menus "MyCheck" and "MyTest" go to MyCheckTests; any other value,
		// including null, opens MyRecordsActivity.
		boolean checkTests = "MyCheck".equals(activity.menu) || "MyTest".equals(activity.menu);
		Intent intent = new Intent(activity, checkTests ? MyCheckTests.class : MyRecordsActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("menu", activity.menu);
		activity.startActivity(intent);
	}
}
