package com.dravodor.interfaces;

import java.util.Date;

/** A German tax code as payroll's cost export sees it. */
public interface ITaxCodeDE {

	String getCode();

	String getImportCode();

	/** output tax (Mehrwertsteuer) */
	boolean isMehrwertsteuer();

	/** input tax (Vorsteuer) */
	boolean isVorsteuer();

	/** the rate valid at the date */
	ITaxRateDE getTaxRateDE(Date date);
}
