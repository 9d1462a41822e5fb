/*
 * Immutable holder of one health-fund payment: the constructor stores all eighteen values as
 * given, with no checks or defaults, and each getter returns one field, so a null argument comes
 * back as null. The payment file writer in this package reads the bank fields, the reason for
 * transfer, the contribution account, the payment mode and the employer key from it to build one
 * semicolon separated line per payment.
 */
package com.dravodor.personnel.domain.reports.statementofcontributionkvdr;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.PaymentModeEnum;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import java.util.Date;

/**
 * The payment of contributions to one health fund: the company account paid from, the health
 * fund (root object id, description, bank, IBAN or account number), the reference for the
 * transfer, how it is paid and for which employer and month.
 */
public class PaymentCompHealthFundBean {
	/**
	 * Written to the payment file as is; unlike the bank columns it is not trimmed, and a null
	 * prints as the text null.
	 */
	private final String mOidCompAccount;
	private final String mOidHealthFundRoot;
	private final String mOidBank;
	private final String mHealthFundDescription;
	/**
	 * When non-empty this text becomes the transfer reference; when null or empty the writer
	 * builds the reference from the contribution account and the month instead.
	 */
	private final String mReasonForTransfer;
	private final String mContributionAccountNumber;
	private final String mText;
	private final String mAccountNumber;
	/**
	 * May be null; the payment file then writes an empty column, otherwise the constant's name.
	 */
	private final PaymentModeEnum mModeOfPayment;
	/**
	 * Primitive, so it is false rather than null when not set.
	 */
	private final boolean mSignatureAtProof;
	private final TypeOfBankTransferEnum mTypeOfBankTransfer;
	/**
	 * The writer trims this and mAccountNumber and prints null as an empty column, so either may
	 * be left unset.
	 */
	private final String mIban;
	/**
	 * Appended, trimmed, to the reference in both reference forms, with null giving an empty tail.
	 */
	private final String mGfbZusatz;
	/**
	 * The caller's Date object is kept, not a copy, so changing it later also changes what
	 * getValidDate returns.
	 */
	private final Date mValidDate;
	private final String mEmployerKey;
	private final String mEmployerDescription;
	private final String mPCompanyKey;
	private final String mPlantKey;

	/**
	 * Fourteen of the eighteen parameters are String and are bound by position, so swapping two of
	 * them still compiles but puts values into the wrong fields.
	 */
	public PaymentCompHealthFundBean(String oidCompAccount, String oidHealthFundRoot, String oidBank, String healthFundDescription, String reasonForTransfer, String contributionAccountNumber, String text, String accountNumber, PaymentModeEnum modeOfPayment, boolean signatureAtProof, TypeOfBankTransferEnum typeOfBankTransfer, String iban, String gfbZusatz, Date validDate, String employerKey, String employerDescription, String pCompanyKey, String plantKey) {
		mOidCompAccount = oidCompAccount;
		mOidHealthFundRoot = oidHealthFundRoot;
		mOidBank = oidBank;
		mHealthFundDescription = healthFundDescription;
		mReasonForTransfer = reasonForTransfer;
		mContributionAccountNumber = contributionAccountNumber;
		mText = text;
		mAccountNumber = accountNumber;
		mModeOfPayment = modeOfPayment;
		mSignatureAtProof = signatureAtProof;
		mTypeOfBankTransfer = typeOfBankTransfer;
		mIban = iban;
		mGfbZusatz = gfbZusatz;
		mValidDate = validDate;
		mEmployerKey = employerKey;
		mEmployerDescription = employerDescription;
		mPCompanyKey = pCompanyKey;
		mPlantKey = plantKey;
	}

	public String getOidCompAccount() {
		return mOidCompAccount;
	}

	public String getOidHealthFundRoot() {
		return mOidHealthFundRoot;
	}

	public String getOidBank() {
		return mOidBank;
	}

	public String getHealthFundDescription() {
		return mHealthFundDescription;
	}

	/**
	 * Checked for null and emptiness, not for blanks; a text of spaces counts as set and is used
	 * as the reference.
	 */
	public String getReasonForTransfer() {
		return mReasonForTransfer;
	}

	public String getContributionAccountNumber() {
		return mContributionAccountNumber;
	}

	public String getText() {
		return mText;
	}

	public String getAccountNumber() {
		return mAccountNumber;
	}

	public PaymentModeEnum getModeOfPayment() {
		return mModeOfPayment;
	}

	public boolean getSignatureAtProof() {
		return mSignatureAtProof;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransfer() {
		return mTypeOfBankTransfer;
	}

	public String getIban() {
		return mIban;
	}

	public String getGfbZusatz() {
		return mGfbZusatz;
	}

	public Date getValidDate() {
		return mValidDate;
	}

	/**
	 * Written untrimmed as the last column of each payment line.
	 */
	public String getEmployerKey() {
		return mEmployerKey;
	}

	public String getEmployerDescription() {
		return mEmployerDescription;
	}

	public String getPCompanyKey() {
		return mPCompanyKey;
	}

	public String getPlantKey() {
		return mPlantKey;
	}
}
