package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.openitem.OpenItem;

import java.math.BigDecimal;

/**
 * What a bank statement entry would settle of one open item: the open amount (total), the
 * discount and the settlement (total less discount), each in the open item's currency and in the
 * base currency, signed from the entry's point of view (negative for items that reduce the
 * payment, e.g. credit notes).
 */
public class BankStatementAllocationAmount {

	public OpenItem openItem;

	/**
	 * settlementWithSign is totalWithSign less discountAmountWithSign. With no discount both
	 * discount fields are null, not zero, and the settlement equals the total.
	 */
	public BigDecimal settlementWithSign;

	public BigDecimal totalWithSign;

	public BigDecimal discountAmountWithSign;

	public BigDecimal baseSettlementWithSign;

	public BigDecimal baseTotalWithSign;

	public BigDecimal baseDiscountAmountWithSign;
}
