package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

public class NominalTransactionBaseData {
	public Batch mBatch;
	public boolean mCostingAlreadyPosted;
	public String mCreatorID;
	public DocumentCategoryType mDocumentCategory;
	public DocumentType mDocumentType;
	public FinancialYear mFinancialYear;
	public TaxRate mFixedTaxRate;
	public String mImportApplication;
	public boolean mIsConsolidationTransaction;
	public boolean mIsCreatedByTransfer;
	public boolean mIsJournalized;
	public boolean mIsUnfinished;
	public boolean mMultipleTaxCodes;
	public String mOidJournal;
	public String mProcessId;
	public ConversionRate mSeccurr1ConversionRate;
	public ConversionRate mSeccurr3ConversionRate;
	public String mSequenceNumber;
	public ConversionRate mTaxOfficeRate;
	public String mTaxRegisterNumber;
	public Date mTransactionDate;
	public Date mValueDate;
}
