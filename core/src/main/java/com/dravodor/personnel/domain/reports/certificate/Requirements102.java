/*
 * Holds one set of entries for certificate 102 as an immutable value. The constructor takes all
 * seventeen values in a fixed order and stores each in a final field, and every getter returns its
 * field unchanged. Nothing is checked or computed here, so null enums or dates and negative or
 * zero day counts pass through as given; any check belongs to the code that reads them.
 */
package com.dravodor.personnel.domain.reports.certificate;

import com.dravodor.personnel.domain.reports.certificate.certificate102.BruttoArbEntgeltErzieltEnum;
import com.dravodor.personnel.domain.reports.certificate.certificate102.BruttoArbEntgeltKuerzungEnum;
import com.dravodor.personnel.domain.reports.certificate.certificate102.FreistellungsanspruchEnum;

import java.math.BigDecimal;
import java.util.Date;

/** The user's input for certificate 102 (release for a sick child): period, exclusions and entered amounts. */
public class Requirements102 {
	/**
	 * Object id of the employee the entries belong to, kept as the raw string.
	 */
	private final String mOidEmployee;
	/**
	 * Start and end of the release period as entered; unlike Certificate.correctionFrom, nothing
	 * here moves them.
	 */
	private final Date mFreiVom;
	private final Date mFreiBis;
	private final boolean mZtGearbeitet;
	/**
	 * The exclusion choice, with the day count that goes with it on the next line; the two are set
	 * together and read separately.
	 */
	private final FreistellungsanspruchEnum mFreiAusschlussDurch;
	private final int mFreiAusschlussDurchTage;
	/**
	 * A second pair of dates, apart from mFreiVom and mFreiBis; neither pair is compared with the
	 * other.
	 */
	private final Date mFreiVomBez;
	private final Date mFreiBisBez;
	/**
	 * Basis of the earned gross pay, paired with the day count on the next line, which is stored
	 * even when the chosen basis needs none.
	 */
	private final BruttoArbEntgeltErzieltEnum mBruttoArbentgeltErzielt;
	private final int mBruttoArbEntgeltErzieltTage;
	/**
	 * Basis of the pay reduction with its own day count, paired the same way as the earned-pay
	 * fields above.
	 */
	private final BruttoArbEntgeltKuerzungEnum mBruttoArbEntgeltKuerzung;
	private final int mBruttoArbentgeltKuerzungTage;
	/**
	 * Entered amounts, kept as given; null stays null and no scale or rounding is applied.
	 */
	private final BigDecimal mArbEntgeltBrutto;
	private final BigDecimal mArbEntgeltNetto;
	private final BigDecimal mStfreieZuschlaege;
	private final boolean mUnfall;
	private final boolean mInfosZurEel;

	/**
	 * Arguments must come in field order; the int day counts and the boolean flags are positional,
	 * so swapped arguments of the same type still compile.
	 */
	public Requirements102(String oidEmployee, Date freiVom, Date freiBis, boolean ztGearbeitet,
			FreistellungsanspruchEnum freiAusschlussDurch, int freiAusschlussDurchTage, Date freiVomBez, Date freiBisBez,
			BruttoArbEntgeltErzieltEnum bruttoArbentgeltErzielt, int bruttoArbEntgeltErzieltTage,
			BruttoArbEntgeltKuerzungEnum bruttoArbEntgeltKuerzung, int bruttoArbentgeltKuerzungTage,
			BigDecimal arbEntgeltBrutto, BigDecimal arbEntgeltNetto, BigDecimal stfreieZuschlaege, boolean unfall,
			boolean infosZurEel) {
		mOidEmployee = oidEmployee;
		mFreiVom = freiVom;
		mFreiBis = freiBis;
		mZtGearbeitet = ztGearbeitet;
		mFreiAusschlussDurch = freiAusschlussDurch;
		mFreiAusschlussDurchTage = freiAusschlussDurchTage;
		mFreiVomBez = freiVomBez;
		mFreiBisBez = freiBisBez;
		mBruttoArbentgeltErzielt = bruttoArbentgeltErzielt;
		mBruttoArbEntgeltErzieltTage = bruttoArbEntgeltErzieltTage;
		mBruttoArbEntgeltKuerzung = bruttoArbEntgeltKuerzung;
		mBruttoArbentgeltKuerzungTage = bruttoArbentgeltKuerzungTage;
		mArbEntgeltBrutto = arbEntgeltBrutto;
		mArbEntgeltNetto = arbEntgeltNetto;
		mStfreieZuschlaege = stfreieZuschlaege;
		mUnfall = unfall;
		mInfosZurEel = infosZurEel;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public Date getFreiVom() {
		return mFreiVom;
	}

	public Date getFreiBis() {
		return mFreiBis;
	}

	public boolean isZtGearbeitet() {
		return mZtGearbeitet;
	}

	public FreistellungsanspruchEnum getFreiAusschlussDurch() {
		return mFreiAusschlussDurch;
	}

	public int getFreiAusschlussDurchTage() {
		return mFreiAusschlussDurchTage;
	}

	public Date getFreiVomBez() {
		return mFreiVomBez;
	}

	public Date getFreiBisBez() {
		return mFreiBisBez;
	}

	public BruttoArbEntgeltErzieltEnum getBruttoArbentgeltErzielt() {
		return mBruttoArbentgeltErzielt;
	}

	public int getBruttoArbEntgeltErzieltTage() {
		return mBruttoArbEntgeltErzieltTage;
	}

	public BruttoArbEntgeltKuerzungEnum getBruttoArbEntgeltKuerzung() {
		return mBruttoArbEntgeltKuerzung;
	}

	public int getBruttoArbentgeltKuerzungTage() {
		return mBruttoArbentgeltKuerzungTage;
	}

	public BigDecimal getArbEntgeltBrutto() {
		return mArbEntgeltBrutto;
	}

	public BigDecimal getArbEntgeltNetto() {
		return mArbEntgeltNetto;
	}

	public BigDecimal getStfreieZuschlaege() {
		return mStfreieZuschlaege;
	}

	public boolean isUnfall() {
		return mUnfall;
	}

	public boolean isInfosZurEel() {
		return mInfosZurEel;
	}
}
