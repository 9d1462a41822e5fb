package com.dravodor.personnel.domain.reports.statementofcontribution;

public class StatementOfContributionSummBean {
	public Object getF_summe_kv_1000_beitrag() {
		return null;
	}

	public Object getF_summe_kv_3000_beitrag() {
		return null;
	}

	public Object getF_summe_pv_0001_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0100_beitrag() {
		return null;
	}

	public Object getF_summe_kv_zusatzbeitrag() {
		return null;
	}

	public Object getF_summe_av_0010_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0300_beitrag() {
		return null;
	}

	public Object getF_summe_av_0050_beitrag() {
		return null;
	}

	public Object getF_summe_av_0020_beitrag() {
		return null;
	}

	public Object getF_summe_u1_beitrag() {
		return null;
	}

	public Object getF_summe_u2_beitrag() {
		return null;
	}

	public Object getF_summe_kv_6000_beitrag() {
		return null;
	}

	public Object getF_summe_rv_0500_beitrag() {
		return null;
	}

	public Object getF_summe_kv_frw_beitrag() {
		return null;
	}

	public Object getF_summe_pv_frw_beitrag() {
		return null;
	}

	public Object getF_summe_u1_erstattung() {
		return null;
	}

	public Object getF_summe_u2_erstattung() {
		return null;
	}

	public Object getF_summe_kv_fw_zusatzbeitrag() {
		return null;
	}

	public Object getF_summe_beitrag() {
		return null;
	}

	public Object getF_summe_st_beitrag() {
		return null;
	}

	public Object getF_summe_kv_1000_beitrag_bs() {
		return null;
	}

	public Object getF_summe_kv_3000_beitrag_bs() {
		return null;
	}

	public Object getF_summe_pv_0001_beitrag_bs() {
		return null;
	}

	public Object getF_summe_rv_0100_beitrag_bs() {
		return null;
	}

	public Object getF_summe_kv_zusatzbeitrag_bs() {
		return null;
	}

	public Object getF_summe_av_0010_beitrag_bs() {
		return null;
	}

	public Object getF_summe_rv_0300_beitrag_bs() {
		return null;
	}

	public Object getF_summe_av_0050_beitrag_bs() {
		return null;
	}

	public Object getF_summe_av_0020_beitrag_bs() {
		return null;
	}

	public Object getF_summe_u1_beitrag_bs() {
		return null;
	}

	public Object getF_summe_u2_beitrag_bs() {
		return null;
	}

	public Object getF_summe_kv_6000_beitrag_bs() {
		return null;
	}

	public Object getF_summe_rv_0500_beitrag_bs() {
		return null;
	}

	public Object getF_summe_kv_frw_beitrag_bs() {
		return null;
	}

	public Object getF_summe_pv_frw_beitrag_bs() {
		return null;
	}

	public Object getF_summe_kv_fw_zusatzbeitrag_bs() {
		return null;
	}

	public Object getF_summe_st_beitrag_bs() {
		return null;
	}

	public Object getF_summe_beitrag_diff() {
		return null;
	}
}
