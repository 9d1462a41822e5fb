/*
 * Holds one SCALEPAYMENTALL_T row: pay scale, group and level, last and next upgrading dates, a
 * validity range, and twelve boolean month flags.
 */
package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of SCALEPAYMENTALL_T.
 */
public class ScalepaymentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The month flags are separate booleans declared alphabetically that start false when unset,
	 * so code checking a month must name its field.
	 */
	public boolean april;
	public boolean august;
	public boolean december;
	public boolean february;
	public boolean january;
	public boolean july;
	public boolean june;
	public Date lastupgrading;
	public boolean march;
	public boolean may;
	public Date nextupgrading;
	public boolean november;
	public String objectidroot;
	public boolean october;
	public String oidemployee;
	public String oidpayscale;
	public String oidpayscalegroup;
	public int payscalelevel;
	public boolean september;
	public Date validfrom;
	public Date validuntil;
}
