/*
 * Holds one BEADBAZ_T row tied only to oidbeadsab: two BigDecimal columns, the int azaegr, which
 * reads 0 when unset, and the Date azaebeg.
 */
package com.dravodor.personnel.persistency.bea.beadbaz;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBAZ_T (BeaDbaz).
 */
public class BeadbazContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public BigDecimal azwoech;
    public BigDecimal azvg;
    public int azaegr;
    public Date azaebeg;
}
