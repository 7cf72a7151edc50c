/*
 * Lists MedicalReportDetailJY test results in item_report_exam rows. Each row shows the item name
 * with its code, the result, its units, the normal range and a high or low marker. setItems
 * supplies both the data and the inflater, so it must be called first.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ek.mobileapp.model.MedicalReportDetailJY;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.List;

public final class ReportExamAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;

	public ReportExamAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List items) {
		this.itemList = items;
		this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.itemList.size();
	}

	public final Object getItem(int position) {
		return this.itemList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and every call inflates a new row, so the color and
		// strike-through set below never leak into another item's row.
		View row = inflater.inflate(R.layout.item_report_exam, null);
		ReportExamViewHolder holder = new ReportExamViewHolder();
		holder.reportItemView = ((TextView) row.findViewById(R.id.item_report_exam_reportItem));
		holder.resultView = ((TextView) row.findViewById(R.id.item_report_exam_result));
		holder.unitsView = ((TextView) row.findViewById(R.id.item_report_exam_units));
		holder.normalValueView = ((TextView) row.findViewById(R.id.item_report_exam_normalValue));
		holder.statusView = ((ImageView) row.findViewById(R.id.item_report_exam_status));
		row.setTag(holder);

		MedicalReportDetailJY report = (MedicalReportDetailJY) this.itemList.get(position);
		if (report != null) {
			// Example: name "Glucose" with code "GLU" is shown as "Glucose (GLU)".
			holder.reportItemView.setText(report.getReportItemName() + " (" + report.getReportItemCode() + ")");
			holder.resultView.setText(report.getResult());
			holder.unitsView.setText(report.getUnits());
			holder.normalValueView.setText(report.getNormalValue());
		}
		// The flag is trimmed and compared exactly. "H" gets the high tag and a red result; "L"
		// gets the low tag and its own color. Any other value, including lowercase or empty, gets
		// no marker and keeps the default colors.
		if ((!StringUtil.isEmpty(report.getExamException()))
				&& (report.getExamException().trim().equals("H"))) {
			holder.statusView.setImageResource(R.drawable.tag_high);

			holder.resultView.setTextColor(this.context.getResources().getColor(R.color.red));
			// The flag strikes through the normal range when the
			// result is outside it.
			holder.normalValueView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		} else if ((!StringUtil.isEmpty(report.getExamException()))
				&& (report.getExamException().trim().equals("L"))) {
			holder.statusView.setImageResource(R.drawable.tag_lower);

			holder.resultView.setTextColor(this.context.getResources().getColor(R.color.report_exam_lower_text));
			holder.normalValueView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}

		return row;
	}
}
