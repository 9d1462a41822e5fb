/*
 * One BEADBSA_T row carrying all three oid strings (oidbeadsab, oidbeadseu, oidbeadsne), four
 * further strings and one Date, knapprvbeg.
 */
package com.dravodor.personnel.persistency.bea.beadbsa;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADBSA_T (BeaDbsa).
 */
public class BeadbsaContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public String oidbeadsne;
    public String bygra;
    public String persgra;
    public String knapprv;
    public Date knapprvbeg;
    public String ttsc;
}
