package com.dravodor.personnel.domain.evaluation.libraryimpl;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads carried-forward values of the employee in mCalculationCase: entry records for taxes,
 * system social-insurance records for days and payments. Each getter keeps only records whose
 * start date falls in the calendar year of stichtag and sums them; records from other years are
 * ignored.
 */
public class EmployeeLibraryImpl implements EmployeeLibrary { 
	private final CalculationCase mCalculationCase;

	/**
	 * Sums multi-year tax-privileged pensions and multi-year reduced-taxed pay from entry records
	 * in the year of stichtag. Example: pensions 1000 and pay 500 in one matching record give
	 * 1500.
	 */
	protected BigDecimal getCFEntryErmBruttoArbeitslohn(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Ermäßigt besteuerte Arbeitslöhne und Versorgungsbezüge mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// The flag is set for any record, whatever its year. The exception below is thrown
			// only when the array is empty; records that exist but lie in other years give zero
			// without an exception.
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getTaxPrivilegedPensionsDiverseYears())) {
					result = result.add(entry.getTaxPrivilegedPensionsDiverseYears());
				}
				if (!BigDecimalMapper.isZeroOrNull(entry.getReducedTaxedPayDiverseYears())) {
					result = result.add(entry.getReducedTaxedPayDiverseYears());
				}
			}
		}
		// An empty array ends here with the no-carried-forward-gross-wage exception instead of
		// returning zero.
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums income tax of the entry records in the year of stichtag; throws when there are no entry
	 * records at all.
	 */
	protected BigDecimal getCFEntryLohnsteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Lohnsteuer suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getIncomeTax())) {
					result = result.add(entry.getIncomeTax());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Same as the income tax getter, but sums the multi-year income tax.
	 */
	protected BigDecimal getCFEntryErmLohnsteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Lohnsteuer mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getIncomeTaxDiverseYears())) {
					result = result.add(entry.getIncomeTaxDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums the solidarity charge of matching entry records; throws on an empty array.
	 */
	protected BigDecimal getCFEntrySolZ(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Solidaritätszuschlag suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getSolidarityCharge())) {
					result = result.add(entry.getSolidarityCharge());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums the multi-year solidarity charge of matching entry records; throws on an empty array.
	 */
	protected BigDecimal getCFEntryErmSolZ(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Solidaritätszuschlag mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getSolidarityChargeDiverseYears())) {
					result = result.add(entry.getSolidarityChargeDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums the employee church tax of matching entry records; throws on an empty array.
	 */
	protected BigDecimal getCFEntryKirchensteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEE())) {
					result = result.add(entry.getChurchTaxEE());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Returns the church tax type of the last matching record with a non-zero church tax, since
	 * later matches overwrite earlier ones. Stays CTE_KEIN_EINTRAG when no matching record has
	 * church tax.
	 */
	private ChurchTaxEnum getCFEntryKiStErhebung(Date stichtag) throws BusinessDomainException {
		ChurchTaxEnum result = ChurchTaxEnum.CTE_KEIN_EINTRAG;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer Erhebungsart suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEE())) {
					result = entry.getTypeOfChurchTaxEmployee();
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums the multi-year employee church tax of matching entry records; throws on an empty array.
	 */
	protected BigDecimal getCFEntryErmKirchensteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEEDiverseYears())) {
					result = result.add(entry.getChurchTaxEEDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Sums the spouse church tax of matching entry records; throws on an empty array.
	 */
	protected BigDecimal getCFEntryKirchensteuerEhegatte(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer des Ehegatten suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxSpouse())) {
					result = result.add(entry.getChurchTaxSpouse());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Reads getChurchTaxSpouse, the same field as the non-multi-year spouse getter, so both return
	 * the same sum.
	 */
	protected BigDecimal getCFEntryErmKirchensteuerEhegatte(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer des Ehegatten suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxSpouse())) {
					result = result.add(entry.getChurchTaxSpouse());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	/**
	 * Returns true as soon as any record in the year has the exclusion set; an empty array or no
	 * match gives false and throws nothing.
	 */
	protected boolean getCFAusschlussDurchVorAGLSTJA(Date stichtag) {
		// Ausschluss vom Lohnsteuer-Jahresausgleich suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				if (entry.getExclusionAnnualIncomeTaxReturn()) {
					return entry.getExclusionAnnualIncomeTaxReturn();
				}
			}
		}
		return false;
	}

	/**
	 * Unlike the getters above, this one has no null check and no empty-array exception; it
	 * returns zero when nothing matches.
	 */
	protected BigDecimal getCFEntrySteuerbeguenstigterVersorgungsbezuege(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Versorgungsbezüge suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// The amount is added without a null check, so the value must be present on every
				// matching record.
				result = result.add(entry.getTaxPrivilegedPensionsOfOneYear());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFEntrySteuerbeguenstigterVersorgungsbezuegeMKJ(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Versorgungsbezüge mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Added without a null check, unlike the zero-or-null guard in
				// getCFEntryErmBruttoArbeitslohn.
				result = result.add(entry.getTaxPrivilegedPensionsDiverseYears());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFEntrySteuerbeguenstigterArbeitslohnMKJ(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Arbeitslöhne mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Added without a null check, like the pension getter above.
				result = result.add(entry.getReducedTaxedPayDiverseYears());
			}
		}
		return result;
	}
	
	/**
	 * These system social-insurance getters match on getValidFrom, not on the employment start,
	 * and return zero for an empty array or no match.
	 */
	protected BigDecimal getCFSIKVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// KV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				// The day count is turned into BigDecimal so it can be summed like the payments.
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfHIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIKVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// KV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				// Payments are added without a null check; every matching record must carry a
				// value.
				result = result.add(mSystemSI.getHIPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIRVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// RV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfPIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIRVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// RV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getPIPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIPVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// PV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfNIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIPVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// PV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getNIPayment());
			}
		}
		return result;
	}
	
	/**
	 * Private and called nowhere in this class.
	 */
	private BigDecimal getCFSIInsGEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// InsG Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getInsGPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIAVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// AV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfUIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIAVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// AV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getUIPayment());
			}
		}
		return result;
	}
	
	/**
	 * Takes one day count per record from the first non-zero field in the order RV, AV, KV, PV, so
	 * the counts are never added across branches. Example: RV 0, AV 30, KV 60 gives 30 for that
	 * record. If all four are zero, the PV value, also zero, is used.
	 */
	protected BigDecimal getCFSISVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// SV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		// The day count is picked before the year check, so it is computed for every record, but
		// only records in the year of stichtag add to the result.
		for (int i = 0; i < mSystemSIs.length; i++) {
			BigDecimal vortragsSVTage;
			if(!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfPIDays()))) {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfPIDays()));
			} else if (!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfUIDays()))){
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfUIDays()));
			} else if (!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfHIDays()))) {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfHIDays()));
			} else {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfNIDays()));
			}
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSIs[i].getValidFrom()))) {
				result = result.add(vortragsSVTage);
			}
		}
		return result;
	}
}
