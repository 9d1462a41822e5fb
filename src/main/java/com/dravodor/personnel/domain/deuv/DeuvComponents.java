/*
 * Turns personnel-reporting domain objects into fixed-width text records and supplies regular
 * expressions that split such records back into fields. Each getContent method fills a
 * StringBuilder field by field through the DeuvBasicComponents helpers, whose last argument is the
 * field width. The resulting string is a header followed by the data blocks chosen either by "J"
 * flags or by has-checks on the source object. The pattern and length constants describe the same
 * layouts for reading: each length equals the sum of the writer's widths, and each pattern ends in
 * a greedy group that captures whatever record follows.
 */
package com.dravodor.personnel.domain.deuv;

import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appBool;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appCents;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appDate;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNk0;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNk2;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNum;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append;
import static com.dravodor.serverbase.mapper.StringMapper.equal;

import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkv;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbpa.IDeuvDbpa;
import com.dravodor.personnel.domain.deuv.deuvdbso.DEUVDbso;
import com.dravodor.personnel.domain.deuv.deuvdbst.DEUVDbst;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdsbd.IDeuvDsbd;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdl;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.IDsakDbgd;
import com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbko;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.IDsakDbsl;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.IDsakDbwu;
import com.dravodor.personnel.domain.deuv.dsak.dsak.IDeuvDsak;

/**
 * Stateless holder of static builders and layout constants.
 */
public final class DeuvComponents {

    /**
     * Private so the class is used only through its static members.
     */
    private DeuvComponents() {
    }

    /**
     * Builds a complete account report by writing the DSME header and then each optional block in
     * a fixed order: DBME, DBNA, DBGB, DBAN, DBUV, DBSO, DBKV, DBST. The first four are chosen by
     * "J" in the header's flag fields. A reader that uses the MMME, MMNA, MMGB and MMAN groups
     * therefore finds exactly those blocks after the header.
     */
    public static String getContentDeuvAccount(DEUVAccount deuvAccount) {
        var result = new StringBuilder();

        var deuvDsme = deuvAccount.getDEUVDsme();
        result.append(getContentDsme(deuvDsme));

        // Only the exact value "J" adds the block; "N", blank or any other value leaves it out.
        if (equal(deuvDsme.getMmMeldedaten(), "J")) {
            var deuvDbme = deuvAccount.getDEUVDbme();
            result.append(DeuvComponents.getContentDbme(deuvDbme));
        }
        if (equal(deuvDsme.getMmName(), "J")) {
            var deuvDbna = deuvAccount.getDEUVDbna();
            result.append(DeuvBasicComponents.getContentDbna(deuvDbna));
        }
        if (equal(deuvDsme.getMmGeburtsangaben(), "J")) {
            var deuvDbgb = deuvAccount.getDEUVDbgb();
            result.append(DeuvBasicComponents.getContentDbgb(deuvDbgb));
        }
        if (equal(deuvDsme.getMmAnschrift(), "J")) {
            var deuvDban = deuvAccount.getDEUVDban();
            result.append(DeuvBasicComponents.getContentDban(deuvDban));
        }
        // These four blocks are chosen by the account's has-methods, not by the header flags
        // getMmUvDaten, getMmSoDaten, getMmKv and getMmSteuerdaten, so keeping each flag and its
        // block consistent is up to the caller.
        if (deuvAccount.hasDbuv()) {
            var deuvDbuv = deuvAccount.getDEUVDbuv();
            result.append(getContentDbuv(deuvDbuv));
        }
        if (deuvAccount.hasDbso()) {
            var deuvDbso = deuvAccount.getDEUVDbso();
            result.append(getContentDbso(deuvDbso));
        }
        if (deuvAccount.hasDbkv()) {
            var deuvDbkv = deuvAccount.getDeuvDbkv();
            result.append(getContentDbkv(deuvDbkv));
        }
        if (deuvAccount.hasDbst()) {
            var deuvDbst = deuvAccount.getDeuvDbst();
            result.append(getContentDbst(deuvDbst));
        }

        return result.toString();
    }

