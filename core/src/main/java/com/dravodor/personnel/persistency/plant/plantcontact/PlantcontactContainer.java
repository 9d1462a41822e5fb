package com.dravodor.personnel.persistency.plant.plantcontact;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PLANTCONTACT_T. */
public class PlantcontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
	/**
	 * The kind of contact as an int code; contact rows refer to their plant through oidplant.
	 */
	public int typeofcontact;
	public String contactperson;
	public String phone;
	public String fax;
	public String email;
	/** sex key of the contact person as form of address (M, W, D, X) */
	public String contactformofaddress;
}
