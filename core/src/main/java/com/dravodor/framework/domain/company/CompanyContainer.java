/*
 * Carries company column values between the database and Company; the field names are the column
 * names that query restrictions such as "code" refer to.
 */
package com.dravodor.framework.domain.company;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COMPANY_T. */
public class CompanyContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String name;
	public String oiddefaultlanguage;
	public String oidconsolidationcompanyma;
	public String oidcountry;
	public String ectaxnumber;
	public String note;
	/**
	 * The JurisdictionType position that Company keeps in mJurisdiction.
	 */
	public int jurisdiction;
	public Date stoppedfrom;
	/**
	 * The fields from here on have no counterpart in Company.
	 */
	public String participantnumber;
	public String uktaxnumber;
	public String cucnumber;
	public String uniquecreditorident;
	public String phonenumber;
	public String fax;
	public String email;
	public String homepageurl;
}
