/*
 * Builds a BeaDsne dataset suggestion for one employee from a BeaAdvice and computes the gross and
 * net pay figures it reports. The advice constructor takes the preset and an effective time point
 * derived from the employee's journalized-until date. createDsne then fixes the reporting month,
 * runs the shared dataset setup and fills the sub-records in a fixed order. The figures come from
 * the static getSVBruttoUndNetto, which queries the employee's value positions and sums them by
 * value type key along one of two paths. Fields set in fillFromPresetAndCheckCondition (month
 * bounds, withdrawal date, valid time point) are read by the later fill steps, so that call must
 * come first.
 */
package com.dravodor.personnel.domain.bea.suggestion;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.BeaAdvice;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.bea.dbnb.BeaDbnb;
import com.dravodor.personnel.domain.bea.dbne.BeaDbne;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;

public class CreateSuggestionDsneHelper extends CreateSuggestionHelper
{
	/**
	 * Last day of the month that starts at mGueltigFuer; it ends the reporting period and also
	 * becomes mValidTimePoint.
	 */
	private Date mGueltigBis;

	public CreateSuggestionDsneHelper()
	{
	}

	public CreateSuggestionDsneHelper(BeaAdvice advice)
	{
		super(advice);
		mPresetDsne = advice.getPresetDsne();
		// Every history lookup below reads value positions effective at this point, which is
		// derived from the employee's journalized-until date.
		mEffectiveTimePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
	}

	/**
	 * The month bounds, withdrawal date and valid time point must be set before fillDsne, because
	 * the sub-record fill steps read them.
	 */
	public BeaDsne createDsne() throws BusinessDomainException
	{
		fillFromPresetAndCheckCondition();
		super.createDataset();
		return fillDsne();
	}

	private void fillFromPresetAndCheckCondition() throws BusinessDomainException
	{
		// With no preset date the current month is used; otherwise the preset's month. For
		// example, a preset date of 17 May gives mGueltigFuer 1 May and mGueltigBis 31 May.
		if (mPresetDsne.getGueltigFuer() == null) 
		{
			mGueltigFuer = DateHelper.getFirstDayOfMonth(new Date());
		}
		else 
		{
			mGueltigFuer = DateHelper.getFirstDayOfMonth(mPresetDsne.getGueltigFuer());
		}
		mGueltigBis = DateHelper.getLastDayOfMonth(mGueltigFuer);
		
		// May be null; createAndFillDbne only narrows the period end when a withdrawal date
		// exists.
		mDateOfWithdrawal = mEmployee.getNextDateOfWithdrawal(mGueltigFuer, mEffectiveTimePoint);
		
		mBearbeiterEntgelt = mPresetDsne.getBearbeiterEntgelt();
		mBearbeiterPersonal = mPresetDsne.getBearbeiterPersonal();
		
		// The month end is the valid time point, so plant place, working time and Dbsa values
		// reflect the state at the end of the reporting month.
		mValidTimePoint = mGueltigBis;
	}
	
	private BeaDsne fillDsne() throws BusinessDomainException
	{
		BeaDsne dsne = new BeaDsne();
		// Every dataset built here gets version number 3.
		dsne.setVersionsnr(3);

		BasicRecord basicRecord = fillBasicRecordOfDataSet();
		dsne.setBasicRecord(basicRecord);

		// The records returned by the create-and-fill helpers are ignored; each helper fills the
		// record obtained from dsne.
		createAndFillDbna(dsne);
		createAndFillDban(dsne);
		createAndFillDbag(dsne);
		createAndFillDbab(dsne);
		createAndFillDbsa(dsne);
		createAndFillDbne(dsne);
		createAndFillDbnb(dsne);
		createAndFillDbhn(dsne);
		
		return dsne;
	}

	private BeaDbna createAndFillDbna(BeaDsne dsba) throws BusinessDomainException
	{
		BeaDbna result = dsba.createDbna();
		return mBeaEmployee.fillDbna(result);
	}

	private BeaDban createAndFillDban(BeaDsne dsba) throws BusinessDomainException
	{
		BeaDban result = dsba.createDban();
		return mBeaEmployee.fillDban(result);
	}

	private void createAndFillDbag(BeaDsne dsne)
	{
		BeaDbag result = dsne.createDbag();
		fillDbag(result);
	}

