package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.io.File;
import java.util.Date;

public class EmployeeExceptionMapper {

	public static BusinessDomainException makeChangeOfAdressInMasterNotExceutedDomainException(
			String message) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100180,
						mErrorList.getDefaultString(100180)
								+ message);
	}

	public static BusinessDomainException makeAccidentInsuranceFundIsNotAssignedDomainException(
			String AifKey,Date validTP) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100181,
						mErrorList.getDefaultString(100181)
								+ AifKey
								+ ", "
								+ DateMapper.toDDMMYYYYPointSeparationString(validTP));
	}

	public static BusinessDomainException makeClassOfRiskMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						"Employment.checkAssignementaccidentInsuranceFund()",
						"",
						100182,
						mErrorList.getDefaultString(100182));

	}

	public static BusinessDomainException makeClassOfRiskNotInAccInsFundDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						"Employment.checkAssignementaccidentInsuranceFund()",
						"",
						100183,
						mErrorList
								.getDefaultString(100183));
	
	}

	public static BusinessDomainException makeEEAbsenttimeAlreadyDeletedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100184, mErrorList
						.getDefaultString(100184));
	}

	public static BusinessDomainException makeIsNotRetroactiveEntryDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100185,
				mErrorList.getDefaultString(100185));
	}

	public static BusinessDomainException makeJournalizedUntilIsNotLastDayOfMonthDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100186,
				mErrorList.getDefaultString(100186));
	}

	public static BusinessDomainException makeSpecialCategoryAndDuesgroupUIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100187,
				mErrorList.getDefaultString(100187));
	}

	public static BusinessDomainException makeSpecialCategoryAndDuesgroupHIDontCorrespondingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100188,
				mErrorList.getDefaultString(100188));
	}

	public static BusinessDomainException makeEEDataERANotDeletableDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100190,
				mErrorList.getDefaultString(100190));
	}

	public static BusinessDomainException makeContScaleVHIFalse2009DomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100192,
				mErrorList.getDefaultString(100192));
	}

	public static BusinessDomainException makeStateSerbiaInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100193,
				mErrorList.getDefaultString(100193));
	}

	public static BusinessDomainException makeLengthOfTinInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100194,
				mErrorList.getDefaultString(100194));
	}

	public static BusinessDomainException makeNonNumericTinDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100195,
				mErrorList.getDefaultString(100195));
	}

	public static BusinessDomainException makeCheckDigitErrorTinDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100196,
				mErrorList.getDefaultString(100196));
	}

	public static BusinessDomainException makeTinRepeatErrorDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100445,
				mErrorList.getDefaultString(100445));
	}

	public static BusinessDomainException makePersonnelnumberAlreadyExitsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100197,
				mErrorList.getDefaultString(100197));
	}

	public static BusinessDomainException makeRetroactiveModificationNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100198,
				mErrorList.getDefaultString(100198));
	}

	public static BusinessDomainException makeOnlyOneFinancialTypeIsAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100199,
				mErrorList.getDefaultString(100199));
	}

	public static BusinessDomainException makeIntervallNotEqualInBAVLFDDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100200,
				mErrorList.getDefaultString(100200));
	}

	public static BusinessDomainException makeIntervallNotEqualInBAVSZDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100201,
				mErrorList.getDefaultString(100201));
	}

	public static BusinessDomainException makeNotGenerallyResponsibleAIFDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100202,
				mErrorList.getDefaultString(100202));
	}

	public static BusinessDomainException makeNotSecondaryAIFDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100203,
				mErrorList.getDefaultString(100203));
	}

	public static BusinessDomainException makeInsolvencyHealthFundIsNotAssignedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100220,
				mErrorList.getDefaultString(100220));
	}

	public static BusinessDomainException makeClassOfRiskPercentageFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100204,
				mErrorList.getDefaultString(100204));
	}

	public static BusinessDomainException  makeAIFMissingDomainException(String ind) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100205,
                 mErrorList.getDefaultString(100205)+
                 ind );
	}

	public static BusinessDomainException  makeClassOfRiskMissingDomainException(String indicator) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100206,
                 mErrorList.getDefaultString(100206)+
                 indicator );
	}

	public static BusinessDomainException  makePartClassOfRiskNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100207,
                 mErrorList.getDefaultString(100207));
	}

	public static BusinessDomainException makeEECarriedForwardSIDistanceIsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100208,
                 mErrorList.getDefaultString(100208));
	}

	public static BusinessDomainException makeEEDataCreditIsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100209,
                 mErrorList.getDefaultString(100209));
	}

	public static BusinessDomainException makeTwoCFToTheSameTimeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100210,
                 mErrorList.getDefaultString(100210));
	}

	public static BusinessDomainException makeInsolvencyAndHealthFundMustBknDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100211,
                 mErrorList.getDefaultString(100211));
	}

	public static BusinessDomainException makeInsolvencyMustBknDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100212,
                 mErrorList.getDefaultString(100212));
	}

	public static BusinessDomainException makeInsolvencyHealthFundMustSameDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100213,
                 mErrorList.getDefaultString(100213));
	}

	public static BusinessDomainException makePensionSchemDuesIsMissingDomainException(String string) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100214,
                 mErrorList.getDefaultString(100214)+string);
	}

	public static BusinessDomainException makeSpecialAccessGenerallyRequiredDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100215,
                 mErrorList.getDefaultString(100215));
	}

	public static BusinessDomainException makeRankingNumberInEEBankDetailsIsFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100216,
                 mErrorList.getDefaultString(100216));
	}

	public static BusinessDomainException makeOnlyRetentionPercentIsAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100217,
                 mErrorList.getDefaultString(100217));
	}

	public static BusinessDomainException makeEEBankDetailWith99IsMissingDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100218,
                 mErrorList.getDefaultString(100218));
	}

	public static BusinessDomainException makeRankingNumberExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100219,
                 mErrorList.getDefaultString(100219));
	}

	public static BusinessDomainException makePieceWorkInputNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100221,
                 mErrorList.getDefaultString(100221));
	}

	public static BusinessDomainException makeBeginMustDateofEntryDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100222,
                 mErrorList.getDefaultString(100222));
	}

	public static BusinessDomainException makeZVKDatesFalseDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100223,
                 mErrorList.getDefaultString(100223));
	}

	public static BusinessDomainException makeStateSerbiaMontenegroInvalidDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100224,
                 mErrorList.getDefaultString(100224));
	}

	public static BusinessDomainException makeNoMigrationEmployeeDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100225,
                 mErrorList.getDefaultString(100225));
	}

	public static BusinessDomainException makeNoMigrationDataDomainException(String fileName) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100226,
                 mErrorList.getDefaultString(100226)+fileName);
	}

	public static BusinessDomainException makeOnlyRecipientsOfTypeZVKAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100227,
                 mErrorList.getDefaultString(100227));
	}

	public static BusinessDomainException makeNoRecipientForZvkDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",100228,
                 mErrorList.getDefaultString(100228));
	}

	public static BusinessDomainException makeEducationAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",105,
                 mErrorList.getDefaultString(105));
	}

	public static BusinessDomainException makeDismissalAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1),
                 "",105,
                 mErrorList.getDefaultString(105));
	}

	public static BusinessDomainException makeMigrationDirectoryUndefinedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100229,
						mErrorList.getDefaultString(100229));
	}

	public static BusinessDomainException makeMigrationDirectoryLockedDomainException(
			 File folder) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100230,
						mErrorList.getDefaultString(100230) + folder);
	}

	public static BusinessDomainException makeAccidentInsuranceFundMissingDomainException(
			Date validTimePoint, String who) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1), "",
						100231,
						mErrorList.getDefaultString(100231)
								+ DateMapper.toDDMMYYYYPointSeparationString(validTimePoint)
								+ ", " + who);
	}

	public static BusinessDomainException makeGuenstigerpruefungNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				StacktraceUtils.getCallingClassAndMethod(1), "", 100232,
				mErrorList.getDefaultString(100232));
	}

	public static BusinessDomainException makePercentageSplitNotAllowed(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100233,
						mErrorList.getDefaultString(100233));
	}

	public static BusinessDomainException makeValueOfPercentageSplitFalse(
		) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100234,
						mErrorList.getDefaultString(100234));
	}

	public static BusinessDomainException makePercentagesplitAndIncometaxreturnyyDontCorresponding(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100235,
						mErrorList.getDefaultString(100235));
	}

	public static BusinessDomainException makeTypeOfEmploymentAndPGSDontCorresponding(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100236,
						mErrorList.getDefaultString(100236));
	}

	public static BusinessDomainException makeNotApprenticeDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100237,
						mErrorList.getDefaultString(100237));
	}

	public static BusinessDomainException makeEducationNotDeletableDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100238, mErrorList
								.getDefaultString(100238));
	}

	public static BusinessDomainException makeDismissalNotDeletableDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100239, mErrorList
								.getDefaultString(100239));
	}

	public static BusinessDomainException makeBaseRatePHINotAllowedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"", 100240, mErrorList
								.getDefaultString(100240));
	}

	public static BusinessDomainException makeEducationMissingDomainException() {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100241,
						mErrorList
								.getDefaultString(100241));
	
	}

	public static BusinessDomainException makeMissedHealthfundForDeuvDomainException() {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100242,
						mErrorList
								.getDefaultString(100242));
	
	}

	public static BusinessDomainException makeNameOfRecipientMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100243,
						mErrorList.getDefaultString(100243));
	}

	public static BusinessDomainException makeRecipientIsNotAssignedDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						21959, mErrorList
								.getDefaultString(21959));
	}

	public static BusinessDomainException makeEMailAddressMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100244,
						mErrorList.getDefaultString(100244));
	}

	public static BusinessDomainException makeInsolvencyHealthfundMissingDomainException(
			) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100246,
						mErrorList
								.getDefaultString(100246));
	
	}

	public static BusinessDomainException makePpMembershipNumberInvalidDomainException(
			String errorMessage) {
		return ExceptionMapper
				.makeDomainException(
						"PYMitarbeiter",
						StacktraceUtils.getCallingClassAndMethod(1),
						"",
						100247,
						mErrorList
								.getDefaultString(100247)
								+ errorMessage);
	}

	public static BusinessDomainException makeNoAssignementOfZvkToPCompanyOrPlant(
			Date validFrom) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				DateMapper.toString(validFrom), 100248, mErrorList
						.getDefaultString(100248));
	}

	public static BusinessDomainException makeEndOfEmploymentIsNotDateOfWithdrawal() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100254, mErrorList
						.getDefaultString(100254));
	}

	public static BusinessDomainException makeDateOfWithdrawalIsNull() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100255, mErrorList
						.getDefaultString(100255));
	}

	public static BusinessDomainException makeDBKENotAllowed() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100256, mErrorList
						.getDefaultString(100256));
	}

	public static BusinessDomainException makeInvalidStateDependingAreasDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100253, mErrorList
						.getDefaultString(100253));
	}

	public static BusinessDomainException makeEndOfEmploymentIsNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100257, mErrorList
						.getDefaultString(100257));
	}

	public static BusinessDomainException makeDatasOfLimitedWorkPermitNotPlausibleException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100258, mErrorList
						.getDefaultString(100258));
	}

	public static BusinessDomainException makeNotBetweenEntryAndWithdrawalException(String date) {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100259, mErrorList
						.getDefaultString(100259)+date);
	}
	
	public static BusinessDomainException makeLastPaymentFalseException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100260, mErrorList
						.getDefaultString(100260));
	}
	
	public static BusinessDomainException makeAlongPaymentUntilFalseException() {
		return ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1),
				"", 100261, mErrorList
						.getDefaultString(100261));
	}

}