    /**
     * Writes the DSME header. Its widths add up to 559, matching DSME_LENGTH and the fixed part of
     * the DSME patterns. Any width change here must also change DSMEBASEPATTERN_V07,
     * DSMEBASEPATTERN_V08 and DSME_LENGTH.
     */
    public static String getContentDsme(DEUVDsme data) {
        var result = new StringBuilder();
        append(result,"DSME", 4);
        append(result,"DEUEV", 5);

        append(result, data.getBbnrAbsender(), 15);
        append(result, data.getBbnrEmpfaenger(), 15);
        // Two-digit version field. A reader only matches it with the pattern whose literal is the
        // same: "07" for V07, "08" for V08.
        appNum(result, data.getVersionsNr(), 2);
        appNum(result, data.getDatumErstellung(), 20);
        // These two one-digit fields are read back as an unnamed digit and the FEHLERANZ group, so
        // a written record always carries 0 there.
        appNum(result, "0", 1);
        appNum(result, "0", 1);
        append(result, data.getVersicherungsnr(), 12);
        append(result, "", 2);
        append(result, data.getBbnrVerursacher(), 15);
        append(result, data.getAzVerursacher(), 20);
        append(result, data.getBbnrKrankenkasse(), 15);
        append(result, data.getAzKrankenkasse(), 20);
        append(result, "", 15);
        appNum(result, data.getPersonengruppe(), 3);
        appNum(result, data.getAbgabegrund(), 2);
        append(result, data.getStaat(), 3);

        // These four flags are the ones getContentDeuvAccount checks to append DBME, DBNA, DBGB
        // and DBAN, and the pattern exposes them as MMME, MMNA, MMGB and MMAN.
        append(result, data.getMmMeldedaten(), 1);
        append(result, data.getMmName(), 1);
        append(result, data.getMmGeburtsangaben(), 1);
        append(result, data.getMmAnschrift(), 1);
        append(result, "", 1);
        append(result, data.getMmUvDaten(), 1);
        append(result, data.getMmKnappschaftSee(), 1);
        append(result, data.getMmSva(), 1);
        append(result, data.getMmVergabeRueck(), 1);
        append(result, data.getMmRueckGrv(), 1);
        append(result, "", 3);
        append(result, data.getMmSoDaten(), 1);
        append(result, data.getStatuskennzeichen(), 1);
        append(result, "", 1);
        append(result, "", 2);
        append(result, data.getMmKv(), 1);
        append(result, "", 1);
        // Twenty-character filler written through appNum rather than append; the pattern reads it
        // as any 20 characters.
        appNum(result, "", 20);
        append(result, data.getMmSteuerdaten(), 1);
        append(result, "", 1);
        append(result, data.getProdId(), 7);
        append(result, data.getModId(), 8);
        // 32-character record id, read back as the DsId group; DsIdUr follows after the repeated
        // sender number.
        append(result, data.getDatensatzId(), 32);
        // The sender number is written a second time here, at the position the patterns skip with
        // .{15} between DsId and DsIdUr.
        append(result, data.getBbnrAbsender(), 15);
        append(result, data.getDatensatzIdUrsprung(), 32);
        append(result, "", 32);
        append(result, data.getHauptbetriebsnummer(), 15);
        append(result, "", 6);
        append(result, data.getMmBmDaten(), 1);
        appNum(result, data.getKennzkv(), 1);
        append(result, "", 98);
        append(result, "", 100);
        return result.toString();
    }

    /**
     * Writes one DBME block of 147 characters (DBME_LENGTH). Fields come back in order from
     * DBMEPATTERN_V05 groups 1 to 11.
     */
    public static String getContentDbme(DEUVDbme data) {
        var result = new StringBuilder();
        append(result, "DBME", 4);
        append(result, data.getStornokennzeichen(), 1);
        append(result, data.getGleitzone(), 1);
        // Start and end dates are eight characters each, read back as \d{8}.
        appDate(result, data.getBeginn(), 8);
        appDate(result, data.getEnde(), 8);
        // A constant 0 in two digits, matched by the unnamed \d{2} in the pattern; the currency
        // character after it is also left uncaptured.
        appNum(result, 0, 2);
        append(result, data.getWaehrung(), 1);
        // Six-digit pay field, read back as group 5; the second appNk0 field of the same width
        // becomes group 11.
        appNk0(result, data.getEntgelt(), 6);
        appNum(result, data.getBeitragsgruppe(), 4);
        append(result, data.getTaetigkeitssl(), 9);
        append(result, data.getRechtskreis(), 1);
        append(result, "", 1);
        appNum(result, 0, 1);
        append(result, data.getKennzSaisonarbeitnehmer(), 1);
        appNk0(result, data.getEntgeltRb(), 6);
        append(result, "", 93);
        return result.toString();
    }

