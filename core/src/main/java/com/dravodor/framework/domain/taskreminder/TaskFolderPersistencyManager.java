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
		// Ordered by object id, so with several folders of one kind the same one is always picked.
		TaskFolder folder = TaskFolder.PM.queryFirst(new Order[] { Order.asc("objectid") },
				Restrictions.and(Restrictions.eq("oiduser", oidUser), Restrictions.eq("foldertype", type.value())),
				new TaskFolder[0]);
		if (folder != null) {
			return folder;
		}
		// a folder made earlier in this unit of work and not saved yet is the user's folder too
		com.dravodor.base.persistency.PersistencySession session = currentSession();
		synchronized (UNSAVED) {
			// Folders saved since are no longer new; from then on the query above finds them.
			UNSAVED.removeIf(f -> !f.isNew());
			for (TaskFolder unsaved : UNSAVED) {
				// Only a folder of the current unit of work is reused. Without a session, each
				// call makes a new folder.
				if (session != null && session.isRegistered(unsaved) && oidUser.equals(unsaved.getOidUser())
						&& unsaved.getFolderType() == type) {
					return unsaved;
				}
			}
			folder = new TaskFolder();
			folder.setOidUser(oidUser);
			folder.setFolderType(type);
			folder.setName(type.name());
			UNSAVED.add(folder);
		}
		return folder;
	}

	/** the folders made and not saved yet (each registered with the unit of work that saves it) */
	private static final java.util.List<TaskFolder> UNSAVED = new java.util.ArrayList<>();

	private static com.dravodor.base.persistency.PersistencySession currentSession() {
		com.dravodor.base.session.SessionContext context = com.dravodor.base.session.SessionContext.getInstance();
		return context == null || context.getSession() == null ? null : context.getPersistencySession();
	}
}
