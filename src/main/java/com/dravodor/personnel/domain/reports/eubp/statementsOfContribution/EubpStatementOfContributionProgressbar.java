/*
 * Progress bar for creating euBP statements of contribution, typed to this package's Step
 * constants and reporting through the given report callback.
 */
package com.dravodor.personnel.domain.reports.eubp.statementsOfContribution;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.reports.Progressbar;

public class EubpStatementOfContributionProgressbar extends Progressbar<Step> {

    public EubpStatementOfContributionProgressbar(ReportFileStructCallback reportFileStructCallback) {
        super(reportFileStructCallback, Step.class);
    }

}
