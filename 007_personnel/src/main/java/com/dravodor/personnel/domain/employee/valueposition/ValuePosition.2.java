package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.loan.EELoanTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Wertinstanz
 */
public class ValuePosition extends PersonnelTimedPersistenceObject
    implements Cloneable, Validityable, IEmployeeReferenced {

    /** Mitarbeiter */
    private Employee mEmployee;
    /** Werteart */
    private ValueType mValueType;
    /** Elternobjekt (abstrakt!) */
    private PersistentObject mParentObject;
    /** Genesisparentobjekt (abstrakt!) */
    private PersistentObject mGenesisOfParentObjects;

    /** Faktor1 */
    private BigDecimal mFactor1;
    /** Faktor2 */
    private BigDecimal mFactor2;
    /** Ergebnis */
    private BigDecimal mResult;
    /** Prozentsatz */
    private BigDecimal mPercentage;
    /** Leistungsfaktor */
    private BigDecimal mPerformanceFactor;
    /** Kostenstelle */
    private CostCenter mCostCenter;
    /** Kostentraeger */
    private CostUnit mCostUnit;

    /** Puffer Bigdecimal Nr 1 */
    private BigDecimal mPersistentBuffer1;
    /** Puffer Bigdecimal Nr 2 */
    private BigDecimal mPersistentBuffer2;
    /** Puffer Bigdecimal Nr 3 */
    private BigDecimal mPersistentBuffer3;
    /** Puffer Bigdecimal Nr 4 */
    private BigDecimal mPersistentBuffer4;
    /** Puffer Bigdecimal Nr 5 */
    private BigDecimal mPersistentBuffer5;

    /** Datumskorrekturfaktor */
    private BigDecimal mEraCorrectionFactor;
    /** Datumswert */
    private BigDecimal mEraValue;
    /** Belegdatum */
    private Date mDocumentDate;
    /** Belegnummer */
    private String mDocumentNumber;
    /** Auftragsnummer */
    private String mOrderNumber;
    /** Teilnummer (Materialnummer) */
    private String mPartNumber;

    /** Ruestzeit einschl. Einheit (BDE) */
    private BigDecimal mSetupTimeAndUnit = BigDecimal.ZERO;
    /** Ergiebigkeit */
    private BigDecimal mYield = BigDecimal.ZERO;
    /** Sollbezug einschl. Einheit (BDE) */
    private BigDecimal mTargetOfTimeAndUnit = BigDecimal.ZERO;
    /** Gesamtsoll (BDE) */
    private BigDecimal mTotalTarget = BigDecimal.ZERO;
    /** Rate (BDE) */
    private BigDecimal mRateOfLaborUtilisation = BigDecimal.ZERO;
    /** Bookingdatum */
    private Date mBookingDate;
    /** Stufennummer */
    private String mStageNumber;
    /** Analyzerelevant */
    private boolean mToAnalyze = true;

    /** Wurzel-Genesisparentobjekt */
    private PersistentObject mRootGenesisOfParentObjects;
    /** Faktor 1 der Basiswerte */
    private BigDecimal mBasicFactor1;
    /** Faktor 2 der Basiswerte */
    private BigDecimal mBasicFactor2;
    /** Ergebnis der Basiswerte */
    private BigDecimal mBasicResult;
    /** Prozentsatz der Basiswerte */
    private BigDecimal mBasicPercentage;
    /** Leistungsfaktor der Basiswerte */
    private BigDecimal mBasicPerformanceFactor;
    /** Kostenstelle der Basiswerte */
    private CostCenter mBasicCostCenter;
    /** Kostentraeger der Basiswerte */
    private CostUnit mBasicCostUnit;

    /** Faktor 1 der Puffer-Daten */
    private BigDecimal mBufferFactor1;
    /** Faktor 2 der Puffer-Daten */
    private BigDecimal mBufferFactor2;
    /** Ergebnis der Puffer-Daten */
    private BigDecimal mBufferResult;
    /** Prozentsatz der Puffer-Daten */
    private BigDecimal mBufferPercentage;
    /** Leistungsfaktor der Puffer-Daten */
    private BigDecimal mBufferPerformanceFactor;
    /** Kostenstelle der Puffer-Daten */
    private CostCenter mBufferCostCenter;
    /** Kostentraeger der Puffer-Daten */
    private CostUnit mBufferCostUnit;

    /**
     * die Summe der Ergebnisse in allen Korrekturmonaten im Korrekturmonat
     */
    private BigDecimal mSumOfResult = BigDecimal.ZERO;

    /**
     * die Summe der Ergebnisse in allen Korrekturmonaten im Berechnungs-
     * monat
     */
    private BigDecimal mSumOfBasicResult = BigDecimal.ZERO;

    /**
     * Objectid der Wertinstanz, aus der diese erzeugt wurde
     */
    private String mOldObjectid;

    /**
     * ermittelt die Wertbereich eines WertArtPos
     *
     */
    public static CategoryEnum getCategory(ValuePosition vp, Date effectiveFrom, Date validFrom) throws BusinessDomainException {
        // The category is taken from the value type version that applies at the given effective
        // and valid dates, so the same position can yield different categories for different
        // dates.
        return vp.getValueType().getValueTypeTP(effectiveFrom, validFrom).getValueTypeFoundation().getGeneral().getCategory();
    }

    /**
     * alle Werte aus einer Datenhaltungsinstanz in die Wertinstanz
     * uebertragen
     *
     */
    protected void setData(ValuePositionData data) {
        // Only time bounds and plain values are taken over. References, basic values, buffer
        // values, sums and mOldObjectid keep their current contents.
        this.mEffectiveFrom = data.getEffectiveFrom();
        this.mEffectiveUntil = data.getEffectiveUntil();
        this.mValidFrom = data.getValidFrom();
        this.mValidUntil = data.getValidUntil();
        this.mFactor1 = data.getFactor1();
        this.mFactor2 = data.getFactor2();
        this.mResult = data.getResult();
        this.mPercentage = data.getPercentage();
        this.mPerformanceFactor = data.getPerformanceFactor();
        this.mCostCenter = data.getCostCenter();
        this.mCostUnit = data.getCostUnit();
        this.mPersistentBuffer1 = data.getPersistentBuffer1();
        this.mPersistentBuffer2 = data.getPersistentBuffer2();
        this.mPersistentBuffer3 = data.getPersistentBuffer3();
        this.mPersistentBuffer4 = data.getPersistentBuffer4();
        this.mPersistentBuffer5 = data.getPersistentBuffer5();
        this.mEraCorrectionFactor = data.getEraCorrectionFactor();
        this.mEraValue = data.getEraValue();
        this.mDocumentDate = data.getDocumentDate();
        this.mDocumentNumber = data.getDocumentNumber();
        this.mOrderNumber = data.getOrderNumber();
        this.mPartNumber = data.getPartNumber();
        // These replace the zero defaults set at declaration, so a null from the data object
        // overrides them.
        this.mSetupTimeAndUnit = data.getSetupTimeAndUnit();
        this.mYield = data.getYield();
        this.mTargetOfTimeAndUnit = data.getTargetOfTimeAndUnit();
        this.mTotalTarget = data.getTotalTarget();
        this.mRateOfLaborUtilisation = data.getRateOfLaborUtilisation();
        this.mBookingDate = data.getBookingDate();
        this.mStageNumber = data.getStageNumber();
        // The analysis flag defaults to true for new positions but always follows the data object
        // here.
        this.mToAnalyze = data.isToAnalyze();
    }

    /**
     * Liste von Wertinstanzen persistent lesen
     * 
     *
     */
    public static ValuePosition[] getValuePositions(Order[] sortierung, Criterion filters) {
        // The sort and filter are passed through unchanged. A null order leaves the sequence to
        // the persistence manager.
        return ValuePositionPersistencyManager.getValuePositions(sortierung, filters);
    }

    /** einzelne Wertinstanz anhand des GenesisParentObjects und Wertartnummer lesen */
    public static ValuePosition getValuePosition(PersistentObject genesis, int valuetypeNumber) {
        // If the genesis class has no originator, parentType stays 0 and the query filters on
        // genesis parent type "0". It does not skip that criterion.
        int parentType = 0;
        if (genesis != null) {
            // Gets genesis object type
            Originator originator = getOriginatorFactory().valueOf(genesis.getClass().getName());
            if (originator != null) {
                parentType = originator.getPersistentValue();
            }

            // At most one position is returned. Zero hits and several hits both give null, so a
            // caller cannot tell "not found" from "ambiguous" by the result.
            ValuePosition[] vpArray =
                ValuePositionPersistencyManager.query(
                    null,
                    Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidgenesisparent", genesis.getObjectid()),
                        Restrictions.eq("genesisparenttype", String.valueOf(parentType)),
                        Restrictions.eq("valuetypenumber", Integer.toString(valuetypeNumber))})
                );

            // nur ein eindeutiger Treffer wird geliefert
            if (vpArray.length != 1) {
                return null;
            } else {
                return vpArray[0];
            }
        } else {
            // A null genesis object returns null without querying.
            return null;
        }
    }

    /** Liste von Wertinstanzen persistent lesen */
    public static ValuePosition[] getValuePositionen(
        String oidEmployee,
        Date effectiveFrom,
        Date effectiveUntil,
        Date validFrom,
        Date validUntil) {
        // This is an overlap test on both time axes, with inclusive bounds. A row matches if it
        // starts on or before the range end and ends on or after the range start. For example, a
        // row effective from 01.02. to 31.03. matches a requested range of 15.03. to 30.04.
        return ValuePositionPersistencyManager.getValuePositions(null, Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", oidEmployee),
            Restrictions.le("effectivefrom", DateMapper.toString(effectiveUntil)),
            Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
            Restrictions.le("validfrom", DateMapper.toString(validUntil)),
            Restrictions.ge("validuntil", DateMapper.toString(validFrom)) }));
    }

    /** Liste von Wertinstanzen persistent lesen, nach Wertartnummer gefiltert */
    public static ValuePosition[] getValuePositions(
        String oidEmployee,
        Date effectiveFrom,
        Date effectiveUntil,
        Date validFrom,
        Date validUntil,
        int valuetypeNumber) {
            // This uses the same overlap rule as the overload without a value type number, with
            // the additional condition that the value type number equals the given int, compared
            // as a string.
            return ValuePositionPersistencyManager.getValuePositions(
                null,
                Restrictions
                    .conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", oidEmployee),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveUntil)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
                        Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                        Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                        Restrictions.eq("valuetypenumber", Integer.toString(valuetypeNumber)) }));

    }

    /**
     *
     * Liste von Wertinstanzen persistent lesen
     *
     */
    public static ValuePosition[] getValuePositionen(
        String oidEmployee,
        String oidValueType,
        Date effectiveTimePoint,
        Date validTimePoint) {
        // Both time points are widened to whole months. A time point of 15.03. matches any row
        // overlapping 01.03. to 31.03. on that axis, not only rows valid on the 15th.
        return getValuePositions(
            null,
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.eq("oidValuetype", oidValueType),
                    Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveTimePoint))),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveTimePoint))),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validTimePoint))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validTimePoint)))})
        );
    }

    /**
     * Liste von innenliegenden Wertinstanzen persistent lesen
     */
    public static ValuePosition[] getValuePositionsInside(
        String oidEmployee,
        String oidValueType,
        Date effectiveTimePoint,
        Date validTimePoint) {
        // This query carries the same criteria as getValuePositionen with employee, value type and
        // time points, so both return the same rows.
        return getValuePositions(
            null,
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.eq("oidValuetype", oidValueType),
                    Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveTimePoint))),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveTimePoint))),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validTimePoint))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validTimePoint)))})
        );
    }

    /**
     *
     * Liste von Wertinstanzen persistent lesen
     *
     */
    public static ValuePosition[] getValuePositionen(String oidValueType, Date effectiveTimePoint, Date validTimePoint) {
        // Only the end dates are checked. Every position of the value type that ends on or after
        // the time points matches, including ones that start later and ones belonging to any
        // employee.
        return getValuePositions(
            null,
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidValuetype", oidValueType),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                    Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))})
        );
    }

    /**
     *
     * Liste von Wertinstanzen persistent lesen
     *
     */
    public static ValuePosition[] getValuePositions(String oidEmployee, Date effectiveTimePoint, Date validTimePoint) {
    	// This is the only month-based query here that fixes an order. Results are ascending by
    	// ranking number, and callers that process them in sequence rely on it.
    	return getValuePositions(
            new Order[] {
             Order.asc("rankingnumber")
            },
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveTimePoint))),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveTimePoint))),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validTimePoint))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validTimePoint)))})
        );
    }

    /**
     *
     * Liste von 882110-Wertinstanzen persistent lesen
     *
     */
    public static ValuePosition[] getDifferencesOfNet(
        String oidEmployee,
        Date effectiveTimePoint,
        Date validTimePoint) {
        // The effective start must equal the time point exactly, while the valid start only has to
        // lie on or before it. No end dates are checked.
        return ValuePositionPersistencyManager.query(
            null,
            Restrictions
                .conjunction(new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.eq("effectiveFrom", DateMapper.toString(effectiveTimePoint)),
                    Restrictions.le("validFrom", DateMapper.toString(validTimePoint)),
                    Restrictions.eq("oidvaluetype", Integer.toString(882110)) }));
    }

    /**
     *
     * Liste von NichtJournalisierungsVP persistent lesen
     *
     */
    public static ValuePosition[] getNotJournalizeVPs(
        String oidEmployee,
        Date effectiveTimePoint,
        Date validTimePoint) {
        // No value type filter is applied. Every position of the employee whose effective and
        // valid ends are on or after the time points is returned.
        return ValuePositionPersistencyManager.query(
            null,
            Restrictions
                .conjunction(new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                    Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))
                 }));
    }

    /**
     * 
     * Liste von 99998-WertePositionen persistent lesen
     */
    public static ValuePosition[] getVPsOf99998(String oidEmployee, Date timePoint) {
        // One date is checked against all four bounds inclusively, so a position is returned only
        // if that day lies inside both its effective and its valid range.
        return ValuePositionPersistencyManager.queryWithOutSort(
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.le("effectivefrom", DateMapper.toString(timePoint)),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(timePoint)),
                    Restrictions.le("validfrom", DateMapper.toString(timePoint)),
                    Restrictions.ge("validuntil", DateMapper.toString(timePoint)),
                    Restrictions.eq("VALUETYPENUMBER", Integer.toString(99998))
                }));
    }

    /**
     * 
     * Liste von 99992-WertePositionen persistent lesen
     */
    public static ValuePosition[] getVPsOf99992(String oidEmployee, Date timePoint) {
        // This is identical to getVPsOf99998 except for the value type number.
        return ValuePositionPersistencyManager.queryWithOutSort(
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.le("effectivefrom", DateMapper.toString(timePoint)),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(timePoint)),
                    Restrictions.le("validfrom", DateMapper.toString(timePoint)),
                    Restrictions.ge("validuntil", DateMapper.toString(timePoint)),
                    Restrictions.eq("VALUETYPENUMBER", Integer.toString(99992))
                }));
    }

    /**
     * Liste von Wertpositionen persistent lesen
     */
    public static ValuePosition[] getValuePositionen(
        String oidEmployee,
        CategoryEnum category,
        Date effectiveTimePoint,
        Date validTimePoint) {
        // category must not be null, because value() is called on it. Its numeric value is
        // compared as a string.
        return getValuePositions(
            null,
            Restrictions.conjunction(
                new Criterion[] {
                    Restrictions.eq("oidemployee", oidEmployee),
                    Restrictions.eq("category", Integer.toString(category.value())),
                    Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveTimePoint))),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveTimePoint))),
                    Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validTimePoint))),
                    Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validTimePoint)))})
        );
    }

    /**
     * createNew, erzeugt eine neue Wertinstanz mit den Werten dieser
     *
     */
    @Override
    public PersonnelTimedPersistenceObject createNew() {
        // The new position gets the same employee, value type, parent and genesis references. All
        // other values are copied by reference, so a Date in the copy is the same object as in
        // this position.
        ValuePosition vp = new ValuePosition(mEmployee, mValueType, mParentObject, mGenesisOfParentObjects, mRootGenesisOfParentObjects);
        vp.mEffectiveFrom = this.mEffectiveFrom;
        vp.mEffectiveUntil = this.mEffectiveUntil;
        vp.mValidFrom = this.mValidFrom;
        vp.mValidUntil = this.mValidUntil;
                
        vp.mFactor1 = this.mFactor1;
        vp.mFactor2 = this.mFactor2;
        vp.mResult = this.mResult;
        vp.mPercentage = this.mPercentage;
        vp.mPerformanceFactor = this.mPerformanceFactor;
        vp.mCostCenter = this.mCostCenter;
        vp.mCostUnit = this.mCostUnit;

        vp.mPersistentBuffer1 = this.mPersistentBuffer1;
        vp.mPersistentBuffer2 = this.mPersistentBuffer2;
        vp.mPersistentBuffer3 = this.mPersistentBuffer3;
        vp.mPersistentBuffer4 = this.mPersistentBuffer4;
        vp.mPersistentBuffer5 = this.mPersistentBuffer5;

        vp.mEraCorrectionFactor = this.mEraCorrectionFactor;
        vp.mEraValue = this.mEraValue;
        vp.mDocumentDate = this.mDocumentDate;
        vp.mDocumentNumber = this.mDocumentNumber;
        vp.mOrderNumber = this.mOrderNumber;
        vp.mPartNumber = this.mPartNumber;

        vp.mSetupTimeAndUnit = this.mSetupTimeAndUnit;
        vp.mYield = this.mYield;
        vp.mTargetOfTimeAndUnit = this.mTargetOfTimeAndUnit;
        vp.mTotalTarget = this.mTotalTarget;
        vp.mRateOfLaborUtilisation = this.mRateOfLaborUtilisation;
        vp.mBookingDate = this.mBookingDate;
        vp.mStageNumber = this.mStageNumber;

        vp.mBasicFactor1 = this.mBasicFactor1;
        vp.mBasicFactor2 = this.mBasicFactor2;
        vp.mBasicResult = this.mBasicResult;
        vp.mBasicPercentage = this.mBasicPercentage;
        vp.mBasicPerformanceFactor = this.mBasicPerformanceFactor;
        vp.mBasicCostCenter = this.mBasicCostCenter;
        vp.mBasicCostUnit = this.mBasicCostUnit;

        vp.mBufferFactor1 = this.mBufferFactor1;
        vp.mBufferFactor2 = this.mBufferFactor2;
        vp.mBufferResult = this.mBufferResult;
        vp.mBufferPercentage = this.mBufferPercentage;
        vp.mBufferPerformanceFactor = this.mBufferPerformanceFactor;
        vp.mBufferCostCenter = this.mBufferCostCenter;
        vp.mBufferCostUnit = this.mBufferCostUnit;

        // The sums are taken through the getters rather than the fields, so any logic in those
        // getters applies to the copy.
        vp.mSumOfBasicResult = this.getSumOfBasicResult();
        vp.mSumOfResult = this.getSumOfResult();

        // The analysis flag is copied explicitly, since the constructor may set its own default.
        vp.mToAnalyze = this.mToAnalyze;
        // Objectid der Vorlage merken
        vp.mOldObjectid = this.getObjectid();
        return vp;
    }

    /**
     * Erzeugen einer Wertinstanz fuer EE Darlehen
     * 
     *
     */
    public static ValuePosition create(EELoanTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
        // The later of the calculation case start and the loan period start is used on each axis.
        // For example, with case 01.03. and loan 15.03., 15.03. is used.
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        Date validFrom = calculationCase.getValidFrom();

        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        ValuePosition vp = null;
        // A position is built only if the value type's interval applies at the chosen dates.
        // Otherwise null is returned, but the next months are still scheduled below.
        if (checkCreateByInterval(boTP.getEELoan().getValueType(), effectiveFrom, validFrom)) {
            vp = createValuePosition(calculationCase.getEmployee(), boTP.getEELoan().getValueType(), boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());
            // The orientation check runs before the null test and receives vp even when
            // createValuePosition returned null.
            checkVtOrientationForEELoan(calculationCase, vp);
            if (vp != null) {
                vp.setResult(boTP.getInstalment());
                // The basic result starts equal to the result, so later comparisons against the
                // basic values start from the instalment.
                vp.setBasicResult(boTP.getInstalment()); // setzen der Basis
            }
        }
        // anzustossende Monate (Basis)
        createNextCalculationBasicFromInterval(boTP.getInterval(), calculationCase, boTP.getEELoan().getClassName());
        // A null result means no position for this case, not an error.
        return vp;
    }

    /**
     * Erzeugen einer Wertinstanz fuer fixe Zahlungen
     * 
     *
     */
    public static ValuePosition create(FixedPaymentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
        ValuePosition vp = null;

        // Only when the payment interval hits the calculation month is a position considered.
        // Otherwise correction months are set instead.
        if (checkInterval(boTP.getInterval(), calculationCase.getValidFrom())) {
            // The payment period must start within the calculation month or before it. A payment
            // starting in a later month yields no position.
            if ((DateHelper.between(boTP.getValidFrom(), calculationCase.getValidFrom(), DateHelper.getLastDayOfMonth(calculationCase.getValidFrom())))
                || (DateHelper.before(boTP.getValidFrom(), calculationCase.getValidFrom()))) {

                // As for loans, the later start on each axis is used, while the end dates are
                // taken from the payment period.
                Date effectiveFrom = calculationCase.getEffectiveFrom();
                Date validFrom = calculationCase.getValidFrom();

                if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
                    effectiveFrom = boTP.getEffectiveFrom();
                }

                if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
                    validFrom = boTP.getValidFrom();
                }

                vp = createValuePosition(calculationCase.getEmployee(), boTP.getFixedPayment().getValueType(), boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());
                if (vp != null) {
                    // Actual values and basic values are set from the same payment data, so both
                    // sets agree right after creation.
                    vp.setFactor1(boTP.getFactor1());
                    vp.setFactor2(boTP.getFactor2());
                    vp.setResult(boTP.getResult());
                    vp.setPercentage(boTP.getPercentage());
                    vp.setPerformanceFactor(boTP.getPerformanceFactor());
                    vp.setCostCenter(boTP.getCostCenter());
                    vp.setCostUnit(boTP.getCostUnit());

                    vp.setBasicFactor1(boTP.getFactor1());
                    vp.setBasicFactor2(boTP.getFactor2());
                    vp.setBasicResult(boTP.getResult());
                    vp.setBasicPercentage(boTP.getPercentage());
                    vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
                    vp.setBasicCostCenter(boTP.getCostCenter());
                    vp.setBasicCostUnit(boTP.getCostUnit());
                }
            }
        } else {
            // Korrekturmonate setzen
            setCalculationBasicFromInterval(boTP.getInterval(), calculationCase, boTP.getFixedPayment().getClassName());
        }
        // anzustossende Monate (Basis)
        createNextCalculationBasicFromInterval(boTP.getInterval(), calculationCase, boTP.getFixedPayment().getClassName());
        return vp;
    }

    /**
     * Erzeugen von Wertinstanzen fuer mehrere Wertartnummern
     * 
     *
     */
    public static ValuePosition[] create(CalculationCase calculationCase, int[] valueTypeNumbers) throws BusinessDomainException {
        // The result has one entry per requested number, in the same order. An empty input gives
        // an empty array.
        ValuePosition[] result = new ValuePosition[valueTypeNumbers.length];
        for (int i = 0; i < valueTypeNumbers.length; i++) {
            result[i] = create(calculationCase, valueTypeNumbers[i]);
        }
        return result;
    }
}
