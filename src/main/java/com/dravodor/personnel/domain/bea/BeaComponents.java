/*
 * Builds fixed-width text records of three kinds, DSAB, DSEU and DSNE, from BeaDsab, BeaDseu and
 * BeaDsne objects, and holds the regular expressions that describe their layouts. Each public
 * getContent method writes the same header from the object's BasicRecord, then a block of J/N
 * flags and two-digit counts, then the optional segments in the same order as their flags. Each
 * segment comes from a private helper that writes a four-letter identifier followed by fixed-width
 * fields through the DeuvBasicComponents append methods. All members are static and no state is
 * kept between calls, so every call builds a new string from the object passed in.
 */
package com.dravodor.personnel.domain.bea;

import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dbaz.BeaDbaz;
import com.dravodor.personnel.domain.bea.dbee.BeaDbee;
import com.dravodor.personnel.domain.bea.dben.BeaDben;
import com.dravodor.personnel.domain.bea.dbez.BeaDbez;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dbke.BeaDbke;
import com.dravodor.personnel.domain.bea.dbku.BeaDbku;
import com.dravodor.personnel.domain.bea.dbnb.BeaDbnb;
import com.dravodor.personnel.domain.bea.dbne.BeaDbne;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsb;
import com.dravodor.personnel.domain.bea.dbse.BeaDbse;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;
import com.dravodor.serverbase.basictypes.VDate;

public final class BeaComponents {

    /**
     * Regex source for a whole DSAB record with version 04. The part before the flags spans 158
     * characters: an 11-character literal prefix, 15 skipped, ED as 20 digits, one digit, FEAN as
     * one digit, 12 unnamed, BBNRVU 15, AZVU 20, 15 skipped, DSID 32, 8 skipped and 8 digits.
     * These widths match the ones getContentDsab passes for the same header fields. The trailing
     * (.*) takes everything after the flag block, that is, the appended segments. Unnamed groups
     * are present too, so numbered group indexes count them.
     */
    private static final String DSABPATTERN = "DSAB04ALG  " + ".{15}(?<ED>\\d{20})" +
            "\\d{1}(?<FEAN>\\d{1})(.{12})" +
            "(?<BBNRVU>.{15})" +
            "(?<AZVU>.{20})" +
            ".{15}(?<DSID>.{32})" +
            ".{8}" +
            "\\d{8}" +
            "(?<MMDBNA>[JN])" +
            "(?<MMDBAN>[JN])" +
            "(?<MMDBAG>[JN])" +
            "(?<MMDBAB>[JN])" +
            "(?<MMDBSE>\\d{2})" +
            ".{2}" +
            "(?<MMDBSA>[JN])" +
            "(?<MMDBSB>\\d{2})" +
            "(?<MMDBAZ>\\d{2})" +
            "(?<MMDBEN>\\d{2})" +
            "(?<MMDBFZ>\\d{2})" +
            "(?<MMDBHA>[JN])" +
            "(?<MMDBKE>[JN])" +
            "(.*)";

    /**
     * Same layout as the version 04 pattern except for the version digits in the prefix and the
     * position after MMDBFZ. That position is matched as any single character here, with no MMDBHA
     * group. Code that reads MMDBHA works only with the 04 pattern.
     */
    private static final String DSABPATTERN_V5 = "DSAB05ALG  " + ".{15}(?<ED>\\d{20})" +
            "\\d{1}(?<FEAN>\\d{1})(.{12})" +
            "(?<BBNRVU>.{15})" +
            "(?<AZVU>.{20})" +
            ".{15}(?<DSID>.{32})" +
            ".{8}" +
            "\\d{8}" +
            "(?<MMDBNA>[JN])" +
            "(?<MMDBAN>[JN])" +
            "(?<MMDBAG>[JN])" +
            "(?<MMDBAB>[JN])" +
            "(?<MMDBSE>\\d{2})" +
            ".{2}" +
            "(?<MMDBSA>[JN])" +
            "(?<MMDBSB>\\d{2})" +
            "(?<MMDBAZ>\\d{2})" +
            "(?<MMDBEN>\\d{2})" +
            "(?<MMDBFZ>\\d{2})" +
            ".{1}" +
            "(?<MMDBKE>[JN])" +
            "(.*)";

    /**
     * DSEU layout: the header and the first six flag positions are the same as in DSAB. After that
     * come the MMDBEZ and MMDBEE counts where DSAB has MMDBAZ and MMDBEN. A single MMDBKU flag
     * follows MMDBFZ directly, so the flag block is one character shorter than in DSAB.
     */
    private static final String DSEUPATTERN = "DSEU03ALG  " + ".{15}(?<ED>\\d{20})" +
            "\\d{1}(?<FEAN>\\d{1})(.{12})" +
            "(?<BBNRVU>.{15})" +
            "(?<AZVU>.{20})" +
            ".{15}(?<DSID>.{32})" +
            ".{8}" +
            "\\d{8}" +
            "(?<MMDBNA>[JN])" +
            "(?<MMDBAN>[JN])" +
            "(?<MMDBAG>[JN])" +
            "(?<MMDBAB>[JN])" +
            "(?<MMDBSE>\\d{2})" +
            ".{2}" +
            "(?<MMDBSA>[JN])" +
            "(?<MMDBSB>\\d{2})" +
            "(?<MMDBEZ>\\d{2})" +
            "(?<MMDBEE>\\d{2})" +
            "(?<MMDBFZ>\\d{2})" +
            "(?<MMDBKU>[JN])" +
            "(.*)";

