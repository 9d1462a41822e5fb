package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import java.util.Date;

public class OpenItemDataSelector {
	private SelectGeneratorDataSet mDataSet;
	private int mRowCount;
	private Object mValidationResult;
	private Object mDownPaymentFilter;
	private Object mDownPaymentFilterType;
	private Object mOIDBankAccount;
	private boolean mOIHistoryType;
	private BalancedOpenItemsEnum mWithBalancedOI;

	public static Object OpenItemDataSelectorResult;

	public OpenItemDataSelector(AccountingCompany accountingCompany, String string, Date date, boolean bValue, PrintAssociationEnum printAssociationEnum, BalancedOpenItemsEnum balancedOpenItemsEnum, OIHistoryTypeEnum oIHistoryTypeEnum) {
		throw new UnsupportedOperationException("OpenItemDataSelector.<init>");
	}

	public SelectGeneratorDataSet getDataSet() {
		return mDataSet;
	}

	public int getRowCount() {
		return mRowCount;
	}

	public Object getValidationResult() {
		return mValidationResult;
	}

	public void setDownPaymentFilter(Object object) {
		mDownPaymentFilter = object;
	}

	public void setDownPaymentFilterType(Object object) {
		mDownPaymentFilterType = object;
	}

	public void setOIDBankAccount(Object object) {
		mOIDBankAccount = object;
	}

	public void setOIHistoryType(boolean bValue) {
		mOIHistoryType = bValue;
	}

	public void setOneOfAccountDisabled() {
		throw new UnsupportedOperationException("OpenItemDataSelector.setOneOfAccountDisabled");
	}

	public void setWithBalancedOI(BalancedOpenItemsEnum balancedOpenItemsEnum) {
		mWithBalancedOI = balancedOpenItemsEnum;
	}

	public Object validateOpenItem(Object[] object, boolean bValue, Boolean bValue2) {
		throw new UnsupportedOperationException("OpenItemDataSelector.validateOpenItem");
	}

	public Object validatePersonalAccount(Object[] object, boolean bValue, boolean bValue2, boolean bValue3, boolean bValue4, boolean bValue5, boolean bValue6) {
		throw new UnsupportedOperationException("OpenItemDataSelector.validatePersonalAccount");
	}
}
