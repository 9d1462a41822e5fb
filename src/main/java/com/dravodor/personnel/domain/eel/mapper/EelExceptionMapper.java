/*
 * Builds a BusinessDomainException for each EEL validation failure, all under the error class
 * "PYEel". Integer codes 10 to 42 are declared as constants, and a static ErrorList maps each of
 * them to a German default text. Each public static factory takes the text for its own code and
 * passes the class, the caller location, an optional detail string, the code and that text to
 * ExceptionMapper.makeDomainException. The factories return the exception they get, so the caller
 * decides whether to throw it. They share only the static list and the constants and keep no
 * per-call state, so they can be called in any order.
 */
package com.dravodor.personnel.domain.eel.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * Builds BusinessDomainException instances for the "PYEel" error class. Each code constant is a
 * key into mErrorList and must be unique within that list, otherwise a factory would return
 * another message's default text.
 */
public class EelExceptionMapper {
	/**
	 * Passed both to the ErrorList and as the first argument of every makeDomainException call, so
	 * the list's class and each exception's class match; renaming it changes the class of every
	 * exception built here.
	 */
	private static final String CLASS_GENERAL = "PYEel";
	/**
	 * Codes run without gaps from 10 here to 42 at LEGAL_HEALTHFUND_MISSING, so a new code would
	 * take the next free value, 43.
	 */
	private static final int MISSING_DATE_OF_ADMISSION = 10;
	private static final int MISSING_DATE_OF_EMPLOYMENT = 11;
	private static final int MISSING_DATE_OF_INSURANCE = 12;
	private static final int MESSAGE_EXISTS = 13;
	private static final int NO_NEW_MESSAGE_CREATED = 14;
	private static final int NO_MESSAGES_FOR_TRANSFER = 15;
	private static final int NO_DELETE_OR_CANCELLATION_ALLOWED = 16;
	private static final int NO_MESSAGES_FOR_CANCEL = 17;
	private static final int PRIVATE_HI_NOT_ALLOWED = 18;
	private static final int PI_FREE_NOT_ALLOWED = 19;
	private static final int PGS_NOT_ALLOWED = 20;
	private static final int NOT_ENOUGH_DAYS = 21;
	private static final int AGREED_GROSS_NEEDED = 22;
	private static final int NO_CHILD = 23;
	private static final int EMPLOYEE_WITH_CALCULATION_STATE = 24;
	private static final int EMPLOYEE_IN_VALUATION = 25;
	private static final int EMPLOYEE_WAITING_FOR_CALCULATION = 26;
	private static final int NO_AU_IN_LAST_SIX_MONTH = 27;
	private static final int NOT_NECESSARY = 28;
	
	/**
	 * Codes 29 and 30 are checked against how many months have been calculated: none at all for
	 * 30, and the first three months after the calculation start for 29.
	 */
	private static final int NO_3_MONTH = 29;
	private static final int NO_MONTH = 30;

	/**
	 * Numbering continues from 30 without a gap, so the list keeps one contiguous block of codes
	 * from 10 to 42.
	 */
	private static final int RECEIPIENT_NEEDED = 31;
    private static final int ABSENTTIME_START = 32;
    private static final int REASON_99_NOT_ALLOWED = 33;
    private static final int COMPENSATION_INCREASE = 34;
    private static final int NO_CHILD_KF = 35;
    private static final int PGS110_NOT_ALLOWED = 36;
    private static final int DIFF_HEALTHFUND_NEEDED = 37;
    private static final int REASON_42_NOT_ALLOWED = 38;
    private static final int PGS_9XX_NOT_ALLOWED = 39;
    private static final int NO_MONTH_BEFORE_ENTRY = 40;
    private static final int PGS_109_NOT_ALLOWED = 41;
    private static final int LEGAL_HEALTHFUND_MISSING = 42;
    

