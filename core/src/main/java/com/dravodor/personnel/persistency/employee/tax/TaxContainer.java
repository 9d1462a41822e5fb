/*
 * Public mutable fields for one TAX_T row, mixing BigDecimal amounts, int codes, boolean flags,
 * String keys and Dates, with both validity and effective date ranges. The class itself adds no
 * checks or logic.
 */
package com.dravodor.personnel.persistency.employee.tax;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of TAX_T.
 */
public class TaxContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The addamount and freeallowance values each come in four variants, mm and yy here and weekly
	 * and daily further down, all held as separate BigDecimal fields.
	 */
	public BigDecimal addamountmm;
	public BigDecimal addamountyy;
	/**
	 * This field is a boolean here, whereas TaxallContainer holds a field of the same name as a
	 * String, so values copied between the two need converting.
	 */
	public boolean associationee;
	public BigDecimal bonusofpension;
	public BigDecimal childrelief;
	/**
	 * The church tax codes and the other int fields default to 0, so an unset value cannot be told
	 * from an explicit zero.
	 */
	public int churchtaxee;
	public int churchtaxspouse;
	public Date datectfcdbawouttax;
	public BigDecimal freeallowancemm;
	public BigDecimal freeallowanceyy;
	public Date fromdbawouttax;
	public int incometaxreturnyy;
	public BigDecimal monthlyearnings;
	public String oidcommunity;
	public String oidemployee;
	public String oidfederalstate;
	public String oidtaxofdbawouttax;
	public String oidtaxoffice;
	public BigDecimal pension;
	public boolean pensionfreedues;
	public BigDecimal percentagesplit;
	public Date startdateofpension;
	public int taxacation;
	public int taxbracket;
	public String tin;
	public Date untildbawouttax;
	public Date validfrom;
	public Date validuntil;
	public String taxcardpresented;
	public int issueyeartaxcard;
	public Date entrydatetaxcard;
	public Date datedelivered;
	public Date datereturned;
	public Date issuedatetaxcard;
	public String pseudonym;
	public int payetaxfindings;
	public String payetax;
	public String churchtax;
	public String solidaritycharge;
	public String computationofunderpaymentincometax;
	public String computationofunderpaymentsolidaritycharge;
	public String computationofunderpaymentchurchtax;
	public String churchtaxdomicile;
	public String erpayscontribut;
	public int devredhhbenfgrp;
	public int devredhhbenfrate;
	public String ctfcgfbwouttax;
	public int ctfcyygfbwouttax;
	public Date registrgfbwouttax;
	public Date datectfcgfbwouttax;
	public String taxnumber;
	public String ctfcdbawouttax;
	public Date registrdbawouttax;
	public String oldagereliefamount;
	public String wagetaxcertificate;
	public String redofchurchtax;
	public String memo;
	public String churchtaxdeduction;
	public int evaluationtargetofpayment;
	public BigDecimal taxofswitzerland;
	public String sidelineemployer;
	public BigDecimal addamountweekly;
	public BigDecimal addamountdaily;
	public BigDecimal freeallowanceweekly;
	public BigDecimal freeallowancedaily;
	public String noelstam;
	public String reregister;
	public String crossborderemployeefrance;
	public Date effectivefrom;
	public Date effectiveuntil;
}
