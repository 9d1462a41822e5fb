package com.dravodor.accounting.domain.representative;


public class SalesInformationType {

	public static Object EMAIL;

	public static Object LETTER_AND_EMAIL;

	public static Object LETTER;
}
