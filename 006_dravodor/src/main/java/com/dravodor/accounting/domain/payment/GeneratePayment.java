/*
 * Models one payment in a generate-payment session, built from remittances that each link an open
 * item to a paid amount. The remittances are loaded lazily and sorted, and they drive the derived
 * values: calculatePaymentDetails sums their amounts, then derives the base amount and conversion
 * rate, then the split-payment VAT amount. Posting creates the bank transaction, posts any split
 * payment and then allocates the open items. Many flags (direct debit, bill, reverse factoring,
 * foreign payment) are read from the owning session, and changing the execute date or bank account
 * is refused in some cases once the session has a free-for-payment. Destroying the payment removes
 * its bill, split payment and remittances, in that order.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.billofexchange.BillOfExchangePersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationExceptionMapper;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.openitem.SwissReferenceTypeBuilder;
import com.dravodor.accounting.domain.openitem.SwissReferenceUtil;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.export.PaymentExportHelper;
import com.dravodor.accounting.domain.payment.validators.GeneratePaymentValidator;
import com.dravodor.accounting.domain.payment.validators.GeneratePaymentValidatorImpl;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ConversionRateMapper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentPersistencyManager;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 
 * Derived from FinancePayment.
 * 
 */
public class GeneratePayment extends FinancePayment {

	// class name of this class
	protected static final String CLASSNAME = GeneratePayment.class.getName();

	/**
	 * Created once per instance and used by checkForErrors and checkFreeForPayment.
	 */
	private final GeneratePaymentValidator validator = new GeneratePaymentValidatorImpl();

	/**
	 * Lazily filled cache: null means not yet loaded and an empty array means loaded with none.
	 * setGeneratePaymentRemittances, addRemittance and cleanRemittances each store a new array
	 * instead of growing the current one.
	 */
	private GeneratePaymentRemittance[] mGeneratePaymentRemittances;

	/**
	 * Constructor : Create a copy with setting the accounting infos of
	 * <code>otherGeneratePayment</code>.
	 * 
	 * @param otherGeneratePayment
	 *            the <code>GeneratePayment</code> the data are copied from
	 * @exception BusinessDomainException
	 */
	public GeneratePayment(final GeneratePayment otherGeneratePayment, boolean copyRemittances) throws BusinessDomainException {
		// When copyRemittances is false the remittance field stays null, so the copy loads its
		// remittances on first access through getGeneratePaymentRemittances.
		super(otherGeneratePayment);
		if (copyRemittances) {
			// Goes through setGeneratePaymentRemittances, which first reads this copy's own
			// remittances and then reconciles them with the source's array.
			setGeneratePaymentRemittances(otherGeneratePayment.getGeneratePaymentRemittances());
		}

		// The source's getters call requireLoaded, so the source is loaded before its values are
		// read.
		setEsrPayment(otherGeneratePayment.getEsrPayment_2());
		setPersonalAccountAssociation(otherGeneratePayment.getPersonalAccountAssociation());
		setWithSubAccounts(otherGeneratePayment.getWithSubAccounts());

		setFactoringSupplier(otherGeneratePayment.getFactoringSupplier());
		setNumberAtFactoringCompany(otherGeneratePayment.getNumberAtFactoringCompany());
		// setExecuteDate runs its free-for-payment check here too, so this copy can throw if it is
		// not new and the date differs from its own.
		setExecuteDate(otherGeneratePayment.getExecuteDate());

		setIsSplitPayment(otherGeneratePayment.isSplitPayment());
		setSplitPaymentBaseVatAmount(otherGeneratePayment.getSplitPaymentBaseVatAmount());
	}

	/**
	 * Constructor : Creates a new <code>GeneratePayment</code> in the given payment session.
	 * 
	 * @param generatePaymentSession
	 *            the <code>PaymentSession</code> in which this <code>GeneratePayment</code> is created
	 */
	public GeneratePayment(final GeneratePaymentSession generatePaymentSession) {
		super(generatePaymentSession);
	}

	/**
	 * Constructor : finds persistently object by objectid and version and makes loadable.
	 * 
	 * @param objectid
	 *            the PesistentObjectId.
	 * @param version
	 *            the version.
	 * @param generatePaymentSession
	 *            the remittance session
	 */
	public GeneratePayment(String objectid, int version, final GeneratePaymentSession generatePaymentSession) {
		super(objectid, version, generatePaymentSession);
	}

	/**
	 * Protected constructor.
	 * 
	 * @param readOnly
	 *            of the <code>GeneratePayment</code>
	 * @param generatePaymentSession
	 *            the remittance session
	 */
	protected GeneratePayment(boolean readOnly, final GeneratePaymentSession generatePaymentSession) {
		super(readOnly, generatePaymentSession);
	}

	/**
	 * Protected constructor.
	 * 
	 * @param objectid
	 *            of the <code>GeneratePayment</code>
	 * @param generatePaymentSession
	 *            the current generate payment session
	 */
	protected GeneratePayment(final String objectid, final GeneratePaymentSession generatePaymentSession) {
		super(objectid, generatePaymentSession);
	}

