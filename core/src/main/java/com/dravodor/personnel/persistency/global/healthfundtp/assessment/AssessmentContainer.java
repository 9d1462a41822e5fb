package com.dravodor.personnel.persistency.global.healthfundtp.assessment;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ASSESSMENT_T.
 */
public class AssessmentContainer extends PersistencyContainer {
	public String serialnumber;

	public String assessmentkey;

	public String submitpercentage;

	public String refundpcgenerale;

	public String oidhealthfundtp;
}
