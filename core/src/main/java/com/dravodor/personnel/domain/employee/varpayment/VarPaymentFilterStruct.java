package com.dravodor.personnel.domain.employee.varpayment;

/** Selection of variable payments; dates as yyyy-MM-dd, "" for no restriction. */
public class VarPaymentFilterStruct {

	/**
	 * Both unions start out holding no number; read vtn() or pnr() only after discriminator() is
	 * true, otherwise BAD_OPERATION is thrown.
	 */
	public optVtn optVtn;
	public optPnr optPnr;
	public String surname;
	public String oidPCompany;
	/** Further employee selection, handed to EmployeeFilterStructMapper. */
	public Object extendedFilter;
	public boolean afterJournalized;
	public String fixedDateOfWithDrawal;
	public String fromDate;
	public String untilDate;
}
