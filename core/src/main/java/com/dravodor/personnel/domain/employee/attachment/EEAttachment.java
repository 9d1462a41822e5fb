package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;

public class EEAttachment extends PersonnelPersistenceObject<EEAttachmentTP> {

	private static final int PRIORITY = 30;

	private EEAttachmentTP[] mEEAttachmentTPs;

	private Employee mEmployee;

	public EEAttachment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEAttachment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEAttachment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EEAttachmentTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<EEAttachmentTP>(new ArrayList<EEAttachmentTP>());
		}
		return mHistory;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEAttachmentTP[] getEEAttachmentTPs() {
		requireLoaded();
		return mEEAttachmentTPs;
	}
}
