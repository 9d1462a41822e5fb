/*
 * Determines how much of the current one-off payment counts as pension-insurance (RV) pay for the
 * month and records the split as value positions. ermittel first loads the month's running and
 * one-off sums into the accumulator fields, offsets a negative payment against earlier buffered
 * excess, and may scale running pay up to 30 days. It then takes either the low-earner path
 * (bewerteGfB) or the normal path (bewerteNormal). The normal path adds other employers' pay,
 * year-to-date pay and the RV ceiling to work out the remaining room, and caps the payment by it.
 * Both paths end by setting result and factor1 on the calculation library and updating the Umlage
 * follow-up position.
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
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Berechnet Rentenversicherungsentgelt fuer EGA des betrachteten Monats
 */
public class ErmittlungRVEntgeltEGAFormula {
    /**
     * The libraries supply employee data (mEeLib), global limits such as the RV ceilings and the
     * low-earner limit (mGlLib), value positions including the current one (mVpLib), and the
     * calculation's dates and result slots (mCalLib).
     */
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;
    private final CalculationLibrary mCalLib;

    /**
     * Running totals filled during ermittel: this employer's running RV pay and earlier one-off RV
     * pay in the month, then the same two for other employers. They start at zero and are only
     * ever added to, so the figures hold for a single ermittel call per instance.
     * mSummeRVEntgeltLfd is also raised by the 30-day extrapolation.
     */
    private BigDecimal mSummeRVEntgeltLfd = BigDecimal.ZERO;
    private BigDecimal mSummeRVEntgeltEGA = BigDecimal.ZERO;
    private BigDecimal mSummeRVEntgeltLfdAndererAG = BigDecimal.ZERO;
    private BigDecimal mSummeRVEntgeltEGAAndererAG = BigDecimal.ZERO;

    /**
     * Thirty days is the basis for scaling running pay up to a full month and for scaling ceilings
     * down to a partial month.
     */
    private final static BigDecimal DREISSIG = BigDecimal.valueOf(30L);

