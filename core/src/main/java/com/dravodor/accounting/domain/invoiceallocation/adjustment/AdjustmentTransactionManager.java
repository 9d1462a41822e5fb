package com.dravodor.accounting.domain.invoiceallocation.adjustment;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionUtils;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.association.AssociationAdjustmentTransactionManager;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.conversion.ConversionAdjustmentTransactionManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Static helpers that create, compare, post and remove the personal account adjustment
 * transactions of open item allocations.
 */
public class AdjustmentTransactionManager {

	/**
	 * The foreign currency adjustment of an allocation that should remain: when none must be
	 * created, an existing one is removed (deleted or reversed as in
	 * {@link #deleteAdjustmentTransaction}) and null is returned; else the adjustment of the
	 * allocation amount (or, without one, of the residue adjustment) is made, and an existing one is
	 * kept when it posts the same.
	 */
	public static PersonalAccountAdjustmentTransaction adjustConversionAdjustment(boolean mustBeCreated, PersonalAccountAdjustmentTransaction adjustment, OpenItemAllocation openItemAllocation, PersonalAccountAdjustmentTransaction residueAdjustment, AllocationAmount allocationAmount, Object currencyType, Object object6) throws BusinessDomainException {
		if (!mustBeCreated) {
			if (adjustment != null) {
				deleteAdjustmentTransaction(adjustment, openItemAllocation.getCancellationContext(), openItemAllocation.getJournaliseAdjustments());
			}
			return null;
		}
		// Without an amount or a residue adjustment there is nothing to convert, so an application
		// exception is raised.
		if (allocationAmount == null && residueAdjustment == null) {
			throw ExceptionMapper.makeApplicationException("a foreign currency adjustment needs an allocation amount or a residue adjustment");
		}
		// The allocation amount is used when both are given.
		PersonalAccountAdjustmentTransaction result = allocationAmount != null
				? ConversionAdjustmentTransactionManager.createForeignCurrencyAdjustmentTransaction(allocationAmount, openItemAllocation)
				: ConversionAdjustmentTransactionManager.createForeignCurrencyAdjustmentTransaction(residueAdjustment, openItemAllocation);
		return keepOrReplace(adjustment, result, openItemAllocation);
	}

	/**
	 * The existing adjustment when it posts the same as the new one (the new one is dropped), else the
	 * new one (the existing one is removed as in {@link #deleteAdjustmentTransaction}).
	 */
	public static PersonalAccountAdjustmentTransaction keepOrReplace(PersonalAccountAdjustmentTransaction existing,
			PersonalAccountAdjustmentTransaction created, OpenItemAllocation allocation) throws BusinessDomainException {
		// Without an existing adjustment the new one is taken as is, even when it is null.
		if (existing == null) {
			return created;
		}
		// A matching new adjustment leaves its batch unsaved and the stored one stays, so nothing
		// is reversed.
		if (sameAmounts(existing, created)) {
			drop(created);
			return existing;
		}
		deleteAdjustmentTransaction(existing, allocation.getCancellationContext(), allocation.getJournaliseAdjustments());
		return created;
	}

	/**
	 * Cancels an adjustment that cannot be updated (it is replaced by a new one): a new adjustment
	 * is dropped; a stored one is reversed in the allocation's cancellation context, the reversing
	 * transaction going into the context's batch (else the adjustment's batch). The reversal keeps
	 * the adjustment's allocation number and kind.
	 */
	public static void cancelAdjustmentTransaction(PersonalAccountAdjustmentTransaction adjustment,
			AdjustmentTransactionType adjustmentType, boolean isSupplier, OpenItemAllocation allocation)
			throws BusinessDomainException {
		if (adjustment == null) {
			return;
		}
		// A new adjustment was never stored, so it is dropped instead of reversed.
		if (adjustment.isNew()) {
			drop(adjustment);
			return;
		}
		// Without an allocation there is no context, and reverse raises an application exception.
		reverse(adjustment, allocation == null ? null : allocation.getCancellationContext());
	}

