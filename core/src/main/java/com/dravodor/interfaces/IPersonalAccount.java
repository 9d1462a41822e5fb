package com.dravodor.interfaces;

/** A personal account (customer/supplier) as payroll refers to it. */
public interface IPersonalAccount {

	String getObjectid();

	String getCode();
}
