/*
 * One BEADBSB_T row: oidbeadsab and oidbeadseu but no oidbeadsne, a Date persbygrbeg and two
 * strings.
 */
package com.dravodor.personnel.persistency.bea.beadbsb;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEADBSB_T (BeaDbsb).
 */
public class BeadbsbContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public Date persbygrbeg;
    public String bygrb;
    public String persgrb;
}
