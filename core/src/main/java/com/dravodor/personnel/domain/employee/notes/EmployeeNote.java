/*
 * Persistent employee note whose load, save and delete are all delegated to
 * EmployeeNotePersistencyManager. Each getter and setter of the note's data calls requireLoaded
 * first, while the employee reference is read and set without it.
 */
package com.dravodor.personnel.domain.employee.notes;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/** A note on an employee (subject, date, contact name, text), optionally with a task reminder. */
public class EmployeeNote extends PersistentObject {

	/**
	 * Priority handed to PersistentObject by both constructors.
	 */
	private static final int PRIORITY = 30;

	private Employee mEmployee;
	private String mSubject;
	private Date mNoteDate;
	private String mName;
	private String mNote;
	/**
	 * Stored as the text T or F in the row; any other stored text reads back as false.
	 */
	private boolean mCreateTaskReminder;
	/**
	 * Kept independently of mCreateTaskReminder; nothing here clears the date when the flag is
	 * false.
	 */
	private Date mTaskReminderDate;

	/** A new EmployeeNote of the employee. */
	public EmployeeNote(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/** A stored EmployeeNote, filled by the persistency manager. */
	public EmployeeNote(String objectid, int version, Employee employee) {
		super(PRIORITY, objectid, version);
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	/**
	 * Package-private so that EmployeeNotePersistencyManager.load can attach the employee read
	 * from the row when the note was created without one.
	 */
	void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public String getSubject() {
		requireLoaded();
		return mSubject;
	}

	public void setSubject(String pSubject) {
		requireLoaded();
		mSubject = pSubject;
	}

	public Date getNoteDate() {
		requireLoaded();
		return mNoteDate;
	}

	public void setNoteDate(Date pNoteDate) {
		requireLoaded();
		mNoteDate = pNoteDate;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String pName) {
		requireLoaded();
		mName = pName;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String pNote) {
		requireLoaded();
		mNote = pNote;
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

	/** The note itself (subject, date, name, text). */
	public AssignmentNote getAssignmentNote() {
		requireLoaded();
		// Copies the current values, so setters called later do not change an AssignmentNote that
		// was already returned.
		return new AssignmentNote(mSubject, mNoteDate, mName, mNote);
	}

	@Override
	protected void load() {
		EmployeeNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EmployeeNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EmployeeNotePersistencyManager.delete(this);
	}
}
