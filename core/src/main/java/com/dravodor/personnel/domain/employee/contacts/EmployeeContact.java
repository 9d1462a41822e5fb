package com.dravodor.personnel.domain.employee.contacts;

import java.util.Date;

public class EmployeeContact {

	private String mAssignmentContact;
	private boolean mCreateTaskReminder;
	private String mObjectid;
	private Date mTaskReminderDate;

	public void destroy() {
		throw new UnsupportedOperationException("EmployeeContact.destroy");
	}

	public String getAssignmentContact() {
		return mAssignmentContact;
	}

	public boolean getCreateTaskReminder() {
		return mCreateTaskReminder;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public Date getTaskReminderDate() {
		return mTaskReminderDate;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("EmployeeContact.makeSaveable");
	}
}
