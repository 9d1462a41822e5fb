/*
 * One assessment entry of a health fund period, linked through the oidhealthfundtp object id
 * string. It holds an int serialnumber (0 until set), a key, and submit and refund percentages.
 */
package com.dravodor.personnel.persistency.global.healthfundtp.assessment;

import java.math.BigDecimal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ASSESSMENT_T.
 */
public class AssessmentContainer extends PersistencyContainer {
	public int serialnumber;

	public String assessmentkey;

	public BigDecimal submitpercentage;

	public BigDecimal refundpcgenerale;

	public String oidhealthfundtp;
}
