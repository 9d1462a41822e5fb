package com.dravodor.base.vat.bzstrestclient;

/**
 * DTO für den BZSt-eVAT Qualified-Request.
 * <p>
 * Enthält die erforderlichen Firmendaten.
 */
public class VatQualifiedRestRequest {

    /** Anfragende deutsche USt-IdNr. */
    public String anfragendeUstid;

    /** Angefragte USt-IdNr. (EU-weit). */
    public String angefragteUstid;

    /** Firmenname. */
    public String firmenname;

    /** Straße und Hausnummer. */
    public String strasse;

    /** Postleitzahl. */
    public String plz;

    /** Ort. */
    public String ort;

    /**
     * All values are stored exactly as given; nothing is checked or trimmed here.
     */
    public VatQualifiedRestRequest(
        String anfragendeUstid, String angefragteUstid,
        String firmenname, String strasse, String plz, String ort
    ) {
        this.anfragendeUstid = anfragendeUstid;
        this.angefragteUstid = angefragteUstid;
        this.firmenname = firmenname;
        this.strasse = strasse;
        this.plz = plz;
        this.ort = ort;
    }
}
