package com.dravodor.personnel.domain.global.fstateregion;

import java.util.Date;

public class FStateRegion {
	private Object mObjectid;

	public static void getFStateRegionContributionsTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("FStateRegion.getFStateRegionContributionsTP is not implemented");
	}

	public static FStateRegion getFStateRegion() {
		throw new UnsupportedOperationException("FStateRegion.getFStateRegion is not implemented");
	}

	public Object getObjectid() {
		return (Object) mObjectid;
	}
}
