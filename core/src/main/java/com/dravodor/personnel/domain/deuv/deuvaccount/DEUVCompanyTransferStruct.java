package com.dravodor.personnel.domain.deuv.deuvaccount;

/** IDL struct: a company of a DEUV transfer and whether its messages are to be sent. */
public class DEUVCompanyTransferStruct {
	/**
	 * Plain public fields with no checks; they stay false and null until set.
	 */
	public boolean dataTransfer;
	public String oidPCompany;
}
