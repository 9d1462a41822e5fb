package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.TypeOfEarnedIncomEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfTimeOffEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.MultipleIncomeEnum;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.employee.zvk.FurtherInsuranceEnum;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.socialinsurancestatus.SocialInsuranceStatus;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EmployeeLibraryImpl  implements EmployeeLibrary {
  private final CalculationCase                mCalculationCase;
  private final ValuePosition                  mValuePosition;
  private Insurance                            mInsurance = null;
  // Beginn der KUG für eine Betriebsstätte
  private Date                                 mBeginnKUG = null;
  private EEZVK                                mEEZVK;
  private boolean mKiStLStJA = false;

  private boolean mLohnsteuerberechnungDBA             = false;

@Override
public EEAbsentTimeTP[] aktuelleFehlzeiten() throws BusinessDomainException {
    //Herausfiltern der Fehlzeiten, die bei der Berechnung ignoriert werden sollen
    EEAbsentTimeTP[] eeAbsentTimeTPSeq = fehlzeitenBerechnungsZeitraum();
    // Only in these calculation case types are absences that the calculation ignores removed; in
    // all other types every absence of the period is returned.
    if (mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.VerdienstausfallOhneFZQuarantaene
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.VerdienstausfallOhneFZBetreuungKind
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneFehlzeit
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungKompletterMonat
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.PfaendungOhneFehlzeiten) {
      List<EEAbsentTimeTP> eeAbsentTimeTPList = new ArrayList<EEAbsentTimeTP>();
      CalculationLibraryImpl callib = new CalculationLibraryImpl(mValuePosition, mCalculationCase);
      for (EEAbsentTimeTP eeAbsentTimeTP : eeAbsentTimeTPSeq) {
        AbsentTime absentTime = eeAbsentTimeTP.getEEAbsentTime().getAbsentTime();
        if (!callib.fehlzeitNichtBeruecksichtigen(absentTime)) {
          eeAbsentTimeTPList.add(eeAbsentTimeTP);
        }
      }
      eeAbsentTimeTPSeq = new EEAbsentTimeTP[eeAbsentTimeTPList.size()];
      eeAbsentTimeTPSeq = eeAbsentTimeTPList.toArray(eeAbsentTimeTPSeq);
    }
    return eeAbsentTimeTPSeq;
  }
  
@Override
public EEAbsentTimeTP[] aktuelleFehlzeitenfuerMonat(Date monat) throws BusinessDomainException {
  
    // Takes absences valid in any part of the given month: each one starts on or before the
    // month's last day and ends on or after its first day. The history is read at the value
    // position's effective date.
    return mValuePosition.getEmployee().getEEAbsentTimesTP(
        null,
        com.dravodor.base.persistency.criterion.Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", mValuePosition.getEmployee().getObjectid()),

                Restrictions.le("effectivefrom", DateMapper.toString(mValuePosition.getEffectiveFrom())),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mValuePosition.getEffectiveFrom())),

                Restrictions.le("validfrom",
                    DateMapper.toString(DateHelper.getLastDayOfMonth(monat))),
                Restrictions.ge("validuntil",
                    DateMapper.toString(DateHelper.getFirstDayOfMonth(monat)))

        }), true);
  }
  
@Override
public EEAbsentTimeTP[] aktuelleFehlzeitenNachSchluessel(String fehlzeitSchluessel) {
    // This uses the same overlap rule as aktuelleFehlzeitenfuerMonat, but the month and effective
    // date come from the calculation case.
    EEAbsentTimeTP[] fehlzeiten = mValuePosition.getEmployee().getEEAbsentTimesTP(
        null,
        com.dravodor.base.persistency.criterion.Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", mValuePosition.getEmployee().getObjectid()),

                Restrictions.le("effectivefrom", DateMapper.toString(mCalculationCase.getEffectiveFrom())),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mCalculationCase.getEffectiveFrom())),

                Restrictions.le("validfrom",
                    DateMapper.toString(DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom()))),
                Restrictions.ge("validuntil",
                    DateMapper.toString(DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom())))

        }), true);

    List<EEAbsentTimeTP> returnList = new ArrayList<EEAbsentTimeTP>();

    for (EEAbsentTimeTP lEeAbsentTimeTP : fehlzeiten) {
      // Only absences whose DEUV key matches fehlzeitSchluessel are kept. With no match, an empty
      // array is returned, never null.
      if (StringMapper.equal(lEeAbsentTimeTP.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(),
          fehlzeitSchluessel)) {

        returnList.add(lEeAbsentTimeTP);
      }
    }

    EEAbsentTimeTP[] result;
    if (returnList.isEmpty()) {
      result = new EEAbsentTimeTP[0];
    } else {
      result = new EEAbsentTimeTP[returnList.size()];
      result = returnList.toArray(result);
    }

    return result;
  }
  
