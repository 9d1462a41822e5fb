package com.dravodor.personnel.domain.reports.deuvstatementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

public class DEUVSOCDataTransferBean {
	private String mArbeitgeberVWENr;
	private String mBAGName1;
	private String mBAGName2;
	private String mBAGOrt;
	private String mBAGPLZ;
	private String mBAGStrassePostfach;
	private String mBAbrechnnungsstelle1;
	private String mBAbrechnnungsstelle2;
	private String mBAbsenderNr;
	private String mBArbeitgeberBetriebsnummerNr;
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
	private BigDecimal mBPauschStBD;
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
	private boolean mGfB;
	private String mKrankenkasseBezeichnung;
	private String mMonat;
	private String mNAbsenderNr;
	private String mNAnzahlSaetze;
	private String mNDateiNr;
	private String mNEmpfaengerNr;
	private Object mNErstDatDatei;
	private Object mNKennung;
	private String mNReserve;
	private String mNSatzende;
	private String mNSummeZahlbetrag;
	private Object mNVerfIntMerkmal;
	private String mNVersion;
	private String mNVorzeichenSummeZahlbetrag;
	private Object mOidHealthFund;
	private String mOidPCompany;
	private String mVAbsender;
	private String mVAbsenderNr;
	private String mVDateiNr;
	private String mVEmpfaengerNr;
	private Object mVErstDatumDati;
	private Object mVKennung;
	private String mVReserve;
	private String mVSatzEnde;
	private String mVVersionNr;
	private Object mVVverfIntMerkmal;

	public void setVKennung(String string) {
		mVKennung = string;
	}

	public void setVVverfIntMerkmal(String string) {
		mVVverfIntMerkmal = string;
	}

	public Object setVAbsenderNr(String string) {
		mVAbsenderNr = string;
		return null;
	}

	public void setDEUVEmpfaengerForSort(String string) {
		mDEUVEmpfaengerForSort = string;
	}

	public void setVErstDatumDati(String string) {
		mVErstDatumDati = string;
	}

	public Object setVDateiNr(String string) {
		mVDateiNr = string;
		return null;
	}

	public void setVAbsender(String string) {
		mVAbsender = string;
	}

	public Object setVReserve(String string) {
		mVReserve = string;
		return null;
	}

	public void setVVersionNr(String string) {
		mVVersionNr = string;
	}

	public void setVSatzEnde(String string) {
		mVSatzEnde = string;
	}

	public void setBKennung(String string) {
		mBKennung = string;
	}

	public void setBVerfIntMerkmal(String string) {
		mBVerfIntMerkmal = string;
	}

	public Object setBAbsenderNr(String string) {
		mBAbsenderNr = string;
		return null;
	}

	public Object setBKrKEmpfaengerBetriebsNr(String string) {
		mBKrKEmpfaengerBetriebsNr = string;
		return null;
	}

	public Object setKrankenkasseBezeichnung(String string) {
		mKrankenkasseBezeichnung = string;
		return null;
	}

	public void setBKennzeichen1(String string) {
		mBKennzeichen1 = string;
	}

	public void setBKennzeichenInsolvenz(String string) {
		mBKennzeichenInsolvenz = string;
	}

	public void setBKennzeichen2(String string) {
		mBKennzeichen2 = string;
	}

	public void setBKennzeichen3(String string) {
		mBKennzeichen3 = string;
	}

	public void setBArbeitgeberBetriebsnummerNr(String string) {
		mBArbeitgeberBetriebsnummerNr = string;
	}

	public Object setArbeitgeberVWENr(String string) {
		mArbeitgeberVWENr = string;
		return null;
	}

	public Object setBZeitraumBeginn(String string) {
		mBZeitraumBeginn = string;
		return null;
	}

	public void setBZeitraumEnde(String string) {
		mBZeitraumEnde = string;
	}

	public void setForValidDate(Date date) {
		mForValidDate = date;
	}

	public void setMonat(String string) {
		mMonat = string;
	}

