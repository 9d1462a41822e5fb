package com.dravodor.framework.domain.printdocument;

import com.branerix.igf.core.scheduler.JobInformation;
import com.branerix.igf.core.scheduler.SchedulerJob;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Scheduler job: deletes the file (parameter "fileName") fetched from the archive once it expired. */
public class DeletePrintArchiveJob implements SchedulerJob {

	@Override
	public void execute(JobInformation job) throws Exception {
		String fileName = job.getExecutionParameter().get("fileName");
		// Without the parameter the job does nothing; a file that is already gone is no error.
		if (fileName != null) {
			Files.deleteIfExists(Paths.get(fileName));
		}
	}
}
