package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationManager;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.ReAllocationOfReferenceNumberActionType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.BaseDifferenceEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.EUVATNumberHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.IEUVATNumber;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PrepaidTax;
import com.dravodor.accounting.domain.nominaltransactionbase.ProcessingStatus;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * abstract class for invoices and credit notes
 */
public abstract class InvoiceTransaction extends NominalTransactionBase implements IInvoiceTransaction {

	// the personalaccountentry for personalaccount and bookingamount
	private PersonalAccountEntry mPersonalAccountEntry; // only one personalaccountentry
	// nominal entries
	private NominalLedgerEntry[] mNominalEntries;
	// vat entries
	private NominalTaxEntry[] mTaxEntries;
	// nominal transaction bases to which the tax is being paid
	private InvoiceTransaction mPuraIvaTo;
	// discounttype
	private DiscountType mDiscountType;
	// array that contains all entries
	private NominalLedgerEntry[] mEnteredEntries;
	// transient field for personalaccount
	private PersonalAccount mPersonalAccount;
	// no net balance
	private boolean mNoNetBalance;
	// transient field for tax total
	private BigDecimal mTaxTotal;
	// transient field for base tax total
	private BigDecimal mBaseTaxTotal;
	// term of payment to create split payments, used for split payment
	private ITermOfPayment mInstalmentTermOfPayment;
	// delivery date, for taxation
	private Date mDeliveryDate;
	// boolean is down payment final invoice
	private boolean mIsDownPaymentFinalInvoice;
	// prepaid personal account entries
	private PersonalAccountEntry[] mPrepaidPaEntries;
	// prepaid taxes, transient
	private PrepaidTax[] mPrepaidTaxes;
	// prepaid nominal entries, transient
	private NominalLedgerEntry[] mPrepaidTaxEntries;
	// downpaymentrequestopenitems
	private DownPaymentRequestOpenItem[] mDownPaymentRequestOpenItems;
	//  transient field for down payment request open items
	private boolean mHasDownPaymentRequestOpenItems;
	// helper for down payments
	private DownPaymentHelper mDownPaymentHelper = null;
	// current entry no, helper for setting to sortnos
	private int mCurrentEntryNo = 0;
	// legal discount percent
	private BigDecimal mDiscountPercent1 = null;
	// reason for posting back down payment requests
	private PostBackDownPaymentRequestReasonEnum mPostBackDownPaymentRequestReason = PostBackDownPaymentRequestReasonEnum.PBDPRR_UNKNOWN;
	// message that some open down payment requests have been set to done
	private SetOpenDownPaymentRequestsToDoneMessageEnum mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.NONE;
	// processing program type needed to set open down payment requests to done
	private OpenItemProcessingProgramType mSetToDoneProcessingProgram = OpenItemProcessingProgramType.NONE;
	// jpkvat persistent value
	private IJPKVAT jpkVAT;
	// jpkvat as loaded, transient
	private IJPKVAT jpkVAT_old;
	// reference number must be unique during savechanges?
	private boolean referenceNumberMustBeUnique = true;
	// jpk vat must be filled on the user interface?
	private boolean jpkVATMustBeFilled = true;
	// personalaccount as loaded, transient
	private PersonalAccount mPersonalAccount_old;

	/*****************************************************************************
	 * INSTANCE CREATION
	 ****************************************************************************/

	public InvoiceTransaction(Batch batch, int transactionPersistencyType) throws BusinessDomainException { 
		super(batch, transactionPersistencyType);  	}

	public InvoiceTransaction(AccountingCompany company, int transactionPersistencyType) { 
		super(company, transactionPersistencyType);  	}

	public InvoiceTransaction(boolean readOnly, int transactionPersistencyType) { 
		super(readOnly, transactionPersistencyType);  	}

	protected InvoiceTransaction(String objectid, int transactionPersistencyType) { 
		super(objectid, transactionPersistencyType);  	}

	public InvoiceTransaction(String objectid, int version, int transactionPersistencyType) { 
		super(objectid, version, transactionPersistencyType);  	}

	public InvoiceTransaction(String objectid, int version, Batch batch, int transactionPersistencyType) { 
		super(objectid, version, batch, transactionPersistencyType);  	}

