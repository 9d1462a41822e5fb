package com.dravodor.framework.domain.taskreminder;


public class TaskFolder {

}
