/*
 * Builds one text record for each A1 request variant from the domain objects imported below. Each
 * public method takes one variant object and reads its nested parts in a fixed order: header,
 * employee person and birth data, first address, employer and the blocks specific to that variant.
 * Every value goes through DeuvBasicComponents, using append for text, appNum for numbers and
 * appDate for dates, and each call passes a width. The methods share no state; each one fills its
 * own StringBuilder and returns the text. The DXA W and DXA G builders pick a correspondence
 * contact by its type and hand it to app or appForDxag, which write the contact block.
 */
package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.abloesung.AEinsAbloesung;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.anschrift.AEinsAnschrift;
import com.dravodor.personnel.domain.aeins.ausland.AEinsAusland;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;
import com.dravodor.personnel.domain.aeins.basictypes.Person;
import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;
import com.dravodor.personnel.domain.aeins.dxgr.AEinsDxgr;
import com.dravodor.personnel.domain.aeins.entsendung.AEinsEntsendung;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.aeins.stelle.AEinsStelle;
import com.dravodor.personnel.domain.aeins.stelleschiff.AEinsStelleschiff;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;

/**
 * Nutzung und Domain Methoden für die A1-Domain
 *
 */
public final class AEinsComponents {

    /**
     * Privater Konstruktor, da nur statische Methoden
     * innerhalb der Klasse zur Verf\u00fcgung stehen
     */
    private AEinsComponents() {
    }

    /**
     * Content Erstellung für A1 auf Basis DXA=1 aus den Valuestores
     * 
     * @param pDxa DXA 1 Content
     * @return typisierten Content
     */
    public static String getContentDxa1(final AEinsDxa1 pDxa) {
        // The builder is local to this call, so the method only reads pDxa. The order of the calls
        // below is the field order of the record, so inserting, dropping or swapping one call
        // moves every later field.
        final StringBuilder lStb = new StringBuilder();
        // Anfang Dxa1 **************************************************************************

        DeuvBasicComponents.append(lStb, pDxa.getKennung(), 4);
        // Together with the identifier above, the header widths add up to
        // 4+6+15+15+20+7+8+32+32+20+1+32 = 192. The same twelve calls with the same widths open
        // getContentDxav, getContentDxao and getContentDxgr.
        DeuvBasicComponents.appNum(lStb, pDxa.getVersionsnummer(), 6);
        DeuvBasicComponents.append(lStb, pDxa.getAbsendernummer(), 15);
        DeuvBasicComponents.append(lStb, pDxa.getEmpfaengernummer(), 15);
        // The creation timestamp goes through appNum with width 20, not through appDate like the
        // other date fields.
        DeuvBasicComponents.appNum(lStb, pDxa.getDatumErstellung(), 20);
        DeuvBasicComponents.append(lStb, pDxa.getProdid(), 7);
        DeuvBasicComponents.append(lStb, pDxa.getModid(), 8);
        DeuvBasicComponents.append(lStb, pDxa.getDatensatzid(), 32);
        DeuvBasicComponents.append(lStb, pDxa.getVorgangsid(), 32);
        DeuvBasicComponents.append(lStb, pDxa.getAktenzeichenverurs(), 20);
        DeuvBasicComponents.append(lStb, pDxa.getStornokennzeichen(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getDatensatzidursprung(), 32);

        // getAEinsAn and its getPerson are dereferenced without checks, so both must be non-null.
        // The six person fields take 1+30+30+20+20+20 = 121 of width and the six birth and
        // insurance fields another 30+8+34+3+12+3 = 90. Every builder here repeats this 211-wide
        // sequence.
        final AEinsAn lAn = pDxa.getAEinsAn();
        final Person lPerson = lAn.getPerson();
        DeuvBasicComponents.append(lStb, lPerson.getGeschlecht(), 1);
        DeuvBasicComponents.append(lStb, lPerson.getVorname(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getName(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getVorsatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getNamenszusatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getTitel(), 20);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsname(), 30);
        DeuvBasicComponents.appDate(lStb, lAn.getGeburtsdatum(), 8);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsort(), 34);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsland(), 3);
        DeuvBasicComponents.append(lStb, lAn.getVersicherungsnummer(), 12);
        DeuvBasicComponents.append(lStb, lAn.getStaatsangehoerigkeit(), 3);

        DeuvBasicComponents.append(lStb, pDxa.getAbhaengigebeschaeftigung(), 1);
        // A constant 1 is written into a 1-wide numeric field, whatever pDxa holds, right before
        // the address block.
        DeuvBasicComponents.appNum(lStb, 1, 1);

        // getAEinsAnschrift must return an array, not null, because length is read directly. If
        // the array is empty, the whole block is skipped: the type digit, the address and the
        // 100-wide blank, which is 1+33+9+40+10+34+3+100 = 230 of width. Every later field then
        // follows directly after the constant above.
        final AEinsAnschrift[] lAnschriften = pDxa.getAEinsAnschrift();
        // nur die erste Anschrift wird übertragen
        if (lAnschriften.length > 0) {
            final AEinsAnschrift lAnschrift = lAnschriften[0];
            final Adresse lAdresse = lAnschrift.getAdresse();
            DeuvBasicComponents.appNum(lStb, lAnschrift.getAnschriftsart(), 1);
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);
            // A blank 100-wide field closes the address block. The same pattern closes each Stelle
            // entry and the replacement block further down.
            DeuvBasicComponents.append(lStb, "", 100);
        }

        DeuvBasicComponents.append(lStb, pDxa.getMitgliedsnummerabv(), 17);
        DeuvBasicComponents.append(lStb, pDxa.getStaatentsendung(), 3);
        DeuvBasicComponents.appDate(lStb, pDxa.getBeginnentsendung(), 8);
        DeuvBasicComponents.appDate(lStb, pDxa.getEndeentsendung(), 8);
        DeuvBasicComponents.appNum(lStb, pDxa.getTaetigkeitausland(), 5);
        // The count comes from getAnzahlstelle, not from the array's length, and nothing here
        // checks that they match. The loop below writes one entry for each array element no matter
        // what the count says.
        DeuvBasicComponents.appNum(lStb, pDxa.getAnzahlstelle(), 2);

