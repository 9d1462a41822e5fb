package com.dravodor.personnel.domain.reports.eestockreportpre.dialogfield;

/**
 * All three getters always return null.
 */
public class DialogField {
	public String[] getMethods() {
		return null;
	}

	public String getDialog() {
		return null;
	}

	public String getName() {
		return null;
	}
}
