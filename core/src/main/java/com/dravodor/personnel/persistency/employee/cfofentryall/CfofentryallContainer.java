/*
 * Holds one row of CFOFENTRYALL_T as public fields: amounts as BigDecimal, flags as boolean, codes
 * and the year as int, and an employment period as two dates. It has no logic. Reading and writing
 * go through the persistence base class.
 */
package com.dravodor.personnel.persistency.employee.cfofentryall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFENTRYALL_T.
 */
public class CfofentryallContainer extends PersistencyContainer {

	/**
	 * Fixed at 1, so serialized instances stay compatible only as long as this value is not
	 * changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The amount fields are listed in string order of their names, so 10 to 19 come before 2. New
	 * fields can go anywhere, because Java does not depend on field order.
	 */
	public BigDecimal additionalamount1;
	public BigDecimal additionalamount10;
	public BigDecimal additionalamount11;
	public BigDecimal additionalamount12;
	public BigDecimal additionalamount14;
	public BigDecimal additionalamount15;
	public BigDecimal additionalamount16;
	public BigDecimal additionalamount17;
	public BigDecimal additionalamount18;
	public BigDecimal additionalamount19;
	public BigDecimal additionalamount2;
	public BigDecimal additionalamount20;
	public BigDecimal additionalamount21;
	public BigDecimal additionalamount22;
	public BigDecimal additionalamount23;
	public BigDecimal additionalamount24;
	public BigDecimal additionalamount25;
	public BigDecimal additionalamount3;
	public BigDecimal additionalamount4;
	public BigDecimal additionalamount5;
	public BigDecimal additionalamount6;
	public BigDecimal additionalamount7;
	public BigDecimal additionalamount8;
	public BigDecimal additionalamount9;
	public boolean additionalboolean1;
	public boolean additionalboolean2;
	public boolean additionalboolean3;
	public boolean additionalboolean4;
	public int additionalint;
	public int additionalint1;
	public BigDecimal churchtaxee;
	public BigDecimal churchtaxeedy;
	public BigDecimal churchtaxspouse;
	public BigDecimal churchtaxspousedy;
	public Date employmentfrom;
	public Date employmentuntil;
	public boolean exclusionaitreturn;
	public BigDecimal grosspay;
	public BigDecimal incometax;
	public BigDecimal incometaxdy;
	public BigDecimal reducedtaxedpaydy;
	public BigDecimal solidaritycharge;
	public BigDecimal solidaritychargedy;
	public BigDecimal taxprivilegedpen1y;
	public BigDecimal taxprivilegedpendy;
	public int typeofchurchtaxee;
	public int typeofchurchtaysp;
	public int yearofcertificate;
}
