package com.dravodor.framework.domain.taskreminder;

import java.util.Date;
import com.dravodor.serverbase.domain.user.User;

public class TaskReminder {

	private Object mTaskType;

	private Date mEntryDate;

	private Date mDueDate;

	private Object mRecurringTask;

	private boolean mIsDone;

	private String mNote;

	private String mName;

	private TaskFolder mRecipientFolder;

	private User mRecipient;

	private TaskFolder mCreatorFolder;

	private User mCreator;

	public void setCreator(User arg0) {
		mCreator = arg0;
	}

	public void setCreatorFolder(TaskFolder arg0) {
		mCreatorFolder = arg0;
	}

	public void setRecipient(User arg0) {
		mRecipient = arg0;
	}

	public void setRecipientFolder(TaskFolder arg0) {
		mRecipientFolder = arg0;
	}

	public void setName(String arg0) {
		mName = arg0;
	}

	public void setNote(String arg0) {
		mNote = arg0;
	}

	public void setIsDone(boolean arg0) {
		mIsDone = arg0;
	}

	public void setRecurringTask(Object arg0) {
		mRecurringTask = arg0;
	}

	public void setDueDate(Date arg0) {
		mDueDate = arg0;
	}

	public void setEntryDate(Date arg0) {
		mEntryDate = arg0;
	}

	public void setTaskType(Object arg0) {
		mTaskType = arg0;
	}
}
