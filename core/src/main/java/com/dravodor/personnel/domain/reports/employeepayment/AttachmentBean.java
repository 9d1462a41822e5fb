package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

public class AttachmentBean {
	public AttachmentBean() {
	}

	public AttachmentBean(String string, BigDecimal bigDecimal) {
	}

	public Object getOidRoot() {
		return null;
	}

	public BigDecimal getBetrag() {
		return null;
	}

	public void addBetrag(BigDecimal bigDecimal) {
	}
}
