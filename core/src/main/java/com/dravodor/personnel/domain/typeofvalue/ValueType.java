package com.dravodor.personnel.domain.typeofvalue;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;

import java.util.Date;

/**
 * Persistent root object of a value type (Wertart, identified by its number); its time-dependent
 * data lives in a PersonnelHistory of ValueTypeTP periods loaded from VALUETYPETP_T.
 */
public class ValueType extends PersonnelPersistenceObject<ValueTypeTP> {

	/**
	 * Passed to every constructor, so all value types share it.
	 */
	static final int PRIORITY = 10;

	private int mValueTypeKey;
	private int mTypeOfValueType;
	private String mOidValueTypeGroup;

	public ValueType() {
		super(PRIORITY);
	}

	public ValueType(String objectid) {
		super(PRIORITY, objectid);
	}

	public ValueType(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	public ValueType(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** the value type with the given number, null if there is none */
	public static ValueType getValueType(int valueTypeKey) {
		return ValueTypePersistencyManager.getValueType(valueTypeKey);
	}

	/** the value type with the given object id, null for null */
	public static ValueType getValueType(String objectid) {
		// No lookup happens here: the object is built from the id alone and whether it exists is
		// not checked.
		return objectid == null ? null : new ValueType(objectid);
	}

	@Override
	protected void load() {
		ValueTypePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ValueTypePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ValueTypePersistencyManager.delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Each period of the history is destroyed along with the root.
		for (ValueTypeTP each : getHistory().getAll()) {
			each.destroy();
		}
	}

	@Override
	public PersonnelHistory<ValueTypeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new value type starts empty without a query; otherwise the periods are read once
			// and cached.
			mHistory = new PersonnelHistory<ValueTypeTP>(
					isNew() ? new ValueTypeTP[0] : ValueTypeTPPersistencyManager.getValueTypeHistory(this));
		}
		return mHistory;
	}

	/** the period in effect at effectiveTimePoint and valid at validTimePoint */
	public ValueTypeTP getValueTypeTP(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/** the period of the current version valid today (the latest one for value types not valid yet) */
	public ValueTypeTP getActiveValueTypeTP() {
		ValueTypeTP result = getHistory().getItemOrNull(DateHelper.today());
		// Fallback when no period is valid today: the last period listed for the maximum date, or
		// null if there is none.
		if (result == null) {
			java.util.List<ValueTypeTP> current = getHistory().getItems(com.dravodor.serverbase.basictypes.VDate.getDateMax());
			result = current.isEmpty() ? null : current.get(current.size() - 1);
		}
		return result;
	}

	public int getValueTypeKey() {
		requireLoaded();
		return mValueTypeKey;
	}

	public void setValueTypeKey(int valueTypeKey) {
		mValueTypeKey = valueTypeKey;
	}

	public int getTypeOfValueType() {
		requireLoaded();
		return mTypeOfValueType;
	}

	public void setTypeOfValueType(int typeOfValueType) {
		mTypeOfValueType = typeOfValueType;
	}

	public String getOidValueTypeGroup() {
		requireLoaded();
		return mOidValueTypeGroup;
	}

	public void setOidValueTypeGroup(String oidValueTypeGroup) {
		mOidValueTypeGroup = oidValueTypeGroup;
	}

	@Override
	public String getDomainKey() {
		// The number as text without leading zeros, e.g. 42 gives "42".
		return Integer.toString(getValueTypeKey());
	}
}
