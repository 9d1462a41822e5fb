/*
 * Turns the BigDecimal totals of a StatementOfContributionSummBDBean into display text and holds
 * five strings for each of twenty totals, all starting as "0,00". The converting constructor fills
 * only the plain value of each total, through format, which replaces a null total with
 * BigDecimal.ZERO before ReportHelper.toCurrencyFormat renders it. The _bs, _bivm, _bsvm and _diff
 * strings are never filled by either constructor; they keep "0,00" until a caller sets them.
 * Setters store whatever String they receive, so after construction this class does no arithmetic
 * or formatting, and nothing here keeps _diff in step with the other four strings of its group.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.personnel.domain.reports.library.ReportHelper;
import java.math.BigDecimal;

/**
 * The printed totals of a statement of contribution, as the report shows them (amounts formatted
 * "1.234,56"): for every kind of contribution the amount of the month, the debit (_bs), the
 * amount and debit of the previous month (_bivm, _bsvm) and the difference (_diff).
 */
public class StatementOfContributionSummBean {
	/**
	 * Every field starts as "0,00", so a string nobody fills still reads as a zero amount instead
	 * of null. Fields come in groups of five per total, declared in the same order as the getter
	 * and setter pairs below.
	 */
	private String mF_summe_kv_1000_beitrag = "0,00";
	/**
	 * Filled only through its setter; the converting constructor has no source for a _bs value.
	 */
	private String mF_summe_kv_1000_beitrag_bs = "0,00";
	/**
	 * The _bivm and _bsvm strings are likewise filled only by their setters, since the single
	 * StatementOfContributionSummBDBean the constructor reads has no field for them.
	 */
	private String mF_summe_kv_1000_beitrag_bivm = "0,00";
	private String mF_summe_kv_1000_beitrag_bsvm = "0,00";
	/**
	 * Never computed here: setting _bs or _bsvm leaves this text as it was, so after changing
	 * either of them the old difference stays until this setter is called too.
	 */
	private String mF_summe_kv_1000_beitrag_diff = "0,00";
	/**
	 * This group follows kv_1000 directly; the BD bean's kv_2000 total has no string in this
	 * class.
	 */
	private String mF_summe_kv_3000_beitrag = "0,00";
	private String mF_summe_kv_3000_beitrag_bs = "0,00";
	private String mF_summe_kv_3000_beitrag_bivm = "0,00";
	private String mF_summe_kv_3000_beitrag_bsvm = "0,00";
	private String mF_summe_kv_3000_beitrag_diff = "0,00";
	/**
	 * Filled from getF_summe_pv_0001_beitrag; pv_0001 is the only pv total of the BD bean apart
	 * from pv_frw, and both have groups here.
	 */
	private String mF_summe_pv_0001_beitrag = "0,00";
	private String mF_summe_pv_0001_beitrag_bs = "0,00";
	private String mF_summe_pv_0001_beitrag_bivm = "0,00";
	private String mF_summe_pv_0001_beitrag_bsvm = "0,00";
	private String mF_summe_pv_0001_beitrag_diff = "0,00";
	private String mF_summe_rv_0100_beitrag = "0,00";
	private String mF_summe_rv_0100_beitrag_bs = "0,00";
	private String mF_summe_rv_0100_beitrag_bivm = "0,00";
	private String mF_summe_rv_0100_beitrag_bsvm = "0,00";
	private String mF_summe_rv_0100_beitrag_diff = "0,00";
	/**
	 * Filled from getF_summe_kv_zusatzbeitrag by the converting constructor in the same way as the
	 * beitrag groups, although its field name carries no _beitrag part.
	 */
	private String mF_summe_kv_zusatzbeitrag = "0,00";
	private String mF_summe_kv_zusatzbeitrag_bs = "0,00";
	private String mF_summe_kv_zusatzbeitrag_bivm = "0,00";
	private String mF_summe_kv_zusatzbeitrag_bsvm = "0,00";
	private String mF_summe_kv_zusatzbeitrag_diff = "0,00";
	private String mF_summe_av_0010_beitrag = "0,00";
	private String mF_summe_av_0010_beitrag_bs = "0,00";
	private String mF_summe_av_0010_beitrag_bivm = "0,00";
	private String mF_summe_av_0010_beitrag_bsvm = "0,00";
	private String mF_summe_av_0010_beitrag_diff = "0,00";
	/**
	 * rv_0100, rv_0300 and rv_0500 have groups in this class; the BD bean's rv_0200, rv_0400 and
	 * rv_0600 totals do not.
	 */
	private String mF_summe_rv_0300_beitrag = "0,00";
	private String mF_summe_rv_0300_beitrag_bs = "0,00";
	private String mF_summe_rv_0300_beitrag_bivm = "0,00";
	private String mF_summe_rv_0300_beitrag_bsvm = "0,00";
	private String mF_summe_rv_0300_beitrag_diff = "0,00";
	private String mF_summe_av_0050_beitrag = "0,00";
	private String mF_summe_av_0050_beitrag_bs = "0,00";
	private String mF_summe_av_0050_beitrag_bivm = "0,00";
	private String mF_summe_av_0050_beitrag_bsvm = "0,00";
	private String mF_summe_av_0050_beitrag_diff = "0,00";
	private String mF_summe_av_0020_beitrag = "0,00";
	private String mF_summe_av_0020_beitrag_bs = "0,00";
	private String mF_summe_av_0020_beitrag_bivm = "0,00";
	private String mF_summe_av_0020_beitrag_bsvm = "0,00";
	private String mF_summe_av_0020_beitrag_diff = "0,00";
	/**
	 * The u1 and u2 beitrag groups are separate from the u1 and u2 erstattung groups further down,
	 * each filled from its own BD bean getter.
	 */
	private String mF_summe_u1_beitrag = "0,00";
	private String mF_summe_u1_beitrag_bs = "0,00";
	private String mF_summe_u1_beitrag_bivm = "0,00";
	private String mF_summe_u1_beitrag_bsvm = "0,00";
	private String mF_summe_u1_beitrag_diff = "0,00";
	private String mF_summe_u2_beitrag = "0,00";
	private String mF_summe_u2_beitrag_bs = "0,00";
	private String mF_summe_u2_beitrag_bivm = "0,00";
	private String mF_summe_u2_beitrag_bsvm = "0,00";
	private String mF_summe_u2_beitrag_diff = "0,00";
	private String mF_summe_kv_6000_beitrag = "0,00";
	private String mF_summe_kv_6000_beitrag_bs = "0,00";
	private String mF_summe_kv_6000_beitrag_bivm = "0,00";
	private String mF_summe_kv_6000_beitrag_bsvm = "0,00";
	private String mF_summe_kv_6000_beitrag_diff = "0,00";
	private String mF_summe_rv_0500_beitrag = "0,00";
	private String mF_summe_rv_0500_beitrag_bs = "0,00";
	private String mF_summe_rv_0500_beitrag_bivm = "0,00";
	private String mF_summe_rv_0500_beitrag_bsvm = "0,00";
	private String mF_summe_rv_0500_beitrag_diff = "0,00";
	private String mF_summe_kv_frw_beitrag = "0,00";
	private String mF_summe_kv_frw_beitrag_bs = "0,00";
	private String mF_summe_kv_frw_beitrag_bivm = "0,00";
	private String mF_summe_kv_frw_beitrag_bsvm = "0,00";
	private String mF_summe_kv_frw_beitrag_diff = "0,00";
	private String mF_summe_pv_frw_beitrag = "0,00";
	private String mF_summe_pv_frw_beitrag_bs = "0,00";
	private String mF_summe_pv_frw_beitrag_bivm = "0,00";
	private String mF_summe_pv_frw_beitrag_bsvm = "0,00";
	private String mF_summe_pv_frw_beitrag_diff = "0,00";
	/**
	 * This group spells fw where the kv_frw and pv_frw groups spell frw; the constructor pairs it
	 * with getF_summe_kv_fw_zusatzbeitrag, so the two spellings must be kept apart when wiring.
	 */
	private String mF_summe_kv_fw_zusatzbeitrag = "0,00";
	private String mF_summe_kv_fw_zusatzbeitrag_bs = "0,00";
	private String mF_summe_kv_fw_zusatzbeitrag_bivm = "0,00";
	private String mF_summe_kv_fw_zusatzbeitrag_bsvm = "0,00";
	private String mF_summe_kv_fw_zusatzbeitrag_diff = "0,00";
	private String mF_summe_st_beitrag = "0,00";
	private String mF_summe_st_beitrag_bs = "0,00";
	private String mF_summe_st_beitrag_bivm = "0,00";
	private String mF_summe_st_beitrag_bsvm = "0,00";
	private String mF_summe_st_beitrag_diff = "0,00";
	/**
	 * Its plain value is copied from the BD bean's own total, not added up from the strings above,
	 * which are text and are never summed here.
	 */
	private String mF_summe_beitrag = "0,00";
	private String mF_summe_beitrag_bs = "0,00";
	private String mF_summe_beitrag_bivm = "0,00";
	private String mF_summe_beitrag_bsvm = "0,00";
	private String mF_summe_beitrag_diff = "0,00";
	/**
	 * The two erstattung groups take their plain value from the BD bean's erstattung totals; their
	 * other four strings, as in every group, start and stay "0,00" until set.
	 */
	private String mF_summe_u1_erstattung = "0,00";
	private String mF_summe_u1_erstattung_bs = "0,00";
	private String mF_summe_u1_erstattung_bivm = "0,00";
	private String mF_summe_u1_erstattung_bsvm = "0,00";
	private String mF_summe_u1_erstattung_diff = "0,00";
	private String mF_summe_u2_erstattung = "0,00";
	private String mF_summe_u2_erstattung_bs = "0,00";
	private String mF_summe_u2_erstattung_bivm = "0,00";
	private String mF_summe_u2_erstattung_bsvm = "0,00";
	private String mF_summe_u2_erstattung_diff = "0,00";

