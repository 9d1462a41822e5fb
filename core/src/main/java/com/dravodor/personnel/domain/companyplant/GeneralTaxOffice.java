package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import java.util.Date;

/** The tax office of a company or plant for one period: office, tax number and the day ELStAM started there. */
public class GeneralTaxOffice {
	private final TaxOffice mTaxOffice;
	private final String mTaxNumber;
	private final Date mDateStartELSTAM;

	/**
	 * Without an ELStAM start date, so getDateStartELSTAM returns null.
	 */
	public GeneralTaxOffice(TaxOffice taxOffice, String taxNumber) {
		this(taxOffice, taxNumber, null);
	}

	public GeneralTaxOffice(TaxOffice taxOffice, String taxNumber, Date dateStartELSTAM) {
		mTaxOffice = taxOffice;
		mTaxNumber = taxNumber;
		mDateStartELSTAM = dateStartELSTAM;
	}

	public TaxOffice getTaxOffice() {
		return mTaxOffice;
	}

	public String getTaxNumber() {
		return mTaxNumber;
	}

	public Date getDateStartELSTAM() {
		return mDateStartELSTAM;
	}
}
