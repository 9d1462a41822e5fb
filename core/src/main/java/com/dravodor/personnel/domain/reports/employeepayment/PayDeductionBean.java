package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

public class PayDeductionBean {
	public PayDeductionBean() {
	}

	public PayDeductionBean(String string, BigDecimal bigDecimal, int iValue) {
	}

	public PayDeductionBean(Object q1114, BigDecimal bigDecimal, int iValue) {
	}

	public BigDecimal getBetrag() {
		return null;
	}

	public Object getOidRoot() {
		return null;
	}

	public boolean getModeType() {
		return false;
	}

	public void addBetrag(BigDecimal bigDecimal) {
	}
}