    /**
     * Konstruktor
     *
     * @param calculationLibrary die Calculationbibliothek
     * @param employeeLibrary    die Arbeitnehmerbibliothek
     * @param globalLibrary      die Globalsbibliothek
     * @param valuePositionLibrary      die Wertpositionenbibliothek
     */
    public ErmittlungRVEntgeltEGAFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary,
                                         GlobalLibrary globalLibrary, ValuePositionLibrary valuePositionLibrary) {
        this.mCalLib = calculationLibrary;
        this.mEeLib = employeeLibrary;
        this.mGlLib = globalLibrary;
        this.mVpLib = valuePositionLibrary;
    }

    /**
     * Ermittelt RV-Entgelt für Einmalzahlungen
     *
     * @throws BusinessDomainException
     */
    public void ermittel() throws BusinessDomainException {
        // Formula 1-4
        BigDecimal aktuellesEGA = this.mVpLib.result();
        // This must run first. It fills mSummeRVEntgeltLfd and mSummeRVEntgeltEGA, which every
        // later step reads. It also returns the month's earlier one-off positions of type 327610,
        // whose buffer results are used just below.
        ValuePosition[] aufgelaufenesEntgeltImMonat = ermittleRVEntgeltImMonat();

        // Formula 5
        if (this.mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
            // A negative current payment is offset against the excess buffered on earlier one-off
            // positions of the month. Example: a result of -100 with buffers of 60 gives a buffer
            // of -60 and aktuellesEGA of -40. With buffers of 150 the whole -100 goes to the
            // buffer and aktuellesEGA becomes 0.
            BigDecimal ueberBBG = BigDecimal.ZERO;

            for (ValuePosition lElement : aufgelaufenesEntgeltImMonat) {
                // Positions without a buffer result are skipped, not treated as an error.
                if (lElement.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(lElement.getBufferResult());
                }
            }

            if (ueberBBG.compareTo(this.mVpLib.result().negate()) > 0) {
                this.mVpLib.wertPosition().setBufferResult(this.mVpLib.result());
                aktuellesEGA = BigDecimal.ZERO;
            } else {
                this.mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
                aktuellesEGA = this.mVpLib.result().add(ueberBBG);
            }
        }

        /*
         * fiktivesArbeitsentgelt: Differenz zwischen dem auf 30 SV-Tage hochgerechneten RV-Entgelt und dem originalen
         */
        BigDecimal fiktivesArbeitsentgelt = BigDecimal.valueOf(0L);
        // Only low earners whose SV days differ from 30 get the extrapolation. The fictitious
        // amount is the gap between running pay scaled to 30 days and the actual running pay.
        // Example: 400 over 20 days gives 400*30/20 = 600.00, so 200.00 is recorded and the
        // running sum becomes 600.
        if (this.mEeLib.isMarbGeringverdiener() && (this.mVpLib.svTage().compareTo(DREISSIG) != 0)) {

            // Zero SV days would divide by zero. In that case no amount and no position are
            // produced, and the add below adds zero.
            if (this.mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
                fiktivesArbeitsentgelt = this.mSummeRVEntgeltLfd
                        .multiply(DREISSIG)
                        .divide(this.mVpLib.svTage(), 2, RoundingMode.HALF_UP)
                        .subtract(this.mSummeRVEntgeltLfd);

                // Records the fictitious amount as a value type 327520 position together with the
                // SV days.
                this.mVpLib.addNeueWertPosition(327520, BigDecimal.ZERO, BigDecimal.ZERO,
                        this.mVpLib.svTage(), BigDecimal.ZERO, fiktivesArbeitsentgelt, true); // generated true
            }

            this.mSummeRVEntgeltLfd = this.mSummeRVEntgeltLfd.add(fiktivesArbeitsentgelt);
        }

        // The low-earner path is chosen when the running pay (extrapolated if that applied) is at
        // most the low-earner limit, for person group 122 low earners, or for Bufdi. Every other
        // case goes through the ceiling calculation in bewerteNormal.
        if ((this.mEeLib.isMarbGeringverdiener() && (this.mSummeRVEntgeltLfd.compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0))
                || (this.mEeLib.marbPgs() == 122 && this.mEeLib.isPGS122Geringverdiener())
                || this.mEeLib.isBufdi()) {
            // Formula 6-9
            bewerteGfB(aktuellesEGA);
        } else {
            // Formula 10-15
            bewerteNormal(aktuellesEGA);
        }
    }

    /**
     * Bewertet den Fall Geringverdiener, Personengruppe 122 oder Bufdi
     *
     * @param aktuellesEGA aktuelles EGA
     * @throws BusinessDomainException
     */
    private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException {
        // This stays zero unless the RV contribution group is 1, 2 or 3. Other groups therefore
        // report a zero RV amount and write no positions here.
        BigDecimal rvEntgeltEGA = BigDecimal.ZERO;

        // Formula 6-9
        if (this.mEeLib.marbBgrRv() == 1 || this.mEeLib.marbBgrRv() == 2 || this.mEeLib.marbBgrRv() == 3) {
            // Person group 122 and Bufdi cases book the whole payment to 329620 without testing
            // the limit.
            if (this.mEeLib.marbPgs() != 122 && !this.mEeLib.isBufdi()) {
                // If running plus earlier one-off pay is still within the low-earner limit, the
                // remaining room goes to 329620 and only the part above it goes to 328610 and
                // 329610. If the month is already over the limit, the whole payment goes to those
                // two. Example: limit 500, running 300, earlier one-off 100 and payment 250 give a
                // room of 100. So 100 goes to 329620, and 150 goes to each of 328610 and 329610.
                if (this.mSummeRVEntgeltLfd.add(this.mSummeRVEntgeltEGA).compareTo(this.mGlLib.svGeringverdienerGrenze()) <= 0) {
                    BigDecimal rvLuft = this.mGlLib.svGeringverdienerGrenze().subtract(this.mSummeRVEntgeltLfd.add(this.mSummeRVEntgeltEGA));

                    if (rvLuft.compareTo(BigDecimal.ZERO) < 0) {
                        rvLuft = BigDecimal.ZERO;
                    }

                    // The payment fits entirely within the room.
                    if (rvLuft.compareTo(aktuellesEGA) >= 0) {
                        this.mVpLib.addNeueWertPosition(329620, aktuellesEGA);
                    } else {
                        this.mVpLib.addNeueWertPosition(329620, rvLuft);
                        this.mVpLib.addNeueWertPosition(328610, aktuellesEGA.subtract(rvLuft));
                        this.mVpLib.addNeueWertPosition(329610, aktuellesEGA.subtract(rvLuft));
                        rvEntgeltEGA = aktuellesEGA;
                    }
                } else {
                    this.mVpLib.addNeueWertPosition(328610, aktuellesEGA);
                    this.mVpLib.addNeueWertPosition(329610, aktuellesEGA);
                }
            } else {
                this.mVpLib.addNeueWertPosition(329620, aktuellesEGA);
            }

            // Whatever the split, the full payment is reported as RV pay for these groups.
            rvEntgeltEGA = aktuellesEGA;
        }

        // The RV days here come from rvTageMarb, not from the year-to-date sum used in the normal
        // path. The amount and days are published on the calculation library and mirrored into the
        // Umlage position.
        this.mCalLib.result(rvEntgeltEGA);
        BigDecimal rvTage = this.mVpLib.rvTageMarb();
        this.mCalLib.factor1(rvTage);
        modifiziereUmlage(rvEntgeltEGA, rvTage);
    }

    /**
     * Bewertet den Fall weder Geringverdiener noch Personengruppe 122 noch Bufdi
     *
     * @param aktuellesEGA aktuelles EGA
     * @throws BusinessDomainException
     */
    private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException {
        // Formula 10-11
        boolean mfb = false;
        // mfb marks multiple employment. isMfBUndVersorgung additionally needs a Versorgungsart of
        // 1 to 3, RV contribution group 0 at both employers, and a multiple-employment mode other
        // than the two modes without BV.
        boolean isMfBUndVersorgung = false;

        if (this.mEeLib.isMehrfachbeschaeftigt()) {
            // Any Versorgungsart other than 1 to 3 leaves isMfBUndVersorgung false.
            switch (this.mEeLib.marbVersorgungsart().value()) {
                case 1:
                case 2:
                case 3:
                    if ((this.mEeLib.marbBgrRvAndererAG() == 0) && (this.mEeLib.marbBgrRv() == 0)
                            && (this.mEeLib.marbMehrfachBeschaeftigung() !=
                                MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV) &&
                            (this.mEeLib.marbMehrfachBeschaeftigung() !=
                                MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV)) {
                        isMfBUndVersorgung = true;
                    }
                    break;
            }

            // This is set for every multiply employed case, regardless of the Versorgungsart
            // switch.
            mfb = true;
        }

        // dbbgVorhanden decides whether the DBBG amount for one-off payments limits the room.
        // mfbOhneDBBG means other employers' pay must be collected instead.
        boolean dbbgVorhanden = false;
        boolean mfbOhneDBBG = false;

        // Other employers are considered in two cases. The first is when both employers have RV
        // group 1 or both have group 3, they do not both have KV group 6, and the employee is
        // multiply employed. The second is when isMfBUndVersorgung holds.
        if (((((this.mEeLib.marbBgrRvAndererAG() == 1) && (this.mEeLib.marbBgrRv() == 1))
                || ((this.mEeLib.marbBgrRvAndererAG() == 3) && (this.mEeLib.marbBgrRv() == 3))) &&
                ((this.mEeLib.marbBgrKvAndererAG() != 6) || (this.mEeLib.marbBgrKv() != 6)) && mfb) ||
                isMfBUndVersorgung) {
            // Formula 12-14
            if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
                // Before the earliest cutoff dbbgVorhanden stays false. From then on the flag
                // comes from dbbgVorhanden(), except in the Versorgung case at or after the latest
                // cutoff. From the middle cutoff on, the flag is kept only when dbbgRVEBBG equals
                // "J".
                if (isMfBUndVersorgung && DateHelper.afterOrEqual(
                            this.mCalLib.berchnungGueltigAb(),
                            new VDate(2020, 0, 1).getDate())) {
                    // Bei Versorgungsabgabe in MfB wird ab 2020 nicht mehr nach DBBG abgerechnet
                    dbbgVorhanden = false;
                } else {
                    dbbgVorhanden = this.mCalLib.dbbgVorhanden();
                }

                if (dbbgVorhanden && (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2015, 0, 1).getDate()))
                    && (!StringMapper.equal(this.mCalLib.dbbgRVEBBG(), "J"))) {
                    dbbgVorhanden = false;
                }
            }

            // Without a DBBG amount, other employers' running and one-off pay is collected into
            // the two AndererAG sums. From the earliest cutoff this uses the buffer-aware variant.
            if (!dbbgVorhanden) {
                mfbOhneDBBG = true;

                if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
                    ermittleFremdentgelt2013();
                } else {
                    ermittleFremdentgelt();
                }
            }
        }

        BigDecimal aufgelaufenesRVPflichtigeEntgelt = BigDecimal.ZERO;
        // The contributory status at calculation time is passed to the year-to-date sum (cutoff
        // variant), the RV days and the accrued ceiling.
        boolean beitragspflichtig = this.mEeLib.marb().isContributory(this.mCalLib.berchnungWirksamAb(),
                this.mCalLib.berchnungGueltigAb());

        // Formula 16
        if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            // From the earliest cutoff, the month's earlier one-off pay is not part of the accrued
            // pay; it is subtracted from the room below instead. Outside the DBBG cap case, both
            // branches therefore give room = ceiling - year-to-date - running - other employers'
            // running - earlier one-off.
            aufgelaufenesRVPflichtigeEntgelt = holeAufgelaufenesRVPflichtigesEntgelt2013(beitragspflichtig, mfb).add(
                    this.mSummeRVEntgeltLfd).add(this.mSummeRVEntgeltLfdAndererAG);
        } else {
            aufgelaufenesRVPflichtigeEntgelt = holeAufgelaufenesRVPflichtigesEntgelt(mfbOhneDBBG)
                    .add(this.mSummeRVEntgeltLfd).add(this.mSummeRVEntgeltLfdAndererAG)
                    .add(this.mSummeRVEntgeltEGA);
        }

        BigDecimal rvTage = this.mVpLib.summeRVTageFuerEGA(beitragspflichtig);
        BigDecimal rvBBG = this.mVpLib.aufgelBbgRv(beitragspflichtig);
        // This is the room left under the accrued RV ceiling. It may be negative and is clamped to
        // zero below.
        BigDecimal rvLuft = rvBBG.subtract(aufgelaufenesRVPflichtigeEntgelt);

        if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            if (dbbgVorhanden) {
                // When the DBBG one-off amount is below earlier plus current one-off pay, the room
                // is replaced by the DBBG amount minus earlier one-off pay. temp1 keeps the
                // ceiling-based room for comparison.
                if (BigDecimalMapper.compareTo(this.mCalLib.dbbgEGARV(),
                            this.mSummeRVEntgeltEGA.add(aktuellesEGA)) < 0) {
                    BigDecimal temp1 = rvLuft.subtract(this.mSummeRVEntgeltEGA);

                    // DBBG EGA Entgelt
                    rvLuft = this.mCalLib.dbbgEGARV().subtract(this.mSummeRVEntgeltEGA);

                    // Aktuelles EGA > DBBG EGA
                    if (aktuellesEGA.compareTo(rvLuft) > 0) {
                        // diff is the part of the payment above the DBBG room, reduced by how far
                        // the payment also exceeds the ceiling room. Example: ceiling room 1000,
                        // earlier one-off 200, DBBG 500 and payment 400 give temp1 800, room 300
                        // and diff 100. With a ceiling room of 550, temp1 is 350, diff2 is -50 and
                        // diff is 50. A nonzero diff is stored as a 327695 position.
                        BigDecimal diff2;
                        BigDecimal diff = aktuellesEGA.subtract(rvLuft);
                        diff2 = temp1.subtract(aktuellesEGA);

                        if (diff2.compareTo(BigDecimal.ZERO) < 0) {
                            diff = diff.add(diff2);
                        }

                        if (!BigDecimalMapper.isZero(diff)) {
                            this.mVpLib.addNeueWertPosition(327695, BigDecimal.ZERO,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, false); // generated false
                        }
                    }
                } else {
                    // The DBBG amount is large enough, so the ordinary ceiling room less earlier
                    // one-off pay applies.
                    rvLuft = rvLuft.subtract(this.mSummeRVEntgeltEGA);
                }
            } else {
                // Formula 18
                rvLuft = rvLuft.subtract(this.mSummeRVEntgeltEGA);
            }
        }

        // Formula 19
        if (rvLuft.compareTo(BigDecimal.ZERO) < 0) {
            rvLuft = BigDecimal.ZERO;
        }

        // Formula 20
        if (mfbOhneDBBG && DateHelper.before(this.mCalLib.berchnungGueltigAb(), new VDate(2013,
                        0, 1).getDate())) { // < 2013
            // Before the earliest cutoff, when other employers' pay was collected and the room
            // cannot cover all one-off pay of the month, the room is shared in proportion to this
            // employer's one-off pay. Example: room 600, payment 400, earlier one-off 200 and
            // other employers' one-off 600 give 600*600/1200 = 300.00.
            if (rvLuft.compareTo(aktuellesEGA.add(this.mSummeRVEntgeltEGA).add(this.mSummeRVEntgeltEGAAndererAG)) < 0) {
                rvLuft = rvLuft.multiply(aktuellesEGA.add(this.mSummeRVEntgeltEGA))
                        .divide(aktuellesEGA.add(this.mSummeRVEntgeltEGA).add(this.mSummeRVEntgeltEGAAndererAG),
                            2, RoundingMode.HALF_UP);
            }
        }

        // Formula 21-22
        BigDecimal rvEntgeltEGA = BigDecimal.ZERO;

        // The RV amount is the payment capped by the room, and the uncovered rest becomes the
        // current position's buffer result. Example: room 300 and payment 400 give an RV amount of
        // 300 and a buffer of 100.
        if (rvLuft.compareTo(aktuellesEGA) >= 0) {
            rvEntgeltEGA = aktuellesEGA;
        } else {
            rvEntgeltEGA = rvLuft;
            this.mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(rvLuft));
        }

        // This publishes the results as the low-earner path does, but with the year-to-date RV
        // days. Positions are written last, from the capped amount.
        this.mCalLib.result(rvEntgeltEGA);
        this.mCalLib.factor1(rvTage);
        modifiziereUmlage(rvEntgeltEGA, rvTage);
        erzeugeWertpositionNormal(rvEntgeltEGA, rvTage);
    }

    /**
     * Erzeugt Wertpositionen bei normalem Versicherten
     *
     * @param rvEntgeltEGA RV-Entgelt des aktuellen EGAs
     * @param rvTage       RV-Tage
     * @throws BusinessDomainException
     */
    private void erzeugeWertpositionNormal(BigDecimal rvEntgeltEGA, BigDecimal rvTage) throws BusinessDomainException {
        // Formula 24-45
        BigDecimal rvBBG = ermittleRVBbg(rvTage);

        // The ceiling prorated to the RV days is used only for the 327690 positions. For disabled
        // employees only RV groups 1 and 2 write positions: 329620 when the percentage is exactly
        // 100, otherwise 328610 and 329610. Any other group writes nothing.
        if (this.mEeLib.isBehinderterMA()) {
            BigDecimal percentage = this.mVpLib.prozentsatz();

            switch (this.mEeLib.marbBgrRv()) {
                case 1:
                case 2:

                    // Formula 24-27
                    if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100L)) == 0) {
                        this.mVpLib.addNeueWertPosition(329620, rvEntgeltEGA);
                    } else {
                        this.mVpLib.addNeueWertPosition(328610, rvEntgeltEGA);
                        this.mVpLib.addNeueWertPosition(329610, rvEntgeltEGA);
                    }

                    break;
            }
        } else { // Formula 28-47
            switch (this.mEeLib.marbBgrRv()) {
                case 0: // Formula 28-36

                    // Group 0 writes positions only from the cutoff checked here and only with a
                    // nonzero Versorgungsart. KV group 6 gets 329512, plus 328512 when the RV
                    // reduction is waived. Person group 109 gets 328512 and 329512. All others get
                    // the ceiling position 327690 followed by 328610 and 329610.
                    if (DateHelper.afterOrEqual(this.mCalLib.berchnungGueltigAb(), new VDate(2011, 0,
                                    1).getDate()) && (this.mEeLib.marbVersorgungsart().value() != 0)) {
                        if (this.mEeLib.marbBgrKv() == 6) {
                            if (this.mEeLib.marbVerzichtRvReduzierung()) {
                                this.mVpLib.addNeueWertPosition(328512, rvEntgeltEGA);
                            }

                            this.mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
                        } else if (this.mEeLib.marbPgs() != 109) {
                            this.mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO,
                               rvTage, BigDecimal.ZERO, rvBBG, true); // generated true
                            this.mVpLib.addNeueWertPosition(328610, rvEntgeltEGA);
                            this.mVpLib.addNeueWertPosition(329610, rvEntgeltEGA);
                        } else {
                            this.mVpLib.addNeueWertPosition(328512, rvEntgeltEGA);
                            this.mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
                        }
                    }

                    break;
                case 1: // Formula 37-38
                case 2:

                    // Groups 1 and 2 use the same person-group-109 split as group 0, without the
                    // KV group 6 case.
                    if (this.mEeLib.marbPgs() != 109) {
                        this.mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO,
                             rvTage, BigDecimal.ZERO, rvBBG, true); // generated true
                        this.mVpLib.addNeueWertPosition(328610, rvEntgeltEGA);
                        this.mVpLib.addNeueWertPosition(329610, rvEntgeltEGA);
                    } else {
                        this.mVpLib.addNeueWertPosition(328512, rvEntgeltEGA);
                        this.mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
                    }

                    break;
                case 3: // Formula 39-40
                    // Group 3 writes the ceiling position but books the amount only to 329610.
                    this.mVpLib.addNeueWertPosition(327690, BigDecimal.ZERO, BigDecimal.ZERO,
                        rvTage, BigDecimal.ZERO, rvBBG, true); // generated true
                    this.mVpLib.addNeueWertPosition(329610, rvEntgeltEGA);
                    break;
                // Groups 5 and 6 book only to 329512. Any group not listed in this switch writes
                // nothing.
                case 5:
                case 6: // Formula 41-45
                    this.mVpLib.addNeueWertPosition(329512, rvEntgeltEGA);
                    break;
            }
        }
    }

    /**
     * Holt das bei anderen Arbeitgebern aufgelaufene Fremdentgelt
     *
     * @throws BusinessDomainException
     */
    private void ermittleFremdentgelt() throws BusinessDomainException {
        // This reads the month's positions of the four other-employer types, passing the current
        // position to the lookup. Running types are added to mSummeRVEntgeltLfdAndererAG and
        // one-off types to mSummeRVEntgeltEGAAndererAG.
        ValuePosition[] lAufgelaufenesEntgeltImMonat = this.mVpLib.wpAusWPListeBisUebergebeneWP(this.mVpLib.wirksamAb(),
                this.mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[] {
                            129200, 129205, 129210, 129215
                        }));

        for (ValuePosition vp : lAufgelaufenesEntgeltImMonat) {
            switch (vp.getValueType().getValueTypeKey())
            {
                case 129200:
                case 129205:
                    this.mSummeRVEntgeltLfdAndererAG = this.mSummeRVEntgeltLfdAndererAG.add(vp.getResult());
                    break;
                case 129210:
                case 129215:
                    this.mSummeRVEntgeltEGAAndererAG = this.mSummeRVEntgeltEGAAndererAG.add(vp.getResult());
                    break;
                // Only the requested types are expected. Any other type aborts the calculation
                // with a domain exception.
                default:
                    throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(),
                        vp.getValueType().getValueTypeKey());
            }
        }
    }

    /**
     * Ermittelt aufgelaufenes Fremdentgelt ab dem Jahr 2013. Im Gegensatz zu 2012 ist
     * bei 2013 nicht mehr zu prüfen, ob es Fremdentgelt gibt bei Mehrfachbesch oder Versorgung.
     * <p/>
     * Hier wird das Summenfeld mit einem Bufferwert der Wertart gefüllt
     *
     * @throws BusinessDomainException
     */
    private void ermittleFremdentgelt2013() throws BusinessDomainException {
        // This is the same month query as in ermittleFremdentgelt, but it also fetches the buffer
        // types 327595, 327596 and 327695.
        ValuePosition[] lAufgelaufenesEntgeltImMonat = this.mVpLib.wpAusWPListeBisUebergebeneWP(this.mVpLib.wirksamAb(),
                this.mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[] {
                            129200, 129205, 129210,
                            129215, 327595,
                            327596, 327695
                        }));

        BigDecimal temp1 = BigDecimal.ZERO;
        BigDecimal temp2 = BigDecimal.ZERO;
        BigDecimal temp3 = BigDecimal.ZERO;
        BigDecimal temp4 = BigDecimal.ZERO;

        // temp1 = laufend, temp2 = Einmal, temp3 = Buffer laufend, temp4 = Buffer ega
        for (ValuePosition vp : lAufgelaufenesEntgeltImMonat) {
            switch (vp.getValueType().getValueTypeKey())
            {
                case 129200:
                case 129205:
                    temp1 = temp1.add(vp.getResult());
                    break;
                case 129210:
                case 129215:
                    temp2 = temp2.add(vp.getResult());
                    break;
                case 327595:
                case 327596:
                    temp3 = temp3.add(vp.getResult());
                    break;
                case 327695:
                    temp4 = temp4.add(vp.getResult());
                    break;
                default:
                    throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(),
                        vp.getValueType().getValueTypeKey());
            }
        }

        // A nonzero buffer sum replaces the raw sum instead of adding to it, so the same pay is
        // not counted twice. Example: raw running 800 with buffer 500 adds 500; with a buffer of 0
        // it adds 800.
        if (temp3.compareTo(BigDecimal.ZERO) != 0) {
            // es existieren alte Buffer-Laufendwerte
            this.mSummeRVEntgeltLfdAndererAG = this.mSummeRVEntgeltLfdAndererAG.add(temp3);
        } else {
            // es gibt nur neue Buffer-Werte
            this.mSummeRVEntgeltLfdAndererAG = this.mSummeRVEntgeltLfdAndererAG.add(temp1);
        }

        if (temp4.compareTo(BigDecimal.ZERO) != 0) {
            // es existieren alte Buffer-Einmalwerte
            this.mSummeRVEntgeltEGAAndererAG = this.mSummeRVEntgeltEGAAndererAG.add(temp4);
        } else {
            // es gibt nur neue Buffer-Werte
            this.mSummeRVEntgeltEGAAndererAG = this.mSummeRVEntgeltEGAAndererAG.add(temp2);
        }
    }

    /**
     * Ermittelt RV-Entgelt im Monat aus Wertpositionen
     *
     * @throws BusinessDomainException
     */
    private ValuePosition[] ermittleRVEntgeltImMonat() throws BusinessDomainException {
        // This sums the running RV pay types of the month of gueltigAb within the wirksam range
        // into mSummeRVEntgeltLfd, passing the current position to the lookup.
        ValuePosition[] aufgelaufenesEntgeltImMonat = this.mVpLib.wpAusWPListeBisUebergebeneWP(
                this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(this.mVpLib.gueltigAb()), this.mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[] {
                            327510, 327720, 327740,
                            327550, 327555
                        }));

        for (ValuePosition vp : aufgelaufenesEntgeltImMonat) {
            this.mSummeRVEntgeltLfd = this.mSummeRVEntgeltLfd.add(vp.getResult());
        }

        // The 327610 one-off positions are read for the calculation's own wirksam and gueltig
        // months. They are summed into mSummeRVEntgeltEGA, and this second array is what the
        // method returns.
        aufgelaufenesEntgeltImMonat = this.mVpLib.wpAusWPListeBisUebergebeneWP(this.mCalLib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(this.mCalLib.berchnungWirksamAb()), this.mCalLib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(this.mCalLib.berchnungGueltigAb()), this.mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[] {
                            327610
                        }));

        for (ValuePosition vPos : aufgelaufenesEntgeltImMonat) {
            this.mSummeRVEntgeltEGA = this.mSummeRVEntgeltEGA.add(vPos.getResult());
        }

        return aufgelaufenesEntgeltImMonat;
    }

    /**
     * Setzt Umlagendaten
     * @param rvEntgeltEGA   Regelarbeitsentgelt
     * @param rvTage         RV-Tage
     * @throws BusinessDomainException
     */
    private void modifiziereUmlage(BigDecimal rvEntgeltEGA, BigDecimal rvTage) throws BusinessDomainException {
        ValuePosition vp;
        // This looks up the 360200 follow-up of the genesis position. If there is none, the Umlage
        // data is left untouched; otherwise it receives the RV amount and the RV days.
        vp = this.mVpLib.folgeWertartVomGenesis(360200);

        if (vp != null) {
            vp.setResult(rvEntgeltEGA);
            vp.setFactor1(rvTage);
        }
    }

    /**
     * Summiert das im Jahr bis zum Vormonat aufgelaufene RV-pflichtige Entgelt
     *
     * @param mfbOhneDBBG mfbOhneDBBG
     * @return aufgelaufenes Entgelt
     * @throws BusinessDomainException
     */
    private BigDecimal holeAufgelaufenesRVPflichtigesEntgelt(boolean mfbOhneDBBG) throws BusinessDomainException {
        // The loop walks month by month from the first day of the year up to, but not including,
        // the month of gueltigAb, and then the carry-forward is added. Example: a gueltigAb in
        // April visits January to March. In January the loop does not run and only the
        // carry-forward is returned.
        BigDecimal result = BigDecimal.ZERO;

        // Summe Entgelt des AG aus Wertpositionen
        Date suchDatum = DateHelper.getFirstDayOfYear(this.mVpLib.gueltigAb());
        ValueType[] vtArray = {};

        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()))) {
            ValuePosition[] alteVP;

            // ValueTypes ab 2011 werden geprueft
            if (DateHelper.afterOrEqual(suchDatum, new VDate(2011, 0, 1).getDate())) {
                vtArray = ValueTypeHelper.getValueTypes(new int[] {
                            327510, 327610, 327616,
                            327720, 327740,
                            327655, 327665,
                            327675, 327550,
                            327555, 327730, 773510,
                            773610, 773616,
                            773720, 773740,
                            773655, 773665, 773675,
                            773550, 773555
                            , 773730
                        });
            } else {

                vtArray = ValueTypeHelper.getValueTypes(new int[] {
                            327510, 327610, 327616,
                            327720, 327740,
                            327650, 327655,
                            327660, 327665,
                            327670, 327675,
                            327550, 327555, 327730
                        });
            }

            alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(), suchDatum,
                    DateHelper.getLastDayOfMonth(suchDatum), vtArray);

            // Positions effective after wirksamAb are ignored. For 327730 only the part above
            // persistent buffer 1 counts.
            for (ValuePosition vp : alteVP) {
                // später wirksame Wertpositionen werden nicht berücksichtigt
                if (!DateHelper.after(vp.getEffectiveFrom(), this.mVpLib.wirksamAb())) {
                    switch (vp.getValueType().getValueTypeKey()) {
                        // bei 327730 wird der persistente Buffer abgezogen
                        case 327730:
                            result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
                            break;
                        default:
                            result = result.add(vp.getResult());
                            break;
                    }
                }
            }

            // From the earliest cutoff, other employers' pay for the month is added only when
            // three conditions hold: the month's insurance data shows contribution sharing, the
            // other employer's RV group is 1 or 3, and the health fund type is not 6. Buffer types
            // win over raw types, as in ermittleFremdentgelt2013.
            if (DateHelper.afterOrEqual(suchDatum, new VDate(2013, 0, 1).getDate())) {
                try {

                    Insurance svDatenMA = this.mEeLib.marb()
                                                     .getInsurance(this.mCalLib.berchnungWirksamAb(),
                            suchDatum);

                    if (((svDatenMA.getMultiplyEmployment()
                                    == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG)
                            || (svDatenMA.getMultiplyEmployment()
                                    == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS))
                            && ((svDatenMA.getDuesGroupPIOfOther() == 1) || (svDatenMA.getDuesGroupPIOfOther() == 3))
                            && (svDatenMA.getHealthFund().getHealthFundTP(this.mCalLib.berchnungWirksamAb(), suchDatum)
                                      .getTypeOfHealthFundEnum().value() != 6)) {
                        alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
                                suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                                ValueTypeHelper.getValueTypes(new int[] {
                                            129200, 129205,
                                            129210, 129215,
                                            327595, 327596,
                                            327695
                                        }));

                        BigDecimal temp2 = BigDecimal.ZERO;
                        BigDecimal temp1 = BigDecimal.ZERO;

                        for (ValuePosition vPos : alteVP) {
                            switch (vPos.getValueType().getValueTypeKey())
                            {
                                case 327595:
                                case 327596:
                                case 327695:
                                    temp2 = temp2.add(vPos.getResult());
                                    break;
                                default: // neue Variante ueber Fremdentgelt - doppelt Summe muss vermieden werden
                                    temp1 = temp1.add(vPos.getResult());
                                    break;
                            }
                        }

                        if (BigDecimalMapper.isZeroOrNull(temp2)) {
                            result = result.add(temp1);
                        } else {
                            result = result.add(temp2);
                        }
                    }
                } catch (BusinessDomainException e) {
                    // Besonderheit der Versicherungsdaten wenn TP ungültig: Historienfehler werden unterdrückt
                    if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                        // A history exception from the insurance lookup skips only the
                        // other-employer part of that month; this employer's pay already added
                        // stays. Any other exception propagates.
                        throw e;
                    }
                }
            } else {
                // Before the earliest cutoff, raw other-employer positions are added only when no
                // DBBG amount applied.
                if (mfbOhneDBBG) {
                    alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
                            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[] {
                                        129200, 129205,
                                        129210, 129215
                                    }));

                    for (ValuePosition lElement : alteVP) {
                        result = result.add(lElement.getResult());
                    }
                }
            }

            // This moves to the first day of the next month, keeping suchDatum on month starts so
            // the loop test against the first day of gueltigAb's month holds.
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        // The carry-forward is added once after the loop, however many months were visited.
        result = result.add(this.mEeLib.vortragSozialVersicherungRVEntgelt(this.mVpLib.gueltigAb()));

        return result;
    }

    /**
     * Summiert das im Jahr bis zum Vormonat aufgelaufene RV-pflichtige Entgelt ab 2013
     *
     * @param beitragspflichtig beitragspflichtig
     * @param mfb               mfb
     * @return result
     * @throws BusinessDomainException
     */
    private BigDecimal holeAufgelaufenesRVPflichtigesEntgelt2013(boolean beitragspflichtig, boolean mfb)
        throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        // Summe Entgelt des AG aus Wertpositionen
        Date suchDatum = DateHelper.getFirstDayOfYear(this.mVpLib.gueltigAb());
        ValueType[] vtArray = {};

        // Unlike the older method, a month counts only when its contributory status matches the
        // current one, and the type list does not vary by month.
        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(this.mVpLib.gueltigAb()))) {
            // nur Monate mit dem "richtigen" Beitragsstatus werden beruecksichtigt
            if (this.mEeLib.marb().isContributory(this.mCalLib.berchnungWirksamAb(),
                        suchDatum) == beitragspflichtig) {
                vtArray = ValueTypeHelper.getValueTypes(new int[] {
                            327510, 327610, 327616,
                            327720, 327740,
                            327655, 327665,
                            327675, 327550,
                            327555, 327730, 773510,
                            773610, 773616,
                            773720, 773740,
                            773655, 773665, 773675,
                            773550, 773555
                            , 773730
                        });

                ValuePosition[] alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(),
                        this.mVpLib.wirksamBis(), suchDatum, DateHelper.getLastDayOfMonth(suchDatum), vtArray);

                for (ValuePosition vp : alteVP) {
                    // später wirksame Wertpositionen werden nicht berücksichtigt
                    if (!DateHelper.after(vp.getEffectiveFrom(), this.mVpLib.wirksamAb())) {
                        switch (vp.getValueType().getValueTypeKey()) {
                            // bei 327730 wird der persistente Buffer abgezogen
                            case 327730:
                                result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
                                break;
                            default:
                                result = result.add(vp.getResult());
                                break;
                        }
                    }
                }

                // With multiple employment the buffered other-employer types, including 773595,
                // 773596 and 773695, are added directly; no raw-or-buffer choice is made here.
                if (mfb) {
                    alteVP = this.mVpLib.wpAusWPListeOderDB(this.mVpLib.wirksamAb(), this.mVpLib.wirksamBis(),
                            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[] {
                                        327595, 327596,
                                        327695, 773595,
                                        773596, 773695
                                    }));

                    for (ValuePosition vPos : alteVP) {
                        result = result.add(vPos.getResult());
                    }
                }
            }

            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }

        // The carry-forward is added even when the status filter skipped every month.
        result = result.add(this.mEeLib.vortragSozialVersicherungRVEntgelt(this.mVpLib.gueltigAb()));

        return result;
    }

    /**
     * Ermittelt die RV-Beitragsbemessungsgrenze
     *
     * @param rvTage RV-Tage
     * @return rvBbg
     * @throws BusinessDomainException
     */
    private BigDecimal ermittleRVBbg(BigDecimal rvTage) throws BusinessDomainException {
        BigDecimal rvBBG = BigDecimal.ZERO;

        // Health fund type 6 with increased Knappschaft contribution calculation uses the
        // Knappschaft ceiling. Type 6 without it falls through to the general RV/AV ceiling.
        // Either ceiling is prorated over 30 days and rounded half up to cents. Example: a ceiling
        // of 6000 and 15 RV days give 6000*15/30 = 3000.00, while exactly 30 days return the
        // ceiling unchanged.
        switch (this.mGlLib.krkTyp()) {
            case 6:

                if (this.mEeLib.marbErhBeitrErmKnappschRV()) {
                    if (rvTage.compareTo(DREISSIG) != 0) {
                        rvBBG = this.mGlLib.svBbgKnappschaft().multiply(rvTage).divide(DREISSIG, 2,
                                RoundingMode.HALF_UP);
                    } else {
                        rvBBG = this.mGlLib.svBbgKnappschaft();
                    }

                    break;
                }

                // ohne erhoehte Beitragsermittlung weiter wie allgemeine RV-BBG
            default:

                if (rvTage.compareTo(DREISSIG) != 0) {
                    rvBBG = this.mGlLib.svBbgRvAv().multiply(rvTage).divide(DREISSIG, 2,
                            RoundingMode.HALF_UP);
                } else {
                    rvBBG = this.mGlLib.svBbgRvAv();
                }

                break;
        }

        return rvBBG;
    }
}
