package com.dravodor.personnel.domain.reports.wagetaxperemployee;

/**
 * One line of the error page of a wage tax report: employer, error number, the employee (empty
 * for errors of the employer) and the message.
 */
public class ErrorEmployerBean {
	/**
	 * Immutable after construction. The employee is empty for employer errors. The employer
	 * description is the sort key of ErrorReportFactory.getErrorBeans, and null values are kept as
	 * given.
	 */
	private final String mOidPCompany;
	private final String mEmployerDescription;
	private final int mErrorNumber;
	private final String mEmployee;
	private final String mMessage;

	public ErrorEmployerBean(String oidPCompany, String employerDescription, int errorNumber, String employee,
			String message) {
		mOidPCompany = oidPCompany;
		mEmployerDescription = employerDescription;
		mErrorNumber = errorNumber;
		mEmployee = employee;
		mMessage = message;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public String getEmployerDescription() {
		return mEmployerDescription;
	}

	public int getErrorNumber() {
		return mErrorNumber;
	}

	public String getEmployee() {
		return mEmployee;
	}

	public String getMessage() {
		return mMessage;
	}
}