    /**
     * Writes the DBST block: 4 + 1 + 13 + 11 = 29 characters, with no matching pattern or length
     * constant in this class.
     */
    public static String getContentDbst(DEUVDbst data) {
        var result = new StringBuilder();
        append(result, "DBST", 4);
        appNum(result, data.getSteuerart(), 1);
        appNum(result, data.getStag(), 13);
        appNum(result,data.getIdnran(), 11);
        return result.toString();
    }

    /**
     * Writes the DBUV block: five characters of prefix and count, then 86 characters for each
     * period in list order. Two periods give 5 + 2 × 86 = 177 characters.
     */
    public static String getContentDbuv(DEUVDbuv data) {
        var result = new StringBuilder();
        append(result, "DBUV", 4);
        // The one-digit count comes from getAnzahlUV, not from the size of the period list.
        appNum(result, data.getAnzahlUV(), 1);
        for (var uvPeriod : data.getUVRiskPeriods()) {
            append(result, uvPeriod.getUVGrund(), 3);
            append(result, uvPeriod.getBbnrUV(), 15);
            append(result, uvPeriod.getMitgliedsNr(), 20);
            appNum(result, uvPeriod.getUnrs(), 15);
            append(result, uvPeriod.getBbnrGTS(), 15);
            append(result, uvPeriod.getGtStelle(), 8);
            appNk0(result, uvPeriod.getUvEntgelt(), 6);
            // Four filler characters close each 86-character period entry.
            append(result, "", 4);
        }
        return result.toString();
    }

    /**
     * Writes the DBSO block: tag, cancel flag and start date, 13 characters in total.
     */
    public static String getContentDbso(DEUVDbso data) {
        var result = new StringBuilder();
        append(result, "DBSO", 4);
        append(result, data.getStornokennzeichen(), 1);
        appDate(result, data.getBeginn(), 8);
        return result.toString();
    }

    /**
     * Writes the DBKV block, 150 characters in total (DBKV_LENGTH). DBKVPATTERN groups 1 to 10
     * return its non-filler fields in order.
     */
    public static String getContentDbkv(DeuvDbkv data) {
        var result = new StringBuilder();
        append(result, "DBKV", 4);
        append(result, data.getKennzst(),1);
        appNum(result, "", 2);
        appNum(result, data.getSvtg(), 2);
        appDate(result, data.getZrbgkv(), 8);
        appDate(result, data.getZrenkv(), 8);
        appNum(result, "", 8);
        // appCents fields are eight characters wide and read back as \d{8}: this one as group 5,
        // the three at the end as groups 8 to 10.
        appCents(result, data.getEzeg(), 8);
        append(result, "", 27);
        appNum(result, data.getBygr(), 4);
        append(result, data.getKennzrk(), 1);
        appCents(result, data.getLfdkv(), 8);
        appCents(result, data.getLfdrv(), 8);
        appCents(result, data.getLfdav(), 8);
        append(result, "", 53);
        return result.toString();
    }

