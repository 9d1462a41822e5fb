/*
 * Computes the value positions of a value-credit account for one employee and one calculation
 * month. steuerung, the only public method, dispatches on the current position's value-type number
 * and on whether the calculation's validity date lies on or after a fixed cut-off. Depending on
 * the case, it carries balances over from the previous month or from master data, books build-up
 * and draw-down movements as new positions, or derives employer contribution amounts. All data
 * moves through the four injected libraries: wplib supplies the current position and position
 * lists and accepts new positions, callib receives factor1, percentage and result, and eelib and
 * gllib supply employee and global settings. Draw-down can add positions of types 801420 to
 * 801450, which steuerung routes to the four ermittle…Aga methods. Instance fields carry state
 * between helper calls, so a single object's helpers are order-sensitive.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class SteuerungWGHFormula {

	/**
	 * Divisor used to halve a total contribution rate into the share computed by the
	 * ermittle…Beitragssatz methods.
	 */
	private static final BigDecimal ZWEI = BigDecimal.valueOf(2);

    /**
     * Turns a percentage rate into a factor; every contribution result is divided by this to scale
     * 2 with HALF_UP rounding.
     */
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

	private final CalculationLibrary callib;

	private final EmployeeLibrary eelib;

	private final GlobalLibrary gllib;

	private final ValuePositionLibrary wplib;

    /**
     * Shared buffer that each query helper overwrites; every reader uses it directly after the
     * call that filled it, so inserting another query in between would replace its contents.
     */
    private ValuePosition[] vpArray;

	/**
	 * Hours total; holeVormonatsWertAb2009 adds to it and ermittleVMAusVortrag overwrites it, and
	 * it is written to callib.factor1 at the end of holeVormonatsWertAb2009.
	 */
	private BigDecimal stunden = BigDecimal.ZERO;

	/**
	 * Amount total, filled the same way as stunden and written to callib.result.
	 */
	private BigDecimal betrag = BigDecimal.ZERO;

	/**
	 * Set to true only in steuerung, when a draw-down position has a non-zero factor1, and never
	 * set back to false; when true, the draw-down methods read and book factor1 (hours) instead of
	 * result (amount).
	 */
	private boolean kzStunden;

	/**
	 * This and the next three fields are filled by fuelleWertartenNrFuerWghArt and must be set
	 * before bewegungWertguthabenAbbau queries or books with them.
	 */
	private int mVTNumberWGHWest;

	private int mVTNumberWGHOst;

	private int mVTNumberWGHAbgangOst;

	private int mVTNumberWGHAbgangWest = 0;

	/**
	 * These four accumulators only ever grow; the ermittle…Aga methods use only the difference
	 * before and after each stoerfallAbbau… call, so their absolute value does not enter any
	 * result.
	 */
	private BigDecimal mStoerfallBruttoRV = BigDecimal.ZERO;

    private BigDecimal mStoerfallBruttoKV = BigDecimal.ZERO;

    private BigDecimal mStoerfallBruttoAV = BigDecimal.ZERO;

    private BigDecimal mStoerfallBruttoPV = BigDecimal.ZERO;

	/**
	 * Stores the libraries only; no lookup happens until steuerung runs.
	 */
	public SteuerungWGHFormula(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib, ValuePositionLibrary wplib) throws BusinessDomainException {
		this.callib = callib;
		this.eelib = eelib;
		this.gllib = gllib;
		this.wplib = wplib;
	}

	/**
	 * Value-type numbers not listed in the active switch leave the current position untouched.
	 */
	public void steuerung() throws BusinessDomainException {
		// Everything below depends on this one comparison of callib.berchnungGueltigAb against the
		// cut-off date; the later branch uses the extended set of value types.
		if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2009,0,1).getDate())) {
			switch (wplib.wertartenNummer()) {
				case 801140 :
				case 801145 :
				case 801180 :
				case 801185 :
				case 801410 :
				case 802140 :
				case 802180 :
				case 803140 :
				case 803180 :
				case 804140 :
				case 804180 :
				case 805140 :
				case 805180 :
				case 806140 :
				case 806180 :
				case 807140 :
				case 807180 :
					holeVormonatsWertAb2009();
					break;
				case 801142 :
				case 801182 :
					uebertragAltwertguthaben();
					break;
				case 801310 :
				case 802250 :
				case 803250 :
				case 804250 :
				case 805250 :
				case 806250 :
				// After the movement has been booked as separate positions, the source position is
				// locked read-only.
				case 807250 : {
					bewegungWertguthabenAufbau();
					wplib.wertPosition().makeReadOnly();
					break;
				}
				case 801320 :
				case 802260 :
				case 803260 :
				case 804260 :
				case 805260 :
				case 806260 :
				case 807260 :
				{
					// A non-zero factor1 switches the whole draw-down to hours; otherwise result
					// is drawn down as an amount.
					if (!BigDecimalMapper.isZero(wplib.factor1())) {
						kzStunden = true;
					}
					bewegungWertguthabenAbbau();
					wplib.wertPosition().makeReadOnly();
					break;
				}
				// These four numbers are the types that erzeugeAgaWertarten adds, so each
				// generated position lands in one of the contribution methods below.
				case 801420: {
					ermittleKvAga();
					break;
				}
				case 801430: {
					ermittleRvAga();
					break;
				}
				case 801440: {
					ermittleAvAga();
					break;
				}
				case 801450: {
					ermittlePvAga();
					break;
				}
			}
		} else {
			// Before the cut-off, processing continues only if, under marbPgs 103, the model type
			// is not 0, or, under any other marbPgs, an SV-pflichtig credit exists; otherwise the
			// position is locked and nothing is computed.
			if (eelib.marbPgs() == 103) {
				if (eelib.marbAtzModellArt().value() == 0) {
					wplib.wertPosition().makeReadOnly();
					return;
				}
			} else if (eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_SV_PFLICHTIG) == null) {
				wplib.wertPosition().makeReadOnly();
				return;
			}
			switch (wplib.wertartenNummer()) {
				case 801140 :
				case 801180 :
					holeVormonatsWert();
					break;
				// These types take factor1 and result unchanged from their parent position.
				case 801230 :
				case 801270 :
					callib.factor1(wplib.genesisParentWPFaktor1());
					callib.result(wplib.genesisParentWPErgebnis());
					break;
				case 801310 :
				case 801320 :
					bewegungWertguthaben();
					break;
			}
		}
	}


	/**
	 * Moves the summed old balance of 801140 (or 801180) into a new 801210 (or 801250) position
	 * and offsets it in the current result.
	 */
	private void uebertragAltwertguthaben() throws BusinessDomainException {
		if (wplib.wertartenNummer() == 801142) {
			vpArray = wplib.wpAusWPListeBisUebergebeneWP(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()), wplib.wertPosition(), ValueTypeHelper.getValueTypes(new int[]{801140}));
		} else {
			vpArray = wplib.wpAusWPListeBisUebergebeneWP(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()), wplib.wertPosition(), ValueTypeHelper.getValueTypes(new int[]{801180}));
		}
		BigDecimal altwertguthaben = BigDecimal.ZERO;
		// Sums results of the matching positions listed up to the current position, within the
		// calculation month.
		for (ValuePosition vPos : vpArray) {
			altwertguthaben = altwertguthaben.add(vPos.getResult());
		}

		// Example: a summed old balance of 500 with a current result of 0 leaves result −500 and
		// adds a new 801210 position of 500; a zero sum only locks the position.
		if (altwertguthaben.compareTo(BigDecimal.ZERO) != 0) {
			callib.result(callib.result().add(altwertguthaben.negate()));
			if (wplib.wertartenNummer() == 801142) {
				wplib.addNeueWertPosition(801210, altwertguthaben);
			} else {
				wplib.addNeueWertPosition(801250, altwertguthaben);
			}

		} else {
			wplib.wertPosition().makeReadOnly();
		}

	}

	/**
	 * Contribution amount = sum of the month's credit movements × rate / 100. The other three
	 * ermittle…Aga methods follow the same steps with their own rate and accumulator.
	 */
	private void ermittlePvAga() throws BusinessDomainException {
		BigDecimal pvBeitragssatz = ermittlePvAgBeitragssatz();
		BigDecimal wgh = BigDecimal.ZERO;

		// Fills vpArray with the month's 801210, 801220, 801250 and 801260 positions; the loop
		// below depends on it.
		wertguthabenVeraenderung();

		for (ValuePosition vPos : vpArray) {
			switch (vPos.getValueType().getValueTypeKey()) {
				case 801210 :
				case 801250 : {
					wgh = wgh.add(vPos.getResult());
					break;
				}
				case 801220 :
				case 801260 : {
					// When the flag is set, the negated PV gross gathered by this call replaces
					// this position's own result.
					BigDecimal stoerfallVorher = mStoerfallBruttoPV;
					if (stoerfallAbbauPV(vPos)) {
						wgh = wgh.add(stoerfallVorher.subtract(mStoerfallBruttoPV));
					} else {
						wgh = wgh.add(vPos.getResult());
					}
					break;
				}
			}
		}

		// With a zero base the position is locked and callib is left unchanged, so percentage and
		// factor1 are written only for a non-zero base.
		if (wgh.compareTo(BigDecimal.ZERO) == 0) {
			wplib.wertPosition().makeReadOnly();
		} else {
			// Example: a base of 700 (801210 result 1000 plus an unflagged 801260 result −300) at
			// a rate of 9.30 gives 700 × 9.30 / 100 = 65.10.
			callib.result(wgh.multiply(pvBeitragssatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
			callib.percentage(pvBeitragssatz);
			callib.factor1(wgh);
		}

	}

	/**
	 * Scans the position and its parent-and-follow-ups: a 130750 entry makes it return true, and
	 * each 339730 result is added to mStoerfallBruttoPV whether or not the flag is found.
	 */
	private boolean stoerfallAbbauPV(ValuePosition vp) throws BusinessDomainException {
		boolean result = false;
		ValuePosition[] tempVPArray;
		
		tempVPArray = wplib.parentUndFolgen(vp);
		for (ValuePosition valuePosition : tempVPArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 130750: {
					result = true;
					break;
				}
				case 339730:
					mStoerfallBruttoPV = mStoerfallBruttoPV.add(valuePosition.getResult());
					break;
			}
		}

		return result;
	}

	/**
	 * For any state key other than 15 the rate is half the total PV rate at scale 4, e.g. 3.05 / 2
	 * = 1.5250; for key 15 gllib.bulaPvAga is used as is.
	 */
	private BigDecimal ermittlePvAgBeitragssatz() throws BusinessDomainException {
		BigDecimal pv_beitragssatz_ag = BigDecimal.ZERO;

		if (gllib.bundeslandSchluesselBeschaeftigungsort() != 15) {
			pv_beitragssatz_ag = pv_beitragssatz_ag.add(gllib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP));
		} else {
			pv_beitragssatz_ag = pv_beitragssatz_ag.add(gllib.bulaPvAga());
		}

		return pv_beitragssatz_ag;
	}

	/**
	 * Same steps as ermittlePvAga, with the AV rate and mStoerfallBruttoAV.
	 */
	private void ermittleAvAga() throws BusinessDomainException {
		BigDecimal avBeitragssatz = ermittleAvAgBeitragssatz();
		BigDecimal wgh = BigDecimal.ZERO;

		wertguthabenVeraenderung();

		for (ValuePosition vPos : vpArray) {
			switch (vPos.getValueType().getValueTypeKey()) {
				case 801210 :
				case 801250 : {
					wgh = wgh.add(vPos.getResult());
					break;
				}
				case 801220 :
				case 801260 : {
					// Snapshot before the scan, so the difference is the negated gross collected
					// for this position only; e.g. 0 before and 200 after adds −200 to the base.
					BigDecimal stoerfallVorher = mStoerfallBruttoAV;
					if (stoerfallAbbauAV(vPos)) {
						wgh = wgh.add(stoerfallVorher.subtract(mStoerfallBruttoAV));

					} else {
						wgh = wgh.add(vPos.getResult());
					}
					break;
				}
			}
		}

		if (wgh.compareTo(BigDecimal.ZERO) == 0) {
			wplib.wertPosition().makeReadOnly();
		} else {
			callib.result(wgh.multiply(avBeitragssatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
			callib.percentage(avBeitragssatz);
			callib.factor1(wgh);
		}

	}

	/**
	 * Same scan as stoerfallAbbauPV; the flag type is again 130750, but gross values come from
	 * 333730 positions.
	 */
	private boolean stoerfallAbbauAV(ValuePosition vp) throws BusinessDomainException {
		boolean result = false;
		ValuePosition[] tempVPArray;
		
		tempVPArray = wplib.parentUndFolgen(vp);
		for (ValuePosition valuePosition : tempVPArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 130750: { 
					result = true;
					break;
				}
				case 333730:
					mStoerfallBruttoAV = mStoerfallBruttoAV.add(valuePosition.getResult());
					break;
			}
		}

		return result;
	}

	/**
	 * Half the total AV rate at scale 2, e.g. 2.6 / 2 = 1.30.
	 */
	private BigDecimal ermittleAvAgBeitragssatz() throws BusinessDomainException {
		BigDecimal beitragssatz_aga = BigDecimal.ZERO;

		beitragssatz_aga = gllib.svBsGesamtAv().divide(ZWEI, 2, RoundingMode.HALF_UP);

		return beitragssatz_aga;
	}

	/**
	 * Same steps as ermittlePvAga, with the RV rate and mStoerfallBruttoRV.
	 */
	private void ermittleRvAga() throws BusinessDomainException {
		BigDecimal rvBeitragssatz = ermittleRvAgBeitragssatz();
		BigDecimal wgh = BigDecimal.ZERO;

		wertguthabenVeraenderung();

		for (ValuePosition vPos : vpArray) {
			switch (vPos.getValueType().getValueTypeKey()) {
				case 801210 :
				case 801250 : {
					wgh = wgh.add(vPos.getResult());
					break;
				}
				case 801220 :
				case 801260 : {
					BigDecimal stoerfallVorher = mStoerfallBruttoRV;
					if (stoerfallAbbauRV(vPos)) {
						wgh = wgh.add(stoerfallVorher.subtract(mStoerfallBruttoRV));
					} else {
						wgh = wgh.add(vPos.getResult());
					}
					break;
				}
			}
		}

		if (wgh.compareTo(BigDecimal.ZERO) == 0) {
			wplib.wertPosition().makeReadOnly();
		} else {
			callib.result(wgh.multiply(rvBeitragssatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
			callib.percentage(rvBeitragssatz);
			callib.factor1(wgh);
		}

	}

	/**
	 * Queries the four movement types for the calculation month, reading positions from the list
	 * or from the database, and stores them in vpArray.
	 */
	private void wertguthabenVeraenderung() throws BusinessDomainException {
		vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
				callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
				ValueTypeHelper.getValueTypes(new int[] {801220,
				801210,
				801260,
				801250}));
	}

	/**
	 * Example for the special case: a total RV rate of 18.6 gives an employee half of 9.30, and a
	 * Knappschaft total of 24.7 leaves 24.7 − 9.30 = 15.40.
	 */
	private BigDecimal ermittleRvAgBeitragssatz() throws BusinessDomainException {
		BigDecimal beitragssatz_aga = BigDecimal.ZERO;

		switch (gllib.krkTyp()) {
			// Without the flag, case 6 falls through to default, because the break sits inside the
			// if.
			case 6: {
				if (eelib.marbErhBeitrErmKnappschRV()) {
					BigDecimal beitragssatz_ana = gllib.svBsGesamtRv().divide(ZWEI, 2, RoundingMode.HALF_UP);
					beitragssatz_aga = gllib.svBsKnappschaftGesamt().subtract(beitragssatz_ana);
					break;
				}
			}
			default:
				beitragssatz_aga = gllib.svBsGesamtRv().divide(ZWEI, 2, RoundingMode.HALF_UP);
		}
		return beitragssatz_aga;
	}

	/**
	 * Same scan as stoerfallAbbauPV; gross values come from 327730 positions.
	 */
	private boolean stoerfallAbbauRV(ValuePosition vp) throws BusinessDomainException {
		boolean result = false;
		ValuePosition[] tempVPArray;
		
		tempVPArray = wplib.parentUndFolgen(vp);
		for (ValuePosition valuePosition : tempVPArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 130750: {
					result = true;
					break;
				}
				case 327730:
					mStoerfallBruttoRV = mStoerfallBruttoRV.add(valuePosition.getResult());
					break;
			}
		}

		return result;
	}

	/**
	 * Same steps as ermittlePvAga, with the KV rate and mStoerfallBruttoKV.
	 */
	private void ermittleKvAga() throws BusinessDomainException {
		BigDecimal kvBeitragssatz = ermittleKvAgBeitragssatz();
		BigDecimal wgh = BigDecimal.ZERO;

		wertguthabenVeraenderung();

		for (ValuePosition vPos : vpArray) {
			switch (vPos.getValueType().getValueTypeKey()) {
				case 801210 :
				case 801250 : {
					wgh = wgh.add(vPos.getResult());
					break;
				}
				case 801220 :
				case 801260 : {
					BigDecimal stoerfallVorher = mStoerfallBruttoKV;
					if (stoerfallAbbauKV(vPos)) {
						wgh = wgh.add(stoerfallVorher.subtract(mStoerfallBruttoKV));
					} else {
						wgh = wgh.add(vPos.getResult());
					}
					break;
				}
			}
		}

		if (wgh.compareTo(BigDecimal.ZERO) == 0) {
			wplib.wertPosition().makeReadOnly();
		} else {
			callib.result(wgh.multiply(kvBeitragssatz).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
			callib.percentage(kvBeitragssatz);
			callib.factor1(wgh);
		}
	}

	/**
	 * Same scan as stoerfallAbbauPV; gross values come from 321730 positions.
	 */
	private boolean stoerfallAbbauKV(ValuePosition vp) throws BusinessDomainException {
		boolean result = false;
		ValuePosition[] tempVPArray;
		
		tempVPArray = wplib.parentUndFolgen(vp);
		for (ValuePosition valuePosition : tempVPArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 130750: {
					result = true;
					break;
				}
				case 321730:
					mStoerfallBruttoKV = mStoerfallBruttoKV.add(valuePosition.getResult());
					break;
			}
		}

		return result;
	}

	private BigDecimal ermittleKvAgBeitragssatz() throws BusinessDomainException {
		BigDecimal kvBeitragssatz = BigDecimal.ZERO;

		// Group 2 throws, and any group not listed leaves the rate at zero, which stays zero after
		// halving.
		switch (eelib.marbBgrKv()) {
			case 1://  allgemein
				kvBeitragssatz = gllib.krkBsAllgemein();
				break;
			case 2: {//  Hausangestellte
				throw EvaluationExceptionMapper.makeIncreaseDuesGroupHIAfter2008NotAllowedDomainException();
			}
			case 3://  ermäßigt
				kvBeitragssatz = gllib.krkBsErmaessigt();
				break;
			case 5://   durchschnittlich
				kvBeitragssatz = gllib.svBsDurchschnittlich();
				break;
		}

		// BigDecimal.valueOf(50, 2) is 0.50, so this halves the rate, e.g. 14.6 × 0.50 = 7.300.
		kvBeitragssatz = kvBeitragssatz.multiply(BigDecimal.valueOf(50, 2).setScale(2, RoundingMode.HALF_UP));

		// This compares wplib.gueltigAb, not the callib date used elsewhere; on or after that date
		// the employee's additional rate is added in full.
		if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2019,0,1).getDate())) {
			kvBeitragssatz = kvBeitragssatz.add(eelib.marbKrkAgaBsZusatzbeitrag());
		}
		return kvBeitragssatz;
	}

	/**
	 * Adds one contribution position per contribution kind whose group check passes, each sharing
	 * the current parent and carrying glAGA as its result.
	 */
	private void erzeugeAgaWertarten(BigDecimal glAGA) throws BusinessDomainException {
		if (checkBgrKv()) {
			wplib.addNeueWertPositionMitGleichemParent(801420, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, glAGA, true);
		}
		if (checkBgrRV()) {
			wplib.addNeueWertPositionMitGleichemParent(801430, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, glAGA, true);
		}
		if (checkBgrAV()) {
			wplib.addNeueWertPositionMitGleichemParent(801440, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, glAGA, true);
		}
		if (checkBgrPV()) {
			wplib.addNeueWertPositionMitGleichemParent(801450, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, glAGA, true);
		}
	}

	/**
	 * Books a draw-down against the previous month's West and East balances of the value-type
	 * family chosen by fuelleWertartenNrFuerWghArt.
	 */
	private void bewegungWertguthabenAbbau() throws BusinessDomainException {
		// From the cut-off date on, 801320 takes the four-balance SV-pflichtig draw-down instead
		// and returns.
		if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2009, 0, 1).getDate())) {
			switch (wplib.wertartenNummer()) {
				case 801320 :
					bewegungWertguthabenAbbauSvPfl();
					return;
			}
		}

		// Last day of the month before the validity date; it bounds the previous-month query
		// below.
		Date letzterTagVM = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
		BigDecimal lWGHAbbau = BigDecimal.ZERO;
		BigDecimal lWGHWest = BigDecimal.ZERO;
		BigDecimal lWGHOst = BigDecimal.ZERO;

		if (kzStunden) {
			lWGHAbbau = wplib.factor1();
		} else {
			lWGHAbbau = wplib.result();
		}

		// Must run before the query, because the queried and booked type numbers come from the
		// fields it sets; it throws for an unmapped type.
		fuelleWertartenNrFuerWghArt();

		vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
				DateHelper.getFirstDayOfMonth(letzterTagVM),
				letzterTagVM,
				ValueTypeHelper.getValueTypes(new int[]{mVTNumberWGHWest, mVTNumberWGHOst}));

		// Sums factor1 or result per side; any other returned type throws.
		for (ValuePosition vp : vpArray) {
			if (vp.getValueType().getValueTypeKey() == mVTNumberWGHWest) {
				if (kzStunden) {
					lWGHWest = lWGHWest.add(vp.getFactor1());
				} else {
					lWGHWest = lWGHWest.add(vp.getResult());
				}
			} else if (vp.getValueType().getValueTypeKey() == mVTNumberWGHOst) {
				if (kzStunden) {
					lWGHOst = lWGHOst.add(vp.getFactor1());
				} else {
					lWGHOst = lWGHOst.add(vp.getResult());
				}
			} else {
				throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
			}
		}

		// Region W draws East first and puts any remainder on West; every other code draws West
		// first and puts any remainder on East.
		switch (gllib.marbRechtskreis()) {
			case 'W' :
			case 'w' : {
				// Example: East 40, draw-down 100 books East −40 and West −60; East 150 books East
				// −100 only; East exactly 100 takes the split path and also books a West position
				// of 0.
				if (lWGHOst.compareTo(BigDecimal.ZERO) > 0) {
					if (lWGHOst.compareTo(lWGHAbbau) > 0) {
						if (kzStunden) {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), false);
						}
					} else {
						BigDecimal diff = lWGHAbbau.subtract(lWGHOst);

						if (kzStunden) {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, lWGHOst.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, diff.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lWGHOst.negate(), false);
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff.negate(), false);
						}
					}
				} else {
					// Hours go in the fourth argument and amounts in the sixth, matching where
					// bewegungWertguthabenAufbau passes factor1 and result.
					if (kzStunden) {
						wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
					} else {
						wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), false);
					}
				}
				break;
			}
			default : {
				if (lWGHWest.compareTo(BigDecimal.ZERO) > 0) {
					if (lWGHWest.compareTo(lWGHAbbau) > 0) {
						if (kzStunden) {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lWGHAbbau.negate(), false);
						}
					} else {
						BigDecimal diff = lWGHAbbau.subtract(lWGHWest);

						if (kzStunden) {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, lWGHWest.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, diff.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangWest, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lWGHWest.negate(), false);
							wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff.negate(), false);
						}
					}
				} else {
					// wplib.factor1 and wplib.result here are the same values lWGHAbbau was set
					// from.
					if (kzStunden) {
						wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1().negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
					} else {
						wplib.addNeueWertPositionMitGleichemParent(mVTNumberWGHAbgangOst, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result().negate(), false);
					}
				}
				break;
			}
		}
	}

	/**
	 * Bewegungen Abbau WGH SV-Pflichtig
	 */
	private void bewegungWertguthabenAbbauSvPfl() throws BusinessDomainException {
		DateHelper.yesterday(DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
		// Splits the draw-down over four balances (old and new, East and West) in a sequence set
		// by the region code and books each share as a negative position.
		BigDecimal lWGHAbbau = BigDecimal.ZERO; // Wertguthaben-Abbau in Stunden oder Euro
		BigDecimal lWGHWestNeu = BigDecimal.ZERO; // Wertguthaben-Bestand West neu
		BigDecimal lWGHWest = BigDecimal.ZERO; // Wertguthaben-Bestand West alt
		BigDecimal lWGHOstNeu = BigDecimal.ZERO; // Wertguthaben-Bestand Ost neu
		BigDecimal lWGHOst = BigDecimal.ZERO; // Wertguthaben-Bestand Ost alt

		if (kzStunden) {
			lWGHAbbau = wplib.factor1();
		} else {
			lWGHAbbau = wplib.result();
		}

		// Reads the current month's credit positions of 14 types; the loop builds the four running
		// balances from them.
		vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
				callib.berchnungGueltigAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
				ValueTypeHelper.getValueTypes(new int[]{801140,
					801142,
					801145,
					801180,
					801182,
					801185,
					801210,
					801220,
					801225,
					801230,
					801250,
					801260,
					801265,
					801270}));

		// With no positions, balances come from master data only when the company's calculation
		// start lies in this month; otherwise all four stay zero and nothing is booked.
		if (vpArray.length != 0) {
			for (ValuePosition vp : vpArray) {
				BigDecimal wert;
				// Stundenwerte
				if (kzStunden) {
					wert = vp.getFactor1();
				} else {
					wert = vp.getResult();
				}
				// Cases 801225, 801220, 801260 and 801265 negate the value and fall through into
				// the sum below them; every other listed type is added as is, and an unlisted type
				// throws.
				switch (vp.getValueType().getValueTypeKey()) {
					case 801225 :
						wert = wert.negate();
					case 801140 :
					case 801142 :
					case 801230 :
						lWGHWest = lWGHWest.add(wert);
						break;
					case 801220 :
						wert = wert.negate();
					case 801145 :
					case 801210 :
						lWGHWestNeu = lWGHWestNeu.add(wert);
						break;
					case 801180 :
					case 801182 :
					case 801270 :
						lWGHOst = lWGHOst.add(wert);
						break;
					case 801260 :
					case 801265 :
						wert = wert.negate();
					case 801185 :
					case 801250 :
						lWGHOstNeu = lWGHOstNeu.add(wert);
						break;
					default:
						throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
				}
			}
		} else { // Keine Positionen vorhanden: im ersten Berechnungsmonat der Firma
			// wird der Bestand aus der Eingabe des Personalstamms genommen.
			if (DateHelper.between(gllib.firmaBerechnungsStart(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
				EEDataCreditTP eeDataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_SV_PFLICHTIG);
				// In hours mode only the two old balances are read, so both new balances stay
				// zero.
				if (kzStunden) {
					lWGHOst = eeDataCreditTP.getHoursCarriedForwardEast();
					lWGHWest = eeDataCreditTP.getHoursCarriedForwardWest();
				} else {
					lWGHOst = eeDataCreditTP.getAmountCarriedForwardEast();
					lWGHOstNeu = eeDataCreditTP.getAmountCarriedForwardEastNew();
					lWGHWest = eeDataCreditTP.getAmountCarriedForwardWest();
					lWGHWestNeu = eeDataCreditTP.getAmountCarriedForwardWestNew();
				}
			}
		}
		// Each step takes as much as its balance allows, and only the remainder moves on; whatever
		// exceeds the last balance is not booked.
		BigDecimal lAbbauAltOst = BigDecimal.ZERO;
		BigDecimal lAbbauAltWest = BigDecimal.ZERO;
		BigDecimal lAbbauNeuOst = BigDecimal.ZERO;
		BigDecimal lAbbauNeuWest = BigDecimal.ZERO;
		switch (gllib.marbRechtskreis()) {
			case 'W' :
			case 'w' : {
				// Example under W: old East 100, old West 50, new East 200, draw-down 180 gives
				// old East 100, old West 50 and new East 30.
				if (lWGHOst.compareTo(lWGHAbbau) >= 0) {
					lAbbauAltOst = lWGHAbbau;
				} else {
					lAbbauAltOst = lWGHOst;
					lWGHAbbau = lWGHAbbau.subtract(lWGHOst);
					if (lWGHWest.compareTo(lWGHAbbau) >= 0) {
						lAbbauAltWest = lWGHAbbau;
					} else {
						lAbbauAltWest = lWGHWest;
						lWGHAbbau = lWGHAbbau.subtract(lWGHWest);
						if (lWGHOstNeu.compareTo(lWGHAbbau) >= 0) {
							lAbbauNeuOst = lWGHAbbau;
						} else {
							lAbbauNeuOst = lWGHOstNeu;
							lWGHAbbau = lWGHAbbau.subtract(lWGHOstNeu);
							if (lWGHWestNeu.compareTo(lWGHAbbau) >= 0) {
								lAbbauNeuWest = lWGHAbbau;
							} else {
								lAbbauNeuWest = lWGHWestNeu;
							}
						}
					}
				}
				break;
			}
			default : {
				// The default sequence is old West, old East, new West, new East.
				if (lWGHWest.compareTo(lWGHAbbau) >= 0) {
					lAbbauAltWest = lWGHAbbau;
				} else {
					lAbbauAltWest = lWGHWest;
					lWGHAbbau = lWGHAbbau.subtract(lWGHWest);
					if (lWGHOst.compareTo(lWGHAbbau) >= 0) {
						lAbbauAltOst = lWGHAbbau;
					} else {
						lAbbauAltOst = lWGHOst;
						lWGHAbbau = lWGHAbbau.subtract(lWGHOst);
						if (lWGHWestNeu.compareTo(lWGHAbbau) >= 0) {
							lAbbauNeuWest = lWGHAbbau;
						} else {
							lAbbauNeuWest =  lWGHWestNeu;
							lWGHAbbau = lWGHAbbau.subtract(lWGHWestNeu);
							if (lWGHOstNeu.compareTo(lWGHAbbau) >= 0) {
								lAbbauNeuOst = lWGHAbbau;
							} else {
								lAbbauNeuOst = lWGHOstNeu;
							}
						}
					}
				}
				break;
			}
		}

		// Only positive shares are booked, each as a negated position of its own type.
		if (lAbbauAltOst.compareTo(BigDecimal.ZERO) > 0) {
			if (kzStunden) {
				wplib.addNeueWertPositionMitGleichemParent(801265, BigDecimal.ZERO, BigDecimal.ZERO,
						lAbbauAltOst.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
			} else {
				wplib.addNeueWertPositionMitGleichemParent(801265, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, lAbbauAltOst.negate(), false);
			}
		}
		if (lAbbauAltWest.compareTo(BigDecimal.ZERO) > 0) {
			if (kzStunden) {
				wplib.addNeueWertPositionMitGleichemParent(801225, BigDecimal.ZERO, BigDecimal.ZERO,
						lAbbauAltWest.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
			} else {
				wplib.addNeueWertPositionMitGleichemParent(801225, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, lAbbauAltWest.negate(), false);
			}
		}
		if (lAbbauNeuOst.compareTo(BigDecimal.ZERO) > 0) {
			if (kzStunden) {
				wplib.addNeueWertPositionMitGleichemParent(801260, BigDecimal.ZERO, BigDecimal.ZERO,
						lAbbauNeuOst.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
			} else {
				wplib.addNeueWertPositionMitGleichemParent(801260, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, lAbbauNeuOst.negate(), false);
			}
		}
		if (lAbbauNeuWest.compareTo(BigDecimal.ZERO) > 0) {
			if (kzStunden) {
				wplib.addNeueWertPositionMitGleichemParent(801220, BigDecimal.ZERO, BigDecimal.ZERO,
						lAbbauNeuWest.negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
			} else {
				wplib.addNeueWertPositionMitGleichemParent(801220, BigDecimal.ZERO, BigDecimal.ZERO,
						BigDecimal.ZERO, BigDecimal.ZERO, lAbbauNeuWest.negate(), false);
			}
		}
		// Contribution positions arise only in amount mode, and only from shares taken from the
		// new balances; e.g. new East 30 creates them with −30.
		if (lAbbauNeuOst.add(lAbbauNeuWest).compareTo(BigDecimal.ZERO) > 0 && !kzStunden) {
			erzeugeAgaWertarten(lAbbauNeuOst.add(lAbbauNeuWest).negate());
		}
	}


	/**
	 * Maps each draw-down type to its family's West and East balance types and outflow types.
	 */
	private void fuelleWertartenNrFuerWghArt() throws BusinessDomainException {
		switch (wplib.wertartenNummer()) {
			case 801320 : {
				mVTNumberWGHWest = 801010;
				mVTNumberWGHOst = 801020;
				mVTNumberWGHAbgangWest = 801220;
				mVTNumberWGHAbgangOst = 801260;
				break;
			}
			case 802260 : {
				mVTNumberWGHWest = 802010;
				mVTNumberWGHOst = 802020;
				mVTNumberWGHAbgangWest = 802220;
				mVTNumberWGHAbgangOst = 802240;
				break;
			}
			case 803260 : {
				mVTNumberWGHWest = 803010;
				mVTNumberWGHOst = 803020;
				mVTNumberWGHAbgangWest = 803220;
				mVTNumberWGHAbgangOst = 803240;
				break;
			}
			case 804260 : {
				mVTNumberWGHWest = 804010;
				mVTNumberWGHOst = 804020;
				mVTNumberWGHAbgangWest = 804220;
				mVTNumberWGHAbgangOst = 804240;
				break;
			}
			case 805260 : {
				mVTNumberWGHWest = 805010;
				mVTNumberWGHOst = 805020;
				mVTNumberWGHAbgangWest = 805220;
				mVTNumberWGHAbgangOst = 805240;
				break;
			}
			case 806260 : {
				mVTNumberWGHWest = 806010;
				mVTNumberWGHOst = 806020;
				mVTNumberWGHAbgangWest = 806220;
				mVTNumberWGHAbgangOst = 806240;
				break;
			}
			case 807260 : {
				mVTNumberWGHWest = 807010;
				mVTNumberWGHOst = 807020;
				mVTNumberWGHAbgangWest = 807220;
				mVTNumberWGHAbgangOst = 807240;
				break;
			}
			default:
				throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), wplib.wertartenNummer());
		}
	}


	/**
	 * Books a build-up as a West position under region W and as an East position under any other
	 * code, copying factor1 and result unchanged.
	 */
	private void bewegungWertguthabenAufbau() throws BusinessDomainException {
		switch (gllib.marbRechtskreis()) {
			case 'W':
			case 'w': {
				switch (wplib.wertartenNummer()) {
					case 801310 : {
						// Only 801310 adds its position under the same parent and, from the
						// cut-off date on, also generates the contribution positions from its
						// result.
						wplib.addNeueWertPositionMitGleichemParent(801210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2009, 0, 1).getDate())) {
							erzeugeAgaWertarten(wplib.result());
						}
						break;
					}
					case 802250 : {
						// The other families use addNeueWertPosition and create no contribution
						// positions.
						wplib.addNeueWertPosition(802210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 803250 : {
						wplib.addNeueWertPosition(803210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 804250 : {
						wplib.addNeueWertPosition(804210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 805250 : {
						wplib.addNeueWertPosition(805210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 806250 : {
						wplib.addNeueWertPosition(806210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 807250 : {
						wplib.addNeueWertPosition(807210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
				}
				break;
			}
			default: {
				switch (wplib.wertartenNummer()) {
					case 801310 : {
						wplib.addNeueWertPositionMitGleichemParent(801250, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2009, 0, 1).getDate())) {
							erzeugeAgaWertarten(wplib.result());
						}
						break;
					}
					case 802250 : {
						wplib.addNeueWertPosition(802230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 803250 : {
						wplib.addNeueWertPosition(803230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 804250 : {
						wplib.addNeueWertPosition(804230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 805250 : {
						wplib.addNeueWertPosition(805230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 806250 : {
						wplib.addNeueWertPosition(806230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
					case 807250 : {
						wplib.addNeueWertPosition(807230, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, wplib.result(), false);
						break;
					}
				}
			break;}
		}
	}


	/**
	 * Sets factor1 and result to the previous month's closing balance of the matching type, taken
	 * from last month's positions or from master-data carry-overs.
	 */
	private void holeVormonatsWertAb2009() throws BusinessDomainException {
		// Vormonatswerte nur, wenn nicht bis 31.12.2008 journalisiert und weder Eintritt noch Firmenstart im Berechnungsmonat liegen
		if (!DateHelper.equal(eelib.marbJournalisiertBis(), new VDate(2008,11,31).getDate()) &&
			(!DateHelper.between(eelib.marbEintritt(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) &&
			 (!DateHelper.between(gllib.firmaBerechnungsStart(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))))) {
    			// Last day of the previous month, the upper bound of the query window.
    			final Date letzterTagVormonat = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
            // Every previous-month type is queried at once; the switch below keeps only the one
            // that corresponds to the current carry-over type.
            ValuePosition lVpArray[] = this.wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(),
    					DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
						DateHelper.getFirstDayOfMonth(letzterTagVormonat),
						letzterTagVormonat,
						ValueTypeHelper.getValueTypes(new int[]{801010,
																801015,
																801020,
																801025,
																801400,
																802010,
																802020,
																803010,
																803020,
																804010,
																804020,
																805010,
																805020,
																806010,
																806020,
																807010,
																807020}));

            for (ValuePosition valuePosition : lVpArray) {
                switch (valuePosition.getValueType().getValueTypeKey()) {
                    case 801010:
                        if (wplib.wertartenNummer() == 801140) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    case 801015:
                        if (wplib.wertartenNummer() == 801145) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    case 801020: {
                        // A previous-month 801020 counts toward 801180 if there is no SV credit or
                        // its East begin lies before the cut-off date, and toward 801185
                        // otherwise.
                        EEDataCreditTP eeDataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_SV_PFLICHTIG);
                        Date beginEast = (eeDataCreditTP != null)? eeDataCreditTP.getBeginEast() : null;
                        if (beginEast ==null || DateHelper.before(beginEast, new VDate(2009, 0, 1).getDate())) {
                            if (wplib.wertartenNummer() == 801180) {
                                stunden = stunden.add(valuePosition.getFactor1());
                                betrag = betrag.add(valuePosition.getResult());
                            }
                        }
                        else {
                            if (wplib.wertartenNummer() == 801185) {
                                stunden = stunden.add(valuePosition.getFactor1());
                                betrag = betrag.add(valuePosition.getResult());
                            }
                        }
                        break;
                    }
                    case 801025: {
                        if (wplib.wertartenNummer() == 801185) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    // 801400 adds only the amount; stunden stays unchanged for 801410.
                    case 801400: {
                        if (wplib.wertartenNummer() == 801410) {
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 802010: {
                        if (wplib.wertartenNummer() == 802140) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 802020: {
                        if (wplib.wertartenNummer() == 802180) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 803010: {
                        if (wplib.wertartenNummer() == 803140) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
                    case 803020 : {
    					if (wplib.wertartenNummer() == 803180) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
                    case 804010 : {
    					if (wplib.wertartenNummer() == 804140) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
                    case 804020 : {
    					if (wplib.wertartenNummer() == 804180) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
    				case 805010 : {
    					if (wplib.wertartenNummer() == 805140) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
    				case 805020 : {
    					if (wplib.wertartenNummer() == 805180) {
    						stunden = stunden.add(valuePosition.getFactor1());
    						betrag = betrag.add(valuePosition.getResult());
    					}
    					break;
    				}
                    case 806010: {
                        if (wplib.wertartenNummer() == 806140) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 806020: {
                        if (wplib.wertartenNummer() == 806180) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 807010: {
                        if (wplib.wertartenNummer() == 807140) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    case 807020: {
                        if (wplib.wertartenNummer() == 807180) {
                            stunden = stunden.add(valuePosition.getFactor1());
                            betrag = betrag.add(valuePosition.getResult());
                        }
                        break;
                    }
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), valuePosition.getValueType().getValueTypeKey());
				}
			}
		} else {
			// If the month is excluded, the master-data carry-over replaces the previous-month
			// positions.
			ermittleVMAusVortrag();
		}	

		// Both totals zero locks the position and callib stays untouched.
		if (BigDecimalMapper.isZero(betrag) && BigDecimalMapper.isZero(stunden)) {
			this.wplib.wertPosition().makeReadOnly();
		} else {
			callib.factor1(stunden);
			callib.result(betrag);
		}

		// Runs after the values are set, so the balance check also covers this carry-over.
		if (wplib.wertartenNummer() == 801410) {
			checkWGHgegenSVLuft();
		}
	}


	/**
	 * Wenn WG-Bestände 0 sind, wird die Beitragsluft gelöscht.
	 */
	private void checkWGHgegenSVLuft() throws BusinessDomainException {
		// Sums the results of eight credit types listed up to the current position in this month;
		// only a total of exactly zero clears the positions below.
		vpArray = wplib.wpAusWPListeBisUebergebeneWP(callib.berchnungWirksamAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()), this.wplib.wertPosition(),
				ValueTypeHelper.getValueTypes(new int[]{801260,
				801220,
				801250,
				801210,
				801180,
				801185,
				801140,
				801145}));

		BigDecimal gesamtesWGH = BigDecimal.ZERO;
		for (ValuePosition vPos : vpArray) {
			gesamtesWGH = gesamtesWGH.add(vPos.getResult());
		}

		if (gesamtesWGH.compareTo(BigDecimal.ZERO) == 0) {
			löscheSVLuefte();
		}
	}

	/**
	 * Sets every listed position's result to zero and locks it.
	 */
	private void löscheSVLuefte() throws BusinessDomainException {
		vpArray = wplib.wpAusWPListeBisUebergebeneWP(callib.berchnungWirksamAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()), this.wplib.wertPosition(),
				ValueTypeHelper.getValueTypes(new int[]{324250,
				324210,
				324130,
				324170,
				330250,
				330210,
				330130,
				330170,
				336250,
				336210,
				336130,
				336170,
				342250,
				342210,
				342130,
				342170}));

		for (ValuePosition vPos : vpArray) {
			vPos.setResult(BigDecimal.ZERO);
			vPos.makeReadOnly();
		}
	}

	/**
	 * Picks the credit record by value-type family; any type not listed, such as 807140 or 807180,
	 * uses TOCBE_VON_DRITTEN.
	 */
	private void ermittleVMAusVortrag() throws BusinessDomainException {
		EEDataCreditTP dataCreditTP = null;

		switch (wplib.wertartenNummer()) {
			case 801140 :
			case 801145 :
			case 801180 :
			case 801185 :
			case 801410 : {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_SV_PFLICHTIG);
				break;
			}
			case 802140 :
			case 802180 : {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_STEUER_UND_SV_FREI);
				break;
			}
			case 803140 :
			case 803180 :{
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_GLEITZEIT_BIS_250_H);
				break;
			}
			case 804140 :
			case 804180 : {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_BIS_31_12_2000);
				break;
			}
			case 805140 :
			case 805180 : {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_BAV);
				break;
			}
			case 806140 :
			case 806180 : {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_WERTSTEIGERUNG_STEUER_UND_SV_PFLICHTIG);
				break;
			}
			default: {
				dataCreditTP = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_VON_DRITTEN);
			}
		}

		// Without a record, stunden and betrag keep their current values.
		if (dataCreditTP != null) {
			switch (wplib.wertartenNummer()) {
				case 801140 :
				case 802140 :
				case 803140 :
				case 804140 :
				case 805140 :
				case 806140 :
				case 807140 : {
					stunden = dataCreditTP.getHoursCarriedForwardWest();
					betrag = dataCreditTP.getAmountCarriedForwardWest();
					break;
				}
				// For 801145, 801185 and 801410 only the amount is set, with a null or zero value
				// becoming zero, so stunden is not changed.
				case 801145 : {
					if (BigDecimalMapper.isZeroOrNull(dataCreditTP.getAmountCarriedForwardWestNew())) {
						betrag = BigDecimal.ZERO;
					} else {
						betrag = dataCreditTP.getAmountCarriedForwardWestNew();
					}
					break;
				}
				case 801180 :
				case 802180 :
				case 803180 :
				case 804180 :
				case 805180 :
				case 806180 :
				case 807180 : {
					stunden = dataCreditTP.getHoursCarriedForwardEast();
					betrag = dataCreditTP.getAmountCarriedForwardEast();
					break;
				}
				case 801185 : {
					if (BigDecimalMapper.isZeroOrNull(dataCreditTP.getAmountCarriedForwardEastNew())) {
						betrag = BigDecimal.ZERO;
					} else {
						betrag = dataCreditTP.getAmountCarriedForwardEastNew();
					}
					break;
				}
				case 801410 : {
					if (BigDecimalMapper.isZeroOrNull(dataCreditTP.getAmountCarriedForwardAGANew())) {
						betrag = BigDecimal.ZERO;
					} else {
						betrag = dataCreditTP.getAmountCarriedForwardAGANew();
					}
					break;
				}
			}
		}
	}

	/**
	 * Books a movement before the cut-off: a non-zero factor1 is booked as hours, otherwise result
	 * as an amount, with draw-downs negated.
	 */
	private void bewegungWertguthaben() throws BusinessDomainException {
		switch (wplib.wertartenNummer()) {
			case 801310 : {
				switch (gllib.marbRechtskreis()) {
					case 'W' :
					case 'w' : {
						if (wplib.factor1().compareTo(BigDecimal.ZERO) != 0) {
							wplib.addNeueWertPosition(801210, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPosition(801210, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
						}
						break;
					}
					default : {
						if (wplib.factor1().compareTo(BigDecimal.ZERO) != 0) {
							wplib.addNeueWertPosition(801250, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPosition(801250, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false);
						}
						break;
					}
				}
				break;
			}
			case 801320 : {
				switch (gllib.marbRechtskreis()) {
					case 'W' :
					case 'w' : {
						if (wplib.factor1().compareTo(BigDecimal.ZERO) != 0) {
							wplib.addNeueWertPosition(801220, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1().negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPosition(801220, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result().negate(), false);
						}
						break;
					}
					default : {
						if (wplib.factor1().compareTo(BigDecimal.ZERO) != 0) {
							wplib.addNeueWertPosition(801260, BigDecimal.ZERO, BigDecimal.ZERO, wplib.factor1().negate(), BigDecimal.ZERO, BigDecimal.ZERO, false);
						} else {
							wplib.addNeueWertPosition(801260, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result().negate(), false);
						}
						break;
					}
				}
				break;
			}
			default:
				throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), wplib.wertartenNummer());
		}
		// The current position then keeps its own factor1 and result as the calculated values.
		callib.factor1(wplib.factor1());
		callib.result(wplib.result());
	}

	private void holeVormonatsWert() throws BusinessDomainException {
		// This is the last day of the previous month only when the validity date is the first of
		// its month.
		Date letzterDesVormonats = DateHelper.yesterday(callib.berchnungGueltigAb());
		ValuePosition[] lVpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(),
				DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
				DateHelper.getFirstDayOfMonth(letzterDesVormonats),
				letzterDesVormonats,
				new ValueType[]{ValueType.getValueType(801010), ValueType.getValueType(801020)});

		// Adds onto whatever callib already holds, so with several matching positions the values
		// add up.
		if (lVpArray.length != 0) {
			for (ValuePosition vp : lVpArray) {
				switch (vp.getValueType().getValueTypeKey()) {
					case 801010 : {
						if (wplib.wertartenNummer() == 801140) {
							callib.factor1(callib.factor1().add(vp.getFactor1()));
							callib.result(callib.result().add(vp.getResult()));
						}
						break;
					}
					case 801020 : {
						if (wplib.wertartenNummer() == 801180) {
							callib.factor1(callib.factor1().add(vp.getFactor1()));
							callib.result(callib.result().add(vp.getResult()));
						}
						break;
					}
				}
			}
		} else {
			// Keine Vormonatswerte: Vortrag aus dem Personalstamm
			EEDataCreditTP eedctp = eelib.marbWertguthaben(TypeOfCreditEnum.TOCBE_SV_PFLICHTIG);
			// With no SV credit record, callib stays as it was.
			if (eedctp != null) {
				switch (wplib.wertartenNummer()) {
					case 801140 : {
						callib.factor1(eedctp.getHoursCarriedForwardWest());
						callib.result(eedctp.getAmountCarriedForwardWest());
						break;
					}
					case 801180 : {
						callib.factor1(eedctp.getHoursCarriedForwardEast());
						callib.result(eedctp.getAmountCarriedForwardEast());
						break;
					}
					default:
						throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), wplib.wertartenNummer());
				}
			}
		}

		// Locks the position when both values are zero after either path.
		if (BigDecimalMapper.isZero(callib.result()) && BigDecimalMapper.isZero(callib.factor1())) {
			wplib.wertPosition().makeReadOnly();
		}
	}

	/**
	 * True for KV groups 1, 2, 3 and 5; note that group 2 makes ermittleKvAgBeitragssatz throw.
	 */
	private boolean checkBgrKv() throws BusinessDomainException {
		boolean result = false;
		switch (eelib.marbBgrKv()) {
			case 1:
			case 2:
			case 3:
			case 5:
				result = true;
				break;
		}
		return result;
	}

	/**
	 * True only for RV groups 1 and 3.
	 */
	private boolean checkBgrRV() throws BusinessDomainException {
		boolean result = false;
		switch (eelib.marbBgrRv()) {
			case 1:
			case 3:
				result = true;
				break;
		}
		return result;
	}

	/**
	 * True only for AV groups 1 and 2.
	 */
	private boolean checkBgrAV() throws BusinessDomainException {
		boolean result = false;
		switch (eelib.marbBgrAv()) {
			case 1:
			case 2:
				result = true;
				break;
		}
		return result;
	}

	/**
	 * KV groups 0 and 9 exclude PV; otherwise PV groups 1 and 2 qualify.
	 */
	private boolean checkBgrPV() throws BusinessDomainException {
		boolean result = false;
		switch (eelib.marbBgrKv()) {
			case 0:
			case 9:
				break;
			default:
				switch (eelib.marbBgrPv()) {
					case 1:
					case 2:
						result = true;
						break;
				}
		}
		return result;
	}
}
