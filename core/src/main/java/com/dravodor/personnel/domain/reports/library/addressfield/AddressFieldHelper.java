package com.dravodor.personnel.domain.reports.library.addressfield;

import java.util.Date;

/**
 * Creates the address field creators of the reports (the address block of a window envelope).
 */
public class AddressFieldHelper {

	/**
	 * The helper holds no state, so one shared instance serves all reports.
	 */
	private static final AddressFieldHelper INSTANCE = new AddressFieldHelper();

	public static AddressFieldHelper getInstance() {
		return INSTANCE;
	}

	/** Employee addresses as valid at the date, without a sender line. */
	public AddressFieldCreator createAddressFieldCreator(Date validDate) {
		return new AddressFieldCreator(validDate, null, null);
	}

	/** Employee addresses as valid today, with the sender line of the company. */
	public AddressFieldCreator createAddressFieldCreator(String oidPCompanyForSettings, String oidPCompanyForFoundations) {
		// The creator's date is the moment of this call, and the sender line is read for that
		// date.
		return new AddressFieldCreator(new Date(), oidPCompanyForSettings, oidPCompanyForFoundations);
	}
}
