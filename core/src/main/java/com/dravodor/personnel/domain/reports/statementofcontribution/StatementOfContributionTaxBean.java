package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;

public class StatementOfContributionTaxBean {
	public StatementOfContributionTaxBean() {
	}

	public StatementOfContributionTaxBean(String string, Object aobject, String string2, BigDecimal bigDecimal) {
	}

	public Object getDate_from_tax() {
		return null;
	}

	public Object getTax() {
		return null;
	}
}
