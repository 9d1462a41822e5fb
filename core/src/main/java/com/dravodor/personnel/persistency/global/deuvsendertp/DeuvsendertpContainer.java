package com.dravodor.personnel.persistency.global.deuvsendertp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of DEUVSENDERTP_T. */
public class DeuvsendertpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddeuvsender;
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
	public String sex;
	public String sexkvdr;
	public String sexaag;
	public String sexeel;
	public String sexuv;
	public String sexeau;
}
