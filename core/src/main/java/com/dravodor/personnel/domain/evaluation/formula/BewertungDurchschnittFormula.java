/*
 * Holds the four evaluation libraries and the settings of an average valuation, all passed to one
 * constructor and kept in fields prefixed with m. Most settings are untyped objects; only the
 * period shift is a boolean.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

public class BewertungDurchschnittFormula {
	/**
	 * The libraries are held by their interface types, so any implementation can be passed, not
	 * only the libraryimpl classes.
	 */
	private CalculationLibrary mCallib;
	private EmployeeLibrary mEelib;
	private GlobalLibrary mGllib;
	private ValuePositionLibrary mWplib;
	private Object mDurchschnitt;
	private Object mZeitbereich;
	private Object mReferenzperiode;
	private Object mRelativePeriode;
	private Object mAbsolutePeriode;
	/**
	 * The only setting stored as a primitive, so it can never be null.
	 */
	private boolean mPeriodenVerschiebung;
	private Object mMindestanzahlPerioden;
	private Object mGrenzanzahlPerioden;
	private Object mPeriodenUnterdrueckung;
	private Object mGrenzwert;
	private Object mDurchschnittsBehandlung;
	private Object mKuerzungReferenzen;

	public void bewerte(boolean flag) {
		throw new UnsupportedOperationException("BewertungDurchschnittFormula.bewerte is not implemented");
	}

	/**
	 * Takes the libraries first, then the averaging settings in field order. Each argument is
	 * stored by reference without checks, so nulls are kept and mutable arguments stay shared with
	 * the caller.
	 */
	public BewertungDurchschnittFormula(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib, ValuePositionLibrary wplib, Object durchschnitt, Object zeitbereich, Object referenzperiode, Object relativePeriode, Object absolutePeriode, boolean periodenVerschiebung, Object mindestanzahlPerioden, Object grenzanzahlPerioden, Object periodenUnterdrueckung, Object grenzwert, Object durchschnittsBehandlung, Object kuerzungReferenzen) {
		mCallib = callib;
		mEelib = eelib;
		mGllib = gllib;
		mWplib = wplib;
		mDurchschnitt = durchschnitt;
		mZeitbereich = zeitbereich;
		mReferenzperiode = referenzperiode;
		mRelativePeriode = relativePeriode;
		mAbsolutePeriode = absolutePeriode;
		mPeriodenVerschiebung = periodenVerschiebung;
		mMindestanzahlPerioden = mindestanzahlPerioden;
		mGrenzanzahlPerioden = grenzanzahlPerioden;
		mPeriodenUnterdrueckung = periodenUnterdrueckung;
		mGrenzwert = grenzwert;
		mDurchschnittsBehandlung = durchschnittsBehandlung;
		mKuerzungReferenzen = kuerzungReferenzen;
	}
}