	/**
	 * Leaves all hundred strings at "0,00", so an instance made this way shows zero for every
	 * amount until its setters are called.
	 */
	public StatementOfContributionSummBean() {
	}

	/** The amounts of the month taken from the computed totals. */
	public StatementOfContributionSummBean(StatementOfContributionSummBDBean summ) {
		// summ must not be null: the first getter call would throw NullPointerException. Null
		// totals inside summ are fine because format handles them. Only these twenty plain strings
		// are assigned; the other eighty keep their initializer value.
		mF_summe_kv_1000_beitrag = format(summ.getF_summe_kv_1000_beitrag());
		// Each assignment pairs a field with the getter of the same suffix; every getter returns
		// BigDecimal, so pairing a field with the wrong getter still compiles and prints the wrong
		// amount.
		mF_summe_kv_3000_beitrag = format(summ.getF_summe_kv_3000_beitrag());
		mF_summe_pv_0001_beitrag = format(summ.getF_summe_pv_0001_beitrag());
		mF_summe_rv_0100_beitrag = format(summ.getF_summe_rv_0100_beitrag());
		mF_summe_kv_zusatzbeitrag = format(summ.getF_summe_kv_zusatzbeitrag());
		mF_summe_av_0010_beitrag = format(summ.getF_summe_av_0010_beitrag());
		mF_summe_rv_0300_beitrag = format(summ.getF_summe_rv_0300_beitrag());
		mF_summe_av_0050_beitrag = format(summ.getF_summe_av_0050_beitrag());
		mF_summe_av_0020_beitrag = format(summ.getF_summe_av_0020_beitrag());
		mF_summe_u1_beitrag = format(summ.getF_summe_u1_beitrag());
		mF_summe_u2_beitrag = format(summ.getF_summe_u2_beitrag());
		mF_summe_kv_6000_beitrag = format(summ.getF_summe_kv_6000_beitrag());
		mF_summe_rv_0500_beitrag = format(summ.getF_summe_rv_0500_beitrag());
		mF_summe_kv_frw_beitrag = format(summ.getF_summe_kv_frw_beitrag());
		mF_summe_pv_frw_beitrag = format(summ.getF_summe_pv_frw_beitrag());
		mF_summe_kv_fw_zusatzbeitrag = format(summ.getF_summe_kv_fw_zusatzbeitrag());
		mF_summe_st_beitrag = format(summ.getF_summe_st_beitrag());
		// The grand total is taken from the BD bean as passed rather than recomputed from the
		// strings assigned above.
		mF_summe_beitrag = format(summ.getF_summe_beitrag());
		// The erstattung totals are formatted exactly like the beitrag totals; format does not
		// change their sign.
		mF_summe_u1_erstattung = format(summ.getF_summe_u1_erstattung());
		mF_summe_u2_erstattung = format(summ.getF_summe_u2_erstattung());
	}

