/*
 * Progress bar for the euBP receive run, typed to the receive Step constants and reporting through
 * the given report callback.
 */
package com.dravodor.personnel.domain.reports.eubp.receive;

import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.reports.Progressbar;

public class EubpReceiveProgressbar extends Progressbar<Step> {

    public EubpReceiveProgressbar(ReportFileStructCallback reportFileStructCallback) {
        super(reportFileStructCallback, Step.class);
    }

}
