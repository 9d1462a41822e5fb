/*
 * Flat result row of a transaction search. It carries identity, creator, the accounts involved,
 * codes, dates, type information, currency codes, state flags, cost and tax codes, and correction
 * data. Every accessor stores or returns the reference given, with no copying, defaults or checks,
 * so reference fields are null and flags false until set. Lists are kept as passed in, so later
 * changes to them show through the getters. Related records appear as short models or plain code
 * strings, except personal accounts, which use PersonalAccountModel.
 */
package com.branerix.igf.fi.model.transactionsearch;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.bankaccount.BankAccountShortModel;
import com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountModel;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionSubtype;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import java.time.LocalDate;
import java.util.List;

/** One row of a transaction search: a stored transaction with the data the search shows. */
public class TransactionSearchModel {

	/**
	 * Identity of the stored transaction this row stands for.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Creator held as a plain string, in whatever form the code that fills the row supplies.
	 */
	private String mCreator;

	/**
	 * Nominal ledger accounts as short models; the list is held by reference and is null if never
	 * set.
	 */
	private List<NominalLedgerShortModel> mNlAccounts;

	private List<BankAccountShortModel> mBankAccounts;

	/**
	 * Personal accounts use the full PersonalAccountModel rather than a short form, unlike the
	 * nominal ledger and bank account lists above.
	 */
	private List<PersonalAccountModel> mPersonalAccounts;

	/**
	 * Financial year and document type are held only as their codes.
	 */
	private String mFinancialYearCode;

	private String mDocumentTypeCode;

	/**
	 * The period is kept as an OID string, not as a code like the financial year.
	 */
	private String mOidPeriod;

	/**
	 * Six LocalDate values follow. Nothing checks their order against one another, and each is
	 * null until set.
	 */
	private LocalDate mTransactionDate;

	private LocalDate mDocumentDate;

	private String mReferenceNumber;

	private String mSequenceNumber;

	private LocalDate mValueDate;

	private LocalDate mDueDate;

	private LocalDate mTaxDate;

	private LocalDate mCreationDate;

	/**
	 * The subtype and tax type further down are held in separate fields and are not checked
	 * against this type.
	 */
	private TransactionType mTransactionType;

	private String mProcessID;

	private String mJournalNumber;

	/**
	 * Two currency code strings, BC and OC, are kept side by side, and neither is checked against
	 * the other.
	 */
	private String mCurrencyCodeBC;

	private String mCurrencyCodeOC;

	/**
	 * Cancelled, finished and journalized are independent flags, so any combination can be stored,
	 * cancelled and finished together included.
	 */
	private boolean mCancelled;

	private boolean mFinished;

	private boolean mJournalized;

	/**
	 * Cost centre and cost unit codes are plain strings, not short models, and each list is held
	 * by reference.
	 */
	private List<String> mCostCentreCodes;

	private List<String> mCostUnitCodes;

	private String mNote;

	/**
	 * The correction flag and the correction reference number are set separately, and nothing ties
	 * a true flag to a non-null reference.
	 */
	private boolean mCorrectionDocument;

	private String mCorrectionReferenceNumber;

	/**
	 * Codes of the tax codes involved, kept as strings rather than TaxCodeShortModel objects.
	 */
	private List<String> mTaxCodeCodes;

	private TransactionTaxType mTaxType;

	private TransactionSubtype mSubtype;

	/**
	 * Document category held as an enum, alongside the document type code kept above.
	 */
	private DocumentCategoryType mDocumentCategoryType;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public String getCreator() {
		return mCreator;
	}

	public void setCreator(String value) {
		mCreator = value;
	}

	public List<NominalLedgerShortModel> getNlAccounts() {
		return mNlAccounts;
	}

	public void setNlAccounts(List<NominalLedgerShortModel> value) {
		mNlAccounts = value;
	}

	public List<BankAccountShortModel> getBankAccounts() {
		return mBankAccounts;
	}

	public void setBankAccounts(List<BankAccountShortModel> value) {
		mBankAccounts = value;
	}

