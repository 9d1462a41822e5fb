/*
 * Holds one statement form's values. Of fifty-four fields, fifty are final strings or objects from
 * the fifty-one-parameter constructor; the other four stay mutable: mF_kk_bez, also a constructor
 * argument, and the numeric amount and the two period dates, which only setters fill. The period
 * and the amount to pay therefore exist twice, as day, month and year texts plus a text sum, and
 * as Date and BigDecimal, and nothing here keeps the two forms in step. Until the setters run, the
 * numeric and date getters return null.
 */
package com.dravodor.personnel.domain.reports.statementofcontributionpaid;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One contribution statement of the paid report (the health fund's form): employer, health fund,
 * period as day/month/year boxes, the contributions as "euros cents" texts, and the data source
 * it belongs to. The period and the amount to be paid
 * are set as date and number as well.
 */
public class StatementOfContributionPaidBean {
	/**
	 * Not set by the constructor; stays null until setSumme_zahlender_beitrag is called, even when
	 * mF_summe_zahlender_beitrag holds text.
	 */
	private BigDecimal mSumme_zahlender_beitrag;
	/**
	 * Both period dates start as null and are filled only through their setters, apart from the
	 * day, month and year texts.
	 */
	private Date mZeitraum_dat_von;
	private Date mZeitraum_dat_bis;
	/**
	 * From here on the fields are set once by the constructor, except mF_kk_bez, which is not
	 * final.
	 */
	private final String mF_ag_key;
	private final String mF_ag_bez;
	private final String mF_ag_str_nr;
	private final String mF_ag_plz_ort;
	private final String mF_betrieb_beitrag_nr_ag;
	private final String mF_ag_steuernummer;
	/**
	 * Not final, unlike its neighbours, so setF_kk_bez can replace the name after construction.
	 */
	private String mF_kk_bez;
	private final String mF_kk_str_nr;
	private final String mF_kk_plz_ort;
	/**
	 * The period start and end are split into six separate texts; nothing checks that they form a
	 * valid date or that the start lies before the end.
	 */
	private final String mF_von_tag;
	private final String mF_von_monat;
	private final String mF_von_jahr;
	private final String mF_bis_tag;
	private final String mF_bis_monat;
	private final String mF_bis_jahr;
	/**
	 * Two independent texts; nothing here makes them exclusive or requires that one be set.
	 */
	private final String mF_rechtskreis_o;
	private final String mF_rechtskreis_w;
	private final String mF_zahlung_25;
	/**
	 * The contribution fields below are stored as the caller formatted them; no parsing or
	 * arithmetic happens in this class.
	 */
	private final String mF_summe_kv_1000_beitrag;
	private final String mF_summe_kv_1000_mit_sag;
	private final String mF_summe_kv_2000_beitrag;
	private final String mF_summe_kv_3000_beitrag;
	private final String mF_summe_kv_3000_mit_sag;
	private final String mF_summe_kv_6000_beitrag;
	private final String mF_summe_rv_0100_beitrag;
	/**
	 * Each _alt field sits beside its base field as a separate value; neither is derived from the
	 * other.
	 */
	private final String mF_summe_rv_0100_beitrag_alt;
	private final String mF_summe_rv_0300_beitrag;
	private final String mF_summe_rv_0300_beitrag_alt;
	private final String mF_summe_rv_0500_beitrag;
	private final String mF_summe_rv_0500_beitrag_alt;
	private final String mF_summe_av_0010_beitrag;
	private final String mF_summe_av_0020_beitrag;
	private final String mF_summe_av_0050_beitrag;
	private final String mF_summe_pv_0001_beitrag;
	private final String mF_summe_u1_beitrag;
	private final String mF_summe_u2_beitrag;
	private final String mF_summe_st_beitrag;
	/**
	 * Not computed from the individual contribution fields, so a wrong total passes through
	 * unchanged.
	 */
	private final String mF_summe_beitrag;
	private final String mF_summe_kv_frw_mit_sag;
	private final String mF_summe_kv_frw_beitrag;
	private final String mF_summe_pv_frw_beitrag;
	private final String mF_summe_u1_u2_erstattung;
	/**
	 * Text form of the amount to pay; mSumme_zahlender_beitrag holds the number and must be set
	 * separately.
	 */
	private final String mF_summe_zahlender_beitrag;
	private final String mF_unterschrift;
	private final String mF_internaluse;
	private final String mF_betriebsnr_krk;
	/**
	 * Taken as given; it is not compared with mF_kk_bez or mF_betriebsnr_krk.
	 */
	private final String mOidHealthfund;
	/**
	 * Typed as Object, so any value is accepted and a caller needing a specific type must check
	 * and cast what getDataSource returns.
	 */
	private final Object mDataSource;
	private final String mTaxCode;
	/**
	 * These two contribution texts are the last constructor parameters, after dataSource and
	 * taxCode, rather than beside the other sums.
	 */
	private final String mF_summe_kv_zusatzbeitrag;
	private final String mF_summe_kv_frw_zusatzbeitrag;

	/**
	 * Parameter order follows the field order except that the three setter-only fields are missing
	 * and the two zusatzbeitrag texts come last; with fifty-one positional parameters, nearly all
	 * String, a shifted argument still compiles and lands in the neighbouring field.
	 */
	public StatementOfContributionPaidBean(String f_ag_key, String f_ag_bez, String f_ag_str_nr, String f_ag_plz_ort, String f_betrieb_beitrag_nr_ag, String f_ag_steuernummer, String f_kk_bez, String f_kk_str_nr, String f_kk_plz_ort, String f_von_tag, String f_von_monat, String f_von_jahr, String f_bis_tag, String f_bis_monat, String f_bis_jahr, String f_rechtskreis_o, String f_rechtskreis_w, String f_zahlung_25, String f_summe_kv_1000_beitrag, String f_summe_kv_1000_mit_sag, String f_summe_kv_2000_beitrag, String f_summe_kv_3000_beitrag, String f_summe_kv_3000_mit_sag, String f_summe_kv_6000_beitrag, String f_summe_rv_0100_beitrag, String f_summe_rv_0100_beitrag_alt, String f_summe_rv_0300_beitrag, String f_summe_rv_0300_beitrag_alt, String f_summe_rv_0500_beitrag, String f_summe_rv_0500_beitrag_alt, String f_summe_av_0010_beitrag, String f_summe_av_0020_beitrag, String f_summe_av_0050_beitrag, String f_summe_pv_0001_beitrag, String f_summe_u1_beitrag, String f_summe_u2_beitrag, String f_summe_st_beitrag, String f_summe_beitrag, String f_summe_kv_frw_mit_sag, String f_summe_kv_frw_beitrag, String f_summe_pv_frw_beitrag, String f_summe_u1_u2_erstattung, String f_summe_zahlender_beitrag, String f_unterschrift, String f_internaluse, String f_betriebsnr_krk, String oidHealthfund, Object dataSource, String taxCode, String f_summe_kv_zusatzbeitrag, String f_summe_kv_frw_zusatzbeitrag) {
		mF_ag_key = f_ag_key;
		mF_ag_bez = f_ag_bez;
		mF_ag_str_nr = f_ag_str_nr;
		mF_ag_plz_ort = f_ag_plz_ort;
		mF_betrieb_beitrag_nr_ag = f_betrieb_beitrag_nr_ag;
		mF_ag_steuernummer = f_ag_steuernummer;
		// Initial value only, because setF_kk_bez may overwrite it later.
		mF_kk_bez = f_kk_bez;
		mF_kk_str_nr = f_kk_str_nr;
		mF_kk_plz_ort = f_kk_plz_ort;
		mF_von_tag = f_von_tag;
		mF_von_monat = f_von_monat;
		mF_von_jahr = f_von_jahr;
		mF_bis_tag = f_bis_tag;
		mF_bis_monat = f_bis_monat;
		mF_bis_jahr = f_bis_jahr;
		mF_rechtskreis_o = f_rechtskreis_o;
		mF_rechtskreis_w = f_rechtskreis_w;
		mF_zahlung_25 = f_zahlung_25;
		mF_summe_kv_1000_beitrag = f_summe_kv_1000_beitrag;
		mF_summe_kv_1000_mit_sag = f_summe_kv_1000_mit_sag;
		mF_summe_kv_2000_beitrag = f_summe_kv_2000_beitrag;
		mF_summe_kv_3000_beitrag = f_summe_kv_3000_beitrag;
		mF_summe_kv_3000_mit_sag = f_summe_kv_3000_mit_sag;
		mF_summe_kv_6000_beitrag = f_summe_kv_6000_beitrag;
		mF_summe_rv_0100_beitrag = f_summe_rv_0100_beitrag;
		mF_summe_rv_0100_beitrag_alt = f_summe_rv_0100_beitrag_alt;
		mF_summe_rv_0300_beitrag = f_summe_rv_0300_beitrag;
		mF_summe_rv_0300_beitrag_alt = f_summe_rv_0300_beitrag_alt;
		mF_summe_rv_0500_beitrag = f_summe_rv_0500_beitrag;
		mF_summe_rv_0500_beitrag_alt = f_summe_rv_0500_beitrag_alt;
		mF_summe_av_0010_beitrag = f_summe_av_0010_beitrag;
		mF_summe_av_0020_beitrag = f_summe_av_0020_beitrag;
		mF_summe_av_0050_beitrag = f_summe_av_0050_beitrag;
		mF_summe_pv_0001_beitrag = f_summe_pv_0001_beitrag;
		mF_summe_u1_beitrag = f_summe_u1_beitrag;
		mF_summe_u2_beitrag = f_summe_u2_beitrag;
		mF_summe_st_beitrag = f_summe_st_beitrag;
		mF_summe_beitrag = f_summe_beitrag;
		mF_summe_kv_frw_mit_sag = f_summe_kv_frw_mit_sag;
		mF_summe_kv_frw_beitrag = f_summe_kv_frw_beitrag;
		mF_summe_pv_frw_beitrag = f_summe_pv_frw_beitrag;
		mF_summe_u1_u2_erstattung = f_summe_u1_u2_erstattung;
		mF_summe_zahlender_beitrag = f_summe_zahlender_beitrag;
		mF_unterschrift = f_unterschrift;
		mF_internaluse = f_internaluse;
		mF_betriebsnr_krk = f_betriebsnr_krk;
		mOidHealthfund = oidHealthfund;
		mDataSource = dataSource;
		mTaxCode = taxCode;
		mF_summe_kv_zusatzbeitrag = f_summe_kv_zusatzbeitrag;
		mF_summe_kv_frw_zusatzbeitrag = f_summe_kv_frw_zusatzbeitrag;
	}

	public String getF_ag_key() {
		return mF_ag_key;
	}

	public String getF_ag_bez() {
		return mF_ag_bez;
	}

	public String getF_ag_str_nr() {
		return mF_ag_str_nr;
	}

	public String getF_ag_plz_ort() {
		return mF_ag_plz_ort;
	}

	public String getF_betrieb_beitrag_nr_ag() {
		return mF_betrieb_beitrag_nr_ag;
	}

	public String getF_ag_steuernummer() {
		return mF_ag_steuernummer;
	}

	public String getF_kk_bez() {
		return mF_kk_bez;
	}

	public String getF_kk_str_nr() {
		return mF_kk_str_nr;
	}

	public String getF_kk_plz_ort() {
		return mF_kk_plz_ort;
	}

	public String getF_von_tag() {
		return mF_von_tag;
	}

	public String getF_von_monat() {
		return mF_von_monat;
	}

	public String getF_von_jahr() {
		return mF_von_jahr;
	}

	public String getF_bis_tag() {
		return mF_bis_tag;
	}

	public String getF_bis_monat() {
		return mF_bis_monat;
	}

	public String getF_bis_jahr() {
		return mF_bis_jahr;
	}

	public String getF_rechtskreis_o() {
		return mF_rechtskreis_o;
	}

	public String getF_rechtskreis_w() {
		return mF_rechtskreis_w;
	}

	public String getF_zahlung_25() {
		return mF_zahlung_25;
	}

	public String getF_summe_kv_1000_beitrag() {
		return mF_summe_kv_1000_beitrag;
	}

	public String getF_summe_kv_1000_mit_sag() {
		return mF_summe_kv_1000_mit_sag;
	}

	public String getF_summe_kv_2000_beitrag() {
		return mF_summe_kv_2000_beitrag;
	}

	public String getF_summe_kv_3000_beitrag() {
		return mF_summe_kv_3000_beitrag;
	}

	public String getF_summe_kv_3000_mit_sag() {
		return mF_summe_kv_3000_mit_sag;
	}

	public String getF_summe_kv_6000_beitrag() {
		return mF_summe_kv_6000_beitrag;
	}

	public String getF_summe_rv_0100_beitrag() {
		return mF_summe_rv_0100_beitrag;
	}

	public String getF_summe_rv_0100_beitrag_alt() {
		return mF_summe_rv_0100_beitrag_alt;
	}

	public String getF_summe_rv_0300_beitrag() {
		return mF_summe_rv_0300_beitrag;
	}

	public String getF_summe_rv_0300_beitrag_alt() {
		return mF_summe_rv_0300_beitrag_alt;
	}

	public String getF_summe_rv_0500_beitrag() {
		return mF_summe_rv_0500_beitrag;
	}

	public String getF_summe_rv_0500_beitrag_alt() {
		return mF_summe_rv_0500_beitrag_alt;
	}

	public String getF_summe_av_0010_beitrag() {
		return mF_summe_av_0010_beitrag;
	}

	public String getF_summe_av_0020_beitrag() {
		return mF_summe_av_0020_beitrag;
	}

	public String getF_summe_av_0050_beitrag() {
		return mF_summe_av_0050_beitrag;
	}

	public String getF_summe_pv_0001_beitrag() {
		return mF_summe_pv_0001_beitrag;
	}

	public String getF_summe_u1_beitrag() {
		return mF_summe_u1_beitrag;
	}

	public String getF_summe_u2_beitrag() {
		return mF_summe_u2_beitrag;
	}

	public String getF_summe_st_beitrag() {
		return mF_summe_st_beitrag;
	}

	public String getF_summe_beitrag() {
		return mF_summe_beitrag;
	}

	public String getF_summe_kv_frw_mit_sag() {
		return mF_summe_kv_frw_mit_sag;
	}

	public String getF_summe_kv_frw_beitrag() {
		return mF_summe_kv_frw_beitrag;
	}

	public String getF_summe_pv_frw_beitrag() {
		return mF_summe_pv_frw_beitrag;
	}

	public String getF_summe_u1_u2_erstattung() {
		return mF_summe_u1_u2_erstattung;
	}

	/**
	 * Returns the text; for calculations use getSumme_zahlender_beitrag, which can be null while
	 * this is set.
	 */
	public String getF_summe_zahlender_beitrag() {
		return mF_summe_zahlender_beitrag;
	}

	public String getF_unterschrift() {
		return mF_unterschrift;
	}

	public String getF_internaluse() {
		return mF_internaluse;
	}

	public String getF_betriebsnr_krk() {
		return mF_betriebsnr_krk;
	}

	public String getOidHealthfund() {
		return mOidHealthfund;
	}

	/**
	 * Returns the constructor's object unchanged, possibly null.
	 */
	public Object getDataSource() {
		return mDataSource;
	}

	public String getTaxCode() {
		return mTaxCode;
	}

	public String getF_summe_kv_zusatzbeitrag() {
		return mF_summe_kv_zusatzbeitrag;
	}

	public String getF_summe_kv_frw_zusatzbeitrag() {
		return mF_summe_kv_frw_zusatzbeitrag;
	}

	/**
	 * Null until the setter has run; callers that add amounts need to treat null themselves.
	 */
	public BigDecimal getSumme_zahlender_beitrag() {
		return mSumme_zahlender_beitrag;
	}

	/**
	 * Accepts any value including null or a negative amount, and does not update the text field.
	 */
	public void setSumme_zahlender_beitrag(BigDecimal value) {
		mSumme_zahlender_beitrag = value;
	}

	/**
	 * Null until setZeitraum_dat_von is called; not derived from the day, month and year texts.
	 */
	public Date getZeitraum_dat_von() {
		return mZeitraum_dat_von;
	}

	/**
	 * Stores the caller's Date object, not a copy, so later changes to it show through this bean.
	 */
	public void setZeitraum_dat_von(Date value) {
		mZeitraum_dat_von = value;
	}

	public Date getZeitraum_dat_bis() {
		return mZeitraum_dat_bis;
	}

	/**
	 * Like the start date, stored by reference with no check against the start or the bis texts.
	 */
	public void setZeitraum_dat_bis(Date value) {
		mZeitraum_dat_bis = value;
	}

	/**
	 * The only way to change a text field after construction; the new name does not affect
	 * mOidHealthfund.
	 */
	public void setF_kk_bez(String value) {
		mF_kk_bez = value;
	}
}
