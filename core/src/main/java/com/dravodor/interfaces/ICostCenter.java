package com.dravodor.interfaces;

import java.util.Date;

/** A cost centre of cost accounting, as payroll takes it over. */
public interface ICostCenter {

	String getCostCentreCode();

	String getShortDescription();

	String getLongDescription();

	Date getValidFrom();
}
