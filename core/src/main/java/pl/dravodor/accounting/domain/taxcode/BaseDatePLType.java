package pl.dravodor.accounting.domain.taxcode;

public enum BaseDatePLType {
	DOCUMENTDATE,
	NONE;

}
