/*
 * Keeps one contact of an employee as a persistent object: contact person, phone, fax, e-mail, and
 * a task reminder flag with its date. Every data accessor calls requireLoaded first. load,
 * saveImpl and deleteImpl hand the object to EmployeeContactPersistencyManager, which reads and
 * writes the row. getAssignmentContact copies the four contact fields into an AssignmentContact,
 * where they can be checked.
 */
package com.dravodor.personnel.domain.employee.contacts;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/** A contact of an employee (person, phone, fax, e-mail), optionally with a task reminder. */
public class EmployeeContact extends PersistentObject {

	/**
	 * Passed to the superclass constructor for both new and stored objects.
	 */
	private static final int PRIORITY = 30;

	private Employee mEmployee;
	private String mContactPerson;
	private String mPhone;
	private String mFax;
	private String mEMail;
	private boolean mCreateTaskReminder;
	private Date mTaskReminderDate;

	/** A new EmployeeContact of the employee. */
	public EmployeeContact(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/** A stored EmployeeContact, filled by the persistency manager. */
	public EmployeeContact(String objectid, int version, Employee employee) {
		// The stored row's id and version are taken as given; the remaining fields are set later
		// by the persistency manager.
		super(PRIORITY, objectid, version);
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	/**
	 * Package-private so the persistency manager can attach the employee when a contact is loaded
	 * without one.
	 */
	void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public String getContactPerson() {
		requireLoaded();
		return mContactPerson;
	}

	public void setContactPerson(String pContactPerson) {
		requireLoaded();
		mContactPerson = pContactPerson;
	}

	public String getPhone() {
		requireLoaded();
		return mPhone;
	}

	public void setPhone(String pPhone) {
		requireLoaded();
		mPhone = pPhone;
	}

	public String getFax() {
		requireLoaded();
		return mFax;
	}

	public void setFax(String pFax) {
		requireLoaded();
		mFax = pFax;
	}

	public String getEMail() {
		requireLoaded();
		return mEMail;
	}

	public void setEMail(String pEMail) {
		requireLoaded();
		mEMail = pEMail;
	}

	public boolean getCreateTaskReminder() {
		requireLoaded();
		return mCreateTaskReminder;
	}

	public void setCreateTaskReminder(boolean pCreateTaskReminder) {
		requireLoaded();
		mCreateTaskReminder = pCreateTaskReminder;
	}

	public Date getTaskReminderDate() {
		requireLoaded();
		return mTaskReminderDate;
	}

	public void setTaskReminderDate(Date pTaskReminderDate) {
		requireLoaded();
		mTaskReminderDate = pTaskReminderDate;
	}

	/** The contact data (person, phone, fax, e-mail). */
	public AssignmentContact getAssignmentContact() {
		requireLoaded();
		// Builds a new AssignmentContact on each call from the current field values; the reminder
		// flag and date are not part of it.
		return new AssignmentContact(mContactPerson, mPhone, mFax, mEMail);
	}

	@Override
	protected void load() {
		EmployeeContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EmployeeContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EmployeeContactPersistencyManager.delete(this);
	}
}
