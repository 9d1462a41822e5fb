package com.dravodor.framework.domain.printdocument;


public enum DocumentCategoryArchivType {

	OTHER;

	public int value() {
		return ordinal();
	}

	public static DocumentCategoryArchivType from_int(int value) {
		return values()[value];
	}

	public Object persistentValue() {
		throw new UnsupportedOperationException("DocumentCategoryArchivType.persistentValue");
	}
}
