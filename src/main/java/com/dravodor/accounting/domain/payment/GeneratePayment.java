/*
 * Represents one payment inside a payment-generation session: it holds the remittances (links to
 * open items) it pays and derives its amount, base amount and split-payment VAT from them.
 * Session-wide flags such as direct debit, bill type, reverse factoring and foreign payment are
 * read from the owning GeneratePaymentSession, and the posting date and financial year fall back
 * to the session's values. Remittances are loaded lazily from persistence and sorted on first
 * access; adding, cleaning, status updates and the amount calculations all work on that cached
 * array. The amount setters do nothing, so calculatePaymentDetails must run after the remittances
 * change. Posting creates the bank transaction, posts any split payment and then creates invoice
 * allocations, while destroying first removes the bill of exchange, the split payment and the
 * remittances.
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
import com.dravodor.accounting.domain.payment.export.util.PaymentExportHelper;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.Supplier;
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
import com.dravodor.accounting.domain.payment.validators.GeneratePaymentValidator;
import com.dravodor.accounting.domain.payment.validators.GeneratePaymentValidatorImpl;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A single payment of a generate payment session
 * 
 */
public class GeneratePayment extends FinancePayment {

	protected static final String CLASSNAME = GeneratePayment.class.getName();
    
    /**
     * Lazily filled cache: null means not yet loaded and an empty array means loaded with no
     * remittances. Arrays loaded from persistence are sorted by GeneratePaymentOpenItemComparator,
     * but addRemittance appends at the end without sorting again.
     */
    private GeneratePaymentRemittance[] mGeneratePaymentRemittances; // All Open_Items that are marked to be payed

    private EsrPayment mEsrPayment; //The ESR Payment

    private PersonalAccountAssociation mPersonalAccountAssociation;

    private boolean mWithSubAccounts;

    /**
     * setData and the copy constructor never set this, so a freshly loaded or copied payment
     * starts at 0 until setSortNumber is called.
     */
    private int mSortNumber;

    private Supplier mFactoringSupplier;
    private String mNumberAtFactoringCompany;

    private Date mExecuteDate;
    /**
     * Set by setExecuteDate when a persisted payment's date changes and read by updateExecuteDate;
     * nothing in this class resets it to false.
     */
    private boolean mMustUpdateExecuteDate = false;

    // transaction date != valituta date, usually e.g. due date of a
    // reverse charged riba bill
    private Date mTransactionDate = null;
    /**
     * Both posting values stay null until calculatePostingData runs, and that method fills both of
     * them at once.
     */
    private FinancialYear mFinancialYear = null;

    private boolean mIsSplitPayment;

    private BigDecimal mSplitPaymentBaseVatAmount;

    private SplitPayment mSplitPayment;

    /**
     * setData does not fill this field and its getter does not call requireLoaded, unlike the
     * other fields here.
     */
    private IPersonalAccountBankAddress mPersonalAccountBankAddress;

    /* Copy constructor; copies the basic attributes and, if requested, the remittances. */
    public GeneratePayment(final GeneratePayment oldGeneratePayment, final boolean copyRemittances)
            throws BusinessDomainException {
        // When copyRemittances is false, the copy's remittance cache stays null and is filled
        // lazily on first access, like any other instance.
        super(oldGeneratePayment);

        if (copyRemittances) {
            setGeneratePaymentRemittances(oldGeneratePayment.getGeneratePaymentRemittances());
        }

        // The EsrPayment and association setters record the change via their protocol calls, so
        // copying goes through them instead of assigning the fields directly.
        setEsrPayment(oldGeneratePayment.getEsrPayment());
        setPersonalAccountAssociation(oldGeneratePayment.getPersonalAccountAssociation());
        setWithSubAccounts(oldGeneratePayment.getWithSubAccounts());

        setFactoringSupplier(oldGeneratePayment.getFactoringSupplier());
        setNumberAtFactoringCompany(oldGeneratePayment.getNumberAtFactoringCompany());
        setExecuteDate(oldGeneratePayment.getExecuteDate());
        setIsSplitPayment(oldGeneratePayment.isSplitPayment());
        setSplitPaymentBaseVatAmount(oldGeneratePayment.getSplitPaymentBaseVatAmount());
    }

