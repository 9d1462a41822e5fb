/*
 * Carries one PUEG request row: the account reference, message id, request date, customer and
 * reference keys, IdNr, birth date and a from-to range.
 */
package com.dravodor.personnel.persistency.pueg.pueganfrage;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PUEGANFRAGE_T (PuegAnfrage).
 */
public class PueganfrageContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidpuegaccount;
    public String messageid;
    public String datumanfrage;
    public String kundennummer;
    public String zuordnungsmerkmal;
    public String ordnungsbegriff;
    public String idnr;
    public Date geburtsdatum;
    public Date abdatum;
    public Date bisdatum;
    /**
     * abo is a plain boolean here, whereas PuegaccountContainer keeps its abo flag both as a
     * boolean and as text.
     */
    public boolean abo;
}
