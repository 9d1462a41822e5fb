package com.dravodor.personnel.domain.companyplant;

public class CompanyPlantCommunication {
	private String mArg0_0;
	private String mArg0_1;
	private String mArg0_2;
	private String mArg0_3;
	private String mArg0_4;

	public static void checkAttributes() {
		throw new UnsupportedOperationException("CompanyPlantCommunication.checkAttributes is not implemented");
	}

	public static Object getEMail() {
		throw new UnsupportedOperationException("CompanyPlantCommunication.getEMail is not implemented");
	}

	public static Object getFax() {
		throw new UnsupportedOperationException("CompanyPlantCommunication.getFax is not implemented");
	}

	public static Object getPhone() {
		throw new UnsupportedOperationException("CompanyPlantCommunication.getPhone is not implemented");
	}

	public CompanyPlantCommunication(String p0, String p1, String p2, String p3, String p4) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
	}
}
