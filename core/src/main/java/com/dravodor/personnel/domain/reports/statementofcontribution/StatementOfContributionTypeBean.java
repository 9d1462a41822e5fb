/*
 * Carries one printed row of a type list as ready-made text. Every value, amounts and days
 * included, is a String that the class only stores and returns, without checking, parsing or
 * formatting. A row is built either empty by the no-argument constructor and filled by setters, or
 * in one step by the long constructor, which takes the values in field order. Every getter returns
 * exactly what was last stored, null included, and any setter can overwrite a value the
 * constructor gave.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

/**
 * One employee row of a type list (insured, marginal jobs, …) of the statement of contribution,
 * all values formatted for print: list type, month, personnel number, name, contribution groups
 * and days, person group, pay and the employee (ana_) and employer (aga_) contributions per
 * contribution key, plus the running number and status set afterwards.
 */
public class StatementOfContributionTypeBean {
	/**
	 * The running number of the row is kept as text. No constructor sets it, so it stays null
	 * until setF_employeeSerialNumber is called.
	 */
	private String mF_employeeSerialNumber;
	/**
	 * The status text is likewise set only through setF_status and is null before that.
	 */
	private String mF_status;
	private String mF_listen_typ;
	private String mF_monat_jahr_abrechnung;
	private String mF_pers_nr;
	/**
	 * Holds the whole printed name as one text; the bean neither joins nor splits first and family
	 * name.
	 */
	private String mF_name;
	/**
	 * Contribution group texts in the order KV, RV, AV, PV; the constructor takes them in the same
	 * order.
	 */
	private String mF_bgs_kv;
	private String mF_bgs_rv;
	private String mF_bgs_av;
	private String mF_bgs_pv;
	/**
	 * Day counts are text, so a leading minus or an empty value is printed exactly as stored.
	 */
	private String mF_bgs_kv_tage;
	private String mF_bgs_rv_tage;
	private String mF_bgs_av_tage;
	private String mF_bgs_pv_tage;
	private String mF_parent;
	private String mF_pgs;
	/**
	 * From here on, pay and contribution values are already formatted text. Nothing in this class
	 * parses them, so any sum or sign change has to happen before the row is built.
	 */
	private String mF_arbeitsentgelt;
	private String mF_sfn_zuschlaege;
	private String mF_arbeitsentgelt_typ;
	private String mF_versicherungsnummer;
	private String mF_umlageentgelt;
	/**
	 * The pay bases run KV, AV, RV, PV, both here and in the constructor, unlike the KV, RV, AV,
	 * PV order of the group and day fields above. Match these arguments by name, not by pattern.
	 */
	private String mF_kv_entgelt;
	private String mF_av_entgelt;
	private String mF_rv_entgelt;
	private String mF_pv_entgelt;
	/**
	 * ana_ and aga_ share the key suffixes 1000, 2000, 3000, 0100, 0200, 0010, 0020, 0001, 0002
	 * and st. The employer side adds 5000, 6000, 0300 to 0600, u1, u2 and 0050, which have no ana_
	 * field.
	 */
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
	/**
	 * mF_beitragsSollIstDescription and mF_kug are not amounts but are stored the same way. In the
	 * constructor they come right after rv_unterschied and before aga_0050.
	 */
	private String mF_beitragsSollIstDescription;
	private String mF_kug;
	private String mF_aga_0050;
	private String mF_kv_ana_zusatzbeitrag;
	private String mF_kv_aga_zusatzbeitrag;
	private String mF_kv_fw_zusatzbeitrag;

	/**
	 * Every field starts null, so a row built this way prints only what its setters have filled.
	 */
	public StatementOfContributionTypeBean() {
	}

