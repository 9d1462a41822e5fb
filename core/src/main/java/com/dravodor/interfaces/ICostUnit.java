package com.dravodor.interfaces;

import java.util.Date;

/** A cost unit of cost accounting, as payroll takes it over. */
public interface ICostUnit {

	String getCostUnitCode();

	String getShortDescription();

	String getLongDescription();

	Date getValidFrom();
}
