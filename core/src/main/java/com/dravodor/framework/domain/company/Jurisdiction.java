package com.dravodor.framework.domain.company;

/**
 * The accounting rules that depend on a company's jurisdiction. Made by {@link JurisdictionFactory}.
 */
public final class Jurisdiction {

	private final JurisdictionType mType;
	private final boolean mUseTaxDate;
	private final boolean mUseTaxRegister;
	private final boolean mAllowNegativePostings;
	private final boolean mCorrectionTransaction;
	private final boolean mDownPaymentTaxCodeRequired;
	private final boolean mPostChequeAccount;

	/**
	 * Package-private, so instances come only from JurisdictionFactory. The six booleans are
	 * positional; keep the factory's calls in this order.
	 */
	Jurisdiction(JurisdictionType type, boolean useTaxDate, boolean useTaxRegister, boolean allowNegativePostings,
			boolean correctionTransaction, boolean downPaymentTaxCodeRequired, boolean postChequeAccount) {
		mType = type;
		mUseTaxDate = useTaxDate;
		mUseTaxRegister = useTaxRegister;
		mAllowNegativePostings = allowNegativePostings;
		mCorrectionTransaction = correctionTransaction;
		mDownPaymentTaxCodeRequired = downPaymentTaxCodeRequired;
		mPostChequeAccount = postChequeAccount;
	}

	public JurisdictionType getType() {
		return mType;
	}

	/** transactions carry a tax date (tax point) apart from the document date */
	public boolean useTaxDate() {
		return mUseTaxDate;
	}

	/** tax entries are kept in VAT registers */
	public boolean useTaxRegister() {
		return mUseTaxRegister;
	}

	/** postings with negative amounts (red reversal) are allowed */
	public boolean getAllowNegativePostings() {
		return mAllowNegativePostings;
	}

	/** invoices may be corrected by correction documents */
	public boolean hasCorrectionTransaction() {
		return mCorrectionTransaction;
	}

	/** down-payment requests need a tax code (VAT is due on down payments) */
	public boolean downPaymentTaxCodeRequired() {
		return mDownPaymentTaxCodeRequired;
	}

	/** payments may go to postal cheque accounts */
	public boolean hasPostChequeAccount() {
		return mPostChequeAccount;
	}
}
