/*
 * Adds only the plant reference to SettingsContainer, so every other settings field comes from
 * that base class.
 */
package com.dravodor.personnel.persistency.plant.plantsettings;

import com.dravodor.personnel.persistency.companyplant.SettingsContainer;
import java.math.BigDecimal;

/** Row of PLANTSETTINGS_T. */
public class PlantsettingsContainer extends SettingsContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
}
