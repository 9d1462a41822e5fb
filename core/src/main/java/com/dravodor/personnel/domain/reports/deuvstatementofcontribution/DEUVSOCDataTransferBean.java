/*
 * Gathers the values of one DEUV contribution statement transfer: text fields, BigDecimal amounts,
 * two Object-typed values, a date and a flag. Each field is filled only through its setter, and
 * there are no constructor arguments, so a field never set stays null, or false for mGfB. Most
 * fields are write-only here; only eleven have getters, all in the V and N groups. Setters store
 * values as given, with no check, trimming or formatting, except the two receiver-number setters
 * that take Object and turn their argument into text.
 */
package com.dravodor.personnel.domain.reports.deuvstatementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

public class DEUVSOCDataTransferBean {
	/**
	 * Fields are sorted by name, not grouped by use; the prefixes V, B and N are used as they
	 * stand.
	 */
	private String mArbeitgeberVWENr;
	private String mBAGName1;
	private String mBAGName2;
	private String mBAGOrt;
	private String mBAGPLZ;
	/**
	 * mBAGPLZ is a String, so a code such as "01234" keeps its leading zero.
	 */
	private String mBAGStrassePostfach;
	private String mBAbrechnnungsstelle1;
	private String mBAbrechnnungsstelle2;
	private String mBAbsenderNr;
	private String mBArbeitgeberBetriebsnummerNr;
	/**
	 * Amount fields, all BigDecimal, each stored as given; nothing here adds them up, so
	 * mBD_Gesamtsumme is whatever the caller sets.
	 */
	private BigDecimal mBD_0001;
	private BigDecimal mBD_0010;
	private BigDecimal mBD_0020;
	private BigDecimal mBD_0050;
	private BigDecimal mBD_0100;
	private BigDecimal mBD_0200;
	private BigDecimal mBD_0300;
	private BigDecimal mBD_0500;
	private BigDecimal mBD_0600;
	private BigDecimal mBD_1000;
	private BigDecimal mBD_2000;
	private BigDecimal mBD_3000;
	private BigDecimal mBD_6000;
	private BigDecimal mBD_Betrag1;
	private BigDecimal mBD_Betrag2;
	private BigDecimal mBD_Betrag3;
	private BigDecimal mBD_FreiwKV;
	private BigDecimal mBD_FreiwPV;
	private BigDecimal mBD_FwZusatzbeitrag;
	private BigDecimal mBD_Gesamtsumme;
	private BigDecimal mBD_LFZG;
	private BigDecimal mBD_PauschSt;
	private BigDecimal mBD_U1;
	private BigDecimal mBD_U2;
	private BigDecimal mBD_Zahlbetrag;
	private BigDecimal mBD_Zusatzbeitrag;
	/**
	 * Date and period values in the B group are kept as text, for example mBErstellungsdatum,
	 * mBZeitraumBeginn and mBZeitraumEnde, while mForValidDate is a java.util.Date.
	 */
	private String mBErstellungsdatum;
	private String mBKVBeitragSatzAllg;
	private String mBKVBeitragSatzErh;
	private String mBKVBeitragSatzErm;
	private String mBKennung;
	private String mBKennzeichen1;
	private String mBKennzeichen2;
	private String mBKennzeichen3;
	private String mBKennzeichenInsolvenz;
	private String mBKennzeichenU12;
	private String mBKrKEmpfaengerBetriebsNr;
	private String mBLfdNummer;
	private String mBNationalitaetAnschrift;
	private String mBOrdnungsmerkmal;
	/**
	 * Beside the mBD_ amounts, mBPauschStBD and mBZahlbetragBD are two more BigDecimal fields with
	 * their own setters; nothing ties them to mBD_PauschSt or mBD_Zahlbetrag.
	 */
	private BigDecimal mBPauschStBD;
	/**
	 * Typed as Object, so any value is accepted and kept without conversion.
	 */
	private Object mBRechtskreis;
	private String mBSatzende;
	private String mBSteuernummer;
	private String mBVerarbeitungsmerkmal;
	private String mBVerfIntMerkmal;
	private String mBVersion;
	private String mBWaehrung;
	private BigDecimal mBZahlbetragBD;
	private String mBZeitraumBeginn;
	private String mBZeitraumEnde;
	private String mDEUVEmpfaengerForSort;
	private String mDEUVRecipientName;
	private Date mForValidDate;
	/**
	 * Primitive flag, false until setGfB is called.
	 */
	private boolean mGfB;
	private String mKrankenkasseBezeichnung;
	private String mMonat;
	private String mNAbsenderNr;
	private String mNAnzahlSaetze;
	private String mNDateiNr;
	private String mNEmpfaengerNr;
	private String mNErstDatDatei;
	private String mNKennung;
	private String mNReserve;
	private String mNSatzende;
	/**
	 * The N-group payment sum is text, with its sign kept in the separate field
	 * mNVorzeichenSummeZahlbetrag.
	 */
	private String mNSummeZahlbetrag;
	private String mNVerfIntMerkmal;
	private String mNVersion;
	private String mNVorzeichenSummeZahlbetrag;
	/**
	 * Object-typed like mBRechtskreis, while mOidPCompany beside it is a String.
	 */
	private Object mOidHealthFund;
	private String mOidPCompany;
	private String mVAbsender;
	private String mVAbsenderNr;
	private String mVDateiNr;
	private String mVEmpfaengerNr;
	private String mVErstDatumDati;
	private String mVKennung;
	private String mVReserve;
	private String mVSatzEnde;
	private String mVVersionNr;
	private String mVVverfIntMerkmal;

