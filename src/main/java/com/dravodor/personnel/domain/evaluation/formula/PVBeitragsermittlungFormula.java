/*
 * Computes nursing-care contribution rates and amounts for the current value position and writes
 * them into the calculation and value-position libraries. pvbeitraege first sets the employee and
 * employer percentage rates from the value-type number, then adds a per-child deduction to the
 * employee side when it applies. It then runs at most one of three paths, chosen by the employee's
 * contribution group and scale: the employee-contribution path, the employer-subsidy path for
 * statutory cover, or the employer-subsidy path for private cover. The helpers read the rate
 * fields that pvbeitraege sets, so they must run only after its first switch.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PVBeitragsermittlungFormula {

	/**
	 * ZWEI halves rates and totals, DREISSIG is the divisor when prorating by svTage, and
	 * EINHUNDERT turns a percentage rate into a factor.
	 */
	private static final BigDecimal ZWEI = BigDecimal.valueOf(2L);
	private static final BigDecimal DREISSIG = BigDecimal.valueOf(30L);
	private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100L);

	private final CalculationLibrary callib;
	private final EmployeeLibrary eelib;
	private final GlobalLibrary gllib;
	private final ValuePositionLibrary wplib;

	/**
	 * Employee percentage rate. pvEmployeeContribution may later halve it or lower it by
	 * pv_kinderabschlag_an before reporting it.
	 */
	private BigDecimal pv_beitragssatz_an = BigDecimal.ZERO;
    
	/**
	 * Percentage points deducted from the employee rate. It stays zero unless the date condition
	 * in pvbeitraege holds.
	 */
	private BigDecimal pv_kinderabschlag_an = BigDecimal.ZERO;

	/**
	 * Employer percentage rate. The subsidy helpers pv_bbg, pv_entgelt and the private helpers
	 * also use it as the subsidy rate.
	 */
	private BigDecimal pv_beitragssatz_ag = BigDecimal.ZERO;
	
	/**
	 * Totals for the older subsidy path. pv_halber_gesamtbeitrag caps the subsidy in pv_bbg.
	 */
	private BigDecimal pv_gesamtbeitrag = BigDecimal.ZERO;
	private BigDecimal pv_beitragszuschuss = BigDecimal.ZERO;
	private BigDecimal pv_halber_gesamtbeitrag = BigDecimal.ZERO;

	/**
	 * Totals for the private path, filled only by privatePvEmployerSubsidy and its helpers.
	 */
	private BigDecimal ppv_gesamtbeitrag = BigDecimal.ZERO;
	private BigDecimal ppv_beitragszuschuss = BigDecimal.ZERO;
	private BigDecimal ppv_halber_gesamtbeitrag = BigDecimal.ZERO;

	/**
	 * pv_Gesamtbeitrag_an is the employee's total. pv_Gesamtbeitrag_fuer_AGZ is the base for the
	 * subsidy and its cap. The two differ only when isMarbKindErz is false.
	 */
	private BigDecimal pv_Gesamtbeitrag_an = BigDecimal.ZERO;
	private BigDecimal pv_Gesamtbeitrag_fuer_AGZ = BigDecimal.ZERO;

	public PVBeitragsermittlungFormula(EmployeeLibrary eelib, GlobalLibrary gllib, CalculationLibrary callib,
			ValuePositionLibrary wplib) {
		this.callib = callib;
		this.gllib = gllib;
		this.eelib = eelib;
		this.wplib = wplib;
	}

	/**
	 * Order matters: rates first, then the child deduction, then exactly one or none of the three
	 * paths. The default branch adds to the current field values, so it relies on them being zero,
	 * as on a fresh instance.
	 */
	public void pvbeitraege() throws BusinessDomainException {
		switch (this.wplib.wertartenNummer()) {
			// Cases 341520 and 341620 are identical. The employee rate is zero and the employer
			// carries the full rate, plus svBsKinderlosPV when the age flag is true, isMarbKindErz
			// is false and marbPgs is neither 107 nor 111.
			case 341520:
				this.pv_beitragssatz_an = BigDecimal.ZERO;
				if (this.eelib.marbAelterDreiUndZwanzig() == true) {
					if (this.eelib.isMarbKindErz() == false) {
						if ((this.eelib.marbPgs() == 107) || (this.eelib.marbPgs() == 111)) {
							this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
						} else {
							this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV().add(this.gllib.svBsKinderlosPV());
						}
					} else {
						this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
					}
				} else {
					this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
				}
				break;
			case 341620:
				this.pv_beitragssatz_an = BigDecimal.ZERO;
				if (this.eelib.marbAelterDreiUndZwanzig() == true) {
					if (this.eelib.isMarbKindErz() == false) {
						if ((this.eelib.marbPgs() == 107) || (this.eelib.marbPgs() == 111)) {
							this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
						} else {
							this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV().add(this.gllib.svBsKinderlosPV());
						}
					} else {
						this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
					}
				} else {
					this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
				}
				break;
			// The employer carries the full rate, with no surcharge.
			case 341740:
				this.pv_beitragssatz_an = BigDecimal.ZERO;
				this.pv_beitragssatz_ag = this.gllib.svBsGesamtPV();
				break;
			default:
				/*
				 * Abweichende Aufteilung des Beitragssatzes fuer Bundesland-Schluessel 15
				 * 
				 */
				if (this.gllib.bundeslandSchluesselBeschaeftigungsort() != 15) {
					// The rate is split evenly at scale 4, for example a total of 3.4 gives 1.7 to
					// each side.
					this.pv_beitragssatz_an = this.pv_beitragssatz_an.add(this.gllib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP));
					this.pv_beitragssatz_ag = this.pv_beitragssatz_ag.add(this.gllib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP));
				} else {
					// The employer gets bulaPvAga and the employee gets the remainder, for example
					// a total of 3.4 with bulaPvAga 1.2 gives the employee 2.2.
					this.pv_beitragssatz_ag = this.pv_beitragssatz_ag.add(this.gllib.bulaPvAga());
					this.pv_beitragssatz_an = this.pv_beitragssatz_an.add(this.gllib.svBsGesamtPV().subtract(this.pv_beitragssatz_ag));
				}
				break;
		}
		/*
		 * AN-Prozentsatz ab 01.06.2023: Abschlag wegen mehrerer Kinder
		 * 
		 */
		if ((DateHelper.afterOrEqual(this.callib.berchnungGueltigAb(), new VDate(2023, 6, 1).getDate())) && (!BigDecimalMapper.isZero(this.pv_beitragssatz_an))) {
			this.pv_kinderabschlag_an = this.eelib.pVAbschlagKinder(this.callib.berchnungGueltigAb());
		}
		/*
		 * Arbeitnehmer-Anteil
		 * 
		 */
		if (((this.eelib.marbBgrPv() == 1) || (this.eelib.marbBgrPv() == 2)) && (this.eelib.marbBklFPv() == ContributionScaleVNIEnum.CSVNIE_KEINE)) {
			pvEmployeeContribution();
		}
		/*
		 * pv-Arbeitgeberzuschuss
		 * 
		 */
		if ((this.eelib.marbBgrPv() == 1) && (this.eelib.marbBklFPv() != ContributionScaleVNIEnum.CSVNIE_KEINE)) {
			pvEmployerSubsidy();
		}
		/*
		 * private PV
		 * 
		 */
		if ((this.eelib.marbBgrPv() == 0) && (this.eelib.marbPPVv())) {
			privatePvEmployerSubsidy();
		}
	}

	/**
	 * Reports both percentage rates and contribution amounts, based on pvEntgelt.
	 */
	private void pvEmployeeContribution() throws BusinessDomainException {
		BigDecimal pv_an_beitrag = BigDecimal.ZERO;
		BigDecimal pv_ag_beitrag = BigDecimal.ZERO;
		// Group 2 halves both rates, for example 1.7 becomes 0.85.
		if (this.eelib.marbBgrPv() == 2) {
			this.pv_beitragssatz_an = this.pv_beitragssatz_an.divide(ZWEI, 4, RoundingMode.HALF_UP);
			this.pv_beitragssatz_ag = this.pv_beitragssatz_ag.divide(ZWEI, 4, RoundingMode.HALF_UP);
		}
		// When the deduction exceeds the employee rate, that rate is reported as zero and the
		// employee amount stays zero.
		if (BigDecimalMapper.compareTo(this.pv_beitragssatz_an.subtract(this.pv_kinderabschlag_an), BigDecimal.ZERO) < 0) {
			this.pv_beitragssatz_an = BigDecimal.ZERO;
		} else {
			// movePointLeft(2) divides by 100, so pvEntgelt 3000.00 gives 30.00. Multiplying by a
			// rate of 1.7 gives 51.00.
			pv_an_beitrag = this.callib.pvEntgelt().movePointLeft(2);
			pv_an_beitrag = pv_an_beitrag.multiply(this.pv_beitragssatz_an).setScale(2, RoundingMode.HALF_UP);
			// Neue AN-Prozentsaetze ab 01.06.2023
			BigDecimal pv_kinderabschlag = this.callib.pvEntgelt().movePointLeft(2);
			// The deduction amount is rounded on its own before it is subtracted. With a deduction
			// of 0.25 that is 7.50, so the employee pays 43.50 and the reported rate is 1.45.
			pv_kinderabschlag = pv_kinderabschlag.multiply(this.pv_kinderabschlag_an).setScale(2, RoundingMode.HALF_UP);
			pv_an_beitrag = pv_an_beitrag.subtract(pv_kinderabschlag);
			this.pv_beitragssatz_an = this.pv_beitragssatz_an.subtract(pv_kinderabschlag_an);
		}
		this.callib.pvANBeitrag(pv_an_beitrag);
		this.callib.pvANProzentsatz(this.pv_beitragssatz_an);
		// The employer amount uses pv_beitragssatz_ag, which the child deduction never touches.
		pv_ag_beitrag = this.callib.pvEntgelt().movePointLeft(2);
		pv_ag_beitrag = pv_ag_beitrag.multiply(this.pv_beitragssatz_ag).setScale(2, RoundingMode.HALF_UP);
		this.callib.pvAGBeitrag(pv_ag_beitrag);
		this.callib.pvAGProzentsatz(this.pv_beitragssatz_ag);
	}

	private void pvEmployerSubsidy() throws BusinessDomainException {
		// Positions valid on or after the cutoff built here take the newer path. The rest of this
		// method handles earlier positions.
		if (DateHelper.afterOrEqual(this.wplib.gueltigAb(), new VDate(2005, 0, 1).getDate())) {
			pvEmployerSubsidyFrom2005();
			return;
		}
		// Scale value 0 gives a zero total and 1 gives the general total. Any other value leaves
		// pv_gesamtbeitrag unchanged.
		switch (this.eelib.marbBklFPv().value()) {
			case 0:
				this.pv_gesamtbeitrag = BigDecimal.ZERO;
				break;
			case 1:
				this.pv_gesamtbeitrag = this.gllib.krkGesBeitragBklAlllgemeinPV();
		}
		// Prorates by svTage over 30, for example 60.00 over 15 days becomes 30.00.
		if (BigDecimalMapper.compareTo(this.wplib.svTage(), DREISSIG) != 0) {
			this.pv_gesamtbeitrag = this.pv_gesamtbeitrag.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		// Group 9 books under type 771000, every other group under 771010. The positions of that
		// type already found for the validity month are summed, and only the difference is added.
		// For example, a total of 30.00 with 25.00 already booked adds 5.00.
		if (this.eelib.marbBgrKv() == 9) {
			ValuePosition valuePosition = this.wplib.wertPosition();
			BigDecimal summe_gesamtbeitrag = BigDecimal.ZERO;
			ValuePosition[] vpArray = this.wplib.wpAusWPListeBisUebergebeneWP(valuePosition.getEffectiveFrom(), valuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfMonth(valuePosition.getValidFrom()), DateHelper.getLastDayOfMonth(valuePosition.getValidFrom()), valuePosition, new ValueType[] { ValueType.getValueType(771000) });
			// Summenbildung
			for (ValuePosition lElement : vpArray) {
				summe_gesamtbeitrag = summe_gesamtbeitrag.add(lElement.getResult());
			}
			this.wplib.addNeueWertPosition(771000, this.pv_gesamtbeitrag.subtract(summe_gesamtbeitrag));
		} else {
			ValuePosition valuePosition = this.wplib.wertPosition();
			BigDecimal summe_gesamtbeitrag = BigDecimal.ZERO;
			ValuePosition[] vpArray = this.wplib.wpAusWPListeBisUebergebeneWP(valuePosition.getEffectiveFrom(), valuePosition.getEffectiveUntil(), DateHelper.getFirstDayOfMonth(valuePosition.getValidFrom()), DateHelper.getLastDayOfMonth(valuePosition.getValidFrom()), valuePosition, new ValueType[] { ValueType.getValueType(771010) });
			// Summenbildung
			for (ValuePosition lElement : vpArray) {
				summe_gesamtbeitrag = summe_gesamtbeitrag.add(lElement.getResult());
			}
			this.wplib.addNeueWertPosition(771010, this.pv_gesamtbeitrag.subtract(summe_gesamtbeitrag));
		}
		// Multiplying by 0.50 gives half the total, rounded to cents, for example 30.00 becomes
		// 15.00.
		this.pv_halber_gesamtbeitrag = this.pv_gesamtbeitrag.multiply(BigDecimal.valueOf(50L, 2)).setScale(2, RoundingMode.HALF_UP);
		// marbAGZFPv selects the subsidy method. Values other than 1 to 3 write no subsidy.
		if (this.eelib.marbAGZFPv() == 1) {
			pv_gesamt();
		}
		if (this.eelib.marbAGZFPv() == 2) {
			pv_bbg();
		}
		if (this.eelib.marbAGZFPv() == 3) {
			pv_entgelt();
		}
	}

	private void pvEmployerSubsidyFrom2005() throws BusinessDomainException {
		// Only scale value 1 yields nonzero totals. The subsidy base always comes from
		// krkGesBeitragBklAllgemeinAGZPV.
		switch (this.eelib.marbBklFPv().value()) {
			case 1:
				/*
				 * Beitrag bei Arbeitnehmer-Eigenschaft Kind in der GKV-Pflege
				 * 
				 */
				if (this.eelib.isMarbKindErz()) {
					this.pv_Gesamtbeitrag_an = this.gllib.krkGesBeitragBklAllgemeinAGZPV();
				} else {
					this.pv_Gesamtbeitrag_an = this.gllib.krkGesBeitragBklAlllgemeinPV();
				}
				/*
				 * Beitrag bei Arbeitgeberzuschuss Kind in der GKV-Pflege
				 * 
				 */
				this.pv_Gesamtbeitrag_fuer_AGZ = this.gllib.krkGesBeitragBklAllgemeinAGZPV();
				break;
			default:
				this.pv_Gesamtbeitrag_an = BigDecimal.ZERO;
				this.pv_Gesamtbeitrag_fuer_AGZ = BigDecimal.ZERO;
				break;
		}
		// Both totals are prorated the same way, each rounded to cents.
		if (this.wplib.svTage().compareTo(DREISSIG) != 0) {
			this.pv_Gesamtbeitrag_an = this.pv_Gesamtbeitrag_an.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
			this.pv_Gesamtbeitrag_fuer_AGZ = this.pv_Gesamtbeitrag_fuer_AGZ.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		// Unlike the older path, this one books nothing when any 771000 or 771010 position already
		// exists for the month. Otherwise it adds the full employee total.
		ValuePosition[] vpArray = this.wplib.wpAusWPListeBisUebergebeneWP(this.wplib.wirksamAb(), this.wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(this.wplib.gueltigAb()), DateHelper.getLastDayOfMonth(this.wplib.gueltigAb()), this.wplib.wertPosition(), new ValueType[] { ValueType.getValueType(771000), ValueType.getValueType(771010) });
		if (vpArray.length == 0) {
			switch (this.eelib.marbBgrKv()) {
				case 9:
					this.wplib.addNeueWertPosition(771000, this.pv_Gesamtbeitrag_an);
					break;
				default:
					this.wplib.addNeueWertPosition(771010, this.pv_Gesamtbeitrag_an);
					break;
			}
		}
		// Values of marbAGZFPv outside 1 to 3 write no subsidy.
		switch (this.eelib.marbAGZFPv()) {
			case 1:
				pv_gesamtAb01012005();
				break;
			case 2:
				pv_bbgAb01012005();
				break;
			case 3:
				pv_entgeltAb01012005();
		}
	}

	/**
	 * The subsidy is half the total. The employer percentage is reported as zero because the
	 * employer pays a subsidy instead of a rated share.
	 */
	private void pv_gesamt() {
		this.pv_beitragszuschuss = this.pv_halber_gesamtbeitrag;
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvAGProzentsatz(BigDecimal.ZERO);
	}

	private void pv_gesamtAb01012005() {
		// For example, an employee total of 40.00 and a subsidy base of 36.00 give a subsidy of
		// 18.00 and an employee amount of 22.00.
		this.pv_beitragszuschuss = this.pv_Gesamtbeitrag_fuer_AGZ.divide(ZWEI, 2, RoundingMode.HALF_UP);
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvANBeitrag(this.pv_Gesamtbeitrag_an.subtract(this.pv_beitragszuschuss));
	}

	private void pv_bbg() throws BusinessDomainException {
		// svBbgKvPv is prorated, then multiplied by the employer rate in percent. For example,
		// 5000.00 at 1.7 gives 85.00, which is then capped at half the total.
		this.pv_beitragszuschuss = this.gllib.svBbgKvPv();
		if (BigDecimalMapper.compareTo(this.wplib.svTage(), DREISSIG) != 0) {
			this.pv_beitragszuschuss = this.pv_beitragszuschuss.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		this.pv_beitragszuschuss = this.pv_beitragszuschuss.multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		if (this.pv_beitragszuschuss.compareTo(this.pv_halber_gesamtbeitrag) > 0) {
			this.pv_beitragszuschuss = this.pv_halber_gesamtbeitrag;
		}
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvAGProzentsatz(BigDecimal.ZERO);
	}

	private void pv_bbgAb01012005() throws BusinessDomainException {
		// Same calculation as pv_bbg, but the cap is half of pv_Gesamtbeitrag_fuer_AGZ, and the
		// employee is charged the total minus the subsidy.
		this.pv_beitragszuschuss = this.gllib.svBbgKvPv();
		if (this.wplib.svTage().compareTo(DREISSIG) != 0) {
			this.pv_beitragszuschuss = this.pv_beitragszuschuss.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		this.pv_beitragszuschuss = this.pv_beitragszuschuss.multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		this.pv_halber_gesamtbeitrag = this.pv_Gesamtbeitrag_fuer_AGZ.divide(ZWEI, 2, RoundingMode.HALF_UP);
		if (this.pv_beitragszuschuss.compareTo(this.pv_halber_gesamtbeitrag) > 0) {
			this.pv_beitragszuschuss = this.pv_halber_gesamtbeitrag;
		}
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvANBeitrag(this.pv_Gesamtbeitrag_an.subtract(this.pv_beitragszuschuss));
	}

	private void pv_entgelt() throws BusinessDomainException {
		// pvEntgeltFPV61 times the employer rate in percent, with no cap and no proration here.
		this.pv_beitragszuschuss = this.wplib.pvEntgeltFPV61().multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvAGProzentsatz(BigDecimal.ZERO);
	}

	private void pv_entgeltAb01012005() throws BusinessDomainException {
		// Capped at half the subsidy base. For example, 75.00 against a base of 120.00 stays
		// 75.00, while 70.00 against a base of 100.00 becomes 50.00.
		this.pv_beitragszuschuss = this.wplib.pvEntgeltFPV61().multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		this.pv_halber_gesamtbeitrag = this.pv_Gesamtbeitrag_fuer_AGZ.divide(ZWEI, 2, RoundingMode.HALF_UP);
		if (this.pv_beitragszuschuss.compareTo(this.pv_halber_gesamtbeitrag) > 0) {
			this.pv_beitragszuschuss = this.pv_halber_gesamtbeitrag;
		}
		this.callib.pvAGZ(this.pv_beitragszuschuss);
		this.callib.pvANBeitrag(this.pv_Gesamtbeitrag_an.subtract(this.pv_beitragszuschuss));
	}

	private void privatePvEmployerSubsidy() throws BusinessDomainException {
		// The private total comes from the employee data and is prorated. A 771110 position is
		// added only when none exists for the month.
		this.ppv_gesamtbeitrag = this.eelib.marbBeitrPPv();
		if (this.wplib.svTage().compareTo(DREISSIG) != 0) {
			this.ppv_gesamtbeitrag = this.ppv_gesamtbeitrag.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		ValuePosition[] vpArray = this.wplib.wpAusWPListeBisUebergebeneWP(this.wplib.wirksamAb(), this.wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(this.wplib.gueltigAb()), DateHelper.getLastDayOfMonth(this.wplib.gueltigAb()), this.wplib.wertPosition(), new ValueType[] { ValueType.getValueType(771110) });
		if (vpArray.length == 0) {
			this.wplib.addNeueWertPosition(771110, this.ppv_gesamtbeitrag);
		}
		// marbAGZPPv selects the private subsidy method. Other values write nothing.
		switch (this.eelib.marbAGZPPv()) {
			case 1:
				ppv_gesamt();
				break;
			case 2:
				ppv_bbg();
				break;
			case 3:
				ppv_entgelt();
		}
	}

	private void ppv_gesamt() {
		// Splits the private total in half, for example 101.01 gives a subsidy of 50.51 (HALF_UP)
		// and leaves 50.50 for the employee.
		this.ppv_beitragszuschuss = this.ppv_gesamtbeitrag.divide(ZWEI, 2, RoundingMode.HALF_UP);
		this.callib.pvAGZ(this.ppv_beitragszuschuss);
		this.callib.pvANBeitrag(this.ppv_gesamtbeitrag.subtract(this.ppv_beitragszuschuss));
	}

	private void ppv_bbg() throws BusinessDomainException {
		// Mirrors pv_bbgAb01012005 but caps at half the private total. The rate used is still the
		// employer rate from pvbeitraege.
		this.ppv_beitragszuschuss = this.gllib.svBbgKvPv();
		if (this.wplib.svTage().compareTo(DREISSIG) != 0) {
			this.ppv_beitragszuschuss = this.ppv_beitragszuschuss.multiply(this.wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
		}
		this.ppv_beitragszuschuss = this.ppv_beitragszuschuss.multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		this.ppv_halber_gesamtbeitrag = this.ppv_gesamtbeitrag.divide(ZWEI, 2, RoundingMode.HALF_UP);
		if (this.ppv_beitragszuschuss.compareTo(this.ppv_halber_gesamtbeitrag) > 0) {
			this.ppv_beitragszuschuss = this.ppv_halber_gesamtbeitrag;
		}
		this.callib.pvAGZ(this.ppv_beitragszuschuss);
		this.callib.pvANBeitrag(this.ppv_gesamtbeitrag.subtract(this.ppv_beitragszuschuss));
	}

	private void ppv_entgelt() throws BusinessDomainException {
		// Uses pvEntgeltPPV61 as the base. The cap and the employee remainder work as in ppv_bbg.
		this.ppv_beitragszuschuss = this.wplib.pvEntgeltPPV61().multiply(this.pv_beitragssatz_ag).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		this.ppv_halber_gesamtbeitrag = this.ppv_gesamtbeitrag.divide(ZWEI, 2, RoundingMode.HALF_UP);
		if (this.ppv_beitragszuschuss.compareTo(this.ppv_halber_gesamtbeitrag) > 0) {
			this.ppv_beitragszuschuss = this.ppv_halber_gesamtbeitrag;
		}
		this.callib.pvAGZ(this.ppv_beitragszuschuss);
		this.callib.pvANBeitrag(this.ppv_gesamtbeitrag.subtract(this.ppv_beitragszuschuss));
	}

}