	/**
	 * Loads this payment.
	 */
	protected void load() {
		FinancePaymentPersistencyManager.load(this);
	}

	/**
	 * Deletes only this payment.
	 */
	protected void deleteImpl() {
		// Removes only the payment record, unlike destroyImpl, which also removes the bill, the
		// split payment and the remittances.
		PaymentPersistencyManager.delete(this);
	}

	/**
	 * Destroys a generate payment: deletes the bill, the split payment and all remittances.
	 */
	protected void destroyImpl() throws BusinessDomainException {
		// detach the bill of this payment and destroy it
		BillOfExchange bill = getBillOfExchange();
		if (bill != null) {
			// Refuses to destroy the payment when the bill is not a reverse bill, is not yet
			// honored, has a status account type value of 1, and the payment already has a cash
			// transaction.
			if (bill.isReverseBill() == false && bill.getStatusType() != OpenItemStatusType.BILL_HONORED && bill.getStatusAccountType().value() == 1
					&& this.getCashTransaction() != null) {
				throw com.dravodor.accounting.domain.payment.FinancePaymentExceptionMapper.makeSessionCannotBeDeletedAsBillNotHonouredDomainException();
			}
			// The bill is made saveable, marked as deleted from the payment session and linked
			// back to this payment before anything else changes it.
			bill.makeSaveable();
			bill.setDeleteFromPaymentSession(true);
			bill.setGeneratePayment(this);
			// The bill's stored payment reference is cleared in persistence before the bill is
			// destroyed.
			BillOfExchangePersistencyManager.setPaymentToNull(bill);
			bill.destroy();
		}

		// remove the split payment before destroying the regular payment
		if (getSplitPayment() != null) {
			// The stored link to the split payment is cleared before the split payment object is
			// destroyed.
			FinancePaymentPersistencyManager.setSplitPaymentToNull(this);
			getSplitPayment().makeSaveable();
			getSplitPayment().destroy();
		}
		GeneratePaymentRemittance[] generatePaymentRemittances = getGeneratePaymentRemittances();
		// Each remittance is made saveable and destroyed; with no remittances the loop does
		// nothing.
		for (GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
			generatePaymentRemittance.makeSaveable();
			generatePaymentRemittance.destroy();
		}

	}

	/**
	 * Returns class name of this class.
	 * 
	 * @return the class name
	 */
	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Saves this payment.
	 */
	protected void saveImpl() {
		FinancePaymentPersistencyManager.save(this);
	}

	/**
	 * Fills the fields directly from loaded data and bypasses the setters, so no protocol entry,
	 * execute-date check or split-payment destroy happens during loading.
	 */
	protected void setData(GeneratePaymentData data) {
		mEsrPayment = data.getEsrPayment();
		mPersonalAccountAssociation = data.getAssociation();
		mWithSubAccounts = data.isWithSubAccounts();
		mFactoringSupplier = data.getFactoringSupplier();
		mNumberAtFactoringCompany = data.getNumberAtFactoringCompany();
		mExecuteDate = data.getExecuteDate();
		mIsSplitPayment = data.isSplitPayment();
		mSplitPaymentBaseVatAmount = data.getSplitPaymentBaseVatAmount();

		mSplitPayment = data.getSplitPayment();
	}

	/**
	 * Returns a read only copy of this generate payment.
	 * 
	 * @return read only copy
	 */
	public Payment getAReadOnlyCopy() throws BusinessDomainException {
		// Copies the payment with its remittances, then locks the copy against changes.
		final GeneratePayment readOnlyGeneratePayment = new GeneratePayment(this, true);
		readOnlyGeneratePayment.makeReadOnly();
		return readOnlyGeneratePayment;
	}

	/**
	 * Returns a read only copy of this generate payment without remittances.
	 * 
	 * @return read only copy
	 */
	public GeneratePayment getAReadOnlyCopyWithoutRemittances() throws BusinessDomainException {
		final GeneratePayment readOnlyGeneratePayment = new GeneratePayment(this, false);
		readOnlyGeneratePayment.makeReadOnly();
		return readOnlyGeneratePayment;
	}

	/**
	 * @return the parent <code>GeneratePaymentSession</code>
	 */
	public GeneratePaymentSession getGeneratePaymentSession_2() {
		// Casts the session held by the superclass; the constructors that take a session and
		// setGeneratePaymentSession all pass a GeneratePaymentSession.
		return (GeneratePaymentSession) super.getFinancePaymentSession();
	}

	/**
	 * Sets the generate payment session.
	 * 
	 * @param generatePaymentSession
	 */

	public void setGeneratePaymentSession(GeneratePaymentSession generatePaymentSession) {
		super.setPaymentSession(generatePaymentSession);
	}

	/**
	 * Current payment is or not for a direct debit
	 * 
	 * @return true if it is or false
	 */

