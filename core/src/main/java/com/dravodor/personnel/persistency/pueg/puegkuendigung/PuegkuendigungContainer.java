/*
 * Carries one PUEG cancellation row, with the same keys as a request but no date range or abo
 * flag.
 */
package com.dravodor.personnel.persistency.pueg.puegkuendigung;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PUEGKUENDIGUNG_T (PuegKuendigung).
 */
public class PuegkuendigungContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidpuegaccount;
    public String messageid;
    public String datumanfrage;
    public String kundennummer;
    public String zuordnungsmerkmal;
    public String ordnungsbegriff;
    public String idnr;
    /**
     * geburtsdatum is the only Date field. datumanfrage, as in PueganfrageContainer, is held as a
     * String.
     */
    public Date geburtsdatum;
}
