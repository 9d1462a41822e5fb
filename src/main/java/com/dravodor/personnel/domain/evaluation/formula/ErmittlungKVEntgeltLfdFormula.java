package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formelgebäude für die Ermittlung des KV lfd Entgelts
 */
public class ErmittlungKVEntgeltLfdFormula {

    // Konstant für monatliche Tage
    private static BigDecimal DREISSIG = BigDecimal.valueOf(30);

    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;

    private BigDecimal mGesKVEntgeltBeideAG = BigDecimal.ZERO;  // Für  Bilanzberechnung bei Mehrfachbeschäftigte
    private BigDecimal mKvBBGOhneMfB = BigDecimal.ZERO;     // KV BBG ohne Mehrfachbeschäftigung, für Bilanzberechnung
    private boolean mIs100ProzentAG = false;

    /**
     * Konstruktor.
     *
     * @param callib
     *            Bibliothek für Abrechnung
     * @param eelib
     *            Bibliothek für lfd. Entgeltberechnung
     * @param gllib
     *            Bibliothek für globale Daten
     * @param wplib
     *            Bibliothek für Wertpositon des Mitarbeiters
     */
    public ErmittlungKVEntgeltLfdFormula(final CalculationLibrary callib,
                                         final EmployeeLibrary eelib,
                                         final GlobalLibrary gllib,
                                         final ValuePositionLibrary wplib) {

        mCalLib = callib;
        mEeLib = eelib;
        mGlLib = gllib;
        mVpLib = wplib;

    }

    /**
     * Ermitteln wie folgt:
     * 1. Ermitteln der anteilige BBG (Beitragsbemessungsgrenze) nach abzug der Unterbrachung
     * 2. Ermitteln des KV-EntgeltLfd eines Monats und Setzen der dazugehörigen Faktoren
     * 3. Differenzberechnung bei mehreren AGs
     * 4. Ermitteln Zuschuss des AG und des Beschäftigten je nach Bemessungsgrundlage und BBG
     * 5. Aufsetzen der betreffenden Lohnarten und deren Ergebnis
     *
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    public void ermittel() throws BusinessDomainException {

        // Rückgabewerte
        BigDecimal kvTage = mVpLib.kvTageMarbLfd();     // Betehende KV-Tage
        BigDecimal kvEntgeltLfd = BigDecimal.ZERO;      // Das KV-Entgelt in Abrechnungszeitraum
        BigDecimal kvBbg = BigDecimal.ZERO;             // anteilige BBG für aktuelle Berechnungsmonat
        BigDecimal tempKvBBG = BigDecimal.ZERO;

        // Bei diesen Wertarten wird der 100%-AG Zuschuss immer eingetragen.
        if (mVpLib.wertartenNummer() == 321740 || mVpLib.wertartenNummer() == 770100 || mVpLib.wertartenNummer() == 770200) {
            // mIs100ProzentAG is set only here, and only to true. It selects the 100% AG branch
            // further down for employees who are not disabled.
            mIs100ProzentAG = true;
        }

        //
        // Vorbereiten der KV BBG je nachdem ob der Beschäftigte mehrfachbeschäftigt ist oder nicht.
        // Ermitteln des Einzelnen lfd. aliquoten BBG.
        //
        if (mEeLib.isMehrfachbeschaeftigt() && (mEeLib.marbBgrKvAndererAG() == 1 || mEeLib.marbBgrKvAndererAG() == 3 || mEeLib.marbBgrKvAndererAG() == 9 || mEeLib.marbPKv()) && (mEeLib.marbBgrKv() == 1 || mEeLib.marbBgrKv() == 3
                || mEeLib.marbBgrKv() == 9 || mEeLib.marbPKv())) {
            //
            // Mehrfachbeschäftigung: anteilige BBG bei Beitragsteilung
            //

            BigDecimal dbbgKVEntgelt = BigDecimal.ZERO;

            if (mCalLib.dbbgVorhanden() == true) {

                // From 2015 on, the other employer's DBBG pay is used only when the KVLBBG flag is
                // "J". Before 2015 it is always used when DBBG data exist.
                if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
                    if (StringMapper.compareTo(mCalLib.dbbgKVLBBG(), "J") == 0) {
                        dbbgKVEntgelt = mCalLib.dbbgGAEGKV();
                    }
                } else {
                    dbbgKVEntgelt = mCalLib.dbbgGAEGKV();

                }

            }

            /*
             * Ermitteln des Einzelnen lfd. aliquoten BBG
             */
            kvBbg = kvBbgBeiBeitragsteilung(kvTage, dbbgKVEntgelt);

