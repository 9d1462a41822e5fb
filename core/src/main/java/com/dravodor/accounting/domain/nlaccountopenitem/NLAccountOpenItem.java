/*
 * Keeps one open item of a nominal ledger account. setEntryData takes over the entry's data
 * (account, dates, currency, rate, original amounts). setStoredData sets the stored state (open
 * amounts, allocated flag, complete allocation date and year). Load, save and delete are passed to
 * NLAccountOpenItemPersistencyManager, and many accessors call requireLoaded first, so a lazily
 * loaded item is read before its fields are used. Allocation amounts are gathered lazily: stored
 * ones first, then those added in the session. Carried-forward items change their amounts in
 * place.
 */
package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountAllocationAmount;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocation;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An open item on a nominal ledger account that is kept by open items (NLACCOUNTOPENITEM_T): the
 * amount one entry posted on the account, and how much of it is not allocated yet.
 */
public class NLAccountOpenItem extends PersistentObject {
	/**
	 * Priority given to PersistentObject by every constructor.
	 */
	static final int PRIORITY = 6;

	/**
	 * The entry, when held in memory. Otherwise mOidNLEntry holds its stored id, and
	 * getNominalLedgerEntry resolves it on demand.
	 */
	private NominalLedgerEntry mNominalLedgerEntry;
	private String mOidNLEntry;
	private String mOidTransaction;
	private String mOidCompany;
	private NLAccountCompanySetting mNLAccount;
	private FinancialYear mFinancialYear;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private String mProcessID;
	private Date mDocumentDate;
	private Date mTransactionDate;
	private String mOidDocumentType;
	private int mDocumentCategory;
	private boolean mIsDebit;
	private ICurrency mEnteredCurrency;
	private ConversionRate mConversionRate;
	private BigDecimal mOriginalAmount;
	private BigDecimal mBaseOriginalAmount;
	private BigDecimal mOpenAmount;
	private BigDecimal mBaseOpenAmount;
	/**
	 * Index 0 to 3 stands for secondary currency 1 to 4. setEntryData and setStoredData copy
	 * exactly four values, so the arrays given to them need at least four elements.
	 */
	private final BigDecimal[] mSeccurrOriginalAmounts = new BigDecimal[4];
	private final BigDecimal[] mSeccurrOpenAmounts = new BigDecimal[4];
	private final BigDecimal[] mSeccurrConversionRates = new BigDecimal[4];
	/**
	 * Changed only through setIsAllocated or setStoredData; nothing in this class derives it from
	 * the open amount.
	 */
	private boolean mIsAllocated;
	private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
	/**
	 * Cached payment placeholder; getEmptyAllocation searches again when it is null or destroyed.
	 */
	private NLAccountOpenItemAllocation mEmptyAllocation;
	/**
	 * Amounts added in the session. The stored ones are put in front once, when
	 * mAllocationAmountsLoaded first turns true.
	 */
	private final List<NLAccountAllocationAmount> mAllocationAmounts = new ArrayList<>();
	private boolean mAllocationAmountsLoaded;

	/** a new item of the entry; its data is taken over with {@link NLAccountOpenItemHelper#fillDataFromEntry} */
	public NLAccountOpenItem(NominalLedgerEntry entry) {
		super(PRIORITY);
		mNominalLedgerEntry = entry;
	}

	/** the item of the cancelling (or reversing) entry of the item to cancel, with the data of that entry */
	public NLAccountOpenItem(NLAccountOpenItem toCancel, NominalLedgerEntry entry, CancellationContext cancellationContext) {
		super(PRIORITY);
		mNominalLedgerEntry = entry;
		// fillDataFromEntry may leave the account unset. The cancelled item's account is then
		// taken over, so the cancelling item is on the same account.
		NLAccountOpenItemHelper.fillDataFromEntry(this, entry);
		if (mNLAccount == null) {
			mNLAccount = toCancel.getNLAccount();
		}
	}

	/** a stored item, loaded on first access */
	protected NLAccountOpenItem(String objectid) {
		super(PRIORITY, objectid);
	}

