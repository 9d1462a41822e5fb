package com.dravodor.personnel.persistency.designationtype.designation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of a designation-type root table: DESIGNATION_T (designations of TypeOfDesignationEnum), and
 * with the same columns COSTCENTER_T, COSTUNIT_T (per personnel company), PERSONINCHARGE_T and
 * OCCUPATIONGROUP_T (the key of the occupation group). Columns a table lacks stay unset.
 */
public class DesignationContainer extends PersistencyContainer {
	/**
	 * Only DESIGNATION_T has this column, so for the other tables it stays 0.
	 */
	public int typeofdesignation;
	public String designationkey;
	/**
	 * Set only for COSTCENTER_T and COSTUNIT_T, which are kept per personnel company.
	 */
	public String oidpcompany;
}
