/*
 * Builds the exceptions that report code throws, all under the domain key "PYReport", and turns
 * server-side throwables into the struct that a remote callback carries. Each make method picks an
 * error number, looks up that number's text in mErrorList, and may add the NO_REPORT_BUILD prefix
 * or a detail from the caller. It then hands the domain, method slot, third argument, number and
 * text to ExceptionMapper.makeDomainException. doThrowableCallback walks a throwable down to its
 * root cause, logs it, maps it with asDatabaseExceptionStruct and stores the result on the
 * callback it was given. Every member is static, and the only shared state is the logger, the
 * number constants and the error list, which is built once when the class loads.
 */
package com.dravodor.personnel.domain.reports.mapper;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.domain.reports.costingreportpre.ColumnEnum;
import com.dravodor.personnel.domain.reports.costingreportpre.mapper.BasisOfReportEnumMapper;
import com.dravodor.personnel.domain.reports.costingreportpre.mapper.ColumnEnumMapper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.statementofcontribution.EmployeeForSOCBean;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.omg.CORBA.SystemException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;

/**
 * Has no fields or methods of its own instance, so callers always use it through the class name,
 * for example ReportExceptionMapper.makeNoDataFound().
 */
public class ReportExceptionMapper {

	/**
	 * Used only by the two-argument doThrowableCallback. Callers that pass their own logger to the
	 * three-argument form bypass it, so their log lines show up under their own category.
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(ReportExceptionMapper.class);
	
	/**
	 * Domain key for every exception built here. isNoEmployeeForThisAssortmentException matches on
	 * it together with the error number, so changing it breaks that check for exceptions already
	 * raised.
	 */
	private static final String CLASS_GENERAL = "PYReport";
	
	/**
	 * Prepended by some factories in front of the registered text. It already ends in a newline,
	 * so the detail text starts on its own line.
	 */
	private static final String NO_REPORT_BUILD = "Report wurde nicht erzeugt !\n";

	/**
	 * Error numbers must stay unique within CLASS_GENERAL, because the error list and the
	 * exception check look texts up by number. Groups are laid out by hundreds, but the values are
	 * not contiguous, and DETAILS_MISSING breaks the grouping with 150.
	 */
	private static final 	int	EFFECTIVE_TIMEPOINT_IS_EMPTY	=	100;
	/**
	 * Numbers 100 to 102 report a missing effective date, valid date or year. Their factories put
	 * the method argument into the method slot and add nothing to the user text, so the text shown
	 * is exactly the registered sentence.
	 */
	private static final 	int	VALID_TIMEPOINT_IS_EMPTY		=	101;
	/**
	 * The year check has its own number, so callers can tell a missing year apart from the missing
	 * dates at 100 and 101 by error number alone.
	 */
	private static final 	int	YEAR_IS_EMPTY					=	102;
	/**
	 * Public so callers can compare error numbers. isNoEmployeeForThisAssortmentException is the
	 * check built on it.
	 */
	public static final 	int	NO_EMPLOYEE_FOR_THIS_ASSORTMENT	=	103;
	/**
	 * Raised by makeNoAccountForReport with no detail. The text asks for the finance account used
	 * for the payment run.
	 */
	private static final 	int	NO_ACCOUNT_FOR_REPORT_PAYMENT	=	104;

	/**
	 * Numbers 105 to 115 cover sort and filter choices. Every factory for them passes null for the
	 * method slot and "" for the third argument, and adds no detail, so the registered sentence is
	 * the whole message.
	 */
	private static final	int	WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES_GENERAL=	105;
	/**
	 * The registered text for 106 has an embedded newline, so the user sees two lines without any
	 * help from the factory.
	 */
	private static final 	int	WRONG_SORT_CRITERIA_NO_USE_OF_PLANTS	=	106;
	/**
	 * 107 differs from 105: 105 caps the total number of criteria, while 107 allows one extra
	 * criterion beside employee and plant, going by the two registered texts.
	 */
	private static final 	int	WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES	=	107;
	/**
	 * 108 rejects the employee-circle criterion for the current selection. Its text names the
	 * criterion in quotes so the user can find it in the dialog.
	 */
	private static final 	int WRONG_SORT_CRITERIA_NO_USE_EMPLOYEE_CIRCLE=	108;
	/**
	 * 109 to 114 share one sentence pattern, "Sortierkriterium X ist nicht möglich", and differ
	 * only in the criterion named. Each has its own factory.
	 */
	private static final 	int	WRONG_SORT_CRITERIA_NO_COSTCENTER		=	109;
	private static final 	int	WRONG_SORT_CRITERIA_NO_COSTUNIT			=	110;
	private static final 	int	WRONG_SORT_CRITERIA_NO_DEPARTMENT		=	111;
	private static final 	int	WRONG_SORT_CRITERIA_NO_ORGUNIT			=	112;
	private static final 	int	WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE1=	113;
	private static final 	int	WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE2=	114;
	/**
	 * 115 is about the second filter tab having no employee chosen. It is separate from 1502,
	 * which has a different text and factory.
	 */
	private static final 	int	WRONG_SECOND_FILTER_CRITERIA_NO_CHOICE	=	115;
	
	/**
	 * Raised text-only by makeNoValuetypesDefinedForPrinting. The registered text spans two lines
	 * and asks the user to change the print settings of the value types.
	 */
	private static final 	int	NO_VALUETYPES_DEFINED_FOR_PRINTING		=	118;
	
	/**
	 * The factory for 119 appends a list through toInfo. That is why its registered text ends in a
	 * newline: the "Anzahl n" line starts fresh.
	 */
	private static final 	int NO_DEFINED_FOR_RESULT_AND_FACTOR1		=	119;
	
	/**
	 * 120 and 121 are the from and until halves of a validity range. Their factories take a
	 * parameter named message, but it goes into the method slot, not into the user text.
	 */
	private static final 	int	VALID_TIMEFROM_IS_EMPTY				=	120;
	/**
	 * Paired with 120. Keep the two numbers adjacent so that a range check can raise either one
	 * without a lookup.
	 */
	private static final 	int	VALID_TIMEUNTILL_IS_EMPTY			=	121;
	
	/**
	 * 122 to 124 reject the first, second and third filter tab during a live run. Each text tells
	 * the user to tick the internal-use checkbox instead.
	 */
	private static final 	int	NO_NOT_INTERNAL_USE_FOR_FIRST_FILTER	=	122;
	private static final 	int	NO_NOT_INTERNAL_USE_FOR_SECOND_FILTER	=	123;
	private static final 	int	NO_NOT_INTERNAL_USE_FOR_THIRD_FILTER	=	124;
	
	/**
	 * 125, 126 and 130 reject filter tabs when the transmitted-contribution content is chosen.
	 * Each text names the content to choose instead.
	 */
	private static final 	int	NO_NOT_BSBI_USE_FOR_SECOND_FILTER		=	125;
	private static final 	int	NO_NOT_BSBI_INTERNAL_USE_FOR_THIRD_FILTER	=	126;
	
	/**
	 * 127 to 129 belong to repeat runs. 127 is text-only, 128 appends a detail after "\n", and 129
	 * appends a detail after a text that already ends in two newlines.
	 */
	private static final 	int NO_REPEATED_BS_E_TRANSFER_FOR_KVDR		=	127;
	private static final	int NO_REPEATED_BS_E_TRANSFER_SERIALNUMBER	=	128;
	private static final 	int NO_REPEATED_BS_E_TRANSFER_JOURNALIZED	=	129;
	/**
	 * 130 is the first-tab partner of 125 and 126. It sits after the repeat-run numbers, so the
	 * filter numbers are not one contiguous range.
	 */
	private static final	int NO_NOT_BSBI_USE_FOR_FIRST_FILTER		=	130;
	
	/**
	 * The 2xx block covers company and plant master data, tax office, currency and federal state
	 * entries that a report needs before it can be built.
	 */
	private static final 	int	NO_DATA_FOR_COMPANYTAXOFFICE		=	200;
	private static final 	int	NO_DATA_FOR_PLANTTAXOFFICE			=	201;
	private static final	int NO_NAME_FOR_COMPANYTAXOFFICE		=	202;
	private static final	int	NO_DATA_FOR_PLANTSETTINGS			=	203;
	private static final	int	NO_DATA_FOR_COMPANYSETTINGS			=	204;
	private static final	int	NO_DATA_FOR_PLANTFOUNDATIONS		=	205;
	private static final	int	NO_DATA_FOR_COMPANYFOUNDATIONS		=	206;
	/**
	 * Only makeMissingCurrencyDomainException uses 101. It wraps the text between the
	 * NO_REPORT_BUILD prefix and the caller's message.
	 */
	private static final 	int NO_CUREENCY							=   207;
	/**
	 * 208 is raised text-only by makeSplittLumpsumCTMissing.
	 */
	private static final	int NO_SPLITT_LUMPSUMCT					=	208;
	
	/**
	 * 210 to 212 and 219 report company tax-office gaps. The plant versions sit ten higher at 220
	 * to 222, with the plant address at 236 and the combined plant-and-company tax number at 234.
	 */
	private static final	int	TAX_COMPANY_NUMBER_IS_MISSING		=	210;
	private static final	int	TAXOFFICE_COMPANY_DESCRIPTION_IS_MISSING	=	211;
	private static final	int TAXOFFICE_COMPANY_NUMBER_IS_MISSING	=	212;
	/**
	 * 215 and 229 are address errors that take a detail. 216, 217, 230, 231 and 232 are text-only,
	 * and 233 and 228 append a plant detail.
	 */
	private static final	int	NO_COMPANY_POSTAL_ADRESS			=	215;
	private static final	int	NO_COMPANY_LONGDECRIPTION			=	216;
	private static final	int	NO_COMPANY							=	217;
	private static final	int	COMPANYFEDERALSTATE_IS_MISSING		=	218;
	private static final	int	TAXOFFICE_COMPANY_ADRESS_IS_MISSING	=	219;
	
	private static final	int	TAX_PLANT_NUMBER_IS_MISSING			=	220;
	private static final	int	TAXOFFICE_PLANT_DESCRIPTION_IS_MISSING	=	221;
	private static final	int TAXOFFICE_PLANT_NUMBER_IS_MISSING	=	222;
	
	/**
	 * 225 and 226 carry employee lists. makeNoInsuranceData and makeNoTaxData pass them through
	 * toInfo with a count, and makeNoTaxDataForEmployee appends a single name under the same 226.
	 */
	private static final	int	NO_INSURANCE_DATA_FOR_EMPLOYEES	=	225;
	private static final	int	NO_TAX_DATA_FOR_EMPLOYEES			=	226;
	/**
	 * 227 appends the caller's employee detail after the newline that ends the registered text.
	 */
	private static final    int MISSING_OID_COMMUNITY				=   227;
	
	/**
	 * 228 to 236 mirror the company checks for the plant. The factories that take a message append
	 * it directly to the registered text with no separator.
	 */
	private static final    int NO_PLANT_LAW_AREA					=	228;
	private static final	int	NO_PLANT_POSTAL_ADRESS			=	229;
	private static final	int	NO_PLANT_LONGDECRIPTION			=	230;
	private static final	int	NO_PLANT_SHORTDECRIPTION		=	231;
	private static final	int	NO_PLANT						=	232;
	private static final	int	NO_PLANT_KEY					=	233;
	private static final	int	TAX_PLANT_COMPANY_NUMBER_IS_MISSING			=	234;
	private static final    int PLANTFEDERALSTATE_IS_MISSING    =   235;
    private static final    int TAXOFFICE_PLANT_ADRESS_IS_MISSING   =   236;
    
