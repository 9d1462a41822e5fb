/*
 * Turns failure conditions found during payroll evaluation into BusinessDomainException objects
 * that carry a numeric error code and a German message. Each code is a static int constant, and
 * each code is registered once with its default text in the static ErrorList mErrorList under the
 * caller name held in CLASS_GENERAL. Each factory method first formats its arguments: dates
 * through DateMapper or VDate, amounts through BigDecimalMapper and keys through string
 * concatenation. It then looks up the default text for its code in mErrorList and passes an
 * origin, a location string, a detail value, the code and the assembled text to
 * ExceptionMapper.makeDomainException. The factories only build and return the exception, so the
 * calling formula or library must throw it. The class holds no mutable state.
 */
package com.dravodor.personnel.domain.evaluation.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.ErmittlungSVEntgeltEGA;
import com.dravodor.personnel.domain.evaluation.ErmittlungSVEntgeltLfd;
import com.dravodor.personnel.domain.evaluation.KinderzuwendungKKH;
import com.dravodor.personnel.domain.evaluation.formula.BewertungWertguthabenFormula;
import com.dravodor.personnel.domain.evaluation.formula.KVBeitragsermittlungFreiwilligFormula;
import com.dravodor.personnel.domain.evaluation.formula.LohnsteuerErmittlungFormula;
import com.dravodor.personnel.domain.evaluation.formula.Steuerung23cSGBIVFormula;
import com.dravodor.personnel.domain.evaluation.formula.SteuerungDarlehenFormula;
import com.dravodor.personnel.domain.evaluation.formula.SteuerungMarbPauschalFormula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.typeofvalue.basictypes.AverageHandlingEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.AverageHandlingEnumMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Callers reach it only through static calls. Apart from the two public codes, every code is
 * private, so the factories below are the only way to get an exception that carries one of those
 * codes.
 */
public final class EvaluationExceptionMapper {

	//...the caller
	private static final String CLASS_GENERAL = "PYBewertung";
	/**
	 * Serves as the origin name for the health-fund factories: the U1 to U3 percentage and
	 * assignment factories, the KV and KVdR percentage factories and the two missing-fund
	 * factories. All of them report this same origin string whichever lookup failed, so changing
	 * it here changes all of them together.
	 */
	private static final String STRING_GLLIBIMPL = "GobalLibraryImpl";
	
    //...the errors

    public static final int NOCFGROSSWAGE = 110;
    /**
     * Only this code and NOCFGROSSWAGE are public, so other classes can refer to them directly.
     * Every other code below is private and leaves this class only inside an exception built by
     * one of the factories.
     */
    public static final int NOPAYMENTWITHSOCIALINSURANCEDAYS = 112;
	/**
	 * The values below are grouped by the section comments: below 700, then the 700s, the 750s and
	 * the 800s. Each value is currently distinct across all groups, and mErrorList pairs each of
	 * them with its own text, so a new code should take an unused number.
	 */
	private static final int PERMANENTPAYMENTINNONCONTRIBUTORYTIME = 50;
	private static final int ZEROINSUM = 100;
	private static final int WRONGVALUETYPE = 111;
	private static final int NOHEALTHFUNDFOUND = 113;
	private static final int NOAGEPARTTIMEMODELFORCALCULATIONEXIST = 114;
    private static final int GROSSWAGEOFTAXATIONISNOTSUFFICIENTFORTAXALLOWANCEOFBAV = 145;
    private static final int GROSSWAGEEGASMALLERTHANGROSSWAGECONVERSION = 150;
    /**
     * 350 and 351 are the two outcomes of the date test in makeInvalidDuesGroupUI. 351 is used for
     * a calculation start inside the window that test checks. 350 is used for every date before or
     * after that window.
     */
    private static final int INVALIDDUESGROUPEUI_BIS_31122016_UND_AB_01012022 = 350;
    private static final int INVALIDDUESGROUPEUI_AB_01012017 = 351;

	// 700 ...Globales
	private static final int MISSINGLUMPSUMINCOMETAXTP = 700;
	/**
	 * The codes from here through 724 are tied to missing global settings or health-fund data,
	 * going by their stored texts. The numbering skips 718.
	 */
	private static final int MISSING_SOCIALINSURANCE = 701;
	private static final int MISSING_FSTATEREGIONCONTRIBUTIONS = 702;
	private static final int NOFSTATEREGION = 703;
	private static final int NOFSTATEREGIONCALENDAR = 704;
	private static final int NOPAYMENTFORGLEITZONE = 705;
	private static final int NOASSESSMENTPERCENTAGEFOUNDFORU1 = 706;
	private static final int NOASSESSMENTPERCENTAGEFOUNDFORU2 = 707;
	private static final int NOASSESSMENTPERCENTAGEFOUNDFORU3 = 708;
	private static final int NOCONTRIBUTIONPERCENTAGEFORKVDR = 709;
	private static final int NOCONTRIBUTIONPERCENTAGEGENERALFORKV = 710;
	private static final int NOCONTRIBUTIONPERCENTAGEINCREASEDFORKV = 711;
	private static final int NOCONTRIBUTIONPERCENTAGEREDUCEDFORKV = 712;
	/**
	 * Differs from NOHEALTHFUNDFOUND (113) in what its factory puts into the detail value. The
	 * factory for 713 puts the formatted day there, while the factory for 113 passes null.
	 */
	private static final int NOASSESSMENTHEALTHFUNDFOUND = 713;
    /**
     * 714 and 774 have factories that both report checkFor23cSGBIV in Steuerung23cSGBIVFormula as
     * their location. Their texts sit next to each other in mErrorList even though the numbers are
     * far apart.
     */
    private static final int NOCOMPAREABLENETWAGEFOR23C = 714;
	private static final int NOVALIDASSIGNMENTFORU1 = 715;
	private static final int NOVALIDASSIGNMENTFORU2 = 716;
	private static final int NOVALIDASSIGNMENTFORU3 = 717;
    /**
     * Used only by makeNoCFSIAvailable, which names ErmittlungSVEntgeltEGA as origin. It is
     * separate from 768, which has its own factory and text.
     */
    private static final int NO_CF_SI = 719;
	private static final int NO_ERA_MODEL_AVAILABLE = 720;
	/**
	 * The factories for 720, 721 and 724 all pass the same location string,
	 * checkMultipleEmployment(). Only the code tells these exceptions apart.
	 */
	private static final int NO_MULTIPLE_EMPLOYMENT_TO_CALCULATE_VALUEPOSITION = 721;
    
    /**
     * 722 and 723 differ in the origin their factories report. The factory for 722 names
     * KVBeitragsermittlungFreiwilligFormula, while the factory for 723 names this mapper class.
     */
    private static final int INCREASE_DUES_GROUP_VHI_AFTER_2008_NOT_ALLOWED = 722;
    private static final int INCREASE_DUES_GROUP_HI_AFTER_2008_NOT_ALLOWED = 723;
	private static final int NO_VALUEPOSITION_FOR_MULTIPLE_EMPLOYMENT_ = 724;

	// 750 ...AG-Darlehen / Pfändungen
    private static final int NOLOANBOASGENESIS = 750;
    /**
     * Most factories for the codes 750 to 774 take their origin from a fixed class name or
     * literal. Only 773 takes its origin from the call stack.
     */
    private static final int NO_EEATTACHMENT_GENESIS = 751;
    private static final int FALSE_BAV_REGISTRATION = 752;
    private static final int WRONG_SIGN_OF_ALTERSENTLASTUNG = 753;
    /**
     * The codes 754 to 757 map one-to-one to the KV, RV, AV and PV Stoerfall factories. Each of
     * those factories passes a different EmployeeLibraryImpl method name as location.
     */
    private static final int NO_BGS_KV_STOERFALL = 754;
    private static final int NO_BGS_RV_STOERFALL = 755;
    private static final int NO_BGS_AV_STOERFALL = 756;
    private static final int NO_BGS_PV_STOERFALL = 757;
    /**
     * The stored text ends with 'Wertartennummer = ', and the factory appends the number passed to
     * it right after that text.
     */
    private static final int VALUE_ACCOUNT_ONLY_IN_HOUR_OR_AMMOUNT_POSSIBLE = 758;
    private static final int NOAMOUNTFORHOURLYEECREDITFOUND = 759;
    private static final int WRONG_DOWNTIME_SITUATION = 760;
    private static final int NO_CREDIT_MODEL_ASSIGNED = 761;
    private static final int CREDIT_RATE_SMALLER_THAN_INTEREST_RATE = 762;
    private static final int WRONG_AGZ_CALCULATION = 763;
    private static final int WRONG_AGZ_CALCULATION_AFTER_KUG = 764;
    /**
     * 765 and 766 are registered with identical text, so only the numeric code distinguishes the
     * two exceptions.
     */
    private static final int NO_TABLENAME_IN_NOTE_OF_VALUETYPE = 765;
    private static final int WRONG_TABLENAME_IN_NOTE_OF_VALUETYPE = 766;
    private static final int NO_ASSESMENT_OF_PAY_SCALE_IN_RESULT = 767;
    private static final int NO_CFSI_AFTER_CHANGED_PERSONAL_ID = 768;
    private static final int NO_ADVANCE_PAYMENT_AS_GENESIS_FOUND = 769;
    /**
     * 770 and 771 are the two attachment checks. Both factories append the attachment's domain key
     * to the text and put the billing month, rendered by DateMapper.toString, into the detail
     * value.
     */
    private static final int NO_ORDERFROM_IN_ATTACHMENT = 770;
    private static final int NO_RECEPTDATE_IN_ATTACHMENT = 771;
    private static final int PAY_SCALE_NOT_FOUND = 772;
    /**
     * The factory for this code puts the running pay into the detail value and appends the GRV
     * limit to the text, so both amounts appear in the exception.
     */
    private static final int PGS121PERMANENTINCOMEOVERGENERALMARGINALVALUEOFLOWINCOMEEARNERS = 773;
    /**
     * Numbered with the 750s but registered next to 714 in mErrorList. It shares checkFor23cSGBIV
     * as location with 714.
     */
    private static final int NONETWAGEFOR23C = 774;
    