	/**
	 * Maps null to BigDecimal.ZERO so ReportHelper.toCurrencyFormat is never handed null. For a BD
	 * bean built with its no-argument constructor every getter returns null, so all twenty strings
	 * become the helper's rendering of zero. Non-null values go to the helper unchanged, with no
	 * rounding or scaling here.
	 */
	private static String format(BigDecimal value) {
		return ReportHelper.toCurrencyFormat(value == null ? BigDecimal.ZERO : value);
	}

	/**
	 * Getters return the stored text: what format produced, what a setter last stored, or "0,00"
	 * if neither happened.
	 */
	public String getF_summe_kv_1000_beitrag() {
		return mF_summe_kv_1000_beitrag;
	}

	/**
	 * Setters store the argument as given, including null, without formatting or checks; a raw
	 * text such as "1234.56" is kept as is, unlike values that pass through format in the
	 * converting constructor.
	 */
	public void setF_summe_kv_1000_beitrag(String value) {
		mF_summe_kv_1000_beitrag = value;
	}

	public String getF_summe_kv_1000_beitrag_bs() {
		return mF_summe_kv_1000_beitrag_bs;
	}

	/**
	 * The _bs setters are the only way to give these strings a value other than "0,00".
	 */
	public void setF_summe_kv_1000_beitrag_bs(String value) {
		mF_summe_kv_1000_beitrag_bs = value;
	}

	public String getF_summe_kv_1000_beitrag_bivm() {
		return mF_summe_kv_1000_beitrag_bivm;
	}

	public void setF_summe_kv_1000_beitrag_bivm(String value) {
		mF_summe_kv_1000_beitrag_bivm = value;
	}

	public String getF_summe_kv_1000_beitrag_bsvm() {
		return mF_summe_kv_1000_beitrag_bsvm;
	}

	public void setF_summe_kv_1000_beitrag_bsvm(String value) {
		mF_summe_kv_1000_beitrag_bsvm = value;
	}

	public String getF_summe_kv_1000_beitrag_diff() {
		return mF_summe_kv_1000_beitrag_diff;
	}

	/**
	 * Storing a _diff does not touch the other four strings of the group, and storing them does
	 * not touch _diff.
	 */
	public void setF_summe_kv_1000_beitrag_diff(String value) {
		mF_summe_kv_1000_beitrag_diff = value;
	}

	public String getF_summe_kv_3000_beitrag() {
		return mF_summe_kv_3000_beitrag;
	}

	public void setF_summe_kv_3000_beitrag(String value) {
		mF_summe_kv_3000_beitrag = value;
	}

