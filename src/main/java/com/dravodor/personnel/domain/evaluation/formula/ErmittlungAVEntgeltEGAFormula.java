/*
 * Works out the amount of an EGA value position that counts towards AV, caps it against the
 * available room and books the matching result and follow-up value positions. ermittel() picks the
 * current EGA from the value-position library and sums this month's running and EGA positions into
 * the shared sum fields. It may then settle a negative result against buffered amounts and add a
 * fictitious pay for Geringverdiener. Finally it hands the EGA to bewerteGfB or bewerteNormal,
 * which both write the capped amount to mCalLib.result and a day count to mCalLib.factor1. The
 * Fremdentgelt and hole... helpers add other-employer pay and the pay accumulated in earlier
 * months of the year.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * The four sum fields are only ever added to and never reset, so a second ermittel call on the
 * same instance would stack on top of the first run's sums.
 */
public class ErmittlungAVEntgeltEGAFormula {

    /**
     * Reference day count: with svTage equal to it no fictitious pay is built, and it scales a
     * part-month sum up to a full month.
     */
    private static BigDecimal DREISSIG = BigDecimal.valueOf(30);

    /**
     * All reads of the current position, employee flags and limits go through these collaborators,
     * and every output is written back through mCalLib (result, factor1) and mVpLib (new value
     * positions, buffer results).
     */
    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;

    /**
     * Sum of this month's 333510, 333540 and 230110 positions up to the current one, later raised
     * by any fictitious pay; it drives the GfB threshold test and enters the accumulated pay in
     * bewerteNormal.
     */
    private BigDecimal mSummeAVEntgeltLfd = BigDecimal.ZERO;
    /**
     * Sum of this month's 333610 positions up to the current one; both bewerte methods use it to
     * reduce the remaining room.
     */
    private BigDecimal mSummeAVEntgeltEGA = BigDecimal.ZERO;

    /**
     * Filled only by ermittleFremdentgelt or ermittleFremdentgelt2013, which run only in
     * bewerteNormal for mfb cases without DBBG; otherwise it stays zero and adds nothing.
     */
    private BigDecimal mSummeAVEntgeltLfdAndererAG = BigDecimal.ZERO;
    /**
     * Read only in the proportional split for the older rules in bewerteNormal; stays zero unless
     * a Fremdentgelt helper filled it.
     */
    private BigDecimal mSummeAVEntgeltEGAAndererAG = BigDecimal.ZERO;

