package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import java.math.BigDecimal;

public class PersonalAccountEntry extends NominalLedgerEntry implements IPersonalAccountEntry {

	public PersonalAccountEntry(NominalTransactionBase transaction) {
		super(transaction);
	}

	/** the reversing entry: the same personal account, process and down payment data as the entry reversed */
	public PersonalAccountEntry(PersonalAccountEntry entryToCancel, NominalTransactionBase transaction, CancellationContext context) throws BusinessDomainException {
		super(entryToCancel, transaction, context);
		mPersonalAccount = entryToCancel.getPersonalAccount();
		mProcessId = entryToCancel.getProcessId();
		mDownPaymentProcessId = entryToCancel.getDownPaymentProcessId();
		mDownPaymentInputTax = entryToCancel.mDownPaymentInputTax;
		mDownPaymentDiscountAmount = entryToCancel.mDownPaymentDiscountAmount;
		mDownPaymentTaxCode = entryToCancel.mDownPaymentTaxCode;
		if (context.isCancellation()) {
			mOpenItems = cancelOpenItems(entryToCancel.getOpenItems());
		}
	}

	/**
	 * The open items of a cancellation: one cancelling item per open item of the entry cancelled.
	 * An item not allocated yet is settled by its cancelling item at once (both are allocated with
	 * nothing open, the cancelled one is marked cancelled); an allocated item keeps its
	 * allocations, and its cancelling item stays open for the whole amount.
	 */
	private OpenItem[] cancelOpenItems(OpenItem[] toCancel) throws BusinessDomainException {
		java.util.List<OpenItem> result = new java.util.ArrayList<>();
		for (OpenItem item : toCancel) {
			if (item.getIsCancel()) {
				continue;
			}
			boolean settle = !item.getIsAllocated();
			OpenItem cancelItem = new OpenItem(item, this, false);
			if (settle) {
				item.makeSaveable();
				item.setIsCancelled(true);
				settle(item);
				settle(cancelItem);
			}
			result.add(cancelItem);
		}
		return result.toArray(new OpenItem[0]);
	}

	private static void settle(OpenItem item) throws BusinessDomainException {
		item.setOpenAmount(BigDecimal.ZERO);
		item.setBaseOpenAmount(BigDecimal.ZERO, new com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts(
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO));
		item.setIsAllocated(true);
	}

