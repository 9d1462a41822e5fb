package com.dravodor.personnel.persistency.global.fstateregcontrib;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of FSTATEREGCONTRIB_T: one period of the contribution and church-tax values of a federal state or region. */
public class FstateregcontribContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidfstateregion;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	/**
	 * Compare rates with compareTo, since 0.5 and 0.50 are not equal under equals.
	 */
	public BigDecimal ercontribrateni;
	public BigDecimal contributionrate;
	/**
	 * Min and max limits are separate BigDecimal fields; nothing here checks min against max, and
	 * each may be null.
	 */
	public BigDecimal duesminlimit;
	public BigDecimal duesmaxlimit;
	public BigDecimal bruttominlimit;
	public BigDecimal bruttomaxlimit;
	public BigDecimal churchtax;
	public BigDecimal minamountmm;
	public BigDecimal minamountdd;
	public BigDecimal lumpsumctforest;
	public BigDecimal lumpsumchurchtax;
}
