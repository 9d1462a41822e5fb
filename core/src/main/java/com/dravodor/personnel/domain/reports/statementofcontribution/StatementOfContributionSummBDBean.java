package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;

public class StatementOfContributionSummBDBean {
	public StatementOfContributionSummBDBean() {
	}

	public StatementOfContributionSummBDBean(BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5, BigDecimal bigDecimal6, BigDecimal bigDecimal7, BigDecimal bigDecimal8, BigDecimal bigDecimal9, BigDecimal bigDecimal10, BigDecimal bigDecimal11, BigDecimal bigDecimal12, BigDecimal bigDecimal13, BigDecimal bigDecimal14, BigDecimal bigDecimal15, BigDecimal bigDecimal16, BigDecimal bigDecimal17, BigDecimal bigDecimal18, BigDecimal bigDecimal19, BigDecimal bigDecimal20, BigDecimal bigDecimal21, BigDecimal bigDecimal22, BigDecimal bigDecimal23, BigDecimal bigDecimal24, BigDecimal bigDecimal25, BigDecimal bigDecimal26, BigDecimal bigDecimal27, BigDecimal bigDecimal28, BigDecimal bigDecimal29, BigDecimal bigDecimal30, BigDecimal bigDecimal31, BigDecimal bigDecimal32, BigDecimal bigDecimal33, BigDecimal bigDecimal34, BigDecimal bigDecimal35, BigDecimal bigDecimal36, BigDecimal bigDecimal37, BigDecimal bigDecimal38, BigDecimal bigDecimal39, BigDecimal bigDecimal40, BigDecimal bigDecimal41, BigDecimal bigDecimal42, BigDecimal bigDecimal43, BigDecimal bigDecimal44, BigDecimal bigDecimal45, String string, BigDecimal bigDecimal46, BigDecimal bigDecimal47) {
	}

	public Object getF_summe_kv_1000_entgelt() {
		return null;
	}

	public Object getF_summe_kv_2000_entgelt() {
		return null;
	}

	public Object getF_summe_kv_3000_entgelt() {
		return null;
	}

	public Object getF_summe_kv_6000_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0100_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0200_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0300_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0400_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0500_entgelt() {
		return null;
	}

	public Object getF_summe_rv_0600_entgelt() {
		return null;
	}

	public Object getF_summe_av_0010_entgelt() {
		return null;
	}

	public Object getF_summe_av_0020_entgelt() {
		return null;
	}

	public Object getF_summe_av_0050_entgelt() {
		return null;
	}

	public Object getF_summe_pv_0001_entgelt() {
		return null;
	}

	public Object getF_summe_u1_entgelt() {
		return null;
	}

	public Object getF_summe_u2_entgelt() {
		return null;
	}

	public Object getF_summe_kv_frw_entgelt() {
		return null;
	}

	public Object getF_summe_pv_frw_entgelt() {
		return null;
	}

	public Object getF_summe_st_entgelt() {
		return null;
	}

	public Object getF_summe_entgelt() {
		return null;
	}

	public Object getF_summe_kv_1000_beitrag() {
		return null;
	}

	public Object getF_summe_kv_2000_beitrag() {
		return null;
	}

	public Object getF_summe_kv_3000_beitrag() {
		return null;
	}

	public Object getF_summe_kv_6000_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0100_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0200_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0300_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0400_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0500_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0600_beitrag() {
		return null;
	}

	public Object getF_summe_av_0010_beitrag() {
		return null;
	}

	public Object getF_summe_av_0020_beitrag() {
		return null;
	}

	public Object getF_summe_av_0050_beitrag() {
		return null;
	}

	public Object getF_summe_pv_0001_beitrag() {
		return null;
	}

	public Object getF_summe_u1_beitrag() {
		return null;
	}

	public Object getF_summe_u2_beitrag() {
		return null;
	}

	public Object getF_summe_kv_frw_beitrag() {
		return null;
	}

	public Object getF_summe_pv_frw_beitrag() {
		return null;
	}

	public Object getF_summe_st_beitrag() {
		return null;
	}

	public Object getF_summe_u1_erstattung() {
		return null;
	}

	public Object getF_summe_u2_erstattung() {
		return null;
	}

	public Object getF_summe_beitrag() {
		return null;
	}

	public Object getF_sag_1000() {
		return null;
	}

	public Object getF_sag_3000() {
		return null;
	}

	public Object getF_sag_freiwillig_kv() {
		return null;
	}

	public Object getF_summe_kv_zusatzbeitrag() {
		return null;
	}

	public Object getF_summe_kv_fw_zusatzbeitrag() {
		return null;
	}
}
