package com.dravodor.personnel.persistency.pueg.puegantwortkuendigung;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PUEGANTWORTKUENDIGUNG_T (PuegAntwortKuendigung, the answer to a PUEG cancellation): the
 * columns every PUEG answer has (PuegantwortContainer adds its own).
 */
public class PuegantwortkuendigungContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    /**
     * PuegantwortContainer inherits these fields. Adding, renaming or removing one here changes
     * both row types.
     */
    public String oidemployee;
    public String messageid;
    public String messageidref;
    public String datumanfrage;
    public String datumantwort;
    public String kundennummer;
    public String zuordnungsmerkmal;
    public String ordnungsbegriff;
    public String idnr;
    public String hinweiscode;
}