	public List<PersonalAccountModel> getPersonalAccounts() {
		return mPersonalAccounts;
	}

	public void setPersonalAccounts(List<PersonalAccountModel> value) {
		mPersonalAccounts = value;
	}

	public String getFinancialYearCode() {
		return mFinancialYearCode;
	}

	public void setFinancialYearCode(String value) {
		mFinancialYearCode = value;
	}

	public String getDocumentTypeCode() {
		return mDocumentTypeCode;
	}

	public void setDocumentTypeCode(String value) {
		mDocumentTypeCode = value;
	}

	public String getOidPeriod() {
		return mOidPeriod;
	}

	public void setOidPeriod(String value) {
		mOidPeriod = value;
	}

	public LocalDate getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(LocalDate value) {
		mTransactionDate = value;
	}

	public LocalDate getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(LocalDate value) {
		mDocumentDate = value;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public LocalDate getValueDate() {
		return mValueDate;
	}

	public void setValueDate(LocalDate value) {
		mValueDate = value;
	}

	public LocalDate getDueDate() {
		return mDueDate;
	}

	public void setDueDate(LocalDate value) {
		mDueDate = value;
	}

	public LocalDate getTaxDate() {
		return mTaxDate;
	}

	public void setTaxDate(LocalDate value) {
		mTaxDate = value;
	}

	public LocalDate getCreationDate() {
		return mCreationDate;
	}

	public void setCreationDate(LocalDate value) {
		mCreationDate = value;
	}

	public TransactionType getTransactionType() {
		return mTransactionType;
	}

	public void setTransactionType(TransactionType value) {
		mTransactionType = value;
	}

	public String getProcessID() {
		return mProcessID;
	}

	public void setProcessID(String value) {
		mProcessID = value;
	}

	public String getJournalNumber() {
		return mJournalNumber;
	}

	public void setJournalNumber(String value) {
		mJournalNumber = value;
	}

	public String getCurrencyCodeBC() {
		return mCurrencyCodeBC;
	}

	public void setCurrencyCodeBC(String value) {
		mCurrencyCodeBC = value;
	}

	public String getCurrencyCodeOC() {
		return mCurrencyCodeOC;
	}

	public void setCurrencyCodeOC(String value) {
		mCurrencyCodeOC = value;
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	public void setCancelled(boolean value) {
		mCancelled = value;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void setFinished(boolean value) {
		mFinished = value;
	}

	public boolean isJournalized() {
		return mJournalized;
	}

	public void setJournalized(boolean value) {
		mJournalized = value;
	}

	public List<String> getCostCentreCodes() {
		return mCostCentreCodes;
	}

	public void setCostCentreCodes(List<String> value) {
		mCostCentreCodes = value;
	}

	public List<String> getCostUnitCodes() {
		return mCostUnitCodes;
	}

	public void setCostUnitCodes(List<String> value) {
		mCostUnitCodes = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public boolean isCorrectionDocument() {
		return mCorrectionDocument;
	}

	public void setCorrectionDocument(boolean value) {
		mCorrectionDocument = value;
	}

	public String getCorrectionReferenceNumber() {
		return mCorrectionReferenceNumber;
	}

	public void setCorrectionReferenceNumber(String value) {
		mCorrectionReferenceNumber = value;
	}

	public List<String> getTaxCodeCodes() {
		return mTaxCodeCodes;
	}

	public void setTaxCodeCodes(List<String> value) {
		mTaxCodeCodes = value;
	}

	public TransactionTaxType getTaxType() {
		return mTaxType;
	}

	public void setTaxType(TransactionTaxType value) {
		mTaxType = value;
	}

	public TransactionSubtype getSubtype() {
		return mSubtype;
	}

	public void setSubtype(TransactionSubtype value) {
		mSubtype = value;
	}

	public DocumentCategoryType getDocumentCategoryType() {
		return mDocumentCategoryType;
	}

	public void setDocumentCategoryType(DocumentCategoryType value) {
		mDocumentCategoryType = value;
	}
}