    /**
     * Writes a DSBD header whose widths add up to 541 characters. If hasMmpa is true, a
     * 208-character DBPA block follows, giving 749 characters.
     */
    public static String getContentDsbd(IDeuvDsbd deuvDsbd) {
        var result = new StringBuilder();

        // Tag and procedure come from the object rather than from literals, so their values decide
        // what a reader sees at the record start.
        append(result, deuvDsbd.getKennung(), 4);
        append(result, deuvDsbd.getVerfahren(), 5);
        append(result, deuvDsbd.getBbnrAbsender(), 15);
        append(result, deuvDsbd.getBbnrEmpfaenger(), 15);
        appNum(result, deuvDsbd.getVersionNr(), 2);
        appNum(result, deuvDsbd.getDatumErstellung(), 20);
        appNum(result, "0", 1);
        appNum(result, "0", 1);
        append(result, deuvDsbd.getBbnrBeschBetrieb(), 15);
        appDate(result, deuvDsbd.getDatumEreignis(), 8);
        append(result, "", 3);
        append(result, deuvDsbd.getBbnrAbrstelle(), 15);
        append(result, deuvDsbd.getAbgabegrund(), 2);
        append(result, "", 5);
        append(result, deuvDsbd.getName1(), 30);
        append(result, deuvDsbd.getName2(), 30);
        append(result, deuvDsbd.getName3(), 30);
        append(result, deuvDsbd.getPostleitzahl(), 10);
        append(result, deuvDsbd.getOrt(), 34);
        append(result, deuvDsbd.getStrasse(), 33);
        append(result, deuvDsbd.getHausnummer(), 9);
        append(result, deuvDsbd.getRechtsform(), 3);
        append(result, deuvDsbd.getRechtsformergaenzung(), 2);
        append(result, "", 5);
        append(result, "", 10);
        append(result, deuvDsbd.getKennzBeendigung(), 1);
        append(result, "", 15);
        append(result, "", 1);
        append(result, deuvDsbd.getNameAP(), 30);
        append(result, deuvDsbd.getTelefonAP(), 20);
        append(result, "", 20);
        append(result, deuvDsbd.getEmailAP(), 70);
        append(result, deuvDsbd.getAzVerursacher(), 20);
        append(result, deuvDsbd.getDatensatzId(), 32);
        append(result, deuvDsbd.getKennzName(), 1);
        append(result, deuvDsbd.getKennzAnschrift(), 1);
        append(result, deuvDsbd.getKennzAP(), 1);
        append(result, deuvDsbd.getProdId(), 7);
        append(result, deuvDsbd.getModId(), 8);
        // This flag is written from its own getter, while the DBPA block below is chosen by
        // hasMmpa, so the two agree only if the object keeps them in step.
        append(result, deuvDsbd.getMmAbwanschrift(), 1);
        append(result, deuvDsbd.getMmTeilnahmepflicht(), 1);
        append(result, "", 5);

        if (deuvDsbd.hasMmpa()) {
            var deuvDbpa = deuvDsbd.getDbpa();
            result.append(getContentDbpa(deuvDbpa));
        }

        return result.toString();
    }

    /**
     * Writes the DBPA address block: 208 characters, ending in three filler characters.
     */
    private static String getContentDbpa(IDeuvDbpa deuvDbpa) {
        var result = new StringBuilder();

        append(result, deuvDbpa.getKennung(), 4);
        append(result, deuvDbpa.getName1(), 30);
        append(result, deuvDbpa.getName2(), 30);
        append(result, deuvDbpa.getName3(), 30);
        append(result, deuvDbpa.getPostleitzahl(), 10);
        append(result, deuvDbpa.getOrt(), 34);
        append(result, deuvDbpa.getStrasse(), 33);
        append(result, deuvDbpa.getHausnummer(), 9);
        append(result, deuvDbpa.getPlzpostfach(), 10);
        append(result, deuvDbpa.getPostfach(), 10);
        append(result, deuvDbpa.getLaenderkennzeichen(), 3);
        append(result, deuvDbpa.getKennzLoeschenPa(), 1);
        append(result, deuvDbpa.getArtPostanschrift(), 1);
        append(result, "", 3);

        return result.toString();
    }

