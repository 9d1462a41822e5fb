package com.dravodor.personnel.domain.plant.settings;

import com.dravodor.personnel.domain.companyplant.Settings;
import java.util.Date;

public class PlantSettings {
	private Settings mSettings;
	private Date mValidFrom;
	private boolean mValidUntil;
	private String mClassName;

	public Settings getSettings() {
		return (Settings) mSettings;
	}

	public Date getValidFrom() {
		return (Date) mValidFrom;
	}

	public boolean getValidUntil() {
		return (boolean) mValidUntil;
	}

	public String getClassName() {
		return (String) mClassName;
	}

	public static Object getCtConsolidations() {
		throw new UnsupportedOperationException("PlantSettings.getCtConsolidations is not implemented");
	}
}
