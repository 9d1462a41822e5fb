/*
 * Persists the link from a value-type period (the source) to the value type that follows from it,
 * and exposes the link's field rules. Loading, saving and deleting go through the PersistentObject
 * hooks to ConsequenceOfValueTypePersistencyManager. The two ends are held directly in fields. The
 * rule fields live in a ConsequenceOfValueTypeData that setData supplies, and each rule getter
 * calls requireLoaded before reading it. The static lookup queries by follow-up value type and
 * then filters the source periods in memory by effectiveness and validity.
 */
package com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor1Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionFactor2Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionResultEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPercentageEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionPerformanceFactorEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostCenterEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.DelivieredValueTypeSelectionCostUnitEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor1Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionFactor2Enum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionResultEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPercentageEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionPerformanceFactorEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostCenterEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BufferSelectionCostUnitEnum;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A value type that follows from a value-type period (the follow-up position is created when a
 * position of the source value type is evaluated), with the rules for its fields.
 */
public class ConsequenceOfValueType extends PersistentObject {

	/**
	 * Handed to the PersistentObject constructor; every instance gets the same 3.
	 */
	private static final int PRIORITY = 3;

	private ValueTypeTP mValueTypeTP;
	private ValueType mConsequenceOfValueType;
	/**
	 * Holds the stored rule columns; the constructor leaves it null and only setData fills it.
	 */
	private ConsequenceOfValueTypeData mData;

	/**
	 * readOnly goes to the superclass together with PRIORITY; the rule data is not read here.
	 */
	public ConsequenceOfValueType(ValueTypeTP valueTypeTP, ValueType consequence, boolean readOnly) {
		super(PRIORITY, readOnly);
		mValueTypeTP = valueTypeTP;
		mConsequenceOfValueType = consequence;
	}

	protected void load() {
		ConsequenceOfValueTypePersistencyManager.load(this);
	}

	protected void saveImpl() {
		ConsequenceOfValueTypePersistencyManager.save(this);
	}

	protected void deleteImpl() {
		ConsequenceOfValueTypePersistencyManager.delete(this);
	}

	/**
	 * The consequences whose follow-up value type is oidValueType and whose source period is in
	 * effect at effectiveTimePoint and valid at validTimePoint.
	 */
	public static ConsequenceOfValueType[] getConsequencesOfValueTypeByTimePoint(String oidValueType,
			Date effectiveTimePoint, Date validTimePoint) {
		List<ConsequenceOfValueType> result = new ArrayList<ConsequenceOfValueType>();
		// The query matches the follow-up side (column oidconsequencevt), so oidValueType names
		// the consequence, not the source value type.
		for (ConsequenceOfValueType each : ConsequenceOfValueTypePersistencyManager.query(null,
				Restrictions.eq("oidconsequencevt", oidValueType), true)) {
			ValueTypeTP tp = each.getValueTypeTP();
			// Both tests must hold: a period in effect at effectiveTimePoint but not valid at
			// validTimePoint is left out.
			if (tp.inEffectiveness(effectiveTimePoint) && tp.inValidness(validTimePoint)) {
				result.add(each);
			}
		}
		// The array keeps the order the query returned; with no match it is empty, never null.
		return result.toArray(new ConsequenceOfValueType[result.size()]);
	}

	public void setData(ConsequenceOfValueTypeData data) {
		mData = data;
	}

	public ValueTypeTP getValueTypeTP() {
		return mValueTypeTP;
	}

	public void setValueTypeTP(ValueTypeTP valueTypeTP) {
		mValueTypeTP = valueTypeTP;
	}

	public ValueType getConsequenceOfValueType() {
		return mConsequenceOfValueType;
	}

	public void setConsequenceOfValueType(ValueType consequence) {
		mConsequenceOfValueType = consequence;
	}

	/**
	 * This and every following getter call requireLoaded first, then return the mData field
	 * unchanged, with no default for a null field.
	 */
	public String getForOrientation() {
		requireLoaded();
		return mData.mForOrientation;
	}

	public ClassificationEnum getForClassification() {
		requireLoaded();
		return mData.mForClassification;
	}

	public DelivieredValueTypeSelectionFactor1Enum getDelivieredFactor1() {
		requireLoaded();
		return mData.mDelivieredFactor1;
	}

	public DelivieredValueTypeSelectionFactor2Enum getDelivieredFactor2() {
		requireLoaded();
		return mData.mDelivieredFactor2;
	}

	public DelivieredValueTypeSelectionResultEnum getDelivieredResult() {
		requireLoaded();
		return mData.mDelivieredResult;
	}

	public DelivieredValueTypeSelectionPercentageEnum getDelivieredPercentage() {
		requireLoaded();
		return mData.mDelivieredPercentage;
	}

	public DelivieredValueTypeSelectionPerformanceFactorEnum getDelivieredPerformanceFactor() {
		requireLoaded();
		return mData.mDelivieredPerformanceFactor;
	}

	public DelivieredValueTypeSelectionCostCenterEnum getDelivieredCostCenter() {
		requireLoaded();
		return mData.mDelivieredCostCenter;
	}

	public DelivieredValueTypeSelectionCostUnitEnum getDelivieredCostUnit() {
		requireLoaded();
		return mData.mDelivieredCostUnit;
	}

	public BufferSelectionFactor1Enum getBufferFactor1() {
		requireLoaded();
		return mData.mBufferFactor1;
	}

	public BufferSelectionFactor2Enum getBufferFactor2() {
		requireLoaded();
		return mData.mBufferFactor2;
	}

	public BufferSelectionResultEnum getBufferResult() {
		requireLoaded();
		return mData.mBufferResult;
	}

	public BufferSelectionPercentageEnum getBufferPercentage() {
		requireLoaded();
		return mData.mBufferPercentage;
	}

	public BufferSelectionPerformanceFactorEnum getBufferPerformanceFactor() {
		requireLoaded();
		return mData.mBufferPerformanceFactor;
	}

	public BufferSelectionCostCenterEnum getBufferCostCenter() {
		requireLoaded();
		return mData.mBufferCostCenter;
	}

	public BufferSelectionCostUnitEnum getBufferCostUnit() {
		requireLoaded();
		return mData.mBufferCostUnit;
	}

	@Override
	public String getDomainKey() {
		// Needs both ends set; for example, source key 1000 and consequence key 2000 give "1000 /
		// 2000".
		return mValueTypeTP.getValueType().getValueTypeKey() + " / " + mConsequenceOfValueType.getValueTypeKey();
	}
}
