package com.dravodor.framework.domain.taskreminder;


public class TaskReminderType {

	public static Object SINGLE;
}
