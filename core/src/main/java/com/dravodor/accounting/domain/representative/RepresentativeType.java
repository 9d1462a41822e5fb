package com.dravodor.accounting.domain.representative;


public class RepresentativeType {

	public static Object REPRESENTATIVE;
}
