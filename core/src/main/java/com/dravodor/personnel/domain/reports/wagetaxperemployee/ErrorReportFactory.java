/*
 * Gathers the error lines found while a wage tax report is built, for the report's error page.
 * Employee errors get a label built from the employee, and employer errors get their dates
 * appended. getErrorBeans hands out a sorted copy, and reset empties the store afterwards.
 */
package com.dravodor.personnel.domain.reports.wagetaxperemployee;

import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collects the errors found while a wage tax report is built, per employer, for the report's
 * error page.
 */
public class ErrorReportFactory {

	private final List<ErrorEmployerBean> mErrors = new ArrayList<ErrorEmployerBean>();

	public void addErrorMessageEmployeeToEmployer(String oidPCompany, String employerDescription, int errorNumber,
			String message, EmployeeForReport employee, Date validDate) {
		// Builds the label as personnel number, blank, surname, comma, first name, e.g. "123 Name,
		// First".
		mErrors.add(new ErrorEmployerBean(oidPCompany, employerDescription, errorNumber,
				employee.getPersonnelNumberForPrint() + " " + employee.getSurname() + ", " + employee.getFirstname(),
				message));
	}

	public void addErrorMessageToEmployer(String oidPCompany, String employerDescription, int errorNumber,
			Date effectiveDate, Date validDate, String message) {
		// Employer errors carry no employee. The dates are appended to the message, e.g. "text
		// (Aus Sicht: 31.03.2024, Gültig für: 31.03.2024)".
		mErrors.add(new ErrorEmployerBean(oidPCompany, employerDescription, errorNumber, "",
				message + " (Aus Sicht: " + DateMapper.toDDMMYYYYPointSeparationString(effectiveDate)
						+ ", G\u00fcltig f\u00fcr: " + DateMapper.toDDMMYYYYPointSeparationString(validDate) + ")"));
	}

	public boolean isFilled() {
		return !mErrors.isEmpty();
	}

	/** The errors, sorted by employer and then in the order they were found. */
	public List<ErrorEmployerBean> getErrorBeans() {
		List<ErrorEmployerBean> result = new ArrayList<ErrorEmployerBean>(mErrors);
		// List.sort is stable, so errors of the same employer keep the order they were found in.
		// String.valueOf turns a null description into "null", which then sorts as that text.
		result.sort((a, b) -> String.valueOf(a.getEmployerDescription()).compareTo(String.valueOf(b.getEmployerDescription())));
		return result;
	}

	public void reset() {
		// Lets the same factory collect again once the copy from getErrorBeans has been taken.
		mErrors.clear();
	}
}
