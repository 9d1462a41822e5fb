package com.dravodor.accounting.domain.paanalysis;


public enum PaAnalysisDataRecordTypeEnum {

	PERSONALACCOUNT,
	PAASSOCIATION,
	COMPANY;

	public int value() {
		return ordinal();
	}

	public static PaAnalysisDataRecordTypeEnum from_int(int value) {
		return values()[value];
	}

	public Object persistentValueAsString() {
		throw new UnsupportedOperationException("PaAnalysisDataRecordTypeEnum.persistentValueAsString");
	}
}
