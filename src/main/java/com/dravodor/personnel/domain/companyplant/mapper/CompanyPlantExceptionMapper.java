/*
 * Builds the business exceptions reported when company or plant master data breaks a validation
 * rule. The rules cover a missing tax number, address part, bank detail or tax office, and setting
 * changes made at a disallowed time. Each rule has an int code, a German default message
 * registered under that code in one static ErrorList, and a static factory method. Every factory
 * passes the shared class key, a caller location, an empty string, the code and the message looked
 * up by that same code to ExceptionMapper.makeDomainException. The factories only return the
 * exception, so the validating caller decides whether and when to throw it.
 */
package com.dravodor.personnel.domain.companyplant.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class CompanyPlantExceptionMapper {

	/**
	 * Used both as the ErrorList key and as the first argument of every makeDomainException call,
	 * which ties each code below to this one list.
	 */
	private static final String CLASS_GENERAL = "PYFirma_Betriebsstaette";

	/**
	 * Each code is the key of exactly one ErrorMessage entry in mErrorList and is also the code
	 * handed to makeDomainException, so changing a number changes both the lookup and the reported
	 * code. The codes fall into bands (100s, 300s, 500s, 600s and 700s), except
	 * NOEMPLOYERNUMBEREXIST.
	 */
	private static final int STANDARD_PAYMENTPOINT_NO_PHI_MISSING = 115;
	private static final int REGISTRATION_PERIOD_FALSE = 120;
	private static final int TAXNUMBER_MISSING = 150;
	private static final int SHORTDESCRIPTION_MISSING = 310;
	private static final int LONGDESCRIPTION_MISSING = 320;
	private static final int LOCATION_MISSING = 330;
	private static final int CITY_MISSING = 340;
	private static final int STREET_MISSING = 341;
	private static final int FEDERALSTATE_MISSING = 350;
	private static final int Rate_Assessment_Accomplishing_HealthFund_Missing = 510;
	private static final int ASSIGNED_COMPANYACCOUNT_MISSING = 600;
	private static final int LENGTH_OF_KEY_GREATER_TEN = 601;
	private static final int ASSIGNED_TAXOFFICE_MISSING = 602;
	private static final int BANK_MISSING = 605;
	private static final int ACCOUNT_NUMBER_MISSING = 606;
	/**
	 * Uses 0 rather than a number from the surrounding 600 band. The exception for a missing
	 * employer operating number carries this value, so renumbering it changes the code callers
	 * see.
	 */
	private static final int NOEMPLOYERNUMBEREXIST = 0;
	private static final int DESCRIPTION_CONTAINS_FALSE_SIGN = 607;
	
	/**
	 * The 700 band covers rejected combinations rather than missing fields: the employer number
	 * belongs to a health fund or data acceptance point, or a setting is changed when that change
	 * is not allowed.
	 */
	private static final int EMPLOYER_IS_HEALTHFUND = 700;
	private static final int CHANGE_OF_PENSIONSCHEMESETTINGS_NOT_ALLOWED = 701;
	private static final int INSOLVENCY_ASSESSABLE_NOT_ALLOWED = 702;
	private static final int CHANGE_OF_ANNUAL_INCOME_TAX_RETURN_OF_PREVIOUS_YEAR_NOT_ALLOWED = 703;
	private static final int CHANGE_OF_ZVKSETTINGS_NOT_ALLOWED = 704;
	private static final int CHANGE_OF_TYPE_OF_BUSINESS_NOT_ALLOWED = 705;
	
	/**
	 * Holds one default message per code; the 23 code constants each appear here exactly once, and
	 * every factory reads its text through getDefaultString. When adding a rule, add the constant,
	 * an entry here and a factory together.
	 */
	@Errors
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(STANDARD_PAYMENTPOINT_NO_PHI_MISSING, "Wenn KVdR-Zahlstelle angehakt ist, muss die KVdR-Zahlstellen-Nr. angegeben werden "),
			new ErrorMessage(REGISTRATION_PERIOD_FALSE, "Ein Versatz ist nur bei monatlichen LSt-Anmeldungezeitraum möglich "),
			new ErrorMessage(TAXNUMBER_MISSING, "Die Steuer-Nr. fehlt"),
			new ErrorMessage(SHORTDESCRIPTION_MISSING, "Die Kurzbezeichnung fehlt"),
			new ErrorMessage(LONGDESCRIPTION_MISSING, "Die Bezeichnung fehlt"),
			new ErrorMessage(LOCATION_MISSING, "Der Firmen- bzw. Betriebsstättensitz fehlt"),
			new ErrorMessage(CITY_MISSING, "Der Ort in der Hausanschrift fehlt"),
			new ErrorMessage(STREET_MISSING, "Die Straße in der Hausanschrift fehlt"),
			new ErrorMessage(FEDERALSTATE_MISSING, "Das Bundesland fehlt"),
			new ErrorMessage(Rate_Assessment_Accomplishing_HealthFund_Missing, "Die Umlagekasse fehlt"),
			new ErrorMessage(ASSIGNED_COMPANYACCOUNT_MISSING, "Zum eingegeben Zeitpunkt existiert kein Standardfirmenbankkonto, die Auswahl der Zahlungsart 'Überweisung' ist nur mit Angabe des Bankkonto zulässig") ,
			new ErrorMessage(LENGTH_OF_KEY_GREATER_TEN, "Der Firmenschlüssel darf nicht länger als 10 Zeichen sein"),
			new ErrorMessage(ASSIGNED_TAXOFFICE_MISSING, "Das Finanzamt fehlt"),
			new ErrorMessage(BANK_MISSING, "Die Bankverbindung fehlt"),
			new ErrorMessage(ACCOUNT_NUMBER_MISSING, "Die Auswahl der Zahlungsart 'Überweisung' ist nur mit Angabe der Bankkonto-Nr. zulässig"),
			new ErrorMessage(NOEMPLOYERNUMBEREXIST, "Die Eingabe der Arbeitgeber-Betriebsnummer ist Pflicht"),
			new ErrorMessage(DESCRIPTION_CONTAINS_FALSE_SIGN, "Die Verwendung des Zeichens '/' ist in der Bezeichnung nicht erlaubt"),
			new ErrorMessage(EMPLOYER_IS_HEALTHFUND, "Die AG-Betriebs-Nr. ist Krankenkasse oder Datenannahmestelle "),
			new ErrorMessage(CHANGE_OF_PENSIONSCHEMESETTINGS_NOT_ALLOWED, "Ein Wechsel der Verarbeitungsart für betriebliche Altersversorgung ist nur zu Beginn eines Jahres erlaubt "),
			new ErrorMessage(INSOLVENCY_ASSESSABLE_NOT_ALLOWED, "InsG-Umlagepflichtiger Betrieb erst ab 01.01.2009 erlaubt "),
			new ErrorMessage(CHANGE_OF_ANNUAL_INCOME_TAX_RETURN_OF_PREVIOUS_YEAR_NOT_ALLOWED, "Rückwirkende Änderungen des Lohnsteuer-Jahresausgleich durch AG nur noch für das Vorjahr oder aktuelle Berechnungsjahr erlaubt"),
			new ErrorMessage(CHANGE_OF_ZVKSETTINGS_NOT_ALLOWED, "Ein Wechsel der Verarbeitungsart für ZVK ist nur zu Beginn eines Jahres erlaubt "),
			new ErrorMessage(CHANGE_OF_TYPE_OF_BUSINESS_NOT_ALLOWED, "Ein Wechsel der Betriebstätigkeit von 'B - Betriebsaufgabe' auf 'A - aktiver Betrieb' ist nicht erlaubt "),
	});

	/**
	 * Code 115: a KVdR payment point is checked but its number is missing. Like most factories
	 * here, it passes StacktraceUtils.getCallingClassAndMethod(1) as the location, an empty third
	 * argument, and the mErrorList text for the same code. The exception is returned, not thrown.
	 */
	public static BusinessDomainException makeStandardPaymentPointNoPHIMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				  StacktraceUtils.getCallingClassAndMethod(1), "", 
				  STANDARD_PAYMENTPOINT_NO_PHI_MISSING, mErrorList.getDefaultString(STANDARD_PAYMENTPOINT_NO_PHI_MISSING));
	}
	
	/**
	 * Code 120: the message says an offset is only possible with a monthly wage-tax registration
	 * period.
	 */
	public static BusinessDomainException makeRegistrationPeriodFalseDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 REGISTRATION_PERIOD_FALSE, mErrorList.getDefaultString(REGISTRATION_PERIOD_FALSE));
	}
	
	/**
	 * Code 150, for a missing tax number.
	 */
	public static BusinessDomainException makeTaxNumberMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 TAXNUMBER_MISSING, mErrorList.getDefaultString(TAXNUMBER_MISSING));
	}
  
	/**
	 * Unlike every other factory here, it passes the fixed location
	 * "Foundation.checkShortDescription" instead of the StacktraceUtils result, so the reported
	 * location does not depend on which method calls it.
	 */
	public static BusinessDomainException makeShortDescriptionMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 "Foundation.checkShortDescription", "", 
				 SHORTDESCRIPTION_MISSING, mErrorList.getDefaultString(SHORTDESCRIPTION_MISSING));
	}  
	
	/**
	 * Code 320, for a missing long description.
	 */
	public static BusinessDomainException makeLongDescriptionMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 LONGDESCRIPTION_MISSING, mErrorList.getDefaultString(LONGDESCRIPTION_MISSING));
	}
	
	/**
	 * Code 330, for a missing company or plant seat.
	 */
	public static BusinessDomainException makeLocationMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 LOCATION_MISSING, mErrorList.getDefaultString(LOCATION_MISSING));
	}  
  
	/**
	 * Code 340, for a missing city in the street address.
	 */
	public static BusinessDomainException makeCityMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 CITY_MISSING, mErrorList.getDefaultString(CITY_MISSING));
	}  
	
	/**
	 * Code 341, for a missing street in the street address.
	 */
	public static BusinessDomainException makeStreetMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 STREET_MISSING, mErrorList.getDefaultString(STREET_MISSING));
	}
	
	/**
	 * Code 350, for a missing federal state.
	 */
	public static BusinessDomainException makeFederalStateMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 FEDERALSTATE_MISSING, mErrorList.getDefaultString(FEDERALSTATE_MISSING));
	}
	
	/**
	 * Code 510: the message names the missing levy fund.
	 */
	public static BusinessDomainException makeRateAssessmentAccomplishingHealthFundMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 Rate_Assessment_Accomplishing_HealthFund_Missing, mErrorList.getDefaultString(Rate_Assessment_Accomplishing_HealthFund_Missing));
	} 
	
	/**
	 * Code 600: no standard company bank account exists on the entered date, and the transfer
	 * payment type requires a bank account.
	 */
	public static BusinessDomainException makeAssignedCompanyAccountMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 ASSIGNED_COMPANYACCOUNT_MISSING, mErrorList.getDefaultString(ASSIGNED_COMPANYACCOUNT_MISSING));
	}	
		
	/**
	 * Code 601, for a company key longer than 10 characters; this method only builds the
	 * exception, and the length comparison is left to the caller.
	 */
	public static BusinessDomainException makeLengthOfKeyGreaterTenDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 LENGTH_OF_KEY_GREATER_TEN, mErrorList.getDefaultString(LENGTH_OF_KEY_GREATER_TEN));
	}	
			
	/**
	 * Code 602, for a missing tax office.
	 */
	public static BusinessDomainException makeAssignedTaxOffiveMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 ASSIGNED_TAXOFFICE_MISSING, mErrorList.getDefaultString(ASSIGNED_TAXOFFICE_MISSING));
	}	
				
	/**
	 * Code 605, for missing bank details.
	 */
	public static BusinessDomainException makeBankMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 BANK_MISSING, mErrorList.getDefaultString(BANK_MISSING));
	}	
					
	/**
	 * Code 606: the transfer payment type requires a bank account number.
	 */
	public static BusinessDomainException makeAccountNumberMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 ACCOUNT_NUMBER_MISSING, mErrorList.getDefaultString(ACCOUNT_NUMBER_MISSING));
	}	
		
	/**
	 * Carries code 0; the message says entering the employer operating number is mandatory.
	 */
	public static BusinessDomainException makeNoEmployerNumberExistDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 NOEMPLOYERNUMBEREXIST, mErrorList.getDefaultString(NOEMPLOYERNUMBEREXIST));
	}
		
	/**
	 * Code 607: the '/' character is not allowed in the description.
	 */
	public static BusinessDomainException makeDescriptionContainsFalseSignDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 DESCRIPTION_CONTAINS_FALSE_SIGN, mErrorList.getDefaultString(DESCRIPTION_CONTAINS_FALSE_SIGN));
	}
	
	/**
	 * Code 700: the employer operating number is a health fund or a data acceptance point.
	 */
	public static BusinessDomainException makeEmployerIsHealthFundDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 EMPLOYER_IS_HEALTHFUND, mErrorList.getDefaultString(EMPLOYER_IS_HEALTHFUND));
	}
	
	/**
	 * Code 701: the processing type for company pension schemes may only change at the start of a
	 * year.
	 */
	public static BusinessDomainException makeChangeOfPensionSchemeSettingsNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 CHANGE_OF_PENSIONSCHEMESETTINGS_NOT_ALLOWED, mErrorList.getDefaultString(CHANGE_OF_PENSIONSCHEMESETTINGS_NOT_ALLOWED));
	}
	
	/**
	 * Code 702: marking a plant as subject to the insolvency levy is only allowed from the start
	 * date named in the message.
	 */
	public static BusinessDomainException makeInsolvencyAssessableNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 INSOLVENCY_ASSESSABLE_NOT_ALLOWED, mErrorList.getDefaultString(INSOLVENCY_ASSESSABLE_NOT_ALLOWED));
	}
	
	/**
	 * The method name is shorter than its constant (code 703). The message limits retroactive
	 * changes to the employer's annual wage-tax adjustment to the previous or current calculation
	 * year.
	 */
	public static BusinessDomainException makeChangeOfAnnualIncomeTaxReturnNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 CHANGE_OF_ANNUAL_INCOME_TAX_RETURN_OF_PREVIOUS_YEAR_NOT_ALLOWED, mErrorList.getDefaultString(CHANGE_OF_ANNUAL_INCOME_TAX_RETURN_OF_PREVIOUS_YEAR_NOT_ALLOWED));
	}
	
	/**
	 * Code 704: the ZVK processing type may only change at the start of a year.
	 */
	public static BusinessDomainException makeChangeOfZVKSettingsNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 CHANGE_OF_ZVKSETTINGS_NOT_ALLOWED, mErrorList.getDefaultString(CHANGE_OF_ZVKSETTINGS_NOT_ALLOWED));
	}
	
	/**
	 * Code 705: the business activity may not be switched from 'B' to 'A'.
	 */
	public static BusinessDomainException makeChangeOfTypeOfBusinessNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				 StacktraceUtils.getCallingClassAndMethod(1), "", 
				 CHANGE_OF_TYPE_OF_BUSINESS_NOT_ALLOWED, mErrorList.getDefaultString(CHANGE_OF_TYPE_OF_BUSINESS_NOT_ALLOWED));
	}
}
