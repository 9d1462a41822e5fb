/*
 * Every member is a no-argument getter that declares BusinessDomainException, so a formula reads
 * the assignment settings one at a time and must handle that exception on each read. The first few
 * getters return the kind of assignment, its fixed kind, unit and quantity. The remaining getters
 * return the parameters that a given kind of assignment uses.
 */
package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.average.AverageTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.typeofvalue.basictypes.AverageHandlingEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.AssignmentSelectionEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.FixAssignmentEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.UnitEnum;
import java.math.BigDecimal;

/**
 * Access of the evaluation formulas to the assignment rule of the value type being evaluated
 * (how the value of a field is found: fixed, by wage factor, by average or by pay scale).
 */
public interface ValueTypeLibrary {
	AssignmentSelectionEnum zuordnungsArt() throws BusinessDomainException;

	FixAssignmentEnum festeZuordnungsArt() throws BusinessDomainException;

	UnitEnum einheit() throws BusinessDomainException;

	BigDecimal mengenEinheit() throws BusinessDomainException;

	/**
	 * These are three separate BigDecimal constants of the assignment: a plain value, one for
	 * multiplication and one for division. A caller picks the one its formula needs.
	 */
	BigDecimal zuordnungKonstanterWert() throws BusinessDomainException;

	BigDecimal zuordnungKonstanteFuerMultiplikation() throws BusinessDomainException;

	BigDecimal zuordnungKonstanteFuerDivision() throws BusinessDomainException;

	Truncation zuordnungRundung() throws BusinessDomainException;

	/**
	 * Table and group are domain objects while the level is a plain int. They are read together
	 * for a pay-scale assignment.
	 */
	PayScale zuordnungTarifTabelle() throws BusinessDomainException;

	PayScaleGroup zuordnungTarifgruppe() throws BusinessDomainException;

	int zuordnungTarifstufe() throws BusinessDomainException;

	WageFactor zuordnungLohnfaktor() throws BusinessDomainException;

	/**
	 * From here on, the getters describe an average-based assignment. Its period settings come
	 * back as ints, with a boolean shift flag, a BigDecimal limit, a handling enum and a reference
	 * flag.
	 */
	AverageTP zuordnungDurchschnitt() throws BusinessDomainException;

	int zuordnungZeitbereich() throws BusinessDomainException;

	int zuordnungReferenzperiode() throws BusinessDomainException;

	int zuordnungRelativePeriode() throws BusinessDomainException;

	int zuordnungAbsolutePeriode() throws BusinessDomainException;

	boolean isZuordnungPeriodenVerschiebung() throws BusinessDomainException;

	int zuordnungMindestanzahlPerioden() throws BusinessDomainException;

	int zuordnungGrenzanzahlPerioden() throws BusinessDomainException;

	int zuordnungPeriodenUnterdrueckung() throws BusinessDomainException;

	BigDecimal zuordnungGrenzwert() throws BusinessDomainException;

	AverageHandlingEnum zuordnungDurchschnittsBehandlung() throws BusinessDomainException;

	boolean zuordnungKuerzungReferenzen() throws BusinessDomainException;
}