	/** An entry filled at once from its row by the persistency manager. */
	protected PersonalAccountEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType) {
		super(readOnly, transaction, transactionPersistencyType);
	}

	/** A stored entry, loaded on first access. */
	protected PersonalAccountEntry(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	@Override
	public boolean isPersonalAccountEntry() {
		return true;
	}

	private CustSupAddress mCustSupAddress;
	private boolean mDownPaymentInputTax;
	private String mDownPaymentProcessId;
	private CustSupAddress mOneOffAccountAddress;
	private CustSupAddress mOneOffAddressFromOpenItem;
	private PrepaidTax mPrepaidTax;
	private OpenItemAllocation mReverseAllocation;
	private Object mTypeOfOpenItems;
	private BigDecimal mDownPaymentDiscountAmount;
	private TaxCode mDownPaymentTaxCode;
	private OpenItem[] mOpenItems;
	private String mProcessId;
	private com.dravodor.accounting.domain.personalaccount.PersonalAccount mPersonalAccount;




	@Override
	public com.dravodor.accounting.domain.personalaccount.PersonalAccount getPersonalAccount() {
		requireLoaded();
		return mPersonalAccount;
	}

	public void setPersonalAccount(com.dravodor.accounting.domain.personalaccount.PersonalAccount personalAccount) {
		requireLoaded();
		mPersonalAccount = personalAccount;
	}

	/** sets the personal account and the side (debit/credit) of the entry on it */
	public void setPersonalAccount(com.dravodor.accounting.domain.personalaccount.PersonalAccount personalAccount, boolean isDebit) throws BusinessDomainException {
		setPersonalAccount(personalAccount);
		setIsDebit(isDebit);
	}

	/**
	 * Takes a changed amount of the entry over into its open item: an entry with one open item that
	 * is not allocated yet gets original and open amounts (entered and base currency) of the entry.
	 * Entries split into instalments keep their original amounts (see {@link #checkOpenItems()}); each
	 * instalment not allocated yet is open with its original amount (base amount at the rate of the
	 * transaction when none is given).
	 */
	public void adjustInvoices() throws BusinessDomainException {
		OpenItem[] items = getOpenItems();
		for (OpenItem item : items) {
			// a new open item takes the data of its transaction (currency and rate, sequence number, tax data)
			if (item.isNew()) {
				item.copyDataFromTransaction();
			}
		}
		if (items.length > 1) {
			for (OpenItem item : items) {
				if (item.getIsAllocated() || item.getOriginalAmount() == null) {
					continue;
				}
				BigDecimal amount = abs(item.getOriginalAmount());
				BigDecimal baseAmount = item.getBaseOriginalAmount() != null ? abs(item.getBaseOriginalAmount()) : baseOf(amount);
				if (same(item.getOpenAmount(), amount) && same(item.getBaseOriginalAmount(), baseAmount)
						&& same(item.getBaseOpenAmount(), baseAmount)) {
					continue;
				}
				item.makeSaveable();
				item.setOpenAmount(amount);
				item.setBaseOriginalAmount(baseAmount, null);
				item.setBaseOpenAmount(baseAmount, null);
			}
			return;
		}
		if (items.length != 1 || items[0].getIsAllocated()) {
			return;
		}
		OpenItem item = items[0];
		BigDecimal amount = abs(getEnteredAmount());
		BigDecimal baseAmount = abs(getBaseAmount());
		// a down payment not allocated yet is open as down payment for its whole amount (nothing of it taken over by a final invoice)
		if (item.getIsDownPayment() && (item.getDownPaymentOpenAmount() == null || !same(item.getOriginalAmount(), amount)
				|| !same(item.getBaseOriginalAmount(), baseAmount))) {
			item.makeSaveable();
			item.setDownPaymentOpenAmount(amount);
			item.setDownPaymentBaseOpenAmount(baseAmount);
		}
		if (same(item.getOriginalAmount(), amount) && same(item.getBaseOriginalAmount(), baseAmount)) {
			return;
		}
		item.makeSaveable();
		item.setOriginalAmount(amount);
		item.setOpenAmount(amount);
		com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts seccurr =
				new com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts(abs(getSeccurr1Amount()),
						abs(getSeccurr2Amount()), abs(getSeccurr3Amount()), abs(getSeccurr4Amount()));
		item.setBaseOriginalAmount(baseAmount, seccurr);
		item.setBaseOpenAmount(baseAmount, seccurr);
	}

	/** an entered amount in base currency: as it is in base currency, else at the transaction's rate */
	private BigDecimal baseOf(BigDecimal amount) {
		NominalTransactionBase transaction = getTransaction();
		return transaction == null ? amount
				: TransactionUtils.toBaseAmount(amount, transaction.getEnteredCurrency(), transaction.getBaseCurrency(), transaction.getConversionRate());
	}

	/** the open items of a down payment entry follow its amounts the same way */
	public void adjustPrepaidOpenItems() throws BusinessDomainException {
		adjustInvoices();
	}

	/**
	 * The open items of an entry split into instalments together have the entry's amount; a single
	 * open item takes the entry's amount over when the transaction is posted (see adjustInvoices).
	 */
	public void checkOpenItems() throws BusinessDomainException {
		OpenItem[] items = getOpenItems();
		if (items.length < 2) {
			return;
		}
		BigDecimal total = BigDecimal.ZERO;
		for (OpenItem item : items) {
			total = total.add(abs(item.getOriginalAmount()));
		}
		if (total.compareTo(abs(getEnteredAmount())) != 0) {
			throw TransactionExceptionMapper.makeNotBalancedDomainException("<" + total + ">/<" + abs(getEnteredAmount()) + ">");
		}
	}

	/** a down payment taken over by an invoice names the process of its down payment request */
	public void checkPrepaidPaEntry() throws BusinessDomainException {
		if (getDownPaymentProcessId() == null || getDownPaymentProcessId().trim().isEmpty()) {
			throw TransactionExceptionMapper.makeDownPaymentProcessidMissingDomainException();
		}
	}

	private static BigDecimal abs(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value.abs();
	}

	private static boolean same(BigDecimal a, BigDecimal b) {
		return abs(a).compareTo(abs(b)) == 0;
	}

	public CustSupAddress getCustSupAddress() {
		return mCustSupAddress;
	}

	public boolean getDownPaymentInputTax() {
		requireLoaded();
		return mDownPaymentInputTax;
	}

	public String getDownPaymentProcessId() {
		requireLoaded();
		return mDownPaymentProcessId;
	}

	public CustSupAddress getOneOffAccountAddress() {
		requireLoaded();
		return mOneOffAccountAddress;
	}

	public CustSupAddress getOneOffAddressFromOpenItem() {
		return mOneOffAddressFromOpenItem;
	}

	/** A stored personal account entry, loaded on first access. */
	public static PersonalAccountEntry getPersonalAccountEntry(String objectid, int transactionPersistencyType) {
		return objectid == null ? null : new PersonalAccountEntry(objectid, transactionPersistencyType);
	}

	public PrepaidTax getPrepaidTax() {
		return mPrepaidTax;
	}

	public OpenItemAllocation getReverseAllocation() {
		return mReverseAllocation;
	}

	/** the type of the entry's open items (the type of its first open item; null without open items) */
	public Object getTypeOfOpenItems() {
		if (mTypeOfOpenItems == null) {
			OpenItem[] items = getOpenItems();
			if (items.length > 0) {
				return items[0].getOpenItemType();
			}
		}
		return mTypeOfOpenItems;
	}

	/** one of the entry's open items is (partly) allocated */
	public boolean hasAllocatedOpenItem() {
		for (OpenItem item : getOpenItems()) {
			if (item.getIsAllocated() || !same(item.getOpenAmount(), item.getOriginalAmount())) {
				return true;
			}
		}
		return false;
	}

	public boolean hasOpenItemIncludedInInstalment() {
		for (OpenItem item : getOpenItems()) {
			if (item.getInstalment() != null) {
				return true;
			}
		}
		return false;
	}

	public boolean hasOpenItemIncludedInPaymentSession() {
		for (OpenItem item : getOpenItems()) {
			if (item.getGeneratePaymentSession() != null) {
				return true;
			}
		}
		return false;
	}

	/** the date the entry was paid is kept for the lines of invoices */
	public boolean requiresPaymentEffectiveDate() {
		return getTransaction() != null && getTransaction().requiresPaymentEffectiveDate();
	}

	public void setDownPaymentDiscountAmount(BigDecimal bigDecimal) {
		mDownPaymentDiscountAmount = bigDecimal;
	}

	public void setDownPaymentTaxCode(TaxCode taxCode) {
		mDownPaymentTaxCode = taxCode;
	}

	/** Sets the address of a one-off account; with updateOpenItems the open items of the entry take it too. */
	public void setOneOffAccountAddress(CustSupAddress custSupAddress, boolean updateOpenItems) throws BusinessDomainException {
		requireLoaded();
		protocol("oidoneoffadr", mOneOffAccountAddress, custSupAddress);
		mOneOffAccountAddress = custSupAddress;
		if (updateOpenItems) {
			for (OpenItem item : getOpenItems()) {
				item.makeSaveable();
				item.setOneOffAccountAddress(custSupAddress);
			}
		}
	}

	public void setOpenItems(OpenItem[] openItem) {
		mOpenItems = openItem;
	}

	public void setPrepaidTax(PrepaidTax prepaidTax) {
		mPrepaidTax = prepaidTax;
	}

	public void setProcessId(String string) {
		mProcessId = string;
	}

	public String getProcessId() {
		requireLoaded();
		return mProcessId;
	}

	public BigDecimal getDownPaymentDiscountAmount() {
		requireLoaded();
		return mDownPaymentDiscountAmount;
	}

	public TaxCode getDownPaymentTaxCode() {
		requireLoaded();
		return mDownPaymentTaxCode;
	}

	/** Down payment values as stored (called by the persistency manager). */
	void setDownPaymentData(String processId, boolean inputTax, BigDecimal discountAmount) {
		mDownPaymentProcessId = processId;
		mDownPaymentInputTax = inputTax;
		mDownPaymentDiscountAmount = discountAmount;
	}

	/** The one-off account address as stored (called by the persistency manager). */
	void setStoredOneOffAccountAddress(CustSupAddress custSupAddress) {
		mOneOffAccountAddress = custSupAddress;
	}

	@Override
	/** the open items this line created; read from the database on first use for a stored line */
	public OpenItem[] getOpenItems() {
		if (mOpenItems == null) {
			mOpenItems = isNew() ? new OpenItem[0]
					: com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager.getOpenItems(this);
		}
		return mOpenItems;
	}

}
