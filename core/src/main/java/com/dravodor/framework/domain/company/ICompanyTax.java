package com.dravodor.framework.domain.company;

/** The tax registration of a company. */
public interface ICompanyTax {

	String getTaxOfficeNumber();
}