    /**
     * Only stores the four libraries; nothing is computed until ermittel is called.
     */
    public ErmittlungAVEntgeltEGAFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary, GlobalLibrary globalLibrary, ValuePositionLibrary valuePositionLibrary) {
        this.mCalLib = calculationLibrary;
        this.mEeLib = employeeLibrary;
        this.mGlLib = globalLibrary;
        this.mVpLib = valuePositionLibrary;

    }

    /**
     * The order of steps matters: the month sums must exist before the negative-result settlement
     * and the fictitious pay, and the fictitious pay must be added before the GfB threshold test
     * reads mSummeAVEntgeltLfd.
     */
    public void ermittel() throws BusinessDomainException {
        //Wird im Feld [aktuelles EGA] die folgende Logik herangezogen:
        //• Wenn MarB Behinderter MA ist, wird die gesamte Bemessungsgrundlage verwendet

        BigDecimal aktuellesEGA = BigDecimal.ZERO;
        // Behinderte MA take the full result of the current position; everyone else takes the
        // parent position's result.
        if (mEeLib.isBehinderterMA()) {
            aktuellesEGA = mVpLib.result();
        } else {
            aktuellesEGA = mVpLib.parentWPErgebnis();
        }

        //aufgelaufenes Entgelt für lfd. Bezüge im Monat:
        ValuePosition[] aufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisUebergebeneWP(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 230110}));

        // The query covers the calendar month of gueltigAb and stops at the current wertPosition;
        // an empty array leaves the sum at zero.
        for (ValuePosition lElement : aufgelaufenesEntgeltImMonat) {
            // Ab hier: "Summe ArbeitsEntg zur Berechnung der AV"
            this.mSummeAVEntgeltLfd = this.mSummeAVEntgeltLfd
                    .add(lElement.getResult());
        }

        //// Berechne "Summe EGA für AV" :

        aufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisUebergebeneWP(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{333610}));

        // The array of 333610 positions is kept after this loop because the negative-result
        // settlement below scans the same positions for their buffer results.
        for (final ValuePosition vPos : aufgelaufenesEntgeltImMonat) {
            //Summiere EGA für AV
            this.mSummeAVEntgeltEGA = this.mSummeAVEntgeltEGA.add(vPos.getResult());
        }
        //Wurde bereits in einem vorhergehenden Lauf das nächste EGA um Sozialversicherungsfreie Anteile reduziert,
        // müssen diese berücksichtigt und ggf. aktuelles_EGA neu ermittelt werden!
        if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
            // Runs only when the current position's result is negative; ueberBBG collects the
            // buffer results of this month's 333610 positions and skips those with no buffer.
            BigDecimal ueberBBG = BigDecimal.ZERO;
            for (ValuePosition lElement : aufgelaufenesEntgeltImMonat) {

                // Positions without a buffer result are skipped so that the add never receives
                // null.
                if (lElement.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(lElement.getBufferResult());
                }
            }
            // Wenn Überschreitung kleiner als Diff Sozialgrenze, dann kein Problem!
            // Kompensiert aktuelles EGA (lfd. EGA) den Sozialabgrenzungsanteil, dann wieder ins EGA legen
            // Ansonsten mit aktuellem EGA = 0 spielen!
            if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
                // When the buffered total exceeds the size of the negative result, the whole
                // negative amount is parked in the buffer and the current EGA drops to zero.
                // Example: result -50, buffers 80, so 80 > 50, the buffer becomes -50 and
                // aktuellesEGA becomes 0.
                mVpLib.wertPosition().setBufferResult(mVpLib.result());
                aktuellesEGA = BigDecimal.ZERO;
            } else {
                // Otherwise the buffers are used up and only the rest remains as EGA. Example:
                // result -50, buffers 20, so the buffer becomes -20 and aktuellesEGA becomes -50 +
                // 20 = -30.
                mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
                aktuellesEGA = mVpLib.result().add(ueberBBG);
            }
        }

        // Stays zero unless a Geringverdiener has svTage other than 30 and not zero.
        BigDecimal fiktivesArbeitsentgelt = BigDecimal.ZERO;
        // checke GeVwTG (btm: Betrachtungstage Miniver)
        if (this.mEeLib.isMarbGeringverdiener()) {
            // compareTo ignores scale, so 30.00 days also counts as 30 and skips the fictitious
            // pay. The pay is sum*30/svTage - sum, rounded to two places HALF_UP. Example: sum 300
            // over 20 days gives 450.00 - 300 = 150.00, which is stored as a new 333520 position
            // carrying svTage. With zero svTage the division is skipped and nothing is added.
            if (mVpLib.svTage().compareTo(DREISSIG) != 0) {
                // Bildung eines fiktiven Arbeitsentgelts
                if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
                    // fiktivesArbeitsentgelt = mSummeAVEntgeltLfd*30/mVpLib.svTage()-mSummeAVEntgeltLfd
                    fiktivesArbeitsentgelt = this.mSummeAVEntgeltLfd
                            .multiply(DREISSIG)
                            .divide(mVpLib.svTage(), 2, RoundingMode.HALF_UP)
                            .subtract(this.mSummeAVEntgeltLfd);

                    // fiktives Arbeitsentgelt als eigene Wertposition ablegen
                    mVpLib.addNeueWertPosition(333520,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            mVpLib.svTage(),
                            BigDecimal.ZERO,
                            fiktivesArbeitsentgelt,
                            true);
                }
                // Adds the fictitious pay even when none was built; with zero the sum is
                // unchanged.
                this.mSummeAVEntgeltLfd = this.mSummeAVEntgeltLfd.add(fiktivesArbeitsentgelt);
            }
        }

        // GfB processing is chosen when a Geringverdiener stays at or below
        // svGeringverdienerGrenze after the fictitious pay, when PGS 122 is a Geringverdiener, or
        // for any Bufdi. The threshold test for the first case uses the raised sum.
        if ((this.mEeLib.isMarbGeringverdiener() && this.mSummeAVEntgeltLfd.compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0)
                || (this.mEeLib.marbPgs() == 122 && this.mEeLib.isPGS122Geringverdiener())
                || this.mEeLib.isBufdi()) {
            // GfB-Verarbeitung
            bewerteGfB(aktuellesEGA);
        } else {
            // Every other case is capped against the BBG room in bewerteNormal.
            bewerteNormal(aktuellesEGA);
        }

    }

    /**
     * Books the EGA for the GfB case against the Geringverdiener limit instead of the BBG. The
     * result stays zero when the month's running and EGA sums together already exceed the limit.
     * In all cases the method ends by setting result and factor1.
     */
    private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException {
        // Remains zero, and so becomes the booked result, when neither branch below assigns it.
        BigDecimal avEntgeltEGA = BigDecimal.ZERO;
        // PGS 122 and Bufdi book the whole EGA as 335620 without any limit check.
        if ((this.mEeLib.marbPgs() == 122) || (this.mEeLib.isBufdi())) {
            // wg. BGSV nur vollst. Freistell.
            this.mVpLib.addNeueWertPosition(335620,
                    aktuellesEGA);
            avEntgeltEGA = aktuellesEGA;
        } else {
            //Wurde in aktuellesEGA eine Abgeltung des "Überhangs" vorgenommen,
            //entstehen Arbeitgeberanteile nur aus dem Treiber-EGA (ohne "überhang"!
            if (mSummeAVEntgeltLfd.add(mSummeAVEntgeltEGA).compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0) {
                //Liegt das laufende EGA innerhalb der Grenzen der gfb (avEntgelt < minijobVerdienstGrenze)
                BigDecimal avLuft = this.mGlLib.svGeringverdienerGrenze().subtract(mSummeAVEntgeltLfd.add(mSummeAVEntgeltEGA));

                if (avLuft.compareTo(BigDecimal.ZERO) < 0) {
                    avLuft = BigDecimal.ZERO;
                }

                // Example: limit 520, month sums 400, so avLuft is 120. An EGA of 100 fits and is
                // booked entirely as 335620.
                if (avLuft.compareTo(aktuellesEGA) >= 0) {
                    // Passt immer rein an AG-AV; hier prüfen, ob im Treiber-EGA Überhang steckt!
                    this.mVpLib.addNeueWertPosition(335620,
                            aktuellesEGA);
                } else {
                    // With marbBgrAv 1 the part that fits goes to 335620 and the excess goes to
                    // both 334610 and 335610. Example: EGA 150 and avLuft 120 give 120, 30 and 30.
                    if (mEeLib.marbBgrAv() == 1) {
                        this.mVpLib.addNeueWertPosition(335620,
                                avLuft);
                        this.mVpLib.addNeueWertPosition(334610,
                                aktuellesEGA.subtract(avLuft));
                        // AV-Anteil EG
                        this.mVpLib.addNeueWertPosition(335610,
                                aktuellesEGA.subtract(avLuft));
                    }
                    // With marbBgrAv 2 the whole EGA goes to 334610 when the AG exemption applies,
                    // otherwise to 335610. Any other marbBgrAv adds no position, but the result is
                    // still set.
                    if (mEeLib.marbBgrAv() == 2) {
                        if (mEeLib.marbAVBefreiungAG()) {
                            this.mVpLib.addNeueWertPosition(334610,
                                    aktuellesEGA);
                        } else {
                            this.mVpLib.addNeueWertPosition(335610,
                                    aktuellesEGA);
                        }
                    }
                }
                // The booked result is the whole EGA, however it was split across the positions
                // above.
                avEntgeltEGA = aktuellesEGA;
            }
        }
        // factor1 takes avTageMarb here, whereas bewerteNormal uses summeAVTageFuerEGA.
        this.mCalLib.result(avEntgeltEGA);
        final BigDecimal avTage = this.mVpLib.avTageMarb();
        this.mCalLib.factor1(avTage);
    }


    /**
     * Caps the EGA at the room left under the accumulated AV-BBG, taking other-employer pay into
     * account for multiply employed staff. It books result and days and then adds the value
     * positions chosen by the Behinderter flag and marbBgrAv.
     */
    private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException {
        //Wenn MarB pflichtversichert ist/ Rentner ist und von AN beitragsanteilig versorgt wird
        //UND Versicherter parallel innerhalb des Geltungsbereichs mehrfach beschäftigt ist UND dort
        //als Rentner und von AN beitragsfrei versorgt geführt wird dann Fremdentgelt ermitteln
        boolean mfb = false;

        // Marb mehrfach beschaeftigt?
        if ((this.mEeLib.isMehrfachbeschaeftigt()) &&
                (((this.mEeLib.marbBgrAv() == 1) && (this.mEeLib.marbBgrAvAndererAG() == 1)) ||
                        (((this.mEeLib.marbBgrAv() == 2) && (this.mEeLib.marbBgrAvAndererAG() == 2))))) {
            // mfb holds only when the employee is multiply employed and both employers have the
            // same marbBgrAv code, either 1 or 2.
            mfb = true;
        }

        // dbbgVorhanden is only ever set for mfb from the first VDate cutover on. From the second
        // cutover it also needs dbbgAVEBBG to equal "J".
        boolean dbbgVorhanden = false;
        boolean mfbOhneDBBG = false;
        if (mfb) {
            // Before the first cutover dbbgVorhanden stays false, so every mfb case there is
            // treated as having no DBBG.
            if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
                dbbgVorhanden = this.mCalLib.dbbgVorhanden();
                // ab 2015 zählt die DBBG nur, wenn AV-Entgelt BBG gesetzt ist
                if (dbbgVorhanden &&
                        DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2015, 0, 1).getDate()) &&
                        !StringMapper.equal(this.mCalLib.dbbgAVEBBG(), "J"))
                    dbbgVorhanden = false;
            }
            // Without a usable DBBG the other-employer sums are loaded, using the variant that
            // matches the calculation date.
            if (!dbbgVorhanden) {
                mfbOhneDBBG = true;
                if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
                    ermittleFremdentgelt2013();
                else
                    ermittleFremdentgelt();
            }
        }

        // Aufgelaufenes AV-Pflichtiges Entgelt holen
        BigDecimal aufgelaufenesAVPflichtigesEntgelt = BigDecimal.ZERO;

        // Under the newer rules the month's EGA sum is not added here; it is subtracted from
        // avLuft further down. The older rules add it here. The two helpers also take different
        // flags (mfb vs mfbOhneDBBG).
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate()))
            aufgelaufenesAVPflichtigesEntgelt = holeAufgelaufenesAVPflichtigesEntgelt2013(mfb).
                    add(this.mSummeAVEntgeltLfd).
                    add(this.mSummeAVEntgeltLfdAndererAG);
        else
            aufgelaufenesAVPflichtigesEntgelt = holeAufgelaufenesAVPflichtigesEntgelt(mfbOhneDBBG)
                    .add(this.mSummeAVEntgeltLfd)
                    .add(this.mSummeAVEntgeltLfdAndererAG)
                    .add(this.mSummeAVEntgeltEGA);
        // Day count passed to factor1 and stored on the 333690 position.
        BigDecimal avTage = this.mVpLib.summeAVTageFuerEGA(true);

        //Mit Bezug auf den sozialversicherungsrechtlichen Status sind nur Werte vor Berücksichtigung einer
        //                  Zuschusszahlung zu berücksichtigen.
        BigDecimal avBBG = this.mVpLib.aufgelBbgAv(true);
        //avLuft
        BigDecimal avLuft = (avBBG.subtract(aufgelaufenesAVPflichtigesEntgelt));
        // Under the newer rules the room is reduced by the month's EGA sum. If a DBBG exists and
        // its dbbgEGAALV is smaller than month EGA plus current EGA, that value sets the room
        // instead and any excess becomes a 333695 position. Example: room 1000, month EGA 100,
        // dbbgEGAALV 300, EGA 500: temp1 = 900, avLuft = 200, diff = 300, diff2 = 400, so 300 is
        // booked.
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            if (dbbgVorhanden) {
                if (BigDecimalMapper.compareTo(this.mCalLib.dbbgEGAALV(), this.mSummeAVEntgeltEGA.add(aktuellesEGA)) < 0) {
                    BigDecimal temp1 = avLuft.subtract(this.mSummeAVEntgeltEGA);
                    avLuft = this.mCalLib.dbbgEGAALV().subtract(this.mSummeAVEntgeltEGA);
                    if (aktuellesEGA.compareTo(avLuft) > 0) {
                        BigDecimal diff = aktuellesEGA.subtract(avLuft);
                        // Geprueft werden, ob nun die Grenze FBB im betrachteten Monat eingehalten wird
                        BigDecimal diff2 = temp1.subtract(aktuellesEGA);
                        // When the current EGA would also overrun the general room (diff2
                        // negative), the excess is reduced by that overrun.
                        if (diff2.compareTo(BigDecimal.ZERO) < 0)
                            diff = diff.add(diff2);
                        // Fremdentgelt erzeugen ??
                        if (!BigDecimalMapper.isZero(diff))
                            this.mVpLib.addNeueWertPosition(333695, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, false);
                    }
                }
                else
                    avLuft = avLuft.subtract(this.mSummeAVEntgeltEGA);
            }
            else
                avLuft = avLuft.subtract(this.mSummeAVEntgeltEGA);
        }

        //kein Minus!
        if (avLuft.compareTo(BigDecimal.ZERO) < 0) {
            // A negative room is clamped to zero so that the later comparison books at most zero.
            avLuft = BigDecimal.ZERO;
        }

        // Only for the older rules with mfb and no DBBG: when the room is smaller than the own
        // plus other-employer EGA, it is split by the own share. Example: avLuft 300, EGA 200,
        // month EGA 100, other 300: 300*300/600 = 150.00.
        if (mfbOhneDBBG &&
                DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            if (avLuft.compareTo(aktuellesEGA.add(this.mSummeAVEntgeltEGA).add(this.mSummeAVEntgeltEGAAndererAG)) < 0) {
                avLuft = (avLuft.multiply(aktuellesEGA.add(this.mSummeAVEntgeltEGA))).
                        divide(aktuellesEGA.add(this.mSummeAVEntgeltEGA).add(this.mSummeAVEntgeltEGAAndererAG), 2, RoundingMode.HALF_UP);
            }
        }

        // Either the whole EGA or the capped room becomes the booked result.
        BigDecimal avEntgeltEGA = BigDecimal.ZERO;
        //Die Logik für das unten stehende Feld der Zeile 2 spiegelt den Überhang beim Treiber-EGA wieder.
        //Diesen müssen wir dem EGA zuschlagen, sobald die BBG nicht überschritten wird!
        if (avLuft.compareTo(aktuellesEGA) >= 0) {
            avEntgeltEGA = aktuellesEGA;
        } else {
            // Vormerkung des Übertrages
            // In diesem Fall wurde die Bemessungsgrundlage für die SozVers durch AN-Zusch. in EGA abgesenkt!
            // Das heißt, im EGA betrifft der soz. Anteil EGA und den AN-Anteil
            // Damit sollte im nächsten LA die tatsächliche "Auszahlbare" bruttosumme wieder stimmen ....(?? )
            avEntgeltEGA = avLuft;
            // The part above the room is kept as the buffer result of the current position.
            this.mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(avLuft));
        }

        // Written before the positions below, so the result and days are set even when no position
        // is added.
        this.mCalLib.result(avEntgeltEGA);
        this.mCalLib.factor1(avTage);
        //BehMA
        if (this.mEeLib.isBehinderterMA()) {
            // This branch switches on marbBgrPv, not marbBgrAv. Only codes 1 and 2 add positions:
            // at exactly 100 percent it adds 335620, otherwise both 334610 and 335610.
            BigDecimal percentage = this.mVpLib.prozentsatz();
            switch (this.mEeLib.marbBgrPv()) {
                case 1:
                case 2: {
                    if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100L)) == 0)
                        this.mVpLib.addNeueWertPosition(335620,
                                avEntgeltEGA);
                    else {
                        this.mVpLib.addNeueWertPosition(334610,
                                avEntgeltEGA);
                        this.mVpLib.addNeueWertPosition(335610,
                                avEntgeltEGA);
                    }
                    break;
                }
                default: {
                    //do nothing
                    break;
                }
            }
            // normaler versicherter
        } else {
            // pflichtversichert
            if (this.mEeLib.marbBgrAv() == 1) {
                //altersrentnerpruefung
                if (this.mEeLib.isMarbAltersRentner()) {
                    // For marbBgrAv 1 the Altersrentner check runs before any of the three
                    // positions is added.
                    this.mEeLib.checkAVBGSBeiAltersvollrentner(this.mCalLib.berchnungGueltigAb());
                }

                // 333690 stores the day count and the accumulated avBBG. It is added for marbBgrAv
                // 1 and 2 but not for Behinderte MA or other codes.
                this.mVpLib.addNeueWertPosition(333690,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        avTage,
                        BigDecimal.ZERO,
                        avBBG,
                        true);

                // marbBgrAv 1 always books the result in both 334610 and 335610.
                this.mVpLib.addNeueWertPosition(334610,
                        avEntgeltEGA);
                this.mVpLib.addNeueWertPosition(335610,
                        avEntgeltEGA);
                // freiwillig
            } else {
                // Any marbBgrAv other than 1 or 2 adds no position at all.
                if (this.mEeLib.marbBgrAv() == 2) {
                    //altersrentnerpruefung bei zeitraeumen von 1.1.2017 bis 31.12.2021
                    if (DateHelper.afterOrEqual(this.mVpLib.gueltigAb(), new VDate(2017, 0, 1).getDate()) &&
                            DateHelper.beforeOrEqual(this.mVpLib.gueltigAb(), new VDate(2021, 11, 31).getDate())) {
                        // In this branch the Altersrentner check runs only when gueltigAb lies
                        // within the window bounded by the two VDate checks.
                        if (this.mEeLib.isMarbAltersRentner()) {
                            this.mEeLib.checkAVBGSBeiAltersvollrentner(this.mCalLib.berchnungGueltigAb());
                        }
                    }
                    // With the AG exemption an Altersrentner only gets the check and no 334610;
                    // everyone else gets 334610. Without the exemption 335610 is booked instead.
                    if (this.mEeLib.marbAVBefreiungAG()) {
                        // AG-Beitrag in EGA entfällt, da Rentner bei AVBefreiung von Beiträgen befreit ist.
                        if (this.mEeLib.isMarbAltersRentner()) {
                            this.mEeLib.checkAVBGSBeiAltersvollrentner(this.mCalLib.berchnungGueltigAb());
                        } else {
                            this.mVpLib.addNeueWertPosition(334610,
                                    avEntgeltEGA);
                        }
                    } else {
                        this.mVpLib.addNeueWertPosition(335610, avEntgeltEGA);
                    }
                    // Added after the share positions for every marbBgrAv 2 case.
                    this.mVpLib.addNeueWertPosition(333690,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            avTage,
                            BigDecimal.ZERO,
                            avBBG,
                            true);
                }
            }
        }
    }

    /**
     * Older-rules variant: reads the month's positions up to the parent of the current position,
     * not up to the position itself. Types 129200/129205 add to the other-employer running sum,
     * and types 129210/129215 add to the other-employer EGA sum.
     */
    private void ermittleFremdentgelt() throws BusinessDomainException {

        // AV-Entgelte holen
        ValuePosition[] lAufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisParentUebergebenerWP
                (mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                        mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215})
                );
        for (ValuePosition vPos : lAufgelaufenesEntgeltImMonat) {
            // prüfen, welches value type vorliegt und ob mfb bez. AVBGS BGSV oder EGR
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205: {
                    mSummeAVEntgeltLfdAndererAG =
                            mSummeAVEntgeltLfdAndererAG.add(vPos.getResult());
                    break;
                }
                case 129210:
                case 129215: {
                    mSummeAVEntgeltEGAAndererAG =
                            mSummeAVEntgeltEGAAndererAG.add(vPos.getResult());
                    break;
                }
                default: {
                    //do nothing
                    break;
                }
            }
        }
    }

    /**
     * Newer-rules variant: the window comes from mCalLib's wirksam and gueltig dates, each running
     * to its month end, rather than from mVpLib's. Seven types are summed into four buckets before
     * choosing what feeds the two other-employer sums.
     */
    private void ermittleFremdentgelt2013() throws BusinessDomainException {
        ValuePosition[] lAufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisUebergebeneWP(
                mCalLib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(mCalLib.berchnungWirksamAb()),
                mCalLib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()),
                mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215, 333595, 333596, 333695})
        );
        // temp1 to temp4 hold the totals of 129200/129205, 129210/129215, 333595/333596 and 333695
        // respectively.
        BigDecimal temp1 = BigDecimal.ZERO;
        BigDecimal temp2 = BigDecimal.ZERO;
        BigDecimal temp3 = BigDecimal.ZERO;
        BigDecimal temp4 = BigDecimal.ZERO;
        for (ValuePosition vPos : lAufgelaufenesEntgeltImMonat) {
            // prüfen, welches value type vorliegt und ob mfb bez. AVBGS BGSV oder EGR
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205: {
                    temp1 = temp1.add(vPos.getResult());
                    break;
                }
                case 129210:
                case 129215: {
                    temp2 = temp2.add(vPos.getResult());
                    break;
                }
                case 333595:
                case 333596: {
                    temp3 = temp3.add(vPos.getResult());
                    break;
                }
                case 333695: {
                    temp4 = temp4.add(vPos.getResult());
                    break;
                }
                default: {
                    //do nothing
                    break;
                }
            }
        }
        // A non-zero 333595/333596 total takes precedence over the 129200/129205 total. Example:
        // temp1 400 and temp3 350 add 350; with temp3 0, 400 is added.
        if (BigDecimalMapper.isZero(temp3))
            mSummeAVEntgeltLfdAndererAG = mSummeAVEntgeltLfdAndererAG.add(temp1);
        else
            mSummeAVEntgeltLfdAndererAG = mSummeAVEntgeltLfdAndererAG.add(temp3);

        // The same precedence applies to EGA: a non-zero 333695 total replaces the 129210/129215
        // total.
        if (BigDecimalMapper.isZero(temp4))
            mSummeAVEntgeltEGAAndererAG = mSummeAVEntgeltEGAAndererAG.add(temp2);
        else
            mSummeAVEntgeltEGAAndererAG = mSummeAVEntgeltEGAAndererAG.add(temp4);
    }

    /**
     * Sums the AV-relevant pay of every earlier month of gueltigAb's year; the current month comes
     * from the sum fields instead. With mfb, the other-employer types of each month are also
     * added.
     */
    private BigDecimal holeAufgelaufenesAVPflichtigesEntgelt2013(boolean mfb) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        // Each step jumps to the day after the month end, that is, the first of the next month.
        // For an April gueltigAb the loop visits January, February and March; in January it runs
        // zero times.
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
             DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
             suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            // Positions come from the working list or from the database, and the type list
            // includes 230110.
            ValuePosition[] alteVP =
                    mVpLib.wpAusWPListeOderDB(
                            mVpLib.wirksamAb(),
                            mVpLib.wirksamBis(),
                            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333610, 333620, 333730, 333616,
                                    230110}));
            for (ValuePosition valuePosition : alteVP) {
                // Bug: Wegfall nach AnfZeitpkt überleben lassen?
                if (!DateHelper.after(valuePosition.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    // prüfen, welches value type vorliegt und ob mfb bez. AVBGS BGSV oder EGR
                    switch (valuePosition.getValueType().getValueTypeKey()) {
                        // For 333730 only the part above persistentBuffer1 counts.
                        case 333730: {
                            result = result.add(valuePosition.getResult().subtract(valuePosition.getPersistentBuffer1()));
                            break;
                        }
                        default: {
                            result = result.add(valuePosition.getResult());
                            break;
                        }
                    }
                }
            }
            // With mfb, all 333595/333596/333695 results of the month are added in full, with no
            // precedence rule.
            if (mfb) {
                // Fremdentgelt-DBBG beruecksichtigen
                alteVP = mVpLib.wpAusWPListeOderDB(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                        ValueTypeHelper.getValueTypes(new int[]{333595, 333596, 333695}));
                for (ValuePosition vPos : alteVP)
                    result = result.add(vPos.getResult());
            }
        }
        // VORTRAG vom alten System im 1. Monat beruecksichtigen
        result = result.add(this.mEeLib.vortragSozialVersicherungAVEntgelt(mVpLib.gueltigAb()));

        // The carry-over from vortragSozialVersicherungAVEntgelt is added once after the month
        // loop, not once per month.
        return result;
    }

    /**
     * Older-rules counterpart of the month loop. Its own type list lacks 230110, and how
     * other-employer pay is handled depends on whether each month lies before or after the first
     * cutover.
     */
    private BigDecimal holeAufgelaufenesAVPflichtigesEntgelt(boolean mfbOhneDBBG) throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
             DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
             suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(
                    mVpLib.wirksamAb(),
                    mVpLib.wirksamBis(),
                    suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                    ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333610, 333620, 333730, 333616}));
            for (ValuePosition valuePosition : alteVP) {
                // Bug: Wegfall nach AnfZeitpkt überleben lassen?
                if (!DateHelper.after(valuePosition.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    // prüfen, welches value type vorliegt und ob mfb bez. AVBGS BGSV oder EGR
                    switch (valuePosition.getValueType().getValueTypeKey()) {
                        case 333730: {
                            result = result.add(valuePosition.getResult().subtract(valuePosition.getPersistentBuffer1()));
                            break;
                        }
                        default: {
                            result = result.add(valuePosition.getResult());
                            break;
                        }
                    }
                }
            }
            // For months from the cutover on, other-employer pay is added only when that month's
            // insurance shows Beitragsteilung (either enum value) and the other employer's group
            // is 1 or 2, whatever mfbOhneDBBG says.
            if (DateHelper.afterOrEqual(suchDatum, new VDate(2013, 0, 1).getDate())) {
                try {
                    final Insurance svDatenMA = mEeLib.marb().getInsurance(mCalLib.berchnungWirksamAb(), suchDatum);
                    if (((svDatenMA.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG) ||
                            (svDatenMA.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS)) &&
                            ((svDatenMA.getDuesGroupUIOfOther() == 1) || (svDatenMA.getDuesGroupUIOfOther() == 2))) {
                        //mfb Entgelte herausholen
                        alteVP = mVpLib.wpAusWPListeOderDB(
                                mVpLib.wirksamAb(),
                                mVpLib.wirksamBis(),
                                suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                                ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215, 333595, 333596,
                                        333695}));
                        // temp2 totals 333595/333596/333695, and temp1 totals the four 129xxx
                        // types.
                        BigDecimal temp2 = BigDecimal.ZERO;
                        BigDecimal temp1 = BigDecimal.ZERO;
                        for (ValuePosition vPos : alteVP) {
                            // prüfen, welches value type vorliegt und ob mfb bez. AVBGS BGSV oder EGR
                            switch (vPos.getValueType().getValueTypeKey()) {
                                case 333595:
                                case 333596:
                                case 333695: {
                                    temp2 = temp2.add(vPos.getResult());
                                    break;
                                }
                                default: {
                                    temp1 = temp1.add(vPos.getResult());
                                    break;
                                }
                            }
                        }
                        // A non-zero temp2 replaces temp1, as in ermittleFremdentgelt2013.
                        if (BigDecimalMapper.isZeroOrNull(temp2))
                            result = result.add(temp1);
                        else
                            result = result.add(temp2);
                    }
                } catch (BusinessDomainException e) {
                    // A history exception from the insurance lookup skips only that month's
                    // other-employer pay; the own pay already added stays, and all other
                    // exceptions propagate.
                    if (!FrameWorkExceptionMapper.isHistoryException(e))
                        throw e;
                }
            } else {
                // Months before the cutover add the four other-employer types only when the caller
                // found mfb without DBBG.
                if (mfbOhneDBBG) {
                    // mfb Entgelte herausholen
                    alteVP = mVpLib.wpAusWPListeOderDB(
                            mVpLib.wirksamAb(),
                            mVpLib.wirksamBis(),
                            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));
                    for (ValuePosition vPos : alteVP)
                        result = result.add(vPos.getResult());
                }
            }
        }
        // VORTRAG vom alten System im 1. Monat beruecksichtigen
        result = result.add(this.mEeLib.vortragSozialVersicherungAVEntgelt(mVpLib.gueltigAb()));

        return result;
    }
}