            // Erstellen des KV Wertes (anteilige BBG (Beitragsbemessungsgrenze) für aktuelle Berechnungsmonat)
            mVpLib.addNeueWertPosition(321590, BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBbg, true, mKvBBGOhneMfB, mGesKVEntgeltBeideAG, BigDecimal.ZERO,
                    BigDecimal.ZERO, BigDecimal.ZERO);

            // A second ceiling for the interruption days is created only when the value position
            // falls in the calculation month and the interruption days were evaluated.
            if (DateHelper.between(mVpLib.gueltigAb(), DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
                    DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
                    && mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {

                /*
                 * Ermitteln des Einzelnen lfd. aliquoten BBG
                 */
                tempKvBBG = kvRestBbgBeiBeitragsteilung(mCalLib.getCalculationCase().getSVTageUnterbrechung(), dbbgKVEntgelt);

                // Erstellen des KV Wertes (anteilige BBG (Beitragsbemessungsgrenze) für Monat der Unterbrechung)
                mVpLib.addNeueWertPosition(321591, BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempKvBBG, true);
            }
        } else {
            // Ermitteln der anteiligen KV-BBG
            switch (mEeLib.marbBgrKv()) {
            case 0: // Bemessungsgrundlage: kvBbg für aktuelle Berechnungsmonat
            case 9: // Bemessungsgrundlage: anteilige BBG für KV/PV (für das Krankengeld).
                // Basis 0 and 9 use the SV days instead of the KV days, with a 30-day month.
                // Example: BBG 4800 and 15 days gives 2400.00. No 321590 position is written for
                // these cases.
                kvBbg = mGlLib.svBbgKvPv()
                        .multiply(mVpLib.svTageLfd())
                        .divide(DREISSIG, 2, RoundingMode.HALF_UP);
                break;

            default: // Bemessungsgrundlage: kvBbg für aktuelle Berechnungsmonat
                kvBbg = mGlLib.svBbgKvPv()
                        .multiply(kvTage)
                        .divide(DREISSIG, 2, RoundingMode.HALF_UP);

                // Erstellen des KV Wertes (anteilige BBG (Beitragsbemessungsgrenze) für aktuelle Berechnungsmonat)
                mVpLib.addNeueWertPosition(321590, BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBbg, true, kvBbg, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                        BigDecimal.ZERO);

                if (DateHelper.between(mVpLib.gueltigAb(), DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
                        DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))
                        && mCalLib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {

                    tempKvBBG = mGlLib.svBbgKvPv()
                            .multiply(mCalLib.getCalculationCase().getSVTageUnterbrechung())
                            .divide(DREISSIG, 2, RoundingMode.HALF_UP);

                    // Erstellen des KV Wertes (anteilige BBG (Beitragsbemessungsgrenze) für Monat der Unterbrechung)
                    mVpLib.addNeueWertPosition(321591, BigDecimal.ZERO, BigDecimal.ZERO, mCalLib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempKvBBG, true);
                }

                break;

            }
        }

        /*
         * Ermitteln des KV-EntgeltLfd eines Monats und Setzen der dazugehörigen Faktoren
         */
        BigDecimal bisherErmitteltesKVEntgeltLfd = BigDecimal.ZERO;

        // Wenn keine KV-BBG ermittelt wurde
        if (kvBbg.compareTo(BigDecimal.ZERO) == 0) {
            kvEntgeltLfd = BigDecimal.ZERO;

            /*
             * Setzen der Werte für Bilanz
             */
            mCalLib.result(kvEntgeltLfd);
            mCalLib.factor1(kvTage);
            // bisherErmitteltesKVEntgeltLfd is still zero here, so the difference basis is reset.
            mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesKVEntgeltLfd);

            return;
        }

