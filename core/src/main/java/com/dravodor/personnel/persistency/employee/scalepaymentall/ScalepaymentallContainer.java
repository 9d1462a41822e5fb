package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of SCALEPAYMENTALL_T.
 */
public class ScalepaymentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String april;
	public String august;
	public String december;
	public String february;
	public String january;
	public String july;
	public String june;
	public Date lastupgrading;
	public String march;
	public String may;
	public Date nextupgrading;
	public String november;
	public String objectidroot;
	public String october;
	public String oidemployee;
	public String oidpayscale;
	public String oidpayscalegroup;
	public int payscalelevel;
	public String september;
	public Date validfrom;
	public Date validuntil;
}
