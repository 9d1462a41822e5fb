package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.reports.Progressbar;

/**
 * Progress steps of the euBP create run, in the order the run passes them; the message is the
 * text shown.
 */
public enum Step implements Progressbar.IStep {

	/**
	 * Keep the declaration order equal to the order the run passes the steps. EubpProgressbar
	 * moves straight to CreateFiles when it counts files.
	 */
	SelectMandanten("Ermittle Mandanten"),
	SelectEmployees("Ermittle Mitarbeiter"),
	CreateFiles("Erzeuge euBP-Dateien"),
	CompileReport("Kompiliere Report"),
	CreatePDF("Erzeuge PDF");

	private final String mMessage;

	Step(String message) {
		mMessage = message;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}
}
