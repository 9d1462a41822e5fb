/*
 * Bundles, at construction, the parameters for a disability transfer of one payroll company: the
 * notification year, the from and until dates of the orders, and a path name.
 */
package com.dravodor.personnel.domain.pcompany.disability.transfer;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class CompanyDisabilityTransfer {
	private PCompany mPCompany;
	/**
	 * Held as text here, unlike the int year of CompanyOrderDisability.
	 */
	private String mNotificationYear;
	private Date mOrderFrom;
	private Date mOrderUntil;
	private String mPathName;

	public CompanyDisabilityTransfer(PCompany pCompany, String notificationYear, Date orderFrom, Date orderUntil, String pathName) {
		mPCompany = pCompany;
		mNotificationYear = notificationYear;
		mOrderFrom = orderFrom;
		mOrderUntil = orderUntil;
		mPathName = pathName;
	}

	public void transferRehaDatElan() {
		throw new UnsupportedOperationException("CompanyDisabilityTransfer.transferRehaDatElan is not implemented");
	}
}
