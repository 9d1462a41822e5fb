package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.transfer.invoice.KSeFNumberTypeEnum;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;
import java.util.Date;

public class TransferInvoice extends TransferTransaction {
	private Date mAllocationDocumentDate;
	private String mAllocationReferenceNumber;
	private Object mBatchType;
	private String mCompanyID;
	private Date mCorrectionDocumentDate;
	private String mCorrectionReferenceNumber;
	private Date mDateOfReceipt;
	private Date mDeliveryDate;
	private Date mDocumentDate;
	private boolean mImportCancelInvoiceWithBalancedOpenItem;
	private boolean mImportIndividualInstalment;
	private boolean mImportWithNotUniqueRefNum;
	private boolean mIsCreditnote;
	private IJPKVAT mJpkVAT;
	private String mKSeFNumber;
	private KSeFNumberTypeEnum mKSeFNumberType;
	private TransferNLEntry[] mNLEntries;
	private boolean mNoNetBalance;
	private TransferPersonalAccountEntry mPersonalAccountEntry;
	private String mReferenceNumber;
	private String mReferenceNumberCancel;
	private String mSequenceNumber;
	private Date mTaxDate;
	private TransferTax[] mTaxes;
	private Date mTransactionDate;
	private Object mType;
	private boolean mCancel;
	private boolean mCorrection;
	private boolean mCustomerInvoice;
	private boolean mDownPaymentRequest;
	private boolean mFinalInvoice;
	private boolean mPurchaseRegister;
	private boolean mSupplierInvoice;


	public Date getAllocationDocumentDate() {
		return mAllocationDocumentDate;
	}

	public String getAllocationReferenceNumber() {
		return mAllocationReferenceNumber;
	}

	public Object getBatchType() {
		return mBatchType;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public Date getCorrectionDocumentDate() {
		return mCorrectionDocumentDate;
	}

	public String getCorrectionReferenceNumber() {
		return mCorrectionReferenceNumber;
	}

	public Date getDateOfReceipt() {
		return mDateOfReceipt;
	}

	public Date getDeliveryDate() {
		return mDeliveryDate;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public boolean getImportCancelInvoiceWithBalancedOpenItem() {
		return mImportCancelInvoiceWithBalancedOpenItem;
	}

	public boolean getImportIndividualInstalment() {
		return mImportIndividualInstalment;
	}

	public boolean getImportWithNotUniqueRefNum() {
		return mImportWithNotUniqueRefNum;
	}

	public boolean getIsCreditnote() {
		return mIsCreditnote;
	}

	public IJPKVAT getJpkVAT() {
		return mJpkVAT;
	}

	public String getKSeFNumber() {
		return mKSeFNumber;
	}

	public KSeFNumberTypeEnum getKSeFNumberType() {
		return mKSeFNumberType;
	}

	public TransferNLEntry[] getNLEntries() {
		return mNLEntries;
	}

	public boolean getNoNetBalance() {
		return mNoNetBalance;
	}

	public TransferPersonalAccountEntry getPersonalAccountEntry() {
		return mPersonalAccountEntry;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getReferenceNumberCancel() {
		return mReferenceNumberCancel;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}


	public Date getTaxDate() {
		return mTaxDate;
	}

	public TransferTax[] getTaxes() {
		return mTaxes;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public Object getType() {
		return mType;
	}

	public boolean isCancel() {
		return mCancel;
	}

	public boolean isCorrection() {
		return mCorrection;
	}

	public boolean isCustomerInvoice() {
		return mCustomerInvoice;
	}

	public boolean isDownPaymentRequest() {
		return mDownPaymentRequest;
	}

	public boolean isFinalInvoice() {
		return mFinalInvoice;
	}

	public boolean isPurchaseRegister() {
		return mPurchaseRegister;
	}

	public boolean isSupplierInvoice() {
		return mSupplierInvoice;
	}

	public void setTransactionDate(Date date) {
		mTransactionDate = date;
	}

}