    /**
     * Writes the DSAK header and then its optional blocks in the order GD, KO, DL, WA, SL. If each
     * appBool writes the one character that DSAKPATTERN's [JN] groups expect, the header is 400
     * characters, equal to DSAK_LENGTH.
     */
    public static String getContentDsak(IDeuvDsak deuvDsak) {
        var result = new StringBuilder();
        // DSAKPATTERN only matches the literal "DSAKDEUEV" and version "01", so the tag, procedure
        // and version written here must produce exactly that text.
        append(result, deuvDsak.getKennung(), 4);
        append(result, deuvDsak.getVerfahren(), 5);
        append(result, deuvDsak.getKennzStorno(), 1);
        append(result, deuvDsak.getBbnrAbsender(), 15);
        append(result, deuvDsak.getBbnrEmpfaenger(), 15);
        appNum(result, deuvDsak.getVersionsNr(), 2);
        appNum(result, deuvDsak.getDatumErstellung(), 20);
        append(result, deuvDsak.getProdId(), 7);
        append(result, deuvDsak.getModId(), 8);
        append(result, deuvDsak.getDatensatzId(), 32);
        append(result, deuvDsak.getDatensatzIdUrsprung(), 32);
        appNum(result, "0", 1);
        appNum(result, "0", 1);
        append(result, deuvDsak.getBbnrVerursacher(), 15);
        append(result, deuvDsak.getAzVerursacher(), 20);
        append(result, deuvDsak.getBbnrAbrechnungsstelle(), 15);
        appNum(result, deuvDsak.getAbgabegrund(), 2);
        append(result, "", 100);
        // The same has-methods set these flags and select the blocks below, so the header flags
        // and the appended blocks always agree.
        appBool(result, deuvDsak.hasMmGd());
        appBool(result, deuvDsak.hasMmKo());
        appBool(result, deuvDsak.hasMmDl());
        appBool(result, deuvDsak.hasMmWa());
        appBool(result, deuvDsak.hasMmSl());
        // After this filler the blocks start, at the position DSAKPATTERN captures as
        // DatenBausteine.
        append(result, "", 100);
        if (deuvDsak.hasMmGd()) {
            var dbgd = deuvDsak.getDbgd();
            result.append(getContentDbgd(dbgd));
        }
        if (deuvDsak.hasMmKo()) {
            var dbko = deuvDsak.getDbko();
            result.append(getContentDbko(dbko));
        }
        if (deuvDsak.hasMmDl()) {
            var dbdl = deuvDsak.getDbdl();
            result.append(getContentDbdl(dbdl));
        }
        // The WA flag selects the block built by getContentDbwu.
        if (deuvDsak.hasMmWa()) {
            var dbwu = deuvDsak.getDbwu();
            result.append(getContentDbwu(dbwu));
        }
        if (deuvDsak.hasMmSl()) {
            var dbsl = deuvDsak.getDbsl();
            result.append(getContentDbsl(dbsl));
        }
        return result.toString();
    }

    /**
     * Writes the DBGD block: contact fields, then the name and address in 308 characters.
     */
    private static String getContentDbgd(IDsakDbgd dbgd) {
        var result = new StringBuilder();
        append(result, dbgd.getKennung(), 4);
        appDate(result, dbgd.getGueltigAb(), 8);
        append(result, dbgd.getNameAP(), 30);
        append(result, dbgd.getTelAP(), 20);
        append(result, dbgd.getEmailAP(), 70);
        append(result, dbgd.getNameAddressAG().getName1(), 30);
        append(result, dbgd.getNameAddressAG().getName2(), 30);
        append(result, dbgd.getNameAddressAG().getName3(), 30);
        append(result, dbgd.getNameAddressAG().getPostleitzahl(), 10);
        append(result, dbgd.getNameAddressAG().getOrt(), 34);
        append(result, dbgd.getNameAddressAG().getStrasse(), 33);
        append(result, dbgd.getNameAddressAG().getHausnummer(), 9);
        return result.toString();
    }