	public String getF_summe_kv_3000_beitrag_bs() {
		return mF_summe_kv_3000_beitrag_bs;
	}

	public void setF_summe_kv_3000_beitrag_bs(String value) {
		mF_summe_kv_3000_beitrag_bs = value;
	}

	public String getF_summe_kv_3000_beitrag_bivm() {
		return mF_summe_kv_3000_beitrag_bivm;
	}

	public void setF_summe_kv_3000_beitrag_bivm(String value) {
		mF_summe_kv_3000_beitrag_bivm = value;
	}

	public String getF_summe_kv_3000_beitrag_bsvm() {
		return mF_summe_kv_3000_beitrag_bsvm;
	}

	public void setF_summe_kv_3000_beitrag_bsvm(String value) {
		mF_summe_kv_3000_beitrag_bsvm = value;
	}

	public String getF_summe_kv_3000_beitrag_diff() {
		return mF_summe_kv_3000_beitrag_diff;
	}

	public void setF_summe_kv_3000_beitrag_diff(String value) {
		mF_summe_kv_3000_beitrag_diff = value;
	}

	public String getF_summe_pv_0001_beitrag() {
		return mF_summe_pv_0001_beitrag;
	}

	/**
	 * Overwriting a plain value after construction discards the text format produced from the BD
	 * bean; nothing keeps a copy of the original amount.
	 */
	public void setF_summe_pv_0001_beitrag(String value) {
		mF_summe_pv_0001_beitrag = value;
	}

	public String getF_summe_pv_0001_beitrag_bs() {
		return mF_summe_pv_0001_beitrag_bs;
	}

	public void setF_summe_pv_0001_beitrag_bs(String value) {
		mF_summe_pv_0001_beitrag_bs = value;
	}

	public String getF_summe_pv_0001_beitrag_bivm() {
		return mF_summe_pv_0001_beitrag_bivm;
	}

	public void setF_summe_pv_0001_beitrag_bivm(String value) {
		mF_summe_pv_0001_beitrag_bivm = value;
	}

	public String getF_summe_pv_0001_beitrag_bsvm() {
		return mF_summe_pv_0001_beitrag_bsvm;
	}

	public void setF_summe_pv_0001_beitrag_bsvm(String value) {
		mF_summe_pv_0001_beitrag_bsvm = value;
	}

	public String getF_summe_pv_0001_beitrag_diff() {
		return mF_summe_pv_0001_beitrag_diff;
	}

	public void setF_summe_pv_0001_beitrag_diff(String value) {
		mF_summe_pv_0001_beitrag_diff = value;
	}

	public String getF_summe_rv_0100_beitrag() {
		return mF_summe_rv_0100_beitrag;
	}

	public void setF_summe_rv_0100_beitrag(String value) {
		mF_summe_rv_0100_beitrag = value;
	}

	public String getF_summe_rv_0100_beitrag_bs() {
		return mF_summe_rv_0100_beitrag_bs;
	}

	public void setF_summe_rv_0100_beitrag_bs(String value) {
		mF_summe_rv_0100_beitrag_bs = value;
	}

	public String getF_summe_rv_0100_beitrag_bivm() {
		return mF_summe_rv_0100_beitrag_bivm;
	}

	public void setF_summe_rv_0100_beitrag_bivm(String value) {
		mF_summe_rv_0100_beitrag_bivm = value;
	}

	public String getF_summe_rv_0100_beitrag_bsvm() {
		return mF_summe_rv_0100_beitrag_bsvm;
	}

	public void setF_summe_rv_0100_beitrag_bsvm(String value) {
		mF_summe_rv_0100_beitrag_bsvm = value;
	}

	public String getF_summe_rv_0100_beitrag_diff() {
		return mF_summe_rv_0100_beitrag_diff;
	}

	public void setF_summe_rv_0100_beitrag_diff(String value) {
		mF_summe_rv_0100_beitrag_diff = value;
	}

	public String getF_summe_kv_zusatzbeitrag() {
		return mF_summe_kv_zusatzbeitrag;
	}

	/**
	 * Only this setter and the converting constructor write the plain zusatzbeitrag string.
	 */
	public void setF_summe_kv_zusatzbeitrag(String value) {
		mF_summe_kv_zusatzbeitrag = value;
	}

	public String getF_summe_kv_zusatzbeitrag_bs() {
		return mF_summe_kv_zusatzbeitrag_bs;
	}

	public void setF_summe_kv_zusatzbeitrag_bs(String value) {
		mF_summe_kv_zusatzbeitrag_bs = value;
	}

	public String getF_summe_kv_zusatzbeitrag_bivm() {
		return mF_summe_kv_zusatzbeitrag_bivm;
	}

	public void setF_summe_kv_zusatzbeitrag_bivm(String value) {
		mF_summe_kv_zusatzbeitrag_bivm = value;
	}

	public String getF_summe_kv_zusatzbeitrag_bsvm() {
		return mF_summe_kv_zusatzbeitrag_bsvm;
	}

	public void setF_summe_kv_zusatzbeitrag_bsvm(String value) {
		mF_summe_kv_zusatzbeitrag_bsvm = value;
	}

