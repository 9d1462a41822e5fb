/*
 * Carries one PERSACCNOTE_T row as public fields named after its columns, linked to its personal
 * account through oidpersonalaccount.
 */
package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PERSACCNOTE_T. */
public class PersaccnoteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public Date notedate;
	public String note;
	public String name;
	public String subject;
	public Date dateofnextcontact;
	public String creator;
	public String oidpersonalaccount;
}
