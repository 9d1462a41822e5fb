package com.dravodor.accounting.domain.representative;


public enum RepresentativeType {

	REPRESENTATIVE;
}