	public void setBAGName1(String string) {
		mBAGName1 = string;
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

	public void setBAbrechnnungsstelle1(String string) {
		mBAbrechnnungsstelle1 = string;
	}

	public Object setBAbrechnnungsstelle2(String string) {
		mBAbrechnnungsstelle2 = string;
		return null;
	}

	public Object setBOrdnungsmerkmal(String string) {
		mBOrdnungsmerkmal = string;
		return null;
	}

	public void setBVerarbeitungsmerkmal(String string) {
		mBVerarbeitungsmerkmal = string;
	}

	public Object setBKVBeitragSatzAllg(String string) {
		mBKVBeitragSatzAllg = string;
		return null;
	}

	public void setBKVBeitragSatzErh(String string) {
		mBKVBeitragSatzErh = string;
	}

	public void setBKVBeitragSatzErm(String string) {
		mBKVBeitragSatzErm = string;
	}

	public void setBKennzeichenU12(String string) {
		mBKennzeichenU12 = string;
	}

	public void setBLfdNummer(String string) {
		mBLfdNummer = string;
	}

	public void setBVersion(String string) {
		mBVersion = string;
	}

	public void setBWaehrung(String string) {
		mBWaehrung = string;
	}

	public void setBPauschStBD(BigDecimal bigDecimal) {
		mBPauschStBD = bigDecimal;
	}

	public Object setBSteuernummer(String string) {
		mBSteuernummer = string;
		return null;
	}

	public Object setBSatzende(String string) {
		mBSatzende = string;
		return null;
	}

	public void setNKennung(String string) {
		mNKennung = string;
	}

	public void setNVerfIntMerkmal(String string) {
		mNVerfIntMerkmal = string;
	}

	public void setNAbsenderNr(String string) {
		mNAbsenderNr = string;
	}

	public void setNErstDatDatei(String string) {
		mNErstDatDatei = string;
	}

	public String getVDateiNr() {
		return mVDateiNr;
	}

	public void setNAnzahlSaetze(String string) {
		mNAnzahlSaetze = string;
	}

	public void setNVorzeichenSummeZahlbetrag(String string) {
		mNVorzeichenSummeZahlbetrag = string;
	}

	public void setNSummeZahlbetrag(String string) {
		mNSummeZahlbetrag = string;
	}

	public void setNReserve(String string) {
		mNReserve = string;
	}

	public Object setNVersion(String string) {
		mNVersion = string;
		return null;
	}

	public void setNSatzende(String string) {
		mNSatzende = string;
	}

	public void setGfB(boolean bValue) {
		mGfB = bValue;
	}

	public void setOidPCompany(String string) {
		mOidPCompany = string;
	}

	public void setBD_1000(BigDecimal bigDecimal) {
		mBD_1000 = bigDecimal;
	}

	public void setBD_2000(BigDecimal bigDecimal) {
		mBD_2000 = bigDecimal;
	}

	public void setBD_3000(BigDecimal bigDecimal) {
		mBD_3000 = bigDecimal;
	}

	public void setBD_0001(BigDecimal bigDecimal) {
		mBD_0001 = bigDecimal;
	}

	public void setBD_0100(BigDecimal bigDecimal) {
		mBD_0100 = bigDecimal;
	}

	public void setBD_0200(BigDecimal bigDecimal) {
		mBD_0200 = bigDecimal;
	}

	public void setBD_0010(BigDecimal bigDecimal) {
		mBD_0010 = bigDecimal;
	}

	public void setBD_0300(BigDecimal bigDecimal) {
		mBD_0300 = bigDecimal;
	}

	public void setBD_0020(BigDecimal bigDecimal) {
		mBD_0020 = bigDecimal;
	}

	public void setBD_0050(BigDecimal bigDecimal) {
		mBD_0050 = bigDecimal;
	}

	public void setBD_U1(BigDecimal bigDecimal) {
		mBD_U1 = bigDecimal;
	}

	public void setBD_U2(BigDecimal bigDecimal) {
		mBD_U2 = bigDecimal;
	}

	public void setBD_6000(BigDecimal bigDecimal) {
		mBD_6000 = bigDecimal;
	}

	public void setBD_0500(BigDecimal bigDecimal) {
		mBD_0500 = bigDecimal;
	}

	public void setBD_0600(BigDecimal bigDecimal) {
		mBD_0600 = bigDecimal;
	}

	public void setBD_Gesamtsumme(BigDecimal bigDecimal) {
		mBD_Gesamtsumme = bigDecimal;
	}

	public void setBD_FreiwKV(BigDecimal bigDecimal) {
		mBD_FreiwKV = bigDecimal;
	}

	public void setBD_FreiwPV(BigDecimal bigDecimal) {
		mBD_FreiwPV = bigDecimal;
	}

	public void setBD_LFZG(BigDecimal bigDecimal) {
		mBD_LFZG = bigDecimal;
	}

	public Object setBD_Betrag1(BigDecimal bigDecimal) {
		mBD_Betrag1 = bigDecimal;
		return null;
	}

	public void setBD_Betrag2(BigDecimal bigDecimal) {
		mBD_Betrag2 = bigDecimal;
	}

	public void setBD_Betrag3(BigDecimal bigDecimal) {
		mBD_Betrag3 = bigDecimal;
	}

	public void setBD_Zahlbetrag(BigDecimal bigDecimal) {
		mBD_Zahlbetrag = bigDecimal;
	}

	public void setBZahlbetragBD(BigDecimal bigDecimal) {
		mBZahlbetragBD = bigDecimal;
	}

	public void setBD_Zusatzbeitrag(BigDecimal bigDecimal) {
		mBD_Zusatzbeitrag = bigDecimal;
	}

	public void setBD_FwZusatzbeitrag(BigDecimal bigDecimal) {
		mBD_FwZusatzbeitrag = bigDecimal;
	}

	public void setBD_PauschSt(BigDecimal bigDecimal) {
		mBD_PauschSt = bigDecimal;
	}

	public String getVAbsenderNr() {
		return mVAbsenderNr;
	}

	public String getVEmpfaengerNr() {
		return mVEmpfaengerNr;
	}

	public Object getNKennung() {
		return mNKennung;
	}

	public Object getNVerfIntMerkmal() {
		return mNVerfIntMerkmal;
	}

	public String getNAbsenderNr() {
		return mNAbsenderNr;
	}

	public String getNEmpfaengerNr() {
		return mNEmpfaengerNr;
	}

	public Object getNErstDatDatei() {
		return mNErstDatDatei;
	}

	public Object getVKennung() {
		return mVKennung;
	}

	public Object getVVverfIntMerkmal() {
		return mVVverfIntMerkmal;
	}

	public Object getVErstDatumDati() {
		return mVErstDatumDati;
	}

	public void setBRechtskreis(Object aobject) {
		mBRechtskreis = aobject;
	}

	public void setBErstellungsdatum(String string) {
		mBErstellungsdatum = string;
	}

	public Object setNDateiNr(String string) {
		mNDateiNr = string;
		return null;
	}

	public void setOidHealthFund(Object aobject) {
		mOidHealthFund = aobject;
	}

	public Object setVEmpfaengerNr(Object aobject) {
		mVEmpfaengerNr = aobject == null ? null : String.valueOf(aobject);
		return null;
	}

	public void setDEUVRecipientName(String string) {
		mDEUVRecipientName = string;
	}

	public void setNEmpfaengerNr(Object aobject) {
		mNEmpfaengerNr = aobject == null ? null : String.valueOf(aobject);
	}
}
