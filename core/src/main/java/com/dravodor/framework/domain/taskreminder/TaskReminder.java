package com.dravodor.framework.domain.taskreminder;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A reminder (row of TASKREMINDER_T) that a user (creator) leaves for a user (recipient), filed in
 * a task folder of each. A new reminder is saved with the session; creator, recipient and their
 * folders are stored by object id, read when the reminder is saved (a new folder has one by then).
 */
public class TaskReminder extends PersistentObject {

	/** after the task folders (5), which a new reminder may bring along */
	private static final int PRIORITY = 10;

	/**
	 * DomainRows alone would write only the mOid fields, since they take the "oid..." keys. This
	 * override takes the ids from the set references at save time, when a new folder already has
	 * its id.
	 */
	static final DomainPersistencyManager<TaskReminder, TaskreminderContainer> PM =
			new DomainPersistencyManager<TaskReminder, TaskreminderContainer>("taskreminderDao", () -> new TaskReminder(true)) {
				@Override
				protected void fillContainer(TaskreminderContainer container, TaskReminder object) {
					DomainRows.fillContainer(container, object);
					container.oidcreator = oid(object.mCreator, object.mOidCreator);
					container.oidcreatorfolder = oid(object.mCreatorFolder, object.mOidCreatorFolder);
					container.oidrecipient = oid(object.mRecipient, object.mOidRecipient);
					container.oidrecipientfolder = oid(object.mRecipientFolder, object.mOidRecipientFolder);
				}
			};

	/**
	 * Stored by its number under the enum rules of DomainRows.
	 */
	private TaskReminderType mTaskType;
	private Date mEntryDate;
	private Date mDueDate;
	private String mOidRecurringTask;
	private boolean mIsDone;
	private String mNote;
	private String mName;
	private String mOidRecipientFolder;
	private String mOidRecipient;
	private String mOidCreatorFolder;
	private String mOidCreator;

	/**
	 * Load does not set these references, so after a load only the mOid fields hold the ids.
	 */
	private TaskFolder mRecipientFolder;
	private User mRecipient;
	private TaskFolder mCreatorFolder;
	private User mCreator;

	public TaskReminder() {
		super(PRIORITY);
	}

	protected TaskReminder(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * A set reference wins over the id read from the row.
	 */
	private static String oid(PersistentObject reference, String storedOid) {
		return reference != null ? reference.getObjectid() : storedOid;
	}

	public void setCreator(User creator) {
		mCreator = creator;
	}

	public void setCreatorFolder(TaskFolder folder) {
		mCreatorFolder = folder;
	}

	public void setRecipient(User recipient) {
		mRecipient = recipient;
	}

	public void setRecipientFolder(TaskFolder folder) {
		mRecipientFolder = folder;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public void setIsDone(boolean isDone) {
		mIsDone = isDone;
	}

	/** the object id of the recurring task this reminder was made from; null for a single one */
	public void setRecurringTask(String oidRecurringTask) {
		mOidRecurringTask = oidRecurringTask;
	}

	public Date getDueDate() {
		requireLoaded();
		return mDueDate;
	}

	public void setDueDate(Date dueDate) {
		mDueDate = dueDate;
	}

	public void setEntryDate(Date entryDate) {
		mEntryDate = entryDate;
	}

	public void setTaskType(TaskReminderType taskType) {
		mTaskType = taskType;
	}

	/** the object id of the recipient */
	public String getOidRecipient() {
		requireLoaded();
		// A recipient set by setRecipient takes precedence over the stored id.
		return oid(mRecipient, mOidRecipient);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