	NLAccountOpenItem(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public static NLAccountOpenItem getNLAccountOpenItem(String objectid) {
		// A null id gives null, not an item, and creating the item here does not read it yet.
		return objectid == null ? null : new NLAccountOpenItem(objectid);
	}

	@Override
	protected void load() {
		NLAccountOpenItemPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		NLAccountOpenItemPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		NLAccountOpenItemPersistencyManager.delete(this);
	}

	// ------------------------------------------------------------------ data of the entry

	void setEntryData(String oidTransaction, String oidCompany, NLAccountCompanySetting account, FinancialYear year,
			String referenceNumber, String sequenceNumber, String processId, Date documentDate, Date transactionDate,
			String oidDocumentType, int documentCategory, boolean isDebit, ICurrency enteredCurrency, ConversionRate rate,
			BigDecimal originalAmount, BigDecimal baseOriginalAmount, BigDecimal[] seccurrOriginalAmounts, BigDecimal[] seccurrRates) {
		mOidTransaction = oidTransaction;
		mOidCompany = oidCompany;
		mNLAccount = account;
		mFinancialYear = year;
		mReferenceNumber = referenceNumber;
		mSequenceNumber = sequenceNumber;
		mProcessID = processId;
		mDocumentDate = documentDate;
		mTransactionDate = transactionDate;
		mOidDocumentType = oidDocumentType;
		mDocumentCategory = documentCategory;
		mIsDebit = isDebit;
		mEnteredCurrency = enteredCurrency;
		mConversionRate = rate;
		mOriginalAmount = originalAmount;
		mBaseOriginalAmount = baseOriginalAmount;
		// The values are copied, so later changes to the caller's arrays do not reach the item.
		System.arraycopy(seccurrOriginalAmounts, 0, mSeccurrOriginalAmounts, 0, 4);
		System.arraycopy(seccurrRates, 0, mSeccurrConversionRates, 0, 4);
	}

	void setStoredData(String oidNLEntry, BigDecimal openAmount, BigDecimal baseOpenAmount, BigDecimal[] seccurrOpenAmounts,
			boolean isAllocated, Date completeAllocationDate, FinancialYear completeAllocationYear) {
		mOidNLEntry = oidNLEntry;
		mOpenAmount = openAmount;
		mBaseOpenAmount = baseOpenAmount;
		System.arraycopy(seccurrOpenAmounts, 0, mSeccurrOpenAmounts, 0, 4);
		mIsAllocated = isAllocated;
		mCompleteAllocationDate = completeAllocationDate;
		mCompleteAllocationYear = completeAllocationYear;
	}

	String getOidNLEntry() {
		// The in-memory entry's id comes before the stored one, so an item built from an entry
		// needs no stored id.
		return mNominalLedgerEntry != null ? mNominalLedgerEntry.getObjectid() : mOidNLEntry;
	}

	String getOidTransaction() {
		requireLoaded();
		// The transaction id is taken from memory only when both the entry and its transaction are
		// present; otherwise the stored id is used.
		if (mNominalLedgerEntry != null && mNominalLedgerEntry.getTransaction() != null) {
			return mNominalLedgerEntry.getTransaction().getObjectid();
		}
		return mOidTransaction;
	}

	String getOidCompany() {
		return mOidCompany;
	}

	String getOidDocumentType() {
		return mOidDocumentType;
	}

	int getDocumentCategory() {
		return mDocumentCategory;
	}

	Date getDocumentDate() {
		return mDocumentDate;
	}

	Date getTransactionDate() {
		return mTransactionDate;
	}

	FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	ICurrency getEnteredCurrency() {
		return mEnteredCurrency;
	}

	boolean getIsDebit() {
		requireLoaded();
		return mIsDebit;
	}

	BigDecimal getSeccurrOriginalAmount(int i) {
		return mSeccurrOriginalAmounts[i];
	}

	BigDecimal getSeccurrOpenAmount(int i) {
		return mSeccurrOpenAmounts[i];
	}

	BigDecimal getSeccurrRate(int i) {
		return mSeccurrConversionRates[i];
	}

	Date getCompleteAllocationDate() {
		return mCompleteAllocationDate;
	}

	FinancialYear getCompleteAllocationYear() {
		return mCompleteAllocationYear;
	}

	// ------------------------------------------------------------------ public

	public NominalLedgerEntry getNominalLedgerEntry() {
		requireLoaded();
		// The entry is resolved from the stored id only once, then kept.
		if (mNominalLedgerEntry == null && mOidNLEntry != null) {
			mNominalLedgerEntry = NominalLedgerEntry.getNominalLedgerEntry(mOidNLEntry);
		}
		return mNominalLedgerEntry;
	}

	public void setNominalLedgerEntry(NominalLedgerEntry entry) {
		mNominalLedgerEntry = entry;
	}

	/** the allocation amounts on the item: the stored ones (read on first use) and those made in this session */
	public NLAccountAllocationAmount[] getAllocationAmounts() {
		if (!mAllocationAmountsLoaded) {
			// The flag is set before the read, so stored amounts are added only once.
			mAllocationAmountsLoaded = true;
			if (!isNew()) {
				// Stored amounts go to the front of the list; session amounts follow them.
				mAllocationAmounts.addAll(0, java.util.Arrays.asList(
						com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocationPersistencyManager.getAllocationAmounts(this)));
			}
		}
		// Destroyed amounts are removed from the list itself, not only left out of the result.
		mAllocationAmounts.removeIf(PersistentObject::isDestroyed);
		return mAllocationAmounts.toArray(new NLAccountAllocationAmount[0]);
	}

	public void addAllocationAmount(NLAccountAllocationAmount amount) {
		// The stored amounts are read first, so the new amount lands after them.
		getAllocationAmounts();
		mAllocationAmounts.add(amount);
	}

	/** the payment placeholder holding the item while it is not allocated, if any */
	public NLAccountOpenItemAllocation getEmptyAllocation() {
		if (mEmptyAllocation == null || mEmptyAllocation.isDestroyed()) {
			mEmptyAllocation = null;
			// The loop does not stop at a match, so with several placeholders the last one found
			// is kept.
			for (NLAccountAllocationAmount amount : getAllocationAmounts()) {
				if (amount.getNLAccountOpenItemAllocation() != null && amount.getNLAccountOpenItemAllocation().isPaymentPlaceholder()) {
					mEmptyAllocation = amount.getNLAccountOpenItemAllocation();
				}
			}
		}
		return mEmptyAllocation;
	}

	public void setEmptyAllocation(NLAccountOpenItemAllocation allocation) {
		mEmptyAllocation = allocation;
	}

	public BigDecimal getBaseOriginalAmount() {
		requireLoaded();
		return mBaseOriginalAmount;
	}

	public ConversionRate getConversionRate() {
		requireLoaded();
		return mConversionRate;
	}

	public boolean getIsAllocated() {
		requireLoaded();
		return mIsAllocated;
	}

	public void setIsAllocated(boolean value) {
		requireLoaded();
		mIsAllocated = value;
	}

	public NLAccountCompanySetting getNLAccount() {
		requireLoaded();
		return mNLAccount;
	}

	public BigDecimal getOriginalAmount() {
		requireLoaded();
		return mOriginalAmount;
	}

	/** the original amount, negative for a credit item */
	public BigDecimal getOriginalAmountWithSign() {
		// A null original amount counts as zero; for example, 100 stays 100 on a debit item and
		// becomes -100 on a credit item.
		BigDecimal amount = getOriginalAmount() == null ? BigDecimal.ZERO : getOriginalAmount();
		return getIsDebit() ? amount : amount.negate();
	}

	public BigDecimal getOpenAmount() {
		requireLoaded();
		return mOpenAmount;
	}

	public void setOpenAmount(BigDecimal amount) {
		requireLoaded();
		mOpenAmount = amount;
	}

	public BigDecimal getBaseOpenAmount() {
		requireLoaded();
		return mBaseOpenAmount;
	}

	/** the open amount in base currency and the secondary currencies */
	public void setBaseOpenAmount(BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts) {
		requireLoaded();
		mBaseOpenAmount = baseOpenAmount;
		// With null secondary amounts only the base open amount changes, and the four secondary
		// open amounts keep their values.
		if (seccurrOpenAmounts != null) {
			mSeccurrOpenAmounts[0] = seccurrOpenAmounts.mSeccurr1Amount;
			mSeccurrOpenAmounts[1] = seccurrOpenAmounts.mSeccurr2Amount;
			mSeccurrOpenAmounts[2] = seccurrOpenAmounts.mSeccurr3Amount;
			mSeccurrOpenAmounts[3] = seccurrOpenAmounts.mSeccurr4Amount;
		}
	}

	public String getProcessID() {
		requireLoaded();
		return mProcessID;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	public String getSequenceNumber() {
		requireLoaded();
		return mSequenceNumber;
	}

	public BigDecimal getSeccurr1ConversionRate() {
		requireLoaded();
		return mSeccurrConversionRates[0];
	}

	public BigDecimal getSeccurr1OriginalAmount() {
		requireLoaded();
		return mSeccurrOriginalAmounts[0];
	}

	public BigDecimal getSeccurr2ConversionRate() {
		requireLoaded();
		return mSeccurrConversionRates[1];
	}

	public BigDecimal getSeccurr2OriginalAmount() {
		requireLoaded();
		return mSeccurrOriginalAmounts[1];
	}

	public BigDecimal getSeccurr3ConversionRate() {
		requireLoaded();
		return mSeccurrConversionRates[2];
	}

	public BigDecimal getSeccurr3OriginalAmount() {
		requireLoaded();
		return mSeccurrOriginalAmounts[2];
	}

	public BigDecimal getSeccurr4ConversionRate() {
		requireLoaded();
		return mSeccurrConversionRates[3];
	}

	public BigDecimal getSeccurr4OriginalAmount() {
		requireLoaded();
		return mSeccurrOriginalAmounts[3];
	}

	/** counts the entry (without own open item) into this carried-forward item: original and open amounts change by its signed amounts */
	public void addToCarriedOpenItem(NominalLedgerEntry entry) {
		changeCarried(entry, 1);
	}

	/** takes the entry out of this carried-forward item again */
	public void removeFromCarriedOpenItem(NominalLedgerEntry entry) {
		changeCarried(entry, -1);
	}

	private void changeCarried(NominalLedgerEntry entry, int direction) {
		requireLoaded();
		// The item is marked for saving before its amounts change.
		makeSaveable();
		// The sign is +direction when the entry is on the item's side, else -direction. For
		// example, a debit item with 100, adding a credit entry of 30 (direction 1), gets sign -1
		// and drops to 70; removing it (direction -1) gives sign +1 and back to 100.
		BigDecimal sign = BigDecimal.valueOf(entry.getIsDebit() == mIsDebit ? direction : -direction);
		mOriginalAmount = add(mOriginalAmount, entry.getEnteredAmount(), sign);
		mOpenAmount = add(mOpenAmount, entry.getEnteredAmount(), sign);
		mBaseOriginalAmount = add(mBaseOriginalAmount, entry.getBaseAmount(), sign);
		mBaseOpenAmount = add(mBaseOpenAmount, entry.getBaseAmount(), sign);
		BigDecimal[] seccurr = { entry.getSeccurr1Amount(), entry.getSeccurr2Amount(), entry.getSeccurr3Amount(), entry.getSeccurr4Amount() };
		for (int i = 0; i < 4; i++) {
			mSeccurrOriginalAmounts[i] = add(mSeccurrOriginalAmounts[i], seccurr[i], sign);
			mSeccurrOpenAmounts[i] = add(mSeccurrOpenAmounts[i], seccurr[i], sign);
		}
	}

	private static BigDecimal add(BigDecimal total, BigDecimal amount, BigDecimal sign) {
		// A null amount leaves the total unchanged, even when the total is itself null.
		if (amount == null) {
			return total;
		}
		// The abs makes the entry amount's own sign irrelevant, so only the computed sign counts;
		// a null total starts from zero.
		return (total == null ? BigDecimal.ZERO : total).add(amount.abs().multiply(sign));
	}

	public void setCompleteAllocationDate(Date date) {
		requireLoaded();
		mCompleteAllocationDate = date;
	}

	public void setCompleteAllocationYear(FinancialYear financialYear) {
		requireLoaded();
		mCompleteAllocationYear = financialYear;
	}
}
