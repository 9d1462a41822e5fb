/*
 * Builds the business errors raised when a posting's costing is invalid; each method returns, and
 * does not throw, a BusinessDomainException, so the caller decides when to throw it. Every method
 * passes the same domain name, its own qualified method name as key, a value string (empty when
 * there is none), a distinct number from 1 to 5 and an English default text to
 * ExceptionMapper.makeDomainException. ActCosting.checkCosting throws numbers 4 and 5.
 */
package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Business errors of the costing of postings. */
public class ActCostingExceptionMapper {

	/**
	 * Shared domain name that groups all five errors under the costing of postings.
	 */
	private static final String DOMAIN = "ActCosting";

	public static BusinessDomainException makeCostingSplitsAmountNotBalancedDomainException(String values) {
		return ExceptionMapper.makeDomainException(DOMAIN, "ActCostingExceptionMapper.makeCostingSplitsAmountNotBalancedDomainException",
				values, 1, "The amounts of the costing splits do not add up to the amount of the posting line");
	}

	/**
	 * This error has no value to report, so an empty string is passed.
	 */
	public static BusinessDomainException makeCostingSplitsCancelTransactionNotChangedDomainException() {
		return ExceptionMapper.makeDomainException(DOMAIN, "ActCostingExceptionMapper.makeCostingSplitsCancelTransactionNotChangedDomainException",
				"", 2, "Only the descriptions of the costing of a cancelled or cancelling transaction may be changed");
	}

	public static BusinessDomainException makeObligatoryCostUnitFromCostCentreRuleNotFilledDomainException(String costCentre) {
		return ExceptionMapper.makeDomainException(DOMAIN, "ActCostingExceptionMapper.makeObligatoryCostUnitFromCostCentreRuleNotFilledDomainException",
				costCentre, 3, "The cost centre requires a cost unit");
	}

	/**
	 * ActCosting.checkCosting passes the code of the split's cost type here, or an empty string
	 * when the split has no cost type.
	 */
	public static BusinessDomainException makeCostingSplitWithoutCostObjectDomainException(String costType) {
		return ExceptionMapper.makeDomainException(DOMAIN, "ActCostingExceptionMapper.makeCostingSplitWithoutCostObjectDomainException",
				costType, 4, "A costing split needs a cost centre or a cost unit");
	}

	public static BusinessDomainException makeCostingWithoutSplitsDomainException() {
		return ExceptionMapper.makeDomainException(DOMAIN, "ActCostingExceptionMapper.makeCostingWithoutSplitsDomainException",
				"", 5, "The costing has no splits");
	}
}
