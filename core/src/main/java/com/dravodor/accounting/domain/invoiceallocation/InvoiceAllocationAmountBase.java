package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitembase.IOpenItemBase;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class InvoiceAllocationAmountBase extends PersistentObject implements IInvoiceAllocationAmountBase {
	static final int PRIORITY = 5;

	private BigDecimal mBaseConversionAmount;
	private BigDecimal mBaseSettlementAmount;
	private Object mForeignDiscount;
	private BigDecimal mForeignSettlementAmount;
	private Object mForeignSettlementAmountWithSign;
	private BigDecimal mForeignTotalAmount;
	private boolean mIsDebit;
	private IOpenItemBase mOpenItem;
	private BigDecimal mSeccurr1ConversionAmount;
	private BigDecimal mSeccurr2ConversionAmount;
	private BigDecimal mSeccurr3ConversionAmount;
	private BigDecimal mSeccurr4ConversionAmount;
	private BigDecimal mBaseDiscount;
	private BigDecimal mBaseResidue;
	private Object mBaseTotalAmount;
	private ConversionRate mConversionRate;
	private Object mData;
	private BigDecimal mDiscountPercent;
	private BigDecimal mForeignResidue;
	private Object mSeccurr1ConversionRate;
	private Object mSeccurr1Discount;
	private Object mSeccurr1Residue;
	private Object mSeccurr1SettlementAmount;
	private Object mSeccurr1TotalAmount;
	private Object mSeccurr2ConversionRate;
	private Object mSeccurr2Discount;
	private Object mSeccurr2Residue;
	private Object mSeccurr2SettlementAmount;
	private Object mSeccurr2TotalAmount;
	private Object mSeccurr3ConversionRate;
	private Object mSeccurr3Discount;
	private Object mSeccurr3Residue;
	private Object mSeccurr3SettlementAmount;
	private Object mSeccurr3TotalAmount;
	private Object mSeccurr4ConversionRate;
	private Object mSeccurr4Discount;
	private Object mSeccurr4Residue;
	private Object mSeccurr4SettlementAmount;
	private Object mSeccurr4TotalAmount;


	public InvoiceAllocationAmountBase() {
		super(PRIORITY);
	}

	public InvoiceAllocationAmountBase(int iValue, OpenItem openItem) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.<init>");
	}

	public InvoiceAllocationAmountBase(int iValue, boolean bValue, OpenItem openItem) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.<init>");
	}

	public InvoiceAllocationAmountBase(int iValue, String string, int iValue2, OpenItem openItem) {
		super(PRIORITY);
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.<init>");
	}

	public void calculateBaseTotalAmount() {
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.calculateBaseTotalAmount");
	}

	public void calculateSeccurrTotalAmount(Object object) {
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.calculateSeccurrTotalAmount");
	}

	public BigDecimal getBaseConversionAmount() {
		return mBaseConversionAmount;
	}

	public BigDecimal getBaseSettlementAmount() {
		return mBaseSettlementAmount;
	}

	public Object getForeignDiscount() {
		return mForeignDiscount;
	}

	public BigDecimal getForeignSettlementAmount() {
		return mForeignSettlementAmount;
	}

	public Object getForeignSettlementAmountWithSign() {
		return mForeignSettlementAmountWithSign;
	}

	public BigDecimal getForeignTotalAmount() {
		return mForeignTotalAmount;
	}

	public boolean getIsDebit() {
		return mIsDebit;
	}

	public IOpenItemBase getOpenItem() {
		return mOpenItem;
	}

	public BigDecimal getReverseAmount(Object object, CancellationContext cancellationContext) {
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.getReverseAmount");
	}

	public BigDecimal getSeccurr1ConversionAmount() {
		return mSeccurr1ConversionAmount;
	}

	public BigDecimal getSeccurr2ConversionAmount() {
		return mSeccurr2ConversionAmount;
	}

	public BigDecimal getSeccurr3ConversionAmount() {
		return mSeccurr3ConversionAmount;
	}

	public BigDecimal getSeccurr4ConversionAmount() {
		return mSeccurr4ConversionAmount;
	}

	public void setBaseConversionAmount(Object object) {
		mBaseConversionAmount = object;
	}

	public void setBaseDiscount(BigDecimal bigDecimal) {
		mBaseDiscount = bigDecimal;
	}

	public void setBaseResidue(BigDecimal bigDecimal) {
		mBaseResidue = bigDecimal;
	}

	public void setBaseSettlementAmount(BigDecimal bigDecimal) {
		mBaseSettlementAmount = bigDecimal;
	}

	public void setBaseTotalAmount(Object object) {
		mBaseTotalAmount = object;
	}

	public void setConversionRate(ConversionRate conversionRate) {
		mConversionRate = conversionRate;
	}

	public void setData(Object object) {
		mData = object;
	}

	public void setDiscountPercent(BigDecimal bigDecimal) {
		mDiscountPercent = bigDecimal;
	}

	public void setForeignDiscount(BigDecimal bigDecimal) {
		mForeignDiscount = bigDecimal;
	}

	public void setForeignResidue(BigDecimal bigDecimal) {
		mForeignResidue = bigDecimal;
	}

	public void setForeignSettlementAmount(BigDecimal bigDecimal) {
		mForeignSettlementAmount = bigDecimal;
	}

	public void setForeignTotalAmount(Object object) {
		mForeignTotalAmount = object;
	}

	public void setIsDebit(boolean bValue) {
		mIsDebit = bValue;
	}

	public void setSeccurr1ConversionAmount(Object object) {
		mSeccurr1ConversionAmount = object;
	}

	public void setSeccurr1ConversionRate(Object object) {
		mSeccurr1ConversionRate = object;
	}

	public void setSeccurr1Discount(Object object) {
		mSeccurr1Discount = object;
	}

	public void setSeccurr1Residue(Object object) {
		mSeccurr1Residue = object;
	}

	public void setSeccurr1SettlementAmount(Object object) {
		mSeccurr1SettlementAmount = object;
	}

	public void setSeccurr1TotalAmount(Object object) {
		mSeccurr1TotalAmount = object;
	}

	public void setSeccurr2ConversionAmount(Object object) {
		mSeccurr2ConversionAmount = object;
	}

	public void setSeccurr2ConversionRate(Object object) {
		mSeccurr2ConversionRate = object;
	}

	public void setSeccurr2Discount(Object object) {
		mSeccurr2Discount = object;
	}

	public void setSeccurr2Residue(Object object) {
		mSeccurr2Residue = object;
	}

	public void setSeccurr2SettlementAmount(Object object) {
		mSeccurr2SettlementAmount = object;
	}

	public void setSeccurr2TotalAmount(Object object) {
		mSeccurr2TotalAmount = object;
	}

	public void setSeccurr3ConversionAmount(Object object) {
		mSeccurr3ConversionAmount = object;
	}

	public void setSeccurr3ConversionRate(Object object) {
		mSeccurr3ConversionRate = object;
	}

	public void setSeccurr3Discount(Object object) {
		mSeccurr3Discount = object;
	}

	public void setSeccurr3Residue(Object object) {
		mSeccurr3Residue = object;
	}

	public void setSeccurr3SettlementAmount(Object object) {
		mSeccurr3SettlementAmount = object;
	}

	public void setSeccurr3TotalAmount(Object object) {
		mSeccurr3TotalAmount = object;
	}

	public void setSeccurr4ConversionAmount(Object object) {
		mSeccurr4ConversionAmount = object;
	}

	public void setSeccurr4ConversionRate(Object object) {
		mSeccurr4ConversionRate = object;
	}

	public void setSeccurr4Discount(Object object) {
		mSeccurr4Discount = object;
	}

	public void setSeccurr4Residue(Object object) {
		mSeccurr4Residue = object;
	}

	public void setSeccurr4SettlementAmount(Object object) {
		mSeccurr4SettlementAmount = object;
	}

	public void setSeccurr4TotalAmount(Object object) {
		mSeccurr4TotalAmount = object;
	}

	public IInvoiceAllocation getInvoiceAllocation() {
		throw new UnsupportedOperationException("InvoiceAllocationAmountBase.getInvoiceAllocation");
	}
}
