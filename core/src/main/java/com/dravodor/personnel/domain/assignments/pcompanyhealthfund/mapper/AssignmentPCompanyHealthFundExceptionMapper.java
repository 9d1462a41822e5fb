/*
 * Builds the business domain exceptions raised for health fund assignments. Each factory passes
 * ExceptionMapper.makeDomainException the same class name, its own method name as text, a details
 * string, a distinct number and a fixed message, and returns the result for the caller to throw.
 * The numbers run from 1 to 12 in the order the methods appear, so a new exception needs the next
 * free number.
 */
package com.dravodor.personnel.domain.assignments.pcompanyhealthfund.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class AssignmentPCompanyHealthFundExceptionMapper {
	/**
	 * This class name is shared by all twelve exceptions, so only the number and method name tell
	 * them apart.
	 */
	private static final String CLASS_GENERAL = "PYAssignmentPCompanyHealthFund";

	public static BusinessDomainException makeAccountNumberMissingDomainException() {
		// The details are an empty string here, as in every factory except the last one.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAccountNumberMissingDomainException", "", 1, "Account Number Missing");
	}

	public static BusinessDomainException makeDuesAccountNumberMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesAccountNumberMissingDomainException", "", 2, "Dues Account Number Missing");
	}

	public static BusinessDomainException makeCompanyAccountForSetlementRefundAssessmentsFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAccountForSetlementRefundAssessmentsFalseDomainException", "", 3, "Company Account For Setlement Refund Assessments False");
	}

	public static BusinessDomainException makeCompanyAccountForSetlementRefundAssessmentsMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAccountForSetlementRefundAssessmentsMissingDomainException", "", 4, "Company Account For Setlement Refund Assessments Missing");
	}

	public static BusinessDomainException makeRefundPercentageFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeRefundPercentageFalseDomainException", "", 5, "Refund Percentage False");
	}

	public static BusinessDomainException makeAssessmentsMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAssessmentsMissingDomainException", "", 6, "Assessments Missing");
	}

	public static BusinessDomainException makeCompanyAccountForSocialInsuranceAndKVdRDuesMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAccountForSocialInsuranceAndKVdRDuesMissingDomainException", "", 7, "Company Account For Social Insurance And KVd RDues Missing");
	}

	public static BusinessDomainException makeBankMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeBankMissingDomainException", "", 8, "Bank Missing");
	}

	public static BusinessDomainException makeCompanyAccountForSocialInsuranceAndKVdRDuesFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAccountForSocialInsuranceAndKVdRDuesFalseDomainException", "", 9, "Company Account For Social Insurance And KVd RDues False");
	}

	public static BusinessDomainException makePartsOfAddressMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePartsOfAddressMissingDomainException", "", 10, "Parts Of Address Missing");
	}

	public static BusinessDomainException makePartsOfAddressExistDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePartsOfAddressExistDomainException", "", 11, "Parts Of Address Exist");
	}

	public static BusinessDomainException makeCompanyAccountIsNotAssignedToTheCompanyDomainException(String details) {
		// This is the only factory that takes details; String.valueOf turns null details into the
		// text "null".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCompanyAccountIsNotAssignedToTheCompanyDomainException", String.valueOf(details), 12, "Company Account Is Not Assigned To The Company");
	}
}
