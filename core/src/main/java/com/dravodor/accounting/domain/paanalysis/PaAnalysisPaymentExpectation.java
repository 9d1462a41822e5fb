package com.dravodor.accounting.domain.paanalysis;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;

public class PaAnalysisPaymentExpectation {

	private Object mPaymentAmountSec4;

	private Object mPaymentAmountSec3;

	private Object mPaymentAmountSec2;

	private Object mPaymentAmountSec1;

	private Object mPaymentAmountFC;

	private Object mOpenItem;

	private BigDecimal mREBAmountBC;

	private BigDecimal mPaymentAmountBC;

	private BigDecimal mDubiousAmountBC;

	private BigDecimal mBlockedAmountBC;

	private Date mPaymentExpectedWA;

	private Date mPaymentExpected;

	public PaAnalysisPaymentExpectation(Object arg0, Object arg1, PersonalAccount arg2, PaAnalysisDataRecordTypeEnum arg3, OpenItem arg4, boolean arg5) {
	}

	public PaAnalysisPaymentExpectation(Object arg0, PersonalAccountAssociation arg1, PersonalAccount arg2, PaAnalysisDataRecordTypeEnum arg3, Object arg4, Object arg5) {
	}

	public PaAnalysisPaymentExpectation(Object arg0, Object arg1, Object arg2, PaAnalysisDataRecordTypeEnum arg3, Object arg4, boolean arg5) {
	}

	public void setPaymentExpected(Date arg0) {
		mPaymentExpected = arg0;
	}

	public void setPaymentExpectedWA(Date arg0) {
		mPaymentExpectedWA = arg0;
	}

	public void setBlockedAmountBC(BigDecimal arg0) {
		mBlockedAmountBC = arg0;
	}

	public void setDubiousAmountBC(BigDecimal arg0) {
		mDubiousAmountBC = arg0;
	}

	public Date getPaymentExpected() {
		return mPaymentExpected;
	}

	public Date getPaymentExpectedWA() {
		return mPaymentExpectedWA;
	}

	public void setPaymentAmountBC(BigDecimal arg0) {
		mPaymentAmountBC = arg0;
	}

	public void setREBAmountBC(BigDecimal arg0) {
		mREBAmountBC = arg0;
	}

	public Object getIsCustomer() {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectation.getIsCustomer");
	}

	public Object getOpenItem() {
		return mOpenItem;
	}

	public Company getAccountingCompany() {
		throw new UnsupportedOperationException("PaAnalysisPaymentExpectation.getAccountingCompany");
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

	public BigDecimal getBlockedAmountBC() {
		return mBlockedAmountBC;
	}

	public BigDecimal getDubiousAmountBC() {
		return mDubiousAmountBC;
	}

	public BigDecimal getREBAmountBC() {
		return mREBAmountBC;
	}

	public void setOpenItem(Object arg0) {
		mOpenItem = arg0;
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
