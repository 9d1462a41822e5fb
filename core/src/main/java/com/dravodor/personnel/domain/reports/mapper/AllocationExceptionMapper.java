package com.dravodor.personnel.domain.reports.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the allocation export.
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYAllocation".
 */
public class AllocationExceptionMapper {

	private static final String CLASS_GENERAL = "PYAllocation";

	/**
	 * This number is the code carried by the exception, so it must keep its value. A new code also
	 * needs its own entry in mErrorList, because the factories take their text from there.
	 */
	public static final int NO_ASSIGNMENT_CRITERIA = 1;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NO_ASSIGNMENT_CRITERIA, "Für die Firma sind keine Zuordnungskriterien hinterlegt.")
	});

	public static BusinessDomainException makeNoAssignmentCriteriaForPCompanyException() {
		// No values are attached, so the values argument is empty and the message is the code's
		// default text alone.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_ASSIGNMENT_CRITERIA,
				mErrorList.getDefaultString(NO_ASSIGNMENT_CRITERIA));
	}

}
