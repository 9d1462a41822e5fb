package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.deuvdskk.KennzGlzEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Access of the evaluation formulas to the running calculation case: the dates of the case, the
 * value fields of the position being evaluated, the DBBG/DBGZ data of the case and the values the
 * formulas of one evaluation run pass on to each other.
 */
public interface CalculationLibrary {
	/**
	 * The case this library reads its dates and DBBG/DBGZ data from, and the key its shared run
	 * values are kept under.
	 */
	CalculationCase getCalculationCase();

	TypeOfCalculationCase getTypeOfCalculationCase();

	Date berchnungWirksamAb();

	Date berchnungGueltigAb();

	/**
	 * True when the kind of the current calculation case leaves this absence out of the
	 * evaluation.
	 */
	boolean fehlzeitNichtBeruecksichtigen(AbsentTime absentTime) throws BusinessDomainException;

	void resetValuepositionHistoryIndex();

	// fields of the position being evaluated
	BigDecimal result() throws BusinessDomainException;

	void result(BigDecimal result) throws BusinessDomainException;

	/**
	 * Writes the same field as factor1(...), so the two calls overwrite each other.
	 */
	void result1(BigDecimal result) throws BusinessDomainException;

	BigDecimal factor1() throws BusinessDomainException;

	void factor1(BigDecimal factor1) throws BusinessDomainException;

	void factor2(BigDecimal factor2) throws BusinessDomainException;

	BigDecimal percentage() throws BusinessDomainException;

	void percentage(BigDecimal percentage) throws BusinessDomainException;

	void setResultVM(BigDecimal result) throws BusinessDomainException;

	void summeErgebnisseAlsBasisFuerDifferenzbildung(BigDecimal sum) throws BusinessDomainException;

	BigDecimal tarifWertMonat() throws BusinessDomainException;

	void setTarifWertMonat(BigDecimal value);

	BigDecimal durchschnittsWert() throws BusinessDomainException;

	void setDurchschnittsWert(BigDecimal value);

	BigDecimal pvEntgelt() throws BusinessDomainException;

	void pvANBeitrag(BigDecimal value);

	void pvANProzentsatz(BigDecimal value) throws BusinessDomainException;

	void pvANZusatzBeitrag(BigDecimal value) throws BusinessDomainException;

	void pvANZusatzProzentsatz(BigDecimal value) throws BusinessDomainException;

	void pvAGBeitrag(BigDecimal value) throws BusinessDomainException;

	void pvAGProzentsatz(BigDecimal value);

	void pvAGZ(BigDecimal value);

	void kvAGZ(BigDecimal value) throws BusinessDomainException;

	// DBBG / DBGZ of the case
	boolean dbbgVorhanden();

	/**
	 * Overrides the case's own DBBG flag for every formula of the case until
	 * resetGesamterBewertungslauf().
	 */
	void setDbbgVorhanden(boolean dbbgVorhanden);

	int dbbgSVTG();

	BigDecimal dbbgGAEGKV();

	BigDecimal dbbgGAEGRV();

	BigDecimal dbbgGAEGALV();

	BigDecimal dbbgEGAKV();

	BigDecimal dbbgEGARV();

	BigDecimal dbbgEGAALV();

	String dbbgKVLBBG();

	String dbbgRVLBBG();

	String dbbgAVLBBG();

	String dbbgKVEBBG();

	String dbbgRVEBBG();

	String dbbgAVEBBG();

	String dbbgKennzRK();

	boolean dbgzVorhanden();

	String dbgzRK();

	KennzGlzEnum dbgzKennzGLZ();

	// values shared by the formulas of one evaluation run
	void setKenzeichenZVKRR(boolean value);

	/**
	 * Drops every value passed on between the formulas of the case; the next read sees the
	 * defaults (zero, false, no override, empty programme flow).
	 */
	void resetGesamterBewertungslauf();

	boolean hatAktivRente();

	void setHatAktivRente(boolean value);

	boolean isFreibetragAktivRenteEvaluate();

	void setIsFreibetragAktivRenteEvaluate(boolean value);

	BigDecimal getFreibetragAktivRenteLfd();

	void setFreibetragAktivRenteLfd(BigDecimal value);

	BigDecimal getFreibetragAktivRenteSBZ();

	void setFreibetragAktivRenteSBZ(BigDecimal value);

	BigDecimal getFreibetragUnterKVBBG();

	void setFreibetragUnterKVBBG(BigDecimal value);

	BigDecimal getFreibetragUnterRVBBG();

	void setFreibetragUnterRVBBG(BigDecimal value);

	boolean isEntgeltAktivUeberKvBBG();

	void setIsEntgeltAktivUeberKvBBG(boolean value);

	boolean isEntgeltAktivUeberRvBBG();

	void setIsEntgeltAktivUeberRvBBG(boolean value);

	// inputs and outputs of the wage tax program flow (amounts in cents)
	void re4(BigDecimal value);

	void vbez(BigDecimal value);

	void jre4(BigDecimal value);

	void jre4ent(BigDecimal value);

	void jvbez(BigDecimal value);

	void sonstb(BigDecimal value);

	void sonstent(BigDecimal value);

	void vbs(BigDecimal value);

	void vmt(BigDecimal value);

	void sterbe(BigDecimal value);

	void vkapa(BigDecimal value);

	void entsch(BigDecimal value);

	/** an input of the wage-tax programme flow set by re4(...) etc., null when not set */
	BigDecimal papEingabe(String name);

	/** stores a result of the wage-tax programme flow (read by lstlzz(), solzlzz(), bk()) */
	void papErgebnis(String name, BigDecimal value);

	/**
	 * Throws when the programme flow has not stored LSTLZZ since the last reset; missing values
	 * are never read as zero.
	 */
	BigDecimal lstlzz() throws BusinessDomainException;

	BigDecimal solzlzz() throws BusinessDomainException;

	BigDecimal bk() throws BusinessDomainException;
}
