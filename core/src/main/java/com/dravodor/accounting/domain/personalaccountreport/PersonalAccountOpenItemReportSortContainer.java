package com.dravodor.accounting.domain.personalaccountreport;

import java.math.BigDecimal;
import java.util.List;

public class PersonalAccountOpenItemReportSortContainer {

	public Object mOrigBaseAmountPerTax;

	public Object mOrigBaseNetAmountPerTax;

	public Object mCodeTaxRate;

	public Object mPASortAttr1;

	public Object mPASortAttr2;

	public Object mPASortAttr3;

	public Object mPASortAttr4;

	public Object mPASortAttr5;

	public BigDecimal mOrigBaseAmountPerNL;

	public Object mOISortAttr1;

	public Object mOISortAttr2;

	public Object mOISortAttr3;

	public Object mOISortAttr4;

	public Object mOISortAttr5;

	public static void setOpenAmountPerAccountForSort(PersonalAccountOpenItemReportSortContainer[] arg0, int arg1) {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportSortContainer.setOpenAmountPerAccountForSort");
	}

	public static Object getComparator(String[][] arg0) {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportSortContainer.getComparator");
	}

	public static Object getComparator() {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportSortContainer.getComparator");
	}

	public static Object selectByBalance(List<PersonalAccountOpenItemReportSortContainer> arg0, Object arg1, Object arg2, boolean arg3, boolean arg4) {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportSortContainer.selectByBalance");
	}

	public static void selectByBalance(List<PersonalAccountOpenItemReportSortContainer> arg0, Object arg1, Object arg2, int arg3, boolean arg4) {
		throw new UnsupportedOperationException("PersonalAccountOpenItemReportSortContainer.selectByBalance");
	}
}
