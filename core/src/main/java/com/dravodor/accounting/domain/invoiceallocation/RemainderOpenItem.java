/*
 * A persistent object tied to one allocation and one open item that holds up to two adjustment
 * transactions: one moves the item between associated accounts, the other handles its foreign
 * currency. Loading, saving and deleting go through RemainderOpenItemPersistencyManager. The
 * getters call requireLoaded, so a remainder created from an object id reads its row before it
 * answers. The two adjust methods decide whether each adjustment is needed, then let
 * AdjustmentTransactionManager keep, replace or remove it. The reversal constructor builds
 * reversed adjustments for a cancelling allocation.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitemallocationbase.IRemainderOpenItemBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.List;

/**
 * An open item an allocation leaves behind (the not allocated rest of a payment or invoice), with
 * the adjustment transactions that move it between associated accounts or currencies.
 */
public class RemainderOpenItem extends PersistentObject implements IRemainderOpenItemBase {
	/**
	 * Every instance passes this same value to the PersistentObject constructor.
	 */
	private static final int PRIORITY = 9;

	private OpenItemAllocation mOpenItemAllocation;
	private PersonalAccountAdjustmentTransaction mAssociationAdjustment;
	private PersonalAccountAdjustmentTransaction mForeignCurrencyAdjustment;
	private OpenItem mOpenItem;
	private String mAllocationNumberInAdjustments;

	/**
	 * A new remainder with no adjustments until the adjust methods are called.
	 */
	public RemainderOpenItem(OpenItemAllocation openItemAllocation, OpenItem openItem) {
		super(PRIORITY);
		mOpenItemAllocation = openItemAllocation;
		mOpenItem = openItem;
	}

	/** the reversal of a remainder: the reversed adjustments, on the cancelling allocation */
	public RemainderOpenItem(RemainderOpenItem remainderOpenItem, OpenItemAllocation openItemAllocation,
			CancellationContext cancellationContext) throws BusinessDomainException {
		super(PRIORITY);
		mOpenItemAllocation = openItemAllocation;
		mOpenItem = remainderOpenItem.getOpenItem();
		// A missing adjustment on the original stays missing on the reversal.
		mAssociationAdjustment = reverse(remainderOpenItem.getAssociationAdjustment(), cancellationContext);
		mForeignCurrencyAdjustment = reverse(remainderOpenItem.getForeignCurrencyAdjustment(), cancellationContext);
	}

	/**
	 * Only the allocation is set here. The open item and the adjustments stay unset until the
	 * object is loaded.
	 */
	public RemainderOpenItem(String objectid, OpenItemAllocation openItemAllocation) {
		super(PRIORITY, objectid);
		mOpenItemAllocation = openItemAllocation;
	}

	/**
	 * In a cancellation context, the original itself is cancelled, and its reverse transaction is
	 * added to the original's batch and returned. In any other context, a reversing transaction is
	 * built without cancelling the original.
	 */
	private static PersonalAccountAdjustmentTransaction reverse(PersonalAccountAdjustmentTransaction adjustment,
			CancellationContext context) throws BusinessDomainException {
		if (adjustment == null) {
			return null;
		}
		if (context.isCancellation()) {
			adjustment.cancelTransaction(context);
			PersonalAccountAdjustmentTransaction result = adjustment.getReverseTransaction();
			adjustment.getBatch().addTransaction(result);
			return result;
		}
		return new PersonalAccountAdjustmentTransaction(adjustment, context);
	}

	@Override
	protected void load() {
		RemainderOpenItemPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		RemainderOpenItemPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		RemainderOpenItemPersistencyManager.delete(this);
	}

	public OpenItemAllocation getOpenItemAllocation() {
		return mOpenItemAllocation;
	}

	public PersonalAccountAdjustmentTransaction getForeignCurrencyAdjustment() {
		requireLoaded();
		return mForeignCurrencyAdjustment;
	}

	/**
	 * Package-private, so only classes in this package can set the open item and both adjustments
	 * at once.
	 */
	void setData(OpenItem openItem, PersonalAccountAdjustmentTransaction associationAdjustment,
			PersonalAccountAdjustmentTransaction foreignCurrencyAdjustment) {
		mOpenItem = openItem;
		mAssociationAdjustment = associationAdjustment;
		mForeignCurrencyAdjustment = foreignCurrencyAdjustment;
	}

