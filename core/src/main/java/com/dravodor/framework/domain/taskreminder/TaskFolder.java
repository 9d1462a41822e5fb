/*
 * The three fields reach TASKFOLDER_T through PM by name. mFolderType is stored as the number
 * DomainRows derives for enums and is read back from that number. TaskFolderPersistencyManager
 * finds folders by the oiduser and foldertype columns and saves none itself.
 */
package com.dravodor.framework.domain.taskreminder;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A task folder of one user (row of TASKFOLDER_T); reminders are filed in the folders of creator and recipient. */
public class TaskFolder extends PersistentObject {

	static final DomainPersistencyManager<TaskFolder, TaskfolderContainer> PM =
			new DomainPersistencyManager<>("taskfolderDao", () -> new TaskFolder(true));

	/**
	 * The owner's object id, a plain String, so it maps to the oiduser column directly rather than
	 * as a reference.
	 */
	private String mOidUser;
	/**
	 * Null until set. DomainRows reads an empty or unmatched stored value back as null.
	 */
	private TaskFolderType mFolderType;
	private String mName;

	public TaskFolder() {
		super(5);
	}

	public TaskFolder(String objectid) {
		super(5, objectid);
	}

	protected TaskFolder(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidUser() {
		requireLoaded();
		return mOidUser;
	}

	public void setOidUser(String value) {
		requireLoaded();
		mOidUser = value;
	}

	public TaskFolderType getFolderType() {
		requireLoaded();
		return mFolderType;
	}

	public void setFolderType(TaskFolderType value) {
		requireLoaded();
		mFolderType = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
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
