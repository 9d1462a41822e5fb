/*
 * One boolean query: whether a health fund must be assigned to a plant.
 */
package com.dravodor.personnel.framework;

public interface ICustomerControls {
	boolean healthFundAssignmentToPlantIsNecessary();
}
