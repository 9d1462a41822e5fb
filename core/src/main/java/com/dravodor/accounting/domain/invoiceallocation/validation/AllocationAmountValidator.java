/*
 * Validates one allocation amount in two stages: a sign check on the foreign settlement and
 * discount, then a cap on their total plus the residue against the open item's original amount. A
 * failure is thrown as a domain exception with error number 920 or 921.
 */
package com.dravodor.accounting.domain.invoiceallocation.validation;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;

/**
 * An allocation amount settles no negative amounts and, apart from a currency revaluation, not
 * more of its open item (settlement, discount and residue together) than the item's original amount.
 */
public class AllocationAmountValidator {

	public void checkAllocationAmount(AllocationAmount amount) throws BusinessDomainException {
		// Null amounts count as zero throughout, through nz.
		BigDecimal settlement = nz(amount.getForeignSettlementAmount());
		BigDecimal discount = nz(amount.getForeignDiscount());
		if (settlement.signum() < 0 || discount.signum() < 0) {
			throw ExceptionMapper.makeDomainException("InvoiceAllocation", "AllocationAmountValidator.checkAllocationAmount",
					settlement + "/" + discount, 920, "Settlement and discount of an allocation amount must not be negative");
		}
		// Without an open item or an allocation there is nothing to compare against, so only the
		// sign check applies.
		if (amount.getOpenItem() == null || amount.getOpenItemAllocation() == null || amount.getOpenItemAllocation().isCurrencyRevaluation()) {
			return;
		}
		// Example: an original of -100 becomes 100; a settlement of 90, a discount of 5 and a
		// residue of -10 total 105, so 921 is thrown.
		BigDecimal original = nz(amount.getOpenItem().getOriginalAmount()).abs();
		BigDecimal total = settlement.add(discount).add(nz(amount.getForeignResidue()).abs());
		// An original of zero skips the cap, so any total passes.
		if (original.signum() != 0 && total.compareTo(original) > 0) {
			throw ExceptionMapper.makeDomainException("InvoiceAllocation", "AllocationAmountValidator.checkAllocationAmount",
					total + "/" + original, 921, "The allocation amount exceeds the amount of the open item");
		}
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
