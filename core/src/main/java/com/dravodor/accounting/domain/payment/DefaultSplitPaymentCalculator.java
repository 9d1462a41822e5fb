/*
 * getSplitPaymentVatAmounts scales an open item's foreign and base VAT by the settled share of its
 * original amount. getSplitPaymentForeignCurrencyAmounts takes such VAT amounts and splits the
 * open amount into net, net discount, base VAT discount and base VAT remaining. Both cast
 * IOpenItem to OpenItem, so any other implementation fails with a ClassCastException. VAT shares
 * and discounts are rounded half-up to two decimals.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The VAT part of a settled amount is the open item's VAT in the share that the settlement has of
 * the original amount; in base currency likewise from the base VAT and base original amount.
 */
public class DefaultSplitPaymentCalculator implements SplitPaymentCalculator {

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
	private static final int SCALE = 2;

	public VatAmounts getSplitPaymentVatAmounts(IOpenItem openItem, BigDecimal settlementAmount) {
		OpenItem item = (OpenItem) openItem;
		BigDecimal original = item.getOriginalAmount();
		// The sign is dropped, so a negative settlement gives the same share as a positive one,
		// and null counts as zero.
		BigDecimal settlement = settlementAmount == null ? BigDecimal.ZERO : settlementAmount.abs();
		BigDecimal taxFC = share(item.getTaxAmount(), settlement, original);
		BigDecimal taxBC = share(item.getBaseTaxAmount(), settlement, original);
		return new VatAmounts(taxFC, taxBC);
	}

	public SplitPaymentForeignCurrencyAmounts getSplitPaymentForeignCurrencyAmounts(IOpenItem openItem,
			VatAmounts vatAmounts, BigDecimal discountPercent) {
		OpenItem item = (OpenItem) openItem;
		BigDecimal original = item.getOriginalAmount() == null ? BigDecimal.ZERO : item.getOriginalAmount().abs();
		// When no open amount is known, the whole original amount is treated as outstanding.
		BigDecimal settlement = item.getOpenAmount() == null ? original : item.getOpenAmount().abs();
		BigDecimal taxFC = vatAmounts.getTaxAmountFC() == null ? BigDecimal.ZERO : vatAmounts.getTaxAmountFC();
		BigDecimal taxBC = vatAmounts.getTaxAmountBC() == null ? BigDecimal.ZERO : vatAmounts.getTaxAmountBC();
		BigDecimal percent = discountPercent == null ? BigDecimal.ZERO : discountPercent;
		// Net is the outstanding amount minus foreign VAT, floored at zero so that VAT larger than
		// the amount never gives a negative net.
		BigDecimal net = settlement.subtract(taxFC).max(BigDecimal.ZERO);
		// Example: open 119.00, VAT FC 19.00 and 2 percent give net 100.00 and netDiscount 2.00;
		// base VAT 19.00 gives a discount of 0.38, leaving 18.62.
		BigDecimal netDiscount = net.multiply(percent).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
		BigDecimal baseVatDiscount = taxBC.multiply(percent).divide(HUNDRED, SCALE, RoundingMode.HALF_UP);
		return new SplitPaymentForeignCurrencyAmounts(net, netDiscount, baseVatDiscount, taxBC.subtract(baseVatDiscount));
	}

	/** amount × settlement ÷ original, rounded to cents; the whole amount when nothing is settled partially */
	private static BigDecimal share(BigDecimal amount, BigDecimal settlement, BigDecimal original) {
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		// A null or zero original, or a settlement of the whole original or more, returns the full
		// VAT, which avoids dividing by zero and shares above 100 percent.
		if (original == null || original.signum() == 0 || settlement.compareTo(original.abs()) >= 0) {
			return amount.abs().setScale(SCALE, RoundingMode.HALF_UP);
		}
		// Example: VAT 19.00, original 119.00 and settlement 59.50 give 19.00 × 59.50 ÷ 119.00 =
		// 9.50.
		return amount.abs().multiply(settlement).divide(original.abs(), SCALE, RoundingMode.HALF_UP);
	}
}
