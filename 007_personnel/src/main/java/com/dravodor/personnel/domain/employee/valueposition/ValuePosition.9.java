package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.evaluation.EvaluationFormula;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.framework.IEvaluationFormulaFactory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Diese Klasse enthaelt alle fachlichen Methoden einer Wertposition eines Mitarbeiters.
 *
 * A = Faktor 1
 * B = Faktor 2
 * E = Ergebnis
 * P = Prozent
 * L = Leistungsfaktor
 * K = Kostenstelle
 * T = Kostenträger
 *
 */
public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable,
		Validityable, IEmployeeReferenced {

	private Employee mEmployee;

	private PersistentObject mGenesisOfParentObjects;

	/**
	 * Transiente Instanzvariable fuer die Berechnung
	 */
	private boolean evaluateFactor1 = false;

	/**
	 * Transiente Instanzvariable fuer die Berechnung
	 */
	private boolean evaluateFactor2 = false;

	/**
	 * Transiente Instanzvariable fuer die Berechnung
	 */
	private boolean evaluateResult = false;

	/**
	 * Folgewertposition erzeugen.
	 *
	 * @param	basicVP	Basiswertposition
	 * @param	covt	Information ueber Folgewertkontentyp
	 * @return	Folgewertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public ValuePosition create(ValuePosition basicVP, ConsequenceOfValueType covt)
		throws BusinessDomainException {

		ValueType vt = covt.getConsequenceOfValueType();
		ValuePosition vp = null;

		// Only for base types with ranking number of at least 100000 and key above 99970 is the
		// position built without the monthly interval check. Because the key is greater than
		// 99970, case 99970 below is never reached.
		if (getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
			getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000
			&& getValueType().getValueTypeKey() > 99970) {

			// A category 15 follow-up gets no parent and no genesis, unlike every other follow-up.
			if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

				vp = new ValuePosition(
						mEmployee,
						vt,
						null,
						null
					);
			}
			else {
				switch (getValueType().getValueTypeKey()){
					case 99970:
					case 99971:
					case 99972:
					case 99973:
					case 99999:
						// For these keys the new position takes this position as both parent and
						// genesis, instead of inheriting the genesis chain.
						vp = new ValuePosition(
							mEmployee,
							vt,
							this,
							this);
						break;
					default:
						vp = new ValuePosition(
							mEmployee,
							vt,
							this,
							getGenesisOfParentObjects(),
							getRootGenesisOfParentObjects());
						break;
				}
			}
		}
		else {

			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());

			// When the interval check fails, vp stays null and the method returns null, so callers
			// must handle a missing follow-up.
			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		if (vp != null) {

			// The follow-up first copies dates, factors, result, percentage, performance factor
			// and cost objects from this position. Buffers and ERA fields start at zero.
			vp.setData(
				new ValuePositionData(
					getEffectiveFrom(),
					getEffectiveUntil(),
					getValidFrom(),
					getValidUntil(),
					getFactor1(),
					getFactor2(),
					getResult(),
					getPercentage(),
					getPerformanceFactor(),
					getCostCenter(),
					getCostUnit(),
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					"",
					"",
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					isToAnalyze()));

			// Follow-up types with a ranking number below 100000 are rebuilt from the base
			// position according to the delivery rules of covt. All others keep the copied factor
			// 1, factor 2 and result and only have the secondary fields zeroed.
			if (vp.getValueType().getValueTypeTP(basicVP.getEffectiveFrom(), basicVP.getValidFrom()).
				getValueTypeFoundation().getGeneral().getRankingNumber() < 100000) {

				// Everything is reset first so that a field no switch below fills stays zero or
				// null, instead of keeping the value copied from this position.
				vp.setFactor1(BigDecimal.ZERO);
				vp.setFactor2(BigDecimal.ZERO);
				vp.setResult(BigDecimal.ZERO);
				vp.setPercentage(BigDecimal.ZERO);
				vp.setPerformanceFactor(BigDecimal.ZERO);
				vp.setCostCenter(null);
				vp.setCostUnit(null);

				// Each delivery code picks the source (basic, current or buffered value of the
				// base position) and the target field. For example, code 5 writes the base's
				// factor 1 into factor 2. Codes not listed, including 0, leave the target at the
				// zero set above.
				switch (covt.getDelivieredFactor1().value()) {
					case 1:
						vp.setFactor1(basicVP.getBasicFactor1());
						break;
					case 2:
						vp.setFactor2(basicVP.getBasicFactor1());
						break;
					case 3:
						vp.setResult(basicVP.getBasicFactor1());
						break;
					case 4:
						vp.setFactor1(basicVP.getFactor1());
						break;
					case 5:
						vp.setFactor2(basicVP.getFactor1());
						break;
					case 6:
						vp.setResult(basicVP.getFactor1());
						break;
					case 7:
						vp.setFactor1(basicVP.getBufferFactor1());
						break;
					case 8:
						vp.setFactor2(basicVP.getBufferFactor1());
						break;
					case 9:
						vp.setResult(basicVP.getBufferFactor1());
						break;
				}

				// Mirror of the factor 1 mapping: codes 1, 4 and 7 keep factor 2 as factor 2,
				// while 2, 5 and 8 move it into factor 1. A later switch can overwrite a field an
				// earlier one set, so the switch order matters.
				switch (covt.getDelivieredFactor2().value()) {
					case 1:
						vp.setFactor2(basicVP.getBasicFactor2());
						break;
					case 2:
						vp.setFactor1(basicVP.getBasicFactor2());
						break;
					case 3:
						vp.setResult(basicVP.getBasicFactor2());
						break;
					case 4:
						vp.setFactor2(basicVP.getFactor2());
						break;
					case 5:
						vp.setFactor1(basicVP.getFactor2());
						break;
					case 6:
						vp.setResult(basicVP.getFactor2());
						break;
					case 7:
						vp.setFactor2(basicVP.getBufferFactor2());
						break;
					case 8:
						vp.setFactor1(basicVP.getBufferFactor2());
						break;
					case 9:
						vp.setResult(basicVP.getBufferFactor2());
						break;
				}

				switch (covt.getDelivieredResult().value()) {
					case 1:
						vp.setResult(basicVP.getBasicResult());
						break;
					case 2:
						vp.setFactor1(basicVP.getBasicResult());
						break;
					case 3:
						vp.setFactor2(basicVP.getBasicResult());
						break;
					case 4:
						vp.setResult(basicVP.getResult());
						break;
					case 5:
						vp.setFactor1(basicVP.getResult());
						break;
					case 6:
						vp.setFactor2(basicVP.getResult());
						break;
					case 7:
						vp.setResult(basicVP.getBufferResult());
						break;
					case 8:
						vp.setFactor1(basicVP.getBufferResult());
						break;
					case 9:
						vp.setFactor2(basicVP.getBufferResult());
						break;
				}

				switch (covt.getDelivieredPercentage().value()) {
					case 1:
						vp.setPercentage(basicVP.getPercentage());
						break;
					case 2:
						vp.setPercentage(basicVP.getBufferPercentage());
						break;
				}

				switch (covt.getDelivieredPerformanceFactor().value()) {
					case 1:
						vp.setPerformanceFactor(basicVP.getPerformanceFactor());
						break;
					case 2:
						vp.setPerformanceFactor(basicVP.getBufferPerformanceFactor());
						break;
				}

				switch (covt.getDelivieredCostCenter().value()) {
					case 1:
						vp.setCostCenter( basicVP.getCostCenter() );
						break;
					case 2:
						// hat also zum Erzeugungszeitpunkt des Folgewertkontentyps eine Mitarbeiterbeschaeftigung vorzuliegen
						vp.setCostCenter( getEmployee().getEmployment(vp.getEffectiveFrom(), vp.getValidFrom()).getCostCenter() );
						break;
					case 3:
						vp.setCostCenter( basicVP.getBufferCostCenter() );
						break;
				}

				// Cost unit has no code 2, so an employment-based cost unit is never taken here.
				switch (covt.getDelivieredCostUnit().value()) {
					case 1:
						vp.setCostUnit( basicVP.getCostUnit() );
						break;
					case 3:
						vp.setCostUnit( basicVP.getBufferCostUnit() );
						break;
				}

				switch (covt.getBufferFactor1().value()) {
					case 1:
						vp.setBufferFactor1(basicVP.getBasicFactor1());
						break;
					case 2:
						vp.setBufferFactor1(basicVP.getFactor1());
						break;
				}

				switch (covt.getBufferFactor2().value()) {
					case 1:
						vp.setBufferFactor2(basicVP.getBasicFactor2());
						break;
					case 2:
						vp.setBufferFactor2(basicVP.getFactor2());
						break;
				}

				switch (covt.getBufferResult().value()) {
					case 1:
						vp.setBufferResult(basicVP.getBasicResult());
						break;
					case 2:
						vp.setBufferResult(basicVP.getResult());
						break;
				}

				switch (covt.getBufferPercentage().value()) {
					case 1:
						vp.setBufferPercentage(basicVP.getPercentage());
						break;
				}

				switch (covt.getBufferPerformanceFactor().value()) {
					case 1:
						vp.setBufferPerformanceFactor(basicVP.getPerformanceFactor());
						break;
				}

				switch (covt.getBufferCostCenter().value()) {
					case 1:
						vp.setBufferCostCenter(basicVP.getCostCenter());
						break;
				}

				switch (covt.getBufferCostUnit().value()) {
					case 1:
						vp.setBufferCostUnit(basicVP.getCostUnit());
						break;
				}
			}
			else {
				vp.setFactor1( BigDecimal.ZERO );
				vp.setFactor2( BigDecimal.ZERO );
				vp.setPercentage( BigDecimal.ZERO );
				vp.setPerformanceFactor( BigDecimal.ZERO );
				vp.setPersistentBuffer1( BigDecimal.ZERO );
				vp.setPersistentBuffer2( BigDecimal.ZERO );
				vp.setPersistentBuffer3( BigDecimal.ZERO );
				vp.setPersistentBuffer4( BigDecimal.ZERO );
				vp.setPersistentBuffer5( BigDecimal.ZERO );
				vp.setEraCorrectionFactor( BigDecimal.ZERO );
				vp.setEraValue( BigDecimal.ZERO );

				// Cost center and cost unit are cleared only for category 15 follow-ups. Other
				// follow-ups keep the ones copied from this position.
				if (vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).
					getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

					vp.setCostCenter(null);
					vp.setCostUnit(null);
				}
			}

			// The sums are copied in both branches, so a follow-up always carries this position's
			// running totals.
			vp.setSumOfBasicResult(getSumOfBasicResult());
			vp.setSumOfResult(getSumOfResult());
		}

		return vp;
	}


	/**
	 * Vorlaufwert erzeugen
	 *
	 * @param	vt	Wertkontentyp
	 * @param	result Ergebnis des Vorlaufwertes
	 * @return ValuePosition
	 *
	 * @throws BusinessDomainException
	 */
	public ValuePosition create(ValueType vt, BigDecimal result)
		throws BusinessDomainException {

		ValuePosition vp = null;

		// Types with ranking number of at least 100000 skip the monthly interval check and inherit
		// this position's genesis chain. Lower-ranked types take this position as genesis and may
		// not be created at all.
		if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom())
			.getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000 ) {
			vp = new ValuePosition(
				mEmployee,
				vt,
				this,
				mGenesisOfParentObjects,
				getRootGenesisOfParentObjects());
		}
		else {
			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());
			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		if (vp != null) {
			// A lead value takes the given result, while percentage and performance factor start
			// at zero.
			vp.setData(
				new ValuePositionData(
					getEffectiveFrom(),
					getEffectiveUntil(),
					getValidFrom(),
					getValidUntil(),
					getFactor1(),
					getFactor2(),
					result,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					getCostCenter(),
					getCostUnit(),
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					"",
					"",
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					isToAnalyze()));
		}
		return vp;
	}


	/**
	 * Wertposition erzeugen
	 *
	 * @param	vt	Wertkontentyp
	 * @param	percentage
	 * @param	performanceFactor
	 * @param	factor1
	 * @param	factor2
	 * @param	result
	 * @return	Wertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public ValuePosition create(
		ValueType vt,
		BigDecimal percentage,
		BigDecimal performanceFactor,
		BigDecimal factor1,
		BigDecimal factor2,
		BigDecimal result)

		throws BusinessDomainException {

		ValuePosition vp = null;

		if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom()).
			getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000) {
			vp = new ValuePosition(
				mEmployee,
				vt,
				this,
				mGenesisOfParentObjects,
				getRootGenesisOfParentObjects());
		}
		else {
			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());

			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		// Category 15 positions are created without cost center and cost unit. All others take
		// them from this position.
		if (vp != null) {

			// bei Kategorie 15 ohne Kostenstelle und Kostentraeger
			if (vp.getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
				getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

				vp.setData(
					new ValuePositionData(
						getEffectiveFrom(),
						getEffectiveUntil(),
						getValidFrom(),
						getValidUntil(),
						factor1,
						factor2,
						result,
						percentage,
						performanceFactor,
						null,
						null,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						null,
						"",
						"",
						"",
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						null,
						"",
						isToAnalyze()));
			}
			else {
				vp.setData(
					new ValuePositionData(
						getEffectiveFrom(),
						getEffectiveUntil(),
						getValidFrom(),
						getValidUntil(),
						factor1,
						factor2,
						result,
						percentage,
						performanceFactor,
						getCostCenter(),
						getCostUnit(),
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						null,
						"",
						"",
						"",
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						BigDecimal.ZERO,
						null,
						"",
						isToAnalyze()));
			}
		}
		return vp;
	}


	/**
	 * Erzeuge Wertposition fuer das Grid-Samplemodell.
	 *
	 * @param	oidEmployee	String
	 * @param	valueTypeKey	int
	 * @param	readOnly	boolean
	 * @param	effectiveTimePoint	Date
	 * @return	ValuePosition	Wertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public static ValuePosition createValuePosition(
		String oidEmployee,
		int valueTypeKey,
		boolean readOnly,
		Date effectiveTimePoint) throws BusinessDomainException {

		ValuePosition vp = null;
		ValueType vt = ValueType.getValueType(valueTypeKey);

		// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
		boolean createInThisMonth = checkCreateByInterval(vt, effectiveTimePoint, effectiveTimePoint);
		if (createInThisMonth) {

			vp = new ValuePosition(readOnly);

			// The sample position always covers the whole month of effectiveTimePoint on both time
			// axes. For example, any day in March gives March 1 to March 31.
			Date from = DateHelper.getFirstDayOfMonth(effectiveTimePoint);
			Date until = DateHelper.getLastDayOfMonth(effectiveTimePoint);

			vp.setEmployee(getIEmployeePM().getEmployee(oidEmployee));
			vp.setValueType(ValueType.getValueType(valueTypeKey));

			vp.setData(
				new ValuePositionData(
					from, //	effectiveFrom
					until, //	effectiveUntil
					from, //	validFrom
					until, //	validUntil
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					null,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					"",
					"",
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					"",
					true));

			// This fixed object id marks the position as a client grid sample and not a loaded
			// persistent object.
			vp.setObjectid("fuerClientGrid"); // objectId setzen
		}
		return vp;
	}


	/**
	 * Filtere alle Wertpositionen des uebergebenen Arrays fuer den angegebenen Wertkontentyp
	 *
	 * @param	vpArray	ValuePosition[]
	 * @param	oidValueType	String
	 * @param	effectiveFrom	Date
	 * @param	effectiveUntil	Date
	 * @param	validFrom	Date
	 * @param	validUntil	Date
	 * @return ValuePosition[]
	 */
	public static ValuePosition[] getConsequencesOfValueType(
		ValuePosition[] vpArray,
		String oidValueType,
		Date effectiveFrom,
		Date effectiveUntil,
		Date validFrom,
		Date validUntil) {

		ConsequenceOfValueType[] cvt = ConsequenceOfValueType.getConsequencesOfValueTypeByTimePoint(
			oidValueType,
			effectiveFrom,
			validFrom);

		List<ValuePosition> mList = new ArrayList<ValuePosition>();

		// A position matching several consequence entries for the same value type is added once
		// per entry, so the result can hold duplicates.
		for (ConsequenceOfValueType element : cvt) {
			for (ValuePosition element2 : vpArray) {

				// Only positions with exactly the same four period dates match; overlapping
				// periods are not enough.
				if (DateHelper.equal(element2.getEffectiveFrom(), effectiveFrom) &&
					DateHelper.equal(element2.getEffectiveUntil(), effectiveUntil) &&
					DateHelper.equal(element2.getValidFrom(), validFrom) &&
					DateHelper.equal(element2.getValidUntil(), validUntil) &&
					element2.getValueType().getObjectid().compareTo(
						element.getValueTypeTP().getValueType().getObjectid()) == 0) {
					mList.add(element2);
				}
			}
		}

		ValuePosition[] valuePosition = new ValuePosition[mList.size()];
		return mList.toArray(valuePosition);
	}


	/**
	 * Filtere alle Wertpositionen des uebergebenen Arrays, bei denen die Wertpositionsart
	 * der angegebenen Kategorie entspricht.
	 *
	 * @param	vpArray	ValuePosition[]
	 * @param	category	CategoryEnum
	 * @param	effectiveTimePoint	Date
	 * @param	validTimePoint	Date
	 * @return ValuePosition[]
	 *
	 * @throws BusinessDomainException
	 */
	public static ValuePosition[] getValuePositionsCategory(
		ValuePosition[] vpArray,
		CategoryEnum category,
		Date effectiveTimePoint,
		Date validTimePoint)
		throws BusinessDomainException {

		List<ValuePosition> mList = new ArrayList<ValuePosition>();

		for (ValuePosition element : vpArray) {

			// Categories are compared by value(), so equal codes match even if they are different
			// enum instances.
			if (getCategory(element, effectiveTimePoint, validTimePoint).value() == category.value() ) {
				mList.add(element);
			}
		}
		ValuePosition[] valuePosition = new ValuePosition[mList.size()];
		return mList.toArray(valuePosition);
	}


	/**
	 * Wandle eine Liste von Wertpositionen in ein Array von Wertpositionen um.
	 *
	 * @param	list	List von ValuePositions
	 * @return ValuePosition[]
	 *
	 */
	public static ValuePosition[] listToArray(List<ValuePosition> list) {

		ValuePosition[] vpArray = new ValuePosition[list.size()];
		return list.toArray(vpArray);
	}


	/**
	 * Wandle ein Array von Wertpositionen in eine Liste von Wertpositionen um.
	 *
	 * @param	vpArray	<code>ValuePosition[]</code>
	 * @return <code>List<ValuePosition></code>
	 */
	public static List<ValuePosition> arrayToList(ValuePosition[] vpArray) {

		List<ValuePosition> list = new ArrayList<ValuePosition>();

		for(ValuePosition vp : vpArray){
			list.add(vp);
		}

		return list;
	}


	/**
	 * Berechnet Faktor A, Faktor B und Ergebnis fuer diese Wertposition.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	public void evaluate(CalculationCase calculationCase) throws BusinessDomainException {

		// nach dem Austritt werden nur Wertkontentypen ab 99900 bewertet
		if (calculationCase.isBerechnungNachAustritt() &&
			getValueType().getValueTypeKey() < 99900) {

			return;
		}

		checkVtCategoryForTax(calculationCase);

		// Keys up to 99999 are evaluated only when derived (they have a parent or genesis) or in
		// the two listed calculation cases. Keys above 99999 always run the three formulas but
		// never the general specification.
		if (getValueType().getValueTypeKey() <= 99999) {

			// Bewertung nur fuer abgeleitete Wertpositionen,
			// bei Fiktiver Beitragsermittlung oder NettoBruttoHochrechnungMK
			if (getGenesisOfParentObjects() != null
					|| getParentObject() != null
					|| calculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.FiktiveBeitragsermittlung
					|| calculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.NettoBruttoHochrechnungMK) {
			// Berechnung erfolgt durch die Spezifikation
			evaluateBySpecification(calculationCase);

			// danach werden Faktor1 und Faktor2 berechnet
			evaluateFactor1(calculationCase);
			evaluateFactor2(calculationCase);

			evaluateResult(calculationCase);
			}
		}
		else {
			evaluateFactor1(calculationCase);
			evaluateFactor2(calculationCase);

			evaluateResult(calculationCase);
		}
	}


	/**
	 * Faktor1 berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateFactor1(CalculationCase calculationCase)
		throws BusinessDomainException {

		// The flag stays true if evaluateByFormula throws, so a later evaluateByFormula call would
		// still read factor 1's formula.
		this.setEvaluateFactor1(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateFactor1(false);
	}

	/**
	 * Faktor2 berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @throws	BusinessDomainException
	 */
	private void evaluateFactor2(CalculationCase calculationCase)
		throws BusinessDomainException {

		this.setEvaluateFactor2(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateFactor2(false);
	}


	/**
	 * Das Ergebnis berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateResult(CalculationCase calculationCase)
		throws BusinessDomainException {

		this.setEvaluateResult(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateResult(false);
	}


	/**
	 * Die allgemeine Bewertungsformel "BewertungWertposition" ausfuehren.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateBySpecification(CalculationCase calculationCase)
		throws BusinessDomainException {

		String className = "BewertungWertposition"; // NON-NLS

		try {
			IEvaluationFormulaFactory factory =
				(IEvaluationFormulaFactory) UtilitiesManager.getBean(
					"evaluationFormulaFactory", IEvaluationFormulaFactory.class); //NON-NLS

			EvaluationFormula ef = factory.getFormula(className);
			ef.evaluate(this, calculationCase);
		}
		catch (ApplicationException appEx) {
			// Application and business exceptions pass through unchanged. Only
			// IllegalArgumentException is wrapped as an application exception, and other runtime
			// exceptions propagate as they are.
			throw appEx;
		}
		catch (BusinessDomainException businessEx) {
			throw businessEx;
		}
		catch (IllegalArgumentException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}


	/**
	 * Die vom Kontentyp angegebene Formel fuer Faktor1, Faktor2 oder Ergebnis ausfuehren.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateByFormula(CalculationCase calculationCase)
		throws BusinessDomainException {

		String className = "";

		try {
			// The three checks are not exclusive: if more than one flag is set, the last set flag
			// wins and only the result formula runs. evaluateFactor1, evaluateFactor2 and
			// evaluateResult each set exactly one flag and clear it afterwards, so in normal use
			// only one formula name is chosen.
			if (this.evaluateFactor1) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getFactor1().getSpecification().getFormulaName();
			}

			if (this.evaluateFactor2) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getFactor2().getSpecification().getFormulaName();
			}

			if (this.evaluateResult) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getResult().getSpecification().getFormulaName();
			}

			// An empty or null formula name means the value type defines no formula for this
			// field, so the field keeps its current value.
			if (!StringMapper.isNullString(className)) {
				IEvaluationFormulaFactory factory =
					(IEvaluationFormulaFactory) UtilitiesManager.getBean(
						"evaluationFormulaFactory", IEvaluationFormulaFactory.class); //NON-NLS

				EvaluationFormula ef = factory.getFormula(className);
				ef.evaluate(this, calculationCase);
			}

		}
		catch (ApplicationException appEx) {
			throw appEx;
		}
		catch (BusinessDomainException businessEx) {
			throw businessEx;
		}
		catch (IllegalArgumentException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}
}
