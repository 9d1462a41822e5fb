package com.dravodor.personnel.domain.elo2;

public class ProtocolContentEmployeeData {
	public ProtocolContentEmployeeData() {
	}

	public ProtocolContentEmployeeData(String string, String string2, int iValue, String string3, String string4, String string5, String string6) {
	}

	public String getCompanyKey() {
		return null;
	}
}
