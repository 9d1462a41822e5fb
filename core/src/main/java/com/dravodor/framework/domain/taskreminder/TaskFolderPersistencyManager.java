package com.dravodor.framework.domain.taskreminder;

import com.dravodor.serverbase.domain.user.User;

public class TaskFolderPersistencyManager {

	public static TaskFolder getTaskFolderByType(User arg0, Object arg1) {
		throw new UnsupportedOperationException("TaskFolderPersistencyManager.getTaskFolderByType");
	}
}
