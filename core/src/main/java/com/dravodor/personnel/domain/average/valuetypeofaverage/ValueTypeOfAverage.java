/*
 * Holds one value type of an average period, together with how its results count toward the hours,
 * amounts and days of the average. As a PersistentObject, its load, save and delete hooks all hand
 * this object to ValueTypeOfAveragePersistencyManager.
 */
package com.dravodor.personnel.domain.average.valuetypeofaverage;

import com.dravodor.personnel.domain.average.AverageTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A value type that enters an average (period of AverageTP), with how its results count for the
 * hours, amounts and days of the average. Stored in AVERAGEVT_T.
 */
public class ValueTypeOfAverage extends PersistentObject {

	/**
	 * Every instance passes this same priority to PersistentObject.
	 */
	private static final int PRIORITY = 60;

	private AverageTP mAverageTP;
	private ValueType mValueType;
	private UseForHoursEnum mUseForHours;
	private UseForAmountsEnum mUseForAmounts;
	private UseForDaysEnum mUseForDays;

	/**
	 * Only the period is set here; the value type and the three uses stay null until their setters
	 * are called.
	 */
	public ValueTypeOfAverage(AverageTP averageTP, boolean readOnly) {
		super(PRIORITY, readOnly);
		mAverageTP = averageTP;
	}

	@Override
	protected void load() {
		ValueTypeOfAveragePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ValueTypeOfAveragePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ValueTypeOfAveragePersistencyManager.delete(this);
	}

	public AverageTP getAverageTP() {
		return mAverageTP;
	}

	public void setAverageTP(AverageTP averageTP) {
		mAverageTP = averageTP;
	}

	public ValueType getValueType() {
		return mValueType;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
	}

	public UseForHoursEnum getUseForHours() {
		return mUseForHours;
	}

	public void setUseForHours(UseForHoursEnum useForHours) {
		mUseForHours = useForHours;
	}

	public UseForAmountsEnum getUseForAmounts() {
		return mUseForAmounts;
	}

	public void setUseForAmounts(UseForAmountsEnum useForAmounts) {
		mUseForAmounts = useForAmounts;
	}

	public UseForDaysEnum getUseForDays() {
		return mUseForDays;
	}

	public void setUseForDays(UseForDaysEnum useForDays) {
		mUseForDays = useForDays;
	}
}
