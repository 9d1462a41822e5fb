/*
 * Holds one dated period of a DEUVSENDER_T entry as public fields. oiddeuvsender is a String
 * object id like those the DAOs take. Two Date pairs bound the period, and the other fields carry
 * the company number, the name, admission and start dates, and address and contact data.
 */
package com.dravodor.personnel.persistency.global.deuvsendertp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of DEUVSENDERTP_T. */
public class DeuvsendertpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddeuvsender;
	/**
	 * effectivefrom/until and validfrom/until are two separate Date ranges. Like every field here,
	 * they stay null until set.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String stdcompanynumber;
	public String name;
	public Date dateofadmission;
	public Date dateofstartpension;
	public Date dateofstartaag;
	public String declarationbybreak;
	public String serviceprovider;
	/**
	 * The suffixes kvdr, aag, eel, uv and eau recur on sex and on the telephone, fax, email and
	 * contact-person fields below, giving one set per suffix.
	 */
	public String sex;
	public String sexkvdr;
	public String sexaag;
	public String sexeel;
	public String sexuv;
	public String sexeau;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	public String telephone;
	public String fax;
	public String email;
	public String contactperson;
	public String telephonekvdr;
	public String faxkvdr;
	public String emailkvdr;
	public String contactpersonkvdr;
	public String telephoneaag;
	public String faxaag;
	public String emailaag;
	public String contactpersonaag;
	public String telephoneeel;
	public String faxeel;
	public String emaileel;
	public String contactpersoneel;
	public String telephoneuv;
	public String faxuv;
	public String emailuv;
	public String contactpersonuv;
	public String telephoneeau;
	public String faxeau;
	public String emaileau;
	public String contactpersoneau;
}
