/*
 * Collects the values of one open item as private fields read through getters and written through
 * setters. The values cover amounts in the entered currency, the base amount fields and four
 * numbered secondary-currency groups, five numbered tax slots, down-payment figures, dates,
 * session links and flags. Each getter returns its field as stored, and each setter assigns its
 * argument as given. There is no validation, conversion, copying or update of related fields, so
 * the object enforces nothing about how its values relate. Until a setter runs, reference fields
 * read as null, boolean fields as false and the int instalment number as 0. Checks for required
 * dates, a status or a usable conversion rate are made on an OpenItem by OpenItemDataChecker, not
 * on this holder.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No equals, hashCode or toString is overridden, so two instances holding identical values are
 * still unequal and hash apart in sets and maps; compare field by field if value equality is
 * needed.
 */
public class OpenItemData {
	/**
	 * Like every Date field here, this holds the caller's own Date object. Its setter and getter
	 * neither copy nor wrap it, so calling setTime on the object passed in or returned also
	 * changes what this holder reports.
	 */
	private Date mAbsTransferDate;
	/**
	 * The session fields (account cleanup, advice posting, bank statement posting, currency
	 * revaluation, payment generation, dunning letter) are plain links. For all but currency
	 * revaluation, OpenItemDataChecker.checkAllSessions rejects changes to an OpenItem whose
	 * same-named property is non-null, but this holder applies no such rule.
	 */
	private AccountCleanupSession mAccountCleanupSession;
	private AdvicePostingSession mAdvicePostingSession;
	private String mAllocationNumber;
	/**
	 * The array is kept by reference with no fixed length, so it may be null, empty or contain
	 * null elements; nothing here checks its size or content.
	 */
	private String[] mAnalysisCodes;
	private BankAccount mBankAccount;
	private PersonalAccountBankAddress mBankAddress;
	private BankStatementData mBankStatementData;
	private BankStatementPostingSession mBankStatementPostingSession;
	/**
	 * The amount fields come in separate entered and base pairs for original and open values, and
	 * no setter keeps them aligned. For example, after setOriginalAmount(100.00) and
	 * setOpenAmount(40.00), the base open amount is still null until setBaseOpenAmount is called.
	 * Likewise nothing ensures the open amount stays within the original.
	 */
	private BigDecimal mBaseOpenAmount;
	private BigDecimal mBaseOriginalAmount;
	private BigDecimal mBaseTaxAmount;
	private AccountingCompany mCompany;
	/**
	 * OpenItemDataChecker treats a non-null complete allocation date on an OpenItem as blocking
	 * deletion, and, for an allocated item, as choosing the complete-allocated error on update.
	 * Here the date and the year in the next field are independent, and neither is set by
	 * setAllocated.
	 */
	private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
	private NLAccountCompanySetting mContraNLAccount;
	/**
	 * Any rate or null is accepted here. OpenItemDataChecker.checkData instead requires, on an
	 * OpenItem whose entered currency differs from the finance setup's base currency, a rate whose
	 * value is non-null and positive. A value of 0 fails there as missing, and -1.2 fails as
	 * negative.
	 */
	private ConversionRate mConversionRate;
	private CostCentreBase mCostCentreBase;
	private ICostUnit mCostUnit;
	private CurrencyRevaluationSession mCurrencyRevaluationSession;
	/**
	 * Defaults to null. checkData on an OpenItem rejects a missing status, so a caller building a
	 * complete item must set it explicitly.
	 */
	private OpenItemCurrentStatus mCurrentStatus;
	private DeliveryAddress mDeliveryAddress;
	private String mDirectDebitOrPaymentDetails;
	/**
	 * Three discount slots, each independently nullable; the later slots can be set while the
	 * first is still null, because nothing here orders them.
	 */
	private OpenItemDiscount mDiscount1;
	private OpenItemDiscount mDiscount2;
	private OpenItemDiscount mDiscount3;
	private DiscountType mDiscountType;
	/**
	 * The discountable amount and its base counterpart are set by separate setters, and neither is
	 * derived from the original or open amounts.
	 */
	private BigDecimal mDiscountableAmount;
	private BigDecimal mDiscountableBaseAmount;
	/**
	 * Category and document type are stored separately; nothing here checks that the type belongs
	 * to the category.
	 */
	private DocumentCategoryType mDocumentCategory;
	/**
	 * This is one of the three dates checkData requires on an OpenItem, together with the value
	 * date and the due date.
	 */
	private Date mDocumentDate;
	private DocumentType mDocumentType;
	/**
	 * The down-payment group holds entered and base values for the amount, discount, open amount
	 * and tax, plus a tax code OID string. Each value is set on its own, so keeping entered and
	 * base figures consistent is the caller's job.
	 */
	private BigDecimal mDownPaymentAmount;
	private BigDecimal mDownPaymentBaseAmount;
	private BigDecimal mDownPaymentBaseDiscountAmount;
	private BigDecimal mDownPaymentBaseOpenAmount;
	private BigDecimal mDownPaymentBaseTaxAmount;
	private BigDecimal mDownPaymentDiscountAmount;
	private BigDecimal mDownPaymentOpenAmount;
	private BigDecimal mDownPaymentTaxAmount;
	private String mDownPaymentTaxCodeOID;
	private Date mDueDate;
	private CustSupAddress mDunningAddress;
	private DunningGrade mDunningGrade;
	private DunningLetterSession mDunningLetterSession;
	/**
	 * checkData compares this currency with the base currency using equals. Only when both the
	 * currency and the finance setup are non-null and the two differ does it demand a usable
	 * conversion rate.
	 */
	private ICurrency mEnteredCurrency;
	private EsrPayment mEsrPayment;
	private Date mFactoringESDate;
	private String mFactoringNote;
	private FinancialYear mFinancialYear;
	private GeneratePaymentSession mGeneratePaymentSession;
	private String mImportApplication;
	/**
	 * The instalment object and the instalment number below are separate fields. Because the
	 * number is a primitive int, it cannot be null, and its default of 0 looks the same as an
	 * explicit 0.
	 */
	private Instalment mInstalment;
	private int mInstalmentNumber;
	private Date mInterestCalculationDate;
	/**
	 * This flag and mIsReturnPayment use getIs... and setIs... accessors instead of the is... form
	 * used by the boolean block at the end. JavaBeans introspection therefore sees properties
	 * named isDownPaymentRequestAllocated and isReturnPayment.
	 */
	private boolean mIsDownPaymentRequestAllocated;
	private boolean mIsReturnPayment;
	private Date mLastDunningDate;
	/**
	 * The net amounts, tax amounts and tax rate OIDs form five numbered slots; slot 1 has no
	 * suffix, and slots 2 to 5 carry it. Tax rates are kept only as OID strings and are not
	 * resolved to objects here.
	 */
	private BigDecimal mNetAmount;
	private BigDecimal mNetAmount2;
	private BigDecimal mNetAmount3;
	private BigDecimal mNetAmount4;
	private BigDecimal mNetAmount5;
	private String mNote;
	private String mOcrBData;
	private CustSupAddress mOneOffAccountAddress;
	private BigDecimal mOpenAmount;
	private OpenItemType mOpenItemType;
	private BigDecimal mOriginalAmount;
	/**
	 * This holds a reference to another open item, with no copy and no check, so changes made
	 * through that object are visible to anyone reading this field.
	 */
	private OpenItem mOriginalOpenItem;
	private Date mPaymentSessionExecuteDate;
	private ModeOfPayment mPaymentType;
	private PersonalAccount mPersonalAccount;
	private PersonalAccountEntry mPersonalAccountEntry;
	private String mProcessID;
	private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;
	private String mReferenceNumber;
	private String mRemainderTaxCodeOID;
	private ReminderStatus mReminderStatus;
	private Representative mRepresentative;
	/**
	 * The four secondary-currency groups each pair an original amount, an open amount and a rate.
	 * As with the base amounts, none is computed from the entered amounts or the rate.
	 */
	private ConversionRate mSeccurr1ConversionRate;
	private BigDecimal mSeccurr1OpenAmount;
	private BigDecimal mSeccurr1OriginalAmount;
	private ConversionRate mSeccurr2ConversionRate;
	private BigDecimal mSeccurr2OpenAmount;
	private BigDecimal mSeccurr2OriginalAmount;
	private ConversionRate mSeccurr3ConversionRate;
	private BigDecimal mSeccurr3OpenAmount;
	private BigDecimal mSeccurr3OriginalAmount;
	private ConversionRate mSeccurr4ConversionRate;
	private BigDecimal mSeccurr4OpenAmount;
	private BigDecimal mSeccurr4OriginalAmount;
	private String mSequenceNumber;
	private ServiceTypeAWV mServiceTypeAWV;
	private BigDecimal mTaxAmount;
	private BigDecimal mTaxAmount2;
	private BigDecimal mTaxAmount3;
	private BigDecimal mTaxAmount4;
	private BigDecimal mTaxAmount5;
	private Date mTaxDate;
	private String mTaxRate2OID;
	private String mTaxRate3OID;
	private String mTaxRate4OID;
	private String mTaxRate5OID;
	private String mTaxRateOID;
	private ITermOfPayment mTermOfPayment;
	private Date mTransactionDate;
	private TransactionType mTransactionType;
	private Date mValueDate;
	private Date mWithholdDirectDebitOrPaymentToDate;
	private Date mWithholdReminderToDate;
	/**
	 * The boolean fields below default to false and change only through their own setters; no
	 * setter here flips another flag as a side effect.
	 */
	private boolean mAllocated;
	/**
	 * mCancel and mCancelled are distinct flags with separate setters, so setting one leaves the
	 * other unchanged.
	 */
	private boolean mCancel;
	private boolean mCancelled;
	private boolean mCorrection;
	private boolean mCreatedByTransfer;
	private boolean mDebit;
	/**
	 * Five numbered discountable flags, set one by one; nothing in this class ties them to the
	 * five tax slots or the three discount slots.
	 */
	private boolean mDiscountable1;
	private boolean mDiscountable2;
	private boolean mDiscountable3;
	private boolean mDiscountable4;
	private boolean mDiscountable5;
	private boolean mDownPayment;
	private boolean mDownPaymentFinalInvoice;
	private boolean mExcludeFromCentralizedPayment;
	private boolean mFactoring;
	private boolean mForcedPayment;
	/**
	 * This flag is not raised by setConversionRate, so a caller that replaces the rate must set it
	 * as well if readers depend on it.
	 */
	private boolean mHasNewConversionRate;
	private boolean mInProcessing;
	private boolean mInputTax;
	private boolean mInterestOpenItem;
	private boolean mOpeningBalance;
	private boolean mUnfinished;


