/*
 * Answers the assignment questions of the evaluation library for one value position by reading a
 * coefficient from the value type's period. Every data-backed getter calls the private
 * coefficient() lookup afresh. As a result, each call resolves the period again from the
 * position's effective and valid dates and reflects its current flags. Nothing is cached between
 * calls. The getters not backed by stored data return fixed answers: zero, false, null, one or
 * UNDEFINED.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.average.AverageTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.ValueTypeLibrary;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.AverageHandlingEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationScaleEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.AssignmentSelectionEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.FixAssignmentEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.UnitEnum;

import java.math.BigDecimal;

/**
 * The assignment rule of the field of a value position being evaluated (factor 1, factor 2 or,
 * otherwise, the result), read from the period of its value type in force for the position. The
 * stored value-type period keeps the selection, the fixed kind and the constant, the wage factor
 * and the pay scale, group and level of the assignment; it keeps no multiplication or division
 * constant (none), no rounding rule (commercial rounding to two places) and no average reference
 * (none).
 */
public class ValueTypeLibraryImpl implements ValueTypeLibrary {

	/**
	 * The position being evaluated; it supplies the value type, both lookup dates and the factor
	 * flags, and is read again on every call.
	 */
	private final ValuePosition mValuePosition;

	public ValueTypeLibraryImpl(ValuePosition valuePosition) {
		mValuePosition = valuePosition;
	}

	/**
	 * Chooses by priority: factor 1 wins whenever its flag is set, even if the factor 2 flag is
	 * set too; factor 2 comes next, and the result otherwise. Nothing is caught here, so a failure
	 * of the period lookup reaches every caller as BusinessDomainException.
	 */
	private Coefficient coefficient() throws BusinessDomainException {
		ValueTypeTP tp = mValuePosition.getValueType().getValueTypeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
		if (mValuePosition.getEvaluateFactor1()) {
			return tp.getFactor1();
		}
		if (mValuePosition.getEvaluateFactor2()) {
			return tp.getFactor2();
		}
		return tp.getResult();
	}

	public AssignmentSelectionEnum zuordnungsArt() throws BusinessDomainException {
		AssignmentSelectionEnum value = coefficient().getAssignment().getAssignmentSelection();
		// A missing selection is replaced by the constant for 0, so callers do not get null from
		// this getter.
		return value == null ? AssignmentSelectionEnum.from_int(0) : value;
	}

	public FixAssignmentEnum festeZuordnungsArt() throws BusinessDomainException {
		FixAssignmentEnum value = coefficient().getAssignment().getFixAssignment();
		// Same default as the selection: a missing fixed kind becomes the constant for 0.
		return value == null ? FixAssignmentEnum.from_int(0) : value;
	}

	public UnitEnum einheit() throws BusinessDomainException {
		// Unlike the two selection getters, no default is applied; the specification's unit is
		// returned unchanged, null included.
		return coefficient().getSpecification().getUnit();
	}

	public BigDecimal mengenEinheit() throws BusinessDomainException {
		// Fixed at one whatever the coefficient holds, so an amount multiplied by it stays the
		// same.
		return BigDecimal.ONE;
	}

	public BigDecimal zuordnungKonstanterWert() throws BusinessDomainException {
		return coefficient().getAssignment().getFixValue();
	}

	public BigDecimal zuordnungKonstanteFuerMultiplikation() throws BusinessDomainException {
		return null;
	}

	public BigDecimal zuordnungKonstanteFuerDivision() throws BusinessDomainException {
		return null;
	}

	public Truncation zuordnungRundung() throws BusinessDomainException {
		// Built anew on each call rather than read from the coefficient.
		return new Truncation(TruncationEnum.BTE_commercializeRounding, TruncationScaleEnum.BTSE_2_ADP);
	}

	public PayScale zuordnungTarifTabelle() throws BusinessDomainException {
		return coefficient().getAssignment().getPayScale();
	}

	public PayScaleGroup zuordnungTarifgruppe() throws BusinessDomainException {
		return coefficient().getAssignment().getPayScaleGroup();
	}

	public int zuordnungTarifstufe() throws BusinessDomainException {
		return coefficient().getAssignment().getPayScaleLevel();
	}

	public WageFactor zuordnungLohnfaktor() throws BusinessDomainException {
		return coefficient().getAssignment().getWageFactor();
	}

	public AverageTP zuordnungDurchschnitt() throws BusinessDomainException {
		return null;
	}

	public int zuordnungZeitbereich() throws BusinessDomainException {
		// This and the following period-window getters answer zero or false, so no time range,
		// reference periods, shifting or suppression take effect.
		return 0;
	}

	public int zuordnungReferenzperiode() throws BusinessDomainException {
		return 0;
	}

	public int zuordnungRelativePeriode() throws BusinessDomainException {
		return 0;
	}

	public int zuordnungAbsolutePeriode() throws BusinessDomainException {
		return 0;
	}

	public boolean isZuordnungPeriodenVerschiebung() throws BusinessDomainException {
		return false;
	}

	public int zuordnungMindestanzahlPerioden() throws BusinessDomainException {
		return 0;
	}

	public int zuordnungGrenzanzahlPerioden() throws BusinessDomainException {
		return 0;
	}

	public int zuordnungPeriodenUnterdrueckung() throws BusinessDomainException {
		return 0;
	}

	public BigDecimal zuordnungGrenzwert() throws BusinessDomainException {
		return null;
	}

	public AverageHandlingEnum zuordnungDurchschnittsBehandlung() throws BusinessDomainException {
		// UNDEFINED rather than null, in line with zuordnungDurchschnitt returning no average.
		return AverageHandlingEnum.UNDEFINED;
	}

	public boolean zuordnungKuerzungReferenzen() throws BusinessDomainException {
		return false;
	}
}