	/**
	 * Plain setters store the value as passed; null clears a field.
	 */
	public void setVKennung(String value) {
		mVKennung = value;
	}

	public void setVVverfIntMerkmal(String value) {
		mVVverfIntMerkmal = value;
	}

	/**
	 * Returns null every time, so the result carries nothing; the same holds for each setter
	 * declared with an Object result.
	 */
	public Object setVAbsenderNr(String string) {
		mVAbsenderNr = string;
		return null;
	}

	public void setDEUVEmpfaengerForSort(String value) {
		mDEUVEmpfaengerForSort = value;
	}

	public void setVErstDatumDati(String value) {
		mVErstDatumDati = value;
	}

	public Object setVDateiNr(String string) {
		mVDateiNr = string;
		return null;
	}

	public void setVAbsender(String value) {
		mVAbsender = value;
	}

	public Object setVReserve(String string) {
		mVReserve = string;
		return null;
	}

	public void setVVersionNr(String value) {
		mVVersionNr = value;
	}

	public void setVSatzEnde(String value) {
		mVSatzEnde = value;
	}

	public void setBKennung(String value) {
		mBKennung = value;
	}

	public void setBVerfIntMerkmal(String value) {
		mBVerfIntMerkmal = value;
	}

	public Object setBAbsenderNr(String string) {
		mBAbsenderNr = string;
		return null;
	}

	public Object setBKrKEmpfaengerBetriebsNr(String string) {
		mBKrKEmpfaengerBetriebsNr = string;
		return null;
	}

	/**
	 * A field outside the V, B and N groups, like mMonat, mForValidDate and mDEUVRecipientName.
	 */
	public Object setKrankenkasseBezeichnung(String string) {
		mKrankenkasseBezeichnung = string;
		return null;
	}

	public void setBKennzeichen1(String value) {
		mBKennzeichen1 = value;
	}

	public void setBKennzeichenInsolvenz(String value) {
		mBKennzeichenInsolvenz = value;
	}

	public void setBKennzeichen2(String value) {
		mBKennzeichen2 = value;
	}

	public void setBKennzeichen3(String value) {
		mBKennzeichen3 = value;
	}

	public void setBArbeitgeberBetriebsnummerNr(String value) {
		mBArbeitgeberBetriebsnummerNr = value;
	}

	public Object setArbeitgeberVWENr(String string) {
		mArbeitgeberVWENr = string;
		return null;
	}

	public Object setBZeitraumBeginn(String string) {
		mBZeitraumBeginn = string;
		return null;
	}

	public void setBZeitraumEnde(String value) {
		mBZeitraumEnde = value;
	}

	/**
	 * The only Date field; it keeps the same object that is passed in.
	 */
	public void setForValidDate(Date value) {
		mForValidDate = value;
	}

	public void setMonat(String value) {
		mMonat = value;
	}

	public void setBAGName1(String value) {
		mBAGName1 = value;
	}

	public Object setBAGName2(String string) {
		mBAGName2 = string;
		return null;
	}

