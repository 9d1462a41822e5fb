package com.dravodor.personnel.domain.employee.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import java.util.List;

public class EmployeeExceptionMapper {
	
	public static BusinessDomainException makeOnlyByGfBDomainException() {
		int errorIndex = 100108;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				    									  StacktraceUtils.getCallingClassAndMethod(1),
				    									  "",
				    									  errorIndex,
				    									  mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeInvalidDuesMonthDomainException() {
		int errorIndex = 100109;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeMissLawAreaDomainException() {
		int errorIndex = 100110;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeDataOfReplacerAreUncompletedDomainException() {
		int errorIndex = 100111;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeWaitForSchedulerDomainException(final CharSequence info) {
		int errorIndex = 100112;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + info);
	}
	
	public static BusinessDomainException makeAssessmentHealthFundMissingDomainException() {
		int errorIndex = 100113;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeErAllowanceVHIAirNotAllowedDomainException() {
		int errorIndex = 100114;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeErAllowanceVPIAirNotAllowedDomainException() {
		int errorIndex = 100115;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeErAllowanceVNIAirNotAllowedDomainException() {
		int errorIndex = 100116;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makePositionOfJobBY103FalseDomainException() {
		int errorIndex = 100117;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResetDuesGroupPIFrom1To5NotAllowedDomainException() {
		int errorIndex = 100118;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeDateOfBirthToOldDomainException() {
		int errorIndex = 100119;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeStateYugoslaviaInvalidDomainException() {
		int errorIndex = 100120;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeBuKnaWestDomainException() {
		int errorIndex = 100121;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeCivilStatusForTaxbracketNotAllowedDomainException() {
		int errorIndex = 100122;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeProofValisUntilMissingDomainException() {
		int errorIndex = 100123;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeChildReliefExistsDomainException(final Date validFromOfInsurance, final Date validFromOfTax) {
		int errorIndex = 100124;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + 
				  									". G\u00fcltig ab: " + DateMapper.toDDMMYYYYPointSeparationString(validFromOfInsurance) + 
				  									" ist in der SV die PV-Elterneigenschaft = nein geschl\u00fcsselt und g\u00fcltig ab: " +
				  									DateMapper.toDDMMYYYYPointSeparationString(validFromOfTax) +
				  									" ist in der Besteuerung der ZKF > 0 geschl\u00fcsselt.");
	}

	public static BusinessDomainException makeAssessmentHealthFundMustSameDomainException() {
		int errorIndex = 100125;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeOnlyDuesGroupHI3AllowedDomainException() {
		int errorIndex = 100126;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResetDuesGroupHIFrom3To1NotAllowedDomainException() {
		int errorIndex = 100128;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeCheckDuesGroupNecessaryDomainException() {
		int errorIndex = 100127;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	public static BusinessDomainException makeEmployeeCheckUpSuccessfulDomainException(final String message) {
		int errorIndex = 100129;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + " " + message);
	}
	
	public static BusinessDomainException makeValidFromBeforeEntryNotAllowedDomainException(final String dateOfEntry) {
		int errorIndex = 100131;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + ", " + dateOfEntry);
	}
	
	public static BusinessDomainException makeValidFromBeforeWithdrawalNotAllowedDomainException(final String dateOfWithdrawal) {
		int errorIndex = 100132;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + ", " + dateOfWithdrawal);
	}
	
	public static BusinessDomainException makeAbsentTimeKeyInvalidDomainException(final String invalidKey, final String validKey) {
		int errorIndex = 100133;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									invalidKey + mErrorList.getDefaultString(errorIndex) + validKey);
	}
	
	public static BusinessDomainException makePensionMissingDomainException() {
		int errorIndex = 100134;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeStartdateOfPensionMissingDomainException() {
		int errorIndex = 100135;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makePensionPaymentToEnterDomainException() {
		int errorIndex = 100136;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	public static BusinessDomainException makeValueTypeDoubleDomainException() {
		int errorIndex = 100137;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeValueTypeERPaysAsCtPayMissingDomainException() {
		int errorIndex = 100138;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeValueTypeERPaysAsExtraMissingDomainException() {
		int errorIndex = 100139;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeValueTypeEEPaysAsCtPayMissingDomainException() {
		int errorIndex = 100140;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeValueTypeEEPaysAsExtraMissingDomainException() {
		int errorIndex = 100141;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeIntervalERPaysAsCtPayMissingDomainException() {
		int errorIndex = 100142;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeIntervalERPaysAsExtraMissingDomainException() {
		int errorIndex = 100143;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeIntervalEEPaysAsCtPayMissingDomainException() {
		int errorIndex = 100144;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeIntervalEEPaysAsExtraMissingDomainException() {
		int errorIndex = 100145;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	public static BusinessDomainException makeResultAndVTEEpaysAsCTPaysDontCorrespondingDomainException() {
		int errorIndex = 100148;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeResultAndVTEEpaysAsExtraDontCorrespondingDomainException() {
		int errorIndex = 100149;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResultAndVTERpaysAsCTPaysDontCorrespondingDomainException() {
		int errorIndex = 100146;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeResultAndVTERpaysAsExtraDontCorrespondingDomainException() {
		int errorIndex = 100147;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeStickPayMissingDomainException() {
		int errorIndex = 26010;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeComparisonNetMissingDomainException() {
		int errorIndex = 26020;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeNoAbsentTimeWithFittingPreSystemKeyDomainException() {
		int errorIndex = 26021;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeMonthOfValidfromAndDateofentryDontCorrespondingDomainException() {
		int errorIndex = 100150;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makeDEUEVAddressToUpdateOfInsuranceDomainException() {
		int errorIndex = 100151;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeDEUEVAddressToUpdateOfMasterDomainException() {
		int errorIndex = 100152;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeCheckInsuranceForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100153;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString()
				  									);
	}
	
	public static BusinessDomainException makeCheckMasterForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100154;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString());
	}

	public static BusinessDomainException makeChangeOfTaxNotAllowedDomainException() {
		int errorIndex = 100155;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeChangeOfPM2TaxNotAllowedDomainException() {
		int errorIndex = 100156;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeAssessment1IsInvalidDomainException() {
		int errorIndex = 100157;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeTaxOfSwitzerlandMissingDomainException() {
		int errorIndex = 100158;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makePermanentIncomeTaxReturnYYNotAllowedDomainException() {
		int errorIndex = 100159;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}

	public static BusinessDomainException makePartTimeWorkDomainException() {
		int errorIndex = 100161;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeEEDataAlreadyExistsDomainException() {
		int errorIndex = 105;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeIncreaseInPayRatesNotPossibleDomainException() {
		int errorIndex = 100160;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}		
	
	public static BusinessDomainException makeMixedCaseGfBAssessmentHealthFundDomainException() {
		final int errorIndex = 100163;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				  				  			       "",
				  				  			       errorIndex,
				  				  			       mErrorList.getDefaultString(errorIndex));
	}	
	
	public static BusinessDomainException makeDuesGroupLkkDomainException() {
		final int errorIndex = 100164;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				  				  			       "",
				  				  			       errorIndex,
				  				  			       mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResultAndValueTypeOfAttachmentDontCorrespondingDomainException() {
		final int errorIndex = 100165;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			   	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResultAndValueTypeOfLoanDontCorrespondingDomainException() {
		final int errorIndex = 100166;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			   	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeResultAndValueTypeOfPayscalelevelDontCorrespondingDomainException(final int valueTypeNumber) {
		final int errorIndex = 100167;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex) + Integer.toString(valueTypeNumber));
	}
	
	public static BusinessDomainException makeChurchtaxNotRelevantInFederalstateDomainException() {
		final int errorIndex = 100460;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  								   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	
	public static BusinessDomainException makeLkkAssessmentInvalidDomainException() {
		final int errorIndex = 100169;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeAssessmentMustBknDomainException() {
		final int errorIndex = 100170;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeSpecialAccessRequiredDomainException() {
		final int errorIndex = 100171;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeSpecialAccessNotAllowedDomainException() {
		final int errorIndex = 100172;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeSpecialAccessChangeDomainException() {
		final int errorIndex = 100173;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  				  			  	   StacktraceUtils.getCallingClassAndMethod(1),
				                                   "",
				                                   errorIndex,
				                                   mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeCheckTaxForAdviceDomainException(final List<String> errorList) {
		int errorIndex = 100174;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<errorList.size(); i++) {
			buffer.append(errorList.get(i)).append('\n');
		}
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + buffer.toString()
				  									);
	}
	
	public static BusinessDomainException makeStreetStartsWithMMMDomainException() {
		int errorIndex = 100175;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}
	
	public static BusinessDomainException makeEuStateOfBirthIsNotNecessaryDomainException() {
		int errorIndex = 100176;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex));
	}	
	
	public static BusinessDomainException makeChangeOfAdressInInsuranceExceutedDomainException(final String validFrom) {
		int errorIndex = 100177;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + validFrom);
	}
	
	public static BusinessDomainException makeChangeOfAdressInInsuranceNotExceutedDomainException(final String message) {
		int errorIndex = 100178;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + message);
	}
	
	public static BusinessDomainException makeChangeOfAdressInMasterExceutedDomainException(final String validFrom) {
		int errorIndex = 100179;
		return ExceptionMapper.makeDomainException("PYMitarbeiter",
				  									StacktraceUtils.getCallingClassAndMethod(1),
				  									"",
				  									errorIndex,
				  									mErrorList.getDefaultString(errorIndex) + validFrom);
	}

}
