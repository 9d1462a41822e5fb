package com.dravodor.framework.domain.taskreminder;


public class TaskFolderType {

	public static Object PERSONALACCOUNT_INFORMATION;
}
