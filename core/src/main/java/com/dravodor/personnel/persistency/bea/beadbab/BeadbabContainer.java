/*
 * Holds one BEADBAB_T row: the String references oidbeadsab, oidbeadseu and oidbeadsne, and the
 * text columns bortldkz, bplz and bort.
 */
package com.dravodor.personnel.persistency.bea.beadbab;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of BEADBAB_T (BeaDbab).
 */
public class BeadbabContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public String oidbeadsne;
    public String bortldkz;
    public String bplz;
    public String bort;
}
