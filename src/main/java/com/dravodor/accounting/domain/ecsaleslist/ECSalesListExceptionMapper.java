/*
 * Builds BusinessDomainException instances for EC sales list errors. Each static factory looks up
 * the default text for its numeric code in one ErrorList and passes the class key, code and text
 * to ExceptionMapper.makeDomainException. Two factories append a company name to the text and also
 * pass that name as the third argument; the rest pass empty strings. The class holds no state
 * beyond the constant list.
 */
package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class ECSalesListExceptionMapper {

	/**
	 * The same key names the error list and every exception built here, which keeps codes and
	 * texts paired under one class.
	 */
	private static final String CLASS_GENERAL = "ECSalesList";

	/**
	 * Codes 650 to 664 form one contiguous block. Each factory reads its text through
	 * getDefaultString with the same constant, so a new code needs both a constant and a matching
	 * ErrorMessage entry.
	 */
	private static final int FINAL_REPORT_CANNOT_BE_DELETED = 650;
	private static final int EC_DATA_MISSING = 651;
	private static final int NO_VALID_EC_SALES_LIST_FOR_THIS_COMPANY = 652;
	private static final int EC_SALES_LIST_NOT_CLOSED_FOR_THIS_COMPANY = 653;
	private static final int CONSOLIDATED_EC_SALES_LIST_FOR_THIS_GROUP_ALREADY_EXISTS = 654;
	private static final int NO_TRANSACTIONS_FOR_EC = 655;
	private static final int NO_VALID_PERIOD = 656;
	private static final int EC_SALES_LIST_ALREADY_EXISTS = 657;
	private static final int NO_TAXCODES_FOR_EC = 658;
	private static final int EC_SALES_LIST_FOR_PERFIDIA_MUST_BE_YEARLY_OR_QUARTERLY = 659;
	private static final int USED_IN_CONSOLIDATED_REPORT = 660;
	private static final int NO_DATA_FOR_QUALIFIED_VAT_CHECK = 661;
	private static final int ESL_CANNOT_BE_REOPENED_BECAUSE_OF_EXISTING_ESL_CORRECTION = 662;
	private static final int ESL_CANNOT_BE_REOPENED_BECAUSE_CONSOLIDATED_DECLARATION_IS_ALREADY_DONE = 663;
	private static final int EC_COMPANY_TAX_MISSING = 664;

	/**
	 * There is one ErrorMessage for each of the 15 code constants. The default texts mix English
	 * and German, and non-ASCII letters are written as Unicode escapes. The two texts that end in
	 * a colon are the ones the company-name factories extend.
	 */
	@Translatable(type = Translatable.Type.ERRORLIST)
	@Errors
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
		new ErrorMessage[] {
			new ErrorMessage(FINAL_REPORT_CANNOT_BE_DELETED, "A final report cannot be deleted"),
			new ErrorMessage(EC_DATA_MISSING, "There are transactions (EC Sale or EC triangular trade)with missing VAT registration number."),
			new ErrorMessage(NO_VALID_EC_SALES_LIST_FOR_THIS_COMPANY, "No valid ECSalesList existing for this company and period:"),
			new ErrorMessage(EC_SALES_LIST_NOT_CLOSED_FOR_THIS_COMPANY, "Closing not possible. The ECSalesList for this company not closed:"),
			new ErrorMessage(CONSOLIDATED_EC_SALES_LIST_FOR_THIS_GROUP_ALREADY_EXISTS, "A consolidated ECSalesList for this group and frequency already exists"),
			new ErrorMessage(NO_TRANSACTIONS_FOR_EC, "Cannot create ECSalesList, because no transactions are present."),
			new ErrorMessage(NO_VALID_PERIOD, "The selected period is not valid."),
			new ErrorMessage(EC_SALES_LIST_ALREADY_EXISTS, "ECSalesList for this period already exists."),
			new ErrorMessage(NO_TAXCODES_FOR_EC, "Cannot create ECSalesList, because no ec-taxcodes defined."),
			new ErrorMessage(EC_SALES_LIST_FOR_PERFIDIA_MUST_BE_YEARLY_OR_QUARTERLY, "Nur Jahresmeldung oder Quartalsmeldung k\u00f6nnen an Perfidia \u00fcbergeben werden."),
			new ErrorMessage(USED_IN_CONSOLIDATED_REPORT, "Bestandteil einer konsolidierten Meldung kann nicht gel\u00f6scht werden."),
			new ErrorMessage(NO_DATA_FOR_QUALIFIED_VAT_CHECK, "There are no data for the qualified VAT check."),
			new ErrorMessage(ESL_CANNOT_BE_REOPENED_BECAUSE_OF_EXISTING_ESL_CORRECTION, "The ESL cannot be reopened because an ESL Correction has already been created for this period. The Correction must be deleted first."),
			new ErrorMessage(ESL_CANNOT_BE_REOPENED_BECAUSE_CONSOLIDATED_DECLARATION_IS_ALREADY_DONE, "The ESL cannot be reopened because a consolidated declaration has already been created for this period. The consolidated declaration must be reopened first."),
			new ErrorMessage(EC_COMPANY_TAX_MISSING, "Please specify the company\u2019s EU-VAT Registration No.")
		}
	);



	/**
	 * Like the other no-argument factories, this passes empty strings for the second and third
	 * arguments and the untranslated default text for its code.
	 */
	public static BusinessDomainException makeEcCompanyTaxMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", EC_COMPANY_TAX_MISSING, mErrorList.getDefaultString(EC_COMPANY_TAX_MISSING));
	}

	/**
	 * Code 663: reports that reopening is blocked by an existing consolidated declaration.
	 */
	public static BusinessDomainException makeESLCannotBeReopenedBecauseOfExistingConsolidatedDeclarationDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", ESL_CANNOT_BE_REOPENED_BECAUSE_CONSOLIDATED_DECLARATION_IS_ALREADY_DONE, mErrorList.getDefaultString(ESL_CANNOT_BE_REOPENED_BECAUSE_CONSOLIDATED_DECLARATION_IS_ALREADY_DONE));
	}

	/**
	 * Code 662: reports that reopening is blocked by an existing correction.
	 */
	public static BusinessDomainException makeESLCannotBeReopenedBecauseOfExistingESLCorrectionDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", ESL_CANNOT_BE_REOPENED_BECAUSE_OF_EXISTING_ESL_CORRECTION, mErrorList.getDefaultString(ESL_CANNOT_BE_REOPENED_BECAUSE_OF_EXISTING_ESL_CORRECTION));
	}

	public static BusinessDomainException makeNoDataAvailableForQualifiedVATCheckDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", NO_DATA_FOR_QUALIFIED_VAT_CHECK, mErrorList.getDefaultString(NO_DATA_FOR_QUALIFIED_VAT_CHECK));
	}

	/**
	 * Code 650, with the fixed text and no extra detail.
	 */
	public static BusinessDomainException makeFinalReportCannotBeDeletedDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", FINAL_REPORT_CANNOT_BE_DELETED, mErrorList.getDefaultString(FINAL_REPORT_CANNOT_BE_DELETED));
	}

	public static BusinessDomainException makeECDataMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", EC_DATA_MISSING, mErrorList.getDefaultString(EC_DATA_MISSING));
	}

	/**
	 * The name is joined after the colon with one space: for company name X the text becomes "No
	 * valid ECSalesList existing for this company and period: X". A null name is concatenated as
	 * "null".
	 */
	public static BusinessDomainException makeNoValidECSalesListForCompanyException(String companyName) {
		String error = mErrorList.getDefaultString(NO_VALID_EC_SALES_LIST_FOR_THIS_COMPANY) + " " + companyName;
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", companyName, NO_VALID_EC_SALES_LIST_FOR_THIS_COMPANY, error);
	}

	/**
	 * Uses code 653 and its "not closed" text, with the company name appended after a space and
	 * also passed as the third argument.
	 */
	public static BusinessDomainException makeIndividualDeclarationNotDoneException(String companyName) {
		String error = mErrorList.getDefaultString(EC_SALES_LIST_NOT_CLOSED_FOR_THIS_COMPANY) + " " + companyName;
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", companyName, EC_SALES_LIST_NOT_CLOSED_FOR_THIS_COMPANY, error);
	}

	public static BusinessDomainException makeConsolidatedListForGroupAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", CONSOLIDATED_EC_SALES_LIST_FOR_THIS_GROUP_ALREADY_EXISTS, mErrorList.getDefaultString(CONSOLIDATED_EC_SALES_LIST_FOR_THIS_GROUP_ALREADY_EXISTS));
	}

	public static BusinessDomainException makeNoTransactionsForECDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", NO_TRANSACTIONS_FOR_EC, mErrorList.getDefaultString(NO_TRANSACTIONS_FOR_EC));
	}

	public static BusinessDomainException makeNoValidPeriodDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", NO_VALID_PERIOD, mErrorList.getDefaultString(NO_VALID_PERIOD));
	}

	public static BusinessDomainException makeECSalesListAlreadyExistsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", EC_SALES_LIST_ALREADY_EXISTS, mErrorList.getDefaultString(EC_SALES_LIST_ALREADY_EXISTS));
	}

	public static BusinessDomainException makeNoTaxcodesForECDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", NO_TAXCODES_FOR_EC, mErrorList.getDefaultString(NO_TAXCODES_FOR_EC));
	}

	/**
	 * Code 659, whose default text is in German.
	 */
	public static BusinessDomainException makeECSalesListForPerfidiaMustBeYearlyOrQuarterlyDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", EC_SALES_LIST_FOR_PERFIDIA_MUST_BE_YEARLY_OR_QUARTERLY, mErrorList.getDefaultString(EC_SALES_LIST_FOR_PERFIDIA_MUST_BE_YEARLY_OR_QUARTERLY));
	}

	/**
	 * Code 660, whose default text is in German.
	 */
	public static BusinessDomainException makeUsedInConsolidatedReportDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "", "", USED_IN_CONSOLIDATED_REPORT, mErrorList.getDefaultString(USED_IN_CONSOLIDATED_REPORT));
	}

}
