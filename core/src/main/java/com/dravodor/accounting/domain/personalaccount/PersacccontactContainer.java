/*
 * Carries one PERSACCCONTACT_T row as public fields named after its columns; oidpersonalaccount
 * links it to its account and oidcorrlanguage to a language by object id, and the reminderdefault
 * flag is held as a String.
 */
package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PERSACCCONTACT_T. */
public class PersacccontactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String title;
	public String contactperson;
	public String town;
	public String phone;
	public String mobilenumber;
	public String email;
	public String profession;
	public String note;
	public String fax;
	public Date dateoflastcontact;
	public String emailcc;
	public String reminderdefault;
	public String oidpersonalaccount;
	public String oidcorrlanguage;
}
