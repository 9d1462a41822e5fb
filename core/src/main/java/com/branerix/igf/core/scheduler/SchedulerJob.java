package com.branerix.igf.core.scheduler;

/**
 * A job class for {@link SchedulerService#addJob}: made with its no-argument constructor when
 * the job is due; its parameters are {@link JobInformation#getExecutionParameter()}.
 */
public interface SchedulerJob {

	/**
	 * An exception thrown here is logged by the service, and the job is not run again.
	 */
	void execute(JobInformation job) throws Exception;
}
