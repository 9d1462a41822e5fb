package com.dravodor.personnel.domain.reports.statementofcontribution;

/**
 * One employee row of a type list (insured, marginal jobs, …) of the statement of contribution,
 * all values formatted for print: list type, month, personnel number, name, contribution groups
 * and days, person group, pay and the employee (ana_) and employer (aga_) contributions per
 * contribution key, plus the running number and status set afterwards.
 */
public class StatementOfContributionTypeBean {
	private String mF_employeeSerialNumber;
	private String mF_status;
	private String mF_listen_typ;
	private String mF_monat_jahr_abrechnung;
	private String mF_pers_nr;
	private String mF_name;
	private String mF_bgs_kv;
	private String mF_bgs_rv;
	private String mF_bgs_av;
	private String mF_bgs_pv;
	private String mF_bgs_kv_tage;
	private String mF_bgs_rv_tage;
	private String mF_bgs_av_tage;
	private String mF_bgs_pv_tage;
	private String mF_parent;
	private String mF_pgs;
	private String mF_arbeitsentgelt;
	private String mF_sfn_zuschlaege;
	private String mF_arbeitsentgelt_typ;
	private String mF_versicherungsnummer;
	private String mF_umlageentgelt;
	private String mF_kv_entgelt;
	private String mF_av_entgelt;
	private String mF_rv_entgelt;
	private String mF_pv_entgelt;
	private String mF_ana_1000;
	private String mF_ana_2000;
	private String mF_ana_3000;
	private String mF_ana_0100;
	private String mF_ana_0200;
	private String mF_ana_0010;
	private String mF_ana_0020;
	private String mF_ana_0001;
	private String mF_ana_0002;
	private String mF_ana_st;
	private String mF_aga_1000;
	private String mF_aga_2000;
	private String mF_aga_3000;
	private String mF_aga_0100;
	private String mF_aga_0200;
	private String mF_aga_0010;
	private String mF_aga_0020;
	private String mF_aga_0001;
	private String mF_aga_0002;
	private String mF_aga_st;
	private String mF_aga_5000;
	private String mF_aga_6000;
	private String mF_aga_0300;
	private String mF_aga_0400;
	private String mF_aga_0500;
	private String mF_aga_0600;
	private String mF_aga_u1;
	private String mF_aga_u2;
	private String mF_aga_freiwillig_kv;
	private String mF_aga_freiwillig_pv;
	private String mF_rv_unterschied;
	private String mF_beitragsSollIstDescription;
	private String mF_kug;
	private String mF_aga_0050;
	private String mF_kv_ana_zusatzbeitrag;
	private String mF_kv_aga_zusatzbeitrag;
	private String mF_kv_fw_zusatzbeitrag;

	public StatementOfContributionTypeBean() {
	}

