package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Der Lohnart-Positionswert eines Mitarbeiters.
 *
 */
public class ValuePosition extends PersonnelTimedPersistenceObject
    implements Cloneable, Validityable, IEmployeeReferenced {

  /**
   * Bezugsobjekt fuer Berechnungen
   */
  private Employee mEmployee;

  /**
   * Fills every amount field of the position from one absence, so none keeps a value from an
   * earlier calculation. Delivery types 1-3 use absence days, 4-6 use target days from the
   * employee, 7-9 use absence hours and 10-12 use target hours. Within each group of three, the
   * value goes to factor 1, factor 2 or the result, and the other two are set to zero.
   */
  private static ValuePosition fillVPbyEEAbsentTime(
      AbsentTimeTP absentTimeTP, EEAbsentTimeTP eeAbsentTimeTP,
      ValuePosition vp) throws BusinessDomainException {

    // Lieferart bestimmt, ob Tage oder Stunden in Faktor 1, Faktor 2 oder Ergebnis landen
    switch (absentTimeTP.getTypeOfDelivery().value()) {
      // Delivery type 0 and unknown types zero all three amounts and their basic copies, so no
      // absence value is carried into the position.
      case 0:
        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);
        break;
      case 1:
        // With month delimitation the count is limited by the position itself. Without it, the
        // overload without the position counts the whole absence.
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);

          // Each basic field gets the same value as its working field, so both start out equal
          // after filling.
          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        } else {
          BigDecimal bd = getDaysOfAbsence(eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        }

        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 2:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        } else {
          BigDecimal bd = getDaysOfAbsence(eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 3:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        } else {
          BigDecimal bd = getDaysOfAbsence(eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);

        break;
      case 4:
        if (absentTimeTP.getDeliminationOfMonth()) {
          // With month delimitation, target days are counted over the position's validity range.
          // Otherwise they are counted over the absence's own validity range. In both cases the
          // position's effective date is used.
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        } else {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        }

        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 5:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        } else {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 6:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        } else {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);

        break;
      case 7:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        } else {
          BigDecimal bd = getHoursOfAbsence(eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        }

        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 8:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        } else {
          BigDecimal bd = getHoursOfAbsence(eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 9:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        } else {
          BigDecimal bd = getHoursOfAbsence(eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);

        break;
      case 10:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        } else {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor1(bd);

          vp.setBasicFactor1(bd);
        }

        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 11:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        } else {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setFactor2(bd);

          vp.setBasicFactor2(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
      case 12:
        if (absentTimeTP.getDeliminationOfMonth()) {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        } else {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              eeAbsentTimeTP.getValidFrom(),
              eeAbsentTimeTP.getValidUntil(),
              eeAbsentTimeTP);

          vp.setResult(bd);

          vp.setBasicResult(bd);
        }

        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);

        break;
      default:
        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);

        break;
    }

    // Prozent, Leistungsfaktor
    vp.setPercentage(BigDecimal.ZERO);
    // Percentage and performance factor are always zeroed, whatever the delivery type, so only the
    // amount chosen above carries a value.
    vp.setPerformanceFactor(BigDecimal.ZERO);

    // Cost centre and cost unit come from the absence, not from the position, and are also copied
    // into the basic fields below.
    vp.setCostCenter(eeAbsentTimeTP.getCostCenter());
    vp.setCostUnit(eeAbsentTimeTP.getCostUnit());

    // Persistenzfelder
    vp.setPersistentBuffer1(BigDecimal.ZERO);
    vp.setPersistentBuffer2(BigDecimal.ZERO);
    vp.setPersistentBuffer3(BigDecimal.ZERO);
    vp.setPersistentBuffer4(BigDecimal.ZERO);
    vp.setPersistentBuffer5(BigDecimal.ZERO);

    vp.setEraCorrectionFactor(BigDecimal.ZERO);
    vp.setEraValue(BigDecimal.ZERO);

    vp.setBasicPercentage(BigDecimal.ZERO);
    vp.setBasicPerformanceFactor(BigDecimal.ZERO);
    vp.setBasicCostCenter(eeAbsentTimeTP.getCostCenter());
    vp.setBasicCostUnit(eeAbsentTimeTP.getCostUnit());

    vp.setBufferFactor1(BigDecimal.ZERO);
    vp.setBufferFactor2(BigDecimal.ZERO);
    vp.setBufferResult(BigDecimal.ZERO);
    vp.setBufferPercentage(BigDecimal.ZERO);
    vp.setBufferPerformanceFactor(BigDecimal.ZERO);
    // Buffer cost centre and cost unit are set to null, while all other buffer amounts are set to
    // zero.
    vp.setBufferCostCenter(null);
    vp.setBufferCostUnit(null);

    return vp;
  }

  /**
   * Changes the position only when its genesis parent is an EEAbsentTimeTP; otherwise vp is
   * returned unchanged. Unlike the private overload, this one writes only the single target
   * amount. It never touches the basic, buffer, percentage or cost fields.
   */
  public static ValuePosition fillVPbyEEAbsentTime(
      AbsentTimeTP absentTimeTP, ValuePosition vp)
      throws BusinessDomainException {

    EEAbsentTimeTP eeAbsentTimeTP = null;
    PersistentObject persistentObject = vp.getGenesisOfParentObjects();
    if (persistentObject instanceof EEAbsentTimeTP) {
      eeAbsentTimeTP = (EEAbsentTimeTP) persistentObject;

      // Lieferart bestimmt, ob Tage oder Stunden in Faktor 1, Faktor 2 oder Ergebnis landen
      switch (absentTimeTP.getTypeOfDelivery().value()) {
        // Delivery type 0 leaves the amounts as they are, whereas the private overload zeroes
        // them. Only unknown types zero them here.
        case 0:
          break;
        case 1: {
          // Always limits the count to the position's own range and ignores month delimitation.
          // The private overload would use the full absence when delimitation is off.
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);
          vp.setFactor1(bd);
          break;
        }
        case 2: {
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);
          vp.setFactor2(bd);
          break;
        }
        case 3: {
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);
          vp.setResult(bd);
          break;
        }
        case 4: {
          // Target days are always counted over the position's validity range here, even without
          // month delimitation.
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setFactor1(bd);
          break;
        }
        case 5: {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setFactor2(bd);
          break;
        }
        case 6: {
          BigDecimal bd = getConcreteTargetDaysOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setResult(bd);
          break;
        }
        case 7: {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);
          vp.setFactor1(bd);
          break;
        }
        case 8: {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);
          vp.setFactor2(bd);
          break;
        }
        case 9: {
          BigDecimal bd = getHoursOfAbsence(vp, eeAbsentTimeTP);
          vp.setResult(bd);
          break;
        }
        case 10: {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setFactor1(bd);
          break;
        }

        case 11: {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setFactor2(bd);
          break;
        }
        case 12: {
          BigDecimal bd = getConcreteTargetHoursOfAbsence(
              vp.getEmployee(),
              vp.getEffectiveFrom(),
              vp.getValidFrom(),
              vp.getValidUntil(),
              eeAbsentTimeTP);
          vp.setResult(bd);
          break;
        }
        default:
          vp.setFactor1(BigDecimal.ZERO);
          vp.setFactor2(BigDecimal.ZERO);
          vp.setResult(BigDecimal.ZERO);
          break;
      }
    }

    return vp;
  }

  /**
   * Creates a fresh position of the same type through createNew, with both the effective range and
   * the validity range set. The receiver itself is not changed.
   */
  public ValuePosition create(
      Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil) {
    ValuePosition vp = (ValuePosition) createNew();
    vp.setEffectiveFrom(effectiveFrom);
    vp.setEffectiveUntil(effectiveUntil);
    vp.setValidFrom(validFrom);
    vp.setValidUntil(validUntil);
    return vp;

  }

  /**
   * Sets only the effective range and leaves the validity range as createNew set it.
   */
  public ValuePosition create(Date effectiveFrom, Date effectiveUntil) {
    ValuePosition vp = (ValuePosition) createNew();
    vp.setEffectiveFrom(effectiveFrom);
    vp.setEffectiveUntil(effectiveUntil);
    return vp;
  }

  /**
   * Can return null. The callers must check for it.
   */
  public ValuePosition create(ValueType vt) throws BusinessDomainException {
    ValuePosition vp = null;

    // The ranking test reads the value type of this position, not vt, while the category test
    // below reads vt. Both are looked up at this position's effective and validity start dates.
    if (getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).getValueTypeFoundation().getGeneral().
        getRankingNumber() < 100000) {
      // VP nur anlegen, wenn das Intervall der Lohnart eine Anlage in diesem Monat zulaesst
      boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());
      // Below the ranking limit, nothing is created when the interval of vt does not allow
      // creation in this month, and the method returns null.
      if (createInThisMonth) {
        // This position is passed in as both genesis arguments, so the new position is derived
        // directly from it.
        vp = new ValuePosition(this.mEmployee, vt, this, this);
      }
    } else {
      if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom())
          .getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

        // For this category the new position gets no genesis parents. The other branch passes on
        // this position's parent and root genesis.
        vp = new ValuePosition(this.mEmployee, vt, null, null);
      } else {
        vp = new ValuePosition(
            this.mEmployee, vt, this, getGenesisOfParentObjects(),
            getRootGenesisOfParentObjects());
      }
    }

    if (vp != null) {
      // Copies the dates, amounts, percentage, performance factor, cost fields and the analyse
      // flag from this position. All other slots start at zero, null or an empty string, so buffer
      // and persistence values are not inherited.
      vp.setData(
          new ValuePositionData(
          getEffectiveFrom(),
          getEffectiveUntil(),
          getValidFrom(),
          getValidUntil(),
          getFactor1(),
          getFactor2(),
          getResult(),
          getPercentage(),
          getPerformanceFactor(),
          getCostCenter(),
          getCostUnit(),
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          null,
          "",
          "",
          "",
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          BigDecimal.ZERO,
          null,
          "",
          isToAnalyze()));

      // The sums are copied separately because the data object does not carry them.
      vp.setSumOfBasicResult(getSumOfBasicResult());
      vp.setSumOfResult(getSumOfResult());
    }
    return vp;
  }

  public ValuePosition create(
      ValuePosition basicVP, ConsequenceOfValueType covt, Date date)
      throws BusinessDomainException {

    // A null result from the two-argument create is passed on unchanged. Only a created position
    // gets its validity start moved to the given date.
    ValuePosition vp = create(basicVP, covt);
    if (vp != null) {
      vp.setValidFrom(date);
    }
    return vp;
  }
}
