package com.dravodor.accounting.domain.paanalysis;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaAnalysisPaymentPractice {

	private Object mPaymentAmountSec4;

	private Object mPaymentAmountSec3;

	private Object mPaymentAmountSec2;

	private Object mPaymentAmountSec1;

	private Object mPaymentAmountFC;

	private Object mNumberOfDays3;

	private Object mIsCustomer;

	private BigDecimal mPaymentAmountBC;

	private BigDecimal mWeightedPA2_BC;

	private BigDecimal mNumberOfDays2;

	private BigDecimal mWeightedPA1_BC;

	private BigDecimal mNumberOfDays1;

	private OpenItem mOpenItem;

	public PaAnalysisPaymentPractice(Object arg0, Object arg1, PersonalAccount arg2, Object arg3, FinancialPeriod arg4, PaAnalysisDataRecordTypeEnum arg5) {
	}

	public PaAnalysisPaymentPractice(Object arg0, PersonalAccountAssociation arg1, PersonalAccount arg2, Object arg3, Object arg4, PaAnalysisDataRecordTypeEnum arg5) {
	}

	public void setOpenItem(OpenItem arg0) {
		mOpenItem = arg0;
	}

	public void setNumberOfDays1(BigDecimal arg0) {
		mNumberOfDays1 = arg0;
	}

	public void setWeightedPA1_BC(BigDecimal arg0) {
		mWeightedPA1_BC = arg0;
	}

	public void setNumberOfDays2(BigDecimal arg0) {
		mNumberOfDays2 = arg0;
	}

	public void setWeightedPA2_BC(BigDecimal arg0) {
		mWeightedPA2_BC = arg0;
	}

	public void setPaymentAmountBC(BigDecimal arg0) {
		mPaymentAmountBC = arg0;
	}

	public Object getFinancialPeriod() {
		throw new UnsupportedOperationException("PaAnalysisPaymentPractice.getFinancialPeriod");
	}

	public Object getFinancialYear() {
		throw new UnsupportedOperationException("PaAnalysisPaymentPractice.getFinancialYear");
	}

	public Company getAccountingCompany() {
		throw new UnsupportedOperationException("PaAnalysisPaymentPractice.getAccountingCompany");
	}

	public Object getIsCustomer() {
		return mIsCustomer;
	}

	public OpenItem getOpenItem() {
		return mOpenItem;
	}

	public BigDecimal getNumberOfDays1() {
		return mNumberOfDays1;
	}

	public BigDecimal getNumberOfDays2() {
		return mNumberOfDays2;
	}

	public Object getNumberOfDays3() {
		return mNumberOfDays3;
	}

	public BigDecimal getPaymentAmountBC() {
		return mPaymentAmountBC;
	}

	public Object getPaymentAmountFC() {
		return mPaymentAmountFC;
	}

	public Object getPaymentAmountSec1() {
		return mPaymentAmountSec1;
	}

	public Object getPaymentAmountSec2() {
		return mPaymentAmountSec2;
	}

	public Object getPaymentAmountSec3() {
		return mPaymentAmountSec3;
	}

	public Object getPaymentAmountSec4() {
		return mPaymentAmountSec4;
	}

	public void setIsCustomer(Object arg0) {
		mIsCustomer = arg0;
	}

	public void setNumberOfDays3(Object arg0) {
		mNumberOfDays3 = arg0;
	}

	public void setPaymentAmountFC(Object arg0) {
		mPaymentAmountFC = arg0;
	}

	public void setPaymentAmountSec1(Object arg0) {
		mPaymentAmountSec1 = arg0;
	}

	public void setPaymentAmountSec2(Object arg0) {
		mPaymentAmountSec2 = arg0;
	}

	public void setPaymentAmountSec3(Object arg0) {
		mPaymentAmountSec3 = arg0;
	}

	public void setPaymentAmountSec4(Object arg0) {
		mPaymentAmountSec4 = arg0;
	}
}
