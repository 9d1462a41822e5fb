package com.dravodor.personnel.domain.deuv;

public class DeuvTransfer {
	public static void append(StringBuilder stringBuilder, String string, int iValue) {
	}

	public static void append(StringBuilder stringBuilder, String string, int iValue, int iValue2) {
	}
}
