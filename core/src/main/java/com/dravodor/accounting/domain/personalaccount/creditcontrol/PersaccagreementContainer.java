/*
 * Public column fields paired with PersonalAccountAgreement by its PM; oidparent links later
 * installments to the first one.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PERSACCAGREEMENT_T. */
public class PersaccagreementContainer extends PersistencyContainer {

	public String oidcustomer;
	public String oidparent;
	public Date date;
	public String creator;
	public String contact;
	public short paymenttype;
	public short numberofrates;
	public short rateno;
	public String oidcurrency;
	public BigDecimal openamount;
	public Date promiseddate;
	public BigDecimal promisedamount;
	/**
	 * PersonalAccountAgreement keeps taskreminder and folderisclosed as booleans and paymenttype
	 * and state as enums, while these columns are String and short.
	 */
	public String taskreminder;
	public short state;
	public String note;
	public String folderisclosed;
}
