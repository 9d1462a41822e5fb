/*
 * Links a statement entry to one settled open item and persists that link. Each reference is held
 * both as an object and as an object id. The open item and allocated payment setters update both,
 * so the ids saved by PM match the objects, while the session id is copied from the entry once in
 * the constructor. Save and delete both go through the shared PM.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * An open item a bank statement entry settles, with the settlement and discount in the payment
 * currency (foreign) and in the base currency; for a return debit note the allocated payment it
 * takes back. Stored in BANKSTATOPENITEM_T under the session of the entry.
 */
public class BankStatementOpenItem extends PersistentObject {

	/**
	 * Shared persistency manager bound to the bankstatopenitemDao; its factory uses the private
	 * constructor, so instances it creates have no entry and getBankStatementEntry returns null
	 * for them.
	 */
	static final DomainPersistencyManager<BankStatementOpenItem, BankstatopenitemContainer> PM =
			new DomainPersistencyManager<>("bankstatopenitemDao", () -> new BankStatementOpenItem());

	/**
	 * Final, so an instance stays tied to the entry it was created for.
	 */
	private final BankStatementEntry mEntry;
	/**
	 * Set only in the public constructor; no setter updates it if the entry's session changes
	 * later.
	 */
	private String mOidSession;
	private String mOidOpenItem;
	private String mOidAllocatedPayment;
	private OpenItem mOpenItem;
	private AllocationAmount mAllocatedPayment;
	/**
	 * Holds only the bare rate; the ConversionRate overload keeps just its getRate value.
	 */
	private BigDecimal mConversionRate;
	private BigDecimal mBaseSettlement;
	private BigDecimal mBaseDiscount;
	private BigDecimal mForeignSettlement;
	private BigDecimal mForeignDiscount;
	private BigDecimal mDiscountPercent;

	/**
	 * Passes true as the second argument, the same flag BankStatementPostingSession names
	 * readOnly, and leaves the final entry null.
	 */
	private BankStatementOpenItem() {
		super(6, true);
		mEntry = null;
	}

	public BankStatementOpenItem(BankStatementEntry entry) {
		super(6);
		mEntry = entry;
		// Without an entry, or with an entry that has no session, the session id stays null.
		if (entry != null && entry.getBankStatementPostingSession() != null) {
			mOidSession = entry.getBankStatementPostingSession().getObjectid();
		}
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public BankStatementEntry getBankStatementEntry() {
		return mEntry;
	}

	public OpenItem getOpenItem() {
		return mOpenItem;
	}

	public void setOpenItem(OpenItem openItem) {
		mOpenItem = openItem;
		// Keeps the id in step with the object; null clears both.
		mOidOpenItem = openItem == null ? null : openItem.getObjectid();
	}

	public AllocationAmount getAllocatedPayment() {
		return mAllocatedPayment;
	}

	public void setAllocatedPayment(AllocationAmount allocatedPayment) {
		mAllocatedPayment = allocatedPayment;
		// Same pairing as setOpenItem: the id follows the object, and null clears both.
		mOidAllocatedPayment = allocatedPayment == null ? null : allocatedPayment.getObjectid();
	}

	public BigDecimal getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(BigDecimal rate) {
		mConversionRate = rate;
	}

	public void setConversionRate(ConversionRate rate) {
		// A null ConversionRate clears the stored rate.
		mConversionRate = rate == null ? null : rate.getRate();
	}

	public BigDecimal getForeignSettlement() {
		return mForeignSettlement;
	}

	public void setForeignSettlement(BigDecimal value) {
		mForeignSettlement = value;
	}

	public BigDecimal getBaseSettlement() {
		return mBaseSettlement;
	}

	public void setBaseSettlement(BigDecimal value) {
		mBaseSettlement = value;
	}

	public BigDecimal getForeignDiscount() {
		return mForeignDiscount;
	}

	public void setForeignDiscount(BigDecimal value) {
		mForeignDiscount = value;
	}

	public BigDecimal getBaseDiscount() {
		return mBaseDiscount;
	}

	public void setBaseDiscount(BigDecimal value) {
		mBaseDiscount = value;
	}

	public BigDecimal getDiscountPercent() {
		return mDiscountPercent;
	}

	public void setDiscountPercent(BigDecimal value) {
		mDiscountPercent = value;
	}
}