	public StatementOfContributionTypeBean(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24, String p25, String p26, String p27, String p28, String p29, String p30, String p31, String p32, String p33, String p34, String p35, String p36, String p37, String p38, String p39, String p40, String p41, String p42, String p43, String p44, String p45, String p46, String p47, String p48, String p49, String p50, String p51, String p52, String p53, String p54, String p55, String p56, String p57, String p58, String p59) {
		mF_listen_typ = p0;
		mF_monat_jahr_abrechnung = p1;
		mF_pers_nr = p2;
		mF_name = p3;
		mF_bgs_kv = p4;
		mF_bgs_rv = p5;
		mF_bgs_av = p6;
		mF_bgs_pv = p7;
		mF_bgs_kv_tage = p8;
		mF_bgs_rv_tage = p9;
		mF_bgs_av_tage = p10;
		mF_bgs_pv_tage = p11;
		mF_parent = p12;
		mF_pgs = p13;
		mF_arbeitsentgelt = p14;
		mF_sfn_zuschlaege = p15;
		mF_arbeitsentgelt_typ = p16;
		mF_versicherungsnummer = p17;
		mF_umlageentgelt = p18;
		mF_kv_entgelt = p19;
		mF_av_entgelt = p20;
		mF_rv_entgelt = p21;
		mF_pv_entgelt = p22;
		mF_ana_1000 = p23;
		mF_ana_2000 = p24;
		mF_ana_3000 = p25;
		mF_ana_0100 = p26;
		mF_ana_0200 = p27;
		mF_ana_0010 = p28;
		mF_ana_0020 = p29;
		mF_ana_0001 = p30;
		mF_ana_0002 = p31;
		mF_ana_st = p32;
		mF_aga_1000 = p33;
		mF_aga_2000 = p34;
		mF_aga_3000 = p35;
		mF_aga_0100 = p36;
		mF_aga_0200 = p37;
		mF_aga_0010 = p38;
		mF_aga_0020 = p39;
		mF_aga_0001 = p40;
		mF_aga_0002 = p41;
		mF_aga_st = p42;
		mF_aga_5000 = p43;
		mF_aga_6000 = p44;
		mF_aga_0300 = p45;
		mF_aga_0400 = p46;
		mF_aga_0500 = p47;
		mF_aga_0600 = p48;
		mF_aga_u1 = p49;
		mF_aga_u2 = p50;
		mF_aga_freiwillig_kv = p51;
		mF_aga_freiwillig_pv = p52;
		mF_rv_unterschied = p53;
		mF_beitragsSollIstDescription = p54;
		mF_kug = p55;
		mF_aga_0050 = p56;
		mF_kv_ana_zusatzbeitrag = p57;
		mF_kv_aga_zusatzbeitrag = p58;
		mF_kv_fw_zusatzbeitrag = p59;
	}

	public String getF_employeeSerialNumber() {
		return mF_employeeSerialNumber;
	}

	public void setF_employeeSerialNumber(String value) {
		mF_employeeSerialNumber = value;
	}

	public String getF_status() {
		return mF_status;
	}

	public void setF_status(String value) {
		mF_status = value;
	}

	public String getF_listen_typ() {
		return mF_listen_typ;
	}

	public void setF_listen_typ(String value) {
		mF_listen_typ = value;
	}

	public String getF_monat_jahr_abrechnung() {
		return mF_monat_jahr_abrechnung;
	}

	public void setF_monat_jahr_abrechnung(String value) {
		mF_monat_jahr_abrechnung = value;
	}

	public String getF_pers_nr() {
		return mF_pers_nr;
	}

	public void setF_pers_nr(String value) {
		mF_pers_nr = value;
	}

	public String getF_name() {
		return mF_name;
	}

	public void setF_name(String value) {
		mF_name = value;
	}

	public String getF_bgs_kv() {
		return mF_bgs_kv;
	}

	public void setF_bgs_kv(String value) {
		mF_bgs_kv = value;
	}

	public String getF_bgs_rv() {
		return mF_bgs_rv;
	}

	public void setF_bgs_rv(String value) {
		mF_bgs_rv = value;
	}

	public String getF_bgs_av() {
		return mF_bgs_av;
	}

	public void setF_bgs_av(String value) {
		mF_bgs_av = value;
	}

	public String getF_bgs_pv() {
		return mF_bgs_pv;
	}

	public void setF_bgs_pv(String value) {
		mF_bgs_pv = value;
	}

	public String getF_bgs_kv_tage() {
		return mF_bgs_kv_tage;
	}

	public void setF_bgs_kv_tage(String value) {
		mF_bgs_kv_tage = value;
	}

	public String getF_bgs_rv_tage() {
		return mF_bgs_rv_tage;
	}

	public void setF_bgs_rv_tage(String value) {
		mF_bgs_rv_tage = value;
	}

	public String getF_bgs_av_tage() {
		return mF_bgs_av_tage;
	}

	public void setF_bgs_av_tage(String value) {
		mF_bgs_av_tage = value;
	}

	public String getF_bgs_pv_tage() {
		return mF_bgs_pv_tage;
	}

	public void setF_bgs_pv_tage(String value) {
		mF_bgs_pv_tage = value;
	}

	public String getF_parent() {
		return mF_parent;
	}

	public void setF_parent(String value) {
		mF_parent = value;
	}

