package com.dravodor.accounting.domain.openitemallocationbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import java.math.BigDecimal;

/**
 * Debit-minus-credit sums of the parts of an allocation, in base (BC), original/entered (OC) and the
 * four secondary currencies; a balanced allocation sums to zero.
 */
public class AllocationBalance {
	/**
	 * Debits add and credits subtract. For example, a debit payment of 100 and a credit invoice of
	 * 100 leave 0.
	 */
	public BigDecimal totalAmountBC = BigDecimal.ZERO;
	public BigDecimal totalAmountOC = BigDecimal.ZERO;
	public BigDecimal totalAmountSC1 = BigDecimal.ZERO;
	public BigDecimal totalAmountSC2 = BigDecimal.ZERO;
	public BigDecimal totalAmountSC3 = BigDecimal.ZERO;
	public BigDecimal totalAmountSC4 = BigDecimal.ZERO;

	private void add(boolean debit, BigDecimal bc, BigDecimal oc, BigDecimal sc1, BigDecimal sc2, BigDecimal sc3,
			BigDecimal sc4) {
		totalAmountBC = totalAmountBC.add(signed(debit, bc));
		totalAmountOC = totalAmountOC.add(signed(debit, oc));
		totalAmountSC1 = totalAmountSC1.add(signed(debit, sc1));
		totalAmountSC2 = totalAmountSC2.add(signed(debit, sc2));
		totalAmountSC3 = totalAmountSC3.add(signed(debit, sc3));
		totalAmountSC4 = totalAmountSC4.add(signed(debit, sc4));
	}

	private static BigDecimal signed(boolean debit, BigDecimal amount) {
		// A missing amount counts as zero, so a partly filled entry still balances on the amounts
		// it has.
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		return debit ? amount : amount.negate();
	}

	/** a posting line (e.g. of the residue adjustment); secondary currencies only when kept in parallel */
	public void addToBalance(PersonalAccountEntry entry, boolean parallelCurrencies) {
		// Without parallel currencies the entry adds nothing to the SC totals.
		if (parallelCurrencies) {
			add(entry.getIsDebit(), entry.getBaseAmount(), entry.getAmount(), entry.getSeccurr1Amount(),
					entry.getSeccurr2Amount(), entry.getSeccurr3Amount(), entry.getSeccurr4Amount());
		} else {
			add(entry.getIsDebit(), entry.getBaseAmount(), entry.getAmount(), null, null, null, null);
		}
	}

	/**
	 * the total amounts one allocation amount (payment/receipt or allocated item) books, less its
	 * discount and conversion amount: those are settled by the amount's discount and conversion
	 * adjustments, not by the other parts
	 */
	public void addToBalance(AllocationAmount allocationAmount) {
		// The foreign (OC) amount has no conversion amount to deduct; only its discount is taken
		// off.
		add(allocationAmount.getIsDebit(),
				less(allocationAmount.getBaseTotalAmount(), allocationAmount.getBaseDiscount(), allocationAmount.getBaseConversionAmount()),
				less(allocationAmount.getForeignTotalAmount(), allocationAmount.getForeignDiscount(), null),
				less(allocationAmount.getSeccurr1TotalAmount(), allocationAmount.getSeccurr1Discount(), allocationAmount.getSeccurr1ConversionAmount()),
				less(allocationAmount.getSeccurr2TotalAmount(), allocationAmount.getSeccurr2Discount(), allocationAmount.getSeccurr2ConversionAmount()),
				less(allocationAmount.getSeccurr3TotalAmount(), allocationAmount.getSeccurr3Discount(), allocationAmount.getSeccurr3ConversionAmount()),
				less(allocationAmount.getSeccurr4TotalAmount(), allocationAmount.getSeccurr4Discount(), allocationAmount.getSeccurr4ConversionAmount()));
	}

	private static BigDecimal less(BigDecimal total, BigDecimal discount, BigDecimal conversion) {
		// A missing total stays null, and signed then counts it as zero; the discount and
		// conversion are ignored.
		if (total == null) {
			return null;
		}
		// For example, total 100, discount 2 and conversion 1 add 97 to the balance.
		BigDecimal result = discount == null ? total : total.subtract(discount);
		return conversion == null ? result : result.subtract(conversion);
	}

	/**
	 * a remainder open item the allocation creates: its original amounts, on the other side, as it
	 * books back the part of the allocated items that stays open
	 */
	public void addToBalance(OpenItem openItem) {
		// The side is inverted: a debit remainder counts as a credit.
		add(!openItem.getIsDebit(), openItem.getBaseOriginalAmount(), openItem.getOriginalAmount(),
				openItem.getSeccurr1OriginalAmount(), openItem.getSeccurr2OriginalAmount(),
				openItem.getSeccurr3OriginalAmount(), openItem.getSeccurr4OriginalAmount());
	}
}