	/**
	 * Every code used by a factory below needs an entry here, because the message text is read via
	 * getDefaultString with the same code.
	 */
	@Errors
	private static final ErrorList mErrorList = new ErrorList(
			CLASS_GENERAL, 
			new ErrorMessage[] {
				new ErrorMessage(MISSING_DATE_OF_ADMISSION, "Im DEÜV-Absender fehlt das Startdatum EEL."),
				new ErrorMessage(MISSING_DATE_OF_EMPLOYMENT, "Für den Mitarbeiter fehlen die Beschäftigungssdaten."),
				new ErrorMessage(MISSING_DATE_OF_INSURANCE, "Für den Mitarbeiter fehlen die Sozialversicherungsdaten."),
				new ErrorMessage(MESSAGE_EXISTS, "Es existiert bereits eine Meldung für diesen Mitarbeiter, diesen bzw. konkurrierenden Abgabegrund und diesen Zeitraum."),
				new ErrorMessage(NO_NEW_MESSAGE_CREATED, "Datensatz kann nicht erstellt werden, da keine EEL-Historie für diese Fehlzeit vorhanden ist."),
				new ErrorMessage(NO_MESSAGES_FOR_TRANSFER, "Keine ungesendeten Meldungen vorhanden."),
				new ErrorMessage(NO_DELETE_OR_CANCELLATION_ALLOWED, "Diese Meldung kann nicht gelöscht werden, da sie bereits übermittelt wurde.\n" +
																  " Bzw. diese Meldung kann nicht storniert werden, da sie noch nicht verarbeitet wurde"),
				new ErrorMessage(NO_MESSAGES_FOR_CANCEL, "Keine zu stornierenden Meldungen für ein STORNO/NEU gefunden.\n" +
						  												" Möchten Sie einzelne Meldungen stornieren, verwenden Sie bitte den Löschbutton."),
				new ErrorMessage(PRIVATE_HI_NOT_ALLOWED, "Die Meldegründe 1, 2, 3 und 41 sind für privatversicherte Arbeitnehmer nicht zulässig."),
				new ErrorMessage(PI_FREE_NOT_ALLOWED, "Die Meldegründe 11 und 12 sind für rentenversicherungsfreie Beschäftigte nicht zulässig."),
				new ErrorMessage(PGS_NOT_ALLOWED, "Die Meldegründe 1, 2, 3 und 41 sind für Beschäftigte mit PGS 109, 110 und 190 nicht zulässig."),
				new ErrorMessage(NOT_ENOUGH_DAYS, "Eine Anfrage Vorerkrankung ist erst möglich, wenn der LFD-AU-Zeitraum inkl. VOR-AU-Zeiten 30 Tage umfasst."),
				new ErrorMessage(AGREED_GROSS_NEEDED, "Bei Entgeltart 2 und abweichenden Brutto ist die Angabe eines vereinbarten Bruttos notwendig."),
				new ErrorMessage(NO_CHILD , "In der folgenden Mitarbeiterfehlzeit fehlt die Kindangabe: "),
				new ErrorMessage(EMPLOYEE_WITH_CALCULATION_STATE, "Mitarbeiter mit Meldung nach Berechnung: "),
				new ErrorMessage(EMPLOYEE_IN_VALUATION, "Mitarbeiter befindet sich in Berechnung: "),
				new ErrorMessage(EMPLOYEE_WAITING_FOR_CALCULATION, "Mitarbeiter wartet auf die Ausführung eines Berechnungsanstoßes: "),
				new ErrorMessage(NO_AU_IN_LAST_SIX_MONTH, "Es muss mindestens eine AU innerhalb der letzten 6 Monate vorhanden sein."),
				new ErrorMessage(NOT_NECESSARY, "Die Vorerkrankungsanfrage für eine abgeschlossenen Fehlzeit und einem Gesamtzeitraum innerhalb der Sechswochenfrist ist nicht zulässig."),
				new ErrorMessage(NO_3_MONTH, "Bescheinigung in den ersten 3 Monaten ab Berechnungsstart nicht erlaubt."),
				new ErrorMessage(NO_MONTH, "Es muss mindestens ein Monat vollständig abgerechnet sein, damit Bescheinigungen erzeugt werden dürfen."),
				new ErrorMessage(RECEIPIENT_NEEDED, "Für den Aufbau einer Meldung wegen Systemwechsel (99) bei Übergangsgeld (4.3) ist die Angabe des Empfängers erforderlich."),
		        new ErrorMessage(ABSENTTIME_START, "EEL-Bescheinigung bei Fehlzeit ab Beschäftigungsbeginn nicht erlaubt!"),
		        new ErrorMessage(REASON_99_NOT_ALLOWED, "Kein Aufbau für Meldegrund 99 möglich, da kein Leistungsbezug über den Tag des Systemwechsels hinaus existiert."),
		        new ErrorMessage(COMPENSATION_INCREASE, "Wurde noch kein Monat abgerechnet (Mutterschutz beginnt im Monat des Eintritts), kann es keine dauerhafte Entgelterhöhung im Bescheinigungszeitraum geben."),
		        new ErrorMessage(NO_CHILD_KF, "Es wurde zur Kindangabe der ausgewählten Fehlzeit KM 1.1 keine passende vorherige Fehlzeit KF 10.8 gefunden.\nSomit kann der Zeitraum der bezahlten Freistellung nicht ermittelt werden.\nPrüfen Sie bitte daher die Kindangaben einer ggf. vorhandenen vorherigen Fehlzeit KF 10.8 oder schließen Sie die bezahlte Freistellung im Vorspann aus."),
                new ErrorMessage(PGS110_NOT_ALLOWED, "Die Meldegründe 1, 2, 3, 21, 22, 23, 31 und 41 sind für Beschäftigte mit PGS 110 nicht zulässig."),
                new ErrorMessage(DIFF_HEALTHFUND_NEEDED, "Bei den PGS 109, 110 und 190 müssen die Angaben zur gesetzlichen KV verwaltet sein."),
                new ErrorMessage(REASON_42_NOT_ALLOWED, "Kein Aufbau für Meldegrund 42 möglich, da keine Bescheinigung 01, 04, 11, 12, 21, 22 oder 31 für diesen AU-Fall existiert."),
                new ErrorMessage(PGS_9XX_NOT_ALLOWED, "Der Aufbau von Meldungen für Mitarbeiter mit PGS >= 900 ist nicht zulässig."),
                
                new ErrorMessage(NO_MONTH_BEFORE_ENTRY, "Bescheinigung kann nicht erstellt werden. Es können keine Werte für den DBAE-Baustein ermittelt werden (z.B. auf Grund von KUG)."),
                new ErrorMessage(PGS_109_NOT_ALLOWED, "Der Aufbau von Meldungen für Mitarbeiter mit PGS 109 und Bestandsschutz ist für diesen Abgabegrund nicht zulässig."),
                new ErrorMessage(LEGAL_HEALTHFUND_MISSING, "Die Angabe \"gesetzliche KV bei\" fehlt.")
			}
	);
	
