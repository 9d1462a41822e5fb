/*
 * Defines the three error codes of the pay scale level raise, their message table under the class
 * name PYPayScaleLevelRaise, and one factory per code that builds a BusinessDomainException
 * through ExceptionMapper. Each factory passes the class name, a caller description from
 * StacktraceUtils, a values string, the code and the full message text.
 */
package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;
import java.util.List;

/** Error codes and factories of the pay scale level raise; class "PYPayScaleLevelRaise". */
public class PayScaleLevelRaiseExceptionMapper {

	/**
	 * Serves both as the class of mErrorList and as the class of every exception built here, which
	 * ties each code to its entry in the table.
	 */
	private static final String CLASS_GENERAL = "PYPayScaleLevelRaise";

	/**
	 * The factories repeat the texts of mErrorList literally, so a changed text has to be changed
	 * in both places.
	 */
	public static final int DATASET_CHANGED = 1;
	public static final int STICKY_EMPLOYEES_EXISTING = 2;
	public static final int PAYSCALELEVEL_NOT_FOUND = 3;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(DATASET_CHANGED, "Die Tarifstufenerhöhung wurde inzwischen geändert."),
			new ErrorMessage(STICKY_EMPLOYEES_EXISTING, "Für folgende Mitarbeiter liegen Fehler vor:"),
			new ErrorMessage(PAYSCALELEVEL_NOT_FOUND, "Die Tarifstufe des Mitarbeiters ist in der Tarifgruppe nicht vorhanden:") });

	/**
	 * Carries an empty values string, because this error has no details.
	 */
	public static BusinessDomainException makeDatasetChangedException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", DATASET_CHANGED,
				"Die Tarifstufenerhöhung wurde inzwischen geändert.");
	}

	/** lists the errors of the employee selection, one per line */
	public static BusinessDomainException makeStickyEmployeesExistingException(List<String> errors) {
		// For errors ["a", "b"] the values are "a\nb" and the message ends in ":\na\nb". An empty
		// list gives an empty values string, and a null list throws a NullPointerException.
		String values = String.join("\n", errors);
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), values,
				STICKY_EMPLOYEES_EXISTING, "Für folgende Mitarbeiter liegen Fehler vor:\n" + values);
	}

	public static BusinessDomainException makePayScaleLevelNotFound(ScalePaymentTP scalePaymentTP, PayScaleGroupTP payScaleGroupTP, Date validDate) {
		// For level 3 in group "A1" this gives "Tarifstufe 3 / Tarifgruppe A1 / " followed by the
		// date as DateMapper formats it. A null scalePaymentTP, payScaleGroupTP or pay scale group
		// throws a NullPointerException.
		String values = "Tarifstufe " + scalePaymentTP.getPayScaleLevel() + " / Tarifgruppe "
				+ payScaleGroupTP.getPayScaleGroup().getDomainKey() + " / " + DateMapper.toString(validDate);
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), values,
				PAYSCALELEVEL_NOT_FOUND, "Die Tarifstufe des Mitarbeiters ist in der Tarifgruppe nicht vorhanden: " + values);
	}
}
