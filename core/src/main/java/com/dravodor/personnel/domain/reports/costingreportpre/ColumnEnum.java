package com.dravodor.personnel.domain.reports.costingreportpre;

public enum ColumnEnum {
	CE_COSTCENTER,
	CE_COSTCENTER_KEY,
	CE_COSTCENTER_SHORTDESCRIPTION;

	public int value() {
		return ordinal();
	}

	public static ColumnEnum from_int(int value) {
		return values()[value];
	}
}
