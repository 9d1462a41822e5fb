package com.dravodor.framework.domain.company;

/** A company (of any module). */
public interface ICompany {

	String getNote();

	/** the EC VAT registration number, with the country prefix if asked */
	String getECTaxNumber(boolean withCountryPrefix);
}
