package com.dravodor.personnel.domain.global.fstateregion;

public class FStateRegionPersistencyManager {
	public static FStateRegion getFStateRegion(String p0) {
		throw new UnsupportedOperationException("FStateRegionPersistencyManager.getFStateRegion is not implemented");
	}
}
