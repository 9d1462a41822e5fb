package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

// Factory methods that build business domain exceptions for personnel employee checks,
// each with its own error key.
public class EmployeeExceptionMapper
{
    public static BusinessDomainException makeSelfServiceDatasNotValidDomainException()
    {
        int errorKey = 100347;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeSelfServiceUserNotFoundDomainException()
    {
        int errorKey = 100348;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeZvkMembershipNumberTooLongDomainException()
    {
        int errorKey = 100349;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeZvkVblMembershipNumberEmptyDomainException()
    {
        int errorKey = 100350;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeFeaturePlusNotDuplicateAllowedDomainException()
    {
        int errorKey = 100351;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeEEAccidentInsuranceFundAlreadyExistsDomainException()
    {
        int errorKey = 105;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeSingularCreditModelDomainException()
    {
        int errorKey = 100353;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAifPercentDomainException(String cor)
    {
        int errorKey = 100354;
        String message = mErrorList.getDefaultString(errorKey) + cor;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeZvkWithdrawalReasonMissingDomainException()
    {
        int errorKey = 100355;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeCheckInsolvencyDomainException()
    {
        int errorKey = 100356;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeEEDeuvDskkKennung2015FalseDomainException()
    {
        int errorKey = 100357;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);

    }

    public static BusinessDomainException makeOpenEEDeuvDskkExistDomainException()
    {
        int errorKey = 100358;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePersongroupFalseForDisabilityDomainException()
    {
        int errorKey = 100359;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePersongroupOnlyForDisabilityDomainException()
    {
        int errorKey = 100360;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePersongroupNotValidBefore2015DomainException()
    {
        int errorKey = 100361;
        String message = mErrorList.getDefaultString(errorKey);
        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePlantIsNotAssignedDomainException()
    {
        int errorKey = 100362;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeCostCenterIsNotAssignedDomainException()
    {
        int errorKey = 100377;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeCostUnitIsNotAssignedDomainException()
    {
        int errorKey = 100378;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makePlantPlaceIsNotAssignedDomainException()
    {
        int errorKey = 100363;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAppurtenantEAModellNotExistDomainException(String who)
    {
        int errorKey = 100364;
        String message = mErrorList.getDefaultString(errorKey) + ", " + who;

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeFalsePeriodForCfZVKDomainException()
    {
        int errorKey = 100365;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeFalsePeriodForCfZVKAccountDomainException()
    {
        int errorKey = 100366;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100367;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeAssessmentHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100368;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeInsolvencyHealthFundIsNotAssignedToPlantDomainException()
    {
        int errorKey = 100369;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePlusOnlyInTheFirstPlaceDomainException()
    {
        int errorKey = 100370;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makePlusOnlyInFirstnameOrSurnameDomainException()
    {
        int errorKey = 100371;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeOnlyPlusInNameAllowedDomainException()
    {
        int errorKey = 100372;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeAssociateneeAndPGSdontCorrespondingDomainException()
    {
        int errorKey = 100373;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeStateInvalidDomainException(String who)
    {
        int errorKey = 100374;
        String message = mErrorList.getDefaultString(errorKey) + ", " + who;

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeERAllowanceVHIFalseDomainException()
    {
        int errorKey = 100375;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeERAllowanceVNIFalseDomainException()
    {
        int errorKey = 100376;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeThisSexNotAllowedDomainException()
    {
        int errorKey = 100379;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeOnlyOneOfCfOfAIisAllowedDomainException()
    {
        int errorKey = 100380;
        String message = mErrorList.getDefaultString(errorKey);

        return ExceptionMapper.makeDomainException(StacktraceUtils.getCallingClassAndMethod(), StacktraceUtils.getCallingClassAndMethod(1), null, errorKey, message);
    }

    public static BusinessDomainException makeAIFClassOfRiskMissingDomainException(String ind)
    {
        int errorKey = 100381;
        String message = mErrorList.getDefaultString(errorKey) + ind;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeUsePartClassOfRiskNotAllowedDomainException()
    {
        int errorKey = 100382;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeDBATuerkeiNotAllowedDomainException()
    {
        int errorKey = 100383;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeOldAndNewWithdrawalNotEqualDomainException()
    {
        int errorKey = 100384;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeLowWageUpperLimitExceededDomainException()
    {
        int errorKey = 100385;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeBVOnlySelfPayPatientAllowedDomainException()
    {
        int errorKey = 100386;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeContScaleVHIandContScaleVNIdontCorrespondingDomainException()
    {
        int errorKey = 100387;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeNumberOfHoursOrNumberOforkingHoursDomainException()
    {
        int errorKey = 100388;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeTaxBraketFalseWhenSidelineEmployerDomainException()
    {
        int errorKey = 100389;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeTaxBracketFalseWhenNotSidelineEmployerDomainException()
    {
        int errorKey = 100390;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAssignmentAifIsMissingDomainException(String aifKey)
    {
        int errorKey = 100391;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + aifKey;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    public static BusinessDomainException makeNoDsasFoundDomainException(String aifKey, int jahr)
    {
        int errorKey = 100392;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    public static BusinessDomainException makeNoDssdFoundForCompanyDomainException(String companyKey, String aifKey, int jahr)
    {
        int errorKey = 100393;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + companyKey + ", " + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    public static BusinessDomainException makeNoDssdFoundForPlantDomainException(String plantKey, String aifKey, int jahr)
    {
        int errorKey = 100394;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + plantKey + ", " + aifKey + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, modificatedMessage);
    }

    public static BusinessDomainException makeNoDssdDbgtFoundDomainException()
    {
        int errorKey = 100395;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeByReasonOfDssdDbgtGtNotAllowedDomainException(String classOfRisk)
    {
        int errorKey = 100396;
        String message = mErrorList.getDefaultString(errorKey);
        String modificatedMessage = message + classOfRisk;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), classOfRisk, errorKey, modificatedMessage);
    }

    public static BusinessDomainException makePersongroup120NotValidBeforeJul2017DomainException()
    {
        int errorKey = 100397;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeMultipleAssignmentAccInsDomainException(String key)
    {
        int errorKey = 100398;
        String message = mErrorList.getDefaultString(errorKey) + key;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeMultipleRequestAccInsDomainException(String key, int jahr)
    {
        int errorKey = 100399;
        String message = mErrorList.getDefaultString(errorKey) + key + ", " + String.valueOf(jahr);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeOnlyInsolvenyPaymentDomainException()
    {
        int errorKey = 100401;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeInsolvenyEntryReasonNotAllowedDomainException()
    {
        int errorKey = 100402;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeInsolvenyWithdrawalReasonNotAllowedDomainException()
    {
        int errorKey = 100403;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeChangeStatusOfInsolvenyNotAllowedDomainException()
    {
        int errorKey = 100404;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeDuesGroupUIZeroFalseDomainException(Date timePoint)
    {
        int errorKey = 100405;
        String message = mErrorList.getDefaultString(errorKey);
        String message2 = message + DateMapper.toDDMMYYYYPointSeparationString(timePoint);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message2);
    }

    public static BusinessDomainException makeInsolvenyEntryReasonNotValidDomainException()
    {
        int errorKey = 100406;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeInsolvenyWithdrawalReasonNotValidDomainException()
    {
        int errorKey = 100407;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeDependencyFromDateOfEntryFalseDomainException(String message)
    {
        int errorKey = 100408;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }

    public static BusinessDomainException makeAvBeitragEinProzentNotAllowedDomainException()
    {
        int errorKey = 100409;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makePersongroup120DuesGroupFalseDomainException()
    {
        int errorKey = 100410;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeUsePersongroup120DomainException()
    {
        int errorKey = 100411;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makePauschsteuer20Or25NotAllowedDomainException()
    {
        int errorKey = 100412;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAssessmentIsNotAllowedDomainException()
    {
        int errorKey = 100413;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeUseNewOccupationDomainException(String key, String description)
    {
        int errorKey = 100414;
        String message = mErrorList.getDefaultString(errorKey) + key + " " + description;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeBavAdvancementNotAllowedDomainException()
    {
        int errorKey = 100419;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAdvancementNotAllowedBefore2018DomainException()
    {
        int errorKey = 100420;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeBavAdvancementNotAllowedForEmployeetaxDomainException()
    {
        int errorKey = 100421;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeInputBavAdvancementDomainException(String erforderlichOderErlaubt)
    {
        int errorKey = 100422;
        String message = mErrorList.getDefaultString(errorKey) + erforderlichOderErlaubt;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeAnonymizationNotAllowedDomainException()
    {
        int errorKey = 100423;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeDateOfEntryZvkVbluFalseDomainException()
    {
        int errorKey = 100424;
        String message = mErrorList.getDefaultString(errorKey);

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, message);
    }

    public static BusinessDomainException makeMoreThanOnePredecessorDomainException(String message)
    {
        int errorKey = 100426;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }

    public static BusinessDomainException makeMoreThanOneSuccessorDomainException(String message)
    {
        int errorKey = 100427;
        String messageTemp = mErrorList.getDefaultString(errorKey) + message;

        final String CLASS_OF_RISK = "PYMitarbeiter";
        return ExceptionMapper.makeDomainException(CLASS_OF_RISK, StacktraceUtils.getCallingClassAndMethod(1), "", errorKey, messageTemp);
    }
}
