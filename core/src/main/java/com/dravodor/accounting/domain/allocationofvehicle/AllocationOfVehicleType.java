package com.dravodor.accounting.domain.allocationofvehicle;

/** Which data of a posting names the vehicle it is allocated to (stored by its number). */
public enum AllocationOfVehicleType {
	/** the reference number */
	REFERENCE_NUMBER,
	/** the description of the entry */
	DESCRIPTION,
	/** an analysis code */
	ANALYSIS_CODE;
}
