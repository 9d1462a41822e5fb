package com.dravodor.accounting.domain.representative;


public enum SalesInformationType {

	EMAIL,
	LETTER_AND_EMAIL,
	LETTER;
}