	public boolean getIsDirectDebit() {
		return getGeneratePaymentSession_2().getIsDirectDebit();
	}

	public boolean getIsCustomerRepayment() {
		return getGeneratePaymentSession_2().getIsCustomerRepayment();
	}

	/**
	 * Current payment is or not for a bill payable.
	 * 
	 * @return true if it is or false
	 */
	public boolean getIsBillPayable() {
		return getGeneratePaymentSession_2().getIsBillPayable();
	}

	/**
	 * Current payment is or not for a bill receivable.
	 * 
	 * @return true if it is or false
	 */
	public boolean getIsBillReceivable() {
		return getGeneratePaymentSession_2().getIsBillReceivable();
	}

	/**
	 * Current payment is or not for a reverse factoring.
	 * 
	 * @return true if it is or false
	 */
	public boolean getIsReverseFactoring() {
		return getGeneratePaymentSession_2().getIsReverseFactoring();
	}

	/**
	 * Sets the execute date. Throws an exception if there is already a <code>FreeForPayment</code>.
	 * 
	 * @param executeDate
	 *            the execute date
	 * @exception BusinessDomainException
	 */
	public void setExecuteDate(final Date executeDate) throws BusinessDomainException {
		// Only a stored payment is checked, and only when the old date, the new date or both are
		// set; a new payment accepts any date.
		if (!this.isNew() && (this.getExecuteDate() != null || executeDate != null)) {
			// A real change is null to a date, a date to null, or two dates that DateHelper finds
			// unequal. The flag is never reset in this class, so it stays set after the first
			// change.
			if ((this.getExecuteDate() == null && executeDate != null) || (this.getExecuteDate() != null && executeDate == null) || (this.getExecuteDate() != null && executeDate != null && !DateHelper.equal(this.getExecuteDate(), executeDate))) {
				mMustUpdateExecuteDate = true;
			}
			// never throw exception in case of BOA or BOE
			if (mMustUpdateExecuteDate && getGeneratePaymentSession_2().getFreeForPayment() != null && this.getTypeOfPayment() != ModeOfPayment.BILL_OF_EXCHANGE
					&& this.getTypeOfPayment() != ModeOfPayment.BILL_WITHOUT_ACCEPTANCE) {
				// Thrown when a change is flagged, the session already has a free-for-payment, and
				// the payment mode is neither bill of exchange nor bill without acceptance.
				throw com.dravodor.accounting.domain.payment.FinancePaymentExceptionMapper.makeExecuteDateCannotBeChangedBecauseFreeForPaymentDomainException();
			}
		}
		// Reached only if no exception was thrown, so a refused date never replaces the stored
		// one.
		mExecuteDate = executeDate;
	}

	/**
	 * Returns the execute date.
	 * 
	 * @return the execute date
	 */
	@Override
	public Date getExecuteDate() {
		this.requireLoaded();
		return mExecuteDate;
	}

	/**
	 * Update the execute date of the <code>OpenItems</code>
	 * 
	 */
	public void updateExecuteDate() {
		// Does nothing unless setExecuteDate flagged a change; otherwise the open item of each
		// remittance receives the payment's current execute date.
		if (mMustUpdateExecuteDate) {
			GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
			for (int i = 0; i < remittances.length; i++) {
				OpenItem oi = remittances[i].getOpenItem();
				oi.makeSaveable();
				oi.setPaymentSessionExecuteDate(getExecuteDate());
			}
		}
	}

	/**
	 * Returns the <code>EsrPayment</code>.
	 * 
	 * @return the <code>EsrPayment</code>
	 */
	@Override
	public EsrPayment getEsrPayment_2() {
		this.requireLoaded();
		return mEsrPayment;
	}

	/**
	 * Sets the <code>EsrPayment</code>.
	 * 
	 * @param esrPayment
	 *            the <code>EsrPayment</code>
	 */
	public void setEsrPayment(final EsrPayment esrPayment) {
		// Passes the new and the old value to EsrPayment.protocol before the field is overwritten,
		// so the old value is still available to it.
		EsrPayment.protocol(this, esrPayment, mEsrPayment);
		mEsrPayment = esrPayment;
	}

	/**
	 * Returns the <code>PersonalAccountAssociation</code>.
	 * 
	 * @return the <code>PersonalAccountAssociation</code>
	 */
	public PersonalAccountAssociation getPersonalAccountAssociation() {
		this.requireLoaded();
		return mPersonalAccountAssociation;
	}

	/**
	 * Sets the <code>PersonalAccountAssociation</code>.
	 * 
	 * @param association
	 *            the <code>PersonalAccountAssociation</code>
	 */
	public void setPersonalAccountAssociation(final PersonalAccountAssociation association) {
		// Records the old and new association under the name "association" before replacing it.
		this.protocol("association", mPersonalAccountAssociation, association);
		mPersonalAccountAssociation = association;
	}