	public Date getAbsTransferDate() {
		return mAbsTransferDate;
	}

	public AccountCleanupSession getAccountCleanupSession() {
		return mAccountCleanupSession;
	}

	public AdvicePostingSession getAdvicePostingSession() {
		return mAdvicePostingSession;
	}

	public String getAllocationNumber() {
		return mAllocationNumber;
	}

	/**
	 * This returns the stored array itself, not a copy, so writing into the returned array changes
	 * this holder's analysis codes.
	 */
	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public BankAccount getBankAccount() {
		return mBankAccount;
	}

	public PersonalAccountBankAddress getBankAddress() {
		return mBankAddress;
	}

	public BankStatementData getBankStatementData() {
		return mBankStatementData;
	}

	public BankStatementPostingSession getBankStatementPostingSession() {
		return mBankStatementPostingSession;
	}

	public BigDecimal getBaseOpenAmount() {
		return mBaseOpenAmount;
	}

	public BigDecimal getBaseOriginalAmount() {
		return mBaseOriginalAmount;
	}

	public BigDecimal getBaseTaxAmount() {
		return mBaseTaxAmount;
	}

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public Date getCompleteAllocationDate() {
		return mCompleteAllocationDate;
	}

	public FinancialYear getCompleteAllocationYear() {
		return mCompleteAllocationYear;
	}

