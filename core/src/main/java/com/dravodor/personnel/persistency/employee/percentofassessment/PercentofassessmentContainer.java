/*
 * Holds one assessment percentage row: an insurance dues reference, a validfrom date, BigDecimal
 * submit and refund percentages, and an assessment key.
 */
package com.dravodor.personnel.persistency.employee.percentofassessment;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of PERCENTOFASSESSMENT_T. */
public class PercentofassessmentContainer extends PersistencyContainer {
	public String oidinsurancedues;
	public Date validfrom;
	public BigDecimal submitpercentage;
	public BigDecimal refundpercentage;
	public String assessmentkey;
}
