package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

// Factory methods that build business domain exceptions for personnel master data checks.
public class EmployeeExceptionMapper {

    public static BusinessDomainException makeDomicileStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6400,
                mErrorList.getDefaultString(6400) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6500,
                mErrorList.getDefaultString(6500) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileContainsFullStopNotFollowingLetterDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6600,
                mErrorList.getDefaultString(6600) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6700,
                mErrorList.getDefaultString(6700) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileInlandFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6800,
                mErrorList.getDefaultString(6800) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeDomicileFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 6900,
                mErrorList.getDefaultString(6900) + mErrorList.getDefaultString(100440));
    }

    public static BusinessDomainException makeStreetContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7000,
                mErrorList.getDefaultString(7000));
    }

    public static BusinessDomainException makeStreetStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7100,
                mErrorList.getDefaultString(7100));
    }

    public static BusinessDomainException makeStreetMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7200,
                mErrorList.getDefaultString(7200));
    }

    public static BusinessDomainException makeStreetContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7300,
                mErrorList.getDefaultString(7300));
    }

    public static BusinessDomainException makeStreetMustConsistOfLeastTwoSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7400,
                mErrorList.getDefaultString(7400));
    }

    public static BusinessDomainException makeStreetMustConsistOfOneUpperCharDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7401,
                mErrorList.getDefaultString(7401));
    }

    public static BusinessDomainException makeStreetStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7500,
                mErrorList.getDefaultString(7500));
    }

    public static BusinessDomainException makeStreetContainsFalseSuccessionOfNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7600,
                mErrorList.getDefaultString(7600));
    }

    public static BusinessDomainException makeStreetContainsFalseSignBeforeNumeralsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7700,
                mErrorList.getDefaultString(7700));
    }

    public static BusinessDomainException makeStreetContainsFalseSignBeforeFullStopDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7800,
                mErrorList.getDefaultString(7800));
    }

    public static BusinessDomainException makeStreetFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 7900,
                mErrorList.getDefaultString(7900));
    }

    public static BusinessDomainException makePlaceOfBirthMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8000,
                mErrorList.getDefaultString(8000));
    }

    public static BusinessDomainException makePlaceOfBirthContainsSuccessiveEqualSpecialSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8100,
                mErrorList.getDefaultString(8100));
    }

    public static BusinessDomainException makePlaceOfBirthStartsWithLeastThreeEqualLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8200,
                mErrorList.getDefaultString(8200));
    }

    public static BusinessDomainException makePlaceOfBirthContainsInadmissibleSignsDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8300,
                mErrorList.getDefaultString(8300));
    }

    public static BusinessDomainException makePlaceOfBirthStartsWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8400,
                mErrorList.getDefaultString(8400));
    }

    public static BusinessDomainException makePlaceOfBirthMustConsistOfLeastTwoLettersDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8500,
                mErrorList.getDefaultString(8500));
    }

    public static BusinessDomainException makePlaceOfBirthFictiousDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8600,
                mErrorList.getDefaultString(8600));
    }

    public static BusinessDomainException makePlaceOfBirthFinishedWithFalseSignDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8700,
                mErrorList.getDefaultString(8700));
    }

    public static BusinessDomainException makeDuesGroupUITwoFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8800,
                mErrorList.getDefaultString(8800));
    }

    public static BusinessDomainException makeFreeingOfERDuesUIFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8850,
                mErrorList.getDefaultString(8850));
    }

    public static BusinessDomainException makeDuesGroupUITwoFalseERpaysUIDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 8900,
                mErrorList.getDefaultString(8900));
    }

    public static BusinessDomainException makeGroupKeyHIOfOtherAndMultiplyEmploymentDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9000,
                mErrorList.getDefaultString(9000));
    }

    public static BusinessDomainException makeGroupKeyHIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9100,
                mErrorList.getDefaultString(9100));
    }

    public static BusinessDomainException makeGroupKeyPIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9200,
                mErrorList.getDefaultString(9200));
    }

    public static BusinessDomainException makeGroupKeyUIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9300,
                mErrorList.getDefaultString(9300));
    }

    public static BusinessDomainException makeGroupKeyNIOfOtherFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9400,
                mErrorList.getDefaultString(9400));
    }

    public static BusinessDomainException makeTypeOfPensionFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9500,
                mErrorList.getDefaultString(9500));
    }

    public static BusinessDomainException makeTypeOfPensionTwoFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9600,
                mErrorList.getDefaultString(9600));
    }

    public static BusinessDomainException makeTypeOfPensionThreeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9700,
                mErrorList.getDefaultString(9700));
    }

    public static BusinessDomainException makeTypeOfPensionForeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9800,
                mErrorList.getDefaultString(9800));
    }

    public static BusinessDomainException makeTypeOfPensionFifeFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 9900,
                mErrorList.getDefaultString(9900));
    }

    public static BusinessDomainException makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10000,
                mErrorList.getDefaultString(10000));
    }

    public static BusinessDomainException makeTypeOfPensionEightOrNineFalseDuesGroupDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10100,
                mErrorList.getDefaultString(10100));
    }

    public static BusinessDomainException makePersonGroupAndTypeOfPensionDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10200,
                mErrorList.getDefaultString(10200));
    }

    public static BusinessDomainException makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(
            final int personGroup) {
        switch (personGroup) {
            case 110:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10600,
                        mErrorList.getDefaultString(10600));
            case 111:
            case 107:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100457,
                        mErrorList.getDefaultString(100457));
            case 123:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100325,
                        mErrorList.getDefaultString(100325));

            default:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20200,
                        mErrorList.getDefaultString(20200));
        }
    }

    public static BusinessDomainException makePersonGroupAndDateOfBirthDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10700,
                mErrorList.getDefaultString(10700));
    }

    public static BusinessDomainException makePersonGroupAndDuesGroupDontCorrespondingDomainException(final int personGroup) {
        switch (personGroup) {
            case 101:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10800,
                        mErrorList.getDefaultString(10800));
            case 102:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 10900,
                        mErrorList.getDefaultString(10900));
            case 103:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11000,
                        mErrorList.getDefaultString(11000));
            case 104:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11100,
                        mErrorList.getDefaultString(11100));
            case 105:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11200,
                        mErrorList.getDefaultString(11200));
            case 106:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11300,
                        mErrorList.getDefaultString(11300));
            case 107:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11400,
                        mErrorList.getDefaultString(11400));
            case 108:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11500,
                        mErrorList.getDefaultString(11500));
            case 109:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11600,
                        mErrorList.getDefaultString(11600));
            case 110:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11700,
                        mErrorList.getDefaultString(11700));
            case 111:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11800,
                        mErrorList.getDefaultString(11800));
            case 112:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 11900,
                        mErrorList.getDefaultString(11900));
            case 113:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12000,
                        mErrorList.getDefaultString(12000));
            case 114:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12100,
                        mErrorList.getDefaultString(12100));
            case 116:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12200,
                        mErrorList.getDefaultString(12200));
            case 118:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12300,
                        mErrorList.getDefaultString(12300));
            case 119:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12400,
                        mErrorList.getDefaultString(12400));
            case 120:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100410,
                        mErrorList.getDefaultString(100410));
            case 121:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100415,
                        mErrorList.getDefaultString(100415));
            case 122:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100416,
                        mErrorList.getDefaultString(100416));
            case 123:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100417,
                        mErrorList.getDefaultString(100417));
            case 124:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100418,
                        mErrorList.getDefaultString(100418));
            case 127:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 100352,
                        mErrorList.getDefaultString(100352));

            default:
                return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20200,
                        mErrorList.getDefaultString(20200));
        }
    }

    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12500,
                mErrorList.getDefaultString(12500));
    }

    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorresponding2DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12600,
                mErrorList.getDefaultString(12600));
    }

    public static BusinessDomainException makeSpecialCategoryAndPersonGroupDontCorresponding3DomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12700,
                mErrorList.getDefaultString(12700));
    }

    public static BusinessDomainException makePositionOfJobFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12800,
                mErrorList.getDefaultString(12800));
    }

    public static BusinessDomainException makePositionOfJobAndPersongroupDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12801,
                mErrorList.getDefaultString(12801));
    }

    public static BusinessDomainException makeEducationFalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 12900,
                mErrorList.getDefaultString(12900));
    }

    public static BusinessDomainException makeDateNoExemptionPFMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13000,
                mErrorList.getDefaultString(13000));
    }

    public static BusinessDomainException makeNoExemptionPFMissingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13100,
                mErrorList.getDefaultString(13100));
    }

    public static BusinessDomainException makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13200,
                mErrorList.getDefaultString(13200));
    }

    public static BusinessDomainException makeNoExemptionPFAndDuesGroupPIfalseDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13250,
                mErrorList.getDefaultString(13250));
    }

    public static BusinessDomainException makeNoExemptionPFAndPersonGroupOrSpecialCategoryDontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13300,
                mErrorList.getDefaultString(13300));
    }

    public static BusinessDomainException makePrivateHIandDuesGroupHIdontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13400,
                mErrorList.getDefaultString(13400));
    }

    public static BusinessDomainException makePrivateHIandTotalRateToPHIdontCorrespondingDomainException() {
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13500,
                mErrorList.getDefaultString(13500));
    }
}