	private void createAndFillDbab(BeaDsne dsne)
	{
		// Dbab is written only for an employer plant with a plant place, and even then is skipped
		// entirely when the plant place history has no item for the effective/valid time pair.
		if (plantIsEmployer && (mEmployment.getPlantPlace() != null))
		{
			PlantPlaceTP plantPlaceTP = mEmployment.getPlantPlace()
					.getHistory().getItemOrNull(mEffectiveTimePoint, mValidTimePoint);
			if (plantPlaceTP == null)
			{
				return;
			}
			BeaDbab result = dsne.createDbab();
			fillDbab(result, plantPlaceTP);
		}
	}

	private void createAndFillDbsa(BeaDsne dsne) throws BusinessDomainException
	{
		BeaDbsa result = dsne.createDbsa();
		// The shared fill runs first so the three values set below overwrite what it wrote.
		fillDbsa(result, mValidTimePoint);
		result.setPersgra(0);		// Personengruppe
		result.setKnapprv(" ");		// knappschaftlich versichert ' ' statt 'N'
		result.setKnapprvbeg(null);	// Beginn Versicherung in Knappschaft --> leer statt 31.12.9999
	}

	private void createAndFillDbne(BeaDsne dsne) throws BusinessDomainException
	{
		BeaDbne dbne = dsne.createDbne();
		// init runs before the setters, so each explicitly set field replaces its initialised
		// value.
		dbne.init();

		dbne.setAvend(mDateOfWithdrawal);	// Abmeldung von der Krankenkasse	
		
		dbne.setMonatbeg(mGueltigFuer);    // StartMonat normalerweise Anfang des Monats  
		// Year and month are both compared, so an entry in the same month of another year does not
		// match. Example: entry 12 May with period start 1 May gives max(12 May, 1 May) = 12 May;
		// an entry in April leaves 1 May.
		if(DateHelper.getYear(mDateOfEntry) == DateHelper.getYear(mGueltigFuer)
			&& DateHelper.getMonth(mDateOfEntry) == DateHelper.getMonth(mGueltigFuer))
			dbne.setMonatbeg(DateHelper.max(mDateOfEntry, mGueltigFuer));    // außer im Monat des Eintritts:   EintrittsDatum
		
		dbne.setMonatend(mGueltigBis);     // Bezugszeitraum normalerweise der Gesamte Monat

		// Example: withdrawal on 20 May with month end 31 May narrows the end to 20 May; a
		// withdrawal in a later month, or none, keeps the full month.
		if(mDateOfWithdrawal != null)
		{
			if(DateHelper.getYear(mDateOfWithdrawal) == DateHelper.getYear(mGueltigBis)
				&& DateHelper.getMonth(mDateOfWithdrawal) == DateHelper.getMonth(mGueltigBis))
				dbne.setMonatend(DateHelper.min(mDateOfWithdrawal, mGueltigBis));  // außer im Monat des Austritt: AustrittsDatum
		}
		
		// Array order is fixed: [0] running gross, [1] one-time gross, [2] running net, [3]
		// one-time net.
		BigDecimal[] results = getSVBruttoUndNetto(mEffectiveTimePoint, mGueltigFuer, mGueltigBis);

		dbne.setSvbreglf(results[0]);	// SV-Brutto lfd (im Bezugszeitraum entstanden)
		dbne.setSvbrege(results[1]);	// SV-Brutto einmalig Geregelt (im Bezugszeitraum entstanden)

		dbne.setNettolfd(results[2]);	// Nettoentgelt lfd (im Bezugszeitraum entstanden)
		dbne.setNettoeinmal(results[3]);	// Nettoentgelt einmalig (im Bezugszeitraum entstanden)
		
		// The one-time period copies the reporting period bounds only when the one-time net in
		// results[3] is neither zero nor null; otherwise both bounds stay empty.
		if (BigDecimalMapper.isZeroOrNull(results[3]))
		{
			dbne.setSvbregebeg(null);	// Geregeltes SV-Brutto einmalig von
			dbne.setSvbregeend(null);	// bis
		}
		else
		{
			dbne.setSvbregebeg(dbne.getMonatbeg());		// Geregeltes SV-Brutto einmalig von
			dbne.setSvbregeend(dbne.getMonatend());		// bis
		}
		
		// Weekly working time is read from the working time record at the same effective/valid
		// pair used for the other history lookups.
		dbne.setAzwoech(mEmployee.getAppurtenantWorkingTime(mEffectiveTimePoint, mValidTimePoint)
				.getWorkingTimeTP(mEffectiveTimePoint, mValidTimePoint).getWeeklyWorkingTime());		// Soll-Arbeitszeit
		
		dbne.setBvunfort("N");			// Krankenkasse bei Arbeitsunfall, Einzugsstelle
		dbne.setBvunfortu("N");			// Grad der Berufsunfähigkeit, Einzugsstelle
	}
	
