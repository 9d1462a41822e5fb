/*
 * Holds one BEADBEE_T row tied only to oidbeadseu: the Date pair monatbegeu and monatendeu, and
 * the BigDecimal columns stbreglfeu and stbregsoeu.
 */
package com.dravodor.personnel.persistency.bea.beadbee;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBEE_T (BeaDbee).
 */
public class BeadbeeContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadseu;
    public Date monatbegeu;
    public Date monatendeu;
    public BigDecimal stbreglfeu;
    public BigDecimal stbregsoeu;
}
