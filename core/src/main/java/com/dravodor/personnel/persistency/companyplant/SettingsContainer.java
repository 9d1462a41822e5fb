/*
 * Is abstract, so only subclasses such as CompanysettingsContainer are created. It supplies string
 * period bounds, string columns such as assessable and lawarea, two BigDecimal labor utilisation
 * rates, and the int pensionschemesettings and zvksettings.
 */
package com.dravodor.personnel.persistency.companyplant;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** The columns of the shared settings (Settings) of company and plant settings rows. */
public abstract class SettingsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String assessable;
	public String insolvencyassessable;
	public String promptdeuvaccount;
	public String erpaysnisurcharge;
	public String oidrateassesshf;
	public String annualincometaxreturn;
	public String oidageparttimemodel;
	public BigDecimal maxlaborutilrate;
	public BigDecimal minlaborutilrate;
	public int pensionschemesettings;
	public int zvksettings;
	public String lawarea;
}
