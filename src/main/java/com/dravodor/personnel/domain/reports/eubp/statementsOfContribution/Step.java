/*
 * Lists the three progress stages of the contribution run, each carrying the German status text
 * that getMessage returns to the progress bar.
 */
package com.dravodor.personnel.domain.reports.eubp.statementsOfContribution;

import com.dravodor.personnel.domain.reports.Progressbar;

enum Step implements Progressbar.IStep
{
	CreateStatementsOfContribution("Speichere Beitragssoll"),
	CompileReports("Erzeuge Reportvorlage"),
	CreatePDF("Erzeuge PDF");

	private final String message;

	private Step(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