	public String getF_summe_kv_zusatzbeitrag_diff() {
		return mF_summe_kv_zusatzbeitrag_diff;
	}

	public void setF_summe_kv_zusatzbeitrag_diff(String value) {
		mF_summe_kv_zusatzbeitrag_diff = value;
	}

	public String getF_summe_av_0010_beitrag() {
		return mF_summe_av_0010_beitrag;
	}

	public void setF_summe_av_0010_beitrag(String value) {
		mF_summe_av_0010_beitrag = value;
	}

	public String getF_summe_av_0010_beitrag_bs() {
		return mF_summe_av_0010_beitrag_bs;
	}

	public void setF_summe_av_0010_beitrag_bs(String value) {
		mF_summe_av_0010_beitrag_bs = value;
	}

	public String getF_summe_av_0010_beitrag_bivm() {
		return mF_summe_av_0010_beitrag_bivm;
	}

	public void setF_summe_av_0010_beitrag_bivm(String value) {
		mF_summe_av_0010_beitrag_bivm = value;
	}

	public String getF_summe_av_0010_beitrag_bsvm() {
		return mF_summe_av_0010_beitrag_bsvm;
	}

	public void setF_summe_av_0010_beitrag_bsvm(String value) {
		mF_summe_av_0010_beitrag_bsvm = value;
	}

	public String getF_summe_av_0010_beitrag_diff() {
		return mF_summe_av_0010_beitrag_diff;
	}

	public void setF_summe_av_0010_beitrag_diff(String value) {
		mF_summe_av_0010_beitrag_diff = value;
	}

	public String getF_summe_rv_0300_beitrag() {
		return mF_summe_rv_0300_beitrag;
	}

	/**
	 * A null passed here replaces "0,00" with null; the getter then returns null, because no
	 * fallback applies after construction.
	 */
	public void setF_summe_rv_0300_beitrag(String value) {
		mF_summe_rv_0300_beitrag = value;
	}

	public String getF_summe_rv_0300_beitrag_bs() {
		return mF_summe_rv_0300_beitrag_bs;
	}

	public void setF_summe_rv_0300_beitrag_bs(String value) {
		mF_summe_rv_0300_beitrag_bs = value;
	}

	public String getF_summe_rv_0300_beitrag_bivm() {
		return mF_summe_rv_0300_beitrag_bivm;
	}

	public void setF_summe_rv_0300_beitrag_bivm(String value) {
		mF_summe_rv_0300_beitrag_bivm = value;
	}

	public String getF_summe_rv_0300_beitrag_bsvm() {
		return mF_summe_rv_0300_beitrag_bsvm;
	}

	public void setF_summe_rv_0300_beitrag_bsvm(String value) {
		mF_summe_rv_0300_beitrag_bsvm = value;
	}

	public String getF_summe_rv_0300_beitrag_diff() {
		return mF_summe_rv_0300_beitrag_diff;
	}

	public void setF_summe_rv_0300_beitrag_diff(String value) {
		mF_summe_rv_0300_beitrag_diff = value;
	}

	public String getF_summe_av_0050_beitrag() {
		return mF_summe_av_0050_beitrag;
	}

	public void setF_summe_av_0050_beitrag(String value) {
		mF_summe_av_0050_beitrag = value;
	}

	public String getF_summe_av_0050_beitrag_bs() {
		return mF_summe_av_0050_beitrag_bs;
	}

	public void setF_summe_av_0050_beitrag_bs(String value) {
		mF_summe_av_0050_beitrag_bs = value;
	}

	public String getF_summe_av_0050_beitrag_bivm() {
		return mF_summe_av_0050_beitrag_bivm;
	}

	public void setF_summe_av_0050_beitrag_bivm(String value) {
		mF_summe_av_0050_beitrag_bivm = value;
	}

	public String getF_summe_av_0050_beitrag_bsvm() {
		return mF_summe_av_0050_beitrag_bsvm;
	}

	public void setF_summe_av_0050_beitrag_bsvm(String value) {
		mF_summe_av_0050_beitrag_bsvm = value;
	}

	public String getF_summe_av_0050_beitrag_diff() {
		return mF_summe_av_0050_beitrag_diff;
	}

	public void setF_summe_av_0050_beitrag_diff(String value) {
		mF_summe_av_0050_beitrag_diff = value;
	}

	public String getF_summe_av_0020_beitrag() {
		return mF_summe_av_0020_beitrag;
	}

	public void setF_summe_av_0020_beitrag(String value) {
		mF_summe_av_0020_beitrag = value;
	}

	public String getF_summe_av_0020_beitrag_bs() {
		return mF_summe_av_0020_beitrag_bs;
	}

	public void setF_summe_av_0020_beitrag_bs(String value) {
		mF_summe_av_0020_beitrag_bs = value;
	}

	public String getF_summe_av_0020_beitrag_bivm() {
		return mF_summe_av_0020_beitrag_bivm;
	}

	public void setF_summe_av_0020_beitrag_bivm(String value) {
		mF_summe_av_0020_beitrag_bivm = value;
	}