	/**
	 * A remainder on another personal account than the allocation's (an associated account) needs an
	 * association adjustment moving its open amount there (an existing one is kept when it still
	 * posts the same, else replaced); on the allocation's own account an existing one is removed.
	 */
	public void adjustAssociationAdjustment() throws BusinessDomainException {
		// Needed exactly when the two personal accounts have different object ids. For example, an
		// allocation on account A with an open item on associated account B needs the adjustment,
		// and A with A does not.
		boolean needed = !com.dravodor.serverbase.persistency.PersistentObjectUtils.haveEqualObjectids(
				getOpenItemAllocation().getPersonalAccount(), getOpenItem().getPersonalAccount());
		if (!needed) {
			if (getAssociationAdjustment() != null) {
				// Removal goes through the manager with the allocation's cancellation context and
				// journalising flag, and the field is then cleared.
				com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager.deleteAdjustmentTransaction(
						mAssociationAdjustment, getOpenItemAllocation().getCancellationContext(),
						getOpenItemAllocation().getJournaliseAdjustments());
				mAssociationAdjustment = null;
			}
			return;
		}
		// A candidate adjustment is built on every call, even when the existing one ends up being
		// kept.
		mAssociationAdjustment = com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager.keepOrReplace(
				getAssociationAdjustment(), com.dravodor.accounting.domain.invoiceallocation.adjustment.association.AssociationAdjustmentTransactionManager
						.createAssociationAdjustmentTransaction(getOpenItem(), getOpenItemAllocation()), getOpenItemAllocation());
	}

	/**
	 * A remainder in a foreign currency gets a foreign currency adjustment when the allocation asks
	 * for one; otherwise an existing one is removed.
	 */
	public void adjustForeignCurrencyAdjustment(boolean generateForeignCurrencyAdjustment) throws BusinessDomainException {
		// For example, with generation asked for and an item entered in a currency other than the
		// base currency, an adjustment is made. A null entered currency, the base currency, or a
		// false flag means none is made.
		boolean mustBeCreated = generateForeignCurrencyAdjustment && getOpenItem().getEnteredCurrency() != null
				&& !getOpenItem().getEnteredCurrency().equals(getOpenItemAllocation().getFinanceSetup().getBaseCurrency());
		if (!mustBeCreated) {
			// The existing adjustment is handed over with the false flag, and whatever the manager
			// returns replaces the field.
			mForeignCurrencyAdjustment = com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager
					.adjustConversionAdjustment(false, getForeignCurrencyAdjustment(), getOpenItemAllocation(), null, null,
							com.dravodor.accounting.domain.financesetup.CurrencyType.FOREIGN_CURRENCY, null);
			return;
		}
		mForeignCurrencyAdjustment = com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager.keepOrReplace(
				getForeignCurrencyAdjustment(), com.dravodor.accounting.domain.invoiceallocation.adjustment.conversion.ConversionAdjustmentTransactionManager
						.createForeignCurrencyAdjustmentTransaction(getOpenItem(), getOpenItemAllocation()), getOpenItemAllocation());
	}

	/** the association and foreign-currency adjustments of this remainder (those that exist) */
	public List<PersonalAccountAdjustmentTransaction> getAdjustmentTransactions() {
		// Association first, then foreign currency. The list is empty when neither exists.
		List<PersonalAccountAdjustmentTransaction> result = new ArrayList<>();
		if (getAssociationAdjustment() != null) {
			result.add(getAssociationAdjustment());
		}
		if (getForeignCurrencyAdjustment() != null) {
			result.add(getForeignCurrencyAdjustment());
		}
		return result;
	}

	public PersonalAccountAdjustmentTransaction getAssociationAdjustment() {
		requireLoaded();
		return mAssociationAdjustment;
	}

	public OpenItem getOpenItem() {
		requireLoaded();
		return mOpenItem;
	}

	/** writes the allocation number into the adjustment transactions */
	public void setAllocationNumberInAdjustments(String allocationNumber) {
		mAllocationNumberInAdjustments = allocationNumber;
		// Only adjustments that exist now get the number; adjustments made later need another
		// call.
		for (PersonalAccountAdjustmentTransaction adjustment : getAdjustmentTransactions()) {
			adjustment.setAllocationNumber(allocationNumber);
		}
	}

	public void setOpenItem(OpenItem openItem) {
		mOpenItem = openItem;
	}
}