    public GeneratePayment(final GeneratePaymentSession session) {
        super(session);
    }

    public GeneratePayment(final String objectid, final int version, final GeneratePaymentSession session) {
        super(objectid, version, session);
    }

    protected GeneratePayment(final boolean readOnly, final GeneratePaymentSession session) {
        super(readOnly, session);
    }

    protected GeneratePayment(final String objectid, final GeneratePaymentSession session) {
        super(objectid, session);
    }

    /**
     * Loading and saving go through FinancePaymentPersistencyManager, while deleteImpl uses the
     * generic PaymentPersistencyManager.
     */
    protected void load() {
        FinancePaymentPersistencyManager.load(this);
    }

    protected void deleteImpl() {
        PaymentPersistencyManager.delete(this);
    }

    /**
     * The dependents are removed in a fixed order: the bill of exchange, then the split payment,
     * then the remittances.
     */
    protected void destroyImpl() throws BusinessDomainException {
        BillOfExchange bill = getBillOfExchange();
        if (bill != null) {
            // Deletion is refused only when all four conditions hold: the bill is not a reverse
            // bill, it is not honored, its status account type value is 1, and a cash transaction
            // exists. A reverse bill, for example, always goes on to be destroyed.
            if (!bill.isReverseBill() && (bill.getStatusType() != OpenItemStatusType.BILL_HONORED)
                    && (bill.getStatusAccountType().value() == 1)
                    && (getCashTransaction() != null)) {
                throw FinancePaymentExceptionMapper.makeSessionCannotBeDeletedAsBillNotHonouredDomainException();
            }
            // The bill is made saveable and marked as deleted from a payment session. It is linked
            // to this payment, and its payment reference is cleared in persistence before it is
            // destroyed.
            bill.makeSaveable();
            bill.setDeleteFromPaymentSession(true);
            bill.setGeneratePayment(this);
            BillOfExchangePersistencyManager.setPaymentToNull(bill);
            bill.destroy();
        }
        if (getSplitPayment() != null) {
            // The payment's own reference to the split payment is cleared before the split payment
            // is destroyed.
            FinancePaymentPersistencyManager.setSplitPaymentToNull(this);
            getSplitPayment().makeSaveable();
            getSplitPayment().destroy();
        }
        // Going through the getter loads any remittances not yet read, so persisted remittances
        // are destroyed too; the cached array is not reset afterwards.
        final GeneratePaymentRemittance [] generatePaymentRemittances = getGeneratePaymentRemittances();
        for (final GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
            generatePaymentRemittance.makeSaveable();
            generatePaymentRemittance.destroy();
        }
    }

	public String getClassName() {
        return CLASSNAME;
    }

    protected void saveImpl() {
        FinancePaymentPersistencyManager.save(this);
    }

