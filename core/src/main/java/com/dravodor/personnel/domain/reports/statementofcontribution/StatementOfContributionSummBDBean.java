/*
 * Holds the computed totals of a statement of contribution as unformatted BigDecimal values: one
 * field per entgelt total, one per beitrag total, the two erstattung totals, the sag values, both
 * zusatzbeitrag totals and a bemerkung text. Values enter only through the 48-argument constructor
 * and leave only through getters, so an instance does not change after it is built.
 * StatementOfContributionSummBean reads the beitrag, zusatzbeitrag and erstattung getters and
 * turns each value into report text, substituting zero for null. Nothing here adds, checks or
 * rounds a value; each field holds exactly what the caller passed.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;

public class StatementOfContributionSummBDBean {
	/**
	 * The entgelt block runs from here to mF_summe_entgelt in the same order as the matching
	 * constructor parameters and assignments, so the three lists can be checked against each other
	 * pair by pair.
	 */
	private BigDecimal mF_summe_kv_1000_entgelt;
	private BigDecimal mF_summe_kv_2000_entgelt;
	private BigDecimal mF_summe_kv_3000_entgelt;
	private BigDecimal mF_summe_kv_6000_entgelt;
	private BigDecimal mF_summe_rv_0100_entgelt;
	private BigDecimal mF_summe_rv_0200_entgelt;
	private BigDecimal mF_summe_rv_0300_entgelt;
	private BigDecimal mF_summe_rv_0400_entgelt;
	private BigDecimal mF_summe_rv_0500_entgelt;
	private BigDecimal mF_summe_rv_0600_entgelt;
	private BigDecimal mF_summe_av_0010_entgelt;
	private BigDecimal mF_summe_av_0020_entgelt;
	private BigDecimal mF_summe_av_0050_entgelt;
	private BigDecimal mF_summe_pv_0001_entgelt;
	private BigDecimal mF_summe_u1_entgelt;
	private BigDecimal mF_summe_u2_entgelt;
	private BigDecimal mF_summe_kv_frw_entgelt;
	private BigDecimal mF_summe_pv_frw_entgelt;
	private BigDecimal mF_summe_st_entgelt;
	/**
	 * Stored as passed, not derived from the entgelt fields above, so it can differ from their sum
	 * if the caller computes it another way.
	 */
	private BigDecimal mF_summe_entgelt;
	/**
	 * The beitrag block repeats the suffix sequence of the entgelt block, kv_1000 through st, and
	 * each value is likewise taken as passed.
	 */
	private BigDecimal mF_summe_kv_1000_beitrag;
	private BigDecimal mF_summe_kv_2000_beitrag;
	private BigDecimal mF_summe_kv_3000_beitrag;
	private BigDecimal mF_summe_kv_6000_beitrag;
	private BigDecimal mF_summe_rv_0100_beitrag;
	private BigDecimal mF_summe_rv_0200_beitrag;
	private BigDecimal mF_summe_rv_0300_beitrag;
	private BigDecimal mF_summe_rv_0400_beitrag;
	private BigDecimal mF_summe_rv_0500_beitrag;
	private BigDecimal mF_summe_rv_0600_beitrag;
	private BigDecimal mF_summe_av_0010_beitrag;
	private BigDecimal mF_summe_av_0020_beitrag;
	private BigDecimal mF_summe_av_0050_beitrag;
	private BigDecimal mF_summe_pv_0001_beitrag;
	private BigDecimal mF_summe_u1_beitrag;
	private BigDecimal mF_summe_u2_beitrag;
	private BigDecimal mF_summe_kv_frw_beitrag;
	private BigDecimal mF_summe_pv_frw_beitrag;
	private BigDecimal mF_summe_st_beitrag;
	/**
	 * The two erstattung totals have no entgelt counterpart; StatementOfContributionSummBean
	 * copies both into the plain value of its own erstattung groups.
	 */
	private BigDecimal mF_summe_u1_erstattung;
	private BigDecimal mF_summe_u2_erstattung;
	/**
	 * Like mF_summe_entgelt, this total is not computed from the beitrag fields here.
	 */
	private BigDecimal mF_summe_beitrag;
	private BigDecimal mF_sag_1000;
	private BigDecimal mF_sag_3000;
	private BigDecimal mF_sag_freiwillig_kv;
	/**
	 * The only non-numeric field, and therefore the only constructor argument whose type the
	 * compiler can tell apart from its neighbours.
	 */
	private String mF_bemerkung;
	/**
	 * Both zusatzbeitrag totals come last in the constructor, after bemerkung, rather than next to
	 * the other beitrag totals; a caller must pass them in that trailing position.
	 */
	private BigDecimal mF_summe_kv_zusatzbeitrag;
	private BigDecimal mF_summe_kv_fw_zusatzbeitrag;
	/**
	 * Leaves every field null, so every getter returns null on such an instance;
	 * StatementOfContributionSummBean's format maps those nulls to zero, but any other reader of
	 * these getters must handle null itself.
	 */
	public StatementOfContributionSummBDBean() {
	}

	/**
	 * Assigns each parameter to the field of the same name and does no copying, checking or
	 * arithmetic. Forty-seven of the 48 parameters are BigDecimal, so two swapped arguments still
	 * compile and land silently in the wrong fields; callers must follow the parameter order
	 * exactly. Null arguments are stored as null.
	 */
	public StatementOfContributionSummBDBean(BigDecimal f_summe_kv_1000_entgelt, BigDecimal f_summe_kv_2000_entgelt, BigDecimal f_summe_kv_3000_entgelt, BigDecimal f_summe_kv_6000_entgelt, BigDecimal f_summe_rv_0100_entgelt, BigDecimal f_summe_rv_0200_entgelt, BigDecimal f_summe_rv_0300_entgelt, BigDecimal f_summe_rv_0400_entgelt, BigDecimal f_summe_rv_0500_entgelt, BigDecimal f_summe_rv_0600_entgelt, BigDecimal f_summe_av_0010_entgelt, BigDecimal f_summe_av_0020_entgelt, BigDecimal f_summe_av_0050_entgelt, BigDecimal f_summe_pv_0001_entgelt, BigDecimal f_summe_u1_entgelt, BigDecimal f_summe_u2_entgelt, BigDecimal f_summe_kv_frw_entgelt, BigDecimal f_summe_pv_frw_entgelt, BigDecimal f_summe_st_entgelt, BigDecimal f_summe_entgelt, BigDecimal f_summe_kv_1000_beitrag, BigDecimal f_summe_kv_2000_beitrag, BigDecimal f_summe_kv_3000_beitrag, BigDecimal f_summe_kv_6000_beitrag, BigDecimal f_summe_rv_0100_beitrag, BigDecimal f_summe_rv_0200_beitrag, BigDecimal f_summe_rv_0300_beitrag, BigDecimal f_summe_rv_0400_beitrag, BigDecimal f_summe_rv_0500_beitrag, BigDecimal f_summe_rv_0600_beitrag, BigDecimal f_summe_av_0010_beitrag, BigDecimal f_summe_av_0020_beitrag, BigDecimal f_summe_av_0050_beitrag, BigDecimal f_summe_pv_0001_beitrag, BigDecimal f_summe_u1_beitrag, BigDecimal f_summe_u2_beitrag, BigDecimal f_summe_kv_frw_beitrag, BigDecimal f_summe_pv_frw_beitrag, BigDecimal f_summe_st_beitrag, BigDecimal f_summe_u1_erstattung, BigDecimal f_summe_u2_erstattung, BigDecimal f_summe_beitrag, BigDecimal f_sag_1000, BigDecimal f_sag_3000, BigDecimal f_sag_freiwillig_kv, String f_bemerkung, BigDecimal f_summe_kv_zusatzbeitrag, BigDecimal f_summe_kv_fw_zusatzbeitrag) {
		mF_summe_kv_1000_entgelt = f_summe_kv_1000_entgelt;
		mF_summe_kv_2000_entgelt = f_summe_kv_2000_entgelt;
		mF_summe_kv_3000_entgelt = f_summe_kv_3000_entgelt;
		mF_summe_kv_6000_entgelt = f_summe_kv_6000_entgelt;
		mF_summe_rv_0100_entgelt = f_summe_rv_0100_entgelt;
		mF_summe_rv_0200_entgelt = f_summe_rv_0200_entgelt;
		mF_summe_rv_0300_entgelt = f_summe_rv_0300_entgelt;
		mF_summe_rv_0400_entgelt = f_summe_rv_0400_entgelt;
		mF_summe_rv_0500_entgelt = f_summe_rv_0500_entgelt;
		mF_summe_rv_0600_entgelt = f_summe_rv_0600_entgelt;
		mF_summe_av_0010_entgelt = f_summe_av_0010_entgelt;
		mF_summe_av_0020_entgelt = f_summe_av_0020_entgelt;
		mF_summe_av_0050_entgelt = f_summe_av_0050_entgelt;
		mF_summe_pv_0001_entgelt = f_summe_pv_0001_entgelt;
		mF_summe_u1_entgelt = f_summe_u1_entgelt;
		mF_summe_u2_entgelt = f_summe_u2_entgelt;
		mF_summe_kv_frw_entgelt = f_summe_kv_frw_entgelt;
		mF_summe_pv_frw_entgelt = f_summe_pv_frw_entgelt;
		mF_summe_st_entgelt = f_summe_st_entgelt;
		mF_summe_entgelt = f_summe_entgelt;
		mF_summe_kv_1000_beitrag = f_summe_kv_1000_beitrag;
		mF_summe_kv_2000_beitrag = f_summe_kv_2000_beitrag;
		mF_summe_kv_3000_beitrag = f_summe_kv_3000_beitrag;
		mF_summe_kv_6000_beitrag = f_summe_kv_6000_beitrag;
		mF_summe_rv_0100_beitrag = f_summe_rv_0100_beitrag;
		mF_summe_rv_0200_beitrag = f_summe_rv_0200_beitrag;
		mF_summe_rv_0300_beitrag = f_summe_rv_0300_beitrag;
		mF_summe_rv_0400_beitrag = f_summe_rv_0400_beitrag;
		mF_summe_rv_0500_beitrag = f_summe_rv_0500_beitrag;
		mF_summe_rv_0600_beitrag = f_summe_rv_0600_beitrag;
		mF_summe_av_0010_beitrag = f_summe_av_0010_beitrag;
		mF_summe_av_0020_beitrag = f_summe_av_0020_beitrag;
		mF_summe_av_0050_beitrag = f_summe_av_0050_beitrag;
		mF_summe_pv_0001_beitrag = f_summe_pv_0001_beitrag;
		mF_summe_u1_beitrag = f_summe_u1_beitrag;
		mF_summe_u2_beitrag = f_summe_u2_beitrag;
		mF_summe_kv_frw_beitrag = f_summe_kv_frw_beitrag;
		mF_summe_pv_frw_beitrag = f_summe_pv_frw_beitrag;
		mF_summe_st_beitrag = f_summe_st_beitrag;
		mF_summe_u1_erstattung = f_summe_u1_erstattung;
		mF_summe_u2_erstattung = f_summe_u2_erstattung;
		mF_summe_beitrag = f_summe_beitrag;
		mF_sag_1000 = f_sag_1000;
		mF_sag_3000 = f_sag_3000;
		mF_sag_freiwillig_kv = f_sag_freiwillig_kv;
		mF_bemerkung = f_bemerkung;
		mF_summe_kv_zusatzbeitrag = f_summe_kv_zusatzbeitrag;
		mF_summe_kv_fw_zusatzbeitrag = f_summe_kv_fw_zusatzbeitrag;
	}

	/**
	 * Getters hand out the stored reference unchanged; BigDecimal is immutable, so a caller cannot
	 * alter this instance through the returned value.
	 */
	public BigDecimal getF_summe_kv_1000_entgelt() {
		return mF_summe_kv_1000_entgelt;
	}

	public BigDecimal getF_summe_kv_2000_entgelt() {
		return mF_summe_kv_2000_entgelt;
	}

	public BigDecimal getF_summe_kv_3000_entgelt() {
		return mF_summe_kv_3000_entgelt;
	}

	public BigDecimal getF_summe_kv_6000_entgelt() {
		return mF_summe_kv_6000_entgelt;
	}

	public BigDecimal getF_summe_rv_0100_entgelt() {
		return mF_summe_rv_0100_entgelt;
	}

	public BigDecimal getF_summe_rv_0200_entgelt() {
		return mF_summe_rv_0200_entgelt;
	}

	public BigDecimal getF_summe_rv_0300_entgelt() {
		return mF_summe_rv_0300_entgelt;
	}

	public BigDecimal getF_summe_rv_0400_entgelt() {
		return mF_summe_rv_0400_entgelt;
	}

	public BigDecimal getF_summe_rv_0500_entgelt() {
		return mF_summe_rv_0500_entgelt;
	}

	public BigDecimal getF_summe_rv_0600_entgelt() {
		return mF_summe_rv_0600_entgelt;
	}

	public BigDecimal getF_summe_av_0010_entgelt() {
		return mF_summe_av_0010_entgelt;
	}

	public BigDecimal getF_summe_av_0020_entgelt() {
		return mF_summe_av_0020_entgelt;
	}

	public BigDecimal getF_summe_av_0050_entgelt() {
		return mF_summe_av_0050_entgelt;
	}

	public BigDecimal getF_summe_pv_0001_entgelt() {
		return mF_summe_pv_0001_entgelt;
	}

	public BigDecimal getF_summe_u1_entgelt() {
		return mF_summe_u1_entgelt;
	}

	public BigDecimal getF_summe_u2_entgelt() {
		return mF_summe_u2_entgelt;
	}

	public BigDecimal getF_summe_kv_frw_entgelt() {
		return mF_summe_kv_frw_entgelt;
	}

	public BigDecimal getF_summe_pv_frw_entgelt() {
		return mF_summe_pv_frw_entgelt;
	}

	public BigDecimal getF_summe_st_entgelt() {
		return mF_summe_st_entgelt;
	}

	public BigDecimal getF_summe_entgelt() {
		return mF_summe_entgelt;
	}

	/**
	 * Sixteen of the twenty beitrag getters from here to getF_summe_beitrag are read by
	 * StatementOfContributionSummBean's converting constructor; all but kv_2000, rv_0200, rv_0400
	 * and rv_0600.
	 */
	public BigDecimal getF_summe_kv_1000_beitrag() {
		return mF_summe_kv_1000_beitrag;
	}

	public BigDecimal getF_summe_kv_2000_beitrag() {
		return mF_summe_kv_2000_beitrag;
	}

	public BigDecimal getF_summe_kv_3000_beitrag() {
		return mF_summe_kv_3000_beitrag;
	}

	public BigDecimal getF_summe_kv_6000_beitrag() {
		return mF_summe_kv_6000_beitrag;
	}

	public BigDecimal getF_summe_rv_0100_beitrag() {
		return mF_summe_rv_0100_beitrag;
	}

	public BigDecimal getF_summe_rv_0200_beitrag() {
		return mF_summe_rv_0200_beitrag;
	}

	public BigDecimal getF_summe_rv_0300_beitrag() {
		return mF_summe_rv_0300_beitrag;
	}

	public BigDecimal getF_summe_rv_0400_beitrag() {
		return mF_summe_rv_0400_beitrag;
	}

	public BigDecimal getF_summe_rv_0500_beitrag() {
		return mF_summe_rv_0500_beitrag;
	}

	public BigDecimal getF_summe_rv_0600_beitrag() {
		return mF_summe_rv_0600_beitrag;
	}

	public BigDecimal getF_summe_av_0010_beitrag() {
		return mF_summe_av_0010_beitrag;
	}

	public BigDecimal getF_summe_av_0020_beitrag() {
		return mF_summe_av_0020_beitrag;
	}

	public BigDecimal getF_summe_av_0050_beitrag() {
		return mF_summe_av_0050_beitrag;
	}

	public BigDecimal getF_summe_pv_0001_beitrag() {
		return mF_summe_pv_0001_beitrag;
	}

	public BigDecimal getF_summe_u1_beitrag() {
		return mF_summe_u1_beitrag;
	}

	public BigDecimal getF_summe_u2_beitrag() {
		return mF_summe_u2_beitrag;
	}

	public BigDecimal getF_summe_kv_frw_beitrag() {
		return mF_summe_kv_frw_beitrag;
	}

	public BigDecimal getF_summe_pv_frw_beitrag() {
		return mF_summe_pv_frw_beitrag;
	}

	public BigDecimal getF_summe_st_beitrag() {
		return mF_summe_st_beitrag;
	}

	/**
	 * Both erstattung getters feed the plain erstattung strings of
	 * StatementOfContributionSummBean.
	 */
	public BigDecimal getF_summe_u1_erstattung() {
		return mF_summe_u1_erstattung;
	}

	public BigDecimal getF_summe_u2_erstattung() {
		return mF_summe_u2_erstattung;
	}

	public BigDecimal getF_summe_beitrag() {
		return mF_summe_beitrag;
	}

	public BigDecimal getF_sag_1000() {
		return mF_sag_1000;
	}

	public BigDecimal getF_sag_3000() {
		return mF_sag_3000;
	}

	public BigDecimal getF_sag_freiwillig_kv() {
		return mF_sag_freiwillig_kv;
	}

	/**
	 * Read by StatementOfContributionSummBean's constructor alongside the beitrag getters, so a
	 * null here prints as zero there.
	 */
	public BigDecimal getF_summe_kv_zusatzbeitrag() {
		return mF_summe_kv_zusatzbeitrag;
	}

	public BigDecimal getF_summe_kv_fw_zusatzbeitrag() {
		return mF_summe_kv_fw_zusatzbeitrag;
	}

	/**
	 * Returns the text as stored, which is null for an instance made with the no-argument
	 * constructor.
	 */
	public String getF_bemerkung() {
		return mF_bemerkung;
	}
}
