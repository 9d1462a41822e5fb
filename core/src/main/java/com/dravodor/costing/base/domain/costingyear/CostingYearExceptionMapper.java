package com.dravodor.costing.base.domain.costingyear;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Business errors of the costing years. */
public class CostingYearExceptionMapper {

	private static final String DOMAIN = "CostingYear";

	/** the company has no costing year for the date asked for */
	public static BusinessDomainException makeNoCostingYearDomainException() {
		// Builds a new exception on each call. It is meant for the case where no costing year
		// contains a date.
		return ExceptionMapper.makeDomainException(DOMAIN, "CostingYearExceptionMapper.makeNoCostingYearDomainException",
				"", 1, "There is no costing year for the date");
	}
}
