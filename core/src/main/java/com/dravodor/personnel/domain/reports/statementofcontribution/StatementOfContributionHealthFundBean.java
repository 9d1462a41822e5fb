package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

public class StatementOfContributionHealthFundBean {
	private Object mDate_from_1000_u;
	private String mF_date_from_1000_u;

	public StatementOfContributionHealthFundBean() {
	}

	public StatementOfContributionHealthFundBean(String string, Object arg1, Object arg2, Object arg3, Object arg4, Date date, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4) {
	}

	public Object getDate_from_1000_u() {
		return mDate_from_1000_u;
	}

	public void setDate_from_1000_u(Date date) {
		mDate_from_1000_u = date;
	}

	public void setF_date_from_1000_u(String string) {
		mF_date_from_1000_u = string;
	}

	public Object getKv_1000_percentage() {
		return null;
	}

	public Object getKv_additional_dues() {
		return null;
	}

	public Object getKv_3000_percentage() {
		return null;
	}

	public Object getKv_2000_percentage() {
		return null;
	}
}