	private BigDecimal[] getSVBruttoUndNetto(Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException
	{
		// Instance shortcut that supplies this helper's own employee and insurance to the static
		// calculation.
		return getSVBruttoUndNetto(effectiveTimePoint, from, until, mEmployee, mInsurance);
	}	

	/**
	 * Sums value positions into four BigDecimal totals; positions whose genesis parent, or the
	 * position itself when it has none, carries the 102590 consequence are skipped on both paths.
	 */
	public static BigDecimal[] getSVBruttoUndNetto(Date effectiveTimePoint, Date from, Date until, Employee employee, Insurance insurance) throws BusinessDomainException
	{
		BigDecimal svBruttoLfd = BigDecimal.ZERO;
		BigDecimal svBruttoEGA = BigDecimal.ZERO;
		BigDecimal svNettoLfd = BigDecimal.ZERO;
		BigDecimal svNettoEGA = BigDecimal.ZERO;
		
		BigDecimal svBruttoLfdFuerNettobildung = BigDecimal.ZERO;
		BigDecimal svBruttoEGAFuerNettobildung = BigDecimal.ZERO;
		
		BigDecimal abzuegeLfd = BigDecimal.ZERO;
		BigDecimal abzuegeEGA = BigDecimal.ZERO;
		
		// Any missing date returns four zeros without running the query.
		if (effectiveTimePoint == null || from == null || until == null) return new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
		
		// Selects the employee's positions whose effective interval contains effectiveTimePoint
		// and whose valid interval overlaps the from..until period.
		ValuePositionHistory history = new ValuePositionHistory(
				ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidemployee", employee.getObjectid()),
						Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
						Restrictions.le("validfrom", DateMapper.toString(until)),
						Restrictions.ge("validuntil", DateMapper.toString(from))})));
		history.sort();
		ValuePosition currentHistoryVP, parent;
		// Gross keys are added only when this index matches the one tied to their case, so one
		// insurance branch supplies the gross; 9 matches no case.
		int duesGroupindex = getDuesGroupindex(insurance); 
	
		// Ermittlung von gz_midijob (entscheidet über den Berechnungsweg)
		boolean gz_midijob = false;
		// A single position with any of these four keys switches the whole calculation to the
		// midijob path; the loop stops at the first hit.
		for (int i = 0; i< history.getSize(); i++)
		{
			currentHistoryVP = history.getItem(i);
			int vtkey = currentHistoryVP.getValueType().getValueTypeKey();
			if (vtkey == 327616 || vtkey == 333616 || vtkey == 321616 || vtkey == 773616)
			{
				gz_midijob = true;
				break;
			}
		}
		
		ValueType eppVt = ValueType.getValueType(102590);
		if (gz_midijob) // Midijobler: Werte der VP 700100 bilden das Netto
		{
			// On the midijob path a position counts as one-time when its parent has the 130610
			// consequence, otherwise as running.
			ValueType egaVt = ValueType.getValueType(130610);
			for (int i = 0; i< history.getSize(); i++)
			{
				currentHistoryVP = history.getItem(i);
				int vtkey = currentHistoryVP.getValueType().getValueTypeKey();
				if ((vtkey == 128200) || (vtkey == 327616) || (vtkey == 333616) || 
					(vtkey == 321616) || (vtkey == 773616) || (vtkey == 700100))
				{
					// Werte, die aus einer EPP stammen, werden nicht berücksichtigt
					parent = currentHistoryVP.getValuePositionFromGenesisParent();
					if (parent == null) parent = currentHistoryVP;
					// As in the non-Midijob branch, positions without a genesis parent are
					// tested on their own value type.
					if(! ValueTypeHelper.isConsequenceForOrientation(parent.getValueType(), eppVt))
					{
						boolean ega = ValueTypeHelper.isConsequenceForOrientation(parent.getValueType(), egaVt);
						if(ega)
						{
							// One-time handling: 128200 is ignored, gross keys add to one-time
							// gross when the dues index matches, and 700100 builds the one-time
							// net.
							switch (vtkey) 
							{
								case 128200:
									break;
								case 321616:													// KV für Midijobler ==> EGA
									if (duesGroupindex == 2) svBruttoEGA = svBruttoEGA.add(currentHistoryVP.getResult());
									break;
								case 327616:
								case 773616:													// RV für Midijobler ==> EGA
									if (duesGroupindex == 0) svBruttoEGA = svBruttoEGA.add(currentHistoryVP.getResult());
									break;
								case 333616:													// AV für Midijobler ==> EGA
									if (duesGroupindex == 1) svBruttoEGA= svBruttoEGA.add(currentHistoryVP.getResult());
									break;
								case 700100:
									svNettoEGA = svNettoEGA.add(currentHistoryVP.getResult());	// Entgelt
									break;
							} // Ende der Verarbeitung in Abhängigkeit von vtkey
						}
						else	// nicht -EGA
						{     // für evtl. Differenzbildung müssen auch die Nettokomponenten genutzt werden
							switch (vtkey) 
							{
								// The parent is resolved again exactly as above; the amount is a
								// running deduction only when that parent has the 700100
								// consequence.
								case 128200:
									parent = currentHistoryVP.getValuePositionFromGenesisParent();
									if (parent == null) parent = currentHistoryVP;
									if(ValueTypeHelper.isConsequenceForOrientation(parent.getValueType(), ValueType.getValueType(700100)))
									{
										abzuegeLfd = abzuegeLfd.add(currentHistoryVP.getResult());
									}
									break;
								case 321616:													// KV für Midijobler ==> lfd 
									if (duesGroupindex == 2) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
									break;
								case 327616:
								case 773616:													// RV für Midijobler ==> lfd
									if (duesGroupindex == 0) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
									break;
								case 333616:													// AV für Midijobler ==> lfd
									if (duesGroupindex == 1) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
									break;
								case 700100:
									svNettoLfd = svNettoLfd.add(currentHistoryVP.getResult());	// lfd Entgelt
									break;
							} // Ende der Verarbeitung in Abhängigkeit von vtkey
						}
					} // Ende der -EPP-Abfrage
				} // Ende der Verarbeitung in Abhängigkeit vom vtkey
			} // Ende for-Schleife für Werte mit gz_midijob
			// Only the running net is reduced. Example: 700100 positions of 1500 and a qualifying
			// 128200 deduction of 200 give a running net of 1300, while the one-time net stays the
			// plain 700100 sum.
			svNettoLfd = svNettoLfd.subtract(abzuegeLfd);
		}
		else // keine Midijobler
		{
			for (int i = 0; i< history.getSize(); i++)
			{
				currentHistoryVP = history.getItem(i);
				// Positions without a genesis parent are tested on their own value type, the
				// others on their parent's.
				parent = currentHistoryVP.getValuePositionFromGenesisParent();
				if(parent == null)
				{
					if(ValueTypeHelper.isConsequenceForOrientation(currentHistoryVP.getValueType(), eppVt))
					{
						continue;
					}
				}
				else
				{
					if(ValueTypeHelper.isConsequenceForOrientation(parent.getValueType(), eppVt))
					{
						continue;
					}
				}
				// Gross keys depend on the dues index, whereas 130110 and 130200 build the bases
				// for net pay regardless of it; gross totals never enter the net.
				switch (currentHistoryVP.getValueType().getValueTypeKey()) 
				{
					// SV-Brutto lfd:
					case 321110:		
						if (duesGroupindex == 2) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
						break;
					case 130110:	// Entgelt Anpassungsgeld
						svBruttoLfdFuerNettobildung = svBruttoLfdFuerNettobildung.add(currentHistoryVP.getResult());
						break;
					case 130200:
						svBruttoEGAFuerNettobildung = svBruttoEGAFuerNettobildung.add(currentHistoryVP.getResult());
						break;
					// SV-Brutto einmalig (EGA):
					case 321200:
					case 321614:
						if (duesGroupindex == 2) svBruttoEGA = svBruttoEGA.add(currentHistoryVP.getResult());
						break;
					case 327110:		// RV-Brutto lfd
					case 773110:		// Rente 1.1 nur Rentenversicherung
						if (duesGroupindex == 0) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
						break;
					// SV-Brutto einmalig (EGA):
					case 327200:
					case 327614:
					case 773200:
						if (duesGroupindex == 0) svBruttoEGA = svBruttoEGA.add(currentHistoryVP.getResult());
						break;
						// Härtefall Rentner Abzüge
					case 711800 :  //Entgeltzahlung:
					case 711840 :  //Entgeltzahlung:
					case 711880 :  //Entgeltzahlung:
					case 711890 :  //Entgeltzahlung:
					case 714800 :  //Entgeltzahlung:
					case 714840 :  //Entgeltzahlung:
					case 714880 :  //Entgeltzahlung:
					case 714890 :  //Entgeltzahlung:
					case 717800 :  //Entgeltzahlung:
					case 717840 :  //Entgeltzahlung:
					case 717880 :  //Entgeltzahlung:
					case 717890 :  //Entgeltzahlung:
					case 720800 :  //Entgeltzahlung:
					case 720840 :  //Entgeltzahlung:
					case 720880 :  //Entgeltzahlung:
					case 720890 :  //Entgeltzahlung:
					case 723800 :  //Entgeltzahlung:
					case 723840 :  //Entgeltzahlung:
					case 723880 :  //Entgeltzahlung:
					case 723890 :  //Entgeltzahlung:
					case 726800 :  //Entgeltzahlung:
					case 726840 :  //Entgeltzahlung:
					case 726880 :  //Entgeltzahlung:
					case 726890 :  //Entgeltzahlung:
					case 727800 :  //Entgeltzahlung:
					case 727840 :  //Entgeltzahlung:
					case 727890 :  //Entgeltzahlung:
					case 728800 :  //Entgeltzahlung:
					case 728840 :  //Entgeltzahlung:
					case 728880 :  //Entgeltzahlung:
					case 728890 :  //Entgeltzahlung:
					case 729800 :  //Entgeltzahlung:
					case 729840 :  //Entgeltzahlung:
					case 729880 :  //Entgeltzahlung:
					case 729890 :  //Entgeltzahlung:
					case 732800 :  //Entgeltzahlung:
					case 732840 :  //Entgeltzahlung:
					case 732880 :  //Entgeltzahlung:
					case 732890 :  //Entgeltzahlung:
					case 735800 :  //Entgeltzahlung:
					case 735840 :  //Entgeltzahlung:
					case 735880 :  //Entgeltzahlung:
					case 735890 :  //Entgeltzahlung:
					case 736800 :  //Entgeltzahlung:
					case 737800 :  //Entgeltzahlung:
					case 737840 :  //Entgeltzahlung:
					case 737880 :  //Entgeltzahlung:
					case 737890 :  //Entgeltzahlung:
					case 738800 :  //Entgeltzahlung:
					case 738840 :  //Entgeltzahlung:
					case 738880 :  //Entgeltzahlung:
					case 738890 :  //Entgeltzahlung:
					case 739800 :  //Entgeltzahlung:
					case 739840 :  //Entgeltzahlung:
					case 739880 :  //Entgeltzahlung:
					case 739890 :  //Entgeltzahlung:
					case 741800 :  //Entgeltzahlung:
					case 741840 :  //Entgeltzahlung:
					case 741880 :  //Entgeltzahlung:
					case 741890 :  //Entgeltzahlung:
					case 744800 :  //Entgeltzahlung:
					case 744840 :  //Entgeltzahlung:
					case 744880 :  //Entgeltzahlung:
					case 744890 :  //Entgeltzahlung:
						// These deduction keys are split by their direct genesis origin, with the
						// period start as the valid time point for the consequence lookup.
						if(isParentFromEGA(currentHistoryVP, from))
						{
							abzuegeEGA = abzuegeEGA.add(currentHistoryVP.getResult());
						}
						else
						{
							abzuegeLfd = abzuegeLfd.add(currentHistoryVP.getResult());
						}
						break;
					case 328110:	// Abzug, pauschale Krankenversicherung nach LSTJahresLinie lfd
						abzuegeLfd = abzuegeLfd.add(currentHistoryVP.getResult());
						break;
					case 328200:	// Abzug, pauschale Krankenversicherung nach LSTJahresLinie EGA
						abzuegeEGA = abzuegeEGA.add(currentHistoryVP.getResult());
						break;
					case 328512:
						// Moves an amount from running to one-time deductions: with an EGA origin
						// and a result of 30, abzuegeEGA rises by 30 and abzuegeLfd falls by 30;
						// otherwise the position is ignored.
						if(isParentFromEGA(currentHistoryVP, from))
						{
							abzuegeEGA = abzuegeEGA.add(currentHistoryVP.getResult());
							abzuegeLfd = abzuegeLfd.subtract(currentHistoryVP.getResult());
						}
						break;
					case 334110:	// Abzug, pauschale Rentenversicherung nach LSTJahresLinie lfd
					case 226100:
						abzuegeLfd = abzuegeLfd.add(currentHistoryVP.getResult());
						break;
					case 220100:	// 220100 ==> Abzug, Fahrten zur Arbeit Entgelt	
					case 223100:
					case 322110:
					case 340110:
						abzuegeLfd = abzuegeLfd.add(currentHistoryVP.getResult());
						break;
					case 220200:	// 220200 ==> Abzug, Fahrten zur Arbeit EGA 
					case 223200:
					case 226200:
					case 322200:
					case 334200:
					case 340200:
						abzuegeEGA = abzuegeEGA.add(currentHistoryVP.getResult());
						break;
					// SV-Brutto einmalig (EGA)
					case 333200:
					case 333614:
						if (duesGroupindex == 1) svBruttoEGA = svBruttoEGA.add(currentHistoryVP.getResult());
						break;
					case 333110:	// AV-Brutto lfd
						if (duesGroupindex == 1) svBruttoLfd = svBruttoLfd.add(currentHistoryVP.getResult());
						break;
				}
			}
			// Net is base minus deductions. Example: 130110 positions of 2000 and running
			// deductions of 450 give a running net of 1550.
			svNettoLfd = svBruttoLfdFuerNettobildung.subtract(abzuegeLfd);	// lfd Netto (= Auszahlung ohne lfd Abzüge)
			svNettoEGA = svBruttoEGAFuerNettobildung.subtract(abzuegeEGA);	// Einmal   Netto (= Auszahlung ohne EGA-Abzüge)

		}
		return new BigDecimal[] { svBruttoLfd, svBruttoEGA, svNettoLfd, svNettoEGA };
	}

	/**
	 * Checks in a fixed order: a PI group other than 48 or any recipient gives 0; otherwise a UI
	 * group other than 48 gives 1; otherwise an HI group other than 48 gives 2; all three equal to
	 * 48 gives 9. Example: PI 48, no recipient, UI 48, HI 10 returns 2.
	 */
	private static int getDuesGroupindex(Insurance insurance)
	{
		int duesGroupHI = insurance.getDuesGroupHI();
		int duesGroupPI = insurance.getDuesGroupPI();
		int duesGroupUI = insurance.getDuesGroupUI();
		
		if(duesGroupPI != 48 || insurance.getRecipient() != null)
			return 0;

		if(duesGroupUI != 48)
			return 1;  // AV
		
		if(duesGroupHI != 48)
			return 2;  // KV
		
		return 9;
	}

	private void createAndFillDbhn(BeaDsne dsne)
	{
		// DBHN wird nicht befüllt
	}

	private void createAndFillDbnb(BeaDsne dsne) throws BusinessDomainException
	{
		BeaDbnb dbnb = dsne.createDbnb();
		// Only the initialised values are kept; no field of this record is set here.
		dbnb.init();

	}
	
	
	/**
	 * Prüft, ob die direkte Genesis-Herkunft eine EGA-Konsequenz hat. Macht das nur flach. 
	 * 
	 * @param vpRoot Wertposition, deren Herkunft geprüft wird
	 * @param validTimePoint Gültigkeitszeitpunkt
	 * @return true, wenn eine EGA-Konsequenz gefunden wurde
	 * @throws BusinessDomainException 
	 */
	private static boolean isParentFromEGA(ValuePosition vpRoot, Date validTimePoint) throws BusinessDomainException
	{
		ValuePosition vp;
		try
		{
			// A genesis object that is not a ValuePosition makes the cast fail and counts as not
			// EGA; a null genesis passes the cast and is caught below.
			vp = (ValuePosition)vpRoot.getGenesisOfParentObjects();
		} 
		  catch (ClassCastException e)
		{
			  return false;
		}
		// Keys above 99899 are treated as not EGA without reading their consequences.
		if(vp == null || vp.getValueType().getValueTypeKey() > 99899)
		{
			return false;
		}
		// The consequences come from the value type record looked up with VDate.getDateMax() and
		// the given date, and the first EGA consequence found ends the search.
		ConsequenceOfValueType[] covts = vp.getValueType().getValueTypeTP(VDate.getDateMax(), validTimePoint)
				.getConsequenceForOrientation();
		for(ConsequenceOfValueType covt : covts)
		{
			if(isEga(covt))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only consequence keys 130610 and 130620 count as EGA; 130610 is also the egaVt used on the
	 * midijob path.
	 */
	private static boolean isEga(ConsequenceOfValueType covt)
	{
		switch(covt.getConsequenceOfValueType().getValueTypeKey())
		{
		case 130610:
		case 130620:
			return true;
		default:
			return false;
		}
	}

}
