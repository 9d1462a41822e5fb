package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Static factory methods that build the business domain exceptions for the PYMitarbeiter validation rules.
 */
public class EmployeeExceptionMapper {

	public static BusinessDomainException makePrivateHIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13600,
				mErrorList.getDefaultString(13600));
	}

	public static BusinessDomainException makeContScaleVHIandDuesGroupHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13700,
				mErrorList.getDefaultString(13700));
	}

	public static BusinessDomainException makeContScaleVHIandPrivateHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13800,
				mErrorList.getDefaultString(13800));
	}

	public static BusinessDomainException makeContScaleVHIandTotalRateToVHIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 13900,
				mErrorList.getDefaultString(13900));
	}

	public static BusinessDomainException makeContScaleVHIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14000,
				mErrorList.getDefaultString(14000));
	}

	public static BusinessDomainException makePrivateNIandDuesGroupNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14100,
				mErrorList.getDefaultString(14100));
	}

	public static BusinessDomainException makePrivateNIandTotalRateToPNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14200,
				mErrorList.getDefaultString(14200));
	}

	public static BusinessDomainException makePrivateNIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14300,
				mErrorList.getDefaultString(14300));
	}

	public static BusinessDomainException makeContScaleVNIandDuesGroupNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14400,
				mErrorList.getDefaultString(14400));
	}

	public static BusinessDomainException makeContScaleVNIandPrivateNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14500,
				mErrorList.getDefaultString(14500));
	}

	public static BusinessDomainException makeContScaleVNIandTotalRateToVNIdontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14600,
				mErrorList.getDefaultString(14600));
	}

	public static BusinessDomainException makeContScaleVNIandOtherDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14700,
				mErrorList.getDefaultString(14700));
	}

	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromPlantStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14800,
				mErrorList.getDefaultString(14800));
	}

	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromCompanyStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 14900,
				mErrorList.getDefaultString(14900));
	}

	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromKrKStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15000,
				mErrorList.getDefaultString(15000));
	}

	public static BusinessDomainException makeDiffEmployerNumberNotDifferentFromKVdRStdCompanyNumberDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15100,
				mErrorList.getDefaultString(15100));
	}

	public static BusinessDomainException makeDiffERnoNotDiffFromDEUVRecipientStdCompanyNoDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15200,
				mErrorList.getDefaultString(15200));
	}

	public static BusinessDomainException makeDiffERnoNotDiffFromDEUVSenderStdCompanyNoDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15400,
				mErrorList.getDefaultString(15400));
	}

	public static BusinessDomainException makeERpaysHIAndDuesGroupHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15600,
				mErrorList.getDefaultString(15600));
	}

	public static BusinessDomainException makeERpaysPIAndDuesGroupPIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15700,
				mErrorList.getDefaultString(15700));
	}

	public static BusinessDomainException makeERpaysUIAndDuesGroupUIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 15800,
				mErrorList.getDefaultString(15800));
	}

	public static BusinessDomainException makeERpaysNIAndDuesGroupNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20800,
				mErrorList.getDefaultString(20800));
	}

	public static BusinessDomainException makeSIidCardMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20000,
				mErrorList.getDefaultString(20000));
	}

	public static BusinessDomainException makeRegistrSIidCardMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20100,
				mErrorList.getDefaultString(20100));
	}

	public static BusinessDomainException makeMultiplyEmploymentAndDuesGroupKeyDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20300,
				mErrorList.getDefaultString(20300));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndHealthFundKVdRDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20400,
				mErrorList.getDefaultString(20400));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndMembershipKVdRDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20500,
				mErrorList.getDefaultString(20500));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndLimitOfDuesDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20600,
				mErrorList.getDefaultString(20600));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndLegalPensionDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20700,
				mErrorList.getDefaultString(20700));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndChoiseOfDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20800,
				mErrorList.getDefaultString(20800));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 20900,
				mErrorList.getDefaultString(20900));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndChoiseOfDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21000,
				mErrorList.getDefaultString(21000));
	}

	public static BusinessDomainException makePayingOfficeKVdRAndDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21100,
				mErrorList.getDefaultString(21100));
	}

	public static BusinessDomainException makeDuesHIAndChoiseOfDuesHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21200,
				mErrorList.getDefaultString(21200));
	}

	public static BusinessDomainException makeDuesNIAndChoiseOfDuesNIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21300,
				mErrorList.getDefaultString(21300));
	}

	public static BusinessDomainException makeFalseAgeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21400,
				mErrorList.getDefaultString(21400));
	}

	public static BusinessDomainException makeInsuranceNoAndEuInsuranceNoDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21500,
				mErrorList.getDefaultString(21500));
	}

	public static BusinessDomainException makeEuInsuranceNoAndNationalityDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21600,
				mErrorList.getDefaultString(21600));
	}

	public static BusinessDomainException makeEuStateOfBirthMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21700,
				mErrorList.getDefaultString(21700));
	}

	public static BusinessDomainException makeHealthFundMissingDomainException(final String healthfund) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21750,
				mErrorList.getDefaultString(21750) + healthfund);
	}

	public static BusinessDomainException makeAssessment1IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21850,
				mErrorList.getDefaultString(21850));
	}

	public static BusinessDomainException makeAssessment2IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21851,
				mErrorList.getDefaultString(21851));
	}

	public static BusinessDomainException makeAssessment1or2IsNotInHealthFundDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21950,
				mErrorList.getDefaultString(21950));
	}

	public static BusinessDomainException makeMinersGuildMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21951,
				mErrorList.getDefaultString(21951));
	}

	public static BusinessDomainException makeNationalityMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21952,
				mErrorList.getDefaultString(21952));
	}

	public static BusinessDomainException makeDateOfReceiptFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21954,
				mErrorList.getDefaultString(21954));
	}

	public static BusinessDomainException makeNIChildEducationFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21955,
				mErrorList.getDefaultString(21955));
	}

	public static BusinessDomainException makeDateOfReceiptKVdRFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21957,
				mErrorList.getDefaultString(21957));
	}

	public static BusinessDomainException makeVHIRateMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21958,
				mErrorList.getDefaultString(21958));
	}

	public static BusinessDomainException makeTaxBracketFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22000,
				mErrorList.getDefaultString(22000));
	}

	public static BusinessDomainException makeTaxBracketFalseWhenCivilStatusMarriedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 21900,
				mErrorList.getDefaultString(21900));
	}

	public static BusinessDomainException makeTaxBracketFalseWhenCivilStatusUnmarriedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22001,
				mErrorList.getDefaultString(22001));
	}

	public static BusinessDomainException makeChildReliefFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22100,
				mErrorList.getDefaultString(22100));
	}

	public static BusinessDomainException makeChildReliefAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22200,
				mErrorList.getDefaultString(22200));
	}

	public static BusinessDomainException makeChildReliefAndTaxBracket2DontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22300,
				mErrorList.getDefaultString(22300));
	}

	public static BusinessDomainException makeChurchTaxDomicileAndFederalStateDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22400,
				mErrorList.getDefaultString(22400));
	}

	public static BusinessDomainException makeChurchTaxDomicileAndFederalStatePCompanyDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22500,
				mErrorList.getDefaultString(22500));
	}

	public static BusinessDomainException makeChurchTaxSpouseFalseTaxBracketDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22700,
				mErrorList.getDefaultString(22700));
	}

	public static BusinessDomainException makeChurchTaxSpouseAndChurchTaxEEDontCorresponding1DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22800,
				mErrorList.getDefaultString(22800));
	}

	public static BusinessDomainException makeChurchTaxSpouseAndChurchTaxEEDontCorresponding2DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 22900,
				mErrorList.getDefaultString(22900));
	}

	public static BusinessDomainException makePayeTaxFindingsAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23000,
				mErrorList.getDefaultString(23000));
	}

	public static BusinessDomainException makePayeTaxFindingsAndTaxBracketValidDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23001,
				mErrorList.getDefaultString(23001));
	}

	public static BusinessDomainException makePayeTaxFindingsAndValidFromDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23003,
				mErrorList.getDefaultString(23003));
	}

	public static BusinessDomainException makePayeTaxFindingsAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23002,
				mErrorList.getDefaultString(23002));
	}

	public static BusinessDomainException makePayeTaxAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23100,
				mErrorList.getDefaultString(23100));
	}

	public static BusinessDomainException makeChurchTaxAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23200,
				mErrorList.getDefaultString(23200));
	}

	public static BusinessDomainException makeSolidarityChargeAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23300,
				mErrorList.getDefaultString(23300));
	}

	public static BusinessDomainException makeIncomeTaxReturnYYAndTaxacationDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23400,
				mErrorList.getDefaultString(23400));
	}

	public static BusinessDomainException makeIncomeTaxReturnYYAndAddAmountsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23500,
				mErrorList.getDefaultString(23500));
	}

	public static BusinessDomainException makeIncomeTaxReturnYYAndFreeAllowancesDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23550,
				mErrorList.getDefaultString(23550));
	}

	public static BusinessDomainException makeIncomeTaxReturnYYAndTaxBracketDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23600,
				mErrorList.getDefaultString(23600));
	}

	public static BusinessDomainException makeIncomeTaxReturnYYAndPayeTaxFindingsDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23700,
				mErrorList.getDefaultString(23700));
	}

	public static BusinessDomainException makeAssociationEEAndFederalStateDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23800,
				mErrorList.getDefaultString(23800));
	}

	public static BusinessDomainException makeFreeAllowanceYYAndMMDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 23900,
				mErrorList.getDefaultString(23900));
	}

	public static BusinessDomainException makeFreeAllowanceAndAddAmountDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", 24000,
				mErrorList.getDefaultString(24000));
	}

}