    /**
     * Fills only the scalar and reference fields. Remittances, the sort number, the bank address
     * and the posting cache are not touched and are filled elsewhere or on demand.
     */
    protected void setData(final GeneratePaymentData data) {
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

    // getters and setters

    /**
     * Gets a ReadOnly Copy, including the remittances
     */
    public Payment getAReadOnlyCopy() throws BusinessDomainException {
        // The copy constructor with copyRemittances set to true carries the current remittance
        // array over before the copy is marked read-only.
        final GeneratePayment result = new GeneratePayment(this, true);
        result.makeReadOnly();

        return (result);
    }

    /**
     * @return a copy WITHOUT the remittances
     */
    public GeneratePayment getAReadOnlyCopyWithoutRemittances() throws BusinessDomainException {
        // The copy's remittance cache is left null, so if it is accessed later it loads from
        // persistence for the copy.
        final GeneratePayment result = new GeneratePayment(this, false);
        result.makeReadOnly();

        return (result);
    }

    public GeneratePaymentSession getGeneratePaymentSession() {
        // The cast relies on the session being a GeneratePaymentSession, which is the only session
        // type the constructors and setter here accept.
        return ((GeneratePaymentSession) (super.getFinancePaymentSession()));
    }

    public void setGeneratePaymentSession(final GeneratePaymentSession session) {
        super.setPaymentSession(session);
    }

	/**
	 * This and the following flag getters delegate to the session, so every payment of a session
	 * reports the same values.
	 */
	public boolean getIsDirectDebit() {
        return (getGeneratePaymentSession().getIsDirectDebit());
    }

    public boolean getIsCustomerRepayment() {
        return (getGeneratePaymentSession().getIsCustomerRepayment());
    }

    public boolean getIsBillPayable() {
        return (getGeneratePaymentSession().getIsBillPayable());
    }

    public boolean getIsBillReceivable() {
        return (getGeneratePaymentSession().getIsBillReceivable());
    }

    public boolean getIsReverseFactoring() {
        return (getGeneratePaymentSession().getIsReverseFactoring());
    }

    public void setExecuteDate(final Date executeDate) throws BusinessDomainException {
        // Changes are detected only for persisted payments and only when at least one of the two
        // dates is set. For example, a stored null replaced by a date counts as a change, while
        // two dates that DateHelper.equal treats as equal do not.
        if (!isNew() && (getExecuteDate()!=null || executeDate!=null)) {
            if (getExecuteDate()==null && executeDate!=null
                || getExecuteDate()!=null && executeDate==null
                || getExecuteDate()!=null && executeDate!=null && !DateHelper.equal(getExecuteDate(), executeDate)) {
                mMustUpdateExecuteDate = true;
            }
            // The test reads the flag rather than the local comparison, so a change recorded by an
            // earlier call still counts. Bill of exchange and bill-without-acceptance payments may
            // change their date even when the session is free for payment.
            if (mMustUpdateExecuteDate && (getGeneratePaymentSession().getFreeForPayment() != null)
                &&  getTypeOfPayment() != ModeOfPayment.BILL_OF_EXCHANGE && getTypeOfPayment() != ModeOfPayment.BILL_WITHOUT_ACCEPTANCE) {
                throw FinancePaymentExceptionMapper.makeExecuteDateCannotBeChangedBecauseFreeForPaymentDomainException();
            };
        }
        // New payments reach this assignment without any check.
        mExecuteDate = executeDate;
    }

    @Override
    public Date getExecuteDate() {
        requireLoaded();
        return mExecuteDate;
    }

    /**
     * Pushes the payment's execute date to the open item of each remittance, making each open item
     * saveable first. Nothing happens unless setExecuteDate recorded a change.
     */
    public void updateExecuteDate() {
        if (mMustUpdateExecuteDate) {
        final GeneratePaymentRemittance [] remittances = getGeneratePaymentRemittances();
            for (int i=0; i<remittances.length; i++) {
                OpenItem oi = remittances[i].getOpenItem();
                oi.makeSaveable();
                oi.setPaymentSessionExecuteDate(this.getExecuteDate());
            }
        }
    }

    @Override
    public EsrPayment getEsrPayment() {
        requireLoaded();
        return mEsrPayment;
    }

    public void setEsrPayment(final EsrPayment esrPayment) {
        // The change is recorded with this payment, the new value and the old value, before the
        // field is overwritten.
        EsrPayment.protocol(this, esrPayment, mEsrPayment);
        mEsrPayment = esrPayment;
    }

    public PersonalAccountAssociation getPersonalAccountAssociation() {
        requireLoaded();
        return mPersonalAccountAssociation;
    }

    public void setPersonalAccountAssociation(
        final PersonalAccountAssociation association) {
        // The association change is recorded with its property name and its old and new values
        // before assignment.
        protocol("association", mPersonalAccountAssociation,
            association);
        mPersonalAccountAssociation = association;
    }

    /**
	 * Transaction date used for posting, calculated on first access
	 * @throws BusinessDomainException
	 */
	public Date getTransactionDate() throws BusinessDomainException {
		// A null cache triggers calculatePostingData, which also fills mFinancialYear, so a later
		// getFinancialYear call does not recompute.
		if (mTransactionDate == null) {
			calculatePostingData();
		}
		return mTransactionDate;
	}

	public FinancialYear getFinancialYear() throws BusinessDomainException {
		if (mFinancialYear == null) {
			calculatePostingData();
		}
		return mFinancialYear;
	}

	public boolean isDirectDebitAnticipated() {
		return getGeneratePaymentSession().getIsDirectDebitAnticipated();
	}

	/**
	 * Both fields are reset first so a rerun never mixes an old Ri.Ba. due date with new session
	 * values.
	 */
	private void calculatePostingData() throws BusinessDomainException {
		mTransactionDate = null;
		mFinancialYear = null;
		if (isRibaCash()) {
			// For Ri.Ba. cash only the first remittance's open item decides the date, so at least
			// one remittance must exist.
			OpenItem openItem = getGeneratePaymentRemittances()[0].getOpenItem();
			// riba cash uses the due date if it lies after the session's transaction date
			final Date dueDate = openItem.getDueDate();
			// Example: session transaction date on the 10th and due date on the 25th gives a
			// transaction date of the 25th, with the year looked up from the company. A due date
			// that is missing, equal or earlier falls through to the session values.
			if (dueDate != null && DateHelper.after(dueDate, getGeneratePaymentSession().getTransactionDate())) {
				mTransactionDate = dueDate;
				mFinancialYear = getGeneratePaymentSession().getAccountingCompany().getFinancialYear(mTransactionDate);
				if (mFinancialYear == null) {
					// The message combines the open item reference and the due date so the user
					// can see which item lacks a financial year.
					throw OpenItemAllocationExceptionMapper.makeNoFinancialYearForDueDateDomainException(
							StringMapper.toString(openItem.getReferenceNumber()) + "/<"
									+ DateMapper.toString(dueDate) + ">");
				}
			}
		}
		// These fallbacks run for non-Ri.Ba. payments and for Ri.Ba. cash whose due date did not
		// lie after the session date.
		if (mTransactionDate == null) {
			mTransactionDate = getGeneratePaymentSession().getTransactionDate();
		}
		if (mFinancialYear == null) {
			mFinancialYear = getGeneratePaymentSession().getFinancialYear();
		}
	}

    /**
     * Post this generate payment.
     */
    public void post(final Batch batch, final FinancialYear financialYear, final Date transactionDate)
            throws BusinessDomainException {
        // The bank transaction is created first, and any split payment is then posted with the
        // same batch, year and date. Allocations come last; the passed year and date are used, not
        // getTransactionDate.
        createBankTransaction(batch, financialYear, transactionDate);

        if (getSplitPayment() != null) {
            getSplitPayment().post(batch, financialYear, transactionDate);
        }
        allocate();
    }

    /* Creates the invoice allocations for this payment */
    public void allocate() throws BusinessDomainException {
        new GeneratePaymentInvoiceAllocationCreator(this).create();
    }

    // Remittances
    public GeneratePaymentRemittance[] getGeneratePaymentRemittances() {
        // New payments are never read from persistence. A null result becomes an empty array so
        // callers can iterate without null checks, and sorting happens only on this first load
        // when there are two or more remittances.
        if (mGeneratePaymentRemittances == null) {
            if (!this.isNew()) {
                mGeneratePaymentRemittances =
                    GeneratePaymentRemittancePersistencyManager.getGeneratePaymentRemittances(this);
            }
            if (mGeneratePaymentRemittances == null) {
                mGeneratePaymentRemittances = new GeneratePaymentRemittance[0];
            }
            if (mGeneratePaymentRemittances.length > 1) {
                Arrays.sort(mGeneratePaymentRemittances, GeneratePaymentOpenItemComparator.getComparator());
            }
        }
        return (mGeneratePaymentRemittances);
    }

    public void setGeneratePaymentRemittances(final GeneratePaymentRemittance[] remittances) throws BusinessDomainException {
        // The current list is loaded first and passed, together with the new array, to
        // PersistentObjectUtils.removeUnusedObjects. Its returned list becomes the cache and is
        // not sorted again here.
        mGeneratePaymentRemittances =
            PersistentObjectUtils.removeUnusedObjects(getGeneratePaymentRemittances(), remittances).toArray(new GeneratePaymentRemittance[0]);
    }

    public void addRemittance(final GeneratePaymentRemittance remittance) {
        // A null remittance is ignored, as is one already present by equals.
        if (remittance == null) {
            return;
        }
        final GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        for (int i = 0; i < remittances.length; i++) {
            if (remittances[i].equals(remittance)) {
                return;
            }
        }
        // Example: with two existing remittances a new array of three is built and the new one
        // lands at index 2. The amount is not recalculated until calculatePaymentDetails runs.
        mGeneratePaymentRemittances = new GeneratePaymentRemittance[remittances.length + 1];
        System.arraycopy(remittances, 0, mGeneratePaymentRemittances, 0, remittances.length);
        mGeneratePaymentRemittances[mGeneratePaymentRemittances.length - 1] =
            remittance;
    }


    @Override
    public void setAmount(BigDecimal amount) {
        //amount gets calculated by calculateAmount(), always!
    }

    /**
     * Sums each remittance's amount of payment, so 100 and 50.25 give 150.25, and no remittances
     * give zero.
     */
    private void calculateAmount() {
        final GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        BigDecimal sum = BigDecimalMapper.ZERO;
        for (int i = 0; i < remittances.length; i++) {
            sum = sum.add(remittances[i].getAmountOfPayment());
        }
        super.setAmount(sum);
    }

    @Override
    public void setBaseAmount(BigDecimal amount) {
        //base amount gets calculated by calculateBaseAmount(), always!
    }

    /**
     * Reads getAmount, so calculateAmount must run first. Reverse factoring gets no base amount,
     * and a payment already in the base currency gets its amount and a rate of one.
     */
    protected void calculateBaseAmount() {
        if (getIsReverseFactoring()) {
            super.setBaseAmount(null);
        } else {

        BigDecimal baseAmount;

            if (!getCurrency().equals(getBaseCurrency())) {
                // With a negotiated rate, each remittance is converted at its own open item's
                // rate. Example: 100 at 1.10 plus 50 at 1.20 gives 170, and the effective rate is
                // 170 / 150 = 1.133333333 (nine decimals, HALF_UP), taken before the base amount
                // is rounded.
                if (getPersonalAccount().getNegotiatedExchangeRate()) {
                    baseAmount = BigDecimalMapper.ZERO;
                    final GeneratePaymentRemittance [] remittances = getGeneratePaymentRemittances();
                    for (int i=0; i<remittances.length; i++) {
                        final BigDecimal remittanceBaseAmount = remittances[i].getAmountOfPayment().multiply(remittances[i].getOpenItem().getConversionRate().getRate());
                        baseAmount = baseAmount.add(remittanceBaseAmount);
                    }
                    // The default rate of 1 covers a zero amount, where the division would
                    // otherwise fail.
                    BigDecimal conversionRate = BigDecimal.valueOf(1);
                    if (getAmount().signum() != 0) {
                        conversionRate = baseAmount.divide(getAmount(), 9, RoundingMode.HALF_UP);
                    }
                    setConversionRate(new ConversionRate(conversionRate, false));

                    baseAmount = getBaseCurrency().round(baseAmount);
                } else {
                    // Otherwise the payment's own conversion rate applies, and without a rate the
                    // base amount stays null.
                    if (getConversionRate() != null) {
                        baseAmount = getAmount().multiply(getConversionRate().getRate());
                        baseAmount = getBaseCurrency().round(baseAmount);
                    } else {
                        baseAmount = null;
                    }
                }
            } else {
                baseAmount = getAmount();
                setConversionRate(ConversionRateMapper.ONE);
            }
            super.setBaseAmount(baseAmount);
        }
    }

    /**
     * @return whether the payment session is a foreign payment
     */
    @Override
    public boolean getIsForeignPayment() {
        return (getGeneratePaymentSession().getIsForeignPayment());
    }

    /**
     * removes the remittances that can savely be cleaned
     */
    public void cleanRemittances() throws BusinessDomainException {
    	// Each remittance whose canBeDeleted is true is destroyed; the rest are kept in their
    	// original order and replace the cache.
    	final GeneratePaymentRemittance [] remittances = getGeneratePaymentRemittances();
    	final List<GeneratePaymentRemittance> remittancesKept = new ArrayList<>();
        for (final GeneratePaymentRemittance remittance : remittances) {
            if (remittance.canBeDeleted()) {
                remittance.makeSaveable();
                remittance.destroy();
            } else {
                remittancesKept.add(remittance);
            }
        }
        mGeneratePaymentRemittances = remittancesKept.toArray(new GeneratePaymentRemittance[0]);
    }

    public boolean hasNoRemittances() {
        return (getGeneratePaymentRemittances().length == 0);
    }

    /**
     * @return true, if the bank country of the personal account differs from the
     * country of the company bank account, otherwise false
     */
    public boolean isForeignAccount() {
        // Returns true only when both countries are known and differ; if either is unknown the
        // account is not treated as foreign.
        ICountry personalAccountBankCountry = getBankCountry();
        ICountry companyBankCountry = getBankAccount().getCountry();

        return (personalAccountBankCountry != null && companyBankCountry != null
                && !personalAccountBankCountry.equals(companyBankCountry));
    }

    /**
     * determines if ForeignAccount (payment) only for DirectDebit;
     * Swiss direct debits for Liechtenstein are not treated as foreign
     * @return true, false
     */
    public boolean isForeignAccountForDirectDebit() {
        if (!isForeignAccount())
            return false;

        // A foreign account still counts as domestic when PaymentHelper classifies the combination
        // of company bank country, partner bank country and currency as a Swiss direct debit for
        // Liechtenstein.
        return !PaymentHelper.isSwissDirectDebitForLiechtenstein(getBankAccount().getCountry(), getBankCountry(), getCurrency());
    }

	public CustSupAddress getOneOffAddress() {
		// The address comes from the first remittance's open item, only for one-off personal
		// accounts with at least one remittance; otherwise the result is null.
		return getPersonalAccount().getOneOffAccount()
				&& getGeneratePaymentRemittances() != null
				&& getGeneratePaymentRemittances().length > 0 ? getGeneratePaymentRemittances()[0]
				.getOpenItem().getOneOffAccountAddress()
				: null;
	}

    public boolean isPaymentTypeAllowed() {
        return (PaymentTypeUtils.isPaymentTypeAllowedForSession(getGeneratePaymentSession(), getTypeOfPayment()));
    }


	public boolean isPayment() {
    	// True for any session that is neither direct debit nor bill receivable, so bill-payable
    	// and customer-repayment sessions also count as payments.
    	return !getIsDirectDebit() && !getIsBillReceivable();
    }

    protected Date getValueDate() {
        // Uses the session's transaction date directly, not the Ri.Ba.-adjusted value from
        // getTransactionDate.
        return getGeneratePaymentSession().getTransactionDate();
    }

    public BigDecimal getEUSplittGrenze() {
        // Uses the session execute date, falling back to its creation date. The result is 50000
        // when that date is not before the fixed cutoff and the personal account has no payment
        // details code, and 12500 otherwise.
        Date executeDate = getGeneratePaymentSession().getExecuteDate();
        if (executeDate == null) {
            executeDate = getGeneratePaymentSession().getCreationDate();
        }
        if (!DateHelper.before(executeDate, (new VDate("2006-01-01")).getDate()) && StringMapper.isNullString(getPersonalAccount().getPaymentDetailsCode())) {
            return (BigDecimal.valueOf(50000));
        } else {
            return (BigDecimal.valueOf(12500));
        }
    }

    public boolean getIsEUStandard() {
        // Complements getSplittEUStandard. With a limit of 50000, an amount of exactly 50000 is
        // standard, while 50000.01 makes the split variant true instead.
        if (checkEUStandard() && getAmount().compareTo(getEUSplittGrenze()) <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkEUStandard() {
        // Every condition must hold: a foreign-payment session, a non-empty short address owner,
        // EU codes on both bank countries, and a euro currency. The currency is recognised either
        // by isTheEuro or by a SWIFT code of EUR in any case; an unknown partner bank country
        // gives false.
        if (getIsForeignPayment() && !StringMapper.isNullString(getShortAddressOwner())) {
            ICountry ownBankCountry = getBankAccount().getCountry();
            if (ownBankCountry.hasEuCodes()) {
                ICountry otherBankCountry = getBankCountry();
                if (otherBankCountry != null && otherBankCountry.hasEuCodes()) {
                    if (getCurrency().isTheEuro() || "EUR".equalsIgnoreCase(getCurrency().getSwift())) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean getSplittEUStandard() {
        if (checkEUStandard() && getAmount().compareTo(getEUSplittGrenze()) > 0) {
            return true;
        } else {
            return false;
        }
    }

	protected boolean isDownPayment() {
		// A down payment is assumed unless the session sets the no-down-payment-requests flag.
		return !getGeneratePaymentSession().getNoDownPaymentRequests();
	}

	protected String getProcessId() {
		// The getter call also fills the cache before the field is read directly. Payments without
		// remittances, or that are not down payments, get an empty string.
		if (isDownPayment() && getGeneratePaymentRemittances().length > 0) {
			return (mGeneratePaymentRemittances[0].getOpenItem()
					.getProcessID());
		}
		else
			return "";
	}

    /**
     * Update the status of all linked open items
     */
    public void updateStatus(final OpenItemStatusType statusType) throws BusinessDomainException {
        // Called only for its side effect of loading the cache, so the field loop below never sees
        // null.
        getGeneratePaymentRemittances();
        for (int i = 0; i < mGeneratePaymentRemittances.length; i++) {
            mGeneratePaymentRemittances[i].getOpenItem().setNewStatus(statusType, mGeneratePaymentRemittances[i]);
        }
    }

	public int getSortNumber() {
        return (mSortNumber);
    }

    public void setSortNumber(final int sortNumber) {
        mSortNumber = sortNumber;
    }

    @Override
    public void setBankAccount(final BankAccount bankAccount) throws BusinessDomainException {
        // Checks apply only to persisted payments when a non-null account differs from the current
        // one; setting the same account or null goes straight to the superclass.
        if (!isNew() && (bankAccount != null) && ((getBankAccount()==null) || !getBankAccount().equals(bankAccount))) {
            final PaymentSessionBankAccount sessionBankAccount =
                PaymentSessionBankAccountUtils.getPaymentSessionBankAccount(getGeneratePaymentSession(), bankAccount, getType());
            // Checks run in order: the account must be selected for this session and payment type,
            // then a foreign bank account must match the payment currency, and finally the session
            // must not yet be free for payment.
            if (sessionBankAccount == null) {
                throw FinancePaymentExceptionMapper.makeNoSessionBankAccountSelectedDomainException();
            }
            if (bankAccount.isForeignBankAccount()
                && !getCurrency().equals(bankAccount.getCurrency())) {
                throw FinancePaymentExceptionMapper.makePaymentInOtherCurrencyDomainException(bankAccount.getCode());
            }
            if ((getGeneratePaymentSession().getFreeForPayment() != null)) {
                throw FinancePaymentExceptionMapper.makeBankAccountCannotBeChangedBecauseFreeForPaymentDomainException();
            };
        }
        super.setBankAccount(bankAccount);
    }

    @Override
    public boolean isGeneratePayment() {
        return (true);
    }

	/**
	 * @return true for Ri.Ba. cash: a direct debit in an Italian session
	 * that is not anticipated
	 */
	private boolean isRibaCash() {
		// Tests this payment's own mode of payment rather than the session's direct-debit flag,
		// combined with the session's Italian and anticipated settings.
		return (this.getTypeOfPayment() == ModeOfPayment.DIRECT_DEBIT
				&& this.getGeneratePaymentSession().isIT() && !isDirectDebitAnticipated());
	}

    public void setWithSubAccounts(final boolean withSubAccounts) {
        mWithSubAccounts = withSubAccounts;
    }

    public boolean getWithSubAccounts() {
        requireLoaded();
        return mWithSubAccounts;
    }

	public Date getSepaDirectDebitExecuteDate() {
        // The SEPA date is resolved by PaymentExportHelper, not read from mExecuteDate.
        return (PaymentExportHelper.resolveRequestedExecutionDate(this));
    }

    public Date getDocumentDate() {
        return getGeneratePaymentSession().getBaseDatePayment();
    }

    public Supplier getFactoringSupplier() {
        requireLoaded();
        return mFactoringSupplier;
    }

    public void setFactoringSupplier(final Supplier factoringSupplier) {
        mFactoringSupplier = factoringSupplier;
    }

    public String getNumberAtFactoringCompany() {
        requireLoaded();
        return mNumberAtFactoringCompany;
    }

    public void setNumberAtFactoringCompany(final String numberAtFactoringCompany) {
      mNumberAtFactoringCompany = numberAtFactoringCompany;
    }

    public void setIsSplitPayment(final boolean splitPayment) {
        mIsSplitPayment = splitPayment;
    }

    public boolean isSplitPayment() {
        requireLoaded();
        return mIsSplitPayment;
    }

    private void setSplitPaymentBaseVatAmount(final BigDecimal splitPaymentBaseVatAmount) {
        mSplitPaymentBaseVatAmount = splitPaymentBaseVatAmount;
    }

    public BigDecimal getSplitPaymentBaseVatAmount() {
        requireLoaded();
        return mSplitPaymentBaseVatAmount;
    }

    private void calculateSplitPaymentBaseVatAmount() {
        // Only the first remittance's VAT amount is used; the value is null when this is not a
        // split payment or there are no remittances.
        final BigDecimal vatAmount = isSplitPayment() && getGeneratePaymentRemittances().length > 0 ? getGeneratePaymentRemittances()[0].getAmountOfVatPayment() : null;
        setSplitPaymentBaseVatAmount(vatAmount);
    }

    public String getTaxNumber() {
      // Split payments take the tax number from the first remittance's open item, which assumes at
      // least one remittance. Otherwise the whitelist helper applies when enabled, and null is
      // returned when it is not.
      if (isSplitPayment()) {
        return SplitPaymentUtils.getTaxNumber(getGeneratePaymentRemittances()[0].getOpenItem());
      } else if (isWhitelistCheckEnabled()){
        return WhitelistCheckHelper.getTaxNumber(this);
      } else {
        return null;
      }
    }

    @Override
    public SwissReferenceType getSwissReferenceType() {
        IAccountingCompany company = getGeneratePaymentSession().getAccountingCompany();
        // Companies outside the Swiss jurisdiction get NO_REFERENCE without calling the builder.
        if (JurisdictionType.CH != company.getJurisdictionType()) {
            return SwissReferenceType.NO_REFERENCE;
        }
        return new SwissReferenceTypeBuilder(company)
                       .withPayment(this)
                       .withReference(getSwissReference())
                       .build();
    }

    @Override
    public String getSwissReference(){
        final GeneratePaymentRemittance[] generatePaymentRemittances = getGeneratePaymentRemittances();

        // A reference is returned only when there is exactly one remittance; with none or several
        // the result is null.
        return (generatePaymentRemittances.length == 1
                ? SwissReferenceUtil.getReference(generatePaymentRemittances[0].getOpenItem())
                : null);
    }

    public SplitPayment getSplitPayment() {
        requireLoaded();
        return mSplitPayment;
    }

    public void setSplitPayment(final SplitPayment splitPayment) throws BusinessDomainException {
        // Replacing a split payment with one of a different objectid is rejected. Clearing an
        // existing one destroys it, and setting one where none exists, or one with the same
        // objectid, is a plain assignment.
        if (getSplitPayment() != null && splitPayment != null && !PersistentObjectUtils.haveEqualObjectids(splitPayment, getSplitPayment())) {
            throw ExceptionMapper.makeApplicationException("wrong split payment objectid");
        }
        if (getSplitPayment() != null && splitPayment == null) {
        	getSplitPayment().makeSaveable();
        	getSplitPayment().destroy();
        }
        mSplitPayment = splitPayment;
    }

    public Payment.PaymentType getType() {
        // This type is also passed to the session bank account lookup in setBankAccount.
        return Payment.PaymentType.GENERATE_PAYMENT;
    }

    public IPersonalAccountBankAddress getPersonalAccountBankAddress() {
        return mPersonalAccountBankAddress;
    }

    public void setPersonalAccountBankAddress(final IPersonalAccountBankAddress personalAccountBankAddress) {
        mPersonalAccountBankAddress = personalAccountBankAddress;
    }

    protected void calculatePaymentDetails() {
    	// The order matters: the base amount and conversion rate read the freshly summed amount,
    	// then the split VAT is taken from the first remittance, and the whitelist flag is set
    	// last.
    	calculateAmount();
    	calculateBaseAmount();
    	calculateSplitPaymentBaseVatAmount();
        setWhitelistCheckRequired();
    }

    /**
     * Each payment builds its own validator during construction; checkForErrors hands this payment
     * to it.
     */
    private final GeneratePaymentValidator validator = new GeneratePaymentValidatorImpl();

    @Override
    public List<GeneratePaymentErrormessageEnum> checkForErrors() {
        return validator.checkForErrors(this);
    }
}
