package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import java.math.BigDecimal;
import java.util.Date;

public class StatementOfContributionPaidBean {
	private String mF_kk_bez;
	private Object mSumme_zahlender_beitrag;
	private Object mZeitraum_dat_bis;
	private Object mZeitraum_dat_von;

	public StatementOfContributionPaidBean() {
	}

	public StatementOfContributionPaidBean(String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12, String string13, String string14, String string15, Object aobject, Object aobject2, Object aobject3, Object aobject4, Object aobject5, Object aobject6, Object aobject7, Object aobject8, Object aobject9, Object aobject10, String string16, Object aobject11, String string17, Object aobject12, String string18, Object aobject13, Object aobject14, Object aobject15, Object aobject16, Object aobject17, Object aobject18, Object aobject19, Object aobject20, Object aobject21, Object aobject22, Object aobject23, Object aobject24, Object aobject25, String string19, String string20, String string21, String string22, StatementOfContributionPaidReportDataSource statementOfContributionPaidReportDataSource, String string23, Object aobject26, Object aobject27) {
	}

	public StatementOfContributionPaidBean(String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10, String string11, String string12, String string13, String string14, String string15, Object aobject, Object aobject2, Object aobject3, String string16, String string17, String string18, String string19, String string20, Object aobject4, Object aobject5, String string21, String string22, String string23, Object aobject6, String string24, String string25, String string26, Object aobject7, String string27, Object aobject8, Object aobject9, Object aobject10, Object aobject11, String string28, String string29, String string30, Object aobject12, Object aobject13, String string31, String string32, String string33, String string34, StatementOfContributionPaidReportDataSource statementOfContributionPaidReportDataSource, String string35, Object aobject14, Object aobject15) {
	}

	public void setZeitraum_dat_von(Date date) {
		mZeitraum_dat_von = date;
	}

	public void setZeitraum_dat_bis(Date date) {
		mZeitraum_dat_bis = date;
	}

	public void setSumme_zahlender_beitrag(BigDecimal bigDecimal) {
		mSumme_zahlender_beitrag = bigDecimal;
	}

	public String getF_kk_bez() {
		return mF_kk_bez;
	}

	public void setF_kk_bez(String string) {
		mF_kk_bez = string;
	}

	public Object getF_rechtskreis_o() {
		return null;
	}

	public String getF_betrieb_beitrag_nr_ag() {
		return null;
	}

	public Object getF_internaluse() {
		return null;
	}

	public Object getSumme_zahlender_beitrag() {
		return mSumme_zahlender_beitrag;
	}

	public String getTaxCode() {
		return null;
	}

	public Object getF_betriebsnr_krk() {
		return null;
	}

	public Object getZeitraum_dat_bis() {
		return mZeitraum_dat_bis;
	}

	public Object getZeitraum_dat_von() {
		return mZeitraum_dat_von;
	}

	public Object getF_ag_bez() {
		return null;
	}
}
