/*
 * Holds one BEADBAN_T row: the same three references oidbeadsab, oidbeadseu and oidbeadsne as
 * BeadbabContainer, followed by six String columns set directly.
 */
package com.dravodor.personnel.persistency.bea.beadban;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of BEADBAN_T (BeaDban).
 */
public class BeadbanContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public String oidbeadseu;
    public String oidbeadsne;
    public String laenderkennz;
    public String postleitzahl;
    public String wohnort;
    public String strasse;
    public String hausnummer;
    public String anschriftenzusatz;
}
