/*
 * Declares the calls a formula can make for shared calculations: one int getter, three void fill
 * methods, BigDecimal hour and day counts by week, month and year for Mitarbeiter and for Betrieb,
 * a WorkingTime getter and one method taking a Date. Every member except lzzVorBerrechnung
 * declares BusinessDomainException, so callers of the others must catch or pass it on.
 */
package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import java.math.BigDecimal;
import java.util.Date;

public interface IMultipleUsedMethods {
	/**
	 * This is the one member that declares no BusinessDomainException, so it can be called where
	 * that exception cannot be handled.
	 */
	int lzzVorBerrechnung();
	/**
	 * The fill methods return nothing, so their effect reaches callers only through state the
	 * implementation changes. This interface sets no order among them.
	 */
	void fillLohnsteuerablaufLfd() throws BusinessDomainException;
	void fillLohnsteuerablaufSBZ() throws BusinessDomainException;
	void fillLohnsteuerablaufErmSBZ() throws BusinessDomainException;
	BigDecimal ermittleWochenstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheIstStundenMitarbeiter() throws BusinessDomainException;
	/**
	 * Overload of the no-argument form above: here the caller passes the flag, while the other
	 * form leaves that choice to the implementation.
	 */
	BigDecimal monatlicheIstStundenMitarbeiter(boolean einrechnungVonTeilweisenBeschaeftigungsverbot) throws BusinessDomainException;
	BigDecimal taeglicheSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal woechentlicheSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheFesteSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal jaehrlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal jaehrlicheFesteSollstundenMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheIsttageMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException;
	BigDecimal monatlicheFesteSolltageMitarbeiter() throws BusinessDomainException;
	BigDecimal jaehrlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException;
	BigDecimal jaehrlicheFesteSolltageMitarbeiter() throws BusinessDomainException;
	/**
	 * These are the Betrieb counterparts of the Mitarbeiter methods; unlike those, there are no
	 * Ist variants.
	 */
	BigDecimal taeglicheSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal woechentlicheSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal monatlicheKonkreteSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal monatlicheFesteSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal monatlicheKonkreteSolltageBetrieb() throws BusinessDomainException;
	BigDecimal monatlicheFesteSolltageBetrieb() throws BusinessDomainException;
	BigDecimal jaehrlicheKonkreteSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal jaehrlicheFesteSollstundenBetrieb() throws BusinessDomainException;
	BigDecimal jaehrlicheKonkreteSolltageBetrieb() throws BusinessDomainException;
	BigDecimal jaehrlicheFesteSolltageBetrieb() throws BusinessDomainException;
	boolean marbTeilzeit() throws BusinessDomainException;
	WorkingTime arbeitszeitModellMitarbeiter() throws BusinessDomainException;
	BigDecimal maximalerZeitgrad() throws BusinessDomainException;
	BigDecimal minimalerZeitgrad() throws BusinessDomainException;
	BigDecimal woechentlicheSollstundenMitarbeiterVM() throws BusinessDomainException;
	/**
	 * This is the only member whose parameter is not a boolean; the caller supplies the Date.
	 */
	BigDecimal vergleichsnettoAufBasisVormonat(Date beginEFK) throws BusinessDomainException;
}
