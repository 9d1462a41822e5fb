/*
 * One BEADSAB_T row, laid out like the beadseu and beadsne containers: oidbeaaccount, an int
 * versionsnr, eleven boolean mmdb flags, then strings and ints ending with the Date avbeg.
 */
package com.dravodor.personnel.persistency.bea.beadsab;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADSAB_T (BeaDsab).
 */
public class BeadsabContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeaaccount;
    public int versionsnr;
    public boolean mmdbna;
    public boolean mmdban;
    public boolean mmdbag;
    public boolean mmdbab;
    public boolean mmdbse;
    public boolean mmdbsa;
    public boolean mmdbsb;
    /**
     * mmdbaz, mmdben and mmdbke occur only in this container; the other eight flags also exist in
     * BeadseuContainer. All are primitive booleans, false in a fresh instance.
     */
    public boolean mmdbaz;
    public boolean mmdben;
    public boolean mmdbfz;
    public boolean mmdbke;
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
