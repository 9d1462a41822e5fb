/*
 * Holds one BEADBAG_T row: the String references oidbeadsab, oidbeadseu and oidbeadsne, then
 * fifteen text columns, all Strings, so any length or format rule must be kept by the code that
 * fills them.
 */
package com.dravodor.personnel.persistency.bea.beadbag;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of BEADBAG_T (BeaDbag).
 */
public class BeadbagContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public String oidbeadsne;
    public String name1ag;
    public String name2ag;
    public String name3ag;
    public String agldkz;
    public String agplz;
    public String agort;
    public String agstr;
    public String aghausnr;
    public String agadrzu;
    public String agape;
    public String agtele;
    public String agemaile;
    public String agapp;
    public String agtelp;
    public String agemailp;
}
