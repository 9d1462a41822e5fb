/*
 * Builds the business exceptions that the contribution statement reporting uses to stop a run,
 * with one factory method per failure case. Each case has an int code from 1001 to 1016 and a
 * German text registered for that code in the shared static mErrorList under the key
 * CLASS_GENERAL. Every factory fetches the text for its code with getDefaultString, often puts a
 * prefix in front and sometimes a caller-supplied tail after it, and hands code and message to
 * ExceptionMapper.makeDomainException. The methods only return the exception, so the caller
 * decides when to throw it.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution.mapper;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * All members are static, so callers use the factories without creating an instance.
 */
public class SOCRExceptionMapper {

    /**
     * The same key is given to the ErrorList and to every makeDomainException call, so each code
     * below is paired with this one key.
     */
    private static final String CLASS_GENERAL = "PYBeitragsabrechnung";

    /**
     * Prefix put in front of most messages; it ends with a newline, so the looked-up text starts
     * on its own line.
     */
    private static final String reportAbbortMessage =
        "Report wurde nicht erzeugt !! \n"; //$NON-NLS-1$

    /**
     * Each code here is used twice: once in mErrorList to register its text and once in the
     * matching factory method, so a new case needs an entry in both places.
     */
    private static final int NO_HEALTHFUND_TIMESTAMP_EXISTENT = 1001;

    private static final int NO_HEALTHFUND_SHORTDESCRIPTION_EXISTENT = 1002;

    private static final int NO_HEALTHFUND_STANDARD_COMPANY_NUMBER_EXISTENT =
            1003;

    private static final int NO_EECarriedForwardSystemCOM_LastCalcPeriodFrom =
            1004;

    private static final int NO_EECarriedForwardSystemSI_HealthFund = 1005;

    private static final int NO_INSURANCEDUES_FOR_VALIDDATE = 1006;

    private static final int INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT = 1007;

    private static final int EMPLOYEE_NOT_JOURNALIZED_LAST_MONTH = 1008;

    private static final int NO_POSSIBLE_PAYMENT_SECHSTEL_JANUARY = 1009;

    private static final int NO_BEITRAGSSOLL_SECHSTEL_JANUARY = 1010;

    private static final int BUNDESKNAPPSCHAFT_DOPPELT = 1011;

    private static final int NO_COMBINED_SELECTION_BN_ECHTLAUF_AND_EBN = 1012;

    private static final int NO_ZAHLUNGSVERKEHR_KVDR_BECAUSE_NO_EBN = 1013;

    private static final int NO_REPORT_BECAUSE_NO_EBN = 1014;

    private static final int NO_COMBINED_SELECTION_VORSCHAU_BASISVM_AND_NO_BASIS_VM_FLAG =
            1015;

    private static final int DEUVSENDING_CORRECTED =
        1016;