	/**
	 * Gets the transaction date. For RiBa cash payments it is the due date of the first open item if that date is after the transaction date of the
	 * <code>GeneratePaymentSession</code>. Otherwise it is the transaction date of the <code>GeneratePaymentSession</code>.
	 */
	@Override
	public Date getTransactionDate() throws BusinessDomainException {
		// Computed on the first call and then returned from the cached field.
		if (mTransactionDate == null) {
			calculatePostingData();
		}
		return mTransactionDate;
	}

	@Override
	public FinancialYear getFinancialYear_2() throws BusinessDomainException {
		// Shares calculatePostingData with getTransactionDate; whichever of the two is called
		// first fills both fields.
		if (mFinancialYear == null) {
			calculatePostingData();
		}
		return mFinancialYear;
	}

	@Override
	public boolean isDirectDebitAnticipated() {
		return getGeneratePaymentSession_2().getIsDirectDebitAnticipated();
	}

	/**
	 * Example: for a RiBa cash payment whose first open item falls due after the session's
	 * transaction date, that due date becomes the transaction date and its financial year is
	 * looked up from the company. In every other case both values come from the session.
	 */
	private void calculatePostingData() throws BusinessDomainException {
		// Both fields are reset so each computation starts from nothing.
		mTransactionDate = null;
		mFinancialYear = null;

		if (isRibaCash()) {
			// Uses the first remittance in sorted order; an empty remittance array would throw
			// ArrayIndexOutOfBoundsException here.
			OpenItem openItem = getGeneratePaymentRemittances()[0].getOpenItem();
			Date dueDate = openItem.getDueDate();
			if (dueDate != null && DateHelper.after(dueDate, getGeneratePaymentSession_2().getTransactionDate())) {
				mTransactionDate = dueDate;
				mFinancialYear = getGeneratePaymentSession_2().getAccountingCompany().getFinancialYear(mTransactionDate);

				// A due date outside every financial year of the company stops processing with a
				// message that holds the open item reference and the due date.
				if (mFinancialYear == null) {
					throw OpenItemAllocationExceptionMapper.makeNoFinancialYearForDueDateDomainException(StringMapper.toString(openItem.getReferenceNumber()) + "/<" + DateMapper.toString(dueDate) + ">");
				}
			}
		}

		// The session's values are used when the RiBa branch did not set a date or was skipped.
		if (mTransactionDate == null) {
			mTransactionDate = getGeneratePaymentSession_2().getTransactionDate();
		}
		if (mFinancialYear == null) {
			mFinancialYear = getGeneratePaymentSession_2().getFinancialYear();
		}
	}

	/**
	 * Posts the current <code>GeneratePayment</code>.
	 */
	@Override
	public void post(Batch theBatch, FinancialYear theFinancialYear, Date theTransactionDate) throws BusinessDomainException {
		// The bank transaction is created first, then any split payment is posted with the same
		// batch, year and date, and the open items are allocated last.
		this.createBankTransaction(theBatch, theFinancialYear, theTransactionDate);
		if (getSplitPayment() != null) {
			getSplitPayment().post(theBatch, theFinancialYear, theTransactionDate);
		}

		this.allocate();
	}

	public void allocate() throws BusinessDomainException {
		// Allocation is delegated to a creator object that is built fresh on each call.
		GeneratePaymentInvoiceAllocationCreator allocCreator = new GeneratePaymentInvoiceAllocationCreator(this);
		allocCreator.create();
	}

	/**
	 * Return the <code>GeneratePaymentRemittance</code>s of this <code>GeneratePayment</code>.
	 * 
	 * @return the <code>GeneratePaymentRemittance</code>
	 */
	public GeneratePaymentRemittance[] getGeneratePaymentRemittances() {
		// Loads from persistence only once, and only for a stored payment; a new payment or a null
		// result becomes an empty array, so this method never returns null.
		if (mGeneratePaymentRemittances == null) {
			if (!this.isNew()) {
				mGeneratePaymentRemittances = GeneratePaymentRemittancePersistencyManager.getGeneratePaymentRemittances(this);
			}
			if (mGeneratePaymentRemittances == null) {
				mGeneratePaymentRemittances = new GeneratePaymentRemittance[0];
			}
			if (mGeneratePaymentRemittances.length > 1) {
				// Sorted with the open-item comparator only at load time; arrays that are set or
				// extended later keep the order they were given.
				Arrays.sort(mGeneratePaymentRemittances, GeneratePaymentOpenItemComparator.getComparator());
			}
		}
		return mGeneratePaymentRemittances;
	}

	/**
	 * Sets the <code>GeneratePaymentRemittance</code>s of this <code>GeneratePayment</code>. Destroys the old <code>GeneratePaymentRemittance</code>s which are not used any longer.
	 * 
	 * @param generatePaymentRemittances
	 *            the <code>GeneratePaymentRemittance</code>s
	 * @exception BusinessDomainException
	 */
	public void setGeneratePaymentRemittances(final GeneratePaymentRemittance[] generatePaymentRemittances) throws BusinessDomainException {
		// Reads the current array first, loading it if needed, lets
		// PersistentObjectUtils.removeUnusedObjects reconcile the old array with the new one, and
		// stores the result as a fresh array.
		mGeneratePaymentRemittances = (GeneratePaymentRemittance[]) PersistentObjectUtils.removeUnusedObjects(getGeneratePaymentRemittances(), generatePaymentRemittances).toArray(new GeneratePaymentRemittance[0]);
	}