	/**
	 * The discount granted on an allocated item: the discount (in the item's currency, at the rate of
	 * the allocation amount) leaves the item's personal account on the other side than the item and
	 * goes to the discount account of the personal account.
	 */
	public static PersonalAccountAdjustmentTransaction createDiscountAdjustmentTransaction(AllocationAmount allocationAmount, boolean post)
			throws BusinessDomainException {
		OpenItemAllocation allocation = allocationAmount.getOpenItemAllocation();
		OpenItem openItem = allocationAmount.getOpenItem();
		PersonalAccount account = openItem.getPersonalAccount();
		NLAccountCompanySetting discountAccount = account.getDiscountAccount();
		if (discountAccount == null) {
			throw ExceptionMapper.makeApplicationException("no discount account for personal account " + account.getCode());
		}
		// The allocation amount's rate wins; otherwise the open item's own rate is used.
		ConversionRate rate = allocationAmount.getConversionRate() != null ? allocationAmount.getConversionRate() : openItem.getConversionRate();
		PersonalAccountAdjustmentTransaction result = newAdjustment(allocation, openItem, openItem.getEnteredCurrency(), rate, false);
		result.setIsSupplierDiscountAdjustment(allocationAmount.getIsSupplier());
		// The sign is dropped; the entry sides carry the direction. A foreign discount of -5
		// becomes an entered amount of 5.
		BigDecimal amount = allocationAmount.getForeignDiscount().abs();
		BigDecimal base = toBase(allocation, openItem.getEnteredCurrency(), rate, amount);
		// The personal account is posted opposite to the allocation amount's side and the discount
		// account on its side, so both entries balance.
		addPersonalAccountEntry(result, account, !allocationAmount.getIsDebit(), amount, base);
		addNominalEntry(result, discountAccount, allocationAmount.getIsDebit(), amount, base);
		// With post false the adjustment is returned unreworked and not added to the batch, so it
		// can be compared first.
		return post ? post(result, allocation) : result;
	}

	/** the entered amount in base currency at the rate (the amount itself in base currency) */
	public static BigDecimal toBase(OpenItemAllocation allocation, ICurrency currency, ConversionRate rate, BigDecimal amount) {
		return TransactionUtils.toBaseAmount(amount, currency, allocation.getFinanceSetup().getBaseCurrency(), rate);
	}

	/**
	 * A new adjustment of an allocated item: in the allocation's batch and year, dated with the
	 * allocation, with the item's reference number, in the given currency and rate.
	 */
	public static PersonalAccountAdjustmentTransaction newAdjustment(OpenItemAllocation allocation, OpenItem openItem, ICurrency currency,
			ConversionRate rate, boolean isConversionAdjustment) throws BusinessDomainException {
		return newAdjustment(allocation, openItem.getReferenceNumber(), currency, rate, isConversionAdjustment);
	}

	/** a new adjustment as {@link #newAdjustment(OpenItemAllocation, OpenItem, ICurrency, ConversionRate, boolean)}, with the given reference number */
	public static PersonalAccountAdjustmentTransaction newAdjustment(OpenItemAllocation allocation, String referenceNumber, ICurrency currency,
			ConversionRate rate, boolean isConversionAdjustment) throws BusinessDomainException {
		PersonalAccountAdjustmentTransaction result = new PersonalAccountAdjustmentTransaction(allocation.getBatch());
		result.setFinancialYear(allocation.getFinancialYear());
		// Transaction and document date are both the allocation date.
		result.setTransactionDate(allocation.getAllocationDate());
		result.setDocumentDate(allocation.getAllocationDate());
		result.setForeignCurrencyRateWithoutCheck(new com.dravodor.accounting.domain.nominaltransactionbase.ForeignCurrencyRate(currency, rate), currency, rate);
		result.setReferenceNumber(referenceNumber);
		// The allocation number starts null and is set later through setAllocationNumber. The
		// supplier discount flag starts false and is set by the discount builder.
		result.setAdjustmentData(null, isConversionAdjustment, false);
		return result;
	}