        // Each entry is 50+33+9+40+10+34+100 = 276 wide, so two entries give 552. Unlike the
        // employer and first-address blocks, it has no country key. getAEinsStelle must not return
        // null, or the for-each loop throws.
        for (final AEinsStelle lAEinsStelle : pDxa.getAEinsStelle()) {
            final Adresse lAdresse = lAEinsStelle.getAdresse();
            DeuvBasicComponents.append(lStb, lAEinsStelle.getName(), 50);
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, "", 100);
        }

        // Ships follow the same rule: a 1-wide count from getAnzahlStelleschiff, then one 50+10 =
        // 60 wide entry for each array element. Three ships give 180.
        DeuvBasicComponents.appNum(lStb, pDxa.getAnzahlStelleschiff(), 1);
        for (final AEinsStelleschiff lEinsSchiff  : pDxa.getAEinsStelleschiff()) {
            DeuvBasicComponents.append(lStb, lEinsSchiff.getName(), 50);
            DeuvBasicComponents.append(lStb, lEinsSchiff.getImonummer(), 10);
        }

        DeuvBasicComponents.append(lStb, pDxa.getBisherigerEinsatz(), 1);
        // Earlier postings use a 1-wide count from its own getter, then 8+8 = 16 of width for each
        // entry, begin date first. Two entries give 32.
        DeuvBasicComponents.appNum(lStb, pDxa.getAnzahlentsendung(), 1);
        for (final AEinsEntsendung lEinsEntsendung : pDxa.getAEinsEntsendung()) {
            DeuvBasicComponents.appDate(lStb, lEinsEntsendung.getBeginn(), 8);
            DeuvBasicComponents.appDate(lStb, lEinsEntsendung.getEnde(), 8);
        }
        DeuvBasicComponents.append(lStb, pDxa.getAnUeberlassung(), 1);

        // The replacement block is written only when the array exists and has at least one
        // element. Only element 0 is used. When present, the record gets "J" plus 121 person, 8
        // birth date, four dates of 8, 1 reason and 100 blank, which is 263 in total. When absent,
        // only the 1-wide "N" is written.
        if (pDxa.getAEinsAbloesung() != null && pDxa.getAEinsAbloesung().length > 0) {
            DeuvBasicComponents.append(lStb, "J", 1);

            final AEinsAbloesung lAbloesung = pDxa.getAEinsAbloesung()[0];
            final Person lPerson2 = lAbloesung.getPerson();

            DeuvBasicComponents.append(lStb, lPerson2.getGeschlecht(), 1);
            DeuvBasicComponents.append(lStb, lPerson2.getVorname(), 30);
            DeuvBasicComponents.append(lStb, lPerson2.getName(), 30);
            DeuvBasicComponents.append(lStb, lPerson2.getVorsatz(), 20);
            DeuvBasicComponents.append(lStb, lPerson2.getNamenszusatz(), 20);
            DeuvBasicComponents.append(lStb, lPerson2.getTitel(), 20);

            // Only the birth date is taken from the replacement person. Birth name, place and
            // country, which the employee block carries, are not written here.
            DeuvBasicComponents.appDate(lStb, lAbloesung.getGeburtsdatum(), 8);

            DeuvBasicComponents.appDate(lStb, lAbloesung.getGeplanterbeginn(), 8);
            // der geplante Beginn wird auch an der Stelle des Endes geschrieben
            DeuvBasicComponents.appDate(lStb, lAbloesung.getGeplanterbeginn(), 8);
            DeuvBasicComponents.appDate(lStb, lAbloesung.getTatsachenbeginn(), 8);
            DeuvBasicComponents.appDate(lStb, lAbloesung.getTatsachenende(), 8);
            DeuvBasicComponents.appNum(lStb, lAbloesung.getAbloesungsgrund(), 1);
            DeuvBasicComponents.append(lStb, "", 100);
        } else {
            DeuvBasicComponents.append(lStb, "N", 1);
        }

        // After the 5-wide German activity number come six 1-wide indicator fields taken directly
        // from pDxa, in this fixed order.
        DeuvBasicComponents.appNum(lStb, pDxa.getTaetigkeitdeutsch(), 5);
        DeuvBasicComponents.append(lStb, pDxa.getZahlungsvdavor(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getEntgeltanspruchag(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getAnwerbungan(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getEntscheidungarbver(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getEntlassung(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getEntscheidungaufg(), 1);

        // getAEinsFirma, its address and its communication object are dereferenced without null
        // checks. Name, address, phone, the blank field and email add up to
        // 50+33+9+40+10+34+3+20+20+70 = 289.
        final AEinsFirma lFirma = pDxa.getAEinsFirma();
        final Adresse lAdresse4 = lFirma.getAdresse();
        final Kommunikation lKomm4 = lFirma.getKommunikation();

        DeuvBasicComponents.append(lStb, lFirma.getName(), 50);
        DeuvBasicComponents.append(lStb, lAdresse4.getStrasse(), 33);
        DeuvBasicComponents.append(lStb, lAdresse4.getHausnr(), 9);
        DeuvBasicComponents.append(lStb, lAdresse4.getZusatz(), 40);
        DeuvBasicComponents.append(lStb, lAdresse4.getPlz(), 10);
        DeuvBasicComponents.append(lStb, lAdresse4.getOrt(), 34);
        DeuvBasicComponents.append(lStb, lAdresse4.getLaenderschluessel(), 3);
        DeuvBasicComponents.append(lStb, lKomm4.getTelefonnummer(), 20);
        DeuvBasicComponents.append(lStb, "", 20); // Fax
        DeuvBasicComponents.append(lStb, lKomm4.getEmail(), 70);

        // Legal form and the 15-wide company number close the employer part, which brings it to
        // 305 of width.
        DeuvBasicComponents.appNum(lStb, lFirma.getRechtsform(), 1);
        DeuvBasicComponents.append(lStb, lFirma.getBetriebsnummervu(), 15);

        // hartcodiert 0
        DeuvBasicComponents.appNum(lStb, 0, 1);

        DeuvBasicComponents.append(lStb, pDxa.getNennenswerttaetig(), 1);
        DeuvBasicComponents.append(lStb, pDxa.getWeiterespersonal(), 1);
        // The economic sector goes through appNum with width 2 here, while getContentDxag writes
        // its sector through append.
        DeuvBasicComponents.appNum(lStb, pDxa.getWirtschaftssektor(), 2);

        // festes Kennzeichen, danach vier leere Felder
        DeuvBasicComponents.append(lStb, "J", 1);
        DeuvBasicComponents.append(lStb, "", 1);
        DeuvBasicComponents.append(lStb, "", 1);
        DeuvBasicComponents.append(lStb, "", 1);
        DeuvBasicComponents.append(lStb, "", 1);
        // This flag must stay after the constant "J" and the four empty 1-wide fields above, since
        // its place is fixed by them.
        DeuvBasicComponents.append(lStb, pDxa.getGeringfuegigebeschaeftigung(), 1);

        // A 499-wide blank closes the DXA 1 record and is written in every case.
        DeuvBasicComponents.append(lStb, "", 499);

        return lStb.toString();
    }

    /**
     * Content Erstellung für A1 auf Basis DXA=W auf Basis VS
     *
     * @param pDxav DXA W Content
     * @return typisierten Content
     */
    public static String getContentDxav(final AEinsDxav pDxav) {
        // This uses the same local builder and fixed call order as getContentDxa1. The header and
        // employee blocks match it field for field, but the constant 1 follows the nationality
        // directly, with no employment flag between them.
        final StringBuilder lStb = new StringBuilder();

        // lArtWechsel holds the correspondence type, read once from pDxav. It is written to the
        // record and then also decides which contact block follows.
        final int lArtWechsel;
        AEinsKontaktSW lKontaktsartag;
        AEinsKontaktSW lKontaktsartbevollm;
        int lArt;

        DeuvBasicComponents.append(lStb, pDxav.getKennung(), 4);
        DeuvBasicComponents.appNum(lStb, pDxav.getVersionsnummer(), 6);
        DeuvBasicComponents.append(lStb, pDxav.getAbsendernummer(), 15);
        DeuvBasicComponents.append(lStb, pDxav.getEmpfaengernummer(), 15);
        DeuvBasicComponents.appNum(lStb, pDxav.getDatumerstellung(), 20);
        DeuvBasicComponents.append(lStb, pDxav.getProdid(), 7);
        DeuvBasicComponents.append(lStb, pDxav.getModid(), 8);
        DeuvBasicComponents.append(lStb, pDxav.getDatensatzid(), 32);
        DeuvBasicComponents.append(lStb, pDxav.getVorgangsid(), 32);
        DeuvBasicComponents.append(lStb, pDxav.getAktenzeichenverurs(), 20);
        DeuvBasicComponents.append(lStb, pDxav.getStornokennzeichen(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getDatensatzidursprung(), 32);
        final AEinsAn lAn = pDxav.getAEinsAn();
        final Person lPerson = lAn.getPerson();
        DeuvBasicComponents.append(lStb, lPerson.getGeschlecht(), 1);
        DeuvBasicComponents.append(lStb, lPerson.getVorname(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getName(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getVorsatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getNamenszusatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getTitel(), 20);

        DeuvBasicComponents.append(lStb, lAn.getGeburtsname(), 30);
        DeuvBasicComponents.appDate(lStb, lAn.getGeburtsdatum(), 8);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsort(), 34);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsland(), 3);
        DeuvBasicComponents.append(lStb, lAn.getVersicherungsnummer(), 12);
        DeuvBasicComponents.append(lStb, lAn.getStaatsangehoerigkeit(), 3);

        DeuvBasicComponents.appNum(lStb, 1, 1);
        // The same empty-array rule applies: a null array throws, and an empty one skips all 230
        // width of type digit, address and blank.
        final AEinsAnschrift lAnschriftUnzustellbar[] = pDxav.getAEinsAnschrift();
        // nur die erste Anschrift wird übertragen
        if (lAnschriftUnzustellbar.length > 0) {
            final AEinsAnschrift lAnschrift2 = lAnschriftUnzustellbar[0];
            final Adresse lAdresse = lAnschrift2.getAdresse();
            DeuvBasicComponents.appNum(lStb, lAnschrift2.getAnschriftsart(), 1);
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);
            DeuvBasicComponents.append(lStb, "", 100);
        }

        // The employer part here ends with country key, legal form and company number. Phone and
        // email of the same company are written much later, after the cancellation reason.
        final AEinsFirma lFirma = pDxav.getAEinsFirma();
        final Adresse lAdresse2 = lFirma.getAdresse();
        DeuvBasicComponents.append(lStb, lFirma.getName(), 50);
        DeuvBasicComponents.append(lStb, lAdresse2.getStrasse(), 33);
        DeuvBasicComponents.append(lStb, lAdresse2.getHausnr(), 9);
        DeuvBasicComponents.append(lStb, lAdresse2.getZusatz(), 40);
        DeuvBasicComponents.append(lStb, lAdresse2.getPlz(), 10);
        DeuvBasicComponents.append(lStb, lAdresse2.getOrt(), 34);
        DeuvBasicComponents.append(lStb, lAdresse2.getLaenderschluessel(), 3);
        DeuvBasicComponents.appNum(lStb, lFirma.getRechtsform(), 1);
        DeuvBasicComponents.append(lStb, lFirma.getBetriebsnummervu(), 15);

        // The correspondence type is written as a 1-wide number just before the contact block it
        // selects.
        lArtWechsel = pDxav.getArtschriftwechsel();
        DeuvBasicComponents.appNum(lStb, lArtWechsel, 1);
        lArt = lArtWechsel;

        // Both slots start at null. The loop keeps the last contact of type 1 and the last of type
        // 2, so with two type-1 entries the second one is used. Contacts of any other type are
        // ignored.
        lKontaktsartag = null;
        lKontaktsartbevollm = null;
        for (final AEinsKontaktSW lKontaktsw :pDxav.getAEinsKontaktSW()) {
            switch (lKontaktsw.getKontaktswart()) {
                case 1:
                    lKontaktsartag = lKontaktsw;
                    break;
                case 2:
                    lKontaktsartbevollm = lKontaktsw;
                    break;
                default:
                    break;
            }
        }

        // Type 1 writes the employer contact without the name field, and type 2 writes the
        // authorised contact with its 50-wide name. Any other type writes no contact block at all.
        // If the matching slot stayed null, app writes its empty layout. For example, type 2 with
        // only a type-1 contact in the array leads to app(lStb, null, true).
        switch (lArt) {
            case 1:
                app(lStb, lKontaktsartag, false);
                break;
            case 2:
                app(lStb, lKontaktsartbevollm, true);
                break;
            default:
                break;
        }

        DeuvBasicComponents.append(lStb, pDxav.getNennenswerttaetig(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getWeiterespersonal(), 1);
        DeuvBasicComponents.appNum(lStb, pDxav.getTaetigkeiteutsch(), 5);
        DeuvBasicComponents.append(lStb, pDxav.getRechtsvorschrift(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getAussagearbvertrag(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getBerichtspflichten(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getFortfuehrungbav(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getEinsatzgleichbesch(), 1);
        // The end of employment and the applied begin and end dates are three 8-wide dates in a
        // row, followed by the 5-wide foreign activity number.
        DeuvBasicComponents.appDate(lStb, pDxav.getEndebesch(), 8);
        DeuvBasicComponents.appDate(lStb, pDxav.getBeginnantrag(), 8);
        DeuvBasicComponents.appDate(lStb, pDxav.getEndeantrag(), 8);
        DeuvBasicComponents.appNum(lStb, pDxav.getTaetigkeitausland(), 5);
        DeuvBasicComponents.append(lStb, pDxav.getAbloesung(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getGesamtdauer(), 1);
        // Two 1000-wide text fields hold the reasons and are the widest fields of this record.
        DeuvBasicComponents.append(lStb, pDxav.getBegruendung(), 1000);
        DeuvBasicComponents.append(lStb, pDxav.getBegruendungbesonders(), 1000);
        // The 1-wide count of foreign employments comes from getAnzauslandbesch, not from the
        // length of getAEinsAusland.
        DeuvBasicComponents.appNum(lStb, pDxav.getAnzauslandbesch(), 1);

        // Each foreign employment is 8+8+1+50+34+3+100 = 204 wide. Its place has only name, town
        // and country, not street or postcode.
        for (final AEinsAusland lAusland : pDxav.getAEinsAusland()) {
            DeuvBasicComponents.appDate(lStb, lAusland.getBeginneinsatz(), 8);
            DeuvBasicComponents.appDate(lStb, lAusland.getEndeeinsatz(), 8);
            DeuvBasicComponents.append(lStb, lAusland.getRechtsvorschrift(), 1);
            DeuvBasicComponents.append(lStb, lAusland.getNamestelle(), 50);
            DeuvBasicComponents.append(lStb, lAusland.getOrtstelle(), 34);
            DeuvBasicComponents.append(lStb, lAusland.getLandstelle(), 3);
            DeuvBasicComponents.append(lStb, "", 100);
        }

        // A 2-wide count is followed by one entry for each getEinsatzort element. Each entry is
        // 50+129+3+97 = 279 wide, with the 3-wide telework share and a 97-wide blank where the
        // other blocks have a 100-wide blank.
        DeuvBasicComponents.appNum(lStb, pDxav.getAnzeinsatzorte(), 2);
        for (final AEinsStelle lEinsatzort : pDxav.getEinsatzort()) {
            final Adresse lAdresse3 = lEinsatzort.getAdresse();
            DeuvBasicComponents.append(lStb, lEinsatzort.getName(), 50);
            DeuvBasicComponents.append(lStb, lAdresse3.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse3.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse3.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse3.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse3.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse3.getLaenderschluessel(), 3);
            DeuvBasicComponents.appNum(lStb, lEinsatzort.getTelearbeitanteil(), 3);
            DeuvBasicComponents.append(lStb, "", 97);
        }

        DeuvBasicComponents.append(lStb, pDxav.getBeschverbunden(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getBetriebsnummer(), 15);
        DeuvBasicComponents.append(lStb, pDxav.getAntragspflicht(), 1);
        // A constant "J" sits between the application duty flag and the reporting duty flag. Two
        // empty 1-wide fields follow that flag before the declaration flag.
        DeuvBasicComponents.append(lStb, "J", 1);
        DeuvBasicComponents.append(lStb, pDxav.getErfuellungmeldepfl(), 1);
        DeuvBasicComponents.append(lStb, "", 1);
        DeuvBasicComponents.append(lStb, "", 1);
        DeuvBasicComponents.append(lStb, pDxav.getErklaerungan(), 1);


        // The cancellation reason is written near the end here, while getContentDxag writes it in
        // the header right after the cancellation flag.
        DeuvBasicComponents.appNum(lStb, pDxav.getStornogrund(), 2);
        // Phone and email come from lFirma, the employer object read above. A null communication
        // object therefore fails only here, after most of the record has been built.
        DeuvBasicComponents.append(lStb, lFirma.getKommunikation().getTelefonnummer(), 20);
        DeuvBasicComponents.append(lStb, lFirma.getKommunikation().getEmail(), 70);
        DeuvBasicComponents.append(lStb, pDxav.getMehrerestaaten(), 1);
        // A 407-wide blank ends the DXA W record.
        DeuvBasicComponents.append(lStb, "", 407);

        return lStb.toString();
    }

    /**
     * Content Erstellung für A1 auf Basis DXA=O auf Basis VS
     *
     * @param pDxao DXA O Content
     * @return typisierten Content
     */
    public static String getContentDxao(final AEinsDxao pDxao) {
        // The header, the employee block and the constant 1 before the optional first address
        // match getContentDxav.
        final StringBuilder lStb = new StringBuilder();

        DeuvBasicComponents.append(lStb, pDxao.getKennung(), 4);
        DeuvBasicComponents.appNum(lStb, pDxao.getVersionsnummer(), 6);
        DeuvBasicComponents.append(lStb, pDxao.getAbsendernummer(), 15);
        DeuvBasicComponents.append(lStb, pDxao.getEmpfaengernummer(), 15);
        DeuvBasicComponents.appNum(lStb, pDxao.getDatumerstellung(), 20);
        DeuvBasicComponents.append(lStb, pDxao.getProdid(), 7);
        DeuvBasicComponents.append(lStb, pDxao.getModid(), 8);
        DeuvBasicComponents.append(lStb, pDxao.getDatensatzid(), 32);
        DeuvBasicComponents.append(lStb, pDxao.getVorgangsid(), 32);
        DeuvBasicComponents.append(lStb, pDxao.getAktenzeichenverurs(), 20);
        DeuvBasicComponents.append(lStb, pDxao.getStornokennzeichen(), 1);
        DeuvBasicComponents.append(lStb, pDxao.getDatensatzidursprung(), 32);

        final AEinsAn lAn = pDxao.getAEinsAn();
        final Person lPerson = lAn.getPerson();

        DeuvBasicComponents.append(lStb, lPerson.getGeschlecht(), 1);
        DeuvBasicComponents.append(lStb, lPerson.getVorname(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getName(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getVorsatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getNamenszusatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getTitel(), 20);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsname(), 30);
        DeuvBasicComponents.appDate(lStb, lAn.getGeburtsdatum(), 8);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsort(), 34);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsland(), 3);
        DeuvBasicComponents.append(lStb, lAn.getVersicherungsnummer(), 12);
        DeuvBasicComponents.append(lStb, lAn.getStaatsangehoerigkeit(), 3);

        DeuvBasicComponents.appNum(lStb, 1, 1);
        final AEinsAnschrift lAnschriftUnzustellbar[] = pDxao.getAEinsAnschrift();
        // nur die erste Anschrift wird übertragen
        if (lAnschriftUnzustellbar.length > 0) {
            final AEinsAnschrift lAnschrift2 = lAnschriftUnzustellbar[0];
            final Adresse lAdresse = lAnschrift2.getAdresse();
            DeuvBasicComponents.appNum(lStb, lAnschrift2.getAnschriftsart(), 1);
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);
            DeuvBasicComponents.append(lStb, "", 100);
        }

        // In this posting block there is no country of posting, and the further-activity value is
        // a 1-wide text flag instead of a number.
        DeuvBasicComponents.append(lStb, pDxao.getMitgliedsnummerabv(), 17);
        DeuvBasicComponents.appDate(lStb, pDxao.getBeginnentsendung(), 8);
        DeuvBasicComponents.appDate(lStb, pDxao.getEndeentsendung(), 8);
        DeuvBasicComponents.append(lStb, pDxao.getWeiteretaetigkeit(), 1);
        // The 2-wide count comes from getAnzahlstelle, separate from the array that the loop
        // walks.
        DeuvBasicComponents.appNum(lStb, pDxao.getAnzahlstelle(), 2);

        // Each place starts with its 3-wide country key, whatever its type. A fixed place then
        // writes 1 and a 276-wide name, address and blank section, and any other place writes only
        // 0. For example, one fixed and one non-fixed place give (3+1+276)+(3+1) = 284.
        for (final AEinsStelle lEinsatzstelle : pDxao.getAEinsStelle()) {
        final Adresse lAdresse = lEinsatzstelle.getAdresse();

        DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);

        if (lEinsatzstelle.getFesteeinsatzstelle() == true) {
            DeuvBasicComponents.appNum(lStb, 1, 1);
            DeuvBasicComponents.append(lStb, lEinsatzstelle.getName(), 50);
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, "", 100);
        } else {
            DeuvBasicComponents.appNum(lStb, 0, 1);
        }
        }

        // For a civil servant the record gets type 1, the active-status flag and a 1-wide numeric
        // leave choice, which is three fields. Otherwise it gets type 2 and three 1-wide text
        // flags, which is four fields. The employer block therefore starts one width unit later in
        // the second case.
        if (pDxao.getBeamter() == true) {
            DeuvBasicComponents.appNum(lStb, 1, 1);

            DeuvBasicComponents.append(lStb, pDxao.getAktivesbeamtenverh(), 1);

            DeuvBasicComponents.appNum(lStb, pDxao.getBeurlaubungauswahl(), 1);

        } else {
            DeuvBasicComponents.appNum(lStb, 2, 1);

            DeuvBasicComponents.append(lStb, pDxao.getAktivesoevverh(), 1);

            DeuvBasicComponents.append(lStb, pDxao.getGeltung(), 1);

            DeuvBasicComponents.append(lStb, pDxao.getGeringfuegigebeschaeftigung(), 1);
        }

        // This employer part has no legal form. The company number and the consent flag close the
        // record, with no trailing blank in this variant.
        final AEinsFirma lFirma = pDxao.getAEinsFirma();
        final Adresse lAdresse2 = lFirma.getAdresse();

        DeuvBasicComponents.append(lStb, lFirma.getName(), 50);
        DeuvBasicComponents.append(lStb, lAdresse2.getStrasse(), 33);
        DeuvBasicComponents.append(lStb, lAdresse2.getHausnr(), 9);
        DeuvBasicComponents.append(lStb, lAdresse2.getZusatz(), 40);
        DeuvBasicComponents.append(lStb, lAdresse2.getPlz(), 10);
        DeuvBasicComponents.append(lStb, lAdresse2.getOrt(), 34);
        DeuvBasicComponents.append(lStb, lAdresse2.getLaenderschluessel(), 3);

        final Kommunikation lKomm2 = lFirma.getKommunikation();
        DeuvBasicComponents.append(lStb, lKomm2.getTelefonnummer(), 20);
        DeuvBasicComponents.append(lStb, lKomm2.getEmail(), 70);

        DeuvBasicComponents.append(lStb, lFirma.getBetriebsnummervu(), 15);
        DeuvBasicComponents.append(lStb, pDxao.getAngabeneinverstanden(), 1);

        return lStb.toString();
    }

    /**
     * Content Erstellung für A1 auf Basis DXA=G auf Basis VS
     *
     * @param pDxav DXA G Content
     * @return typisierten Content
     */
    public static String getContentDxag(final AEinsDxag pDxav) {
        // Unlike the other builders, the header includes the 2-wide cancellation reason after the
        // cancellation flag, which brings it to 194. The first address also has no type digit and
        // no trailing blank, so it is 129 wide.
        final StringBuilder lStb = new StringBuilder();

        final int lArtWechsel;
        AEinsKontaktSW lKontaktsartag;
        AEinsKontaktSW lKontaktsartbevollm;
        int lArt;

        DeuvBasicComponents.append(lStb, pDxav.getKennung(), 4);
        DeuvBasicComponents.appNum(lStb, pDxav.getVersionsnummer(), 6);
        DeuvBasicComponents.append(lStb, pDxav.getAbsendernummer(), 15);
        DeuvBasicComponents.append(lStb, pDxav.getEmpfaengernummer(), 15);
        DeuvBasicComponents.appNum(lStb, pDxav.getDatumerstellung(), 20);
        DeuvBasicComponents.append(lStb, pDxav.getProdid(), 7);
        DeuvBasicComponents.append(lStb, pDxav.getModid(), 8);
        DeuvBasicComponents.append(lStb, pDxav.getDatensatzid(), 32);
        DeuvBasicComponents.append(lStb, pDxav.getVorgangsid(), 32);
        DeuvBasicComponents.append(lStb, pDxav.getAktenzeichenverurs(), 20);
        DeuvBasicComponents.append(lStb, pDxav.getStornokennzeichen(), 1);
        DeuvBasicComponents.appNum(lStb, pDxav.getStornogrund(), 2);
        DeuvBasicComponents.append(lStb, pDxav.getDatensatzidursprung(), 32);
        final AEinsAn lAn = pDxav.getAEinsAn();
        final Person lPerson = lAn.getPerson();
        DeuvBasicComponents.append(lStb, lPerson.getGeschlecht(), 1);
        DeuvBasicComponents.append(lStb, lPerson.getVorname(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getName(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getVorsatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getNamenszusatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getTitel(), 20);

        DeuvBasicComponents.append(lStb, lAn.getGeburtsname(), 30);
        DeuvBasicComponents.appDate(lStb, lAn.getGeburtsdatum(), 8);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsort(), 34);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsland(), 3);
        DeuvBasicComponents.append(lStb, lAn.getVersicherungsnummer(), 12);
        DeuvBasicComponents.append(lStb, lAn.getStaatsangehoerigkeit(), 3);

        // A null array throws here. An empty array skips the 129-wide address, so the constant 1
        // below follows the nationality directly.
        final AEinsAnschrift lAnschriftUnzustellbar[] = pDxav.getAEinsAnschrift();
        // nur die erste Anschrift wird übertragen
        if (lAnschriftUnzustellbar.length > 0) {
            final AEinsAnschrift lAnschrift2 = lAnschriftUnzustellbar[0];
            final Adresse lAdresse = lAnschrift2.getAdresse();
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);
        }
        // The check runs after the header, employee and address calls. Because the builder is
        // local, the IllegalArgumentException just drops that partial text, and the caller
        // receives no string for an employer outside Germany.
        if (pDxav.getArbeitergeberdeutschland() == false) {
            throw new IllegalArgumentException(
                    "Arbeitgeber mit Sitz im Ausland werden f\u00fcr diesen Antrag nicht unterst\u00fctzt. ");
        }

        // hartcodiert auf 1 - Deutschland
        DeuvBasicComponents.appNum(lStb, 1, 1);

        // This employer part has no country key. After the address come phone, email, the company
        // number, the 2-wide sector through append and the legal form through appNum.
        final AEinsFirma lFirma = pDxav.getAEinsFirma();
        final Adresse lAdresse2 = lFirma.getAdresse();
        DeuvBasicComponents.append(lStb, lFirma.getName(), 50);
        DeuvBasicComponents.append(lStb, lAdresse2.getStrasse(), 33);
        DeuvBasicComponents.append(lStb, lAdresse2.getHausnr(), 9);
        DeuvBasicComponents.append(lStb, lAdresse2.getZusatz(), 40);
        DeuvBasicComponents.append(lStb, lAdresse2.getPlz(), 10);
        DeuvBasicComponents.append(lStb, lAdresse2.getOrt(), 34);
        DeuvBasicComponents.append(lStb, lFirma.getKommunikation().getTelefonnummer(), 20);
        DeuvBasicComponents.append(lStb, lFirma.getKommunikation().getEmail(), 70);
        DeuvBasicComponents.append(lStb, lFirma.getBetriebsnummervu(), 15);
        DeuvBasicComponents.append(lStb, pDxav.getWirtschaftssektor(), 2);
        DeuvBasicComponents.appNum(lStb, pDxav.getAEinsFirma().getRechtsform(), 1);

        DeuvBasicComponents.appDate(lStb, pDxav.getBeginnbeschaeftigung(), 8);
        // A missing end of employment is written as the literal text "00000000" through append
        // instead of appDate. The begin date above has no such branch and is always passed to
        // appDate.
        if (pDxav.getEndebeschaeftigung() == null) {
            DeuvBasicComponents.append(lStb, "00000000", 8);
        } else {
            DeuvBasicComponents.appDate(lStb, pDxav.getEndebeschaeftigung(), 8);
        }
        DeuvBasicComponents.append(lStb, pDxav.getGeringfuegigebeschaeftigung(), 1);
        DeuvBasicComponents.appDate(lStb, pDxav.getBeginnantrag(), 8);
        DeuvBasicComponents.appDate(lStb, pDxav.getEndeantrag(), 8);

        // Both earlier-application dates must be set. If either one is null, only "N" is written
        // and neither date appears, even the one that is set. With both set, the block is "J" plus
        // 8+8, which is 17 wide.
        if (pDxav.getBeginnbisherigerantrag() == null || pDxav.getEndebisherigerantrag() == null) {
            DeuvBasicComponents.append(lStb, "N", 1);
        } else {
            DeuvBasicComponents.append(lStb, "J", 1);
            DeuvBasicComponents.appDate(lStb, pDxav.getBeginnbisherigerantrag(), 8);
            DeuvBasicComponents.appDate(lStb, pDxav.getEndebisherigerantrag(), 8);
        }

        DeuvBasicComponents.appDate(lStb, pDxav.getBeginnentsendung(), 8);
        DeuvBasicComponents.appDate(lStb, pDxav.getEndeentsendung(), 8);

        // A 1-wide count from getAnzahlstelledeutsch comes first. Each domestic place writes "J"
        // and a 50+33+9+40+10+34 = 176 wide name and address when fixed, or only "N" otherwise,
        // with no country key and no blank.
        DeuvBasicComponents.appNum(lStb, pDxav.getAnzahlstelledeutsch(), 1);
        for (final AEinsStelle lEinsatzort : pDxav.getAEinsStelledeutsch()) {
            final Adresse lAdresse3 = lEinsatzort.getAdresse();
            if (lEinsatzort.getFesteeinsatzstelle() == true) {
                DeuvBasicComponents.append(lStb, "J", 1);
                DeuvBasicComponents.append(lStb, lEinsatzort.getName(), 50);
                DeuvBasicComponents.append(lStb, lAdresse3.getStrasse(), 33);
                DeuvBasicComponents.append(lStb, lAdresse3.getHausnr(), 9);
                DeuvBasicComponents.append(lStb, lAdresse3.getZusatz(), 40);
                DeuvBasicComponents.append(lStb, lAdresse3.getPlz(), 10);
                DeuvBasicComponents.append(lStb, lAdresse3.getOrt(), 34);
            } else {
                DeuvBasicComponents.append(lStb, "N", 1);
            }
        }

        // A 2-wide count comes first. Each foreign place writes the confirmation flag and its own
        // country key, then the same J/N layout as the domestic places. For example, one fixed and
        // one non-fixed place give (1+3+1+176)+(1+3+1) = 186.
        DeuvBasicComponents.appNum(lStb, pDxav.getAnzahlstelle(), 2);

        for (final AEinsStelle lEinsatzort : pDxav.getAEinsStelle()) {
            final Adresse lAdresse3 = lEinsatzort.getAdresse();

            // The flag is read from the request, not from the place, so every foreign entry
            // carries the same value.
            DeuvBasicComponents.append(lStb, pDxav.getBestaetigunggewoehnlichkeit(), 1);
            DeuvBasicComponents.append(lStb, lAdresse3.getLaenderschluessel(), 3);
            if (lEinsatzort.getFesteeinsatzstelle() == true) {
                DeuvBasicComponents.append(lStb, "J", 1);
                DeuvBasicComponents.append(lStb, lEinsatzort.getName(), 50);
                DeuvBasicComponents.append(lStb, lAdresse3.getStrasse(), 33);
                DeuvBasicComponents.append(lStb, lAdresse3.getHausnr(), 9);
                DeuvBasicComponents.append(lStb, lAdresse3.getZusatz(), 40);
                DeuvBasicComponents.append(lStb, lAdresse3.getPlz(), 10);
                DeuvBasicComponents.append(lStb, lAdresse3.getOrt(), 34);
            } else {
                DeuvBasicComponents.append(lStb, "N", 1);
            }
        }

        DeuvBasicComponents.append(lStb, pDxav.getUmfangtaetigdeutsch(), 1);
        DeuvBasicComponents.append(lStb, pDxav.getAngabeneinverstanden(), 1);
        DeuvBasicComponents.appNum(lStb, pDxav.getAntragsteller(), 1);

        // The type is selected as in getContentDxav, but the chosen contact goes to appForDxag.
        // Its layout always has the name field and has no blank fax field and no trailing blank.
        lArtWechsel = pDxav.getArtschriftwechsel();
        DeuvBasicComponents.appNum(lStb, lArtWechsel, 1);
        lArt = lArtWechsel;

        lKontaktsartag = null;
        lKontaktsartbevollm = null;

        // As above, the last contact of type 1 and of type 2 is kept, and other types are ignored.
        for (final AEinsKontaktSW lKontaktsw : pDxav.getAEinsKontaktSW()) {
            switch (lKontaktsw.getKontaktswart()) {
                case 1:
                    lKontaktsartag = lKontaktsw;
                    break;
                case 2:
                    lKontaktsartbevollm = lKontaktsw;
                    break;
                default:
                    break;
            }
        }
        switch (lArt) {
            case 1:
                appForDxag(lStb, lKontaktsartag, false);
                break;
            case 2:
                appForDxag(lStb, lKontaktsartbevollm, true);
                break;
            default:
                break;
        }
        // A constant "J" comes before the social-insurance block, which follows in every case.
        DeuvBasicComponents.append(lStb, "J", 1);
        // Angaben abhängig von der Art der Sozialversicherung
        switch (pDxav.getArtsv()) {
            // Type 0 writes 1 and the 15-wide statutory fund number, 16 in all. Types 1 and 2
            // share one layout: 2, 1, the private fund number, the 50-wide pension scheme name and
            // the 17-wide membership number, 84 in all. Type 3 writes 2, 0 and the same 84-wide
            // layout, using the fund number for the case without insurance duty. Type 4 writes 3
            // and the fund number for a foreign carrier, 16 in all. Any other value writes
            // nothing, so the record ends after the "J".
            case 0:
                DeuvBasicComponents.appNum(lStb, 1, 1);
                DeuvBasicComponents.append(lStb, pDxav.getBetriebsnummerkkgkv(), 15);
                break;

            case 1:
            case 2:
                DeuvBasicComponents.appNum(lStb, 2, 1);
                DeuvBasicComponents.appNum(lStb, 1, 1);
                DeuvBasicComponents.append(lStb, pDxav.getBetriebsnummerkkpkv(), 15);
                DeuvBasicComponents.append(lStb, pDxav.getNameversorgungswerk(), 50);
                DeuvBasicComponents.append(lStb, pDxav.getMitgliedsnummerversorgungswerk(), 17);
                break;

            case 3:
                DeuvBasicComponents.appNum(lStb, 2, 1);
                DeuvBasicComponents.appNum(lStb, 0, 1);
                DeuvBasicComponents.append(lStb, pDxav.getBetriebsnummerkkgkvbeikeinersvpflicht(), 15);
                DeuvBasicComponents.append(lStb, pDxav.getNameversorgungswerk(), 50);
                DeuvBasicComponents.append(lStb, pDxav.getMitgliedsnummerversorgungswerk(), 17);
                break;
            case 4:
                DeuvBasicComponents.appNum(lStb, 3, 1);
                DeuvBasicComponents.append(lStb, pDxav.getBetriebsnummerkkgkvbeiauslandtraeger(), 15);
                break;
            default:
                break;
        }

        return lStb.toString();
    }

    /**
     * Content Erstellung für A1 auf Basis DXA=R auf Basis VS
     * 
     * @param pDxgr DXA R Content
     * @return typisierten Content
     */
    public static String getContentDxgr(final AEinsDxgr pDxgr) {
        // The applicant type sits directly after the 192-wide header, before the employee block,
        // unlike getContentDxag where it follows the places.
        final StringBuilder lStb = new StringBuilder();

        DeuvBasicComponents.append(lStb, pDxgr.getKennung(), 4);
        DeuvBasicComponents.appNum(lStb, pDxgr.getVersionsnummer(), 6);
        DeuvBasicComponents.append(lStb, pDxgr.getAbsendernummer(), 15);
        DeuvBasicComponents.append(lStb, pDxgr.getEmpfaengernummer(), 15);
        DeuvBasicComponents.appNum(lStb, pDxgr.getDatumerstellung(), 20);
        DeuvBasicComponents.append(lStb, pDxgr.getProdid(), 7);
        DeuvBasicComponents.append(lStb, pDxgr.getModid(), 8);
        DeuvBasicComponents.append(lStb, pDxgr.getDatensatzid(), 32);
        DeuvBasicComponents.append(lStb, pDxgr.getVorgangsid(), 32);
        DeuvBasicComponents.append(lStb, pDxgr.getAktenzeichenverurs(), 20);
        DeuvBasicComponents.append(lStb, pDxgr.getStornokennzeichen(), 1);
        DeuvBasicComponents.append(lStb, pDxgr.getDatensatzidursprung(), 32);
        DeuvBasicComponents.appNum(lStb, pDxgr.getAntragsteller(), 1);

        final AEinsAn lAn = pDxgr.getAEinsAn();
        final Person lPerson = lAn.getPerson();
        DeuvBasicComponents.append(lStb, lPerson.getGeschlecht(), 1);
        DeuvBasicComponents.append(lStb, lPerson.getVorname(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getName(), 30);
        DeuvBasicComponents.append(lStb, lPerson.getVorsatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getNamenszusatz(), 20);
        DeuvBasicComponents.append(lStb, lPerson.getTitel(), 20);

        DeuvBasicComponents.append(lStb, lAn.getGeburtsname(), 30);
        DeuvBasicComponents.appDate(lStb, lAn.getGeburtsdatum(), 8);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsort(), 34);
        DeuvBasicComponents.append(lStb, lAn.getGeburtsland(), 3);
        DeuvBasicComponents.append(lStb, lAn.getVersicherungsnummer(), 12);
        DeuvBasicComponents.append(lStb, lAn.getStaatsangehoerigkeit(), 3);

        // The first address is 129 wide, with no type digit and no blank. A null array throws, and
        // an empty one skips the block.
        final AEinsAnschrift lAnschriftUnzustellbar[] = pDxgr.getAEinsAnschrift();
        // nur die erste Anschrift wird übertragen
        if (lAnschriftUnzustellbar.length > 0) {
            final AEinsAnschrift lAnschrift2 = lAnschriftUnzustellbar[0];
            final Adresse lAdresse = lAnschrift2.getAdresse();
            DeuvBasicComponents.append(lStb, lAdresse.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse.getOrt(), 34);
            DeuvBasicComponents.append(lStb, lAdresse.getLaenderschluessel(), 3);
        }

        // Person group, pension scheme membership number and foreign activity flag take 1+17+1 =
        // 19 of width between the address and the employer.
        DeuvBasicComponents.appNum(lStb, pDxgr.getAngabepersonnengruppe(), 1);
        DeuvBasicComponents.append(lStb, pDxgr.getMitgliedsnummerversorgungswerk(), 17);
        DeuvBasicComponents.append(lStb, pDxgr.getAngabeerwerbstaetigkeitausland(), 1);

        // The employer part includes the country key, phone, email, legal form and company number,
        // which is 50+129+20+70+1+15 = 285 of width.
        final AEinsFirma lFirma = pDxgr.getAEinsFirma();

        final Kommunikation lKomm2 = lFirma.getKommunikation();
        final Adresse lAdresse2 = lFirma.getAdresse();
        DeuvBasicComponents.append(lStb, lFirma.getName(), 50);
        DeuvBasicComponents.append(lStb, lAdresse2.getStrasse(), 33);
        DeuvBasicComponents.append(lStb, lAdresse2.getHausnr(), 9);
        DeuvBasicComponents.append(lStb, lAdresse2.getZusatz(), 40);
        DeuvBasicComponents.append(lStb, lAdresse2.getPlz(), 10);
        DeuvBasicComponents.append(lStb, lAdresse2.getOrt(), 34);
        DeuvBasicComponents.append(lStb, lAdresse2.getLaenderschluessel(), 3);
        DeuvBasicComponents.append(lStb, lKomm2.getTelefonnummer(), 20);
        DeuvBasicComponents.append(lStb, lKomm2.getEmail(), 70);
        DeuvBasicComponents.appNum(lStb, lFirma.getRechtsform(), 1);
        DeuvBasicComponents.append(lStb, lFirma.getBetriebsnummervu(), 15);

        // This is the only place-array read that checks for null, and only element 0 is used.
        // appNum receives the strings "1" and "0" here instead of ints. When present, the block is
        // 1+176 = 177 wide; when absent, it is the single "0".
        final AEinsStelle stelle[] = pDxgr.getAEinsStelledeutsch();
        if (stelle != null && stelle.length > 0) {
            DeuvBasicComponents.appNum(lStb, "1", 1);
            final Adresse lAdresse3 = stelle[0].getAdresse();
            DeuvBasicComponents.append(lStb, stelle[0].getName(), 50);
            DeuvBasicComponents.append(lStb, lAdresse3.getStrasse(), 33);
            DeuvBasicComponents.append(lStb, lAdresse3.getHausnr(), 9);
            DeuvBasicComponents.append(lStb, lAdresse3.getZusatz(), 40);
            DeuvBasicComponents.append(lStb, lAdresse3.getPlz(), 10);
            DeuvBasicComponents.append(lStb, lAdresse3.getOrt(), 34);
        } else {
            DeuvBasicComponents.appNum(lStb, "0", 1);
        }

        // Begin date, end date and the consent flag close the DXA R record, with no trailing
        // blank.
        DeuvBasicComponents.appDate(lStb, pDxgr.getBeginndatum(), 8);
        DeuvBasicComponents.appDate(lStb, pDxgr.getEndedatum(), 8);
        DeuvBasicComponents.append(lStb, pDxgr.getAngabeneinverstanden(), 1);

        return lStb.toString();
    }

    /**
     * Schriftwechsel Appenden für A1 auf Basis DXA=W auf Basis VS
     * 
     * @param pStb           String Builder
     * @param pKontakt       Kontakt
     * @param pIsBevollmStelle True = Bevollmächtigter Kontakt
     */
    private static void app(final StringBuilder pStb, final AEinsKontaktSW pKontakt, final boolean pIsBevollmStelle) {
        // A present contact writes 0, then the 50-wide name only when pIsBevollmStelle is true,
        // then 1, the 129-wide address, the 32-wide file reference, 1, phone 20, a blank 20, email
        // 70 and a blank 100. That gives 424 for the authorised contact and 374 for the employer
        // contact. getAdresse and getKommunikation must both be non-null.
        if (pKontakt != null) {
            DeuvBasicComponents.appNum(pStb, 0, 1);
            if (true == pIsBevollmStelle) {
                DeuvBasicComponents.append(pStb, pKontakt.getName(), 50);
            }
            DeuvBasicComponents.appNum(pStb, 1, 1);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getStrasse(), 33);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getHausnr(), 9);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getZusatz(), 40);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getPlz(), 10);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getOrt(), 34);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getLaenderschluessel(), 3);
            DeuvBasicComponents.append(pStb, pKontakt.getAktenzeichen(), 32);
            DeuvBasicComponents.appNum(pStb, 1, 1);

            DeuvBasicComponents.append(pStb, pKontakt.getKommunikation().getTelefonnummer(), 20);
            DeuvBasicComponents.append(pStb, "", 20);
            DeuvBasicComponents.append(pStb, pKontakt.getKommunikation().getEmail(), 70);
            DeuvBasicComponents.append(pStb, "", 100);
        } else {
            // A null contact writes 0, then the blank 50-wide name only in the authorised case,
            // then 0, a blank 32, 0 and a blank 100. No address, phone or email fields are
            // written.
            DeuvBasicComponents.appNum(pStb, 0, 1);
            if (true == pIsBevollmStelle) {
                DeuvBasicComponents.append(pStb, "", 50);
            }
            DeuvBasicComponents.appNum(pStb, 0, 1);
            DeuvBasicComponents.append(pStb, "", 32);
            DeuvBasicComponents.appNum(pStb, 0, 1);
            DeuvBasicComponents.append(pStb, "", 100);
        }
    }

    /**
     * Schriftwechsel Appenden für A1 auf Basis DXA=G auf Basis VS
     *
     * @param pStb           String Builder
     * @param pKontakt       Kontakt
     * @param pIsBevollmStelle True = Bevollmächtigter Kontakt
     */
    private static void appForDxag(final StringBuilder pStb, final AEinsKontaktSW pKontakt, final boolean pIsBevollmStelle) {
        // The 50-wide name is written in every case, whatever pIsBevollmStelle is. A present
        // contact takes 50+1+129+32+1+20+70 = 303 of width, and getAdresse and getKommunikation
        // must be non-null.
        if (pKontakt != null) {
            DeuvBasicComponents.append(pStb, pKontakt.getName(), 50);
            DeuvBasicComponents.appNum(pStb, 1, 1);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getStrasse(), 33);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getHausnr(), 9);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getZusatz(), 40);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getPlz(), 10);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getOrt(), 34);
            DeuvBasicComponents.append(pStb, pKontakt.getAdresse().getLaenderschluessel(), 3);
            DeuvBasicComponents.append(pStb, pKontakt.getAktenzeichen(), 32);
            DeuvBasicComponents.appNum(pStb, 1, 1);

            DeuvBasicComponents.append(pStb, pKontakt.getKommunikation().getTelefonnummer(), 20);
            DeuvBasicComponents.append(pStb, pKontakt.getKommunikation().getEmail(), 70);
        } else {
            // A null contact writes a blank name, 0, a blank 32-wide file reference and 0, which
            // is 84 of width, with no address or contact fields.
            DeuvBasicComponents.append(pStb, "", 50);
            DeuvBasicComponents.appNum(pStb, 0, 1);
            DeuvBasicComponents.append(pStb, "", 32);
            DeuvBasicComponents.appNum(pStb, 0, 1);
        }

    }

}
