package com.dravodor.personnel.domain.pcompany.disability.transfer;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class CompanyDisabilityTransfer {
	private PCompany mArg0_0;
	private String mArg0_1;
	private Date mArg0_2;
	private Date mArg0_3;
	private String mArg0_4;

	public CompanyDisabilityTransfer(PCompany p0, String p1, Date p2, Date p3, String p4) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
	}

	public void transferRehaDatElan() {
		throw new UnsupportedOperationException("CompanyDisabilityTransfer.transferRehaDatElan is not implemented");
	}
}
