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
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

	private AccountingCompany mCompany;
	private PersonalAccountEntry mPersonalAccountEntry;
	private PersonalAccount mPersonalAccount;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private String mProcessID;
	private Date mDocumentDate;
	private OpenItemType mOpenItemType;
	private String mNote;
	private ICurrency mEnteredCurrency;
	private ConversionRate mConversionRate;
	private BigDecimal mOriginalAmount;
	private BigDecimal mBaseOriginalAmount;
	private BigDecimal mOpenAmount;
	private BigDecimal mBaseOpenAmount;
	private ConversionRate mSeccurr1ConversionRate;
	private BigDecimal mSeccurr1OriginalAmount;
	private BigDecimal mSeccurr1OpenAmount;
	private ConversionRate mSeccurr2ConversionRate;
	private BigDecimal mSeccurr2OriginalAmount;
	private BigDecimal mSeccurr2OpenAmount;
	private ConversionRate mSeccurr3ConversionRate;
	private BigDecimal mSeccurr3OriginalAmount;
	private BigDecimal mSeccurr3OpenAmount;
	private ConversionRate mSeccurr4ConversionRate;
	private BigDecimal mSeccurr4OriginalAmount;
	private BigDecimal mSeccurr4OpenAmount;
	private boolean mIsAllocated;
	private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
	private String mAllocationNumber;
	private boolean mIsCancelled;
	private boolean mIsCancel;
	private CustSupAddress mOneOffAccountAddress;
	private CurrencyRevaluationSession mCurrencyRevaluationSession;
	private String mImportApplication;
	private boolean mFactoring;
	private String mFactoringNote;
	private int mInstalmentNumber;
	private String[] mAnalysisCodes;
	private boolean mIsDownPayment;
	private BigDecimal mDownPaymentDiscountAmount;
	private BigDecimal mDownPaymentBaseDiscountAmount;
	private String mDownPaymentTaxCodeOID;
	private BigDecimal mDownPaymentTaxAmount;
	private BigDecimal mDownPaymentBaseTaxAmount;
	private String mRemainderTaxCodeOID;
	private FinancialYear mFinancialYear;
	private Date mTransactionDate;
	private DocumentType mDocumentType;
	private boolean mIsDownPaymentFinalInvoice;
	private boolean mHasNewConversionRate;
	private boolean mIsInterestOpenItem;
	private CostCentreBase mCostCentreBase;
	private Instalment mInstalment;
	private BankStatementPostingSession mBankStatementPostingSession;
	private AdvicePostingSession mAdvicePostingSession;
	private DocumentCategoryType mDocumentCategory;
	private TransactionType mTransactionType;
	private boolean mIsUnfinished;
	private BankStatementData mBankStatementData;
	private BankAccount mBankAccount;
	private Date mTaxDate;
	private boolean mIsDebit;
	private NLAccountCompanySetting mContraNLAccount;
	private boolean mIsInputTax;
	private ModeOfPayment mPaymentType;
	private PersonalAccountBankAddress mBankAddress;
	private Date mDueDate;
	private Date mValueDate;
	private OpenItemCurrentStatus mCurrentStatus;
	private ITermOfPayment mTermOfPayment;
	private BigDecimal mDiscountableAmount;
	private BigDecimal mDiscountableBaseAmount;
	private OpenItemDiscount mDiscount1;
	private OpenItemDiscount mDiscount2;
	private OpenItemDiscount mDiscount3;
	private DeliveryAddress mDeliveryAddress;
	private DiscountType mDiscountType;
	private String mTaxRateOID;
	private BigDecimal mTaxAmount;
	private BigDecimal mBaseTaxAmount;
	private BigDecimal mNetAmount;
	private boolean mIsCorrection;
	private String mOcrBData;
	private EsrPayment mEsrPayment;
	private Date mWithholdDirectDebitOrPaymentToDate;
	private String mDirectDebitOrPaymentDetails;
	private Date mWithholdReminderToDate;
	private boolean mForcedPayment;
	private boolean mExcludeFromCentralizedPayment;
	private GeneratePaymentSession mGeneratePaymentSession;
	private Date mPaymentSessionExecuteDate;
	private DunningLetterSession mDunningLetterSession;
	private DunningGrade mDunningGrade;
	private Date mLastDunningDate;
	private BigDecimal mDownPaymentAmount;
	private BigDecimal mDownPaymentBaseAmount;
	private CustSupAddress mDunningAddress;

	/** Ansprechpartner */
	private Representative mRepresentative;

	private Date mFactoringESDate;
	private Date mAbsTransferDate;
	private ReminderStatus mReminderStatus;
	private boolean mInProcessing;
	private AccountCleanupSession mAccountCleanupSession;
	private boolean mIsReturnPayment;
	private OpenItem mOriginalOpenItem;
	private boolean mIsDiscountable1;

	/**
	 * Copies every field from data into this object without protocol calls or checks, unlike the
	 * setters, so no change is recorded and no allocation or processed rule is enforced here.
	 */
	public void setData (OpenItemData data) {
		mCompany = data.getCompany ();
		mPersonalAccountEntry = data.getPersonalAccountEntry ();
		mPersonalAccount = data.getPersonalAccount ();
		mReferenceNumber = data.getReferenceNumber ();
		mSequenceNumber = data.getSequenceNumber ();
		mProcessID = data.getProcessID ();
		mDocumentDate = data.getDocumentDate ();
		mOpenItemType = data.getOpenItemType ();
		mNote = data.getNote ();
		mEnteredCurrency = data.getEnteredCurrency ();
		mConversionRate = data.getConversionRate ();
		mOriginalAmount = data.getOriginalAmount ();
		mBaseOriginalAmount = data.getBaseOriginalAmount ();
		mOpenAmount = data.getOpenAmount ();
		mBaseOpenAmount = data.getBaseOpenAmount ();
		mIsAllocated = data.isAllocated ();
		mCompleteAllocationDate = data.getCompleteAllocationDate ();
		mCompleteAllocationYear = data.getCompleteAllocationYear ();
		mIsCancelled = data.isCancelled ();
		mIsCancel = data.isCancel ();
		mPaymentType = data.getPaymentType ();
		mBankAddress = data.getBankAddress ();
		mOneOffAccountAddress = data.getOneOffAccountAddress ();
		mDueDate = data.getDueDate ();
		mValueDate = data.getValueDate ();
		mTermOfPayment = data.getTermOfPayment ();
		mDiscount1 = data.getDiscount1 ();
		mDiscount2 = data.getDiscount2 ();
		mDiscount3 = data.getDiscount3 ();
		mDiscountableAmount = data.getDiscountableAmount ();
		mDiscountableBaseAmount = data.getDiscountableBaseAmount ();
		mWithholdDirectDebitOrPaymentToDate = data.getWithholdDirectDebitOrPaymentToDate ();
		mDirectDebitOrPaymentDetails = data.getDirectDebitOrPaymentDetails ();
		mWithholdReminderToDate = data.getWithholdReminderToDate ();
		mForcedPayment = data.isForcedPayment ();
		mCurrencyRevaluationSession = data.getCurrencyRevaluationSession ();
		mImportApplication = data.getImportApplication ();
		mFactoring = data.isFactoring ();
		mFactoringNote = data.getFactoringNote ();
		mGeneratePaymentSession = data.getGeneratePaymentSession ();
		mPaymentSessionExecuteDate = data.getPaymentSessionExecuteDate ();
		mDunningLetterSession = data.getDunningLetterSession ();
		mDunningGrade = data.getDunningGrade ();
		mLastDunningDate = data.getLastDunningDate ();
		mOcrBData = data.getOcrBData ();
		mEsrPayment = data.getEsrPayment ();
		mInstalmentNumber = data.getInstalmentNumber ();
		mCurrentStatus = data.getCurrentStatus ();
		mAnalysisCodes = data.getAnalysisCodes ();
		mIsDownPayment = data.isDownPayment ();
		mRemainderTaxCodeOID = data.getRemainderTaxCodeOID ();
		mDownPaymentDiscountAmount = data.getDownPaymentDiscountAmount ();
		mDownPaymentBaseDiscountAmount = data.getDownPaymentBaseDiscountAmount ();
		mDownPaymentBaseTaxAmount = data.getDownPaymentBaseTaxAmount ();
		mFinancialYear = data.getFinancialYear ();
		mDownPaymentTaxCodeOID = data.getDownPaymentTaxCodeOID ();
		mDocumentType = data.getDocumentType ();
		mTransactionDate = data.getTransactionDate ();
		mIsDownPaymentFinalInvoice = data.isDownPaymentFinalInvoice ();
		mBankStatementData = data.getBankStatementData ();
		mIsOpeningBalance = data.isOpeningBalance ();
		mDeliveryAddress = data.getDeliveryAddress ();
		mHasNewConversionRate = data.isHasNewConversionRate ();
		mDownPaymentAmount = data.getDownPaymentAmount ();
		mFactoringESDate = data.getFactoringESDate ();
		mAbsTransferDate = data.getAbsTransferDate ();
		mDunningAddress = data.getDunningAddress ();
		mRepresentative = data.getRepresentative ();
		mServiceTypeAWV = data.getServiceTypeAWV ();
		mReminderStatus = data.getReminderStatus ();
		mIsInterestOpenItem = data.isInterestOpenItem ();
		mCostCentreBase = data.getCostCentreBase ();
		mInstalment = data.getInstalment ();
		mOriginalOpenItem = data.getOriginalOpenItem ();
		mAllocationNumber = data.getAllocationNumber ();
		mBankStatementPostingSession = data.getBankStatementPostingSession ();
		mAdvicePostingSession = data.getAdvicePostingSession ();
		mDocumentCategory = data.getDocumentCategory ();
		mTaxDate = data.getTaxDate ();
		mBankAccount = data.getBankAccount ();
		mDiscountType = data.getDiscountType ();
		mTaxRateOID = data.getTaxRateOID ();
		mTaxAmount = data.getTaxAmount ();
		mBaseTaxAmount = data.getBaseTaxAmount ();
		mNetAmount = data.getNetAmount ();
		mTaxRate2OID = data.getTaxRate2OID ();
		mTaxAmount2 = data.getTaxAmount2 ();
		mNetAmount2 = data.getNetAmount2 ();
		mTaxRate3OID = data.getTaxRate3OID ();
		mTaxAmount3 = data.getTaxAmount3 ();
		mNetAmount3 = data.getNetAmount3 ();
		mTaxRate4OID = data.getTaxRate4OID ();
		mTaxAmount4 = data.getTaxAmount4 ();
		mNetAmount4 = data.getNetAmount4 ();
		mTaxRate5OID = data.getTaxRate5OID ();
		mTaxAmount5 = data.getTaxAmount5 ();
		mNetAmount5 = data.getNetAmount5 ();
		mIsUnfinished = data.isUnfinished ();
		mTransactionType = data.getTransactionType ();
		mDownPaymentTaxAmount = data.getDownPaymentTaxAmount ();
		mIsDiscountable1 = data.isDiscountable1 ();
		mIsDiscountable2 = data.isDiscountable2 ();
		mIsDiscountable3 = data.isDiscountable3 ();
		mIsDiscountable4 = data.isDiscountable4 ();
		mIsDiscountable5 = data.isDiscountable5 ();
        mContraNLAccount = data.getContraNLAccount();
        mIsDebit = data.isDebit();
		mIsCorrection = data.isCorrection ();
		mIsInputTax = data.isInputTax ();
		mInterestCalculationDate = data.getInterestCalculationDate();
		mExcludeFromCentralizedPayment = data.isExcludeFromCentralizedPayment();

		mSeccurr1OriginalAmount = data.getSeccurr1OriginalAmount ();
		mSeccurr2OriginalAmount = data.getSeccurr2OriginalAmount ();
		mSeccurr3OriginalAmount = data.getSeccurr3OriginalAmount ();
		mSeccurr4OriginalAmount = data.getSeccurr4OriginalAmount ();

		mSeccurr1OpenAmount = data.getSeccurr1OpenAmount ();
		mSeccurr2OpenAmount = data.getSeccurr2OpenAmount ();
		mSeccurr3OpenAmount = data.getSeccurr3OpenAmount ();
		mSeccurr4OpenAmount = data.getSeccurr4OpenAmount ();

		mSeccurr1ConversionRate = data.getSeccurr1ConversionRate ();
		mSeccurr2ConversionRate = data.getSeccurr2ConversionRate ();
		mSeccurr3ConversionRate = data.getSeccurr3ConversionRate ();
		mSeccurr4ConversionRate = data.getSeccurr4ConversionRate ();

		mInProcessing = data.isInProcessing ();
		mAccountCleanupSession = data.getAccountCleanupSession ();
		// mIsAllocated_old is filled from the same isAllocated value as mIsAllocated, so right
		// after setData both hold the same state.
		mIsAllocated_old = data.isAllocated ();
		mIsCreatedByTransfer = data.isCreatedByTransfer ();
		mIsReturnPayment = data.getIsReturnPayment ();
		mIsDownPaymentRequestAllocated = data.getIsDownPaymentRequestAllocated ();
		mDownPaymentOpenAmount = data.getDownPaymentOpenAmount ();
		mDownPaymentBaseAmount = data.getDownPaymentBaseAmount ();
		mDownPaymentBaseOpenAmount = data.getDownPaymentBaseOpenAmount ();
		mCostUnit = data.getCostUnit ();
		mPurchaseInvoiceRegisterStatus = data.getPurchaseInvoiceRegisterStatus ();
	}

	public AccountingCompany getCompany () {
		// Getters call requireLoaded before reading a field so that a value is never read from an
		// object whose data has not been loaded yet.
		requireLoaded ();
		return mCompany;
	}

	@Override
	public PersonalAccountEntry getPersonalAccountEntry () {
		// requireLoaded runs only when the field is still null, so an entry set through
		// setPersonalAccountEntry on an unloaded item is returned without loading.
		if (mPersonalAccountEntry == null) {
			requireLoaded ();
		}
		return mPersonalAccountEntry;
	}

	/**
	 * Unlike most setters here, this one calls no protocol, so changes to the entry are not
	 * logged.
	 */
	public void setPersonalAccountEntry (PersonalAccountEntry personalAccountEntry) {
		mPersonalAccountEntry = personalAccountEntry;
	}

	/**
	 * No protocol call, so this flag change is not logged.
	 */
	public void setExcludeFromCentralizedPayment (boolean excludeFromCentralizedPayment) {
		mExcludeFromCentralizedPayment = excludeFromCentralizedPayment;
	}

	public boolean getExcludeFromCentralizedPayment () {
		requireLoaded ();
		return mExcludeFromCentralizedPayment;
	}

	/**
	 * No protocol call, so this flag change is not logged.
	 */
	public void setIsCorrection (boolean isCorrection) {
		mIsCorrection = isCorrection;
	}

	public boolean getIsCorrection () {
		requireLoaded ();
		return mIsCorrection;
	}

	public FinancialYear getFinancialYear () {
		requireLoaded ();
		return mFinancialYear;
	}

	public void setFinancialYear (FinancialYear financialYear) throws BusinessDomainException {

		// The null check and the processed check apply only to down payment requests; for every
		// other open item type any year, including null, is stored without checks.
		if ( getOpenItemType () == OpenItemType.DOWN_PAYMENT_REQUEST ) {
			if ( financialYear == null ) {
				throw TransactionExceptionMapper.makeFinancialYearMissingDomainException ();
			}

			// PersistentObjectUtils.objectChanged decides whether the year differs, so passing the
			// same year again on a stored item skips checkIfProcessedForUpdate.
			if ( !isNew () && PersistentObjectUtils.objectChanged( getFinancialYear (), financialYear ) ) {
				checkIfProcessedForUpdate ();
			}

		}
		// protocol receives the old and new value before the field is overwritten; swapping these
		// two lines would record the new value as both.
		protocol ("financialyear", mFinancialYear, financialYear);

		mFinancialYear = financialYear;
	}

	public Date getTransactionDate () {
		requireLoaded ();
		return mTransactionDate;
	}

	public void setTransactionDate (Date transactionDate) throws BusinessDomainException {
		// Same rule as setFinancialYear: only down payment requests require a date and run the
		// processed check, and only when the stored date really changes.
		if ( getOpenItemType () == OpenItemType.DOWN_PAYMENT_REQUEST ) {
			if ( transactionDate == null ) {
				throw TransactionExceptionMapper.makeTransactionDateMissingDomainException ();
			}
			if ( !isNew () && !DateHelper.equal ( transactionDate, getTransactionDate () ) ) {
				checkIfProcessedForUpdate ();
			}
		}
		// Logged before assignment so the protocol still sees the previous date.
		protocol ("transactiondate", mTransactionDate, transactionDate);

		mTransactionDate = transactionDate;
	}

	public Date getTaxDate () {
		requireLoaded ();
		return mTaxDate;
	}

	public void setTaxDate (Date taxDate) throws BusinessDomainException {
		setTaxDate (taxDate, false);
	}

	/**
	 * With withCheck set on an existing item, the setter refuses to clear a tax date
	 * that is already set, and refuses to change it on an allocated item.
	 * @param taxDate the new tax date
	 * @param withCheck run the checks (true) or skip them (false)
	 */
	public void setTaxDate (Date taxDate, boolean withCheck) throws BusinessDomainException {
		// Checks only run with withCheck on an item that is already stored; a new item, or a call
		// with withCheck false, takes any date including null.
		if ( withCheck && !isNew () ){
			// An existing tax date may be replaced but not cleared; a null date is refused only
			// when one is already set.
			if ( getTaxDate () != null && taxDate == null ) {
				throw TransactionExceptionMapper.makeTaxDateMissingDomainException ();
			}
			// DateHelper.equal decides a change, so setting the same date again on an allocated
			// item passes. For isKronospanPL() the allocation alone does not block the change;
			// only personal account adjustments do.
			if ( !DateHelper.equal ( taxDate, getTaxDate () ) && getIsAllocated () ) {
				if ( !isKronospanPL () ) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException ();
				}else if ( getHasPersonalAccountAdjustments () ) {
					throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException ();
				}
			}
		}
		// Reached for every call path, including withCheck false, so every tax date change is
		// logged.
		protocol ("taxdate", mTaxDate, taxDate);
		mTaxDate = taxDate;
	}

	public boolean getIsInputTax () {
		requireLoaded ();
		return mIsInputTax;
	}

	public void setIsInputTax (boolean isInputTax) throws BusinessDomainException {
		// The one-argument setter always checks the allocation; callers that must change the flag
		// on an allocated item need the two-argument form with false.
		setIsInputTax (isInputTax, true);
	}

	/**
	 * setter for isInputTax
	 * @param checkIfAllocated check if OpenItem is allocated (true) or skip check (false)
	 */
	public void setIsInputTax (boolean isInputTax, boolean checkIfAllocated) throws BusinessDomainException {

		// Nothing is checked for new items or when the value stays the same, so setting the same
		// flag on an allocated item passes.
		if (!isNew () && getIsInputTax() != isInputTax) {//if the value is changed
			if (checkIfAllocated && getIsAllocated ()) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException ();
			}
		}
		// The change is logged even when checkIfAllocated is false.
		protocol ("isinputtax", mIsInputTax, isInputTax);
		mIsInputTax = isInputTax;
	}

	/** Zu diesen Posten gehört Apertura-Posten. */
	private boolean mIsOpeningBalance;

	/**
	 * Any address, including null, is accepted and logged.
	 */
	public void setDunningAddress ( CustSupAddress dunningAddress ) {
		protocol ("dunningaddress", mDunningAddress, dunningAddress);
		mDunningAddress = dunningAddress;
	}

	@Override
	public CustSupAddress getDunningAddress () {
		requireLoaded ();
		return mDunningAddress;
	}

	/**
	 * Any representative, including null, is accepted and logged.
	 */
	public void setRepresentative(Representative representative) {
		protocol("representative", mRepresentative, representative);
		mRepresentative = representative;
	}

	@Override
	public Representative getRepresentative() {
		requireLoaded();
		return mRepresentative;
	}

	/**
	 * Any service type, including null, is accepted and logged.
	 */
	public void setServiceTypeAWV (ServiceTypeAWV serviceTypeAWV) {
		protocol ("servicetypeawv", mServiceTypeAWV, serviceTypeAWV);
		mServiceTypeAWV = serviceTypeAWV;
	}

	@Override
	public ServiceTypeAWV getServiceTypeAWV () {
		requireLoaded ();
		return mServiceTypeAWV;
	}

	@Override
	public PersonalAccount getPersonalAccount () {
		requireLoaded ();
		// Falls back to the account of the personal account entry when none was set directly, and
		// keeps that result in mPersonalAccount so later calls return it without asking the entry
		// again.
		if ( mPersonalAccount == null && getPersonalAccountEntry () != null ) {
			mPersonalAccount = getPersonalAccountEntry ().getPersonalAccount ();
		}
		return mPersonalAccount;
	}

	public void setPersonalAccount (PersonalAccount personalAccount) throws BusinessDomainException {
		// Null is refused for new and stored items alike, so an item can never be given an empty
		// personal account through this setter.
		if ( personalAccount == null ) {
			throw TransactionExceptionMapper.makePersonalAccountNotSet ();
		}
		// A new item may take any non-null account without the processed check. On a stored item,
		// mPersonalAccount is read directly here, so it must be set before this line for equals to
		// be called on it.
		if ( !isNew () && !mPersonalAccount.equals ( personalAccount ) ) {
			checkIfProcessedForUpdate ();
		}
		protocol ("personalaccount", mPersonalAccount, personalAccount);
		mPersonalAccount = personalAccount;
	}

	/**
	 * No allocation or processed check; the flag is only logged and stored.
	 */
	public void setIsDownPaymentFinalInvoice (boolean downPaymentFinalInvoice) {
		protocol ("isdownpaymentfinalinvoice", mIsDownPaymentFinalInvoice, downPaymentFinalInvoice);
		mIsDownPaymentFinalInvoice = downPaymentFinalInvoice;
	}

	public boolean getIsDownPaymentFinalInvoice () {
		requireLoaded ();
		return mIsDownPaymentFinalInvoice;
	}

    public NLAccountCompanySetting getContraNLAccount() {
        requireLoaded();
        return mContraNLAccount;
    }

    /**
     * No protocol call, so a changed contra account is not logged.
     */
    public void setContraNLAccount(NLAccountCompanySetting contraNLAccount) {
        mContraNLAccount = contraNLAccount;
    }

	public void setHasNewConversionRate (boolean newConversionRate) {
		// The protocol key is written in mixed case, unlike the lower case keys of the other
		// setters.
		protocol ("hasNewConversionRate", mHasNewConversionRate, newConversionRate);
		mHasNewConversionRate = newConversionRate;
	}

	public boolean getHasNewConversionRate () {
		requireLoaded ();
		return mHasNewConversionRate;
	}

	/**
	 * Only logs and stores the flag; no check against allocation or processing is made.
	 */
	public void setIsOpeningBalance (boolean openingBalance) {
		protocol ("isopeningbalance", mIsOpeningBalance, openingBalance);
		mIsOpeningBalance = openingBalance;
	}

	public boolean getIsOpeningBalance () {
		requireLoaded ();
		return mIsOpeningBalance;
	}

	public CurrencyRevaluationSession getCurrencyRevaluationSession () {
		requireLoaded ();
		return mCurrencyRevaluationSession;
	}
}
