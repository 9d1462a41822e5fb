package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An allocation of open items on a nominal ledger account (NLACCOUNTOIALLOC_T) with its allocation
 * amounts (NLACCALLOCAMOUNT_T): a payment placeholder holds a credit item not allocated yet (its
 * credit allocation amount); a real allocation settles items against each other, e.g. an item and
 * the item of its cancellation.
 */
public class NLAccountOpenItemAllocation extends PersistentObject {
	/**
	 * Below the priority 7 of its amounts, so the allocation row exists before any amount row that
	 * names it.
	 */
	static final int PRIORITY = 5;

	private Date mAllocationDate;
	private NLAccountAllocationAmount mCreditAllocationAmount;
	private boolean mPaymentPlaceholder;
	private CancellationContext mCancelData;
	private FinancialYear mFinancialYear;
	/**
	 * Only a PersistentObject gives an objectid here; for anything else the stored oid is written
	 * back.
	 */
	private Object mNLAccount;
	private String mOidNLAccount;
	private String mOidFinancialYear;
	/**
	 * Null for an allocation read by objectid until the first getAllocationAmounts, which reads
	 * its rows once.
	 */
	private List<NLAccountAllocationAmount> mAllocationAmounts;


	public NLAccountOpenItemAllocation() {
		super(PRIORITY);
		mAllocationAmounts = new ArrayList<>();
	}

	/** a stored allocation, loaded on first access */
	NLAccountOpenItemAllocation(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		NLAccountOpenItemAllocationPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		NLAccountOpenItemAllocationPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		NLAccountOpenItemAllocationPersistencyManager.delete(this);
	}

	/** the allocation amounts go with the allocation; the items they were on are no longer allocated by it */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Iterates over the array copy, so destroying an amount cannot disturb the loop.
		for (NLAccountAllocationAmount amount : getAllocationAmounts()) {
			amount.destroy();
		}
	}

	void setStoredData(String oidNLAccount, String oidFinancialYear, Date allocationDate, boolean paymentPlaceholder) {
		mOidNLAccount = oidNLAccount;
		mOidFinancialYear = oidFinancialYear;
		mAllocationDate = allocationDate;
		mPaymentPlaceholder = paymentPlaceholder;
	}

	String getOidNLAccount() {
		requireLoaded();
		return mNLAccount instanceof PersistentObject ? ((PersistentObject) mNLAccount).getObjectid() : mOidNLAccount;
	}

	String getOidFinancialYear() {
		requireLoaded();
		return mFinancialYear != null ? mFinancialYear.getObjectid() : mOidFinancialYear;
	}

	/** the amounts of the allocation (read on first use for a stored one) */
	public NLAccountAllocationAmount[] getAllocationAmounts() {
		if (mAllocationAmounts == null) {
			mAllocationAmounts = new ArrayList<>(NLAccountOpenItemAllocationPersistencyManager.getAllocationAmounts(this));
		}
		// A copy: changing the array does not change the allocation; add through
		// addAllocationAmount.
		return mAllocationAmounts.toArray(new NLAccountAllocationAmount[0]);
	}

	void addAllocationAmount(NLAccountAllocationAmount amount) {
		// Reads the stored amounts first, so the new one is appended to them and a later lazy read
		// cannot drop it.
		getAllocationAmounts();
		mAllocationAmounts.add(amount);
		// The first credit amount added stays the credit allocation amount; later credit amounts
		// do not replace it.
		if (amount.getIsCredit() && mCreditAllocationAmount == null) {
			mCreditAllocationAmount = amount;
		}
	}

	public Date getAllocationDate() {
		requireLoaded();
		return mAllocationDate;
	}

	/** the amount on the credit item of the allocation (the item a payment placeholder holds) */
	public NLAccountAllocationAmount getCreditAllocationAmount() {
		// Takes the first credit amount in list order (stored ones by ascending objectid); null
		// when there is none.
		if (mCreditAllocationAmount == null) {
			for (NLAccountAllocationAmount amount : getAllocationAmounts()) {
				if (amount.getIsCredit()) {
					mCreditAllocationAmount = amount;
					break;
				}
			}
		}
		return mCreditAllocationAmount;
	}

	public boolean isPaymentPlaceholder() {
		requireLoaded();
		return mPaymentPlaceholder;
	}

	void setPaymentPlaceholder(boolean paymentPlaceholder) {
		mPaymentPlaceholder = paymentPlaceholder;
	}

	public void setAllocationDate(Date date) {
		requireLoaded();
		mAllocationDate = date;
	}

	public CancellationContext getCancelData() {
		return mCancelData;
	}

	public void setCancelData(CancellationContext cancellationContext) {
		mCancelData = cancellationContext;
	}

	public void setFinancialYear(FinancialYear financialYear) {
		requireLoaded();
		mFinancialYear = financialYear;
	}

	public void setNLAccount(Object object) {
		requireLoaded();
		mNLAccount = object;
	}
}
