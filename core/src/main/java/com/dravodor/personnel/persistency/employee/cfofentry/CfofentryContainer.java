/*
 * Holds one row on PersistencyContainer, read and written through ICfofentryDao. It combines int
 * codes, two Dates, boolean markers and many BigDecimal amounts. An unset int reads as 0, a
 * boolean as false, and a Date or BigDecimal as null, so code that sums amounts has to allow for
 * null.
 */
package com.dravodor.personnel.persistency.employee.cfofentry;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFENTRY_T.
 */
public class CfofentryContainer extends PersistencyContainer {

	/**
	 * Fixed at 1L, so the serialization check passes even after field changes, and incompatible
	 * changes show up only when the data is read.
	 */
	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public int serialnumber;
	public int yearofcertificate;
	public Date employmentfrom;
	public Date employmentuntil;
	public int taxbracket;
	public int numberofu;
	/**
	 * Amounts are BigDecimal, so compare them with compareTo, because equals also checks scale:
	 * 10.5 and 10.50 compare as 0 but are not equal.
	 */
	public BigDecimal childallowance;
	public BigDecimal childrelief;
	public int typeofchurchtaxee;
	public int typeofchurchtaxsp;
	/**
	 * freeallowanceyy and addamountyy are Strings, not BigDecimal like the other amounts, so no
	 * arithmetic applies to them without parsing.
	 */
	public String freeallowanceyy;
	public String addamountyy;
	public BigDecimal percentagesplit;
	public boolean exclusionaitreturn;
	public boolean nosignificance;
	public boolean lettere;
	public boolean letterf;
	public boolean letterm;
	public boolean letters;
	public BigDecimal grosspay;
	public BigDecimal grosspaybonus;
	public BigDecimal incometax;
	public BigDecimal solidaritycharge;
	public BigDecimal churchtaxee;
	public BigDecimal churchtaxspouse;
	public BigDecimal taxprivilegedpen1y;
	public BigDecimal taxprivilegedpendy;
	public BigDecimal reducedtaxedpaydy;
	public BigDecimal incometaxdy;
	public BigDecimal solidaritychargedy;
	public BigDecimal churchtaxeedy;
	public BigDecimal churchtaxspousedy;
	public BigDecimal wagereplacementbenefit;
	public BigDecimal taxfreewagedba;
	public BigDecimal taxfreewageate;
	public BigDecimal taxfreecarfares;
	public BigDecimal lumpsumtaxerworkofdrive;
	public BigDecimal taxablecompensation;
	public BigDecimal taxfreeallowanceofboard;
	public BigDecimal redhhcompensation;
	public BigDecimal erpi;
	public BigDecimal erbv;
	public BigDecimal eepi;
	public BigDecimal eebv;
	public BigDecimal eetotalsi;
	public BigDecimal eeui;
	public BigDecimal eeni;
	public BigDecimal taxfreeerallowhiandni;
	public BigDecimal taxfreeerallownipni;
	public BigDecimal taxfreeerallowvhi;
	public BigDecimal ratetophiandpnievid;
	public BigDecimal taxableeeaddpension;
	public BigDecimal taxableeraddpension;
	public BigDecimal taxfreeerworkofdrive;
	public BigDecimal taxfreeerworkofhh;
	public BigDecimal deathinservicebenefit;
	public BigDecimal doubletaxturkey;
	public BigDecimal duesofeeassociation;
}
