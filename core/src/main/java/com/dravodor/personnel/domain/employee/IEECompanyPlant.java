/*
 * Three string getters, plus setters for two start dates and the owning employee.
 */
package com.dravodor.personnel.domain.employee;

import java.util.Date;

public interface IEECompanyPlant {

	String getCompanyNumber();

	String getCompanyTaxNumber();

	String getLawArea();

	void setEffectiveFrom(Date pDate0);

	void setEmployee(Employee pEmployee0);

	void setValidFrom(Date pDate0);
}