	public NLAccountCompanySetting getContraNLAccount() {
		return mContraNLAccount;
	}

	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public CostCentreBase getCostCentreBase() {
		return mCostCentreBase;
	}

	public ICostUnit getCostUnit() {
		return mCostUnit;
	}

	public CurrencyRevaluationSession getCurrencyRevaluationSession() {
		return mCurrencyRevaluationSession;
	}

	public OpenItemCurrentStatus getCurrentStatus() {
		return mCurrentStatus;
	}

	public DeliveryAddress getDeliveryAddress() {
		return mDeliveryAddress;
	}

	public String getDirectDebitOrPaymentDetails() {
		return mDirectDebitOrPaymentDetails;
	}

	public OpenItemDiscount getDiscount1() {
		return mDiscount1;
	}

	public OpenItemDiscount getDiscount2() {
		return mDiscount2;
	}

	public OpenItemDiscount getDiscount3() {
		return mDiscount3;
	}

	public DiscountType getDiscountType() {
		return mDiscountType;
	}

	public BigDecimal getDiscountableAmount() {
		return mDiscountableAmount;
	}

	public BigDecimal getDiscountableBaseAmount() {
		return mDiscountableBaseAmount;
	}

	public DocumentCategoryType getDocumentCategory() {
		return mDocumentCategory;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public DocumentType getDocumentType() {
		return mDocumentType;
	}

	public BigDecimal getDownPaymentAmount() {
		return mDownPaymentAmount;
	}

	public BigDecimal getDownPaymentBaseAmount() {
		return mDownPaymentBaseAmount;
	}

	public BigDecimal getDownPaymentBaseDiscountAmount() {
		return mDownPaymentBaseDiscountAmount;
	}

	public BigDecimal getDownPaymentBaseOpenAmount() {
		return mDownPaymentBaseOpenAmount;
	}

	public BigDecimal getDownPaymentBaseTaxAmount() {
		return mDownPaymentBaseTaxAmount;
	}

	public BigDecimal getDownPaymentDiscountAmount() {
		return mDownPaymentDiscountAmount;
	}

	public BigDecimal getDownPaymentOpenAmount() {
		return mDownPaymentOpenAmount;
	}

	public BigDecimal getDownPaymentTaxAmount() {
		return mDownPaymentTaxAmount;
	}

	public String getDownPaymentTaxCodeOID() {
		return mDownPaymentTaxCodeOID;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public CustSupAddress getDunningAddress() {
		return mDunningAddress;
	}

	public DunningGrade getDunningGrade() {
		return mDunningGrade;
	}

	public DunningLetterSession getDunningLetterSession() {
		return mDunningLetterSession;
	}

	public ICurrency getEnteredCurrency() {
		return mEnteredCurrency;
	}

	public EsrPayment getEsrPayment() {
		return mEsrPayment;
	}

	public Date getFactoringESDate() {
		return mFactoringESDate;
	}

	public String getFactoringNote() {
		return mFactoringNote;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public GeneratePaymentSession getGeneratePaymentSession() {
		return mGeneratePaymentSession;
	}

	public String getImportApplication() {
		return mImportApplication;
	}

	public Instalment getInstalment() {
		return mInstalment;
	}

	/**
	 * This returns 0 when setInstalmentNumber was never called, the same as for an explicit 0.
	 */
	public int getInstalmentNumber() {
		return mInstalmentNumber;
	}

	public Date getInterestCalculationDate() {
		return mInterestCalculationDate;
	}

	/**
	 * Under JavaBeans naming, this pairs with setIsDownPaymentRequestAllocated as a property named
	 * isDownPaymentRequestAllocated.
	 */
	public boolean getIsDownPaymentRequestAllocated() {
		return mIsDownPaymentRequestAllocated;
	}

	public boolean getIsReturnPayment() {
		return mIsReturnPayment;
	}

	public Date getLastDunningDate() {
		return mLastDunningDate;
	}

	public BigDecimal getNetAmount() {
		return mNetAmount;
	}

	public BigDecimal getNetAmount2() {
		return mNetAmount2;
	}

	public BigDecimal getNetAmount3() {
		return mNetAmount3;
	}

	public BigDecimal getNetAmount4() {
		return mNetAmount4;
	}

	public BigDecimal getNetAmount5() {
		return mNetAmount5;
	}

	public String getNote() {
		return mNote;
	}

	public String getOcrBData() {
		return mOcrBData;
	}

	public CustSupAddress getOneOffAccountAddress() {
		return mOneOffAccountAddress;
	}

	public BigDecimal getOpenAmount() {
		return mOpenAmount;
	}

	public OpenItemType getOpenItemType() {
		return mOpenItemType;
	}

	public BigDecimal getOriginalAmount() {
		return mOriginalAmount;
	}

	public OpenItem getOriginalOpenItem() {
		return mOriginalOpenItem;
	}

	public Date getPaymentSessionExecuteDate() {
		return mPaymentSessionExecuteDate;
	}

	public ModeOfPayment getPaymentType() {
		return mPaymentType;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public PersonalAccountEntry getPersonalAccountEntry() {
		return mPersonalAccountEntry;
	}

	public String getProcessID() {
		return mProcessID;
	}

	public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
		return mPurchaseInvoiceRegisterStatus;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getRemainderTaxCodeOID() {
		return mRemainderTaxCodeOID;
	}

	public ReminderStatus getReminderStatus() {
		return mReminderStatus;
	}

	public Representative getRepresentative() {
		return mRepresentative;
	}

	public ConversionRate getSeccurr1ConversionRate() {
		return mSeccurr1ConversionRate;
	}

	public BigDecimal getSeccurr1OpenAmount() {
		return mSeccurr1OpenAmount;
	}

	public BigDecimal getSeccurr1OriginalAmount() {
		return mSeccurr1OriginalAmount;
	}

	public ConversionRate getSeccurr2ConversionRate() {
		return mSeccurr2ConversionRate;
	}

	public BigDecimal getSeccurr2OpenAmount() {
		return mSeccurr2OpenAmount;
	}

	public BigDecimal getSeccurr2OriginalAmount() {
		return mSeccurr2OriginalAmount;
	}

	public ConversionRate getSeccurr3ConversionRate() {
		return mSeccurr3ConversionRate;
	}

	public BigDecimal getSeccurr3OpenAmount() {
		return mSeccurr3OpenAmount;
	}

	public BigDecimal getSeccurr3OriginalAmount() {
		return mSeccurr3OriginalAmount;
	}

	public ConversionRate getSeccurr4ConversionRate() {
		return mSeccurr4ConversionRate;
	}

	public BigDecimal getSeccurr4OpenAmount() {
		return mSeccurr4OpenAmount;
	}

	public BigDecimal getSeccurr4OriginalAmount() {
		return mSeccurr4OriginalAmount;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public ServiceTypeAWV getServiceTypeAWV() {
		return mServiceTypeAWV;
	}

	public BigDecimal getTaxAmount() {
		return mTaxAmount;
	}

	public BigDecimal getTaxAmount2() {
		return mTaxAmount2;
	}

	public BigDecimal getTaxAmount3() {
		return mTaxAmount3;
	}

	public BigDecimal getTaxAmount4() {
		return mTaxAmount4;
	}

	public BigDecimal getTaxAmount5() {
		return mTaxAmount5;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}

	public String getTaxRate2OID() {
		return mTaxRate2OID;
	}

	public String getTaxRate3OID() {
		return mTaxRate3OID;
	}

	public String getTaxRate4OID() {
		return mTaxRate4OID;
	}

	public String getTaxRate5OID() {
		return mTaxRate5OID;
	}

	public String getTaxRateOID() {
		return mTaxRateOID;
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public TransactionType getTransactionType() {
		return mTransactionType;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public Date getWithholdDirectDebitOrPaymentToDate() {
		return mWithholdDirectDebitOrPaymentToDate;
	}

	public Date getWithholdReminderToDate() {
		return mWithholdReminderToDate;
	}

	/**
	 * This reports only the stored flag; it is not derived from the complete allocation date or
	 * from any allocation number.
	 */
	public boolean isAllocated() {
		return mAllocated;
	}

	public boolean isCancel() {
		return mCancel;
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	public boolean isCorrection() {
		return mCorrection;
	}

	public boolean isCreatedByTransfer() {
		return mCreatedByTransfer;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public boolean isDiscountable1() {
		return mDiscountable1;
	}

	public boolean isDiscountable2() {
		return mDiscountable2;
	}

	public boolean isDiscountable3() {
		return mDiscountable3;
	}

	public boolean isDiscountable4() {
		return mDiscountable4;
	}

	public boolean isDiscountable5() {
		return mDiscountable5;
	}

	public boolean isDownPayment() {
		return mDownPayment;
	}

	public boolean isDownPaymentFinalInvoice() {
		return mDownPaymentFinalInvoice;
	}

	public boolean isExcludeFromCentralizedPayment() {
		return mExcludeFromCentralizedPayment;
	}

	public boolean isFactoring() {
		return mFactoring;
	}

	public boolean isForcedPayment() {
		return mForcedPayment;
	}

	/**
	 * Under JavaBeans naming, this getter exposes a property named hasNewConversionRate.
	 */
	public boolean isHasNewConversionRate() {
		return mHasNewConversionRate;
	}

	public boolean isInProcessing() {
		return mInProcessing;
	}

	public boolean isInputTax() {
		return mInputTax;
	}

	public boolean isInterestOpenItem() {
		return mInterestOpenItem;
	}

	public boolean isOpeningBalance() {
		return mOpeningBalance;
	}

	public boolean isUnfinished() {
		return mUnfinished;
	}

	public void setCompany(AccountingCompany value) {
		mCompany = value;
	}

	public void setPersonalAccountEntry(PersonalAccountEntry value) {
		mPersonalAccountEntry = value;
	}

	public void setPersonalAccount(PersonalAccount value) {
		mPersonalAccount = value;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public void setProcessID(String value) {
		mProcessID = value;
	}

	public void setDocumentDate(Date value) {
		mDocumentDate = value;
	}

	public void setOpenItemType(OpenItemType value) {
		mOpenItemType = value;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public void setEnteredCurrency(ICurrency value) {
		mEnteredCurrency = value;
	}

	/**
	 * This replaces only the rate reference. Base amounts, secondary-currency amounts and
	 * mHasNewConversionRate stay as they were, so a caller changing the rate must refresh them
	 * itself.
	 */
	public void setConversionRate(ConversionRate value) {
		mConversionRate = value;
	}

	/**
	 * This does not reset the open amount. After setOriginalAmount(120.00), an open amount
	 * previously set to 100.00 still reads as 100.00.
	 */
	public void setOriginalAmount(BigDecimal value) {
		mOriginalAmount = value;
	}

	public void setBaseOriginalAmount(BigDecimal value) {
		mBaseOriginalAmount = value;
	}

	public void setOpenAmount(BigDecimal value) {
		mOpenAmount = value;
	}

	public void setBaseOpenAmount(BigDecimal value) {
		mBaseOpenAmount = value;
	}

	/**
	 * This sets only the flag; the complete allocation date and year are set by their own setters
	 * and are not cleared here when the value is false.
	 */
	public void setAllocated(boolean value) {
		mAllocated = value;
	}

	public void setCompleteAllocationDate(Date value) {
		mCompleteAllocationDate = value;
	}

	public void setCompleteAllocationYear(FinancialYear value) {
		mCompleteAllocationYear = value;
	}

	public void setCancelled(boolean value) {
		mCancelled = value;
	}

	public void setCancel(boolean value) {
		mCancel = value;
	}

	public void setPaymentType(ModeOfPayment value) {
		mPaymentType = value;
	}

	public void setBankAddress(PersonalAccountBankAddress value) {
		mBankAddress = value;
	}

	public void setDueDate(Date value) {
		mDueDate = value;
	}

	public void setValueDate(Date value) {
		mValueDate = value;
	}

	public void setTermOfPayment(ITermOfPayment value) {
		mTermOfPayment = value;
	}

	public void setDiscountableAmount(BigDecimal value) {
		mDiscountableAmount = value;
	}

	public void setDiscountableBaseAmount(BigDecimal value) {
		mDiscountableBaseAmount = value;
	}

	public void setWithholdDirectDebitOrPaymentToDate(Date value) {
		mWithholdDirectDebitOrPaymentToDate = value;
	}

	public void setDirectDebitOrPaymentDetails(String value) {
		mDirectDebitOrPaymentDetails = value;
	}

	public void setWithholdReminderToDate(Date value) {
		mWithholdReminderToDate = value;
	}

	public void setForcedPayment(boolean value) {
		mForcedPayment = value;
	}

	public void setImportApplication(String value) {
		mImportApplication = value;
	}

	public void setFactoring(boolean value) {
		mFactoring = value;
	}

	public void setFactoringNote(String value) {
		mFactoringNote = value;
	}

	/**
	 * Passing null clears the link. On an OpenItem, checkAllSessions only stops blocking changes
	 * once this property is null.
	 */
	public void setGeneratePaymentSession(GeneratePaymentSession value) {
		mGeneratePaymentSession = value;
	}

	public void setPaymentSessionExecuteDate(Date value) {
		mPaymentSessionExecuteDate = value;
	}

	public void setLastDunningDate(Date value) {
		mLastDunningDate = value;
	}

	public void setDunningGrade(DunningGrade value) {
		mDunningGrade = value;
	}

	public void setOcrBData(String value) {
		mOcrBData = value;
	}

	/**
	 * Any int is accepted, including zero and negative values; no range is enforced here.
	 */
	public void setInstalmentNumber(int value) {
		mInstalmentNumber = value;
	}

	/**
	 * The array is stored by reference, so later writes by the caller into the same array change
	 * this holder's analysis codes without another call.
	 */
	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	public void setDownPayment(boolean value) {
		mDownPayment = value;
	}

	public void setRemainderTaxCodeOID(String value) {
		mRemainderTaxCodeOID = value;
	}

	public void setDownPaymentDiscountAmount(BigDecimal value) {
		mDownPaymentDiscountAmount = value;
	}

	public void setDownPaymentBaseDiscountAmount(BigDecimal value) {
		mDownPaymentBaseDiscountAmount = value;
	}

	public void setDownPaymentBaseTaxAmount(BigDecimal value) {
		mDownPaymentBaseTaxAmount = value;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public void setDownPaymentTaxCodeOID(String value) {
		mDownPaymentTaxCodeOID = value;
	}

	public void setTransactionDate(Date value) {
		mTransactionDate = value;
	}

	public void setDownPaymentFinalInvoice(boolean value) {
		mDownPaymentFinalInvoice = value;
	}

	public void setOpeningBalance(boolean value) {
		mOpeningBalance = value;
	}

	public void setHasNewConversionRate(boolean value) {
		mHasNewConversionRate = value;
	}

	public void setDownPaymentAmount(BigDecimal value) {
		mDownPaymentAmount = value;
	}

	public void setFactoringESDate(Date value) {
		mFactoringESDate = value;
	}

	public void setAbsTransferDate(Date value) {
		mAbsTransferDate = value;
	}

	public void setRepresentative(Representative value) {
		mRepresentative = value;
	}

	public void setReminderStatus(ReminderStatus value) {
		mReminderStatus = value;
	}

	public void setInterestOpenItem(boolean value) {
		mInterestOpenItem = value;
	}

	public void setCostCentreBase(CostCentreBase value) {
		mCostCentreBase = value;
	}

	/**
	 * The reference is stored as given, and nothing prevents it from pointing at an item whose
	 * data is built from this holder.
	 */
	public void setOriginalOpenItem(OpenItem value) {
		mOriginalOpenItem = value;
	}

	public void setAllocationNumber(String value) {
		mAllocationNumber = value;
	}

	public void setBankStatementPostingSession(BankStatementPostingSession value) {
		mBankStatementPostingSession = value;
	}

	public void setDocumentCategory(DocumentCategoryType value) {
		mDocumentCategory = value;
	}

	public void setTaxDate(Date value) {
		mTaxDate = value;
	}

	public void setBankAccount(BankAccount value) {
		mBankAccount = value;
	}

	public void setDiscountType(DiscountType value) {
		mDiscountType = value;
	}

	public void setTaxRateOID(String value) {
		mTaxRateOID = value;
	}

	/**
	 * Setting the tax amount leaves the net amount, base tax amount and tax rate OID unchanged;
	 * each slot member needs its own call.
	 */
	public void setTaxAmount(BigDecimal value) {
		mTaxAmount = value;
	}

	public void setBaseTaxAmount(BigDecimal value) {
		mBaseTaxAmount = value;
	}

	public void setNetAmount(BigDecimal value) {
		mNetAmount = value;
	}

	public void setTaxRate2OID(String value) {
		mTaxRate2OID = value;
	}

	public void setTaxAmount2(BigDecimal value) {
		mTaxAmount2 = value;
	}

	public void setNetAmount2(BigDecimal value) {
		mNetAmount2 = value;
	}

	public void setTaxRate3OID(String value) {
		mTaxRate3OID = value;
	}

	public void setTaxAmount3(BigDecimal value) {
		mTaxAmount3 = value;
	}

	public void setNetAmount3(BigDecimal value) {
		mNetAmount3 = value;
	}

	public void setTaxRate4OID(String value) {
		mTaxRate4OID = value;
	}

	public void setTaxAmount4(BigDecimal value) {
		mTaxAmount4 = value;
	}

	public void setNetAmount4(BigDecimal value) {
		mNetAmount4 = value;
	}

	public void setTaxRate5OID(String value) {
		mTaxRate5OID = value;
	}

	public void setTaxAmount5(BigDecimal value) {
		mTaxAmount5 = value;
	}

	public void setNetAmount5(BigDecimal value) {
		mNetAmount5 = value;
	}

	public void setUnfinished(boolean value) {
		mUnfinished = value;
	}

	public void setTransactionType(TransactionType value) {
		mTransactionType = value;
	}

	public void setDownPaymentTaxAmount(BigDecimal value) {
		mDownPaymentTaxAmount = value;
	}

	public void setDiscountable1(boolean value) {
		mDiscountable1 = value;
	}

	public void setDiscountable2(boolean value) {
		mDiscountable2 = value;
	}

	public void setDiscountable3(boolean value) {
		mDiscountable3 = value;
	}

	public void setDiscountable4(boolean value) {
		mDiscountable4 = value;
	}

	public void setDiscountable5(boolean value) {
		mDiscountable5 = value;
	}

	public void setContraNLAccount(NLAccountCompanySetting value) {
		mContraNLAccount = value;
	}

	public void setDebit(boolean value) {
		mDebit = value;
	}

	public void setCorrection(boolean value) {
		mCorrection = value;
	}

	public void setInputTax(boolean value) {
		mInputTax = value;
	}

	public void setInterestCalculationDate(Date value) {
		mInterestCalculationDate = value;
	}

	public void setExcludeFromCentralizedPayment(boolean value) {
		mExcludeFromCentralizedPayment = value;
	}

	/**
	 * Each secondary-currency value is set on its own, so setting an original amount of 50.00
	 * leaves that group's open amount and rate as before, possibly still null.
	 */
	public void setSeccurr1OriginalAmount(BigDecimal value) {
		mSeccurr1OriginalAmount = value;
	}

	public void setSeccurr1OpenAmount(BigDecimal value) {
		mSeccurr1OpenAmount = value;
	}

	public void setSeccurr1ConversionRate(ConversionRate value) {
		mSeccurr1ConversionRate = value;
	}

	public void setSeccurr2OriginalAmount(BigDecimal value) {
		mSeccurr2OriginalAmount = value;
	}

	public void setSeccurr2OpenAmount(BigDecimal value) {
		mSeccurr2OpenAmount = value;
	}

	public void setSeccurr2ConversionRate(ConversionRate value) {
		mSeccurr2ConversionRate = value;
	}

	public void setSeccurr3OriginalAmount(BigDecimal value) {
		mSeccurr3OriginalAmount = value;
	}

	public void setSeccurr3OpenAmount(BigDecimal value) {
		mSeccurr3OpenAmount = value;
	}

	public void setSeccurr3ConversionRate(ConversionRate value) {
		mSeccurr3ConversionRate = value;
	}

	public void setSeccurr4OriginalAmount(BigDecimal value) {
		mSeccurr4OriginalAmount = value;
	}

	public void setSeccurr4OpenAmount(BigDecimal value) {
		mSeccurr4OpenAmount = value;
	}

	public void setSeccurr4ConversionRate(ConversionRate value) {
		mSeccurr4ConversionRate = value;
	}

	public void setInProcessing(boolean value) {
		mInProcessing = value;
	}

	public void setCreatedByTransfer(boolean value) {
		mCreatedByTransfer = value;
	}

	public void setIsReturnPayment(boolean value) {
		mIsReturnPayment = value;
	}

	public void setIsDownPaymentRequestAllocated(boolean value) {
		mIsDownPaymentRequestAllocated = value;
	}

	public void setDownPaymentOpenAmount(BigDecimal value) {
		mDownPaymentOpenAmount = value;
	}

	public void setDownPaymentBaseAmount(BigDecimal value) {
		mDownPaymentBaseAmount = value;
	}

	public void setDownPaymentBaseOpenAmount(BigDecimal value) {
		mDownPaymentBaseOpenAmount = value;
	}

	public void setCostUnit(ICostUnit value) {
		mCostUnit = value;
	}

	public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus value) {
		mPurchaseInvoiceRegisterStatus = value;
	}
	/**
	 * Passing null here is accepted, even though checkData on an OpenItem rejects a missing
	 * current status.
	 */
	public void setCurrentStatus(OpenItemCurrentStatus value) {
		mCurrentStatus = value;
	}

	/**
	 * Each discount slot is replaced wholesale by its setter; the previous OpenItemDiscount object
	 * is dropped, not merged.
	 */
	public void setDiscount1(OpenItemDiscount value) {
		mDiscount1 = value;
	}

	public void setDiscount2(OpenItemDiscount value) {
		mDiscount2 = value;
	}

	public void setDiscount3(OpenItemDiscount value) {
		mDiscount3 = value;
	}
}
