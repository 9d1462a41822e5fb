package com.dravodor.personnel.domain.deuv.deuvaccount;

public class DEUVCompanyTransferStruct {
	public static boolean dataTransfer;
	public static String oidPCompany;
}