    /**
     * DSNE layout. From the fifth flag onward every flag is a single J/N character; there are no
     * two-digit counts. The record id is the group DSID, as in the DSAB and DSEU patterns.
     */
    private static final String DSNEPATTERN = "DSNE03ALG  " + ".{15}(?<ED>\\d{20})" +
            "\\d{1}(?<FEAN>\\d{1})(.{12})" +
            "(?<BBNRVU>.{15})" +
            "(?<AZVU>.{20})" +
            ".{15}(?<DSID>.{32})" +
            ".{8}" +
            "\\d{8}" +
            "(?<MMDBNA>[JN])" +
            "(?<MMDBAN>[JN])" +
            "(?<MMDBAG>[JN])" +
            "(?<MMDBAB>[JN])" +
            "(?<MMDBNE>[JN])" +
            ".{2}" +
            "(?<MMDBSA>[JN])" +
            "(?<MMDBNB>[JN])" +
            "(?<MMDBHN>[JN])" +
            "(.*)";

    /**
     * The prefix literal, the record-id group spelled DsId, and the single arbitrary character
     * matched after MMDBNB all differ from DSNEPATTERN. Group names are case-sensitive, so the
     * record id of a match against this pattern is read under DsId.
     */
    private static final String DSNEPATTERN_V5 = "DSAB03ALG  " + ".{15}(?<ED>\\d{20})" +
            "\\d{1}(?<FEAN>\\d{1})(.{12})" +
            "(?<BBNRVU>.{15})" +
            "(?<AZVU>.{20})" +
            ".{15}(?<DsId>.{32})" +
            ".{8}" +
            "\\d{8}" +
            "(?<MMDBNA>[JN])" +
            "(?<MMDBAN>[JN])" +
            "(?<MMDBAG>[JN])" +
            "(?<MMDBAB>[JN])" +
            "(?<MMDBNE>[JN])" +
            ".{2}" +
            "(?<MMDBSA>[JN])" +
            "(?<MMDBNB>[JN])" +
            ".{1}" +
            "(.*)";

    /**
     * Private so the class cannot be instantiated; all access goes through the static methods.
     */
    private BeaComponents() {
        //NOOP
    }