	/** an entry on the control account of the personal account */
	public static PersonalAccountEntry addPersonalAccountEntry(PersonalAccountAdjustmentTransaction adjustment, PersonalAccount account,
			boolean isDebit, BigDecimal amount, BigDecimal baseAmount) throws BusinessDomainException {
		PersonalAccountEntry entry = new PersonalAccountEntry(adjustment);
		entry.setPersonalAccount(account, isDebit);
		// The control account depends on the transaction date and financial year, so newAdjustment
		// must have set them first.
		entry.setAccount(account.getControlAccount(false, adjustment.getTransactionDate(), adjustment.getFinancialYear()));
		entry.setEnteredAmount(amount);
		entry.setBaseAmount(baseAmount);
		adjustment.addEntry(entry);
		return entry;
	}

	/** an entry on a nominal ledger account */
	public static NominalLedgerEntry addNominalEntry(PersonalAccountAdjustmentTransaction adjustment, NLAccountCompanySetting account,
			boolean isDebit, BigDecimal amount, BigDecimal baseAmount) throws BusinessDomainException {
		NominalLedgerEntry entry = new NominalLedgerEntry(adjustment);
		entry.setAccount(account);
		entry.setIsDebit(isDebit);
		entry.setEnteredAmount(amount);
		entry.setBaseAmount(baseAmount);
		adjustment.addEntry(entry);
		return entry;
	}

	/** posts the adjustment with the amounts as set (no conversion) into the allocation's batch */
	public static PersonalAccountAdjustmentTransaction post(PersonalAccountAdjustmentTransaction adjustment, OpenItemAllocation allocation)
			throws BusinessDomainException {
		// Reworked before the batch takes the transaction.
		adjustment.rework(true);
		allocation.getBatch().addTransaction(adjustment);
		return adjustment;
	}

	/** whether two adjustments post the same amounts on the same accounts and sides */
	public static boolean sameAmounts(PersonalAccountAdjustmentTransaction a, PersonalAccountAdjustmentTransaction b) {
		// Both sides are sorted, so entries are compared pairwise by position regardless of the
		// order they were added in.
		NominalLedgerEntry[] x = a.getSortedAllEnteredEntries();
		NominalLedgerEntry[] y = b.getSortedAllEnteredEntries();
		if (x.length != y.length) {
			return false;
		}
		for (int i = 0; i < x.length; i++) {
			// Accounts count as different only when both are set, so one missing account still
			// matches. Null amounts count as zero. compareTo ignores scale, so 1.0 and 1.00 match
			// where BigDecimal.equals would not.
			if (x[i].getIsDebit() != y[i].getIsDebit() || x[i].getAccount() != null && y[i].getAccount() != null
					&& !x[i].getAccount().getObjectid().equals(y[i].getAccount().getObjectid())
					|| nz(x[i].getEnteredAmount()).compareTo(nz(y[i].getEnteredAmount())) != 0
					|| nz(x[i].getBaseAmount()).compareTo(nz(y[i].getBaseAmount())) != 0) {
				return false;
			}
		}
		return true;
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * Removes an adjustment no longer needed. A new adjustment, and a stored one that is neither
	 * journalised nor in a journalised batch nor in a closed period while adjustments are not to be
	 * journalised, is deleted; any other is reversed in the cancellation context (the reversing
	 * transaction going into the context's batch, else the adjustment's batch).
	 *
	 * @param journaliseAdjustments whether the allocation's adjustments are journalised (then stored
	 *        adjustments are always reversed, never deleted)
	 */
	public static void deleteAdjustmentTransaction(PersonalAccountAdjustmentTransaction adjustment,
			CancellationContext context, boolean journaliseAdjustments) throws BusinessDomainException {
		if (adjustment == null) {
			return;
		}
		if (adjustment.isNew()) {
			drop(adjustment);
			return;
		}
		// Journalised either itself or through its batch.
		boolean journalised = adjustment.getIsJournalized()
			|| (adjustment.getBatch() != null && adjustment.getBatch().getIsJournalized());
		// Deleted only when adjustments are not journalised, it is not journalised and its period
		// is open. Any one of these forces a reversal.
		if (!journaliseAdjustments && !journalised && !adjustment.isPeriodClosed()) {
			if (adjustment.getBatch() != null) {
				// Leaves the batch before destroy so the batch no longer carries it.
				adjustment.getBatch().removeTransaction(adjustment);
			}
			adjustment.makeSaveable();
			adjustment.destroy();
		} else {
			reverse(adjustment, context);
		}
	}

