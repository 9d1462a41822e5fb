package com.dravodor.personnel.domain.reports;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Progress of a run whose steps are the constants of an enum, in declaration order; each step
 * shows its message and counts its processed items.
 */
public class Progressbar<S extends Enum<S> & Progressbar.IStep> {

	/** A step of a run: the text shown while it runs. */
	public static interface IStep {
		String getMessage();
	}

	/**
	 * Display failures are logged as warnings, never thrown.
	 */
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(Progressbar.class);

	private final ProgressBarUpdater mUpdater;

	/** A display that cannot be updated does not stop the run. */
	private interface Step {
		void run() throws PutDataException;
	}

	/**
	 * Catches callback runtime failures too, because ProgressBarUpdater wraps them into
	 * PutDataException.
	 */
	private static void show(Step step) {
		try {
			step.run();
		} catch (PutDataException e) {
			LOGGER.warn("Fortschrittsanzeige fehlgeschlagen", e);
		}
	}

	public Progressbar(ReportFileStructCallback callback, Class<S> steps) {
		S[] constants = steps.getEnumConstants();
		// Starts at step 0 with the first constant's text. An enum without constants gives 0 steps
		// and an empty text.
		mUpdater = new ProgressBarUpdater(callback, 0, constants.length, constants.length == 0 ? "" : constants[0].getMessage());
	}

	public void nextStep(S step) {
		// Only the message of the step is used. The step number is the count of calls, not the
		// constant's position, so skipping a constant shifts the numbers.
		show(() -> mUpdater.nextStep(step.getMessage()));
	}

	/** The next step with the number of items it processes. */
	public void nextStep(S step, int total) {
		// Sends two lines, the step first and then the step with its count.
		nextStep(step);
		show(() -> mUpdater.setTotal(total));
	}

	public void setTotal(int total) {
		show(() -> mUpdater.setTotal(total));
	}

	public void nextProcessed() {
		show(() -> mUpdater.nextProcessed());
	}

	/** Processing of the file with the given number. */
	public void nextFile(int fileNumber) {
		// Counts one item and shows the file number as its detail.
		show(() -> mUpdater.update("Datei " + fileNumber));
	}
}
