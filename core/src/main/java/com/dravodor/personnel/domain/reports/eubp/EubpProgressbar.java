package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.reports.Progressbar;

/**
 * Progress bar of the euBP create run: the steps of Step; with a count of files the bar starts at
 * the file-writing step and counts the files.
 */
public class EubpProgressbar extends Progressbar<Step> {

	public EubpProgressbar(ReportFileStructCallback reportFileStructCallback, int countFiles) {
		super(reportFileStructCallback, Step.class);
		// With zero or a negative file count the bar is left at its start. It only moves to
		// CreateFiles when there are files to count.
		if (countFiles > 0) {
			nextStep(Step.CreateFiles, countFiles);
		}
	}
}
