package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.workflow.WorkflowFunctionEnum;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * Factory methods that build business domain exceptions for employee personnel errors.
 */
public class EmployeeExceptionMapper {

	public static BusinessDomainException makeNoCancellationOfWithdrawalSuccessorExistDomainException() {

		int errorNo = 100428;
		return ExceptionMapper
				.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo, mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeNoCorrectionOfEntryPredecessorExistDomainException() {

		int errorNo = 100429;
		return ExceptionMapper
				.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo, mErrorList.getDefaultString(errorNo));
	}

	// level is the stack depth of the method reported as the origin of the exception
	private static BusinessDomainException makeException(int errorno, int level, String message) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(level), "", errorno,
				mErrorList.getDefaultString(errorno) + message);
	}

	private static BusinessDomainException makeException(int errorno, String message) {
		return makeException(errorno, 3, message);
	}

	private static BusinessDomainException makeException(int errorno) {
		return makeException(errorno, 3, "");
	}

	public static BusinessDomainException makeSuccessorWithDifferentPCompanyException() {

		int errorNo = 100430;
		return makeException(errorNo);
	}

	public static BusinessDomainException makeHasAlreadySuccessorException(int personnelNumber, int successorPersonnelNumber) {

		int errorNo = 100431;
		return makeException(errorNo, "Personalnummer: " + personnelNumber + "; Nachfolge-Personalnummer: " + successorPersonnelNumber);
	}

	public static BusinessDomainException makeMissingPredecessorException() {

		int errorNo = 100432;
		return makeException(errorNo);
	}

	public static BusinessDomainException makeUnknownWorkflowFunctionException(WorkflowFunctionEnum mFunction) {

		int errorNo = 100433;
		return makeException(errorNo, mFunction.toString());
	}

	public static BusinessDomainException makeSuccessorHasAlreadyObjectsException(String className) {

		int errorNo = 100434;
		return makeException(errorNo, className);
	}

	public static BusinessDomainException makeDifferentJournalizedDatesException() {

		int errorNo = 100435;
		return makeException(errorNo);
	}

	public static BusinessDomainException makeDateOfWithdrawalNotAppropriateToDateOfEntryException() {

		int errorNo = 100436;
		return makeException(errorNo);
	}

	public static BusinessDomainException makeCalculateEECarriedForwardOfEntryNotBefore2016Exception() {

		int errorNo = 100437;
		return makeException(errorNo);
	}

	public static BusinessDomainException makeAifMemebershipNotValidDomainException(String validFrom) {

		int errorNo = 100438;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + validFrom);
	}

	public static BusinessDomainException makePostalCodeWithFormatANAspaceNANrequiredDomainException() {

		int errorNo = 100439;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + mErrorList.getDefaultString(100440));
	}

	public static BusinessDomainException makePredecessorNotSufficientlyJournalizedDomainException() {

		int errorNo = 100441;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeIllegalNameDomainException(String field) {

		int errorNo = 100442;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + field);
	}

	public static BusinessDomainException makeSexNotAllowedDomainException() {

		int errorNo = 100443;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeReentryNotPossibleDomainException() {

		int errorNo = 100444;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeCopyOfEmployeeNotPossibleDomainException() {

		int errorNo = 100446;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeZvkEntryWithdrawalHistoryFalseDomainException(String message) {

		int errorNo = 100447;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + message);
	}

	public static BusinessDomainException makePgs122OnlyNoAssessmentDutyAllowedDomainException() {

		int errorNo = 100448;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makePgs122OnlyAssessmentDutyAllowedDomainException() {

		int errorNo = 100449;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeAssignementHealtfundNotAllowedDomainException() {

		int errorNo = 100450;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeInsolvencyAssessmentNotAllowedDomainException() {

		int errorNo = 100451;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makePersongroupAndPrivateSiDontCorrespondigDomainException() {

		int errorNo = 100452;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeKVDRandVBZDontCorrespondigDomainException() {

		int errorNo = 100453;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeChangeOfTaxByElstamNotAllowedDomainException() {

		int errorNo = 100454;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeCheckDecreaseOfDuesInReduceHoursdDomainException() {

		int errorNo = 100455;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeWrongPeriodForAbsenttime81DomainException() {

		int errorNo = 100456;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeDateOfEntryMoreOneMonthAfterJournalizedDomainException() {

		int errorNo = 100458;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makePgs102and112AgainstAssessmetDutyFalseDomainException() {

		int errorNo = 100459;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makePostalCodeWithWrongFormatDomainException(String message) {

		int errorNo = 100461;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + message);
	}

	public static BusinessDomainException makeFollowingDuesGroupUIZeroFalseDomainException(Date timePoint) {

		int errorNo = 100462;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo) + DateMapper.toDDMMYYYYPointSeparationString(timePoint));
	}

	public static BusinessDomainException makeInputOfDueDateIsMissingDomainException() {

		int errorNo = 100463;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeLeagalOrPrivateHFIsMissingDomainException() {

		int errorNo = 100464;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeLeagalAndPrivateHFNotAllowedDomainException() {

		int errorNo = 100465;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeForPgsVhiRateFalseDomainException() {

		int errorNo = 100466;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeNoLoanPaymentDomainException() {

		int errorNo = 100467;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeNoExcemptionOfInsuranceSGBVIFalse0DomainException() {

		int errorNo = 100468;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeNoExcemptionOfInsuranceSGBVIFalse1DomainException() {

		int errorNo = 100747;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeTypeOfPensionAndPersongroupDontCorrespondingDomainException() {

		int errorNo = 100469;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeTypeOfPension4FalseDomainException() {

		int errorNo = 100470;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeOnlyPersonGroup120AllowedDomainException() {

		int errorNo = 100471;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeDuringMonthsFalseDomainException() {

		int errorNo = 100472;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeDuringMonthBeginFalseDomainException() {

		int errorNo = 100743;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeDuringMonthEndNotAllowedDomainException() {

		int errorNo = 100744;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeOnlyPersonGroup109AllowedDomainException() {

		int errorNo = 100745;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeAssessmentU1andU2NotAllowedDomainException() {

		int errorNo = 100746;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeChildnameContainsNotAllowedCharsDomainException() {

		int errorNo = 100748;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

	public static BusinessDomainException makeEZKandEZQnotAllowedDomainException() {

		int errorNo = 100749;
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorNo,
				mErrorList.getDefaultString(errorNo));
	}

}
