package com.dravodor.framework.domain.taskreminder;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of TASKREMINDER_T: one reminder, filed in the folders of its creator and its recipient. */
public class TaskreminderContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String name;
	public String note;
	public int tasktype;
	public Date entrydate;
	public Date duedate;
	public String isdone;
	public String oidrecurringtask;
	public String oidcreator;
	/**
	 * The creator's folder and the recipient's folder both file this same row, so one reminder
	 * shows in both users' folders.
	 */
	public String oidcreatorfolder;
	public String oidrecipient;
	public String oidrecipientfolder;
}