    /**
     * Holds one ErrorMessage per code above, and each factory reads its text from here by code, so
     * wording changes belong here rather than in the methods.
     */
    @Errors
    private static final ErrorList mErrorList = new ErrorList(
            CLASS_GENERAL,
            new ErrorMessage[] {
                new ErrorMessage(
                        NO_HEALTHFUND_TIMESTAMP_EXISTENT,
                        "Die ausgewählte Krankenkasse ist für den gewählten Zeitraum nicht existent!\n"), //$NON-NLS-1$
                new ErrorMessage(
                		NO_HEALTHFUND_SHORTDESCRIPTION_EXISTENT,
                        "Für die ausgewählte Krankenkasse und gewählten Zeitraum ist die Kurzbezeichnung nicht existent!\n"), //$NON-NLS-1$
                new ErrorMessage(
                		NO_HEALTHFUND_STANDARD_COMPANY_NUMBER_EXISTENT,
                        "Für die ausgewählte Krankenkasse und gewählten Zeitraum ist die Betriebsnummer nicht existent!\n"), //$NON-NLS-1$
                new ErrorMessage(
                		NO_EECarriedForwardSystemCOM_LastCalcPeriodFrom,
                        "Folgendem/r Mitarbeiter/in fehlt das \"von\" Datum in dessen/deren SV-Märzklausel-Merkmal\n(Mitarbeiter - Vorträge bei Systemwechsel - SV-Märzklausel) !\n"), /*$NON-NLS-1$*/
                new ErrorMessage(
                		NO_EECarriedForwardSystemSI_HealthFund,
                        "Folgendem/r Mitarbeiter/in fehlt der Krankenkasseneintrag in dessen/deren SV-Vorträge\n(Mitarbeiter - Vorträge bei Systemwechsel - SV-Vorträge) !\n"), //$NON-NLS-1$
                new ErrorMessage(
                        NO_INSURANCEDUES_FOR_VALIDDATE,
                        "Zum Gültigkeitsmonat ist kein Beitragssoll für die folgende Firma existent\n"), //$NON-NLS-1$
                new ErrorMessage(
                		INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT,
                        "Für den Gültigkeitsmonat wurde für die ausgewählte Firma die Datenübermittlung Beitragsnachweise durchgeführt\n"), //$NON-NLS-1$
                new ErrorMessage(EMPLOYEE_NOT_JOURNALIZED_LAST_MONTH,
                        "Ein oder mehrere Mitarbeiter sind für den Vormonat nicht journalisiert"),
                new ErrorMessage(NO_POSSIBLE_PAYMENT_SECHSTEL_JANUARY,
                       "Zahlungsverkehr ist nicht möglich, da:\n- aktuelle Monat = Januar"
                        + "- Sechstellung der Beiträge im Jahr 2006"),

                new ErrorMessage(NO_BEITRAGSSOLL_SECHSTEL_JANUARY,
                        	"Kein Beitragssoll für Januar vorhanden, da Sechstellungsregelung"),

                new ErrorMessage(BUNDESKNAPPSCHAFT_DOPPELT,
                        "Die Bundeskanppschaft mit der Funktion Krankenkasse und der Betriebsnummer 98000006 darf nur einmal aufgeführt sein (s. Globale Vorgaben - Institution - Krankenkasse)"),
                /*
                 * Fehler 1012
                 */
                new ErrorMessage(
                		NO_COMBINED_SELECTION_BN_ECHTLAUF_AND_EBN,
                        "Der Echtlauf Beitragsnachweis ist nicht möglich, da für die ausgewählte Firma keine Datenübertragungen" + //$NON-NLS-1$
                        " Beitragsnachweise durchgeführt wurde. Sie können nur noch " + //$NON-NLS-1$
                        "Beitragsnachweise i.V. mit dem Zahlungsverkehr oder mit der Auswahl \"interner Gebrauch\" erzeugen!!"), //$NON-NLS-1$
                 /*
                 * Fehler 1013
                 */
                new ErrorMessage(
                       NO_ZAHLUNGSVERKEHR_KVDR_BECAUSE_NO_EBN,
                       "Es ist kein Zahlungsverkehr möglich, da für den ausgewählten Monat keine Datenübertragung Beitragsnachweise KVdR durchgeführt wurde."), //$NON-NLS-1$

                 /*
                 * Fehler 1014
                 */
           		 new ErrorMessage(
                        NO_REPORT_BECAUSE_NO_EBN,
                        "Der Echtlauf ist nicht möglich, da für den ausgewählten Monat keine Datenübertragung Beitragsnachweise KVdR durchgeführt wurde."), //$NON-NLS-1$

				 /*
				 * Fehler 1015
				 */
		         new ErrorMessage(
	                    NO_COMBINED_SELECTION_VORSCHAU_BASISVM_AND_NO_BASIS_VM_FLAG,
	                    "Die Auswahl \"Vorschau Beitragssoll auf Basis Vormonat\" ist nicht möglich, da in der Firmeneinstellung"
	                    + "\ndie Auswahl \"Beitragssollermittlung auf Basis Vormonat\" nicht gewählt ist"
		         	),
		         /*
				 * Fehler 1016
				 */
		         new ErrorMessage(
	                    DEUVSENDING_CORRECTED,
	                    "Die Liste der Übermittelten Daten war fehlerhaft. Es wurde eine Korrektur vorgenommen. Bitte neu laden."
		         	)


                });

