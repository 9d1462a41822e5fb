package com.dravodor.personnel.persistency.employee.insuranceall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of INSURANCEALL_T.
 */
public class InsuranceallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String assessmentduty;
	public int contscalevhi;
	public int contscalevni;
	public String duesgrouphi;
	public String duesgroupni;
	public int duesgrouppi;
	public String duesgroupui;
	public String education;
	public String groupkeyofother;
	public String insuranceno;
	public String managingdirector;
	public String manpowerprovision;
	public int modeofcalculation;
	public String multiplyemployment;
	public String nichildeducation;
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
	public String privatehi;
	public String privateni;
	public String profeducation;
	public String registrsiidcard;
	public int remittance;
	public String schoolleaving;
	public String siidcard;
	public String specialcategory;
	public String statuscode;
	public String typeofcontract;
	public int typeofpension;
	public Date validfrom;
	public Date validuntil;
}
