package com.dravodor.personnel.domain.reports.masterdataimport;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.reports.Progressbar;

/** Progress bar of the master data import whose steps are the constants of Step. */
public class MasterDataImportProgressBar extends Progressbar<Step> {

	public MasterDataImportProgressBar(ReportFileStructCallback callback) {
		// Step.class hands the progress bar the enum whose constants are its steps.
		super(callback, Step.class);
	}
}
