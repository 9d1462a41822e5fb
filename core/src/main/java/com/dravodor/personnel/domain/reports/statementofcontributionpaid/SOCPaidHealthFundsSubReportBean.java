/*
 * Immutable row of the health-fund payment overview: the constructor stores thirty values in
 * declaration order and each getter returns one of them unchanged, with no validation. Most fields
 * are pre-formatted report texts. The amount is held twice, as the text mFSumme and as the number
 * mSummeBD, and nothing here derives one from the other, so the caller must pass matching values.
 */
package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.interfaces.IPersonalAccount;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of the payment overview of the paid statement of contribution: report texts, employer,
 * health fund with period, legal area and contribution account, the amount to pay (printed and as
 * number) and the health fund's bank data and personal account.
 */
public class SOCPaidHealthFundsSubReportBean {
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
	/**
	 * Text shown on the report; sums and comparisons should use mSummeBD, because this string is
	 * not parsed here.
	 */
	private final String mFSumme;
	private final String mFSummeText;
	/**
	 * Stored as the caller's Date object, not a copy.
	 */
	private final Date mValidDate;
	/**
	 * Kept by reference so the row can reach its company's data; getPCompany returns the same
	 * object.
	 */
	private final PCompany mPCompany;
	private final String mFBetriebsnrKrk;
	private final String mFBlz;
	private final String mFKonto;
	private final String mFBankBez;
	private final String mFZahlungsart;
	/**
	 * May be null; nothing here checks it.
	 */
	private final IPersonalAccount mPersonalAccount;
	/**
	 * Numeric form of the amount; scale and rounding are whatever the caller gave, and it is not
	 * rescaled to match mFSumme.
	 */
	private final BigDecimal mSummeBD;
	private final String mTaxCode;

	/**
	 * Thirty positional parameters, mostly String, in the same order as the fields; swapping two
	 * String arguments compiles silently, so new callers should be checked against this order.
	 */
	public SOCPaidHealthFundsSubReportBean(String fReportName, String fInternalUse, String fUser, String fVersion, String fHeader, String fpageChange, String fGroupLabel, String fGroupText1, String fGroupText2, String fGroupText3, String fcompany, String fBlank, String fNumber, String fHealthFund, String fFrom, String fUntil, String fLawArea, String fbetriebsbeitragsnrAG, String fSumme, String fSummeText, Date validDate, PCompany pCompany, String fBetriebsnrKrk, String fBlz, String fKonto, String fBankBez, String fZahlungsart, IPersonalAccount personalAccount, BigDecimal summeBD, String taxCode) {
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
		mFBetriebsnrKrk = fBetriebsnrKrk;
		mFBlz = fBlz;
		mFKonto = fKonto;
		mFBankBez = fBankBez;
		mFZahlungsart = fZahlungsart;
		mPersonalAccount = personalAccount;
		mSummeBD = summeBD;
		mTaxCode = taxCode;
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

	/**
	 * The getter keeps the field's irregular casing, so under JavaBeans naming the property is
	 * fpageChange; getFcompany likewise gives fcompany.
	 */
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

	public PCompany getPCompany() {
		return mPCompany;
	}

	public String getFBetriebsnrKrk() {
		return mFBetriebsnrKrk;
	}

	public String getFBlz() {
		return mFBlz;
	}

	public String getFKonto() {
		return mFKonto;
	}

	public String getFBankBez() {
		return mFBankBez;
	}

	public String getFZahlungsart() {
		return mFZahlungsart;
	}

	public IPersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	/**
	 * May be null if the caller passed none, so totals built from it need a null check.
	 */
	public BigDecimal getSummeBD() {
		return mSummeBD;
	}

	public String getTaxCode() {
		return mTaxCode;
	}
}
