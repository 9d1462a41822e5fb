/*
 * Converts Settings to and from the columns of a SettingsContainer. Booleans become "T" or "F",
 * the health fund and age-part-time model become object ids, and enums become their value() with
 * -1 for none. fromContainer reverses each step and rebuilds the referenced objects from their ids
 * only.
 */
package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.persistency.companyplant.SettingsContainer;

/** Maps the shared settings of a company or plant to and from the columns of its row. */
public final class SettingsColumns {

	private SettingsColumns() {
	}

	public static void toContainer(Settings s, SettingsContainer c) {
		// Null settings leave every column of the container as it was.
		if (s == null) {
			return;
		}
		c.assessable = s.getAssessable() ? "T" : "F";
		c.insolvencyassessable = s.getInsolvencyAssessable() ? "T" : "F";
		c.promptdeuvaccount = s.getPromptDEUVAccount() ? "T" : "F";
		c.erpaysnisurcharge = s.getERPaysNISurcharge() ? "T" : "F";
		c.oidrateassesshf = s.getRateAssessmentAccomplishingHealthFund() == null ? null
				: s.getRateAssessmentAccomplishingHealthFund().getObjectid();
		c.annualincometaxreturn = s.getAnnualIncomeTaxReturn() ? "T" : "F";
		c.oidageparttimemodel = s.getAgePartTimeModel() == null ? null : s.getAgePartTimeModel().getObjectid();
		c.maxlaborutilrate = s.getMaxlLaborUtilizationRate();
		c.minlaborutilrate = s.getMinLaborUtilizationRate();
		// For example, PSE_ABBAU_PRO_RATA is stored as 1 and a null choice as -1.
		c.pensionschemesettings = s.getPensionshemeSettingsEnum() == null ? -1 : s.getPensionshemeSettingsEnum().value();
		c.zvksettings = s.getZvkSettings() == null ? -1 : s.getZvkSettings().value();
		c.lawarea = s.getLawArea();
	}

	/**
	 * Only exactly "T" reads as true, so null or "t" gives false. c must not be null, and an enum
	 * column above the last constant makes from_int throw ArrayIndexOutOfBoundsException.
	 */
	public static Settings fromContainer(SettingsContainer c) {
		return new Settings("T".equals(c.assessable), "T".equals(c.insolvencyassessable), "T".equals(c.promptdeuvaccount),
				"T".equals(c.erpaysnisurcharge), c.oidrateassesshf == null ? null : new HealthFund(c.oidrateassesshf),
				"T".equals(c.annualincometaxreturn), c.oidageparttimemodel == null ? null : new AgePartTimeModel(c.oidageparttimemodel),
				c.maxlaborutilrate, c.minlaborutilrate,
				c.pensionschemesettings < 0 ? null : PensionschemeSettingsEnum.from_int(c.pensionschemesettings),
				c.zvksettings < 0 ? null : ZvkSettingsEnum.from_int(c.zvksettings), c.lawarea);
	}
}