@Override
public TypeOfTimeOffEnum marbUmlageErstattungsberechnung() throws BusinessDomainException {
    TypeOfTimeOffEnum result = TypeOfTimeOffEnum.TOTOE_KALENDERTAGE;
    if (getEmployment() != null) {
      result = getEmployment().getTypeOfTimeOff();
    }
    return result;
  }
  
@Override
public boolean marbAAGBerechnungsrelevant() throws BusinessDomainException {
    boolean result = false;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getEarnedIncomeRelevantForCalculation();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagBruttoMonatlich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getAverageMonthlyGrossPay();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagNettoMonatlich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getAverageMonthlyNetPay();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagNettoTaeglich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getCalendarDailyNetPay();
    }
    // A zero or missing daily net pay aborts the calculation with the three-month-average
    // exception instead of returning zero.
    if (BigDecimalMapper.isZeroOrNull(result)) {
    	throw EvaluationExceptionMapper.makeThreeMonthAverageCalculationDomainException();
    }
    return result;
  }
  
@Override
public BigDecimal marbMuGAagZuschussKrk() throws BusinessDomainException {
    // With no employment, or with no maternity benefit set, the default of 13 is used.
    BigDecimal result = BigDecimal.valueOf(13L);
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      if (!BigDecimalMapper.isZeroOrNull(lEmployment.getMaternityBenefit())) {
        result = lEmployment.getMaternityBenefit();
      }
    }
    return result;
  }
  
@Override
public TypeOfEarnedIncomEnum marbArtDerEntgeltErmittlung() throws BusinessDomainException {
    TypeOfEarnedIncomEnum result = TypeOfEarnedIncomEnum.TOEIE_MONATSLOHN;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getTypeOfEarnedIncome();
    }
    return result;
  }
  
@Override
public Date marbZVKEintritt() throws BusinessDomainException {
    Date result = null;
    if (getEEZvk() != null) {
      // getEEZvk() is called first so that mEEZVK is filled before it is read.
      result = mEEZVK.getDateOfEntry();
    }
    return result;
  }
  
@Override
public Date marbZVKAustritt() throws BusinessDomainException {
    Date result = VDate.getDateMax();
    if (getEEZvk() != null && mEEZVK.getDateOfWithdrawl() != null) {
      // The CalculationBasic is created only when the withdrawal date falls after the case's
      // validity start; its period begins on the first day of the month after the withdrawal
      // month. Without a withdrawal date, the maximum date is returned.
      if (DateHelper.before(mCalculationCase.getValidFrom(), mEEZVK.getDateOfWithdrawl())) {
      	new CalculationBasic(marb(), mCalculationCase.getEffectiveFrom(),
            DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mEEZVK.getDateOfWithdrawl())),
            mEEZVK.getClassName());
      }
      result = mEEZVK.getDateOfWithdrawl();
    }
    return result;
  }
  
@Override
public void marbKiStLStJA(boolean b) {
    mKiStLStJA = b;      
}
  
@Override
public ChurchTaxEnum vortragKiStAuspraegung (Date stichtag) throws BusinessDomainException {
  	return getCFEntryKiStErhebung(stichtag);
}

@Override
public Date vortragGueltigBis(Date stichtag) throws BusinessDomainException {
    return getCFEntryValidUntil(stichtag);
}