    /**
     * 237 to 239 check the carried-forward tax entries of an employee. Every factory for them adds
     * the NO_REPORT_BUILD prefix in front and the caller's detail after the text.
     */
    private static final    int NO_EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducation = 237;
    private static final    int EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect = 238;
    private static final    int EECarriedForwardOfEntryMissingEmploymentFromOrUntil = 239;
	
	/**
	 * 310 and 320 report missing employment-office data for company and plant. The gap of ten
	 * between them leaves room inside each group.
	 */
	private static final 	int EMPLOYEEOFFICE_COMPANY_IS_MISSING	=	310;
	private static final 	int EMPLOYEEOFFICE_PLANT_IS_MISSING	=	320;
	
	/**
	 * The 4xx block covers health-fund data. 400 to 403 are text-only or built from an employee
	 * bean, while 404 to 406 append a caller detail after a text that ends in a newline.
	 */
	private static final 	int NO_ACCOUNTNUMBER_FOR_HEALTHFUND	=	400;
	private static final	int NO_HEALTHFUND_ASSESSMENT_FOR_COMPANY_PLANT	=	401;
	private static final    int NO_BUNDESKNAPPSCHAFT_IN_COMPHEALTHFUND	=	402;
	private static final    int NO_BUNDESKNAPPSCHAFT_AS_HEALTHFUND	=	403;
	private static final    int NO_HEALTHFUND_IN_COMPHEALTHFUND	=	404;
    /**
     * 405 and 406 take a preformatted detail string from the caller. The registered texts end in
     * ":\n", so the detail starts on its own line.
     */
    private static final    int NO_HEALTHFUNDTP	                =	405;
    private static final    int NO_HEALTHFUND_BY_STDCOMPNR	=	406;
	
	/**
	 * The 5xx block belongs to the statement-of-contribution report. 503 has no constant here, so
	 * numbering runs 501, 502, 504, 505.
	 */
	private static final 	int NO_DATA_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT	=	501;
	private static final 	int NO_NAME_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT	=	502;
	private static final 	int NO_DATE_EQUAL_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT	=	504;
	private static final 	int NO_KORREKT_EMPLOYEE_LISTS_FOR_RETROACTIVE_CORRECTION_IN_STATEMENTOFCONTRIBUTIONPAIDREPORT	= 505;
	
	/**
	 * 601 appends an account list through toInfo. 602 to 604 are text-only.
	 */
	private static final 	int WRONG_ACCOUNT_FOR_THE_NEXT_ALLOCATIONS	=	601;
	private static final	int MISSING_FA_FILE_PATH	=	602;
	/**
	 * The registered texts for 603 and 604 end in "!\n", and their factories append nothing after
	 * that newline.
	 */
	private static final    int NO_ALLOCATIONS_TO_USE   =   603;
	private static final    int	VALUETYPES_ONLY_BY_COMPANY = 604;
	
	/**
	 * The 7xx block covers journalizing checks and self-service dates. 701 to 703 append lists.
	 * 704 has two factories: one adds the NO_REPORT_BUILD prefix, the other adds a detail.
	 */
	private static final 	int STICKY_EMPLOYEE_IN_EMPLOYEE_FOR_REPORT	=	701;
	private static final 	int EMPLOYEES_NOT_JOURNALIZED	=	702;
	private static final 	int THIS_EMPLOYEES_ARE_JOURNALIZED_BEFORE_THIS_YEAR	=	703;
	private static final 	int EMPLOYEE_NOT_JOURNALIZED	= 	704;	
	/**
	 * 705 and 706 are raised with null as the third argument, unlike most text-only factories,
	 * which pass "".
	 */
	private static final 	int NO_DATE_EQUAL_FOR_SELFSERVICE	=	705;
	private static final 	int WRONG_VALIDDATE_FOR_SELFSERVICE	=	706;
	
	/**
	 * The 8xx block validates the column, value-type and tax choices of report setups. 801 appends
	 * the column, and 807 and 808 cover tax types.
	 */
	private static final 	int COLUMN_NOT_ASSIGNMENTCRITERIA_OF_PCOMPANY	=	801;
	private static final    int COLUMN_MISSING	=   802;
	private static final    int REPORTNAME_MISSING	=	803;
	private static final    int VALUETYPE_ALREADY_EXISTS	=	804;
	private static final    int COLUMN_ALREADY_EXISTS	= 805;
	private static final	int	ONLY_COSTCENTER_OR_COSTUNIT = 806;
	private static final	int	ONLY_ONE_TAXTYPE	=	807;
	private static final	int	ONLY_VOR_OR_MEHRWERTSTEUER	=	808;
	/**
	 * 809 is text-only. Its text forbids choosing assignments as a column in multi-company
	 * processing.
	 */
	private static final	int MULTIPLY_NO_ASSIGNMENTS	=	809;
	
	/**
	 * 901 to 903 ask for the value types, accounts or statistical values that the chosen table
	 * layout needs. Each text suggests changing the layout instead.
	 */
	private static final	int	NO_VALUETYPES_FUND	= 901;
	private static final    int NO_ACCOUNTS_FUND	= 902;
	private static final    int NO_STATVALUES_FUND	=	903;
	
	/**
	 * 950 appends a row indicator after "Zeile ". 960, 970 and 971 append lists through toInfo
	 * after texts that end in a blank line.
	 */
	private static final 	int VALUETYPE_MISSING		=	950;
	private static final 	int COSTCENTER_MISSING_IN_COSTING	=	960;
	private static final 	int ACCOUNT_HAS_NOT_COSTING	=	970;
	private static final 	int ACCOUNT_HAS_COSTING	=	971;
	
	/**
	 * 1000 is the only entry whose text is meant to follow a value. Its factory puts the quantity
	 * in front rather than behind.
	 */
	private static final    int TRANSFERED_EXPORTRATES	=	1000;
	/**
	 * 1001 to 1003 check which finance and cost-accounting system is set in the company
	 * foundations. 1004 and 1005 reject a password for archived and self-service documents.
	 */
	private static final    int VWE_FA_NOT_IN_USE	=   1001;
	private static final    int VWE_CO_NOT_IN_USE	=	1002;
	private static final    int NO_FA_IN_USE	=	1003;
	private static final    int NO_ENCRYPTION_IN_ARCHIVE    = 1004;
	private static final    int NO_ENCRYPTION_IN_SELFSERVICE    = 1005;

	/**
	 * These constants are not in ascending order: 1501 and 1502 come before the 11xx group, and
	 * 1503 and 150 follow later. Scan the whole table, not the nearest group, before choosing a
	 * new number.
	 */
	private static final	int NO_COMPANY_ACCOUNT	= 1501;
	private static final	int NO_EMPLOYEE_SELECTED  = 1502;
	/**
	 * 1100 to 1103 belong to the wage tax return. 1102 and 1103 restrict the months allowed for
	 * quarterly and yearly filing, going by their texts.
	 */
	private static final    int USE_SETTLEMENT_WAGETAX          = 1100;
	private	static final    int NO_STATISTIC_VALUE_POSITIONS    = 1101;
	private static final    int ONLY_THIS_MONTHS_FOR_QUARTAL	=	1102;
	private static final    int ONLY_THIS_MONTH_FOR_YEARLY  =	1103;

	/**
	 * 1200 takes a preformatted list from the caller. Its registered text ends in two newlines, so
	 * the list starts after a blank line.
	 */
	private static final	int NO_PERSONNELACCOUNT_FOR_HEALTHFUND	=	1200;
	
	/**
	 * 1300 and 1400 are text-only. The year in 1300 appears only inside its user text, and no code
	 * here compares a year against it.
	 */
	private static final    int NO_REPORT_BEFORE_2011               =   1300;
	private static final    int NO_STATISTICAL_VALUE                =   1400;
	/**
	 * 1503 and 150 form a pair of text-only checks on report details: one asks for a selection,
	 * the other reports that the details were not passed at all.
	 */
	private static final	int SELECTION_MISSING	  				= 1503;
	/**
	 * Its value 150 lies outside the 15xx group of its neighbours. Any new number must not clash
	 * with it.
	 */
	private static final	int DETAILS_MISSING	  					= 150;
	
	/**
	 * The field name is used twice for 1600, once as the third argument and once appended after
	 * the text's blank line.
	 */
	private static final	int	STOCKREPORT_PROPERTY_NOT_LOAD		=   1600;
    
    /**
     * 1700 appends an employee list with a count prefix through toInfo, like the other list-based
     * checks.
     */
    private static final	int NOACCIDENTINSURANCEFOUND			=   1700;
    
    /**
     * 1800 is text-only and the most general "no data" message in this table.
     */
    private static final	int NODATAFOUND			=   1800;
    
    /**
     * 1801 and 1802 reject duplicate assignments of accounts or statistical values, matching 804
     * and 805 for value types and columns.
     */
    private static final	int ACCOUNT_ALREADY_EXISTS = 1801;
    private static final	int STATISTICALVALUE_ALREADY_EXISTS =	1802;
    
    /**
     * 1803 to 1806 are the last block. 1806 is the highest number defined here.
     */
    private static final	int ZVK_TYPEOFLIST_NOT_ALLOWED	=   1803;
	/**
	 * 1804 is the only factory that builds its third argument from enum values.
	 */
	private static final	int COMBINATION_COLUMN_BASISOFREPORT_NOT_ALLOWED = 1804;
	/**
	 * 1805 is text-only. Its text names the key field the user has to fill in.
	 */
	private static final	int FAMILYFUNDKEY_IS_MISSING	=	1805;
	/**
	 * The registered text for 1806 ends in ": ", and the factory appends the file detail right
	 * after it.
	 */
	private static final	int MASTERDATA_FILE_ALREADY_IMPORTED	=	1806;

	/**
	 * Prefixes the list with its count, then appends each entry after ", ". Example: {"A","B"}
	 * gives "Anzahl 2, A, B"; an empty array gives "Anzahl 0". A null array throws a
	 * NullPointerException.
	 */
	public static String toInfo(String[] messages) {
		// A single builder keeps the work linear in the number of entries. The count always comes
		// first, so even an empty array gives a readable "Anzahl 0".
		StringBuilder b = new StringBuilder();
		b.append("Anzahl ").append(messages.length);
		// A null element is appended as the four letters "null", because
		// StringBuilder.append(String) writes that for null; it does not throw.
		for (String each: messages){
			b.append(", ").append(each);
		}
		return b.toString();
	}
	
	/**
	 * Only prints the throwable through ExceptionMapper; nothing is rethrown or returned.
	 */
	public static void ignoredException(Throwable e){
		// The throwable is not wrapped or logged through LOGGER, so nothing from this call appears
		// under this class's logger.
		ExceptionMapper.printException(e);
	}

	/**
	 * Uses this class's logger. The three-argument form lets the caller choose where the cause
	 * chain is logged.
	 */
	public static AllCallback doThrowableCallback(Throwable t, AllCallback callback) {
		return doThrowableCallback(t, callback, LOGGER);
	}

	/**
	 * Walks to the innermost cause, logging each wrapper at debug level, so only the root cause is
	 * logged as an error and mapped into the callback. The loop assumes a throwable whose cause
	 * chain ends; a null t fails on the first getCause call.
	 */
	public static AllCallback doThrowableCallback(Throwable t, AllCallback callback, Logger log) {
		// Each pass replaces t with its own cause, so after the loop t is the deepest throwable in
		// the chain. Example: a DataAccessException wrapping an SQLException logs the wrapper at
		// debug and the SQLException at error. The struct is then built from the SQLException,
		// which falls to the generic branch.
		while (t.getCause() != null){
			log.debug(ExceptionMapper.toString(t));
			t = t.getCause();
		}
		// Only the root is logged at error level, so one failure gives one error entry plus one
		// debug entry per wrapper above it.
		log.error(ExceptionMapper.toString(t));

		// A CORBA SystemException means the remote callback can no longer be reached, so no
		// exception is set and null is returned; callers must handle a null callback.
		if (t instanceof SystemException){
			// The callback argument is left untouched on this path, so any exception set on it
			// earlier stays as it was.
			log.warn("callback disappeared [{}]", t);
			return null;
		} else {
			// The same callback instance is mutated and returned, not a copy.
			callback.setException(asDatabaseExceptionStruct(t));
		    return callback;
		}
	}

