package com.dravodor.personnel.domain.reports.wagetax;

/**
 * One printed wage tax return (LStA form): the texts of every line as the form shows them,
 * amounts already formatted.
 */
public class WageTaxReportBean {
	/**
	 * Header group from year to month, covering period, tax office and employer identity. The
	 * booking year is held twice, short and long, as two separate strings with nothing tying them
	 * together.
	 */
	private final String mJahr;
	private final String mSteuernummer;
	private final String mAnmeldezeitraum;
	private final String mFinanzamtBezeichnung;
	private final String mFinanzamtStrasse;
	private final String mFinanzamtPlzOrt;
	private final String mOrdnungsmerkmal;
	private final String mArbeitgeberName;
	private final String mArbeitgeberStrasse;
	private final String mArbeitgeberPlzOrt;
	/**
	 * The correction, refund and direct debit markers are plain strings rather than booleans, so
	 * whatever text the caller supplies, null included, is what the getters return.
	 */
	private final String mBerichtigteAnmeldung;
	private final String mErstattungsbetrag;
	private final String mEinzugsermaechtigung;
	private final String mBuchungsjahr;
	private final String mBuchungsjahrLang;
	private final String mMonat;
	private final String mPauschNach37Text;
	private final String mZ24Text;
	private final String mZ25Text;
	private final String mZ26Text;
	private final String mZ27Text;
	private final String mZ28Text;
	private final String mZ29Text;
	private final String mZ30Text;
	private final String mZ31Text;
	private final String mZ32Text;
	private final String mZ33Text;
	/**
	 * Amount group from the payment recipient fields to the total. Because these are strings, the
	 * total is never checked against the other amounts, so any sum must already be right when the
	 * bean is built.
	 */
	private final String mZahlAn;
	private final String mZahlAnBav;
	private final String mKz92;
	private final String mLohnsteuer;
	private final String mPauschOhne37;
	private final String mKindergeld;
	private final String mZ20;
	private final String mKuerzungHandelsschiffe;
	private final String mFoerderbetragBav;
	private final String mEnergiepreispauschale;
	private final String mVerbleib;
	private final String mSolz;
	/**
	 * Amount per variable line, aligned by root with the label fields above and the number fields
	 * below.
	 */
	private final String mZ24;
	private final String mZ25;
	private final String mZ26;
	private final String mZ27;
	private final String mZ28;
	private final String mZ29;
	private final String mZ30;
	private final String mZ31;
	private final String mZ32;
	private final String mZ33;
	private final String mGesamt;
	/**
	 * Kennzahl per line as text, held apart from the label and the amount of the same line.
	 */
	private final String mPauschNach37Nr;
	private final String mZ24Nr;
	private final String mZ25Nr;
	private final String mZ26Nr;
	private final String mZ27Nr;
	private final String mZ28Nr;
	private final String mZ29Nr;
	private final String mZ30Nr;
	private final String mZ31Nr;
	private final String mZ32Nr;
	private final String mZ33Nr;
	/**
	 * Trailing fields: an internal-use text and the telephone and email contact.
	 */
	private final String mInternalUse;
	private final String mTelefonnummer;
	private final String mEmail;

