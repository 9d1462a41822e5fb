package com.dravodor.personnel.domain.global.region;

public class Region {
	public static Object getObjectid() {
		throw new UnsupportedOperationException("Region.getObjectid is not implemented");
	}
}