	/**
	 * Add a <code>GeneratePaymentRemittance</code>.
	 * 
	 * @param generatePaymentRemittance
	 *            <code>GeneratePaymentRemittance</code>
	 */
	public void addRemittance(GeneratePaymentRemittance generatePaymentRemittance) {
		// A null remittance is ignored.
		if (generatePaymentRemittance == null) {
			return;
		}
		GeneratePaymentRemittance[] currentRemittances = getGeneratePaymentRemittances();

		// A remittance equal to one already present is ignored, so adding the same remittance
		// twice keeps a single entry.
		for (int i = 0; i < currentRemittances.length; i++) {
			if (currentRemittances[i].equals(generatePaymentRemittance)) {
				return;
			}
		}
		// Builds an array one element longer and puts the new remittance last. The amount is not
		// recalculated until calculatePaymentDetails runs.
		mGeneratePaymentRemittances = new GeneratePaymentRemittance[currentRemittances.length + 1];
		System.arraycopy(currentRemittances, 0, mGeneratePaymentRemittances, 0, currentRemittances.length);
		mGeneratePaymentRemittances[mGeneratePaymentRemittances.length - 1] = generatePaymentRemittance;
	}

	/**
	 * Ignores any value passed in; the amount is set only by calculateAmount, which calls the
	 * superclass setter directly.
	 */
	@Override
	public void setAmount(BigDecimal amount) {
	}

	/**
	 * Example: remittances paying 100.00 and 25.50 give an amount of 125.50; with no remittances
	 * the amount is zero.
	 */
	private void calculateAmount() {
		GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
		BigDecimal sum = BigDecimalMapper.ZERO;

		for (int i = 0; i < remittances.length; i++) {
			sum = sum.add(remittances[i].getAmountOfPayment());
		}
		super.setAmount(sum);
	}

	/**
	 * Ignores any value passed in; the base amount is set only by calculateBaseAmount through the
	 * superclass setter.
	 */
	@Override
	public void setBaseAmount(BigDecimal baseAmount) {
	}

	/**
	 * Calculates the base amount in respect of the negotiated exchange rate value.
	 */
	protected void calculateBaseAmount() {
		// A reverse factoring payment has no base amount.
		if (getIsReverseFactoring()) {
			super.setBaseAmount(null);
		} else {

			BigDecimal baseAmount = null;

			// For a payment currency that differs from the base currency, a negotiated exchange
			// rate converts each remittance at the rate of its own open item, and an average rate
			// is derived from the result.
			if (!getCurrency().equals(getBaseCurrency())) {
				if (getPersonalAccount_2().getNegotiatedExchangeRate()) {
					baseAmount = BigDecimalMapper.ZERO;

					GeneratePaymentRemittance[] s = getGeneratePaymentRemittances();

					for (int i = 0; i < s.length; i++) {
						// Example: 100 at rate 1.10 plus 50 at rate 1.20 gives 110 + 60 = 170 in
						// the base currency.
						BigDecimal a = s[i].getAmountOfPayment().multiply(s[i].getOpenItem().getConversionRate_2().getRate());
						baseAmount = baseAmount.add(a);
					}

					// The average rate is the base total divided by the payment amount, to 9
					// decimals, rounded HALF_UP: 170 / 150 = 1.133333333. A zero amount keeps the
					// rate at 1 and avoids dividing by zero.
					BigDecimal conversionRate = BigDecimal.valueOf(1);
					// getAmount must already be the remittance sum; calculatePaymentDetails
					// ensures this by calling calculateAmount first.
					if (getAmount().signum() != 0) {
						conversionRate = baseAmount.divide(getAmount(), 9, RoundingMode.HALF_UP);
					}

					// The unrounded average rate is stored, and only the base amount is then
					// rounded to the base currency.
					setConversionRate(new ConversionRate(conversionRate, false));
					baseAmount = getBaseCurrency().round(baseAmount);
				} else if (getConversionRate() != null) {
					// Without a negotiated rate, the existing conversion rate is applied to the
					// whole amount; if no rate is set, the base amount stays null.
					baseAmount = getAmount().multiply(getConversionRate().getRate());
					baseAmount = getBaseCurrency().round(baseAmount);
				}
			} else {
				// In the base currency, the base amount equals the amount and the rate is set to
				// one.
				baseAmount = getAmount();
				setConversionRate(ConversionRateMapper.ONE);
			}

			super.setBaseAmount(baseAmount);
		}
	}

