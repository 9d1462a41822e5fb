package com.dravodor.framework.domain.taskreminder;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads and removes task reminders (TASKREMINDER_T). */
public class TaskReminderPersistencyManager {

	/**
	 * Ties on the due date fall back to the object id, so reminders due together come back in the
	 * same order on every query.
	 */
	private static final Order[] BY_DUE_DATE = { Order.asc("duedate"), Order.asc("objectid") };

	private TaskReminderPersistencyManager() {
	}

	/** the reminders that meet the criterion, by due date */
	public static TaskReminder[] getTaskReminders(Criterion criterion) {
		return TaskReminder.PM.query(BY_DUE_DATE, criterion, new TaskReminder[0]);
	}

	/** every reminder addressed to the user with this object id, by due date */
	public static TaskReminder[] queryAllTaskReminders(String oidUser) {
		return getTaskReminders(Restrictions.eq("oidrecipient", oidUser));
	}

	/** removes the reminder's row at once */
	public static void delete(TaskReminder reminder) {
		TaskReminder.PM.delete(reminder);
	}
}
