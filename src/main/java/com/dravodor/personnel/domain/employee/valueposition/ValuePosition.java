/*
 * Models one payroll value position of an employee: a dated record holding factor 1, factor 2,
 * result, percentage, performance factor, cost center and cost unit, with parallel basic and
 * buffer copies of those values, stored through ValuePositionPersistencyManager. Static create
 * overloads turn the source records of a calculation case (loans, fixed, variable and scale
 * payments, attachments, pension schemes, piece work, absences, ERA data, material expenses,
 * advance payments, relatives, MK positions) into positions. They clip start dates to the case,
 * let checkCreateByInterval suppress creation in months the value type's interval excludes, and
 * often construct a CalculationBasic for a later date. Instance create overloads derive follow-up
 * positions from this one. evaluate then runs the specification and the factor 1, factor 2 and
 * result formulas in that order, signalling the current slot to evaluateByFormula through
 * transient flags.
 */
package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.absenttime.TypeOfDeliveryEnum;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.MKPosition;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.calculation.mapper.CalculationExceptionMapper;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.attachment.ModeOfAttachmentEnum;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.loan.EELoanTP;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.TypeOfCalculation;
import com.dravodor.personnel.domain.employee.materialexpenses.car.TypeOfVehicle;
import com.dravodor.personnel.domain.employee.materialexpenses.ebike.TypeOfFinancing;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionTP;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.evaluation.EvaluationFormula;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowance;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowanceTP;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.eramodel.ERAModelTP;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModel;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModelTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ERAEvaluationEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.evaluation.TypeOfPieceWorkEnum;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.IEvaluationFormulaFactory;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public class ValuePosition
        extends PersonnelTimedPersistenceObject
        implements Cloneable, Validityable, IEmployeeReferenced {

    /**
     * Fully qualified name of this class as a constant; getClassName instead returns the runtime
     * class, which differs for a subclass.
     */
    public static final String CLASSNAME = ValuePosition.class.getName();

    /**
     * Shared zero-length result for the early returns, so those paths allocate nothing.
     */
    // constante für leere Arrays
    private final static ValuePosition EMPTY_VP_ARRAY[] = new ValuePosition[0];

    /**
     * Handed unchanged to the superclass by every constructor of this class; its meaning lies in
     * PersonnelTimedPersistenceObject.
     */
    private final static int PRIORITY = 115;

    /**
     * Divisor that turns a part-time percentage into a share in ermittleIRWAZ, e.g. 40 weekly
     * hours × 75 / 100 = 30.00.
     */
    private final static BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Passed as the public-holiday flag to the WorkingTime target-day and target-hour lookups used
     * for absences; this class never assigns it after initialisation.
     */
    private static boolean usePaidPublicHoliday = false;

    /** Mitarbeiter */
    /**
     * Bezugsobjekt fuer Berechnungen
     */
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
    private java.util.Date mDocumentDate;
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
    private java.util.Date mBookingDate;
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
     * Five extra BigDecimal slots that start at zero; only their accessors touch them, and neither
     * setData nor createNew carries them over, so a copy made by createNew starts again at zero.
     */
    private BigDecimal mBufferField01 = BigDecimal.ZERO;
    private BigDecimal mBufferField02 = BigDecimal.ZERO;
    private BigDecimal mBufferField03 = BigDecimal.ZERO;
    private BigDecimal mBufferField04 = BigDecimal.ZERO;
    private BigDecimal mBufferField05 = BigDecimal.ZERO;
    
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
     * Counterpart of mSumOfBasicResult for the 23c case; its getter reports zero when the field
     * was set to null, and createNew does not copy it.
     */
    private BigDecimal mSumOfBasicResult23c = BigDecimal.ZERO;

    /**
     * Objectid der Wertinstanz, aus der diese erzeugt wurde
     */
    private String mOldObjectid;

    /**
     * Cached ranking number; 0 means not yet looked up, so getRanking fetches it from the value
     * type on first use, and a value type whose ranking really is 0 is looked up again on every
     * call.
     */
    private int mRanking = 0;

    /**
     * Calculation-case markers stored for callers through their accessors; setData, createNew and
     * reset leave them untouched.
     */
    private boolean mIsDeleteInCalculationCase = false;
    private boolean mIsLimitedInCalculationCase = false;
    private boolean mIsLimitedInEffectivenessInCalculationCase = false;
    private boolean mIsLimitedInValidnessInCalculationCase = false;

    /**
     * Transient flag with only a getter and setter; evaluate does not consult it when deciding
     * which formula to run.
     */
    private boolean evaluateComplete = false;
    /**
     * Transiente Instanzvariable fuer die Berechnung
     */
    private boolean evaluateFactor1 = false;
    /**
     * Transiente Instanzvariable fuer die Berechnung
     */
    private boolean evaluateFactor2 = false;
    /**
     * Transiente Instanzvariable fuer die Berechnung
     */
    private boolean evaluateResult = false;

    /**
     * Flag kept for callers through getNetWageIsConsequence and setNetWageIsConsequence; no logic
     * in this class branches on it.
     */
    private boolean netWageIsConsequence = false;

    /** marker that shows that the result was gained from a gross wage conversion
     * 
     */
    private boolean resultOfGrossWageConversion = false;

    // mark valuepositions that are signed as clause of march
    private boolean mSignedAsClauseOfMarch = false;

    /**
     * Inflow date recorded by isPaymentAfterWithdrawal: it is set to the payment's effective date
     * before a history lookup and cleared to null again when that lookup succeeds, so it stays
     * filled when the method returns true; getZuflussMonat exposes it.
     */
    private Date zufluss = null;

    // mark valuepositions that are signed as in calculation case 
    private boolean mSignedAsInCalculation = false;

    /**
     * Flag for the 23c gross wage, read and written through isGrossWageFor23c and
     * setGrossWageFor23c only.
     */
    private boolean mGrosswageFor23c = false;

    /**
     * Secondary ordering data filled by create(EEAttachmentTP, …): the sort date is the order date
     * for assignments and the receipt date otherwise, and the secondary ranking number is the
     * attachment record's ranking number.
     */
    private Date sortDate = null;
    private int secondaryRankingnumber = 0;

    /**
     * Flags set and read by callers through setBvCopied/isBvCopied and
     * set23cPflichtig/is23cPflichtig; like the other transient flags they are not part of setData
     * or createNew.
     */
    private boolean mBvCopied = false;

    private boolean m23cPflichtig = false;

    /**
     * Creates a position bound to an existing object id; the persisted fields arrive through load,
     * which delegates to ValuePositionPersistencyManager, and the getters that call requireLoaded
     * rely on that.
     */
    public ValuePosition(String objectid) {
        super(PRIORITY, objectid);
    }

    /**
     * Same as the object-id constructor but also passes a version number to the superclass.
     */
    public ValuePosition(String objectid, int version) {
        super(PRIORITY, objectid, version);
    }

    /**
     * Creates an unsaved position with the given read-only flag; the client-grid factory
     * createValuePosition(String, int, boolean, Date) uses it.
     */
    public ValuePosition(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /**
     * Creates an empty position whose references, dates and values must all be set afterwards,
     * typically through setData.
     */
    public ValuePosition() {
        super(PRIORITY);
    }

    /**
     * Creates a position linked to its employee, value type, parent and genesis object; most
     * record-based factories pass the same source record as parent and genesis, and the root
     * genesis stays null.
     */
    public ValuePosition(Employee aEmployee, ValueType aValueType, PersistentObject aParentObject, PersistentObject aGenesisOfParentObjects) {
        super(PRIORITY);
        mEmployee = aEmployee;
        mValueType = aValueType;
        mParentObject = aParentObject;
        mGenesisOfParentObjects = aGenesisOfParentObjects;
    }

    /**
     * Variant that also sets the root genesis, used when a follow-up position keeps pointing at
     * the record its chain started from.
     */
    public ValuePosition(Employee aEmployee, ValueType aValueType, PersistentObject aParentObject,
                         PersistentObject aGenesisOfParentObjects, PersistentObject aRootGenesisOfParentObjects) {
        super(PRIORITY);
        mEmployee = aEmployee;
        mValueType = aValueType;
        mParentObject = aParentObject;
        mGenesisOfParentObjects = aGenesisOfParentObjects;
        mRootGenesisOfParentObjects = aRootGenesisOfParentObjects;
    }

    /**
     * Returns a fresh handle for the object id without reading anything; data is read only when a
     * getter calls requireLoaded.
     */
    public static ValuePosition getValuePosition(String aObjectid) {
        return new ValuePosition(aObjectid);
    }

    /**
     * The three persistence hooks called by the superclass each hand this object to
     * ValuePositionPersistencyManager for loading, saving or deleting.
     */
    protected void load() {
        ValuePositionPersistencyManager.load(this);
    }

    protected void saveImpl() throws BusinessDomainException {
        ValuePositionPersistencyManager.save(this);
    }

    protected void deleteImpl() {
        ValuePositionPersistencyManager.delete(this);
    }

    /**
     * Returns the runtime class name, so a subclass reports its own name, unlike the CLASSNAME
     * constant.
     */
    public String getClassName() {
        return getClass().getName();
    }

    /**
     * Builds a readable key from the value type's domain key, the effective-from and the
     * valid-from date, joined by " / "; mValueType is used directly after requireLoaded, so a
     * value type must be set.
     */
    public String getDomainKey() {
        requireLoaded();
        StringBuffer buffer = new StringBuffer();
        buffer.append(mValueType.getDomainKey());
        buffer.append(" / ");
        buffer.append(DateMapper.toString(mEffectiveFrom));
        buffer.append(" / ");
        buffer.append(DateMapper.toString(mValidFrom));
        return buffer.toString();
    }

    /**
     * The four date setters assign the inherited fields directly; none compares a from date with
     * its until date, so callers keep the order themselves.
     */
    @Override
    public void setEffectiveFrom(java.util.Date aEffectiveFrom) {
        mEffectiveFrom = aEffectiveFrom;
    }

    @Override
    public void setEffectiveUntil(java.util.Date aEffectiveUntil) {
        mEffectiveUntil = aEffectiveUntil;
    }

    @Override
    public void setValidFrom(java.util.Date aValidFrom) {
        mValidFrom = aValidFrom;
    }

    @Override
    public void setValidUntil(java.util.Date aValidUntil) {
        mValidUntil = aValidUntil;
    }

    /**
     * Getters that call requireLoaded make sure the stored data is present before returning; the
     * basic and buffer accessors further down skip that call, and setData never fills those
     * fields.
     */
    @Override
    public Employee getEmployee() {
        requireLoaded();
        return mEmployee;
    }

    public void setEmployee(Employee aEmployee) {
        mEmployee = aEmployee;
    }

    public ValueType getValueType() {
        requireLoaded();
        return mValueType;
    }

    public void setValueType(ValueType aValueType) {
        mValueType = aValueType;
    }

    public PersistentObject getParentObject() {
        requireLoaded();
        return mParentObject;
    }

    public void setParentObject(PersistentObject aParentObject) {
        mParentObject = aParentObject;
    }

    public PersistentObject getGenesisOfParentObjects() {
        requireLoaded();
        return mGenesisOfParentObjects;
    }

    public void setGenesisOfParentObjects(PersistentObject aGenesisOfParentObjects) {
        mGenesisOfParentObjects = aGenesisOfParentObjects;
    }

    public PersistentObject getRootGenesisOfParentObjects() {
        requireLoaded();
        return mRootGenesisOfParentObjects;
    }

    public void setRootGenesisOfParentObjects(PersistentObject aRootGenesisOfParentObjects) {
        mRootGenesisOfParentObjects = aRootGenesisOfParentObjects;
    }

    public BigDecimal getFactor1() {
        requireLoaded();
        return mFactor1;
    }

    public void setFactor1(BigDecimal aFactor1) {
        mFactor1 = aFactor1;
    }

    public BigDecimal getFactor2() {
        requireLoaded();
        return mFactor2;
    }

    public void setFactor2(BigDecimal aFactor2) {
        mFactor2 = aFactor2;
    }

    @Override
    public BigDecimal getResult() {
        requireLoaded();
        return mResult;
    }

    public void setResult(BigDecimal aResult) {
        mResult = aResult;
    }

    public BigDecimal getPercentage() {
        requireLoaded();
        return mPercentage;
    }

    public void setPercentage(BigDecimal aPercentage) {
        mPercentage = aPercentage;
    }

    public BigDecimal getPerformanceFactor() {
        requireLoaded();
        return mPerformanceFactor;
    }

    public void setPerformanceFactor(BigDecimal aPerformanceFactor) {
        mPerformanceFactor = aPerformanceFactor;
    }

    public CostCenter getCostCenter() {
        requireLoaded();
        return mCostCenter;
    }

    public void setCostCenter(CostCenter aCostCenter) {
        mCostCenter = aCostCenter;
    }

    public CostUnit getCostUnit() {
        requireLoaded();
        return mCostUnit;
    }

    public void setCostUnit(CostUnit aCostUnit) {
        mCostUnit = aCostUnit;
    }

    /**
     * Five persisted buffer slots; factories mostly reset them to zero, while create(EEDataERA, …)
     * stores the scaled ERA amount in buffer 3 and createMKVP stores the root genesis type code in
     * buffer 5.
     */
    public BigDecimal getPersistentBuffer1() {
        requireLoaded();
        return mPersistentBuffer1;
    }

    public void setPersistentBuffer1(BigDecimal aPersistentBuffer1) {
        mPersistentBuffer1 = aPersistentBuffer1;
    }

    public BigDecimal getPersistentBuffer2() {
        requireLoaded();
        return mPersistentBuffer2;
    }

    public void setPersistentBuffer2(BigDecimal aPersistentBuffer2) {
        mPersistentBuffer2 = aPersistentBuffer2;
    }

    public BigDecimal getPersistentBuffer3() {
        requireLoaded();
        return mPersistentBuffer3;
    }

    public void setPersistentBuffer3(BigDecimal aPersistentBuffer3) {
        mPersistentBuffer3 = aPersistentBuffer3;
    }

    public BigDecimal getPersistentBuffer4() {
        requireLoaded();
        return mPersistentBuffer4;
    }

    public void setPersistentBuffer4(BigDecimal aPersistentBuffer4) {
        mPersistentBuffer4 = aPersistentBuffer4;
    }

    public BigDecimal getPersistentBuffer5() {
        requireLoaded();
        return mPersistentBuffer5;
    }

    public void setPersistentBuffer5(BigDecimal aPersistentBuffer5) {
        mPersistentBuffer5 = aPersistentBuffer5;
    }
    
    
    
    /**
     * ERA values: the correction factor applied to the pay scale value and the unscaled pay scale
     * value itself, filled by create(EEDataERA, …) and set to zero by the other factories.
     */
    public BigDecimal getEraCorrectionFactor() {
        requireLoaded();
        return mEraCorrectionFactor;
    }

    public void setEraCorrectionFactor(BigDecimal aEraCorrectionFactor) {
        mEraCorrectionFactor = aEraCorrectionFactor;
    }
    
    public BigDecimal getEraValue() {
        requireLoaded();
        return mEraValue;
    }

    public void setEraValue(BigDecimal aEraValue) {
        mEraValue = aEraValue;
    }

    /**
     * Document, booking, order, part and stage data are copied from piece-work records by
     * create(EEPieceWorkTP, …); other factories leave them empty.
     */
    public java.util.Date getDocumentDate() {
        requireLoaded();
        return mDocumentDate;
    }

    public void setDocumentDate(java.util.Date aDocumentDate) {
        mDocumentDate = aDocumentDate;
    }

    public String getDocumentNumber() {
        requireLoaded();
        return mDocumentNumber;
    }

    public void setDocumentNumber(String aDocumentNumber) {
        mDocumentNumber = aDocumentNumber;
    }

    public String getOrderNumber() {
        requireLoaded();
        return mOrderNumber;
    }

    public void setOrderNumber(String aOrderNumber) {
        mOrderNumber = aOrderNumber;
    }

    public String getPartNumber() {
        requireLoaded();
        return mPartNumber;
    }

    public void setPartNumber(String aPartNumber) {
        mPartNumber = aPartNumber;
    }

    /**
     * Returns a new 0.00 when the field is null, so callers can compute without a null check while
     * the stored field stays null; the same rule holds for yield, target, total target and
     * utilisation rate below.
     */
    public BigDecimal getSetupTimeAndUnit() {
        requireLoaded();
        return mSetupTimeAndUnit == null ? new BigDecimal("0.00") : mSetupTimeAndUnit;
    }

    public void setSetupTimeAndUnit(BigDecimal aSetupTimeAndUnit) {
        mSetupTimeAndUnit = aSetupTimeAndUnit;
    }

    public BigDecimal getYield() {
        requireLoaded();
        return mYield == null ? new BigDecimal("0.00") : mYield;
    }

    public void setYield(BigDecimal aYield) {
        mYield = aYield;
    }

    public BigDecimal getTargetOfTimeAndUnit() {
        requireLoaded();
        return mTargetOfTimeAndUnit == null ? new BigDecimal("0.00") : mTargetOfTimeAndUnit;
    }

    public void setTargetOfTimeAndUnit(BigDecimal aTargetOfTimeAndUnit) {
        mTargetOfTimeAndUnit = aTargetOfTimeAndUnit;
    }

    public BigDecimal getTotalTarget() {
        requireLoaded();
        return mTotalTarget == null ? new BigDecimal("0.00") : mTotalTarget;
    }

    public void setTotalTarget(BigDecimal aTotalTarget) {
        mTotalTarget = aTotalTarget;
    }

    public BigDecimal getRateOfLaborUtilisation() {
        requireLoaded();
        return mRateOfLaborUtilisation == null ? new BigDecimal("0.00") : mRateOfLaborUtilisation;
    }

    public void setRateOfLaborUtilisation(BigDecimal aRateOfLaborUtilisation) {
        mRateOfLaborUtilisation = aRateOfLaborUtilisation;
    }

    public java.util.Date getBookingDate() {
        requireLoaded();
        return mBookingDate;
    }

    public void setBookingDate(java.util.Date aBookingDate) {
        mBookingDate = aBookingDate;
    }

    public String getStageNumber() {
        requireLoaded();
        return mStageNumber;
    }

    public void setStageNumber(String aStageNumber) {
        mStageNumber = aStageNumber;
    }

    /**
     * Analysis marker, true by default; every instance create overload passes it into the
     * follow-up through ValuePositionData, so derived positions inherit it.
     */
    public boolean isToAnalyze() {
        requireLoaded();
        return mToAnalyze;
    }

    public void setToAnalyze(boolean aToAnalyze) {
        mToAnalyze = aToAnalyze;
    }

    /**
     * Basic values are copies of the starting values that the factories set; create(ValuePosition,
     * ConsequenceOfValueType) and interpretationConsequence read them from a base position when
     * the consequence asks for basic values.
     */
    public BigDecimal getBasicFactor1() {
        return mBasicFactor1;
    }

    public void setBasicFactor1(BigDecimal aBasicFactor1) {
        mBasicFactor1 = aBasicFactor1;
    }

    public BigDecimal getBasicFactor2() {
        return mBasicFactor2;
    }

    public void setBasicFactor2(BigDecimal aBasicFactor2) {
        mBasicFactor2 = aBasicFactor2;
    }

    public BigDecimal getBasicResult() {
        return mBasicResult;
    }

    public void setBasicResult(BigDecimal aBasicResult) {
        mBasicResult = aBasicResult;
    }

    public BigDecimal getBasicPercentage() {
        return mBasicPercentage;
    }

    public void setBasicPercentage(BigDecimal aBasicPercentage) {
        mBasicPercentage = aBasicPercentage;
    }

    public BigDecimal getBasicPerformanceFactor() {
        return mBasicPerformanceFactor;
    }

    public void setBasicPerformanceFactor(BigDecimal aBasicPerformanceFactor) {
        mBasicPerformanceFactor = aBasicPerformanceFactor;
    }

    public CostCenter getBasicCostCenter() {
        return mBasicCostCenter;
    }

    public void setBasicCostCenter(CostCenter aBasicCostCenter) {
        mBasicCostCenter = aBasicCostCenter;
    }

    public CostUnit getBasicCostUnit() {
        return mBasicCostUnit;
    }

    public void setBasicCostUnit(CostUnit aBasicCostUnit) {
        mBasicCostUnit = aBasicCostUnit;
    }

    /**
     * Buffer values form a third set that create(ValuePosition, ConsequenceOfValueType) and
     * interpretationConsequence fill from a base position according to the consequence's buffer
     * settings; createMKVP also puts the MK value here.
     */
    public BigDecimal getBufferFactor1() {
        return mBufferFactor1;
    }

    public void setBufferFactor1(BigDecimal aBufferFactor1) {
        mBufferFactor1 = aBufferFactor1;
    }

    public BigDecimal getBufferFactor2() {
        return mBufferFactor2;
    }

    public void setBufferFactor2(BigDecimal aBufferFactor2) {
        mBufferFactor2 = aBufferFactor2;
    }

    public BigDecimal getBufferResult() {
        return mBufferResult;
    }

    public void setBufferResult(BigDecimal aBufferResult) {
        mBufferResult = aBufferResult;
    }

    public BigDecimal getBufferPercentage() {
        return mBufferPercentage;
    }

    public void setBufferPercentage(BigDecimal aBufferPercentage) {
        mBufferPercentage = aBufferPercentage;
    }

    public BigDecimal getBufferPerformanceFactor() {
        return mBufferPerformanceFactor;
    }

    public void setBufferPerformanceFactor(BigDecimal aPerformanceFactor) {
        mBufferPerformanceFactor = aPerformanceFactor;
    }

    public CostCenter getBufferCostCenter() {
        return mBufferCostCenter;
    }

    public void setBufferCostCenter(CostCenter aBufferCostCenter) {
        mBufferCostCenter = aBufferCostCenter;
    }

    public CostUnit getBufferCostUnit() {
        return mBufferCostUnit;
    }

    public void setBufferCostUnit(CostUnit aBufferCostUnit) {
        mBufferCostUnit = aBufferCostUnit;
    }

    /**
     * Plain accessors for the five extra slots, with no requireLoaded call; the fields start at
     * zero.
     */
    public BigDecimal getBufferField01() {
        return mBufferField01;
    }

    public void setBufferField01(BigDecimal aBufferField01) {
        mBufferField01 = aBufferField01;
    }

    public BigDecimal getBufferField02() {
        return mBufferField02;
    }

    public void setBufferField02(BigDecimal aBufferField02) {
        mBufferField02 = aBufferField02;
    }

    public BigDecimal getBufferField03() {
        return mBufferField03;
    }

    public void setBufferField03(BigDecimal aBufferFiled03) {
        mBufferField03 = aBufferFiled03;
    }

    public BigDecimal getBufferField04() {
        return mBufferField04;
    }

    public void setBufferField04(BigDecimal aBufferField04) {
        mBufferField04 = aBufferField04;
    }

    public BigDecimal getBufferField05() {
        return mBufferField05;
    }

    public void setBufferField05(BigDecimal aBufferField05) {
        mBufferField05 = aBufferField05;
    }

    /**
     * Returns zero instead of null, so createNew and the instance create overloads, which copy
     * sums through these getters, never pass a null sum on.
     */
    public BigDecimal getSumOfResult() {
        if (mSumOfResult == null) return BigDecimal.ZERO;
        return mSumOfResult;
    }

    public void setSumOfResult(BigDecimal aSumOfResult) {
        mSumOfResult = aSumOfResult;
    }

    public BigDecimal getSumOfBasicResult() {
        if (mSumOfBasicResult == null) return BigDecimal.ZERO;
        return mSumOfBasicResult;
    }

    public void setSumOfBasicResult(BigDecimal aSumOfBasicResult) {
        mSumOfBasicResult = aSumOfBasicResult;
    }

    public BigDecimal getSumOfBasicResult23c() {
        if (mSumOfBasicResult23c == null) return BigDecimal.ZERO;
        return mSumOfBasicResult23c;
    }

    public void setSumOfBasicResult23c(BigDecimal aSumOfBasicResult23c) {
        mSumOfBasicResult23c = aSumOfBasicResult23c;
    }

    /**
     * Object id of the position this one was copied from; only createNew sets it, and there is no
     * setter.
     */
    public String getOldObjectid() {
        return mOldObjectid;
    }

    public boolean getIsDeleteInCalculationCase() {
        return mIsDeleteInCalculationCase;
    }

    public void setIsDeleteInCalculationCase(boolean aIsDeleteInCalculationCase) {
        mIsDeleteInCalculationCase = aIsDeleteInCalculationCase;
    }

    public boolean getIsLimitedInCalculationCase() {
        return mIsLimitedInCalculationCase;
    }

    public void setIsLimitedInCalculationCase(boolean aIsLimitedInCalculationCase) {
        mIsLimitedInCalculationCase = aIsLimitedInCalculationCase;
    }

    public boolean getIsLimitedInEffectivenessInCalculationCase() {
        return mIsLimitedInEffectivenessInCalculationCase;
    }

    public void setIsLimitedInEffectivenessInCalculationCase(boolean aIsLimitedInEffectivenessInCalculationCase) {
        mIsLimitedInEffectivenessInCalculationCase = aIsLimitedInEffectivenessInCalculationCase;
    }

    public boolean getIsLimitedInValidnessInCalculationCase() {
        return mIsLimitedInValidnessInCalculationCase;
    }

    public void setIsLimitedInValidnessInCalculationCase(boolean aIsLimitedInValidnessInCalculationCase) {
        mIsLimitedInValidnessInCalculationCase = aIsLimitedInValidnessInCalculationCase;
    }

    /**
     * These flags tell evaluateByFormula which formula to run; evaluateFactor1, evaluateFactor2
     * and evaluateResult each set their own flag, run the formula and clear the flag again.
     */
    public boolean getEvaluateFactor1() {
        return evaluateFactor1;
    }

    public void setEvaluateFactor1(boolean aEvaluateFactor1) {
        evaluateFactor1 = aEvaluateFactor1;
    }

    public boolean getEvaluateFactor2() {
        return evaluateFactor2;
    }

    public void setEvaluateFactor2(boolean aEvaluateFactor2) {
        evaluateFactor2 = aEvaluateFactor2;
    }

    public boolean getEvaluateResult() {
        return evaluateResult;
    }

    public void setEvaluateResult(boolean aEvaluateResult) {
        evaluateResult = aEvaluateResult;
    }

    public boolean getEvaluateComplete() {
        return evaluateComplete;
    }

    public void setEvaluateComplete(boolean aEvaluateComplete) {
        evaluateComplete = aEvaluateComplete;
    }

    public boolean getNetWageIsConsequence() {
        return netWageIsConsequence;
    }

    public void setNetWageIsConsequence(boolean aNetWageIsConsequence) {
        netWageIsConsequence = aNetWageIsConsequence;
    }

    public boolean getResultOfGrossWageConversion() {
        return resultOfGrossWageConversion;
    }

    public void setResultOfGrossWageConversion(boolean aResultOfGrossWageConversion) {
        resultOfGrossWageConversion = aResultOfGrossWageConversion;
    }

    /**
     * Lazily fills mRanking from the value type version valid at this position's effective-from
     * and valid-from dates; see the field for what happens with a ranking of 0.
     */
    public int getRanking() throws BusinessDomainException {
        if (mRanking == 0) {
            mRanking = getRankingNumber(this, getEffectiveFrom(), getValidFrom());
        }
        return mRanking;
    }

    /**
     * Overwrites the cached ranking; setting 0 makes the next getRanking look it up again.
     */
    public void setRanking(int aRanking) throws BusinessDomainException {
        mRanking = aRanking;
    }

    /**
     * Reads the ranking from the general foundation of the value type version valid at the two
     * given dates; a position without value type yields 0 rather than an exception.
     */
    public static int getRankingNumber(ValuePosition aValuePosition, java.util.Date aEffectiveFrom, java.util.Date aValidFrom) throws BusinessDomainException {
        if (aValuePosition.getValueType() == null) { // without a value type there is no ranking number
            return 0;
        }
        return aValuePosition.getValueType().getValueTypeTP(aEffectiveFrom, aValidFrom)
                .getValueTypeFoundation().getGeneral().getRankingNumber();
    }

    /**
     * Wertinstanz
     */

    /**
     * ermittelt die Wertbereich eines WertArtPos
     *
     */
    public static CategoryEnum getCategory(ValuePosition vp, Date effectiveFrom, Date validFrom) throws BusinessDomainException {
        // Unlike getRankingNumber there is no null check here, so the position must have a value
        // type with a version at the two dates.
        return vp.getValueType().getValueTypeTP(effectiveFrom, validFrom).getValueTypeFoundation().getGeneral().getCategory();
    }

    /**
     * alle Werte aus einer Datenhaltungsinstanz in die Wertinstanz
     * uebertragen
     *
     */
    protected void setData(ValuePositionData data) {
        // Copies exactly the attribute set carried by ValuePositionData, including the four dates;
        // basic values, buffer values, sums and flags are not part of it and keep their current
        // values. Factories call this right after the constructor to fill a new position in one
        // step.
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
        this.mSetupTimeAndUnit = data.getSetupTimeAndUnit();
        this.mYield = data.getYield();
        this.mTargetOfTimeAndUnit = data.getTargetOfTimeAndUnit();
        this.mTotalTarget = data.getTotalTarget();
        this.mRateOfLaborUtilisation = data.getRateOfLaborUtilisation();
        this.mBookingDate = data.getBookingDate();
        this.mStageNumber = data.getStageNumber();
        this.mToAnalyze = data.isToAnalyze();
    }

    /**
     * Liste von Wertinstanzen persistent lesen
     * 
     *
     */
    public static ValuePosition[] getValuePositions(Order[] sortierung, Criterion filters) {
        // Delegates the sorted and filtered read to the persistency manager; most static readers
        // below build their Criterion and funnel through here.
        return ValuePositionPersistencyManager.getValuePositions(sortierung, filters);
    }

    /** einzelne Wertinstanz anhand des GenesisParentObjects und Wertartnummer lesen */
    public static ValuePosition getValuePosition(PersistentObject genesis, int valuetypeNumber) {
        // The parent type stays 0 when no originator is registered for the genesis class, so the
        // query then matches rows stored with genesis parent type "0".
        int parentType = 0;
        if (genesis != null) {
            // Gets genesis object type
            Originator originator = getOriginatorFactory().valueOf(genesis.getClass().getName());
            // The originator is found by the genesis object's class name, and its persistent value
            // is the type code stored with each row.
            if (originator != null) {
                parentType = originator.getPersistentValue();
            }

            // All three filters compare strings, so the parent type and the value type number are
            // converted with String.valueOf and Integer.toString.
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
            // A null genesis returns null without any query.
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
        // Selects the employee's rows whose effective and valid periods overlap the given ones: a
        // row qualifies when it starts on or before the period end and ends on or after the period
        // start, e.g. a row effective from the 10th to the 20th matches a period from the 15th to
        // the 31st.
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
            // Same overlap test as the employee-period reader above, narrowed to one value type
            // number.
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
        // Widens both time points to their whole month: rows match when they start by the month's
        // last day and end no earlier than its first day, so a time point on the 17th matches rows
        // touching any day of that month.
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
        // Builds the same month-overlap filter as getValuePositionen(String, String, Date, Date)
        // and therefore returns the same rows for the same arguments.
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
        // Only the until dates are checked: every row of the value type that ends on or after both
        // time points matches, whatever its start date.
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
    	// Month-overlap read for all value types of the employee, sorted ascending by the stored
    	// ranking number.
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
        // Unlike the month readers, effective-from must equal the time point exactly while
        // valid-from may be any date up to the valid time point; the value type oid column is
        // compared with the literal 882110 in string form.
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
        // Returns every row of the employee still running at both time points, with no start
        // filter and no value type filter.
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
        // Rows of value type number 99998 in force on the single day timePoint on both time axes,
        // read without sorting.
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
        // Same single-day filter as getVPsOf99998, for value type number 99992.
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
        // Month-overlap read restricted by the stored category column, compared with the enum's
        // integer value in string form; category must not be null.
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
        // Copies references, dates, current, basic and buffer values, persisted fields and sums
        // into a new unsaved position and records this position's object id as mOldObjectid.
        // BufferField01–05, the 23c sum, the cached ranking, the calculation-case markers and the
        // transient flags keep their defaults on the copy.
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

        // The getters are used so that a null sum on the template becomes zero on the copy.
        vp.mSumOfBasicResult = this.getSumOfBasicResult();
        vp.mSumOfResult = this.getSumOfResult();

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
        // Starts from the calculation case's dates and moves each to the loan record's date when
        // that is later, so the position never begins before either; e.g. a case valid from the
        // 1st and a loan valid from the 15th give the 15th.
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        Date validFrom = calculationCase.getValidFrom();

        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        ValuePosition vp = null;
        // When the loan's value type interval forbids this month, no position is built, but the
        // next interval month is still scheduled and null is returned.
        if (checkCreateByInterval(boTP.getEELoan().getValueType(), effectiveFrom, validFrom)) {
            vp = createValuePosition(calculationCase.getEmployee(), boTP.getEELoan().getValueType(), boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());
            // Adds a task reminder when the value type's consequences do not suit loan processing;
            // see checkVtOrientationForEELoan.
            checkVtOrientationForEELoan(calculationCase, vp);
            if (vp != null) {
                // Result and basic result both take the instalment; every other value stays at the
                // zero default set by createValuePosition.
                vp.setResult(boTP.getInstalment());
                vp.setBasicResult(boTP.getInstalment()); // setzen der Basis
            }
        }
        // anzustossende Monate (Basis)
        createNextCalculationBasicFromInterval(boTP.getInterval(), calculationCase, boTP.getEELoan().getClassName());
        return vp;
    }

    /**
     * Erzeugen einer Wertinstanz fuer fixe Zahlungen
     * 
     *
     */
    public static ValuePosition create(FixedPaymentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
        // Builds a position only when the case's month lies in the payment's interval and the
        // payment is valid by that month's end; when the month lies outside the interval, the next
        // interval month is registered through setCalculationBasicFromInterval instead.
        ValuePosition vp = null;

        if (checkInterval(boTP.getInterval(), calculationCase.getValidFrom())) {
            // True when the payment starts within the case month (from the case's valid-from to
            // the month's last day) or before it; a payment starting in a later month produces no
            // position.
            if ((DateHelper.between(boTP.getValidFrom(), calculationCase.getValidFrom(), DateHelper.getLastDayOfMonth(calculationCase.getValidFrom())))
                || (DateHelper.before(boTP.getValidFrom(), calculationCase.getValidFrom()))) {

                Date effectiveFrom = calculationCase.getEffectiveFrom();
                Date validFrom = calculationCase.getValidFrom();

                if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
                    effectiveFrom = boTP.getEffectiveFrom();
                }

                if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
                    validFrom = boTP.getValidFrom();
                }

                // Clipped start dates and the record's until dates; the seven values are then
                // copied both into the current set and into the basic set.
                vp = createValuePosition(calculationCase.getEmployee(), boTP.getFixedPayment().getValueType(), boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());
                if (vp != null) {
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
        // Calls the single-number factory for each entry; entries whose interval forbids creation
        // stay null, so the array always has the input's length.
        ValuePosition[] result = new ValuePosition[valueTypeNumbers.length];
        for (int i = 0; i < valueTypeNumbers.length; i++) {
            result[i] = create(calculationCase, valueTypeNumbers[i]);
        }
        return result;
    }


  /**
   * Generate Value Position per price form
   *  
   * @param calculationCase
   * @param valueTypeNumber
   * @return ValuePosition
   * @throws BusinessDomainException
   */
  public static ValuePosition create(CalculationCase calculationCase, int valueTypeNumber)
  		throws BusinessDomainException
  {
  	// init
    ValuePosition vp = null;
    
    // check if value type should be processed.
  	ValueType vt = ValueType.getValueType(valueTypeNumber);
  	// Interval check of the value type at the case dates; when it fails nothing is created and
  	// null is returned.
  	if (checkCreateByInterval(vt, calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())) 
    {
    	// check if there is already a calculation, if not-> create
    	// Werteart 110595 skips it...
    	if (valueTypeNumber != 110595) 
    	{ // think about if it is necessary to build own id... 
        // For every value type except 110595 a CalculationBasic is constructed for the case's
        // effective date and the first day of the month after the case's valid month; the object
        // is not stored, so whatever it registers happens in its constructor.
        new CalculationBasic( calculationCase.getEmployee()
        		,calculationCase.getEffectiveFrom()
            // Datum für Validität auf den Tag nach dem Monatsletzten setzen
        		,DateHelper.tomorrow(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))
        		,calculationCase.getClass().getName()
        );
      }
    	
	    // create
	    vp = new ValuePosition(
	        calculationCase.getEmployee(), ValueType.getValueType(valueTypeNumber)
	        	,calculationCase.getCalculation(), calculationCase.getCalculation());

	    // initialize data
	    // intervals
	    vp.setEffectiveFrom(calculationCase.getEffectiveFrom());
	    // Both until dates are open-ended, and every numeric value starts at zero with no cost
	    // center or cost unit, leaving the values to later evaluation.
	    vp.setEffectiveUntil(VDate.getDateMax());
	    vp.setValidFrom(calculationCase.getValidFrom());
	    vp.setValidUntil(VDate.getDateMax());
	    
	    // data
	    vp.setBasicFactor1(BigDecimal.ZERO);
			vp.setBasicFactor2(BigDecimal.ZERO);
			vp.setBasicResult(BigDecimal.ZERO);
			vp.setBasicPercentage(BigDecimal.ZERO);
			vp.setBasicPerformanceFactor(BigDecimal.ZERO);
			vp.setBasicCostCenter(null);
			vp.setBasicCostUnit(null);

			vp.setPersistentBuffer1(BigDecimal.ZERO);
			vp.setPersistentBuffer2(BigDecimal.ZERO);
			vp.setPersistentBuffer3(BigDecimal.ZERO);
			vp.setPersistentBuffer4(BigDecimal.ZERO);
			vp.setPersistentBuffer5(BigDecimal.ZERO);
			
			// correction factor
			vp.setEraCorrectionFactor(BigDecimal.ZERO);
			vp.setEraValue(BigDecimal.ZERO);
			
			vp.setBufferFactor1(BigDecimal.ZERO);
			vp.setBufferFactor2(BigDecimal.ZERO);
			vp.setBufferResult(BigDecimal.ZERO);
			vp.setBufferPercentage(BigDecimal.ZERO);
			vp.setBufferPerformanceFactor(BigDecimal.ZERO);
			vp.setBufferCostCenter(null);
			vp.setBufferCostUnit(null);
			
	    vp.setFactor1(BigDecimal.ZERO);
	    vp.setFactor2(BigDecimal.ZERO);
			vp.setResult(BigDecimal.ZERO);
			vp.setPercentage(BigDecimal.ZERO);
			vp.setPerformanceFactor(BigDecimal.ZERO);
			vp.setCostCenter(null);
			vp.setCostUnit(null);
    } 
	    
    return vp;
  }

	/**
	 * Create the value positions of a value type for the MK positions of the calculation case (see createMKVP).
	 */
  public static ValuePosition[] create(CalculationCase calculationCase, int valueTypeNumber, MKPosition[] mk)
  {
  	return createMKVP(calculationCase, valueTypeNumber, mk);
  }

	/**
	 * Create mk value position
	 * 
	 * @param calculationCase
	 * @param valueTypeNumber
	 * @param mk - mk position
	 * @return ValuePosition[] created positions
	 */
  public static ValuePosition[] createMKVP(CalculationCase calculationCase, int valueTypeNumber, MKPosition[] mk)
  {
  	// One base position is built per MK element, followed by up to six derived positions of value
  	// types 109290, 109310, 109330, 109340, 109360 and 109370 when the element's matching flag is
  	// set; the result keeps that order.
  	List<ValuePosition> result = new ArrayList<ValuePosition>();
  	
  	for (MKPosition element: mk) 
  	{
  		PersistentObject rootGenesisOfParentObjects = null;
  		BigDecimal rootGenesisType = null;
  		
  		// Only an element whose genesis object's class is registered in the originator factory
  		// gets a root genesis; all others end with buffer 5 = 0.
  		if (element.getGenesisOfParentObjects() != null) 
      {
  			// Find root value position
        OriginatorFactory originatorFactory = UtilitiesManager.getBean("originatorFactory", OriginatorFactory.class);
        
  			// get owner
  			Originator originator = originatorFactory.valueOf(element.getGenesisOfParentObjects().getClass().getName());
  			
  			// check if originator let value position evaluate
  			if (originator != null)
  			{
  	  		// Buffer 5 carries the originator's type code so the root genesis can be told apart by
  	  		// type as well as by object.
  	  		rootGenesisType = BigDecimal.valueOf(originator.getPersistentValue());
  				rootGenesisOfParentObjects = element.getGenesisOfParentObjects();
  			}
      }
  		
	    // Unlike create(CalculationCase, int) no interval check is made, so every MK element
	    // yields at least one position.
	    ValuePosition vp = new ValuePosition(
	        calculationCase.getEmployee(), ValueType.getValueType(valueTypeNumber),
	        	calculationCase.getCalculation(), calculationCase.getCalculation());
	    
	    // keep the root originator and its type if known
	  	if (!BigDecimalMapper.isZeroOrNull(rootGenesisType)) 
	  	{
	  		vp.setRootGenesisOfParentObjects(rootGenesisOfParentObjects);
	  		vp.setPersistentBuffer5(rootGenesisType);
	  	}
	  	else
	  	{
	  		vp.setPersistentBuffer5(BigDecimal.ZERO);
	  	}
	  	
	    // data
			// intervals
	    vp.setEffectiveFrom(calculationCase.getEffectiveFrom());
	    vp.setEffectiveUntil(VDate.getDateMax());
	    vp.setValidFrom(calculationCase.getValidFrom());
	    // Validity ends with the case's month, while effectiveness stays open-ended.
	    vp.setValidUntil(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()));
			
			vp.setBasicFactor1(BigDecimal.ZERO);
			vp.setBasicFactor2(BigDecimal.ZERO);
			vp.setBasicResult(BigDecimal.ZERO);
			vp.setBasicPercentage(BigDecimal.ZERO);
			vp.setBasicPerformanceFactor(BigDecimal.ZERO);
			vp.setBasicCostCenter(null);
			vp.setBasicCostUnit(null);

			vp.setPersistentBuffer1(BigDecimal.ZERO);
			vp.setPersistentBuffer2(BigDecimal.ZERO);
			vp.setPersistentBuffer3(BigDecimal.ZERO);
			vp.setPersistentBuffer4(BigDecimal.ZERO);

			// The MK value goes to buffer factor 1 and result; buffer result receives it only when
			// getHatUmlage is true, otherwise zero, e.g. an MK value of 1,200.00 without Umlage
			// gives buffer result 0.
			vp.setBufferFactor1(element.getMValue());
			vp.setBufferFactor2(BigDecimal.ZERO);
			vp.setBufferResult(element.getHatUmlage() ? element.getMValue() : BigDecimal.ZERO);
			vp.setBufferPercentage(BigDecimal.ZERO);
			vp.setBufferPerformanceFactor(BigDecimal.ZERO);
			vp.setBufferCostCenter(null);
			vp.setBufferCostUnit(null);
			
			vp.setFactor1(BigDecimal.ZERO);
			vp.setFactor2(BigDecimal.ZERO);
			vp.setResult(element.getMValue());
			vp.setPercentage(BigDecimal.ZERO);
			vp.setPerformanceFactor(BigDecimal.ZERO);
			vp.setCostCenter(null);
			vp.setCostUnit(null);
			result.add(vp); 

			// check gesetzliche lohnfortzahlung - wertart 109290
			if (element.isAtzEga109290Gesetzlich())
			{
		    // Derived position with the base position as parent and genesis; setData copies the
		    // base position's dates, current values, cost data and analysis flag and zeroes
		    // everything else. The five blocks that follow repeat this for their own value types.
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109290),
	        	vp, vp);

		    // Reading from vp's getters means the derived position receives the MK value just set
		    // as result, e.g. 1,200.00 on both positions.
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));

		    result.add(vpTemp); 
			}
			
			// check vertragliche lohnfortzahlung - wertart 109310
			if (element.isAtzEga109310Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109310),
	        	vp, vp);

		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));

		    result.add(vpTemp); 
			}

			// check gesetzliche lohnfortzahlung - wertart 109330
			if (element.isAtzEga109330Gesetzlich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109330),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check gesetzliche lohnfortzahlung - wertart 109340
			if (element.isAtzEga109340Gesetzlich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109340),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check vertragliche lohnfortzahlung - wertart 109360
			if (element.isAtzEga109360Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109360),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check vertragliche lohnfortzahlung - wertart 109370
			if (element.isAtzEga109370Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109370),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}
  	}

  	// build return object
		ValuePosition[] results= new ValuePosition[result.size()];
		// toArray fills the pre-sized array in place because its length equals the list size.
		result.toArray(results);
		
		return results;
  }
  


	/**
	 * Factory method for generating value position direct from task wage entity
	 *  
	 * @param boTP
	 * @param calculationCase
	 * @return ValuePosition
	 * @throws BusinessDomainException
	 */
  public static ValuePosition create(EEPieceWorkTP boTP, CalculationCase calculationCase)
  		throws BusinessDomainException
  {
    // Returns null at the end when the piece-work value type's interval does not allow creation in
    // the case month.
    ValueType vt = boTP.getEEPieceWork().getValueType();
    boolean createInThisMonth = ValuePosition.checkCreateByInterval(vt, 
			calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());

    if (createInThisMonth) 
    {
      // The piece-work record is both parent and genesis, and its own employee is used rather than
      // the calculation case's.
      ValuePosition vp = new ValuePosition(
          boTP.getEmployee(), 
          boTP.getEEPieceWork().getValueType(),
          boTP, 
          boTP);
      
      // The document and booking data are copied before the piece-work type is known, so both
      // branches below keep them.
      vp.setDocumentDate(boTP.getDocumentDate());
      vp.setBookingDate(boTP.getBookingDate());
      vp.setDocumentNumber(boTP.getDocumentNumber());
      vp.setOrderNumber(boTP.getOrderNumber());
      vp.setPartNumber(boTP.getPartNumber());
      vp.setStageNumber(boTP.getStageNumber());

      // get Taskwage type defined for valuetype
      TypeOfPieceWorkEnum taskWageType = 
      	boTP.getEEPieceWork().getValueType().getValueTypeTP(
      			boTP.getEffectiveFrom(), boTP.getValidFrom()
      		).getValueTypeEvaluation().getPieceWork().getPieceWork();

      // distinct
      switch (taskWageType.value())
      {
      	// Piece-work types 0, 1 and 2 take only the plain values; every other type also copies
      	// setup time, yield, targets and utilisation rate.
      	case 0:
      	case 1:
      	case 2:
      		return createWithoutTaskWage(boTP, calculationCase, vp); 
      		
        default:
        	return createTaskWageInTime(boTP, calculationCase, vp);
        	
      }
    }
  	
    return null;
  }

	/**
	 * Builds on createWithoutTaskWage and then adds the five BDE time values; their getters on the
	 * position turn missing values into 0.00 when read.
	 */
	private static ValuePosition createTaskWageInTime(EEPieceWorkTP boTP,
																	CalculationCase calculationCase,
																	ValuePosition vp)
	{
		// first generate pure
		vp = createWithoutTaskWage(boTP, calculationCase, vp);
    
    vp.setSetupTimeAndUnit(boTP.getSetupTimeAndUnit());
    vp.setYield(boTP.getYield());
    vp.setTargetOfTimeAndUnit(boTP.getTargetOfTimeAndUnit());
    vp.setTotalTarget(boTP.getTotalTarget());
    vp.setRateOfLaborUtilisation(boTP.getRateOfLaborUtilisation());

		return vp;
	}
  
	/**
	 * Takes the later of case and record start dates (on equal dates the record's, which is the
	 * same day), copies the record's until dates and seven values into current and basic sets, and
	 * zeroes the persisted and buffer slots.
	 */
	private static ValuePosition createWithoutTaskWage(EEPieceWorkTP boTP,
																	CalculationCase calculationCase,
							ValuePosition vp)
	{
		// check intervals, take the later start
		Date effectiveFrom = calculationCase.getEffectiveFrom();
		Date validFrom = calculationCase.getValidFrom();
		
		// change effective if larger
		if (DateHelper.afterOrEqual(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom()))
			effectiveFrom = boTP.getEffectiveFrom();
		
		// change valid if larger
		if (DateHelper.afterOrEqual(boTP.getValidFrom(), calculationCase.getValidFrom()))
			validFrom = boTP.getValidFrom();
		
		// data
    vp.setEffectiveFrom(effectiveFrom);
    vp.setEffectiveUntil(boTP.getEffectiveUntil());
    vp.setValidFrom(validFrom);
    vp.setValidUntil(boTP.getValidUntil());
    vp.setFactor1(boTP.getFactor1());
    vp.setFactor2(boTP.getFactor2());
    vp.setResult(boTP.getResult());
    vp.setPercentage(boTP.getPercentage());
    vp.setPerformanceFactor(boTP.getPerformanceFactor());
    vp.setCostCenter(boTP.getCostCenter());
    vp.setCostUnit(boTP.getCostUnit());

		vp.setPersistentBuffer1(BigDecimal.ZERO);
		vp.setPersistentBuffer2(BigDecimal.ZERO);
		vp.setPersistentBuffer3(BigDecimal.ZERO);
		vp.setPersistentBuffer4(BigDecimal.ZERO);
		vp.setPersistentBuffer5(BigDecimal.ZERO);
		
		// correction factor
		vp.setEraCorrectionFactor(BigDecimal.ZERO);
		vp.setEraValue(BigDecimal.ZERO);

		vp.setBasicFactor1(boTP.getFactor1());
		vp.setBasicFactor2(boTP.getFactor2());
		vp.setBasicResult(boTP.getResult());
		vp.setBasicPercentage(boTP.getPercentage());
		vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
		vp.setBasicCostCenter(boTP.getCostCenter());
		vp.setBasicCostUnit(boTP.getCostUnit());
		
		vp.setBufferFactor1(BigDecimal.ZERO);
		vp.setBufferFactor2(BigDecimal.ZERO);
		vp.setBufferResult(BigDecimal.ZERO);
		vp.setBufferPercentage(BigDecimal.ZERO);
		vp.setBufferPerformanceFactor(BigDecimal.ZERO);
		vp.setBufferCostCenter(null);
		vp.setBufferCostUnit(null);

		return vp;
	}

	/**
	 * Produces up to four positions, one for each non-null value type among getVtEEpaysAsCtPay,
	 * getVtEEpaysAsExtra, getVtERpaysAsCtPay and getVtERpaysAsExtra in that order, and schedules
	 * CalculationBasic dates from entry, withdrawal and each part's interval.
	 */
	public static ValuePosition[] create(EEPensionSchemeTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
		boTP.checkValueTypesIsNetwageAgreement(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		ValuePosition vpFromVtEEPaysAsCtPay;
		ValuePosition vpFromVtEEPaysAsExtra;
		ValuePosition vpFromVtERPaysAsCtPay;
		ValuePosition vpFromVtERPaysAsExtra;
		List<ValuePosition> vpList = new ArrayList<>();
		// 1. Liegt das Eintrittsdatum nach dem Abrechnungsmonat des Calculationfalles,
		//    wird nur ein Berechnungsfall zum Eintrittsmonat erzeugt.
		if (DateHelper.after(boTP.getDateOfEntry(), DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))) {
			// Entry after the case month: only a CalculationBasic for the first day of the entry
			// month is constructed, e.g. entry on the 20th of a later month schedules the 1st of
			// that month, and an empty array is returned.
			new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
					DateHelper.getFirstDayOfMonth(boTP.getDateOfEntry()), boTP.getEEPensionScheme().getClassName());
			// keine wertposition erzeugen
			return EMPTY_VP_ARRAY;
		}
		// 1. Ist das Austrittsdatum kleiner als die Gültigkeit des Abrechnungsfalls,
		//    so wird keine Wertposition erzeugt.
		if (boTP.getDateOfWithDrawal() != null) {
			// A withdrawal before the case's valid date yields nothing; otherwise a
			// CalculationBasic is placed on the first day of the month after the withdrawal month
			// and processing continues.
			if (DateHelper.before(boTP.getDateOfWithDrawal(),calculationCase.getValidFrom())){
				// keine wertposition erzeugen
				return EMPTY_VP_ARRAY;
			}
			new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
					DateHelper.tomorrow(DateHelper.getLastDayOfMonth(boTP.getDateOfWithDrawal())),
					boTP.getEEPensionScheme().getClassName());
		}
		// Hole Eintrag aus dem Vormonat.
		EEPensionSchemeTP boTPVormonat=null;
		// The previous month's record is fetched only when the case's valid month ends before its
		// effective month begins; otherwise boTPVormonat stays null and no interval change can be
		// detected.
		if (DateHelper.before(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()),
				DateHelper.getFirstDayOfMonth(calculationCase.getEffectiveFrom())))
			boTPVormonat = boTP.getEEPensionScheme().getHistory().getItemOrNull(
					new VDate(calculationCase.getEffectiveFrom()).addMonths(-1).getDate(),
				 	calculationCase.getValidFrom());
		// Both flags are reassigned in each part that is configured; without a previous-month
		// record changedInterval stays false throughout and only checkInterval decides.
		boolean changedInterval = false;
		boolean checkInterval = false;
		// ************ Eigenanteil
		if (boTP.getVtEEpaysAsCtPay() != null) {
			// Interval Wechsel
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getEEExpensesPays(),boTPVormonat.getEEExpensesPays());
			// A position is created when the interval changed against the previous month or the
			// case month lies in the interval, and the case is valid no earlier than the record.
			checkInterval = ValuePosition.checkInterval(boTP.getEEExpensesPays(), calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
			// Feststellen welche Zeit genommen werden muss.
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				// Effectiveness starts at the case's effective date and stays open; validity runs
				// to the record's valid-until.
				vpFromVtEEPaysAsCtPay = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtEEpaysAsCtPay(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtEEPaysAsCtPay != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtEEPaysAsCtPay.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesEEpaysAsCtPay() : BigDecimal.ZERO;
					// When only the interval change triggered creation, result and basic result
					// are zero, e.g. the first month outside a changed interval gives a position
					// with result 0.
					vpFromVtEEPaysAsCtPay.setBasicResult(result);
					vpFromVtEEPaysAsCtPay.setResult( result );
					vpList = new ArrayList<ValuePosition>();
					vpList.add(vpFromVtEEPaysAsCtPay);
				}
			}
			// Runs whether or not a position was made, scheduling the next month in which this
			// part's interval membership flips.
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getEEExpensesPays(),calculationCase,
					boTP.getEEPensionScheme().getClassName());
		}
		// The employee extra part repeats the same steps with getEEPaysAsExtra and its own dues.
		if (boTP.getVtEEpaysAsExtra() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getEEPaysAsExtra(),boTPVormonat.getEEPaysAsExtra());
			checkInterval = ValuePosition.checkInterval(boTP.getEEPaysAsExtra(), calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtEEPaysAsExtra = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtEEpaysAsExtra(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtEEPaysAsExtra != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtEEPaysAsExtra.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesEEpaysAsExtra() : BigDecimal.ZERO;
					vpFromVtEEPaysAsExtra.setBasicResult(result);
					vpFromVtEEPaysAsExtra.setResult(result);
					vpList.add(vpFromVtEEPaysAsExtra);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getEEPaysAsExtra(),calculationCase,
					boTP.getClassName());
		}
		// ************ Ag-Anteil
		if (boTP.getVtERpaysAsCtPay() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getERExpensesPays(),boTPVormonat.getERExpensesPays());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			checkInterval = ValuePosition.checkInterval(boTP.getERExpensesPays(),calculationCase.getValidFrom());
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtERPaysAsCtPay = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtERpaysAsCtPay(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtERPaysAsCtPay != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtERPaysAsCtPay.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesERpaysAsCtPay() : BigDecimal.ZERO;
					vpFromVtERPaysAsCtPay.setBasicResult( result );
					vpFromVtERPaysAsCtPay.setResult( result );
					vpList.add(vpFromVtERPaysAsCtPay);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getERExpensesPays(),calculationCase,
					boTP.getClassName());
		}

		if (boTP.getVtERpaysAsExtra() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getERPaysAsExtra(),boTPVormonat.getERPaysAsExtra());
			checkInterval = ValuePosition.checkInterval(boTP.getERPaysAsExtra(),calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtERPaysAsExtra = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtERpaysAsExtra(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtERPaysAsExtra != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtERPaysAsExtra.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesERpaysAsExtra() : BigDecimal.ZERO;
					vpFromVtERPaysAsExtra.setBasicResult(result);
					vpFromVtERPaysAsExtra.setResult(result);
					vpList.add(vpFromVtERPaysAsExtra);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getERPaysAsExtra(),calculationCase,
					boTP.getClassName());
		}

		// Converts the collected positions; an empty list gives an empty array, never null.
		ValuePosition[] vpArray = null;
		vpArray = new ValuePosition[vpList.size()];
		vpList.toArray(vpArray);
		return vpArray;
	}

	/**
	 * value records whether the case month is in the interval; the loop then walks forward month
	 * by month until the first month whose membership differs and constructs a CalculationBasic
	 * for its first day. Example: interval January, April, July, October and a case in April: May
	 * is outside, so May 1st is scheduled; a case in May scans June (outside) and schedules July
	 * 1st.
	 */
	private static void createNextCalculationBasicFromInterval(Interval interval,CalculationCase calculationCase,
			String className) {
		boolean calculationBasicCreated = false;
		boolean value = ValuePosition.checkInterval(interval,calculationCase.getValidFrom());
		// Ab dem Folgemonat den ersten Monat suchen, in dem das Interval wechselt,
		// und dort einen Berechnungsfall erzeugen.
		if (interval.isUnvalid() || interval.isWholeYearValid()) return;

		// The preceding early return covers invalid and all-year intervals; for an all-year
		// interval every month is a member, so no change would be found. The scan starts one month
		// after the case month, and addMonths rolls over the year.
		VDate nextCheckDate = new VDate(DateHelper.getFirstDayOfMonth(calculationCase.getValidFrom()));
		nextCheckDate.addMonths(1);
		while (!calculationBasicCreated) {
			// Each month branch compares that month's flag with value and stops at the first
			// difference; the twelve branches differ only in the month getter.
			switch (nextCheckDate.getMonth()) {
			case Calendar.JANUARY:
				if (value) {
					if (!interval.getJanuary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}

				}
				else {
					if (interval.getJanuary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.FEBRUARY:
				if (value) {
					if (!interval.getFebruary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getFebruary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.MARCH:
				if (value) {
					if (!interval.getMarch()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getMarch()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.APRIL:
				if (value) {
					if (!interval.getApril()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getApril()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.MAY:
				if (value) {
					if (!interval.getMay()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getMay()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.JUNE:
				if (value) {
					if (!interval.getJune()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getJune()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.JULY:
				if (value) {
					if (!interval.getJuly()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getJuly()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.AUGUST:
				if (value) {
					if (!interval.getAugust()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getAugust()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.SEPTEMBER:
				if (value) {
					if (!interval.getSeptember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getSeptember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.OCTOBER:
				if (value) {
					if (!interval.getOctober()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getOctober()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.NOVEMBER:
				if (value) {
					if (!interval.getNovember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getNovember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.DECEMBER:
				if (value) {
					if (!interval.getDecember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getDecember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			}
			// Advances only when nothing was created, so the loop ends right after the first
			// CalculationBasic.
			if (!calculationBasicCreated) nextCheckDate.addMonths(1);
		}
	}

	// Prueft ob der Monat von validfrom im Interval enthalten ist.
	private static boolean checkInterval(Interval interval,Date validfrom) {
		// Maps the month of validfrom to the interval's flag for that month; an invalid interval
		// always gives false. E.g. validfrom in March with getMarch() true returns true.
		boolean result = false;
		VDate checkDate = new VDate(validfrom);
		if (!interval.isUnvalid()) {
			switch (checkDate.getMonth()) {
			case Calendar.JANUARY:
				if (interval.getJanuary()) result = true;
				break;
			case Calendar.FEBRUARY:
				if (interval.getFebruary()) result = true;
				break;
			case Calendar.MARCH:
				if (interval.getMarch()) result = true;
				break;
			case Calendar.APRIL:
				if (interval.getApril()) result = true;
				break;
			case Calendar.MAY:
				if (interval.getMay()) result = true;
				break;
			case Calendar.JUNE:
				if (interval.getJune()) result = true;
				break;
			case Calendar.JULY:
				if (interval.getJuly()) result = true;
				break;
			case Calendar.AUGUST:
				if (interval.getAugust()) result = true;
				break;
			case Calendar.SEPTEMBER:
				if (interval.getSeptember()) result = true;
				break;
			case Calendar.OCTOBER:
				if (interval.getOctober()) result = true;
				break;
			case Calendar.NOVEMBER:
				if (interval.getNovember()) result = true;
				break;
			case Calendar.DECEMBER:
				if (interval.getDecember()) result = true;
				break;
			}
		}
		return result;
	}

    /**
     * Any difference reported by Interval.equals counts as a change; the pension-scheme factory
     * uses this to create a position in the month after an interval edit.
     */
    private static boolean hasChangedInterval(Interval intervalNew, Interval intervalOld) {
        if (intervalNew.equals(intervalOld)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * For intervals neither invalid nor all-year, each flagged month yields a candidate first day:
     * this year if the month lies after the case month, next year if it is the case month or
     * earlier. Months are tested January to December and each match overwrites the candidate, so
     * the last flagged month wins. Example: March and September flagged, case in May: March gives
     * next year's March 1st, then September gives this year's September 1st.
     */
    private static void setCalculationBasicFromInterval(Interval interval, CalculationCase calculationCase, String className) {
        VDate checkDate = new VDate(calculationCase.getValidFrom());
        Date nextDateForCaluclationBasic = null;
        if (( ! interval.isUnvalid() )  && (!interval.isWholeYearValid()) ) {
            if (interval.getJanuary()) {
                if (Calendar.JANUARY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JANUARY,1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JANUARY,1).getDate();
            }
            if (interval.getFebruary()) {
                if (Calendar.FEBRUARY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.FEBRUARY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.FEBRUARY, 1).getDate();
            }
            if (interval.getMarch()) {
                if (Calendar.MARCH <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.MARCH,  1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.MARCH, 1).getDate();
            }
            if (interval.getApril()) {
                if (Calendar.APRIL <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.APRIL, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.APRIL, 1).getDate();
            }
            if (interval.getMay()) {
                if (Calendar.MAY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.MAY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.MAY, 1).getDate();
            }
            if (interval.getJune()) {
                if (Calendar.JUNE <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JUNE, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JUNE, 1).getDate();
            }
            if (interval.getJuly()) {
                if (Calendar.JULY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JULY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JULY, 1).getDate();
            }
            if (interval.getAugust()) {
                if (Calendar.AUGUST <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.AUGUST, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.AUGUST, 1).getDate();
            }
            if (interval.getSeptember()) {
                if (Calendar.SEPTEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.SEPTEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.SEPTEMBER, 1).getDate();
            }
            if (interval.getOctober()) {
                if (Calendar.OCTOBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.OCTOBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.OCTOBER, 1).getDate();
            }
            if (interval.getNovember()) {
                if (Calendar.NOVEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.NOVEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.NOVEMBER, 1).getDate();
            }
            if (interval.getDecember()) {
                if (Calendar.DECEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.DECEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.DECEMBER, 1).getDate();
            }
            // Only one CalculationBasic is constructed, for the last candidate; nothing is
            // constructed when no month flag is set.
            if (nextDateForCaluclationBasic != null){
                new CalculationBasic(calculationCase.getEmployee(),
                            calculationCase.getEffectiveFrom(),
                            nextDateForCaluclationBasic, className);
            }
        } 
    }

    /******************************************************************************************************************
     * 
     * ValuePosition Factories
     * 
     *****************************************************************************************************************/

    public static ValuePosition create(EEAttachmentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
        /* check effectiveFrom and validFrom */
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        // Start dates are the later of case and attachment record; the attachment entity (not the
        // time period) becomes parent and genesis.
        Date validFrom = calculationCase.getValidFrom();
        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        ValuePosition vp = createValuePosition(calculationCase.getEmployee(), 
                                               boTP.getEEAttachment().getValueType(),
                                               boTP.getEEAttachment(), 
                                               effectiveFrom, 
                                               boTP.getEffectiveUntil(), 
                                               validFrom, 
                                               boTP.getValidUntil());
        if (vp != null) {
            // Assignments sort by their order date, other attachments by receipt date; the sort
            // date and the record's ranking number give callers a second ordering among several
            // attachments.
            if ((boTP.getModeOfAttachment()==ModeOfAttachmentEnum.MOAE_Abtretung)){
                vp.setSortDate(boTP.getOrderFrom());
            }else{
                vp.setSortDate(boTP.getReceptDate());
            }
            vp.setSecondaryRankingnumber(boTP.getRankingNumber());
            // Attachment tables 1 and 2 set result and basic result to the monthly instalment; any
            // other table leaves result at zero and puts the attaching amount into the basic
            // result only.
            if ( boTP.getAttachmentTable().value()==1 || boTP.getAttachmentTable().value()==2){
                vp.setResult(boTP.getMonthlyInstalment());
            }
            if ( boTP.getAttachmentTable().value()==1 || boTP.getAttachmentTable().value()==2){
                vp.setBasicResult(boTP.getMonthlyInstalment());
            }else{
                vp.setBasicResult(boTP.getAttachingAmount());
            }
        }
        return vp;
    }

    /**
     * Unlike the fixed payment, no interval of the record itself is checked; only the value type's
     * interval inside createValuePosition can prevent creation.
     */
    public static ValuePosition create(VarPaymentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {  
        /* check effectiveFrom and validFrom */
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        Date validFrom     = calculationCase.getValidFrom();
        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())){
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())){
            validFrom = boTP.getValidFrom();
        }
        ValuePosition vp = createValuePosition  (calculationCase.getEmployee(), 
                                            boTP.getVarPayment().getValueType(),
                                            boTP,
                                            effectiveFrom,
                                            boTP.getEffectiveUntil(),
                                            validFrom,
                                            boTP.getValidUntil());
        // The values are copied as entered into the current and the basic set.
        if (vp != null) {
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
        /* calculation basis from the first day of the month following validFrom */
        new CalculationBasic(calculationCase.getEmployee(),
                             calculationCase.getEffectiveFrom(),
                             DateHelper.tomorrow(DateHelper.getLastDayOfMonth(validFrom)),
                             boTP.getClassName());
        // The CalculationBasic above is constructed even when no position was built, so the
        // following month is always scheduled.
        return vp;
    }


   public static ValuePosition[] create(
      final EEDataERA pDataERA,
      final CalculationCase pCalculationCase
   )
      throws BusinessDomainException
   {
      // Builds the ERA positions: one per non-zero extra payment 1–9, the ERA payment itself, an
      // ERA difference position unless the classification is new, and a performance-bonus position
      // when a performance factor exists. No ERA model gives an empty array, and payment choice 0
      // returns an empty array too, dropping any extra-payment positions already collected.
      boolean lCreatePerformanceBonus = false;
      List<ValuePosition> vpList = new ArrayList<ValuePosition>();

      Employee employee = pDataERA.getEmployee();

      // The ERA model comes from the plant's foundations and falls back to the company's; an
      // employment must exist at the case dates because its plant is read.
      Employment empl = employee.getEmployment(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
      Plant plant = empl.getPlant();
      ERAModel model = null;
      if (plant != null) {
         model = plant.getPlantFoundations(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getFoundations().getEraModel();
      }
      if (model == null) {
         model = employee.getPCompany().getCompanyFoundations(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getFoundations().getEraModel();
      }
      if (model == null) {
         return EMPTY_VP_ARRAY;
      }
      ERAModelTP modelTP = model.getERAModelTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());

      // Sum of extra payments whose value type is marked EEE_GRUNDBESTANDTEIL_ERA or
      // EEE_GRUNDBESTANDTEIL_BEIDES; it is added to the performance-bonus base later.
      BigDecimal addAmountOfERAPerfBonus = BigDecimal.ZERO;

      // Each of the nine extra payment slots follows the same steps: skip a zero or null amount,
      // require a value type in the model (else a domain exception naming the slot number), add
      // the amount to the bonus base when flagged, and build a position through the ERA
      // createValuePosition.
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment1().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment1().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 1);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment1().getAmount());

         }
         ValuePosition vpEP1 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment1().getAmount());
         vpList.add(vpEP1);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment2().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment2().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 2);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment2().getAmount());

         }
         ValuePosition vpEP2 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment2().getAmount());
         vpList.add(vpEP2);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment3().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment3().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 3);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment3().getAmount());

         }
         ValuePosition vpEP3 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment3().getAmount());
         vpList.add(vpEP3);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment4().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment4().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 4);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment4().getAmount());

         }
         ValuePosition vpEP4 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment4().getAmount());
         vpList.add(vpEP4);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment5().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment5().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 5);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment5().getAmount());

         }
         ValuePosition vpEP5 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment5().getAmount());
         vpList.add(vpEP5);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment6().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment6().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 6);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment6().getAmount());

         }
         ValuePosition vpEP6 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment6().getAmount());
         vpList.add(vpEP6);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment7().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment7().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 7);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment7().getAmount());

         }
         ValuePosition vpEP7 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment7().getAmount());
         vpList.add(vpEP7);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment8().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment8().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 8);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment8().getAmount());

         }
         ValuePosition vpEP8 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment8().getAmount());
         vpList.add(vpEP8);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment9().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment9().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 9);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment9().getAmount());

         }
         ValuePosition vpEP9 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment9().getAmount());
         vpList.add(vpEP9);
      }

      // When the model version ends before the open end date, a CalculationBasic is placed on the
      // day after its valid-until.
      if (DateHelper.before(modelTP.getValidUntil(), VDate.getDateMax())) {
         new CalculationBasic(employee, pCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(modelTP.getValidUntil()), modelTP.getClassName());
      }

      // Value type for the ERA difference position, taken from the model's first value type slot.
      ValueType vtOfERADifference = modelTP.getValueType1();

      PayScaleGroup psg = null;
      // The payment choice picks the pay scale group: 1 gives group 1, 2 gives group 3, 3 gives
      // group 4; 0 ends with no positions and other values raise IllegalArgumentException.
      switch (pDataERA.getChoiceOfPayment().value()) {
         case 0:
            return EMPTY_VP_ARRAY;

         case 1:
            psg = modelTP.getPayScaleGroup1();
            break;
         case 2:
            psg = modelTP.getPayScaleGroup3();
            break;
         case 3:
            psg = modelTP.getPayScaleGroup4();
            break;

         default:
            throw new IllegalArgumentException("ERA-Entgeltart enthält ungültige Ausprägung!");
      }
      PayScaleGroupTP psgTP = psg.getPayScaleGroupTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());

      // Same scheduling for the pay scale group version: a CalculationBasic on the day after it
      // ends, unless it is open-ended.
      if (DateHelper.before(psgTP.getValidUntil(), VDate.getDateMax())) {
         new CalculationBasic(employee, pCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(psgTP.getValidUntil()), psgTP.getClassName());
      }

      // The level selected by the ERA data supplies the payment value type, the base amount and
      // the duration in months used for the reminder.
      PayScaleLevel psl = psgTP.getPayScaleLevel(pDataERA.getPayScaleLevel());

      // Prüfen, ob Wechsel der ERA-Entgeltgruppe angezeigt wird.
      if (psl.getDurationInMonth() != 0) {
         // The change date is the classification date, or the ERA record's valid-from when none is
         // set, plus the level's duration, e.g. the 1st of a month plus 24 months. Once the case
         // reaches that date, a task reminder is added unless one with the same name and date
         // exists in the case or in storage.
         Date changeLevelDate = pDataERA.getClassificationDate() == null ? new VDate(pDataERA.getValidFrom()).addMonths(psl.getDurationInMonth()).getDate()
            : new VDate(pDataERA.getClassificationDate()).addMonths(psl.getDurationInMonth()).getDate();
         if (DateHelper.afterOrEqual(pCalculationCase.getValidFrom(), changeLevelDate)) {
            String reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(pDataERA.getEmployee(), "In den ERA-Angaben des Mitarbeiters muß die Entgeltgruppe erhöht werden ");
            String reminderNote = new StringBuilder("Die Anzahl der Monate der aktuellen Entgeltgruppe wurde am ").append(DateMapper.toDDMMYYYYPointSeparationString(changeLevelDate)).append(
               " überschritten").toString();
            if (!TaskReminderHelper.existsTaskReminderInCalculationCase(pCalculationCase, reminderName, changeLevelDate) && !TaskReminderHelper.existsTaskReminder(reminderName, changeLevelDate)) {
               createTaskReminder(reminderName, reminderNote, changeLevelDate, pCalculationCase);
            }
         }
      }

      // The payment method picks the correction factor: 0 gives 1, 1–4 give the model's correction
      // factors 1–4; any other value raises IllegalArgumentException.
      BigDecimal lCorrectionFactor = BigDecimal.ZERO;

      switch (pDataERA.getMethodOfPayment().value()) {
         case 0:
            lCorrectionFactor = BigDecimal.ONE;
            break;

         case 1:
            lCorrectionFactor = modelTP.getCorrectionFactor1();
            break;
         case 2:
            lCorrectionFactor = modelTP.getCorrectionFactor2();
            break;
         case 3:
            lCorrectionFactor = modelTP.getCorrectionFactor3();
            break;
         case 4:
            lCorrectionFactor = modelTP.getCorrectionFactor4();
            break;

         default:
            throw new IllegalArgumentException("ERA-Entgeltmethode enthält ungültige Ausprägung!");
      }

      ValueType vtOfERAPayment = psl.getValueType();
      // Three copies of the level amount: payment and bonus values may be scaled below, while
      // lERAPaymentBasis keeps the unscaled amount for the EraValue field.
      BigDecimal resultOfERAPayment = psl.getPayScaleValue();
      BigDecimal resultOfERAPerfBonus = psl.getPayScaleValue();
      BigDecimal lERAPaymentBasis = psl.getPayScaleValue();

      if (modelTP.isUseForPayment()) {
         // The correction factor is applied only when the model asks for it, rounded half-up to
         // cents, e.g. 3,000.00 × 0.95 = 2,850.00; the bonus base gets its own switch.
         resultOfERAPayment = resultOfERAPayment.multiply(lCorrectionFactor).setScale(2, RoundingMode.HALF_UP);
      }
      if (modelTP.isUseForBonus()) {
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lCorrectionFactor).setScale(2, RoundingMode.HALF_UP);
      }

      // Converts to individual hours as amount × IRWAZ / RTWAZ, with RTWAZ the model's basic
      // hours, e.g. 2,850.00 × 30 / 35 = 2,442.86.
      if (pDataERA.isIRWAZConversion()) {
         BigDecimal lRTWAZ = modelTP.getBasicHours();
         BigDecimal lIRWAZ = ermittleIRWAZ(pCalculationCase, employee);
         if (BigDecimalMapper.isZero(lIRWAZ)) {
            // Fallback when ermittleIRWAZ gives zero: monthly target hours divided by 4.35 to two
            // decimals, e.g. 130.50 / 4.35 = 30.00.
            lIRWAZ = employee.getWorkingTimeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getMonthlyTargetHours().divide(BigDecimal.valueOf(435L, 2), 2,
               RoundingMode.HALF_UP);
         }
         resultOfERAPayment = resultOfERAPayment.multiply(lIRWAZ).divide(lRTWAZ, 2, RoundingMode.HALF_UP);
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lIRWAZ).divide(lRTWAZ, 2, RoundingMode.HALF_UP);
      }

      // Snapshot of the bonus base before the additions, stored later as the bonus position's
      // EraValue; it passes through double, so its scale may differ from the original BigDecimal.
      BigDecimal lBasisForPerfBonus = BigDecimal.valueOf(resultOfERAPerfBonus.doubleValue());
      BigDecimal lPerformanceFactor = BigDecimal.ZERO;
      // Performance points times the model's cash coefficient give the factor, rounded to 4
      // decimals before a fixed cutoff date and to 3 from then on, e.g. 12.5 × 1.2 = 15.000;
      // without points the percentage from the ERA data is used directly.
      if (pDataERA.getPointOfperformanceERA().compareTo(BigDecimal.ZERO) != 0) {
         if (DateHelper.before(pCalculationCase.getValidFrom(), new VDate(2018, 0, 1).getDate())) {

            lPerformanceFactor = pDataERA.getPointOfperformanceERA().multiply(modelTP.getCashCoefficient()).setScale(4, RoundingMode.HALF_UP);
         } else {
            lPerformanceFactor = pDataERA.getPointOfperformanceERA().multiply(modelTP.getCashCoefficient()).setScale(3, RoundingMode.HALF_UP);
         }
      } else {
         lPerformanceFactor = pDataERA.getPercOfPerformanceERA();
      }
      // A non-zero factor turns on the bonus: flagged extra payments and the results of every
      // position in the case's history whose value type is marked as a base component are added to
      // the base, then base × factor / 100 is rounded to cents, e.g. (2,850.00 + 150.00) × 15 /
      // 100 = 450.00.
      if (lPerformanceFactor.compareTo(BigDecimal.ZERO) != 0) {
         lCreatePerformanceBonus = true;
         resultOfERAPerfBonus = resultOfERAPerfBonus.add(addAmountOfERAPerfBonus);
         ValuePositionHistory vpHistory = pCalculationCase.getValuePositionHistory();
         for (ValuePosition vp : vpHistory.getAll()) {
            ValueType valueType = vp.getValueType();
            ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
            if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
               || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {
               resultOfERAPerfBonus = resultOfERAPerfBonus.add(vp.getResult());
            }
         }
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lPerformanceFactor).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP);
      }

      // Value Position für ERA erstellen
      ValuePosition vp = new ValuePosition(pCalculationCase.getEmployee(), vtOfERAPayment, pDataERA, pDataERA);

      // Effective-from is the later of ERA record and case; valid-from is the later of ERA record
      // and case, then moved to the pay scale group version's start when that is later still.
      if (DateHelper.before(pDataERA.getEffectiveFrom(), pCalculationCase.getEffectiveFrom())) {
         vp.setEffectiveFrom(pCalculationCase.getEffectiveFrom());
      } else {
         vp.setEffectiveFrom(pDataERA.getEffectiveFrom());
      }
      vp.setEffectiveUntil(pDataERA.getEffectiveUntil());
      if (DateHelper.before(pDataERA.getValidFrom(), pCalculationCase.getValidFrom())) {
         if (DateHelper.before(pCalculationCase.getValidFrom(), psgTP.getValidFrom())) {
            vp.setValidFrom(psgTP.getValidFrom());
         } else {
            vp.setValidFrom(pCalculationCase.getValidFrom());
         }
      } else {
         if (DateHelper.before(pDataERA.getValidFrom(), psgTP.getValidFrom())) {
            vp.setValidFrom(psgTP.getValidFrom());
         } else {
            vp.setValidFrom(pDataERA.getValidFrom());
         }
      }
      vp.setValidUntil(pDataERA.getValidUntil());

      // Finds the ERA record's index in the employee's ERA history; if a following record exists a
      // CalculationBasic is placed at its valid-from, a history exception is ignored, and any
      // other domain exception is rethrown.
      int index = new PersonnelHistory(pCalculationCase.getEmployee().getEEDataERAHistory()).getIndex(pDataERA.getEffectiveFrom(), pDataERA.getValidFrom());
      try {
         EEDataERA nextERA = (EEDataERA) new PersonnelHistory(pCalculationCase.getEmployee().getEEDataERAHistory()).getItem(index + 1);
         new CalculationBasic(vp.getEmployee(), vp.getEffectiveFrom(), nextERA.getValidFrom(), pDataERA.getClassName());
      } catch (BusinessDomainException e) {
         if (!FrameWorkExceptionMapper.isHistoryException(e)) {
            throw e;
         }
      }

      // Factor 1, factor 2 and result each receive the payment amount only when the value type
      // version assigns that slot with assignment selection 0 and fixed assignment 1; otherwise
      // the slot is zero.
      ValueTypeTP vttp = vtOfERAPayment.getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom());

      if (vttp.getFactor1().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
         vp.setFactor1(resultOfERAPayment);
      } else {
         vp.setFactor1(BigDecimal.ZERO);
      }
      if (vttp.getFactor2().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
         vp.setFactor2(resultOfERAPayment);
      } else {
         vp.setFactor2(BigDecimal.ZERO);
      }
      if (vttp.getResult().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
         vp.setResult(resultOfERAPayment);
      } else {
         vp.setResult(BigDecimal.ZERO);
      }
      vp.setPercentage(BigDecimal.ZERO);
      vp.setPerformanceFactor(BigDecimal.ZERO);
      vp.setCostCenter(null);
      vp.setCostUnit(null);
      vp.setPersistentBuffer1(BigDecimal.ZERO);
      vp.setPersistentBuffer2(BigDecimal.ZERO);
      // Buffer 3 keeps the scaled payment amount whichever slot received it, and the basic set
      // then mirrors the current values.
      vp.setPersistentBuffer3(resultOfERAPayment);
      vp.setPersistentBuffer4(BigDecimal.ZERO);
      vp.setPersistentBuffer5(BigDecimal.ZERO);
      vp.setEraCorrectionFactor(lCorrectionFactor);
      vp.setEraValue(lERAPaymentBasis);
      vp.setBasicFactor1(vp.getFactor1());
      vp.setBasicFactor2(vp.getFactor2());
      vp.setBasicResult(vp.getResult());
      vp.setBasicPercentage(vp.getPercentage());
      vp.setBasicPerformanceFactor(vp.getPerformanceFactor());
      vp.setBasicCostCenter(vp.getCostCenter());
      vp.setBasicCostUnit(vp.getCostUnit());
      vp.setBufferFactor1(BigDecimal.ZERO);
      vp.setBufferFactor2(BigDecimal.ZERO);
      vp.setBufferResult(BigDecimal.ZERO);
      vp.setBufferPercentage(BigDecimal.ZERO);
      vp.setBufferPerformanceFactor(BigDecimal.ZERO);
      vp.setBufferCostCenter(null);
      vp.setBufferCostUnit(null);
      vpList.add(vp);

      // Value Position für ERA-Differenz erstellen
      if (!pDataERA.isNewClassification()) {
         // The difference position copies the payment position's dates and values under the
         // model's difference value type, with the same ERA buffer and correction data.
         ValuePosition vpERADifference = new ValuePosition(pCalculationCase.getEmployee(), vtOfERADifference, pDataERA, pDataERA);
         vpERADifference.setEffectiveFrom(vp.getEffectiveFrom());
         vpERADifference.setEffectiveUntil(vp.getEffectiveUntil());
         vpERADifference.setValidFrom(vp.getValidFrom());
         vpERADifference.setValidUntil(vp.getValidUntil());
         vpERADifference.setFactor1(vp.getFactor1());
         vpERADifference.setFactor2(vp.getFactor2());
         vpERADifference.setResult(vp.getResult());
         vpERADifference.setPercentage(vp.getPercentage());
         vpERADifference.setPerformanceFactor(BigDecimal.ZERO);
         vpERADifference.setCostCenter(null);
         vpERADifference.setCostUnit(null);
         vpERADifference.setPersistentBuffer1(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer2(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer3(resultOfERAPayment);
         vpERADifference.setPersistentBuffer4(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer5(BigDecimal.ZERO);
         vpERADifference.setEraCorrectionFactor(lCorrectionFactor);
         vpERADifference.setEraValue(lERAPaymentBasis);
         vpERADifference.setBasicFactor1(vpERADifference.getFactor1());
         vpERADifference.setBasicFactor2(vpERADifference.getFactor2());
         vpERADifference.setBasicResult(vpERADifference.getResult());
         vpERADifference.setBasicPercentage(vpERADifference.getPercentage());
         vpERADifference.setBasicPerformanceFactor(vpERADifference.getPerformanceFactor());
         vpERADifference.setBasicCostCenter(vpERADifference.getCostCenter());
         vpERADifference.setBasicCostUnit(vpERADifference.getCostUnit());
         vpERADifference.setBufferFactor1(BigDecimal.ZERO);
         vpERADifference.setBufferFactor2(BigDecimal.ZERO);
         vpERADifference.setBufferResult(BigDecimal.ZERO);
         vpERADifference.setBufferPercentage(BigDecimal.ZERO);
         vpERADifference.setBufferPerformanceFactor(BigDecimal.ZERO);
         vpERADifference.setBufferCostCenter(null);
         vpERADifference.setBufferCostUnit(null);
         vpList.add(vpERADifference);
      }

      // Value Position für ERA-Leistungsbonus erstellen
      if (lCreatePerformanceBonus) {
         // The bonus position uses the model's sixth value type, takes dates by the same rules as
         // the payment position, and its percentage holds the performance factor.
         ValueType vtOfPerformanceBonus = modelTP.getValueType6();
         ValuePosition vpPF = new ValuePosition(pCalculationCase.getEmployee(), vtOfPerformanceBonus, pDataERA, pDataERA);
         if (DateHelper.before(pDataERA.getEffectiveFrom(), pCalculationCase.getEffectiveFrom())) {
            vpPF.setEffectiveFrom(pCalculationCase.getEffectiveFrom());
         } else {
            vpPF.setEffectiveFrom(pDataERA.getEffectiveFrom());
         }
         vpPF.setEffectiveUntil(pDataERA.getEffectiveUntil());
         if (DateHelper.before(pDataERA.getValidFrom(), pCalculationCase.getValidFrom())) {
            if (DateHelper.before(pCalculationCase.getValidFrom(), psgTP.getValidFrom())) {
               vpPF.setValidFrom(psgTP.getValidFrom());
            } else {
               vpPF.setValidFrom(pCalculationCase.getValidFrom());
            }
         } else {
            if (DateHelper.before(pDataERA.getValidFrom(), psgTP.getValidFrom())) {
               vpPF.setValidFrom(psgTP.getValidFrom());
            } else {
               vpPF.setValidFrom(pDataERA.getValidFrom());
            }
         }
         vpPF.setValidUntil(pDataERA.getValidUntil());
         ValueTypeTP vttpPF = vtOfERAPayment.getValueTypeTP(vpPF.getEffectiveFrom(), vpPF.getValidFrom());
         if (vttpPF.getFactor1().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setFactor1(resultOfERAPerfBonus);
         } else {
            vpPF.setFactor1(BigDecimal.ZERO);
         }
         if (vttpPF.getFactor2().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setFactor2(resultOfERAPerfBonus);
         } else {
            vpPF.setFactor2(BigDecimal.ZERO);
         }
         if (vttpPF.getResult().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setResult(resultOfERAPerfBonus);
         } else {
            vpPF.setResult(BigDecimal.ZERO);
         }
         vpPF.setPercentage(lPerformanceFactor);
         vpPF.setPerformanceFactor(BigDecimal.ZERO);
         vpPF.setCostCenter(null);
         vpPF.setCostUnit(null);
         vpPF.setPersistentBuffer1(BigDecimal.ZERO);
         vpPF.setPersistentBuffer2(BigDecimal.ZERO);
         // Buffer 3 holds the bonus amount and EraValue the bonus base snapshot taken before
         // additions.
         vpPF.setPersistentBuffer3(resultOfERAPerfBonus);
         vpPF.setPersistentBuffer4(BigDecimal.ZERO);
         vpPF.setPersistentBuffer5(BigDecimal.ZERO);
         vpPF.setEraCorrectionFactor(lCorrectionFactor);
         vpPF.setEraValue(lBasisForPerfBonus);
         vpPF.setBasicFactor1(vpPF.getFactor1());
         vpPF.setBasicFactor2(vpPF.getFactor2());
         vpPF.setBasicResult(vpPF.getResult());
         vpPF.setBasicPercentage(vpPF.getPercentage());
         vpPF.setBasicPerformanceFactor(vpPF.getPerformanceFactor());
         vpPF.setBasicCostCenter(vpPF.getCostCenter());
         vpPF.setBasicCostUnit(vpPF.getCostUnit());
         vpPF.setBufferFactor1(BigDecimal.ZERO);
         vpPF.setBufferFactor2(BigDecimal.ZERO);
         vpPF.setBufferResult(BigDecimal.ZERO);
         vpPF.setBufferPercentage(BigDecimal.ZERO);
         vpPF.setBufferPerformanceFactor(BigDecimal.ZERO);
         vpPF.setBufferCostCenter(null);
         vpPF.setBufferCostUnit(null);
         vpList.add(vpPF);
      }

      // The empty constant only tells toArray the element type; a new array is created whenever
      // the list holds positions.
      return vpList.toArray(EMPTY_VP_ARRAY);
   }

    /**
     * Builds one extra-payment position with the ERA record as parent and genesis: start dates are
     * the later of record and case, the amount lands in factor 1, factor 2 and result by the same
     * assignment test as the payment position, and all other values are zero.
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
     * Weekly working time from the employee's working time model at the case dates; part-time
     * workers get it scaled by their percentage unless that is zero or null, e.g. 40 × 75 / 100 =
     * 30.00. A history exception while reading EEWork falls back to the unscaled weekly time;
     * other exceptions propagate.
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

    /**
     * Creates the reminder under the current session's user code and attaches it to the
     * calculation case.
     */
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

    public static ValuePosition create(final ScalePaymentTP boTP,
                                       final CalculationCase calculationCase
    ) throws BusinessDomainException {
        // A position comes from the pay scale level only when the case month lies in the record's
        // interval and the record is valid by the month's end; the next interval change is
        // scheduled at the end in every case except an early null return.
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

            if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
                effectiveFrom = boTP.getEffectiveFrom();
            }

            if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
                validFrom = boTP.getValidFrom();
            }

            // The group version and level are looked up at the clipped dates; checkPayScaleLevel
            // may add a reminder or construct a CalculationBasic before the level's value type is
            // checked.
            final PayScaleGroup psGroup = boTP.getPayScaleGroup();
            final PayScaleGroupTP psGroupTP = psGroup.getPayScaleGroupTP(effectiveFrom, validFrom);

            final PayScaleLevel psLevel = psGroupTP.getPayScaleLevel(boTP.getPayScaleLevel());

            checkPayScaleLevel(psLevel, boTP, calculationCase);

            final ValueType valueType = psLevel.getValueType();

            // This return also skips createNextCalculationBasicFromInterval, so no interval change
            // is scheduled for a level without value type.
            if (valueType == null) {
                // falls der Wert nicht belegt ist -> abbrechen
                return null;
            }

            // Validity may not start before the pay scale group version.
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

                // The level amount is placed by the same assignment test used for ERA; percentage,
                // performance factor, cost center and cost unit come from the record.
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

                // Index of the group version in the group's history; the next version's valid-from
                // becomes a CalculationBasic date, and a history exception meaning no next version
                // is ignored.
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
     * Works out since when the employee holds this level and whether the level's duration has run
     * out; a duration of 0 skips the check.
     */
    private static void checkPayScaleLevel(final PayScaleLevel psLevel,
                                           final ScalePaymentTP paymentTP,
                                           final CalculationCase calculationCase) throws BusinessDomainException {
        if (psLevel.getDurationInMonth() == 0) {
            // Bei 0 Monaten wird keine Berechnung gemacht
            return;
        }

        // grundbezugsdatum bestimmen
        Date bezugsdatum = paymentTP.getValidFrom();

        final ScalePaymentTP[] sptps = paymentTP.getScalePayment().getActiveEffectiveScalePaymentHistory();

        // Earlier records are visited in array order, so the last earlier record decides: same
        // group and level move the reference to that record's valid-from, anything else resets it
        // to this record's valid-from.
        for (final ScalePaymentTP scalePaymentTP : sptps) {
            if (DateHelper.before(scalePaymentTP.getValidFrom(), paymentTP.getValidFrom())) {
                // selbe Stufe und selbe Gruppe?

                if (scalePaymentTP.getPayScaleGroup().equals(
                        psLevel.getPayScaleGroupTP().getPayScaleGroup()
                )
                ) {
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

        // E.g. a reference on the 1st of a month and 24 months give a change date two years later;
        // from then on a reminder is due, before it a CalculationBasic is constructed for the
        // change date.
        if (DateHelper.afterOrEqual(calculationCase.getValidFrom(), changeLevelDate)) {
            final String reminderName;
            final String reminderNote;

            // With automatic increase switched off the method returns here, so neither a reminder
            // nor a CalculationBasic is created.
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
     * Created when the case month is in the record's interval and the case is valid on or after
     * the record; the result is the amount and the deduction entity becomes root genesis.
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

                if (vp != null) {
                    // change history
                    vp.setRootGenesisOfParentObjects(boTP.getEEPaymentDeduction());

                    // Result
                    vp.setResult(boTP.getAmount());
                }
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

    public static ValuePosition create(final EEAbsentTimeTP boTP,
                                       final CalculationCase calculationCase
    ) throws BusinessDomainException {
        // Builds one absence position from the employee's absence record and the absence type
        // version valid for it.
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

        // The absence type version is looked up at the record's effective date and the clipped
        // valid date.
        final AbsentTimeTP absentTimeTP = boTP.getEEAbsentTime().getAbsentTime()
                .getAbsentTimeTP(
                        boTP.getEffectiveFrom(), validFrom
                );

        // Without month delimitation a position is built only in the record's own start month,
        // e.g. an absence from the 20th into the next month yields a position only in the first
        // month.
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
                // For an absence running past its first month, delimitation chooses between one
                // CalculationBasic per affected month and a single one after the first month.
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
     * Keeps the record's full validity on the position, schedules the first day after the record's
     * start month, then fills the values.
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
     * Caps validity at the month end unless the absence ends in the same month, and schedules the
     * first day after each affected month starting with the record's own month; e.g. if
     * countAffectedMonths reports 3, three CalculationBasic dates follow.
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

  /**
   * Der Lohnart-Positionswert eines Mitarbeiters.
   *
   */

  private static ValuePosition fillVPbyEEAbsentTime(
      AbsentTimeTP absentTimeTP, EEAbsentTimeTP eeAbsentTimeTP,
      ValuePosition vp) throws BusinessDomainException {

    // Lieferart bestimmt, ob Tage oder Stunden in Faktor 1, Faktor 2 oder Ergebnis landen
    switch (absentTimeTP.getTypeOfDelivery().value()) {
      // Delivery type chooses measure and slot: 1–3 calendar days, 4–6 target days, 7–9 hours from
      // daily target hours, 10–12 target hours, each into factor 1, factor 2 or result. Under
      // month delimitation the position's own period is counted, otherwise the whole record; the
      // other slots and their basic copies are zeroed, and 0 or unknown values zero all three.
      case 0:
        vp.setFactor1(BigDecimal.ZERO);
        vp.setFactor2(BigDecimal.ZERO);
        vp.setResult(BigDecimal.ZERO);

        vp.setBasicFactor1(BigDecimal.ZERO);
        vp.setBasicFactor2(BigDecimal.ZERO);
        vp.setBasicResult(BigDecimal.ZERO);
        break;
      case 1:
        if (absentTimeTP.getDeliminationOfMonth()) {
          // getDaysOfAbsence(vp, …) counts within the position's validity,
          // getDaysOfAbsence(record) within the record's whole validity.
          BigDecimal bd = getDaysOfAbsence(vp, eeAbsentTimeTP);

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
          // Target days are computed at the position's effective date over the position's period
          // under delimitation, or over the record's period otherwise.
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
    vp.setPerformanceFactor(BigDecimal.ZERO);

    // Cost center and cost unit come from the absence record for the current and the basic set;
    // percentage and performance factor are zero.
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
    vp.setBufferCostCenter(null);
    vp.setBufferCostUnit(null);

    return vp;
  }

  /**
   * Recomputes the delivered value of an existing absence position from its genesis record; a
   * position whose genesis is not an EEAbsentTimeTP is returned unchanged. It always counts within
   * the position's own period, writes only the chosen slot, leaves basic values untouched, and
   * type 0 keeps the current values.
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
        case 0:
          break;
        case 1: {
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
   * Copies this position through createNew and replaces all four dates; the copy's mOldObjectid
   * points back here.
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
   * Copy with new effective dates only; the valid dates remain this position's.
   */
  public ValuePosition create(Date effectiveFrom, Date effectiveUntil) {
    ValuePosition vp = (ValuePosition) createNew();
    vp.setEffectiveFrom(effectiveFrom);
    vp.setEffectiveUntil(effectiveUntil);
    return vp;
  }

  /**
   * Derives a position of type vt. When this position's ranking is below 100000, vt's interval
   * must allow the month and this becomes parent and genesis; from 100000 on creation is
   * unconditional, with no parent for category 15 and otherwise this as parent while keeping this
   * position's genesis and root genesis.
   */
  public ValuePosition create(ValueType vt) throws BusinessDomainException {
    ValuePosition vp = null;

    if (getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).getValueTypeFoundation().getGeneral().
        getRankingNumber() < 100000) {
      // VP nur anlegen, wenn das Intervall der Lohnart eine Anlage in diesem Monat zulaesst
      boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());
      if (createInThisMonth) {
        vp = new ValuePosition(this.mEmployee, vt, this, this);
      }
    } else {
      if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom())
          .getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

        vp = new ValuePosition(this.mEmployee, vt, null, null);
      } else {
        vp = new ValuePosition(
            this.mEmployee, vt, this, getGenesisOfParentObjects(),
            getRootGenesisOfParentObjects());
      }
    }

    if (vp != null) {
      // Copies dates, current values and cost data, zeroes the persisted slots and carries the
      // analysis flag; sums follow separately.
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

      vp.setSumOfBasicResult(getSumOfBasicResult());
      vp.setSumOfResult(getSumOfResult());
    }
    return vp;
  }

  /**
   * Follow-up position whose valid date is overridden after creation; a null from create stays
   * null.
   */
  public ValuePosition create(
      ValuePosition basicVP, ConsequenceOfValueType covt, Date date)
      throws BusinessDomainException {

    ValuePosition vp = create(basicVP, covt);
    if (vp != null) {
      vp.setValidFrom(date);
    }
    return vp;
  }

	/**
	 * Diese Klasse enthaelt alle fachlichen Methoden einer Wertposition eines Mitarbeiters.
	 *
	 * A = Faktor 1
	 * B = Faktor 2
	 * E = Ergebnis
	 * P = Prozent
	 * L = Leistungsfaktor
	 * K = Kostenstelle
	 * T = Kostenträger
	 *
	 */

	/**
	 * Folgewertposition erzeugen.
	 *
	 * @param	basicVP	Basiswertposition
	 * @param	covt	Information ueber Folgewertkontentyp
	 * @return	Folgewertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public ValuePosition create(ValuePosition basicVP, ConsequenceOfValueType covt)
		throws BusinessDomainException {

		// The follow-up value type comes from the consequence. Positions ranked 100000 or more
		// with a key above 99970 always create one; all others create one only when the
		// follow-up's interval allows, with this as parent and genesis.
		ValueType vt = covt.getConsequenceOfValueType();
		ValuePosition vp = null;

		if (getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
			getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000
			&& getValueType().getValueTypeKey() > 99970) {

			if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

				vp = new ValuePosition(
						mEmployee,
						vt,
						null,
						null
					);
			}
			else {
				// The listed keys make this position the genesis; other keys pass on this
				// position's genesis and root genesis.
				switch (getValueType().getValueTypeKey()){
					case 99970:
					case 99971:
					case 99972:
					case 99973:
					case 99999:
						vp = new ValuePosition(
							mEmployee,
							vt,
							this,
							this);
						break;
					default:
						vp = new ValuePosition(
							mEmployee,
							vt,
							this,
							getGenesisOfParentObjects(),
							getRootGenesisOfParentObjects());
						break;
				}
			}
		}
		else {

			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());

			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		// setData first copies this position's values; whether they survive depends on the
		// follow-up's own ranking checked next.
		if (vp != null) {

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

			// Follow-ups ranked below 100000 (at the basic position's dates) are zeroed and
			// refilled from basicVP according to the consequence's delivery settings.
			if (vp.getValueType().getValueTypeTP(basicVP.getEffectiveFrom(), basicVP.getValidFrom()).
				getValueTypeFoundation().getGeneral().getRankingNumber() < 100000) {

				vp.setFactor1(BigDecimal.ZERO);
				vp.setFactor2(BigDecimal.ZERO);
				vp.setResult(BigDecimal.ZERO);
				vp.setPercentage(BigDecimal.ZERO);
				vp.setPerformanceFactor(BigDecimal.ZERO);
				vp.setCostCenter(null);
				vp.setCostUnit(null);

				// Delivered factor 1 selects source and target: 1–3 copy basicVP's basic factor 1
				// into factor 1, factor 2 or result, 4–6 its current factor 1, 7–9 its buffer
				// factor 1; other values leave the target at zero. E.g. 5 puts basicVP's factor 1
				// into factor 2.
				switch (covt.getDelivieredFactor1().value()) {
					case 1:
						vp.setFactor1(basicVP.getBasicFactor1());
						break;
					case 2:
						vp.setFactor2(basicVP.getBasicFactor1());
						break;
					case 3:
						vp.setResult(basicVP.getBasicFactor1());
						break;
					case 4:
						vp.setFactor1(basicVP.getFactor1());
						break;
					case 5:
						vp.setFactor2(basicVP.getFactor1());
						break;
					case 6:
						vp.setResult(basicVP.getFactor1());
						break;
					case 7:
						vp.setFactor1(basicVP.getBufferFactor1());
						break;
					case 8:
						vp.setFactor2(basicVP.getBufferFactor1());
						break;
					case 9:
						vp.setResult(basicVP.getBufferFactor1());
						break;
				}

				// Delivered factor 2 uses the same scheme with factor 2 as natural target: 1, 4, 7
				// fill factor 2, 2, 5, 8 factor 1, and 3, 6, 9 result; a later switch overwrites
				// an earlier one aiming at the same slot.
				switch (covt.getDelivieredFactor2().value()) {
					case 1:
						vp.setFactor2(basicVP.getBasicFactor2());
						break;
					case 2:
						vp.setFactor1(basicVP.getBasicFactor2());
						break;
					case 3:
						vp.setResult(basicVP.getBasicFactor2());
						break;
					case 4:
						vp.setFactor2(basicVP.getFactor2());
						break;
					case 5:
						vp.setFactor1(basicVP.getFactor2());
						break;
					case 6:
						vp.setResult(basicVP.getFactor2());
						break;
					case 7:
						vp.setFactor2(basicVP.getBufferFactor2());
						break;
					case 8:
						vp.setFactor1(basicVP.getBufferFactor2());
						break;
					case 9:
						vp.setResult(basicVP.getBufferFactor2());
						break;
				}

				// Delivered result: 1, 4, 7 copy basic, current or buffer result into result; 2,
				// 5, 8 route them to factor 1 and 3, 6, 9 to factor 2.
				switch (covt.getDelivieredResult().value()) {
					case 1:
						vp.setResult(basicVP.getBasicResult());
						break;
					case 2:
						vp.setFactor1(basicVP.getBasicResult());
						break;
					case 3:
						vp.setFactor2(basicVP.getBasicResult());
						break;
					case 4:
						vp.setResult(basicVP.getResult());
						break;
					case 5:
						vp.setFactor1(basicVP.getResult());
						break;
					case 6:
						vp.setFactor2(basicVP.getResult());
						break;
					case 7:
						vp.setResult(basicVP.getBufferResult());
						break;
					case 8:
						vp.setFactor1(basicVP.getBufferResult());
						break;
					case 9:
						vp.setFactor2(basicVP.getBufferResult());
						break;
				}

				// Percentage and performance factor: 1 copies basicVP's current value, 2 its
				// buffer value, anything else keeps zero.
				switch (covt.getDelivieredPercentage().value()) {
					case 1:
						vp.setPercentage(basicVP.getPercentage());
						break;
					case 2:
						vp.setPercentage(basicVP.getBufferPercentage());
						break;
				}

				switch (covt.getDelivieredPerformanceFactor().value()) {
					case 1:
						vp.setPerformanceFactor(basicVP.getPerformanceFactor());
						break;
					case 2:
						vp.setPerformanceFactor(basicVP.getBufferPerformanceFactor());
						break;
				}

				// Cost center: 1 from basicVP, 2 from the employee's employment at the follow-up's
				// dates, 3 from basicVP's buffer cost center; cost unit offers 1 and 3 only.
				switch (covt.getDelivieredCostCenter().value()) {
					case 1:
						vp.setCostCenter( basicVP.getCostCenter() );
						break;
					case 2:
						// hat also zum Erzeugungszeitpunkt des Folgewertkontentyps eine Mitarbeiterbeschaeftigung vorzuliegen
						vp.setCostCenter( getEmployee().getEmployment(vp.getEffectiveFrom(), vp.getValidFrom()).getCostCenter() );
						break;
					case 3:
						vp.setCostCenter( basicVP.getBufferCostCenter() );
						break;
				}

				switch (covt.getDelivieredCostUnit().value()) {
					case 1:
						vp.setCostUnit( basicVP.getCostUnit() );
						break;
					case 3:
						vp.setCostUnit( basicVP.getBufferCostUnit() );
						break;
				}

				// Buffer settings: for factors and result 1 takes basicVP's basic value and 2 its
				// current value; for percentage, performance factor, cost center and cost unit
				// only 1 exists, taking the current value.
				switch (covt.getBufferFactor1().value()) {
					case 1:
						vp.setBufferFactor1(basicVP.getBasicFactor1());
						break;
					case 2:
						vp.setBufferFactor1(basicVP.getFactor1());
						break;
				}

				switch (covt.getBufferFactor2().value()) {
					case 1:
						vp.setBufferFactor2(basicVP.getBasicFactor2());
						break;
					case 2:
						vp.setBufferFactor2(basicVP.getFactor2());
						break;
				}

				switch (covt.getBufferResult().value()) {
					case 1:
						vp.setBufferResult(basicVP.getBasicResult());
						break;
					case 2:
						vp.setBufferResult(basicVP.getResult());
						break;
				}

				switch (covt.getBufferPercentage().value()) {
					case 1:
						vp.setBufferPercentage(basicVP.getPercentage());
						break;
				}

				switch (covt.getBufferPerformanceFactor().value()) {
					case 1:
						vp.setBufferPerformanceFactor(basicVP.getPerformanceFactor());
						break;
				}

				switch (covt.getBufferCostCenter().value()) {
					case 1:
						vp.setBufferCostCenter(basicVP.getCostCenter());
						break;
				}

				switch (covt.getBufferCostUnit().value()) {
					case 1:
						vp.setBufferCostUnit(basicVP.getCostUnit());
						break;
				}
			}
			else {
				// Follow-ups ranked 100000 or more keep result and cost data from setData and zero
				// the other values; category 15 also drops cost center and cost unit.
				vp.setFactor1( BigDecimal.ZERO );
				vp.setFactor2( BigDecimal.ZERO );
				vp.setPercentage( BigDecimal.ZERO );
				vp.setPerformanceFactor( BigDecimal.ZERO );
				vp.setPersistentBuffer1( BigDecimal.ZERO );
				vp.setPersistentBuffer2( BigDecimal.ZERO );
				vp.setPersistentBuffer3( BigDecimal.ZERO );
				vp.setPersistentBuffer4( BigDecimal.ZERO );
				vp.setPersistentBuffer5( BigDecimal.ZERO );
				vp.setEraCorrectionFactor( BigDecimal.ZERO );
				vp.setEraValue( BigDecimal.ZERO );

				if (vp.getValueType().getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom()).
					getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

					vp.setCostCenter(null);
					vp.setCostUnit(null);
				}
			}

			// Sums are passed on from this position, not from basicVP.
			vp.setSumOfBasicResult(getSumOfBasicResult());
			vp.setSumOfResult(getSumOfResult());
		}

		return vp;
	}


	/**
	 * Vorlaufwert erzeugen
	 *
	 * @param	vt	Wertkontentyp
	 * @param	result Ergebnis des Vorlaufwertes
	 * @return ValuePosition
	 *
	 * @throws BusinessDomainException
	 */
	public ValuePosition create(ValueType vt, BigDecimal result)
		throws BusinessDomainException {

		// Preliminary value: from ranking 100000 on it is always created and keeps this position's
		// genesis; below that only when vt's interval allows, with this as genesis. Only result
		// comes from the argument; factors and cost data come from this position, percentage and
		// performance factor are zero.
		ValuePosition vp = null;

		if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom())
			.getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000 ) {
			vp = new ValuePosition(
				mEmployee,
				vt,
				this,
				mGenesisOfParentObjects,
				getRootGenesisOfParentObjects());
		}
		else {
			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());
			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		if (vp != null) {
			vp.setData(
				new ValuePositionData(
					getEffectiveFrom(),
					getEffectiveUntil(),
					getValidFrom(),
					getValidUntil(),
					getFactor1(),
					getFactor2(),
					result,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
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
		}
		return vp;
	}


	/**
	 * Wertposition erzeugen
	 *
	 * @param	vt	Wertkontentyp
	 * @param	percentage
	 * @param	performanceFactor
	 * @param	factor1
	 * @param	factor2
	 * @param	result
	 * @return	Wertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public ValuePosition create(
		ValueType vt,
		BigDecimal percentage,
		BigDecimal performanceFactor,
		BigDecimal factor1,
		BigDecimal factor2,
		BigDecimal result)

		throws BusinessDomainException {

		// Same creation rule as the preliminary value, but all five numeric values come from the
		// arguments; category 15 positions get no cost center or cost unit, others inherit this
		// position's.
		ValuePosition vp = null;

		if (vt.getValueTypeTP(getEffectiveFrom(), getValidFrom()).
			getValueTypeFoundation().getGeneral().getRankingNumber() >= 100000) {
			vp = new ValuePosition(
				mEmployee,
				vt,
				this,
				mGenesisOfParentObjects,
				getRootGenesisOfParentObjects());
		}
		else {
			// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
			boolean createInThisMonth = checkCreateByInterval(vt, getEffectiveFrom(), getValidFrom());

			if (createInThisMonth) {
				vp = new ValuePosition(
					mEmployee,
					vt,
					this,
					this);
			}
		}

		if (vp != null) {

			// bei Kategorie 15 ohne Kostenstelle und Kostentraeger
			if (vp.getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
				getValueTypeFoundation().getGeneral().getCategory().value() == 15) {

				vp.setData(
					new ValuePositionData(
						getEffectiveFrom(),
						getEffectiveUntil(),
						getValidFrom(),
						getValidUntil(),
						factor1,
						factor2,
						result,
						percentage,
						performanceFactor,
						null,
						null,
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
			}
			else {
				vp.setData(
					new ValuePositionData(
						getEffectiveFrom(),
						getEffectiveUntil(),
						getValidFrom(),
						getValidUntil(),
						factor1,
						factor2,
						result,
						percentage,
						performanceFactor,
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
			}
		}
		return vp;
	}


	/**
	 * Erzeuge Wertposition fuer das Grid-Samplemodell.
	 *
	 * @param	oidEmployee	String
	 * @param	valueTypeKey	int
	 * @param	readOnly	boolean
	 * @param	effectiveTimePoint	Date
	 * @return	ValuePosition	Wertposition
	 *
	 * @throws	BusinessDomainException
	 */
	public static ValuePosition createValuePosition(
		String oidEmployee,
		int valueTypeKey,
		boolean readOnly,
		Date effectiveTimePoint) throws BusinessDomainException {

		// Builds a placeholder for the client grid with the given read-only flag: whole-month
		// dates for the time point on both axes, all values zero, analysis on, and a fixed marker
		// object id; null when the value type's interval excludes the month.
		ValuePosition vp = null;
		ValueType vt = ValueType.getValueType(valueTypeKey);

		// pruefen, ob Wertkontentyp in diesem Monat erzeugt werden darf
		boolean createInThisMonth = checkCreateByInterval(vt, effectiveTimePoint, effectiveTimePoint);
		if (createInThisMonth) {

			vp = new ValuePosition(readOnly);

			Date from = DateHelper.getFirstDayOfMonth(effectiveTimePoint);
			Date until = DateHelper.getLastDayOfMonth(effectiveTimePoint);

			vp.setEmployee(getIEmployeePM().getEmployee(oidEmployee));
			vp.setValueType(ValueType.getValueType(valueTypeKey));

			vp.setData(
				new ValuePositionData(
					from, //	effectiveFrom
					until, //	effectiveUntil
					from, //	validFrom
					until, //	validUntil
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					null,
					null,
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
					true));

			vp.setObjectid("fuerClientGrid"); // objectId setzen
		}
		return vp;
	}


	/**
	 * Filtere alle Wertpositionen des uebergebenen Arrays fuer den angegebenen Wertkontentyp
	 *
	 * @param	vpArray	ValuePosition[]
	 * @param	oidValueType	String
	 * @param	effectiveFrom	Date
	 * @param	effectiveUntil	Date
	 * @param	validFrom	Date
	 * @param	validUntil	Date
	 * @return ValuePosition[]
	 */
	public static ValuePosition[] getConsequencesOfValueType(
		ValuePosition[] vpArray,
		String oidValueType,
		Date effectiveFrom,
		Date effectiveUntil,
		Date validFrom,
		Date validUntil) {

		// Keeps the positions whose four dates equal the given ones exactly and whose value type
		// is the target of a consequence of oidValueType at the given dates; a position matched by
		// two consequences with the same target appears twice.
		ConsequenceOfValueType[] cvt = ConsequenceOfValueType.getConsequencesOfValueTypeByTimePoint(
			oidValueType,
			effectiveFrom,
			validFrom);

		List<ValuePosition> mList = new ArrayList<ValuePosition>();

		for (ConsequenceOfValueType element : cvt) {
			for (ValuePosition element2 : vpArray) {

				if (DateHelper.equal(element2.getEffectiveFrom(), effectiveFrom) &&
					DateHelper.equal(element2.getEffectiveUntil(), effectiveUntil) &&
					DateHelper.equal(element2.getValidFrom(), validFrom) &&
					DateHelper.equal(element2.getValidUntil(), validUntil) &&
					element2.getValueType().getObjectid().compareTo(
						element.getValueTypeTP().getValueType().getObjectid()) == 0) {
					mList.add(element2);
				}
			}
		}

		ValuePosition[] valuePosition = new ValuePosition[mList.size()];
		return mList.toArray(valuePosition);
	}


	/**
	 * Filtere alle Wertpositionen des uebergebenen Arrays, bei denen die Wertpositionsart
	 * der angegebenen Kategorie entspricht.
	 *
	 * @param	vpArray	ValuePosition[]
	 * @param	category	CategoryEnum
	 * @param	effectiveTimePoint	Date
	 * @param	validTimePoint	Date
	 * @return ValuePosition[]
	 *
	 * @throws BusinessDomainException
	 */
	public static ValuePosition[] getValuePositionsCategory(
		ValuePosition[] vpArray,
		CategoryEnum category,
		Date effectiveTimePoint,
		Date validTimePoint)
		throws BusinessDomainException {

		// Looks up each position's category at the given time points and keeps those with the same
		// integer value in their original order; each element needs a value type.
		List<ValuePosition> mList = new ArrayList<ValuePosition>();

		for (ValuePosition element : vpArray) {

			if (getCategory(element, effectiveTimePoint, validTimePoint).value() == category.value() ) {
				mList.add(element);
			}
		}
		ValuePosition[] valuePosition = new ValuePosition[mList.size()];
		return mList.toArray(valuePosition);
	}


	/**
	 * Wandle eine Liste von Wertpositionen in ein Array von Wertpositionen um.
	 *
	 * @param	list	List von ValuePositions
	 * @return ValuePosition[]
	 *
	 */
	public static ValuePosition[] listToArray(List<ValuePosition> list) {

		ValuePosition[] vpArray = new ValuePosition[list.size()];
		return list.toArray(vpArray);
	}


	/**
	 * Wandle ein Array von Wertpositionen in eine Liste von Wertpositionen um.
	 *
	 * @param	vpArray	<code>ValuePosition[]</code>
	 * @return <code>List<ValuePosition></code>
	 */
	public static List<ValuePosition> arrayToList(ValuePosition[] vpArray) {

		// Copies the elements into a new ArrayList, so later changes to the list leave the array
		// as it was.
		List<ValuePosition> list = new ArrayList<ValuePosition>();

		for(ValuePosition vp : vpArray){
			list.add(vp);
		}

		return list;
	}


	/**
	 * Berechnet Faktor A, Faktor B und Ergebnis fuer diese Wertposition.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	public void evaluate(CalculationCase calculationCase) throws BusinessDomainException {

		// nach dem Austritt werden nur Wertkontentypen ab 99900 bewertet
		if (calculationCase.isBerechnungNachAustritt() &&
			getValueType().getValueTypeKey() < 99900) {

			return;
		}

		// The tax category check may throw before any formula runs; see checkVtCategoryForTax.
		checkVtCategoryForTax(calculationCase);

		// Keys up to 99999 are evaluated only for derived positions (genesis or parent set) or for
		// the two listed case types; the general specification runs first, then the factor 1,
		// factor 2 and result formulas in that order. Higher keys skip the specification and run
		// only the three formulas.
		if (getValueType().getValueTypeKey() <= 99999) {

			// Bewertung nur fuer abgeleitete Wertpositionen,
			// bei Fiktiver Beitragsermittlung oder NettoBruttoHochrechnungMK
			if (getGenesisOfParentObjects() != null
					|| getParentObject() != null
					|| calculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.FiktiveBeitragsermittlung
					|| calculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.NettoBruttoHochrechnungMK) {
			// Berechnung erfolgt durch die Spezifikation
			evaluateBySpecification(calculationCase);

			// danach werden Faktor1 und Faktor2 berechnet
			evaluateFactor1(calculationCase);
			evaluateFactor2(calculationCase);

			evaluateResult(calculationCase);
			}
		}
		else {
			evaluateFactor1(calculationCase);
			evaluateFactor2(calculationCase);

			evaluateResult(calculationCase);
		}
	}


	/**
	 * Faktor1 berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateFactor1(CalculationCase calculationCase)
		throws BusinessDomainException {

		// The flag is the only input telling evaluateByFormula which formula name to read, so it
		// is set before and cleared after the call; factor 2 and result follow the same pattern.
		this.setEvaluateFactor1(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateFactor1(false);
	}

	/**
	 * Faktor2 berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @throws	BusinessDomainException
	 */
	private void evaluateFactor2(CalculationCase calculationCase)
		throws BusinessDomainException {

		this.setEvaluateFactor2(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateFactor2(false);
	}


	/**
	 * Das Ergebnis berechnen.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateResult(CalculationCase calculationCase)
		throws BusinessDomainException {

		this.setEvaluateResult(true);
		// Berechnung erfolgt nach der Formel
		evaluateByFormula(calculationCase);
		this.setEvaluateResult(false);
	}


	/**
	 * Die allgemeine Bewertungsformel "BewertungWertposition" ausfuehren.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateBySpecification(CalculationCase calculationCase)
		throws BusinessDomainException {

		// Looks up the formula named BewertungWertposition from the evaluationFormulaFactory bean
		// and applies it to this position; domain and application exceptions pass through and an
		// IllegalArgumentException is wrapped as an application exception.
		String className = "BewertungWertposition"; // NON-NLS

		try {
			IEvaluationFormulaFactory factory =
				UtilitiesManager.getBean(
					"evaluationFormulaFactory", IEvaluationFormulaFactory.class); //NON-NLS

			EvaluationFormula ef = factory.getFormula(className);
			ef.evaluate(this, calculationCase);
		}
		catch (ApplicationException appEx) {
			throw appEx;
		}
		catch (BusinessDomainException businessEx) {
			throw businessEx;
		}
		catch (IllegalArgumentException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}


	/**
	 * Die vom Kontentyp angegebene Formel fuer Faktor1, Faktor2 oder Ergebnis ausfuehren.
	 *
	 * @param	calculationCase	Berechnungsfall
	 * @exception	BusinessDomainException
	 */
	private void evaluateByFormula(CalculationCase calculationCase)
		throws BusinessDomainException {

		// The formula name comes from the value type version at this position's dates, for
		// whichever slot's flag is set; if several were set the result name wins because it is
		// read last. A name that StringMapper.isNullString rejects means no formula, and nothing
		// runs.
		String className = "";

		try {
			if (this.evaluateFactor1) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getFactor1().getSpecification().getFormulaName();
			}

			if (this.evaluateFactor2) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getFactor2().getSpecification().getFormulaName();
			}

			if (this.evaluateResult) {
				className = getValueType().getValueTypeTP(getEffectiveFrom(), getValidFrom()).
					getResult().getSpecification().getFormulaName();
			}

			if (!StringMapper.isNullString(className)) {
				IEvaluationFormulaFactory factory =
					UtilitiesManager.getBean(
						"evaluationFormulaFactory", IEvaluationFormulaFactory.class); //NON-NLS

				EvaluationFormula ef = factory.getFormula(className);
				ef.evaluate(this, calculationCase);
			}

		}
		catch (ApplicationException appEx) {
			throw appEx;
		}
		catch (BusinessDomainException businessEx) {
			throw businessEx;
		}
		catch (IllegalArgumentException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	
	/**
	 * The two short overloads count within the position's validity or within the record's own
	 * validity and pass the matching employee and effective date.
	 */
	private static BigDecimal getDaysOfAbsence(ValuePosition vp, EEAbsentTimeTP attp) throws BusinessDomainException{
		return getDaysOfAbsence(vp.getEmployee(), vp.getEffectiveFrom(), vp.getValidFrom(), vp.getValidUntil(), attp);
	}
	private static BigDecimal getDaysOfAbsence(EEAbsentTimeTP attp) throws BusinessDomainException{
		return getDaysOfAbsence(attp.getEmployee(), attp.getEffectiveFrom(), attp.getValidFrom(), attp.getValidUntil(), attp);
	}	
	/**
	 * Liefert die Anzahl der Tage, die die EEAbsentTimeTP Klasse gilt
	 * Es ist sinnvoll nicht die Methode direkt zu rufen, sondern eine der
	 * beiden anderen Methoden
	 * @param employee, Der Mitarbeiter
	 * @param effectiveTimePoint, der Wirksamkeitszeitpunkt
	 * @param from, Beginn des Zeitraums
	 * @param until, Ende des Zeitraums, ggf. begrenzt durch das Austrittsdatum
	 * @return the Number of days from -> until, halbiert bei einem halben Urlaubstag
	 * @throws BusinessDomainException
	 */
	private static BigDecimal getDaysOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP attp) throws BusinessDomainException{
		// The end is first cut at a withdrawal date inside the window; compareDate(end, start)
		// plus one gives an inclusive count, e.g. the 3rd to the 7th gives 5. A single day marked
		// as half leave day becomes 1.00 / 2 = 0.50.
		java.util.Date tempUntil = checkUntilWithDateOfWithDrawal(employee, effectiveTimePoint, from, until);
		BigDecimal daysOfAbsence = new BigDecimal(com.dravodor.base.types.date.DateHelper.compareDate(tempUntil, from) +1);
		if((BigDecimalMapper.compareTo(daysOfAbsence, BigDecimal.valueOf(1L)) == 0) && attp.getHalfLeaveDay()){
			daysOfAbsence = daysOfAbsence.setScale(2);
			return daysOfAbsence.divide(BigDecimal.valueOf(2L), RoundingMode.HALF_DOWN).setScale(2);
		}
		else{
			return daysOfAbsence;
		}
	}	
	/**
	 * Asks the employee's working time model for target days in the window with
	 * usePaidPublicHoliday; no model gives 0, and a result of exactly 1 on a half leave day
	 * becomes 0.50.
	 */
	private static BigDecimal getConcreteTargetDaysOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP attp)  throws BusinessDomainException{
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		BigDecimal concreteTargetDaysOfAbsence = workingTime.getConcreteTargetDays(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday);
		if((BigDecimalMapper.compareTo(concreteTargetDaysOfAbsence, BigDecimal.ONE) == 0) && attp.getHalfLeaveDay()){
			concreteTargetDaysOfAbsence = concreteTargetDaysOfAbsence.setScale(2);
			return concreteTargetDaysOfAbsence.divide(BigDecimal.valueOf(2L), RoundingMode.HALF_DOWN).setScale(2);
		}
		else{
			return concreteTargetDaysOfAbsence;
		}
		
	}
	private static BigDecimal getHoursOfAbsence(ValuePosition vp, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		return getHoursOfAbsence(vp.getEmployee(), vp.getEffectiveFrom(), vp.getValidFrom(), vp.getValidUntil(), eeAbsentTimeTP);
	}
	private static BigDecimal getHoursOfAbsence(EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		return getHoursOfAbsence(eeAbsentTimeTP.getEmployee(), eeAbsentTimeTP.getEffectiveFrom(), eeAbsentTimeTP.getValidFrom(), eeAbsentTimeTP.getValidUntil(), eeAbsentTimeTP);
	}
	private static BigDecimal getHoursOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		// Daily target hours times calendar days in the window cut at withdrawal, e.g. 8.00 × 5 =
		// 40.00; a missing model or a history exception leaves daily hours at 0. A single day with
		// stated hours uses them instead, e.g. 3.5 becomes 3.50.
		java.util.Date tempUntil = checkUntilWithDateOfWithDrawal(employee, effectiveTimePoint, from, until);
		
		BigDecimal dailyTargetHours = BigDecimal.ZERO;
		int countOfDays = com.dravodor.base.types.date.DateHelper.compareDate(tempUntil, from) + 1;
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime!=null){
			try{
				dailyTargetHours = workingTime.getWorkingTimeTP(effectiveTimePoint, from).getDailyTargetHours(); 
			}
			catch(BusinessDomainException e){
				if(!FrameWorkExceptionMapper.isHistoryException(e)){
					throw e;
				}
			}
		}
		BigDecimal hourOfAbsence = dailyTargetHours.multiply(new BigDecimal(countOfDays));
		if((countOfDays == 1) && !BigDecimalMapper.isZeroOrNull(eeAbsentTimeTP.getNumberOfHours())){
			hourOfAbsence = eeAbsentTimeTP.getNumberOfHours().setScale(2);
		}
		return hourOfAbsence;
	}
	
	/**
	 * Reads the employment history within the effective time point's month; when the first
	 * employment has a withdrawal date between from and until, that date becomes the new end,
	 * otherwise until is kept.
	 */
	private static java.util.Date checkUntilWithDateOfWithDrawal(Employee employee, Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException {
		java.util.Date tempUntil = until;
		Employment[] empls = employee.getEmploymentHistory(effectiveTimePoint,  com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveTimePoint), com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveTimePoint));
		if(empls.length > 0) {
			java.util.Date withdrawal = empls[0].getDateOfWithDrawal();
			if(withdrawal != null &&  com.dravodor.base.types.date.DateHelper.between(withdrawal, from, until) ) {
				tempUntil = withdrawal;
			}
		}
		return tempUntil;
	}
	
	/**
	 * Absence key EZK with non-zero stated hours goes to the EZK variant; otherwise target hours
	 * come from the working time model, replaced by the stated hours for a one-day window; no
	 * model gives 0.
	 */
	private static BigDecimal getConcreteTargetHoursOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		if(StringMapper.equal(eeAbsentTimeTP.getEEAbsentTime().getAbsentTime().getAbsentTimeKey(), "EZK") && !BigDecimalMapper.isZero(eeAbsentTimeTP.getNumberOfHours())){
			return getConcreteTargetHoursOfAbsenceEZK(employee, effectiveTimePoint, from, until, eeAbsentTimeTP);
		}
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		int countOfDays = com.dravodor.base.types.date.DateHelper.compareDate(until, from) + 1;
		BigDecimal hourOfAbsence = workingTime.getConcreteTargetHours(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday);
		if((countOfDays == 1) && !BigDecimalMapper.isZeroOrNull(eeAbsentTimeTP.getNumberOfHours())){
			hourOfAbsence = eeAbsentTimeTP.getNumberOfHours().setScale(2);
		}
		return hourOfAbsence;
	}
	
	/**
	 * Passes the stated hours and zero to the model's extended target-hours lookup; no model gives
	 * 0.
	 */
	private static BigDecimal getConcreteTargetHoursOfAbsenceEZK(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		return workingTime.getConcreteTargetHours(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday, eeAbsentTimeTP.getNumberOfHours(), BigDecimal.ZERO);
	}
	/**
	 * Zeroes current, basic and buffer numeric values; cost centers, cost units, dates, persisted
	 * slots and sums stay as they are.
	 */
	public void reset() {
		setBasicFactor1(BigDecimal.ZERO);
		setBasicFactor2(BigDecimal.ZERO);
		setBasicResult(BigDecimal.ZERO);
		setBasicPercentage(BigDecimal.ZERO);
		setBasicPerformanceFactor(BigDecimal.ZERO);
		
		setBufferFactor1(BigDecimal.ZERO);
		setBufferFactor2(BigDecimal.ZERO);
		setBufferResult(BigDecimal.ZERO);
		setBufferPercentage(BigDecimal.ZERO);
		setBufferPerformanceFactor(BigDecimal.ZERO);
		
		setFactor1(BigDecimal.ZERO);
		setFactor2(BigDecimal.ZERO);
		setResult(BigDecimal.ZERO);
		setPercentage(BigDecimal.ZERO);
		setPerformanceFactor(BigDecimal.ZERO);
	}
	/**
	 * Sums one slot over all positions by delivery type, matching fillVPbyEEAbsentTime: 1, 4, 7,
	 * 10 sum factor 1, 2, 5, 8, 11 factor 2, 3, 6, 9, 12 result. Null values are skipped and type
	 * 0 or others give 0, e.g. factor 1 values 2, 3 and null sum to 5.
	 */
	public static BigDecimal getSumE(ValuePosition vpArray[], TypeOfDeliveryEnum typeOfDelivery){
		BigDecimal summation = BigDecimal.valueOf(0L);
		int enumValue = typeOfDelivery.value();
		int ind = vpArray.length;
		switch (enumValue)
		{
			case 1:
			case 4:
			case 7:
			case 10:
 		    {
		    	for(int i=0;i<ind;i++){
		    		if(vpArray[i].getFactor1() != null){
		    			summation = summation.add(vpArray[i].getFactor1());
		    		}
		    	}
		    }
			break;
			case 2:
			case 5:
			case 8:
			case 11:
		    {
		    	for(int i=0;i<ind;i++){
		    		if(vpArray[i].getFactor2() != null){
		    			summation = summation.add(vpArray[i].getFactor2());
		    		}
		    	}
		    }
			break;
			case 3:
			case 6:
			case 9:
			case 12:
			{
				for(int i=0;i<ind;i++){
					if(vpArray[i].getResult() != null){
						summation = summation.add(vpArray[i].getResult());
					}
				}
			}
			break;
		}
		return summation;
	}
	/**
	 * Empty hook; a value position has no attribute checks of its own.
	 */
	public void checkAttributes() {
	}
	/**
	 * Compact debug form of result, effective-from, valid-from, value type and object id in
	 * braces; it reads the fields directly and does not call requireLoaded.
	 */
	public String toString(){
		StringBuffer b= new StringBuffer(80);
		b.append("ValuePosition ");
		b.append('{').append(mResult);
		b.append(',').append(DateMapper.toString(mEffectiveFrom));
		b.append(',').append(DateMapper.toString(mValidFrom));
		b.append(',').append(mValueType);
		b.append(',').append(getObjectid());
		b.append('}');
		return b.toString();
	}
	public boolean getSignedAsClauseOfMarch(){
		return mSignedAsClauseOfMarch;
	}
	public void setSignedAsClauseOfMarch(boolean sign){
		mSignedAsClauseOfMarch = sign;
	}
	/**
	 * The withdrawal date comes from the employment history at this position's effective date, for
	 * the month of the effective date when the position is valid before a fixed cutoff date and of
	 * the valid date afterwards; no withdrawal gives false.
	 */
	public boolean isPaymentAfterWithdrawal() throws BusinessDomainException {
		java.util.Date withdrawal;
		if(com.dravodor.base.types.date.DateHelper.before(this.getValidFrom(), new VDate(2023, 11, 1).getDate())){
			withdrawal = getDateOfWithDrawal(this.getEffectiveFrom(),this.getEffectiveFrom());
		}else{
			withdrawal = getDateOfWithDrawal(this.getEffectiveFrom(), this.getValidFrom());
		}
		if(withdrawal == null) return false;
		try {
			PersonnelTimedPersistenceObject ptpo; 
			// The source record is found by climbing the genesis chain: the genesis's genesis when
			// the genesis is a position, else the genesis itself, and one step more if that is
			// still a position; a class cast failure on the way returns false.
			try {
				ptpo = (PersonnelTimedPersistenceObject) ((ValuePosition)getGenesisOfParentObjects()).getGenesisOfParentObjects();
			}
			catch(ClassCastException e){
				ptpo = (PersonnelTimedPersistenceObject) this.getGenesisOfParentObjects();
			}
			if( ptpo instanceof ValuePosition) {
				PersistentObject tempPtpo = ((ValuePosition)ptpo).getGenesisOfParentObjects();
				ptpo = (PersonnelTimedPersistenceObject) tempPtpo;
			}
			// Only fixed or variable payments effective after the withdrawal are checked: a
			// history entry of the payment at the first day of the withdrawal month gives false, a
			// history exception gives true with zufluss left at the payment's effective date, and
			// other domain exceptions are rethrown.
			if( (ptpo instanceof FixedPaymentTP) || (ptpo instanceof VarPaymentTP) ){
				if(com.dravodor.base.types.date.DateHelper.after(ptpo .getEffectiveFrom(), withdrawal)) {
					try {
						FixedPaymentTP fptp = (FixedPaymentTP) ptpo;
						java.util.Date wirksamab = com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(withdrawal);
						zufluss = fptp.getEffectiveFrom();
						fptp.getFixedPayment().getHistory().getIndex(wirksamab, fptp.getValidFrom());
						zufluss = null;
						return false;
					} catch(ClassCastException e) {
						try {
							VarPaymentTP vptp = (VarPaymentTP) ptpo;
							java.util.Date wirksamab = com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(withdrawal);
							zufluss = vptp.getEffectiveFrom();
							vptp.getVarPayment().getHistory().getIndex(wirksamab, vptp.getValidFrom());
							zufluss = null;
							return false;
						} catch(ClassCastException f) {
							return false;
						} catch (BusinessDomainException f) {
							if(FrameWorkExceptionMapper.isHistoryException(f)) return true;
							else throw f;
						}
					} catch (BusinessDomainException e) {
						if(FrameWorkExceptionMapper.isHistoryException(e)) return true;
						else throw e;
					}
				}
			}
		}
		catch(ClassCastException e){
			return false;
		}
		return false;
	}
	/**
	 * Withdrawal date of the first employment found in the valid date's month, or null when there
	 * is none.
	 */
	private java.util.Date getDateOfWithDrawal(Date effectiveDate, Date validDate) throws BusinessDomainException{
		java.util.Date withdrawal = null;
		Employment empls[] = mEmployee.getEmploymentHistory(effectiveDate, com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate), com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate));
		if(empls.length > 0) {
			withdrawal = empls[0].getDateOfWithDrawal();
		}
		return withdrawal;
	}	
	public java.util.Date getZuflussMonat()
	{
		return zufluss;
	}
	public boolean getSignedAsInCalculation() {
		return mSignedAsInCalculation;
	}
	public void setSignedAsInCalculation(boolean b) {
		mSignedAsInCalculation = b;
	}
	public boolean isGrossWageFor23c() {
		return mGrosswageFor23c;
	}
	public void setGrossWageFor23c(boolean b) {
		mGrosswageFor23c = b;
	}

	public java.util.Date getSortDate() {
		return sortDate;
	}
	public void setSortDate(Date sortDate) {
		this.sortDate = sortDate;
	}
	public int getSecondaryRankingnumber() {
		return secondaryRankingnumber;
	}
	public void setSecondaryRankingnumber(int rankingnumber) {
		this.secondaryRankingnumber = rankingnumber;
	}
	/**
	 * The root domain key is the employee's domain key.
	 */
	public String getRootDomainKey() {
		return getEmployee().getDomainKey();
	}
	
	public String getNaturalLanguageClassName(){
		return "Wertposition";
	}
	
	/**
	 * Deletes the employee's rows effective after effectiveFrom, or effective on it with
	 * valid-from on or after validFrom; e.g. with both dates the 1st of a month, every row
	 * effective from that day on is removed.
	 */
	public static void deleteValuePositions(java.util.Date effectiveFrom, java.util.Date validFrom, String oidEmployee) {
		 ValuePositionPersistencyManager.delete(
				 Restrictions.and(
						 Restrictions.eq("oidemployee", oidEmployee),
						 Restrictions.disjunction(new Criterion[]{
								 Restrictions.gt("effectivefrom", DateMapper.toString(effectiveFrom)),									 
								 Restrictions.and(
										 Restrictions.eq("effectivefrom", DateMapper.toString(effectiveFrom)),
										 Restrictions.ge("validfrom", DateMapper.toString(validFrom))									
								 )
						})
				 )
				);		
	}
	
	/**
	 * Picks the material expenses model: for car/pedelec records the car's own model first, then
	 * the plant's, then the company's; its version at the case dates may be null. Car/pedelec and
	 * e-bike records each get their own calculation, and other types give an empty list.
	 */
	public static List<ValuePosition> create(EEMaterialExpensesTP boTP, CalculationCase calculationCase) throws BusinessDomainException{
		List<ValuePosition> vpList = new ArrayList<ValuePosition>();
		java.util.Date effectiveFrom = calculationCase.getEffectiveFrom();
		java.util.Date validFrom = calculationCase.getValidFrom();
		if(com.dravodor.base.types.date.DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())){
			effectiveFrom = boTP.getEffectiveFrom();
		}
		if(com.dravodor.base.types.date.DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())){
			validFrom = boTP.getValidFrom();
		}
		Employee employee = calculationCase.getEmployee();
		// An employment must exist at the case dates because its plant is read.
		Employment empl = employee.getEmployment(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		Plant plant = empl.getPlant();
		MaterialExpensesModel materialExpensesModel = null;
		if(boTP.getTypeOfCalculation() == TypeOfCalculation.CAR_PEDELEC){
			materialExpensesModel = boTP.getCar().getOtherMaterialExpensesModel();
		}
		if(materialExpensesModel == null){
			if(plant != null){
				materialExpensesModel = plant.getPlantFoundations(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()).getFoundations().getMaterialExpensesModel();
			}
			if(materialExpensesModel == null){
				materialExpensesModel = employee.getPCompany().getCompanyFoundations(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()).getFoundations().getMaterialExpensesModel();
			}
		}
		MaterialExpensesModelTP materialExpensesModelTP = null;
		if(materialExpensesModel != null){
			materialExpensesModelTP = materialExpensesModel.getHistory().getItemOrNull(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		}
		if(boTP.getTypeOfCalculation() == TypeOfCalculation.CAR_PEDELEC){
			vpList.addAll(getCarCalculation(boTP, materialExpensesModelTP, effectiveFrom, validFrom, calculationCase.getEmployee()));
		}else if(boTP.getTypeOfCalculation() == TypeOfCalculation.EBIKE){
			vpList.addAll(getEBikeCalculation(boTP, materialExpensesModelTP, effectiveFrom, validFrom, calculationCase.getEmployee()));
		}
		return vpList;
	}


    private static List<ValuePosition> getCarCalculation(EEMaterialExpensesTP boTP,
            MaterialExpensesModelTP materialExpensesModelTP, Date effectiveFrom, Date validFrom, Employee employee)
                    throws BusinessDomainException
    {
        List<ValuePosition> vpList = new ArrayList<>();

        // Calculating benefit in kind (Vorteil für private Nutzung)
        BigDecimal bemessungsgrundlageGeldwerterVorteil = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getCar().getListPrice(), boTP.getCar().getAssessmentBaseFactor().multiply(BigDecimal.valueOf(100)));

        // The assessment factor becomes a percent, e.g. 0.5 gives 50; the base is the list price
        // cut to full hundreds, scaled by that percent and cut again, e.g. 43,567.89 at 50 gives
        // 21,700, and the monthly value is one percent of it cut to whole units, 217.
        BigDecimal berechnungsgrundlageGeldwerterVorteil = ermittleGeldwerterVorteil(
                bemessungsgrundlageGeldwerterVorteil);

        // calculating VAT (Umsatzsteuer)
        BigDecimal bemessungsgrundlageUmsatzsteuer = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getCar().getListPrice(), BigDecimal.valueOf(100));

        // The VAT value uses the full list price: 43,567.89 gives a base of 43,500 and a value of
        // 435.
        BigDecimal berechnungsgrundlageUmsatzsteuer = ermittleGeldwerterVorteil(bemessungsgrundlageUmsatzsteuer);

        // Calculate commuting costs (Fahrten Wohnung Arbeit)
        BigDecimal wertGVFahrtenPauschal = BigDecimal.ZERO;
        BigDecimal wertGVFahrten1 = BigDecimal.ZERO;
        BigDecimal wertGVFahrten2 = BigDecimal.ZERO;
        BigDecimal wertGVFahrten3 = BigDecimal.ZERO;
        BigDecimal wertGVUmSt = BigDecimal.ZERO;
        BigDecimal kmUeberZwanzig;

        // Trip benefit modes: 0 none; 1 value × distance × 0.03, e.g. 435 × 30 × 0.03 = 391.50; 2
        // the same with a lump sum split off; 3 a driving diary at 0.002 per kilometre; 4 first
        // workplace at 0.001 per kilometre per month. The VAT amount uses the same rate on the
        // full-price value.
        switch (boTP.getCar().getBenefitsCarFares().value())
        {
        case 0:
            break;

        case 1:
            wertGVFahrten3 = berechnungsgrundlageGeldwerterVorteil.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            break;

        // Lump sum: before the first cutoff date 15 × 0.30 × distance, e.g. 30 km gives 135.00;
        // afterwards the first 20 km at 0.30 and the rest at 0.35, or 0.38 after a second cutoff
        // date, e.g. 90.00 + 15 × 0.38 × 10 = 147.00.
        case 2:
            // Lump sum
            if (DateHelper.before(validFrom, new VDate(2021, 0, 1).getDate()))
            {
                wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                        .multiply(boTP.getCar().getDistance()).setScale(2, RoundingMode.HALF_UP);
            }
            else
            {
                BigDecimal entfernungsKM = boTP.getCar().getDistance();
                BigDecimal ZWANZIG = BigDecimal.valueOf(20);

                if (BigDecimalMapper.compareTo(entfernungsKM, ZWANZIG) > 0)
                {
                    kmUeberZwanzig = entfernungsKM.subtract(ZWANZIG);
                    wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                            .multiply(ZWANZIG).setScale(2, RoundingMode.HALF_UP);
                    if (DateHelper.before(validFrom, new VDate(2022, 0, 1).getDate()))
                    {
                        wertGVFahrtenPauschal = wertGVFahrtenPauschal.add(BigDecimal.valueOf(15)
                                .multiply(BigDecimal.valueOf(35L, 2)).multiply(kmUeberZwanzig).setScale(2, RoundingMode.HALF_UP));
                    }
                    else
                    {
                        wertGVFahrtenPauschal = wertGVFahrtenPauschal.add(BigDecimal.valueOf(15)
                                .multiply(BigDecimal.valueOf(38L, 2)).multiply(kmUeberZwanzig).setScale(2, RoundingMode.HALF_UP));
                    }
                }
                else
                {
                    wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                            .multiply(boTP.getCar().getDistance()).setScale(2, RoundingMode.HALF_UP);
                }
            }

            wertGVFahrten3 = berechnungsgrundlageGeldwerterVorteil.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT for driveways
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);

            // When the percentage value is below the lump sum, the lump sum is capped at it and
            // Fahrten3 becomes zero; otherwise Fahrten3 keeps the excess, e.g. 391.50 − 147.00 =
            // 244.50.
            if (wertGVFahrten3.subtract(wertGVFahrtenPauschal).compareTo(BigDecimal.ZERO) < 0)
            {
                wertGVFahrtenPauschal = wertGVFahrten3;
                wertGVFahrten3 = BigDecimal.ZERO;
            }
            else
            {
                wertGVFahrten3 = wertGVFahrten3.subtract(wertGVFahrtenPauschal);
            }
            break;

        // Driving diary: distance × days gives kilometres, e.g. 30 × 15 = 450, and 435 × 450 ×
        // 0.002 = 391.50.
        case 3:
            // Driving diary

            BigDecimal kilometer = boTP.getCar().getDistance()
                    .multiply(BigDecimal.valueOf(boTP.getCar().getNumberOfDays()));
            wertGVFahrten2 = berechnungsgrundlageGeldwerterVorteil.multiply(kilometer)
                    .multiply(BigDecimal.valueOf(2L, 3)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT of driveways
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(kilometer).multiply(BigDecimal.valueOf(2L, 3))
                    .setScale(2, RoundingMode.HALF_UP);
            break;

        // First workplace: kilometres per month at 0.001, e.g. 435 × 500 × 0.001 = 217.50.
        case 4:
            // First Workplace
            wertGVFahrten1 = berechnungsgrundlageGeldwerterVorteil
                    .multiply(boTP.getCar().getNumberOfKilometersPerMonths())
                    .multiply(BigDecimal.valueOf(1L, 3)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT on driveway
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getNumberOfKilometersPerMonths())
                    .multiply(BigDecimal.valueOf(1L, 3)).setScale(2, RoundingMode.HALF_UP);
            break;
        }

        // Each block below adds a position only for a non-zero amount with a value type available;
        // value types come from the model, with the car's own value types as fallback for the
        // benefit, Fahrten3 and lump-sum positions when no model version exists.
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getListPrice()))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeBase();
            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getListPrice());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        // Percentage rule: the vehicle type selects the model's value type for car, hybrid,
        // electric or pedelec; only a car can fall back to the car's own value type. Factor 2
        // records the assessment base next to the monthly value in result.
        if (boTP.getCar().getPercentRegulation())
        {
            ValueType vt = null;
            switch (TypeOfVehicle.toInt(boTP.getCar().getTypeOfVehicle()))
            {
            case 0:
                // Company car
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitCar();
                }
                else
                {
                    vt = boTP.getCar().getMonetaryBenefitValueType();
                }
                break;
            case 1:
                // Hybrid vehicle
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitHyprid();
                }
                break;
            case 2:
                // Electric vehicle
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitElectrical();
                }
                break;
            case 3:
                // Pedelec
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitPedelec();
                }
                break;
            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        berechnungsgrundlageGeldwerterVorteil);
                if (vp != null)
                {
                    vp.setFactor2(bemessungsgrundlageGeldwerterVorteil);
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVUmSt))
        {
            ValueType vt = null;

            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeBaseRide();

            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVUmSt);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten3))
        {
            ValueType vt;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace3();

            }
            else
            {
                vt = boTP.getCar().getVTCarFares();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten3);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrtenPauschal))
        {
            ValueType vt = null;

            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplaceLumpSum();
            }
            else
            {
                vt = boTP.getCar().getVTLumpSum();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrtenPauschal);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten2))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace2();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten2);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten1))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace1();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten1);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getPowerCost()))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypePowerCost();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getPowerCost());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        
        
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getVariableAmount()))
        {
            ValueType vt = null;
            
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeVariableAmountCarPedelec();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getVariableAmount());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        
        
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getOwnShare()))
        {
            ValueType vt = null;
            
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeOwnShare();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getOwnShare());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        return vpList;
    }


    /**
     * Nothing is produced without a model version. The list price gets its own position; for
     * ENTGELTUMWANDLUNG, private use adds a benefit position and leasing rate and charge
     * compensation add theirs, while other financing yields a benefit position for private use
     * alone. Service cost and variable amount follow for both.
     */
    private static List<ValuePosition> getEBikeCalculation(EEMaterialExpensesTP boTP,
            MaterialExpensesModelTP materialExpensesModelTP, Date effectiveFrom, Date validFrom, Employee employee)
                    throws BusinessDomainException
    {
        List<ValuePosition> vpList = new ArrayList<>();

        if (materialExpensesModelTP != null)
        {
            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getListPrice()))
            {
                ValueType vt = materialExpensesModelTP.getValueTypeBaseEbike();
                if (vt != null)
                {
                    ValuePosition vp;

                    vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                            boTP.getEbike().getListPrice());
                    if (vp != null)
                    {
                        vpList.add(vp);
                    }
                }
            }

            if (boTP.getEbike().getTypeOfFinancing() == TypeOfFinancing.ENTGELTUMWANDLUNG)
            {
                if (boTP.getEbike().getBenefitPrivateUse())
                {

                    BigDecimal berechnungsgrundlageGeldwerterVorteil = BigDecimal.ZERO;
                    if (boTP.getEbike().getBenefitPrivateUse())
                    {
                        // Calculate benefit value
                        berechnungsgrundlageGeldwerterVorteil = ermittleGeldwerterVorteilEBike(boTP);
                    }
                    if (!BigDecimalMapper.isZeroOrNull(berechnungsgrundlageGeldwerterVorteil))
                    {
                        ValueType vt = materialExpensesModelTP.getValueTypeEbikeMandatory();

                        if (vt != null)
                        {
                            ValuePosition vp = null;
                            vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                                    berechnungsgrundlageGeldwerterVorteil);
                            if (vp != null)
                            {
                                vpList.add(vp);
                            }
                        }
                    }
                }

                BigDecimal leasingRate = boTP.getEbike().getLeasingRate();
                BigDecimal agLeistung = boTP.getEbike().getChargeCompensation();

                if (!BigDecimalMapper.isZeroOrNull(leasingRate))
                {
                    ValueType vtUmwandlung = materialExpensesModelTP.getValueTypeEmployeeLeasingRate();
                    if (vtUmwandlung != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vtUmwandlung, boTP,
                                effectiveFrom, validFrom, leasingRate);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }
                    }
                }
                
                
                if (!BigDecimalMapper.isZeroOrNull(agLeistung))
                {
                    ValueType vt = materialExpensesModelTP.getValueTypeEmployerRate();
                    if (vt != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom,
                                validFrom, agLeistung);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }

                    }
                }
                
            }

            else if (boTP.getEbike().getBenefitPrivateUse())
            {
                BigDecimal agLeistungen = ermittleGeldwerterVorteilEBike(boTP);
                if (!BigDecimalMapper.isZeroOrNull(agLeistungen))
                {
                    ValueType vtLeasingAG = materialExpensesModelTP.getValueTypeEbikeFree();
                    if (vtLeasingAG != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vtLeasingAG, boTP,
                                effectiveFrom, validFrom, agLeistungen);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }
                    }
                }

            }

            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getEEServiceCost()))
            {
                ValueType vt = materialExpensesModelTP.getValueTypeServiceCost();
                if (vt != null)
                {

                    ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom,
                            validFrom, boTP.getEbike().getEEServiceCost());
                    if (vp != null)
                    {

                        vpList.add(vp);
                    }
                }
            }
           
            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getVariableAmount()))
            {
                ValueType vt = null;
                
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeVariableAmountEbike();
                }
                if (vt != null)
                {
                    ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                            boTP.getEbike().getVariableAmount());
                    if (vp != null)
                    {
                        vpList.add(vp);
                    }
                }
            }
          
        }


        return vpList;
    }

    
    /**
     * Bikes started up from a fixed cutoff date on use 25 percent of the list price, older ones
     * 100; e.g. 3,249.00 at 25 gives a base of 800 and a value of 8.
     */
    private static BigDecimal ermittleGeldwerterVorteilEBike(EEMaterialExpensesTP boTP)
    {
        BigDecimal multiplikator;

        if (DateHelper.afterOrEqual(boTP.getEbike().getDateOfStartUp(), new VDate(2019, 0, 1).getDate()))
        {
            multiplikator = BigDecimal.valueOf(25);
        }
        else
        {
            multiplikator = BigDecimal.valueOf(100);
        }
        BigDecimal bemessungsgrundlageGWV = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getEbike().getListPrice(), multiplikator);
        return ermittleGeldwerterVorteil(bemessungsgrundlageGWV);
    }

    /**
     * Both divisions truncate to whole units (scale 0, RoundingMode.DOWN), so the result is a
     * multiple of 100; e.g. 43,567.89 at 100 gives 435 × 100 = 43,500, then 435 × 100 = 43,500
     * again.
     */
    private static BigDecimal ermittleBemessungsgrundlageGeldwerterVorteil(BigDecimal listenPreis,
            BigDecimal multiplikator)
    {
        BigDecimal bemessungsgrundlageGeldwerterVorteil = listenPreis;

        bemessungsgrundlageGeldwerterVorteil = bemessungsgrundlageGeldwerterVorteil.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN)
                .multiply(multiplikator);
        bemessungsgrundlageGeldwerterVorteil = bemessungsgrundlageGeldwerterVorteil
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100));

        return bemessungsgrundlageGeldwerterVorteil;
    }

    /**
     * One percent of the base truncated to whole units, e.g. 43,500 gives 435 and 21,700 gives
     * 217.
     */
    private static BigDecimal ermittleGeldwerterVorteil(BigDecimal bemessungsgrundlageGeldwerterVorteil)
    {
        return bemessungsgrundlageGeldwerterVorteil.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN);
    }

    /**
     * Shared helper for material expenses: dates run from the clipped starts to the record's until
     * dates, the amount fills result and basic result, and null comes back when the value type's
     * interval forbids the month.
     */
    private static ValuePosition createValuePositionMaterialExpenses(Employee employee, ValueType vt,
            EEMaterialExpensesTP boTP, Date effectiveFrom, Date validFrom, BigDecimal result)
                    throws BusinessDomainException
    {
        ValuePosition vp = null;

        vp = createValuePosition(employee, vt, boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom,
                boTP.getValidUntil());

        if (vp != null)
        {
            vp.setResult(result);
            vp.setBasicResult(result);
        }
        return vp;
    }

    /**
     * Creates and returns a ValuePosition with the advance payment
     * 
     * @param boTP the advance payment
     * @param calculationCase the calculation case
     * @return the value position, or null if none was created
     * @throws BusinessDomainException
     */
    public static ValuePosition create(final AdvancePaymentTP boTP, final CalculationCase calculationCase)
            throws BusinessDomainException
    {
        // Built when the advance payment is valid by the end of the case month; cost center and
        // cost unit stay empty, and no CalculationBasic is scheduled.
        ValuePosition vp = null;

        if (DateHelper.between(boTP.getValidFrom(), calculationCase.getValidFrom(),
                DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))
                || DateHelper.before(boTP.getValidFrom(), calculationCase.getValidFrom()))
        {
            Date effectiveFrom = calculationCase.getEffectiveFrom();

            Date validFrom = calculationCase.getValidFrom();

            if (DateHelper.afterOrEqual(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom()))
            {
                // Die Wertpositionen starten erst nach dem Gentag des
                // FPV-Satzes
                effectiveFrom = boTP.getEffectiveFrom();
            }
            if (DateHelper.afterOrEqual(boTP.getValidFrom(), calculationCase.getValidFrom()))
            {
                validFrom = boTP.getValidFrom();
            }

            // Advance payment

            vp = createValuePosition(calculationCase.getEmployee(), boTP.getAdvancePayment().getValueType(), boTP,
                    effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());

            if (vp != null)
            {
                vp.setFactor1(boTP.getFactor1());

                vp.setFactor2(boTP.getFactor2());
                vp.setResult(boTP.getResult());
                vp.setPercentage(boTP.getPercentage());
                vp.setPerformanceFactor(boTP.getPerformanceFactor());

                vp.setBasicFactor1(boTP.getFactor1());
                vp.setBasicFactor2(boTP.getFactor2());
                vp.setBasicResult(boTP.getResult());
                vp.setBasicPercentage(boTP.getPercentage());
                vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
            }

        }

        return vp;
    }

    public static ValuePosition create(EERelativeTP boTP,
                                       CalculationCase calculationCase) throws BusinessDomainException {

        // Uses the first global child allowance version at the case's valid date; a missing
        // version or value type raises an input-missing domain exception. The relative entity
        // becomes root genesis, and the numeric values stay at the zero defaults.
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
            vp.setRootGenesisOfParentObjects(boTP.getEERelative());
        }

        return vp;
    }

    /**
     * Shared factory for record-based positions: null when checkCreateByInterval rejects the
     * month, otherwise a position with the record as parent and genesis, the given dates, every
     * numeric value zero and no cost data, which callers then fill.
     */
    private static ValuePosition createValuePosition(Employee employee,
                                                     ValueType vt,
                                                     PersistentObject genesis,
                                                     Date effectiveFrom,
                                                     Date effectiveUntil,
                                                     Date validFrom,
                                                     Date validUntil) throws BusinessDomainException {

        ValuePosition vp = null;

        if (checkCreateByInterval(vt, effectiveFrom, validFrom)) {
            vp = new ValuePosition(employee, vt, genesis, genesis);

            vp.setEffectiveFrom(effectiveFrom);
            vp.setEffectiveUntil(effectiveUntil);
            vp.setValidFrom(validFrom);
            vp.setValidUntil(validUntil);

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

    public void setBvCopied(boolean b) {
        this.mBvCopied = b;
    }

    public boolean isBvCopied() {
        return this.mBvCopied;
    }

    /**
     * Looks up the employee persistency manager bean on every call; the originator factory helper
     * below works the same way.
     */
    private static IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager",
                IEmployeePersistencyManager.class);
    }

    public void set23cPflichtig(boolean b) {
        this.m23cPflichtig = b;
    }

    public boolean is23cPflichtig() {
        return this.m23cPflichtig;
    }

    private static OriginatorFactory getOriginatorFactory() {
        return UtilitiesManager.getBean("originatorFactory",
                OriginatorFactory.class);
    }

    /**
     * Merges another base position into this follow-up: numeric delivery settings add basicVP's
     * values to the slots chosen by the codes used in create(ValuePosition,
     * ConsequenceOfValueType), e.g. delivered result 4 with results 100.00 and 50.00 gives 150.00.
     * Percentage, performance factor, cost center and cost unit must match instead, or a domain
     * exception naming both value type keys is thrown.
     */
    public void interpretationConsequence(ValuePosition basicVP,
                                          ConsequenceOfValueType covt) throws
            BusinessDomainException {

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

        // Percentage and performance factor are compared, not summed: a base with a different
        // current (1) or buffer (2) value raises the matching domain exception.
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
                        basicVP.getBufferPerformanceFactor()) != 0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentPerformanceFactorOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(),
                            this.getValidFrom());
                }
                break;
        }

        // Cost center 2 compares with the employment's cost center at this position's dates; cost
        // unit has the same three rules.
        switch (covt.getDelivieredCostCenter().value()) {
            case 1:
                if (this.getCostCenter().compareTo(basicVP.getCostCenter()) !=
                        0) {
                    throw EvaluationExceptionMapper.
                            makeNoDifferentCostCenterOnOneTimeCreate(this.
                            getValueType().getValueTypeKey(), basicVP.getValueType().
                            getValueTypeKey(), this.getValidFrom());
                }
                break;
            case 2:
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

        // Buffer settings 1 and 2 combine basicVP's basic or current values into this position's
        // buffer slots; the remaining buffer settings only check for equal values.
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
                if (BigDecimalMapper.compareTo(this.getBufferPercentage(),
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

    /**
     * Follows genesis links while they point at positions and returns the last position reached,
     * the most distant ancestor; null when this position's genesis is not a position.
     */
    public ValuePosition getValuePositionFromGenesisParent() {
        ValuePosition vp = null;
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
     * Value types with a key of 100000 or more, and those not using an interval in calculation,
     * are always allowed; otherwise the month of validFrom must be flagged in the value type's
     * interval.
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

    /**
     * Keys of 99899 or more are skipped. For a consequence classified CE_Einordnung whose target
     * key is not 886110, a task reminder for the position's valid date is added under the current
     * user; the early returns end the check as soon as a reminder with that name and date exists
     * in the case or in storage.
     */
    private static void checkVtOrientationForEELoan(CalculationCase calculationCase,
                                                        ValuePosition valuePosition) throws BusinessDomainException {

        if (valuePosition.getValueType().getValueTypeKey() >= 99899) {
            return;
        }

        ConsequenceOfValueType[] covtArray = valuePosition.getValueType().
                getValueTypeTP(valuePosition.getEffectiveFrom(),
                        valuePosition.getValidFrom()).
                getAllConsequenceOfValueType();

        for (ConsequenceOfValueType each: covtArray) {

            if (each.getForClassification() == ClassificationEnum.CE_Einordnung &&
                    each.getConsequenceOfValueType().getValueTypeKey() != 886110) {

                String reminderName =
                        "Der Wertart " + valuePosition.getValueType().getValueTypeKey() +
                                " ist für die Darlehensermittlung die falsche Eigenschaft zugeordnet. ";
                String reminderNote = reminderName + '\n' +
                        "Bitte wenden Sie sich mit Ihren Fragen an Ihren Fachberater.";
                Date reminderDate = valuePosition.getValidFrom();

                if (TaskReminderHelper.existsTaskReminderInCalculationCase(calculationCase,
                        reminderName, reminderDate)) {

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
                calculationCase.addTaskreminder(reminder);
            }
        }
    }

    /**
     * Throws a domain exception for positions in one of the two Nettosachbezug_MKJ categories when
     * all of these hold: key below 99999, case valid on or after a fixed cutoff date, case
     * effective no later than the day after the employee's journalized-until date, and case
     * effective not before case valid. Each failing condition returns early.
     */
    private void checkVtCategoryForTax(CalculationCase calculationCase) throws
            BusinessDomainException {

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
        if (category != CategoryEnum.CE_Nettosachbezug_MKJ_AG &&
                category != CategoryEnum.CE_Nettosachbezug_MKJ_AN) {
            return;
        }

        throw CalculationExceptionMapper.makeCategoryNotAllowedDomainException(
                calculationCase.getValidFrom(),
                this.getValueType().getValueTypeKey());
    }
}