    // 800 ...allgemeine Produktvorschriften
    private static final int NUMBER_OF_PAID_OVERTIME_EXCEEDED = 800;
    /**
     * The product-rule block runs from 800 to 833 and skips 828. The value 15004 is declared among
     * these codes but lies outside the block.
     */
    private static final int VBLU_ALTERS_KONFLIKT = 801;
    private static final int GLEITZONE_SAG = 802;
    private static final int MFB_SAG = 803;
    /**
     * For 804 to 808 the factories append a value-type number after the ' : ' that ends each
     * stored text.
     */
    private static final int MISSING_VALUE_TYPE = 804;
    private static final int NO_PERCENTAGE_FOR_3BESTG_AVAILABLE = 805;
    private static final int NO_VALUETYPE_TAXACATION_FOR_3BESTG_AVAILABLE = 806;
    private static final int NO_VALUETYPE_EXEMTED_FROM_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE = 807;
    private static final int NO_VALUETYPE_LIABLE_FOR_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE = 808;
    /**
     * The stored texts for 809 and 810 start with ' / ' because their factories put the formatted
     * billing month in front of them. For 809 the factory also appends the value-type number after
     * the text.
     */
    private static final int NO_VALUE_TYPE_IN_ERA_EXTRAPAYMENT = 809;
    private static final int ZERO_DAYS_IN_DBGZ_NOT_ALLOWED = 810;
    private static final int NO_IMPLEMENTATION_OF_ZVK = 811;
    private static final int NO_ER_ADDITIONAL_AMOUNT_FOR_ZVK_IMPLEMENTED = 812;
    /**
     * The factories for 813 and 814 take no arguments and pass null as the detail value.
     */
    private static final int THREE_MONTH_AVERAGE_CALCULATION = 813;
    private static final int NO_ADDITIONAL_ALLOWANCE_TO_SICKNESS_BENEFIT_AVAILABLE = 814;
    private static final int NO_ASSIGNMENT_FOR_FOLLOW_INSTITUTION = 815;
	/**
	 * 15004 stands outside every numbered block, so any code that matches this exception by its
	 * number must use 15004, not a value in the 800s. Its factory is the only one in the 800
	 * section that uses CLASS_GENERAL as origin.
	 */
	private static final int VBLU_AGREEMENT_CALCULATE_FROM_FIRST_DAY_OF_YEAR = 15004;
	private static final int COST_CENTER_KEY_NOT_IN_PAY_SCALE = 816;
	/**
	 * 817 to 824 form a grid: buffered or direct, crossed with cost unit, cost center, performance
	 * factor and percentage. The factory for each of these eight codes builds the same 'date /
	 * basic -> consequence' key.
	 */
	private static final int NO_DIFFERENT_BUFFER_COST_UNIT_ON_ONE_TIME_CREATE = 817;
	private static final int NO_DIFFERENT_BUFFER_COST_CENTER_ON_ONE_TIME_CREATE = 818;
	private static final int NO_DIFFERENT_BUFFER_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE = 819;
	private static final int NO_DIFFERENT_BUFFER_PERCENTAGE_ON_ONE_TIME_CREATE = 820;
	private static final int NO_DIFFERENT_COST_UNIT_ON_ONE_TIME_CREATE = 821;
	private static final int NO_DIFFERENT_COST_CENTER_ON_ONE_TIME_CREATE = 822;
	private static final int NO_DIFFERENT_PERCENTAGE_ON_ONE_TIME_CREATE = 823;
	private static final int NO_DIFFERENT_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE = 824;
	/**
	 * The factory for this code accepts a null recipient, company or plant and turns each one into
	 * an empty segment of its key.
	 */
	private static final int NO_ASSIGNMENT_PCOMPANY_ZVK = 825;
	private static final int NO_CALENDAR_FOR_YEAR = 826;
	private static final int NO_AAG_STARTDATE = 827;
	private static final int NO_DATEOFBIRTH_OF_CHILD = 829;
	private static final int NO_37b__CALCULATION_IN_CONNECTION__WITH_MARCH_CLAUSE = 830;
	private static final int NO_SHORTTIMEWORK_WITH_AV_ISNOT1 = 831;
	private static final int NO_SHORTTIMEWORK_WITH_FLATTAX = 832;
    /**
     * This is the last code in the list, and its factory takes no arguments.
     */
    private static final int USE_TRANSITION_BY_31122022_NOT_LONGER_ALLOWED = 833;

