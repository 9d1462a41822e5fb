package com.dravodor.accounting.domain.bankstatementposting.matching;

import java.math.BigDecimal;

public class BankStatementAllocationAmount {

	public BigDecimal settlementWithSign;

	public BigDecimal totalWithSign;

	public BigDecimal discountAmountWithSign;

	public BigDecimal baseSettlementWithSign;

	public BigDecimal baseTotalWithSign;
}
