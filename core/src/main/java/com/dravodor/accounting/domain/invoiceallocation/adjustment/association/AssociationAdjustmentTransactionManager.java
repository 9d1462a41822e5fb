package com.dravodor.accounting.domain.invoiceallocation.adjustment.association;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;

/**
 * Association adjustments: an item of one personal account allocated in an allocation of another
 * (associated) account. The adjustment moves the amount between the two accounts: on the item's
 * account on the given side, on the allocation's account on the other side.
 */
public class AssociationAdjustmentTransactionManager {

	/** the posted association adjustment of an allocation amount: its settlement leaves the item's account */
	public static PersonalAccountAdjustmentTransaction createAssociationAdjustmentTransaction(AllocationAmount allocationAmount)
			throws BusinessDomainException {
		return AdjustmentTransactionManager.post(newAssociationAdjustmentTransaction(allocationAmount), allocationAmount.getOpenItemAllocation());
	}

	/** the association adjustment of an allocation amount, not posted yet */
	public static PersonalAccountAdjustmentTransaction newAssociationAdjustmentTransaction(AllocationAmount allocationAmount)
			throws BusinessDomainException {
		// The side is opposite the allocation amount because the settlement leaves the item's
		// account. Amounts are taken as absolute values because the sides carry the sign.
		return newAssociationAdjustment(allocationAmount.getOpenItemAllocation(), allocationAmount.getOpenItem(), !allocationAmount.getIsDebit(),
				allocationAmount.getForeignSettlementAmount().abs(), allocationAmount.getBaseSettlementAmount().abs(),
				allocationAmount.getConversionRate());
	}

	/** the posted association adjustment of a remainder open item on an associated account: its open amount enters that account */
	public static PersonalAccountAdjustmentTransaction createAssociationAdjustmentTransaction(OpenItem remainder, OpenItemAllocation allocation)
			throws BusinessDomainException {
		// The remainder keeps its own side because its open amount enters the remainder's account.
		// The allocation's account takes the other side.
		return AdjustmentTransactionManager.post(newAssociationAdjustment(allocation, remainder, remainder.getIsDebit(),
				remainder.getOpenAmount().abs(), remainder.getBaseOpenAmount().abs(), remainder.getConversionRate()), allocation);
	}

	private static PersonalAccountAdjustmentTransaction newAssociationAdjustment(OpenItemAllocation allocation, OpenItem openItem,
			boolean itemSide, BigDecimal amount, BigDecimal baseAmount, ConversionRate rate) throws BusinessDomainException {
		PersonalAccount itemAccount = openItem.getPersonalAccount();
		PersonalAccountAdjustmentTransaction result = AdjustmentTransactionManager.newAdjustment(allocation, openItem, openItem.getEnteredCurrency(),
				rate != null ? rate : openItem.getConversionRate(), false);
		// Both entries carry the same amount and base amount, so the adjustment balances in the
		// entered and in the base currency.
		AdjustmentTransactionManager.addPersonalAccountEntry(result, itemAccount, itemSide, amount, baseAmount);
		AdjustmentTransactionManager.addPersonalAccountEntry(result, allocation.getPersonalAccount(), !itemSide, amount, baseAmount);
		return result;
	}

	/**
	 * Keeps the association adjustment when it still moves the settlement of the allocation amount;
	 * a stored adjustment that would have to change cannot be amended: error 300 of the domain
	 * "Transaction" tells the caller to replace it.
	 */
	public static void updateAssociationAdjustment(PersonalAccountAdjustmentTransaction adjustment, OpenItemAllocation openItemAllocation,
			AllocationAmount allocationAmount, Object unused) throws BusinessDomainException {
		// Built only for comparison with the stored adjustment; it is never kept.
		PersonalAccountAdjustmentTransaction wanted = newAssociationAdjustmentTransaction(allocationAmount);
		boolean same = AdjustmentTransactionManager.sameAmounts(adjustment, wanted);
		// Dropped before the check, so the comparison copy is discarded on both paths, the
		// throwing one included.
		AdjustmentTransactionManager.drop(wanted);
		// Equal amounts leave the stored adjustment as it is.
		if (!same) {
			throw ExceptionMapper.makeDomainException("Transaction", "AssociationAdjustmentTransactionManager.updateAssociationAdjustment",
					adjustment.getReferenceNumber(), 300, "The association adjustment cannot be amended");
		}
	}
}
