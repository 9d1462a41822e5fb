package com.dravodor.framework.domain.taskreminder;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to TASKREMINDER_T (bean {@code taskreminderDao}). */
public interface ITaskreminderDao extends IDomainDao<TaskreminderContainer> {
}
