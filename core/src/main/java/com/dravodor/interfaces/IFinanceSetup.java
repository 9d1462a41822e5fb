package com.dravodor.interfaces;

/** The finance setup (of a financial year) of an accounting company. */
public interface IFinanceSetup {

	ICurrency getBaseCurrency();
}
