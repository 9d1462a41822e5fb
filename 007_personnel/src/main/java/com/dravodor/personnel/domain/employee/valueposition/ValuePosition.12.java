package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.mapper.CalculationExceptionMapper;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowance;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowanceTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

public class ValuePosition extends PersonnelTimedPersistenceObject implements
        Cloneable,
        Validityable,
        IEmployeeReferenced {

    private boolean mBvCopied = false;
    private boolean m23cPflichtig = false;

    public static ValuePosition create(EERelativeTP boTP,
                                       CalculationCase calculationCase) throws BusinessDomainException {

        // Only the first child-allowance record valid at the case's valid-from date is used. An
        // empty result is reported as missing global input rather than returning null.
        ChildAllowanceTP[] tps =
                ChildAllowance.getChildAllowances(calculationCase.getValidFrom());
        if (tps.length == 0) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException(
                    "Globale Vorgaben zur Kindergeldberechnung");
        }
        ChildAllowanceTP childAllowanceTP = tps[0];
        ValueType vt = ValueType.getValueType(childAllowanceTP.getOidValueType());

        if (vt == null) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException(
                    "Globale Vorgaben zur Kindergeldberechnung - Wertart Kindergeld");
        }

        Date validFrom = calculationCase.getValidFrom();
        Date effectiveFrom = calculationCase.getEffectiveFrom();

        // Each start date is the later of the case's date and the relative's date, so the position
        // never begins before either of them. The end dates come from the relative unchanged.
        if (DateHelper.after(boTP.getEffectiveFrom(),
                calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(),
                calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        ValuePosition vp =
                createValuePosition(calculationCase.getEmployee(),
                        vt,
                        boTP,
                        effectiveFrom,
                        boTP.getEffectiveUntil(),
                        validFrom,
                        boTP.getValidUntil());

        // no value position is created outside of the value type's interval
        if (vp != null) {
            // Links the position to the employee relative, so a chain walk from it ends there.
            vp.setRootGenesisOfParentObjects(boTP.getEERelative());
        }

        return vp;
    }

    private static ValuePosition createValuePosition(Employee employee,
                                                     ValueType vt,
                                                     PersistentObject genesis,
                                                     Date effectiveFrom,
                                                     Date effectiveUntil,
                                                     Date validFrom,
                                                     Date validUntil) throws BusinessDomainException {

        // Stays null when the interval check rejects creation, so callers must handle a null
        // result.
        ValuePosition vp = null;

        if (checkCreateByInterval(vt, effectiveFrom, validFrom)) {
            // The same genesis object is passed twice, once for each of the two genesis roles the
            // constructor takes.
            vp = new ValuePosition(employee, vt, genesis, genesis);

            vp.setEffectiveFrom(effectiveFrom);
            vp.setEffectiveUntil(effectiveUntil);
            vp.setValidFrom(validFrom);
            vp.setValidUntil(validUntil);

            // Every numeric field starts at zero and every cost assignment at null. The
            // consequence logic relies on this, because it adds to these fields and would fail on
            // a null amount.
            vp.setFactor1(BigDecimal.ZERO);
            vp.setFactor2(BigDecimal.ZERO);
            vp.setResult(BigDecimal.ZERO);
            vp.setPercentage(BigDecimal.ZERO);
            vp.setPerformanceFactor(BigDecimal.ZERO);
            vp.setCostCenter(null);
            vp.setCostUnit(null);
            vp.setPersistentBuffer1(BigDecimal.ZERO);
            vp.setPersistentBuffer2(BigDecimal.ZERO);
            vp.setPersistentBuffer3(BigDecimal.ZERO);
            vp.setPersistentBuffer4(BigDecimal.ZERO);
            vp.setPersistentBuffer5(BigDecimal.ZERO);
            vp.setEraCorrectionFactor(BigDecimal.ZERO);
            vp.setEraValue(BigDecimal.ZERO);

            vp.setBasicFactor1(BigDecimal.ZERO);
            vp.setBasicFactor2(BigDecimal.ZERO);
            vp.setBasicResult(BigDecimal.ZERO);
            vp.setBasicPercentage(BigDecimal.ZERO);
            vp.setBasicPerformanceFactor(BigDecimal.ZERO);
            vp.setBasicCostCenter(null);
            vp.setBasicCostUnit(null);

            vp.setBufferFactor1(BigDecimal.ZERO);
            vp.setBufferFactor2(BigDecimal.ZERO);
            vp.setBufferResult(BigDecimal.ZERO);
            vp.setBufferPercentage(BigDecimal.ZERO);
            vp.setBufferPerformanceFactor(BigDecimal.ZERO);
            vp.setBufferCostCenter(null);
            vp.setBufferCostUnit(null);
        }

        return vp;
    }

    /**
     * Plain in-memory marker. Nothing in this class reads it.
     */
    public void setBvCopied(boolean b) {
        this.mBvCopied = b;
    }

    public boolean isBvCopied() {
        return this.mBvCopied;
    }

    private static IEmployeePersistencyManager getIEmployeePM() {
        return (IEmployeePersistencyManager) UtilitiesManager.getBean("employeePersistencyManager",
                IEmployeePersistencyManager.class);
    }

    /**
     * Flag held only in this object's memory. It has no effect on the calculations shown here.
     */
    public void set23cPflichtig(boolean b) {
        this.m23cPflichtig = b;
    }

    public boolean is23cPflichtig() {
        return this.m23cPflichtig;
    }

    private static OriginatorFactory getOriginatorFactory() {
        return (OriginatorFactory) UtilitiesManager.getBean("originatorFactory",
                OriginatorFactory.class);
    }

    /**
     * Applies one consequence of a value type: it moves amounts from the basic position basicVP
     * into this position and checks that non-summable attributes match. Fields are processed in a
     * fixed order and the method stops at the first mismatch, so amounts added by earlier switches
     * stay on this object when a later check throws.
     */
    public void interpretationConsequence(ValuePosition basicVP,
                                          ConsequenceOfValueType covt) throws
            BusinessDomainException {

        // Each delivered switch adds one component of basicVP to this position. The code value
        // picks both the source (1-3 basic, 4-6 current, 7-9 buffer) and the target field. Any
        // other value leaves the totals untouched. Because the code adds rather than overwrites,
        // calling this twice with the same basicVP counts it twice.
        switch (covt.getDelivieredFactor1().value()) {
            case 1:
                this.setFactor1(this.getFactor1().add(basicVP.getBasicFactor1()));
                break;
            case 2:
                this.setFactor2(this.getFactor2().add(basicVP.getBasicFactor1()));
                break;
            case 3:
                this.setResult(this.getResult().add(basicVP.getBasicFactor1()));
                break;
            case 4:
                this.setFactor1(this.getFactor1().add(basicVP.getFactor1()));
                break;
            case 5:
                this.setFactor2(this.getFactor2().add(basicVP.getFactor1()));
                break;
            case 6:
                this.setResult(this.getResult().add(basicVP.getFactor1()));
                break;
            case 7:
                this.setFactor1(this.getFactor1().add(basicVP.getBufferFactor1()));
                break;
            case 8:
                this.setFactor2(this.getFactor2().add(basicVP.getBufferFactor1()));
                break;
            case 9:
                this.setResult(this.getResult().add(basicVP.getBufferFactor1()));
                break;
        }

        // For factor 2 the target order within each group of three is factor2, factor1, result.
        // Factor 1 above uses factor1, factor2, result, so equal codes do not mean equal targets
        // across these switches.
        switch (covt.getDelivieredFactor2().value()) {
            case 1:
                this.setFactor2(this.getFactor2().add(basicVP.getBasicFactor2()));
                break;
            case 2:
                this.setFactor1(this.getFactor1().add(basicVP.getBasicFactor2()));
                break;
            case 3:
                this.setResult(this.getResult().add(basicVP.getBasicFactor2()));
                break;
            case 4:
                this.setFactor2(this.getFactor2().add(basicVP.getFactor2()));
                break;
            case 5:
                this.setFactor1(this.getFactor1().add(basicVP.getFactor2()));
                break;
            case 6:
                this.setResult(this.getResult().add(basicVP.getFactor2()));
                break;
            case 7:
                this.setFactor2(this.getFactor2().add(basicVP.getBufferFactor2()));
                break;
            case 8:
                this.setFactor1(this.getFactor1().add(basicVP.getBufferFactor2()));
                break;
            case 9:
                this.setResult(this.getResult().add(basicVP.getBufferFactor2()));
                break;
        }

        // For the result the target order within each group is result, factor1, factor2.
        switch (covt.getDelivieredResult().value()) {
            case 1:
                this.setResult(this.getResult().add(basicVP.getBasicResult()));
                break;
            case 2:
                this.setFactor1(this.getFactor1().add(basicVP.getBasicResult()));
                break;
            case 3:
                this.setFactor2(this.getFactor2().add(basicVP.getBasicResult()));
                break;
            case 4:
                this.setResult(this.getResult().add(basicVP.getResult()));
                break;
            case 5:
                this.setFactor1(this.getFactor1().add(basicVP.getResult()));
                break;
            case 6:
                this.setFactor2(this.getFactor2().add(basicVP.getResult()));
                break;
            case 7:
                this.setResult(this.getResult().add(basicVP.getBufferResult()));
                break;
            case 8:
                this.setFactor1(this.getFactor1().add(basicVP.getBufferResult()));
                break;
            case 9:
                this.setFactor2(this.getFactor2().add(basicVP.getBufferResult()));
                break;
        }

        // Percentage, performance factor, cost center and cost unit are never summed. The switches
        // from here on only check that this position already agrees with the chosen source, and
        // throw a domain exception naming both value type keys and this valid-from date if it does
        // not.
        switch (covt.getDelivieredPercentage().value()) {
            case 1:
                if (BigDecimalMapper.compareTo(this.getPercentage(),
                        basicVP.getPercentage()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentPercentageOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 2:
                if (BigDecimalMapper.compareTo(this.getPercentage(),
                        basicVP.getBufferPercentage()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentPercentageOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }

                break;
        }

        switch (covt.getDelivieredPerformanceFactor().value()) {
            case 1:
                if (BigDecimalMapper.compareTo(this.getPerformanceFactor(),
                        basicVP.getPerformanceFactor()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentPerformanceFactorOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 2:
                if (BigDecimalMapper.compareTo(this.getPerformanceFactor(),
                        basicVP.getPerformanceFactor()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentPerformanceFactorOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        switch (covt.getDelivieredCostCenter().value()) {
            case 1:
                // compareTo is called on this position's cost center, so it must be set before a
                // consequence with code 1 or 3 is applied. createValuePosition initialises it to
                // null.
                if (this.getCostCenter().compareTo(basicVP.getCostCenter()) !=
                        0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostCenterOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(), this.getValidFrom());
                }
                break;
            case 2:
                // Code 2 compares against the cost center of the employee's employment at this
                // position's effective and valid dates, not against basicVP.
                CostCenter cc = this.getEmployee().getEmployment(this.
                        getEffectiveFrom(),
                        this.getValidFrom()).getCostCenter();
                if (this.getCostCenter().compareTo(cc) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostCenterOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 3:
                if (this.getCostCenter().compareTo(basicVP.
                        getBufferCostCenter()) !=
                        0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostCenterOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(), this.getValidFrom());
                }
                break;
        }

        switch (covt.getDelivieredCostUnit().value()) {
            case 1:
                if (this.getCostUnit().compareTo(basicVP.getCostUnit()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostUnitOnOneTimeCreate(this.getValueType().
                            getValueTypeKey(),
                            basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 2:
                CostUnit cu = this.getEmployee().getEmployment(this.getEffectiveFrom(),
                        this.getValidFrom()).getCostUnit();
                if (this.getCostUnit().compareTo(cu) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostUnitOnOneTimeCreate(this.getValueType().
                            getValueTypeKey(),
                            basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 3:
                if (this.getCostUnit().compareTo(basicVP.getBufferCostUnit()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostUnitOnOneTimeCreate(this.getValueType().
                            getValueTypeKey(),
                            basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        // Buffer factor 1 with code 1 replaces the buffer with this position's basic factor 1 plus
        // basicVP's basic factor 1, so any earlier buffer value is discarded. Code 2 accumulates
        // onto the existing buffer.
        switch (covt.getBufferFactor1().value()) {
            case 1:
                this.setBufferFactor1(this.getBasicFactor1().add(basicVP.
                        getBasicFactor1()));
                break;
            case 2:
                this.setBufferFactor1(this.getBufferFactor1().add(basicVP.
                        getFactor1()));
                break;
        }

        // Both codes for buffer factor 2 start from this position's basic factor 2, so the
        // previous buffer value is never kept.
        switch (covt.getBufferFactor2().value()) {
            case 1:
                this.setBufferFactor2(this.getBasicFactor2().add(basicVP.
                        getBasicFactor2()));
                break;
            case 2:
                this.setBufferFactor2(this.getBasicFactor2().add(basicVP.
                        getFactor2()));
                break;
        }

        // Unlike the factor buffers, both buffer result codes accumulate onto the current buffer
        // result.
        switch (covt.getBufferResult().value()) {
            case 1:
                this.setBufferResult(this.getBufferResult().add(basicVP.
                        getBasicResult()));
                break;
            case 2:
                this.setBufferResult(this.getBufferResult().add(basicVP.
                        getResult()));
                break;
        }

        switch (covt.getBufferPercentage().value()) {
            case 1:
                if (BigDecimalMapper.compareTo(this.getBasicPercentage(),
                        basicVP.getPercentage()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferPercentageOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        switch (covt.getBufferPerformanceFactor().value()) {
            case 1:
                if (BigDecimalMapper.compareTo(this.getBufferPerformanceFactor(),
                        basicVP.getPerformanceFactor()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferPerformanceFactorOnOneTimeCreate(this
                            .getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        switch (covt.getBufferCostCenter().value()) {
            case 1:
                if (this.getBufferCostCenter().compareTo(basicVP.getCostCenter()) !=
                        0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferCostCenterOnOneTimeCreate(this
                            .getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(), this.getValidFrom());
                }
                break;
            case 2:
                CostCenter cc = this.getEmployee().getEmployment(this.
                        getEffectiveFrom(), this.getValidFrom()).getCostCenter();
                if (this.getBufferCostCenter().compareTo(cc) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferCostCenterOnOneTimeCreate(this
                            .getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        switch (covt.getBufferCostUnit().value()) {
            case 1:
                if (this.getBufferCostUnit().compareTo(basicVP.getCostUnit()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferCostUnitOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
            case 2:
                CostUnit cu = this.getEmployee().getEmployment(this.getEffectiveFrom(),
                        this.getValidFrom()).getCostUnit();
                if (this.getBufferCostUnit().compareTo(cu) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentBufferCostUnitOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;

        }
    }

    public ValuePosition getValuePositionFromGenesisParent() {
        ValuePosition vp = null;
        // Walks up the genesis chain while each parent is a ValuePosition and returns the last one
        // reached, the topmost position in an unbroken run of value positions. It returns null
        // when this position's own genesis parent is not a ValuePosition. For a chain this -> A ->
        // B -> employee relative, the result is B.
        for (PersistentObject po = this.getGenesisOfParentObjects();; po = vp.
                     getGenesisOfParentObjects()) {
            if (po instanceof ValuePosition) {
                vp = (ValuePosition) po;
            } else {
                break;
            }
        }
        return vp;
    }

    /**
     * Returns whether a position of this value type may be created for the given dates. Keys of
     * 100000 and above skip the interval check and always return true. Below that, the check
     * applies only if the foundation's general settings enable intervals for calculation.
     */
    public static boolean checkCreateByInterval(ValueType vt, Date effectiveFrom,
                                                Date validFrom) throws BusinessDomainException {
        boolean createInThisMonth = true;

        if (vt.getValueTypeKey() < 100000) {
            FoundationGeneral foundationGeneral = vt.getValueTypeTP(
                    effectiveFrom, validFrom).
                    getValueTypeFoundation().getGeneral();

            if (foundationGeneral.getUseIntervalInCalculation()) {
                createInThisMonth = checkInterval(foundationGeneral.getInterval(),
                        validFrom);
            }
        }

        return createInThisMonth;
    }

    private static void checkVtOrientationForEELoan(CalculationCase calculationCase,
                                                        ValuePosition valuePosition) throws BusinessDomainException {

        // Value types with key 99899 or higher are exempt from this check.
        if (valuePosition.getValueType().getValueTypeKey() >= 99899) {
            return;
        }

        ConsequenceOfValueType[] covtArray = valuePosition.getValueType().
                getValueTypeTP(valuePosition.getEffectiveFrom(),
                        valuePosition.getValidFrom()).
                getAllConsequenceOfValueType();

        for (ConsequenceOfValueType each: covtArray) {

            // A classification consequence that points to any value type other than 886110 is
            // treated as a wrong assignment for loan determination. A reminder is then raised,
            // once per name and date.
            if (each.getForClassification() == ClassificationEnum.CE_Einordnung &&
                    each.getConsequenceOfValueType().getValueTypeKey() != 886110) {

                String reminderName =
                        "Der Wertart " + valuePosition.getValueType().getValueTypeKey() +
                                " ist für die Darlehensermittlung die falsche Eigenschaft zugeordnet. ";
                String reminderNote = reminderName + '\n' +
                        "Bitte wenden Sie sich mit Ihren Fragen an Ihren Fachberater.";
                Date reminderDate = valuePosition.getValidFrom();

                // The case's pending reminders are checked before the stored ones, so a reminder
                // added earlier in the same calculation is not created a second time.
                if (TaskReminderHelper.existsTaskReminderInCalculationCase(calculationCase,
                        reminderName, reminderDate)) {

                    // This returns from the whole method, not just the current iteration, so no
                    // later consequences are checked once a matching reminder exists.
                    return;
                }

                if (TaskReminderHelper.existsTaskReminder(reminderName, reminderDate)) {
                    return;
                }

                TaskReminder reminder = TaskReminderHelper.createTaskReminder(
                        reminderName,
                        reminderDate,
                        reminderNote,
                        SessionContext.getInstance().getSession().getUserCode());
                // The reminder is only attached to the calculation case here, so it is persisted
                // with the case rather than on its own.
                calculationCase.addTaskreminder(reminder);
            }
        }
    }

    private void checkVtCategoryForTax(CalculationCase calculationCase) throws
            BusinessDomainException {

        // VDate months count from 0, so this is 1 January 2025. Cases valid before that date skip
        // the category check.
        Date marginalDate = new VDate(2025, 0, 1).getDate();

        if (this.getValueType().getValueTypeKey() == 91300) {
            int wt=1;
        }
        if (this.getValueType().getValueTypeKey() >= 99999) {
            return;
        }
        if (DateHelper.before(calculationCase.getValidFrom(), marginalDate)) {
            return;
        }
        // The check runs only when the case starts no later than the day after the employee's
        // journalized-until date, and its effective date is not before its valid date.
        if (DateHelper.after(calculationCase.getEffectiveFrom(), DateHelper.tomorrow(calculationCase.getEmployee().getJournalizedUntil()))) {
            return;
        }
        if (DateHelper.before(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())) {
            return;
        }

        CategoryEnum category = this.getValueType().getValueTypeTP(this.getEffectiveFrom(),
                this.getValidFrom()).
                getValueTypeFoundation().getGeneral().
                getCategory();
        // Only the two net benefit-in-kind categories are rejected. Any other category returns
        // without error.
        if (category != CategoryEnum.CE_Nettosachbezug_MKJ_AG &&
                category != CategoryEnum.CE_Nettosachbezug_MKJ_AN) {
            return;
        }

        // Reaching this point means a disallowed category, reported with the case date and the
        // value type key.
        throw CalculationExceptionMapper.makeCategoryNotAllowedDomainException(
                calculationCase.getValidFrom(),
                this.getValueType().getValueTypeKey());
    }

}
