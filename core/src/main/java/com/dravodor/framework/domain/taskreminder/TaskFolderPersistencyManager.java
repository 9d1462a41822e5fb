package com.dravodor.framework.domain.taskreminder;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.user.User;

/**
 * Finds the task folder of a kind that belongs to a user. A user who has no such folder yet gets
 * one (saved with the session), so a reminder always has a folder to go to.
 */
public class TaskFolderPersistencyManager {

	private TaskFolderPersistencyManager() {
	}

	public static TaskFolder getTaskFolderByType(User user, TaskFolderType type) {
		return getTaskFolder(user.getObjectid(), type);
	}

	/** the to-do folder of the user with this object id */
	public static TaskFolder getTodoFolder(String oidUser) {
		return getTaskFolder(oidUser, TaskFolderType.TODO);
	}

	private static TaskFolder getTaskFolder(String oidUser, TaskFolderType type) {
		TaskFolder folder = TaskFolder.PM.queryFirst(new Order[] { Order.asc("objectid") },
				Restrictions.and(Restrictions.eq("oiduser", oidUser), Restrictions.eq("foldertype", type.value())),
				new TaskFolder[0]);
		if (folder != null) {
			return folder;
		}
		folder = new TaskFolder();
		folder.setOidUser(oidUser);
		folder.setFolderType(type);
		folder.setName(type.name());
		return folder;
	}
}
