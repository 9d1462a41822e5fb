package com.dravodor.personnel.domain.employee.varpayment;

import java.util.Date;

public class VarPaymentFilterStruct {

	public boolean afterJournalized;
	public String extendedFilter;
	public Date fixedDateOfWithDrawal;
	public Date fromDate;
	public String oidPCompany;
	public String optPnr;
	public String optVtn;
	public String surname;
	public Date untilDate;
}
