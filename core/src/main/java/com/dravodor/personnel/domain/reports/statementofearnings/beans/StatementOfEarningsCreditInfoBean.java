package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import java.math.BigDecimal;

public class StatementOfEarningsCreditInfoBean {
	private Object mAlterSaldoBD;

	public StatementOfEarningsCreditInfoBean() {
	}

	public StatementOfEarningsCreditInfoBean(String string, String string2, BigDecimal bigDecimal, Object aobject, Object aobject2, BigDecimal bigDecimal2, BigDecimal bigDecimal3, boolean bValue) {
	}

	public BigDecimal getNeuerSaldoBD() {
		return null;
	}

	public Object getAbgangBD() {
		return null;
	}

	public Object getZugangBD() {
		return null;
	}

	public Object getAlterSaldoBD() {
		return mAlterSaldoBD;
	}

	public void setAlterSaldoBD(String string) {
		mAlterSaldoBD = string;
	}

	public void setAlterSaldoBD(Object q1498) {
		mAlterSaldoBD = q1498;
	}

	public void setAlterSaldoBD(BigDecimal bigDecimal) {
		mAlterSaldoBD = bigDecimal;
	}
}
