package com.dravodor.personnel.domain.reports.wagetax;

import java.math.BigDecimal;

public class WageTaxPaymentBean {
	public String getTaxNumber() {
		return null;
	}

	public void addPaymentAmount(BigDecimal bigDecimal) {
	}

	public void addPaymentLSt(BigDecimal bigDecimal) {
	}

	public void addPaymentSolZ(BigDecimal bigDecimal) {
	}

	public void addPaymentKiSt(BigDecimal bigDecimal) {
	}
}
