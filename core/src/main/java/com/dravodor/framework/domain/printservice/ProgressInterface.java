/*
 * Receives the progress of a multi-step run; the five-argument form omits the force flag.
 */
package com.dravodor.framework.domain.printservice;

import com.dravodor.serverbase.query.PutDataException;

public interface ProgressInterface {

	void updateProgress(int current, int total, String text, int step, int steps, boolean force) throws PutDataException;

	void updateProgress(int current, int total, String text, int step, int steps) throws PutDataException;
}
