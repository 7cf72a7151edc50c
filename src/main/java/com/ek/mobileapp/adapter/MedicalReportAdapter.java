/*
 * Lists MedicalReportDetailJC reports in item_report_check rows. Each row shows the applicant,
 * reporter and auditor with their times, plus check parameters, findings, impression and
 * suggestion. setReports supplies both the list and the inflater, so it must come before any
 * getCount or getView call. Each getView call builds its row from scratch and fills a
 * ReportCheckHolder that it sets as the row's tag.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.MedicalReportDetailJC;
import com.ek.mobilepatient.R;

import java.util.List;

public final class MedicalReportAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;

	public MedicalReportAdapter(Context context) {
		this.context = context;
	}

	public final void setReports(List items) {
		this.itemList = items;
		this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		// Before setReports runs, the list is null and this call throws.
		return this.itemList.size();
	}

	public final Object getItem(int i) {
		return this.itemList.get(i);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so no text from an
		// earlier item can carry over, at the cost of an inflation per row.
		View row = inflater.inflate(R.layout.item_report_check, null);
		ReportCheckHolder holder = new ReportCheckHolder();
		holder.applicantView = ((TextView) row.findViewById(R.id.item_report_check_applicant));
		holder.applyTimeView = ((TextView) row.findViewById(R.id.item_report_check_applyTime));
		holder.reporterView = ((TextView) row.findViewById(R.id.item_report_check_reporter));
		holder.reportTimeView = ((TextView) row.findViewById(R.id.item_report_check_reportTime));
		holder.auditorView = ((TextView) row.findViewById(R.id.item_report_check_auditor));
		holder.auditTimeView = ((TextView) row.findViewById(R.id.item_report_check_auditTime));

		holder.checkParmView = ((TextView) row.findViewById(R.id.item_report_check_checkParm));
		holder.checkSeenView = ((TextView) row.findViewById(R.id.item_report_check_checkSeen));
		holder.impressionView = ((TextView) row.findViewById(R.id.item_report_check_impression));
		holder.suggestionView = ((TextView) row.findViewById(R.id.item_report_check_suggestion));

		row.setTag(holder);

		// A null report leaves the freshly inflated layout's default texts in place.
		MedicalReportDetailJC report = (MedicalReportDetailJC) this.itemList.get(position);
		if (report != null) {
			holder.applicantView.setText(report.getApplicant());
			holder.applyTimeView.setText(report.getApplyTime());
			holder.reporterView.setText(report.getReporter());
			holder.reportTimeView.setText(report.getReportTime());
			holder.auditorView.setText(report.getAuditor());
			holder.auditTimeView.setText(report.getAuditTime());
			holder.checkParmView.setText(report.getCheckParm());
			holder.checkSeenView.setText(report.getCheckSeen());
			holder.impressionView.setText(report.getImpression());
			holder.suggestionView.setText(report.getSuggestion());
		}
		return row;
	}

}