	/**
	 * Is this <code>GeneratePayment</code> a foreign payment.
	 * 
	 * @return true : <code>GeneratePayment</code> is a foreign payment. false : <code>GeneratePayment</code> is not a foreign payment.
	 */
	@Override
	public boolean getIsForeignPayment() {
		return getGeneratePaymentSession_2().getIsForeignPayment();
	}

	/**
	 * Cleans up the remittances.
	 * 
	 * @exception BusinessDomainException
	 */
	public void cleanRemittances() throws BusinessDomainException {

		// Each remittance that reports canBeDeleted is destroyed; the rest keep their order and
		// replace the cached array.
		GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
		List<GeneratePaymentRemittance> remittancesKept = new ArrayList<GeneratePaymentRemittance>();

		for (GeneratePaymentRemittance remittance : remittances) {
			if (remittance.canBeDeleted()) {
				remittance.makeSaveable();
				remittance.destroy();
			} else {
				remittancesKept.add(remittance);
			}
		}

		mGeneratePaymentRemittances = remittancesKept.toArray(new GeneratePaymentRemittance[] {});
	}

	/**
	 * Has this payment no remittances ?
	 * 
	 * @return true : no remittances, false : at least partly used
	 */
	public boolean hasNoRemittances() {
		return getGeneratePaymentRemittances().length == 0;
	}

	@Override
	public List<GeneratePaymentErrormessageEnum> checkForErrors() {
		return validator.checkForErrors(this);
	}

	public boolean isForeignAccount() {
		// True only when both countries are known and differ; a missing country on either side
		// counts as not foreign.
		return getBankCountry() != null && getBankAccount_2().getCountry() != null && !getBankCountry().equals(getBankAccount_2().getCountry());
	}

	@Override
	public void checkFreeForPayment() throws BusinessDomainException {
		super.checkFreeForPayment();
		// The superclass checks run first, and the validator's checks run only if those did not
		// throw.
		validator.checkFreeForPayment(this);
	}

	/**
	 * Set by setExecuteDate on a real date change of a stored payment and read by
	 * updateExecuteDate.
	 */
	private boolean mMustUpdateExecuteDate = false;
	/**
	 * Cached posting values filled together by calculatePostingData.
	 */
	private Date mTransactionDate = null;
	private FinancialYear mFinancialYear = null;

	/**
	 * Held only in memory: neither setData nor the copy constructor sets it.
	 */
	private IPersonalAccountBankAddress mPersonalAccountBankAddress;

	@Override
	public CustSupAddress getOneOffAddress() {
		// Only a one-off personal account with at least one remittance yields an address, taken
		// from the first remittance's open item; otherwise the result is null.
		return getPersonalAccount_2().getOneOffAccount() && getGeneratePaymentRemittances() != null && getGeneratePaymentRemittances().length > 0 ? getGeneratePaymentRemittances()[0]
				.getOpenItem().getOneOffAccountAddress() : null;
	}

	public boolean isPaymentTypeAllowed() {
		return PaymentTypeUtils.isPaymentTypeAllowedForSession(getGeneratePaymentSession_2(), getTypeOfPayment());
	}

	public boolean isPayment() {
		// Counts as a payment when the session is neither a direct debit nor a bill receivable
		// session.
		return !getIsDirectDebit() && !getIsBillReceivable();
	}

	@Override
	protected Date getValueDate() {
		// The value date is always the session's transaction date, not the posting date from
		// calculatePostingData.
		return getGeneratePaymentSession_2().getTransactionDate();
	}

	public BigDecimal getEUSplittGrenze() {
		// Uses the session's execute date and falls back to its creation date when none is set.
		Date executeDate = getGeneratePaymentSession_2().getExecuteDate();
		if (executeDate == null) {
			executeDate = getGeneratePaymentSession_2().getCreationDate();
		}
		// The lower limit of 12500 applies before a fixed cutoff date or when the personal account
		// has a payment details code; otherwise the limit is 50000.
		if (DateHelper.before(executeDate, new VDate("2006-01-01").getDate()) || !StringMapper.isNullString(getPersonalAccount_2().getPaymentDetailsCode())) {
			return BigDecimal.valueOf(12500);
		} else {
			return BigDecimal.valueOf(50000);
		}
	}

	public boolean getIsEUStandard() {
		// The limit is inclusive, so an amount equal to it still counts as standard. For a payment
		// that passes checkEUStandard, exactly one of this method and getSplittEUStandard returns
		// true.
		if (checkEUStandard() && getAmount().compareTo(getEUSplittGrenze()) <= 0) {
			return true;
		} else {
			return false;
		}
	}