	public String getF_summe_av_0020_beitrag_bsvm() {
		return mF_summe_av_0020_beitrag_bsvm;
	}

	public void setF_summe_av_0020_beitrag_bsvm(String value) {
		mF_summe_av_0020_beitrag_bsvm = value;
	}

	public String getF_summe_av_0020_beitrag_diff() {
		return mF_summe_av_0020_beitrag_diff;
	}

	public void setF_summe_av_0020_beitrag_diff(String value) {
		mF_summe_av_0020_beitrag_diff = value;
	}

	public String getF_summe_u1_beitrag() {
		return mF_summe_u1_beitrag;
	}

	/**
	 * Setting the u1 beitrag string leaves the u1 erstattung group unchanged; the two groups share
	 * no field.
	 */
	public void setF_summe_u1_beitrag(String value) {
		mF_summe_u1_beitrag = value;
	}

	public String getF_summe_u1_beitrag_bs() {
		return mF_summe_u1_beitrag_bs;
	}

	public void setF_summe_u1_beitrag_bs(String value) {
		mF_summe_u1_beitrag_bs = value;
	}

	public String getF_summe_u1_beitrag_bivm() {
		return mF_summe_u1_beitrag_bivm;
	}

	public void setF_summe_u1_beitrag_bivm(String value) {
		mF_summe_u1_beitrag_bivm = value;
	}

	public String getF_summe_u1_beitrag_bsvm() {
		return mF_summe_u1_beitrag_bsvm;
	}

	public void setF_summe_u1_beitrag_bsvm(String value) {
		mF_summe_u1_beitrag_bsvm = value;
	}

	public String getF_summe_u1_beitrag_diff() {
		return mF_summe_u1_beitrag_diff;
	}

	public void setF_summe_u1_beitrag_diff(String value) {
		mF_summe_u1_beitrag_diff = value;
	}

	public String getF_summe_u2_beitrag() {
		return mF_summe_u2_beitrag;
	}

	public void setF_summe_u2_beitrag(String value) {
		mF_summe_u2_beitrag = value;
	}

	public String getF_summe_u2_beitrag_bs() {
		return mF_summe_u2_beitrag_bs;
	}

	public void setF_summe_u2_beitrag_bs(String value) {
		mF_summe_u2_beitrag_bs = value;
	}

	public String getF_summe_u2_beitrag_bivm() {
		return mF_summe_u2_beitrag_bivm;
	}

	public void setF_summe_u2_beitrag_bivm(String value) {
		mF_summe_u2_beitrag_bivm = value;
	}

	public String getF_summe_u2_beitrag_bsvm() {
		return mF_summe_u2_beitrag_bsvm;
	}

	public void setF_summe_u2_beitrag_bsvm(String value) {
		mF_summe_u2_beitrag_bsvm = value;
	}

	public String getF_summe_u2_beitrag_diff() {
		return mF_summe_u2_beitrag_diff;
	}

	public void setF_summe_u2_beitrag_diff(String value) {
		mF_summe_u2_beitrag_diff = value;
	}

	public String getF_summe_kv_6000_beitrag() {
		return mF_summe_kv_6000_beitrag;
	}

	/**
	 * The plain kv_6000 string set here replaces the value the constructor read from
	 * getF_summe_kv_6000_beitrag.
	 */
	public void setF_summe_kv_6000_beitrag(String value) {
		mF_summe_kv_6000_beitrag = value;
	}

	public String getF_summe_kv_6000_beitrag_bs() {
		return mF_summe_kv_6000_beitrag_bs;
	}

	public void setF_summe_kv_6000_beitrag_bs(String value) {
		mF_summe_kv_6000_beitrag_bs = value;
	}

	public String getF_summe_kv_6000_beitrag_bivm() {
		return mF_summe_kv_6000_beitrag_bivm;
	}

	public void setF_summe_kv_6000_beitrag_bivm(String value) {
		mF_summe_kv_6000_beitrag_bivm = value;
	}

	public String getF_summe_kv_6000_beitrag_bsvm() {
		return mF_summe_kv_6000_beitrag_bsvm;
	}

	public void setF_summe_kv_6000_beitrag_bsvm(String value) {
		mF_summe_kv_6000_beitrag_bsvm = value;
	}

	public String getF_summe_kv_6000_beitrag_diff() {
		return mF_summe_kv_6000_beitrag_diff;
	}

	public void setF_summe_kv_6000_beitrag_diff(String value) {
		mF_summe_kv_6000_beitrag_diff = value;
	}

	public String getF_summe_rv_0500_beitrag() {
		return mF_summe_rv_0500_beitrag;
	}

	public void setF_summe_rv_0500_beitrag(String value) {
		mF_summe_rv_0500_beitrag = value;
	}

	public String getF_summe_rv_0500_beitrag_bs() {
		return mF_summe_rv_0500_beitrag_bs;
	}

	public void setF_summe_rv_0500_beitrag_bs(String value) {
		mF_summe_rv_0500_beitrag_bs = value;
	}

	public String getF_summe_rv_0500_beitrag_bivm() {
		return mF_summe_rv_0500_beitrag_bivm;
	}

	public void setF_summe_rv_0500_beitrag_bivm(String value) {
		mF_summe_rv_0500_beitrag_bivm = value;
	}