        /*
         * Ermitteln bisher erhaltene KV-Entgelte
         */
        ValuePosition[] vpArray = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(), ValueTypeHelper.getValueTypes(new int[] { 321510, 321512, 321700,
                        321740, 130510, 130540 }));

        // Gibt es in diesem Monat ein Ergebnis der Lohnart 130540 (100ProzentAG für KV),
        // so wird das Entgelt auf Basis des Gesamtentgelts ermittelt.
        boolean hatEntgeltFiktiv100AG = false;

        //
        // Anschließend wird das Ergebnis dieser Wertpositionen zusammengefasst.
        // Wenn lfd. Listenposition Wertartnummer 770090 bzw. 770190 ist,
        // so ist KV-Entgelt des Beschäftigten bereits in dessen Ergebnis enthalten.
        //
        BigDecimal gesamtesEntgelt = BigDecimal.ZERO;
        for (ValuePosition valuePos : vpArray) {

            switch (valuePos.getValueType().getValueTypeKey()) {
            case 130540:

                // A 130540 entry counts as 100% AG only if its result is non-zero, but its amount
                // is always added to the total.
                if (!BigDecimalMapper.isZeroOrNull(valuePos.getResult())) {
                    hatEntgeltFiktiv100AG = true;
                }

                gesamtesEntgelt = gesamtesEntgelt.add(valuePos.getResult());

                break;
            case 130510:
                gesamtesEntgelt = gesamtesEntgelt.add(valuePos.getResult());

                break;
            default:
                break;
            }
        }

        // For these value types the current result already is the KV pay, so no BBG limiting is
        // done.
        if (mVpLib.wertartenNummer() == 770190 || mVpLib.wertartenNummer() == 770090) {

            kvEntgeltLfd = mVpLib.result();

        } else {

            // The proportional method on total pay is used only when a 100% AG result exists and
            // the total pay exceeds the ceiling. Otherwise the cumulative KV method applies.
            if (hatEntgeltFiktiv100AG && gesamtesEntgelt.compareTo(kvBbg) > 0) {

                kvEntgeltLfd = getEntgeltAufBasisGesamtEntgelt(vpArray, kvBbg);

            } else {

                kvEntgeltLfd = getEntgeltAufBasisKVEntgelt(vpArray, kvBbg);
            }
        }

        //
        // Setzen der Werte für Bilanz
        //
        mCalLib.result(kvEntgeltLfd);
        mCalLib.factor1(kvTage);

        // Starts as true for low earners and becomes false once the month's running sum of this
        // value type exceeds the low-earner limit. For everyone else it stays false.
        boolean GrV_im_Limit = false;

        if (mEeLib.isMarbGeringverdiener()) {

            GrV_im_Limit = true;

            BigDecimal lfdKVEntgeltImMonat = BigDecimal.ZERO;

            ValuePosition vPArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                    DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()));

            for (ValuePosition lElement : vPArray) {

                if (mVpLib.wertartenNummer() == lElement.getValueType().getValueTypeKey()) {
                    lfdKVEntgeltImMonat = lfdKVEntgeltImMonat.add(lElement.getResult());

                    // The check runs inside the loop, but once the limit is exceeded the flag
                    // never returns to true, because the sum only grows unless later results are
                    // negative.
                    if (lfdKVEntgeltImMonat.compareTo(mGlLib.svGeringverdienerGrenze()) > 0) {
                        GrV_im_Limit = false;
                    }

                }
            }

        }

        /*
         * Ermitteln Zuschuss des AG und des Beschäftigten je nach Bemessungsgrundlage und BBG
         */
        if (mEeLib.isBehinderterMA()) {

            BigDecimal percentage = mVpLib.prozentsatz();

            switch (mEeLib.marbBgrKv()) {
            case 1:

            case 2:
            case 3:
                // For disabled employees, a percentage of exactly 100 selects the 100% AG types.
                // Basis 1 falls through to the handling of 2 and 3.
                if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {

                    if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
                        // 100%AG
                        mVpLib.addNeueWertPosition(323520, kvEntgeltLfd);
                        mVpLib.addNeueWertPosition(323525, kvEntgeltLfd);
                    } else {
                        // 100%AG
                        mVpLib.addNeueWertPosition(323520, kvEntgeltLfd);

                    }

                } else {

                    // Krankenversicherungsbeiträge eintragen.
                    mVpLib.addNeueWertPosition(322510, kvEntgeltLfd);

                    // Dates use zero-based months, so VDate(2005, 6, 1) is July 1st 2005. The 50%
                    // AG type exists only from then on, and the ZFA type only from 2019.
                    if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 6, 1).getDate())) {

                        // 50%-AG
                        mVpLib.addNeueWertPosition(322516, kvEntgeltLfd);

                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {

                            // 50% AN KV-Zusatzbeitrag ZFA
                            mVpLib.addNeueWertPosition(323515, kvEntgeltLfd);
                        }

                    }

                    // 50% AN KV-Zusatzbeitrag
                    mVpLib.addNeueWertPosition(323510, kvEntgeltLfd);
                }

                break;
            default:
                break;

            }

        } else {

            if (mIs100ProzentAG) {

                switch (mEeLib.marbBgrKv()) {

                case 1:
                case 2:
                case 3:
                case 5:
                    // Bemessungsgrundlagen:
                    // 1: "Versicherungspflicht/ voll-erwerbsgemindert"
                    // 2: "Versicherungspflicht/ teil-erwerbsgemindert"
                    // 3: "Versicherungspflicht / wirt. Unselbstständigkeit"
                    // 5: "2 + Beschäftigungs bei Arbeiten Beh. Mensch"

                    // 100%-AG Zuschuss
                    mVpLib.addNeueWertPosition(323740, kvEntgeltLfd);
                    // Erwerbslosenzuschusse 100% Altervorsorge BA
                    mVpLib.addNeueWertPosition(323741, kvEntgeltLfd);
                    break;
                case 6:
                    // Bemessungsgrundlage 6 ="Bemessungsgrundlage = 2: "Versicherungspflicht/ teil-erwerbsgemindert" + Bestätigung der Rentenversicherung" //

                    // 100%-AG Zuschuss
                    mVpLib.addNeueWertPosition(323740, kvEntgeltLfd);
                    break;
                default:
                    break;
                }

            } else {

                switch (mEeLib.marbBgrKv()) {
                case 1:
                case 2:
                case 3:
                    // Bemessungsgrundlagen:
                    // 1: "Versicherungspflicht/ voll-erwerbsgemindert"
                    // 2: "Versicherungspflicht/ teil-erwerbsgemindert"
                    // 3: "Versicherungspflicht / wirt. Unselbstständigkeit"

                    // '100%-AG Zuschuss'- oder "Krankenversicherungsbeiträge eintragen"
                    if (is100ProzentAGA(GrV_im_Limit)) {
                        // 100%-AG Zuschuss
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
                            // 100%AG
                            mVpLib.addNeueWertPosition(323520, kvEntgeltLfd);
                            mVpLib.addNeueWertPosition(323525, kvEntgeltLfd);
                        } else {
                            // 100%AG
                            mVpLib.addNeueWertPosition(323520, kvEntgeltLfd);

                        }

                    } else {
                        // Krankenversicherungsbeiträge eintragen.
                        mVpLib.addNeueWertPosition(322510, kvEntgeltLfd);

                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 6, 1).getDate())) {

                            // 50%-AG Zuschuss
                            mVpLib.addNeueWertPosition(322516, kvEntgeltLfd);

                            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {

                                // 50% AN KV-Zusatzbeitrag ZFA
                                mVpLib.addNeueWertPosition(323515, kvEntgeltLfd);
                            }

                        } else {

                            // The created object is not kept; only the side effects of its
                            // constructor matter.
                            new CalculationBasic(mEeLib.marb(), mVpLib.wirksamAb(), new VDate(2005, 6, 1).getDate(), this.getClass().getName()); // Wenn nicht existiert.

                        }

                        // 50% AN KV-Zusatzbeitrag
                        mVpLib.addNeueWertPosition(323510, kvEntgeltLfd);

                    }

                    break;

                // Basis 5 and 6 get only the employee share type, with no AG branch decision.
                case 5:
                    mVpLib.addNeueWertPosition(323510, kvEntgeltLfd);
                    break;
                case 6:
                    mVpLib.addNeueWertPosition(323512, kvEntgeltLfd);
                    break;
                default:
                    break;

                }

            }

        }

    }

    /**
     * Diese Methode ist dafür zuständig um zu entscheiden ob 100% AG Zuschuss oder 50% AG Zuschuss
     * 
     * @param GrV_im_Limit
     *            Geringverdiener, dessen Entgelt im Monat die Grenze nicht überschreitet
     * @return true bei 100% AG Zuschuss
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private boolean is100ProzentAGA(boolean GrV_im_Limit) throws BusinessDomainException {
        boolean is100ProzentAGA = false;

        // PGS 121 is always 100% AG, and 122 only for low earners. Every other PGS depends on the
        // low-earner limit or the Bufdi status.
        switch (mEeLib.marbPgs()) {

        case 121: // REHA Pauschale
            // 100%-AG Zuschuss
            is100ProzentAGA = true;
            break;
        case 122: // ODER(BERW)
            if (mEeLib.isPGS122Geringverdiener()) {
                // 100%-AG Zuschuss
                is100ProzentAGA = true;
            }
            break;
        default:

            if (GrV_im_Limit || mEeLib.isBufdi()) {
                // 100%-AG Zuschuss
                is100ProzentAGA = true;
            }
        }
        return is100ProzentAGA;
    }

    /**
     * Ermitteln des KV-Entgelts Abrechnungszeitraum
     * 
     * @param vpArray
     *            Array aller bisherigen Wertpositionen
     * @param kvBbg
     *            KV Beitragsbemessungsgrenze
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal getEntgeltAufBasisKVEntgelt(ValuePosition[] vpArray, BigDecimal kvBbg) throws BusinessDomainException {
        BigDecimal bisherErmitteltesKVEntgeltLfd = BigDecimal.ZERO;

        for (ValuePosition valuePos : vpArray) {

            switch (valuePos.getValueType().getValueTypeKey()) {

            case 321510:
            case 321700:
            case 321740:
                //
                // Entgelt aus KV bzw. aus KV-Zuschuss
                //
                bisherErmitteltesKVEntgeltLfd = bisherErmitteltesKVEntgeltLfd.add(valuePos.getResult());
                break;

            default:
                break;
            }
        }

        //
        // Wenn Listenausgangsbetrag negativ ist (negative Korrektur)
        //
        if (mVpLib.result()
                .compareTo(BigDecimal.ZERO) < 0) {

            // Sums the amounts earlier positions held back above the BBG, so a negative correction
            // first takes back pay that was never counted.
            BigDecimal ueberBBG = BigDecimal.ZERO;

            for (ValuePosition lElement : vpArray) {

                if (lElement.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(lElement.getBufferResult());
                }
            }

            // If the held-back total exceeds the size of the correction, the whole correction is
            // absorbed by the held-back part. The result becomes zero and the negative amount is
            // stored in the buffer.
            if (ueberBBG.compareTo(mVpLib.result()
                    .negate()) > 0) {
                //
                // negatives KV-Entgelt ist nicht groß genug um einen
                // "Überbetrag" komplett abzudecken
                //
                mVpLib.wertPosition()
                        .setBufferResult(mVpLib.result());
                mVpLib.result(BigDecimal.ZERO);
            } else {
                //
                // negatives KV-Entgelt ist groß genug um einen
                // "Überbetrag komplett" abzudecken
                //
                mVpLib.wertPosition()
                        .setBufferResult(ueberBBG.negate());
                mVpLib.result(mVpLib.result()
                        .add(ueberBBG));
            }
        }

        // Addieren des Ausgangsbetrages
        bisherErmitteltesKVEntgeltLfd = bisherErmitteltesKVEntgeltLfd.add(mVpLib.result());
        BigDecimal kvEntgeltLfd;

        // Kleiner oder gleich KV-BBG ?
        if (bisherErmitteltesKVEntgeltLfd.compareTo(kvBbg) <= 0) {
            // Gesamt-KV-Entgelt .lte BBG, full value of result
            kvEntgeltLfd = mVpLib.result();
        } else {
            // Überschreitung der KV-BBG, differenz bisheriges Entgelt abzgl.
            // BBG
            BigDecimal differenz = bisherErmitteltesKVEntgeltLfd.subtract(kvBbg);

            // Wenn Differenz kleiner als akt. Ergebnis,
            // dann ergebnis = ergebnis abzgl. Differenz
            if (differenz.compareTo(mVpLib.result()) < 0) {
                // The part cut off above the BBG is kept in bufferResult, so later negative
                // corrections can release it again.
                kvEntgeltLfd = mVpLib.result()
                        .subtract(differenz);
                mVpLib.wertPosition()
                        .setBufferResult(mVpLib.result()
                                .subtract(kvEntgeltLfd));
            }
            // result = null bzw. 0
            else {
                // Löschen des lfd. KV Entgeltes
                kvEntgeltLfd = BigDecimal.ZERO;

                // Gesamtes Ergebnis in das Pufferergebnis übernehmen
                mVpLib.wertPosition()
                        .setBufferResult(mVpLib.result());
            }
        }

        /*
         * Setzen der Werte für Bilanz
         */
        mCalLib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesKVEntgeltLfd);

        return kvEntgeltLfd;

    }

    /**
     * Ermitteln des KV-Entgelts Abrechnungszeitraum
     * 
     * @param vpArray
     *            Array aller bisherigen Wertpositionen
     * 
     * @param kvBbg
     *            KV Beitragsbemessungsgrenze
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal getEntgeltAufBasisGesamtEntgelt(ValuePosition[] vpArray, BigDecimal kvBbg) throws BusinessDomainException {
        BigDecimal bisherErmitteltesEntgeltLfd = BigDecimal.ZERO;
        BigDecimal bisherErmitteltesEntgeltLfd100AG = BigDecimal.ZERO;

        for (ValuePosition valuePos : vpArray) {

            switch (valuePos.getValueType().getValueTypeKey()) {

            case 130510:

                bisherErmitteltesEntgeltLfd = bisherErmitteltesEntgeltLfd.add(valuePos.getResult());

                break;

            case 130540:

                bisherErmitteltesEntgeltLfd100AG = bisherErmitteltesEntgeltLfd100AG.add(valuePos.getResult());

                break;

            default:
                break;
            }
        }

        BigDecimal gesamtEntgelt = bisherErmitteltesEntgeltLfd.add(bisherErmitteltesEntgeltLfd100AG);

        // The running total of earlier Gesamtentgelt is carried in bufferField01 of the current
        // value position, set by uebergabeWerte of the previous position; clearing it would
        // restart the proportion at zero each time.
        BigDecimal aufgelaufenesGesEntgelt = mVpLib.result()
                .add(mVpLib.wertPosition()
                        .getBufferField01()); // In Bufferfeld 01 steht die Summierung der bisherigen GesamtEntgelt. Nicht loeschen
        // Proportional split of the contribution ceiling: accumulated own pay times BBG divided by
        // total pay. Example: accumulated 3000, BBG 4000, total 6000 gives 2000.00. A zero total
        // would throw an ArithmeticException, but this path is only reached when the caller found
        // gesamtesEntgelt greater than kvBbg, which is non-zero there.
        BigDecimal kvEntgeltLfd = aufgelaufenesGesEntgelt.multiply(kvBbg)
                .divide(gesamtEntgelt, 2, RoundingMode.HALF_UP);

        BigDecimal aufgelaufenesAnteilEntgelt = mVpLib.wertPosition()
                .getBufferField02(); // In Bufferfeld 02 steht die Summierung der bisherigen GesamtEntgelt Anteilig . Nicht loeschen

        // Ubergabe nächsten Monat
        uebergabeWerte(aufgelaufenesGesEntgelt, kvEntgeltLfd);

        // Abzug des bereits aufgelaufenen anteiligen Entgelts
        kvEntgeltLfd = kvEntgeltLfd.subtract(aufgelaufenesAnteilEntgelt);

        return kvEntgeltLfd;

    }

    /**
     * Passes the running totals to the following value position in buffer fields 01 and 02.
     * Nothing is carried when this is the last position.
     */
    private void uebergabeWerte(final BigDecimal aufgelaufenesGesEntgelt, final BigDecimal aufgelaufenesAnteilEntgelt) throws BusinessDomainException {

        ValuePosition nextVp = mVpLib.naechsteWP();

        if (nextVp != null) {
            // Übergabe auf die NÄCHSTE Wertposition

            // Übergabe aufgelaufenes Gesamtentgelt
            nextVp.setBufferField01(aufgelaufenesGesEntgelt);

            // Übergabe aufgelaufenes anteiliges Entgelt
            nextVp.setBufferField02(aufgelaufenesAnteilEntgelt);

        }

    }

    /**
     * Ermitteln anteiligen KV-BBG fuer KV-Entgeltermittlung
     * 
     * @param kvTage
     *            KV-Tage des Buchungsmonats
     * @param dbbgKVEntgelt
     *            Das Stundenentgelt
     * @return anteilige KV-BBG
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal kvRestBbgBeiBeitragsteilung(BigDecimal kvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
        BigDecimal tempKvBBG = BigDecimal.ZERO;

        // Before 2013, the rest ceiling falls back to the normal shared-contribution calculation,
        // which also overwrites mKvBBGOhneMfB and mGesKVEntgeltBeideAG.
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            tempKvBBG = kvRestBBGBeiBeitragsteilung2013(kvTage, dbbgKVEntgelt);
        } else {
            tempKvBBG = kvBBGBeiBeitragsteilung(kvTage, dbbgKVEntgelt);
        }

        return tempKvBBG;
    }

    /**
     * Ermitteln anteiligen KV-BBG fuer KV-Entgeltermittlung
     * 
     * @param kvTage
     *            KV-Tage des Buchungsmonats
     * @param dbbgKVEntgelt
     *            Das Stundenentgelt
     * @return anteilige KV-BBG
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal kvBbgBeiBeitragsteilung(BigDecimal kvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
        BigDecimal kvBbg = BigDecimal.ZERO;

        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            kvBbg = kvBBGBeiBeitragsteilung2013(kvTage, dbbgKVEntgelt);
        } else {
            kvBbg = kvBBGBeiBeitragsteilung(kvTage, dbbgKVEntgelt);
        }

        return kvBbg;
    }

    /**
     * Ermitteln anteiligen KV-BBG ab 1.1.2013 fuer KV-Entgeltermittlung
     * 
     * @param kvTage
     *            KV-Tage des Buchungsmonats
     * @param dbbgKVEntgelt
     *            Das Stundenentgelt
     * @return anteilige KV-BBG
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal kvBBGBeiBeitragsteilung2013(BigDecimal kvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {

        // Currently the same as the general calculation.
        return kvBBGBeiBeitragsteilung(kvTage, dbbgKVEntgelt);
    }

    /**
     * Ermitteln anteiligen KV-BBG fuer KV-Entgeltermittlung
     * 
     * @param kvTage
     *            KV-Tage des Buchungsmonats
     * @param dbbgKVEntgelt
     *            Das Stundenentgelt
     * @return anteilige KV-BBG
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal kvBBGBeiBeitragsteilung(BigDecimal kvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
        BigDecimal kvBBG = mGlLib.svBbgKvPv();

        // anteiliger KV-BBG ohne MfB (Mehrfachbeschäftigte)
        mKvBBGOhneMfB = kvBBG.multiply(kvTage)
                .divide(DREISSIG, 2, RoundingMode.HALF_UP);

        ErmittlungSVEntgeltMfBFormula formula = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
        ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getBBGBeiBeitragsteilungEigenerRK(kvBBG, kvTage, dbbgKVEntgelt);

        // Erstellen des KV Wertes (Wertart Mehrfachbeschäftigte)
        if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
            mVpLib.addNeueWertPosition(321595, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
        }

        // Entgelt beider Arbeitsverhältnisse
        mGesKVEntgeltBeideAG = sVEntgeltMfBDatas.getGesEntgeltBeideAG();

        return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
    }

    /**
     * Ermitteln anteiligen Rest-KV-BBG ab 1.1.2013 fuer KV-Entgeltermittlung
     * 
     * @param kvTage
     *            KV-Tage des Buchungsmonats
     * @param dbbgKVEntgelt
     *            Das Stundenentgelt
     * @return anteilige KV-BBG
     * @throws BusinessDomainException
     *             Fehler in der Fachlogik
     */
    private BigDecimal kvRestBBGBeiBeitragsteilung2013(BigDecimal kvTage, BigDecimal dbbgKVEntgelt) throws BusinessDomainException {
        BigDecimal kvBBG = mGlLib.svBbgKvPv();

        ErmittlungSVEntgeltMfBFormula formula = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);

        ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas = formula.getRestBBGBeiBeitragsteilungEigenerRK2013(kvBBG, kvTage, dbbgKVEntgelt);

        // Erstellen des KV Wertes (Wertart Mehrfachbeschäftigte)
        if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
            mVpLib.addNeueWertPosition(321595, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
        }

        return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
    }

}
