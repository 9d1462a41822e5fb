package com.dravodor.accounting.model.personalaccountreport;


public class PersonalAccountOpenItemReportDCPModel {

	public static PersonalAccountOpenItemReportDCPModel getInstance() {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportDCPModel.getInstance");
	}
}