	public String getF_summe_rv_0500_beitrag_bsvm() {
		return mF_summe_rv_0500_beitrag_bsvm;
	}

	public void setF_summe_rv_0500_beitrag_bsvm(String value) {
		mF_summe_rv_0500_beitrag_bsvm = value;
	}

	public String getF_summe_rv_0500_beitrag_diff() {
		return mF_summe_rv_0500_beitrag_diff;
	}

	public void setF_summe_rv_0500_beitrag_diff(String value) {
		mF_summe_rv_0500_beitrag_diff = value;
	}

	public String getF_summe_kv_frw_beitrag() {
		return mF_summe_kv_frw_beitrag;
	}

	/**
	 * Writes only the frw group; the kv_fw_zusatzbeitrag group further down has its own setters.
	 */
	public void setF_summe_kv_frw_beitrag(String value) {
		mF_summe_kv_frw_beitrag = value;
	}

	public String getF_summe_kv_frw_beitrag_bs() {
		return mF_summe_kv_frw_beitrag_bs;
	}

	public void setF_summe_kv_frw_beitrag_bs(String value) {
		mF_summe_kv_frw_beitrag_bs = value;
	}

	public String getF_summe_kv_frw_beitrag_bivm() {
		return mF_summe_kv_frw_beitrag_bivm;
	}

	public void setF_summe_kv_frw_beitrag_bivm(String value) {
		mF_summe_kv_frw_beitrag_bivm = value;
	}

	public String getF_summe_kv_frw_beitrag_bsvm() {
		return mF_summe_kv_frw_beitrag_bsvm;
	}

	public void setF_summe_kv_frw_beitrag_bsvm(String value) {
		mF_summe_kv_frw_beitrag_bsvm = value;
	}

	public String getF_summe_kv_frw_beitrag_diff() {
		return mF_summe_kv_frw_beitrag_diff;
	}

	public void setF_summe_kv_frw_beitrag_diff(String value) {
		mF_summe_kv_frw_beitrag_diff = value;
	}

	public String getF_summe_pv_frw_beitrag() {
		return mF_summe_pv_frw_beitrag;
	}

	public void setF_summe_pv_frw_beitrag(String value) {
		mF_summe_pv_frw_beitrag = value;
	}

	public String getF_summe_pv_frw_beitrag_bs() {
		return mF_summe_pv_frw_beitrag_bs;
	}

	public void setF_summe_pv_frw_beitrag_bs(String value) {
		mF_summe_pv_frw_beitrag_bs = value;
	}

	public String getF_summe_pv_frw_beitrag_bivm() {
		return mF_summe_pv_frw_beitrag_bivm;
	}

	public void setF_summe_pv_frw_beitrag_bivm(String value) {
		mF_summe_pv_frw_beitrag_bivm = value;
	}

	public String getF_summe_pv_frw_beitrag_bsvm() {
		return mF_summe_pv_frw_beitrag_bsvm;
	}

	public void setF_summe_pv_frw_beitrag_bsvm(String value) {
		mF_summe_pv_frw_beitrag_bsvm = value;
	}

	public String getF_summe_pv_frw_beitrag_diff() {
		return mF_summe_pv_frw_beitrag_diff;
	}

	public void setF_summe_pv_frw_beitrag_diff(String value) {
		mF_summe_pv_frw_beitrag_diff = value;
	}

	public String getF_summe_kv_fw_zusatzbeitrag() {
		return mF_summe_kv_fw_zusatzbeitrag;
	}

	/**
	 * Counterpart of getF_summe_kv_fw_zusatzbeitrag on the BD bean, but no BigDecimal is accepted
	 * here: the caller supplies finished text.
	 */
	public void setF_summe_kv_fw_zusatzbeitrag(String value) {
		mF_summe_kv_fw_zusatzbeitrag = value;
	}

	public String getF_summe_kv_fw_zusatzbeitrag_bs() {
		return mF_summe_kv_fw_zusatzbeitrag_bs;
	}

	public void setF_summe_kv_fw_zusatzbeitrag_bs(String value) {
		mF_summe_kv_fw_zusatzbeitrag_bs = value;
	}

	public String getF_summe_kv_fw_zusatzbeitrag_bivm() {
		return mF_summe_kv_fw_zusatzbeitrag_bivm;
	}

	public void setF_summe_kv_fw_zusatzbeitrag_bivm(String value) {
		mF_summe_kv_fw_zusatzbeitrag_bivm = value;
	}

	public String getF_summe_kv_fw_zusatzbeitrag_bsvm() {
		return mF_summe_kv_fw_zusatzbeitrag_bsvm;
	}

	public void setF_summe_kv_fw_zusatzbeitrag_bsvm(String value) {
		mF_summe_kv_fw_zusatzbeitrag_bsvm = value;
	}

	public String getF_summe_kv_fw_zusatzbeitrag_diff() {
		return mF_summe_kv_fw_zusatzbeitrag_diff;
	}

	public void setF_summe_kv_fw_zusatzbeitrag_diff(String value) {
		mF_summe_kv_fw_zusatzbeitrag_diff = value;
	}

