/*
 * Holds an array of protocol report containers for a balance acknowledgement preset. The
 * constructor keeps none of its arguments, so the array stays null until setContainersArray is
 * called. The getter then returns the array it was given.
 */
package com.dravodor.accounting.domain.personalaccountreport.protocol;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.reports.ReportPresetInterface;

public class PresetProtocolHelperBalanceAcknowledgement {

	/**
	 * Null until setContainersArray is called.
	 */
	private PresetProtocolReportContainer[] mContainersArray;

	public PresetProtocolHelperBalanceAcknowledgement(ReportPresetInterface preset, Language language, String[] protocolMessages, ReportMediaType outputFormat, String additionalText) {
	}

	public PresetProtocolReportContainer[] getContainersArray() {
		return mContainersArray;
	}

	public void setContainersArray(PresetProtocolReportContainer[] value) {
		mContainersArray = value;
	}
}
