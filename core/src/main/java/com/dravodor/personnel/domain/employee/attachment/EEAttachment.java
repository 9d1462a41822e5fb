/*
 * Holds one attachment of an employee, with a value type reference and a history of EEAttachmentTP
 * periods. The value type is kept both as its object id and as a lazily resolved ValueType, and
 * each setter updates the other form. The history is read from EEAttachmentTPPersistencyManager on
 * first access and cached in mHistory, and a new object starts with an empty history. Loading,
 * saving and deleting go through EEAttachmentPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;

public class EEAttachment extends PersonnelPersistenceObject<EEAttachmentTP> {

	private static final int PRIORITY = 30;

	private EEAttachmentTP[] mEEAttachmentTPs;

	private Employee mEmployee;

	private String mOidValueType;
	private ValueType mValueType;

	/**
	 * A new attachment for the given employee.
	 */
	public EEAttachment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Refers to a stored attachment by id; load() fills the rest from its row.
	 */
	public EEAttachment(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * EEAttachmentPersistencyManager.query creates objects through this constructor with the
	 * caller's readOnly flag.
	 */
	protected EEAttachment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEAttachmentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new object is not queried, since it has no stored periods; stored periods are
			// copied into a resizable ArrayList.
			mHistory = new PersonnelHistory<EEAttachmentTP>(isNew() ? new ArrayList<EEAttachmentTP>()
					: new ArrayList<EEAttachmentTP>(Arrays.asList(EEAttachmentTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEAttachmentTP[] getEEAttachmentTPs() {
		requireLoaded();
		// Returns a new array on each call, built from the history's current list.
		return getHistory().getAll().toArray(new EEAttachmentTP[0]);
	}

	/** The value type the calculation books this object on (read on first use). */
	public ValueType getValueType() {
		requireLoaded();
		// Resolves the id only once it is set and the object is not yet cached.
		if (mValueType == null && mOidValueType != null) {
			mValueType = ValueType.getValueType(mOidValueType);
		}
		return mValueType;
	}

	public String getOidValueType() {
		requireLoaded();
		return mOidValueType;
	}

	public void setOidValueType(String oidValueType) {
		mOidValueType = oidValueType;
		// Clearing the cached object keeps it from going stale after the id changes.
		mValueType = null;
	}

	public void setValueType(ValueType valueType) {
		mValueType = valueType;
		// Null clears both forms.
		mOidValueType = valueType == null ? null : valueType.getObjectid();
	}

	@Override
	protected void load() {
		EEAttachmentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEAttachmentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEAttachmentPersistencyManager.delete(this);
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
