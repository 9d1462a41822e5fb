/*
 * Carries the texts and data of one line of the health fund overview to the report. The
 * constructor fixes twenty texts, the valid date and the company for good. Only the five totals
 * change, all together through setValues, and until then they read as empty strings.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

/**
 * One line of the health fund overview of the statement of contribution: report texts, the
 * employer, the health fund with its period and legal area, the employer's contribution account
 * and the totals set with setValues.
 */
public class SOCHealthFundsSubReportBean {
	/**
	 * The texts passed to the constructor are final, so a line's labels and health fund data
	 * cannot be changed later; other texts need a new bean.
	 */
	private final String mFReportName;
	private final String mFInternalUse;
	private final String mFUser;
	private final String mFVersion;
	private final String mFHeader;
	private final String mFpageChange;
	private final String mFGroupLabel;
	private final String mFGroupText1;
	private final String mFGroupText2;
	private final String mFGroupText3;
	private final String mFcompany;
	private final String mFBlank;
	private final String mFNumber;
	private final String mFHealthFund;
	private final String mFFrom;
	private final String mFUntil;
	private final String mFLawArea;
	private final String mFbetriebsbeitragsnrAG;
	private final String mFSumme;
	private final String mFSummeText;
	private final Date mValidDate;
	private final PCompany mPCompany;
	/**
	 * The totals start as empty strings, so a line printed before setValues is called shows blank
	 * amounts instead of null.
	 */
	private String mFBSVM = "";
	private String mFBIVM = "";
	private String mFDifferenz = "";
	private String mFBSAktuell = "";
	private String mFGesamt = "";

	/**
	 * Every argument is stored as given, with no check or formatting, so a null text reaches the
	 * report as null. The twenty text parameters are all strings in the same order as the fields,
	 * so swapping two of them still compiles and puts a text in the wrong column.
	 */
	public SOCHealthFundsSubReportBean(String fReportName, String fInternalUse, String fUser, String fVersion, String fHeader, String fpageChange, String fGroupLabel, String fGroupText1, String fGroupText2, String fGroupText3, String fcompany, String fBlank, String fNumber, String fHealthFund, String fFrom, String fUntil, String fLawArea, String fbetriebsbeitragsnrAG, String fSumme, String fSummeText, Date validDate, PCompany pCompany) {
		mFReportName = fReportName;
		mFInternalUse = fInternalUse;
		mFUser = fUser;
		mFVersion = fVersion;
		mFHeader = fHeader;
		mFpageChange = fpageChange;
		mFGroupLabel = fGroupLabel;
		mFGroupText1 = fGroupText1;
		mFGroupText2 = fGroupText2;
		mFGroupText3 = fGroupText3;
		mFcompany = fcompany;
		mFBlank = fBlank;
		mFNumber = fNumber;
		mFHealthFund = fHealthFund;
		mFFrom = fFrom;
		mFUntil = fUntil;
		mFLawArea = fLawArea;
		mFbetriebsbeitragsnrAG = fbetriebsbeitragsnrAG;
		mFSumme = fSumme;
		mFSummeText = fSummeText;
		mValidDate = validDate;
		mPCompany = pCompany;
	}

	public String getFReportName() {
		return mFReportName;
	}

	public String getFInternalUse() {
		return mFInternalUse;
	}

	public String getFUser() {
		return mFUser;
	}

	public String getFVersion() {
		return mFVersion;
	}

	public String getFHeader() {
		return mFHeader;
	}

	public String getFpageChange() {
		return mFpageChange;
	}

	public String getFGroupLabel() {
		return mFGroupLabel;
	}

	public String getFGroupText1() {
		return mFGroupText1;
	}

	public String getFGroupText2() {
		return mFGroupText2;
	}

	public String getFGroupText3() {
		return mFGroupText3;
	}

	public String getFcompany() {
		return mFcompany;
	}

	public String getFBlank() {
		return mFBlank;
	}

	public String getFNumber() {
		return mFNumber;
	}

	public String getFHealthFund() {
		return mFHealthFund;
	}

	public String getFFrom() {
		return mFFrom;
	}

	public String getFUntil() {
		return mFUntil;
	}

	public String getFLawArea() {
		return mFLawArea;
	}

	public String getFbetriebsbeitragsnrAG() {
		return mFbetriebsbeitragsnrAG;
	}

	public String getFSumme() {
		return mFSumme;
	}

	public String getFSummeText() {
		return mFSummeText;
	}

	public Date getValidDate() {
		return mValidDate;
	}

	/**
	 * Returns the company object held since construction; the bean never replaces it.
	 */
	public PCompany getPCompany() {
		return mPCompany;
	}

	/** The totals of the line: debit and actual amount of the previous month, their difference, the
	 * debit of the month and the total to pay. */
	public void setValues(String bsvm, String bivm, String differenz, String bsAktuell, String gesamt) {
		// All five totals are replaced in one call, as there is no setter for a single one. Values
		// are stored as given, so passing null overrides the empty-string default.
		mFBSVM = bsvm;
		mFBIVM = bivm;
		mFDifferenz = differenz;
		mFBSAktuell = bsAktuell;
		mFGesamt = gesamt;
	}

	/**
	 * Empty string until setValues has been called.
	 */
	public String getFBSVM() {
		return mFBSVM;
	}

	public String getFBIVM() {
		return mFBIVM;
	}

	public String getFDifferenz() {
		return mFDifferenz;
	}

	public String getFBSAktuell() {
		return mFBSAktuell;
	}

	public String getFGesamt() {
		return mFGesamt;
	}
}