	/**
	 * Takes all 64 values positionally, in the same order as the fields. Every parameter is a
	 * String, so swapping two arguments still compiles and silently moves a value into the wrong
	 * line; callers must match this order exactly.
	 */
	public WageTaxReportBean(String jahr, String steuernummer, String anmeldezeitraum, String finanzamtBezeichnung, String finanzamtStrasse, String finanzamtPlzOrt, String ordnungsmerkmal, String arbeitgeberName, String arbeitgeberStrasse, String arbeitgeberPlzOrt, String berichtigteAnmeldung, String erstattungsbetrag, String einzugsermaechtigung, String buchungsjahr, String buchungsjahrLang, String monat, String pauschNach37Text, String z24Text, String z25Text, String z26Text, String z27Text, String z28Text, String z29Text, String z30Text, String z31Text, String z32Text, String z33Text, String zahlAn, String zahlAnBav, String kz92, String lohnsteuer, String pauschOhne37, String kindergeld, String z20, String kuerzungHandelsschiffe, String foerderbetragBav, String energiepreispauschale, String verbleib, String solz, String z24, String z25, String z26, String z27, String z28, String z29, String z30, String z31, String z32, String z33, String gesamt, String pauschNach37Nr, String z24Nr, String z25Nr, String z26Nr, String z27Nr, String z28Nr, String z29Nr, String z30Nr, String z31Nr, String z32Nr, String z33Nr, String internalUse, String telefonnummer, String email) {
		mJahr = jahr;
		mSteuernummer = steuernummer;
		mAnmeldezeitraum = anmeldezeitraum;
		mFinanzamtBezeichnung = finanzamtBezeichnung;
		mFinanzamtStrasse = finanzamtStrasse;
		mFinanzamtPlzOrt = finanzamtPlzOrt;
		mOrdnungsmerkmal = ordnungsmerkmal;
		mArbeitgeberName = arbeitgeberName;
		mArbeitgeberStrasse = arbeitgeberStrasse;
		mArbeitgeberPlzOrt = arbeitgeberPlzOrt;
		mBerichtigteAnmeldung = berichtigteAnmeldung;
		mErstattungsbetrag = erstattungsbetrag;
		mEinzugsermaechtigung = einzugsermaechtigung;
		mBuchungsjahr = buchungsjahr;
		mBuchungsjahrLang = buchungsjahrLang;
		mMonat = monat;
		mPauschNach37Text = pauschNach37Text;
		mZ24Text = z24Text;
		mZ25Text = z25Text;
		mZ26Text = z26Text;
		mZ27Text = z27Text;
		mZ28Text = z28Text;
		mZ29Text = z29Text;
		mZ30Text = z30Text;
		mZ31Text = z31Text;
		mZ32Text = z32Text;
		mZ33Text = z33Text;
		mZahlAn = zahlAn;
		mZahlAnBav = zahlAnBav;
		mKz92 = kz92;
		mLohnsteuer = lohnsteuer;
		mPauschOhne37 = pauschOhne37;
		mKindergeld = kindergeld;
		mZ20 = z20;
		mKuerzungHandelsschiffe = kuerzungHandelsschiffe;
		mFoerderbetragBav = foerderbetragBav;
		mEnergiepreispauschale = energiepreispauschale;
		mVerbleib = verbleib;
		mSolz = solz;
		mZ24 = z24;
		mZ25 = z25;
		mZ26 = z26;
		mZ27 = z27;
		mZ28 = z28;
		mZ29 = z29;
		mZ30 = z30;
		mZ31 = z31;
		mZ32 = z32;
		mZ33 = z33;
		mGesamt = gesamt;
		mPauschNach37Nr = pauschNach37Nr;
		mZ24Nr = z24Nr;
		mZ25Nr = z25Nr;
		mZ26Nr = z26Nr;
		mZ27Nr = z27Nr;
		mZ28Nr = z28Nr;
		mZ29Nr = z29Nr;
		mZ30Nr = z30Nr;
		mZ31Nr = z31Nr;
		mZ32Nr = z32Nr;
		mZ33Nr = z33Nr;
		mInternalUse = internalUse;
		mTelefonnummer = telefonnummer;
		mEmail = email;
	}

	/**
	 * Each getter returns the stored string as is, and there are no setters, so an instance cannot
	 * change after construction.
	 */
	public String getJahr() {
		return mJahr;
	}

	public String getSteuernummer() {
		return mSteuernummer;
	}

	public String getAnmeldezeitraum() {
		return mAnmeldezeitraum;
	}

	public String getFinanzamtBezeichnung() {
		return mFinanzamtBezeichnung;
	}

	public String getFinanzamtStrasse() {
		return mFinanzamtStrasse;
	}

	public String getFinanzamtPlzOrt() {
		return mFinanzamtPlzOrt;
	}

	public String getOrdnungsmerkmal() {
		return mOrdnungsmerkmal;
	}

	public String getArbeitgeberName() {
		return mArbeitgeberName;
	}

