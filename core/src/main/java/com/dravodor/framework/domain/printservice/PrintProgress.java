package com.dravodor.framework.domain.printservice;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reports the progress of a print run to its callback as text lines
 * ("Schritt 2/3: text 15/120"). A line is sent when the percentage of the step changes, at its
 * first and last item, or when forced. A failing callback (e.g. the client has gone) ends the
 * run with a PutDataException.
 */
public class PrintProgress implements ProgressInterface {

	private final ReportFileStructCallback mCallback;
	private int mLastStep = -1;
	private int mLastPercent = -1;

	public PrintProgress(ReportFileStructCallback callback) {
		mCallback = callback;
	}

	public void updateProgress(int current, int total, String text, int step, int steps, boolean force) throws PutDataException {
		// A total of zero or less counts as 100%. The long product avoids int overflow: 30,000,000
		// of 40,000,000 would overflow as int, and 15 of 120 gives 12.
		int percent = total <= 0 ? 100 : (int) (100L * current / total);
		// Only a repeat of the same step and percentage is dropped. The first item, the last item
		// and forced calls always go out.
		if (!force && step == mLastStep && percent == mLastPercent && current != 1 && current != total) {
			return;
		}
		// The state is updated even without a callback, so filtering behaves the same either way.
		mLastStep = step;
		mLastPercent = percent;
		if (mCallback == null) {
			return;
		}
		StringBuilder line = new StringBuilder();
		line.append("Schritt ").append(step).append('/').append(steps).append(": ").append(text == null ? "" : text);
		if (total > 0) {
			line.append(' ').append(current).append('/').append(total);
		}
		try {
			mCallback.putData(new String[] { line.toString() });
		} catch (RuntimeException e) {
			throw new PutDataException("Progress could not be sent to the client: " + line, e);
		}
	}

	public void updateProgress(int current, int total, String text, int step, int steps) throws PutDataException {
		updateProgress(current, total, text, step, steps, false);
	}
}
