/*
 * Builds the domain exception raised when a cost center and cost unit comparison is not allowed,
 * keyed by class PYDesignation and the method's own name.
 */
package com.dravodor.personnel.domain.designationtype.designation.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class DesignationExceptionMapper {
	private static final String CLASS_GENERAL = "PYDesignation";

	public static BusinessDomainException makeComparisonCostcenterCostunitNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeComparisonCostcenterCostunitNotAllowedDomainException", "", 1, "Comparison Costcenter Costunit Not Allowed");
	}
}
