/*
 * Holds the printed values of one wage tax certificate as public untyped fields and reads them
 * back by name through reflection. A report asks getField for a field name and gets that field's
 * current value. Any field never assigned yields null.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

/**
 * The printed values of one wage tax certificate; each public field is a report field of the same
 * name.
 */
public class WageTaxCertificatePrintBean {
	/**
	 * Report field names resolve to these fields by exact, case-sensitive name, so "z_16A" and
	 * "z_16a" differ. Renaming or removing a field silently turns its report field into null
	 * rather than an error.
	 */
	public Object Field_EmployeeETIN;
	public Object Field_EmployeeIdentNr;
	public Object Field_EmployeeWageTaxOfficeDescription;
	public Object Field_EmployeeWageTaxOfficeNumber;
	public Object Field_EmployerStateTag;
	public Object Field_EmployerTaxNumber;
	public Object Field_WageTaxCertificateSubReport;
	public Object Field_Year;
	public Object addressFieldBeans;
	public Object ag_bez;
	public Object ag_ort;
	public Object ag_plz;
	public Object ag_str_nr;
	public Object archi_string;
	public Object datum;
	public Object dienst_dat_bis;
	public Object dienst_dat_von;
	public Object finanzamt_bez;
	public Object finanzamt_nr;
	public Object geb_dat;
	public Object pcompanykey;
	public Object pers_nr;
	public Object plantkey;
	public Object stornoKorrektur;
	public Object transferticket;
	public Object u_anz;
	public Object z_10;
	public Object z_11;
	public Object z_12;
	public Object z_13;
	public Object z_14;
	public Object z_15;
	public Object z_15a;
	public Object z_16A;
	public Object z_16B;
	public Object z_17;
	public Object z_18;
	public Object z_19;
	public Object z_20;
	public Object z_21;
	public Object z_22a;
	public Object z_22b;
	public Object z_23a;
	public Object z_23b;
	public Object z_24a;
	public Object z_24b;
	public Object z_24c;
	public Object z_25;
	public Object z_26;
	public Object z_27;
	public Object z_28;
	public Object z_29;
	public Object z_2B;
	public Object z_3;
	public Object z_30;
	public Object z_31;
	public Object z_32;
	public Object z_33;
	public Object z_34;
	public Object z_4;
	public Object z_5;
	public Object z_6;
	public Object z_7;
	public Object z_8;
	public Object z_9;
	public Object zusatz_betrag;
	public Object zusatz_text;

	/** The value of the field of that name; null for a name the bean does not have. */
	public Object getField(String string) {
		// Class.getField finds only public fields, including inherited public ones, so a private
		// or protected field would count as missing.
		try {
			return getClass().getField(string).get(this);
		} catch (NoSuchFieldException e) {
			// An unknown name is not an error and gives null, the same result as a field that was
			// never set.
			return null;
		} catch (IllegalAccessException e) {
			// Only an access failure is rethrown, unchecked, with the reflective cause kept.
			throw new IllegalStateException(e);
		}
	}
}
