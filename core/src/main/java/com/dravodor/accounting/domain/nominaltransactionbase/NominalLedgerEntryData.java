/*
 * Carries the stored values of one nominal ledger entry as public fields with no logic: amounts in
 * entered, base and secondary currencies, journal and contra-account references, and tax and
 * costing data. The attributes every entry shares are grouped in the nested NominalEntryBaseData,
 * the type that NominalEntryBase.setData accepts.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import java.math.BigDecimal;
import java.util.Date;

public class NominalLedgerEntryData {
	public BigDecimal mBaseAmount;
	public BankAccount mContraBankAccount;
	public CustSupAddress mContraOneOffAddress;
	public ActCosting mCosting;
	public IEuVatNumber mEuVatNumber;
	public boolean mIsDownPayment;
	public boolean mIsNonDeductibleInputTax;
	public BigDecimal mJournalRowNo;
	public NLAccountOpenItem mNLAccountOpenItem;
	public boolean mNoNetBalance;
	public String mOidJournal;
	public Date mPaymentEffectiveDate;
	public BigDecimal mSeccurr2Amount;
	public BigDecimal mSeccurr4Amount;
	public Date mTaxDate;
	public BigDecimal mUseTaxNetAmount;

	public int mAccStatemNumber;
	public ChequeDepositData mChequeDepositData;
	public NLAccountCompanySetting mContraNLAccount;
	public PersonalAccount mContraPersonalAccount;
	public BigDecimal mEnteredAmount;
	public boolean mIsDiscountable;
	public boolean mIsFixedAssetPreDiscount;
	public String mJournalNo;
	public NLAccountFixTaxPosting mNLAccountFixTaxPosting;
	public NLAccountSplitHeader mNLAccountSplitHeader;
	/**
	 * Created eagerly, so whoever fills this object can set the shared attributes without first
	 * allocating the nested holder.
	 */
	public NominalEntryBaseData mNominalEntryBaseData = new NominalEntryBaseData();
	public String mOidSecondJournal;
	public BigDecimal mSeccurr1Amount;
	public BigDecimal mSeccurr3Amount;
	public String mSecondaryJournalNo;
	public TaxRate[] mTaxRates;
}
