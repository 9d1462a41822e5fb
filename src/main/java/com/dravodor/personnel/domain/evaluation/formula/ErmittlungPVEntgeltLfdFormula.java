/*
 * Works out the capped running PV amount for the current value position and books the follow-on
 * value positions. It first derives the PV BBG for the period. For multiple employment with split
 * contributions, the BBG share comes from ErmittlungSVEntgeltMfBFormula; otherwise it is the
 * monthly BBG scaled by days. It then caps the position's result against the month's earlier
 * positions and passes the result to CalculationLibrary. Finally it picks which contribution value
 * positions to add from flags for disabled, 100 % employer and low-earner cases. The private
 * fields carry state between helpers and are only valid after the helper that sets them has run.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungPVEntgeltLfdFormula {

	/**
	 * Divisor that scales the monthly BBG to days on a 30-day basis.
	 */
	private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

	private final CalculationLibrary mCalLib;
	private final EmployeeLibrary mEeLib;
	private final GlobalLibrary mGlLib;
	private final ValuePositionLibrary mVpLib;

	/**
	 * Set only by pvBBGBeiBeitragsteilung; they must be filled before the 339590 value position in
	 * the split-contribution branch reads them.
	 */
	private BigDecimal mGesPVEntgeltBeideAG = BigDecimal.ZERO;
	private BigDecimal mPvBBGohneMfB = BigDecimal.ZERO;
	/**
	 * Both flags are only ever switched to true. mBehindertenAbrechnung100AGA is set before
	 * erzeugeZusatzbeitrag is called so that it can pick the value type there.
	 */
	private boolean mBehindertenAbrechnung100AGA = false;
	private boolean mIs100ProzentAG = false;

	public ErmittlungPVEntgeltLfdFormula(CalculationLibrary callib, EmployeeLibrary eelib,
										 GlobalLibrary gllib, ValuePositionLibrary wplib) {
		mCalLib = callib;
		mEeLib = eelib;
		mGlLib = gllib;
		mVpLib = wplib;
	}

	/**
	 * Runs in a fixed order: BBG, capped amount, result and factor1, low-earner check, then
	 * contribution value positions. A BBG of zero returns before any contribution position is
	 * added.
	 */
	public void ermittel() throws BusinessDomainException {

		BigDecimal pvTage = mVpLib.pvTageMarbLfd();
		BigDecimal pvEntgeltLfd = BigDecimal.ZERO;
		BigDecimal pvBbg = BigDecimal.ZERO;
		BigDecimal tempPvBBG = BigDecimal.ZERO;

		// The flag only takes effect later if the employee is not flagged as disabled, because
		// that branch is checked first.
		if (mVpLib.wertartenNummer() == 339740
				|| mVpLib.wertartenNummer() == 771100
				|| mVpLib.wertartenNummer() == 771200) {
			mIs100ProzentAG = true;
		}

		// Multiple employment with a PV basis of 1 at the other employer or the marbPPVv flag
		// means the BBG has to be split between employers.
		if (mEeLib.isMehrfachbeschaeftigt() &&
				(mEeLib.marbBgrPvAndererAG() == 1 ||
						mEeLib.marbPPVv())) {
			// Bei Beitragsteilung muss anteilige BBG für eigene RK ermittelt werden
			BigDecimal dbbgKVEntgelt = BigDecimal.ZERO;
			if (mCalLib.dbbgVorhanden()) {
				// On or after the cutoff date, the dbbg KV amount is used only when its flag
				// compares equal to "J". Before the cutoff it is used whenever dbbg data exist.
				// Without dbbg data it stays zero.
				if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
					if (StringMapper.compareTo(mCalLib.dbbgKVLBBG(), "J") == 0) {
						dbbgKVEntgelt = mCalLib.dbbgGAEGKV();
					}
				} else {
					dbbgKVEntgelt = mCalLib.dbbgGAEGKV();
				}
			}
			// Besides returning the share, this call fills mPvBBGohneMfB and mGesPVEntgeltBeideAG,
			// which the next value position carries.
			pvBbg = pvBbgBeiBeitragsteilung(pvTage, dbbgKVEntgelt);

			// Ermittelte anteilige BBG Wertposition erzeugen
			mVpLib.addNeueWertPosition(339590,
					BigDecimal.ZERO, BigDecimal.ZERO, pvTage, BigDecimal.ZERO, pvBbg, true,
					mPvBBGohneMfB, mGesPVEntgeltBeideAG, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);

			// If the value position starts in the month the calculation starts and interruption
			// days were evaluated, an extra 339591 position records the remaining BBG for those
			// days.
			if (DateHelper.between(mVpLib.gueltigAb(),
					DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
					DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
					&& mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {

				tempPvBBG = pvRestBbgBeiBeitragsteilung(mCalLib.getCalculationCase().getSVTageUnterbrechung(), dbbgKVEntgelt);
				mVpLib.addNeueWertPosition(339591,
						BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(),
						BigDecimal.ZERO, tempPvBBG, true);
			}

		} else {
			switch (mEeLib.marbBgrPv()) {
				case 0:
					// Example: BBG 4987.50 and 15 SV days give 4987.50 × 15 / 30 = 2493.75,
					// rounded half-up to 2 places.
					pvBbg = mGlLib.svBbgKvPv().multiply(mVpLib.svTageLfd()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
					break;
				default:
					// KV bases 0 and 9 are treated like PV basis 0. Any other KV basis scales by
					// PV days instead and books the BBG as its own 339590 position.
					switch (mEeLib.marbBgrKv()) {
						case 0:
						case 9:
							pvBbg = mGlLib.svBbgKvPv().multiply(mVpLib.svTageLfd()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
							break;
						default:

							// Ist bei geteilter BBG das Ergebnis nicht mehr quotal aufzuteilen, muss eine eigene
							// Wertposition mit der ermittelten BBG erzeugt werden
							pvBbg = mGlLib.svBbgKvPv().multiply(pvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
							mVpLib.addNeueWertPosition(339590,
									BigDecimal.ZERO, BigDecimal.ZERO, pvTage, BigDecimal.ZERO, pvBbg, true,
									pvBbg, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);

							if (DateHelper.between(mVpLib.gueltigAb(),
									DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
									DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
									&& mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
								tempPvBBG = mGlLib.svBbgKvPv()
										.multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung())
										.divide(DREISSIG, 2, RoundingMode.HALF_UP);
								mVpLib.addNeueWertPosition(339591,
										BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(),
										BigDecimal.ZERO, tempPvBBG, true);
							}
							break;
					}
					break;
			}
		}
		BigDecimal bisherErmitteltesPVEntgeltLfd = BigDecimal.ZERO;
		// wenn kein BBG übrig bleibt, muss Ergebnis immer 0 sein
		if (pvBbg.compareTo(BigDecimal.ZERO) == 0) {
			pvEntgeltLfd = BigDecimal.ZERO;
			mCalLib.result(pvEntgeltLfd);
			mCalLib.factor1(pvTage);
			mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesPVEntgeltLfd);
			return;
		}

		// Collects the month's value positions up to the current one, limited to five value types.
		// Both capping methods reuse this array.
		ValuePosition[] vpArray =
				mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
						DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
						DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
						mVpLib.wertPosition(),
						ValueTypeHelper.getValueTypes(new int[]{339510, 339700, 339740, 130510, 130540}));

		boolean hatEntgeltFiktiv100AG = false;
		BigDecimal gesamtesEntgelt = BigDecimal.ZERO;

		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				// Intentional fall-through: 130540 results are also added to the total, and a
				// non-zero one sets the flag.
				case 130540:
					if (!BigDecimalMapper.isZeroOrNull(valuePosition.getResult())) {
						hatEntgeltFiktiv100AG = true;
					}
				case 130510:
					gesamtesEntgelt = gesamtesEntgelt.add(valuePosition.getResult());
					break;
				case 339510:
				case 339700:
				case 339740:
				default:
					break;
			}
		}

		// These two value type numbers take the raw result and skip capping altogether, along with
		// its buffer updates and base sum.
		if (mVpLib.wertartenNummer() == 771190 || mVpLib.wertartenNummer() == 771090) {
			pvEntgeltLfd = mVpLib.result();
		} else {
			// Proportional splitting is used only when a fictitious 100 % employer amount exists
			// and the total amount exceeds the BBG. Otherwise the cumulative cap applies.
			if (hatEntgeltFiktiv100AG && gesamtesEntgelt.compareTo(pvBbg) > 0) {
				// Aufteilen des Entgelts auf WP als Anteil an der aktiven BBG
				// Die negative Ausgabe erfolgt zu Beginn des PV-Monats anteilig
				pvEntgeltLfd = getEntgeltAufBasisGesamtEntgelt(vpArray, pvBbg);
			} else {
				pvEntgeltLfd = getEntgeltAufBasisPVEntgelt(vpArray, pvBbg);
			}
		}

		mCalLib.result(pvEntgeltLfd);
		mCalLib.factor1(pvTage);

		boolean isGrvImLimit = false;
		// GRV Limit Bestimme Situation 
		if (mEeLib.isMarbGeringverdiener()) {
			// Wir überprüfen, ob die Geringverdienergrenze überschritten wurde
			isGrvImLimit = true;
			// Starts as within the limit and sums this value type's results across the month.
			BigDecimal lfdPVEntgeltImMonat = BigDecimal.ZERO;
			ValuePosition[] vPArray = mVpLib.wpAusWPListeOderDB(
					mVpLib.wirksamAb(), mVpLib.wirksamBis(),
					DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
					DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()));

			for (ValuePosition lElement : vPArray) {
				if (mVpLib.wertartenNummer() == lElement.getValueType().getValueTypeKey()) {
					lfdPVEntgeltImMonat = lfdPVEntgeltImMonat.add(lElement.getResult());
					// Once the running sum exceeds the low-earner limit, the flag stays false for
					// the rest of the loop.
					if (lfdPVEntgeltImMonat.compareTo(mGlLib.svGeringverdienerGrenze()) > 0) {
						isGrvImLimit = false;
					}
				}
			}
		}

		if (mEeLib.isBehinderterMA()) {
			// Nach AAG ist der Zuschlag in voller Höhe zu zahlen:	
			BigDecimal percentage = mVpLib.prozentsatz();
			switch (mEeLib.marbBgrPv()) {
				case 1:
				case 2:
					// A percentage of exactly 100 books only 341520. Any other percentage books
					// both 340510 and 341510. In both cases the flag is set first so that
					// erzeugeZusatzbeitrag sees it.
					if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) { // AAg
						mBehindertenAbrechnung100AGA = true;
						mVpLib.addNeueWertPosition(341520, pvEntgeltLfd);

						// Zusatzbeitrag
						if (mEeLib.marbPgs() != 111) {
							erzeugeZusatzbeitrag(pvEntgeltLfd);
						}
					} else {
						mVpLib.addNeueWertPosition(340510, pvEntgeltLfd); // AGA
						mVpLib.addNeueWertPosition(341510, pvEntgeltLfd); // AGV

						// Zusatzbeitrag - extra Ergebnistabellenberechnung kkBMZuschlagPV AN wird nicht angestossen
						if (mEeLib.marbPgs() != 111) {
							erzeugeZusatzbeitrag(pvEntgeltLfd);
						}
					}
					break;
				default:
					break;
			}
		} else if (mIs100ProzentAG) {
			switch (mEeLib.marbBgrPv()) {
				case 1:
				case 2:
					// Only without the CSVNIE_KEINE scale does this branch book anything; other
					// scales add no position.
					if (mEeLib.marbBklFPv() == ContributionScaleVNIEnum.CSVNIE_KEINE) {
						mVpLib.addNeueWertPosition(341740, pvEntgeltLfd);

						// ab dem Stichtag wird jegliche Vorkomma-Wertposition hier behandelt
						if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2020, 11, 1).getDate())) {
							// Zusatzbeitrag nur wenn Parent eine Wertposition mit Vorkommawertart ist
							ValuePosition genesis = mVpLib.genesisParent();
							// From the cutoff on, the extra contribution is added only when the
							// genesis parent exists and has value type 99973.
							if (genesis != null && genesis.getValueType().getValueTypeKey() == 99973) {
								// Zusatzbeitrag - extra Ergebnistabellenberechnung kkBMZuschlagPV AN wird nicht angestossen
								erzeugeZusatzbeitrag(pvEntgeltLfd);
							}
						}
					}
					break;
				default:
					break;
			}
		} else if ((mEeLib.marbBgrPv() == 1 ||
				mEeLib.marbBgrPv() == 2) &&
				mEeLib.marbBklFPv() == ContributionScaleVNIEnum.CSVNIE_KEINE) {
			// Employer-only cases book 341520 with no extra contribution. Otherwise 340510, the
			// extra contribution and 341510 are booked in that order.
			if (!is100ProzentAGA(isGrvImLimit)) {
				mVpLib.addNeueWertPosition(340510, pvEntgeltLfd); // AGA
				// Zusatzbeitrag - extra Ergebnistabellenberechnung kkBMZuschlagPV AN
				// wird nicht angestossen
				erzeugeZusatzbeitrag(pvEntgeltLfd);
				mVpLib.addNeueWertPosition(341510, pvEntgeltLfd); // AGV
			} else {
				mVpLib.addNeueWertPosition(341520, pvEntgeltLfd); // 100 % AG
			}
		}
	}

	/**
	 * PGS 121 is always true and 122 depends on the PGS-122 low-earner check. Any other PGS is
	 * true if within the low-earner limit or isBufdi.
	 */
	private boolean is100ProzentAGA(boolean GrV_im_Limit) throws BusinessDomainException {
		boolean is100ProzentAGA = false;
		switch (mEeLib.marbPgs()) {
			case 121:
				is100ProzentAGA = true;
				break;
			case 122:
				if (mEeLib.isPGS122Geringverdiener()) {
					is100ProzentAGA = true;
				}
				break;
			default:
				if (GrV_im_Limit || mEeLib.isBufdi()) {
					is100ProzentAGA = true;
				}
				break;
		}
		return is100ProzentAGA;
	}

	/**
	 * Caps the cumulative sum of this month's 339510, 339700 and 339740 results plus this position
	 * at pvBbg. The overflow is kept in the position's buffer.
	 */
	private BigDecimal getEntgeltAufBasisPVEntgelt(ValuePosition[] vpArray, BigDecimal pvBbg)
			throws BusinessDomainException {
		BigDecimal pvEntgeltLfd;
		BigDecimal bisherErmitteltesPVEntgeltLfd = BigDecimal.ZERO;
		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 339510:
				case 339700:
				case 339740:
					bisherErmitteltesPVEntgeltLfd = bisherErmitteltesPVEntgeltLfd.add(valuePosition.getResult());
					break;
				case 130510:
				case 130540:
				default:
					break;
			}
		}

		// A negative result is first offset against the buffers left by earlier positions.
		// Example: result -300 with buffers totalling 500 leaves buffer -300 and result 0. With
		// buffers of 200 it leaves buffer -200 and result -100.
		if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
			BigDecimal ueberBBG = BigDecimal.ZERO;
			for (ValuePosition lElement : vpArray) {
				if (lElement.getBufferResult() != null) {
					ueberBBG = ueberBBG.add(lElement.getBufferResult());
				}
			}
			if(ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
				mVpLib.wertPosition().setBufferResult(mVpLib.result());
				mVpLib.result(BigDecimal.ZERO);
			} else {
				mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
				mVpLib.result(mVpLib.result().add(ueberBBG));
			}
		}
		// Uses the possibly offset result, so the sum and the cap below see the corrected value.
		bisherErmitteltesPVEntgeltLfd = bisherErmitteltesPVEntgeltLfd.add(mVpLib.result());

		if (bisherErmitteltesPVEntgeltLfd.compareTo(pvBbg) <= 0) {
			pvEntgeltLfd = mVpLib.result();
		} else {
			// Entgelte übersteigen BBG
			BigDecimal differenz = bisherErmitteltesPVEntgeltLfd.subtract(pvBbg);
			// Example: earlier 2000, result 800, BBG 2493.75 gives excess 306.25, so 493.75 is
			// reported and 306.25 is buffered. If the excess is at least the result, zero is
			// reported and the whole result is buffered.
			if (differenz.compareTo(mVpLib.result()) < 0) {
				// Nur den Anteil bis zur BBG ausweisen, Differenz im Puffer merken
				pvEntgeltLfd = mVpLib.result().subtract(differenz);
				mVpLib.wertPosition().setBufferResult(mVpLib.result().subtract(pvEntgeltLfd));
			} else {
				pvEntgeltLfd = BigDecimal.ZERO;
				mVpLib.wertPosition().setBufferResult(mVpLib.result());
			}
		}
		// The sum includes this position's full result, not just the capped part, and is the base
		// for later difference building.
		mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesPVEntgeltLfd);
		return pvEntgeltLfd;
	}

	/**
	 * Gives this position its share of pvBbg in proportion to the amount accumulated so far. It
	 * subtracts the share already granted to earlier positions, which is read from bufferField02.
	 */
	private BigDecimal getEntgeltAufBasisGesamtEntgelt(ValuePosition[] vpArray, BigDecimal pvBbg)
			throws BusinessDomainException {
		BigDecimal pvEntgeltLfd;
		BigDecimal bisherErmitteltesEntgeltLfd = BigDecimal.ZERO;
		BigDecimal bisherErmitteltesEntgeltLfd100AG = BigDecimal.ZERO;
		for (ValuePosition valuePosition : vpArray) {
			switch (valuePosition.getValueType().getValueTypeKey()) {
				case 339510:
				case 339700:
				case 339740:
					break;
				case 130510:
					bisherErmitteltesEntgeltLfd = bisherErmitteltesEntgeltLfd.add(valuePosition.getResult());
					break;
				case 130540:
					bisherErmitteltesEntgeltLfd100AG = bisherErmitteltesEntgeltLfd100AG.add(valuePosition.getResult());
					break;
				default:
					break;
			}

		}

		BigDecimal gesamtEntgelt = bisherErmitteltesEntgeltLfd.add(bisherErmitteltesEntgeltLfd100AG);
		// Example: result 1000 plus carried 2000 gives 3000. With BBG 2500 and total 5000 the
		// cumulative share is 1500.00; a carried share of 900 leaves 600.
		BigDecimal aufgelaufenesGesEntgelt = mVpLib.result().add(mVpLib.wertPosition().getBufferField01());
		pvEntgeltLfd = aufgelaufenesGesEntgelt.multiply(pvBbg)
				.divide(gesamtEntgelt, 2, RoundingMode.HALF_UP);
		BigDecimal aufgelaufenesAnteilEntgelt = mVpLib.wertPosition().getBufferField02();
		// The next position gets the cumulative amount and the cumulative share before the
		// subtraction, so that each position only adds its own increment.
		uebergabeWerte(aufgelaufenesGesEntgelt, pvEntgeltLfd);
		pvEntgeltLfd = pvEntgeltLfd.subtract(aufgelaufenesAnteilEntgelt);

		return pvEntgeltLfd;
	}

	/**
	 * If there is no next value position, the running totals are not carried on.
	 */
	private void uebergabeWerte(BigDecimal aufgelaufenesGesEntgelt, BigDecimal aufgelaufenesAnteilEntgelt)
			throws BusinessDomainException {

		ValuePosition nextVp = mVpLib.naechsteWP();
		if (nextVp != null) {
			nextVp.setBufferField01(aufgelaufenesGesEntgelt);
			nextVp.setBufferField02(aufgelaufenesAnteilEntgelt);
		}
	}

	/**
	 * From the cutoff date on, the extra contribution applies only if the marbAelterDreiUndZwanzig
	 * flag is set, the birth date is not before its cutoff and there is no child flag. Otherwise a
	 * CalculationBasic is created for the day after the end of the month 23 years after birth.
	 */
	private void erzeugeZusatzbeitrag(BigDecimal pvEntgeltLfd)
			throws BusinessDomainException {
		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 0, 1).getDate())) {
			if (mEeLib.marbAelterDreiUndZwanzig()) {
				if (DateHelper.afterOrEqual(mEeLib.marbGeburtstag(), new VDate(1940, 0, 1).getDate())) {
					if (!mEeLib.isMarbKindErz()) {
						// The 341516 value type is used only when the PV surcharge is taken over
						// and a disabled 100 % AGA case was booked earlier.
						if (mEeLib.isUebernahmePVZuschlag() && mBehindertenAbrechnung100AGA) {
							mVpLib.addNeueWertPosition(341516, pvEntgeltLfd);	// 100% AGA kein AGV

						} else {
							mVpLib.addNeueWertPosition(340516, pvEntgeltLfd);	// AGA Zusatzbeitrag PV
						}
					}
				}
			} else {
				// Kein Zusatzbeitrag für Arbeitnehmer ab 2005 zahlen
				// Neuberechnung zum Erreichen des 23. Lebensjahres anstoßen
				new CalculationBasic(mEeLib.marb(), mVpLib.wirksamAb(),
						DateHelper.tomorrow(
								DateHelper.getLastDayOfMonth(new VDate(mEeLib.marbGeburtstag()).addYears(23).getDate())),
						"erreichen des 23. Lebensjahres für PV Zusatzbeitrag");
			}
		} else if (!mEeLib.marbAelterDreiUndZwanzig()) {
			// Kein Zusatzbeitrag für Arbeitnehmer vor 2005 zahlen
			// Neuberechnung zum Beginn 2005 anstoßen
			new CalculationBasic(mEeLib.marb(), mVpLib.wirksamAb(),
					new VDate(2005, 0, 1).getDate(), "Zusatzbeitrag PV");
		}
	}

	//region BBG Beitragsteilung
	private BigDecimal pvBbgBeiBeitragsteilung(BigDecimal pvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
		BigDecimal pvBbg = BigDecimal.ZERO;

		// The two date branches end up in the same calculation, because the 2013 variant only
		// delegates.
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
			pvBbg = pvBBGBeiBeitragsteilung2013(pvTage, dbbgKVEntgelt);
		} else {
			pvBbg = pvBBGBeiBeitragsteilung(pvTage, dbbgKVEntgelt);
		}
		return pvBbg;
	}

	private BigDecimal pvRestBbgBeiBeitragsteilung(BigDecimal pvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
		BigDecimal tempPvBBG = BigDecimal.ZERO;

		// From the cutoff on, the rest BBG comes from the MfB formula's 2013 method. Earlier dates
		// fall back to the normal share calculation, which also overwrites both fields.
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
			tempPvBBG = pvRestBBGBeiBeitragsteilung2013(pvTage, dbbgKVEntgelt);
		} else {
			// SV BBG mit SV Tage Unterbrechung FV Tage
			tempPvBBG = pvBBGBeiBeitragsteilung(pvTage, dbbgKVEntgelt);
		}
		return tempPvBBG;

	}

	private BigDecimal pvBBGBeiBeitragsteilung2013(BigDecimal pvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
		return pvBBGBeiBeitragsteilung(pvTage, dbbgKVEntgelt);
	}

	@SuppressWarnings("Duplicates")
	private BigDecimal pvBBGBeiBeitragsteilung(BigDecimal pvTage, BigDecimal dbbgKVEntgelt)
			throws BusinessDomainException {
		// mPvBBGohneMfB keeps the day-scaled BBG before any split, to be booked next to the split
		// share.
		BigDecimal svBBG = mGlLib.svBbgKvPv();
		mPvBBGohneMfB = svBBG.multiply(pvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

		ErmittlungSVEntgeltMfBFormula formula = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getBBGBeiBeitragsteilungEigenerRK(
				svBBG, pvTage, dbbgKVEntgelt);
		// A non-zero running amount from the other employer is recorded as its own 339595
		// position.
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(339595,
					BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}
		mGesPVEntgeltBeideAG = sVEntgeltMfBDatas.getGesEntgeltBeideAG();
		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}

	private BigDecimal pvRestBBGBeiBeitragsteilung2013(BigDecimal pvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
		// Unlike pvBBGBeiBeitragsteilung, this leaves mPvBBGohneMfB and mGesPVEntgeltBeideAG
		// unchanged.
		BigDecimal pvBBG = mGlLib.svBbgKvPv();

		ErmittlungSVEntgeltMfBFormula formula = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
		ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getRestBBGBeiBeitragsteilungEigenerRK2013(
				pvBBG, pvTage, dbbgKVEntgelt);
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
			mVpLib.addNeueWertPosition(339595,
					BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
		}


		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
	}

	//endregion
}