	public Object setBAGStrassePostfach(String string) {
		mBAGStrassePostfach = string;
		return null;
	}

	public Object setBNationalitaetAnschrift(String string) {
		mBNationalitaetAnschrift = string;
		return null;
	}

	public Object setBAGPLZ(String string) {
		mBAGPLZ = string;
		return null;
	}

	public Object setBAGOrt(String string) {
		mBAGOrt = string;
		return null;
	}

	public void setBAbrechnnungsstelle1(String value) {
		mBAbrechnnungsstelle1 = value;
	}

	public Object setBAbrechnnungsstelle2(String string) {
		mBAbrechnnungsstelle2 = string;
		return null;
	}

	public Object setBOrdnungsmerkmal(String string) {
		mBOrdnungsmerkmal = string;
		return null;
	}

	public void setBVerarbeitungsmerkmal(String value) {
		mBVerarbeitungsmerkmal = value;
	}

	public Object setBKVBeitragSatzAllg(String string) {
		mBKVBeitragSatzAllg = string;
		return null;
	}

	public void setBKVBeitragSatzErh(String value) {
		mBKVBeitragSatzErh = value;
	}

	public void setBKVBeitragSatzErm(String value) {
		mBKVBeitragSatzErm = value;
	}

	public void setBKennzeichenU12(String value) {
		mBKennzeichenU12 = value;
	}

	public void setBLfdNummer(String value) {
		mBLfdNummer = value;
	}

	public void setBVersion(String value) {
		mBVersion = value;
	}

	public void setBWaehrung(String value) {
		mBWaehrung = value;
	}

	/**
	 * Sets the separate mBPauschStBD; setBD_PauschSt further down sets mBD_PauschSt.
	 */
	public void setBPauschStBD(BigDecimal value) {
		mBPauschStBD = value;
	}

	public Object setBSteuernummer(String string) {
		mBSteuernummer = string;
		return null;
	}

	public Object setBSatzende(String string) {
		mBSatzende = string;
		return null;
	}

	/**
	 * Start of the N-group setters; several of these fields have getters further down.
	 */
	public void setNKennung(String value) {
		mNKennung = value;
	}

	public void setNVerfIntMerkmal(String value) {
		mNVerfIntMerkmal = value;
	}

	public void setNAbsenderNr(String value) {
		mNAbsenderNr = value;
	}

	public void setNErstDatDatei(String value) {
		mNErstDatDatei = value;
	}

	/**
	 * One of the eleven getters; returns null until setVDateiNr has run.
	 */
	public String getVDateiNr() {
		return mVDateiNr;
	}

	public void setNAnzahlSaetze(String value) {
		mNAnzahlSaetze = value;
	}

	public void setNVorzeichenSummeZahlbetrag(String value) {
		mNVorzeichenSummeZahlbetrag = value;
	}

	public void setNSummeZahlbetrag(String value) {
		mNSummeZahlbetrag = value;
	}

	public void setNReserve(String value) {
		mNReserve = value;
	}

	public Object setNVersion(String string) {
		mNVersion = string;
		return null;
	}

	public void setNSatzende(String value) {
		mNSatzende = value;
	}

	/**
	 * Sets the only boolean field.
	 */
	public void setGfB(boolean value) {
		mGfB = value;
	}