@Override
public Date vortragGueltigAb(Date stichtag) throws BusinessDomainException {
    return getCFEntryValidFrom(stichtag);
}

@Override
public MultipleIncomeEnum marbMehrfachBezug() throws BusinessDomainException {
    MultipleIncomeEnum result = MultipleIncomeEnum.MIE_0_GRUNDSTELLUNG;
    if (getInsurance() != null) {
      result = getInsurance().getMultipleIncome();
    }
    return result;
  }

@Override
public boolean isBehinderterMA() throws BusinessDomainException {
    // Personengruppen 107, 111 und 127
    if (marbPgs() != 107 && marbPgs() != 111 && marbPgs() != 127) {
      return false;
    }
    return true;
  }

@Override
public boolean isUebernahmePVZuschlag() throws BusinessDomainException {
    // This has no null check: it expects an insurance record to exist.
    return getInsurance().getERPaysNISurcharge();
  }

@Override
public BigDecimal kvz() throws BusinessDomainException {
    // Zusatzbeitrag der Krankenkasse ab 2015
    BigDecimal kvz = BigDecimal.ZERO;
    if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
      Insurance insurance = getInsurance();
      if (insurance != null) {
        // With a KVdR health fund and a KVdR start date, the KVdR surcharge rate is used;
        // otherwise the rate comes from the health fund. Before 2015, or with no insurance, the
        // result is zero.
        if (marbKrkKVdR() != null && insurance.getBeginKVDR() != null) {
          kvz = marbKrkBsZusatzbeitragKVdR();
        } else {
          HealthFundTP healthFundTP = getHealthFundTP();
          if (healthFundTP != null) {
            kvz = healthFundTP.getAdditionalDues();
          }
        }
        // Both sources may give null, so the result is set back to zero here.
        if (kvz == null) {
          kvz = BigDecimal.ZERO;
        }
      }
    }
    return kvz;
  }

@Override
public Date getValidFromKVdR(Date validFrom) {
    // Ab 2015 um zwei Monate zurückversetzt
    Date validFromKVdR = validFrom;
    // The month is moved back with Calendar, so the day is clamped to the end of a shorter month;
    // for example, 31 May 2015 becomes 31 March 2015, and 30 April 2015 becomes 28 February 2015.
    // Dates before 2015 are returned unchanged.
    if (DateHelper.afterOrEqual(validFrom, new VDate(2015, 0, 1).getDate())) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(validFrom);
      cal.add(Calendar.MONTH, -2);
      validFromKVdR = cal.getTime();
    }
    return validFromKVdR;
  }

  @Override
  public boolean zvkAufrechnungJahresendeAustritt() throws BusinessDomainException {
    // Monatsweise Prüfung ab Jahresbeginn (bzw. Eintritt) bis zum Abrechnungsmonat
    Employee employee = mCalculationCase.getEmployee();
    Date berechnungsStartFirma =
        marbFirma().getCompanyFoundations(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
          .getCalculationStart();
    Date ersterTagDesjahres = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());
    ersterTagDesjahres = DateHelper.before(ersterTagDesjahres, berechnungsStartFirma)
        ? berechnungsStartFirma
        : ersterTagDesjahres;
    Date eintritt = marbEintritt();
    Date suchDatum = 
           DateHelper.after(eintritt, ersterTagDesjahres) ? marbEintritt() : ersterTagDesjahres;

    // Walks month by month from the later of year start, company calculation start and entry, up
    // to the month of the value position; the answer is true only if every month passes. Each pass
    // moves suchDatum to the first day of the next month, so the loop always ends.
    while (DateHelper.before(suchDatum, DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()))) {
      Tax tax = null;
      EEZVK eeZVK = null;
      try {
        tax = employee.getTax(mValuePosition.getEffectiveFrom(), suchDatum);
        eeZVK = employee.getEEZVK(mValuePosition.getEffectiveFrom(), suchDatum);
      } catch (BusinessDomainException e) {
        // A history exception means no record covers this month; tax or eeZVK then stays null and
        // the check returns false below. Any other exception is passed on.
        if (!FrameWorkExceptionMapper.isHistoryException(e)) {
          throw e;
        }
      } 
      if (tax == null) {
        return false;
      }
      if (tax.getTaxBracket() == 6) {
        return false;
      } 
      if (eeZVK == null) {
        return false;
      }
      FurtherInsuranceEnum furtherInsurance = eeZVK.getFurtherInsurance();
      // Further insurance values 2 and 3 rule out the year-end settlement for the whole period,
      // not just this month.
      switch (furtherInsurance.value()) {
        case 2:
        case 3:
          return false;
        default: 
          // prüfe nächsten Monat
          suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
      }
    }                                                             
    return true;
  }
  
