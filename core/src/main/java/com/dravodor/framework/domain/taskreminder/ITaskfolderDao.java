package com.dravodor.framework.domain.taskreminder;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to TASKFOLDER_T (bean {@code taskfolderDao}). */
public interface ITaskfolderDao extends IDomainDao<TaskfolderContainer> {
}
