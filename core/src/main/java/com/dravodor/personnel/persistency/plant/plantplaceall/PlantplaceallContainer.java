/*
 * Holds one row that puts a root record's id, version, last user and timestamp, each suffixed
 * root, beside the fields of one plant-place entry, all as public fields.
 */
package com.dravodor.personnel.persistency.plant.plantplaceall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PLANTPLACEALL_T.
 */
public class PlantplaceallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public int versionroot;
	public String lastuseridroot;
	public Date objecttsroot;
	/**
	 * These period fields and closingdate are typed Date here, whereas PlantplacetpContainer holds
	 * the same names as String.
	 */
	public Date validfrom;
	public Date validuntil;
	public String oidheadcompany;
	public String oidplant;
	public String stdcompanyno;
	public String shortdescription;
	public String oidfederalstate;
	public String postalcode;
	public String domicile;
	public Date closingdate;
}
