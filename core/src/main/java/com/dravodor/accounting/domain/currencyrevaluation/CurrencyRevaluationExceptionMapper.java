/*
 * Builds the domain exception for a period that is closed to transfer posting of an allocated open
 * item.
 */
package com.dravodor.accounting.domain.currencyrevaluation;

import com.dravodor.base.exception.BusinessDomainException;

public class CurrencyRevaluationExceptionMapper {

	public static BusinessDomainException makePeriodClosedForTransferPostingOfAllocatedOpenItemDomainException(String string) {
		// Returns the exception without throwing it; String.valueOf turns a null argument into the
		// text "null" rather than failing.
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("CurrencyRevaluation", "CurrencyRevaluationExceptionMapper.makePeriodClosedForTransferPostingOfAllocatedOpenItemDomainException", String.valueOf(string), 1, "Period closed for transfer posting of allocated open item");
	}
}
