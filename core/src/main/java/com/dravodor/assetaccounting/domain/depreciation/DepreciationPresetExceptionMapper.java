package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Translates the exceptions of the depreciation preset (module DepreciationPreset, codes from 2470
 * on; the asset transaction codes end at 2459).
 */
public class DepreciationPresetExceptionMapper {

	private static final String CLASS_GENERAL = "DepreciationPreset";

	/**
	 * Codes must stay in this module's range, starting at 2470. Each code needs an entry in
	 * mErrorList, because make looks up its text there.
	 */
	private static final int YEARCLOSED = 2470;
	private static final int PERIODCLOSED = 2471;

	/**
	 * These texts are the default strings passed into each exception for their code.
	 */
	@Translatable(type = Translatable.Type.ERRORLIST)
	@Errors()
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(YEARCLOSED, "Das Geschäftsjahr ist bereits abgeschlossen !"),
			new ErrorMessage(PERIODCLOSED, "Die Periode ist für den Abschreibungsbereich bereits abgeschlossen !") });

	private static BusinessDomainException make(int code, String operation) {
		// The code and the message come from the same list, so a new code needs a matching
		// ErrorMessage.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, operation, "", code, mErrorList.getDefaultString(code));
	}

	/** the financial year of the depreciation is closed */
	public static BusinessDomainException makeYearClosedDomainException(String operation) {
		return make(YEARCLOSED, operation);
	}

	/** the period of the depreciation is closed for the depreciation area */
	public static BusinessDomainException makePeriodClosedDomainException(String operation) {
		return make(PERIODCLOSED, operation);
	}
}
