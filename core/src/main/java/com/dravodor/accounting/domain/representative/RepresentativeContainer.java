package com.dravodor.accounting.domain.representative;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of REPRESENTATIVE_T. */
public class RepresentativeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String usercode;
	public int representativetype;
	public Date validfrom;
	public Date validuntil;
}