	/**
	 * Pairs each code with its default German text under the caller name CLASS_GENERAL. Every
	 * factory looks up its text here with getDefaultString, so a new code needs both an
	 * ErrorMessage entry in this array and a factory. Many texts end with a space, a colon or ' :
	 * ' because the factory appends a value directly after them. Changing that trailing
	 * punctuation changes how the appended value reads.
	 */
	@Errors
	private static final ErrorList mErrorList =
		new ErrorList(
			CLASS_GENERAL,
			new ErrorMessage[] {
				
				new ErrorMessage(NOAGEPARTTIMEMODELFORCALCULATIONEXIST, "Es wurde kein ATZ-Modell zur Ermittlung vertraglicher ATZ gefunden."),
				new ErrorMessage(ZEROINSUM, "Kumulierte Summe im Divisor ist 0"),
				new ErrorMessage(PERMANENTPAYMENTINNONCONTRIBUTORYTIME, "In Zeiträumen mit 0 SV-Tagen ist kein lfd. Entgelt zulässig. Erzeugt aus AWA "),
				new ErrorMessage(NOCFGROSSWAGE, 	"Keine Vortragsdaten für Bruttolohn"),
				new ErrorMessage(WRONGVALUETYPE, 	"Formelaufruf durch falsche Wertart"),
				new ErrorMessage(NOPAYMENTWITHSOCIALINSURANCEDAYS, 	"Kein lfd. Entgelt in Zeitraum mit SV-Tagen gefunden!"),
				new ErrorMessage(GROSSWAGEOFTAXATIONISNOTSUFFICIENTFORTAXALLOWANCEOFBAV, "Der zu versteuernde Arbeitslohn ist nicht ausreichend für den Steuerfreibetrag der BAV"),
                new ErrorMessage(GROSSWAGEEGASMALLERTHANGROSSWAGECONVERSION, "Die BAV aus Sonderzahlungen kann nicht bedient werden, da das beitragspfl. Entgelt aus EGA nicht ausreicht!"),
                new ErrorMessage(MISSINGLUMPSUMINCOMETAXTP, 	"Die Globale Vorgabe Pauschalsteuer fehlt"),
				new ErrorMessage(MISSING_SOCIALINSURANCE, "Die Globale Vorgabe Sozialversicherung fehlt"),
				new ErrorMessage(MISSING_FSTATEREGIONCONTRIBUTIONS, "Die Globale Vorgaben Bundesland/Region fehlen"),
				new ErrorMessage(NOFSTATEREGION, "Kein Zugeordnetes Bundesland/Region in Mitarbeiter/Betriebsstätte/Firma"),
				new ErrorMessage(NOFSTATEREGIONCALENDAR, "Für die Ermittlung des Großbuchstaben U wurde kein Kalender im Bundesland hinterlegt"),
				new ErrorMessage(NOPAYMENTFORGLEITZONE, "Für die Berechnung sind keine SV-Tage vorhanden und kein fiktives Entgelt zur Gleitzone!"),
				new ErrorMessage(INVALIDDUESGROUPEUI_BIS_31122016_UND_AB_01012022, "Nach dem Erreichen des Renteneintrittsalters ist der BGS AV des Mitarbeiters auf 2 zu setzen und das Kennzeichen Befreiung AG vom AV-Beitrag zu entfernen"),
				new ErrorMessage(INVALIDDUESGROUPEUI_AB_01012017, "Nach dem Erreichen des Renteneintrittsalters ist der BGS AV des Mitarbeiters auf 0 zu setzen. Es besteht Versicherungsfreiheit"),
				
				new ErrorMessage(NOASSESSMENTPERCENTAGEFOUNDFORU1, 	"Für die Berechnung der Umlage U1 ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOASSESSMENTPERCENTAGEFOUNDFORU2, 	"Für die Berechnung der Umlage U2 ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOASSESSMENTPERCENTAGEFOUNDFORU3, 	"Für die Berechnung der Umlage U3 ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOHEALTHFUNDFOUND, 	"Für die Berechnung ist keine Krankenkasse hinterlegt"),
				new ErrorMessage(NOVALIDASSIGNMENTFORU1, "In der Zuordnung Firma Krankenkasse wurde für die Umlage 1 kein Prozentsatz ausgewählt:"),
				new ErrorMessage(NOVALIDASSIGNMENTFORU2, "In der Zuordnung Firma Krankenkasse wurde für die Umlage 2 kein Prozentsatz ausgewählt:"),
				new ErrorMessage(NOVALIDASSIGNMENTFORU3, "In der Zuordnung Firma Krankenkasse wurde für die Umlage 3 kein Prozentsatz ausgewählt:"),
				
				new ErrorMessage(NOCONTRIBUTIONPERCENTAGEFORKVDR, 	"Für die Berechnung des Beitrages zur KVDR ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOCONTRIBUTIONPERCENTAGEGENERALFORKV, 	"Für die Berechnung des allgemeinen Beitrags zur KV ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOCONTRIBUTIONPERCENTAGEINCREASEDFORKV, 	"Für die Berechnung des erhöhten  Beitrags zur KV ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOCONTRIBUTIONPERCENTAGEREDUCEDFORKV, 	"Für die Berechnung des ermäßigten Beitrags zur KV ist kein Prozentsatz in der Krankenkasse hinterlegt: "),
				new ErrorMessage(NOASSESSMENTHEALTHFUNDFOUND, 	"Für die Berechnung der Umlage ist keine Krankenkasse hinterlegt: "),
				new ErrorMessage(NOCOMPAREABLENETWAGEFOR23C, "Für die Verbeitragung von Sachbezügen während Sozialleistungen wurde kein 'gemeldetes Vergleichsnetto' in der Fehlzeit hinterlegt."),
				new ErrorMessage(NONETWAGEFOR23C, "Für die Verbeitragung von fortgez. Entgelten während Sozialleistungen konnte kein Vergleichsnetto ermittelt werden. Bitte hinterlegen Sie dieses manuell in der Fehlzeit."),
				
				
				new ErrorMessage(NO_CF_SI, "Keine Vortragswerte für die Bewertung von EGA Märzklausel vorhanden"),
				new ErrorMessage(NO_MULTIPLE_EMPLOYMENT_TO_CALCULATE_VALUEPOSITION, "Für die Berechnung der Wertposition ist keine Mehrfachbeschäftigung in den Mitarbeiter SV-Daten geschlüsselt"),
				new ErrorMessage(NO_VALUEPOSITION_FOR_MULTIPLE_EMPLOYMENT_, "Der Mitarbeiter ist in seinen SV-Daten auf Mehrfachbeschäftigung geschlüsselt. Es wurde aber kein Entgelt anderer Arbeitgeber vorgegeben."),
				
				new ErrorMessage(NO_ERA_MODEL_AVAILABLE, "Für die ERA-Ermittlung fehlt das ERA-Modell in den Grundlagen der Firma! Bitte ERA-Modell zuordnen"),
				
				new ErrorMessage(NOLOANBOASGENESIS, "Die Wertart wurde nicht aus einem AG-Darlehensvertrag erzeugt"),
				new ErrorMessage(NO_EEATTACHMENT_GENESIS, "Die Wertart wurde nicht aus einem Pfändungsvertrag erzeugt"),
				new ErrorMessage(FALSE_BAV_REGISTRATION, "Eingabe der BAV erfolgte nicht unter Funktion BAV"),
				new ErrorMessage(WRONG_SIGN_OF_ALTERSENTLASTUNG, 	"Wenn ein Mitarbeiter zu Beginn des Kalenderjahres das 64. Lebensjahr vollendet hat, so steht Ihnen ein Altersentlastungsbetrag zu. Bitte korrigieren Sie das Kennzeichen Altersentlastung in der Besteuerung des Mitarbeiters zum "),
				new ErrorMessage(NO_BGS_KV_STOERFALL, "Bei Eintritt eines Störfalls wurde kein Beitragsgruppenschlüssel für die Verbeitragung der KV-Luft gefunden. Bitte pflegen Sie diesen ggf. über Mitarbeiter-->Vorträge-->SV-Luft bei Wertguthaben"),
				new ErrorMessage(NO_BGS_RV_STOERFALL, "Bei Eintritt eines Störfalls wurde kein Beitragsgruppenschlüssel für die Verbeitragung der RV-Luft gefunden. Bitte pflegen Sie diesen ggf. über Mitarbeiter-->Vorträge-->SV-Luft bei Wertguthaben"),
				new ErrorMessage(NO_BGS_AV_STOERFALL, "Bei Eintritt eines Störfalls wurde kein Beitragsgruppenschlüssel für die Verbeitragung der AV-Luft gefunden. Bitte pflegen Sie diesen ggf. über Mitarbeiter-->Vorträge-->SV-Luft bei Wertguthaben"),
				new ErrorMessage(NO_BGS_PV_STOERFALL, "Bei Eintritt eines Störfalls wurde kein Beitragsgruppenschlüssel für die Verbeitragung der PV-Luft gefunden. Bitte pflegen Sie diesen ggf. über Mitarbeiter-->Vorträge-->SV-Luft bei Wertguthaben"),
				new ErrorMessage(VALUE_ACCOUNT_ONLY_IN_HOUR_OR_AMMOUNT_POSSIBLE, "Wertguthaben können nur in Stunden_100 oder Beträgen geführt werden. Bitte passen Sie die Einheit des Faktoren an. Wertartennummer = "),
				new ErrorMessage(NOAMOUNTFORHOURLYEECREDITFOUND,	"Für die Ermittlung von WGH-Abbau ist kein Stundensatz gefunden worden. "),
                new ErrorMessage(INCREASE_DUES_GROUP_VHI_AFTER_2008_NOT_ALLOWED, "Die erhöhte Beitragsklasse zur freiwilligen KV ist ab dem 01.01.2009 nicht mehr zulässig. Bitte korrigieren Sie die SV-Angaben des Mitarbeiters ab 01.01.2009."),
                new ErrorMessage(INCREASE_DUES_GROUP_HI_AFTER_2008_NOT_ALLOWED, "Die Beitragsgruppe 2 (erhöhter Beitragssatz) in der KV ist ab dem 01.01.2009 nicht mehr zulässig. Bitte korrigieren Sie die SV-Angaben des Mitarbeiters ab 01.01.2009."),
                new ErrorMessage(WRONG_DOWNTIME_SITUATION, "Bei der Berechnung von KuG ist in einem Monat nur die Vergabe von Ausfall- oder Weiterbildungsstunden zulässig"),
                new ErrorMessage(NO_CREDIT_MODEL_ASSIGNED, "Mitarbeiter in Altersteilzeit müssen ein sv-pflichtiges WGH-Konto für die Abrechnung besitzen"),
                new ErrorMessage(CREDIT_RATE_SMALLER_THAN_INTEREST_RATE, "Die Rate des AG-Darlehens ist nicht ausreichend um die angefallenen Zinsen zu decken"),
                
                new ErrorMessage(WRONG_AGZ_CALCULATION, "Während Zeiträumen mit Kurzarbeitergeld ist die AG-Zuschussermittlung zur frw. KV oder PV nur nach Entgelt zulässig."),
                new ErrorMessage(WRONG_AGZ_CALCULATION_AFTER_KUG, "Wurde Kurzarbeitergeld im Kalenderjahr durchgeführt, ist die AG-Zuschussermittlung zur frw. KV oder PV nur nach Entgelt zulässig."),
                new ErrorMessage(NO_TABLENAME_IN_NOTE_OF_VALUETYPE, "Kein Name der Tariftabelle des Mitarbeiters in der Notiz der Wertart gefunden. Wertart: "),
                new ErrorMessage(WRONG_TABLENAME_IN_NOTE_OF_VALUETYPE, "Kein Name der Tariftabelle des Mitarbeiters in der Notiz der Wertart gefunden. Wertart: "),
                new ErrorMessage(NO_ASSESMENT_OF_PAY_SCALE_IN_RESULT, "Die notwendige Zuordnung einer Tariftabelle wurde im Resultat der Wertart nicht vorgenommen. Wertart:"),
                new ErrorMessage(NO_CFSI_AFTER_CHANGED_PERSONAL_ID, "Nach dem Wechsel der Personalnummer ist für die Bewertung von Sonderzahlungen der Vortrag von SV-Daten zwingend erforderlich!"),
                new ErrorMessage(NO_ADVANCE_PAYMENT_AS_GENESIS_FOUND, "Automatische Abschläge unterliegen einer Zahlungskontrolle und müssen somit über die Abschlagserfassung in die Berechnung eingesteuert werden"),
                new ErrorMessage(NO_ORDERFROM_IN_ATTACHMENT, "In der Abtretung wurde kein 'Beschluss vom' erfasst. "),
                new ErrorMessage(NO_RECEPTDATE_IN_ATTACHMENT, "In der Pfändung wurde kein 'Eingangsdatum' erfasst. "),
                new ErrorMessage(PAY_SCALE_NOT_FOUND, "Die Tariftabelle wurde nicht gefunden: "),
                new ErrorMessage(PGS121PERMANENTINCOMEOVERGENERALMARGINALVALUEOFLOWINCOMEEARNERS, "Bei PGS 121 ist das Überschreiten der GRV-Grenze nicht erlaubt: "),
                
                new ErrorMessage(NUMBER_OF_PAID_OVERTIME_EXCEEDED, "Die Anzahl der erfassten bezahlten Überstunden ist laut ArbZG um "),
                new ErrorMessage(VBLU_ALTERS_KONFLIKT,	"Das Lebensalter des Mitarbeiters läßt keine VBLU-Versicherung zu"),
                new ErrorMessage(GLEITZONE_SAG,	"Die Kennzeichnung zur Gleitzone beim Mitarbeiter entspricht nicht der Rückmeldung SAG ! Bitte korrigieren Sie die SV-Angaben des Mitarbeiters."),
                new ErrorMessage(MFB_SAG,	"Durch eine Rückmeldung der Krankenkasse wurden Entgelte gemeldet! Bitte korrigieren Sie die SV-Angaben des Mitarbeiters auf Mehrfachbeschäftigung."),
                new ErrorMessage(MISSING_VALUE_TYPE, "Wertartennummer nicht im Wertartenkatalog enthalten : "),
                new ErrorMessage(NO_PERCENTAGE_FOR_3BESTG_AVAILABLE, "Für die Bewertung nach § 3b EStG ist der gesetzliche Prozentsatz in der Wertartenbeschreibung nicht vorhanden. Wertart : "),
                new ErrorMessage(NO_VALUETYPE_TAXACATION_FOR_3BESTG_AVAILABLE, "Für die Bewertung nach § 3b EStG ist die Wertart für den steuerpflichtigen Anteil in der Wertartenbeschreibung nicht vorhanden. Wertart : "),
                new ErrorMessage(NO_VALUETYPE_EXEMTED_FROM_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE, "Für die Bewertung nach § 3b EStG ist die Wertart für den sv-freien Anteil in der Wertartenbeschreibung nicht vorhanden. Wertart : "),
                new ErrorMessage(NO_VALUETYPE_LIABLE_FOR_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE, "Für die Bewertung nach § 3b EStG ist die Wertart für den sv-pflichtigen Anteil in der Wertartenbeschreibung nicht vorhanden. Wertart : "),
                new ErrorMessage(NO_VALUE_TYPE_IN_ERA_EXTRAPAYMENT, " / Für den Abrechnungsmonat ist keine Anwenderwertart im ERA-Modell hinterlegt. Siehe Zulage: "),
                new ErrorMessage(ZERO_DAYS_IN_DBGZ_NOT_ALLOWED, " / im DBGZ für den Abrechnungsmonat sind 0 SV-Tage hinterlegt. Dies ist ab Januar 2013 nicht gestattet."),
                new ErrorMessage(NO_IMPLEMENTATION_OF_ZVK, "Für folgende Art ZVK wurde noch keine Berechnung entwickelt: "),
                new ErrorMessage(NO_ER_ADDITIONAL_AMOUNT_FOR_ZVK_IMPLEMENTED, "Ein Arbeitgeber-Zusatzbeitrag ist berechnungsseitig für den Typ ZVK nicht zulässig: "),
                new ErrorMessage(THREE_MONTH_AVERAGE_CALCULATION, "Für die Ermittlung des Dreimonatsdurchschnittes bei Mutterschutz sind nicht ausreichend Abrechnungsergebnisse vorhanden. Bitte füllen Sie die Vorträge in den Beschäftigungsdaten 'berechnungsrelevant'."),
                new ErrorMessage(NO_ADDITIONAL_ALLOWANCE_TO_SICKNESS_BENEFIT_AVAILABLE, "Eine Umstellung von manueller auf maschinelle Krankengeldzuschussermittlung ist während des Krankengeldbezuges nicht möglich. Bitte wenden Sie sich an Ihren Fachberater."),
                new ErrorMessage(VBLU_AGREEMENT_CALCULATE_FROM_FIRST_DAY_OF_YEAR, " Besonderheit zur VBLU-Abgrenzung. Bitte zurückrechnen zum "),
                new ErrorMessage(NO_ASSIGNMENT_FOR_FOLLOW_INSTITUTION, "Für die Folgeorganisation einer Krankenkasse ist keine Zuordnung in der Firma getroffen worden"),
                new ErrorMessage(COST_CENTER_KEY_NOT_IN_PAY_SCALE, "Für die Kombination Tariftabelle / Kostenstelle ist keine Gruppe vorhanden : "),
                new ErrorMessage(NO_DIFFERENT_BUFFER_COST_UNIT_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Kostenträger an den Zwischenspeicher einer Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_BUFFER_COST_CENTER_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Kostenstellen an den Zwischenspeicher einer Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                
                new ErrorMessage(NO_DIFFERENT_COST_UNIT_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Kostenträger an eine Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_COST_CENTER_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Kostenstellen an eine Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_BUFFER_PERCENTAGE_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Prozentsätze an den Zwischenspeicher einer Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_BUFFER_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Leistungsfaktoren an den Zwischenspeicher einer Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_PERCENTAGE_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Prozentsätze an eine Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_DIFFERENT_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE, "Die Weitergabe unterschiedlicher Leistungsfaktoren an eine Folgewertart, die nur einmalig erzeugt werden darf, ist nicht zulässig! "),
                new ErrorMessage(NO_ASSIGNMENT_PCOMPANY_ZVK, "Keine Zuordnung der ZVK gefunden : "),
                new ErrorMessage(NO_CALENDAR_FOR_YEAR, "Für die Ermittlung von Soll- und Ist-Zeiten ist für folgendes Jahr kein Bundeslandkalender vorhanden: "),
                new ErrorMessage(NO_AAG_STARTDATE, "Für diesen Berechnungsfall fehlt das Startdatum AAG im DEÜV-Absender: "),
                new ErrorMessage(NO_DATEOFBIRTH_OF_CHILD, "Für die Berechnung des Kindergeldes fehlt das Geburtsdatum des Kindes in der Funktion Mitarbeiter - Familienangehörige! "),
                new ErrorMessage(NO_37b__CALCULATION_IN_CONNECTION__WITH_MARCH_CLAUSE, "Die Berechnung eines Sachbezuges nach 37b EStG, in Verbindung mit einer Märzklausel, ist maschinell nicht zu korrekt zu bewerten. Bitte verschieben sie den Sachbezug in einen Monat außerhalb des Märzklausel-Zeitraumes."),
                new ErrorMessage(NO_SHORTTIMEWORK_WITH_AV_ISNOT1, "Kurzarbeit bei AV-BG = 0 ist nicht zulässig! Bitte entfernen sie die KUG-Ausfall- bzw. KUG-Krank-Stunden."),
                new ErrorMessage(NO_SHORTTIMEWORK_WITH_FLATTAX, "Kurzarbeit bei 2% Pauschalsteuer ist nicht zulässig! Bitte entfernen sie die KUG-Ausfall- bzw. KUG-Krank-Stunden."),
                new ErrorMessage(USE_TRANSITION_BY_31122022_NOT_LONGER_ALLOWED, "Die Verwendung Bestandsschutz Übergangsbereich 2022 = 'J' ist gültig ab = 01.01.2024 nicht mehr erlaubt"),
				}
			);

	/**
	 * Private and empty, so the class cannot be instantiated and is used only through its static
	 * members.
	 */
	private EvaluationExceptionMapper() {
		//dont instance me
	}
	

	/**
	 * Takes no arguments, so the detail value is null and the text is the stored default alone.
	 * The location is the literal text "EmployeeLibraryImpl" rather than a class reference, so
	 * renaming that class does not update it.
	 */
	public static BusinessDomainException makeNoCFGrossWageDomainException() {
		return ExceptionMapper
			.makeDomainException(CLASS_GENERAL,	"EmployeeLibraryImpl", null, NOCFGROSSWAGE, mErrorList.getDefaultString(NOCFGROSSWAGE));
	}

	/**
	 * The value-type number goes into the detail value unchanged, while the text is the stored
	 * default without the number. The location names SteuerungPensionszusageANFormula as a
	 * literal.
	 */
	public static BusinessDomainException makeGrossWageOfTaxationIsNotSufficientForTaxAllowanceOfBAVDomainException(final String valueTypeNumber) {
		return ExceptionMapper
			.makeDomainException(CLASS_GENERAL,	"SteuerungPensionszusageANFormula", valueTypeNumber, GROSSWAGEOFTAXATIONISNOTSUFFICIENTFORTAXALLOWANCEOFBAV, mErrorList.getDefaultString(GROSSWAGEOFTAXATIONISNOTSUFFICIENTFORTAXALLOWANCEOFBAV));
	}

	/**
	 * Globale Vorgaben Liste Pauschalierung der Einkommensteuer fehlt
	 */
	public static BusinessDomainException makeMissingLumpSumIncomeTaxTPDomainException(final String fehlerwertart) {
		// The caller's value-type string becomes the detail value. The location names the
		// GlobalLibraryImpl method in 'Class.method' form as fixed text.
		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL, 
			"GlobalLibraryImpl.pausch_lst_satz",
				fehlerwertart, MISSINGLUMPSUMINCOMETAXTP,
			mErrorList.getDefaultString(MISSINGLUMPSUMINCOMETAXTP));
	}

	/**
	 * Globale Vorgaben Sozialversicherung fehlt
	 */
	public static BusinessDomainException makeMissingSocialInsuranceDomainException(final String fehlerwertart) {

        // Built the same way as the lump-sum tax factory above, with getSocialInsurance as
        // location and code 701.
        return ExceptionMapper.makeDomainException(
			CLASS_GENERAL, 
			"GlobalLibraryImpl.getSocialInsurance",
			fehlerwertart, MISSING_SOCIALINSURANCE,
			mErrorList.getDefaultString(MISSING_SOCIALINSURANCE));
	}

	/**
	 * Globale Vorgaben Bundesland/Region fehlen
	 */
	public static BusinessDomainException makeMissingFStateRegionContributionsTPDomainException(final String fehlerwertart) {

		// Built the same way again, naming getFStateRegionContributionsTP as location and using
		// code 702.
		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL,
			"GlobalLibraryImpl.getFStateRegionContributionsTP",
			fehlerwertart, MISSING_FSTATEREGIONCONTRIBUTIONS,
			mErrorList.getDefaultString(MISSING_FSTATEREGIONCONTRIBUTIONS));
	}

	/**
	 * Kein Bundesland/Region zugeordnet
	 */
	public static BusinessDomainException makeNoFederalStateDomainException() {

		// Passes an empty string as the detail value, where the other no-argument factories in
		// this class pass null.
		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL, 
			"GlobalLibraryImpl.getFStateRegion", "", NOFSTATEREGION,
			mErrorList.getDefaultString(NOFSTATEREGION));
	}