	/**
	 * Company object id as a String, unlike the Object-typed health fund id.
	 */
	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}

	/**
	 * The amount setters accept null and any scale: 1000.5 and 1000.50 are stored as passed, with
	 * scale 1 and scale 2.
	 */
	public void setBD_1000(BigDecimal value) {
		mBD_1000 = value;
	}

	public void setBD_2000(BigDecimal value) {
		mBD_2000 = value;
	}

	public void setBD_3000(BigDecimal value) {
		mBD_3000 = value;
	}

	public void setBD_0001(BigDecimal value) {
		mBD_0001 = value;
	}

	public void setBD_0100(BigDecimal value) {
		mBD_0100 = value;
	}

	public void setBD_0200(BigDecimal value) {
		mBD_0200 = value;
	}

	public void setBD_0010(BigDecimal value) {
		mBD_0010 = value;
	}

	public void setBD_0300(BigDecimal value) {
		mBD_0300 = value;
	}

	public void setBD_0020(BigDecimal value) {
		mBD_0020 = value;
	}

	public void setBD_0050(BigDecimal value) {
		mBD_0050 = value;
	}

	public void setBD_U1(BigDecimal value) {
		mBD_U1 = value;
	}

	public void setBD_U2(BigDecimal value) {
		mBD_U2 = value;
	}

	public void setBD_6000(BigDecimal value) {
		mBD_6000 = value;
	}

	public void setBD_0500(BigDecimal value) {
		mBD_0500 = value;
	}

	public void setBD_0600(BigDecimal value) {
		mBD_0600 = value;
	}

	/**
	 * Stores the total as given; it is not checked against the single amounts.
	 */
	public void setBD_Gesamtsumme(BigDecimal value) {
		mBD_Gesamtsumme = value;
	}

	public void setBD_FreiwKV(BigDecimal value) {
		mBD_FreiwKV = value;
	}

	public void setBD_FreiwPV(BigDecimal value) {
		mBD_FreiwPV = value;
	}

	public void setBD_LFZG(BigDecimal value) {
		mBD_LFZG = value;
	}

	/**
	 * Unlike setBD_Betrag2 and setBD_Betrag3, this setter returns Object, and always null.
	 */
	public Object setBD_Betrag1(BigDecimal bigDecimal) {
		mBD_Betrag1 = bigDecimal;
		return null;
	}

	public void setBD_Betrag2(BigDecimal value) {
		mBD_Betrag2 = value;
	}

	public void setBD_Betrag3(BigDecimal value) {
		mBD_Betrag3 = value;
	}

	public void setBD_Zahlbetrag(BigDecimal value) {
		mBD_Zahlbetrag = value;
	}

	/**
	 * Sets mBZahlbetragBD, a field apart from mBD_Zahlbetrag set just above.
	 */
	public void setBZahlbetragBD(BigDecimal value) {
		mBZahlbetragBD = value;
	}

	public void setBD_Zusatzbeitrag(BigDecimal value) {
		mBD_Zusatzbeitrag = value;
	}

	public void setBD_FwZusatzbeitrag(BigDecimal value) {
		mBD_FwZusatzbeitrag = value;
	}

	public void setBD_PauschSt(BigDecimal value) {
		mBD_PauschSt = value;
	}

	/**
	 * Getters return the stored reference, or null if it was never set, never a default.
	 */
	public String getVAbsenderNr() {
		return mVAbsenderNr;
	}

	public String getVEmpfaengerNr() {
		return mVEmpfaengerNr;
	}

	public String getNKennung() {
		return mNKennung;
	}

	public String getNVerfIntMerkmal() {
		return mNVerfIntMerkmal;
	}

	public String getNAbsenderNr() {
		return mNAbsenderNr;
	}

	public String getNEmpfaengerNr() {
		return mNEmpfaengerNr;
	}

	public String getNErstDatDatei() {
		return mNErstDatDatei;
	}

	public String getVKennung() {
		return mVKennung;
	}

	public String getVVverfIntMerkmal() {
		return mVVverfIntMerkmal;
	}

	public String getVErstDatumDati() {
		return mVErstDatumDati;
	}

	/**
	 * Any object is taken as the value, with no type check.
	 */
	public void setBRechtskreis(Object value) {
		mBRechtskreis = value;
	}

	public void setBErstellungsdatum(String value) {
		mBErstellungsdatum = value;
	}

	/**
	 * Stores the N-group file number text; unlike mVDateiNr it has no getter.
	 */
	public Object setNDateiNr(String string) {
		mNDateiNr = string;
		return null;
	}

	public void setOidHealthFund(Object value) {
		mOidHealthFund = value;
	}

	/**
	 * Converts any receiver number to text with String.valueOf: an Integer 12345 is stored as
	 * "12345", and null stays null rather than becoming "null".
	 */
	public Object setVEmpfaengerNr(Object aobject) {
		mVEmpfaengerNr = aobject == null ? null : String.valueOf(aobject);
		return null;
	}

	/**
	 * Plain name text, kept apart from the converted receiver numbers.
	 */
	public void setDEUVRecipientName(String value) {
		mDEUVRecipientName = value;
	}

	/**
	 * Same conversion as setVEmpfaengerNr but returns nothing; getNEmpfaengerNr then returns the
	 * text.
	 */
	public void setNEmpfaengerNr(Object aobject) {
		mNEmpfaengerNr = aobject == null ? null : String.valueOf(aobject);
	}
}
