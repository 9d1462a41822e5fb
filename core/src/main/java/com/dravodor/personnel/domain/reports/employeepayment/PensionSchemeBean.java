package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

public class PensionSchemeBean {
	public PensionSchemeBean() {
	}

	public PensionSchemeBean(String string, String string2) {
	}

	public PensionSchemeBean(String string, Object q997) {
	}

	public PensionSchemeBean(String string, BigDecimal bigDecimal) {
	}

	public BigDecimal getBetrag() {
		return null;
	}

	public Object getOidRoot() {
		return null;
	}

	public void addBetrag(String string) {
	}

	public void addBetrag(Object q997) {
	}

	public void addBetrag(BigDecimal bigDecimal) {
	}
}
