package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;

public class StatementOfContributionSummBDBean {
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
	private BigDecimal mF_summe_entgelt;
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
	private BigDecimal mF_summe_u1_erstattung;
	private BigDecimal mF_summe_u2_erstattung;
	private BigDecimal mF_summe_beitrag;
	private BigDecimal mF_sag_1000;
	private BigDecimal mF_sag_3000;
	private BigDecimal mF_sag_freiwillig_kv;
	private String mF_bemerkung;
	private BigDecimal mF_summe_kv_zusatzbeitrag;
	private BigDecimal mF_summe_kv_fw_zusatzbeitrag;
	public StatementOfContributionSummBDBean() {
	}

	public StatementOfContributionSummBDBean(BigDecimal p0, BigDecimal p1, BigDecimal p2, BigDecimal p3, BigDecimal p4, BigDecimal p5, BigDecimal p6, BigDecimal p7, BigDecimal p8, BigDecimal p9, BigDecimal p10, BigDecimal p11, BigDecimal p12, BigDecimal p13, BigDecimal p14, BigDecimal p15, BigDecimal p16, BigDecimal p17, BigDecimal p18, BigDecimal p19, BigDecimal p20, BigDecimal p21, BigDecimal p22, BigDecimal p23, BigDecimal p24, BigDecimal p25, BigDecimal p26, BigDecimal p27, BigDecimal p28, BigDecimal p29, BigDecimal p30, BigDecimal p31, BigDecimal p32, BigDecimal p33, BigDecimal p34, BigDecimal p35, BigDecimal p36, BigDecimal p37, BigDecimal p38, BigDecimal p39, BigDecimal p40, BigDecimal p41, BigDecimal p42, BigDecimal p43, BigDecimal p44, String p45, BigDecimal p46, BigDecimal p47) {
		mF_summe_kv_1000_entgelt = p0;
		mF_summe_kv_2000_entgelt = p1;
		mF_summe_kv_3000_entgelt = p2;
		mF_summe_kv_6000_entgelt = p3;
		mF_summe_rv_0100_entgelt = p4;
		mF_summe_rv_0200_entgelt = p5;
		mF_summe_rv_0300_entgelt = p6;
		mF_summe_rv_0400_entgelt = p7;
		mF_summe_rv_0500_entgelt = p8;
		mF_summe_rv_0600_entgelt = p9;
		mF_summe_av_0010_entgelt = p10;
		mF_summe_av_0020_entgelt = p11;
		mF_summe_av_0050_entgelt = p12;
		mF_summe_pv_0001_entgelt = p13;
		mF_summe_u1_entgelt = p14;
		mF_summe_u2_entgelt = p15;
		mF_summe_kv_frw_entgelt = p16;
		mF_summe_pv_frw_entgelt = p17;
		mF_summe_st_entgelt = p18;
		mF_summe_entgelt = p19;
		mF_summe_kv_1000_beitrag = p20;
		mF_summe_kv_2000_beitrag = p21;
		mF_summe_kv_3000_beitrag = p22;
		mF_summe_kv_6000_beitrag = p23;
		mF_summe_rv_0100_beitrag = p24;
		mF_summe_rv_0200_beitrag = p25;
		mF_summe_rv_0300_beitrag = p26;
		mF_summe_rv_0400_beitrag = p27;
		mF_summe_rv_0500_beitrag = p28;
		mF_summe_rv_0600_beitrag = p29;
		mF_summe_av_0010_beitrag = p30;
		mF_summe_av_0020_beitrag = p31;
		mF_summe_av_0050_beitrag = p32;
		mF_summe_pv_0001_beitrag = p33;
		mF_summe_u1_beitrag = p34;
		mF_summe_u2_beitrag = p35;
		mF_summe_kv_frw_beitrag = p36;
		mF_summe_pv_frw_beitrag = p37;
		mF_summe_st_beitrag = p38;
		mF_summe_u1_erstattung = p39;
		mF_summe_u2_erstattung = p40;
		mF_summe_beitrag = p41;
		mF_sag_1000 = p42;
		mF_sag_3000 = p43;
		mF_sag_freiwillig_kv = p44;
		mF_bemerkung = p45;
		mF_summe_kv_zusatzbeitrag = p46;
		mF_summe_kv_fw_zusatzbeitrag = p47;
	}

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

	public BigDecimal getF_summe_kv_zusatzbeitrag() {
		return mF_summe_kv_zusatzbeitrag;
	}

	public BigDecimal getF_summe_kv_fw_zusatzbeitrag() {
		return mF_summe_kv_fw_zusatzbeitrag;
	}

	public String getF_bemerkung() {
		return mF_bemerkung;
	}
}
