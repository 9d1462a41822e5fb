package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import java.math.BigDecimal;

public class BankStatementOpenItem {

	private BigDecimal mConversionRate;

	private AllocationAmount mAllocatedPayment;

	private IOpenItemBase mOpenItem;

	private BigDecimal mBaseSettlement;

	private Object mBaseDiscount;

	private BigDecimal mForeignSettlement;

	private Object mForeignDiscount;

	private Object mDiscountPercent;

	public BankStatementOpenItem(BankStatementEntry arg0) {
	}

	public void setDiscountPercent(Object arg0) {
		mDiscountPercent = arg0;
	}

	public void setForeignDiscount(Object arg0) {
		mForeignDiscount = arg0;
	}

	public void setForeignSettlement(BigDecimal arg0) {
		mForeignSettlement = arg0;
	}

	public void setBaseDiscount(Object arg0) {
		mBaseDiscount = arg0;
	}

	public void setBaseSettlement(BigDecimal arg0) {
		mBaseSettlement = arg0;
	}

	public BigDecimal getForeignDiscount() {
		return mForeignDiscount;
	}

	public void setDiscountPercent(BigDecimal arg0) {
		mDiscountPercent = arg0;
	}

	public void setForeignDiscount(BigDecimal arg0) {
		mForeignDiscount = arg0;
	}

	public IOpenItemBase getOpenItem() {
		return mOpenItem;
	}

	public void setBaseDiscount(BigDecimal arg0) {
		mBaseDiscount = arg0;
	}

	public void setAllocatedPayment(AllocationAmount arg0) {
		mAllocatedPayment = arg0;
	}

	public void setConversionRate(BigDecimal arg0) {
		mConversionRate = arg0;
	}

	public void setOpenItem(IOpenItemBase arg0) {
		mOpenItem = arg0;
	}
}