	/** a new adjustment leaves its batch and is not saved */
	public static void drop(PersonalAccountAdjustmentTransaction adjustment) throws BusinessDomainException {
		if (adjustment.getBatch() != null) {
			adjustment.getBatch().removeTransaction(adjustment);
		}
		adjustment.destroy();
	}

	private static void reverse(PersonalAccountAdjustmentTransaction adjustment, CancellationContext context)
			throws BusinessDomainException {
		// A reversal needs a context; without one the adjustment is not touched.
		if (context == null) {
			throw ExceptionMapper.makeApplicationException(
				"adjustment " + adjustment.getObjectid() + " cannot be reversed without a cancellation context");
		}
		adjustment.makeSaveable();
		adjustment.cancelTransaction(context);
		PersonalAccountAdjustmentTransaction reverse = adjustment.getReverseTransaction();
		// When cancelling yields no reverse transaction, nothing more is done.
		if (reverse != null) {
			// The reversal carries the same allocation number, conversion flag and supplier
			// discount flag as the adjustment it reverses.
			reverse.setAdjustmentData(adjustment.getAllocationNumber(), adjustment.getIsConversionAdjustment(),
				adjustment.getIsSupplierDiscountAdjustment());
			// The context's batch is preferred; the reversal is added only if it is not already in
			// that batch.
			Batch batch = context.getBatch() != null ? context.getBatch() : adjustment.getBatch();
			if (batch != null && reverse.getBatch() != batch) {
				batch.addTransaction(reverse);
			}
		}
	}

	/**
	 * Brings a discount or conversion adjustment in line with the allocation amount: null when it
	 * already posts what the amount needs, else the replacing adjustment (the caller cancels the old
	 * one). A new adjustment not stored yet is changed by being replaced as well.
	 */
	public static PersonalAccountAdjustmentTransaction updateAdjustmentTransaction(PersonalAccountAdjustmentTransaction adjustment,
			AdjustmentTransactionType type, AllocationAmount allocationAmount, CurrencyType currencyType, Object unused,
			OpenItemAllocation openItemAllocation, Object unused6) throws BusinessDomainException {
		// Any type other than discount or association builds a conversion adjustment.
		PersonalAccountAdjustmentTransaction wanted = type == AdjustmentTransactionType.DISCOUNT_ADJUSTMENT
				? createDiscountAdjustmentTransaction(allocationAmount, false)
				: type == AdjustmentTransactionType.ASSOCIATION_ADJUSTMENT
						? AssociationAdjustmentTransactionManager.newAssociationAdjustmentTransaction(allocationAmount)
						: ConversionAdjustmentTransactionManager.newConversionAdjustmentTransaction(allocationAmount, currencyType, openItemAllocation);
		// The candidate is dropped and the given adjustment is left untouched; the caller cancels
		// it only when a replacement is returned.
		if (sameAmounts(adjustment, wanted)) {
			drop(wanted);
			return null;
		}
		// The replacement is posted into the allocation's batch.
		return post(wanted, openItemAllocation);
	}
}
