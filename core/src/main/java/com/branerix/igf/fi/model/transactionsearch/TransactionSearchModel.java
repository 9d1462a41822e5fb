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

	public Object setNlAccounts(List<Object> arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setNlAccounts");
	}

	public Object setPersonalAccounts(List<PersonalAccountModel> arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setPersonalAccounts");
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

	public Object setTaxCodeCodes(List<String> arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setTaxCodeCodes");
	}

	public Object setCostCentreCodes(List<String> arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setCostCentreCodes");
	}

	public Object setCostUnitCodes(List<String> arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setCostUnitCodes");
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

	public Object setTransactionDate(Date arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setTransactionDate");
	}

	public Object setDocumentDate(Object arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setDocumentDate");
	}

	public Object setValueDate(Object arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setValueDate");
	}

	public Object setDueDate(Date arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setDueDate");
	}

	public Object setTaxDate(Object arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setTaxDate");
	}

	public Object setCreationDate(Object arg0) {
		throw new UnsupportedOperationException("TransactionSearchModel.setCreationDate");
	}
}