	/**
	 * All 60 parameters are Strings assigned by position, so the compiler cannot catch two swapped
	 * arguments. Callers must keep exactly this order, and serial number and status must be set
	 * afterwards.
	 */
	public StatementOfContributionTypeBean(String f_listen_typ, String f_monat_jahr_abrechnung, String f_pers_nr, String f_name, String f_bgs_kv, String f_bgs_rv, String f_bgs_av, String f_bgs_pv, String f_bgs_kv_tage, String f_bgs_rv_tage, String f_bgs_av_tage, String f_bgs_pv_tage, String f_parent, String f_pgs, String f_arbeitsentgelt, String f_sfn_zuschlaege, String f_arbeitsentgelt_typ, String f_versicherungsnummer, String f_umlageentgelt, String f_kv_entgelt, String f_av_entgelt, String f_rv_entgelt, String f_pv_entgelt, String f_ana_1000, String f_ana_2000, String f_ana_3000, String f_ana_0100, String f_ana_0200, String f_ana_0010, String f_ana_0020, String f_ana_0001, String f_ana_0002, String f_ana_st, String f_aga_1000, String f_aga_2000, String f_aga_3000, String f_aga_0100, String f_aga_0200, String f_aga_0010, String f_aga_0020, String f_aga_0001, String f_aga_0002, String f_aga_st, String f_aga_5000, String f_aga_6000, String f_aga_0300, String f_aga_0400, String f_aga_0500, String f_aga_0600, String f_aga_u1, String f_aga_u2, String f_aga_freiwillig_kv, String f_aga_freiwillig_pv, String f_rv_unterschied, String f_beitragsSollIstDescription, String f_kug, String f_aga_0050, String f_kv_ana_zusatzbeitrag, String f_kv_aga_zusatzbeitrag, String f_kv_fw_zusatzbeitrag) {
		mF_listen_typ = f_listen_typ;
		mF_monat_jahr_abrechnung = f_monat_jahr_abrechnung;
		mF_pers_nr = f_pers_nr;
		mF_name = f_name;
		mF_bgs_kv = f_bgs_kv;
		mF_bgs_rv = f_bgs_rv;
		mF_bgs_av = f_bgs_av;
		mF_bgs_pv = f_bgs_pv;
		mF_bgs_kv_tage = f_bgs_kv_tage;
		mF_bgs_rv_tage = f_bgs_rv_tage;
		mF_bgs_av_tage = f_bgs_av_tage;
		mF_bgs_pv_tage = f_bgs_pv_tage;
		mF_parent = f_parent;
		mF_pgs = f_pgs;
		mF_arbeitsentgelt = f_arbeitsentgelt;
		mF_sfn_zuschlaege = f_sfn_zuschlaege;
		mF_arbeitsentgelt_typ = f_arbeitsentgelt_typ;
		mF_versicherungsnummer = f_versicherungsnummer;
		mF_umlageentgelt = f_umlageentgelt;
		mF_kv_entgelt = f_kv_entgelt;
		mF_av_entgelt = f_av_entgelt;
		mF_rv_entgelt = f_rv_entgelt;
		mF_pv_entgelt = f_pv_entgelt;
		mF_ana_1000 = f_ana_1000;
		mF_ana_2000 = f_ana_2000;
		mF_ana_3000 = f_ana_3000;
		mF_ana_0100 = f_ana_0100;
		mF_ana_0200 = f_ana_0200;
		mF_ana_0010 = f_ana_0010;
		mF_ana_0020 = f_ana_0020;
		mF_ana_0001 = f_ana_0001;
		mF_ana_0002 = f_ana_0002;
		mF_ana_st = f_ana_st;
		mF_aga_1000 = f_aga_1000;
		mF_aga_2000 = f_aga_2000;
		mF_aga_3000 = f_aga_3000;
		mF_aga_0100 = f_aga_0100;
		mF_aga_0200 = f_aga_0200;
		mF_aga_0010 = f_aga_0010;
		mF_aga_0020 = f_aga_0020;
		mF_aga_0001 = f_aga_0001;
		mF_aga_0002 = f_aga_0002;
		mF_aga_st = f_aga_st;
		mF_aga_5000 = f_aga_5000;
		mF_aga_6000 = f_aga_6000;
		mF_aga_0300 = f_aga_0300;
		mF_aga_0400 = f_aga_0400;
		mF_aga_0500 = f_aga_0500;
		mF_aga_0600 = f_aga_0600;
		mF_aga_u1 = f_aga_u1;
		mF_aga_u2 = f_aga_u2;
		mF_aga_freiwillig_kv = f_aga_freiwillig_kv;
		mF_aga_freiwillig_pv = f_aga_freiwillig_pv;
		mF_rv_unterschied = f_rv_unterschied;
		mF_beitragsSollIstDescription = f_beitragsSollIstDescription;
		mF_kug = f_kug;
		mF_aga_0050 = f_aga_0050;
		mF_kv_ana_zusatzbeitrag = f_kv_ana_zusatzbeitrag;
		mF_kv_aga_zusatzbeitrag = f_kv_aga_zusatzbeitrag;
		mF_kv_fw_zusatzbeitrag = f_kv_fw_zusatzbeitrag;
	}

	public String getF_employeeSerialNumber() {
		// Returns null unless setF_employeeSerialNumber was called, since neither constructor
		// fills this field.
		return mF_employeeSerialNumber;
	}

	public void setF_employeeSerialNumber(String value) {
		mF_employeeSerialNumber = value;
	}

	public String getF_status() {
		return mF_status;
	}

	/**
	 * This setter is the only way the status gets a value; the long constructor has no status
	 * argument.
	 */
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

	/**
	 * Replaces the whole name text; there is no separate first or family name to keep in step.
	 */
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

	/**
	 * Stored without a check, so any text, including a negative or empty day count, is kept as is.
	 */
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

	/**
	 * Any text is stored as given, without parsing or normalizing, so the caller decides the
	 * printed number format.
	 */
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

	/**
	 * aga_0050 sits after kug in the constructor, apart from the other aga_ keys; that position
	 * must be kept when arguments are added.
	 */
	public void setF_aga_0050(String value) {
		mF_aga_0050 = value;
	}

	/**
	 * The three additional contribution texts are the last three constructor arguments, in the
	 * order ana, aga, fw, matching these fields.
	 */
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

	/**
	 * Like every setter here, it only assigns, so passing null clears whatever the constructor
	 * stored.
	 */
	public void setF_kv_fw_zusatzbeitrag(String value) {
		mF_kv_fw_zusatzbeitrag = value;
	}
}
