package com.dravodor.personnel.domain.reports.certificate.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and factories of the certificates (Bescheinigungen).
 * Every code has its German default text in mErrorList; the factories turn a code into a
 * BusinessDomainException of class "PYCertificate".
 */
public class CertificateExceptionMapper {

	private static final String CLASS_GENERAL = "PYCertificate";

	public static final int DAYS_FALSE = 1;

	/**
	 * Each code needs a default text here, because the factories build their message from it.
	 */
	public static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(DAYS_FALSE, "Die Anzahl der Tage ist ungültig:")
	});

	public static BusinessDomainException makeDaysFalseDomainException(String days) {
		// The message is the default text, a space and the days as given. For example, "45" gives
		// "Die Anzahl der Tage ist ungültig: 45".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), days, DAYS_FALSE,
				mErrorList.getDefaultString(DAYS_FALSE) + " " + days);
	}

}
