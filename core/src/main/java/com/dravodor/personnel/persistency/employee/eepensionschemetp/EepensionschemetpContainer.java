/*
 * Holds one EEPENSIONSCHEMETP_T row: entry and withdrawal dates, a contract type, carried-forward
 * figures, and four dues amounts, each paired with an oidvt string. It also has four pays strings,
 * group insurance and lump-sum taxation strings, and the effective and valid date ranges.
 */
package com.dravodor.personnel.persistency.employee.eepensionschemetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEPENSIONSCHEMETP_T: one EEPensionSchemeTP.
 */
public class EepensionschemetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal carriedforwardsipaymentnew;
	public int carriedforwardyear;
	public int contracttype;
	public Date dateofentry;
	public Date dateofwithdrawal;
	public BigDecimal dueseepaysasctpay;
	public BigDecimal dueseepaysasextra;
	public BigDecimal dueserpaysasctpay;
	public BigDecimal dueserpaysasextra;
	public String oideepensionscheme;
	public String groupinsurance;
	public String lumpsumtaxacation;
	/**
	 * This field starts at -1 rather than the int default of 0, so a newly constructed container
	 * reports -1 until the field is set.
	 */
	public int advancementtypeasctpays = -1;
	/**
	 * This is the same BigDecimal type as the other amounts, written fully qualified.
	 */
	public java.math.BigDecimal monthcompvalueeraddcont;
	/** the months of the interval as twelve flags 'T'/'F', January first (Interval.toMonths) */
	public String eeexpensespays;
	public String eepaysasextra;
	public String erexpensespays;
	public String erpaysasextra;
	public String oidvteepaysasctpay;
	public String oidvteepaysasextra;
	public String oidvterpaysasctpay;
	public String oidvterpaysasextra;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