	/**
	 * Maps the root throwable to a DatabaseExceptionStruct. The branch order matters only if a
	 * throwable is several of these types at once; the first matching type wins, and anything else
	 * falls to the generic "Programmfehler" branch.
	 */
	private static DatabaseExceptionStruct asDatabaseExceptionStruct(Throwable t) {
		// Only the root cause reaches this method. An ApplicationException, DataAccessException or
		// BusinessDomainException therefore gets its own branch only when it has no cause of its
		// own; a wrapper of one of these types is mapped by its root's type instead.
		if (t instanceof ApplicationException){
			ApplicationException ae = (ApplicationException) t;
			// For application errors the first field holds the root-cause message, not a stack
			// trace, and the third field stays empty.
			return new DatabaseExceptionStruct(ExceptionUtils.getRootCauseMessage(ae), "Programmfehler", "");
	    } else if (t instanceof DataAccessException) {
	    	DataAccessException pe = (DataAccessException) t;
			// Spring's getMostSpecificCause returns the deepest cause, or the exception itself
			// when there is none, so the third field is never built from a null cause. Example: a
			// wrapped SQL error yields "SQLException: <driver message>".
			return new DatabaseExceptionStruct(ExceptionUtils.getStackTrace(pe), pe.getMessage(),
					pe.getMostSpecificCause().getClass().getSimpleName() + ": " + pe.getMostSpecificCause().getMessage()
					);
		} else if (t instanceof BusinessDomainException) {
			BusinessDomainException de = (BusinessDomainException) t;
			// Business errors carry their own text in the second field, so the user sees the
			// domain message rather than "Programmfehler".
			return new DatabaseExceptionStruct(ExceptionUtils.getStackTrace(de), de.getMessage(), "");
		} else {
			// Fallback branch. The first field gets the throwable's toString, the third gets
			// ExceptionMapper's text for it, and the user-facing second field gets the fixed word
			// "Programmfehler".
			return new DatabaseExceptionStruct(t.toString(), "Programmfehler",
					ExceptionMapper.toString(t));
		}
	}

