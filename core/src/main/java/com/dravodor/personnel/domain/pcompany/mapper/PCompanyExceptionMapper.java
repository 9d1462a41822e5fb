/*
 * Builds the business domain exceptions for the payroll company rules, one factory for each case.
 * Every factory passes the shared class name, its own method name as a string literal, a parameter
 * text, a number and a message; the numbers run from 1 to 25 without gaps, in declaration order.
 * The method name literal has to be changed along with any rename. Only three factories take an
 * argument, and the rest pass an empty parameter text. The messages are English except the last,
 * which is German and names the cost center.
 */
package com.dravodor.personnel.domain.pcompany.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class PCompanyExceptionMapper {
	/**
	 * Shared by all 25 factories; together with the number it identifies each exception.
	 */
	private static final String CLASS_GENERAL = "PYPCompany";

	/**
	 * The operation becomes the parameter text through String.valueOf, so a null operation gives
	 * the text "null" rather than an empty one.
	 */
	public static BusinessDomainException makeValidTimepointIsEmptyDomainException(String operation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeValidTimepointIsEmptyDomainException", String.valueOf(operation), 1, "Valid Timepoint Is Empty");
	}

	/**
	 * Number 2. Like most of the factories below, it carries no detail and passes an empty
	 * parameter text.
	 */
	public static BusinessDomainException makeCompanyAllocationFoundationTPAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAllocationFoundationTPAlreadyExistsDomainException", "", 2, "Company Allocation Foundation TPAlready Exists");
	}

	/**
	 * Numbers 3 to 6 share the same shape: no argument, an empty parameter text, and a message
	 * spelled out from the method name.
	 */
	public static BusinessDomainException makeCompanyTaxOfficeAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyTaxOfficeAlreadyExistsDomainException", "", 3, "Company Tax Office Already Exists");
	}

	public static BusinessDomainException makeCompanyEmploymentOfficeAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyEmploymentOfficeAlreadyExistsDomainException", "", 4, "Company Employment Office Already Exists");
	}

	public static BusinessDomainException makeCompanyCommunityAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyCommunityAlreadyExistsDomainException", "", 5, "Company Community Already Exists");
	}

	public static BusinessDomainException makeIntegrationOfficeAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeIntegrationOfficeAlreadyExistsDomainException", "", 6, "Integration Office Already Exists");
	}

	/**
	 * Number 7, kept separate from number 8 below despite the similar name; each must keep its own
	 * number and method name literal.
	 */
	public static BusinessDomainException makeConsolidationOrMultipleNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeConsolidationOrMultipleNotAllowedDomainException", "", 7, "Consolidation Or Multiple Not Allowed");
	}

	public static BusinessDomainException makeConsolidationOrMultipleDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeConsolidationOrMultipleDomainException", "", 8, "Consolidation Or Multiple");
	}

	public static BusinessDomainException makeConsolidationCompanyIsMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeConsolidationCompanyIsMissingDomainException", "", 9, "Consolidation Company Is Missing");
	}

	public static BusinessDomainException makeAttributiveCompanyIsMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAttributiveCompanyIsMissingDomainException", "", 10, "Attributive Company Is Missing");
	}

	public static BusinessDomainException makePCompanyKeyMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePCompanyKeyMissingDomainException", "", 11, "PCompany Key Missing");
	}

	/**
	 * Number 12. Only the fixed message travels with it; neither the rejected value nor what it
	 * belongs to is passed.
	 */
	public static BusinessDomainException makeNoMoreThanTenCharactersAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoMoreThanTenCharactersAllowedDomainException", "", 12, "No More Than Ten Characters Allowed");
	}

	public static BusinessDomainException makePCompanyKeyInvalidDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePCompanyKeyInvalidDomainException", "", 13, "PCompany Key Invalid");
	}

	public static BusinessDomainException makeWorkingTimeMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeWorkingTimeMissingDomainException", "", 14, "Working Time Missing");
	}

	public static BusinessDomainException makeCalculationStartBeforeSystemStartDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCalculationStartBeforeSystemStartDomainException", "", 15, "Calculation Start Before System Start");
	}

	/**
	 * Number 16, the longest method name here. The same name is repeated as a literal in the call,
	 * so renaming the method without changing that string would make the two differ.
	 */
	public static BusinessDomainException makeChangeCalculationStartImpossibleBecauseOfJournalizedEmployeesDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeChangeCalculationStartImpossibleBecauseOfJournalizedEmployeesDomainException", "", 16, "Change Calculation Start Impossible Because Of Journalized Employees");
	}

	public static BusinessDomainException makeMonthsOfCalculationFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeMonthsOfCalculationFalseDomainException", "", 17, "Months Of Calculation False");
	}

	public static BusinessDomainException makeFinancialAccountingProgramFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeFinancialAccountingProgramFalseDomainException", "", 18, "Financial Accounting Program False");
	}

	public static BusinessDomainException makeDifferentCompanyNoFinanceFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDifferentCompanyNoFinanceFalseDomainException", "", 19, "Different Company No Finance False");
	}

	public static BusinessDomainException makeCostingProgramFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCostingProgramFalseDomainException", "", 20, "Costing Program False");
	}

	public static BusinessDomainException makeDifferentCompanyNoCostingFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDifferentCompanyNoCostingFalseDomainException", "", 21, "Different Company No Costing False");
	}

	/**
	 * Number 22; ERAImplementation stays joined in the message just as it is in the method name.
	 */
	public static BusinessDomainException makeChangeOfERAImplementationImpossibleDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeChangeOfERAImplementationImpossibleDomainException", "", 22, "Change Of ERAImplementation Impossible");
	}

	/**
	 * Number 23; like number 1, it turns a null operation into the text "null".
	 */
	public static BusinessDomainException makeStartHistoryBeforePCompanyFoundationValidFromDomainException(String operation) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStartHistoryBeforePCompanyFoundationValidFromDomainException", String.valueOf(operation), 23, "Start History Before PCompany Foundation Valid From");
	}

	public static BusinessDomainException makeNoPersonnelPCompanyDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoPersonnelPCompanyDomainException", "", 24, "No Personnel PCompany");
	}

	/** the cost center (by key) is not a cost center of the costing company */
	public static BusinessDomainException makeVWECostCenterMissingDomainException(String costCenterKey) {
		// Unlike numbers 1 and 23, the key is passed as it is, so a null key goes in as null while
		// the concatenated message reads "Kostenstelle null fehlt in der Kostenrechnung".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeVWECostCenterMissingDomainException", costCenterKey, 25,
				"Kostenstelle " + costCenterKey + " fehlt in der Kostenrechnung");
	}
}
