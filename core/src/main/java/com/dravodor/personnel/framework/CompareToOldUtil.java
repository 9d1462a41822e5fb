package com.dravodor.personnel.framework;

public class CompareToOldUtil {
	public static boolean isDifferent(int p0, int p1) {
		throw new UnsupportedOperationException("CompareToOldUtil.isDifferent is not implemented");
	}
}
