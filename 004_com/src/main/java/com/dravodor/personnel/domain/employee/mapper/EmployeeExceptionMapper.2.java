package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/*
 * Factory methods that build business domain exceptions for employee master data checks,
 * each taking its message text from the shared error list by code.
 */
public class EmployeeExceptionMapper {

    public static BusinessDomainException makePCompanyMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                100, mErrorList.getDefaultString(100));
    }

    public static BusinessDomainException makeEffectiveTimepointIsEmptyDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                102, mErrorList.getDefaultString(102));
    }

    public static BusinessDomainException makeValidFromIsAfterWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                103, mErrorList.getDefaultString(103));
    }

    public static BusinessDomainException makeOccupationMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                300, mErrorList.getDefaultString(300));
    }

    public static BusinessDomainException makeOccupationAndOccupationGroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                301, mErrorList.getDefaultString(301));
    }

    public static BusinessDomainException makeHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                401, mErrorList.getDefaultString(401));
    }

    public static BusinessDomainException makeAssessmentHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                402, mErrorList.getDefaultString(402));
    }

    public static BusinessDomainException makeKVdRHealthFundIsNotAssignedDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                403, mErrorList.getDefaultString(403));
    }

    public static BusinessDomainException makeAssessmentDutyEnumAndAssessmentHealthFundDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                404, mErrorList.getDefaultString(404));
    }

    public static BusinessDomainException makeEmployeeInValuationDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                500, mErrorList.getDefaultString(500));
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static BusinessDomainException makeUndeletableEEDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                999, mErrorList.getDefaultString(999));
    }

    public static BusinessDomainException makeSurnameMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1000, mErrorList.getDefaultString(1000));
    }

    public static BusinessDomainException makeSurnameMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1100, mErrorList.getDefaultString(1100));
    }

    public static BusinessDomainException makeSurnameContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1200, mErrorList.getDefaultString(1200));
    }

    public static BusinessDomainException makeSurnameStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1300, mErrorList.getDefaultString(1300));
    }

    public static BusinessDomainException makeSurnameContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1400, mErrorList.getDefaultString(1400));
    }

    public static BusinessDomainException makeSurnameContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1500, mErrorList.getDefaultString(1500));
    }

    public static BusinessDomainException makeSurnameContainsFalseSuccessionOfNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1600, mErrorList.getDefaultString(1600));
    }

    public static BusinessDomainException makeSurnameContainsFalsePositionOfFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1700, mErrorList.getDefaultString(1700));
    }

    public static BusinessDomainException makeSurnameWithoutSpaceInFrontOfNumeralDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1800, mErrorList.getDefaultString(1800));
    }

    public static BusinessDomainException makeSurnameStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                1900, mErrorList.getDefaultString(1900));
    }

    public static BusinessDomainException makeSurnameFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2000, mErrorList.getDefaultString(2000));
    }

    public static BusinessDomainException makeFirstnameMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2100, mErrorList.getDefaultString(2100));
    }

    public static BusinessDomainException makeFirstnameMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2200, mErrorList.getDefaultString(2200));
    }

    public static BusinessDomainException makeFirstnameContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2300, mErrorList.getDefaultString(2300));
    }

    public static BusinessDomainException makeFirstnameStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2400, mErrorList.getDefaultString(2400));
    }

    public static BusinessDomainException makeFirstnameContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2500, mErrorList.getDefaultString(2500));
    }

    public static BusinessDomainException makeFirstnameContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2600, mErrorList.getDefaultString(2600));
    }

    public static BusinessDomainException makeFirstnameStartsOrEndsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2700, mErrorList.getDefaultString(2700));
    }

    public static BusinessDomainException makeTitleContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2800, mErrorList.getDefaultString(2800));
    }

    public static BusinessDomainException makeTitleStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                2900, mErrorList.getDefaultString(2900));
    }

    public static BusinessDomainException makeTitleContainsHyphenWithSpaceDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3000, mErrorList.getDefaultString(3000));
    }

    public static BusinessDomainException makeTitleContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3100, mErrorList.getDefaultString(3100));
    }

    public static BusinessDomainException makeTitleStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3200, mErrorList.getDefaultString(3200));
    }

    public static BusinessDomainException makeTitleContainsFalseSignBeforeFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3300, mErrorList.getDefaultString(3300));
    }

    public static BusinessDomainException makeTitleFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3400, mErrorList.getDefaultString(3400));
    }

    public static BusinessDomainException makeNamePrefixFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(2), "",
                3500, mErrorList.getDefaultString(3500));
    }

    public static BusinessDomainException makeNameAffixFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(2), "",
                3600, mErrorList.getDefaultString(3600));
    }

    public static BusinessDomainException makeDateOfEntryMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3700, mErrorList.getDefaultString(3700));
    }

    public static BusinessDomainException makeDateOfWithDrawalMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3720, mErrorList.getDefaultString(3720));
    }

    public static BusinessDomainException makeCancellationOfWithDrawalNotPossibleDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3725, mErrorList.getDefaultString(3725));
    }

    public static BusinessDomainException makeCancellationOfReEntryNotPossibleDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4115, mErrorList.getDefaultString(4115));
    }

    public static BusinessDomainException makeEmployeeNotWithdrawDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3730, mErrorList.getDefaultString(3730));
    }

    public static BusinessDomainException makeNewTimePeriodIsNecessaryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3731, mErrorList.getDefaultString(3731));
    }

    public static BusinessDomainException makeDateOfReEntryBeforeOldDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3732, mErrorList.getDefaultString(3732));
    }

    public static BusinessDomainException makeDateOfReEntryBeforeOldDateOfWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3733, mErrorList.getDefaultString(3733));
    }

    public static BusinessDomainException makeMonthOfReEntryNotGreaterMonthOfWithdrawalDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3734, mErrorList.getDefaultString(3734));
    }

    public static BusinessDomainException makeDateOfWithDrawalBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3800, mErrorList.getDefaultString(3800));
    }

    public static BusinessDomainException makeDateOfWithDrawalSIBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                3900, mErrorList.getDefaultString(3900));
    }

    public static BusinessDomainException makeDateDsmRgnBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4000, mErrorList.getDefaultString(4000));
    }

    public static BusinessDomainException makeDsmRgnByBeforeDateOfEntryDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4100, mErrorList.getDefaultString(4100));
    }

    public static BusinessDomainException makeDateOfWithDrawalBeforeValidFromDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4110, mErrorList.getDefaultString(4110));
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartCostCentersDontDifferentDomainException(String costCenter) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4116, mErrorList.getDefaultString(4116) + costCenter);
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeCostCenterMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4117, mErrorList.getDefaultString(4117) + ind);
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartEmployeeGroupsDontDifferentDomainException(String employeeGroup) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4118, mErrorList.getDefaultString(4118) + employeeGroup);
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeEmployeeGroupMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4119, mErrorList.getDefaultString(4119) + ind);
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makePartCostUnitsDontDifferentDomainException(String costUnit) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4120, mErrorList.getDefaultString(4120) + costUnit);
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeCostUnitMissingDomainException(String ind) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4121, mErrorList.getDefaultString(4121) + ind);
    }

    // the assignment name goes in front of the message text
    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeAssignmentMissingDomainException(String assignment) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4200, assignment + mErrorList.getDefaultString(4200));
    }

    @SuppressWarnings("SameParameterValue")
    public static BusinessDomainException makeAssignmentNotPermittedDomainException(String assignment) {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4300, assignment + mErrorList.getDefaultString(4300));
    }

    public static BusinessDomainException makeDateOfBirthMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4400, mErrorList.getDefaultString(4400));
    }

    public static BusinessDomainException makeDateOfBirthGreaterTodayDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4700, mErrorList.getDefaultString(4700));
    }

    public static BusinessDomainException makePostalCodeInlandDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5700, mErrorList.getDefaultString(5700) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makePostalCodeForeignCountriesWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5800, mErrorList.getDefaultString(5800) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makePostalCodeForeignCountriesWithSuccessiveHyphenDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5900, mErrorList.getDefaultString(5900) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeStreetNumberContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                4900, mErrorList.getDefaultString(4900));
    }

    public static BusinessDomainException makeStreetNumberContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5000, mErrorList.getDefaultString(5000));
    }

    public static BusinessDomainException makeStreetNumberStartsOrFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5100, mErrorList.getDefaultString(5100));
    }

    public static BusinessDomainException makeAddressAddendumContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5200, mErrorList.getDefaultString(5200));
    }

    public static BusinessDomainException makeAddressAddendumStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5300, mErrorList.getDefaultString(5300));
    }

    public static BusinessDomainException makeAddressAddendumContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5400, mErrorList.getDefaultString(5400));
    }

    public static BusinessDomainException makeAddressAddendumStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5500, mErrorList.getDefaultString(5500));
    }

    public static BusinessDomainException makeAddressAddendumContainsFalsePredecessorOfFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                5600, mErrorList.getDefaultString(5600));
    }

    public static BusinessDomainException makeFormOfAddressAndSexDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6000, mErrorList.getDefaultString(6000));
    }

    public static BusinessDomainException makeDomicileMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6100, mErrorList.getDefaultString(6100));
    }

    public static BusinessDomainException makeDomicileContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6200, mErrorList.getDefaultString(6200) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "",
                6300, mErrorList.getDefaultString(6300) + mErrorList.getDefaultString(100440));
    }
}
