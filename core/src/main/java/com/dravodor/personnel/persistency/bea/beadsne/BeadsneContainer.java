/*
 * One BEADSNE_T row that shares oidbeaaccount, versionsnr and the trailing strings, ints and avbeg
 * with the beadsab and beadseu containers, but has seven flags instead of eleven.
 */
package com.dravodor.personnel.persistency.bea.beadsne;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADSNE_T (BeaDsne).
 */
public class BeadsneContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeaaccount;
    public int versionsnr;
    public boolean mmdbna;
    public boolean mmdban;
    public boolean mmdbag;
    public boolean mmdbab;
    /**
     * mmdbne and mmdbnb appear only here, and this class has no mmdbse or mmdbsb.
     */
    public boolean mmdbne;
    public boolean mmdbsa;
    public boolean mmdbnb;
    public String bbnrab;
    public String ed;
    public int fekz;
    public int fean;
    public String vsnr;
    public String bbnrvu;
    public String azvu;
    public String bbnras;
    public String datensatzid;
    public Date avbeg;
}