    /**
     * Code 1001; the message is the abort prefix followed by the registered text, with empty
     * strings as the second and third makeDomainException arguments.
     */
    public static BusinessDomainException makeNoHealthfundExistent() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_HEALTHFUND_TIMESTAMP_EXISTENT, //$NON-NLS-1$
                reportAbbortMessage + mErrorList.getDefaultString(NO_HEALTHFUND_TIMESTAMP_EXISTENT)
             );
    }

    /**
     * Code 1002, built the same way as 1001: prefix plus registered text, no caller input.
     */
    public static BusinessDomainException makeNoHealthfundShortDescriptionExistent() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_HEALTHFUND_SHORTDESCRIPTION_EXISTENT, //$NON-NLS-1$
                reportAbbortMessage + mErrorList.getDefaultString(NO_HEALTHFUND_SHORTDESCRIPTION_EXISTENT)
             );
    }

    /**
     * Code 1003, again prefix plus registered text with empty second and third arguments.
     */
    public static BusinessDomainException makeNoHealthfundStandardCompanyNumberExistent() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_HEALTHFUND_STANDARD_COMPANY_NUMBER_EXISTENT, //$NON-NLS-1$
                reportAbbortMessage + mErrorList.getDefaultString(NO_HEALTHFUND_STANDARD_COMPANY_NUMBER_EXISTENT)
             );
    }

    /**
     * @param firstPartOfErrorMessage
     * @return
     */
    public static BusinessDomainException makeNoEECarriedForwardSystemCOM_LastCalcPeriodFrom(
            String firstPartOfErrorMessage) {
        // The argument is appended after the registered text, so despite its name it ends the
        // message; since that text ends in "!\n", a passed employee name lands on its own last
        // line, giving prefix, the two-line hint, then the name.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_EECarriedForwardSystemCOM_LastCalcPeriodFrom, reportAbbortMessage //$NON-NLS-1$
                + mErrorList
                        .getDefaultString(NO_EECarriedForwardSystemCOM_LastCalcPeriodFrom) + //$NON-NLS-1$
                        firstPartOfErrorMessage);
    }

    /**
     * @param firstPartOfErrorMessage
     * @return
     */
    public static BusinessDomainException makeNoEECarriedForwardSystemSI_MissingHealthFund(
            String firstPartOfErrorMessage) {
        // Code 1005, same pattern as 1004: prefix, registered text ending in a newline, then the
        // caller's text as the last line.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_EECarriedForwardSystemSI_HealthFund, reportAbbortMessage //$NON-NLS-1$
                + mErrorList.getDefaultString(NO_EECarriedForwardSystemSI_HealthFund) //$NON-NLS-1$
                        + firstPartOfErrorMessage);
    }

    /**
     * @param firstPartOfErrorMessage
     * @return
     */
    public static BusinessDomainException makeNoBeitragssollExistent(
             String firstPartOfErrorMessage) {

        // Code 1006; the registered text ends with a newline, so the caller's company text follows
        // on a line of its own.
        return ExceptionMapper.makeDomainException(
                CLASS_GENERAL, "", //$NON-NLS-1$
                "", NO_INSURANCEDUES_FOR_VALIDDATE, //$NON-NLS-1$
                reportAbbortMessage +
                mErrorList.getDefaultString(NO_INSURANCEDUES_FOR_VALIDDATE)
                + firstPartOfErrorMessage);


    }

    /**
     * Code 1007 without caller text; the message stops after the registered text.
     */
    public static BusinessDomainException makeBeitragssollExistent() {

        return ExceptionMapper.makeDomainException(
                CLASS_GENERAL,
                "",
                "",
                INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT,
                reportAbbortMessage +
                mErrorList.getDefaultString(INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT));

    }

    /**
     * Overload for code 1007 that appends the caller's text after the registered text, which ends
     * in a newline.
     */
    public static BusinessDomainException makeBeitragssollExistent(
            String firstPartOfErrorMessage) {

        return ExceptionMapper.makeDomainException(
                CLASS_GENERAL, "", //$NON-NLS-1$
                "", INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT, //$NON-NLS-1$
                reportAbbortMessage +
                mErrorList.getDefaultString(INSURANCEDUES_FOR_VALIDDATE_ARE_EXISTENT)
                + firstPartOfErrorMessage);


    }

    /**
     * Passes null instead of empty strings as the second and third arguments and omits the abort
     * prefix, so the message is only the registered text for 1008.
     */
    public static BusinessDomainException makeEmployeeNotJournalizedLastMonth() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,null,null,
                EMPLOYEE_NOT_JOURNALIZED_LAST_MONTH,
                mErrorList.getDefaultString(EMPLOYEE_NOT_JOURNALIZED_LAST_MONTH));
    }

    /**
     * Erzeugt die Domain Exception, wenn wegen der Sechstellung im Januar
     * kein Zahlungsverkehr möglich ist.
     *
     * @return DomainException
     */
    public static BusinessDomainException makeNotPossiblePaymentSechstellungJanuaryDomainException() {
        // Code 1009, built like 1008: null second and third arguments and no abort prefix.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,null,null,
                NO_POSSIBLE_PAYMENT_SECHSTEL_JANUARY,
                mErrorList.getDefaultString(NO_POSSIBLE_PAYMENT_SECHSTEL_JANUARY));
    }

    /**
	 * makeNoBeitragssollExistentBecauseOfSechstellung
	 *
	 * @return BusinessDomainException
	 */
	public static BusinessDomainException makeNoBeitragssollExistentBecauseOfSechstellung() {

		// Code 1010 returns to the prefixed form with empty strings as the second and third
		// arguments.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,"","",
				NO_BEITRAGSSOLL_SECHSTEL_JANUARY,
				reportAbbortMessage +
				mErrorList.getDefaultString(NO_BEITRAGSSOLL_SECHSTEL_JANUARY));

		}

	/**
	 * Code 1011 uses empty strings for the second and third arguments like the prefixed factories
	 * but leaves out the abort prefix, so the message is only the registered text.
	 */
	public static BusinessDomainException makeBundesknappschaftDoppeltDomainException() {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,"","",
                BUNDESKNAPPSCHAFT_DOPPELT,
                mErrorList.getDefaultString(BUNDESKNAPPSCHAFT_DOPPELT));
    }

	/**
	 * @param BNEformatter
	 *            String
	 * @return BusinessDomainException
	 */
	public static BusinessDomainException makeNoCombinedSelectionBNEchtlaufAndEBNPossible(String BNEformatter) {
        // Code 1012; the registered text ends with "!!" and no newline, so BNEformatter is joined
        // directly onto the same line after the prefix and text.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "",
                NO_COMBINED_SELECTION_BN_ECHTLAUF_AND_EBN,
                reportAbbortMessage + 
                mErrorList.getDefaultString(NO_COMBINED_SELECTION_BN_ECHTLAUF_AND_EBN) +
                BNEformatter);
    }

	/**
	 *  Methode erzeugt die Domain Exeption, die fliegt wenn
	 * kein Zahlungsverkehr möglich ist
	 * @return
	 */
    public static BusinessDomainException makeNoZahlungsverkehrKVDRBecauseNoEBNForActualMonth() {
        // Code 1013 uses its own prefix, a sentence about the aborted payment run followed by two
        // newlines, instead of reportAbbortMessage, so a blank line separates it from the
        // registered text.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "",
                NO_ZAHLUNGSVERKEHR_KVDR_BECAUSE_NO_EBN,
                "Der Zahlungsverkehr wurde abgebrochen!!!\n\n" +
                mErrorList.getDefaultString(NO_ZAHLUNGSVERKEHR_KVDR_BECAUSE_NO_EBN));
    }

    /**
     * Methode erzeugt die Domain Exeption, die fliegt wenn
     * kein Echtlauf möglich ist
     * @return
     */
    public static BusinessDomainException makeNoReportEchlaufBecauseNoEBNForActualMonth(String EBNformatter) {
        // Code 1014; the registered text ends with a full stop and no newline, so EBNformatter
        // follows on the same line.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "",
                NO_REPORT_BECAUSE_NO_EBN,
                reportAbbortMessage + 
                mErrorList.getDefaultString(NO_REPORT_BECAUSE_NO_EBN) +
                EBNformatter);
    }

	/**
	 * Methode erzeugt die Domain Exeption, die fliegt wenn
	 * Vorschau Beitragssoll auf Basis Vormonat ausgewählt ist aber
	 * die FirmenEinstellung (kein basisVm-Flag) das nicht unterstützt
	 * @return
	 */
	public static BusinessDomainException makeNoCombinedSelectionVorschauAusBaisVMWithoutFlag() {

		// Code 1015 takes no caller input; the message is the abort prefix plus the registered
		// two-line text.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "",
				    NO_COMBINED_SELECTION_VORSCHAU_BASISVM_AND_NO_BASIS_VM_FLAG,
				    reportAbbortMessage +
				    mErrorList.getDefaultString(NO_COMBINED_SELECTION_VORSCHAU_BASISVM_AND_NO_BASIS_VM_FLAG));
	}

	/**
	 * Methode erzeugt die Domain Exeption, die Anweisung schickt den erzeugten
	 * Report zu wiederholen
	 *
	 * @return BusinessDomainException
	 */
	public static BusinessDomainException makeDEUVSendigRepairMsg() {
        // Code 1016 uses null second and third arguments and no prefix; the registered text asks
        // the user to reload.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL,null,null,
        		DEUVSENDING_CORRECTED,
                mErrorList.getDefaultString(DEUVSENDING_CORRECTED));
    }
}
