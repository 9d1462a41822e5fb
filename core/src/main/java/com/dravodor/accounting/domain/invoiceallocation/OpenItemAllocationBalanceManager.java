package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.CurrencyType;

import java.math.BigDecimal;

/**
 * Clears a remaining rounding difference of an allocation in the base or a secondary currency (an
 * allocation balanced in the entered currency whose converted amounts do not add up).
 */
public class OpenItemAllocationBalanceManager {

	/**
	 * Books the difference (debit minus credit of the allocation's amounts in the currency) as the
	 * conversion amount of the allocation amount with the largest total amount in that currency: its
	 * total (what the allocation takes off the open item) stays, its settlement (what the other parts
	 * of the allocation settle) changes by the difference, and the conversion amount takes it, so that
	 * the settlements of the allocation sum to zero and the amount's conversion adjustment posts the
	 * difference. The amount is marked as conversion difference cleanup.
	 */
	public static void adjustBaseBalance(OpenItemAllocation allocation, CurrencyType currencyType, BigDecimal balance) {
		// A null or zero balance leaves every amount unchanged, and nothing is marked as cleanup.
		if (balance == null || balance.signum() == 0) {
			return;
		}
		AllocationAmount target = null;
		for (AllocationAmount amount : allocation.getAllocationAmounts()) {
			// Strictly greater keeps the first of equal totals, and a null total counts as zero.
			if (target == null || abs(total(amount, currencyType)).compareTo(abs(total(target, currencyType))) > 0) {
				target = amount;
			}
		}
		// With no allocation amounts the payment receipt takes the difference; with neither, the
		// balance stays uncleared.
		if (target == null) {
			target = allocation.getPaymentReceipt();
		}
		if (target == null) {
			return;
		}
		// the signed settlement is settlement for a debit and -settlement for a credit; it must become signed - balance
		BigDecimal conversionChange = target.getIsDebit() ? balance : balance.negate();
		setSettlement(target, currencyType, nz(settlement(target, currencyType)).subtract(conversionChange));
		// A null conversion amount counts as zero, and the total amount is left as it is.
		setConversion(target, currencyType, nz(conversion(target, currencyType)).add(conversionChange));
		target.setIsBaseConversionDifferenceCleanup(true);
	}

	/**
	 * Any currency type other than the four secondary ones selects the base amounts, and the same
	 * holds for the helpers below.
	 */
	private static BigDecimal total(AllocationAmount a, CurrencyType type) {
		switch (type) {
			case SECONDARY_CURRENCY_1: return a.getSeccurr1TotalAmount();
			case SECONDARY_CURRENCY_2: return a.getSeccurr2TotalAmount();
			case SECONDARY_CURRENCY_3: return a.getSeccurr3TotalAmount();
			case SECONDARY_CURRENCY_4: return a.getSeccurr4TotalAmount();
			default: return a.getBaseTotalAmount();
		}
	}

	private static BigDecimal settlement(AllocationAmount a, CurrencyType type) {
		switch (type) {
			case SECONDARY_CURRENCY_1: return a.getSeccurr1SettlementAmount();
			case SECONDARY_CURRENCY_2: return a.getSeccurr2SettlementAmount();
			case SECONDARY_CURRENCY_3: return a.getSeccurr3SettlementAmount();
			case SECONDARY_CURRENCY_4: return a.getSeccurr4SettlementAmount();
			default: return a.getBaseSettlementAmount();
		}
	}

	private static void setSettlement(AllocationAmount a, CurrencyType type, BigDecimal value) {
		switch (type) {
			case SECONDARY_CURRENCY_1: a.setSeccurr1SettlementAmount(value); break;
			case SECONDARY_CURRENCY_2: a.setSeccurr2SettlementAmount(value); break;
			case SECONDARY_CURRENCY_3: a.setSeccurr3SettlementAmount(value); break;
			case SECONDARY_CURRENCY_4: a.setSeccurr4SettlementAmount(value); break;
			default: a.setBaseSettlementAmount(value);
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
