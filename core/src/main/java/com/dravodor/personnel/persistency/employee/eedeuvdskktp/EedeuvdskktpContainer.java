package com.dravodor.personnel.persistency.employee.eedeuvdskktp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEDEUVDSKKTP_T: one EEDeuvDskkTP.
 */
public class EedeuvdskktpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * All contribution values are BigDecimal. Compare them with compareTo, since equals counts 1.0
	 * and 1.00 as different.
	 */
	public BigDecimal egaalv;
	public BigDecimal egaeg;
	public BigDecimal egakv;
	public BigDecimal egarv;
	public BigDecimal gaeg;
	public BigDecimal gaegalv;
	public BigDecimal gaegkv;
	public BigDecimal gaegrv;
	public String kennzegaalv;
	public String kennzegakv;
	public String kennzegarv;
	public String kennzlfdalv;
	public String kennzlfdkv;
	public String kennzlfdrv;
	/**
	 * This is a primitive int, as is svtg, so neither can be null and an unset value reads as 0.
	 */
	public int kennzglz;
	public String kennzrk;
	public int svtg;
	public String oidemployee;
	/**
	 * These validity dates are mutable Date objects in public fields. Copy them rather than share
	 * them.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	/** kind of the DSKK record (DBBG: contribution base of multiple employment, DBGZ: Gleitzone) */
	public String kennung;
	/** "T": the record was cancelled */
	public String deleted;
}
