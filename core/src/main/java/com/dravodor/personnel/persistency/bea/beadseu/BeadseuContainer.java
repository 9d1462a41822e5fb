/*
 * One BEADSEU_T row in the same field order as BeadsabContainer, except that mmdbez, mmdbee and
 * mmdbku stand where that class has mmdbaz, mmdben and mmdbke.
 */
package com.dravodor.personnel.persistency.bea.beadseu;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADSEU_T (BeaDseu).
 */
public class BeadseuContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeaaccount;
    public int versionsnr;
    /**
     * Each of the eleven flags is a primitive boolean: false in a fresh instance and never null.
     */
    public boolean mmdbna;
    public boolean mmdban;
    public boolean mmdbag;
    public boolean mmdbab;
    public boolean mmdbse;
    public boolean mmdbsa;
    public boolean mmdbsb;
    public boolean mmdbez;
    public boolean mmdbee;
    public boolean mmdbfz;
    public boolean mmdbku;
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
