/*
 * Builds the business domain exceptions of the health fund checks, each through
 * ExceptionMapper.makeDomainException with the class key PYHealthFund, the factory's own method
 * name as text, an info text, a number and an English message. The numbers run from 1 to 46, one
 * per factory, in the order the factories appear. The factories return the exception without
 * throwing it, so the throw is left to the caller. Most pass an empty info; the ones with
 * parameters put them into the info, and the limit factories also put theirs into the message.
 */
package com.dravodor.personnel.domain.global.healthfund.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * Holds no state; every member is a static factory.
 */
public class HealthFundExceptionMapper {
	/**
	 * Class key shared by every exception below; only the method name, number, info and message
	 * differ between factories.
	 */
	private static final String CLASS_GENERAL = "PYHealthFund";

	/**
	 * Number 1, with an empty info like every factory that takes no argument.
	 */
	public static BusinessDomainException makeValidTimepointIsEmptyDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeValidTimepointIsEmptyDomainException", "", 1, "Valid Timepoint Is Empty");
	}

	/**
	 * String.valueOf turns a null info into the text "null", so the exception never receives a
	 * null info here.
	 */
	public static BusinessDomainException makeNoHealthfundFoundDomainException(String info) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoHealthfundFoundDomainException", String.valueOf(info), 2, "No Healthfund Found");
	}

	/**
	 * Number 3; the method name string must stay identical to the Java method name, since nothing
	 * ties them together apart from this literal.
	 */
	public static BusinessDomainException makeSocialInsuranceTPMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeSocialInsuranceTPMissingDomainException", "", 3, "Social Insurance TPMissing");
	}

	public static BusinessDomainException makeAssignmentNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAssignmentNotAllowedDomainException", "", 4, "Assignment Not Allowed");
	}

	/**
	 * Numbers 5 and 6 (create and save) share the same shape and differ only in name, number and
	 * message.
	 */
	public static BusinessDomainException makeCreateNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeCreateNotAllowedDomainException", "", 5, "Create Not Allowed");
	}

	public static BusinessDomainException makeSaveNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeSaveNotAllowedDomainException", "", 6, "Save Not Allowed");
	}

	/**
	 * Number 7; number 8 follows for the missing company number.
	 */
	public static BusinessDomainException makeHealthFundMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeHealthFundMissingDomainException", "", 7, "Health Fund Missing");
	}

	public static BusinessDomainException makeStandardCompanyNumberMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStandardCompanyNumberMissingDomainException", "", 8, "Standard Company Number Missing");
	}

	public static BusinessDomainException makeOnlyOneHFofBundesknappschaftAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeOnlyOneHFofBundesknappschaftAllowedDomainException", "", 9, "Only One HFof Bundesknappschaft Allowed");
	}

	/**
	 * Number 10; the message is the method name split into words.
	 */
	public static BusinessDomainException makeStandardCompanyNumberAndValidUntilDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStandardCompanyNumberAndValidUntilDontCorrespondingDomainException", "", 10, "Standard Company Number And Valid Until Dont Corresponding");
	}

	public static BusinessDomainException makeStandardCompanyNumbersEqualDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStandardCompanyNumbersEqualDomainException", "", 11, "Standard Company Numbers Equal");
	}

	/**
	 * Number 12; no details about the type or its values are passed along.
	 */
	public static BusinessDomainException makeTypeOfHealthFundAndValuesDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeTypeOfHealthFundAndValuesDontCorrespondingDomainException", "", 12, "Type Of Health Fund And Values Dont Corresponding");
	}

	/**
	 * Numbers 13 to 17 cover missing or inconsistent percentages and VHI dues, none of them with
	 * info.
	 */
	public static BusinessDomainException makePercentageMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePercentageMissingDomainException", "", 13, "Percentage Missing");
	}

	public static BusinessDomainException makePercentageGeneralAndReducedDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePercentageGeneralAndReducedDontCorrespondingDomainException", "", 14, "Percentage General And Reduced Dont Corresponding");
	}

	public static BusinessDomainException makeDuesVHIGeneralAndReducedDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralAndReducedDontCorrespondingDomainException", "", 15, "Dues VHIGeneral And Reduced Dont Corresponding");
	}

	public static BusinessDomainException makeDuesVHIGeneralAndDuesVHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralAndDuesVHIDontCorrespondingDomainException", "", 16, "Dues VHIGeneral And Dues VHIDont Corresponding");
	}

	public static BusinessDomainException makeDuesVHIMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIMissingDomainException", "", 17, "Dues VHIMissing");
	}

	/**
	 * Numbers 18 and 19 name the two fund types (LKK, VdAK) whose assessments are checked.
	 */
	public static BusinessDomainException makeLKKAndAssessmentsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeLKKAndAssessmentsDontCorrespondingDomainException", "", 18, "LKKAnd Assessments Dont Corresponding");
	}

	public static BusinessDomainException makeVdAKAndAssessmentsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeVdAKAndAssessmentsDontCorrespondingDomainException", "", 19, "Vd AKAnd Assessments Dont Corresponding");
	}

	/**
	 * Numbers 20 to 22 concern assessments and carry no detail about which one failed.
	 */
	public static BusinessDomainException makeRefundPercentageOfAssessmentMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeRefundPercentageOfAssessmentMissingDomainException", "", 20, "Refund Percentage Of Assessment Missing");
	}

	public static BusinessDomainException makeAssessmentU1FalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAssessmentU1FalseDomainException", "", 21, "Assessment U1False");
	}

	public static BusinessDomainException makeAssessmentU2FalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAssessmentU2FalseDomainException", "", 22, "Assessment U2False");
	}

	/**
	 * Number 23; the caller learns only the case, not the refund value that was refused.
	 */
	public static BusinessDomainException makeRefundSIERnotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeRefundSIERnotAllowedDomainException", "", 23, "Refund SIERnot Allowed");
	}

	/**
	 * Number 24, the last assessment case before the VNI checks.
	 */
	public static BusinessDomainException makeAssessmentSortFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeAssessmentSortFalseDomainException", "", 24, "Assessment Sort False");
	}

	/**
	 * Numbers 25/26 pair too high and too low for the general VNI dues, and 27/28 do the same for
	 * VNIableForGrantGen; unlike 35 to 46 they pass no limit.
	 */
	public static BusinessDomainException makeDuesVNIGeneralToGreatDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVNIGeneralToGreatDomainException", "", 25, "Dues VNIGeneral To Great");
	}

	public static BusinessDomainException makeDuesVNIGeneralToLowDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVNIGeneralToLowDomainException", "", 26, "Dues VNIGeneral To Low");
	}

	public static BusinessDomainException makeVNIableForGrantGenToGreatDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeVNIableForGrantGenToGreatDomainException", "", 27, "VNIable For Grant Gen To Great");
	}

	public static BusinessDomainException makeVNIableForGrantGenToLowDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeVNIableForGrantGenToLowDomainException", "", 28, "VNIable For Grant Gen To Low");
	}

	/**
	 * Number 29, the missing counterpart of the VNI range checks above.
	 */
	public static BusinessDomainException makeDuesVNIMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVNIMissingDomainException", "", 29, "Dues VNIMissing");
	}

	/**
	 * Number 30; number 31 follows for the employer-number cases.
	 */
	public static BusinessDomainException makeMissGkvCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeMissGkvCompanyNumberDomainException", "", 30, "Miss Gkv Company Number");
	}

	/**
	 * Numbers 31 to 33 differ only in where the employer number was found: plant, company or
	 * employee.
	 */
	public static BusinessDomainException makeIsEmployerNumberInPlantDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeIsEmployerNumberInPlantDomainException", "", 31, "Is Employer Number In Plant");
	}

	public static BusinessDomainException makeIsEmployerNumberInCompanyDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeIsEmployerNumberInCompanyDomainException", "", 32, "Is Employer Number In Company");
	}

	public static BusinessDomainException makeIsEmployerNumberInEmployeeDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeIsEmployerNumberInEmployeeDomainException", "", 33, "Is Employer Number In Employee");
	}

	/**
	 * The info joins the four values with ", " in parameter order, with null shown as "null" and
	 * the date in Date.toString form; number 34.
	 */
	public static BusinessDomainException makeMergedHealthfundDomainException(String healthFundType, String standardCompanyNumber, Date standardCompanyNumberValidUntil, String standardCompanyNumberSuccessor) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeMergedHealthfundDomainException", String.valueOf(healthFundType) + ", " + String.valueOf(standardCompanyNumber) + ", " + String.valueOf(standardCompanyNumberValidUntil) + ", " + String.valueOf(standardCompanyNumberSuccessor), 34, "Merged Healthfund");
	}

	/**
	 * From number 35 on, the limit goes into the info unchanged, so a null stays null there, while
	 * the message concatenates it and shows "null".
	 */
	public static BusinessDomainException makeDuesVHIGeneralToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralToGreatDomainException", limit, 35, "Dues VHI general too high (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIGeneralToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralToLowDomainException", limit, 36, "Dues VHI general too low (limit " + limit + ")");
	}

	/**
	 * Too-high and too-low cases of one value take neighbouring numbers: 35/36 general, 37/38
	 * general grant, 39/40 reduced, 41/42 reduced grant, 43/44 increased and 45/46 increased
	 * grant.
	 */
	public static BusinessDomainException makeDuesVHIGeneralGrantToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralGrantToGreatDomainException", limit, 37, "Dues VHI general grant too high (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIGeneralGrantToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIGeneralGrantToLowDomainException", limit, 38, "Dues VHI general grant too low (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIReducedToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIReducedToGreatDomainException", limit, 39, "Dues VHI reduced too high (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIReducedToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIReducedToLowDomainException", limit, 40, "Dues VHI reduced too low (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIReducedGrantToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIReducedGrantToGreatDomainException", limit, 41, "Dues VHI reduced grant too high (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIReducedGrantToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIReducedGrantToLowDomainException", limit, 42, "Dues VHI reduced grant too low (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIIncreasedToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIIncreasedToGreatDomainException", limit, 43, "Dues VHI increased too high (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIIncreasedToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIIncreasedToLowDomainException", limit, 44, "Dues VHI increased too low (limit " + limit + ")");
	}

	public static BusinessDomainException makeDuesVHIIncreasedGrantToGreatDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIIncreasedGrantToGreatDomainException", limit, 45, "Dues VHI increased grant too high (limit " + limit + ")");
	}

	/**
	 * Number 46, the highest in use; a new factory would take 47 to keep the numbers distinct.
	 */
	public static BusinessDomainException makeDuesVHIIncreasedGrantToLowDomainException(String limit) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeDuesVHIIncreasedGrantToLowDomainException", limit, 46, "Dues VHI increased grant too low (limit " + limit + ")");
	}
}
