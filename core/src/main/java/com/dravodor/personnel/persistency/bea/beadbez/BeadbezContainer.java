/*
 * Holds one BEADBEZ_T row tied only to oidbeadseu; it shares azwoech, azaegr and azaebeg with
 * BeadbazContainer and adds the BigDecimal columns azduwoech and atduwoe.
 */
package com.dravodor.personnel.persistency.bea.beadbez;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBEZ_T (BeaDbez).
 */
public class BeadbezContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadseu;
    public BigDecimal azwoech;
    public int azaegr;
    public Date azaebeg;
    public BigDecimal azduwoech;
    public BigDecimal atduwoe;
}
