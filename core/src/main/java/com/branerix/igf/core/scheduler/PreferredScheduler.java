package com.branerix.igf.core.scheduler;

/** The scheduler (queue) a job runs on; each runs its jobs one after the other. */
public enum PreferredScheduler {
	/**
	 * Each constant gets its own single-thread executor on first use.
	 */
	DEFAULT,
	CALCULATION
}
