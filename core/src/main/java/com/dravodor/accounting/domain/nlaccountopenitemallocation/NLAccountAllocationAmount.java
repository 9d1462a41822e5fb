package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.serverbase.persistency.PersistentObject;

public class NLAccountAllocationAmount extends PersistentObject {
	static final int PRIORITY = 5;

	private NLAccountOpenItem mNLAccountOpenItem;
	private NLAccountOpenItemAllocation mNLAccountOpenItemAllocation;
	private Object mConversionRate;
	private Object mSeccurr1ConversionRate;
	private Object mSeccurr2ConversionRate;
	private Object mSeccurr3ConversionRate;
	private Object mSeccurr4ConversionRate;


	public NLAccountAllocationAmount() {
		super(PRIORITY);
	}

	public NLAccountOpenItem getNLAccountOpenItem() {
		return mNLAccountOpenItem;
	}

	public NLAccountOpenItemAllocation getNLAccountOpenItemAllocation() {
		return mNLAccountOpenItemAllocation;
	}

	public void setConversionRate(Object object) {
		mConversionRate = object;
	}

	public void setSeccurr1ConversionRate(Object object) {
		mSeccurr1ConversionRate = object;
	}

	public void setSeccurr2ConversionRate(Object object) {
		mSeccurr2ConversionRate = object;
	}

	public void setSeccurr3ConversionRate(Object object) {
		mSeccurr3ConversionRate = object;
	}

	public void setSeccurr4ConversionRate(Object object) {
		mSeccurr4ConversionRate = object;
	}
}