	/**
	 * Kein Kalender im Bundesland/Region hinterlegt
	 */
	public static BusinessDomainException makeNoFStateRegionCalendarDomainException(final String day, final String bula) {

		// The day string serves both as the detail value and as the end of the text. For example,
		// bula 'B' and day 'D' give the stored default followed by ' für: B D'. A null bula
		// appears as 'null', because Java string concatenation prints a null reference that way.
		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL, 
			"ErmittlungAnzahlUFormula",
			day, NOFSTATEREGIONCALENDAR,
			mErrorList.getDefaultString(NOFSTATEREGIONCALENDAR) + " für: " + bula + " " + day);
	}

	/**
	 * Builds the detail from four parts joined by spaces and an equals sign. For keyGross 'K' and
	 * gross '1200' it reads 'K <AverageHandlingEnumMapper.toSpecialString of ave> 1200 =
	 * <BigDecimalMapper rendering of averageMonths>'. The caller argument becomes the origin, and
	 * the text is only the stored default for ZEROINSUM.
	 */
	public static BusinessDomainException makeDivisorIsNullDomainException(final String caller, final String keyGross, final AverageHandlingEnum ave, final String gross, final BigDecimal averageMonths) {

		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL,
			caller, 
			keyGross + " " + 
			AverageHandlingEnumMapper.toSpecialString(ave)+ " " +
			gross + " = " + BigDecimalMapper.toString(averageMonths), ZEROINSUM,
			mErrorList.getDefaultString(ZEROINSUM));
	}

	/**
	 * Unlike most factories here, the first argument is a descriptive German phrase and the
	 * location is empty. The billing month is formatted once for the detail and again inside the
	 * text. The text spans three lines separated by newline characters: the stored default,
	 * 'Abrechnungsmonat: ' with the date, and 'Anwenderwertart: ' with the value type.
	 */
	public static BusinessDomainException makeGrossWageEGASmallerThanGrossWageConversionDomainException(final Date abrMonat, final int valuetype) {

		return ExceptionMapper.makeDomainException(
			"BAV aus Sonderzahlungen kann nicht bedient werden",
			"", DateMapper.toDDMMYYYYPointSeparationString(abrMonat),  
			GROSSWAGEEGASMALLERTHANGROSSWAGECONVERSION,
			mErrorList.getDefaultString(GROSSWAGEEGASMALLERTHANGROSSWAGECONVERSION) + "\n" + 
			"Abrechnungsmonat: " + 	DateMapper.toDDMMYYYYPointSeparationString(abrMonat) + "\n" +
			"Anwenderwertart: " + valuetype);
	}	
	
	/**
	 * Origin and location point at the Gleitzone evaluation in ErmittlungSVEntgeltLfdFormula. The
	 * day, as rendered by VDate.toString, is the only variable part and appears only in the detail
	 * value.
	 */
	public static BusinessDomainException makeNoPaymentForGleitzone(final Date day) {

		return ExceptionMapper.makeDomainException(
			"ErmittlungSVEntgeltLfdFormula",
			"bewerteGleitzone", 
			VDate.toString(day),  
			NOPAYMENTFORGLEITZONE,
			mErrorList.getDefaultString(NOPAYMENTFORGLEITZONE));
	}	

	/**
	 * Chooses between codes 350 and 351 by the calculation start date. It then puts the date into
	 * the detail value in VDate form and after the stored text in dd.mm.yyyy form.
	 */
	public static BusinessDomainException makeInvalidDuesGroupUI(final Date calcValidFrom) {

		// Declared final without an initializer. Each branch below assigns it exactly once, which
		// the compiler enforces, so every path reaches the factory call with a code.
		final int fehlerCode;
		// Both comparisons include their bound. A calcValidFrom equal to the first or the last day
		// of the window selects 351, while the day before the window or the day after it selects
		// 350. The two bound dates are built as new VDate objects on every call.
		if(	DateHelper.afterOrEqual(calcValidFrom, new VDate(2017, Calendar.JANUARY, 1).getDate()) &&
			DateHelper.beforeOrEqual(calcValidFrom, new VDate(2021, Calendar.DECEMBER, 31).getDate())) {
			fehlerCode = INVALIDDUESGROUPEUI_AB_01012017;
		} else {
			fehlerCode = INVALIDDUESGROUPEUI_BIS_31122016_UND_AB_01012022;
		}
		// The origin names ErmittlungAVEntgeltFormula as text and the location is empty. The date
		// is appended after a space so that it follows the stored text.
		return ExceptionMapper.makeDomainException(
			"ErmittlungAVEntgeltFormula",
			"", 
			VDate.toString(calcValidFrom),  
			fehlerCode,
			mErrorList.getDefaultString(fehlerCode) + " " + 
			DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom));
	}	

	/**
	 * The detail and the text use different date renderings. The detail gets DateMapper's
	 * dd.mm.yyyy form, while the text starts with VDate.toString. The value type is appended
	 * directly after the stored text, whose trailing space separates the two.
	 */
	public static BusinessDomainException makePermanentPaymentInNonContributoryTimeDomainException(final Date day, final int valuetype) {
		return ExceptionMapper.makeDomainException(
			"ErmittlungSVEntgeltLfdFormula",
			"", 
			DateMapper.toDDMMYYYYPointSeparationString(day),  
			PERMANENTPAYMENTINNONCONTRIBUTORYTIME,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(PERMANENTPAYMENTINNONCONTRIBUTORYTIME) + valuetype);
	}	

	/**
	 * The fund name appears twice: as the detail value and after the stored text, which ends in ':
	 * '. For fund 'F' the text reads '<VDate day> <default>F'. The U2 and U3 factories below are
	 * built the same way and differ only in code.
	 */
	public static BusinessDomainException makeNoAssessmentPercentageFoundForU1(final String krankenkasse, final Date day) {

		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOASSESSMENTPERCENTAGEFOUNDFORU1,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOASSESSMENTPERCENTAGEFOUNDFORU1) + krankenkasse);
	}	

	/**
	 * Identical to the U1 factory above except for code 707.
	 */
	public static BusinessDomainException makeNoAssessmentPercentageFoundForU2(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOASSESSMENTPERCENTAGEFOUNDFORU2,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOASSESSMENTPERCENTAGEFOUNDFORU2) + krankenkasse);
	}	

	/**
	 * Identical to the U1 factory above except for code 708.
	 */
	public static BusinessDomainException makeNoAssessmentPercentageFoundForU3(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOASSESSMENTPERCENTAGEFOUNDFORU3,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOASSESSMENTPERCENTAGEFOUNDFORU3) + krankenkasse);
	}	

	/**
	 * Renders the day as month and year, whereas the U1 to U3 percentage factories use
	 * VDate.toString. The company is both the detail value and the suffix of the text. An extra
	 * space is added because this stored text ends in ':' without one.
	 */
	public static BusinessDomainException makeNoValidAssignmentForU1(final String company, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			company,  
			NOVALIDASSIGNMENTFORU1,
				DateMapper.toMMYYYYPointSeparationString(day) + " " +
				mErrorList.getDefaultString(NOVALIDASSIGNMENTFORU1) + " " + company);
	}

	/**
	 * Same layout as the U1 assignment factory, with code 716.
	 */
	public static BusinessDomainException makeNoValidAssignmentForU2(final String company, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			company,  
			NOVALIDASSIGNMENTFORU2,
			DateMapper.toMMYYYYPointSeparationString(day) + " " +
			mErrorList.getDefaultString(NOVALIDASSIGNMENTFORU2) + " " + company);
	}
	
	/**
	 * Same layout as the U1 assignment factory, with code 717.
	 */
	public static BusinessDomainException makeNoValidAssignmentForU3(final String company, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			company,  
			NOVALIDASSIGNMENTFORU3,
				DateMapper.toMMYYYYPointSeparationString(day) + " " +
				mErrorList.getDefaultString(NOVALIDASSIGNMENTFORU3) + " " + company);
	}

	/**
	 * No fund is known at this point, so the detail value is null and only the day is placed in
	 * front of the text.
	 */
	public static BusinessDomainException makeNoHealthFundFound(final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			null,  
			NOHEALTHFUNDFOUND,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOHEALTHFUNDFOUND));
	}

	
	/**
	 * This factory and the three KV percentage factories after it share one layout: the fund name
	 * as detail, the VDate day in front of the text and the fund name appended after it. Only the
	 * code differs between them.
	 */
	public static BusinessDomainException makeNoContributionPercentageForKVdR(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOCONTRIBUTIONPERCENTAGEFORKVDR,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOCONTRIBUTIONPERCENTAGEFORKVDR) + krankenkasse);
	}	

	public static BusinessDomainException makeNoContributionPercentageGeneralForKV(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOCONTRIBUTIONPERCENTAGEGENERALFORKV,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOCONTRIBUTIONPERCENTAGEGENERALFORKV) + krankenkasse);
	}	

	public static BusinessDomainException makeNoContributionPercentageIncreasedForKV(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOCONTRIBUTIONPERCENTAGEINCREASEDFORKV,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOCONTRIBUTIONPERCENTAGEINCREASEDFORKV) + krankenkasse);
	}	

	public static BusinessDomainException makeNoContributionPercentageReducedForKV(final String krankenkasse, final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			krankenkasse,  
			NOCONTRIBUTIONPERCENTAGEREDUCEDFORKV,
			VDate.toString(day) + " " +
				mErrorList.getDefaultString(NOCONTRIBUTIONPERCENTAGEREDUCEDFORKV) + krankenkasse);
	}	

	/**
	 * Unlike makeNoHealthFundFound, this factory also puts the day into the detail value, so the
	 * day appears both there and at the start of the text.
	 */
	public static BusinessDomainException makeNoAssessmentHealthFundFoundDomainException(final Date day) {
		return ExceptionMapper.makeDomainException(
			STRING_GLLIBIMPL,
			"", 
			VDate.toString(day),  
			NOASSESSMENTHEALTHFUNDFOUND,
			VDate.toString(day) + " " +
			mErrorList.getDefaultString(NOASSESSMENTHEALTHFUNDFOUND));
	}	

	/**
	 * The caller becomes the origin instead of a fixed class name. The value-type number,
	 * converted with Integer.toString, is the detail value. The text carries no variable part.
	 */
	public static BusinessDomainException makeWrongValueTypeDomaineException(final String caller, final int valuetype) {
		return ExceptionMapper.makeDomainException(
			caller,
			"", 
			Integer.toString(valuetype),  
			WRONGVALUETYPE,
			mErrorList.getDefaultString(WRONGVALUETYPE));
	}	

	/**
	 * The origin is the fully qualified name of CalculationCase. This one-argument form writes the
	 * day as dd.mm.yyyy in both the detail and the text. The overload that also takes a value type
	 * drops the year from the text.
	 */
	public static BusinessDomainException makeNoPaymentWithSocialInsuranceDaysDomainException(final Date day) {
		return ExceptionMapper.makeDomainException(
			CalculationCase.class.getName(),
			"", 
			DateMapper.toDDMMYYYYPointSeparationString(day),  
			NOPAYMENTWITHSOCIALINSURANCEDAYS,
			DateMapper.toDDMMYYYYPointSeparationString(day) + " " +
			mErrorList.getDefaultString(NOPAYMENTWITHSOCIALINSURANCEDAYS));
	}	

	/**
	 * The origin is GlobalLibraryImpl's fully qualified class name, so it follows a rename of that
	 * class. The location 'marb_ATZ_Modell' is fixed text.
	 */
	public static BusinessDomainException makeNoAgePartTimeModelForCalculationExistDomainException() {
		return ExceptionMapper.makeDomainException(
			GlobalLibraryImpl.class.getName(),
			"marb_ATZ_Modell", 
			null,  
			NOAGEPARTTIMEMODELFORCALCULATIONEXIST,
			mErrorList.getDefaultString(NOAGEPARTTIMEMODELFORCALCULATIONEXIST));
	}	

	/**
	 * The domain key of the days record is the detail value. The location checkFor23cSGBIV is
	 * shared with makeNoNetWageDomainException, which differs only in code.
	 */
	public static BusinessDomainException makeNoCompareableNetWageDomainException(final String daysDomainKey) {
		return ExceptionMapper.makeDomainException(
			Steuerung23cSGBIVFormula.class.getName(),
			"checkFor23cSGBIV",
			daysDomainKey,
			NOCOMPAREABLENETWAGEFOR23C,
			mErrorList.getDefaultString(NOCOMPAREABLENETWAGEFOR23C));
	}	

	public static BusinessDomainException makeNoNetWageDomainException(final String daysDomainKey) {
		return ExceptionMapper.makeDomainException(
			Steuerung23cSGBIVFormula.class.getName(),
			"checkFor23cSGBIV",
			daysDomainKey,
			NONETWAGEFOR23C,
			mErrorList.getDefaultString(NONETWAGEFOR23C));
	}	

	/**
	 * Takes no arguments. The origin is SteuerungDarlehenFormula's class name and the location is
	 * the literal ermittlungBerechnungsparameter.
	 */
	public static BusinessDomainException makeNoLoanBOAsGenesisDomainException() {
		return ExceptionMapper.makeDomainException(
			SteuerungDarlehenFormula.class.getName(),
			"ermittlungBerechnungsparameter",
			null,
			NOLOANBOASGENESIS,
			mErrorList.getDefaultString(NOLOANBOASGENESIS));
	}	

	/**
	 * The origin is ErmittlungSVEntgeltEGA's class name. The location is the literal
	 * 'CheckAttendance()', including the parentheses.
	 */
	public static BusinessDomainException makeNoCFSIAvailable() {
		return ExceptionMapper.makeDomainException(
			ErmittlungSVEntgeltEGA.class.getName(),
			"CheckAttendance()",
			null,
			NO_CF_SI,
			mErrorList.getDefaultString(NO_CF_SI));
	}	

	/**
	 * The detail and the start of the text are both 'number / month'. For value type 4711 the
	 * detail is '4711 / <mm.yyyy>' and the text is '4711 / <mm.yyyy> - ' followed by the stored
	 * default.
	 */
	public static BusinessDomainException makeNoMultipleEmploymentForCalculateOfValuePositionDomainException(final Date berechnungGueltigAb, final int wertartNummer) {
		return ExceptionMapper.makeDomainException(
			ErmittlungSVEntgeltLfd.class.getName(),
			"checkMultipleEmployment()",
			Integer.toString(wertartNummer) + " / " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb),
			NO_MULTIPLE_EMPLOYMENT_TO_CALCULATE_VALUEPOSITION,
			Integer.toString(wertartNummer) + " / " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb) + " - " + mErrorList.getDefaultString(NO_MULTIPLE_EMPLOYMENT_TO_CALCULATE_VALUEPOSITION));
	}	

	/**
	 * Same location and layout as the previous factory but without the value-type number. The
	 * month string is the detail value and is also joined to the front of the default text by ' -
	 * '.
	 */
	public static BusinessDomainException makeNoValuePositionForMultipleEmploymentDomainException(final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			ErmittlungSVEntgeltLfd.class.getName(),
			"checkMultipleEmployment()",
			DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb),
			NO_VALUEPOSITION_FOR_MULTIPLE_EMPLOYMENT_,
			DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb) + " - " + mErrorList.getDefaultString(NO_VALUEPOSITION_FOR_MULTIPLE_EMPLOYMENT_));
	}	

	/**
	 * Reuses the location checkMultipleEmployment() but passes null as the detail value. The text
	 * starts with the value type and the month, separated by spaces.
	 */
	public static BusinessDomainException makeNoEraModelAvailableDomainException(final Date berechnungGueltigAb, final int wertartNummer) {
		return ExceptionMapper.makeDomainException(
			ErmittlungSVEntgeltLfd.class.getName(),
			"checkMultipleEmployment()",
			null,
			NO_ERA_MODEL_AVAILABLE,
			Integer.toString(wertartNummer) + " " +
			DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb) + " " +
			mErrorList.getDefaultString(NO_ERA_MODEL_AVAILABLE));
	}	

	/**
	 * Reads the value-type key through gentesisWert.getValueType(). A null ValuePosition, or a
	 * null value type, therefore ends in a NullPointerException instead of the domain exception.
	 */
	public static BusinessDomainException makeNoEEAttachmentGenesisDomainException(final ValuePosition gentesisWert, final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			ErmittlungSVEntgeltLfd.class.getName(),
			"selecktierPfändungsvertrag",
			null,
			NO_EEATTACHMENT_GENESIS,
			Integer.toString(gentesisWert.getValueType().getValueTypeKey()) + " " +
			DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb) + " " +
			mErrorList.getDefaultString(NO_EEATTACHMENT_GENESIS));
	}

	/**
	 * Both the location and the detail value are null, and the text is the stored default alone.
	 */
	public static BusinessDomainException makeFalseBAVRegistrationDomainException() {
		return ExceptionMapper.makeDomainException(
			CLASS_GENERAL,
			null,
			null,
			FALSE_BAV_REGISTRATION,
			mErrorList.getDefaultString(FALSE_BAV_REGISTRATION));
	}	

	/**
	 * The detail value is the literal 'false'. The formatted date is appended directly after the
	 * stored text, which ends with 'zum ', so the date follows that word.
	 */
	public static BusinessDomainException makeWrongSignOfAltersentlastung(final Date ganzeJahreImLetzten) {
		return ExceptionMapper.makeDomainException(
			LohnsteuerErmittlungFormula.class.getName(),
			"alte1",
			"false",
			WRONG_SIGN_OF_ALTERSENTLASTUNG,
			mErrorList.getDefaultString(WRONG_SIGN_OF_ALTERSENTLASTUNG) + DateMapper.toDDMMYYYYPointSeparationString(ganzeJahreImLetzten));
	}	

	/**
	 * The four Stoerfall factories from here on share one layout and take no arguments. Only the
	 * code and the location literal differ between them.
	 */
	public static BusinessDomainException makeNoBGSKVStoerfallDomainException() {
		return ExceptionMapper.makeDomainException(
			EmployeeLibraryImpl.class.getName(),
			"marbBgsKvStoerfall",
			null,
			NO_BGS_KV_STOERFALL,
			mErrorList.getDefaultString(NO_BGS_KV_STOERFALL));
	}	

	public static BusinessDomainException makeNoBGSRVStoerfallDomainException() {
		return ExceptionMapper.makeDomainException(
			EmployeeLibraryImpl.class.getName(),
			"marbBgsRvStoerfall",
			null,
			NO_BGS_RV_STOERFALL,
			mErrorList.getDefaultString(NO_BGS_RV_STOERFALL));
	}
	
	public static BusinessDomainException makeNoBGSAVStoerfallDomainException() {
		return ExceptionMapper.makeDomainException(
			EmployeeLibraryImpl.class.getName(),
			"marbBgsAvStoerfall",
			null,
			NO_BGS_AV_STOERFALL,
			mErrorList.getDefaultString(NO_BGS_AV_STOERFALL));
	}	

	public static BusinessDomainException makeNoBGSPVStoerfallDomainException() {
		return ExceptionMapper.makeDomainException(
			EmployeeLibraryImpl.class.getName(),
			"marbBgsPvStoerfall",
			null,
			NO_BGS_PV_STOERFALL,
			mErrorList.getDefaultString(NO_BGS_PV_STOERFALL));
	}	

	/**
	 * The int argument is appended after 'Wertartennummer = ' in the stored text. The location and
	 * the detail value are null.
	 */
	public static BusinessDomainException makeValueAccountOnlyInHourOrAmmountPossibleDomainException(final int gutshaben) {
		
		return ExceptionMapper.makeDomainException(
			BewertungWertguthabenFormula.class.getName(),
			null,
			null,
			VALUE_ACCOUNT_ONLY_IN_HOUR_OR_AMMOUNT_POSSIBLE,
			mErrorList.getDefaultString(VALUE_ACCOUNT_ONLY_IN_HOUR_OR_AMMOUNT_POSSIBLE) + gutshaben);
	}	

	/**
	 * Overload of the one-argument form. The detail still carries the full date, but the text uses
	 * DateMapper's day-and-month form and ends with ' Für: ' plus wertart. The location is null
	 * here instead of empty. A null wertart prints as 'null'.
	 */
	public static BusinessDomainException makeNoPaymentWithSocialInsuranceDaysDomainException(final Date day, final CharSequence wertart) {
		return ExceptionMapper.makeDomainException(
			CalculationCase.class.getName(),
			null,
			DateMapper.toDDMMYYYYPointSeparationString(day),  
			NOPAYMENTWITHSOCIALINSURANCEDAYS,
			DateMapper.toDDMMPointSeparationString(day) + " " +
			mErrorList.getDefaultString(NOPAYMENTWITHSOCIALINSURANCEDAYS) +
			" Für: " + wertart);
	}	
	
	/**
	 * Month and year are appended straight after the stored text. That text ends with '. ', so the
	 * date reads as a trailing addition.
	 */
	public static BusinessDomainException makeNoAmountForHourlyEECreditFoundDomainException(Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			BewertungWertguthabenFormula.class.getName(),
			null,
			null,
			NOAMOUNTFORHOURLYEECREDITFOUND,
			mErrorList.getDefaultString(NOAMOUNTFORHOURLYEECREDITFOUND) + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb));
	}

	/**
	 * Takes no date, so the text is the stored default only. The origin is the
	 * KVBeitragsermittlungFreiwilligFormula class name.
	 */
	public static BusinessDomainException makeIncreaseDuesGroupVHIAfter2008NotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(
			KVBeitragsermittlungFreiwilligFormula.class.getName(),
			null,
			null,
			INCREASE_DUES_GROUP_VHI_AFTER_2008_NOT_ALLOWED,
			mErrorList.getDefaultString(INCREASE_DUES_GROUP_VHI_AFTER_2008_NOT_ALLOWED));
	}
	
	/**
	 * The origin is this mapper's own class name, so the exception does not name the formula that
	 * found the problem. The same holds for each factory from here through
	 * makeNoAdvancePaymentAsGenesisFoundDomainException.
	 */
	public static BusinessDomainException makeIncreaseDuesGroupHIAfter2008NotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			INCREASE_DUES_GROUP_HI_AFTER_2008_NOT_ALLOWED,
			mErrorList.getDefaultString(INCREASE_DUES_GROUP_HI_AFTER_2008_NOT_ALLOWED));
	}
	
	/**
	 * This factory and the next three each append a space and the month-year string to the stored
	 * text. The location and the detail value stay null.
	 */
	public static BusinessDomainException makeWrongDowntimeSituationDomainException(Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			WRONG_DOWNTIME_SITUATION,
			mErrorList.getDefaultString(WRONG_DOWNTIME_SITUATION) + " " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb));
	}
	
	public static BusinessDomainException makeNoCreditModelAssignedToEmployeeBusinessDomainException(final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			NO_CREDIT_MODEL_ASSIGNED,
			mErrorList.getDefaultString(NO_CREDIT_MODEL_ASSIGNED) + " " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb));
	}
	
	public static BusinessDomainException makeCreditRateSmallerThanInterestRateDomainException(final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			CREDIT_RATE_SMALLER_THAN_INTEREST_RATE,
			mErrorList.getDefaultString(CREDIT_RATE_SMALLER_THAN_INTEREST_RATE) + " " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb));
	}

	public static BusinessDomainException makeWrongAGZCalculationAfterKugDomainException(final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			WRONG_AGZ_CALCULATION_AFTER_KUG,
			mErrorList.getDefaultString(WRONG_AGZ_CALCULATION_AFTER_KUG) + " " + DateMapper.toMMYYYYPointSeparationString(berechnungGueltigAb));
	}

	/**
	 * Since 765 and 766 share the same stored text, this factory and the next differ only in code.
	 * Both append the value-type number after a space.
	 */
	public static BusinessDomainException makeNoTableNameInNoteOfValueType(final int wertartenNummer) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			NO_TABLENAME_IN_NOTE_OF_VALUETYPE,
			mErrorList.getDefaultString(NO_TABLENAME_IN_NOTE_OF_VALUETYPE) + " " + wertartenNummer);
	}

	public static BusinessDomainException makeWrongTableNameInNoteOfValueType(final int wertartenNummer) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			WRONG_TABLENAME_IN_NOTE_OF_VALUETYPE,
			mErrorList.getDefaultString(WRONG_TABLENAME_IN_NOTE_OF_VALUETYPE) + " " + wertartenNummer);
	}

	/**
	 * The value-type number is appended after a space to a stored text that ends in ':'.
	 */
	public static BusinessDomainException makeCalcOnlyIfPayScaleIsAssessmentOfResultException(final int wertartenNummer) {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			NO_ASSESMENT_OF_PAY_SCALE_IN_RESULT,
			mErrorList.getDefaultString(NO_ASSESMENT_OF_PAY_SCALE_IN_RESULT) + " " + wertartenNummer);
	}

	/**
	 * Takes no arguments, so the text is the stored default alone.
	 */
	public static BusinessDomainException makeNoCFSIAfterChangedPersonalIdAvailable() {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			NO_CFSI_AFTER_CHANGED_PERSONAL_ID,
			mErrorList.getDefaultString(NO_CFSI_AFTER_CHANGED_PERSONAL_ID));
	}

	public static BusinessDomainException makeNoAdvancePaymentAsGenesisFoundDomainException() {
		return ExceptionMapper.makeDomainException(
			EvaluationExceptionMapper.class.getName(),
			null,
			null,
			NO_ADVANCE_PAYMENT_AS_GENESIS_FOUND,
			mErrorList.getDefaultString(NO_ADVANCE_PAYMENT_AS_GENESIS_FOUND));
	}

	/**
	 * Dereferences attachmentTP for its domain key, so a null attachment raises a
	 * NullPointerException. The location comes from StacktraceUtils.getCallingMethod at call time
	 * instead of fixed text. The billing month is the detail value.
	 */
	public static BusinessDomainException makeNoOrderDateInAttachment(final EEAttachmentTP attachmentTP, final Date abrMonat) {
		return ExceptionMapper.makeDomainException(
			CalculationCase.class.getName(),
			StacktraceUtils.getCallingMethod(1),
			DateMapper.toString(abrMonat),
			NO_ORDERFROM_IN_ATTACHMENT,
			mErrorList.getDefaultString(NO_ORDERFROM_IN_ATTACHMENT) + attachmentTP.getDomainKey());
	}

	/**
	 * Same as makeNoOrderDateInAttachment, with code 771.
	 */
	public static BusinessDomainException makeNoReceptDateInAttachment(final EEAttachmentTP attachmentTP, final Date abrMonat) {
		return ExceptionMapper.makeDomainException(
			CalculationCase.class.getName(),
			StacktraceUtils.getCallingMethod(1),
			DateMapper.toString(abrMonat),
			NO_RECEPTDATE_IN_ATTACHMENT,
			mErrorList.getDefaultString(NO_RECEPTDATE_IN_ATTACHMENT) + attachmentTP.getDomainKey());
	}

	/**
	 * The origin is the KinderzuwendungKKH class name whichever class calls this factory. The
	 * scale name is appended after the stored text, which ends in ': '.
	 */
	public static BusinessDomainException makePayScaleNotFound(final String scaleName) {
		return ExceptionMapper.makeDomainException(
			KinderzuwendungKKH.class.getName(),
			StacktraceUtils.getCallingMethod(1),
			null,
			PAY_SCALE_NOT_FOUND,
			mErrorList.getDefaultString(PAY_SCALE_NOT_FOUND) + scaleName);
	}

	/**
	 * Both the origin and the location are computed by StacktraceUtils at call time instead of
	 * being fixed text. lfdEntgelt is the detail value, and grvGrenze is appended to the text.
	 */
	public static BusinessDomainException makePersonGroupe121PermanentPaymentOverGeneralMarginalValueOfLowIncomeEarners(final BigDecimal lfdEntgelt, final BigDecimal grvGrenze) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingMethod(),
			BigDecimalMapper.toString(lfdEntgelt),
			PGS121PERMANENTINCOMEOVERGENERALMARGINALVALUEOFLOWINCOMEEARNERS,
			mErrorList.getDefaultString(PGS121PERMANENTINCOMEOVERGENERALMARGINALVALUEOFLOWINCOMEEARNERS) + BigDecimalMapper.toString(grvGrenze));
	}

	// **** allgemeine Produktregeln ****
	public static BusinessDomainException makeNumberOfPaidOvertimeExceededDomainException(String anzahl) {
		// anzahl is spliced between the stored text and ' überschritten!'. For anzahl '3' the text
		// ends '... um 3 überschritten!', so callers should pass only the count.
		return ExceptionMapper.makeDomainException(
				EvaluationExceptionMapper.class.getName(),
				null,
				null,
			NUMBER_OF_PAID_OVERTIME_EXCEEDED,
			mErrorList.getDefaultString(NUMBER_OF_PAID_OVERTIME_EXCEEDED) + anzahl + " überschritten!");
	}

	/**
	 * The date is only the detail value, and the text is fixed.
	 */
	public static BusinessDomainException makeVBLUAlterskonfliktDomainException(final Date berechnungsdatum) {
		return ExceptionMapper.makeDomainException(
				EvaluationExceptionMapper.class.getName(),
				null,
				DateMapper.toDDMMYYYYPointSeparationString(berechnungsdatum),
				VBLU_ALTERS_KONFLIKT,
			mErrorList.getDefaultString(VBLU_ALTERS_KONFLIKT));
	}
	
	/**
	 * Packs both keys into the detail value as '<date> SAG : <SAG key> ||
	 * Mitarbeiter-SV-besonderes SV-Merkmal :<employee key>', with no space after the last colon.
	 * The text is the stored default alone.
	 */
	public static BusinessDomainException makeSAGGleitzonenProblem(final Date beginnSAG, final String sagGleitzonenschluessel, final String marbGleitzonenschluessel) {
		return ExceptionMapper.makeDomainException(
			SteuerungMarbPauschalFormula.class.getName(),
			null,
			DateMapper.toDDMMYYYYPointSeparationString(beginnSAG) + " SAG : " + sagGleitzonenschluessel + " || Mitarbeiter-SV-besonderes SV-Merkmal :" + marbGleitzonenschluessel,
			GLEITZONE_SAG,
			mErrorList.getDefaultString(GLEITZONE_SAG));
	}
	
	/**
	 * The detail value is '<date> / <SAG multiple-employment value>', and the text is fixed.
	 */
	public static BusinessDomainException makeSAG_MehrfachbeschaeftigungDomainException(final Date berechnungGueltigAb, final String mehrfachbeschaeftigungSAG) {
		return ExceptionMapper.makeDomainException(
			SteuerungMarbPauschalFormula.class.getName(),
			null,
			DateMapper.toDDMMYYYYPointSeparationString(berechnungGueltigAb) + " / " + mehrfachbeschaeftigungSAG,
			MFB_SAG,
			mErrorList.getDefaultString(MFB_SAG));
	}
	
	/**
	 * The origin and the location both take the class-and-method string from StacktraceUtils, so
	 * the two slots carry the same value. Each factory from here on that calls
	 * getCallingClassAndMethod twice behaves the same way.
	 */
	public static BusinessDomainException makeMissingValueTypeDomaineException(final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingClassAndMethod(),
			null, 
			MISSING_VALUE_TYPE,
			mErrorList.getDefaultString(MISSING_VALUE_TYPE) + valueTypeNumber);
	}

	/**
	 * This factory and the three § 3b EStG factories after it share one layout. Each appends the
	 * value-type number to its own stored text, which ends in ' : '.
	 */
	public static BusinessDomainException makeNoPercentageFor3bEStGAvailable(final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingClassAndMethod(),
			null, 
			NO_PERCENTAGE_FOR_3BESTG_AVAILABLE,
			mErrorList.getDefaultString(NO_PERCENTAGE_FOR_3BESTG_AVAILABLE) + valueTypeNumber);
	}

	public static BusinessDomainException makeNoValueTypeTaxacationFor3bEStGAvailable(final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingClassAndMethod(),
			null, 
			NO_VALUETYPE_TAXACATION_FOR_3BESTG_AVAILABLE,
			mErrorList.getDefaultString(NO_VALUETYPE_TAXACATION_FOR_3BESTG_AVAILABLE) + valueTypeNumber);
	}

	public static BusinessDomainException makeNoValueTypeExemtedFromContributionsFor3bEStGAvailable(final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingClassAndMethod(),
			null, 
			NO_VALUETYPE_EXEMTED_FROM_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE,
			mErrorList.getDefaultString(NO_VALUETYPE_EXEMTED_FROM_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE) + valueTypeNumber);
	}

	public static BusinessDomainException makeNoValueTypeLiableForContributionsFor3bEStGAvailable(final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
			StacktraceUtils.getCallingClassAndMethod(),
			StacktraceUtils.getCallingClassAndMethod(),
			null, 
			NO_VALUETYPE_LIABLE_FOR_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE,
			mErrorList.getDefaultString(NO_VALUETYPE_LIABLE_FOR_CONTRIBUTIONS_FOR_3BESTG_AVAILABLE) + valueTypeNumber);
	}

	/**
	 * The text is made of the date, the stored text and the value type. Because the stored text
	 * begins with ' / ', the result reads '<date> / ... Siehe Zulage: <number>'.
	 */
	public static BusinessDomainException makeNoValueTypeInERAExtraPaymentDomainException(final Date abrMonat, final int valueTypeNumber) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				DateMapper.toDDMMYYYYPointSeparationString(abrMonat),
				NO_VALUE_TYPE_IN_ERA_EXTRAPAYMENT,
				DateMapper.toDDMMYYYYPointSeparationString(abrMonat) + 
				mErrorList.getDefaultString(NO_VALUE_TYPE_IN_ERA_EXTRAPAYMENT) + 
				valueTypeNumber);
	}

	/**
	 * Uses the same date-first layout as the previous factory but without a value type. The stored
	 * text again begins with ' / '.
	 */
	public static BusinessDomainException makeZeroDaysInDbgzNotAllowedDomainException(final Date abrMonat) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				DateMapper.toDDMMYYYYPointSeparationString(abrMonat),
				ZERO_DAYS_IN_DBGZ_NOT_ALLOWED,
				DateMapper.toDDMMYYYYPointSeparationString(abrMonat) + 
				mErrorList.getDefaultString(ZERO_DAYS_IN_DBGZ_NOT_ALLOWED));
	}

	/**
	 * The ZVK kind is both the detail value and the suffix of the text. The factory for 812 that
	 * follows uses the same layout.
	 */
	public static BusinessDomainException makeNoImplementationOfZVKDomainException(final String artZVK) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				artZVK,
				NO_IMPLEMENTATION_OF_ZVK,
				mErrorList.getDefaultString(NO_IMPLEMENTATION_OF_ZVK) + 
				artZVK);
	}

	public static BusinessDomainException makeNoERAdditionalAmountForZVKImplemented(final String artZVK) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				artZVK,
				NO_ER_ADDITIONAL_AMOUNT_FOR_ZVK_IMPLEMENTED,
				mErrorList.getDefaultString(NO_ER_ADDITIONAL_AMOUNT_FOR_ZVK_IMPLEMENTED) + 
				artZVK);
	}

	/**
	 * This factory and the next take no arguments, so the detail value is null.
	 */
	public static BusinessDomainException makeThreeMonthAverageCalculationDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				THREE_MONTH_AVERAGE_CALCULATION,
				mErrorList.getDefaultString(THREE_MONTH_AVERAGE_CALCULATION));
	}
	
	public static BusinessDomainException makeNoAdditionalAllowanceToSicknessBenefitAvailableDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				NO_ADDITIONAL_ALLOWANCE_TO_SICKNESS_BENEFIT_AVAILABLE,
				mErrorList.getDefaultString(NO_ADDITIONAL_ALLOWANCE_TO_SICKNESS_BENEFIT_AVAILABLE));
	}	
	
	/**
	 * The text joins the calculation date, the stored text (which starts with a space) and the
	 * first day of that date's year from DateHelper.getFirstDayOfYear. A date late in a year
	 * therefore ends the text with the first day of that same year. The origin is CLASS_GENERAL,
	 * while the location comes from the call stack.
	 */
	public static BusinessDomainException makeVBLUAgreementCalculateFromFirstDayOfYearDomainException(final Date berechnungGueltigAb) {
		return ExceptionMapper.makeDomainException(
				CLASS_GENERAL,
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				VBLU_AGREEMENT_CALCULATE_FROM_FIRST_DAY_OF_YEAR,
                DateMapper.toString(berechnungGueltigAb) + mErrorList.getDefaultString(VBLU_AGREEMENT_CALCULATE_FROM_FIRST_DAY_OF_YEAR) + DateMapper.toString(DateHelper.getFirstDayOfYear(berechnungGueltigAb)));
	}

	/**
	 * Reads hftp.getStandardCompanyNumber(), so hftp must not be null. The text joins the default,
	 * the company number and the validfrom date with ' / '.
	 */
	public static BusinessDomainException noAssignmentForFollowInstitutionDomainException(final HealthFundTP hftp, final Date validfrom) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				NO_ASSIGNMENT_FOR_FOLLOW_INSTITUTION,
				mErrorList.getDefaultString(NO_ASSIGNMENT_FOR_FOLLOW_INSTITUTION) + " / " + hftp.getStandardCompanyNumber() + " / " + DateMapper.toDDMMYYYYPointSeparationString(validfrom));
	}

	/**
	 * Converts the numeric pay-scale id with Integer.toString and delegates, so both overloads
	 * build the same 'scale / cost center' key. Calls through this overload reach StacktraceUtils
	 * one stack frame deeper than direct calls to the String overload.
	 */
	public static BusinessDomainException makeCostCenterKeyNotInPayScaleDomainException(final String costCenterKey, final int payScaleid) {
		return makeCostCenterKeyNotInPayScaleDomainException(costCenterKey, Integer.toString(payScaleid));
	}	

	public static BusinessDomainException makeCostCenterKeyNotInPayScaleDomainException(final String costCenterKey, final String payScaleKey) {
		// The key is 'payScaleKey / costCenterKey', for example '42 / K1'. It is the detail value
		// and is appended straight after the stored text, which ends in ' : '.
		final String keyCombination = new StringBuffer().append(payScaleKey).append(" / ").append(costCenterKey).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				COST_CENTER_KEY_NOT_IN_PAY_SCALE,
				new StringBuffer(mErrorList.getDefaultString(COST_CENTER_KEY_NOT_IN_PAY_SCALE)).append(keyCombination).toString());
	}	

	/**
	 * The eight one-time-create factories all build the key 'date / basic -> consequence'. For
	 * basic 1000 and consequence 2000 the key is '<dd.mm.yyyy> / 1000 -> 2000'. The parameter list
	 * names consequence first, but the key shows basic first.
	 */
	public static BusinessDomainException makeNoDifferentBufferCostUnitOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_BUFFER_COST_UNIT_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_BUFFER_COST_UNIT_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	/**
	 * Same key layout as the cost-unit factory above, with code 818.
	 */
	public static BusinessDomainException makeNoDifferentBufferCostCenterOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_BUFFER_COST_CENTER_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_BUFFER_COST_CENTER_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	public static BusinessDomainException makeNoDifferentBufferPerformanceFactorOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_BUFFER_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_BUFFER_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	public static BusinessDomainException makeNoDifferentBufferPercentageOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_BUFFER_PERCENTAGE_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_BUFFER_PERCENTAGE_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	/**
	 * Direct (non-buffer) variant with the same key layout, using code 821 instead of 817.
	 */
	public static BusinessDomainException makeNoDifferentCostUnitOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_COST_UNIT_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_COST_UNIT_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	public static BusinessDomainException makeNoDifferentCostCenterOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_COST_CENTER_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_COST_CENTER_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	public static BusinessDomainException makeNoDifferentPerformanceFactorOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_PERFORMANCE_FACTOR_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	public static BusinessDomainException makeNoDifferentPercentageOnOneTimeCreate(final int consequence, final int basic, final Date calcValidFrom) {
		final String keyCombination = new StringBuffer(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom)).append(" / ").append(basic).append(" -> ").append(consequence).toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_DIFFERENT_PERCENTAGE_ON_ONE_TIME_CREATE,
				new StringBuffer(mErrorList.getDefaultString(NO_DIFFERENT_PERCENTAGE_ON_ONE_TIME_CREATE)).append(keyCombination).toString());
	}	

	/**
	 * A null artZVK, pCompany or plant becomes an empty segment. A call with only the two dates
	 * therefore gives the key ' /  /  / <date> / <date>'. The two dates are formatted without a
	 * null check.
	 */
	public static BusinessDomainException makeNoAssignmentPCompanyZVK(final Recipient artZVK, final PCompany pCompany, final Plant plant, final Date calcValidFrom, final Date validfrom) {
		final String keyCombination = new StringBuffer()
									.append(artZVK == null ? "" : artZVK.getRecipientKey())
									.append(" / ")
									.append(pCompany == null ? "" : pCompany.getPCompanyKey())
									.append(" / ")
									.append(plant == null ? "" : plant.getPlantKey())
									.append(" / ")
									.append(DateMapper.toDDMMYYYYPointSeparationString(calcValidFrom))
									.append(" / ")
									.append(DateMapper.toDDMMYYYYPointSeparationString(validfrom))
									.toString();
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				keyCombination,
				NO_ASSIGNMENT_PCOMPANY_ZVK,
				new StringBuffer(mErrorList.getDefaultString(NO_ASSIGNMENT_PCOMPANY_ZVK)).append(keyCombination).toString());
	}	
	
	/**
	 * String.valueOf turns the year into the detail value. StringBuffer.append then adds the year
	 * as decimal digits after the stored text, which ends in ': '.
	 */
	public static BusinessDomainException makeNoCalendarForYearDomainException(final int year) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				String.valueOf(year),
				NO_CALENDAR_FOR_YEAR,
				new StringBuffer(mErrorList.getDefaultString(NO_CALENDAR_FOR_YEAR)).append(year).toString());
	}	

	/**
	 * Takes no arguments, so the detail value is null and the text is the stored default alone.
	 */
	public static BusinessDomainException makeNoAAGStartDateDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				NO_AAG_STARTDATE,
				mErrorList.getDefaultString(NO_AAG_STARTDATE));
	}	

	public static BusinessDomainException makeNoDateOfBirthOfChildDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null, 
				NO_DATEOFBIRTH_OF_CHILD,
				mErrorList.getDefaultString(NO_DATEOFBIRTH_OF_CHILD));
	}	

	/**
	 * The payout value-type string comes directly in front of the stored text, with no separator
	 * added.
	 */
	public static BusinessDomainException makeNo37bCalculationInConnectionWithMarchClauseDomainException(final String auszahlungsWa) {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null, 
				NO_37b__CALCULATION_IN_CONNECTION__WITH_MARCH_CLAUSE,
				auszahlungsWa + mErrorList.getDefaultString(NO_37b__CALCULATION_IN_CONNECTION__WITH_MARCH_CLAUSE));
	}	

	/**
	 * This factory and the two after it take no arguments. Each one's origin and location come
	 * from StacktraceUtils at call time.
	 */
	public static BusinessDomainException makeShorttimeworkWithAVBGSIsnot1DomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null, 
				NO_SHORTTIMEWORK_WITH_AV_ISNOT1,
				mErrorList.getDefaultString(NO_SHORTTIMEWORK_WITH_AV_ISNOT1));
	}	

	public static BusinessDomainException makeShorttimeworkWithFLATTAXDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null, 
				NO_SHORTTIMEWORK_WITH_FLATTAX,
				mErrorList.getDefaultString(NO_SHORTTIMEWORK_WITH_FLATTAX));
	}

	public static BusinessDomainException makeUseTransitioNotAllowedDomainException() {
		return ExceptionMapper.makeDomainException(
				StacktraceUtils.getCallingClassAndMethod(),
				StacktraceUtils.getCallingClassAndMethod(),
				null,
				USE_TRANSITION_BY_31122022_NOT_LONGER_ALLOWED,
				mErrorList.getDefaultString(USE_TRANSITION_BY_31122022_NOT_LONGER_ALLOWED));
	}
}
