package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * Creates the amount an open item takes part in an allocation with: the settlement (and discount)
 * in entered currency, its base currency value at the rate, on the side of the item.
 */
public class AllocationAmountFactory {

	/** the whole open amount of a down payment taken over by a final invoice */
	public static AllocationAmount createAllocationAmount(DownPaymentOpenItem downPaymentOpenItem, OpenItemAllocation allocation,
			ConversionRate conversionRate) throws BusinessDomainException {
		// The item's down payment is settled in full, at its whole open amount.
		return createAllocationAmount(downPaymentOpenItem.getDownPayment(), allocation, conversionRate, true);
	}

	/** the amount settling the given foreign settlement (and discount, residue adjustment) of the item */
	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation allocation, BigDecimal foreignSettlement,
			BigDecimal foreignDiscount, ConversionRate conversionRate, PersonalAccountAdjustmentTransaction residueAdjustment)
			throws BusinessDomainException {
		AllocationAmount amount = new AllocationAmount(openItem, allocation);
		amount.setIsDebit(openItem);
		// A null settlement counts as zero. Only the absolute value is kept, and the side comes
		// from setIsDebit.
		BigDecimal settlement = foreignSettlement == null ? BigDecimal.ZERO : foreignSettlement.abs();
		amount.setAllocationAmount(conversionRate, foreignDiscount, residueAdjustment, settlement,
				baseAmount(openItem, settlement, conversionRate), null);
		return amount;
	}

	/** the amount settling the whole open amount of the item (a down payment with isDownPayment) */
	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation allocation, ConversionRate conversionRate,
			boolean isDownPayment) throws BusinessDomainException {
		AllocationAmount amount = new AllocationAmount(openItem, allocation);
		amount.setIsDebit(openItem);
		// A null open amount counts as zero, and the sign is dropped as above.
		BigDecimal settlement = openItem.getOpenAmount() == null ? BigDecimal.ZERO : openItem.getOpenAmount().abs();
		amount.setAllocationAmount(conversionRate, null, null, settlement, baseAmount(openItem, settlement, conversionRate), isDownPayment,
				null);
		return amount;
	}

	/**
	 * The base value of a settlement: the base open amount when the whole open amount is settled
	 * (no rounding residue), else the settlement at the rate rounded to the base currency.
	 */
	static BigDecimal baseAmount(OpenItem openItem, BigDecimal settlement, ConversionRate conversionRate) {
		// A full settlement takes the stored base open amount, so the item's base side closes
		// exactly, with no rounding difference.
		if (openItem.getOpenAmount() != null && settlement.compareTo(openItem.getOpenAmount().abs()) == 0
				&& openItem.getBaseOpenAmount() != null) {
			return openItem.getBaseOpenAmount().abs();
		}
		// With no rate, or a rate without a value, the rate is 1 and the settlement is taken as it
		// is.
		BigDecimal rate = conversionRate == null || conversionRate.getRate() == null ? BigDecimal.ONE : conversionRate.getRate();
		ICurrency base = openItem.getBaseCurrency();
		BigDecimal value = settlement.multiply(rate);
		// Without a base currency the value is rounded to two decimals, half up. Example: 33.33 ×
		// 1.2345 = 41.145885 gives 41.15.
		return base == null ? value.setScale(2, java.math.RoundingMode.HALF_UP) : base.round(value);
	}
}