    /**
     * Serialises a DSAB object into one string. Each header flag and each segment appended later
     * come from the same hasMm call, so a flag set to J or a non-zero count is always followed by
     * the matching segment data. Segments are appended in the flag order: DBNA, DBAN, DBAG, DBAB,
     * the DBSE entries, DBSA, the DBSB entries, DBAZ, DBEN, DBFZ, then DBKE.
     */
    public static String getContentDsab(BeaDsab vBeaDSAB) {
        StringBuilder dsab = new StringBuilder();
        //Kennung
        DeuvBasicComponents.append(dsab, vBeaDSAB.getKennung(), 4);
        // The version goes through appNum with width 2, in the place where the patterns expect the
        // literal digits after the four-character identifier.
        DeuvBasicComponents.appNum(dsab, vBeaDSAB.getVersionsnr(), 2);
        // The procedure value comes from a static BasicRecord getter, not from this object, so
        // every record built here carries the same value in these five positions.
        DeuvBasicComponents.append(dsab, BasicRecord.getVerfahren(), 5);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getBbnrab(),
                                   15);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getEd(), 20);
        DeuvBasicComponents.appNum(dsab, vBeaDSAB.getBasicRecord().getFekz(), 1);
        DeuvBasicComponents.appNum(dsab, vBeaDSAB.getBasicRecord().getFean(), 1);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getVsnr(),
                                   12);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getBbnrvu(),
                                   15);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getAzvu(), 20);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord().getBbnras(),
                                   15);
        DeuvBasicComponents.append(dsab, vBeaDSAB.getBasicRecord()
                                                 .getDatensatzid(), 32);
        // Eight empty positions, which the patterns skip with .{8} between the record id and the
        // start date.
        DeuvBasicComponents.append(dsab, "", 8);
        // The start date fills eight positions; the patterns accept only eight digits there, so
        // the output matches only if appDate writes digits for this value.
        DeuvBasicComponents.appDate(dsab, vBeaDSAB.getBasicRecord().getAvbeg(),
                                    8);
        // The first four flags are single characters, J when the part is present and N otherwise,
        // matching the [JN] groups MMDBNA to MMDBAB.
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDbna() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDban() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDbag() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDbab() ? "J" : "N", 1);
        // A count, not a flag: the number of DBSE array elements, or 0 when hasMmDbse is false.
        // For example, three DBSE entries put 3 into this two-digit field and append three DBSE
        // segments later. Width 2 leaves room for counts from 0 to 99.
        DeuvBasicComponents.appNum(dsab,
                                   vBeaDSAB.hasMmDbse() ?
                                   vBeaDSAB.getDbse().length :
                                   0, 2);
        // Two empty positions between the DBSE count and the DBSA flag; all the patterns skip them
        // with .{2}.
        DeuvBasicComponents.append(dsab, "", 2);
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDbsa() ? "J" : "N", 1);
        // The DBSB, DBAZ, DBEN and DBFZ counts follow the same rule as the DBSE count: array
        // length when the flag method is true, otherwise 0, two positions each.
        DeuvBasicComponents.appNum(dsab,
                                   vBeaDSAB.hasMmDbsb() ?
                                   vBeaDSAB.getDbsb().length :
                                   0, 2);
        DeuvBasicComponents.appNum(dsab,
                                   vBeaDSAB.hasMmDbaz() ?
                                   vBeaDSAB.getDbaz().length :
                                   0, 2);
        DeuvBasicComponents.appNum(dsab,
                                   vBeaDSAB.hasMmDben() ?
                                   vBeaDSAB.getDben().length :
                                   0, 2);
        DeuvBasicComponents.appNum(dsab,
                                   vBeaDSAB.hasMmDbfz() ?
                                   vBeaDSAB.getDbfz().length :
                                   0, 2);
        // A fixed N in the position the version 04 pattern captures as MMDBHA and the version 05
        // pattern matches as any character. The code here never writes J in this position.
        DeuvBasicComponents.append(dsab, "N", 1);
        DeuvBasicComponents.append(dsab, vBeaDSAB.hasMmDbke() ? "J" : "N", 1);
        // DBNA and DBAN content comes from the shared DeuvBasicComponents builders, fed with the
        // data object held inside each part, not from helpers in this class.
        if (vBeaDSAB.hasMmDbna()) {//DBNA
            dsab.append(DeuvBasicComponents.getContentDbna(vBeaDSAB.getDbna().getDbnaData()));
        }
        if (vBeaDSAB.hasMmDban()) {//DBAN
            dsab.append(DeuvBasicComponents.getContentDban(vBeaDSAB.getDban().getDbanData()));
        }
        if (vBeaDSAB.hasMmDbag()) {//DBAG
            dsab.append(getContentDbag(vBeaDSAB.getDbag()));
        }
        if (vBeaDSAB.hasMmDbab()) {//DBAB
            dsab.append(getContentDbab(vBeaDSAB.getDbab()));
        }
        if (vBeaDSAB.hasMmDbse()) {//DBSE
            // Array entries are appended in array order, one complete segment each, with no
            // separator between them.
            for (BeaDbse dbse : vBeaDSAB.getDbse()) {
                dsab.append(getContentDbse(dbse));
            }
        }
        if (vBeaDSAB.hasMmDbsa()) {//DBSA
            // True makes the DBSA segment carry the getKnapprv value; the DSEU and DSNE builders
            // pass false and get a blank there.
            dsab.append(getContentDbsa(vBeaDSAB.getDbsa(), true));
        }
        if (vBeaDSAB.hasMmDbsb()) {//DBSB
            for (BeaDbsb dbsb : vBeaDSAB.getDbsb()) {
                dsab.append(getContentDbsb(dbsb));
            }
        }
        if (vBeaDSAB.hasMmDbaz()) {//DBAZ
            for (BeaDbaz dbaz : vBeaDSAB.getDbaz()) {
                dsab.append(getContentDbaz(dbaz));
            }
        }
        if (vBeaDSAB.hasMmDben()) {//DBEN
            for (BeaDben dben : vBeaDSAB.getDben()) {
                dsab.append(getContentDben(dben));
            }
        }
        // Unlike the blocks above, the DBFZ and DBKE blocks have no trailing marker comment, but
        // they follow the same flag-then-append rule.
        if (vBeaDSAB.hasMmDbfz()) {
            for (BeaDbfz dbfz : vBeaDSAB.getDbfz()) {
                dsab.append(getContentDbfz(dbfz));
            }
        }
        if (vBeaDSAB.hasMmDbke()) {
            dsab.append(getContentDbke(vBeaDSAB.getDbke()));
        }
        return dsab.toString();
    }

    /**
     * Serialises a DSEU object. The header is built exactly as for DSAB. The flag block then
     * differs: DBEZ and DBEE counts stand where DSAB has DBAZ and DBEN, and a DBKU flag comes
     * right after the DBFZ count with no fixed N between them. The flag block is 18 characters,
     * against 19 in DSAB.
     */
    public static String getContentDseu(BeaDseu vBeaDSEU) {
        StringBuilder dseu = new StringBuilder();
        //Kennung
        DeuvBasicComponents.append(dseu, vBeaDSEU.getKennung(), 4);
        DeuvBasicComponents.appNum(dseu, vBeaDSEU.getVersionsnr(), 2);
        DeuvBasicComponents.append(dseu, BasicRecord.getVerfahren(), 5);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getBbnrab(),
                                   15);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getEd(), 20);
        DeuvBasicComponents.appNum(dseu, vBeaDSEU.getBasicRecord().getFekz(), 1);
        DeuvBasicComponents.appNum(dseu, vBeaDSEU.getBasicRecord().getFean(), 1);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getVsnr(),
                                   12);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getBbnrvu(),
                                   15);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getAzvu(), 20);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord().getBbnras(),
                                   15);
        DeuvBasicComponents.append(dseu, vBeaDSEU.getBasicRecord()
                                                 .getDatensatzid(), 32);
        DeuvBasicComponents.append(dseu, "", 8);
        DeuvBasicComponents.appDate(dseu, vBeaDSEU.getBasicRecord().getAvbeg(),
                                    8);
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDbna() ? "J" : "N", 1);
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDban() ? "J" : "N", 1);
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDbag() ? "J" : "N", 1);
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDbab() ? "J" : "N", 1);
        DeuvBasicComponents.appNum(dseu,
                                   vBeaDSEU.hasMmDbse() ?
                                   vBeaDSEU.getDbse().length :
                                   0, 2);
        DeuvBasicComponents.append(dseu, "", 2);
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDbsa() ? "J" : "N", 1);
        DeuvBasicComponents.appNum(dseu,
                                   vBeaDSEU.hasMmDbsb() ?
                                   vBeaDSEU.getDbsb().length :
                                   0, 2);
        // The DBEZ and DBEE counts work like the DSAB counts: array length when the flag method is
        // true, otherwise 0, two positions each.
        DeuvBasicComponents.appNum(dseu,
                                   vBeaDSEU.hasMmDbez() ?
                                   vBeaDSEU.getDbez().length :
                                   0, 2);
        DeuvBasicComponents.appNum(dseu,
                                   vBeaDSEU.hasMmDbee() ?
                                   vBeaDSEU.getDbee().length :
                                   0, 2);
        DeuvBasicComponents.appNum(dseu,
                                   vBeaDSEU.hasMmDbfz() ?
                                   vBeaDSEU.getDbfz().length :
                                   0, 2);
        // This last flag is J only when hasMmDbku is true; it is the MMDBKU group in DSEUPATTERN.
        DeuvBasicComponents.append(dseu, vBeaDSEU.hasMmDbku() ? "J" : "N", 1);
        if (vBeaDSEU.hasMmDbna()) {//DBNA
            dseu.append(DeuvBasicComponents.getContentDbna(vBeaDSEU.getDbna().getDbnaData()));
        }
        if (vBeaDSEU.hasMmDban()) {//DBAN
            dseu.append(DeuvBasicComponents.getContentDban(vBeaDSEU.getDban().getDbanData()));
        }
        if (vBeaDSEU.hasMmDbag()) {//DBAG
            dseu.append(getContentDbag(vBeaDSEU.getDbag()));
        }
        if (vBeaDSEU.hasMmDbab()) {//DBAB
            dseu.append(getContentDbab(vBeaDSEU.getDbab()));
        }
        if (vBeaDSEU.hasMmDbse()) {//DBSE
            for (BeaDbse dbse : vBeaDSEU.getDbse()) {
                dseu.append(getContentDbse(dbse));
            }
        }
        if (vBeaDSEU.hasMmDbsa()) {//DBSA
            // False: the DBSA segment in a DSEU record gets one blank position where the DSAB
            // record has getKnapprv.
            dseu.append(getContentDbsa(vBeaDSEU.getDbsa(), false));
        }
        if (vBeaDSEU.hasMmDbsb()) {//DBSB
            for (BeaDbsb dbsb : vBeaDSEU.getDbsb()) {
                dseu.append(getContentDbsb(dbsb));
            }
        }
        if (vBeaDSEU.hasMmDbez()) {//DBEZ
            for (BeaDbez dbez : vBeaDSEU.getDbez()) {
                dseu.append(getContentDbez(dbez));
            }
        }
        if (vBeaDSEU.hasMmDbee()) {//DBEE
            for (BeaDbee dbee : vBeaDSEU.getDbee()) {
                dseu.append(getContentDbee(dbee));
            }
        }
        if (vBeaDSEU.hasMmDbfz()) {
            for (BeaDbfz dbfz : vBeaDSEU.getDbfz()) {
                dseu.append(getContentDbfz(dbfz));
            }
        }
        if (vBeaDSEU.hasMmDbku()) {
            // getDbku returns a BeaDbku, so overload resolution picks the getContentDbke variant
            // that writes a segment with the identifier DBKU.
            dseu.append(getContentDbke(vBeaDSEU.getDbku()));
        }
        return dseu.toString();
    }

    /**
     * Serialises a DSNE object. The header is the same as in the other two records, but every flag
     * is a single J/N character with no counts. The flags are DBNA, DBAN, DBAG, DBAB, DBNE, two
     * blanks, DBSA, DBNB and a fixed N, 10 characters in all. A single DBNE and a single DBNB
     * segment can be appended, never arrays.
     */
    public static String getContentDsne(BeaDsne vBeaDSNE) {
        StringBuilder dsne = new StringBuilder();
        //Kennung
        DeuvBasicComponents.append(dsne, vBeaDSNE.getKennung(), 4);
        DeuvBasicComponents.appNum(dsne, vBeaDSNE.getVersionsnr(), 2);
        DeuvBasicComponents.append(dsne, BasicRecord.getVerfahren(), 5);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getBbnrab(),
                                   15);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getEd(), 20);
        DeuvBasicComponents.appNum(dsne, vBeaDSNE.getBasicRecord().getFekz(), 1);
        DeuvBasicComponents.appNum(dsne, vBeaDSNE.getBasicRecord().getFean(), 1);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getVsnr(),
                                   12);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getBbnrvu(),
                                   15);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getAzvu(), 20);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord().getBbnras(),
                                   15);
        DeuvBasicComponents.append(dsne, vBeaDSNE.getBasicRecord()
                                                 .getDatensatzid(), 32);
        DeuvBasicComponents.append(dsne, "", 8);
        DeuvBasicComponents.appDate(dsne, vBeaDSNE.getBasicRecord().getAvbeg(),
                                    8);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbna() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDban() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbag() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbab() ? "J" : "N", 1);
        // The fifth flag is a J/N for DBNE, where DSAB and DSEU have a two-digit DBSE count, so
        // DSNE flag offsets diverge from this point.
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbne() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsne, "", 2);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbsa() ? "J" : "N", 1);
        DeuvBasicComponents.append(dsne, vBeaDSNE.hasMmDbnb() ? "J" : "N", 1);
        // A fixed N in the position DSNEPATTERN captures as MMDBHN; the code here never writes J
        // there.
        DeuvBasicComponents.append(dsne, "N", 1);
        if (vBeaDSNE.hasMmDbna()) {//DBNA
            dsne.append(DeuvBasicComponents.getContentDbna(vBeaDSNE.getDbna().getDbnaData()));
        }
        if (vBeaDSNE.hasMmDban()) {//DBAN
            dsne.append(DeuvBasicComponents.getContentDban(vBeaDSNE.getDban().getDbanData()));
        }
        if (vBeaDSNE.hasMmDbag()) {//DBAG
            dsne.append(getContentDbag(vBeaDSNE.getDbag()));
        }
        if (vBeaDSNE.hasMmDbab()) {//DBAB
            dsne.append(getContentDbab(vBeaDSNE.getDbab()));
        }
        if (vBeaDSNE.hasMmDbne()) {//DBNE
            dsne.append(getContentDbne(vBeaDSNE.getDbne()));
        }
        if (vBeaDSNE.hasMmDbsa()) {//DBSA
            // False, as for DSEU: one blank position instead of getKnapprv.
            dsne.append(getContentDbsa(vBeaDSNE.getDbsa(), false));
        }
        if (vBeaDSNE.hasMmDbnb()) {//DBNB
            dsne.append(getContentDbnb(vBeaDSNE.getDbnb()));
        }
        return dsne.toString();
    }

    /**
     * Builds the DBAG segment: the identifier, then fifteen text fields, all through append. The
     * widths passed sum to 533 characters including the identifier.
     */
    private static String getContentDbag(BeaDbag dbag) {
        StringBuilder dBAG = new StringBuilder();
        DeuvBasicComponents.append(dBAG, "DBAG", 4);
        DeuvBasicComponents.append(dBAG, dbag.getName1ag(), 30);
        DeuvBasicComponents.append(dBAG, dbag.getName2ag(), 30);
        DeuvBasicComponents.append(dBAG, dbag.getName3ag(), 30);
        DeuvBasicComponents.append(dBAG, dbag.getAgldkz(), 3);
        DeuvBasicComponents.append(dBAG, dbag.getAgplz(), 10);
        DeuvBasicComponents.append(dBAG, dbag.getAgort(), 34);
        DeuvBasicComponents.append(dBAG, dbag.getAgstr(), 33);
        DeuvBasicComponents.append(dBAG, dbag.getAghausnr(), 9);
        DeuvBasicComponents.append(dBAG, dbag.getAgadrzu(), 40);
        DeuvBasicComponents.append(dBAG, dbag.getAgape(), 60);
        DeuvBasicComponents.append(dBAG, dbag.getAgapp(), 60);
        DeuvBasicComponents.append(dBAG, dbag.getAgtele(), 25);
        DeuvBasicComponents.append(dBAG, dbag.getAgtelp(), 25);
        DeuvBasicComponents.append(dBAG, dbag.getAgemaile(), 70);
        DeuvBasicComponents.append(dBAG, dbag.getAgemailp(), 70);
        return dBAG.toString();
    }

    /**
     * DBAB segment: identifier plus three text fields, 4 + 3 + 10 + 34 = 51 positions.
     */
    private static String getContentDbab(BeaDbab dbab) {
        StringBuilder dBAB = new StringBuilder();
        DeuvBasicComponents.append(dBAB, "DBAB", 4);
        DeuvBasicComponents.append(dBAB, dbab.getBortldkz(), 3);
        DeuvBasicComponents.append(dBAB, dbab.getBplz(), 10);
        DeuvBasicComponents.append(dBAB, dbab.getBort(), 34);
        return dBAB.toString();
    }

    /**
     * DBSE segment, one per array entry: a one-position appNum field, an appNk3 field of width 4,
     * an appNk1 field of width 3 and a date of width 8, 20 positions with the identifier.
     */
    private static String getContentDbse(BeaDbse dbse) {
        StringBuilder dBSE = new StringBuilder();
        DeuvBasicComponents.append(dBSE, "DBSE", 4);
        DeuvBasicComponents.appNum(dBSE, dbse.getStkl(), 1);
        DeuvBasicComponents.appNk3(dBSE, dbse.getFkt(), 4);
        DeuvBasicComponents.appNk1(dBSE, dbse.getKindfrb(), 3);
        DeuvBasicComponents.appDate(dBSE, dbse.getAestedatbeg(), 8);
        return dBSE.toString();
    }

    /**
     * DBSA segment, 29 positions in total. The flag decides only the single position after the
     * person group. Either getKnapprv is written or a blank; getKnapprvbeg and getTtsc are written
     * in both cases.
     */
    private static String getContentDbsa(BeaDbsa dbsa, boolean vNaWithKnapprv) {
        StringBuilder dBSA = new StringBuilder();
        DeuvBasicComponents.append(dBSA, "DBSA", 4);
        DeuvBasicComponents.append(dBSA, dbsa.getBygra(), 4);
        DeuvBasicComponents.appNum(dBSA, dbsa.getPersgra(), 3);
        if (vNaWithKnapprv) { //DSAB vNAWithKNAPPRV = true
            DeuvBasicComponents.append(dBSA, dbsa.getKnapprv(), 1);
        } else {
            DeuvBasicComponents.append(dBSA, "", 1);
        }
        DeuvBasicComponents.appDate(dBSA, dbsa.getKnapprvbeg(), 8);
        DeuvBasicComponents.append(dBSA, dbsa.getTtsc(), 9);
        return dBSA.toString();
    }

    /**
     * DBSB segment, one per array entry: date, then two appNum fields of widths 4 and 3, 19
     * positions with the identifier.
     */
    private static String getContentDbsb(BeaDbsb dbsb) {
        StringBuilder dBSB = new StringBuilder();
        DeuvBasicComponents.append(dBSB, "DBSB", 4);
        DeuvBasicComponents.appDate(dBSB, dbsb.getPrsbygrbeg(), 8);
        DeuvBasicComponents.appNum(dBSB, dbsb.getBygrb(), 4);
        DeuvBasicComponents.appNum(dBSB, dbsb.getPersgrb(), 3);
        return dBSB.toString();
    }

    /**
     * DBAZ segment: two appNk2 fields of width 4, a two-position appNum field and a date, 22
     * positions in total.
     */
    private static String getContentDbaz(BeaDbaz dbaz) {
        StringBuilder dBAZ = new StringBuilder();
        DeuvBasicComponents.append(dBAZ, "DBAZ", 4);
        DeuvBasicComponents.appNk2(dBAZ, dbaz.getAzwoech(), 4);
        DeuvBasicComponents.appNk2(dBAZ, dbaz.getAzvg(), 4);
        DeuvBasicComponents.appNum(dBAZ, dbaz.getAzaegr(), 2);
        DeuvBasicComponents.appDate(dBAZ, dbaz.getAzaebeg(), 8);
        return dBAZ.toString();
    }

    /**
     * DBEN segment of 123 positions, with the reserved gaps kept at fixed widths between the data
     * fields. This keeps getKennzrk, the three appNk2 amounts and the trailing getMia field with
     * its two dates at stable offsets.
     */
    private static String getContentDben(BeaDben dben) {
        StringBuilder dBEN = new StringBuilder();
        DeuvBasicComponents.append(dBEN, "DBEN", 4);
        DeuvBasicComponents.appDate(dBEN, dben.getMonatbeg(), 8);
        DeuvBasicComponents.appDate(dBEN, dben.getMonatend(), 8);
        DeuvBasicComponents.append(dBEN, "", 9);//reserviert
        DeuvBasicComponents.append(dBEN, dben.getKennzrk(), 1);
        DeuvBasicComponents.append(dBEN, "", 20);//reserviert
        DeuvBasicComponents.appNk2(dBEN, dben.getSvbreglf(), 10);
        DeuvBasicComponents.appNk2(dBEN, dben.getSvbrege(), 10);
        DeuvBasicComponents.appNk2(dBEN, dben.getFibr(), 10);
        DeuvBasicComponents.append(dBEN, "", 12);//reserviert
        // These three reserved gaps go through appNum rather than append, so they follow appNum's
        // handling of an empty value.
        DeuvBasicComponents.appNum(dBEN, "", 3);//reserviert
        DeuvBasicComponents.appNum(dBEN, "", 10);//reserviert
        DeuvBasicComponents.appNum(dBEN, "", 1);//reserviert
        DeuvBasicComponents.append(dBEN, dben.getMia(), 1);
        DeuvBasicComponents.appDate(dBEN, dben.getMiabeg(), 8);
        DeuvBasicComponents.appDate(dBEN, dben.getMiaend(), 8);
        return dBEN.toString();
    }

    /**
     * DBFZ segment: start date, a two-position type and an end date, 22 positions in total.
     */
    private static String getContentDbfz(BeaDbfz dbfz) {
        StringBuilder dBFZ = new StringBuilder();
        DeuvBasicComponents.append(dBFZ, "DBFZ", 4);
        DeuvBasicComponents.appDate(dBFZ, dbfz.getFehlbeg(), 8);
        DeuvBasicComponents.appNum(dBFZ, dbfz.getFehlart(), 2);
        // The null check comes first, so VDate.isDateMax sees only a non-null end date. When that
        // date is the maximum date, eight literal zeros are written in its place. Otherwise,
        // including when the end date is null, the value goes to appDate unchanged and its
        // handling there decides the output.
        if (dbfz.getFehlend() != null && VDate.isDateMax(dbfz.getFehlend())) {
            DeuvBasicComponents.append(dBFZ, "00000000", 8);
        } else {
            DeuvBasicComponents.appDate(dBFZ, dbfz.getFehlend(), 8);
        }
        return dBFZ.toString();
    }

    /**
     * DBKE segment, written only from DSAB. The widths passed, identifier included, sum to 175
     * positions. Fields are written strictly in this order, so inserting or resizing one moves
     * every later offset.
     */
    private static String getContentDbke(BeaDbke dbke) {
        StringBuilder dBKE = new StringBuilder();
        DeuvBasicComponents.append(dBKE, "DBKE", 4);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvend(), 8);
        DeuvBasicComponents.appDate(dBKE, dbke.getBvend(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvbfr(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvbfschr(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvbfursp(), 8);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvbfabschl(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getVlbav(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvbfabvl(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvbfrl(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvkueam(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvuwfwz(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvuwfwzbeg(), 8);
        // The only date in this segment written with width 6 instead of 8.
        DeuvBasicComponents.appDate(dBKE, dbke.getAvletztrl(), 6);
        DeuvBasicComponents.appNum(dBKE, dbke.getAvkuedu(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvkuesch(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvkuebetr(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvkueschukl(), 1);
        DeuvBasicComponents.appNum(dBKE, dbke.getAvkuezust(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvkueal(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvkuealam(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvamdat(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvkuezvb(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getSaw(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getSawprsc(), 3);
        DeuvBasicComponents.appDate(dBKE, dbke.getAgkueam(), 8);
        DeuvBasicComponents.appDate(dBKE, dbke.getAgkuezu(), 8);
        DeuvBasicComponents.appNum(dBKE, dbke.getKf(), 3);
        DeuvBasicComponents.appNum(dBKE, dbke.getKfze(), 1);
        DeuvBasicComponents.appNum(dBKE, dbke.getKfbz(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getKa(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getKau(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getKauaug(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getOkgl(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getOkglfg(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAvenlz(), 1);
        DeuvBasicComponents.appNum(dBKE, dbke.getAvenlzg(), 2);
        DeuvBasicComponents.append(dBKE, dbke.getAbf(), 1);
        DeuvBasicComponents.appNk2(dBKE, dbke.getAbfhoe(), 10);
        DeuvBasicComponents.appNum(dBKE, dbke.getBetzu(), 2);
        DeuvBasicComponents.append(dBKE, dbke.getBvegen(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getBvegenb(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvenuag(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getBvenur(), 8);
        DeuvBasicComponents.append(dBKE, dbke.getAvenvl(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getAvenvgb(), 8);
        DeuvBasicComponents.appNk2(dBKE, dbke.getAvenvg(), 5);
        DeuvBasicComponents.append(dBKE, dbke.getAbfmonat(), 1);
        DeuvBasicComponents.append(dBKE, dbke.getAbfgez(), 1);
        DeuvBasicComponents.appDate(dBKE, dbke.getBfhg(), 8);
        return dBKE.toString();
    }

    /**
     * DBEZ segment, one per DSEU array entry. It starts like DBAZ with an appNk2 width-4 field,
     * but then has an appNum field, a date and two more appNk2 fields of widths 4 and 3, 25
     * positions in total.
     */
    private static String getContentDbez(BeaDbez dbez) {
        StringBuilder dBEZ = new StringBuilder();
        DeuvBasicComponents.append(dBEZ, "DBEZ", 4);
        DeuvBasicComponents.appNk2(dBEZ, dbez.getAzwoech(), 4);
        DeuvBasicComponents.appNum(dBEZ, dbez.getAzaegr(), 2);
        DeuvBasicComponents.appDate(dBEZ, dbez.getAzaebeg(), 8);
        DeuvBasicComponents.appNk2(dBEZ, dbez.getAzduwoech(), 4);
        DeuvBasicComponents.appNk2(dBEZ, dbez.getAtduwoe(), 3);
        return dBEZ.toString();
    }

    /**
     * DBEE segment: two dates and two appNk2 amounts, padded with 9 and 22 reserved positions, 71
     * positions in total.
     */
    private static String getContentDbee(BeaDbee dbee) {
        StringBuilder dBEE = new StringBuilder();
        DeuvBasicComponents.append(dBEE, "DBEE", 4);
        DeuvBasicComponents.appDate(dBEE, dbee.getMonatbegeu(), 8);
        DeuvBasicComponents.appDate(dBEE, dbee.getMonatendeu(), 8);
        DeuvBasicComponents.append(dBEE, "", 9);//reserviert
        DeuvBasicComponents.appNk2(dBEE, dbee.getStbreglfeu(), 10);
        DeuvBasicComponents.appNk2(dBEE, dbee.getStbregsoeu(), 10);
        DeuvBasicComponents.append(dBEE, "", 22);//reserviert
        return dBEE.toString();
    }

    /**
     * Overload of getContentDbke that takes a BeaDbku and writes a DBKU segment of 103 positions.
     * It reuses several field names of DBKE but not their order or set; for example, it has no
     * getAvbfschr and adds getUrltageav, getUaghoe and getAvverz.
     */
    private static String getContentDbke(BeaDbku dbku) {
        StringBuilder dBKU = new StringBuilder();
        DeuvBasicComponents.append(dBKU, "DBKU", 4);
        DeuvBasicComponents.appDate(dBKU, dbku.getAvend(), 8);
        DeuvBasicComponents.appDate(dBKU, dbku.getBvend(), 8);
        DeuvBasicComponents.append(dBKU, dbku.getAvbfr(), 1);
        DeuvBasicComponents.appDate(dBKU, dbku.getAvbfursp(), 8);
        DeuvBasicComponents.append(dBKU, dbku.getAvuwfwz(), 1);
        DeuvBasicComponents.appDate(dBKU, dbku.getAvuwfwzbeg(), 8);
        DeuvBasicComponents.appDate(dBKU, dbku.getAvkueam(), 8);
        DeuvBasicComponents.appNum(dBKU, dbku.getAvkuedu(), 1);
        DeuvBasicComponents.append(dBKU, dbku.getAvkuebetr(), 1);
        DeuvBasicComponents.append(dBKU, dbku.getAvkueschukl(), 1);
        DeuvBasicComponents.append(dBKU, dbku.getAvkueal(), 1);
        DeuvBasicComponents.append(dBKU, dbku.getAvenlz(), 1);
        DeuvBasicComponents.appNum(dBKU, dbku.getAvenlzg(), 2);
        DeuvBasicComponents.append(dBKU, dbku.getAbf(), 1);
        DeuvBasicComponents.appNk2(dBKU, dbku.getAbfhoe(), 10);
        DeuvBasicComponents.appNum(dBKU, dbku.getBetzu(), 2);
        DeuvBasicComponents.append(dBKU, dbku.getBvegen(), 1);
        DeuvBasicComponents.appDate(dBKU, dbku.getBvegenb(), 8);
        DeuvBasicComponents.append(dBKU, dbku.getAvenuag(), 1);
        DeuvBasicComponents.appNum(dBKU, dbku.getUrltageav(), 3);
        DeuvBasicComponents.appDate(dBKU, dbku.getAvenur(), 8);
        DeuvBasicComponents.appNk2(dBKU, dbku.getUaghoe(), 10);
        DeuvBasicComponents.appNum(dBKU, dbku.getAvverz(), 1);
        DeuvBasicComponents.appNum(dBKU, dbku.getKf(), 3);
        DeuvBasicComponents.appNum(dBKU, dbku.getKfze(), 1);
        DeuvBasicComponents.appNum(dBKU, dbku.getKfbz(), 1);
        return dBKU.toString();
    }

    /**
     * DBNE segment, written only from DSNE: end date, two month dates, 9 reserved positions,
     * appNk2 amounts and dates, then three one-position fields, 100 positions in total.
     */
    private static String getContentDbne(BeaDbne dbne) {
        StringBuilder dBNE = new StringBuilder();
        DeuvBasicComponents.append(dBNE, "DBNE", 4);
        DeuvBasicComponents.appDate(dBNE, dbne.getAvend(), 8);
        DeuvBasicComponents.appDate(dBNE, dbne.getMonatbeg(), 8);
        DeuvBasicComponents.appDate(dBNE, dbne.getMonatend(), 8);
        DeuvBasicComponents.append(dBNE, "", 9);//reserviert
        DeuvBasicComponents.appNk2(dBNE, dbne.getSvbreglf(), 10);
        DeuvBasicComponents.appNk2(dBNE, dbne.getSvbrege(), 10);
        DeuvBasicComponents.appDate(dBNE, dbne.getSvbregebeg(), 8);
        DeuvBasicComponents.appDate(dBNE, dbne.getSvbregeend(), 8);
        DeuvBasicComponents.appNk2(dBNE, dbne.getNettolfd(), 10);
        DeuvBasicComponents.appNk2(dBNE, dbne.getNettoeinmal(), 10);
        DeuvBasicComponents.appNk2(dBNE, dbne.getAzwoech(), 4);
        DeuvBasicComponents.appNum(dBNE, dbne.getTtaufent(), 1);
        DeuvBasicComponents.append(dBNE, dbne.getBvunfort(), 1);
        DeuvBasicComponents.append(dBNE, dbne.getBvunfortu(), 1);
        return dBNE.toString();
    }

    /**
     * DBNB segment: six appNk2 fields of width 4 each, 4 + 6 × 4 = 28 positions.
     */
    private static String getContentDbnb(BeaDbnb dbnb) {
        StringBuilder dBNB = new StringBuilder();
        DeuvBasicComponents.append(dBNB, "DBNB", 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu1kw(), 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu2kw(), 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu3kw(), 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu4kw(), 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu5kw(), 4);
        DeuvBasicComponents.appNk2(dBNB, dbnb.getStu6kw(), 4);
        return dBNB.toString();
    }

    /**
     * Only the DSAB pattern of the version written (04, see CreateSuggestionDsabHelper) is exposed
     * through this getter.
     */
    public static String getDsabPattern() {
        return DSABPATTERN;
    }

    /**
     * Returns the regex source as a plain string; callers compile it themselves, for example with
     * java.util.regex.Pattern, and read fields by the named groups.
     */
    public static String getDseuPattern() {
        return DSEUPATTERN;
    }

    /**
     * Returns the DSNE pattern (version 03, as CreateSuggestionDsneHelper writes it).
     */
    public static String getDsnePattern() {
        return DSNEPATTERN;
    }

}
