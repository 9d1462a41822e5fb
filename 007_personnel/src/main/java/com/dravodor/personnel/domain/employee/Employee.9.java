package com.dravodor.personnel.domain.employee;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCode;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCodeComparator;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCodePersistencyManager;
import com.dravodor.personnel.domain.employee.analysiscode.EEPAnalysisCodeFilterStruct;
import com.dravodor.personnel.domain.employee.analysiscode.mapper.EEAnalysisCodeFilterStructMapper;
import com.dravodor.personnel.domain.employee.eeskill.EESkill;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpenses;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesPersistencyManager;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeDateOfBirthComparator;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.vblu.EEVBLUPersistencyManager;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject>
    implements IEmployee {

  private PersonnelHistory<EEVBLU> mVBLUHistory;

  private PersonnelHistory<EEAnalysisCode> mEEAnalysisCodeHistory;

  private EEMaterialExpenses[] mEEMaterialExpenses = new EEMaterialExpenses[0];

  private EESkill[] mEESkills = new EESkill[0];

  private EERelative[] mEERelatives = new EERelative[0];



  @Override
  public EEMaterialExpensesTP[] getEffectiveEEMaterialExpenses(Date effectiveTimePoint, Date validTimePoint) {
    EEMaterialExpensesTP[] bo = getEEMaterialExpensesHistory();
    if (bo.length > 0) {
      List<EEMaterialExpensesTP> materialExpenseList = new ArrayList<EEMaterialExpensesTP>();
      for (EEMaterialExpensesTP mEM : bo) {
        // An entry is included if it starts on or after the time point or covers it. Entries that
        // ended before the time point are dropped; later ones are kept.
        if (DateHelper.afterOrEqual(mEM.getEffectiveFrom(), effectiveTimePoint) || mEM.inEffectiveness(effectiveTimePoint)) {
          if (DateHelper.afterOrEqual(mEM.getValidFrom(), validTimePoint) || mEM.inValidness(validTimePoint)) {
            materialExpenseList.add(mEM);
          }
        }
      }
      EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[materialExpenseList.size()];
      return materialExpenseList.toArray(result);
    } else {
      return new EEMaterialExpensesTP[0];
    }
  }

  @Override
  public EERelativeTP[] getEffectiveEERelativesForEvaluation(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
    EERelativeTP[] bo = getEERelativesHistory();

    if (bo.length > 0) {
      List<EERelativeTP> relativeList = new ArrayList<EERelativeTP>();
      for (EERelativeTP eeRelativeTP : bo) {
        if (eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND) {
          // All four bounds are inclusive, so an entry ending exactly on the time point still
          // counts.
          if ((DateHelper.beforeOrEqual(eeRelativeTP.getEffectiveFrom(), effectiveTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getEffectiveUntil(), effectiveTimePoint))
              && (DateHelper.beforeOrEqual(eeRelativeTP.getValidFrom(), validTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getValidUntil(), validTimePoint))) {
            // Only children with payment, or flagged as count-only, take part in the evaluation.
            // Others are skipped before the birth date is checked.
            if ((eeRelativeTP.getDoPayment()) || (eeRelativeTP.getCAFlagCalculation() == FlagCalculationEnum.FCE_COUNTONLY)) {
              // A missing birth date aborts the whole evaluation with a domain exception rather
              // than skipping the child.
              if (eeRelativeTP.getDateOfBirth() == null)
                throw EvaluationExceptionMapper.makeNoDateOfBirthOfChildDomainException();
              else {
                if (eeRelativeTP.getCAPaymentUntil() != null) {
                  // With a payment-until date, the child is only considered while the last day of
                  // the valid month is on or before that date. Otherwise the child is skipped
                  // entirely.
                  if (DateHelper.beforeOrEqual(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getCAPaymentUntil())) {
                    // A child born on or after the last day of the valid month is added without
                    // any age check.
                    if (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth())) {
                      // Children older than 216 months (18 years) at the end of the valid month
                      // are only counted when a certificate is provided. Younger children are
                      // always counted.
                      if (DateHelper.getDiffInMonths(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth()) > 216) {
                        if (eeRelativeTP.getCACertProvided())
                          relativeList.add(eeRelativeTP);
                      } else
                        relativeList.add(eeRelativeTP);
                    } else
                      relativeList.add(eeRelativeTP);
                  }
                } else {
                  // Without a payment-until date, the same age rule applies as above: over 216
                  // months requires the certificate.
                  if (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth())) {
                    if (DateHelper.getDiffInMonths(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth()) > 216) {
                      if (eeRelativeTP.getCACertProvided())
                        relativeList.add(eeRelativeTP);
                    } else
                      relativeList.add(eeRelativeTP);
                  } else
                    relativeList.add(eeRelativeTP);
                }
              }
            }
          }
        }
      }
      if (!relativeList.isEmpty()) {
        // The result is ordered by date of birth, so callers get a stable order independent of how
        // the history was loaded.
        Collections.sort(relativeList, new EERelativeDateOfBirthComparator());
        EERelativeTP[] result = new EERelativeTP[relativeList.size()];
        return relativeList.toArray(result);
      } else {
        return new EERelativeTP[0];
      }
    } else {
      return new EERelativeTP[0];
    }
  }

  @Override
  public BigDecimal getEffectiveNumberOfChildrenForNI(Date effectiveTimePoint, Date validTimePoint
      , boolean ignoreEmptyDateOfBirth) throws BusinessDomainException {
    int result = 0;

    // Datum 01.06.2023
    if (DateHelper.afterOrEqual(validTimePoint, new VDate(2023, 6, 1).getDate())) {
      InsuranceChild insuranceChild = (InsuranceChild) this.getInsuranceChildHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
      if (insuranceChild != null) {
        if (!insuranceChild.getManually()) {
          result = insuranceChild.getNumberOfChild();
        }
      }
    }

    // A zero from the insurance-child entry is treated as "not set", so the count falls back to
    // counting children in the relatives history.
    if (result == 0) {
      EERelativeTP[] bo = getEERelativesHistory();
      for (EERelativeTP eeRelativeTP : bo) {
        if (eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND) {
          if ((DateHelper.beforeOrEqual(eeRelativeTP.getEffectiveFrom(), effectiveTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getEffectiveUntil(), effectiveTimePoint))
              && (DateHelper.beforeOrEqual(eeRelativeTP.getValidFrom(), validTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getValidUntil(), validTimePoint))) {
            Date dateOfBirth = eeRelativeTP.getDateOfBirth();
            // The exception is raised only when the caller does not allow empty birth dates.
            // Otherwise such a child is silently not counted.
            if ((dateOfBirth == null) && (!ignoreEmptyDateOfBirth))
              throw EvaluationExceptionMapper.makeNoDateOfBirthOfChildDomainException();
            if ((dateOfBirth != null) && (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), dateOfBirth))) {
              // A child born in the same month as the valid time point counts even though the year
              // difference is zero. Otherwise the child must be under 25 whole years on the first
              // of the month. For example, a birth on 15.03.2000 against a time point in 03.2025
              // gives 24 years, so the child is counted.
              if ((DateHelper.equal(DateHelper.getFirstDayOfMonth(validTimePoint), DateHelper.getFirstDayOfMonth(dateOfBirth)))
                  || (DateHelper.getDiffInYears(DateHelper.getFirstDayOfMonth(validTimePoint), dateOfBirth) < 25)) {
                result++;
              }
            }
          }
        }
      }
    }

    return BigDecimal.valueOf(result);
  }

  /**
   * The result flattens the time periods of all material-expense records into one array, in record
   * order.
   */
  private EEMaterialExpensesTP[] getEEMaterialExpensesHistory() {
    EEMaterialExpenses[] bos = getEEMaterialExpensess();
    if (bos.length > 0) {
      List<EEMaterialExpensesTP> materialExpensesList = new ArrayList<EEMaterialExpensesTP>();
      for (EEMaterialExpenses eeMatExp : bos) {
        EEMaterialExpensesTP[] materialExpensesTP = eeMatExp.getEEMaterialExpensesTPs();
        for (PersonnelTimedPersistenceObject eeMatExpTP : materialExpensesTP) {
          materialExpensesList.add((EEMaterialExpensesTP) eeMatExpTP);
        }
      }
      EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[materialExpensesList.size()];
      return materialExpensesList.toArray(result);
    } else {
      return new EEMaterialExpensesTP[0];
    }
  }
  /**
   * The result flattens the time periods of all relatives into one array, in relative order.
   */
  private EERelativeTP[] getEERelativesHistory() {
    EERelative[] bos = getEERelatives();
    if (bos.length > 0) {
      List<EERelativeTP> relativesList = new ArrayList<EERelativeTP>();
      for (EERelative eERelative : bos) {
        EERelativeTP[] relativesTP = eERelative.getEERelativeTPs();
        for (EERelativeTP eERelativeTP : relativesTP) {
           relativesList.add(eERelativeTP);
        }
      }
      EERelativeTP[] result = new EERelativeTP[relativesList.size()];
      return relativesList.toArray(result);
    } else {
      return new EERelativeTP[0];
    } 
  }

  public EEMaterialExpenses[] getEEMaterialExpensess() {
    // A new, unsaved employee has no stored rows, so no query is made.
    if (isNew())
      return new EEMaterialExpenses[0];
    // The loaded array is cached, but an empty result is indistinguishable from "not loaded". An
    // employee without rows therefore queries again on every call.
    if (mEEMaterialExpenses.length == 0) {
      mEEMaterialExpenses = EEMaterialExpensesPersistencyManager.getEEMaterialExpensess(this);
    }
    return mEEMaterialExpenses;
  }

  public EESkill[] getEESkills() {
    if (isNew())
      return new EESkill[0];
    if (mEESkills.length == 0) {
      mEESkills = getIEESkillPM().getEESkills(this);
    }
    return mEESkills;
  }

  public EERelative[] getEERelatives() {
    if (isNew())
      return new EERelative[0];
    if (mEERelatives.length == 0) {
      mEERelatives = getIEERelativePM().getEERelatives(this);
    }
    return mEERelatives;
  }

  /**
   * Prüft, ob es bereits Versicherungsdaten zum Mitarbeiter gibt.
   * 
   * @return true, wenn noch keine Versicherungsdaten existieren
   */
  private boolean noInsuranceDateExists() {

    // True only when the count of insurance rows is exactly zero.
    long countRow = getIInsurancePM().getRowCount(this);
    if (countRow == 0) {
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public EEVBLU getActiveEEVBLU() {
    // The active VBLU is the entry whose effective-until and valid-until both equal the max date.
    // Only the first match is returned.
    EEVBLU[] eeVBLU = EEVBLUPersistencyManager.query(new Order[0]
        , Restrictions.conjunction(
            new Criterion[] {
                Restrictions.eq("oidemployee", getObjectid())
                , Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())
                , Restrictions.eq("validuntil", VDate.getDateMaxAsString())
            }
        ), true);
    // No open entry means the employee has no current VBLU, which is reported as missing data.
    if (eeVBLU.length == 0) {
      throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    }
    return eeVBLU[0];
  }

  @Override
  public void addEEVBLUHistory(EEVBLU eeVBLu, boolean removeNew) throws BusinessDomainException {
    eeVBLu.checkAttributes();
    EEVBLU[] changedBos = listToEEVBLUArray(getVBLUHistory().addItem(eeVBLu, removeNew));
    // When adding changed only the new entry, its effective start is moved to the day after the
    // journalized-until date. This keeps new data out of already journalized periods.
    if (changedBos.length == 1)
      eeVBLu.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    for (EEVBLU eeVBLUTemp : changedBos) {
      // Every entry touched by the history change must be made saveable and registered. Otherwise
      // the split or closed neighbours would not be persisted.
      eeVBLUTemp.makeSaveable();
      eeVBLUTemp.registerForLastExecute();
    }
  }

  private EEVBLU[] listToEEVBLUArray(List<EEVBLU> eeVBLUList) {
    EEVBLU[] eeVBLUData = new EEVBLU[eeVBLUList.size()];
    return eeVBLUList.toArray(eeVBLUData);

  }

  public PersonnelHistory<EEVBLU> getVBLUHistory() {
    requireLoaded();
    // The history wrapper is built once from the stored rows, and later changes go through this
    // same instance.
    if (mVBLUHistory == null)
      mVBLUHistory = new PersonnelHistory<EEVBLU>(getEEVBLUHistory());

    return mVBLUHistory;
  }

  public EEVBLU[] getEEVBLUHistory() {
    if (isNew())
      return new EEVBLU[0];
    else
      return EEVBLUPersistencyManager.getEEVBLUHistory(this);
  }

  @Override
  public void setEEVBLUHistory(EEVBLU eeVBLU, boolean removeNew, Date oldEffectiveFrom)
      throws BusinessDomainException {
    eeVBLU.checkAttributes();
    EEVBLU[] changedBos;
    if (DateHelper.equal(eeVBLU.getEffectiveFrom(), oldEffectiveFrom)) {
      changedBos = listToEEVBLUArray(getVBLUHistory().setItem(eeVBLU, removeNew));
    } else {
      // Changing the effective start is handled as adding a new entry. That forces removeNew and
      // makes the passed object read-only.
      removeNew = true;
      eeVBLU.makeReadOnly();
      changedBos = listToEEVBLUArray(getVBLUHistory().addItem(eeVBLU, removeNew));
    }
    for (EEVBLU eeVBLUTemp : changedBos) {
      eeVBLUTemp.makeSaveable();
      eeVBLUTemp.registerForLastExecute();
    }
  }

  @Override
  public EEVBLU getEEVBLU(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
    requireLoaded();
    return getVBLUHistory().getItem(effectiveFrom, validFrom);
  }

  public EEVBLU getEEVBLUOrNull(Date effectiveFrom, Date validFrom) {
    requireLoaded();

    return getVBLUHistory().getItemOrNull(effectiveFrom, validFrom);
  }

  public EEVBLU[] getEffectiveVBLUHistory(Date effectivTimePoint) throws BusinessDomainException {
    // A null time point is rejected before the history is loaded.
    if (effectivTimePoint == null) {
      throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    } else {
      return getEEVBLUHistory(effectivTimePoint);
    }
  }

  private EEVBLU[] getEEVBLUHistory(Date effectivTimePoint) {
    requireLoaded();
    if (isNew())
      return new EEVBLU[0];
    else
      return listToEEVBLUArray(getVBLUHistory().getItems(effectivTimePoint));
  }

  public EEVBLU[] getActiveEffectiveEEVBLUHistory() {
    // Items at the max date are the currently open entries of the history.
    List<EEVBLU> activeEffectiveEEVBLUHistory = getVBLUHistory().getItems(VDate.getDateMax());
    return activeEffectiveEEVBLUHistory.toArray(new EEVBLU[activeEffectiveEEVBLUHistory.size()]);
  }

  public EEAnalysisCode getActiveAnalysisCode() {
    EEAnalysisCode[] codes = EEAnalysisCodePersistencyManager.query(null, Restrictions.conjunction(
        new Criterion[] {Restrictions.eq("oidemployee", getObjectid())
            , Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())
            , Restrictions.eq("validuntil", VDate.getDateMaxAsString())
        }), true);

    // As with VBLU, the active analysis code is the first entry that is open in both time
    // dimensions.
    if (codes.length == 0)
      throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    return codes[0];
  }

  @Override
  public void addEEAnalysisCodeHistory(EEAnalysisCode code, boolean removeNew)
      throws BusinessDomainException {
    code.checkAttributes();
    EEAnalysisCode[] changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().addItem(code, removeNew));
    if (changedBos.length == 1) {
      code.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    }
    for (EEAnalysisCode eeInsuranceTemp : changedBos) {
      eeInsuranceTemp.makeSaveable();
      eeInsuranceTemp.registerForLastExecute();
    }
  }

  private EEAnalysisCode[] listToEEAnalysisCodeArray(List<EEAnalysisCode> list) {
    EEAnalysisCode[] insurancedata = new EEAnalysisCode[list.size()];
    return list.toArray(insurancedata);
  }

  public PersonnelHistory<EEAnalysisCode> getAnalysisCodeHistory() {
    requireLoaded();
    // The history is built once per object; changes made through it are seen by later calls.
    if (mEEAnalysisCodeHistory == null) {
      mEEAnalysisCodeHistory = new PersonnelHistory<EEAnalysisCode>(getEEAnalysisCodeHistory());
    }
    return mEEAnalysisCodeHistory;
  }

  private EEAnalysisCode[] getEEAnalysisCodeHistory() {
    if (isNew()) {
      return new EEAnalysisCode[0];
    }
    return EEAnalysisCodePersistencyManager.getEEAnalysisCodeHistory(this);
  }

  public void existsEEAnalysisCode() throws BusinessDomainException {
    long countRow = EEAnalysisCodePersistencyManager.getRowCount(this);
    // Any existing analysis-code row rejects the operation with an "already exists" exception.
    if (countRow != 0) {
      throw EmployeeExceptionMapper.makeInsuranceAlreadyExistsDomainException();
    }
  }

  public static EEAnalysisCode[] getActiveEEAnalyseCodes(EEPAnalysisCodeFilterStruct[] filter
      , Order[] sortierung) {
    EEAnalysisCode[] codes = EEAnalysisCodePersistencyManager.queryAll(sortierung
        , EEAnalysisCodeFilterStructMapper.toFilter(filter), true);
    // The default comparator is applied only when the caller gives no explicit order.
    if ((sortierung == null) || (sortierung.length == 0)) {
      Arrays.sort(codes, new EEAnalysisCodeComparator());
    }

    return codes;
  }

  public EEAnalysisCode[] getActiveEffectiveEEAnalysisCodeHistory() {
    List<EEAnalysisCode> activeEffectiveEEAnalysisCodeHistory = getAnalysisCodeHistory()
        .getItems(VDate.getDateMax());
    return activeEffectiveEEAnalysisCodeHistory
        .toArray(new EEAnalysisCode[activeEffectiveEEAnalysisCodeHistory.size()]);
  }

  public EEAnalysisCode[] getEEAnalyseCodeHistory() {
    if (isNew()) {
      return new EEAnalysisCode[0];
    } else {
      return EEAnalysisCodePersistencyManager.getEEAnalyseCodeHistory(this);
    }
  }

  public EEAnalysisCode[] getEffectiveEEAnalysisCodeHistory(Date effectivTimePoint)
      throws BusinessDomainException {
    // A null time point is rejected before the history is loaded.
    if (effectivTimePoint == null) {
      throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    } else {
      return getEEAnalyseCodeHistory(effectivTimePoint);
    }
  }

  private EEAnalysisCode[] getEEAnalyseCodeHistory(Date effectivTimePoint) {
    requireLoaded();
    if (isNew()) {
      return new EEAnalysisCode[0];
    } else {
      return listToEEAnalysisCodeArray(getAnalysisCodeHistory().getItems(effectivTimePoint));
    }
  }

  public EEAnalysisCode getEEAnalysisCode(Date effectiveFrom, Date validFrom)
      throws BusinessDomainException {
    requireLoaded();
    return getAnalysisCodeHistory().getItem(effectiveFrom, validFrom);
  }

  public synchronized void setEEAnalysisCodeHistory(EEAnalysisCode code, boolean removeNew,
                                              Date oldEffectiveFrom) throws BusinessDomainException {
    code.checkAttributes();
    EEAnalysisCode[] changedBos;
    if (DateHelper.equal(code.getEffectiveFrom(), oldEffectiveFrom))
      changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().setItem(code, removeNew));
    else {
      removeNew = true;
      code.makeReadOnly();
      changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().addItem(code, removeNew));
    }
    for (EEAnalysisCode eeInsuranceTemp : changedBos) {
      eeInsuranceTemp.makeSaveable();
      eeInsuranceTemp.registerForLastExecute();
    }
  }
  
  @Override
  public boolean isInsolvencyAssessable() throws BusinessDomainException {
    Employment employment = getActiveEmployment();
    try {
      // Plant settings take precedence. Company settings are only consulted when the active
      // employment has no plant.
      if (employment.getPlant() != null) {
        PlantSettings plantSettings = employment.getPlant().getPlantSettings(VDate.getDateMax(), VDate.getDateMax());
        return plantSettings.getSettings().getInsolvencyAssessable();
      }
      CompanySettings companySettings = getPCompany().getCompanySettings(VDate.getDateMax(), VDate.getDateMax());
      return companySettings.getSettings().getInsolvencyAssessable();
    } catch (BusinessDomainException de) {
      // A history exception, meaning no settings valid at the max date, is read as "not
      // assessable". Any other domain exception is rethrown.
      if (FrameWorkExceptionMapper.isHistoryException(de)) {
        return false;
      } else {
        throw de;
      }
    }
  }
  
  @Override
  public void deleteEEVBLUHistory() throws BusinessDomainException {
    PersonnelHistory<EEVBLU> eeVblus = getVBLUHistory();
    // The first entry of the full history must start on or after the journalized-until date.
    // Otherwise nothing is deleted. The history must not be empty here.
    if (DateHelper.after(getJournalizedUntil(), eeVblus.getAll().get(0).getEffectiveFrom())) {
      throw FrameWorkExceptionMapper.makeDeleteAfterJournalizeNotAllowedDomainException();
    } else {
      List<EEVBLU> eeVblusList = eeVblus.getAll();
      for (EEVBLU each : eeVblusList) {
        each.makeSaveable();
        each.destroy();
      }
    }
  }
  
  @Override
  public void deleteEEZVKHistory() throws BusinessDomainException {
    PersonnelHistory<EEZVK> eeZvks = getZVKHistory();
    // The same journalizing guard applies to the ZVK history before any entry is destroyed.
    if (DateHelper.after(getJournalizedUntil(), eeZvks.getAll().get(0).getEffectiveFrom())) {
      throw FrameWorkExceptionMapper.makeDeleteAfterJournalizeNotAllowedDomainException();
    } else {
    List<EEZVK> eeZvksList = eeZvks.getAll();
    for (EEZVK each : eeZvksList) {
      each.makeSaveable();
      each.destroy();
      }
    }
  }

}
