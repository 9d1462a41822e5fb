/*
 * Computes a net-wage amount for the current value position as the genesis parent's base pay plus
 * earnings before net, minus deductions before net, and hands it to the calculation library.
 * First, checkAktivrente can stop the calculation: it resets the whole evaluation run and stores
 * an allowance instead. For category-26 genesis types, the code removes existing 99997 positions
 * for the month and rejects March-clause cases with December contributions. It then adds a 99965
 * position and, when needed, a zero 99997 position. The instance flag that getVP99997 sets is read
 * later in the same ermittel call.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

public class ErmittlungNettolohnFormula {

	private final CalculationLibrary	callib;

	private final ValuePositionLibrary	wplib;

	/**
	 * Set to true by getVP99997 as soon as it finds a 99997 position; this class never sets it
	 * back to false, so it keeps its value for later ermittel calls on the same instance.
	 */
	private boolean	mIsSteuerlicheRueckrechnungsdifferenzAusVorjahrUndNettoBruttoVorhanden	= false;

	public ErmittlungNettolohnFormula(final CalculationLibrary callib, final ValuePositionLibrary wplib) {
		this.callib = callib;
		this.wplib = wplib;
	}

	/**
	 * Does nothing when checkAktivrente returns false. Otherwise it zeroes the current position's
	 * result, runs the genesis-type and category branches, and finally writes the net amount
	 * through callib.result.
	 */
	public void ermittel() throws BusinessDomainException {
		if (this.checkAktivrente()) {

			final ValuePosition vp = this.wplib.genesisParent();

			// Only genesis key 99993 has special handling: when SV-liable current pay exists, the
			// current position and its follow-ups become read-only.
			switch (vp.getValueType().getValueTypeKey()) {
			case 99993:
				if (this.svPflLfdVorhande()) {
					final ValuePosition[] vpArray = this.wplib.genesisUndFolgen(this.wplib.wertPosition());
					for (final ValuePosition valuePosition : vpArray) {
						valuePosition.makeReadOnly();
					}
				}
				break;
			default:
				break;
			}

			this.wplib.wertPosition().setGenesisOfParentObjects(this.wplib.wertPosition().getParentObject());
			// The position starts at zero; the real amount is set at the end through
			// callib.result.
			this.wplib.wertPosition().setResult(BigDecimal.valueOf(0));

			final CategoryEnum category = vp.getValueType()
					.getValueTypeTP(this.wplib.wirksamAb(), this.wplib.gueltigAb()).getValueTypeFoundation()
					.getGeneral().getCategory();
			switch (category.value()) {
			case 26:
				// The calculation case remembers whether the 99997 check already ran, so
				// getVP99997 deletes and collects at most once per case; on later calls genesis
				// stays null.
				final boolean checkAufStRRDiffVorjahrDurchgefuehrt =
						this.callib.getCalculationCase().isCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt();

				PersistentObject genesis = null;
				if (!checkAufStRRDiffVorjahrDurchgefuehrt) {
					genesis = this.getVP99997();
				}

				// The March-clause check only applies when the validity start is on or after the
				// date built here.
				if (DateHelper.afterOrEqual(this.wplib.gueltigAb(), (new VDate(2020, 0, 1)).getDate())) {
					if (this.callib.getCalculationCase().getCalculation().getMaerzklausel()) {
						final ValuePosition genesisVP = this.getMKGenesisVP();
						if (genesisVP != null) {
							final BigDecimal beitraegeDezember = this.getBeitragspflichtigesEntgeltDezember(
									this.callib.getCalculationCase().getEmployee().getObjectid(), genesisVP,
									this.wplib.wirksamAb(), this.wplib.gueltigAb());
							// Any non-zero net December contribution for the matching 99999
							// genesis aborts with a domain exception; a zero or null sum lets the
							// calculation continue.
							if (!BigDecimalMapper.isZeroOrNull(beitraegeDezember)) {

								final String message = "Monat " + DateMapper.toMMYYYYPointSeparationString(
										this.callib.berchnungGueltigAb()) + " / Wertart " + Integer.toString(
												vp.getValueType().getValueTypeKey()) + " / ";

								// Es wurde eine Märzklausel-Berechnung gefunden, welche mit früheren
								// Monaten Beitragspflichtiges Entgelt vom letzten und vorletzten Jahr enthält.
								throw EvaluationExceptionMapper
										.makeNo37bCalculationInConnectionWithMarchClauseDomainException(message);
							}
						}
					}
				}

				// The 99965 amount is the genesis's current deductions before net plus its BV
				// values.
				this.wplib.addNeueWertPosition(99965,
						this.wplib.aktuelleAbzuegeVorNettoVomGenesis().add(this.wplib.aktuelleBVWerteVomGenesis()));

				if (this.mIsSteuerlicheRueckrechnungsdifferenzAusVorjahrUndNettoBruttoVorhanden) {
					// When getVP99997 returned a genesis, the new 99997 is tied to it with all
					// amounts zero; otherwise the short zero-only form is used.
					if (genesis != null) {
						this.wplib.addNeueWertPosition(99997,
								BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
								false, genesis);
					} else {
						this.wplib.addNeueWertPosition(99997, BigDecimal.ZERO);
					}
				}

				break;
			default:
				break;
			}

			BigDecimal aktuelleAbzuegeVorNettoAusVBLUEGA = BigDecimal.ZERO;
			// Only value type number 700400 gets the extra amount from the VBLUEGA chains; for
			// every other type it stays zero.
			if (this.wplib.wertartenNummer() == 700400) {
				aktuelleAbzuegeVorNettoAusVBLUEGA = this.getAktuelleAbzuegeVorNettoAusVBLUEGA();
				this.checkKVPVFreiwillig(aktuelleAbzuegeVorNettoAusVBLUEGA);

			}

			// Example: base 3000 + earnings 200 − deductions 500 + VBLUEGA 50 gives 2750.
			this.callib.result(this.wplib.aktuellesBasisentgeltFuerNettoVomGenesis()
					.add(this.wplib.aktuelleBezuegeVorNettoVomGenesis())
					.subtract(this.wplib.aktuelleAbzuegeVorNettoVomGenesis()).add(aktuelleAbzuegeVorNettoAusVBLUEGA));

		}
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	protected void checkKVPVFreiwillig(final BigDecimal aktuelleAbzuegeVorNettoAusVBLUEGA) throws BusinessDomainException {
	}

	/**
	 * Queries 99997 positions over the whole calendar month of gueltigAb and deletes each one
	 * together with its parent and follow-ups. It returns the genesis of the last position found,
	 * or null if there was none. The case is marked as checked even when nothing is found.
	 */
	private PersistentObject getVP99997() throws BusinessDomainException {
		PersistentObject genesis = null;
		final ValuePosition[]vpArray1 = this.wplib.wpAusWPListeOderDB(this.wplib.wirksamAb(), this.wplib.wirksamBis(),
				DateHelper.getFirstDayOfMonth(this.wplib.gueltigAb()),
				DateHelper.getLastDayOfMonth(this.wplib.gueltigAb()),
				ValueTypeHelper.getValueTypes(new int[]{99997}));
		if (vpArray1 != null) {
			for (final ValuePosition vPos1 : vpArray1) {
				this.mIsSteuerlicheRueckrechnungsdifferenzAusVorjahrUndNettoBruttoVorhanden = true;
				genesis = vPos1.getGenesisOfParentObjects();
				final ValuePosition[] vpArray2 = this.wplib.parentUndFolgen(vPos1);
				for (final ValuePosition vPos2 : vpArray2) {
					this.wplib.loescheWertPosition(vPos2);
				}
			}
		}
		this.callib.getCalculationCase().setCheckIsStRRDiffVorjahrVorhandenDurchgefuehrt(true);
		return genesis;
	}

	/**
	 * True only when the results of types 130510 and 130560 sum to a non-zero value, so entries of
	 * +100 and −100 count as absent.
	 */
	private boolean svPflLfdVorhande() throws BusinessDomainException {
		final ValuePosition[] vpArray = this.wplib.wpAusWPListeOderDB(this.wplib.wirksamAb(), this.wplib.wirksamBis(),
				this.wplib.gueltigAb(), this.wplib.gueltigBis(), ValueTypeHelper.getValueTypes(new int[]{130510, 130560}));

		BigDecimal lSvPflLfd = BigDecimal.ZERO;

		for (final ValuePosition valuePosition : vpArray) {
			lSvPflLfd = lSvPflLfd.add(valuePosition.getResult());
		}

		if (lSvPflLfd.compareTo(BigDecimal.ZERO) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Applies only when the genesis parent has key 99960. From each position of the six listed
	 * types, it walks two and three levels of follow-ups and adds the results whose category is
	 * the legal deduction before net lohn. The first follow-up level is never counted.
	 */
	private BigDecimal getAktuelleAbzuegeVorNettoAusVBLUEGA() throws BusinessDomainException {
		BigDecimal aktuelleAbzuegeVorNettoAusVBLUEGA = BigDecimal.ZERO;
		final ValuePosition genesis = this.wplib.genesisParent();
		if (genesis.getValueType().getValueTypeKey() == 99960) {
			final ValuePosition[] ebene1 = this.wplib.wpAusWPListeOderDB(this.wplib.wirksamAb(),
					this.wplib.wirksamBis(), this.wplib.gueltigAb(), this.wplib.gueltigBis(),
					ValueTypeHelper.getValueTypes(new int[]{106310, 106320, 106330, 106340, 106350, 106360}));
			for (final ValuePosition element1 : ebene1) {
				final ValuePosition[] ebene2 = this.wplib.getFolgen(element1);
				for (final ValuePosition element2 : ebene2) {
					final ValuePosition[] ebene3 = this.wplib.getFolgen(element2);
					for (final ValuePosition element3 : ebene3) {
						if (ValuePosition.getCategory(element3, element3.getEffectiveFrom(),
								element3.getValidFrom()) == CategoryEnum.CE_SYS_Gestzlicher_Abzug_vor_Nettolohn) {
							aktuelleAbzuegeVorNettoAusVBLUEGA = aktuelleAbzuegeVorNettoAusVBLUEGA
									.add(element3.getResult());
						}
						final ValuePosition[] ebene4 = this.wplib.getFolgen(element3);
						for (final ValuePosition element4 : ebene4) {
							if (ValuePosition.getCategory(element4, element4.getEffectiveFrom(),
									element4.getValidFrom()) == CategoryEnum.CE_SYS_Gestzlicher_Abzug_vor_Nettolohn) {
								aktuelleAbzuegeVorNettoAusVBLUEGA = aktuelleAbzuegeVorNettoAusVBLUEGA
										.add(element4.getResult());
							}
						}
					}
				}
			}
		}
		return aktuelleAbzuegeVorNettoAusVBLUEGA;
	}

	private BigDecimal getBeitragspflichtigesEntgeltDezember(final String oidEmployee, final ValuePosition genesisVP,
			final Date effectiveFrom, final Date validDate) throws BusinessDomainException {

		// Goes back one month from the first day of validDate's year, so a valid date in March
		// gives December 1 of the previous year.
		final Date validFrom = DateHelper.addMonths(DateHelper.getFirstDayOfYear(validDate), -1);

		BigDecimal beitraegeDezember = BigDecimal.ZERO;

		final ValuePosition[] vpArray = this.wplib.wpAusWPListeOderDB(effectiveFrom,
				DateHelper.getLastDayOfMonth(effectiveFrom), validFrom, DateHelper.getLastDayOfMonth(validFrom),
				genesisVP);
		for (final ValuePosition valuePosition : vpArray) {

			// The cast assumes each found position's genesis-of-parent is a ValuePosition.
			final ValuePosition genesisParent = (ValuePosition) valuePosition.getGenesisOfParentObjects();
			// Um zu erkennen, wie dieses vp in die Summe einfließt
			switch (valuePosition.getValueType().getValueTypeKey()) {
			// Keys in this group add their result and keys in the next group subtract it, but only
			// when the position belongs to genesisVP. Any other key is ignored. Example: 400 added
			// and 150 subtracted gives 250.
			case 250510,250610,322620,322626,328620,334620,340620,340626,770000,770005,770010,770110,771000,771010,771110,774510,774511,774512,774514,774550,774560,774565:

				{
					if (genesisParent.equals(genesisVP)) {
						beitraegeDezember = beitraegeDezember.add(valuePosition.getResult());
					}
				}
				break;

			case 770020,770025,770030,770035,770040,770045,770120,770130,770140,771020,771030,771040,771120,771130,771140,775510,775512,775514,775520,775550,775555,775560:

				{
					if (genesisParent.equals(genesisVP)) {
						beitraegeDezember = beitraegeDezember.subtract(valuePosition.getResult());
					}
				}
				break;

			}
		}

		return beitraegeDezember;
	}

	private ValuePosition getMKGenesisVP() throws BusinessDomainException {

		// Uses the same December-of-prior-year window as getBeitragspflichtigesEntgeltDezember,
		// but derived from the calculation's own validity start.
		final Date validFrom = DateHelper.addMonths(DateHelper.getFirstDayOfYear(this.callib.berchnungGueltigAb()), -1);
		final Date effectiveFrom = this.callib.berchnungWirksamAb();
		final ValuePosition[] vpos = this.wplib.wpAusWPListeOderDB(effectiveFrom,
				DateHelper.getLastDayOfMonth(effectiveFrom), validFrom, DateHelper.getLastDayOfMonth(validFrom),
				ValueTypeHelper.getValueTypes(new int[]{99999}));
		for (final ValuePosition vp : vpos) {
			final ValuePosition genesisOfParentVP =
					(ValuePosition) this.wplib.wertPosition().getGenesisOfParentObjects();
			// Returns the first 99999 position sharing the genesis-of-parent of the current
			// position's genesis, or null when none matches.
			if (vp.getGenesisOfParentObjects().equals(genesisOfParentVP.getGenesisOfParentObjects())) {
				return vp;
			}
		}

		return null;
	}

	private boolean checkAktivrente() throws BusinessDomainException {
		// Without an active pension the calculation always proceeds.
		if (this.callib.hatAktivRente()) {

			final BigDecimal gesamtesRvEntgelt = this.wplib.summeWPErgebnisVonWertarten(
					ValueTypeHelper.getValueTypes(new int[]{327610, 327614, 327620, 327630, 327720, 327510, 327520,
							327514, 773610, 773614, 773620, 773630, 773720, 773510, 773514}));
			final BigDecimal aktivRente = this.wplib
					.summeWPErgebnisVonWertarten(ValueTypeHelper.getValueTypes(new int[]{103535}));

			// When the total pension-insurance pay is below the active-pension amount (type
			// 103535), the whole run is reset, allowance evaluation is switched off, and false
			// stops ermittel. Example: pay 800 and pension 1000 give an allowance of 800; pay 0
			// gives −1.
			if (BigDecimalMapper.compareTo(gesamtesRvEntgelt, aktivRente) < 0) {
				this.callib.resetGesamterBewertungslauf();
				this.callib.setIsFreibetragAktivRenteEvaluate(false);
				this.callib.setFreibetragAktivRenteLfd(
						BigDecimalMapper.compareTo(gesamtesRvEntgelt, BigDecimal.ZERO) <= 0 ? BigDecimal.valueOf(-1)
								: gesamtesRvEntgelt);

				return false;
			}
		}
		return true;
	}

}
