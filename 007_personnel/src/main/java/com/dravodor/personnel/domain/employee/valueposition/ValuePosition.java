package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A payroll value position for one employee and value type. It is linked to the object it was
 * derived from, that object's origin and, optionally, the root origin. Loading, saving and
 * deleting are delegated to ValuePositionPersistencyManager. Getters of persistent fields call
 * requireLoaded first.
 */
public class ValuePosition
        extends PersonnelTimedPersistenceObject
        implements Cloneable, Validityable, IEmployeeReferenced {

    public static final String CLASSNAME = ValuePosition.class.getName();

    // constante für leere Arrays
    private final static ValuePosition EMPTY_VP_ARRAY[] = new ValuePosition[0];

    /**
     * Priority passed to the timed persistence base class by every constructor, so all value
     * positions share it.
     */
    private final static int PRIORITY = 115;

    private final static BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Static, so the flag is shared by every value position in the JVM, not held per instance.
     */
    private static boolean usePaidPublicHoliday = false;

    private Employee mEmployee;
    private ValueType mValueType;
    private PersistentObject mParentObject;
    private PersistentObject mGenesisOfParentObjects;
    private BigDecimal mFactor1;
    private BigDecimal mFactor2;
    private BigDecimal mResult;
    private BigDecimal mPercentage;
    private BigDecimal mPerformanceFactor;
    private CostCenter mCostCenter;
    private CostUnit mCostUnit;
    private BigDecimal mPersistentBuffer1;
    private BigDecimal mPersistentBuffer2;
    private BigDecimal mPersistentBuffer3;
    private BigDecimal mPersistentBuffer4;
    private BigDecimal mPersistentBuffer5;
    private BigDecimal mEraCorrectionFactor;
    private BigDecimal mEraValue;

    private java.util.Date mDocumentDate;
    private String mDocumentNumber;
    private String mOrderNumber;
    private String mPartNumber;
    /**
     * The production figures start at zero instead of null. Their getters also substitute 0.00 if
     * null is set later.
     */
    private BigDecimal mSetupTimeAndUnit = BigDecimal.ZERO;
    private BigDecimal mYield = BigDecimal.ZERO;
    private BigDecimal mTargetOfTimeAndUnit = BigDecimal.ZERO;
    private BigDecimal mTotalTarget = BigDecimal.ZERO;
    private BigDecimal mRateOfLaborUtilisation = BigDecimal.ZERO;
    private java.util.Date mBookingDate;
    private String mStageNumber;
    /**
     * New positions are included in analysis unless this is cleared explicitly.
     */
    private boolean mToAnalyze = true;
    private PersistentObject mRootGenesisOfParentObjects;

    private BigDecimal mBasicFactor1;
    private BigDecimal mBasicFactor2;
    private BigDecimal mBasicResult;
    private BigDecimal mBasicPercentage;
    private BigDecimal mBasicPerformanceFactor;
    private CostCenter mBasicCostCenter;
    private CostUnit mBasicCostUnit;

    private BigDecimal mBufferFactor1;
    private BigDecimal mBufferFactor2;
    private BigDecimal mBufferResult;
    private BigDecimal mBufferPercentage;
    private BigDecimal mBufferPerformanceFactor;
    private CostCenter mBufferCostCenter;
    private CostUnit mBufferCostUnit;
    
    private BigDecimal mBufferField01 = BigDecimal.ZERO;
    private BigDecimal mBufferField02 = BigDecimal.ZERO;
    private BigDecimal mBufferField03 = BigDecimal.ZERO;
    private BigDecimal mBufferField04 = BigDecimal.ZERO;
    private BigDecimal mBufferField05 = BigDecimal.ZERO;
    
    /**
     * The sums start at zero and are guarded against null in their getters.
     */
    private BigDecimal mSumOfResult = BigDecimal.ZERO;
    private BigDecimal mSumOfBasicResult = BigDecimal.ZERO;
    private BigDecimal mSumOfBasicResult23c = BigDecimal.ZERO;

    private String mOldObjectid;

    /**
     * 0 marks the ranking as not yet determined.
     */
    private int mRanking = 0;

    private boolean mIsDeleteInCalculationCase = false;
    private boolean mIsLimitedInCalculationCase = false;
    private boolean mIsLimitedInEffectivenessInCalculationCase = false;
    private boolean mIsLimitedInValidnessInCalculationCase = false;

    /**
     * These evaluation flags are transient calculation state. They are read and written without
     * requireLoaded.
     */
    private boolean evaluateComplete = false;
    private boolean evaluateFactor1 = false;
    private boolean evaluateFactor2 = false;
    private boolean evaluateResult = false;

    private boolean netWageIsConsequence = false;

    /** marker that shows that the result was gained from a gross wage conversion
     * 
     */
    private boolean resultOfGrossWageConversion = false;

    // mark valuepositions that are signed as clause of march
    private boolean mSignedAsClauseOfMarch = false;

    private Date zufluss = null;

    // mark valuepositions that are signed as in calculation case 
    private boolean mSignedAsInCalculation = false;

    private boolean mGrosswageFor23c = false;

    private Date sortDate = null;
    private int secondaryRankingnumber = 0;

    private boolean mBvCopied = false;

    private boolean m23cPflichtig = false;

    /**
     * Creates a position known only by its id. Its fields are filled by load() on the first getter
     * that calls requireLoaded.
     */
    public ValuePosition(String objectid) {
        super(PRIORITY, objectid);
    }

    public ValuePosition(String objectid, int version) {
        super(PRIORITY, objectid, version);
    }

    public ValuePosition(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    public ValuePosition() {
        super(PRIORITY);
    }

    /**
     * Creates a new position in memory. The root origin stays null; use the five-argument
     * constructor to set it.
     */
    public ValuePosition(Employee aEmployee, ValueType aValueType, PersistentObject aParentObject, PersistentObject aGenesisOfParentObjects) {
        super(PRIORITY);
        mEmployee = aEmployee;
        mValueType = aValueType;
        mParentObject = aParentObject;
        mGenesisOfParentObjects = aGenesisOfParentObjects;
    }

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
     * Always creates a new unloaded instance for the id and does not look up an existing one.
     */
    public static ValuePosition getValuePosition(String aObjectid) {
        ValuePosition valueposition = new ValuePosition(aObjectid);
        return valueposition;
    }

    protected void load() {
        ValuePositionPersistencyManager.load(this);
    }

    protected void saveImpl() throws BusinessDomainException {
        ValuePositionPersistencyManager.save(this);
    }

    protected void deleteImpl() {
        ValuePositionPersistencyManager.delete(this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    /**
     * The key is built as value type key, effective-from date and valid-from date, joined by " /
     * ". A value type is required here, because there is no null check before its key is read.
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

    public BigDecimal getSetupTimeAndUnit() {
        requireLoaded();
        // A null stored value is reported as zero with scale 2, while the field's own default is
        // BigDecimal.ZERO with scale 0. Callers comparing with equals rather than compareTo can
        // see a difference between the two.
        return mSetupTimeAndUnit == null ? new BigDecimal("0.00") : mSetupTimeAndUnit;
    }

    public void setSetupTimeAndUnit(BigDecimal aSetupTimeAndUnit) {
        mSetupTimeAndUnit = aSetupTimeAndUnit;
    }

    public BigDecimal getYield() {
        requireLoaded();
        // Same null-to-0.00 rule as the setup time. Callers never receive null from this getter.
        return mYield == null ? new BigDecimal("0.00") : mYield;
    }

    public void setYield(BigDecimal aYield) {
        mYield = aYield;
    }

    public BigDecimal getTargetOfTimeAndUnit() {
        requireLoaded();
        // Same null-to-0.00 rule. Callers never receive null from this getter.
        return mTargetOfTimeAndUnit == null ? new BigDecimal("0.00") : mTargetOfTimeAndUnit;
    }

    public void setTargetOfTimeAndUnit(BigDecimal aTargetOfTimeAndUnit) {
        mTargetOfTimeAndUnit = aTargetOfTimeAndUnit;
    }

    public BigDecimal getTotalTarget() {
        requireLoaded();
        // Same null-to-0.00 rule. Callers never receive null from this getter.
        return mTotalTarget == null ? new BigDecimal("0.00") : mTotalTarget;
    }

    public void setTotalTarget(BigDecimal aTotalTarget) {
        mTotalTarget = aTotalTarget;
    }

    public BigDecimal getRateOfLaborUtilisation() {
        requireLoaded();
        // Same null-to-0.00 rule. Callers never receive null from this getter.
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

    public boolean isToAnalyze() {
        requireLoaded();
        return mToAnalyze;
    }

    public void setToAnalyze(boolean aToAnalyze) {
        mToAnalyze = aToAnalyze;
    }

    /**
     * Unlike the persistent fields above, the basic and buffer values are read without
     * requireLoaded. They are working values held only in memory and are not loaded lazily.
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

    public BigDecimal getSumOfResult() {
        // Setters accept null, so the getter maps null back to zero. Summing code can then add the
        // result without a null check.
        if (mSumOfResult == null) return BigDecimal.ZERO;
        return mSumOfResult;
    }

    public void setSumOfResult(BigDecimal aSumOfResult) {
        mSumOfResult = aSumOfResult;
    }

    public BigDecimal getSumOfBasicResult() {
        // Null is mapped to zero, as for the sum of results.
        if (mSumOfBasicResult == null) return BigDecimal.ZERO;
        return mSumOfBasicResult;
    }

    public void setSumOfBasicResult(BigDecimal aSumOfBasicResult) {
        mSumOfBasicResult = aSumOfBasicResult;
    }

    public BigDecimal getSumOfBasicResult23c() {
        // Null is mapped to zero, as for the sum of results.
        if (mSumOfBasicResult23c == null) return BigDecimal.ZERO;
        return mSumOfBasicResult23c;
    }

    public void setSumOfBasicResult23c(BigDecimal aSumOfBasicResult23c) {
        mSumOfBasicResult23c = aSumOfBasicResult23c;
    }

    /**
     * No setter is shown, so this value is only set from outside the methods in this class.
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

    public int getRanking() throws BusinessDomainException {
        // A ranking of 0 means "not yet computed", so the number is looked up lazily from the
        // value type on first access and then kept. If the lookup itself yields 0, as it does when
        // no value type is set, the lookup runs again on every call.
        if (mRanking == 0) {
            mRanking = getRankingNumber(this, getEffectiveFrom(), getValidFrom());
        }
        return mRanking;
    }

    /**
     * A value set here replaces the lazily computed ranking. Setting 0 makes the next getRanking
     * call look the number up again.
     */
    public void setRanking(int aRanking) throws BusinessDomainException {
        mRanking = aRanking;
    }

    /**
     * Resolves the ranking number from the value type's time-dependent data for the given
     * effective and valid dates. Without a value type the result is 0 rather than an exception.
     */
    public static int getRankingNumber(ValuePosition aValuePosition, java.util.Date aEffectiveFrom, java.util.Date aValidFrom) throws BusinessDomainException {
        if (aValuePosition.getValueType() == null) { // without a value type there is no ranking number
            return 0;
        }
        // The dates choose which time period of the value type applies, so the same value type can
        // rank differently for different periods.
        return aValuePosition.getValueType().getValueTypeTP(aEffectiveFrom, aValidFrom)
                .getValueTypeFoundation().getGeneral().getRankingNumber();
    }
}
