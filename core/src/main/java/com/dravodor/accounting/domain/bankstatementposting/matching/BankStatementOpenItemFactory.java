package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/** Builds the settlement proposal of an open item for a bank statement entry. */
public class BankStatementOpenItemFactory {

	/**
	 * The open amount, the discount still allowed on {@code discountDate} and the settlement of the
	 * open item, in its currency and in base currency. Items on the side the payment settles (debit
	 * items for a receipt, credit items for a payment out) count positive, the others negative.
	 */
	public BankStatementAllocationAmount createBankStatementAllocationAmount(OpenItem openItem, Date discountDate, BankStatementEntry entry) {
		// Debit item on a receipt (isPayment false) gives +1, and so does a credit item on a
		// payment out. A credit item on a receipt gives -1 because it reduces what the payment
		// settles.
		BigDecimal sign = openItem.getIsDebit() != entry.isPayment() ? BigDecimal.ONE : BigDecimal.ONE.negate();
		// A missing open amount counts as zero, so the total and settlement fields are never null.
		BigDecimal open = abs(openItem.getOpenAmount());
		BigDecimal baseOpen = abs(openItem.getBaseOpenAmount());
		BigDecimal discount = OpenItemDiscountManager.calculateDiscount(openItem, open, discountDate, openItem.getEnteredCurrency());
		// A zero discount becomes null, so nothing is deducted below and the discount fields stay
		// null. Only sign sets the sign.
		discount = BigDecimalMapper.isZeroOrNull(discount) ? null : discount.abs();
		BigDecimal baseDiscount = BankStatementMatchingUtils.calculateBaseDiscountAmount(openItem, discount, openItem.getBaseCurrency());

		BankStatementAllocationAmount result = new BankStatementAllocationAmount();
		result.openItem = openItem;
		result.totalWithSign = open.multiply(sign);
		result.baseTotalWithSign = baseOpen.multiply(sign);
		result.discountAmountWithSign = discount == null ? null : discount.multiply(sign);
		result.baseDiscountAmountWithSign = baseDiscount == null ? null : baseDiscount.multiply(sign);
		// Example: open 100.00, discount 2.00, sign -1 gives total -100.00, discount -2.00 and
		// settlement -98.00.
		result.settlementWithSign = (discount == null ? open : open.subtract(discount)).multiply(sign);
		// Base open less the converted discount, so the result need not equal the foreign
		// settlement converted at the rate.
		result.baseSettlementWithSign = (baseDiscount == null ? baseOpen : baseOpen.subtract(baseDiscount)).multiply(sign);
		return result;
	}

	/**
	 * The entry's line for the open item of {@code amount}; the open item is marked as allocated in
	 * the context, so later entries of the same run do not take it again.
	 */
	public BankStatementOpenItem createBankStatementOpenItem(BankStatementEntry entry, BankStatementAllocationAmount amount, int sortNo, MatchingContext context) {
		BankStatementOpenItem item = new BankStatementOpenItem(entry);
		item.setOpenItem(amount.openItem);
		item.setSubPriority(sortNo);
		item.setForeignSettlement(amount.settlementWithSign);
		item.setBaseSettlement(amount.baseSettlementWithSign);
		item.setForeignDiscount(amount.discountAmountWithSign);
		item.setBaseDiscount(amount.baseDiscountAmountWithSign);
		item.setDiscountPercent(percent(amount.discountAmountWithSign, amount.totalWithSign));
		item.setConversionRate(entry.getConversionRate());
		// Every call marks the item, whether or not the caller keeps the line.
		context.markAllocated(amount.openItem);
		return item;
	}

	private static BigDecimal percent(BigDecimal discount, BigDecimal total) {
		if (BigDecimalMapper.isZeroOrNull(discount) || BigDecimalMapper.isZeroOrNull(total)) {
			return null;
		}
		// Discount and total carry the same sign, so the result is positive. Example: 2.00 of
		// 100.00 gives 2.000000000, stored as 2.000.
		return discount.multiply(BigDecimal.valueOf(100)).divide(total, 9, RoundingMode.HALF_UP).setScale(3, RoundingMode.HALF_UP);
	}

	private static BigDecimal abs(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value.abs();
	}
}
