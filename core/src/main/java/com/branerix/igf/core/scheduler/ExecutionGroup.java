package com.branerix.igf.core.scheduler;

/** The group a job belongs to. */
public enum ExecutionGroup {
	/**
	 * Stored on the job only; the service does not schedule by it.
	 */
	DEFAULT,
	CALCULATION
}
