/*
 * Holds one BEADBFZ_T row referring to oidbeadsab and oidbeadseu, with the Dates fehlbeg and
 * fehlend around the String column fehlart.
 */
package com.dravodor.personnel.persistency.bea.beadbfz;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADBFZ_T (BeaDbfz).
 */
public class BeadbfzContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public Date fehlbeg;
    public String fehlart;
    public Date fehlend;
}
