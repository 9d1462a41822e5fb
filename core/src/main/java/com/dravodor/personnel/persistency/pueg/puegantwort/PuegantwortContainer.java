package com.dravodor.personnel.persistency.pueg.puegantwort;

import com.dravodor.personnel.persistency.pueg.puegantwortkuendigung.PuegantwortkuendigungContainer;
import java.util.Date;

/**
 * Row of PUEGANTWORT_T (PuegAntwort, the answer to a PUEG request): the columns every PUEG answer
 * has and the date from which the parent property is confirmed.
 */
public class PuegantwortContainer extends PuegantwortkuendigungContainer {

    private static final long serialVersionUID = 1L;

    /**
     * This is the only column declared here. Every other field is inherited from
     * PuegantwortkuendigungContainer, so a change there changes this row type too.
     */
    public Date elterneigenschaftab;
}
