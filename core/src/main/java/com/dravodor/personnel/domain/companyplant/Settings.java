package com.dravodor.personnel.domain.companyplant;

public class Settings {
	private boolean mAssessable;
	private boolean mInsolvencyAssessable;

	public static boolean getPromptDEUVAccount() {
		throw new UnsupportedOperationException("Settings.getPromptDEUVAccount is not implemented");
	}

	public boolean getAssessable() {
		return (boolean) mAssessable;
	}

	public boolean getInsolvencyAssessable() {
		return (boolean) mInsolvencyAssessable;
	}

	public static Object getERPaysNISurcharge() {
		throw new UnsupportedOperationException("Settings.getERPaysNISurcharge is not implemented");
	}

	public static void getRateAssessmentAccomplishingHealthFund() {
		throw new UnsupportedOperationException("Settings.getRateAssessmentAccomplishingHealthFund is not implemented");
	}

	public static boolean getAnnualIncomeTaxReturn() {
		throw new UnsupportedOperationException("Settings.getAnnualIncomeTaxReturn is not implemented");
	}

	public static void getAgePartTimeModel() {
		throw new UnsupportedOperationException("Settings.getAgePartTimeModel is not implemented");
	}

	public static Object getMaxlLaborUtilizationRate() {
		throw new UnsupportedOperationException("Settings.getMaxlLaborUtilizationRate is not implemented");
	}

	public static Object getMinLaborUtilizationRate() {
		throw new UnsupportedOperationException("Settings.getMinLaborUtilizationRate is not implemented");
	}

	public static Object getPensionshemeSettingsEnum() {
		throw new UnsupportedOperationException("Settings.getPensionshemeSettingsEnum is not implemented");
	}

	public static Object getZvkSettings() {
		throw new UnsupportedOperationException("Settings.getZvkSettings is not implemented");
	}

	public static Object getLawArea() {
		throw new UnsupportedOperationException("Settings.getLawArea is not implemented");
	}
}
