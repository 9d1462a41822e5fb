package com.branerix.igf.fi.model.transactionsearch;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import java.util.List;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountModel;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionSubtype;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

public class TransactionSearchModel {

	private List<Object> mNlAccounts;

	private List<PersonalAccountModel> mPersonalAccounts;

	private List<String> mTaxCodeCodes;

	private List<String> mCostCentreCodes;

	private List<String> mCostUnitCodes;

	private Date mTransactionDate;

	private Object mDocumentDate;

	private Object mValueDate;

	private Date mDueDate;

	private Object mTaxDate;

	private Object mCreationDate;

	private CurrencyModel mObjectIdentifier;

	private TransactionType mTransactionType;

	private String mOidPeriod;

	private Object mNote;

	private Object mJournalized;

	private boolean mFinished;

	private boolean mCancelled;

	private Object mJournalNumber;

	private Object mProcessID;

	private Object mSequenceNumber;

	private Object mReferenceNumber;

	private String mDocumentTypeCode;

	private boolean mFinancialYearCode;

	private Object mCreator;

	private DocumentCategoryType mDocumentCategoryType;

	private TransactionSubtype mSubtype;

	private TransactionTaxType mTaxType;

	private String mCorrectionReferenceNumber;

	private boolean mCorrectionDocument;

	private String mCurrencyCodeOC;

	private String mCurrencyCodeBC;

	public void setCurrencyCodeBC(String arg0) {
		mCurrencyCodeBC = arg0;
	}

	public void setCurrencyCodeOC(String arg0) {
		mCurrencyCodeOC = arg0;
	}

	public void setNlAccounts(List<Object> value) {
		mNlAccounts = value;
	}

	public void setPersonalAccounts(List<PersonalAccountModel> value) {
		mPersonalAccounts = value;
	}

	public void setCorrectionDocument(boolean arg0) {
		mCorrectionDocument = arg0;
	}

	public void setCorrectionReferenceNumber(String arg0) {
		mCorrectionReferenceNumber = arg0;
	}

	public void setTaxType(TransactionTaxType arg0) {
		mTaxType = arg0;
	}

	public void setSubtype(TransactionSubtype arg0) {
		mSubtype = arg0;
	}

	public void setDocumentCategoryType(DocumentCategoryType arg0) {
		mDocumentCategoryType = arg0;
	}

	public void setCreator(Object arg0) {
		mCreator = arg0;
	}

	public void setFinancialYearCode(boolean arg0) {
		mFinancialYearCode = arg0;
	}

	public void setDocumentTypeCode(String arg0) {
		mDocumentTypeCode = arg0;
	}

	public void setReferenceNumber(Object arg0) {
		mReferenceNumber = arg0;
	}

	public void setSequenceNumber(Object arg0) {
		mSequenceNumber = arg0;
	}

	public void setProcessID(Object arg0) {
		mProcessID = arg0;
	}

	public void setJournalNumber(Object arg0) {
		mJournalNumber = arg0;
	}

	public void setCancelled(boolean arg0) {
		mCancelled = arg0;
	}

	public void setFinished(boolean arg0) {
		mFinished = arg0;
	}

	public void setJournalized(Object arg0) {
		mJournalized = arg0;
	}

	public void setNote(Object arg0) {
		mNote = arg0;
	}

	public void setTaxCodeCodes(List<String> value) {
		mTaxCodeCodes = value;
	}

	public void setCostCentreCodes(List<String> value) {
		mCostCentreCodes = value;
	}

	public void setCostUnitCodes(List<String> value) {
		mCostUnitCodes = value;
	}

	public void setOidPeriod(String arg0) {
		mOidPeriod = arg0;
	}

	public void setTransactionType(TransactionType arg0) {
		mTransactionType = arg0;
	}

	public void setObjectIdentifier(CurrencyModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setTransactionDate(Date value) {
		mTransactionDate = value;
	}

	public void setDocumentDate(Object value) {
		mDocumentDate = value;
	}

	public void setValueDate(Object value) {
		mValueDate = value;
	}

	public void setDueDate(Date value) {
		mDueDate = value;
	}

	public void setTaxDate(Object value) {
		mTaxDate = value;
	}

	public void setCreationDate(Object value) {
		mCreationDate = value;
	}
}
