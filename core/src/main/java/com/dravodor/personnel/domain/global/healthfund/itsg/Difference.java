package com.dravodor.personnel.domain.global.healthfund.itsg;

import java.util.List;

public class Difference {
	private String mFieldName;

	public static void diffOne(String p0, String p1, String p2, List<Difference> p3) {
		throw new UnsupportedOperationException("Difference.diffOne is not implemented");
	}

	public static Object diff(Object p0, Object p1, List<Difference> p2) {
		throw new UnsupportedOperationException("Difference.diff is not implemented");
	}

	public String getFieldName() {
		return (String) mFieldName;
	}

	public void setFieldName(String p0) {
		mFieldName = (String) p0;
	}
}
