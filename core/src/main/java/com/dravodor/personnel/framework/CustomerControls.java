package com.dravodor.personnel.framework;

import com.dravodor.base.configuration.Configuration;

/**
 * Bean {@code customerControls}: switches of a customer's installation, read from the settings file
 * (see {@link com.dravodor.base.configuration.Settings}).
 */
public class CustomerControls implements ICustomerControls {

	/** true: a health fund must be assigned to the employee's plant, not only to the company; default false */
	public static final String HEALTH_FUND_ASSIGNMENT_TO_PLANT = "com.dravodor.server.HealthFundAssignmentToPlantIsNecessary";

	@Override
	public boolean healthFundAssignmentToPlantIsNecessary() {
		// A missing key gives false; a new Configuration is created on each call.
		return new Configuration().getBoolean(HEALTH_FUND_ASSIGNMENT_TO_PLANT, false);
	}
}
