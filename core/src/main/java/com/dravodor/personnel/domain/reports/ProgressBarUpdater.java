package com.dravodor.personnel.domain.reports;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Progress of a long report run, sent to the caller's callback as text lines
 * ("Schritt 1/2: Initialisierung 15/120"): the run has steps, each step counts its items.
 */
public class ProgressBarUpdater {

	private final ReportFileStructCallback mCallback;
	private int mStep;
	private int mSteps;
	private String mStepText;
	private int mTotal;
	private int mCurrent;

	/**
	 * The step may start below 1. Progressbar passes 0, so its first nextStep shows step 1.
	 */
	public ProgressBarUpdater(ReportFileStructCallback callback, int step, int steps, String stepText) {
		mCallback = callback;
		mStep = step;
		mSteps = steps;
		mStepText = stepText;
	}

	public ProgressBarUpdater(ReportFileStructCallback callback, String stepText) {
		this(callback, 1, 1, stepText);
	}

	/** Sends the current state. */
	public void show() throws PutDataException {
		show(null);
	}

	private void show(String detail) throws PutDataException {
		// Without a callback nothing is sent, but counts and steps still advance.
		if (mCallback == null) {
			return;
		}
		StringBuilder line = new StringBuilder();
		line.append("Schritt ").append(mStep).append('/').append(mSteps).append(": ").append(mStepText);
		// The count appears only once a positive total is set. A full line reads "Schritt 2/3:
		// Import 15/120 - Datei 4".
		if (mTotal > 0) {
			line.append(' ').append(mCurrent).append('/').append(mTotal);
		}
		if (detail != null) {
			line.append(" - ").append(detail);
		}
		try {
			mCallback.putData(new String[] { line.toString() });
		} catch (RuntimeException e) {
			throw new PutDataException("Fortschritt konnte nicht gemeldet werden: " + line, e);
		}
	}

	/** Items of the current step; the count starts again. */
	public void setTotal(int total) throws PutDataException {
		mTotal = total;
		// A new total restarts the count at 0.
		mCurrent = 0;
		show();
	}

	/** One item of the current step done, with the item's text. */
	public void update(String detail) throws PutDataException {
		// No upper bound: more updates than the total show e.g. 121/120.
		mCurrent++;
		show(detail);
	}

	public void update() throws PutDataException {
		update(null);
	}

	/** Goes on with the next step and its text. */
	public void nextStep(String stepText) throws PutDataException {
		// Always mStep + 1, since the outer max is never below it.
		mStep = Math.min(mStep + 1, Math.max(mSteps, mStep + 1));
		// The step count grows when the steps run past it. A third step of 2 shows "3/3", not
		// "3/2".
		mSteps = Math.max(mSteps, mStep);
		mStepText = stepText;
		// The new step shows no count until setTotal is called.
		mTotal = 0;
		mCurrent = 0;
		show();
	}

	public void nextStep() throws PutDataException {
		// Keeps the previous step's text.
		nextStep(mStepText);
	}

	public void nextProcessed() throws PutDataException {
		update();
	}
}
