package com.dravodor.personnel.domain.average;

public class AverageTP {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public static AverageTP getAverageTP(String p0) {
		throw new UnsupportedOperationException("AverageTP.getAverageTP is not implemented");
	}
}
