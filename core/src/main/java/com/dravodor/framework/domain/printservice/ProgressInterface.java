package com.dravodor.framework.domain.printservice;


public interface ProgressInterface {

	void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5);

	void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4);
}