    /**
     * Writes the DBKO correspondence-address block, 202 characters in total.
     * getKorrespondenzAnschrift is called once for each field, so it must return the same address
     * every time.
     */
    private static String getContentDbko(IDsakDbko dbko) {
        var result = new StringBuilder();
        append(result, dbko.getKennung(), 4);
        appDate(result, dbko.getGueltigAb(), 8);
        append(result, dbko.getKorrespondenzAnschrift().getName1(), 30);
        append(result, dbko.getKorrespondenzAnschrift().getName2(), 30);
        append(result, dbko.getKorrespondenzAnschrift().getName3(), 30);
        append(result, dbko.getKorrespondenzAnschrift().getPostleitzahl(), 10);
        append(result, dbko.getKorrespondenzAnschrift().getOrt(), 34);
        append(result, dbko.getKorrespondenzAnschrift().getStrasse(), 33);
        append(result, dbko.getKorrespondenzAnschrift().getHausnummer(), 9);
        append(result, dbko.getKorrespondenzAnschrift().getPostfach(), 10);
        append(result, dbko.getKorrespondenzAnschrift().getLaenderKennz(), 3);
        append(result, dbko.getKennzloeschen(), 1);
        return result.toString();
    }
    /**
     * Writes the DBDL block, 322 characters: the DBGD layout plus post box, country and delete
     * flag.
     */
    private static String getContentDbdl(IDsakDbdl dbdl) {
        var result = new StringBuilder();
        append(result, dbdl.getKennung(), 4);
        appDate(result, dbdl.getGueltigAb(), 8);
        append(result, dbdl.getNameAP(), 30);
        append(result, dbdl.getTelAP(), 20);
        append(result, dbdl.getEmailAP(), 70);
        append(result, dbdl.getAnschriftDL().getName1(), 30);
        append(result, dbdl.getAnschriftDL().getName2(), 30);
        append(result, dbdl.getAnschriftDL().getName3(), 30);
        append(result, dbdl.getAnschriftDL().getPostleitzahl(), 10);
        append(result, dbdl.getAnschriftDL().getOrt(), 34);
        append(result, dbdl.getAnschriftDL().getStrasse(), 33);
        append(result, dbdl.getAnschriftDL().getHausnummer(), 9);
        append(result, dbdl.getAnschriftDL().getPostfach(), 10);
        append(result, dbdl.getAnschriftDL().getLaenderKennz(), 3);
        append(result, dbdl.getKennzloeschen(), 1);
        return result.toString();
    }
    /**
     * Writes the DBWU block, 18 characters; the rate takes the last five through appNk2.
     */
    private static String getContentDbwu(IDsakDbwu dbwu) {
        var result = new StringBuilder();
        append(result, dbwu.getKennung(), 4);
        appDate(result, dbwu.getGueltigAb(), 8);
        append(result, dbwu.getTeilnahmeU1(), 1);
        appNk2(result, dbwu.getErstattungssatz(), 5);
        return result.toString();
    }
    /**
     * Writes the DBSL block, 247 characters, ending in 50 filler characters.
     */
    private static String getContentDbsl(IDsakDbsl dbsl) {
        var result = new StringBuilder();
        append(result, dbsl.getKennung(), 4);
        appDate(result, dbsl.getGueltigAb(), 8);
        append(result, dbsl.getGlaeubigerId(), 35);
        append(result, dbsl.getKontoinhaber(), 30);
        append(result, dbsl.getStrasse(), 33);
        append(result, dbsl.getHausnummer(), 9);
        append(result, dbsl.getPostleitzahl(), 10);
        append(result, dbsl.getOrt(), 34);
        append(result, dbsl.getIban(), 34);
        append(result, "", 50);
        return result.toString();
    }

    /**
     * V07 pattern for the DSME record, following "DSME" and the procedure
     */
    private static final String DSMEBASEPATTERN_V07 = ".{15}.{15}07(\\d{20})\\d(?<FEHLERANZ>\\d)(.{12}).{2}(.{15})(.{20}).{15}.{20}.{15}(\\d{3})(\\d{2})(.{3})(?<MMME>[JN])(?<MMNA>[JN])(?<MMGB>[JN])(?<MMAN>[JN]).[JN][JN][JN][JN][JN]...[JN]...{2}(?<MMKV>[JN])..{20}(?<MMST>[ JN])..{7}.{8}(?<DsId>.{32}).{15}(?<DsIdUr>.{32}).{32}(?<HHBBNR>.{15}).{6}(?<MMBM>[JN])(?<KennzKv>\\d).{98}.{100}(?<REST>.*)";

    /**
     * V08 pattern for the DSME record, following "DSME" and the procedure
     */
    private static final String DSMEBASEPATTERN_V08 = ".{15}.{15}08(\\d{20})\\d(?<FEHLERANZ>\\d)(.{12}).{2}(.{15})(.{20}).{15}.{20}.{15}(\\d{3})(\\d{2})(.{3})(?<MMME>[JN])(?<MMNA>[JN])(?<MMGB>[JN])(?<MMAN>[JN]).[JN][JN][JN][JN][JN]...[JN]...{2}(?<MMKV>[JN])..{20}(?<MMST>[ JN])..{7}.{8}(?<DsId>.{32}).{15}(?<DsIdUr>.{32}).{32}(?<HHBBNR>.{15}).{6}(?<MMBM>[JN])(?<KennzKv>\\d).{98}.{100}(?<REST>.*)";

