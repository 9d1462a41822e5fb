package com.dravodor.personnel.persistency.company.comptaxofficeall;

import java.util.List;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of COMPTAXOFFICEALL_T.
 */
public class ComptaxofficeallContainer extends PersistencyContainer {
	public String taxnumber;

	public String validfrom;

	public String validuntil;

	public String oidtaxoffice;

	public List<ComptaxofficeallContainer> oidpcompany;
}