	public String getF_summe_st_beitrag() {
		return mF_summe_st_beitrag;
	}

	public void setF_summe_st_beitrag(String value) {
		mF_summe_st_beitrag = value;
	}

	public String getF_summe_st_beitrag_bs() {
		return mF_summe_st_beitrag_bs;
	}

	public void setF_summe_st_beitrag_bs(String value) {
		mF_summe_st_beitrag_bs = value;
	}

	public String getF_summe_st_beitrag_bivm() {
		return mF_summe_st_beitrag_bivm;
	}

	public void setF_summe_st_beitrag_bivm(String value) {
		mF_summe_st_beitrag_bivm = value;
	}

	public String getF_summe_st_beitrag_bsvm() {
		return mF_summe_st_beitrag_bsvm;
	}

	public void setF_summe_st_beitrag_bsvm(String value) {
		mF_summe_st_beitrag_bsvm = value;
	}

	public String getF_summe_st_beitrag_diff() {
		return mF_summe_st_beitrag_diff;
	}

	public void setF_summe_st_beitrag_diff(String value) {
		mF_summe_st_beitrag_diff = value;
	}

	public String getF_summe_beitrag() {
		return mF_summe_beitrag;
	}

	/**
	 * Replacing the plain grand total does not change any other group, so the shown total can
	 * drift from the group amounts if only some of them are reset.
	 */
	public void setF_summe_beitrag(String value) {
		mF_summe_beitrag = value;
	}

	public String getF_summe_beitrag_bs() {
		return mF_summe_beitrag_bs;
	}

	public void setF_summe_beitrag_bs(String value) {
		mF_summe_beitrag_bs = value;
	}

	public String getF_summe_beitrag_bivm() {
		return mF_summe_beitrag_bivm;
	}

	public void setF_summe_beitrag_bivm(String value) {
		mF_summe_beitrag_bivm = value;
	}

	public String getF_summe_beitrag_bsvm() {
		return mF_summe_beitrag_bsvm;
	}

	public void setF_summe_beitrag_bsvm(String value) {
		mF_summe_beitrag_bsvm = value;
	}

	public String getF_summe_beitrag_diff() {
		return mF_summe_beitrag_diff;
	}

	/**
	 * The last _diff of the beitrag totals; like every _diff it is never derived from its group's
	 * other strings.
	 */
	public void setF_summe_beitrag_diff(String value) {
		mF_summe_beitrag_diff = value;
	}

	public String getF_summe_u1_erstattung() {
		return mF_summe_u1_erstattung;
	}

	public void setF_summe_u1_erstattung(String value) {
		mF_summe_u1_erstattung = value;
	}

	public String getF_summe_u1_erstattung_bs() {
		return mF_summe_u1_erstattung_bs;
	}

	public void setF_summe_u1_erstattung_bs(String value) {
		mF_summe_u1_erstattung_bs = value;
	}

	public String getF_summe_u1_erstattung_bivm() {
		return mF_summe_u1_erstattung_bivm;
	}

	public void setF_summe_u1_erstattung_bivm(String value) {
		mF_summe_u1_erstattung_bivm = value;
	}

	public String getF_summe_u1_erstattung_bsvm() {
		return mF_summe_u1_erstattung_bsvm;
	}

	public void setF_summe_u1_erstattung_bsvm(String value) {
		mF_summe_u1_erstattung_bsvm = value;
	}

	public String getF_summe_u1_erstattung_diff() {
		return mF_summe_u1_erstattung_diff;
	}

	/**
	 * Same rule as every _diff: whatever text is set here is returned unchanged by the getter
	 * above.
	 */
	public void setF_summe_u1_erstattung_diff(String value) {
		mF_summe_u1_erstattung_diff = value;
	}

	public String getF_summe_u2_erstattung() {
		return mF_summe_u2_erstattung;
	}

	/**
	 * Replaces the plain u2 erstattung text the constructor formatted from
	 * getF_summe_u2_erstattung.
	 */
	public void setF_summe_u2_erstattung(String value) {
		mF_summe_u2_erstattung = value;
	}

	public String getF_summe_u2_erstattung_bs() {
		return mF_summe_u2_erstattung_bs;
	}

	public void setF_summe_u2_erstattung_bs(String value) {
		mF_summe_u2_erstattung_bs = value;
	}

	public String getF_summe_u2_erstattung_bivm() {
		return mF_summe_u2_erstattung_bivm;
	}

	public void setF_summe_u2_erstattung_bivm(String value) {
		mF_summe_u2_erstattung_bivm = value;
	}

	public String getF_summe_u2_erstattung_bsvm() {
		return mF_summe_u2_erstattung_bsvm;
	}

	public void setF_summe_u2_erstattung_bsvm(String value) {
		mF_summe_u2_erstattung_bsvm = value;
	}

	public String getF_summe_u2_erstattung_diff() {
		return mF_summe_u2_erstattung_diff;
	}

	/**
	 * The last setter of the class; like the others it leaves every remaining string at its
	 * current value.
	 */
	public void setF_summe_u2_erstattung_diff(String value) {
		mF_summe_u2_erstattung_diff = value;
	}
}