    /**
     * Equals the widths in getContentDsme: 170 characters through the country field, 190 after the
     * flag area, and 559 after the two final fillers.
     */
    public static final int DSME_LENGTH = 559;
    /**
     * Name of the group that holds everything after the DSME header, usually the next block.
     */
    public static final String DSME_REST = "REST";

    /**
     * Groups in order: 1 cancel flag, 2 sliding-zone marker, 3 start date, 4 end date, 5 pay, 6
     * contribution group, 7 activity key, 8 legal area, 9 filler, 10 seasonal-worker flag, 11
     * second pay field. The two-digit zero and the currency character are skipped uncaptured.
     */
    public static final String DBMEPATTERN_V05 = "DBME([JN])(.)(\\d{8})(\\d{8})\\d{2}.(\\d{6})(\\d{4})(.{9})(.)(.).(.)(\\d{6}).{93}(.*)";
    public static final int DBME_LENGTH = 147;
    /**
     * Group 12 is the trailing (.*) that follows the 93 filler characters.
     */
    public static final int DBME_REST_GROUP_V05 = 12;

    /**
     * Groups: 1 flag, 2 two-digit value, 3 and 4 period dates, 5 the first cent amount, 6 group
     * key, 7 legal-area mark, 8 to 10 the three running amounts, 11 the rest.
     */
    public static final String DBKVPATTERN = "DBKV([JN]).{2}(\\d{2})(\\d{8})(\\d{8}).{8}(\\d{8}).{27}(\\d{4})(.)(\\d{8})(\\d{8})(\\d{8}).{53}(.*)";
    public static final int DBKV_LENGTH = 150;
    public static final int DBKV_REST_GROUP = 11;

    /**
     * Read-only layout with no writer in this class. Its fixed fields add up to 117 characters
     * plus 494 filler characters, 611 in total, equal to DBBM_LENGTH, and group 21 captures the
     * rest.
     */
    public static final String DBBM_V05 = "DBBM([JN])(.{12})(\\d{3})(\\d{2})(.{3})(.)(\\d{8})(\\d{8})(.{6})(.{4})(.{9})(.)(.)(\\d{8})(\\d{8})(.{8})(.{8})(.{8})(.{8})(.{6}).{494}(.*)";
    public static final int DBBM_LENGTH = 611;

    /**
     * Pattern for the DSAK record; the data blocks follow in group "DatenBausteine"
     */
    public static final String DSAKPATTERN = "DSAKDEUEV(?<KENNZST>[JN])(?<ABSN>.{15})(?<EPNR>.{15})01(?<ED>\\d{20}).{7}.{8}(?<DsId>.{32})(?<DsIdUr>.{32})\\d(?<FEHLERANZ>\\d)(?<BBNRVU>.{15})(?<AZVU>.{20})(?<BBNRAS>.{15})(?<GD>\\d{2}).{100}(?<MMGD>[JN])(?<MMKO>[JN])(?<MMDL>[JN])(?<MMWA>[JN])(?<MMSL>[JN]).{100}(?<DatenBausteine>.*)";

    /**
     * Sum of the fixed DSAK header fields: 295 up to the first filler, 5 flags, then 100 more
     * filler characters.
     */
    public static final int DSAK_LENGTH = 400;

    /**
     * V07 pattern for the DSME record of the given procedure
     */
    public static String getDsmePattern_V07(String verfahren) {
        // The procedure text is inserted into the regex unquoted, so it must not contain regex
        // metacharacters. For the "DEUEV" procedure written by getContentDsme it adds five literal
        // characters.
        return "DSME" + verfahren + DSMEBASEPATTERN_V07;
    }

    /**
     * V08 pattern for the DSME record of the given procedure
     */
    public static String getDsmePattern_V08(String verfahren) {
        // Differs from the V07 pattern only in the literal version "08", so a record matches at
        // most one of the two.
        return "DSME" + verfahren + DSMEBASEPATTERN_V08;
    }

}
