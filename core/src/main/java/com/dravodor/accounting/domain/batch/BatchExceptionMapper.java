/*
 * Builds, through the shared exception mapper, the domain exception for a batch number that is not
 * numeric; nothing here throws it.
 */
package com.dravodor.accounting.domain.batch;

import com.dravodor.base.exception.BusinessDomainException;

public class BatchExceptionMapper {

	public static BusinessDomainException makeBatchNumberMustBeNumericDomainException() {
		return com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException("Batch", "BatchExceptionMapper.makeBatchNumberMustBeNumericDomainException", "", 1, "Batch number must be numeric");
	}
}
