package com.dravodor.personnel.domain.employee;
import com.branerix.igf.core.util.CloneUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistancePersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCredit;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditPersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTPPersistencyManager;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.dataera.EEDataERAPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePayment;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject>
                      implements IEmployee {

  private PersonnelHistory<EEDataERA> mEEDataERAHistory;

  private EECarriedForwardSIDistance[] mEECarriedForwardSIDistances = new EECarriedForwardSIDistance[0];

  private ScalePayment[] mScalePayments = new ScalePayment[0];

  private EEDataCredit[] mEEDataCredits = new EEDataCredit[0];

  /**
   * Checks whether the period has social insurance days without any social insurance gross,
   * in a branch of insurance whose dues group requires contributions.
   */
  private boolean isNoPaymentWithSocialInsuranceDays(Date journalAt, Date journalTo) throws BusinessDomainException {
      // Set when the check must be abandoned: the last withdrawal lies on or before the journal
      // start, or a "days paid by no one" position carries 1 in its fifth persistent buffer.
      // Either way the method then returns false.
      boolean lPruefungsAbbruch = false;
      Date timePoint = journalTo;
      String timePointAsString = DateMapper.toString(timePoint);
      Date dateOfWithdrawal = getLastDateOfWithdrawal();
      if ((dateOfWithdrawal != null) && DateHelper.beforeOrEqual(dateOfWithdrawal, journalAt)) {
          lPruefungsAbbruch = true;
      }
      // If the employee withdrew within the month of journalTo, the query and the insurance lookup
      // use the withdrawal date instead of journalTo, so positions valid only up to the withdrawal
      // are still found.
      if ((dateOfWithdrawal != null) &&
         (DateHelper.between(dateOfWithdrawal, DateHelper.getFirstDayOfMonth(journalTo), journalTo))) {
          timePoint = dateOfWithdrawal;
          timePointAsString = DateMapper.toString(timePoint);
      }

      // The disjunction below indexes this array at 0 to 8, so its length and order must match
      // these nine keys.
      ValueType[] valueTypes = ValueTypeHelper.getValueTypes(new int[] {
                                  130510,
                                  130520,
                                  130590,
                                  321590,
                                  327590,
                                  333590,
                                  339590,
                                  230510,
                                  230520});

      // Only positions that are both effective and valid on the single time point are read; dates
      // are compared as strings as produced by DateMapper.
      Criterion filters =
              Restrictions.conjunction( new Criterion[] {
                      Restrictions.eq("oidemployee", getObjectid()),
                      Restrictions.disjunction( new Criterion[] {
                              Restrictions.eq("oidvaluetype", valueTypes[0].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[1].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[2].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[3].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[4].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[5].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[6].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[7].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[8].getObjectid())
                      }),
                      Restrictions.le("effectivefrom", timePointAsString),
                      Restrictions.ge("effectiveuntil", timePointAsString),
                      Restrictions.le("validfrom", timePointAsString),
                      Restrictions.ge("validuntil", timePointAsString)});

      ValuePosition[] valuePositions = ValuePositionPersistencyManager.queryWithOutSort(filters);

      BigDecimal siDays = BigDecimalMapper.ZERO;
      BigDecimal siGross = BigDecimalMapper.ZERO;
      BigDecimal hiDays = BigDecimalMapper.ZERO;
      BigDecimal piDays = BigDecimalMapper.ZERO;
      BigDecimal uiDays = BigDecimalMapper.ZERO;
      BigDecimal niDays = BigDecimalMapper.ZERO;

      // Gross results are summed over four keys; day counts are summed from factor 1, one total
      // per branch of insurance. Other keys cannot occur because of the filter.
      for (ValuePosition vp :valuePositions) {
          switch (vp.getValueType().getValueTypeKey()) {
          case 130510: // SV-Brutto
          case 130520:
          case 230510:
          case 230520:
              siGross = siGross.add(vp.getResult());
              break;
          case 130590: // bezahlt durch niemand SV Tage
              siDays = siDays.add(vp.getFactor1());
              if (vp.getPersistentBuffer5().compareTo(BigDecimal.ONE) == 0)
                  lPruefungsAbbruch = true;
              break;
          case 321590: // bezahlt durch niemand KV Tage
              hiDays = hiDays.add(vp.getFactor1());
              break;
          case 327590: // bezahlt durch niemand RV Tage
              piDays = piDays.add(vp.getFactor1());
              break;
          case 333590: // bezahlt durch niemand AV Tage
              uiDays = uiDays.add(vp.getFactor1());
              break;
          case 339590: // bezahlt durch niemand PV Tage
              niDays = niDays.add(vp.getFactor1());
              break;
          default:
              break;
          }
      }

      // The dues group checks run only when there are social insurance days, no gross at all, and
      // the check was not abandoned. Example: 30 SI days, gross 0, HI dues group 1 and 30 HI days
      // gives true.
      if (!BigDecimalMapper.isZeroOrNull(siDays) &&
           BigDecimalMapper.isZeroOrNull(siGross) && !lPruefungsAbbruch) {
          Insurance insurance = getInsurance(timePoint, timePoint);
          // Each branch counts only if its dues group is one of the listed ones and it has nonzero
          // days; the first such branch returns true.
          switch (insurance.getDuesGroupHI()) {
          case 1:
          case 2:
          case 3:
          case 6:
              if (hiDays.compareTo(BigDecimal.ZERO) != 0 )
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupPI()) {
          case 1:
          case 2:
          case 3:
          case 5:
              if (piDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupUI()) {
          case 1:
          case 2:
              if (uiDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupNI()) {
          case 1:
          case 2:
              if (niDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }
      }
      return false;
  }

  /**
   * The active <code>EEDataERA</code> is the one whose effectiveness is open-ended
   * (effective until VDate.getDateMax()) and which has the latest valid-until date
   * among those.
   *
   * @return the Era data.
   */
  public EEDataERA getActiveEEDataERA() {
    // The subquery keeps only the open-ended rows with the highest valid-until, so one row is
    // expected; if several match, the first returned is used.
    EEDataERA[] eeDataERA = EEDataERAPersistencyManager.query(null,Restrictions.conjunction( new Criterion[] {
            Restrictions.eq("oidemployee", getObjectid()),
            Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
            Restrictions.sqlRestriction("validuntil = ( select max(validuntil) " +
            "from eedataera_t A where A.oidemployee = eedataera_T.oidemployee and A.effectiveuntil = ?   )",
            VDate.getDateMaxAsString())
    }), true);
    // An employee without an open-ended row is treated as missing data, not as an empty result.
    if (eeDataERA.length == 0) {
        throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    }
    return eeDataERA[0];
  }

  /**
   * Get the <code>EEDataERA</code>history for the maximum date of validness of the item.
   *
   * @return the active <code>EEDataERA</code>history for the specific effectiveness in the
   *         <code>EEDataERA</code>.
   */
  public EEDataERA[] getActiveEffectiveEEDataERAHistory() {
    List<EEDataERA> items = getDataERAHistory().getItems(VDate.getDateMax());
    return items.toArray(new EEDataERA[items.size()]);
  }

  /**
   * Get the <code>EEDataERA</code>history for a given effectiveness date.
   *
   * @param effectivTimePoint the given date
   *
   * @return the <code>EEDataERA</code>history for the specific effectiveness in the <code>EEDataERA</code>.
   */
  public EEDataERA[] getEffectiveEEDataERAHistory(Date effectivTimePoint) throws BusinessDomainException {

    if (effectivTimePoint == null) {
        throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    }
    return getEEDataERAHistory(effectivTimePoint);
  }

  /**
   * Get the <code>EEDataERA</code>history for a given effectiveness date.
   *
   * @param timepoint the given date
   *
   * @return the <code>EEDataERA</code>history for the specific effectiveness in the <code>EEDataERA</code>.
   */
  public EEDataERA[] getEEDataERAHistory(Date timepoint) {
    // Checked before isNew so an unloaded object fails even when new.
    requireLoaded();
    // if isNew() then the list EEDataERA.length may be zero
    if (isNew()) {
        return new EEDataERA[0];
    }
    return listToEEDataERAArray(getDataERAHistory().getItems(timepoint));
  }

  public PersonnelHistory<EEDataERA> getDataERAHistory() {
    requireLoaded();
    // The history is built once from the database and cached; later changes go through this cached
    // instance, so it is not reloaded.
    if (mEEDataERAHistory == null) {
        mEEDataERAHistory = new PersonnelHistory<EEDataERA>(getEEDataERAHistory());
    }
    return mEEDataERAHistory;
  }

  /**
   * Get all dated<code>EEDataERA</code>historical data (without drill down).
   *
   * @return a complete history as <code>EEDataERA</code>array.
   */
  public EEDataERA[] getEEDataERAHistory() {
    // if isNew() then the list EEDataERA.length may be zero
    if (isNew()) {
        return new EEDataERA[0];
    }
    return EEDataERAPersistencyManager.getEEDataERAHistory(null, this);
  }

  public EEDataERA getEEDataERA(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
    requireLoaded();
    return (EEDataERA) getDataERAHistory().getItem(effectiveFrom, validFrom);
  }

  public EEDataERA getEEDataERAOrNull(Date effectiveFrom, Date validFrom) {
    return (EEDataERA) getDataERAHistory().getItemOrNull(effectiveFrom, validFrom);
  }

  public void addEEDataERAHistory(EEDataERA eeDataERA, boolean removeNew) throws BusinessDomainException {
    eeDataERA.checkAttributes();
    // The dates are cloned before addItem because adding may adjust the stored items; the cloned
    // values identify the item that had these dates and restore its old valid-until.
    Date oldValidUntil = CloneUtils.clone(eeDataERA.getValidUntil());
    Date oldValidFrom = CloneUtils.clone(eeDataERA.getValidFrom());
    Date oldEffectiveFrom = CloneUtils.clone(eeDataERA.getEffectiveFrom());
    EEDataERA[] changedArray = listToEEDataERAArray(getDataERAHistory().addItem(eeDataERA, removeNew));
    for (EEDataERA element : changedArray) {
        if (DateHelper.equal(element.getValidFrom(), oldValidFrom) &&
                DateHelper.equal(element.getEffectiveFrom(), oldEffectiveFrom)) {
            element.setValidUntil(oldValidUntil);
        }
    }

    // When adding changed only the one item, its effectiveness is moved to the day after the
    // journalized-until date so journalized periods stay untouched.
    if (changedArray.length == 1) {
        eeDataERA.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    }
    // Every item touched by the history change is saved, not only the one passed in.
    for (EEDataERA element : changedArray) {
        element.makeSaveable();
        element.registerForLastExecute();
    }
  }

  public void setEEDataERAHistory(EEDataERA eeDataERA, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
      eeDataERA.checkAttributes();
      EEDataERA[] changedArray;
      // With an unchanged effective date the item is replaced in place; a moved effective date is
      // added as a new item and removeNew is forced to true.
      if (DateHelper.equal(eeDataERA.getEffectiveFrom(), oldEffectiveFrom)) {
          changedArray = listToEEDataERAArray(getDataERAHistory().setItem(eeDataERA, removeNew));
      }
      else {
          removeNew = true;
          changedArray = listToEEDataERAArray(getDataERAHistory().addItem(eeDataERA, removeNew));
      }
      for (EEDataERA element : changedArray) {
          element.makeSaveable();
          element.registerForLastExecute();
      }
  }

  /**
   * Presized array so toArray fills it and returns it with the exact element type.
   */
  private EEDataERA[] listToEEDataERAArray(List<EEDataERA> list) {
    EEDataERA[] eeDataERAData = new EEDataERA[list.size()];
    return list.toArray(eeDataERAData);
}

  public EEDataERA[] getEEDataERATimePeriods(EEDataERA ptpo) {
    return (EEDataERA[]) getDataERAHistory().getPeriods(ptpo);
  }

  /**
   * Throws if an <code>EEDataERA</code>for this employee is already stored in the database.<br>
   */
  public void existsEEDataERA() throws BusinessDomainException {
    // Counts rows in the database only, so items added in memory and not yet saved are not seen.
    long countRow = EEDataERAPersistencyManager.getRowCount(this);
    if (countRow != 0) {
        throw EmployeeExceptionMapper.makeEEDataAlreadyExistsDomainException();
    }
  }

/**
   * Delete all <code>EEDataERA</code>items of that employee, provided the earliest one
   * is not journalized yet; otherwise an exception is thrown.
   *
   * @return the effective and valid date of the earliest deleted item, or two nulls if there was none.
   */
  public Date[] deleteEEDataERA() throws BusinessDomainException {
    // Sorted by effective and valid date so the first element is the earliest item, which decides
    // whether anything may be deleted.
    EEDataERA[] result = EEDataERAPersistencyManager.getEEDataERAHistory( new Order[]{
            Order.asc("effectivefrom"),Order.asc("validfrom")},this);
    int length = result.length;
    if (length == 0) {
        return new Date[] { null, null };
    }
    // Deletion is allowed only if even the earliest item starts after the journalized-until date;
    // otherwise nothing is deleted and an exception is thrown.
    if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
        for (int i = 0; i < length; i++) {
             result[i].makeSaveable();
             result[i].destroy();
        }
        // Both dates are read after destroy, from the in-memory object of the earliest item.
        return new Date[] { result[0].getEffectiveFrom(), result[0].getValidFrom() };
    }
    throw EmployeeExceptionMapper.makeEEDataERANotDeletableDomainException();
  }

  public ScalePayment[] getScalePayments() {
      // if isNew() then the list ScalePayment.length may be zero
      if (isNew()) {
          return new ScalePayment[0];
      }
      // An empty array means "not loaded yet", so an employee with no scale payments is queried
      // again on every call.
      if (mScalePayments.length == 0) {
          mScalePayments = ScalePaymentPersistencyManager.getScalePayments(this);
      }
      return mScalePayments;
  }

  /**
   * Flattens the time parts of all scale payment roots into one array, in root order; no roots
   * gives an empty array.
   */
  public ScalePaymentTP[] getScalePaymentHistory() {
      ScalePayment[] roots = getScalePayments();
      if (roots.length > 0) {
          List<ScalePaymentTP> list = new ArrayList<ScalePaymentTP>();
          for (ScalePayment root : roots) {
              ScalePaymentTP[] scalePaymentTPs = root.getScalePaymentTPs();
              int length = scalePaymentTPs.length;
              for (int i=0; i<length; i++) {
                  // The casts only pass each time part through as the same object; no conversion
                  // takes place.
                  @SuppressWarnings("unchecked")
                  PersonnelTimedPersistenceObject ptpo = (PersonnelTimedPersistenceObject)(Object)scalePaymentTPs[i];
                  list.add((ScalePaymentTP)(Object) ptpo);
              }
          }
          ScalePaymentTP[] array = new ScalePaymentTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new ScalePaymentTP[0];
      }
  }

  public ScalePaymentTP[] getEffectiveScalePayments(Date effectiveTimePoint, Date validTimePoint) {
      ScalePaymentTP[] tps = getScalePaymentHistory();
      if (tps.length > 0) {
          List<ScalePaymentTP> list = new ArrayList<ScalePaymentTP>();
          for (ScalePaymentTP tp : tps) {
              if ((DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                    (tp.inEffectiveness(effectiveTimePoint) )) &&
                     (DateHelper.afterOrEqual(tp.getValidFrom(),validTimePoint) || tp.inValidness(validTimePoint)))  {
                  list.add(tp);
              }
          }
          ScalePaymentTP[] array = new ScalePaymentTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new ScalePaymentTP[0];
      }
  }

  /**
   * Calculates the first effective and valid dates for a new entry in the history.<br/>
   * The effective date is the day after the journalized-until date. The valid date is the
   * given one, moved to the start of history if it lies before it; for the first entry or a
   * new employee it is the later of the minimum date of entry and the calculation start.
   *
   * @param firstOfHistorie whether the entry is the first of the history
   * @param validFrom the requested valid date
   *
   * @return an array of the effective and the valid date
   */
  public Date[] checkDatesForAddAndSetWithOutCheck(boolean firstOfHistorie, Date validFrom) {

    Date[] dates = new Date[2];
    Date newEffectiveFrom = null;
    Date newValidFrom = null;

    // New entries always start effective the day after the journalized-until date, whatever the
    // case below.
    newEffectiveFrom = DateHelper.tomorrow(getJournalizedUntil());

    /*
     * case 1:
     *  If it is not the first entry and it is not new (in the database table),
     *    the given valid date must not lie before the start of history.
     */
    if (!firstOfHistorie && !isNew()) {
        Date startOfHistory = getStartOfHistory();
        // Example: start of history 2020-01-01 and requested 2019-06-01 gives 2020-01-01; a
        // requested date on or after the start is kept.
        if (DateHelper.before(validFrom, startOfHistory)) {
            newValidFrom = startOfHistory;
        }
        else {
             newValidFrom = validFrom;
        }
    }
    else {
        /*
         * case 2:
         *  a) minimum date of entry =< calculation start
         *   -> calculation start
         *  b) calculation start < minimum date of entry
         *   -> minimum date of entry
         */
        Date minimumDateOfEntry = getMinimumDateOfEntry();
        Date calculationStart = getCalculationStart();
        // On equal dates the calculation start is used; either way the result is the later of the
        // two.
        if (DateHelper.beforeOrEqual(minimumDateOfEntry, calculationStart)) {
            newValidFrom = calculationStart;
        }
        else {
             newValidFrom = minimumDateOfEntry;
        }
    }
    dates[0] = newEffectiveFrom;
    dates[1] = newValidFrom;

    return dates;
  }

  public EEDataCredit[] getEEDataCredits() {
      // if isNew() then the list EEDataCredit.length may be zero
      if (isNew()) {
          return new EEDataCredit[0];
      }
      // As with scale payments, an empty cache triggers a fresh query on each call.
      if (mEEDataCredits.length == 0) {
          mEEDataCredits = EEDataCreditPersistencyManager.getEEDataCredits(this);
      }
      return mEEDataCredits;
  }

  public EEDataCreditTP[] getEEDataCreditHistory() {
      EEDataCredit[] roots = getEEDataCredits();
      if (roots.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCredit root : roots) {
              EEDataCreditTP[] eeDataCreditTPs = root.getEEDataCreditTPs();
              int length = eeDataCreditTPs.length;
              for (int i=0; i<length; i++) {
                  @SuppressWarnings("unchecked")
                  PersonnelTimedPersistenceObject ptpo = (PersonnelTimedPersistenceObject)(Object)eeDataCreditTPs[i];
                  list.add((EEDataCreditTP)(Object) ptpo);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  /**
   * Reads straight from the database, not from the cache, returning credit parts that are
   * effective at effectiveFrom and valid at validFrom at the same time.
   */
  public EEDataCreditTP[] getEEDataCredits(Date effectiveFrom, Date validFrom) {
      return EEDataCreditTPPersistencyManager
                 .queryAll(null, Restrictions
                         .conjunction(new Criterion[] {
                             Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)),
                             Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
                             Restrictions.le("validfrom", DateMapper.toString(validFrom)),
                             Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                             Restrictions.eq("oidemployee", getObjectid()) }), true);
  }

  public EEDataCreditTP[] getEffectiveEEDataCredits(Date effectiveTimePoint, Date validTimePoint) {
      EEDataCreditTP[] tps = getEEDataCreditHistory();
      if (tps.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCreditTP tp : tps) {
              if ((DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                      (tp.inEffectiveness(effectiveTimePoint) )) &&
                       (DateHelper.afterOrEqual(tp.getValidFrom(),validTimePoint) || tp.inValidness(validTimePoint)))  {
                  list.add(tp);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  /**
   * Same as the two-date variant but with no filter on validity.
   */
  public EEDataCreditTP[] getEffectiveEEDataCredits(Date effectiveTimePoint) {
      EEDataCreditTP[] tps = getEEDataCreditHistory();
      if (tps.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCreditTP tp : tps) {
              if (DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                      (tp.inEffectiveness(effectiveTimePoint) ))   {
                  list.add(tp);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  public EECarriedForwardSIDistance[] getEECarriedForwardSIDistance() {
    // An empty array is reloaded on each call, also for a new employee, since isNew is not checked
    // here.
    if (mEECarriedForwardSIDistances.length == 0) {
        mEECarriedForwardSIDistances  = EECarriedForwardSIDistancePersistencyManager.getEECarriedForwardSIDistance(this);
    }
    return mEECarriedForwardSIDistances;
  }

  public void checkVWECostCenter(CostCenter costCenter, Date vwEffectiveFrom, Date vwValidFrom) throws BusinessDomainException {
      // The check is delegated to the company returned by getPCompany with the same dates.
      getPCompany().checkVWECostCenter(costCenter, vwEffectiveFrom, vwValidFrom);
  }

}
