package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import static com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016.WageTaxCertificateDataSource2016.PerfidiaTyp.*;

import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import com.dravodor.personnel.domain.lstb.mapper.TypeOfInstructionEnumMapper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {

    /**
     * Zero with scale 2, printed as 0.00, used to fill empty amount fields of type d2.
     */
    protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0L, 2);

    /**
     * Field types of the fixed-width record. They decide how append formats a value: as a number,
     * as text, or with one, two or three decimal places.
     */
    enum PerfidiaTyp {
        n /*      numerische Zahl   0-9        */,
        an /*     alphanumerischer Text         */,
        d1 /*     1×Dezimalstelle z.B. 1,5     */,
        d2 /*     2×Dezimalstellen z.B. 1,50   */,
        d3 /*     3×Dezimalstellen z.B. 1,500  */
    }

    /**
     * Builds one fixed-width wage tax certificate record from the given data. Field order and
     * widths set each field's position in the line, so changing either shifts every field that
     * follows.
     */
    protected static String writeLstbPersonnelSatz(LStB lStB) {

        StringBuilder stringBuilder = new StringBuilder();


        // Header fields: identifier, version, recipient, type of certificate and its version.
        append(stringBuilder, 6, an, lStB.getKennung());
        append(stringBuilder, 2, n, lStB.getVersionsNr());
        append(stringBuilder, 2, an, lStB.getEmpfaenger());
        append(stringBuilder, 20, an, lStB.getLStBArt());
        append(stringBuilder, 6, n, lStB.getLStBVersion());

        // Year and period covered by the certificate.
        append(stringBuilder, 4, n, lStB.getDauerJahr());
        append(stringBuilder, 4, n, lStB.getDauerVon());
        append(stringBuilder, 4, n, lStB.getDauerBis());

        append(stringBuilder, 14, an, lStB.getETIN());
        append(stringBuilder, 11, an, lStB.getIdNr());
        append(stringBuilder, 20, an, lStB.getOrdnungsmerkmal());

        append(stringBuilder, 1, an, lStB.getPersGeschlecht());
        append(stringBuilder, 30, an, lStB.getPersNachname());
        append(stringBuilder, 30, an, lStB.getPersVorname());
        append(stringBuilder, 20, an, lStB.getPersNamensvorsatz());
        append(stringBuilder, 20, an, lStB.getPersNamenszusatz());
        append(stringBuilder, 20, an, lStB.getPersTitel());

        append(stringBuilder, 30, an, lStB.getPersGebName());
        append(stringBuilder, 20, an, lStB.getPersGebNamensvorsatz());
        append(stringBuilder, 20, an, lStB.getPersGebNamenszusatz());

        // The registered birth date text wins when present. It is given as dd.MM.yyyy and
        // reordered. Otherwise the plain birth date is formatted.
        String geburtsdatum = StringMapper.isNullString(lStB.getPersMelderechtlichesGeburtsdatum())
                ? DateMapper.toYYYYMMDDString(lStB.getPersGeburtsdatum())
                : toYYYYMMDDString(lStB.getPersMelderechtlichesGeburtsdatum());
        append(stringBuilder, 8, n, geburtsdatum);

        append(stringBuilder, 33, an, lStB.getPersAdrStr());
        append(stringBuilder, 9, n, lStB.getPersAdrHausnummer());
        append(stringBuilder, 15, an, lStB.getPersAdrHNrZusatz());
        append(stringBuilder, 40, an, lStB.getPersAdrAnschriftenzusatz());
        append(stringBuilder, 34, an, lStB.getPersAdrOrt());
        append(stringBuilder, 5, n, lStB.getPersAdrPLZ());
        append(stringBuilder, 3, an, lStB.getPersAdrAuslandLaenderkennzeichen());
        append(stringBuilder, 10, an, lStB.getPersAdrAuslandPLZ());
        append(stringBuilder, 8, n, lStB.getPersAdrPostfach());
        append(stringBuilder, 5, n, lStB.getPersAdrPostfachPLZ());

        LStBMonat[] lStBMonate = lStB.getLStBMonate();

        // Always writes exactly twelve month slots. Entries past the twelfth are never written,
        // and missing ones are padded.
        for (int i = 0; i <= 11; i++) {
            if (i < lStBMonate.length) {
                LStBMonat lStBMonat = lStBMonate[i];

                append(stringBuilder, 8, n, DateMapper.toYYYYMMDDString(lStBMonat.getElstamGueltigAb()));
                append(stringBuilder, 1, n, lStBMonat.getSteuerklasse());
                // The factor has three decimal places and the child allowances one.
                append(stringBuilder, 4, d3, lStBMonat.getFaktor());
                append(stringBuilder, 3, d1, lStBMonat.getKinder());
                append(stringBuilder, 2, an, lStBMonat.getKiStAbzugKonfession());
                append(stringBuilder, 2, an, lStBMonat.getKiStAbzugEhegatteKonfession());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragJahr());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragMonat());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragWoche());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragTag());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragJahr());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragMonat());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragWoche());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragTag());
            } else {
                // An empty month slot must match the width of a filled one: 8 + 1 + 4 + 3 + 2 + 2
                // + 8 × 12 = 116, and 8 + 1 + 107 = 116. If a month field changes width, the 107
                // must change with it.
                append(stringBuilder, 8, n, 0);
                append(stringBuilder, 1, an, "");
                append(stringBuilder, 107, n, 0);
            }
        }

        // Annual totals of wages, taxes and church tax, all with two decimal places.
        append(stringBuilder, 2, n, lStB.getAnzahlU());
        append(stringBuilder, 15, d2, lStB.getBruttoArbLohn());
        append(stringBuilder, 15, d2, lStB.getLSteuer());
        append(stringBuilder, 15, d2, lStB.getSoli());
        append(stringBuilder, 15, d2, lStB.getArbnKiSteuer());
        append(stringBuilder, 15, d2, lStB.getEhegKiSteuer());
        append(stringBuilder, 15, d2, lStB.getErmStBetrMKalJahr());
        append(stringBuilder, 15, d2, lStB.getLSteuerMKalJahr());
        append(stringBuilder, 15, d2, lStB.getSoliMKalJahr());
        append(stringBuilder, 15, d2, lStB.getKiSteuerArbnMKalJahr());
        append(stringBuilder, 15, d2, lStB.getKiSteuerEhegMKalJahr());

        // Throws NumberFormatException if the year is not a plain number. From 2025 on, this slot
        // holds the prorated short-time allowance, and the full amount moves to the end of the
        // record.
        if (Integer.parseInt(lStB.getDauerJahr()) >= 2025) {
            append(stringBuilder, 15, d2, lStB.getKurzArbGeldAnteilig());

        } else {
            append(stringBuilder, 15, d2, lStB.getKurzArbGeld());
        }

        append(stringBuilder, 15, d2, lStB.getStFreiArbLohnDBA());
        append(stringBuilder, 15, d2, lStB.getStFreiArbLohnATE());
        append(stringBuilder, 15, d2, lStB.getStFreiArbgLeistg());
        append(stringBuilder, 15, d2, lStB.getPauschArbgLeistg());
        append(stringBuilder, 15, d2, lStB.getStPflichtArbLohnMKalJahr());
        append(stringBuilder, 15, d2, lStB.getStFreiVerpfleg());
        append(stringBuilder, 15, d2, lStB.getStFreiDopHaushalt());
        append(stringBuilder, 15, d2, lStB.getAusgezKinderGeld());
        append(stringBuilder, 30, an, lStB.getGrossbuchstaben());

        // Named values, each written as a 60-character name and a 15-character amount.
        for (LStBWert lStBWert : lStB.getLStBWerte()) {
            append(stringBuilder, 60, an, lStBWert.getWertName());
            append(stringBuilder, 15, d2, lStBWert.getWert());
        }

        int anzahlFreierSaetze = 10;
        // Pads the named values up to ten entries of 60 + 15 characters. If there are more than
        // ten values, all of them are written, no padding is added, and the record grows longer.
        for (int i = lStB.getLStBWerte().length; i < anzahlFreierSaetze; i++) {
            append(stringBuilder, 60, an, "");
            append(stringBuilder, 15, d2, ZERO2);
        }

        int anzahlFreierTexte = 10;
        // Ten free-text slots are always written empty, 260 characters each, so the fields after
        // them keep their positions.
        for (int i = 0; i < anzahlFreierTexte; i++) {
            append(stringBuilder, 60, an, "");
            append(stringBuilder, 200, an, "");
        }

        // Employer block: name, tax office, tax number and address.
        append(stringBuilder, 60, an, lStB.getArbgName());
        append(stringBuilder, 4, n, lStB.getArbgFANr());
        append(stringBuilder, 100, an, lStB.getArbgFAName());
        append(stringBuilder, 13, n, lStB.getArbgStNr());
        append(stringBuilder, 33, an, lStB.getArbgAdrStr());
        append(stringBuilder, 9, n, lStB.getArbgAdrHausnummer());
        append(stringBuilder, 15, an, lStB.getArbgAdrHNrZusatz());
        append(stringBuilder, 40, an, lStB.getArbgAdrAnschriftenzusatz());
        append(stringBuilder, 34, an, lStB.getArbgAdrOrt());
        append(stringBuilder, 5, n, lStB.getArbgAdrPLZ());
        append(stringBuilder, 5, n, lStB.getArbgAdrGKPLZ());
        append(stringBuilder, 3, an, lStB.getArbgAdrAuslandLaenderkennzeichen());
        append(stringBuilder, 10, an, lStB.getArbgAdrAuslandPLZ());
        append(stringBuilder, 8, n, lStB.getArbgAdrPostfach());
        append(stringBuilder, 5, n, lStB.getArbgAdrPostfachPLZ());
        append(stringBuilder, 15, n, lStB.getPersNr());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilRenVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilRenVers());
        append(stringBuilder, 34, an, lStB.getPersAdrPostfachort());
        append(stringBuilder, 34, an, lStB.getArbgAdrPostfachort());
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk1(), true);
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk2(), true);
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk3(), true);
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr1());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr1());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr2());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr2());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr3());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr3());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr4());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr4());
        append(stringBuilder, 15, d2, lStB.getVBez1());
        append(stringBuilder, 4, n, lStB.getVBezJahr1());
        append(stringBuilder, 2, n, lStB.getVBezBeginn1());
        append(stringBuilder, 2, n, lStB.getVBezEnde1());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag1());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug1());
        append(stringBuilder, 15, d2, lStB.getVBez2());
        append(stringBuilder, 4, n, lStB.getVBezJahr2());
        append(stringBuilder, 2, n, lStB.getVBezBeginn2());
        append(stringBuilder, 2, n, lStB.getVBezEnde2());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag2());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug2());
        append(stringBuilder, 15, d2, lStB.getVBez3());
        append(stringBuilder, 4, n, lStB.getVBezJahr3());
        append(stringBuilder, 2, n, lStB.getVBezBeginn3());
        append(stringBuilder, 2, n, lStB.getVBezEnde3());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag3());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug3());
        append(stringBuilder, 15, d2, lStB.getVBez4());
        append(stringBuilder, 4, n, lStB.getVBezJahr4());
        append(stringBuilder, 2, n, lStB.getVBezBeginn4());
        append(stringBuilder, 2, n, lStB.getVBezEnde4());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag4());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug4());
        append(stringBuilder, 15, d2, lStB.getKammerbeitragHB());
        append(stringBuilder, 15, d2, lStB.getKammerbeitragSL());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilWBUmlage());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilZusatzVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilZusatzVers());
        append(stringBuilder, 3, an, lStB.getAnzahlArbeitstage());
        append(stringBuilder, 15, d2, lStB.getStFreiFahrtkAusw());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilKrankVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilPflegVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilArblVers());
        append(stringBuilder, 15, d2, lStB.getBeitrPrKrankVers());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr1());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr1());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr2());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr2());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr3());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr3());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr4());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr4());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilBerufsVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilBerufsVers());
        append(stringBuilder, 15, d2, lStB.getStFreiArbgZuschBerufsVers());
        append(stringBuilder, 20, an, lStB.getSortiermerkmal());
        append(stringBuilder, 15, d2, lStB.getStFreiGeKrankVers());
        append(stringBuilder, 15, d2, lStB.getStFreiPrKrankVers());
        append(stringBuilder, 15, d2, lStB.getStFreiGePflegeVers());
        append(stringBuilder, 15, d2, lStB.getFreibetragDBATuerkei());
        // Single-character code for the instruction type, followed by the record's own identifier
        // and the one it refers to.
        append(stringBuilder, 1, an, TypeOfInstructionEnumMapper.toPerfidiaString(lStB.getTypeOfInstruction()));
        append(stringBuilder, 100, an, lStB.getKmId());
        append(stringBuilder, 100, an, lStB.getRefKmId());


        // Must test the same year rule as the short-time allowance field above. Otherwise a record
        // could carry that amount twice or not at all.
        if (Integer.parseInt(lStB.getDauerJahr()) >= 2025) {
            if (lStB.getTypeOfInstruction() == TypeOfInstructionEnum.TOI_Korrektur) {
                // Correction flag: only a correction instruction gives 1, and every other type
                // gives 0.
                append(stringBuilder, 1, n, 1);
            } else {
                append(stringBuilder, 1, n, 0);
            }
            append(stringBuilder, 15, d2, lStB.getKurzArbGeld());
            // From 2025 on, the three fields written above take 1 + 15 characters, so this padding
            // is 16 shorter than the 1265 in the other branch. The record keeps the same total
            // length for every year. Any field added to this branch must be taken off the padding.
            append(stringBuilder, 1249, an, "");
        } else {
            // Pads the tail to the same length as the 2025 branch (1 + 15 + 1249 = 1265), so
            // records for older years line up with newer ones.
            append(stringBuilder, 1265, an, "");
        }

        // Each call yields one line ending in a newline, one record per certificate.
        stringBuilder.append('\n');
        return stringBuilder.toString();
    }

    /**
     * Reorders a date written as dd.MM.yyyy into yyyyMMdd, taking the year, then the month, then
     * the day. Only the length and the two dot positions are checked, not whether the digits form
     * a real date. Any other form throws IllegalArgumentException.
     */
    private static String toYYYYMMDDString(String datum) {
        if (datum.length() == 10 && datum.charAt(2) == '.' && datum.charAt(5) == '.') {
            // substring(6) is the four-digit year, (3, 5) the month and (0, 2) the day.
            return datum.substring(6) + datum.substring(3, 5) + datum.substring(0, 2);
        } else {
            throw new IllegalArgumentException("Datum " + datum + " hat nicht die korrekte Form.");
        }

    }

}