	/**
	 * Every factory below repeats this pattern: CLASS_GENERAL, the location from StacktraceUtils
	 * with depth 1, a detail string (empty here), the code, and the list's default text for that
	 * same code. Passing one constant in both places keeps code and text paired, whereas mixing
	 * two constants would pair one code with another message's text.
	 */
	public static BusinessDomainException makeMissingDateOfAdmissionDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", MISSING_DATE_OF_ADMISSION, mErrorList.getDefaultString(MISSING_DATE_OF_ADMISSION));
	}

	/**
	 * The date is converted with DateMapper and passed as the third argument.
	 * MISSING_DATE_OF_INSURANCE does the same, while most other factories pass an empty string
	 * there.
	 */
	public static BusinessDomainException makeMissingDateOfEmploymentDomainException(Date validTimePoint) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), DateMapper.toString(validTimePoint), MISSING_DATE_OF_EMPLOYMENT, mErrorList.getDefaultString(MISSING_DATE_OF_EMPLOYMENT));
	}
	
	/**
	 * Differs from the employment factory only in code 12, whose text speaks of missing social
	 * insurance data rather than missing employment data.
	 */
	public static BusinessDomainException makeMissingDateOfInsuranceDomainException(Date validTimePoint) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), DateMapper.toString(validTimePoint), MISSING_DATE_OF_INSURANCE, mErrorList.getDefaultString(MISSING_DATE_OF_INSURANCE));
	}
	
	/**
	 * Code 13 text: a message already exists for this employee, for this or a competing submission
	 * reason, and for this period.
	 */
	public static BusinessDomainException makeMessageExistsCreatedDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", MESSAGE_EXISTS, mErrorList.getDefaultString(MESSAGE_EXISTS));
	}
	
	/**
	 * Code 14 text: the record cannot be created because no EEL history exists for this absence.
	 */
	public static BusinessDomainException makeNoNewMessagesCreatedDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_NEW_MESSAGE_CREATED, mErrorList.getDefaultString(NO_NEW_MESSAGE_CREATED));
	}
	
	/**
	 * Code 15 text: there are no unsent messages.
	 */
	public static BusinessDomainException makeNoMessagesForTransferDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_MESSAGES_FOR_TRANSFER, mErrorList.getDefaultString(NO_MESSAGES_FOR_TRANSFER));
	}
	
	/**
	 * The caller's message goes into the third argument, and the user-facing text stays the fixed
	 * default text for code 16.
	 */
	public static BusinessDomainException makeNoDeleteOrCancellationAllowedDomainException(String message){
		// The two literals of the code 16 text are joined at compile time, so its first sentence
		// ends in a newline and the second begins with a space. One exception thus covers both a
		// refused delete of a sent message and a refused cancellation of an unprocessed one.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), message, NO_DELETE_OR_CANCELLATION_ALLOWED, mErrorList.getDefaultString(NO_DELETE_OR_CANCELLATION_ALLOWED));
	}
	
	/**
	 * Code 17 text is also two literals split by a newline, and its second line sends the user to
	 * the delete button for cancelling single messages.
	 */
	public static BusinessDomainException makeNoMessagesForCancellationDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_MESSAGES_FOR_CANCEL, mErrorList.getDefaultString(NO_MESSAGES_FOR_CANCEL));
	}
	
	/**
	 * Code 18 text: reasons 1, 2, 3 and 41 are not permitted for privately insured employees.
	 */
	public static BusinessDomainException makePrivateHiNotAllowedDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PRIVATE_HI_NOT_ALLOWED, mErrorList.getDefaultString(PRIVATE_HI_NOT_ALLOWED));
	}
	
	/**
	 * Code 19 text: reasons 11 and 12 are not permitted for employees exempt from pension
	 * insurance.
	 */
	public static BusinessDomainException makePiFreeNotAllowedDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PI_FREE_NOT_ALLOWED, mErrorList.getDefaultString(PI_FREE_NOT_ALLOWED));
	}
	
	/**
	 * Code 20 text: reasons 1, 2, 3 and 41 are refused for PGS 109, 110 and 190.
	 */
	public static BusinessDomainException makePGSNotAllowedDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PGS_NOT_ALLOWED, mErrorList.getDefaultString(PGS_NOT_ALLOWED));
	}
	
	/**
	 * Code 36 is narrower in PGS than code 20 (110 only) but wider in reasons: 1, 2, 3, 21, 22,
	 * 23, 31 and 41.
	 */
	public static BusinessDomainException makePGS110NotAllowedDomainException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PGS110_NOT_ALLOWED, mErrorList.getDefaultString(PGS110_NOT_ALLOWED));
    }
	
	/**
	 * Code 21 text: a pre-illness request needs the running AU period, including prior AU times,
	 * to cover 30 days.
	 */
	public static BusinessDomainException makeNotEnoughDaysDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NOT_ENOUGH_DAYS, mErrorList.getDefaultString(NOT_ENOUGH_DAYS));
	}
	
	/**
	 * Code 28 text: a pre-illness request is not allowed for a closed absence whose total period
	 * lies inside the six-week limit.
	 */
	public static BusinessDomainException makeNotNecessaryDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NOT_NECESSARY, mErrorList.getDefaultString(NOT_NECESSARY));
	}
	
	/**
	 * Code 22 text: pay type 2 with a differing gross requires an agreed gross amount.
	 */
	public static BusinessDomainException makeAgreedGrossNeededDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", AGREED_GROSS_NEEDED, mErrorList.getDefaultString(AGREED_GROSS_NEEDED));
	}
	
	/**
	 * The absence period is appended to the message text itself, not passed as the third argument,
	 * so it appears in what the user reads.
	 */
	public static BusinessDomainException makeNoChildDomainException(String absenttime){
		// The code 23 text ends in a colon and a space, so the appended period reads straight
		// after it. Because this is Java string concatenation, a null absenttime appears as
		// "null".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_CHILD, mErrorList.getDefaultString(NO_CHILD) + absenttime);
	}
	
	/**
	 * Unlike code 23, nothing is appended here. The code 35 text is a fixed three-line message
	 * joined by newlines, and it asks the user to check the child data of a prior KF 10.8 absence.
	 */
	public static BusinessDomainException makeNoChildKFDomainException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_CHILD_KF, mErrorList.getDefaultString(NO_CHILD_KF));
    }
	
	/**
	 * The id string is concatenated to the default text. A null id would appear as the literal
	 * "null".
	 */
	public static BusinessDomainException makeEmployeeWithCalculationStateException(String idString){
		// Example: with idString "4711" the user text becomes "Mitarbeiter mit Meldung nach
		// Berechnung: 4711", because the default text already ends in a colon and a space.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", EMPLOYEE_WITH_CALCULATION_STATE, mErrorList.getDefaultString(EMPLOYEE_WITH_CALCULATION_STATE) + idString);
	}
	
	/**
	 * Code 25 follows the same append pattern. With an empty idString the text ends in the bare
	 * colon and its trailing space.
	 */
	public static BusinessDomainException makeEmployeeInValuationException(String idString){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", EMPLOYEE_IN_VALUATION, mErrorList.getDefaultString(EMPLOYEE_IN_VALUATION) + idString);
	}
	
	/**
	 * Code 26 appends idString in the same way, after text saying the employee is waiting for a
	 * calculation run to be executed.
	 */
	public static BusinessDomainException makeEmployeeWaitingForCalculationException(String idString){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", EMPLOYEE_WAITING_FOR_CALCULATION, mErrorList.getDefaultString(EMPLOYEE_WAITING_FOR_CALCULATION) + idString);
	}
	
	/**
	 * Code 27 text: at least one AU must exist within the last six months.
	 */
	public static BusinessDomainException makeNoAUInLastSixMonthDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_AU_IN_LAST_SIX_MONTH, mErrorList.getDefaultString(NO_AU_IN_LAST_SIX_MONTH));
	}
	
    /**
     * This is raised for code 29, the first three months after the calculation start.
     */
    public static BusinessDomainException makeNoThreeMonthCalculatedException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_3_MONTH, mErrorList.getDefaultString(NO_3_MONTH));
	}

    /**
     * This is raised for code 30, when no month has been fully calculated yet.
     */
    public static BusinessDomainException makeNoMonthCalculatedException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_MONTH, mErrorList.getDefaultString(NO_MONTH));
	}
    
    /**
     * Code 31 text: building a message for a system change (reason 99) with transitional benefit
     * 4.3 requires a recipient.
     */
    public static BusinessDomainException makeReceipientNeededDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", RECEIPIENT_NEEDED, mErrorList.getDefaultString(RECEIPIENT_NEEDED));
	}
    
    /**
     * Code 33 text: reason 99 cannot be built because no benefit is received beyond the day of the
     * system change.
     */
    public static BusinessDomainException makeReason99NotAllowedDomainException(){
	        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", REASON_99_NOT_ALLOWED, mErrorList.getDefaultString(REASON_99_NOT_ALLOWED));
    }

    /**
     * Code 34 text: if no month has been calculated yet because maternity protection starts in the
     * month of entry, there can be no lasting pay increase in the certificate period.
     */
    public static BusinessDomainException makeCompensationIncreaseDomainException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", COMPENSATION_INCREASE, mErrorList.getDefaultString(COMPENSATION_INCREASE));
}

    /**
     * Code 37 text: for PGS 109, 110 and 190 the statutory health insurance details must be
     * maintained.
     */
    public static BusinessDomainException makeDiffHealthFundNeededException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", DIFF_HEALTHFUND_NEEDED, mErrorList.getDefaultString(DIFF_HEALTHFUND_NEEDED));
    }

    /**
     * Code 38 text: reason 42 cannot be built unless a certificate 01, 04, 11, 12, 21, 22 or 31
     * exists for the same AU case.
     */
    public static BusinessDomainException makeReason42NotAllowedException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", REASON_42_NOT_ALLOWED, mErrorList.getDefaultString(REASON_42_NOT_ALLOWED));
    }
    
    /**
     * This covers employees whose PGS is 900 or higher, as stated in the code 39 text.
     */
    public static BusinessDomainException makePGS9XXNotAllowedException(){
        // Like the other factories, it passes no detail string, so the exception carries no PGS
        // value and only the fixed code 39 text.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PGS_9XX_NOT_ALLOWED, mErrorList.getDefaultString(PGS_9XX_NOT_ALLOWED));
    }
    
    /**
     * This uses NO_MONTH_BEFORE_ENTRY, whose text names the DBAE block, for example when values
     * cannot be determined because of KUG.
     */
    public static BusinessDomainException makeNoMonthWithoutKugException(){
        // Code 40 has no detail argument, so the reason why the DBAE values could not be
        // determined is not passed on beyond the fixed text.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", NO_MONTH_BEFORE_ENTRY, mErrorList.getDefaultString(NO_MONTH_BEFORE_ENTRY));
    }

    /**
     * Code 41 text: PGS 109 with grandfathering is refused only for the current submission reason,
     * unlike code 39, which refuses every PGS of 900 and above.
     */
    public static BusinessDomainException makePGS109NotAllowedDomainException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", PGS_109_NOT_ALLOWED, mErrorList.getDefaultString(PGS_109_NOT_ALLOWED));
    }

    /**
     * Code 42 text has escaped double quotes, so the user sees the field label "gesetzliche KV
     * bei" in quotation marks.
     */
    public static BusinessDomainException makeLegalHealthfundIsMissingException(){
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, StacktraceUtils.getCallingClassAndMethod(1), "", LEGAL_HEALTHFUND_MISSING, mErrorList.getDefaultString(LEGAL_HEALTHFUND_MISSING));
    }
}
