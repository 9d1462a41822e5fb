/*
 * Holds one BEADBNA_T row as public fields: three oid strings named after the beadsab, beadseu and
 * beadsne containers, then five plain string fields.
 */
package com.dravodor.personnel.persistency.bea.beadbna;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of BEADBNA_T (BeaDbna).
 */
public class BeadbnaContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public String oidbeadsne;
    public String familienname;
    public String vorname;
    public String vorsatzwort;
    public String namenszusatz;
    public String titel;
}
