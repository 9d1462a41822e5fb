/*
 * One BEADBSE_T row: two oid strings, an int stkl (0 in a fresh instance), two BigDecimal values
 * and the Date aestedatbeg.
 */
package com.dravodor.personnel.persistency.bea.beadbse;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBSE_T (BeaDbse).
 */
public class BeadbseContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public int stkl;
    public BigDecimal fkt;
    public BigDecimal kindfrb;
    public Date aestedatbeg;
}