	public String getArbeitgeberStrasse() {
		return mArbeitgeberStrasse;
	}

	public String getArbeitgeberPlzOrt() {
		return mArbeitgeberPlzOrt;
	}

	public String getBerichtigteAnmeldung() {
		return mBerichtigteAnmeldung;
	}

	/**
	 * Refund, debit and correction getters return the markers as given; nothing here derives them
	 * from the amounts.
	 */
	public String getErstattungsbetrag() {
		return mErstattungsbetrag;
	}

	public String getEinzugsermaechtigung() {
		return mEinzugsermaechtigung;
	}

	public String getBuchungsjahr() {
		return mBuchungsjahr;
	}

	public String getBuchungsjahrLang() {
		return mBuchungsjahrLang;
	}

	public String getMonat() {
		return mMonat;
	}

	public String getPauschNach37Text() {
		return mPauschNach37Text;
	}

	public String getZ24Text() {
		return mZ24Text;
	}

	public String getZ25Text() {
		return mZ25Text;
	}

	public String getZ26Text() {
		return mZ26Text;
	}

	public String getZ27Text() {
		return mZ27Text;
	}

	public String getZ28Text() {
		return mZ28Text;
	}

	public String getZ29Text() {
		return mZ29Text;
	}

	public String getZ30Text() {
		return mZ30Text;
	}

	public String getZ31Text() {
		return mZ31Text;
	}

	public String getZ32Text() {
		return mZ32Text;
	}

	public String getZ33Text() {
		return mZ33Text;
	}

	public String getZahlAn() {
		return mZahlAn;
	}

	public String getZahlAnBav() {
		return mZahlAnBav;
	}

	public String getKz92() {
		return mKz92;
	}

	public String getLohnsteuer() {
		return mLohnsteuer;
	}

	public String getPauschOhne37() {
		return mPauschOhne37;
	}

	public String getKindergeld() {
		return mKindergeld;
	}

	public String getZ20() {
		return mZ20;
	}

	public String getKuerzungHandelsschiffe() {
		return mKuerzungHandelsschiffe;
	}

	public String getFoerderbetragBav() {
		return mFoerderbetragBav;
	}

	public String getEnergiepreispauschale() {
		return mEnergiepreispauschale;
	}

	public String getVerbleib() {
		return mVerbleib;
	}

	public String getSolz() {
		return mSolz;
	}

	public String getZ24() {
		return mZ24;
	}

	public String getZ25() {
		return mZ25;
	}

	public String getZ26() {
		return mZ26;
	}

	public String getZ27() {
		return mZ27;
	}

	public String getZ28() {
		return mZ28;
	}

	public String getZ29() {
		return mZ29;
	}

	public String getZ30() {
		return mZ30;
	}

	public String getZ31() {
		return mZ31;
	}

	public String getZ32() {
		return mZ32;
	}

	public String getZ33() {
		return mZ33;
	}

	public String getGesamt() {
		return mGesamt;
	}

	public String getPauschNach37Nr() {
		return mPauschNach37Nr;
	}

	/**
	 * Number getters for the same lines, the third part of each line's label, amount and number.
	 */
	public String getZ24Nr() {
		return mZ24Nr;
	}

	public String getZ25Nr() {
		return mZ25Nr;
	}

	public String getZ26Nr() {
		return mZ26Nr;
	}

	public String getZ27Nr() {
		return mZ27Nr;
	}

	public String getZ28Nr() {
		return mZ28Nr;
	}

	public String getZ29Nr() {
		return mZ29Nr;
	}

	public String getZ30Nr() {
		return mZ30Nr;
	}

	public String getZ31Nr() {
		return mZ31Nr;
	}

	public String getZ32Nr() {
		return mZ32Nr;
	}

	public String getZ33Nr() {
		return mZ33Nr;
	}

	/**
	 * Internal-use and contact getters close the bean, matching the last three constructor
	 * parameters.
	 */
	public String getInternalUse() {
		return mInternalUse;
	}

	public String getTelefonnummer() {
		return mTelefonnummer;
	}

	public String getEmail() {
		return mEmail;
	}
}