	/**
	 * Registers the message texts for domain CLASS_GENERAL. Each make method looks up its text
	 * here by number, so a number without an entry here has no default text. Several texts end in
	 * "\n" or an open phrase because the factories append a list or a value directly after them.
	 */
	@Errors
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[]{
		new ErrorMessage(EFFECTIVE_TIMEPOINT_IS_EMPTY, "Der Zeitpunkt der Wirksamkeit wurde nicht übergeben"),
		new ErrorMessage(VALID_TIMEPOINT_IS_EMPTY, "Der Zeitpunkt der Gültigkeit wurde nicht übergeben"),
		new ErrorMessage(VALID_TIMEFROM_IS_EMPTY, "Der Zeitpunkt Gültig von wurde nicht übergeben"),
		new ErrorMessage(VALID_TIMEUNTILL_IS_EMPTY, "Der Zeitpunkt Gültig bis wurde nicht übergeben"),
		new ErrorMessage(YEAR_IS_EMPTY, "Das Jahr wurde nicht übergeben"),
		new ErrorMessage(NO_EMPLOYEE_FOR_THIS_ASSORTMENT, "Es gibt keine Mitarbeiter zu dieser Auswahl"),
		new ErrorMessage(WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES_GENERAL, "Sie können maximal drei Sortierkriterien auswählen"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_COSTCENTER	, "Sortierkriterium Kostenstelle ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_COSTUNIT , "Sortierkriterium Kostenträger ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_DEPARTMENT , "Sortierkriterium Abteilung ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_ORGUNIT , "Sortierkriterium Organisationseinheit ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE1 , "Sortierkriterium Mitarbeiter 1 ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE2 , "Sortierkriterium Mitarbeiter 2 ist nicht möglich, da in den Firmeneinstellungen nicht aktiv"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_USE_OF_PLANTS, "Das Sortierkriterium \"Betriebsstätte\" kann nicht verwendet werden,\nda der Eintrag \"Firma verwendet Betriebsstätten\" in den Firmeneinstellungen nicht ausgewählt wurde"),
		new ErrorMessage(WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES, "Sie können nur ein Sortierkriterium, neben\n \"Mitarbeiter\"  und/oder  \"Betriebsstätte\" (falls möglich) auswählen"),
		new ErrorMessage(WRONG_SORT_CRITERIA_NO_USE_EMPLOYEE_CIRCLE, "Das Sortierkriterium \"Mitarbeiterkreis\" kann für diese Auswahl nicht verwendet werden"),
		new ErrorMessage(WRONG_SECOND_FILTER_CRITERIA_NO_CHOICE, "Sie haben keinen Mitarbeiter ausgewählt"),
		new ErrorMessage(NO_ACCOUNT_FOR_REPORT_PAYMENT, "Es wurde kein VWE-FiBu-Konto für den Zahlungsverkehr angegeben"),
		new ErrorMessage(NO_NAME_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT, "Es wurde kein Name für den Zahlungsverkehr angegeben"),		
		new ErrorMessage(NO_DATA_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT, "Es konnten kein Mitarbeiter selektiert werden"),
		new ErrorMessage(NO_DATE_EQUAL_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT, "Gültigkeits- und Sichtmonat müssen beim Zahlungsverkehr gleich sein"),
		new ErrorMessage(NO_NAME_FOR_COMPANYTAXOFFICE, "Exception nicht ausreichend in ReportExceptionMapper"),
		new ErrorMessage(NO_INSURANCE_DATA_FOR_EMPLOYEES, "Folgende Mitarbeiter haben keine SV-Daten:\n"),
		new ErrorMessage(NO_TAX_DATA_FOR_EMPLOYEES, "Folgende/r Mitarbeiter hat/haben keine Besteuerungsdaten:\n"),
		new ErrorMessage(NO_DATA_FOR_COMPANYTAXOFFICE, "Es sind keine Finanzamtsangaben für die Firma vorhanden oder unvollständig"),
		new ErrorMessage(NO_DATA_FOR_PLANTTAXOFFICE, "Finanzamtsangaben zur Betriebsstätte sind nicht vorhanden oder unvollständig"),
		new ErrorMessage(NO_PLANT_POSTAL_ADRESS, "Adressangaben zur folgenden Betriebsstätte sind nicht vorhanden:/n"),
		new ErrorMessage(NO_PLANT_LONGDECRIPTION, "Betriebsstättenbezeichnung (lang) ist nicht vorhanden"),
		new ErrorMessage(NO_PLANT_SHORTDECRIPTION, "Betriebsstättenbezeichnung (Kurz) ist nicht vorhanden"),
		new ErrorMessage(NO_PLANT_KEY, "Betriebsstätte hat keine VWE-Nr./n"),
		new ErrorMessage(NO_PLANT, "Betriebsstätte nicht vorhanden"),
		new ErrorMessage(NO_COMPANY, "Firma nicht vorhanden"),
		new ErrorMessage(NO_COMPANY_LONGDECRIPTION, "Firmenbezeichnung (lang) ist nicht vorhanden"),
		new ErrorMessage(NO_COMPANY_POSTAL_ADRESS, "Adressangaben zu folgender Betriebsstätte sind nicht vorhanden:/n"),
		new ErrorMessage(NO_PLANT_LAW_AREA, "Bundeslandbestimmung der folgenden Betriebsstätte ist nicht möglich:/n"),
		new ErrorMessage(TAX_COMPANY_NUMBER_IS_MISSING, "Die Finanzamtsangaben zur Firma sind unvollständig, Steuernummer fehlt."),
		new ErrorMessage(TAXOFFICE_COMPANY_DESCRIPTION_IS_MISSING, "Die Finanzamtsangaben zur Firma sind unvollständig, Finanzamtsbezeichnung fehlt."),
		new ErrorMessage(TAXOFFICE_COMPANY_NUMBER_IS_MISSING, "Finanzamtsangaben zur Firma sind unvollständig, Finanzamtsnummer fehlt."),
		new ErrorMessage(TAX_PLANT_NUMBER_IS_MISSING, "Die Finanzamtsangaben zur Betriebsstätte sind unvollständig, Steuernummer fehlt."),
		new ErrorMessage(TAX_PLANT_COMPANY_NUMBER_IS_MISSING, "Die Finanzamtsangaben zur Betriebsstätte und Firma sind unvollständig, Steuernummer fehlt."),
		new ErrorMessage(TAXOFFICE_PLANT_DESCRIPTION_IS_MISSING, "Die Finanzamtsangaben zur Betriebsstätte sind unvollständig, Finanzamtsbezeichnung fehlt."),
		new ErrorMessage(TAXOFFICE_PLANT_NUMBER_IS_MISSING, "Die Finanzamtsangaben zur Betriebsstätte sind unvollständig, Finanzamtsnummer fehlt."),
		new ErrorMessage(EMPLOYEEOFFICE_COMPANY_IS_MISSING, "Angaben zur Agentur für Arbeit der Firma sind nicht vorhanden oder unvollständig (Betriebsnummer)"),
		new ErrorMessage(EMPLOYEEOFFICE_PLANT_IS_MISSING, "Angaben zur Agentur für Arbeit der Betriebsstätte sind nicht vorhanden oder unvollständig (Betriebsnummer)"),
		new ErrorMessage(NO_ACCOUNTNUMBER_FOR_HEALTHFUND, "Die Beitragskontonummer der Firma/Betriebsstätte bei der zugeordneten Krankenkasse ist nicht vorhanden"),
		new ErrorMessage(NO_DATA_FOR_PLANTSETTINGS, "Einstellungen zur Betriebsstätte sind nicht vorhanden"),
		new ErrorMessage(NO_DATA_FOR_COMPANYSETTINGS, "Einstellungen zur Firma sind nicht vorhanden"),
		new ErrorMessage(NO_DATA_FOR_PLANTFOUNDATIONS, "Grundlagen zur Betriebsstätte sind nicht vorhanden"),
		new ErrorMessage(NO_DATA_FOR_COMPANYFOUNDATIONS, "Grundlagen zur Firma sind nicht vorhanden"),
		new ErrorMessage(NO_HEALTHFUND_ASSESSMENT_FOR_COMPANY_PLANT, "Mitarbeiter nimmt am Umlageverfahren teil, aber die Umlage-Krankenkasse bei der Firma/Betriebsstätte fehlt"),
		new ErrorMessage(NO_BUNDESKNAPPSCHAFT_IN_COMPHEALTHFUND, "Bundesknappschaft ist nicht in der Zuordnungstabelle Firma/Krankenkasse enthalten"),
		new ErrorMessage(NO_BUNDESKNAPPSCHAFT_AS_HEALTHFUND	, "Die Bundesknappschaft-Minijobzentrale ist nicht als Krankenkasse unter Globale Vorgaben/Institutionen/Krankenkassen angelegt worden"),
		new ErrorMessage(NO_KORREKT_EMPLOYEE_LISTS_FOR_RETROACTIVE_CORRECTION_IN_STATEMENTOFCONTRIBUTIONPAIDREPORT, "Teillisten eines Mitarbeiters sind nicht korrekt"),
		new ErrorMessage(WRONG_ACCOUNT_FOR_THE_NEXT_ALLOCATIONS, "Falsches FiBu-Konto zu folgenden Kontierungen vorhanden:\n\n"),
		new ErrorMessage(MISSING_FA_FILE_PATH, "Der Übergabepfad für die FiBU-Schnittstelle fehlt"),
		new ErrorMessage(STICKY_EMPLOYEE_IN_EMPLOYEE_FOR_REPORT, "Unberücksichtigte Mitarbeiter (nicht ausgeführte Berechnungsanstöße, Scheduler, in Berechnung oder fehlerhaft):\n\n"),
		new ErrorMessage(COLUMN_NOT_ASSIGNMENTCRITERIA_OF_PCOMPANY, "Die gewählte Spaltendefinition ist für diese Firma kein Zuordnungskriterium (Spalte "),
		new ErrorMessage(COLUMN_MISSING,"Eine Spaltendefinition fehlt"),
		new ErrorMessage(MULTIPLY_NO_ASSIGNMENTS,"Zuordnungen dürfen für eine Firma für Mehrfirmenverarbeitung nicht als Spalte ausgewählt werden"),
		new ErrorMessage(REPORTNAME_MISSING,"Der Reportname fehlt"),
		new ErrorMessage(VALUETYPE_ALREADY_EXISTS, "Es ist nur eine Auswahl unterschiedlicher Wertarten zulässig"),
		new ErrorMessage(COLUMN_ALREADY_EXISTS, "Es ist nur eine Auswahl unterschiedlicher Spaltendefinitionen zulässig"),
		new ErrorMessage(NO_VALUETYPES_FUND, "Zum Tabellenaufbau werden Wertarten benötigt.\nBitte wählen Sie die gewünschten Wertarten aus,\noder ändern Sie den Tabellenaufbau."),
		new ErrorMessage(NO_ACCOUNTS_FUND, "Zum Tabellenaufbau werden in einer Kontierung genutzte Konten benötigt.\nBitte wählen Sie die gewünschten Konten aus, oder ändern Sie den Tabellenaufbau."),
		new ErrorMessage(NO_STATVALUES_FUND, "Zum Tabellenaufbau werden Statistische Werte benötigt.\nBitte wählen Sie die gewünschten Statistische Werte aus,\noder ändern Sie den Tabellenaufbau."),
		new ErrorMessage(EMPLOYEES_NOT_JOURNALIZED, "Folgende/r relevante/r Mitarbeiter, ist/sind nicht journalisiert: \n"),
		new ErrorMessage(EMPLOYEE_NOT_JOURNALIZED, "Journalisierung eines/mehrerer Mitarbeiter/s nicht ausreichend"),		
		new ErrorMessage(NO_DATE_EQUAL_FOR_SELFSERVICE, "Das Gültigkeits- und das Sichtdatum müssen sich im selben Monat befinden."),
		new ErrorMessage(WRONG_VALIDDATE_FOR_SELFSERVICE, "Das Gültigkeitsdatum darf nicht größer als der aktuelle Abrechnungsmonat sein."),
		new ErrorMessage(VALUETYPE_MISSING, "Die Wertart fehlt in Zeile "),
		new ErrorMessage(NO_VALUETYPES_DEFINED_FOR_PRINTING, "Es wurden keine Wertarten für den Andruck in der Kostenauswertung definiert.\nBitte überarbeiten Sie die Andrucksteuerung in den Wertarten."),
		new ErrorMessage(NO_DEFINED_FOR_RESULT_AND_FACTOR1, "Folgende Wertart/en wurde entweder für den Andruck Betrag in Kostenauswertungen nicht definiert.\nBitte überarbeiten Sie die Andrucksteuerung in der/den Wertart/en.\n"),	
		new ErrorMessage(NO_HEALTHFUND_IN_COMPHEALTHFUND, "Falsche Zuordnung Krankenkasse beim Mitarbeiter.\nKrankenkasse ist nicht in Zuordnungstabelle Firmen-Krankenkassen enthalten:\n"),
        new ErrorMessage(NO_HEALTHFUNDTP, "Fehlende Krankenkasse bei folgenden Daten:\n"),
        new ErrorMessage(NO_HEALTHFUND_BY_STDCOMPNR, "Fehlende Krankenkasse (Folgeorganisation) für folgende Betriebsnummer:\n"),
        new ErrorMessage(THIS_EMPLOYEES_ARE_JOURNALIZED_BEFORE_THIS_YEAR, "Folgende Mitarbeiter wurden im ausgewählten Jahr noch nicht journalisiert\nund daher nicht mit berücksichtigt:\n\n"),		
        new ErrorMessage(MISSING_OID_COMMUNITY, "Fehlender Eintrag des Gemeinde-AGS bei den Besteuerungsdaten des Mitarbeiters:\n"),
        new ErrorMessage(NO_CUREENCY, "Währungseintrag für die Firme/Betriebsstätte ist unter Grundlagen - Steuerung nicht gegeben !\n"),
        new ErrorMessage(NO_ALLOCATIONS_TO_USE, "Es gibt keine Kontierungen für eine Datenübergabe!\n"),
        new ErrorMessage(VALUETYPES_ONLY_BY_COMPANY, "Der Andruck der Wertartenübersicht ist nur beim Andruck nach Firma möglich!\n"),
        new ErrorMessage(TRANSFERED_EXPORTRATES, " Exportsätze übergeben!"),
        new ErrorMessage(VWE_FA_NOT_IN_USE, "In Firmen-Grundlagen im Feld eingesetzte FiBu ist die VWE nicht eingestellt! "),
        new ErrorMessage(NO_FA_IN_USE, "In Firmen-Grundlagen im Feld eingesetzte FiBu ist keine FiBu eingestellt! "),
        new ErrorMessage(VWE_CO_NOT_IN_USE, "In Firmen-Grundlagen im Feld eingesetzte KoRe ist die VWE nicht eingestellt! "),
		new ErrorMessage(NO_NOT_INTERNAL_USE_FOR_FIRST_FILTER, "Beim Echtlauf ist die Benutzung der Auswahlkriterien im Reiter \"Globale Auswahl\" nicht möglich!\nWählen Sie hierzu die Checkbox \"interner Gebrauch\" !"),		
		new ErrorMessage(NO_NOT_BSBI_USE_FOR_FIRST_FILTER, "Bei der Auswahl des Inhalts: \"übermitteltes Beitragssoll\" ist die Benutzung des Reiters \"Mitarbeiter Auswahl\" nicht möglich!\nWählen Sie hierzu den Inhalt: \"aktuelle Berechnungsergebnisse\" !"),		
		new ErrorMessage(NO_NOT_INTERNAL_USE_FOR_SECOND_FILTER, "Beim Echtlauf ist die Benutzung des Reiters \"Mitarbeiter Auswahl\" nicht möglich!\nWählen Sie hierzu die Checkbox \"interner Gebrauch\" !"),
		new ErrorMessage(NO_NOT_BSBI_USE_FOR_SECOND_FILTER, "Bei der Auswahl des Inhalts: \"übermitteltes Beitragssoll\" ist die Benutzung des Reiters \"Mitarbeiter Auswahl\" nicht möglich!\nWählen Sie hierzu den Inhalt: \"aktuelle Berechnungsergebnisse\" !"),
		new ErrorMessage(NO_NOT_INTERNAL_USE_FOR_THIRD_FILTER, "Beim Echtlauf ist die Benutzung des Reiters \"von - bis Auswahl\" nicht möglich!\nWählen Sie hierzu die Checkbox \"interner Gebrauch\" !"),
		new ErrorMessage(NO_NOT_BSBI_INTERNAL_USE_FOR_THIRD_FILTER, "Bei der Auswahl des Inhalts: \"übermitteltes Beitragssoll\" ist die Benutzung des Reiters \"von - bis Auswahl\" nicht möglich!\nwählen Sie hierzu den Inhalt: \"aktuelle Berechnungsergebnisse\" !"),
        new ErrorMessage(ONLY_COSTCENTER_OR_COSTUNIT, "Es können in einer Auswertung nur die Kostenstellen oder die Kostenträger ausgewertet werden.\nEine Auswertung von beiden Zuordnungskriterien ist nicht möglich! "),
        new ErrorMessage(ONLY_ONE_TAXTYPE, "Es kann nur eine Steuerart übergeben werden,\nentweder Vor- oder Mehrwertsteuer."),
        new ErrorMessage(ONLY_VOR_OR_MEHRWERTSTEUER, "Es können nur die Steuerarten Vor- und Mehrwertsteuer übergeben werden.\nBitte überprüfen Sie daher folgende Kontierungen:\n"),
        new ErrorMessage(NO_ENCRYPTION_IN_ARCHIVE    , "Bei archivierten Dokumenten kann kein Passwort definiert werden. "),
        new ErrorMessage(NO_ENCRYPTION_IN_SELFSERVICE    , "Bei der Übergabe an den Self Service kann kein Passwort definiert werden. "),
        new ErrorMessage(PLANTFEDERALSTATE_IS_MISSING , "Fehlender Bundeslandeintrag bei der Betriebsstätte."),
        new ErrorMessage(COMPANYFEDERALSTATE_IS_MISSING , "Fehlender Bundeslandeintrag bei der Firma."),
        new ErrorMessage(NO_SPLITT_LUMPSUMCT, "Fehlende Aufteilung Konfession ev."),
        new ErrorMessage(TAXOFFICE_COMPANY_ADRESS_IS_MISSING , "Die Finanzamtsangaben zur Firma sind unvollständig. Die Adresse fehlt."),
        new ErrorMessage(TAXOFFICE_PLANT_ADRESS_IS_MISSING , "Die Finanzamtsangaben zur Betriebsstätte sind unvollständig. Die Adresse fehlt."),
		new ErrorMessage(NO_COMPANY_ACCOUNT, "Es ist keine Bankverbindung für das Arbeitsamt angelegt."),
        new ErrorMessage(NO_REPEATED_BS_E_TRANSFER_FOR_KVDR, "Der Wiederholungslauf gilt nicht bei der Auswahl: Beitragsnachweise KVDR"),
        new ErrorMessage(NO_REPEATED_BS_E_TRANSFER_SERIALNUMBER, "Der Wiederholungslauf ist für die getroffene Firmenauswahl nicht möglich"),
        new ErrorMessage(NO_REPEATED_BS_E_TRANSFER_JOURNALIZED, "Der Wiederholungslauf ist für die getroffene Firmenauswahl nicht möglich,\nda für das eingegebene Datum Mitarbeiter der folgenden Firma journalisiert sind:\n\n"),
		new ErrorMessage(NO_EMPLOYEE_SELECTED, "Mindestens ein Mitarbeiter muss ausgewählt werden"),
        new ErrorMessage(COSTCENTER_MISSING_IN_COSTING, "Folgende Kostenstellen sind in der Kostenrechnung nicht\ndefiniert und können somit nicht übergeben werden.\nBitte legen Sie diese Kostenstellen neu an:\n\n"),
        new ErrorMessage(ACCOUNT_HAS_NOT_COSTING, "Folgende FiBu-Konten sind für die Kostenrechnung nicht relevant\nwurden aber für die Kostenübergabe gekennzeichnet:\n\n"),
        new ErrorMessage(ACCOUNT_HAS_COSTING, "Folgende FiBu-Konten sind für die Kostenrechnung relevant\nwurden aber für die Kostenübergabe nicht gekennzeichnet:\n\n"),
        new ErrorMessage(NO_EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducation, "Folgendem Mitarbeiter fehlt das \"Jahr LStB\" in der Maske Steuer-Vorträge\n"),
        new ErrorMessage(EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect, "Bei folgendem Mitarbeiter entspricht das \"Jahr LStB\" nicht dem Jahr des Berechnungsanstoßes in der Maske Steuer-Vorträge \n"),
        new ErrorMessage(EECarriedForwardOfEntryMissingEmploymentFromOrUntil, "Bei folgendem Mitarbeiter fehlt der Eintrag \"Dienstverhältnis von\" oder \"Dienstverhältnis bis\" in der Maske Steuer-Vorträge\n"),
        new ErrorMessage(USE_SETTLEMENT_WAGETAX, "Aufgrund von umfangreichen Programmanpassungen, bitte nur die verrechnete Lohnsteueranmeldung nutzen!"),
        new ErrorMessage(NO_STATISTIC_VALUE_POSITIONS, "Es wurden keine Wertarten in der Statistik zugeordnet"),
        new ErrorMessage(ONLY_THIS_MONTHS_FOR_QUARTAL, "Bei der vierteljährlichen Lohnsteueranmeldung ist nur \ndie Auswahl der Monate 03, 06, 09 und 12 zulässig"),
        new ErrorMessage(ONLY_THIS_MONTH_FOR_YEARLY, "Bei der jährlichen Lohnsteueranmeldung ist nur die Auswahl des Monats 12 zulässig"),
        new ErrorMessage(NO_PERSONNELACCOUNT_FOR_HEALTHFUND, "Für folgende Krankenkassen ist kein Personenkonto zugeordnet:\n\n"),
        new ErrorMessage(NO_REPORT_BEFORE_2011, "Eine Auswertung erfolgt erst ab dem Jahr 2011. Bitte passen Sie die Gültigkeit an."),
        new ErrorMessage(NO_STATISTICAL_VALUE, "Bitte geben Sie einen Statistischen Wert an."),
        new ErrorMessage(SELECTION_MISSING, "Bitte treffen Sie eine Auswahl, welche Details im Report dargestellt werden sollen."),
        new ErrorMessage(DETAILS_MISSING, "Die Report-Details wurden nicht übergeben."),
        new ErrorMessage(STOCKREPORT_PROPERTY_NOT_LOAD, "Das folgende Feld konnte nicht geladen werden:\n\n"),
        new ErrorMessage(NOACCIDENTINSURANCEFOUND, "Für folgende Mitarbeiter sind keine BG-Daten vorhanden:\n\n"),
        new ErrorMessage(NODATAFOUND, "Zu diesem Report sind keine Daten vorhanden."),
        new ErrorMessage(ACCOUNT_ALREADY_EXISTS, "Es ist nur eine Zuordnung unterschiedlicher Konten zulässig"),
        new ErrorMessage(STATISTICALVALUE_ALREADY_EXISTS, "Es ist nur eine Zuordnung unterschiedlicher statistischer Werte zulässig"),
        new ErrorMessage(ZVK_TYPEOFLIST_NOT_ALLOWED, "Bei Aktivierung des Zahlungsverkehrs ist die Auswahl Monats- und Jahreswerte für den Parameter Inhalt nicht erlaubt"),
		new ErrorMessage(COMBINATION_COLUMN_BASISOFREPORT_NOT_ALLOWED, "Die Kombination Basis der Auswertung mit Spalte ist nicht zulässig."),
        new ErrorMessage(FAMILYFUNDKEY_IS_MISSING, "Die Eingabe des Familienkassenschlüssels (FAMKA-Schlüssel) in der Agentur für Arbeit der Firma bzw. der Betriebsstätte fehlt."),
        new ErrorMessage(MASTERDATA_FILE_ALREADY_IMPORTED, "Die Stammdatendatei wurde bereits eingespielt: ")
    });

	/**
	 * No detail is added here, so the message is exactly the registered text.
	 */
	public static BusinessDomainException makeNoCompanyAccountDomainException(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_COMPANY_ACCOUNT, 
	    			mErrorList.getDefaultString(NO_COMPANY_ACCOUNT));    		
	}

	/**
	 * message is passed as the method argument and also appended after the registered text, behind
	 * the NO_REPORT_BUILD prefix.
	 */
	public static BusinessDomainException makeMissingCurrencyDomainException(String message){
		// Example: message "X" gives the prefix line, then the registered currency text ending in
		// " !\n", then "X" on a line of its own. message also fills the method slot, so a null
		// message shows as "null" at the end of the text.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, message, "", NO_CUREENCY, 
	    			NO_REPORT_BUILD + mErrorList.getDefaultString(NO_CUREENCY) + message);    		
	}
	
	
	/**
	 * method goes into the method slot of the domain exception. The text comes only from the error
	 * list.
	 */
	public static BusinessDomainException makeEffectiveTimepointIsEmptyDomainException(String method) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, "", EFFECTIVE_TIMEPOINT_IS_EMPTY, 
    			mErrorList.getDefaultString(EFFECTIVE_TIMEPOINT_IS_EMPTY));    		
	}

	public static BusinessDomainException makeValidTimepointIsEmptyDomainException(String method) {
    	// Same layout as the effective-timepoint factory with number 101. method fills the method
    	// slot, and the user text is the registered sentence alone.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, "", VALID_TIMEPOINT_IS_EMPTY, 
    			mErrorList.getDefaultString(VALID_TIMEPOINT_IS_EMPTY));    		
	}

	public static BusinessDomainException makeValidFromIsEmptyDomainException(String message) {
    	// The parameter is named message, but the code passes it into the method slot. The user
    	// text is the registered sentence for 120 with nothing appended.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, message, "", VALID_TIMEFROM_IS_EMPTY, 
    			mErrorList.getDefaultString(VALID_TIMEFROM_IS_EMPTY));    		
	}
	
	public static BusinessDomainException makeValidUntillIsEmptyDomainException(String message) {
    	// Counterpart of the valid-from factory for 121. Again the argument goes into the method
    	// slot and not into the text.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, message, "", VALID_TIMEUNTILL_IS_EMPTY, 
    			mErrorList.getDefaultString(VALID_TIMEUNTILL_IS_EMPTY));    		
	}

	public static BusinessDomainException makeYearIsEmptyDomainException(String method) {
    	// Number 102. The year may be missing from any report that needs one, so the caller names
    	// its method here for the log.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, "", YEAR_IS_EMPTY, 
    			mErrorList.getDefaultString(YEAR_IS_EMPTY));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaChoiceTooMuchGeneralForThisAssortment() {
		// Number 105. Like every sort-criteria factory below, it takes no argument, passes null
		// for the method slot and "" as the third argument.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES_GENERAL, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES_GENERAL));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaChoiceNoPlantUseForThisAssortment() {
		// Number 106. The two-line registered text already explains which company setting to
		// enable, so no detail is appended.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_USE_OF_PLANTS, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_USE_OF_PLANTS));    		
	}

	
	public static BusinessDomainException makeWrongSortCriteriaChoiceTooMuchForThisAssortment() {
		// Number 107. The user sees the line break embedded in the registered text.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_TOO_MUCH_CHOICES));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoUseEmployeeCircleForThisAssortment() {
		// Number 108. The registered text speaks of "this selection" without naming it, so the
		// caller's context is not shown.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_USE_EMPLOYEE_CIRCLE, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_USE_EMPLOYEE_CIRCLE));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoCostenterForThisAssortment() {
		// Number 109, cost center. 110 to 114 follow the same pattern with different criteria.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_COSTCENTER, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_COSTCENTER));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoCostunitForThisAssortment() {
		// Number 110, cost unit. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_COSTUNIT, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_COSTUNIT));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoDepartmentForThisAssortment() {
		// Number 111, department. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_DEPARTMENT, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_DEPARTMENT));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoOrgunitForThisAssortment() {
		// Number 112, organisational unit. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_ORGUNIT, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_ORGUNIT));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoPersonInCharge1ForThisAssortment() {
		// Number 113, first person in charge. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE1, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE1));    		
	}
	
	public static BusinessDomainException makeWrongSortCriteriaNoPersonInCharge2ForThisAssortment() {
		// Number 114, second person in charge. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE2, 
    			mErrorList.getDefaultString(WRONG_SORT_CRITERIA_NO_PERSON_IN_CHARGE2));    		
	}
	
	public static BusinessDomainException makeWrongSecondFilterCriteriaNoChoice() {
		// Number 115. Text-only, with null method slot, like the sort-criteria factories above.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", WRONG_SECOND_FILTER_CRITERIA_NO_CHOICE, 
    			mErrorList.getDefaultString(WRONG_SECOND_FILTER_CRITERIA_NO_CHOICE));    		
	}
	

	/**
	 * Callers can detect this exception later with isNoEmployeeForThisAssortmentException.
	 */
	public static BusinessDomainException makeNoEmployeeForThisAssortment() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_EMPLOYEE_FOR_THIS_ASSORTMENT, 
    			mErrorList.getDefaultString(NO_EMPLOYEE_FOR_THIS_ASSORTMENT));    		
	}
    /**
     * True only for an exception from this domain with number 103. Exceptions from other domains
     * that reuse 103 do not match.
     */
    public static boolean isNoEmployeeForThisAssortmentException(BusinessDomainException e){
    	// A null domain on e yields false, because equals is called on the constant, not on the
    	// value from e; a null e throws a NullPointerException.
    	return CLASS_GENERAL.equals(e.getDomain()) && NO_EMPLOYEE_FOR_THIS_ASSORTMENT == e.getErrorNumber();
    }
	
	public static BusinessDomainException makeNoDataForCompanyTaxOffice() {
    	// Number 200. Text-only, covering both missing and incomplete company tax-office data.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_COMPANYTAXOFFICE, 
    			mErrorList.getDefaultString(NO_DATA_FOR_COMPANYTAXOFFICE));    		
	}
	
	public static BusinessDomainException makeNoNameForCompanyTaxOffice() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NAME_FOR_COMPANYTAXOFFICE, 
    			mErrorList.getDefaultString(NO_NAME_FOR_COMPANYTAXOFFICE));    		
	}
	
	
	public static BusinessDomainException makeNoAccountForReport() {
    	// Number 104. Text-only. The registered text asks for the finance account of the payment
    	// run.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ACCOUNT_FOR_REPORT_PAYMENT, 
    			mErrorList.getDefaultString(NO_ACCOUNT_FOR_REPORT_PAYMENT));    		
	}
	
	public static BusinessDomainException makeNoDataForStatmentOfContributionPaidReport() {
    	// Number 501. Text-only. The registered text says that no employee could be selected.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT, 
    			mErrorList.getDefaultString(NO_DATA_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT));    		
	}
	
	public static BusinessDomainException makeNoDateEqualForPaidReport() {
    	// Number 504. The registered text requires the valid month and the view month of the
    	// payment run to be equal.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATE_EQUAL_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT, 
    			mErrorList.getDefaultString(NO_DATE_EQUAL_FOR_STATEMENTOFCONTRIBUTIONPAIDREPORT_PAYMENT));    		
	}
	
	public static BusinessDomainException makeNoDataForPlantTaxOffice() {
    	// Number 201, the plant counterpart of 200.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_PLANTTAXOFFICE, 
    			mErrorList.getDefaultString(NO_DATA_FOR_PLANTTAXOFFICE));    		
	}

	public static BusinessDomainException makeCompanyTaxNumberMissingDomainException() {
    	// 210 to 212 are three separate company tax-office gaps, tax number, office description
    	// and office number, so the user learns which field to fill.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAX_COMPANY_NUMBER_IS_MISSING, 
    			mErrorList.getDefaultString(TAX_COMPANY_NUMBER_IS_MISSING));    		
	}

	public static BusinessDomainException makeCompanyTaxOfficeDescriptionMissingDomainException() {
    	// Number 211. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_COMPANY_DESCRIPTION_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_COMPANY_DESCRIPTION_IS_MISSING));    		
	}

	public static BusinessDomainException makeCompanyTaxOfficeNumberMissingDomainException() {
    	// Number 212. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_COMPANY_NUMBER_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_COMPANY_NUMBER_IS_MISSING));    		
	}

	public static BusinessDomainException makePlantTaxNumberMissingDomainException() {
    	// 220 to 222 repeat the company checks for the plant.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAX_PLANT_NUMBER_IS_MISSING, 
    			mErrorList.getDefaultString(TAX_PLANT_NUMBER_IS_MISSING));    		
	}
	
	public static BusinessDomainException makePlantCompanyTaxNumberMissingDomainException() {
    	// Number 234 covers the case where neither plant nor company has a tax number.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAX_PLANT_COMPANY_NUMBER_IS_MISSING, 
    			mErrorList.getDefaultString(TAX_PLANT_COMPANY_NUMBER_IS_MISSING));    		
	}

	public static BusinessDomainException makePlantTaxOfficeDescriptionMissingDomainException() {
    	// Number 221. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_PLANT_DESCRIPTION_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_PLANT_DESCRIPTION_IS_MISSING));    		
	}

	public static BusinessDomainException makePlantTaxOfficeNumberMissingDomainException() {
    	// Number 222. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_PLANT_NUMBER_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_PLANT_NUMBER_IS_MISSING));    		
	}

	public static BusinessDomainException makeCompanyEmployeeOfficeMissingDomainException() {
    	// Number 310. The registered text asks for the company's employment-office number.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", EMPLOYEEOFFICE_COMPANY_IS_MISSING, 
    			mErrorList.getDefaultString(EMPLOYEEOFFICE_COMPANY_IS_MISSING));    		
	}

	public static BusinessDomainException makePlantEmployeeOfficeMissingDomainException() {
    	// Number 320, the plant counterpart of 310.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", EMPLOYEEOFFICE_PLANT_IS_MISSING, 
    			mErrorList.getDefaultString(EMPLOYEEOFFICE_PLANT_IS_MISSING));    		
	}
	
	public static BusinessDomainException makeComphealthdundAccountNumberMissingDomainException() {
    	// Number 400. Text-only. It covers a missing contribution account number at the assigned
    	// health fund.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ACCOUNTNUMBER_FOR_HEALTHFUND,  
    			mErrorList.getDefaultString(NO_ACCOUNTNUMBER_FOR_HEALTHFUND));    		
	}
	
	/**
	 * The detail is appended after the registered text, which ends in a newline, so each entry
	 * starts on its own line.
	 */
	public static BusinessDomainException makeNoComphealthdundForHealthfundDomainException(String message) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_HEALTHFUND_IN_COMPHEALTHFUND,  
    			mErrorList.getDefaultString(NO_HEALTHFUND_IN_COMPHEALTHFUND) + message);    		
	}

	public static BusinessDomainException makePlantSettingsMissingDomainException() {
    	// Text-only with no prefix, unlike the company settings factories below, which add
    	// NO_REPORT_BUILD.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_PLANTSETTINGS, 
    			mErrorList.getDefaultString(NO_DATA_FOR_PLANTSETTINGS));    		
	}

	/**
	 * The text carries the NO_REPORT_BUILD prefix, unlike the plain plant settings variant.
	 */
	public static BusinessDomainException makeCompanySettingsMissingDomainException() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_COMPANYSETTINGS, 
    			NO_REPORT_BUILD + mErrorList.getDefaultString(NO_DATA_FOR_COMPANYSETTINGS));    		
	}

	/**
	 * Same number as the no-argument form. The detail follows after ": ".
	 */
	public static BusinessDomainException makeCompanySettingsMissingDomainException(String message) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_COMPANYSETTINGS, 
    			NO_REPORT_BUILD + mErrorList.getDefaultString(NO_DATA_FOR_COMPANYSETTINGS) + ": " + message);    		
	}

	/**
	 * Plain concatenation. The caller's message follows the registered text with no extra
	 * separator.
	 */
	public static BusinessDomainException makeNoPlantLawAreaDomainException(String message) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT_LAW_AREA, 
				mErrorList.getDefaultString(NO_PLANT_LAW_AREA) + message);    		
	}
	public static BusinessDomainException makeNoPlantAdressDomainException(String message) {
		// The plant detail is appended right after the registered text with no separator, so the
		// caller decides the spacing.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT_POSTAL_ADRESS, 
				mErrorList.getDefaultString(NO_PLANT_POSTAL_ADRESS) + message);    		
	}
	public static BusinessDomainException makeNoPlantShortDescriptionDomainException() {
		// Number 231. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT_SHORTDECRIPTION, 
				mErrorList.getDefaultString(NO_PLANT_SHORTDECRIPTION));    		
	}
	public static BusinessDomainException makeNoPlantLongDescriptionDomainException() {
		// Number 230. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT_LONGDECRIPTION, 
				mErrorList.getDefaultString(NO_PLANT_LONGDECRIPTION));    		
	}
	public static BusinessDomainException makeNoPlantDomainException() {
		// Number 232. Text-only. The registered sentence says the plant does not exist.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT, 
				mErrorList.getDefaultString(NO_PLANT));    		
	}
	public static BusinessDomainException makeNoCompanyDomainException() {
		// Number 217, the company counterpart of 232.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_COMPANY, 
				mErrorList.getDefaultString(NO_COMPANY));    		
	}
	public static BusinessDomainException makeNoPlantKeyDomainException(String message) {
		// Number 233. The caller's detail follows the registered text directly.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PLANT_KEY, 
				mErrorList.getDefaultString(NO_PLANT_KEY) + message);    		
	}
	
	public static BusinessDomainException makeNoCompanyLongDescriptionDomainException() {
		// Number 216. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_COMPANY_LONGDECRIPTION, 
				mErrorList.getDefaultString(NO_COMPANY_LONGDECRIPTION));    		
	}
	public static BusinessDomainException makeNoCompanyAdressDomainException(String message) {
		// Number 215. The detail is appended with no separator.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_COMPANY_POSTAL_ADRESS, 
				mErrorList.getDefaultString(NO_COMPANY_POSTAL_ADRESS) + message);    		
	}

	
	public static BusinessDomainException makePlantFoundationsMissingDomainException(String message) {
    	// The registered text ends without a space or newline, so any separator must come at the
    	// start of message.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_PLANTFOUNDATIONS, 
    			mErrorList.getDefaultString(NO_DATA_FOR_PLANTFOUNDATIONS) + message);    		
	}

	public static BusinessDomainException makeCompanyFoundationsMissingDomainException(String message) {
    	// Number 206, same layout as the plant foundations factory.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_DATA_FOR_COMPANYFOUNDATIONS, 
    			mErrorList.getDefaultString(NO_DATA_FOR_COMPANYFOUNDATIONS) + message);    		
	}

	/**
	 * Builds a detail line with surname, personnel number without leading zeros, and the
	 * valid-from date as dd.mm.yyyy. Example: number "000123" is shown as "123". A null bean fails
	 * before the exception is created.
	 */
	public static BusinessDomainException makeHealthfundAssessmentMissingDomainException(EmployeeForSOCBean employeeForSOCBean, Date forValidDate) {
		// The bean's surname and number, and the date, are read before makeDomainException runs,
		// so a null bean throws before any exception object exists. The leading "\n" puts the
		// employee on its own line. Example: number "00042" is shown as "42".
		String message = "\nMitarbeiter: " + employeeForSOCBean.getSurname() + " / " + ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber()) + 
				", Gültig ab: " + DateMapper.toDDMMYYYYPointSeparationString(forValidDate);	
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_HEALTHFUND_ASSESSMENT_FOR_COMPANY_PLANT, 
    			mErrorList.getDefaultString(NO_HEALTHFUND_ASSESSMENT_FOR_COMPANY_PLANT) + message);    		
	}
	
	public static BusinessDomainException makeNotCorrectEmployeeListsInStatementOfContributionDomainException() {
    	// Number 505. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_KORREKT_EMPLOYEE_LISTS_FOR_RETROACTIVE_CORRECTION_IN_STATEMENTOFCONTRIBUTIONPAIDREPORT, 
    			mErrorList.getDefaultString(NO_KORREKT_EMPLOYEE_LISTS_FOR_RETROACTIVE_CORRECTION_IN_STATEMENTOFCONTRIBUTIONPAIDREPORT));     		
	}
	
	public static BusinessDomainException makeNoBundesknappschaftAsHealthfundDomainException() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_BUNDESKNAPPSCHAFT_IN_COMPHEALTHFUND, 
    			mErrorList.getDefaultString(NO_BUNDESKNAPPSCHAFT_AS_HEALTHFUND));     		
	}
	public static BusinessDomainException makeNoBundesknappschaftInComphealthfundDomainException() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_BUNDESKNAPPSCHAFT_IN_COMPHEALTHFUND, 
    			mErrorList.getDefaultString(NO_BUNDESKNAPPSCHAFT_IN_COMPHEALTHFUND));     		
	}

	public static BusinessDomainException makeMissingFaFilePathDomainException() {
    	// Number 602. Text-only. The registered text names the missing transfer path for the
    	// finance interface.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", MISSING_FA_FILE_PATH, 
    			mErrorList.getDefaultString(MISSING_FA_FILE_PATH));           		
	}

	/**
	 * Unlike most factories, null is passed instead of "" for the third argument. The account list
	 * is appended through toInfo with a count prefix.
	 */
	public static BusinessDomainException makeWrongAccountForTheNextAllocationsException(String[] accounts) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, WRONG_ACCOUNT_FOR_THE_NEXT_ALLOCATIONS, 
    			mErrorList.getDefaultString(WRONG_ACCOUNT_FOR_THE_NEXT_ALLOCATIONS) + toInfo(accounts));    		
    	}

	public static BusinessDomainException makeStickyEmployeesInEmployeeForReport(String[] messages) {
    	// Example: ["A"] appends "Anzahl 1, A" after the two newlines that end the registered
    	// text, so the list appears after a blank line.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, STICKY_EMPLOYEE_IN_EMPLOYEE_FOR_REPORT, 
    			mErrorList.getDefaultString(STICKY_EMPLOYEE_IN_EMPLOYEE_FOR_REPORT) + toInfo(messages));    		
	}
	
	/**
	 * Converts the collection to an array and delegates, so the text matches the array form. The
	 * collection must not be null.
	 */
	public static BusinessDomainException makeStickyEmployeesInEmployeeForReport(Collection<String> messages) {
		return makeStickyEmployeesInEmployeeForReport(messages.toArray(new String[messages.size()]));    		
	}

	public static BusinessDomainException makeCostCenterMissingInCosting(String[] costCenters) {
		// Example: ["K1","K2"] appends "Anzahl 2, K1, K2" after the blank line that ends the
		// registered text. A null array throws inside toInfo.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, COSTCENTER_MISSING_IN_COSTING, 
    			mErrorList.getDefaultString(COSTCENTER_MISSING_IN_COSTING) + toInfo(costCenters));
	}

	public static BusinessDomainException makeAccountHasNotCosting(String[] accounts) {
		// Number 970. Same list layout as the cost-center factory above.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, ACCOUNT_HAS_NOT_COSTING, 
    			mErrorList.getDefaultString(ACCOUNT_HAS_NOT_COSTING) + toInfo(accounts));
	}
	
	public static BusinessDomainException makeAccountHasCosting(String[] accounts) {
		// Number 971, the counterpart of 970 for the opposite marking.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, ACCOUNT_HAS_COSTING, 
    			mErrorList.getDefaultString(ACCOUNT_HAS_COSTING) + toInfo(accounts));
	}
    
	
	/**
	 * The employee list is appended through toInfo, so the text gets "Anzahl n" before the names.
	 */
	public static BusinessDomainException makeNoInsuranceData(String[] employees) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NO_INSURANCE_DATA_FOR_EMPLOYEES, 
    			mErrorList.getDefaultString(NO_INSURANCE_DATA_FOR_EMPLOYEES) + toInfo(employees));    		
	}

	public static BusinessDomainException makeNoTaxData(String[] employees) {
    	// Example: ["A","B"] gives the registered text, which ends in ":\n", then "Anzahl 2, A, B"
    	// on the next line.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NO_TAX_DATA_FOR_EMPLOYEES, 
    			mErrorList.getDefaultString(NO_TAX_DATA_FOR_EMPLOYEES) + toInfo(employees));    		
	}

	/**
	 * Shares number NO_TAX_DATA_FOR_EMPLOYEES with makeNoTaxData but appends one employee without
	 * a count prefix.
	 */
	public static BusinessDomainException makeNoTaxDataForEmployee(String employee) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NO_TAX_DATA_FOR_EMPLOYEES, 
    			mErrorList.getDefaultString(NO_TAX_DATA_FOR_EMPLOYEES) + employee);    		
	}
	
	public static BusinessDomainException makeColumnNotAssignmentCriteriaOfPCompanyDomainException(String column) {
		// column follows directly after the registered text's open "(Spalte " phrase, so it is the
		// last thing the user sees.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", COLUMN_NOT_ASSIGNMENTCRITERIA_OF_PCOMPANY, 
    			mErrorList.getDefaultString(COLUMN_NOT_ASSIGNMENTCRITERIA_OF_PCOMPANY) + column);
	}
	
	public static BusinessDomainException makeColumnMissingDomainException() {
		// Number 802. Text-only. This and the following setup checks pass "" as the third
		// argument.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", COLUMN_MISSING, 
    			mErrorList.getDefaultString(COLUMN_MISSING));
	}
	
	public static BusinessDomainException makeMultiplyNoAssignmentsDomainException() {
		// Number 809. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", MULTIPLY_NO_ASSIGNMENTS, 
    			mErrorList.getDefaultString(MULTIPLY_NO_ASSIGNMENTS));
	}
	
	public static BusinessDomainException makeReportNameMissingDomainException() {
		// Number 803. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", REPORTNAME_MISSING, 
    			mErrorList.getDefaultString(REPORTNAME_MISSING));
	}
	
	public static BusinessDomainException makeValueTypeAlreadyExistsDomainException() {
		// Number 804. Text-only. The registered text asks for distinct value types in the
		// selection.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", VALUETYPE_ALREADY_EXISTS, 
    			mErrorList.getDefaultString(VALUETYPE_ALREADY_EXISTS));
	}

	public static BusinessDomainException makeColumnAlreadyExistsDomainException() {
		// Number 805, the column counterpart of 804.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", COLUMN_ALREADY_EXISTS, 
    			mErrorList.getDefaultString(COLUMN_ALREADY_EXISTS));
	}

	public static BusinessDomainException makeNoValueTypesFundDomainException() {
		// Number 901. The registered text spans three lines.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_VALUETYPES_FUND, 
    			mErrorList.getDefaultString(NO_VALUETYPES_FUND));
	}

	public static BusinessDomainException makeNoAccountsFundDomainException() {
		// Number 902. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ACCOUNTS_FUND, 
    			mErrorList.getDefaultString(NO_ACCOUNTS_FUND));
	}

	public static BusinessDomainException makeNoStatValuesFundDomainException() {
		// Number 903. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_STATVALUES_FUND, 
    			mErrorList.getDefaultString(NO_STATVALUES_FUND));
	}

	public static BusinessDomainException makeEmployeeNotJournalized(String[] employees) {
    	// Number 702. The registered text ends in ": \n", so the "Anzahl n" line starts fresh
    	// below it.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, EMPLOYEES_NOT_JOURNALIZED, 
    			mErrorList.getDefaultString(EMPLOYEES_NOT_JOURNALIZED)+ toInfo(employees));    		
	}
	
	/**
	 * Carries the NO_REPORT_BUILD prefix. The String overload of the same number appends a detail
	 * without it.
	 */
	public static BusinessDomainException makeEmployeeNotJournalized() {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, EMPLOYEE_NOT_JOURNALIZED, 
    			NO_REPORT_BUILD + mErrorList.getDefaultString(EMPLOYEE_NOT_JOURNALIZED));    		
	}

	public static BusinessDomainException makeNoDateEqualForSelfService() {
		// Number 705. Text-only, but with null as the third argument rather than "".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NO_DATE_EQUAL_FOR_SELFSERVICE, 
				mErrorList.getDefaultString(NO_DATE_EQUAL_FOR_SELFSERVICE));    		
	}

	public static BusinessDomainException makeWrongValidDateForSelfService() {
		// Number 706. Same null third argument as 705.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, WRONG_VALIDDATE_FOR_SELFSERVICE, 
				mErrorList.getDefaultString(WRONG_VALIDDATE_FOR_SELFSERVICE));    		
	}
	
	/**
	 * Same error number as the no-argument form. The detail is appended right after the text, with
	 * no separator.
	 */
	public static BusinessDomainException makeEmployeeNotJournalized(String messag) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, EMPLOYEE_NOT_JOURNALIZED, 
    			mErrorList.getDefaultString(EMPLOYEE_NOT_JOURNALIZED) + messag);    		
	}
	
	/**
	 * Hard-codes the method slot. ind is appended after "Zeile ", so it should be the row
	 * indicator shown to the user.
	 */
	public static BusinessDomainException makeValueTypeMissingDomainException(String ind) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "CostingReportPre.checkValueType", "", VALUETYPE_MISSING, 
    			mErrorList.getDefaultString(VALUETYPE_MISSING) + ind);
	}
	public static BusinessDomainException makeNoValuetypesDefinedForPrinting() {
		// Number 118. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_VALUETYPES_DEFINED_FOR_PRINTING, 
    			mErrorList.getDefaultString(NO_VALUETYPES_DEFINED_FOR_PRINTING));
	}
	public static BusinessDomainException makeNoDefinedForResultAndFactor1(String[] accounts) {
		// Number 119. Third argument null, and the list with its count is appended after the
		// text's final newline.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NO_DEFINED_FOR_RESULT_AND_FACTOR1, 
    			mErrorList.getDefaultString(NO_DEFINED_FOR_RESULT_AND_FACTOR1) + toInfo(accounts));
	}	
	
	/**
	 * The employee list is appended through toInfo after the two-line-break text.
	 */
	public static BusinessDomainException makeThisEmployeesAreJournalizedBeforeThisYear(String[] employees) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, THIS_EMPLOYEES_ARE_JOURNALIZED_BEFORE_THIS_YEAR, 
    			mErrorList.getDefaultString(THIS_EMPLOYEES_ARE_JOURNALIZED_BEFORE_THIS_YEAR) + toInfo(employees));    		
	}	
	
	public static BusinessDomainException makeMissingEmployeeCommunity(String message){
		// Number 227. message follows the newline that ends the registered text, so the employee
		// detail starts on its own line.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", MISSING_OID_COMMUNITY, 
    			mErrorList.getDefaultString(MISSING_OID_COMMUNITY) + message);    		
	}
	
	
	public static BusinessDomainException makeNoAllocationsToUse() {
		// Number 603. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ALLOCATIONS_TO_USE, 
    			mErrorList.getDefaultString(NO_ALLOCATIONS_TO_USE));    		
	}

	public static BusinessDomainException makeValuetypesOnlyByCompany() {
		// Number 604. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", VALUETYPES_ONLY_BY_COMPANY, 
    			mErrorList.getDefaultString(VALUETYPES_ONLY_BY_COMPANY));    		
	}
	
	/**
	 * The quantity comes first, because the registered text starts with a space and reads as a
	 * suffix. Example: "5" gives "5 Exportsätze übergeben!".
	 */
	public static BusinessDomainException makeTransferdExportRates(String quantity) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TRANSFERED_EXPORTRATES, 
				quantity + mErrorList.getDefaultString(TRANSFERED_EXPORTRATES));    		
	}
	
	public static BusinessDomainException makeVweFaNotInUse() {
		// Number 1001. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", VWE_FA_NOT_IN_USE, 
    			mErrorList.getDefaultString(VWE_FA_NOT_IN_USE));    		
	}

	public static BusinessDomainException makeVweCoNotInUse() {
		// Number 1002. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", VWE_CO_NOT_IN_USE, 
    			mErrorList.getDefaultString(VWE_CO_NOT_IN_USE));    		
	}

	public static BusinessDomainException makeNoFaInUse() {
		// Number 1003. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_FA_IN_USE, 
    			mErrorList.getDefaultString(NO_FA_IN_USE));    		
	}
	
	public static BusinessDomainException makeNoUseFirstReportFilterSelection(){
		// Number 122. Text-only. It and the two other live-run factories below each point the user
		// to the internal-use checkbox.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_INTERNAL_USE_FOR_FIRST_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_INTERNAL_USE_FOR_FIRST_FILTER));    		
	}
	
	public static BusinessDomainException makeNoUseFirstReportFilterBSBISelection(){
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_BSBI_USE_FOR_FIRST_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_BSBI_USE_FOR_SECOND_FILTER));    		
	}
	
	public static BusinessDomainException makeNoUseSecondReportFilterSelection(){
		// Number 123, second filter tab during a live run.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_INTERNAL_USE_FOR_SECOND_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_INTERNAL_USE_FOR_SECOND_FILTER));    		
	}
	
	public static BusinessDomainException makeNoUseSecondReportFilterBSBISelection(){
		// Number 125, second filter tab with the transmitted-contribution content.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_BSBI_USE_FOR_SECOND_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_BSBI_USE_FOR_SECOND_FILTER));    		
	}
	
	public static BusinessDomainException makeNoUseThirdReportFilterSelection(){
		// Number 124, third filter tab during a live run.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_INTERNAL_USE_FOR_THIRD_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_INTERNAL_USE_FOR_THIRD_FILTER));    		
	}
	
	public static BusinessDomainException makeNoUseThirdReportFilterBSBISelection(){
		// Number 126, third filter tab with the transmitted-contribution content.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_NOT_BSBI_INTERNAL_USE_FOR_THIRD_FILTER, 
    			mErrorList.getDefaultString(NO_NOT_BSBI_INTERNAL_USE_FOR_THIRD_FILTER));    		
	}

	public static BusinessDomainException makeOnlyCostCenterOrCostUnit() {
		// Number 806. The two-line text rules out evaluating both assignment criteria at once.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ONLY_COSTCENTER_OR_COSTUNIT, 
    			mErrorList.getDefaultString(ONLY_COSTCENTER_OR_COSTUNIT));    		
	}

	public static BusinessDomainException makeNoEncryptionInArchive() {
		// Number 1004. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ENCRYPTION_IN_ARCHIVE, 
    			mErrorList.getDefaultString(NO_ENCRYPTION_IN_ARCHIVE));    		
	}

	public static BusinessDomainException makeNoEncryptionInSelfService() {
		// Number 1005. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_ENCRYPTION_IN_SELFSERVICE, 
    			mErrorList.getDefaultString(NO_ENCRYPTION_IN_SELFSERVICE));    		
	}

    public static BusinessDomainException makePlantFederalStateDateMissing() {
        // Number 235. Text-only; the text reports a missing federal state entry on the plant.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", PLANTFEDERALSTATE_IS_MISSING, 
    			mErrorList.getDefaultString(PLANTFEDERALSTATE_IS_MISSING));
    }
    
    public static BusinessDomainException makeCompanyFederalStateDateMissing() {
        // Number 218, the company counterpart of 235.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", COMPANYFEDERALSTATE_IS_MISSING, 
    			mErrorList.getDefaultString(COMPANYFEDERALSTATE_IS_MISSING));
    }

    public static BusinessDomainException makeSplittLumpsumCTMissing() {
        // Number 208. Text-only.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_SPLITT_LUMPSUMCT, 
    			mErrorList.getDefaultString(NO_SPLITT_LUMPSUMCT));
    }
    
    public static BusinessDomainException makePlantTaxOfficeAdressMissingDomainException() {
    	// Number 236. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_PLANT_ADRESS_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_PLANT_ADRESS_IS_MISSING));    		
	}

    public static BusinessDomainException makeNoRepeatedEBSForKVDRDomainException() {
    	// Number 127. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_REPEATED_BS_E_TRANSFER_FOR_KVDR, 
    			mErrorList.getDefaultString(NO_REPEATED_BS_E_TRANSFER_FOR_KVDR));    		
	}

    /**
     * A newline separates the registered text from the detail message.
     */
    public static BusinessDomainException makeNoRepeatedEBSForNotEqualSerialNumberDomainException(String message) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_REPEATED_BS_E_TRANSFER_SERIALNUMBER, 
    			mErrorList.getDefaultString(NO_REPEATED_BS_E_TRANSFER_SERIALNUMBER) + "\n" + message);    		
	}

    public static BusinessDomainException makeCompanyTaxOfficeAdressMissingDomainException() {
    	// Number 219. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", TAXOFFICE_COMPANY_ADRESS_IS_MISSING, 
    			mErrorList.getDefaultString(TAXOFFICE_COMPANY_ADRESS_IS_MISSING));    		
	}
    
    public static BusinessDomainException makeOnlyOneTaxTypeDomainException() {
    	// Number 807. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ONLY_ONE_TAXTYPE, 
    			mErrorList.getDefaultString(ONLY_ONE_TAXTYPE));    		
	}
    
	/**
	 * Joins the entries with a trailing newline each. Example: ["A","B"] yields "A\nB\n", appended
	 * after the text and one more newline. An empty list adds only the separating newline.
	 */
	public static BusinessDomainException makeOnlyVorOrMehrwertsteuerDomainException(List<String> taxList) {
		// A null list throws here, before any exception object is built.
		Iterator<String> taxListIterator = taxList.iterator();
		String taxString = "";
		while (taxListIterator.hasNext()) {
			String tempTaxString = taxListIterator.next();
			taxString = taxString + tempTaxString + "\n";
		}    	
		// The extra "\n" follows a registered text that already ends in a newline, so the tax
		// entries begin after one blank line. Example: ["A"] ends the message with ":\n\nA\n".
		return ExceptionMapper.makeDomainException(CLASS_GENERAL,
				null,
				"", 
				ONLY_VOR_OR_MEHRWERTSTEUER, 
				mErrorList.getDefaultString(ONLY_VOR_OR_MEHRWERTSTEUER) + "\n" + taxString);    		
	}
	
	public static BusinessDomainException makeNoHealthFundTPDomainException(String message) {
    	// Number 405. message is appended after the text's final newline.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_HEALTHFUNDTP,  
    			mErrorList.getDefaultString(NO_HEALTHFUNDTP) + message);    		
	}

    public static BusinessDomainException makeNoHealthFundByStdCompNrDomainException(String message) {
        // Number 406. Same layout as 405.
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_HEALTHFUND_BY_STDCOMPNR,  
                mErrorList.getDefaultString(NO_HEALTHFUND_BY_STDCOMPNR) + message);       		
    }
    
    /**
     * Appends the caller's message directly after the registered text, which ends in two newlines.
     */
    public static BusinessDomainException makeNoRepeatedEBSForJournalizedEmployeesDomainException(String message) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_REPEATED_BS_E_TRANSFER_JOURNALIZED,  
                mErrorList.getDefaultString(NO_REPEATED_BS_E_TRANSFER_JOURNALIZED) + message);       		
    }
    
	public static BusinessDomainException makeNoEmployeeSelectedDomainException() {
    	// Number 1502. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_EMPLOYEE_SELECTED,  
    			mErrorList.getDefaultString(NO_EMPLOYEE_SELECTED));    		
	}

    /**
     * These three factories prefix NO_REPORT_BUILD and append the employee detail directly after
     * the registered text, which ends in a newline.
     */
    public static BusinessDomainException makeEECarriedForwardOfEntryMissingYearOfCertificateOfWageTaxDeducation(String message) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducation,  
                NO_REPORT_BUILD + mErrorList.getDefaultString(NO_EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducation) + message);       		
    }
    
    public static BusinessDomainException makeEECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect(String message) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect,  
                NO_REPORT_BUILD + mErrorList.getDefaultString(EECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect) + message);       		
    }
    
    public static BusinessDomainException makeEECarriedForwardOfEntryMissingEmploymentFromOrUntil(String message) {
        return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", EECarriedForwardOfEntryMissingEmploymentFromOrUntil,  
                NO_REPORT_BUILD + mErrorList.getDefaultString(EECarriedForwardOfEntryMissingEmploymentFromOrUntil) + message);       		
    }    
    
    public static BusinessDomainException makeUseSettlementWagetax() {
		// Number 1100. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", USE_SETTLEMENT_WAGETAX, 
    			mErrorList.getDefaultString(USE_SETTLEMENT_WAGETAX));    		
	}
    
    public static BusinessDomainException makeNoStatisticValuePositions() {
		// Number 1101. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_STATISTIC_VALUE_POSITIONS, 
    			mErrorList.getDefaultString(NO_STATISTIC_VALUE_POSITIONS));    		
	}
    
    public static BusinessDomainException makeOnlyThisMonthsForQuartal() {
		// Number 1102. The text lists the months allowed for quarterly filing, but this factory
		// checks nothing itself.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ONLY_THIS_MONTHS_FOR_QUARTAL, 
    			mErrorList.getDefaultString(ONLY_THIS_MONTHS_FOR_QUARTAL));    		
	}

    public static BusinessDomainException makeOnlyThisMonthForYearly() {
		// Number 1103. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ONLY_THIS_MONTH_FOR_YEARLY, 
    			mErrorList.getDefaultString(ONLY_THIS_MONTH_FOR_YEARLY));    		
	}
    
    /**
     * errorList is a preformatted string appended as is, not passed through toInfo.
     */
    public static BusinessDomainException makeNoPersonnalAccountForHealthfund(String errorList){
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_PERSONNELACCOUNT_FOR_HEALTHFUND, 
    			mErrorList.getDefaultString(NO_PERSONNELACCOUNT_FOR_HEALTHFUND) + errorList);
    }
    
    public static BusinessDomainException makeNoReportBefore2011(){
    	// Number 1300. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_REPORT_BEFORE_2011, 
    			mErrorList.getDefaultString(NO_REPORT_BEFORE_2011));
    }
    
    public static BusinessDomainException makeNoStatisticalValue(){
    	// Number 1400. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NO_STATISTICAL_VALUE, 
    			mErrorList.getDefaultString(NO_STATISTICAL_VALUE));
    }
    
    public static BusinessDomainException makeSelectionMissing(){
    	// Number 1503. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", SELECTION_MISSING, 
    			mErrorList.getDefaultString(SELECTION_MISSING));
    }
    
    public static BusinessDomainException makeDetailsMissing(){
    	// Number 150. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", DETAILS_MISSING, 
    			mErrorList.getDefaultString(DETAILS_MISSING));
    }
    
    /**
     * field is used both as the third argument and as the appended detail, and method fills the
     * method slot.
     */
    public static BusinessDomainException makeStockreprotPropertyNotLoad(String method, String field){
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, field, STOCKREPORT_PROPERTY_NOT_LOAD,
    			mErrorList.getDefaultString(STOCKREPORT_PROPERTY_NOT_LOAD) + field);
    }
    
    /**
     * The employee list is appended through toInfo with a count prefix. The third argument is
     * null, as in the other list-based factories.
     */
    public static BusinessDomainException makeNoAccidentInsuranceFound(String[] employees) {
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, null, NOACCIDENTINSURANCEFOUND, 
    			mErrorList.getDefaultString(NOACCIDENTINSURANCEFOUND) + toInfo(employees));    		
	}
    
    public static BusinessDomainException makeNoDataFound() {
    	// Number 1800. Text-only.
    	return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", NODATAFOUND, 
    			mErrorList.getDefaultString(NODATAFOUND));
    }
    
    public static BusinessDomainException makeAccountAlreadyExists() {
		// Number 1801. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ACCOUNT_ALREADY_EXISTS, 
    			mErrorList.getDefaultString(ACCOUNT_ALREADY_EXISTS));
	}
    
    public static BusinessDomainException makeStatisticalValueAlreadyExists() {
		// Number 1802. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", STATISTICALVALUE_ALREADY_EXISTS, 
    			mErrorList.getDefaultString(STATISTICALVALUE_ALREADY_EXISTS));
	}

    public static BusinessDomainException makeZvkTypeOfListNotAllowed() {
		// Number 1803. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", ZVK_TYPEOFLIST_NOT_ALLOWED,
    			mErrorList.getDefaultString(ZVK_TYPEOFLIST_NOT_ALLOWED));
	}

	/**
	 * The third argument uses the enums' toString values, while the user text uses the mapper
	 * display strings of their values. Both enums must be non-null.
	 */
	public static BusinessDomainException makeCombinationColumnBasisOfReportNotAllowed(ColumnEnum column, BasisOfReportEnum basisOfReport) {
		// The user text gets two extra lines after the registered sentence, "Basis der Auswertung:
		// <display>" and "Spalte: <display>". The third argument packs the same pair onto one line
		// with "; " between them.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "Basis der Auswertung: " + basisOfReport + "; Spalte: " + column,
				COMBINATION_COLUMN_BASISOFREPORT_NOT_ALLOWED,
				mErrorList.getDefaultString(COMBINATION_COLUMN_BASISOFREPORT_NOT_ALLOWED)
						+ "\n"	+ "Basis der Auswertung: " + BasisOfReportEnumMapper.valueToString(basisOfReport.value()) +
						"\n" + "Spalte: " + ColumnEnumMapper.valueToString(column.value()));
	}
	
	public static BusinessDomainException makeFamilyfundkeyIsMissing() {
		// Number 1805. Text-only.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, "", FAMILYFUNDKEY_IS_MISSING,
    			mErrorList.getDefaultString(FAMILYFUNDKEY_IS_MISSING));
	}

	/**
	 * The master data file of this name was imported already; the text names the file and the day
	 * of that import.
	 */
	public static BusinessDomainException makeMasterDataFileAlreadyImportedException(String fileName, java.util.Date importDate) {
		// A null importDate drops the " am <date>" part, so the detail is the file name alone. A
		// null fileName becomes the text "null". Example: "f.csv" with no date gives "f.csv" right
		// after the registered ": ".
		String detail = fileName + (importDate == null ? "" : " am " + com.dravodor.serverbase.mapper.DateMapper.toDDMMYYYYPointSeparationString(importDate));
		// detail fills both the third argument and the tail of the user text, so both carry the
		// same file-and-date string.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, null, detail, MASTERDATA_FILE_ALREADY_IMPORTED,
				mErrorList.getDefaultString(MASTERDATA_FILE_ALREADY_IMPORTED) + detail);
	}

}
