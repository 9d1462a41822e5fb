package com.dravodor.personnel.domain.reports.reportdatatransfer.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the report data transfer.
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYReportDataTransfer".
 */
public class ReportDataTransferExceptionMapper {

	/**
	 * Every factory in this class passes this name as the error class, so all codes below belong
	 * to "PYReportDataTransfer".
	 */
	private static final String CLASS_GENERAL = "PYReportDataTransfer";

	/**
	 * A new code needs its own number, unique within this class, and an ErrorMessage entry in
	 * mErrorList, because the factories read their text from there.
	 */
	public static final int NOT_SAME_DATE = 1;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NOT_SAME_DATE, "Datenübermittlung und Zahlung müssen dasselbe Datum haben.")
	});

	public static BusinessDomainException makeNotTheSameDateForDatatransferOrPayment() {
		// The exception text is the default string registered for NOT_SAME_DATE.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NOT_SAME_DATE,
				mErrorList.getDefaultString(NOT_SAME_DATE));
	}

}
