package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/** The filter and sort fields of the account statements, with their translatable labels. */
public final class AccountStatementsReportFilterMapper {

	/**
	 * The positions index the labels of FILTER_FIELDS, so changing the label order moves the
	 * meaning of these constants.
	 */
	private static final int POS_CONTROLACCOUNT = 0;
	private static final int POS_PERSONALACCOUNTCODE = 1;

	/**
	 * The label order fixes the positions: the control account is 0 and the account number is 1.
	 * The last two labels have no position constant.
	 */
	private static final TranslateableResourceList FILTER_FIELDS = TranslateableResourceList.createTranslateableResourceList(
			"AccountStatementsReportFilterFieldList",
			new String[] { "Sammelkonto", "Kontonummer", "Kurzanschrift", "Sachkonto" });

	private AccountStatementsReportFilterMapper() {
	}

	/** the labels of the fields, by position */
	public static TranslateableResourceList getAccountStatementsReportFilterFieldList() {
		return FILTER_FIELDS;
	}

	public static int getPOS_CONTROLACCOUNT() {
		return POS_CONTROLACCOUNT;
	}

	public static int getPOS_PERSONALACCOUNTCODE() {
		return POS_PERSONALACCOUNTCODE;
	}
}
