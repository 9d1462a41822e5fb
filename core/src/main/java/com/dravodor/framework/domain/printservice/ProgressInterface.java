package com.dravodor.framework.domain.printservice;

import com.dravodor.serverbase.query.PutDataException;

public interface ProgressInterface {

	void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5) throws PutDataException;

	void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4) throws PutDataException;
}
