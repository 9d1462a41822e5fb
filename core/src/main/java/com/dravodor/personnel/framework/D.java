package com.dravodor.personnel.framework;

public class D {
	public static void at(String p0) {
		throw new UnsupportedOperationException("D.at is not implemented");
	}

	public static void enter() {
		throw new UnsupportedOperationException("D.enter is not implemented");
	}

	public static void leave() {
		throw new UnsupportedOperationException("D.leave is not implemented");
	}

	public static void out(String p0) {
		throw new UnsupportedOperationException("D.out is not implemented");
	}

	public static void statistics() {
		throw new UnsupportedOperationException("D.statistics is not implemented");
	}
}