	public String getF_pgs() {
		return mF_pgs;
	}

	public void setF_pgs(String value) {
		mF_pgs = value;
	}

	public String getF_arbeitsentgelt() {
		return mF_arbeitsentgelt;
	}

	public void setF_arbeitsentgelt(String value) {
		mF_arbeitsentgelt = value;
	}

	public String getF_sfn_zuschlaege() {
		return mF_sfn_zuschlaege;
	}

	public void setF_sfn_zuschlaege(String value) {
		mF_sfn_zuschlaege = value;
	}

	public String getF_arbeitsentgelt_typ() {
		return mF_arbeitsentgelt_typ;
	}

	public void setF_arbeitsentgelt_typ(String value) {
		mF_arbeitsentgelt_typ = value;
	}

	public String getF_versicherungsnummer() {
		return mF_versicherungsnummer;
	}

	public void setF_versicherungsnummer(String value) {
		mF_versicherungsnummer = value;
	}

	public String getF_umlageentgelt() {
		return mF_umlageentgelt;
	}

	public void setF_umlageentgelt(String value) {
		mF_umlageentgelt = value;
	}

	public String getF_kv_entgelt() {
		return mF_kv_entgelt;
	}

	public void setF_kv_entgelt(String value) {
		mF_kv_entgelt = value;
	}

	public String getF_av_entgelt() {
		return mF_av_entgelt;
	}

	public void setF_av_entgelt(String value) {
		mF_av_entgelt = value;
	}

	public String getF_rv_entgelt() {
		return mF_rv_entgelt;
	}

	public void setF_rv_entgelt(String value) {
		mF_rv_entgelt = value;
	}

	public String getF_pv_entgelt() {
		return mF_pv_entgelt;
	}

	public void setF_pv_entgelt(String value) {
		mF_pv_entgelt = value;
	}

	public String getF_ana_1000() {
		return mF_ana_1000;
	}

	public void setF_ana_1000(String value) {
		mF_ana_1000 = value;
	}

	public String getF_ana_2000() {
		return mF_ana_2000;
	}

	public void setF_ana_2000(String value) {
		mF_ana_2000 = value;
	}

	public String getF_ana_3000() {
		return mF_ana_3000;
	}

	public void setF_ana_3000(String value) {
		mF_ana_3000 = value;
	}

	public String getF_ana_0100() {
		return mF_ana_0100;
	}

	public void setF_ana_0100(String value) {
		mF_ana_0100 = value;
	}

	public String getF_ana_0200() {
		return mF_ana_0200;
	}

	public void setF_ana_0200(String value) {
		mF_ana_0200 = value;
	}

	public String getF_ana_0010() {
		return mF_ana_0010;
	}

	public void setF_ana_0010(String value) {
		mF_ana_0010 = value;
	}

	public String getF_ana_0020() {
		return mF_ana_0020;
	}

	public void setF_ana_0020(String value) {
		mF_ana_0020 = value;
	}

	public String getF_ana_0001() {
		return mF_ana_0001;
	}

	public void setF_ana_0001(String value) {
		mF_ana_0001 = value;
	}

	public String getF_ana_0002() {
		return mF_ana_0002;
	}

	public void setF_ana_0002(String value) {
		mF_ana_0002 = value;
	}

	public String getF_ana_st() {
		return mF_ana_st;
	}

	public void setF_ana_st(String value) {
		mF_ana_st = value;
	}

	public String getF_aga_1000() {
		return mF_aga_1000;
	}

	public void setF_aga_1000(String value) {
		mF_aga_1000 = value;
	}

	public String getF_aga_2000() {
		return mF_aga_2000;
	}

	public void setF_aga_2000(String value) {
		mF_aga_2000 = value;
	}

	public String getF_aga_3000() {
		return mF_aga_3000;
	}

	public void setF_aga_3000(String value) {
		mF_aga_3000 = value;
	}

	public String getF_aga_0100() {
		return mF_aga_0100;
	}

	public void setF_aga_0100(String value) {
		mF_aga_0100 = value;
	}

	public String getF_aga_0200() {
		return mF_aga_0200;
	}

