/*
 * Holds one BEADBEN_T row tied only to oidbeadsab: the Date pairs monatbeg/monatend and
 * miabeg/miaend, three BigDecimal columns, the int fibgr and the String columns kennzrk and mia.
 */
package com.dravodor.personnel.persistency.bea.beadben;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBEN_T (BeaDben).
 */
public class BeadbenContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public Date monatbeg;
    public Date monatend;
    public String kennzrk;
    public BigDecimal svbreglf;
    public BigDecimal svbrege;
    public BigDecimal fibr;
    public int fibgr;
    public String mia;
    public Date miabeg;
    public Date miaend;
}
