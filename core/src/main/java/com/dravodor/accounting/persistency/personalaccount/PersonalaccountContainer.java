/*
 * Holds one personal account row as public fields with no behaviour. Plain comments group the
 * fields into shared, customer, supplier and reverse factoring columns, and every row carries all
 * groups.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/**
 * Row of PERSONALACCOUNT_T: one customer or supplier account of an accounting company.
 * (Columns as PersonalAccountPersistencyManager maps them.)
 */
public class PersonalaccountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String shortaddress;
	public String oidcompany;
	/**
	 * iscustomer tells a customer from a supplier. The customer and supplier field groups below
	 * are both present whichever it is, and nothing here clears the unused one.
	 */
	public boolean iscustomer;
	public String oidaddress;
	public String oiddevaddress;
	/**
	 * stop comes with commentforstop and oidstoprefusal, as deliverystop does with
	 * deliverystopcomment and oiddelivrefusal. Each flag and its texts are independent fields.
	 */
	public boolean stop;
	public String commentforstop;
	public String oidstoprefusal;
	public String oidnominalacc;
	public String oiddownpaymacc;
	public String oiddefaultacc;
	public String oiddiscountacc;
	public String oidadjustmentacc;
	public String oidtaxcode;
	public String oidtermofpayment;
	public String oidtermofpaybill;
	/**
	 * toleranceoverdue and tolerancebillrisk are shorts, so they hold at most 32767.
	 */
	public short toleranceoverdue;
	public String oidadvisor;
	public String oidcurrency;
	public String analysiscodes;
	public String analpresets;
	public String expensearrangement;
	public String declarationtype;
	public String remittancetype;
	public String paymenttype;
	public boolean withhold;
	public String commentforwithhold;
	public String oidcostcenter;
	public String ownnumberatpartner;
	public boolean factoring;
	public String factoringnote;
	public boolean negotiatedexchrate;
	public boolean oneoffaccount;
	public boolean splitpayment;
	public boolean exclcentralpayment;
	public String oidrelatedcompany;
	public String oidparentaccount;
	public String paymentdetailscode;
	public String paymentdetails;
	public boolean checkiban;
	public boolean ignorecheckplafond;
	public boolean anonymized;
	public String importapplication;
	// customer
	public boolean transitorycustomer;
	public boolean deliverystop;
	public String deliverystopcomment;
	public String oiddelivrefusal;
	public String oiddunninggroup;
	/**
	 * The reminder flags are booleans here, while DunningopenitemcContainer carries its reminderby
	 * fields as Strings, so moving them across needs a conversion.
	 */
	public boolean reminderphone;
	public boolean reminderletter;
	public boolean reminderfax;
	public boolean reminderemail;
	public boolean creditcontrol;
	public String inscustnumber;
	public short tolerancebillrisk;
	public String oidcession;
	public String oidcessionbank;
	public String oidrepresentative;
	public boolean notifcustregister;
	public String crefonumber;
	// supplier
	public boolean forcedpayment;
	public boolean liablefortaxation;
	public boolean certofexemption;
	/**
	 * certvalidto is a Date beside the boolean certofexemption, and nothing here checks that a
	 * date is set when the flag is true.
	 */
	public Date certvalidto;
	public String oidritenutataxcode;
	// reverse factoring (Supplier.getReverseFactoring)
	public String oidfactoringsupplier;
	public String numberatfactoringcompany;
	public String oidtermofpayfactoring;
}