	public void setF_aga_0200(String value) {
		mF_aga_0200 = value;
	}

	public String getF_aga_0010() {
		return mF_aga_0010;
	}

	public void setF_aga_0010(String value) {
		mF_aga_0010 = value;
	}

	public String getF_aga_0020() {
		return mF_aga_0020;
	}

	public void setF_aga_0020(String value) {
		mF_aga_0020 = value;
	}

	public String getF_aga_0001() {
		return mF_aga_0001;
	}

	public void setF_aga_0001(String value) {
		mF_aga_0001 = value;
	}

	public String getF_aga_0002() {
		return mF_aga_0002;
	}

	public void setF_aga_0002(String value) {
		mF_aga_0002 = value;
	}

	public String getF_aga_st() {
		return mF_aga_st;
	}

	public void setF_aga_st(String value) {
		mF_aga_st = value;
	}

	public String getF_aga_5000() {
		return mF_aga_5000;
	}

	public void setF_aga_5000(String value) {
		mF_aga_5000 = value;
	}

	public String getF_aga_6000() {
		return mF_aga_6000;
	}

	public void setF_aga_6000(String value) {
		mF_aga_6000 = value;
	}

	public String getF_aga_0300() {
		return mF_aga_0300;
	}

	public void setF_aga_0300(String value) {
		mF_aga_0300 = value;
	}

	public String getF_aga_0400() {
		return mF_aga_0400;
	}

	public void setF_aga_0400(String value) {
		mF_aga_0400 = value;
	}

	public String getF_aga_0500() {
		return mF_aga_0500;
	}

	public void setF_aga_0500(String value) {
		mF_aga_0500 = value;
	}

	public String getF_aga_0600() {
		return mF_aga_0600;
	}

	public void setF_aga_0600(String value) {
		mF_aga_0600 = value;
	}

	public String getF_aga_u1() {
		return mF_aga_u1;
	}

	public void setF_aga_u1(String value) {
		mF_aga_u1 = value;
	}

	public String getF_aga_u2() {
		return mF_aga_u2;
	}

	public void setF_aga_u2(String value) {
		mF_aga_u2 = value;
	}

	public String getF_aga_freiwillig_kv() {
		return mF_aga_freiwillig_kv;
	}

	public void setF_aga_freiwillig_kv(String value) {
		mF_aga_freiwillig_kv = value;
	}

	public String getF_aga_freiwillig_pv() {
		return mF_aga_freiwillig_pv;
	}

	public void setF_aga_freiwillig_pv(String value) {
		mF_aga_freiwillig_pv = value;
	}

	public String getF_rv_unterschied() {
		return mF_rv_unterschied;
	}

	public void setF_rv_unterschied(String value) {
		mF_rv_unterschied = value;
	}

	public String getF_beitragsSollIstDescription() {
		return mF_beitragsSollIstDescription;
	}

	public void setF_beitragsSollIstDescription(String value) {
		mF_beitragsSollIstDescription = value;
	}

	public String getF_kug() {
		return mF_kug;
	}

	public void setF_kug(String value) {
		mF_kug = value;
	}

	public String getF_aga_0050() {
		return mF_aga_0050;
	}

	public void setF_aga_0050(String value) {
		mF_aga_0050 = value;
	}

	public String getF_kv_ana_zusatzbeitrag() {
		return mF_kv_ana_zusatzbeitrag;
	}

	public void setF_kv_ana_zusatzbeitrag(String value) {
		mF_kv_ana_zusatzbeitrag = value;
	}

	public String getF_kv_aga_zusatzbeitrag() {
		return mF_kv_aga_zusatzbeitrag;
	}

	public void setF_kv_aga_zusatzbeitrag(String value) {
		mF_kv_aga_zusatzbeitrag = value;
	}

	public String getF_kv_fw_zusatzbeitrag() {
		return mF_kv_fw_zusatzbeitrag;
	}

	public void setF_kv_fw_zusatzbeitrag(String value) {
		mF_kv_fw_zusatzbeitrag = value;
	}
}
