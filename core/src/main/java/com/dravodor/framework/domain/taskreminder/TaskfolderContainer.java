package com.dravodor.framework.domain.taskreminder;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TASKFOLDER_T: one task folder of a user. */
public class TaskfolderContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The object id of the user who owns the folder.
	 */
	public String oiduser;
	public int foldertype;
	public String name;
}
