package com.dravodor.personnel.domain.average;

public class AverageTP {
	private String mObjectid;

	public String getObjectid() {
		return (String) mObjectid;
	}

	public static AverageTP getAverageTP(String p0) {
		throw new UnsupportedOperationException("AverageTP.getAverageTP is not implemented");
	}
}
