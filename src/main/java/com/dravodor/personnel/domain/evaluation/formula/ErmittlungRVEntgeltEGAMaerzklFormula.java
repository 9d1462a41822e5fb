/*
 * Works out how much of the current value position's EGA counts as RV-Entgelt for the month and
 * writes that amount and a day factor into the calculation result, adding follow-up value
 * positions along the way. ermittel takes the parent result as the current EGA and sums this
 * month's earlier positions into the shared sum fields. It then offsets a negative result against
 * buffers, may add a fictitious amount, and branches to bewerteGfB or bewerteNormal. bewerteNormal
 * subtracts year-to-date and other-employer amounts from the accrued BBG to get the remaining
 * room, caps the EGA at that room and buffers any excess. Because the sum fields only ever grow, a
 * second ermittel call on the same instance would add to the earlier sums.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class ErmittlungRVEntgeltEGAMaerzklFormula {

	/**
	 * Thirty days count as a full month when ermittel and ermittleRvBbg scale amounts by the SV or
	 * RV days.
	 */
	private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

	private final CalculationLibrary mCalLib;
	private final EmployeeLibrary mEeLib;
	private final GlobalLibrary mGlLib;
	private final ValuePositionLibrary mVpLib;

	/**
	 * Running sums filled during one ermittel call: own Lfd and EGA of the month come from
	 * ermittleRVEntgeltImMonat, and the other-employer sums from ermittleFremdentgelt or
	 * ermittleFremdentgelt2013; both evaluation branches read them.
	 */
	private BigDecimal mSummeRVEntgeltLfd = BigDecimal.ZERO;
	private BigDecimal mSummeRVEntgeltEGA = BigDecimal.ZERO;
	private BigDecimal mSummeRVEntgeltLfdAndererAG = BigDecimal.ZERO;
	private BigDecimal mSummeRVEntgeltEGAAndererAG = BigDecimal.ZERO;

	public ErmittlungRVEntgeltEGAMaerzklFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary, GlobalLibrary globalLibrary, ValuePositionLibrary valuePositionLibrary) {
		this.mCalLib = calculationLibrary;
		this.mEeLib = employeeLibrary;
		this.mGlLib = globalLibrary;
		this.mVpLib = valuePositionLibrary;
	}

	/**
	 * The month sums must be gathered before the branch at the end, because the Geringverdiener
	 * test and both evaluations depend on them.
	 */
	public void ermittel() throws BusinessDomainException {

		// Übernahme des aktuellen EGA aus der Parent-Wertposition
		BigDecimal aktuellesEGA = mVpLib.parentWPErgebnis();

		// Wertpositionen des Monats einlesen und summieren
		ValuePosition[] vpArray = ermittleRVEntgeltImMonat();

		// Bufferkorrektur bei negativem Ergebnis (Storno)
		if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
			BigDecimal ueberBBG = BigDecimal.ZERO;
			for (final ValuePosition lElement : vpArray) {
				// Positions without a buffer result are skipped, so only buffered overhangs from
				// earlier positions of the month add up.
				if (lElement.getBufferResult() != null) {
					ueberBBG = ueberBBG.add(lElement.getBufferResult());
				}
			}
			// When the summed buffer from the month's value positions exceeds the negated result,
			// the whole negative result goes to the buffer result and the current EGA becomes zero;
			// otherwise the buffer is negated into this position and the EGA keeps only the part
			// of the reversal the buffer does not cover.
			if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
				// kompletter IFD Storno Monat
				mVpLib.wertPosition().setBufferResult(mVpLib.result());
				aktuellesEGA = BigDecimal.ZERO;
			} else {
				// teilweiser IFD Storno Monat
				mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
				// Example: result -100 and buffers totalling 60 gives 60 > 100 false, so this
				// position's buffer becomes -60 and the EGA becomes -100 + 60 = -40; with buffers
				// of 150 the whole -100 goes to the buffer and the EGA is 0. In both cases the EGA
				// comes from the result, not the parent value.
				aktuellesEGA = mVpLib.result().add(ueberBBG);
			}
		}

		// Berechnung des fiktiven Arbeitsentgelts GfB
		BigDecimal fiktivesArbeitsentgelt = BigDecimal.valueOf(0);
		// With exactly 30 SV days the month is already complete and no fictitious amount is added.
		if (mEeLib.isMarbGeringverdiener() && mVpLib.svTage().compareTo(DREISSIG) != 0) {
			// Zero SV days would make the division fail, so the fictitious amount stays 0.
			// Example: Lfd 200 over 15 days gives 200 * 30 / 15 = 400.00, minus 200 = 200.00.
			if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
				// Geringfügiges Entgelt (auf täglicher Basis) für einen vollen Monat hochrechnen
				fiktivesArbeitsentgelt = mSummeRVEntgeltLfd.multiply(DREISSIG).divide(mVpLib.svTage(), 2, RoundingMode.HALF_UP).subtract(mSummeRVEntgeltLfd);

				// Records the fictitious amount as value type 327520, with the SV days as its
				// factor.
				mVpLib.addNeueWertPosition(327520, BigDecimal.ZERO, BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, fiktivesArbeitsentgelt, true);
			}
			// Added before the limit test below, so that test compares the amount scaled up to a
			// full month.
			mSummeRVEntgeltLfd = mSummeRVEntgeltLfd.add(fiktivesArbeitsentgelt);
		}

		// Since && binds tighter than ||, this reads as (Geringverdiener with Lfd at or below the
		// limit) or (Personengruppe 122 and PGS122 Geringverdiener) or Bufdi.
		if ((mEeLib.isMarbGeringverdiener() && (mSummeRVEntgeltLfd.compareTo(mGlLib.svGeringverdienerGrenze()) <= 0)) || mEeLib.marbPgs() == 122
				&& mEeLib.isPGS122Geringverdiener() || mEeLib.isBufdi()) {
			bewerteGfB(aktuellesEGA);
		} else {
			bewerteNormal(aktuellesEGA);
		}
	}

	/**
	 * Only BgrRv 1, 2 or 3 create value positions and a nonzero result; for any other key the
	 * result is 0. The factor is always the RV days of the employment.
	 */
	private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException {
		BigDecimal rvEntgeltEGA = BigDecimal.ZERO;

		if (mEeLib.marbBgrRv() == 1 || mEeLib.marbBgrRv() == 2 || mEeLib.marbBgrRv() == 3) {
			if (mEeLib.marbPgs() != 122 && !mEeLib.isBufdi()) {
				// Pauschaldaten prüfen
				if (mSummeRVEntgeltLfd.add(mSummeRVEntgeltEGA).compareTo(mGlLib.svGeringverdienerGrenze()) <= 0) {
					// wird innerhalb des Monats die Geringverdienergrenze überschritten?
					BigDecimal rvLuft = mGlLib.svGeringverdienerGrenze().subtract((mSummeRVEntgeltLfd.add(mSummeRVEntgeltEGA)));
					// das kann negativ sein, wenn alte Wertpositionen nachträglich
					// rechnen
					if (rvLuft.compareTo(BigDecimal.ZERO) < 0) {
						rvLuft = BigDecimal.ZERO;
					}

					// Example with a limit of 450: Lfd + EGA of 420 leaves room of 30; a current
					// EGA of 40 puts 30 into 329620 and the remaining 10 into the pair chosen by
					// date below.
					if (rvLuft.compareTo(aktuellesEGA) >= 0) {
						mVpLib.addNeueWertPosition(329620, aktuellesEGA);
					} else {
						mVpLib.addNeueWertPosition(329620, rvLuft);

						// bei Überschreitung wird der Differenzbetrag in eigenen
						// Wertarten erzeugt: vor dem 01.01.2008 328610/329610,
						// danach 328620/329630
						if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2008, 0, 1).getDate())) {
							// Before 2008 the overhang goes to 328610/329610, later to
							// 328620/329630, each pair receiving the same amount.
							mVpLib.addNeueWertPosition(328610, aktuellesEGA.subtract(rvLuft));
							mVpLib.addNeueWertPosition(329610, aktuellesEGA.subtract(rvLuft));
						} else {
							mVpLib.addNeueWertPosition(328620, aktuellesEGA.subtract(rvLuft));
							mVpLib.addNeueWertPosition(329630, aktuellesEGA.subtract(rvLuft));
						}
					}
				} else {
					// Die Entgeltgrenze des geringfügigen Beschäftigungsverhältnis wird bereits
					// überschritten
					if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2008, 0, 1).getDate())) {
						// Nothing goes to 329620 here, because the month was already over the
						// limit before this EGA.
						mVpLib.addNeueWertPosition(328610, aktuellesEGA);
						mVpLib.addNeueWertPosition(329610, aktuellesEGA);
					} else {
						mVpLib.addNeueWertPosition(328620, aktuellesEGA);
						mVpLib.addNeueWertPosition(329630, aktuellesEGA);
					}
				}
			} else {
				// keine Pauschalabführung bei Personengruppe 122 und Bufdis
				mVpLib.addNeueWertPosition(329620, aktuellesEGA);
			}

			// The result is the full current EGA, however it was split across value types above.
			rvEntgeltEGA = aktuellesEGA;
		}

		mCalLib.result(rvEntgeltEGA);
		mCalLib.factor1(mVpLib.rvTageMarb());
	}

	/**
	 * Decides whether other employers count, builds the accrued RV-pflichtig amount, takes the
	 * remaining room under the accrued BBG, caps the EGA at it and then writes result, factor, the
	 * levy update and new value positions, in that order.
	 */
	private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException {
		boolean mfb = false;
		boolean isMfBUndVersorgung = false;
		if (mEeLib.isMehrfachbeschaeftigt()) {
			// Ermittlung, ob Mehrfachbeschäftigung mit Versorgung vorliegt
			switch (mEeLib.marbVersorgungsart().value()) {
				case 1:
				case 2:
				case 3:
					// Multiple employment with Versorgung holds only for Versorgungsart 1 to 3
					// when both BgrRv keys are 0 and the employment kind is neither of the two
					// OHNE_BV variants.
					if (mEeLib.marbBgrRvAndererAG() == 0 && mEeLib.marbBgrRv() == 0 && mEeLib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV
						&& mEeLib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV) {
						isMfBUndVersorgung = true;
					}
					break;
				default:
					break;
			}
			// Mehrfachbeschäftigung
			mfb = true;
		}

		// Mehrfachbeschäftigung: sind die Summen Brutto der Jobs ohne
		// Geringfügigkeit zusammen über der BBG?
		boolean dbbgVorhanden = false;
		boolean mfbOhneDBBG = false;
		// Because && binds tighter than ||, this means: (BgrRv 1/1 or 3/3 for both employers) and
		// not both BgrKv 6 and mfb, or else isMfBUndVersorgung alone.
		if (((mEeLib.marbBgrRvAndererAG() == 1 && mEeLib.marbBgrRv() == 1) || (mEeLib.marbBgrRvAndererAG() == 3 && mEeLib.marbBgrRv() == 3))
				&& (mEeLib.marbBgrKvAndererAG() != 6 || mEeLib.marbBgrKv() != 6) && mfb || isMfBUndVersorgung) {

			// A DBBG is only read for calculations valid from 2013 on; from 2015 on it also needs
			// RVEBBG equal to "J", otherwise it is ignored.
			if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
				dbbgVorhanden = mCalLib.dbbgVorhanden();
				// ab 01.01.2015 zählt die DBBG nur mit Kennzeichen RVEBBG = "J"
				if (dbbgVorhanden
					&& DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2015, 0, 1).getDate())
					&& !StringMapper.equal(mCalLib.dbbgRVEBBG(), "J")) {
					dbbgVorhanden = false;
				}
			}

			// Without a usable DBBG the other-employer sums are loaded, choosing the reader by the
			// calculation's valid-from date.
			if (!dbbgVorhanden) {
				mfbOhneDBBG = true;

				if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
					ermittleFremdentgelt2013();
				} else {
					ermittleFremdentgelt();
				}
			}
		}

		BigDecimal aufgelaufenesRVPflichtigeEntgelt = BigDecimal.ZERO;

		// ermittle Auflaufendes RV-Pflichtiges Arbeitsentgelt
		final boolean beitragspflichtig = mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(), mCalLib.berchnungGueltigAb());
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
			// From 2013 on the month's own EGA sum is left out here and subtracted from the room
			// further down; before 2013 it is part of the accrued amount.
			aufgelaufenesRVPflichtigeEntgelt = holeAufgelaufenesRVPflichtigesEntgelt2013(beitragspflichtig, mfb).add(mSummeRVEntgeltLfd).add(mSummeRVEntgeltLfdAndererAG);
		} else {
			aufgelaufenesRVPflichtigeEntgelt = holeAufgelaufenesRVPflichtigesEntgelt(mfbOhneDBBG).add(mSummeRVEntgeltLfd).add(mSummeRVEntgeltLfdAndererAG).add(mSummeRVEntgeltEGA);
		}

		BigDecimal rvTage = mVpLib.summeRVTageFuerEGA(true);

		// RV-BBG
		BigDecimal rvBBG = mVpLib.aufgelBbgRv(true);

		// The room left under the accrued BBG, which can be negative before clamping.
		BigDecimal rvLuft = rvBBG.subtract(aufgelaufenesRVPflichtigeEntgelt);

		// ermittle RVEntgeltEGA aus BBG --> eigentliche Normalberechnung
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {

			if (dbbgVorhanden) {
				// When the DBBG EGA limit is below all EGA so far plus the current one, the room
				// becomes that limit minus earlier EGA. temp1 keeps the BBG room after earlier
				// EGA. Example: room 1000, earlier EGA 200, limit 500, current 400 gives temp1 800
				// and room 300; 400 > 300 gives diff 100, and diff2 = 800 - 400 = 400 is not
				// negative, so 100 is written as 327695.
				if (BigDecimalMapper.compareTo(mCalLib.dbbgEGARV(), mSummeRVEntgeltEGA.add(aktuellesEGA)) < 0) {
					BigDecimal temp1 = rvLuft.subtract(mSummeRVEntgeltEGA);
					rvLuft = mCalLib.dbbgEGARV().subtract(mSummeRVEntgeltEGA);
					if (aktuellesEGA.compareTo(rvLuft) > 0) {
						BigDecimal diff = aktuellesEGA.subtract(rvLuft);
						BigDecimal diff2 = temp1.subtract(aktuellesEGA);
						if (diff2.compareTo(BigDecimal.ZERO) < 0) {
							// When the BBG room is smaller than the current EGA, diff shrinks by
							// that shortfall; with temp1 350 above, diff2 is -50 and diff becomes
							// 50.
							diff = diff.add(diff2);
						}
						// die Differenz kann 0,00 sein
						if (!BigDecimalMapper.isZero(diff)) {
							mVpLib.addNeueWertPosition(327695, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, false);
						}
					}
				} else {
					rvLuft = rvLuft.subtract(mSummeRVEntgeltEGA);
				}
			} else {
				rvLuft = rvLuft.subtract(mSummeRVEntgeltEGA);
			}
		}

		// Clamping keeps the room at zero or above, so an exhausted BBG gives no positive EGA.
		if (rvLuft.compareTo(BigDecimal.ZERO) < 0) {
			rvLuft = BigDecimal.ZERO;
		}

		// Aufteilung der verfügbaren Luft im Verhältnis eigenes EGA zu gesamtem EGA
		if (mfbOhneDBBG && DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())
				&& rvLuft.compareTo(aktuellesEGA.add(mSummeRVEntgeltEGA).add(mSummeRVEntgeltEGAAndererAG)) < 0) {
			// Luft 123.45 €, aktuelles EGA 30 €, auflaufendes EGA anderer AG
			// 400.00 €
			// 123.45 * 30.00 = 3703.5 / 430.00 = 8.6131395348837209302325581395349
			// --> 8.61 €
			rvLuft = rvLuft.multiply(aktuellesEGA.add(mSummeRVEntgeltEGA)).divide((aktuellesEGA.add(mSummeRVEntgeltEGA)).add(mSummeRVEntgeltEGAAndererAG), 2,
					RoundingMode.HALF_UP);
		}

		// Berechnung des RV-Entgelt
		final BigDecimal rvEntgeltEGA;

		if (rvLuft.compareTo(aktuellesEGA) >= 0) {
			rvEntgeltEGA = aktuellesEGA;
		} else {
			// Example: current EGA 500 and room 300 give a result of 300 and a buffer of 200,
			// which later positions of the month read back in ermittel.
			rvEntgeltEGA = rvLuft;

			// der Überhang wird im Buffer der Wertposition festgehalten
			mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(rvLuft));
		}

		// Result and factor are set before the levy update and the new positions so that both use
		// the capped amount.
		mCalLib.result(rvEntgeltEGA);
		mCalLib.factor1(rvTage);

		modifiziereUmlage(rvEntgeltEGA, rvTage);

		erzeugeWertpositionenNormal(rvEntgeltEGA, rvTage);
	}

	/**
	 * Chooses the value types by the disabled flag, BgrRv, Personengruppe and Versorgungsart; each
	 * 327690 carries the day-scaled BBG as its result and the RV days as its factor.
	 */
	private void erzeugeWertpositionenNormal(BigDecimal rvEntgeltEGA, BigDecimal rvTage) throws BusinessDomainException {
		// RV-BBG anteilig nach RV-Tagen
		BigDecimal rvBBG = ermittleRvBbg(rvTage);
		BigDecimal percentage;
		// For disabled employees only BgrRv 1 and 2 create positions: 329620 at exactly 100
		// percent, otherwise the 328610/329610 pair.
		if (mEeLib.isBehinderterMA()) {
			percentage = mVpLib.prozentsatz();

			switch (mEeLib.marbBgrRv()) {
				case 1:
				case 2:
					if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {
						mVpLib.addNeueWertPosition(329620, rvEntgeltEGA);
					} else {
						mVpLib.addNeueWertPosition(328610, rvEntgeltEGA);
						mVpLib.addNeueWertPosition(329610, rvEntgeltEGA);
					}
					break;
				default:
					break;
			}
		} else {
			switch (mEeLib.marbBgrRv()) {
				case 0:
					// BgrRv 0 creates positions only when a Versorgungsart is set.
					if (mEeLib.marbVersorgungsart().value() != 0) {
						if (mEeLib.marbPgs() != 109) {
							mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO, rvTage, BigDecimal.ZERO, rvBBG, true);
							mVpLib.addNeueWertPosition(328620, rvEntgeltEGA);
							mVpLib.addNeueWertPosition(329630, rvEntgeltEGA);
						} else {
							// Sonderbehandlung Personengruppe 109
							if (mEeLib.marbVerzichtRvReduzierung()) {
								// Personengruppe 109 writes both 328512 and 329512 when reduction
								// is waived, and only 329512 otherwise.
								mVpLib.addNeueWertPosition(328512, rvEntgeltEGA);
								mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
							} else {
								mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
							}
						}
					}
					break;
				case 1:
				case 2:
					if (mEeLib.marbPgs() != 109) {
						mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO, rvTage, BigDecimal.ZERO, rvBBG, true);
						mVpLib.addNeueWertPosition(328620, rvEntgeltEGA);
						mVpLib.addNeueWertPosition(329630, rvEntgeltEGA);
					} else {
						// Sonderbehandlung Personengruppe 109
						mVpLib.addNeueWertPosition(328512, rvEntgeltEGA);
						mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
					}
					break;
				// Unlike keys 1 and 2, key 3 writes no 328620 entry.
				case 3:
					mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO, rvTage, BigDecimal.ZERO, rvBBG, true);
					mVpLib.addNeueWertPosition(329630, rvEntgeltEGA);
					break;
				// Keys 5 and 6 get only 329512; any other key creates no position.
				case 5:
				case 6:
					mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Reads the month of the valid-from date for the six listed keys, passing the current
	 * position, and sorts each result into the Lfd or EGA sum. Any other key throws, so the key
	 * list and the switch must change together.
	 */
	private ValuePosition[] ermittleRVEntgeltImMonat() throws BusinessDomainException {

		// nur Wertpositionen des aktuellen Monats
		ValuePosition[] vpArray = mVpLib.wpAusWPListeBisUebergebeneWP(
				mVpLib.wirksamAb(),
				mVpLib.wirksamBis(),
				DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
				DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
				mVpLib.wertPosition(),
				ValueTypeHelper.getValueTypes(new int[]{327510, 327610, 327620, 327720, 327740, 327725}));

		for (ValuePosition vPos : vpArray) {
			// nun die WAs nach RV-Entgelt
			switch (vPos.getValueType().getValueTypeKey()) {
				case 327510:
				case 327720:
				case 327725:
				case 327740:
					mSummeRVEntgeltLfd = mSummeRVEntgeltLfd.add(vPos.getResult());
					break;
				case 327610:
				case 327620:
					mSummeRVEntgeltEGA = mSummeRVEntgeltEGA.add(vPos.getResult());
					break;
				default:
					throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vPos.getValueType().getValueTypeKey());
			}
		}
		return vpArray;
	}

	/**
	 * Sums earlier months of the year: for valid-from in April, it covers January to March. Months
	 * whose contributory status differs from the current one are skipped. 327730 counts net of its
	 * persistent buffer, and positions effective after wirksamAb are left out. With mfb the listed
	 * other-employer keys are added without that date filter. The carried-forward RV-Entgelt is
	 * added last.
	 */
	private BigDecimal holeAufgelaufenesRVPflichtigesEntgelt2013(boolean beitragspflichtig, boolean mfb) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
		ValueType[] vtArray = new ValueType[0];
		// Stops before the month of the valid-from date, so the current month is never included
		// and a January date runs no loop at all.
		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()))) {
			if (mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(), suchDatum) == beitragspflichtig) {
				vtArray =
						ValueTypeHelper.getValueTypes(new int[]{327510,
								327610, 327616, 327720, 327740, 327655,
								327665, 327675, 327550, 327555, 327730,
								773510,
								773610, 773616, 773720, 773740, 773655,
								773665, 773675, 773550, 773555, 773730});
				ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(
						mVpLib.wirksamAb(),
						mVpLib.wirksamBis(),
						suchDatum,
						DateHelper.getLastDayOfMonth(suchDatum),
						vtArray);
				for (ValuePosition vp : alteVP) {
					// die alte WP, die "neuer" ist, nicht benutzen
					if (!DateHelper.after(vp.getEffectiveFrom(), mVpLib.wirksamAb())) {
						switch (vp.getValueType().getValueTypeKey()) {
							case 327730:
								result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
								break;
							default:
								result = result.add(vp.getResult());
								break;
						}
					}
				}
				if (mfb) {
					vtArray = ValueTypeHelper.getValueTypes(new int[]{327595, 327596, 327695, 773595,
							773596, 773695});
					alteVP = mVpLib.wpAusWPListeOderDB(
							mVpLib.wirksamAb(),
							mVpLib.wirksamBis(),
							suchDatum,
							DateHelper.getLastDayOfMonth(suchDatum),
							vtArray);

					for (ValuePosition vPos : alteVP) {
						result = result.add(vPos.getResult());
					}

				}
			}
			// weiter mit dem nächsten Monat
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}
		// Vortrag RV-Entgelt hinzurechnen
		result = result.add(mEeLib.vortragSozialVersicherungRVEntgelt(mVpLib.gueltigAb()));
		return result;
	}

	/**
	 * Sums the month into four groups. 327595/327596 replace 129200/129205 for Lfd, and 327695
	 * replaces 129210/129215 for EGA, but only when their sum is nonzero; a zero sum falls back to
	 * the other group. Unlisted keys throw.
	 */
	private void ermittleFremdentgelt2013() throws BusinessDomainException {

		ValuePosition[] lAufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisUebergebeneWP(
				mVpLib.wirksamAb(),
				mVpLib.wirksamBis(),
				DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
				DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
				mVpLib.wertPosition(),
				ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215,
						327595,
						327596, 327695}));

		BigDecimal temp1 = BigDecimal.ZERO;
		BigDecimal temp2 = BigDecimal.ZERO;
		BigDecimal temp3 = BigDecimal.ZERO;
		BigDecimal temp4 = BigDecimal.ZERO;
		for (ValuePosition vp : lAufgelaufenesEntgeltImMonat) {
			switch (vp.getValueType().getValueTypeKey()) {
				case 129200:
				case 129205:
					temp1 = temp1.add(vp.getResult());
					break;
				case 129210:
				case 129215:
					temp2 = temp2.add(vp.getResult());
					break;
				case 327595:
				case 327596:
					temp3 = temp3.add(vp.getResult());
					break;
				case 327695:
					temp4 = temp4.add(vp.getResult());
					break;
				default:
					throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
			}
		}

		// bevorzugt die Werte aus 327595/327596 bzw. 327695, sonst die Pauschalmeldungen
		if (temp3.compareTo(BigDecimal.ZERO) != 0) {
			mSummeRVEntgeltLfdAndererAG = mSummeRVEntgeltLfdAndererAG.add(temp3);
		} else {
			mSummeRVEntgeltLfdAndererAG = mSummeRVEntgeltLfdAndererAG.add(temp1);
		}
		if (temp4.compareTo(BigDecimal.ZERO) != 0) {
			mSummeRVEntgeltEGAAndererAG = mSummeRVEntgeltEGAAndererAG.add(temp4);
		} else {
			mSummeRVEntgeltEGAAndererAG = mSummeRVEntgeltEGAAndererAG.add(temp2);
		}
	}

	/**
	 * Before 2013 only 129200 adds to the other-employer Lfd and 129210 to the other-employer EGA;
	 * other keys add nothing and, unlike the 2013 reader, do not throw.
	 */
	private void ermittleFremdentgelt() throws BusinessDomainException {
		ValuePosition[] vpArray;
		vpArray = mVpLib.wpAusWPListeBisParentUebergebenerWP(
				mVpLib.wirksamAb(),
				mVpLib.wirksamBis(),
				DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
				DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
				mVpLib.wertPosition(),
				ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));

		for (ValuePosition vPos : vpArray) {
			switch (vPos.getValueType().getValueTypeKey()) {
				case 129200:
					mSummeRVEntgeltLfdAndererAG = mSummeRVEntgeltLfdAndererAG.add(vPos.getResult());
					break;
				case 129210:
					mSummeRVEntgeltEGAAndererAG = mSummeRVEntgeltEGAAndererAG.add(vPos.getResult());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Krankenkasse type 6 with the Knappschaft flag uses the Knappschaft BBG. Without the flag,
	 * the break inside the if is skipped and control falls through to the RV/AV BBG. Example: BBG
	 * 7000 over 15 days gives 7000 * 15 / 30 = 3500.00.
	 */
	private BigDecimal ermittleRvBbg(BigDecimal rvTage) throws BusinessDomainException {
		BigDecimal rvBBG = BigDecimal.ZERO;
		switch (mGlLib.krkTyp()) {
			case 6:
				if (mEeLib.marbErhBeitrErmKnappschRV()) {
					if (rvTage.compareTo(DREISSIG) != 0) {
						rvBBG = mGlLib.svBbgKnappschaft().multiply(rvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
					} else {
						rvBBG = mGlLib.svBbgKnappschaft();
					}
					break;
				}
			default:
				if (rvTage.compareTo(DREISSIG) != 0) {
					rvBBG = mGlLib.svBbgRvAv().multiply(rvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
				} else {
					rvBBG = mGlLib.svBbgRvAv();
				}
				break;
		}
		return rvBBG;
	}

	/**
	 * Like the 2013 variant but without the contributory filter and with a wider key list; when
	 * there is multiple employment without DBBG, 129200 and 129210 from each month are added as
	 * well.
	 */
	private BigDecimal holeAufgelaufenesRVPflichtigesEntgelt(boolean mfbOhneDBBG) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;

		Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
		while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()))) {
			ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(
					mVpLib.wirksamAb(),
					mVpLib.wirksamBis(),
					suchDatum,
					DateHelper.getLastDayOfMonth(suchDatum),
					ValueTypeHelper.getValueTypes(new int[]{327510, 327610, 327616, 327720,
							327740, 327725, 327650, 327655, 327660,
							327665, 327670, 327675, 327550, 327555,
							327730}));

			for (ValuePosition vp : alteVP) {
				// die alte WP, die "neuer" ist, nicht benutzen
				if (!DateHelper.after(vp.getEffectiveFrom(), mVpLib.wirksamAb())) {
					switch (vp.getValueType().getValueTypeKey()) {
						case 327730:
							result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
							break;
						default:
							result = result.add(vp.getResult());
							break;
					}
				}
			}
			if (mfbOhneDBBG) {
				alteVP = mVpLib.wpAusWPListeOderDB(
						mVpLib.wirksamAb(),
						mVpLib.wirksamBis(),
						suchDatum,
						DateHelper.getLastDayOfMonth(suchDatum),
						ValueTypeHelper.getValueTypes(new int[]{129200, 129210}));

				for (final ValuePosition lElement : alteVP) {
					result = result.add(lElement.getResult());
				}
			}
			// weiter mit dem nächsten Monat
			suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
		}
		// Vortrag RV-Entgelt hinzurechnen
		result = result.add(mEeLib.vortragSozialVersicherungRVEntgelt(mVpLib.gueltigAb()));

		return result;
	}

	/**
	 * Only a 135200 position that already exists gets the capped EGA and RV days; when none is
	 * found nothing is created.
	 */
	private void modifiziereUmlage(BigDecimal rvEntgeltEGA, BigDecimal rvTage) throws BusinessDomainException {
		// Bereits vorhandene Umlage noch modifizieren
		ValuePosition vp = mVpLib.folgeWertartVomGenesis(135200);
		if (vp != null) {
			vp.setResult(rvEntgeltEGA);
			vp.setFactor1(rvTage);
		}

	}

}
