package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.CurrencyType;

import java.math.BigDecimal;

/**
 * Clears a remaining rounding difference of an allocation in the base or a secondary currency (an
 * allocation balanced in the entered currency whose converted amounts do not add up).
 */
public class OpenItemAllocationBalanceManager {

	/**
	 * Moves the difference (debit minus credit of the allocation's total amounts in the currency) into
	 * the allocation amount with the largest total amount in that currency: its total amount and its
	 * conversion amount change by the difference, so that the allocation sums to zero and the amount's
	 * conversion adjustment posts the difference. The amount is marked as conversion difference
	 * cleanup, so its totals are not recalculated afterwards.
	 */
	public static void adjustBaseBalance(OpenItemAllocation allocation, CurrencyType currencyType, BigDecimal balance) {
		if (balance == null || balance.signum() == 0) {
			return;
		}
		AllocationAmount target = null;
		for (AllocationAmount amount : allocation.getAllocationAmounts()) {
			if (target == null || abs(total(amount, currencyType)).compareTo(abs(total(target, currencyType))) > 0) {
				target = amount;
			}
		}
		if (target == null) {
			target = allocation.getPaymentReceipt();
		}
		if (target == null) {
			return;
		}
		// the signed total is total for a debit and -total for a credit; it must become signed - balance
		BigDecimal change = target.getIsDebit() ? balance.negate() : balance;
		setTotal(target, currencyType, nz(total(target, currencyType)).add(change));
		setConversion(target, currencyType, nz(conversion(target, currencyType)).add(change));
		target.setIsBaseConversionDifferenceCleanup(true);
	}

	private static BigDecimal total(AllocationAmount a, CurrencyType type) {
		switch (type) {
			case SECONDARY_CURRENCY_1: return a.getSeccurr1TotalAmount();
			case SECONDARY_CURRENCY_2: return a.getSeccurr2TotalAmount();
			case SECONDARY_CURRENCY_3: return a.getSeccurr3TotalAmount();
			case SECONDARY_CURRENCY_4: return a.getSeccurr4TotalAmount();
			default: return a.getBaseTotalAmount();
		}
	}

	private static void setTotal(AllocationAmount a, CurrencyType type, BigDecimal value) {
		switch (type) {
			case SECONDARY_CURRENCY_1: a.setSeccurr1TotalAmount(value); break;
			case SECONDARY_CURRENCY_2: a.setSeccurr2TotalAmount(value); break;
			case SECONDARY_CURRENCY_3: a.setSeccurr3TotalAmount(value); break;
			case SECONDARY_CURRENCY_4: a.setSeccurr4TotalAmount(value); break;
			default: a.setBaseTotalAmount(value);
		}
	}

	private static BigDecimal conversion(AllocationAmount a, CurrencyType type) {
		switch (type) {
			case SECONDARY_CURRENCY_1: return a.getSeccurr1ConversionAmount();
			case SECONDARY_CURRENCY_2: return a.getSeccurr2ConversionAmount();
			case SECONDARY_CURRENCY_3: return a.getSeccurr3ConversionAmount();
			case SECONDARY_CURRENCY_4: return a.getSeccurr4ConversionAmount();
			default: return a.getBaseConversionAmount();
		}
	}

	private static void setConversion(AllocationAmount a, CurrencyType type, BigDecimal value) {
		switch (type) {
			case SECONDARY_CURRENCY_1: a.setSeccurr1ConversionAmount(value); break;
			case SECONDARY_CURRENCY_2: a.setSeccurr2ConversionAmount(value); break;
			case SECONDARY_CURRENCY_3: a.setSeccurr3ConversionAmount(value); break;
			case SECONDARY_CURRENCY_4: a.setSeccurr4ConversionAmount(value); break;
			default: a.setBaseConversionAmount(value);
		}
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	private static BigDecimal abs(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value.abs();
	}
}