@Override
public void setLohnsteuerberechnungDBA(boolean isLohnsteuerberechnungDBA) {
    mLohnsteuerberechnungDBA = isLohnsteuerberechnungDBA;
  }
  
@Override
public boolean isPGS122Geringverdiener() throws BusinessDomainException {
    boolean isGfB = false;
    // Vor 2020 gab es für PGS122 keine Begrenzung
    if (DateHelper.before(getBeginnPGS122(), new VDate(2020, 0, 1).getDate())) {
      isGfB = true;
    } else {
      GlobalLibraryImpl glLibraryImpl = 
        ((IGlobalLibraryImplFactory) UtilitiesManager.getBean("globalLibraryImplFactory", 
                           IGlobalLibraryImplFactory.class)).create(
                             mValuePosition, mCalculationCase, this);
      // An entgelt equal to the limit still counts as a low earner, because the comparison uses <=
      // 0.
      if (BigDecimalMapper.compareTo(getBeitragspflichtigesEntgelt(), 
                      glLibraryImpl.svGeringverdienerGrenze()) <= 0) {
        isGfB = true;
      }
    }
    return isGfB;
  }

  private Date getBeginnPGS122() throws BusinessDomainException {
    Date beginnPGS122 = null;
    Education education = (Education)marb().getEducationHistory()
                                  .getItemOrNull(mCalculationCase.getEffectiveFrom(), 
                                   mCalculationCase.getValidFrom());
    if (education != null) {
      beginnPGS122 = education.getDateOfBegin();
    } 
    if (beginnPGS122 == null) {
      Insurance insurance = getInsurance(mCalculationCase.getEffectiveFrom(), 
                                         mCalculationCase.getValidFrom());
      // Goes backwards through directly adjoining insurance records while person group 122 holds,
      // so beginnPGS122 ends as the start of the earliest record in that run. A record with
      // another group stops the walk, and so does a gap with no record, since getInsurance then
      // returns null.
      while (insurance != null && insurance.getPersonGroup() == 122) {
        beginnPGS122 = insurance.getValidFrom();
        insurance = getInsurance(mCalculationCase.getEffectiveFrom(), 
              DateHelper.yesterday(insurance.getValidFrom()));
      }
    }
    // With no education start and no group 122 run, the effective date of the calculation case is
    // used as the start.
    if (beginnPGS122 == null) {
      beginnPGS122 = mCalculationCase.getEffectiveFrom();
    }
    return beginnPGS122;
  }

  // Beitragspflichtiges Entgelt wird als Monatswert betrachtet.
  private BigDecimal getBeitragspflichtigesEntgelt() 
                          throws BusinessDomainException {
    BigDecimal entgelt = BigDecimal.ZERO;
    ValuePosition[] vpArray = mCalculationCase.getValuePositionHistory()
                              .getItems(mValuePosition.getEffectiveFrom(), 
                                        mValuePosition.getEffectiveFrom(), 
                                         mValuePosition.getValidFrom(), 
                                         mValuePosition.getValidUntil());
    for (ValuePosition vp : vpArray) {
      // Only these four value type keys add up to the contribution-liable pay; all other positions
      // are left out. With no matching position the sum stays zero.
      if (vp.getValueType().getValueTypeKey() == 130510 ||
          vp.getValueType().getValueTypeKey() == 130610 ||
          vp.getValueType().getValueTypeKey() == 130620 ||
          vp.getValueType().getValueTypeKey() == 130640) {
        entgelt = entgelt.add(vp.getResult());
      }
    }
    return entgelt;
  }

  /**
   * A missing record for the date gives null instead of a history exception, so callers can test
   * for null; other exceptions are passed on.
   */
  private Insurance getInsurance(Date effectiveDate, Date validDate) 
                throws BusinessDomainException {
    Insurance insurance = null;
    try {
      insurance = marb().getInsurance(effectiveDate, validDate);
    } catch (BusinessDomainException e) {
      if (!FrameWorkExceptionMapper.isHistoryException(e)) {
        throw e;
      }
    }
    return insurance;
  }

  // Beginn des KUG-Bezugs aus der zuständigen Agentur für Arbeit; ohne diese bleibt der
  // zuletzt ermittelte Wert erhalten.
  @Override
  public Date getBeginnKUG() throws BusinessDomainException {
    // If no employment office is found, the value from an earlier call stays; with no earlier call
    // it is null.
    GeneralEmploymentOffice geo = marb().getAppurtenantEmploymentOffice(mCalculationCase.getEffectiveFrom(),
                                                                        mCalculationCase.getValidFrom());
      if (geo != null) {
        mBeginnKUG = geo.getBeginKugBezug();
      }
    return mBeginnKUG;
  }
  
  // Wenn die PGS nicht in den Bereich "AVBGS bei voller Altersrente" fällt, dann
  // wird wenigstens eine Fehlermeldung generiert
  @Override
  public void checkAVBGSBeiAltersvollrentner(Date validFrom) 
      throws BusinessDomainException {
    // Zeiträume vor 01.01.2022 sind immer ungültig
    if ( DateHelper.afterOrEqual(
        validFrom,
        new VDate(2022, 0, 1).getDate())) {
      if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 105
          && mInsurance.getPersonGroup() != 106 && mInsurance.getPersonGroup() != 109
          && mInsurance.getPersonGroup() != 110 && mInsurance.getPersonGroup() != 190) {
        throw EvaluationExceptionMapper.makeInvalidDuesGroupUI(validFrom);
      }
    } else {
      throw EvaluationExceptionMapper.makeInvalidDuesGroupUI(validFrom);
    }
  }

  // Anzahl der Kinder ohne das erste Kind
  @Override
  public BigDecimal anzahlKinderPVMinderung(Date validFrom) throws BusinessDomainException {
    BigDecimal anzahlKinder = marb().getEffectiveNumberOfChildrenForNI(
                                mCalculationCase.getEffectiveFrom(), 
                                validFrom);
    // The first child is taken off only when there is at least one. A count of zero comes back as
    // zero, never as -1.
    if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ONE) >= 0) {
      anzahlKinder = anzahlKinder.subtract(BigDecimal.ONE);
    }
    return anzahlKinder;
  }

  @Override
  public BigDecimal pVAbschlagKinder(Date validFrom) 
      throws BusinessDomainException {
    // Abschlag bei Kindern
    BigDecimal abschlag = BigDecimal.ZERO;
    BigDecimal anzahlKinder = anzahlKinderPVMinderung(validFrom);
    if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ZERO) > 0) {
      // Each child counted gives 0.25, capped at 1. For example, 3 children give 0.75, and 5
      // children give 1.25, which is cut to 1.
      abschlag = anzahlKinder.multiply(BigDecimal.valueOf(25L, 2));
      if (BigDecimalMapper.compareTo(abschlag, BigDecimal.ONE) > 0) {
        abschlag = BigDecimal.ONE;
      }
    }
    return abschlag;
  }
  
  // Prüft, ob es sich um einen BUFDi-Rentner handelt.
  @Override
  public boolean isBufdi() {
    // Person group 123, or an SI status key of "BFD Rentenbezug", marks a BUFDi pensioner. This
    // reads mInsurance, which must already be set.
    if (mInsurance.getPersonGroup() == 123) {
      return true;
    } else {
      SocialInsuranceStatus svStatus = mInsurance.getSIStatus();
      if (svStatus != null && StringMapper.equal(svStatus.getSIStatusKey(), "BFD Rentenbezug")) {
        return true;
      }
    }
    return false;
  }
  

}
