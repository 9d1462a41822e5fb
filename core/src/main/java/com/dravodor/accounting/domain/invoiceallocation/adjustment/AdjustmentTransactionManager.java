package com.dravodor.accounting.domain.invoiceallocation.adjustment;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class AdjustmentTransactionManager {

	/**
	 * The foreign currency adjustment of an allocation that should remain: when none must be
	 * created, an existing one is removed (deleted or reversed as in
	 * {@link #deleteAdjustmentTransaction}) and null is returned.
	 */
	public static PersonalAccountAdjustmentTransaction adjustConversionAdjustment(boolean mustBeCreated, PersonalAccountAdjustmentTransaction adjustment, OpenItemAllocation openItemAllocation, PersonalAccountAdjustmentTransaction residueAdjustment, AllocationAmount allocationAmount, Object currencyType, Object object6) throws BusinessDomainException {
		if (!mustBeCreated) {
			if (adjustment != null) {
				deleteAdjustmentTransaction(adjustment, openItemAllocation.getCancellationContext(), openItemAllocation.getJournaliseAdjustments());
			}
			return null;
		}
		throw new UnsupportedOperationException("AdjustmentTransactionManager.adjustConversionAdjustment: creating a foreign currency adjustment");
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
		if (adjustment.isNew()) {
			drop(adjustment);
			return;
		}
		reverse(adjustment, allocation == null ? null : allocation.getCancellationContext());
	}

	public static PersonalAccountAdjustmentTransaction createDiscountAdjustmentTransaction(AllocationAmount allocationAmount, boolean bValue) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.createDiscountAdjustmentTransaction");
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
		boolean journalised = adjustment.getIsJournalized()
			|| (adjustment.getBatch() != null && adjustment.getBatch().getIsJournalized());
		if (!journaliseAdjustments && !journalised && !adjustment.isPeriodClosed()) {
			if (adjustment.getBatch() != null) {
				adjustment.getBatch().removeTransaction(adjustment);
			}
			adjustment.makeSaveable();
			adjustment.destroy();
		} else {
			reverse(adjustment, context);
		}
	}

	/** a new adjustment leaves its batch and is not saved */
	private static void drop(PersonalAccountAdjustmentTransaction adjustment) throws BusinessDomainException {
		if (adjustment.getBatch() != null) {
			adjustment.getBatch().removeTransaction(adjustment);
		}
		adjustment.destroy();
	}

	private static void reverse(PersonalAccountAdjustmentTransaction adjustment, CancellationContext context)
			throws BusinessDomainException {
		if (context == null) {
			throw ExceptionMapper.makeApplicationException(
				"adjustment " + adjustment.getObjectid() + " cannot be reversed without a cancellation context");
		}
		adjustment.makeSaveable();
		adjustment.cancelTransaction(context);
		PersonalAccountAdjustmentTransaction reverse = adjustment.getReverseTransaction();
		if (reverse != null) {
			reverse.setAdjustmentData(adjustment.getAllocationNumber(), adjustment.getIsConversionAdjustment(),
				adjustment.getIsSupplierDiscountAdjustment());
			Batch batch = context.getBatch() != null ? context.getBatch() : adjustment.getBatch();
			if (batch != null && reverse.getBatch() != batch) {
				batch.addTransaction(reverse);
			}
		}
	}

	public static PersonalAccountAdjustmentTransaction updateAdjustmentTransaction(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, Object object, AllocationAmount allocationAmount, CurrencyType currencyType, Object object4, OpenItemAllocation openItemAllocation, Object object6) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.updateAdjustmentTransaction");
	}
}
