package com.dravodor.base.vat.bzstrestclient;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.OffsetDateTime;

/**
 * Internes DTO für die REST-Antwort von BZSt-eVAT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VatRestResponse {

    /** Zeitpunkt der Anfrage (ISO-8601 OffsetDateTime). */
    @JsonProperty("anfrageZeitpunkt")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSXXX")
    public OffsetDateTime anfrageZeitpunkt;

    /** Statuscode, z. B. evatr-0000 oder evatr-3011. */
    public String status;

    /** Ergebnis Firmenname ("A" = Übereinstimmung). */
    public String ergFirmenname;

    /** Ergebnis Straße. */
    public String ergStrasse;

    /** Ergebnis Postleitzahl. */
    public String ergPlz;

    /** Ergebnis Ort. */
    public String ergOrt;

    /** Gültig ab (Datum ohne Zeit). */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public LocalDate gueltigAb;

    /** Gültig bis (Datum ohne Zeit). */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public LocalDate gueltigBis;

    /**
     * Every field is printed, including company match results, so logging this writes the full
     * response content.
     */
    @Override
    public String toString() {
        // Null fields print as "null"; string fields print inside quotes, so status='null' means
        // the status was missing.
        return "VatRestResponse{" +
            "anfrageZeitpunkt=" + anfrageZeitpunkt +
            ", status='" + status + '\'' +
            ", ergFirmenname='" + ergFirmenname + '\'' +
            ", ergStrasse='" + ergStrasse + '\'' +
            ", ergPlz='" + ergPlz + '\'' +
            ", ergOrt='" + ergOrt + '\'' +
            ", gueltigAb=" + gueltigAb +
            ", gueltigBis=" + gueltigBis +
            '}';
    }
}
