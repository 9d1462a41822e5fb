/*
 * Holds one INSURANCEALL_T row as public fields that callers read and write directly, with no
 * logic of its own.
 */
package com.dravodor.personnel.persistency.employee.insuranceall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of INSURANCEALL_T.
 */
public class InsuranceallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Int and boolean columns start as 0 and false when never set, while String and Date columns
	 * start as null, so within the container an unset int code cannot be told apart from a stored
	 * 0.
	 */
	public int assessmentduty;
	public int contscalevhi;
	public int contscalevni;
	public int duesgrouphi;
	public int duesgroupni;
	public int duesgrouppi;
	public int duesgroupui;
	public String education;
	public String groupkeyofother;
	public String insuranceno;
	public boolean managingdirector;
	public boolean manpowerprovision;
	public int modeofcalculation;
	public int multiplyemployment;
	public boolean nichildeducation;
	public String oidemployee;
	public String oideustateofbirth;
	public String oidhealthfund;
	public String oidhealthfundkvdr;
	public String oidnationality;
	public String oidoccupation;
	public String oidoccupationlong;
	public String oidrecipient;
	public int persongroup;
	public String placeofbirth;
	public String positionofjob;
	public boolean privatehi;
	public boolean privateni;
	public String profeducation;
	public Date registrsiidcard;
	public int remittance;
	public String schoolleaving;
	public boolean siidcard;
	public int specialcategory;
	public int statuscode;
	public int typeofcontract;
	public int typeofpension;
	/**
	 * validfrom and validuntil are mutable java.util.Date objects, and assigning one to a public
	 * field shares it with the caller rather than copying it.
	 */
	public Date validfrom;
	public Date validuntil;
}
