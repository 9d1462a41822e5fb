package com.dravodor.personnel.persistency.pueg.puegantwort;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PUEGANTWORT_T (PuegAntwort, the answer to a PUEG request).
 */
public class PuegantwortContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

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
    public Date elterneigenschaftab;
}