	private boolean checkEUStandard() {
		// Requires a foreign payment with a short owner address, EU codes on both bank countries,
		// and a euro currency, either by the currency's own flag or by the SWIFT code EUR in any
		// letter case.
		if (getIsForeignPayment() && !StringMapper.isNullString(getShortAddressOwner())) {
			ICountry ownBankCountry = getBankAccount_2().getCountry();
			if (ownBankCountry.hasEuCodes()) {
				ICountry otherBankCountry = getBankCountry();
				if (otherBankCountry != null && otherBankCountry.hasEuCodes()) {
					if (getCurrency().isTheEuro() || "EUR".equalsIgnoreCase(getCurrency().getSwift())) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public boolean getSplittEUStandard() {
		// True for a qualifying payment whose amount is strictly above the limit.
		if (checkEUStandard() && getAmount().compareTo(getEUSplittGrenze()) > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected boolean isDownPayment() {
		// Counts as a down payment unless the session disables down-payment requests.
		return !getGeneratePaymentSession_2().getNoDownPaymentRequests();
	}

	@Override
	protected String getProcessId() {
		// The process id comes from the first remittance's open item; the getter call also loads
		// the array before the field is read directly. Otherwise an empty string is returned.
		if (isDownPayment() && getGeneratePaymentRemittances().length > 0) {
			return mGeneratePaymentRemittances[0].getOpenItem().getProcessID();
		}
		return "";
	}

	/**
	 * Update the status of the generate payment remittances.
	 * 
	 * @exception BusinessDomainException
	 */
	public void updateStatus(OpenItemStatusType theStatusType) throws BusinessDomainException {
		// Called only for its side effect of loading the array, so the field read in the loop is
		// not null.
		getGeneratePaymentRemittances();
		for (int i = 0; i < mGeneratePaymentRemittances.length; i++) {
			mGeneratePaymentRemittances[i].getOpenItem().setNewStatus(theStatusType, mGeneratePaymentRemittances[i]);
		}
	}

	/**
	 * @return the mSortNumber
	 */
	public int getSortNumber() {
		return mSortNumber;
	}

	/**
	 * @param pSortNumber
	 *            the mSortNumber to set
	 */
	public void setSortNumber(final int pSortNumber) {
		this.mSortNumber = pSortNumber;
	}

	@Override
	public void setBankAccount(BankAccount account) throws BusinessDomainException {
		// a changed bank account must belong to the session, match the currency and may not be changed once free for payment
		if (!isNew() && account != null && (getBankAccount_2() == null || !getBankAccount_2().equals(account))) {
			// The checks run only for a stored payment switching to a different non-null account;
			// null or the same account goes straight to the superclass. The lookup uses this
			// payment's fixed type.
			PaymentSessionBankAccount paymentSessionBankAccount = PaymentSessionBankAccountUtils.getPaymentSessionBankAccount(getGeneratePaymentSession_2(), account, getType());
			if (paymentSessionBankAccount == null) {
				throw com.dravodor.accounting.domain.payment.FinancePaymentExceptionMapper.makeNoSessionBankAccountSelectedDomainException();
			}
			// For a foreign bank account, the payment currency must equal the account currency;
			// the error reports the account code.
			if (account.isForeignBankAccount() && !getCurrency().equals(account.getCurrency())) {
				throw com.dravodor.accounting.domain.payment.FinancePaymentExceptionMapper.makePaymentInOtherCurrencyDomainException(account.getCode());
			}
			// Checked after the session-account and currency checks, so when several fail, the
			// earlier failure is the one reported.
			if (getGeneratePaymentSession_2().getFreeForPayment() != null) {
				throw com.dravodor.accounting.domain.payment.FinancePaymentExceptionMapper.makeBankAccountCannotBeChangedBecauseFreeForPaymentDomainException();
			}
		}
		super.setBankAccount(account);

	}

	@Override
	public boolean isGeneratePayment() {
		return true;
	}

	private boolean isRibaCash() {
		// Requires direct debit mode, a session whose isIT is true, and no anticipation; this
		// selects the due-date posting branch in calculatePostingData.
		return getTypeOfPayment() == ModeOfPayment.DIRECT_DEBIT && getGeneratePaymentSession_2().isIT() && !isDirectDebitAnticipated();
	}

	/**
	 * These fields are filled by setData on load and by their setters, and most getters call
	 * requireLoaded first; mSortNumber is set only through setSortNumber.
	 */
	private boolean mWithSubAccounts;
	private PersonalAccountAssociation mPersonalAccountAssociation;
	private int mSortNumber;
	private Supplier mFactoringSupplier;
	private String mNumberAtFactoringCompany;
	private Date mExecuteDate;
	/**
	 * the <code>EsrPayment</code>
	 */
	private EsrPayment mEsrPayment;

	/**
	 * Sets the value.
	 * 
	 * @param withSubAccounts
	 */
	public void setWithSubAccounts(boolean withSubAccounts) {
		mWithSubAccounts = withSubAccounts;
	}

	/**
	 * @return the value.
	 */
	public boolean getWithSubAccounts() {
		this.requireLoaded();
		return mWithSubAccounts;
	}

	@Override
	public Date getSepaDirectDebitExecuteDate() {
		// The execution date is computed by the export helper rather than read from mExecuteDate.
		return PaymentExportHelper.getRequestedExecutionDate(this);
	}

	/**
	 * Returns the payment booking date of the <code>GeneratePaymentSession</code>.
	 * 
	 * @return the payment booking date
	 */
	@Override
	public Date getDocumentDate() {
		return getGeneratePaymentSession_2().getBaseDatePayment();
	}

	public Supplier getFactoringSupplier() {
		this.requireLoaded();
		return mFactoringSupplier;
	}

	public void setFactoringSupplier(final Supplier factoringSupplier) {
		mFactoringSupplier = factoringSupplier;
	}

	public String getNumberAtFactoringCompany() {
		this.requireLoaded();
		return mNumberAtFactoringCompany;
	}

	public void setNumberAtFactoringCompany(final String numberAtFactoringCompany) {
		mNumberAtFactoringCompany = numberAtFactoringCompany;
	}

	private boolean mIsSplitPayment;

	public void setIsSplitPayment(boolean splitPayment) {
		mIsSplitPayment = splitPayment;
	}

	public boolean isSplitPayment() {
		this.requireLoaded();
		return mIsSplitPayment;
	}

	private BigDecimal mSplitPaymentBaseVatAmount;

	private void setSplitPaymentBaseVatAmount(BigDecimal splitPaymentBaseVatAmount) {
		mSplitPaymentBaseVatAmount = splitPaymentBaseVatAmount;
	}

	public BigDecimal getSplitPaymentBaseVatAmount() {
		this.requireLoaded();
		return mSplitPaymentBaseVatAmount;
	}

	private void calculateSplitPaymentBaseVatAmount() {
		// Takes the VAT amount of the first remittance only; a payment that is not a split
		// payment, or has no remittances, gets null.
		BigDecimal vatAmount = isSplitPayment() && getGeneratePaymentRemittances().length > 0 ? getGeneratePaymentRemittances()[0].getAmountOfVatPayment() : null;
		setSplitPaymentBaseVatAmount(vatAmount);
	}

	@Override
	public String getTaxNumber() {
		if (isSplitPayment()) {
			// For a split payment, the tax number comes from the first remittance's open item and
			// takes precedence over the whitelist check.
			return SplitPaymentHelper.getTaxNumber(getGeneratePaymentRemittances()[0].getOpenItem());
		} else if (isWhitelistCheckEnabled()) {
			return WhitelistCheckHelper.getTaxNumber(this);
		}
		return null;
	}

	@Override
	public SwissReferenceType getSwissReferenceType() {
		IAccountingCompany company = getGeneratePaymentSession_2().getAccountingCompany();
		// Companies outside the CH jurisdiction always get NO_REFERENCE; otherwise the builder
		// combines the company, this payment and its Swiss reference.
		return JurisdictionType.CH != company.getJurisdictionType() ? SwissReferenceType.NO_REFERENCE : new SwissReferenceTypeBuilder(company).withPayment(this).withReference(getSwissReference()).build();
	}

	@Override
	public String getSwissReference() {
		GeneratePaymentRemittance[] generatePaymentRemittances = getGeneratePaymentRemittances();
		// Only a payment with exactly one remittance has a reference; none or several give null.
		return generatePaymentRemittances.length == 1 ? SwissReferenceUtil.getReference(generatePaymentRemittances[0].getOpenItem()) : null;
	}

	private SplitPayment mSplitPayment;

	@Override
	public SplitPayment getSplitPayment() {
		this.requireLoaded();
		return mSplitPayment;
	}

	public void setSplitPayment(SplitPayment splitPayment) throws BusinessDomainException {
		// A split payment can be replaced only by one with the same objectid; setting one where
		// none existed is allowed.
		if (getSplitPayment() != null && splitPayment != null && !PersistentObjectUtils.haveEqualObjectids(splitPayment, getSplitPayment())) {
			throw ExceptionMapper.makeApplicationException("wrong split payment objectid");
		}
		// Setting null destroys the current split payment before the field is cleared.
		if (getSplitPayment() != null && splitPayment == null) {
			getSplitPayment().makeSaveable();
			getSplitPayment().destroy();
		}
		mSplitPayment = splitPayment;
	}

	public Payment.PaymentType getType() {
		// This fixed type is also used for the session bank account lookup in setBankAccount.
		return Payment.PaymentType.GENERATE_PAYMENT;
	}

	public IPersonalAccountBankAddress getPersonalAccountBankAddress() {
		return mPersonalAccountBankAddress;
	}

	public void setPersonalAccountBankAddress(final IPersonalAccountBankAddress personalAccountBankAddress) {
		this.mPersonalAccountBankAddress = personalAccountBankAddress;
	}

	protected void calculatePaymentDetails() {
		// The order matters: calculateBaseAmount divides by the amount from calculateAmount, and
		// the whitelist step runs last, after all the amounts are set.
		calculateAmount();
		calculateBaseAmount();
		calculateSplitPaymentBaseVatAmount();
		setWhitelistCheckRequired();
	}
}
