package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionTP;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable, Validityable, IEmployeeReferenced {

    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Builds a position from ERA data for the given amount. Its start dates are clamped to no
     * earlier than the calculation case, while its end dates are taken from the data unchanged.
     */
    private static ValuePosition createValuePosition(
            final ValueType valueType,
            final CalculationCase calculationCase,
            final EEDataERA dataERA,
            final BigDecimal amount
    ) throws BusinessDomainException {
        final ValuePosition result = new ValuePosition(
                calculationCase.getEmployee(),
                valueType,
                dataERA,
                dataERA
        );

        // Gültigkeitsdaten
        if (DateHelper.before(dataERA.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            result.setEffectiveFrom(calculationCase.getEffectiveFrom());
        } else {
            result.setEffectiveFrom(dataERA.getEffectiveFrom());
        }

        result.setEffectiveUntil(dataERA.getEffectiveUntil());

        if (DateHelper.before(dataERA.getValidFrom(), calculationCase.getValidFrom())) {
            result.setValidFrom(calculationCase.getValidFrom());
        } else {
            result.setValidFrom(dataERA.getValidFrom());
        }

        result.setValidUntil(dataERA.getValidUntil());

        // Faktoren
        final ValueTypeTP vttp = valueType.getValueTypeTP(result.getEffectiveFrom(), result.getValidFrom());

        // An amount is placed only into a slot whose assignment selection is 0 and whose fix
        // assignment is 1. Every other slot starts at zero.
        if (vttp.getFactor1().getAssignment().getAssignmentSelection().value() == 0
                && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
            result.setFactor1(amount);
        } else {
            result.setFactor1(BigDecimal.ZERO);
        }

        if (vttp.getFactor2().getAssignment().getAssignmentSelection().value() == 0
                && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
            result.setFactor2(amount);
        } else {
            result.setFactor2(BigDecimal.ZERO);
        }

        if (vttp.getResult().getAssignment().getAssignmentSelection().value() == 0
                && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
            result.setResult(amount);
        } else {
            result.setResult(BigDecimal.ZERO);
        }

        // Standardwerte
        result.setPercentage(BigDecimal.ZERO);
        result.setPerformanceFactor(BigDecimal.ZERO);
        result.setCostCenter(null);
        result.setCostUnit(null);

        // Persistenzpuffer 1-5
        result.setPersistentBuffer1(BigDecimal.ZERO);
        result.setPersistentBuffer2(BigDecimal.ZERO);
        result.setPersistentBuffer3(BigDecimal.ZERO);
        result.setPersistentBuffer4(BigDecimal.ZERO);
        result.setPersistentBuffer5(BigDecimal.ZERO);
        // reset ERA-Correction-Buffer
        result.setEraCorrectionFactor(BigDecimal.ZERO);
        result.setEraValue(BigDecimal.ZERO);

        // initialisiere die Basic-Felder mit den aktuellen Werten
        result.setBasicFactor1(result.getFactor1());
        result.setBasicFactor2(result.getFactor2());
        result.setBasicResult(result.getResult());
        result.setBasicPercentage(result.getPercentage());
        result.setBasicPerformanceFactor(result.getPerformanceFactor());
        result.setBasicCostCenter(result.getCostCenter());
        result.setBasicCostUnit(result.getCostUnit());

        // Puffer zurücksetzen
        result.setBufferFactor1(BigDecimal.ZERO);
        result.setBufferFactor2(BigDecimal.ZERO);
        result.setBufferResult(BigDecimal.ZERO);
        result.setBufferPercentage(BigDecimal.ZERO);
        result.setBufferPerformanceFactor(BigDecimal.ZERO);
        result.setBufferCostCenter(null);
        result.setBufferCostUnit(null);

        return result;
    }

    /**
     * Returns the weekly working time from the employee's working-time model at the calculation
     * case's dates, scaled by the part-time percentage when the employee works part time. Example:
     * 40 hours at 75 percent gives 40 * 75 / 100 = 30.00, rounded half-up to two decimals.
     */
    private static BigDecimal ermittleIRWAZ(final CalculationCase calculationCase,
                                            final Employee employee) throws BusinessDomainException {
        try {
            // Check if the employee is part-time-worker (TZ?)
            final EEWork marbAZ = employee.getEEWork(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());

            if (marbAZ.getPartTimeWork()) {
                // Employee is TZ (Check if the Percentage is not Zero oder not null
                if (BigDecimalMapper.isZeroOrNull(marbAZ.getPercentageOfPartTimeWork())) {
                    // Der Prozentwert der Arbeitszeit ist 0 oder nicht belegt.
                    return employee.getAppurtenantWorkingTime(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())
                            .getWorkingTimeTP(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())
                            .getWeeklyWorkingTime();
                }

                // Prozentwert berechnen
                return employee.getAppurtenantWorkingTime(
                        calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()
                )
                        .getWorkingTimeTP(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())
                        .getWeeklyWorkingTime()
                        .multiply(marbAZ.getPercentageOfPartTimeWork())
                        .divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
            } else {
                // Employee is not TZ
                return employee.getAppurtenantWorkingTime(
                        calculationCase.getEffectiveFrom(),
                        calculationCase.getValidFrom()
                )
                        .getWorkingTimeTP(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())
                        .getWeeklyWorkingTime();
            }
        } catch (final BusinessDomainException e) {
            // A history exception while reading the work record falls back to the unscaled weekly
            // time. Any other business exception is rethrown unchanged.
            if (FrameWorkExceptionMapper.isHistoryException(e)) {
                return employee.getAppurtenantWorkingTime(
                        calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()
                )
                        .getWorkingTimeTP(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())
                        .getWeeklyWorkingTime();
            }
            throw e;
        }
    }

    private static void createTaskReminder(final String reminderName,
                                           final String reminderNote,
                                           final Date changeLevelDate,
                                           final CalculationCase calculationCase) {

        // creates task-reminder
        final TaskReminder reminder = TaskReminderHelper.createTaskReminder(
                reminderName,
                changeLevelDate,
                reminderNote,
                SessionContext.getInstance().getSession().getUserCode()
        );
        calculationCase.addTaskreminder(reminder);
    }

    /**
     * Builds a value position from a scale payment entry, but only if the interval applies in the
     * calculation month and the entry started before or within that month. The pay scale value is
     * placed into every factor that has a fixed assignment. Returns null when no position is due,
     * yet still registers the next interval basis.
     */
    public static ValuePosition create(final ScalePaymentTP boTP,
                                       final CalculationCase calculationCase
    ) throws BusinessDomainException {
        ValuePosition vp = null;

        if (checkInterval(boTP.getInterval(), calculationCase.getValidFrom())
                && (
                DateHelper.between(boTP.getValidFrom(),
                        calculationCase.getValidFrom(),
                        DateHelper.getLastDayOfMonth(calculationCase.getValidFrom())
                )
                        || DateHelper.before(boTP.getValidFrom(), calculationCase.getValidFrom())
        )
        ) {
            // falls Zeitraum ok
            Date effectiveFrom = calculationCase.getEffectiveFrom();
            Date validFrom = calculationCase.getValidFrom();

            // The position starts at the later of the case dates and the entry dates, so it never
            // begins before either of them.
            if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
                effectiveFrom = boTP.getEffectiveFrom();
            }

            if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
                validFrom = boTP.getValidFrom();
            }

            final PayScaleGroup psGroup = boTP.getPayScaleGroup();
            final PayScaleGroupTP psGroupTP = psGroup.getPayScaleGroupTP(effectiveFrom, validFrom);

            final PayScaleLevel psLevel = psGroupTP.getPayScaleLevel(boTP.getPayScaleLevel());

            // This runs before the value type null check, so level expiry reminders are raised
            // even when the level has no value type.
            checkPayScaleLevel(psLevel, boTP, calculationCase);

            final ValueType valueType = psLevel.getValueType();

            if (valueType == null) {
                // falls der Wert nicht belegt ist -> abbrechen
                return null;
            }

            // The valid-from date is also clamped to the start of the pay scale group version in
            // use, so that the factors are read from a version that already exists.
            if (DateHelper.before(validFrom, psGroupTP.getValidFrom())) {
                validFrom = psGroupTP.getValidFrom();
            }

            final boolean createInThisMonth = checkCreateByInterval(valueType, effectiveFrom, validFrom);

            if (createInThisMonth) {
                vp = new ValuePosition(calculationCase.getEmployee(), valueType, boTP, boTP);
                // Stammdaten
                vp.setEffectiveFrom(effectiveFrom);
                vp.setEffectiveUntil(boTP.getEffectiveUntil());
                vp.setValidFrom(validFrom);
                vp.setValidUntil(boTP.getValidUntil());

                // Faktoren
                final ValueTypeTP vttp = valueType.getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom());

                if (vttp.getFactor1().getAssignment().getAssignmentSelection().value() == 0
                        && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
                    vp.setFactor1(psLevel.getPayScaleValue());
                } else {
                    vp.setFactor1(BigDecimal.ZERO);
                }

                if (vttp.getFactor2().getAssignment().getAssignmentSelection().value() == 0
                        && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
                    vp.setFactor2(psLevel.getPayScaleValue());
                } else {
                    vp.setFactor2(BigDecimal.ZERO);
                }

                if (vttp.getResult().getAssignment().getAssignmentSelection().value() == 0
                        && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
                    vp.setResult(psLevel.getPayScaleValue());
                } else {
                    vp.setResult(BigDecimal.ZERO);
                }

                // Prozentwert übernehmen
                vp.setPercentage(boTP.getPercentage());

                vp.setPerformanceFactor(boTP.getPerformanceFactor());
                vp.setCostCenter(boTP.getCostCenter());
                vp.setCostUnit(boTP.getCostUnit());

                // Persistenzpuffer
                vp.setPersistentBuffer1(BigDecimal.ZERO);
                vp.setPersistentBuffer2(BigDecimal.ZERO);
                vp.setPersistentBuffer3(BigDecimal.ZERO);
                vp.setPersistentBuffer4(BigDecimal.ZERO);
                vp.setPersistentBuffer5(BigDecimal.ZERO);
                vp.setEraCorrectionFactor(BigDecimal.ZERO);
                vp.setEraValue(BigDecimal.ZERO);

                // Basics initialisieren
                vp.setBasicFactor1(vp.getFactor1());
                vp.setBasicFactor2(vp.getFactor2());
                vp.setBasicResult(vp.getResult());
                vp.setBasicPercentage(vp.getPercentage());
                vp.setBasicPerformanceFactor(vp.getPerformanceFactor());
                vp.setBasicCostCenter(vp.getCostCenter());
                vp.setBasicCostUnit(vp.getCostUnit());

                // Puffer-Belegung
                vp.setBufferFactor1(BigDecimal.ZERO);
                vp.setBufferFactor2(BigDecimal.ZERO);
                vp.setBufferResult(BigDecimal.ZERO);
                vp.setBufferPercentage(BigDecimal.ZERO);
                vp.setBufferPerformanceFactor(BigDecimal.ZERO);
                vp.setBufferCostCenter(null);
                vp.setBufferCostUnit(null);

                // Registers a calculation basis at the start of the next group version, so that a
                // tariff change mid-history triggers a recalculation. When there is no next
                // version, the resulting history exception is swallowed.
                final int index = psGroup.getHistory().getIndex(psGroupTP.getEffectiveFrom(), psGroupTP.getValidFrom());

                try {
                    // Berechnungsgrundlage zum Beginn des nächsten Tarifgruppen-Stands
                    final PersonnelTimedPersistenceObject ptpo = psGroup.getHistory().getItem(index + 1);
                    new CalculationBasic(
                            vp.getEmployee(),
                            vp.getEffectiveFrom(), ptpo.getValidFrom(), boTP.getClassName()
                    );
                } catch (final BusinessDomainException e) {
                    if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                        throw e;
                    }
                }
            }
        }

        // check for end of interval(s)
        createNextCalculationBasicFromInterval(
                boTP.getInterval(),
                calculationCase,
                boTP.getScalePayment().getClass().getName()
        );

        return vp;
    }

    /**
     * Works out when the current pay scale level runs out: a reference date plus the level's
     * duration in months. Once the calculation month has reached that date, a task reminder is
     * raised; otherwise a calculation basis is registered at that date.
     */
    private static void checkPayScaleLevel(final PayScaleLevel psLevel,
                                           final ScalePaymentTP paymentTP,
                                           final CalculationCase calculationCase) throws BusinessDomainException {
        // A duration of zero months means the level never expires, so no date is computed and no
        // reminder or calculation basis is created.
        if (psLevel.getDurationInMonth() == 0) {
            // Bei 0 Monaten wird keine Berechnung gemacht
            return;
        }

        // grundbezugsdatum bestimmen
        Date bezugsdatum = paymentTP.getValidFrom();

        final ScalePaymentTP[] sptps = paymentTP.getScalePayment().getActiveEffectiveScalePaymentHistory();

        // Only history entries valid before this entry are considered, in the order the array
        // returns them. The last matching entry decides the reference date, so a change of group
        // or level in between resets it to this entry's own start.
        for (final ScalePaymentTP scalePaymentTP : sptps) {
            if (DateHelper.before(scalePaymentTP.getValidFrom(), paymentTP.getValidFrom())) {
                // selbe Stufe und selbe Gruppe?

                if (scalePaymentTP.getPayScaleGroup().equals(
                        psLevel.getPayScaleGroupTP().getPayScaleGroup()
                )
                ) {
                    // Levels are compared with ==, so this relies on getPayScaleLevel returning a
                    // primitive value on both sides.
                    if (scalePaymentTP.getPayScaleLevel() == psLevel.getPayScaleLevel()) {
                        // selbe Stufe -> nimm es!
                        bezugsdatum = scalePaymentTP.getValidFrom();
                    } else {
                        // nicht selbe Stufe -> zurücksetzen (Berechnung von 0)
                        bezugsdatum = paymentTP.getValidFrom();
                    }

                } else {
                    // nicht die selbe Gruppe -> zurücksetzen (Berechnung nach 0)
                    bezugsdatum = paymentTP.getValidFrom();
                }
            }
        }

        // Zeitpunkt errechnen
        final Date changeLevelDate = new VDate(bezugsdatum)
                .addMonths(psLevel.getDurationInMonth())
                .getDate();

        if (DateHelper.afterOrEqual(calculationCase.getValidFrom(), changeLevelDate)) {
            final String reminderName;
            final String reminderNote;

            // With automatic increase switched off, no reminder is raised and no calculation basis
            // is stored either.
            if (paymentTP.getNoAutomaticIncrease()) {
                return;
            }

            // Aufgabenerinnerung Zusammenbauen und
            // Prüfen, ob schon existiert

            reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCodeAndPersonnelnumber(paymentTP.getScalePayment().getEmployee(),
                    "Die Tarifdaten des Mitarbeiters müssen angepasst werden, denn die Tarifstufe läuft aus. Anpassung zum: ",
                    DateMapper.toDDMMYYYYPointSeparationString(changeLevelDate));

            reminderNote = new StringBuilder("Die Anzahl der Monate der aktuellen Entgeltgruppe wurde am ").append(
                    DateMapper.toDDMMYYYYPointSeparationString(
                            changeLevelDate
                    )
            ).append(" überschritten").toString();

            // Both checks are needed. The first finds reminders already queued in this calculation
            // case but not yet stored; the second finds stored ones. Without both, repeated runs
            // for the same date would duplicate the reminder.
            if (!TaskReminderHelper.existsTaskReminderInCalculationCase(
                    calculationCase,
                    reminderName,
                    changeLevelDate
            )
                    && !TaskReminderHelper.existsTaskReminder(reminderName, changeLevelDate)) {
                createTaskReminder(reminderName, reminderNote, changeLevelDate, calculationCase);
            }
        } else {
            // nicht der Fall, somit Berechnung abspeichern
            new CalculationBasic(calculationCase.getEmployee(),
                    calculationCase.getEffectiveFrom(), changeLevelDate,
                    PayScaleLevel.class.getSimpleName());
        }

    }


    /**
     * Creates a position only when the interval applies and the deduction entry has already
     * started by the calculation month. Its result is overwritten with the entry's amount,
     * whatever the value type assigns.
     */
    public static ValuePosition create(final EEPaymentDeductionTP boTP,
                                       final CalculationCase calculationCase
    ) throws BusinessDomainException {
        ValuePosition vp = null;

        if (checkInterval(boTP.getInterval(), calculationCase.getValidFrom())) {

            if (DateHelper.afterOrEqual(calculationCase.getValidFrom(), boTP.getValidFrom())) {

                // Basis Daten
                Date effectiveFrom = calculationCase.getEffectiveFrom();
                Date validFrom = calculationCase.getValidFrom();

                if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
                    effectiveFrom = boTP.getEffectiveFrom();
                }

                if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
                    validFrom = boTP.getValidFrom();
                }

                vp = createValuePosition(
                        calculationCase.getEmployee(),
                        boTP.getEEPaymentDeduction().getValueType(),
                        boTP,
                        effectiveFrom, boTP.getEffectiveUntil(),
                        validFrom, boTP.getValidUntil()
                );

                // change history
                vp.setRootGenesisOfParentObjects(boTP.getEEPaymentDeduction());

                // Result
                vp.setResult(boTP.getAmount());
            }
        }

        // check for end of interval(s)
        createNextCalculationBasicFromInterval(
                boTP.getInterval(),
                calculationCase,
                boTP.getEEPaymentDeduction().getClassName()
        );

        return vp;
    }

    /**
     * Creates a position from an absence entry. Without month delimitation, it is created only in
     * the month the absence starts; with delimitation, it is created in every month the absence
     * covers.
     */
    public static ValuePosition create(final EEAbsentTimeTP boTP,
                                       final CalculationCase calculationCase
    ) throws BusinessDomainException {
        ValuePosition vp;

        Date effectiveFrom = calculationCase.getEffectiveFrom();
        Date validFrom = calculationCase.getValidFrom();

        // Daten bestimmen
        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }

        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        // The absence type version is looked up with the entry's own effective date, not the
        // clamped one.
        final AbsentTimeTP absentTimeTP = boTP.getEEAbsentTime().getAbsentTime()
                .getAbsentTimeTP(
                        boTP.getEffectiveFrom(), validFrom
                );

        if (!absentTimeTP.getDeliminationOfMonth() && !DateHelper.equal(
                DateHelper.getFirstDayOfMonth(boTP.getValidFrom()),
                DateHelper.getFirstDayOfMonth(calculationCase.getValidFrom())
        )
        ) {
            return null;
        }

        vp = null;

        if (checkCreateByInterval(absentTimeTP.getValueType(), effectiveFrom, validFrom)) {
            vp = new ValuePosition(
                    calculationCase.getEmployee(),
                    absentTimeTP.getValueType(),
                    boTP,
                    boTP
            );

            // Berechnungsgrundlagen
            vp.setEffectiveFrom(effectiveFrom);
            vp.setEffectiveUntil(boTP.getEffectiveUntil());
            vp.setValidFrom(validFrom);

            // nur wenn der Zeitraum über das Monatsende hinausgeht
            if (DateHelper.after(boTP.getValidUntil(), DateHelper.getLastDayOfMonth(boTP.getValidFrom()))) {
                if (absentTimeTP.getDeliminationOfMonth()) {
                    // Berechnungsbasis für alle einzelnen Monate auslösen
                    vp = calculationBasicsFromEEAbsentTime(absentTimeTP, boTP, calculationCase, vp);
                } else {
                    // wenn nicht Bereinigt wird, dann nur im ersten Monat
                    // eine Berechnungsbasis auslösen
                    vp = calculationBasicFromEEAbsentTime(
                            absentTimeTP,
                            boTP,
                            calculationCase,
                            vp
                    );
                }
            } else {

                // Berechnungsbasis für diesen Monat auslösen
                vp = calculationBasicFromEEAbsentTime(absentTimeTP, boTP, calculationCase, vp);
            }
        }
        return vp;
    }

    /**
     * Ends the position at the absence end and registers one calculation basis on the day after
     * the last day of the absence's starting month. Example: an absence starting on the 10th of
     * May gives a basis on the 1st of June.
     */
    private static ValuePosition calculationBasicFromEEAbsentTime(
            final AbsentTimeTP absentTimeTP,
            final EEAbsentTimeTP eeAbsentTimeTP,
            final CalculationCase calculationCase,
            final ValuePosition vp
    ) throws BusinessDomainException {

        vp.setValidUntil(eeAbsentTimeTP.getValidUntil());

        //	Berechnungsgrundlage erstellen
        new CalculationBasic(
                calculationCase.getEmployee(),
                eeAbsentTimeTP.getEffectiveFrom(),
                DateHelper.tomorrow(DateHelper.getLastDayOfMonth(eeAbsentTimeTP.getValidFrom())),
                eeAbsentTimeTP.getClassName());

        //	VP, mittels der AbsentTimeTP, EEAbsentTimeTP, VP  mit den richtigen
        //	Angaben füllen.
        return fillVPbyEEAbsentTime(absentTimeTP, eeAbsentTimeTP, vp);
    }

    /**
     * Cuts the position at the end of its first month, unless the absence ends within that same
     * month. It then registers one basis for each affected month, each on the first day of the
     * following month.
     */
    private static ValuePosition calculationBasicsFromEEAbsentTime(
            final AbsentTimeTP absentTimeTP,
            final EEAbsentTimeTP eeAbsentTimeTP,
            final CalculationCase calculationCase,
            ValuePosition vp
    ) throws BusinessDomainException {
        // liegt alles im gleichen Monat, wird nicht am Monatsletzten
        // geschnitten
        if (PDateHelper.getDiffInMonths(eeAbsentTimeTP.getValidUntil(), vp.getValidFrom()) == 0) {
            vp.setValidUntil(eeAbsentTimeTP.getValidUntil());
        } else {
            // Berechnungsgrundlage nur für den ersten Monat
            vp.setValidUntil(DateHelper.getLastDayOfMonth(vp.getValidFrom()));
        }

        // Example: an absence from the 10th of May to the 5th of July counts three months here,
        // giving bases on the 1st of June, the 1st of July and the 1st of August.
        final int monthDiff = PDateHelper.countAffectedMonths(
                eeAbsentTimeTP.getValidUntil(),
                eeAbsentTimeTP.getValidFrom()
        );
        for (int i = 0; i < monthDiff; i++) {

            //	Berechnungsgrundlage für alle einzelnen Monate erstellen
            new CalculationBasic(
                    calculationCase.getEmployee(),
                    eeAbsentTimeTP.getEffectiveFrom(),
                    DateHelper.tomorrow(DateHelper.getLastDayOfMonth(
                            new VDate(eeAbsentTimeTP.getValidFrom()).addMonths(i).getDate())
                    ),
                    eeAbsentTimeTP.getClassName());
        }

        //	VP, mittels der AbsentTimeTP, EEAbsentTimeTP, VP  mit den richtigen
        //	Angaben füllen.
        return fillVPbyEEAbsentTime(absentTimeTP, eeAbsentTimeTP, vp);
    }

}
