package com.dravodor.personnel.domain.pueg.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the PUEG (care insurance children) procedure.
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYPueg".
 */
public class PuegExceptionMapper {

	private static final String CLASS_GENERAL = "PYPueg";

	/**
	 * Each code needs a matching ErrorMessage in mErrorList, since the factories take their text
	 * from it.
	 */
	public static final int NO_DELETE_ALLOWED = 1;
	public static final int NO_MESSAGES_FOR_TRANSFER = 2;

	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(NO_DELETE_ALLOWED, "Die Meldung kann in diesem Status nicht gelöscht oder storniert werden:"),
			new ErrorMessage(NO_MESSAGES_FOR_TRANSFER, "Es sind keine Meldungen zur Übermittlung vorhanden.")
	});

	public static BusinessDomainException makeNoDeleteOrCancellationAllowedDomainException(String state) {
		// getCallingClassAndMethod(1) records the caller of this factory. The state is passed on
		// and also appended after the colon of the text.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), state, NO_DELETE_ALLOWED,
				mErrorList.getDefaultString(NO_DELETE_ALLOWED) + " " + state);
	}

	public static BusinessDomainException makeNoMessagesForTransferDomainException() {
		// There is no state here, so an empty string is passed in its place.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_MESSAGES_FOR_TRANSFER,
				mErrorList.getDefaultString(NO_MESSAGES_FOR_TRANSFER));
	}

}
