package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

public class StatementOfContributionHealthFundAssessmentBean {
	private Object mDate_from_u1_u2;
	private String mF_date_from_u1_u2;

	public StatementOfContributionHealthFundAssessmentBean() {
	}

	public StatementOfContributionHealthFundAssessmentBean(String string, Object aobject, String string2, Object aobject2, Object aobject3, Date date, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4) {
	}

	public Object getDate_from_u1_u2() {
		return mDate_from_u1_u2;
	}

	public void setDate_from_u1_u2(Date date) {
		mDate_from_u1_u2 = date;
	}

	public void setF_date_from_u1_u2(String string) {
		mF_date_from_u1_u2 = string;
	}

	public Object getU1_factor() {
		return null;
	}

	public Object getU1_percentage() {
		return null;
	}

	public Object getU2_factor() {
		return null;
	}

	public Object getU2_percentage() {
		return null;
	}
}
