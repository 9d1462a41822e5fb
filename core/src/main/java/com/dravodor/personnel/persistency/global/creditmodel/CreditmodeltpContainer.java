package com.dravodor.personnel.persistency.global.creditmodel;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of CREDITMODELTP_T: one period of a credit model with its description. */
public class CreditmodeltpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcreditmodel;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
}