	/**
	 * create the cancel transaction of the given transaction
	 */
	protected InvoiceTransaction(InvoiceTransaction toCancel, CancelData cancelData) throws BusinessDomainException {
		// The reversal copies header values from the original, and the tax totals are negated.
		// Each entry is rebuilt through its cancel constructor so it belongs to this transaction.
		super(toCancel, cancelData);
		setNoNetBalance(toCancel.getNoNetBalance());
		setPersonalAccount(toCancel.getPersonalAccount());
		setDiscountType(toCancel.getDiscountType());
		setDeliveryDate(toCancel.getDeliveryDate());
		setTaxTotal(BigDecimalMapper.negate(toCancel.getTaxTotal()));
		setBaseTaxTotal(BigDecimalMapper.negate(toCancel.getBaseTaxTotal()));
		// The personal account entry is set before the nominal and tax entries. Its setter forces
		// the entry number to 0, and the later setters take numbers from 1 upward.
		setPersonalAccountEntry(new PersonalAccountEntry(toCancel.getPersonalAccountEntry(), this, cancelData));

		NominalLedgerEntry[] entries = new NominalLedgerEntry[toCancel.getNominalEntries().length];
		for (int i = 0; i < toCancel.getNominalEntries().length; i++) {
			entries[i] = new NominalLedgerEntry(toCancel.getNominalEntries()[i], this, cancelData);
		}
		setNominalEntries(entries);

		NominalTaxEntry[] taxEntries = new NominalTaxEntry[toCancel.getTaxEntries().length];
		for (int i = 0; i < toCancel.getTaxEntries().length; i++) {
			taxEntries[i] = new NominalTaxEntry(toCancel.getTaxEntries()[i], this, cancelData);
		}
		setTaxEntries(taxEntries);

		setIsDownPaymentFinalInvoice(toCancel.getIsDownPaymentFinalInvoice());
		setInstalmentTermOfPayment(toCancel.getInstalmentTermOfPayment());

		PersonalAccountEntry[] prepaidPaEntries = new PersonalAccountEntry[toCancel.getPrepaidPaEntries().length];
		for (int i = 0; i < prepaidPaEntries.length; i++) {
			prepaidPaEntries[i] = new PersonalAccountEntry(toCancel.getPrepaidPaEntries()[i], this, cancelData);
		}
		setPrepaidPaEntries(prepaidPaEntries);

		// The original's down payment request invoices are reset, its reason is marked as
		// reversing, and its request list is cleared. Its saved state then no longer links those
		// requests.
		DownPaymentRequestPostingManager.resetInvoices(cancelData, toCancel.getDownPaymentRequestOpenItems());
		toCancel.setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_REVERSING);
		toCancel.setDownPaymentRequestOpenItems(null);
		setJpkVAT(toCancel.getJpkVAT());
		// Balances are updated only after all entries of the reversal exist.
		addToAccountBalance();
	}

 
	/*****************************************************************************
	 * GENERIC SAVE TRANSACTION
	 ****************************************************************************/

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// first of all, check if auto generated
		if (getUseType() != null && getUseType().value() == 25 && !getIsAutomaticProcessing())
			throw TransactionExceptionMapper.makeInvoiceGeneratedDueToDownPaymentRequestCannotBeDeletedDomainException();

		// if down payment request, reverse
		if (getDownPaymentRequestOpenItems() != null && getDownPaymentRequestOpenItems().length > 0) {
			// resetinvoices
			DownPaymentRequestPostingManager.resetInvoices(getCancelData(), getDownPaymentRequestOpenItems());
			// The reason must be set before the request items are destroyed, so code that reacts
			// to the destroy sees the deleting reason.
			setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_DELETING);
			for (int i = 0; i < getDownPaymentRequestOpenItems().length; i++) {
				// Each item is made saveable first, because destroy needs it.
				getDownPaymentRequestOpenItems()[i].makeSaveable();
				getDownPaymentRequestOpenItems()[i].destroy();
			}
		}

		// The base deletion runs last, after the dependent down payment request items are gone.
		super.destroyImpl();
	}

	/**
	 * set the loaded data
	 */
	public void setData(InvoiceTransaction puraIvaTo, boolean isDownPaymentFinalInvoice, boolean noNetBalance, DiscountType discountType, PersonalAccount personalAccount, BigDecimal taxTotal,
			BigDecimal baseTaxTotal, ITermOfPayment instalmentTermOfPayment, boolean hasDownPaymentRequestOpenItems, Date deliveryDate, IJPKVAT jpkVAT) {
		mPuraIvaTo = puraIvaTo;
		mIsDownPaymentFinalInvoice = isDownPaymentFinalInvoice;
		mNoNetBalance = noNetBalance;
		mDiscountType = discountType;
		mPersonalAccount = personalAccount;
		mTaxTotal = taxTotal;
		mBaseTaxTotal = baseTaxTotal;
		mInstalmentTermOfPayment = instalmentTermOfPayment;
		mHasDownPaymentRequestOpenItems = hasDownPaymentRequestOpenItems;
		mDeliveryDate = deliveryDate;
		this.jpkVAT = jpkVAT;
		this.jpkVAT_old = jpkVAT;
		mPersonalAccount_old = personalAccount;
	}


	/*****************************************************************************
	 * GENERIC SAVE METHODS
	 ****************************************************************************/
	
	/**
	 *  return calculated total
	 */
	protected BigDecimal getCalculatedTotal() {
		// A non-zero entered amount on the personal account entry is taken as the total. Only zero
		// falls back to the balance check. The check throws when there are no nominal, tax or
		// prepaid entries, and that is rethrown unchecked.
		BigDecimal result = getPersonalAccountEntry().getEnteredAmount();
		try {
        	if (result.signum() == 0) 
        		result = checkBalanced();
        }
        catch (BusinessDomainException e) {
        	throw ExceptionMapper.makeApplicationException(e);
        }
        return result;
	}

	protected abstract void deleteCancelTransaction() throws BusinessDomainException;

	protected abstract void createCancelTransaction(CancelData cancelData) throws BusinessDomainException;

	/** the base's cancellation hook, served by {@link #createCancelTransaction(CancelData)} (CancelData is the older name of CancellationContext) */
	@Override
	protected void createCancellationTransaction(com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext context) throws BusinessDomainException {
		createCancelTransaction(CancelData.of(context));
	}

	@Override
	protected void deleteCancellationTransaction() throws BusinessDomainException {
		deleteCancelTransaction();
	}

	/**
	 * adjust openitems
	 */
	protected void adjustOpenItems() throws BusinessDomainException {
		// adjust openitems that may have been changed

		if (getReverseTransactionBase() != null)
			return;		

		// Reversal transactions return early above, so only original transactions adjust their
		// invoices and prepaid open items.
		mPersonalAccountEntry.adjustInvoices();

		// Same lazy load. The field read below would be null for a loaded transaction that has not
		// fetched its entries yet.
		getPrepaidPaEntries();
		for (int i = 0; i < mPrepaidPaEntries.length; i++)
			mPrepaidPaEntries[i].adjustPrepaidOpenItems();
	}

	/**
	 * set down payment requests to done
	 */
	protected void setDownPaymentRequestsToDone() throws BusinessDomainException {
		// Runs only for finished down payment final invoices, and only when the matching customer
		// or supplier setting is enabled. A customer needs a debit entry and a supplier a credit
		// entry.
		if (getIsUnfinished() || !getIsDownPaymentFinalInvoice())
			return;
		// get the downpaymentrequests from the customer..
		if ((getPersonalAccountEntry().getPersonalAccount().isCustomer() && getPersonalAccountEntry().getIsDebit() && ISoftware.getSetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice())
				|| (getPersonalAccountEntry().getPersonalAccount().isSupplier() && !getPersonalAccountEntry().getIsDebit() && UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class).isEnabledSetOpenDownPaymentRequestsOfSuppliersAutomaticallyToDoneWhenSavingFinalInvoice())) {
			OpenItem[] downPaymentRequests = OpenItemPersistencyManager.getOpenDownPaymentRequests(getPersonalAccountEntry().getPersonalAccount());
			if (downPaymentRequests != null && downPaymentRequests.length > 0) {
				// only down payment requests of the same process
				int numberOfAllOpenDownPaymentRequests = 0;
				for (OpenItem openItem : downPaymentRequests) {
					// Only requests with the same process id count. Requests of other processes
					// are left untouched.
					if (StringMapper.equalWithTrim(openItem.getProcessID(), getProcessId())) {
						numberOfAllOpenDownPaymentRequests++;
						// now, lets look if we have to use a processing program
						OpenItemProcessingProgramType processingProgram = openItem.getProcessingProgramType();
						// If any matching request needs a processing program, the program is
						// remembered for the caller and that request is not closed here. Requests
						// without a program are set to done with no posting.
						if (processingProgram != OpenItemProcessingProgramType.NONE) {
							// we have to start a processing program
							mSetToDoneProcessingProgram = processingProgram;
						} else {
							// no processing program
							// set down payment request to done..but without posting..
							openItem.makeSaveable();
							DownPaymentRequestAllocationManager.setDownPaymentRequestToDone(openItem, false);
						}
					}
				}
				// The message stays NONE when no request of this process exists. Otherwise it
				// reports either all closed, or not all because a program is pending.
				if (numberOfAllOpenDownPaymentRequests != 0) {
					if (mSetToDoneProcessingProgram == OpenItemProcessingProgramType.NONE)
						mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.ALL_SET_TO_DONE;
					else
						mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.NOT_SET_BECAUSE_OF_PROCESSING_PROGRAM;
				}
			}
		}
	}

	/**
	 * set the contra accounts on all entries
	 */
	protected void setContraAccounts() {

		// load entries for PersonalAccountJournals
		getPersonalAccountEntry();
		getNominalEntries();
		getTaxEntries();

		NLAccountCompanySetting contraNLAccount = null;
		// determine contra nlaccount of the personalaccountentry
		if (!getIsDownPaymentFinalInvoice()) {
			// The personal account entry gets a single contra account only if every nominal entry
			// uses the same account. When there are no nominal entries, every tax entry must share
			// it instead. Down payment final invoices never get one.
			if (mNominalEntries.length > 0)
				contraNLAccount = mNominalEntries[0].getAccount();
			else if (mTaxEntries.length > 0)
				contraNLAccount = mTaxEntries[0].getAccount();
		}

		for (int i = 0; i < mNominalEntries.length; i++) {
			// Once two nominal accounts differ, the candidate drops to null and stays null for the
			// rest of the loop.
			if (contraNLAccount != null && !contraNLAccount.equals(mNominalEntries[i].getAccount()))
				contraNLAccount = null;
			mNominalEntries[i].setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
			mNominalEntries[i].setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
			mNominalEntries[i].setContraNLAccount(mPersonalAccountEntry.getAccount());
		}

		for (int i = 0; i < mTaxEntries.length; i++) {
			// Tax entries only decide the contra account when there are no nominal entries, so
			// they can never override the nominal result.
			if (contraNLAccount != null && mNominalEntries.length == 0 && !contraNLAccount.equals(mTaxEntries[i].getAccount()))
				contraNLAccount = null;
			mTaxEntries[i].setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
			mTaxEntries[i].setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
			mTaxEntries[i].setContraNLAccount(mPersonalAccountEntry.getAccount());
		}

		// This must run after both loops, because they can clear the candidate. Null here means
		// the entry has mixed contra accounts.
		mPersonalAccountEntry.setContraNLAccount(contraNLAccount);

		if (getBaseDifferenceEntry() != null) {
			getBaseDifferenceEntry().setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
			getBaseDifferenceEntry().setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
			getBaseDifferenceEntry().setContraNLAccount(mPersonalAccountEntry.getAccount());
		}

		// This call fills mPrepaidPaEntries lazily before the field is read directly. Without it
		// the loop could meet null.
		getPrepaidPaEntries();
		for (int i = 0; i < mPrepaidPaEntries.length; i++) {
			PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
			if (prepaidTax != null) {
				NominalLedgerEntry[] prepaidNLEntries = prepaidTax.getNominalEntries();
				for (NominalLedgerEntry prepaidNLEntry : prepaidNLEntries) {
					prepaidNLEntry.setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
					prepaidNLEntry.setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
					prepaidNLEntry.setContraNLAccount(mPersonalAccountEntry.getAccount());
				}

				NominalTaxEntry[] prepaidTaxEntries = prepaidTax.getTaxEntries();
				for (NominalTaxEntry prepaidTaxEntry : prepaidTaxEntries) {
					prepaidTaxEntry.setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
					prepaidTaxEntry.setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
					prepaidTaxEntry.setContraNLAccount(mPersonalAccountEntry.getAccount());
				}
			}
		}
	}

	/**
	 * set eu vat number
	 */
	protected void setEuVatNumber() throws BusinessDomainException {
		getNominalEntries();
		getTaxEntries();

		// loop through entries
		for (int i = 0; i < mNominalEntries.length; i++) {
			// get euvatnumberentity
			IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(mNominalEntries[i]);
			mNominalEntries[i].setEuVatNumber(euVatNumber);
		}

		// loop through entries
		for (int i = 0; i < mTaxEntries.length; i++) {
			// get euvatnumberentity
			IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(mTaxEntries[i]);
			mTaxEntries[i].setEuVatNumber(euVatNumber);
		}

		getPrepaidPaEntries();
		for (int i = 0; i < mPrepaidPaEntries.length; i++) {
			PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();

			if (prepaidTax != null) {
				NominalTaxEntry[] prepaidTaxEntries = prepaidTax.getTaxEntries();
				for (NominalTaxEntry prepaidTaxEntry : prepaidTaxEntries) {
					// get euvatnumberentity
					IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(prepaidTaxEntry);
					prepaidTaxEntry.setEuVatNumber(euVatNumber);
				}
			}
		}

	}

	/**
	 * set no net balance
	 */
	protected void setNoNetBalance() {
		// set no net balance transactions
		NominalLedgerEntry[] entries = getNominalEntries();
		for (int i = 0; i < entries.length; i++) {
			if (getNoNetBalance())
				entries[i].setNoNetBalance(true);
			else
				entries[i].setNoNetBalance(entries[i].getAccount().getNoNetBalance());
		}

		boolean allEntriesHasNoNetbalance = true;
		for (int i = 0; i < entries.length; i++) {
			if (!entries[i].getNoNetBalance())
				allEntriesHasNoNetbalance = false;
		}

		// If every nominal entry is no net balance, the whole transaction becomes so. An empty
		// entry list leaves the flag unchanged.
		if (entries.length > 0 && allEntriesHasNoNetbalance)
			setNoNetBalance(true);

		// The personal account entry always mirrors the final transaction flag, so this has to
		// stay after the block above.
		getPersonalAccountEntry().setNoNetBalance(getNoNetBalance());
	}

	// *****************************************************************************
	// PROPERTIES
	// ****************************************************************************/

	/**
	 * get personalaccount transient, get personalaccount from entries of which exactly one has to exist
	 */
	@Override
	public PersonalAccount getPersonalAccount() {
		requireLoaded();
		// This is a cache that falls back to the account on the personal account entry.
		// setPersonalAccount can preset it, for example for a reversal.
		if (mPersonalAccount == null)
			mPersonalAccount = getPersonalAccountEntry().getPersonalAccount();
		return mPersonalAccount;
	}

	/**
	 * set personalaccount transient
	 */
	public void setPersonalAccount(PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	/**
	 * get taxtotal, gets set after load and during save
	 */
	public BigDecimal getTaxTotal() {
		requireLoaded();
		return mTaxTotal;
	}

	/**
	 * set taxtotal, gets calculated during save
	 */
	protected void setTaxTotal(BigDecimal taxTotal) {
		mTaxTotal = taxTotal;
	}

	/**
	 * get basetaxtotal
	 */
	public BigDecimal getBaseTaxTotal() {
		requireLoaded();
		return mBaseTaxTotal;
	}

	/**
	 * set basetaxtotal, this gets calculated during save
	 */
	protected void setBaseTaxTotal(BigDecimal baseTaxTotal) {
		mBaseTaxTotal = baseTaxTotal;
	}

	/**
	 * term of payment according to which instalments have been created can be null
	 */
	public ITermOfPayment getInstalmentTermOfPayment() {
		requireLoaded();
		return mInstalmentTermOfPayment;
	}

	/**
	 * set term of payment that has been used to create instalments to be used in split payments
	 */
	public void setInstalmentTermOfPayment(ITermOfPayment instalmentTermOfPayment) {
		mInstalmentTermOfPayment = instalmentTermOfPayment;
	}

	/**
	 * returns true if this InvoiceTransaction has a reconciled item
	 */
	protected boolean getHasReconciledItem() {
		return false;
	}

	/**
	 * returns true if this InvoiceTransaction has an allocated item
	 */
	protected boolean getHasAllocatedItem() {
		return getPersonalAccountEntry() != null && getPersonalAccountEntry().hasAllocatedOpenItem();
	}

	/**
	 * returns true if this InvoiceTransaction has an allocated down payment item
	 */
	protected boolean getHasAllocatedDownPaymentItem() {
		PersonalAccountEntry[] prepaidPaEntries = getPrepaidPaEntries();
		return prepaidPaEntries != null && prepaidPaEntries.length > 0;
	}

	/**
	 * returns true if this InvoiceTransaction has an item included in payment session
	 */
	protected boolean getHasItemIncludedInPaymentSession() {
		return getPersonalAccountEntry() != null && getPersonalAccountEntry().hasOpenItemIncludedInPaymentSession();
	}

	/**
	 * returns true if this InvoiceTransaction has an item included in an instalment
	 */
	protected boolean getHasItemIncludedInInstalment() {
		return getPersonalAccountEntry() != null && getPersonalAccountEntry().hasOpenItemIncludedInInstalment();
	}

	/**
	 * get transactionbase to which this vat has to be paid
	 */
	public InvoiceTransaction getPuraIvaTo() {
		requireLoaded();
		return mPuraIvaTo;
	}

	/**
	 * set transactionbase to which this vat has to be paid
	 */
	public void setPuraIvaTo(InvoiceTransaction puraIvaTo) {
		protocol("puraivato", mPuraIvaTo, puraIvaTo);
		mPuraIvaTo = puraIvaTo;
	}

	/**
	 * get the discounttype for this invoice, transient..
	 */
	public DiscountType getDiscountType() {
		requireLoaded();

		// The discount type is derived lazily and cached until set again.
		if (mDiscountType == null)
			mDiscountType = InvoiceTransactionHelper.getDiscountType(this);
		return mDiscountType;
	}

	/**
	 * set the discounttype for this invoice, transient..
	 */
	public void setDiscountType(DiscountType discountType) {
		mDiscountType = discountType;
	}

	/**
	 * get reversed nominaltransactionbase
	 */
	@Override
	public abstract NominalTransactionBase getReverseTransactionBase();

	/**
	 * get all nominal ledger entries, including tax entries, prepaid entries and the personalaccountentry itself
	 */
	@Override
	public NominalLedgerEntry[] getAllEnteredEntries() {
		// New transactions have nothing in the database, so they start with an empty array instead
		// of loading.
		if (mEnteredEntries == null) {
			if (!isNew()) {
				loadEntries();
			}

			if (mEnteredEntries == null) {
				mEnteredEntries = new NominalLedgerEntry[0];
			}
		}

		return mEnteredEntries;
	}

	/**
	 * get all entries sorted by sortNo
	 */
	@Override
	public NominalLedgerEntry[] getSortedAllEnteredEntries() {
		// Makes sure entries are loaded before the sorted list is built from the individual
		// arrays.
		if (mEnteredEntries == null) {
			if (!isNew()) {
				loadEntries();
			}

			if (mEnteredEntries == null) {
				mEnteredEntries = new NominalLedgerEntry[0];
			}
		}

		return getSortedEnteredEntries();
	}

	/**
	 * get all entries sorted by sortNo
	 */
	private NominalLedgerEntry[] getSortedEnteredEntries() {
		// The order is the personal account entry, sorted nominal entries, sorted tax entries,
		// prepaid personal account entries, then prepaid tax entries. Prepaid tax entries appear
		// only when prepaid personal account entries exist.
		List<NominalLedgerEntry> enteredEntries = new LinkedList<>();
		if (mPersonalAccountEntry != null) {
			enteredEntries.add(mPersonalAccountEntry);
		}
		if (mNominalEntries != null && mNominalEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(getSortedNominalEntries()));
		}
		if (mTaxEntries != null && mTaxEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(getSortedTaxEntries()));
		}
		if (mPrepaidPaEntries != null && mPrepaidPaEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(mPrepaidPaEntries));
			if (mPrepaidTaxEntries != null && mPrepaidTaxEntries.length != 0) {
				enteredEntries.addAll(Arrays.asList(mPrepaidTaxEntries));
			}
		}
		return enteredEntries.toArray(new NominalLedgerEntry[0]);
	}

	/**
	 * get persistent boolean is down payment final invoice
	 */
	public boolean getIsDownPaymentFinalInvoice() {
		requireLoaded();
		return mIsDownPaymentFinalInvoice;
	}

	/**
	 * set persistent boolean is down payment final invoice
	 */
	public void setIsDownPaymentFinalInvoice(boolean isDownPaymentFinalInvoice) {
		protocol("isdownpaymentfinalinvoice", mIsDownPaymentFinalInvoice, isDownPaymentFinalInvoice);
		mIsDownPaymentFinalInvoice = isDownPaymentFinalInvoice;
	}

	/**
	 * get boolean no net balance value
	 */
	public boolean getNoNetBalance() {
		requireLoaded();
		return mNoNetBalance;
	}

	/**
	 * set boolean no net balance value
	 */
	public void setNoNetBalance(boolean noNetBalance) {
		protocol("nonetbalance", mNoNetBalance, noNetBalance);
		mNoNetBalance = noNetBalance;
	}

	// *****************************************************************************
	// ASSOCIATIONS
	// *****************************************************************************

	/**
	 * get personalaccountentry
	 */
	public PersonalAccountEntry getPersonalAccountEntry() {
		loadEntries();
		return mPersonalAccountEntry;
	}

	/**
	 * set personalaccountentry
	 */
	public void setPersonalAccountEntry(PersonalAccountEntry personalAccountEntry) {
		// check that personalaccountentry is set
		// for main invoice entry, the entrynumber is zero
		if (personalAccountEntry == null)
			throw ExceptionMapper.makeApplicationException("InvoiceTransaction.setPersonalAccountEntry: PersonalAccountEntry is null");

		// This loads the stored entry first, so the id comparison below works on a loaded
		// transaction.
		getPersonalAccountEntry(); // get entries from database

		// A saved transaction may only receive the same personal account entry by object id.
		// Replacing it with another entry is rejected.
		if (!isNew() && !PersistentObjectUtils.haveEqualObjectids(personalAccountEntry, mPersonalAccountEntry)) {
			throw ExceptionMapper.makeApplicationException("InvoiceTransaction.setPersonalAccountEntry: wrong personalaccount entry for transaction");
		}

		mPersonalAccountEntry = personalAccountEntry;
		mPersonalAccountEntry.setEntryNumber(0); // always zero
		adjustEnteredEntries();
	}

	/**
	 * get nominalentries
	 */
	@Override
	public NominalLedgerEntry[] getNominalEntries() {
		if (mNominalEntries == null) {
			if (!isNew()) {
				loadEntries();
			}
			
			if ( mNominalEntries == null ) {
				mNominalEntries = new NominalLedgerEntry[0]; 
			}
		}
		
		return mNominalEntries;
	}

	/**
	 * set nominal entries
	 */
	public void setNominalEntries(NominalLedgerEntry[] nominalEntries) throws BusinessDomainException {
		// Changing entries of a saved transaction is blocked for the listed statuses, but only
		// when the entries differ from the current ones.
		if (!isNew() && !PersistentObjectUtils.equalDetailObjects(getNominalEntries(), nominalEntries)) {
			checkIfAmendingAllowed(new ProcessingStatus.TransactionStatusType[] { ProcessingStatus.TransactionStatusType.JOURNALISED, ProcessingStatus.TransactionStatusType.CANCEL, ProcessingStatus.TransactionStatusType.CREATED_VAT_RETURN,
					ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST, ProcessingStatus.TransactionStatusType.HAS_ALLOCATED_ITEM });
		}

		// set sortnos
		for (int i = 0; i < nominalEntries.length; i++) {
			nominalEntries[i].setEntryNumber(getNextEntryNo());
		}

		// Existing entries missing from the new array are handled by removeUnusedObjects, and the
		// result replaces the field.
		List<NominalLedgerEntry> changed = PersistentObjectUtils.removeUnusedObjects(getNominalEntries(), nominalEntries);
		mNominalEntries = new NominalLedgerEntry[changed.size()];
		mNominalEntries = changed.toArray(mNominalEntries);
		adjustEnteredEntries();
	}

	/**
	 * get taxentries
	 */
	@Override
	public NominalTaxEntry[] getTaxEntries() {
		if (mTaxEntries == null) {
			if (!isNew()) {
				loadEntries();
			}
			
			if ( mTaxEntries == null ) {
				mTaxEntries = new NominalTaxEntry[0]; 
			}
		}
		
		return mTaxEntries;
	}

	/**
	 * set taxentries
	 */
	public void setTaxEntries(NominalTaxEntry[] taxEntries) throws BusinessDomainException {
		if (!isNew() && !PersistentObjectUtils.equalDetailObjects(getTaxEntries(), taxEntries)) {
			// Tax entries are also blocked once an open item has been paid by split payment, which
			// nominal entries do not check.
			checkIfAmendingAllowed(new ProcessingStatus.TransactionStatusType[] { ProcessingStatus.TransactionStatusType.JOURNALISED, ProcessingStatus.TransactionStatusType.CANCEL, ProcessingStatus.TransactionStatusType.CREATED_VAT_RETURN,
					ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST, ProcessingStatus.TransactionStatusType.HAS_ALLOCATED_ITEM, ProcessingStatus.TransactionStatusType.HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT });
		}

		// set sortnos
		for (int i = 0; i < taxEntries.length; i++) {
			taxEntries[i].setEntryNumber(getNextEntryNo());
		}

		List<NominalTaxEntry> changed = PersistentObjectUtils.removeUnusedObjects(getTaxEntries(), taxEntries);
		mTaxEntries = new NominalTaxEntry[changed.size()];
		mTaxEntries = changed.toArray(mTaxEntries);
		
		adjustEnteredEntries();
	}

	/**
	 * get entries for paying credit notes or invoices for downpayments
	 */
	public PersonalAccountEntry[] getPrepaidPaEntries() {
		if (mPrepaidPaEntries == null) {

			if (!isNew()) {
				loadEntries();
			}

			if (mPrepaidPaEntries == null) {
				mPrepaidPaEntries = new PersonalAccountEntry[0];
			}
		}

		return mPrepaidPaEntries;
	}

	/**
	 * set entries for paying credit notes or invoices for downpayments
	 */
	public void setPrepaidPaEntries(PersonalAccountEntry[] prepaidPaEntries) throws BusinessDomainException {
		if (!isNew() && !PersistentObjectUtils.equalDetailObjects(getPrepaidPaEntries(), prepaidPaEntries)) {
			checkIfAmendingAllowed(new ProcessingStatus.TransactionStatusType[] { ProcessingStatus.TransactionStatusType.JOURNALISED, ProcessingStatus.TransactionStatusType.CANCEL, ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST });
		}

		List<PrepaidTax> prepaidTaxesList = new LinkedList<>();

		// Null is accepted and treated as clearing all prepaid entries.
		if (prepaidPaEntries == null)
			prepaidPaEntries = new PersonalAccountEntry[0];

		// set sortnos
		for (int i = 0; i < prepaidPaEntries.length; i++) {
			prepaidPaEntries[i].setEntryNumber(getNextEntryNo());

			PrepaidTax prepaidTax = prepaidPaEntries[i].getPrepaidTax();
			if (prepaidTax != null) {
				prepaidTaxesList.add(prepaidTax);
			}
		}
		List<PersonalAccountEntry> changed = PersistentObjectUtils.removeUnusedObjects(getPrepaidPaEntries(), prepaidPaEntries);
		mPrepaidPaEntries = new PersonalAccountEntry[changed.size()];
		mPrepaidPaEntries = changed.toArray(mPrepaidPaEntries);
		
		List<NominalLedgerEntry> prepaidTaxes = new LinkedList<>();
		// collect the entries of the prepaid taxes
		for (int i = 0; i < mPrepaidPaEntries.length; i++) {
			PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
			if (prepaidTax != null) {
				prepaidTaxes.add(prepaidTax.getNominalEntry());
				prepaidTaxes.add(prepaidTax.getTaxEntry());
				if (prepaidTax.getAdditionalNominalEntry() != null) {
					prepaidTaxes.add(prepaidTax.getAdditionalNominalEntry());
					prepaidTaxes.add(prepaidTax.getAdditionalTaxEntry());
				}
			}
		}

		NominalLedgerEntry[] prepaidTaxEntries = new NominalLedgerEntry[prepaidTaxes.size()];
		prepaidTaxes.toArray(prepaidTaxEntries);

		List<NominalLedgerEntry> changed2 = PersistentObjectUtils.removeUnusedObjects(getPrepaidTaxEntries(), prepaidTaxEntries);
		mPrepaidTaxEntries = new NominalLedgerEntry[changed2.size()];
		mPrepaidTaxEntries = changed2.toArray(mPrepaidTaxEntries);

		// prepaidtaxes
		mPrepaidTaxes = new PrepaidTax[prepaidTaxesList.size()];
		prepaidTaxesList.toArray(mPrepaidTaxes);

		adjustEnteredEntries();
	}

	/**
	 * get prepaidtaxes, transient
	 */
	public PrepaidTax[] getPrepaidTaxes() {
		// Built lazily from the prepaid personal account entries. Entries without a prepaid tax
		// are skipped.
		if (mPrepaidTaxes == null) {
			// get paentries
			getPrepaidPaEntries();

			List<PrepaidTax> prepaidTaxes = new LinkedList<>();

			for (int i = 0; i < mPrepaidPaEntries.length; i++) {
				PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
				if (prepaidTax != null) {
					prepaidTaxes.add(prepaidTax);
				}
			}
			mPrepaidTaxes = new PrepaidTax[prepaidTaxes.size()];
			prepaidTaxes.toArray(mPrepaidTaxes);
		}

		return mPrepaidTaxes;
	}

	/**
	 * get prepaidtaxentries, transient
	 */
	public NominalLedgerEntry[] getPrepaidTaxEntries() {
		if (mPrepaidTaxEntries == null) {

			if (!isNew()) {
				loadEntries();
			}

			if (mPrepaidTaxEntries == null) {
				mPrepaidTaxEntries = new NominalLedgerEntry[0];
			}
		}

		return mPrepaidTaxEntries;
	}

	/**
	 * load entries
	 */
	private void loadEntries() {

		// Loading happens at most once per instance. mLoadedEntries is set only at the end of
		// setLoadedEntries.
		if (mLoadedEntries)
			return;

		// now load entries
		NominalLedgerEntry[] entries = NominalLedgerEntry.getEntries(this);
		setLoadedEntries(entries);
	}

	/**
	 * set loaded entries
	 */
	public void setLoadedEntries(NominalLedgerEntry[] entries) {
		List<NominalLedgerEntry> nominalEntries = new LinkedList<>();
		List<NominalTaxEntry> taxEntries = new LinkedList<>();
		List<NominalLedgerEntry> prepaidPersonalAccountEntries = new LinkedList<>();
		List<PrepaidTax> prepaidTaxes = new LinkedList<>();
		List<NominalLedgerEntry> prepaidTaxEntries = new LinkedList<>();

		// loop through all entries
		for (NominalLedgerEntry entry : entries) {
			// find personalaccountentry
			if (entry instanceof PersonalAccountEntry) {
				// check if downpayment entry
				if (entry.getIsDownPayment()) {
					prepaidPersonalAccountEntries.add(entry);

					// add prepaidtaxentries
					PrepaidTax prepaidTax = ((PersonalAccountEntry) entry).getPrepaidTax();
					if (prepaidTax != null) {
						prepaidTaxes.add(prepaidTax);
						prepaidTaxEntries.add(prepaidTax.getNominalEntry());
						prepaidTaxEntries.add(prepaidTax.getTaxEntry());
						if (prepaidTax.getAdditionalNominalEntry() != null) {
							prepaidTaxEntries.add(prepaidTax.getAdditionalNominalEntry());
							prepaidTaxEntries.add(prepaidTax.getAdditionalTaxEntry());
						}
					}
				} else {
					mPersonalAccountEntry = (PersonalAccountEntry) entry;
				}
			} else if (entry instanceof NominalTaxEntry) {
				// check if downpayment entry
				if (!entry.getIsDownPayment())
					taxEntries.add((NominalTaxEntry) entry);
			} else if (entry instanceof BaseDifferenceEntry) {
				// base difference entry
				mBaseDifferenceEntry = (BaseDifferenceEntry) entry;
			} else {// finally, add to nominal entries..
				if (!entry.getIsDownPayment())
					nominalEntries.add(entry);
			}
		}
		
		// set arrays
		mNominalEntries = new NominalLedgerEntry[nominalEntries.size()];
		nominalEntries.toArray(mNominalEntries);
		// set arrays
		mTaxEntries = new NominalTaxEntry[taxEntries.size()];
		taxEntries.toArray(mTaxEntries);

		// set arrays
		mPrepaidPaEntries = new PersonalAccountEntry[prepaidPersonalAccountEntries.size()];
		prepaidPersonalAccountEntries.toArray(mPrepaidPaEntries);
		// prepaidtaxes
		mPrepaidTaxes = new PrepaidTax[prepaidTaxes.size()];
		prepaidTaxes.toArray(mPrepaidTaxes);

		// set arrays
		mPrepaidTaxEntries = new NominalLedgerEntry[prepaidTaxEntries.size()];
		prepaidTaxEntries.toArray(mPrepaidTaxEntries);

		// The combined list is rebuilt only after all arrays are filled, so it reflects the
		// freshly loaded data.
		adjustEnteredEntries();

		mLoadedEntries = true;
	}
	
	/**
	 * helper method to create the mEnteredEntries array
	 */
	private void adjustEnteredEntries() {
		List<NominalLedgerEntry> enteredEntries = new LinkedList<>();
		if (mPersonalAccountEntry != null) {
			enteredEntries.add(mPersonalAccountEntry);
		}
		if (mNominalEntries != null && mNominalEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(mNominalEntries));
		}

		if (mTaxEntries != null && mTaxEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(mTaxEntries));
		}

		if (mPrepaidPaEntries != null && mPrepaidPaEntries.length != 0) {
			enteredEntries.addAll(Arrays.asList(mPrepaidPaEntries));
			if (mPrepaidTaxEntries != null && mPrepaidTaxEntries.length != 0) {
				enteredEntries.addAll(Arrays.asList(mPrepaidTaxEntries));
			}
		}

		mEnteredEntries = new NominalLedgerEntry[enteredEntries.size()];
		mEnteredEntries = enteredEntries.toArray(mEnteredEntries);
	}

	/**
	 * Check the invoice before saving
	 */
	protected void checkFinishedTransaction() throws BusinessDomainException {

		// The order matters: the total is checked against the personal account entry before the
		// balance, currency, tax and open item checks.
		checkTotal();

		checkForeignCurrencyRate();

		checkTransactionDate();

		checkDocumentDate();

		checkReferenceNumber();

		checkPersonalAccountAndVoucherType();

		checkBalanced();

		// The currency tolerance table depends on the direction: sales for receivables, purchase
		// otherwise.
		if (isInvoiceReceivableTransaction())
			checkCurrencyTolerance(ConversionTableType.SALESINVOICE);
		else
			checkCurrencyTolerance(ConversionTableType.PURCHASEINVOICE);

		// check taxes
		checkTaxes();

		// check taxdate
		checkTaxDate();

		// costing
		checkCostingForEntries();

		// check down payment final invoice
		checkDownPaymentFinalInvoice();
		
		// check open items
		mPersonalAccountEntry.checkOpenItems();
	}

	/**
	 * helper for down payment invoices
	 */
	public DownPaymentHelper getDownPaymentHelper() {
		if (mDownPaymentHelper == null)
			mDownPaymentHelper = new DownPaymentHelper();
		return mDownPaymentHelper;
	}

	/**
	 * check down payment final invoice
	 */
	private void checkDownPaymentFinalInvoice() throws BusinessDomainException {
		// check if down payment final invoice...
		if (!getIsDownPaymentFinalInvoice())
			return;

		// A down payment final invoice needs a process id. Without it,
		// setDownPaymentRequestsToDone could not match requests.
		if (StringMapper.isNullString(getProcessId()))
			throw TransactionExceptionMapper.makeDownPaymentProcessidMissingDomainException();

		if (mPrepaidPaEntries != null) {
			for (int i = 0; i < mPrepaidPaEntries.length; i++) {
				mPrepaidPaEntries[i].checkPrepaidPaEntry();
			}// for
		}
	}

	/**
	 * check amount total - check of trial sum debit = credit
	 */
	@Override
	protected BigDecimal checkBalanced() throws BusinessDomainException {

		// A transaction with only the personal account entry is never balanced, even if its amount
		// is zero.
		if ((getNominalEntries() != null && getNominalEntries().length != 0) || (getTaxEntries() != null && getTaxEntries().length != 0)
				|| (getPrepaidPaEntries() != null && getPrepaidPaEntries().length != 0))
			return super.checkBalanced();
		else
			throw TransactionExceptionMapper.makeNotBalancedDomainException();
	}

	/**
	 * hook method for checking personalaccount and vouchertype
	 */
	protected abstract void checkPersonalAccountAndVoucherType() throws BusinessDomainException;

	/**
	 * set IsUnfinished and convert the tax entries for import
	 */
	public void setInvoiceIsUnfinished(boolean isUnfinished) throws BusinessDomainException {
		super.setIsUnfinished(isUnfinished);
		// Tax entries are converted after the flag changes, so the conversion sees the new state.
		super.convertForImportTaxEntries();
	}

	/* save methods */

	/**
	 * check if the personalaccountentry amount equals the transaction total
	 */
	private void checkTotal() throws BusinessDomainException {

		// compareTo ignores scale, so 10.0 and 10.00 count as equal.
		if ((getPersonalAccountEntry().getEnteredAmount().compareTo(getTotal())) != 0)
			throw TransactionExceptionMapper.makeWrongInvoiceTotalDomainException();
	}

	/**
	 * get next entry no
	 */
	private int getNextEntryNo() {
		mCurrentEntryNo++;
		return mCurrentEntryNo;
	}

	// *****************************************************************************
	// VIRTUAL AND DERIVED PROPERTIES
	// ****************************************************************************/

	/**
	 * use the not due tax account
	 */
	public boolean getUseNotDueTaxAccount() {
		return true; // take transactions to these accounts
	}

	/**
	 * get legal discountpercentage
	 */
	public BigDecimal getDiscountPercent1() {
		// The result is computed once and cached. Later changes to the open items or the entered
		// amount are not reflected until the field is reset to null.
		if (mDiscountPercent1 == null) {
			mDiscountPercent1 = BigDecimalMapper.ZERO;
			OpenItem[] openItems = getPersonalAccountEntry().getOpenItems();
			BigDecimal total = getPersonalAccountEntry().getEnteredAmount();
			for (int i = 0; i < openItems.length; i++) {
				BigDecimal discountPercent = OpenItemDiscountManager.getFirstPercentDiscount(openItems[i]);
				BigDecimal originalAmount = openItems[i].getOriginalAmount();
				if (!BigDecimalMapper.isZeroOrNull(discountPercent) && originalAmount != null && !BigDecimalMapper.isZeroOrNull(total)) {
					// Weights the first discount percent by the open item's share of the entered
					// total, at nine decimals rounded half up. For example, 2 percent on an item
					// of 600 within a total of 1000 gives 600 * 2 / 1000 = 1.2. The weighted
					// values of all items are summed, so two items of 600 and 400 at 2 percent
					// each give 1.2 + 0.8 = 2. The division runs only when the total is non-zero.
					discountPercent = originalAmount.multiply(discountPercent).divide(total, 9, RoundingMode.HALF_UP);
				}

				// Zero and null percents are skipped. An item with no weighting still adds its raw
				// percent when the original amount or the total is missing or zero.
				if (!BigDecimalMapper.isZeroOrNull(discountPercent))
					mDiscountPercent1 = mDiscountPercent1.add(discountPercent);
			}
		}

		return mDiscountPercent1;
	}

	/**
	 * calc base total
	 */
	public BigDecimal makeBaseTotal() {
		return getPersonalAccountEntry().getBaseAmount();
	}

	public boolean getNegativePostingsAllowed() {
		return getJurisdiction().getAllowNegativePostings();
	}

	/**
	 * check if personal account belongs to a foreign country
	 */
	public boolean getIsForeignPersonalAccount() throws BusinessDomainException {
		CustSupAddress address = getPersonalAccountEntry().getCustSupAddress();
		// A missing postal address or country counts as domestic.
		return address.getPostalAddress() != null && address.getPostalAddress().getCountry() != null && !address.getPostalAddress().getCountry().equals(getOwnCountry());
	}

	/**
	 * check if interest invoice, decided by the first open item
	 */
	public boolean getIsInterestInvoice() {

		OpenItem[] openItems = getPersonalAccountEntry().getOpenItems();

		// Only the first open item decides. No open items means this is not an interest invoice.
		if (openItems == null || openItems.length <= 0)
			return false;
		else
			return openItems[0].getIsInterestOpenItem();
	}

	/**
	 * get down payment request open items
	 */
	public DownPaymentRequestOpenItem[] getDownPaymentRequestOpenItems() {
		if (mDownPaymentRequestOpenItems == null) {
			if (!isNew())
				mDownPaymentRequestOpenItems = DownPaymentRequestOpenItemPersistencyManager.getDownPaymentRequestOpenItems(this);
			if (mDownPaymentRequestOpenItems == null)
				mDownPaymentRequestOpenItems = new DownPaymentRequestOpenItem[0];
		}
		return mDownPaymentRequestOpenItems;
	}

	/**
	 * set down payment request open items
	 */
	public void setDownPaymentRequestOpenItems(DownPaymentRequestOpenItem[] downPaymentRequestOpenItems) throws BusinessDomainException {
		// Sort numbers are reassigned from 0 in array order, and the has-items flag follows the
		// resulting length.
		List<DownPaymentRequestOpenItem> changed = PersistentObjectUtils.removeUnusedObjects(getDownPaymentRequestOpenItems(), downPaymentRequestOpenItems);
		mDownPaymentRequestOpenItems = new DownPaymentRequestOpenItem[changed.size()];
		changed.toArray(mDownPaymentRequestOpenItems);
		for (int i = 0; i < mDownPaymentRequestOpenItems.length; i++)
			mDownPaymentRequestOpenItems[i].setSortNo(i);

		setHasDownPaymentRequestOpenItems(mDownPaymentRequestOpenItems.length > 0);
	}

	/**
	 * set down payment requests
	 */
	public void setDownPaymentRequests(OpenItem[] downPaymentRequests, Date transactionDate, FinancialYear financialYear) throws BusinessDomainException {

		// here, we first have to select old downpaymentrequests which are already there
		DownPaymentRequestOpenItem[] downPaymentRequestOpenItems;
		// A new transaction posts every given request. A saved one keeps existing items by request
		// object id, posts only new requests, and resets invoices for removed ones.
		if (isNew()) {
			downPaymentRequestOpenItems = DownPaymentRequestPostingManager.postDownPaymentRequests(this, transactionDate, financialYear, downPaymentRequests);
		} else {

			DownPaymentRequestOpenItem[] oldDownPaymentRequestOpenItems = getDownPaymentRequestOpenItems();
			Map<String, DownPaymentRequestOpenItem> oldMap = new HashMap<>();
			for (int i = 0; i < oldDownPaymentRequestOpenItems.length; i++) {
				oldMap.put(oldDownPaymentRequestOpenItems[i].getDownPaymentRequest().getObjectid(), oldDownPaymentRequestOpenItems[i]);
			}

			// remove allready existing items from map
			List<DownPaymentRequestOpenItem> keepList = new ArrayList<>();
			List<OpenItem> newList = new ArrayList<>();
			// A null request array removes all existing items.
			if (downPaymentRequests != null) {
				for (int i = 0; i < downPaymentRequests.length; i++) {
					String oidDownPaymentRequest = downPaymentRequests[i].getObjectid();
					DownPaymentRequestOpenItem downPaymentRequestOpenItem = oldMap.get(oidDownPaymentRequest);
					if (downPaymentRequestOpenItem == null) {
						newList.add(downPaymentRequests[i]);
					} else {
						keepList.add(downPaymentRequestOpenItem);
						oldMap.remove(oidDownPaymentRequest);
					}
				}
			}

			Collection<DownPaymentRequestOpenItem> c = oldMap.values();
			DownPaymentRequestOpenItem[] deleteList = new DownPaymentRequestOpenItem[c.size()];
			c.toArray(deleteList);

			// reset invoices of the removed down payment requests
			DownPaymentRequestPostingManager.resetInvoices(getCancelData(), deleteList);

			// create new down payment request list for new items...
			OpenItem[] newDownPaymentRequests = new OpenItem[newList.size()];
			newList.toArray(newDownPaymentRequests);
			DownPaymentRequestOpenItem[] newDownPaymentRequestOpenItems = DownPaymentRequestPostingManager.postDownPaymentRequests(this, transactionDate, financialYear, newDownPaymentRequests);

			// now, create new ones
			int length = newDownPaymentRequestOpenItems.length + keepList.size();

			downPaymentRequestOpenItems = new DownPaymentRequestOpenItem[length];

			int i;
			for (i = 0; i < keepList.size(); i++) {
				downPaymentRequestOpenItems[i] = keepList.get(i);
				// set date and finanacial year if needed
				InvoiceTransaction invoice = downPaymentRequestOpenItems[i].getInvoiceTransaction();

				if (invoice != null) {
					
				// Kept items are moved to the new transaction date and financial year when those
				// differ, so they follow the header.
				if (!DateHelper.equal(invoice.getTransactionDate(),transactionDate)) {
						invoice.makeSaveable();
						invoice.setTransactionDate(transactionDate);
					}
					
					if ( !invoice.getFinancialYear().equals(financialYear) ) {
						invoice.makeSaveable();
						invoice.setFinancialYear(financialYear);
					}
				}
			}
			// New items follow the kept ones. The index is shifted by the size of the keep list.
			for (; i < length; i++) {
				downPaymentRequestOpenItems[i] = newDownPaymentRequestOpenItems[i - keepList.size()];
			}

			// Set even when nothing was removed, whenever the transaction was not new.
			setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_REMOVING);
		}

		setDownPaymentRequestOpenItems(downPaymentRequestOpenItems);
	}

	/**
	 * has down payment request open items
	 */
	public boolean getHasDownPaymentRequestOpenItems() {
		requireLoaded();
		return mHasDownPaymentRequestOpenItems;
	}

	/**
	 * set has down payment request open items
	 */
	private void setHasDownPaymentRequestOpenItems(boolean hasDownPaymentRequestOpenItems) {
		mHasDownPaymentRequestOpenItems = hasDownPaymentRequestOpenItems;
	}

	/**
	 * get reason for posting back down payment request
	 */
	public PostBackDownPaymentRequestReasonEnum getPostBackDownPaymentRequestReason() {
		return mPostBackDownPaymentRequestReason;
	}

	/**
	 * set reason for posting back down payment request
	 */
	public void setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum reason) {
		mPostBackDownPaymentRequestReason = reason;
	}

	/**
	 * is Invoice transaction always true
	 */
	public boolean isInvoiceTransaction() {
		return true;
	}

	/**
	 * is down payment credit note
	 */
	public boolean getIsDownPaymentCreditNote() {
		// The use type values 26 and 25 separate credit notes from invoices for down payments.
		return getUseType() != null && getUseType().value() == 26;
	}

	/**
	 * is down payment invoice
	 */
	public boolean getIsDownPaymentInvoice() {
		return getUseType() != null && getUseType().value() == 25;
	}

	/**
	 * set purchase invoice register status
	 */
	public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {

		PersonalAccountEntry personalAccountEntry = getPersonalAccountEntry();
		// Returns without error if there is no personal account entry. Every open item is made
		// saveable before its status changes.
		if (personalAccountEntry == null)
			return;
		OpenItem[] openItems = personalAccountEntry.getOpenItems();
		if (openItems != null) {
			for (OpenItem openItem : openItems) {
				openItem.makeSaveable();
				openItem.setPurchaseInvoiceRegisterStatus(purchaseInvoiceRegisterStatus);
			}
		}
	}

	/**
	 * get message that open down payment requests have been set to done...
	 */
	public SetOpenDownPaymentRequestsToDoneMessageEnum getSetOpenDownPaymentRequestsToDoneMessage() {
		return mSetOpenDownPaymentRequestsToDoneMessage;
	}

	/**
	 * processing program which has to be started to set openitems to done
	 */
	public OpenItemProcessingProgramType getSetToDoneProcessingProgram() {
		return mSetToDoneProcessingProgram;
	}

	@Override
	public BankAccountEntry[] getBankAccountEntries() {
		return new BankAccountEntry[0];
	}

	/**
	 * set creatorid to this transaction
	 */
	public void setCreatorId(String creatorId) {
		mCreatorID = creatorId;
	}

	// check whether a tax entry has split payments
	protected boolean getHasOpenItemPaidBySplitPayment() {
		// True as soon as any tax entry carries at least one split payment.
		if (getTaxEntries() == null || getTaxEntries().length == 0) {
			return false;
		}

		for (NominalTaxEntry nominalTaxEntry : getTaxEntries()) {
			if (nominalTaxEntry.getSplitPayments() != null && nominalTaxEntry.getSplitPayments().size() > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * get delivery date
	 */
	public Date getDeliveryDate() {
		requireLoaded();
		return mDeliveryDate;
	}

	/**
	 * set delivery date
	 */
	public void setDeliveryDate(Date deliveryDate) {
		protocol("deliverydate", mDeliveryDate, deliveryDate);
		mDeliveryDate = deliveryDate;
	}

	/**
	 * get all personal account entries of this invoicetransaction
	 */
	@Override
	public PersonalAccountEntry[] getAllPersonalAccountEntries() {
		List<PersonalAccountEntry> personalAccountEntries = new ArrayList<>();
		if (getPersonalAccountEntry() != null) {
			personalAccountEntries.add(getPersonalAccountEntry());
		}
		if (getPrepaidPaEntries() != null) {
			personalAccountEntries.addAll(Arrays.asList(getPrepaidPaEntries()));
		}
		return (personalAccountEntries.toArray(new PersonalAccountEntry[0]));
	}

	/**
	 * get JPK VAT for polish transaction
	 */
	public IJPKVAT getJpkVAT() {
		requireLoaded();

		return jpkVAT;
	}
	
	/**
	 * set JPK VAT for polish transaction
	 */
	public void setJpkVAT(IJPKVAT jpkVAT) throws BusinessDomainException {		
		// The comparison is against the value as loaded, not the current one. Reverting to the
		// loaded value needs no status check.
		if (!isNew() && changedJPKVAT(jpkVAT)) {
			checkIfAmendingAllowed(new ProcessingStatus.TransactionStatusType[] { ProcessingStatus.TransactionStatusType.VAT_RETURN_CLOSED });
		}

		this.jpkVAT = jpkVAT;
	}

	/**
	 * check if JPK VAT has changed, compared by persistent values
	 */
	private boolean changedJPKVAT(IJPKVAT newJPKVAT) {
		requireLoaded();

		// Values are compared in their persistent string form with whitespace trimmed.
		return !StringMapper.equalWithTrim(JPKVATPersistentUtils.toPersistentValue(newJPKVAT), JPKVATPersistentUtils.toPersistentValue(jpkVAT_old));
	}

	/**
	 * set reference number unique during save changes
	 */
	public void setReferenceNumberMustBeUnique(boolean referenceNumberMustBeUnique) {
		this.referenceNumberMustBeUnique = referenceNumberMustBeUnique; 
	}
	
	/**
	 * reference number unique during save changes
	 */
	public boolean referenceNumberMustBeUnique() {
		// The finance setup action decides this. Only the admit-after-notification action uses the
		// flag set by the caller. An unknown action throws.
		ReAllocationOfReferenceNumberActionType reAllocationOfReferenceNumberAction = isInvoiceReceivableTransaction() ? getFinanceSetup().getActionPostingSalesType() : getFinanceSetup().getActionPostingPurchaseType();

		switch (reAllocationOfReferenceNumberAction) {
			case REJECT:
				return true;
			case ADMITAFTERNOTIFICATION:
				return referenceNumberMustBeUnique;
			case NO_ACTION:
				return false;
			default:
				throw ExceptionMapper.makeApplicationException("unknown action type");
		}
	}

	/**
	 * calculate tax totals
	 */
	protected void calculateTaxTotals() {
		// Totals are kept only with a fixed tax rate or for purchase register invoices. In all
		// other cases they are null.
		if (getFixTaxRate() == null  && !isPurchaseRegisterInvoice()) {
			setTaxTotal(null);
			setBaseTaxTotal(null);
		} else {
			BigDecimal originalTaxTotal = BigDecimalMapper.ZERO;
			BigDecimal baseTaxTotal = BigDecimalMapper.ZERO;

			List<NominalTaxEntry> allTaxEntries = getAllTaxEntries();

			for (NominalTaxEntry nominalTaxEntry : allTaxEntries) {
				// Take plus sign if nominal tax entry isdebit differs from personal account entry isdebit
				// Take minus sign if nominal tax entry isdebit equals to personal account entry isdebit
				if (getPersonalAccountEntry().getIsDebit() != nominalTaxEntry.getIsDebit()) {
					originalTaxTotal = originalTaxTotal.add(nominalTaxEntry.getEnteredAmount());
					baseTaxTotal = baseTaxTotal.add(nominalTaxEntry.getBaseAmount());
				} else {
					originalTaxTotal = originalTaxTotal.subtract(nominalTaxEntry.getEnteredAmount());
					baseTaxTotal = baseTaxTotal.subtract(nominalTaxEntry.getBaseAmount());
				}
			}
			
			// set tax totals for actual invoice (original amounts)
			setTaxTotal(originalTaxTotal);
			setBaseTaxTotal(baseTaxTotal);
		}
	}
	
	/**
	 * get all tax entries of actual invoice and all tax entries of previous prepayment request invoices 
	 * which are allocated to actual invoice
	 */
	public List<NominalTaxEntry> getAllTaxEntries() {
		List<NominalTaxEntry> result = new ArrayList<>();
		// Includes tax entries of allocated prepaid taxes, so the totals cover earlier down
		// payment invoices too.
		result.addAll(Arrays.asList(getTaxEntries()));
		// Prepayments from prepaid tax entries (Prepayment at purchase/sales allocation in connection with down payment request)
		for (PersonalAccountEntry prepaidPaEntry : getPrepaidPaEntries()) {
			PrepaidTax prepaidTax = prepaidPaEntry.getPrepaidTax();
			if (prepaidTax != null) {
				result.addAll(Arrays.asList(prepaidTax.getTaxEntries()));
			}
		}
		return result;
	}

	/**
	 * set jpk vat must be filled on the screen
	 */
	public void setJPKVATMustBeFilled(boolean jpkVATMustBeFilled) {
		this.jpkVATMustBeFilled = jpkVATMustBeFilled; 
	}	
	
	/**
	 * check if jpk vat must be filed on the screen
	 */
	public boolean jpkVATMustBeFilled() {
		return isPL() && !getIsRecurring() && !getFromRecurringToTrue() && jpkVATMustBeFilled && !ISoftware.isKronospan() && !ISoftware.getDoNotCheckIfJpkVatMissing();
	}
	
	/**
	 * helper method for credit notes to check if reference number is not unique
	 */
	protected boolean isReferenceNumberNotUnique() {
		// An empty reference number counts as not unique, as does more than one invoice with the
		// number.
		return StringMapper.isNullString(getReferenceNumber()) || NominalTransactionBasePersistencyManager.checkReferenceNumberOfInvoice(this) > 1L;
	}
	
	/**
	 * check if personalaccount has changed 
	 */
	protected boolean changedPersonalAccount() {
		requireLoaded();
		// Compared with the account captured in setData. New transactions never count as changed.
		return !isNew() && !PersistentObjectUtils.haveEqualObjectids(getPersonalAccountEntry().getPersonalAccount(), mPersonalAccount_old);
	}

	/**
	 * The KSeF number (Polish e-invoice register) of this invoice, kept on its open items; "" when none is set.
	 */
	public String getKsefNumber() {
		if (mKsefNumber != null) {
			return mKsefNumber;
		}
		if (getPersonalAccountEntry() != null) {
			for (OpenItem openItem : getPersonalAccountEntry().getOpenItems()) {
				if (openItem.getKsefNumber() != null && !openItem.getKsefNumber().isEmpty()) {
					return openItem.getKsefNumber();
				}
			}
		}
		return "";
	}

	private String mKsefNumber;
	private KsefNumberType mKsefNumberType = KsefNumberType.NOT_SPECIFIED;

	/** The KSeF number given for this invoice (import); it is copied onto the open items of the entry. */
	public void setKsefNumber(String ksefNumber) {
		mKsefNumber = ksefNumber;
		if (getPersonalAccountEntry() != null && getPersonalAccountEntry().getOpenItems() != null) {
			for (OpenItem openItem : getPersonalAccountEntry().getOpenItems()) {
				openItem.setKsefNumber(ksefNumber);
			}
		}
	}

	public KsefNumberType getKsefNumberType() {
		return mKsefNumberType;
	}

	public void setKsefNumberType(KsefNumberType ksefNumberType) {
		mKsefNumberType = ksefNumberType;
		if (getPersonalAccountEntry() != null && getPersonalAccountEntry().getOpenItems() != null) {
			for (OpenItem openItem : getPersonalAccountEntry().getOpenItems()) {
				openItem.setKsefNumberType(ksefNumberType);
			}
		}
	}
}
