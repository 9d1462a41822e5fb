/*
 * Computes payroll input values and working-time figures for one employee calculation from value
 * positions, working-time models and the regional calendar. The three fillLohnsteuerablauf methods
 * collect amounts from value positions supplied by wplib, combine them in BigDecimal instance
 * fields and hand the results to callib setters, usually converted to whole hundredths. The SBZ
 * and ErmSBZ flows use the current value position's buffer to hold their result between calls. The
 * Soll and Ist methods resolve a working-time model lazily, then walk calendar rows day by day,
 * checking attendance and absences for the actual time. The accumulator fields start at zero and
 * no method here resets most of them, so results depend on which methods already ran on the same
 * instance.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.IMultipleUsedMethods;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.calendar.DayOfWeekEnum;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendarTP;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendarTPPersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One instance carries state between calls: running sums, lazily loaded working-time models with
 * their loaded flags, the weekday hours table and the per-day absence hours that pruefeAnwesenheit
 * sets and errechneIstZeit reads.
 */
public class MultipleUsedMethodsImpl implements IMultipleUsedMethods {
    /**
     * Day basis of a period: a 30-day period counts as a full month in fillLohnsteuerablaufLfd,
     * prior-employer estimates scale a monthly amount by days / 30, and whole months before entry
     * count as 30 days each.
     */
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    /**
     * Used to turn a month index into the number of months left in the year and to annualise fixed
     * monthly targets, e.g. 160 monthly hours × 12 = 1920.
     */
    private static final BigDecimal ZWOELF = BigDecimal.valueOf(12);
    /**
     * Period selector for konkreteSollzeit; with JAHR the calendar query gets month 0, which drops
     * the month filter and returns the whole year.
     */
    private static final int JAHR = 0;
    private static final int MONAT = 1; // Der Ergebniswert ist ein Monatswert.
    private static final int TAGE = 2; // Der Ergebniswert ist ein Tageswert.
    private static final int STUNDEN = 3; // Der Ergebniswert ist ein Stundenwert.
    /**
     * Divisor for the part-time percentage from eelib.marbVHSatzTeilzeit(), e.g. a rate of 50
     * halves a value.
     */
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);
    /**
     * callib receives the computed values through its setters and supplies the calculation's
     * effective and valid dates and its calculation case; wplib supplies the current value
     * position, its buffer and queries for other value positions.
     */
    private final CalculationLibrary callib;
    private final ValuePositionLibrary wplib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    /** Array mit relevanten ValuePositions */
    private ValuePosition[] vpArray;
    // Lohnsteuerablauf:Lfd
    /** Hilfvariable für Versorgungsbezug */
    private BigDecimal mVBezLfd = BigDecimal.ZERO;
    /** Lfd. StPfl. Arbeitslohn der Anz.Verg.tage */
    private BigDecimal lfdStpflArbLohn = BigDecimal.ZERO;
    // Lohnsteuerablauf:SBZ
    /** Fiktiver Jahresbruttoarbeitslohn */
    private BigDecimal mFiktJArbLohn = BigDecimal.ZERO;
    /** Aktueller Bruttoarbeitslohn */
    private BigDecimal mJahresBruttoLfd = BigDecimal.ZERO;
    /** Monatlicher StPfl. Arbeitslohn */
    private BigDecimal mStPflMMArbLohn = BigDecimal.ZERO;
    /** Monatlicher Arbeitslohn zum SBZ freigestellt für Lohnsteuerablauf:SBZ */
    private BigDecimal mMMArbLohnSBZAufgel = BigDecimal.ZERO;
    /** Monatlicher Arbeitslohn komplett für Lohnsteuerablauf:ErmSBZ */
    private BigDecimal mMMArbLohnSBZ = BigDecimal.ZERO;
    /** Monatlicher Arbeitslohn zum SBZ freigestellt für Lohnsteuerablauf:ErmSBZ */
    private BigDecimal mMMArbLohnErmSBZAufgel = BigDecimal.ZERO;
    /** Versorgungsbezug aus SBZ */
    private BigDecimal mVBezSBZ = BigDecimal.ZERO;
    /** Arbeitszeitmodell des Mitarbeiters */
    private WorkingTime mAZMMitarbeiter;
    /** Arbeitszeitmodell des Mitarbeiters geladen */
    private boolean mAZMMarbGeladen = false;
    /** Arbeitszeitmodell des Mitarbeiters (VM) */
    private WorkingTime mAZMMitarbeiterVM;
    /** Arbeitszeitmodell des Mitarbeiters (VM) geladen */
    private boolean mAZMMarbVMGeladen = false;
    /** Arbeitszeitmodell des Betriebs (Faundations) der Firma */
    private WorkingTime mAZMBetrieb;
    /** Arbeitszeitmodell des Betriebs geladen */
    private boolean mAZMFaGeladen = false;
    /** Arbeitszeitmodell des Betriebs (VM) */
    private WorkingTime mAZMBetriebVM;
    /** Arbeitszeitmodell des Betriebs (VM) geladen */
    private boolean mAZMFaVMGeladen = false;
    /** Flag, wenn Wochenarbeitsstundentabelle gefuellt ist */
    private boolean wStdTabGefuellt = false;
    /** Tabelle die Wochenarbeitzeit beinhaltet */
    private BigDecimal[] wStdTab;
    /** Hilfvariable Vergleichsgruppen */
    private int lzzVor = 2; // default 2
    /** Lohnsteuerablauf:SBZ */
    private BigDecimal mEntschInJArbLohn = BigDecimal.ZERO;
    /** Aus Lohnsteuerablauf:ErmSBZ */
    private BigDecimal mEntschInSbz = BigDecimal.ZERO;
    /**
     * Sum of results of value type 102570 for the calculation month, added in pruefeVkapaUndEntsch
     * or restored from buffer field 03, and passed to callib.vkapa.
     */
    private BigDecimal mKapitalabfindungen = BigDecimal.ZERO;
    /**
     * Sum of results of value type 102550 added in pruefeVkapaUndEntsch, or restored from buffer
     * field 04, and passed to callib.entsch.
     */
    private BigDecimal mEntschInVkapaUndVMT = BigDecimal.ZERO;
    /**
     * Computed as mVBezLfd × eelib.zmvb() truncated to two places, or restored from buffer factor
     * 1; e.g. 250.004 × 12 = 3000.048 gives 3000.04.
     */
    private BigDecimal mJVBez = BigDecimal.ZERO;
    /**
     * Sum of results of value type 102560 from ermittlungVersorgungsbezugSBZ, or restored from
     * buffer field 05, passed to callib.sterbe.
     */
    private BigDecimal mSterbe = BigDecimal.ZERO;
    /**
     * Hilfvariable für Vortragswerte vom alten AG zum Erzeugen des Grossbuchstaben S im Berechnungsattributwerte
     */
    private boolean erzeugeGrossbuchstabeS = false;
    /**
     * Anwesenheitsprüfung
     */
    private BigDecimal mFehlStunden = BigDecimal.ZERO;
    /**
     * Like mFehlStunden, set per day by pruefeAnwesenheit and read by errechneIstZeit for that
     * same day; each pruefeAnwesenheit call first resets both to zero.
     */
    private BigDecimal mArbeitsStunden = BigDecimal.ZERO;

    /**
     * Only stores the four libraries; all loading and calculation happens lazily in the methods.
     */
    public MultipleUsedMethodsImpl(final CalculationLibrary caLibrary, final EmployeeLibrary eeLibrary,
            final GlobalLibrary globalLibrary, final ValuePositionLibrary vPLibrary) {
        callib = caLibrary;
        eelib = eeLibrary;
        gllib = globalLibrary;
        wplib = vPLibrary;
    }

    /**
     * Returns 2 until fillLohnsteuerablaufLfd takes its branch for a day count other than 30,
     * which sets it to 4; nothing here sets it back.
     */
    public int lzzVorBerrechnung() {
        return lzzVor;
    }

    /**
     * Sets callib.re4 and callib.vbez from the current period's amount and mVBezLfd, either whole
     * or as a per-day amount depending on wplib.steuerTage().
     */
    public void fillLohnsteuerablaufLfd() throws BusinessDomainException {
        // Ermittlung der ggf. eingetragenen Versorgungsbeträge für Lohnsteuerablauf:Lfd
        if (eelib.versorgungsFreibetrag()) {
            // Adds value type 102500 results into mVBezLfd; a second call on the same instance
            // adds them again, as the field is not cleared.
            ermittlungVersorgungsbezugLfd();
        }
        // A non-zero buffer result replaces the running amount instead of being added, so the
        // value position's stored figure becomes the base for the addition below.
        if (!BigDecimalMapper.isZeroOrNull(wplib.wertPosition().getBufferResult())) {
            lfdStpflArbLohn = wplib.wertPosition().getBufferResult();
        }
        // Ermittlung steuerpflichtiger Arbeitslohn des Monates bzw. der laufenden Lohnperiode
        lfdStpflArbLohn = lfdStpflArbLohn.add(wplib.result());
        BigDecimal steuerTage = wplib.steuerTage();
        // compareTo is used because it ignores scale, so 30 and 30.00 both match; equals would
        // treat them as different.
        if (steuerTage.compareTo(DREISSIG) == 0) {
            // Converts to whole hundredths and truncates, e.g. 2345.678 → 234567.8 → 234567.
            callib.re4(lfdStpflArbLohn.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
            callib.vbez(mVBezLfd.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        } else {
            // Zero days give zero for both outputs; this also keeps the divisions below from
            // dividing by zero.
            if (steuerTage.compareTo(BigDecimal.ZERO) == 0) {
                callib.re4(BigDecimal.ZERO);
                callib.vbez(BigDecimal.ZERO);
            } else {
                // Per-day amount rounded half-up to two places, then moved to hundredths, e.g.
                // 1000 / 7 = 142.857 → 142.86 → 14286.
                callib.re4(lfdStpflArbLohn.divide(steuerTage, 2, BigDecimal.ROUND_HALF_UP).movePointRight(2)
                        .setScale(0, BigDecimal.ROUND_DOWN));
                callib.vbez(mVBezLfd.divide(steuerTage, 2, BigDecimal.ROUND_HALF_UP).movePointRight(2)
                        .setScale(0, BigDecimal.ROUND_DOWN));
            }
            // Reached for any day count other than 30, including zero; the 30-day branch leaves
            // eelib.lzz and lzzVor unchanged.
            eelib.lzz(4);
            // Vergleichsgruppen festhalten
            lzzVor = 4;
        }
    }

    /**
     * Builds the annual projection and the amounts for callib's jre4, jre4ent, jvbez, sonstb,
     * sonstent, vbs and sterbe, computing them once per value position and taking them from its
     * buffer on later calls.
     */
    public void fillLohnsteuerablaufSBZ() throws BusinessDomainException {
        // Set before anything else so the period value is in place whichever branch below runs.
        eelib.lzz(1);
        // Ermittlung steuerpflichtiger Arbeitslohn bis zum Vormonat
        if (BigDecimalMapper.isZeroOrNull(wplib.wertPosition().getBufferResult())) {
            // Year-to-date total for the months before gueltigAb's month; as a side effect it also
            // adds to mJahresBruttoLfd and mEntschInJArbLohn.
            mFiktJArbLohn = ermittleSteuerpflichtigenArbeitslohnBisVormonat();
            // Must run before the outputs are set because it adds to mEntschInSbz, which feeds
            // callib.sonstent.
            pruefeEntschaedigung();
            // Fills mStPflMMArbLohn, which is added below and, before a cutoff date, is also the
            // monthly basis for the rest-of-year projection.
            ermittlungLfdArbeitslohnAktMonat();
            // Set explicitly to zero in the other case so an earlier value held by this instance
            // is not carried into sonstb.
            if (!BigDecimalMapper.isZeroOrNull(wplib.wertPosition().getBufferFactor2())) {
                mMMArbLohnSBZAufgel = wplib.wertPosition().getBufferFactor2();
            } else {
                mMMArbLohnSBZAufgel = BigDecimal.ZERO;
            }
            // The current month's amount joins the total of previous months.
            mFiktJArbLohn = mFiktJArbLohn.add(mStPflMMArbLohn);
            // From the cutoff date constructed here, a prior-employer amount is added when the
            // entry date lies after the first day of gueltigAb's year or the company's calculation
            // start falls in the span tested by DateHelper.between; a second cutoff on the first
            // day of the month then chooses between the carried-forward entries and the stored
            // vortrag value.
            if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2006, 11, 1).getDate())) {
                // Vorverdienst nur hinzuaddieren, wenn der AN-Eintritt nach dem Jahresanfang liegt
                // oder der Berechnungsstart der Firma in dieses Jahr vor den aktuellen Monat fällt
                if (DateHelper.after(eelib.marbEintritt(), DateHelper.getFirstDayOfYear(wplib.gueltigAb()))
                        || DateHelper.between(gllib.firmaBerechnungsStart(),
                                DateHelper.tomorrow(DateHelper.getFirstDayOfYear(wplib.gueltigAb())),
                                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()))) {
                    // Vortragswert ermitteln
                    if (DateHelper.afterOrEqual(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                            new VDate(2007, 0, 1).getDate())) {
                        mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAGab2007());
                    } else {
                        // If vortragBruttoArbeitslohn throws with error number 110, the amount is
                        // estimated from days before entry instead; for any other error number the
                        // exception is caught and nothing is added.
                        try {
                            mFiktJArbLohn = mFiktJArbLohn.add(eelib.vortragBruttoArbeitslohn(wplib.gueltigAb()));
                        } catch (BusinessDomainException e) {
                            if (e.getErrorNumber() == 110) {
                                mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAG());
                            }
                        }
                    }
                }
            } else if (DateHelper.after(eelib.marbEintritt(), DateHelper.getFirstDayOfYear(wplib.gueltigAb()))) {
                if (DateHelper.afterOrEqual(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                        new VDate(2007, 0, 1).getDate())) {
                    mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAGab2007());
                } else {
                    try { // Vortragswert ermitteln
                        mFiktJArbLohn = mFiktJArbLohn.add(eelib.vortragBruttoArbeitslohn(wplib.gueltigAb()));
                    } catch (BusinessDomainException e) {
                        if (e.getErrorNumber() == 110) {
                            mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAG());
                        }
                    }
                }
            }
            // Ermittlung fiktiver Arbeitslohn für das Restjahr
            ermittlungFiktiverArbeitslohnRestjahr();
            // mVBezLfd and mVBezSBZ are both collected here, and mJVBez is derived from mVBezLfd
            // only after it holds the current month's amounts.
            if (eelib.versorgungsFreibetrag()) {
                ermittlungVersorgungsbezugLfd();
                ermittlungVersorgungsbezugSBZ();
                mJVBez = mVBezLfd.multiply(eelib.zmvb()).setScale(2, BigDecimal.ROUND_DOWN);
            }
            // Only the buffer result is written here; the restoring branch reads the other buffer
            // fields as well. If the projection is zero, the next call computes again.
            wplib.wertPosition().setBufferResult(mFiktJArbLohn);
        } else {
            // Werte aus dem Puffer der Wertposition übernehmen
            mFiktJArbLohn = wplib.wertPosition().getBufferResult();
            mMMArbLohnSBZAufgel = wplib.wertPosition().getBufferFactor2();
            mJVBez = wplib.wertPosition().getBufferFactor1();
            mVBezSBZ = wplib.wertPosition().getBufferPercentage();
            mEntschInJArbLohn = wplib.wertPosition().getBufferField01();
            mEntschInSbz = wplib.wertPosition().getBufferField02();
            mSterbe = wplib.wertPosition().getBufferField05();
        }
        // The freed monthly amount plus this value position's result, in whole hundredths; e.g. 0
        // + 1234.567 gives 123456.
        final BigDecimal sonstb = mMMArbLohnSBZAufgel.add(wplib.result()).movePointRight(2)
                .setScale(0, BigDecimal.ROUND_DOWN);
        // This flow always passes zero for re4 and vmt; only the annual and one-off fields carry
        // amounts.
        callib.re4(BigDecimal.ZERO);
        callib.jre4(mFiktJArbLohn.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.jre4ent(mEntschInJArbLohn.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.jvbez(mJVBez.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        // Negative totals are clamped to zero, e.g. a result of -50.00 gives -5000 and then 0.
        callib.sonstb(BigDecimalMapper.compareTo(sonstb, BigDecimal.ZERO) > 0 ? sonstb : BigDecimal.ZERO);
        callib.sonstent(mEntschInSbz.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.vbs(mVBezSBZ.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.vmt(BigDecimal.ZERO);
        callib.sterbe(mSterbe.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
    }

    /**
     * From the cutoff on callib's valid-from date, adds the results of value type 102580 among
     * wplib.genesisUndFolgen() to mEntschInSbz; it uses a local array, so the vpArray field keeps
     * its contents.
     */
    private void pruefeEntschaedigung() throws BusinessDomainException {
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            final ValuePosition[] vpArray = wplib.genesisUndFolgen();
            for (final ValuePosition vPos : vpArray) {
                if (vPos.getValueType().getValueTypeKey() == 102580) {
                    mEntschInSbz = mEntschInSbz.add(vPos.getResult());
                }
            }
        }
    }

    /**
     * Same shape as fillLohnsteuerablaufSBZ, but it also collects the current month's amounts of
     * value types 110610 and 110630, adds mMMArbLohnSBZAufgel into the projection, collects the
     * vkapa and entsch amounts, and restores more buffer fields.
     */
    public void fillLohnsteuerablaufErmSBZ() throws BusinessDomainException {
        eelib.lzz(1);
        // Ermittlung steuerpflichtiger Arbeitslohn bis zum Vormonat
        if (BigDecimalMapper.isZeroOrNull(wplib.wertPosition().getBufferResult())) {
            // Same year-to-date total as in the SBZ flow, with the same side effects on
            // mJahresBruttoLfd and mEntschInJArbLohn.
            mFiktJArbLohn = ermittleSteuerpflichtigenArbeitslohnBisVormonat();
            // Ermittlung laufender Arbeitslohn für den Aktuellen Monat
            ermittlungLfdArbeitslohnAktMonat();
            // Ermittlung SBZ Arbeitslohn für den aktuellen Monat
            ermittlungArbeitslohnSBZAktMonat();
            mFiktJArbLohn = mFiktJArbLohn.add(mStPflMMArbLohn);
            mFiktJArbLohn = mFiktJArbLohn.add(mMMArbLohnSBZAufgel);
            // Here the cutoff is tested on callib's valid-from date, and the company condition is
            // only that its calculation start lies after the first day of gueltigAb's year.
            if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2008, 0, 1).getDate())) {
                // Vorverdienst nur hinzuaddieren, wenn der AN-Eintritt oder der Berechnungsstart
                // der Firma nach dem Jahresanfang liegt
                if (DateHelper.after(eelib.marbEintritt(), DateHelper.getFirstDayOfYear(wplib.gueltigAb()))
                        || DateHelper.after(gllib.firmaBerechnungsStart(),
                                DateHelper.getFirstDayOfYear(wplib.gueltigAb()))) {
                    // Vortragswert ermitteln
                    if (DateHelper.afterOrEqual(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                            new VDate(2008, 0, 1).getDate())) {
                        mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAGab2007());
                    } else {
                        try {
                            mFiktJArbLohn = mFiktJArbLohn.add(eelib.vortragBruttoArbeitslohn(wplib.gueltigAb()));
                        } catch (BusinessDomainException e) {
                            if (e.getErrorNumber() == 110) {
                                mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAG());
                            }
                        }
                    }
                }
            } else if (DateHelper.after(eelib.marbEintritt(), DateHelper.getFirstDayOfYear(wplib.gueltigAb()))) {
                // Vortragswert ermitteln
                try {
                    mFiktJArbLohn = mFiktJArbLohn.add(eelib.vortragBruttoArbeitslohn(wplib.gueltigAb()));
                } catch (BusinessDomainException e) {
                    if (e.getErrorNumber() == 110) {
                        mFiktJArbLohn = mFiktJArbLohn.add(ermittleFiktiverVorverdiensFremderAG());
                    }
                }
            }
            // Ermittlung fiktiver Arbeitslohn für das Restjahr
            ermittlungFiktiverArbeitslohnRestjahr();
            if (eelib.versorgungsFreibetrag()) {
                ermittlungVersorgungsbezugLfd();
                ermittlungVersorgungsbezugSBZ();
                mJVBez = mVBezLfd.multiply(eelib.zmvb()).setScale(2, BigDecimal.ROUND_DOWN);
            }
            // Stored before pruefeVkapaUndEntsch runs; that method changes mKapitalabfindungen and
            // mEntschInVkapaUndVMT, not the projection.
            wplib.wertPosition().setBufferResult(mFiktJArbLohn);
            // Called only when computing, so those two sums come from buffer fields 03 and 04 on
            // later calls.
            pruefeVkapaUndEntsch();
        } else {
            // Werte aus dem Puffer der Wertposition übernehmen
            mFiktJArbLohn = wplib.wertPosition().getBufferResult();
            // The restore mapping differs from the SBZ flow: buffer factor 2 goes to
            // mMMArbLohnErmSBZAufgel and the performance factor to mMMArbLohnSBZAufgel.
            mEntschInJArbLohn = wplib.wertPosition().getBufferField01();
            mMMArbLohnErmSBZAufgel = wplib.wertPosition().getBufferFactor2();
            mJVBez = wplib.wertPosition().getBufferFactor1();
            mVBezSBZ = wplib.wertPosition().getBufferPercentage();
            mMMArbLohnSBZAufgel = wplib.wertPosition().getBufferPerformanceFactor();
            mEntschInSbz = wplib.wertPosition().getBufferField02();
            mKapitalabfindungen = wplib.wertPosition().getBufferField03();
            mEntschInVkapaUndVMT = wplib.wertPosition().getBufferField04();
            mSterbe = wplib.wertPosition().getBufferField05();
        }
        // In this flow sonstb comes from mMMArbLohnSBZAufgel alone, while the value position's own
        // result goes into vmt.
        final BigDecimal sonstb = mMMArbLohnSBZAufgel.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN);
        // Clamped at zero like sonstb before being passed on, e.g. -12.34 gives -1234 and then 0.
        final BigDecimal vmt = mMMArbLohnErmSBZAufgel.add(wplib.result()).movePointRight(2)
                .setScale(0, BigDecimal.ROUND_DOWN);
        callib.jre4(mFiktJArbLohn.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.jre4ent(mEntschInJArbLohn.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.sonstb(BigDecimalMapper.compareTo(sonstb, BigDecimal.ZERO) > 0 ? sonstb : BigDecimal.ZERO);
        callib.sonstent(mEntschInSbz.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.vmt(BigDecimalMapper.compareTo(vmt, BigDecimal.ZERO) > 0 ? vmt : BigDecimal.ZERO);
        callib.vkapa(mKapitalabfindungen.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.entsch(mEntschInVkapaUndVMT.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.jvbez(mJVBez.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.vbs(mVBezSBZ.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
        callib.sterbe(mSterbe.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN));
    }

    /**
     * From the cutoff on callib's valid-from date, sums value types 102570 and 102550 for the
     * month of callib's effective and valid dates into two separate fields.
     */
    private void pruefeVkapaUndEntsch() throws BusinessDomainException {
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            final ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(),
                    DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(),
                    DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                    ValueTypeHelper.getValueTypes(new int[] {
                        102570, 102550 }));
            for (final ValuePosition vPos : vpArray) {
                switch (vPos.getValueType().getValueTypeKey()) {
                    case 102550:
                        mEntschInVkapaUndVMT = mEntschInVkapaUndVMT.add(vPos.getResult());
                        break;
                    case 102570:
                        mKapitalabfindungen = mKapitalabfindungen.add(vPos.getResult());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Takes the weekly hours of the employee's own model at wirksamAb and gueltigAb; if they are
     * zero or null it sums the weekday table, and if that is empty too it divides the monthly
     * target by 4.35, e.g. 174 / 4.35 = 40.00.
     */
    public BigDecimal ermittleWochenstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        final WorkingTimeTP wttp = eelib.marb().getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
        // Unlike the Soll methods, this method reads the employee's own model through eelib.marb()
        // and does not fall back to the plant or company model.
        if (BigDecimalMapper.isZeroOrNull(wttp.getWeeklyWorkingTime())) {
            if (BigDecimalMapper.isZeroOrNull(wttp.getMondayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getTuesdayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getWednesdayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getThursdayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getFridayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getSaturdayHours())
                    && BigDecimalMapper.isZeroOrNull(wttp.getSundayHours())) {
                // wenn die Wochenstunden und die Wochenstundentabelle NULL ist, dann
                // muss ich die Wochenstunden aus den Monatsstunden errechnen
                // based on 4,35
                result = wttp.getMonthlyTargetHours().divide(BigDecimal.valueOf(435, 2), 2, BigDecimal.ROUND_HALF_UP);
            } else {
                // wenn die Tabelle gefüllt ist (und die Wochenstunden ungefüllt), dann
                // muss ich über die Tabelle die Wochenstunden errechnen
                result = wttp.getMondayHours().add(wttp.getTuesdayHours()).add(wttp.getWednesdayHours())
                        .add(wttp.getThursdayHours()).add(wttp.getFridayHours()).add(wttp.getSaturdayHours())
                        .add(wttp.getSundayHours());
            }
        } else {
            // ansonsten nehme ich einfach die Wochenstunden
            result = wttp.getWeeklyWorkingTime();
        }
        return result;
    }

    /**
     * Collects prior-employer amounts from carried-forward entries of gueltigAb's year, estimating
     * any entry without gross pay from days before entry; with no qualifying entries it falls back
     * to the day-based estimate and always marks the S case.
     */
    private BigDecimal ermittleFiktiverVorverdiensFremderAGab2007() throws BusinessDomainException {
        final EECarriedForwardOfEntry[] cfs = eelib.marb().getEECarriedForwardOfEntry();
        BigDecimal gesamteSteuertage = BigDecimal.ZERO;
        BigDecimal gesVortragsBrutto = BigDecimal.ZERO;
        if (hatSteuerlicheVortragswert(cfs)) {
            // Only entries whose certificate year equals this year are used; other years add
            // neither days nor amounts.
            final int aktJahr = new VDate(wplib.gueltigAb()).getYear();
            for (final EECarriedForwardOfEntry lCf : cfs) {
                BigDecimal steuertage = BigDecimal.ZERO;
                // Nur Vorträge aus dem aktuellen Jahr berücksichtigen
                if (lCf.getYearOfCertificateOfWageTaxDeducation() == aktJahr) {
                    // ermittleSteuertageVorEintritt takes no entry, so each matching entry adds
                    // the same day count derived from the employee's entry date.
                    steuertage = ermittleSteuertageVorEintritt();
                    gesamteSteuertage = gesamteSteuertage.add(steuertage);
                    if (lCf.getLetterS()) {
                        // Once set, the flag stays true for this instance; durchschnittLfd also
                        // reads it to choose its month count.
                        erzeugeGrossbuchstabeS = true;
                    }
                    // Ohne Bruttoarbeitslohn im Vortrag wird der Vorverdienst über die Steuertage hochgerechnet
                    if (BigDecimalMapper.isZero(lCf.getGrossPay())) {
                        BigDecimal vortrag = BigDecimal.ZERO;
                        if (BigDecimalMapper.isZero(eelib.massgeblicherMonatsverdienst())) {
                            // Scales the month's amount to the days, truncating to two places,
                            // e.g. 3000 × 45 / 30 = 4500.00.
                            vortrag = lfdStpflArbLohn.multiply(steuertage).divide(DREISSIG, 2, BigDecimal.ROUND_DOWN);
                        } else {
                            vortrag = eelib.massgeblicherMonatsverdienst().multiply(steuertage)
                                    .divide(DREISSIG, 2, BigDecimal.ROUND_DOWN);
                        }
                        gesVortragsBrutto = gesVortragsBrutto.add(vortrag);
                    } else {
                        // From the cutoff on callib's valid-from date, the entry's gross pay minus
                        // any bonus part also joins mJahresBruttoLfd, which feeds the average in
                        // durchschnittLfd.
                        gesVortragsBrutto = gesVortragsBrutto.add(lCf.getGrossPay());
                        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(),
                                new VDate(2011, 0, 1).getDate())) {
                            if (BigDecimalMapper.isZeroOrNull(lCf.getGrossPayTherefromBonus())) {
                                mJahresBruttoLfd = mJahresBruttoLfd.add(lCf.getGrossPay());
                            } else {
                                mJahresBruttoLfd = mJahresBruttoLfd.add(lCf.getGrossPay().subtract(lCf
                                        .getGrossPayTherefromBonus()));
                            }
                        }
                    }
                }
            }
        } else {
            // The fallback may already add an S value position itself; the flag set here leads to
            // a second call below with gesamteSteuertage still zero.
            gesVortragsBrutto = ermittleFiktiverVorverdiensFremderAG();
            erzeugeGrossbuchstabeS = true;
        }
        if (erzeugeGrossbuchstabeS) {
            erzeugeGrossbuchstabeS(gesVortragsBrutto, gesamteSteuertage);
        }
        return gesVortragsBrutto;
    }

    /**
     * True when at least one entry ended no later than the day before the effective start, which
     * is the later of entry date and company calculation start; an empty array gives false.
     */
    private boolean hatSteuerlicheVortragswert(final EECarriedForwardOfEntry[] cfs) throws BusinessDomainException {
        boolean hatVortragswerte = false;
        final Date eintritt = DateHelper.before(eelib.marbEintritt(), gllib.firmaBerechnungsStart())
                ? gllib.firmaBerechnungsStart() : eelib.marbEintritt();
        if (cfs.length != 0) {
            for (final EECarriedForwardOfEntry lCf : cfs) {
                // Das Ende des Vortrages muss vor dem Tag des aktuellen Eintritts liegen
                if (DateHelper.beforeOrEqual(lCf.getEmploymentUntil(), DateHelper.yesterday(eintritt))) {
                    hatVortragswerte = true;
                }
            }
        }
        return hatVortragswerte;
    }

    /**
     * Projects the rest of the year from the month after gueltigAb's month; e.g. month index 3
     * gives 12 − (3 + 1) = 8 months, and the last month of the year gives 0 and adds nothing.
     */
    private void ermittlungFiktiverArbeitslohnRestjahr() throws BusinessDomainException {
        // Monate sind nullbasiert (Januar == 0)
        final BigDecimal restMonateImJahr = ZWOELF
                .subtract(BigDecimal.valueOf(new VDate(wplib.gueltigAb()).getMonth()).add(BigDecimal.ONE));
        // Without a massgeblicherMonatsverdienst the projection uses, before a cutoff date, the
        // current month's amount and afterwards the monthly average from durchschnittLfd.
        if (BigDecimalMapper.isZeroOrNull(eelib.massgeblicherMonatsverdienst())) {
            if (DateHelper.before(wplib.gueltigAb(), new VDate(2006, 0, 1).getDate())) {
                mFiktJArbLohn = mFiktJArbLohn.add(restMonateImJahr.multiply(mStPflMMArbLohn));
            } else {
                mFiktJArbLohn = mFiktJArbLohn.add(restMonateImJahr.multiply(durchschnittLfd(wplib.gueltigAb())));
            }
        } else {
            mFiktJArbLohn = mFiktJArbLohn.add(restMonateImJahr.multiply(eelib.massgeblicherMonatsverdienst()));
        }
    }

    /**
     * Queries value types 102505 and 102560 for gueltigAb's month and sorts them into mVBezSBZ and
     * mSterbe; the sums keep growing on repeated calls.
     */
    private void ermittlungVersorgungsbezugSBZ() throws BusinessDomainException {
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[] {
                    102505, 102560 }));
        for (final ValuePosition lElement : vpArray) {
            switch (lElement.getValueType().getValueTypeKey()) {
                case 102505:
                    mVBezSBZ = mVBezSBZ.add(lElement.getResult());
                    break;
                case 102560:
                    mSterbe = mSterbe.add(lElement.getResult());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sums all results of value type 102500 in gueltigAb's month into mVBezLfd, overwriting the
     * shared vpArray field with the query result.
     */
    private void ermittlungVersorgungsbezugLfd() throws BusinessDomainException {
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[] {
                    102500 }));
        for (final ValuePosition lElement : vpArray) {
            mVBezLfd = mVBezLfd.add(lElement.getResult());
        }
    }

    /**
     * Adds the current month's results of value types 110610 and 110630 into mMMArbLohnSBZ, and
     * from a cutoff date those of 102580 into mEntschInSbz.
     */
    private void ermittlungArbeitslohnSBZAktMonat() throws BusinessDomainException {
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[] {
                    110610, 110630 }));
        for (final ValuePosition lElement : vpArray) {
            mMMArbLohnSBZ = mMMArbLohnSBZ.add(lElement.getResult());
        }
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                    DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                    ValueTypeHelper.getValueTypes(new int[] {
                        102580 }));
            for (final ValuePosition vPos : vpArray) {
                mEntschInSbz = mEntschInSbz.add(vPos.getResult());
            }
        }
    }

    /**
     * Each result of value type 110510 for gueltigAb's month counts both as the month's amount and
     * toward the year's running total used by durchschnittLfd.
     */
    private void ermittlungLfdArbeitslohnAktMonat() throws BusinessDomainException {
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[] {
                    110510 }));
        for (final ValuePosition lElement : vpArray) {
            mStPflMMArbLohn = mStPflMMArbLohn.add(lElement.getResult());
            mJahresBruttoLfd = mJahresBruttoLfd.add(lElement.getResult());
        }
    }

    /**
     * Divides mJahresBruttoLfd by a month count, truncating to two places; the count is month
     * index + 1 of the given date unless a later start applies, e.g. date index 5 and start index
     * 2 give 5 − 2 + 1 = 4 months and 12000 / 4 = 3000.00.
     */
    private BigDecimal durchschnittLfd(final Date date) throws BusinessDomainException {
        BigDecimal anzMonate = BigDecimal.ZERO;
        // Before the cutoff the later of entry date and company calculation start is the start
        // month, but only when it lies after the first day of the year and callib's valid-from is
        // at or after a second cutoff.
        if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            final Date verglDatum = DateHelper.before(eelib.marbEintritt(), gllib.firmaBerechnungsStart())
                    ? gllib.firmaBerechnungsStart() : eelib.marbEintritt();
            // Die Monate werden ab dem späteren Datum von Eintritt und Berechnungsstart gezählt
            if (DateHelper.after(verglDatum, DateHelper.getFirstDayOfYear(callib.berchnungGueltigAb()))
                    && DateHelper.afterOrEqual(callib.berchnungGueltigAb(),
                            new VDate(2008, 0, 1).getDate())) {
                anzMonate = BigDecimal.valueOf((new VDate(date).getMonth() - new VDate(verglDatum).getMonth()) + 1);
            } else {
                anzMonate = BigDecimal.valueOf(new VDate(date).getMonth()).add(BigDecimal.ONE);
            }
        } else if (!erzeugeGrossbuchstabeS) {
            anzMonate = BigDecimal.valueOf(new VDate(date).getMonth()).add(BigDecimal.ONE);
        } else if (DateHelper.after(eelib.marbEintritt(), DateHelper.getFirstDayOfYear(callib.berchnungGueltigAb()))) {
            anzMonate = BigDecimal.valueOf((new VDate(date).getMonth() - new VDate(eelib.marbEintritt()).getMonth())
                    + 1);
        } else {
            anzMonate = BigDecimal.valueOf(new VDate(date).getMonth()).add(BigDecimal.ONE);
        }
        return mJahresBruttoLfd.divide(anzMonate, 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Estimates prior-employer earnings as the monthly amount × days before entry / 30, rounded
     * half-up, e.g. 2000 × 60 / 30 = 4000.00; the monthly amount is massgeblicherMonatsverdienst,
     * or mStPflMMArbLohn when that is zero or null.
     */
    private BigDecimal ermittleFiktiverVorverdiensFremderAG() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        final BigDecimal steuerTage = ermittleSteuertageVorEintritt();
        if (BigDecimalMapper.isZeroOrNull(eelib.massgeblicherMonatsverdienst())) {
            result = result.add(mStPflMMArbLohn.multiply(steuerTage).divide(DREISSIG, 2, BigDecimal.ROUND_HALF_UP));
        } else {
            result = result.add(eelib.massgeblicherMonatsverdienst().multiply(steuerTage)
                    .divide(DREISSIG, 2, BigDecimal.ROUND_HALF_UP));
        }
        // An S value position is added only when both the amount and the days are non-zero.
        if (!BigDecimalMapper.isZero(result) && !BigDecimalMapper.isZero(steuerTage)) {
            erzeugeGrossbuchstabeS(result, steuerTage);
        }
        // Before a cutoff date the estimate also joins mJahresBruttoLfd, which raises the average
        // from durchschnittLfd.
        if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2010, 0, 1).getDate())) {
            mJahresBruttoLfd = mJahresBruttoLfd.add(result);
        }
        return result;
    }

    /**
     * Adds a new value position of type 220695 carrying the day count and the amount, but only
     * when wplib.genesisParentWPErgebnis() is non-zero and non-null.
     */
    private void erzeugeGrossbuchstabeS(final BigDecimal result, final BigDecimal steuerTage)
            throws BusinessDomainException {
        // Erzeuge Grossbuchstabe S über eine Hilfswertposition mit Steuertagen und Vortragswert
        if (!BigDecimalMapper.isZeroOrNull(wplib.genesisParentWPErgebnis())) {
            wplib.addNeueWertPosition(220695, BigDecimal.ZERO, BigDecimal.ZERO, steuerTage, BigDecimal.ZERO, result,
                    true);
        }
    }

    /**
     * Counts 30 days for each month that PDateHelper.getDiffInMonths gives between the entry date
     * and the first day of its year, then adds 30 minus factor1 for each value position of type
     * 110590 in the entry month; e.g. 3 months and factor1 10 give 90 + 20 = 110.
     */
    private BigDecimal ermittleSteuertageVorEintritt() throws BusinessDomainException {
        final int diffMMVorEintritt = PDateHelper.getDiffInMonths(eelib.marbEintritt(),
                DateHelper.getFirstDayOfYear(eelib.marbEintritt()));
        BigDecimal steuerTage = BigDecimal.valueOf(diffMMVorEintritt).multiply(DREISSIG);
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(eelib.marbEintritt()), DateHelper.getLastDayOfMonth(eelib.marbEintritt()),
                ValueTypeHelper.getValueTypes(new int[] {
                    110590 }));
        for (final ValuePosition lElement : vpArray) {
            steuerTage = steuerTage.add(DREISSIG.subtract(lElement.getFactor1()));
        }
        return steuerTage;
    }

    /**
     * Sums results month by month from the first day of gueltigAb's year up to the month before
     * it; if gueltigAb lies in the first month, the loop does not run and the result is zero.
     */
    private BigDecimal ermittleSteuerpflichtigenArbeitslohnBisVormonat() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        Date suchDatum = DateHelper.getFirstDayOfYear(wplib.gueltigAb());
        ValueType[] vtArray;
        // From the cutoff on callib's valid-from date, value types 110630 and 102580 are queried
        // as well.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())) {
            vtArray = ValueTypeHelper.getValueTypes(new int[] {
                110510, 110610, 110620, 110630, 102580 });
        } else {
            vtArray = ValueTypeHelper.getValueTypes(new int[] {
                110510, 110610, 110620 });
        }
        while (DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(wplib.gueltigAb()))) {
            vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), suchDatum,
                    DateHelper.getLastDayOfMonth(suchDatum), vtArray);
            for (final ValuePosition vPos : vpArray) {
                switch (vPos.getValueType().getValueTypeKey()) {
                    // Results of 102580 go only to mEntschInJArbLohn and are not part of the
                    // returned total.
                    case 102580:
                        mEntschInJArbLohn = mEntschInJArbLohn.add(vPos.getResult());
                        break;
                    case 110510:
                        mJahresBruttoLfd = mJahresBruttoLfd.add(vPos.getResult());
                        // kein break: zählt auch zum Ergebnis
                    default:
                        result = result.add(vPos.getResult());
                        break;
                }
            }
            // Moves to the first day of the next month; the loop ends once that reaches the first
            // day of gueltigAb's month.
            suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
        }
        return result;
    }

    /**
     * Defaults to counting partial work bans, so recorded absence hours reduce the daily hours.
     */
    public BigDecimal monatlicheIstStundenMitarbeiter() throws BusinessDomainException {
        return monatlicheIstStundenMitarbeiter(true);
    }

    /**
     * Actual hours for gueltigAb's month from the calendar and attendance; getMonth is zero-based,
     * so + 1 gives the month number the calendar query expects.
     */
    public BigDecimal monatlicheIstStundenMitarbeiter(final boolean einrechnungVonTeilweisenBeschaeftigungsverbot)
            throws BusinessDomainException {
        BigDecimal result = istZeit(new VDate(wplib.gueltigAb()).getMonth() + 1,
                new VDate(wplib.gueltigAb()).getYear(), STUNDEN, einrechnungVonTeilweisenBeschaeftigungsverbot);
        // Part-time scaling to two places half-up, e.g. 160 × 50 / 100 = 80.00; a zero rate leaves
        // the value unscaled instead of zeroing it.
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Daily target hours of the resolved model, or zero when there is no model or no time period
     * for wirksamAb and gueltigAb; part-time scaled like the monthly actual hours.
     */
    public BigDecimal taeglicheSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getDailyTargetHours();
            }
        }
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    public BigDecimal woechentlicheSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getWeeklyWorkingTime();
            }
        }
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            // Scaled to six places first and then rounded by the employee's part-time rounding
            // rule, unlike the other employee targets, e.g. 38.5 × 75 / 100 = 28.875000 before
            // that rule applies.
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 6, BigDecimal.ROUND_HALF_UP);
            result = eelib.marbRundungTeilzeit().round(result);
        }
        return result;
    }

    /**
     * Monthly target hours counted day by day from the calendar of gueltigAb's month, then
     * part-time scaled.
     */
    public BigDecimal monatlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = konkreteSollzeit(arbeitszeitModellMitarbeiter(), MONAT, STUNDEN);
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Reads the fixed monthly target hours from the model; zero when no model or time period is
     * found.
     */
    public BigDecimal monatlicheFesteSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetHours();
            }
        }
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Annual target hours counted over every calendar day of gueltigAb's year, then part-time
     * scaled.
     */
    public BigDecimal jaehrlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = konkreteSollzeit(arbeitszeitModellMitarbeiter(), JAHR, STUNDEN);
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Fixed annual hours are the monthly target × 12 before part-time scaling, e.g. 160 × 12 × 80
     * / 100 = 1536.00.
     */
    public BigDecimal jaehrlicheFesteSollstundenMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetHours().multiply(ZWOELF);
            }
        }
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Actual days ignore partial work bans; day results are never part-time scaled.
     */
    public BigDecimal monatlicheIsttageMitarbeiter() throws BusinessDomainException {
        return istZeit(new VDate(wplib.gueltigAb()).getMonth() + 1, new VDate(wplib.gueltigAb()).getYear(), TAGE, false);
    }

    /**
     * Target days from the calendar of gueltigAb's month with the employee's model, not part-time
     * scaled.
     */
    public BigDecimal monatlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellMitarbeiter(), MONAT, TAGE);
    }

    /**
     * Fixed monthly target days straight from the model's time period, or zero.
     */
    public BigDecimal monatlicheFesteSolltageMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetDays();
            }
        }
        return result;
    }

    public BigDecimal jaehrlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellMitarbeiter(), JAHR, TAGE);
    }

    /**
     * Fixed monthly target days × 12, e.g. 21 × 12 = 252.
     */
    public BigDecimal jaehrlicheFesteSolltageMitarbeiter() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiter() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiter()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetDays().multiply(ZWOELF);
            }
        }
        return result;
    }

    /**
     * Betrieb targets use arbeitszeitModellBetrieb directly and are never part-time scaled.
     */
    public BigDecimal taeglicheSollstundenBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getDailyTargetHours();
            }
        }
        return result;
    }

    public BigDecimal woechentlicheSollstundenBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getWeeklyWorkingTime();
            }
        }
        return result;
    }

    public BigDecimal monatlicheKonkreteSollstundenBetrieb() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellBetrieb(), MONAT, STUNDEN);
    }

    public BigDecimal monatlicheFesteSollstundenBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetHours();
            }
        }
        return result;
    }

    public BigDecimal monatlicheKonkreteSolltageBetrieb() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellBetrieb(), MONAT, TAGE);
    }

    public BigDecimal monatlicheFesteSolltageBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetDays();
            }
        }
        return result;
    }

    public BigDecimal jaehrlicheKonkreteSollstundenBetrieb() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellBetrieb(), JAHR, STUNDEN);
    }

    public BigDecimal jaehrlicheFesteSollstundenBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetHours().multiply(ZWOELF);
            }
        }
        return result;
    }

    public BigDecimal jaehrlicheKonkreteSolltageBetrieb() throws BusinessDomainException {
        return konkreteSollzeit(arbeitszeitModellBetrieb(), JAHR, TAGE);
    }

    public BigDecimal jaehrlicheFesteSolltageBetrieb() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellBetrieb() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellBetrieb()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getMonthlyTargetDays().multiply(ZWOELF);
            }
        }
        return result;
    }

    /**
     * False when no Arbeitsangaben exist; otherwise the part-time flag of those Arbeitsangaben.
     */
    public boolean marbTeilzeit() throws BusinessDomainException {
        boolean partTime = false;
        if (eelib.marbArbeitsangaben() != null) {
            partTime = eelib.marbArbeitsangaben().getPartTimeWork();
        }
        return partTime;
    }

    /**
     * The loaded flag is set before the lookup, so a null result is cached and later calls do not
     * repeat the lookup; with no employee model the plant or company model is used.
     */
    public WorkingTime arbeitszeitModellMitarbeiter() throws BusinessDomainException {
        if (!mAZMMarbGeladen) {
            mAZMMarbGeladen = true;
            if (eelib.marbArbeitsangaben() != null) {
                mAZMMitarbeiter = eelib.marbArbeitsangaben().getWorkingTime();
            }
            // Wenn der Mitarbeiter kein Arbeitszeitmodell hinterlegt hat, gilt
            // das des Betriebs
            if (mAZMMitarbeiter == null) {
                mAZMMitarbeiter = arbeitszeitModellBetrieb();
            }
        }
        return mAZMMitarbeiter;
    }

    /**
     * Tries the differing working time from the Arbeitsangaben, then the plant's foundations, then
     * the company's foundations, each at wirksamAb and gueltigAb, and caches the first non-null
     * one.
     */
    private WorkingTime arbeitszeitModellBetrieb() throws BusinessDomainException {
        if (!mAZMFaGeladen) {
            mAZMFaGeladen = true;
            if (eelib.marbArbeitsangaben() != null) {
                mAZMBetrieb = eelib.marbArbeitsangaben().getDifferingWorkingTime();
            }
            if (mAZMBetrieb == null) {
                // Arbeitszeitmodell aus den Grundlagen der Betriebsstätte
                if (eelib.marbBetriebsstaette() != null) {
                    mAZMBetrieb = eelib.marbBetriebsstaette()
                            .getPlantFoundations(wplib.wirksamAb(), wplib.gueltigAb())
                            .getFoundations()
                            .getWorkingTime();
                }
                // Sonst Arbeitszeitmodell aus den Grundlagen der Firma
                if (mAZMBetrieb == null) {
                    mAZMBetrieb = eelib
                            .marbFirma().getCompanyFoundations(wplib.wirksamAb(), wplib.gueltigAb())
                            .getFoundations()
                            .getWorkingTime();
                }
            }
        }
        return mAZMBetrieb;
    }

    /**
     * Returns zero when the employee has no region for the calendar; a region with no calendar
     * rows for the month throws the no-calendar exception for the year.
     */
    private BigDecimal istZeit(final int month, final int year, final int einheit,
            final boolean einrechnungVonTeilweisenBeschaeftigungsverbot) throws BusinessDomainException {
        BigDecimal istZeit = BigDecimal.ZERO;
        FStateRegion fstateregion = eelib.marb().getFStateRegionForCalendar(wplib.wirksamAb(), wplib.gueltigAb());
        if (fstateregion != null) {
            FStateRegionCalendarTP[] bulaKalender = selectFStateRegionCalendar(fstateregion, month, year, null, null);
            if (bulaKalender.length == 0) {
                throw EvaluationExceptionMapper.makeNoCalendarForYearDomainException(year);
            }
            istZeit = errechneIstZeit(arbeitszeitModellMitarbeiter(), bulaKalender, einheit,
                    einrechnungVonTeilweisenBeschaeftigungsverbot);
        }
        return istZeit;
    }

    /**
     * Sums over the calendar rows either days or hours for each day pruefeAnwesenheit accepts; the
     * weekday table, when filled, overrides the calendar's working-day flag and the daily target.
     */
    private BigDecimal errechneIstZeit(final WorkingTime arbeitsZeitModell,
            final FStateRegionCalendarTP[] bulaKalender, final int einheit,
            final boolean einrechnungVonTeilweisenBeschaeftigungsverbot) throws BusinessDomainException {
        BigDecimal istZeitGesamt = BigDecimal.ZERO;
        final WorkingTimeTP wttp = arbeitsZeitModell.getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
        // Rebuilds the weekday table for this model's time period, since the table and its flag
        // are shared fields.
        fuelleWochenarbeitsstunden(wttp);
        for (int i = 0; i < bulaKalender.length; i++) {
            final Date tagesDatum = bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getCalendarDate();
            // markiere als Arbeitstag, bei Urlaub und AU wird kein Arbeitstag gezählt
            if (pruefeAnwesenheit(tagesDatum, einheit)) {
                switch (einheit) {
                    case TAGE:
                        // With a filled table a day counts when its weekday has non-zero hours; a
                        // holiday counts only if the calendar also marks it a working day or the
                        // model pays public holidays.
                        if (wStdTabGefuellt) {
                            if (bulaKalender[i].getHighlyHoliday() || bulaKalender[i].getPublicHoliday()) {
                                if (bulaKalender[i].getWorkingDay()) {
                                    if (!BigDecimalMapper
                                            .isZero(leseWochenStundenTabelle(bulaKalender[i].getFStateRegionCalendar()
                                                    .getCalendarDate().getDayOfWeek()))) {
                                        istZeitGesamt = istZeitGesamt.add(BigDecimal.ONE);
                                    }
                                } else {
                                    // Bezahlter Feiertag zählt, wenn an diesem Wochentag gearbeitet wird
                                    if (wttp.isPaidPublicHoliday()) {
                                        if (!BigDecimalMapper
                                                .isZero(leseWochenStundenTabelle(bulaKalender[i]
                                                        .getFStateRegionCalendar().getCalendarDate().getDayOfWeek()))) {
                                            istZeitGesamt = istZeitGesamt.add(BigDecimal.ONE);
                                        }
                                    }
                                }
                            } else {
                                if (!BigDecimalMapper.isZero(leseWochenStundenTabelle(bulaKalender[i]
                                        .getFStateRegionCalendar().getCalendarDate().getDayOfWeek()))) {
                                    istZeitGesamt = istZeitGesamt.add(BigDecimal.ONE);
                                }
                            }
                        } else { // Die Wochenstundentabelle ist nicht gefüllt
                            // Without a table the calendar decides: working days count, holidays
                            // count only when the model pays them, other days never.
                            if (bulaKalender[i].getWorkingDay()) {
                                istZeitGesamt = istZeitGesamt.add(BigDecimal.ONE);
                            } else if (bulaKalender[i].getPublicHoliday() || bulaKalender[i].getHighlyHoliday()) {
                                if (wttp.isPaidPublicHoliday()) {
                                    istZeitGesamt = istZeitGesamt.add(BigDecimal.ONE);
                                }
                            }
                        }
                        break;
                    case STUNDEN:
                        // Methode auf Stundensicht
                        BigDecimal istZeitTaeglich;
                        // Hours come from the weekday table or the model's daily target under the
                        // same holiday rules as the day count; an unpaid holiday that is not a
                        // working day adds zero.
                        if (wStdTabGefuellt) {
                            if (bulaKalender[i].getHighlyHoliday() || bulaKalender[i].getPublicHoliday()) {
                                if (bulaKalender[i].getWorkingDay()) {
                                    istZeitTaeglich = leseWochenStundenTabelle(
                                            bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek());
                                } else if (wttp.isPaidPublicHoliday()) {
                                    istZeitTaeglich = leseWochenStundenTabelle(
                                            bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek());
                                } else {
                                    istZeitTaeglich = BigDecimal.ZERO;
                                }
                            } else {
                                istZeitTaeglich = leseWochenStundenTabelle(
                                        bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek());
                            }
                        } else { // Die Wochenstundentabelle ist nicht gefüllt
                            if (bulaKalender[i].getWorkingDay()) {
                                istZeitTaeglich = wttp.getDailyTargetHours();
                            } else if (bulaKalender[i].getPublicHoliday() || bulaKalender[i].getHighlyHoliday()) {
                                if (wttp.isPaidPublicHoliday()) {
                                    istZeitTaeglich = wttp.getDailyTargetHours();
                                } else {
                                    istZeitTaeglich = BigDecimal.ZERO;
                                }
                            } else {
                                istZeitTaeglich = BigDecimal.ZERO;
                            }
                        }
                        // Example: table hours 8, mFehlStunden 3 gives 5, and mArbeitsStunden 4
                        // then caps it to 4; mFehlStunden 10 would give −2, clamped to 0.
                        if (einrechnungVonTeilweisenBeschaeftigungsverbot) {
                            // Teilweises Beschäftigungsverbot: Fehlstunden abziehen,
                            // bei angegebenen Arbeitsstunden den Tageswert darauf begrenzen
                            if (!BigDecimalMapper.isZeroOrNull(mFehlStunden)) {
                                istZeitTaeglich = istZeitTaeglich.subtract(mFehlStunden);
                                if (BigDecimalMapper.compareTo(istZeitTaeglich, BigDecimal.ZERO) < 0) {
                                    istZeitTaeglich = BigDecimal.ZERO;
                                }
                            }
                            // When working hours are recorded, the daily value is capped at those
                            // hours. This applies after any missing hours have been subtracted.
                            if (!BigDecimalMapper.isZeroOrNull(mArbeitsStunden)) {
                                if (BigDecimalMapper.compareTo(istZeitTaeglich, mArbeitsStunden) > 0) {
                                    istZeitTaeglich = mArbeitsStunden;
                                }
                            }
                        }
                        istZeitGesamt = istZeitGesamt.add(istZeitTaeglich);
                        break;
                }
            }
        }
        return istZeitGesamt;
    }

    /**
     * Accepts a day from the entry date until the withdrawal date; with absences, a day still
     * counts when the calculation case ignores the absence, the absence is not cut by part-time
     * pay periods, or hour values are recorded for it.
     */
    private boolean pruefeAnwesenheit(final Date tagesDatum, final int einheit) throws BusinessDomainException {
        final Employment marbBesch = eelib.marb().getEmployment(wplib.wirksamAb(), wplib.gueltigAb());
        boolean result = false;
        // Cleared each day so hour values of an earlier day cannot reduce this one.
        mFehlStunden = BigDecimal.ZERO;
        mArbeitsStunden = BigDecimal.ZERO;
        if (DateHelper.afterOrEqual(tagesDatum, marbBesch.getDateOfEntry())
                && !pruefeAustritt(marbBesch, tagesDatum)) {
            final EEAbsentTimeTP[] fehlzeit = findeFehlzeiten(tagesDatum);
            if (fehlzeit.length == 0) {
                // Keine Fehlzeit an diesem Tag
                result = true;
            } else {
                // result is never set back to false inside the loop, so one absence that allows
                // the day is enough; with several absences the hour values of the last one remain.
                for (int j = 0; j < fehlzeit.length; j++) {
                    final AbsentTime absentTime = fehlzeit[j].getEEAbsentTime().getAbsentTime();
                    // Since && binds tighter than ||, the absence is ignored either in the first
                    // calculation case when the DEUV key is "1.1" or "2.4", or in
                    // BescheinigungOhneFehlzeit for any key.
                    if ((callib
                            .getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank)
                            && (StringMapper.equal(absentTime.getDEUVAbsentTimeKey(), "1.1")
                                    || StringMapper.equal(absentTime.getDEUVAbsentTimeKey(), "2.4"))
                            || callib
                                    .getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneFehlzeit) {
                        // Fehlzeit wird in diesem Berechnungsfall nicht berücksichtigt
                        result = true;
                    } else {
                        if (!absentTime.getAbsentTimeTP(wplib.wirksamAb(), tagesDatum).getCutByPartTimePayPeriod()) {
                            result = true;
                        }
                        if (einheit == STUNDEN) {
                            // Teilweises Beschäftigungsverbot: Fehl- und Arbeitsstunden merken
                            mFehlStunden = fehlzeit[j].getNumberOfHours();
                            mArbeitsStunden = fehlzeit[j].getNumberOfWorkingHours();
                            if (!BigDecimalMapper.isZeroOrNull(mFehlStunden)
                                    || !BigDecimalMapper.isZeroOrNull(mArbeitsStunden)) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * True only when a withdrawal date is set and the day lies strictly after it; the withdrawal
     * day itself still counts.
     */
    private boolean pruefeAustritt(final Employment marbBesch, final Date tagesDatum) {
        boolean result = false;
        if (marbBesch.getDateOfWithDrawal() != null) {
            if (DateHelper.after(tagesDatum, marbBesch.getDateOfWithDrawal())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Uses DayOfWeekEnum.value() directly as the index into wStdTab, where slot 0 holds Monday
     * hours and slot 6 Sunday hours; any other value gives zero.
     */
    private BigDecimal leseWochenStundenTabelle(final DayOfWeekEnum wochentag) {
        BigDecimal result = BigDecimal.ZERO;
        switch (wochentag.value()) {
            case 0:
                result = wStdTab[0];
                break;
            case 1:
                result = wStdTab[1];
                break;
            case 2:
                result = wStdTab[2];
                break;
            case 3:
                result = wStdTab[3];
                break;
            case 4:
                result = wStdTab[4];
                break;
            case 5:
                result = wStdTab[5];
                break;
            case 6:
                result = wStdTab[6];
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Always creates a fresh seven-slot array and clears the flag; the slots are filled only when
     * at least one weekday has non-zero, non-null hours.
     */
    private void fuelleWochenarbeitsstunden(final WorkingTimeTP wttp) {
        wStdTab = new BigDecimal[7];
        wStdTabGefuellt = false;
        if (!(BigDecimalMapper.isZeroOrNull(wttp.getMondayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getTuesdayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getWednesdayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getThursdayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getFridayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getSaturdayHours())
                && BigDecimalMapper.isZeroOrNull(wttp.getSundayHours()))) {
            wStdTabGefuellt = true;
            wStdTab[0] = wttp.getMondayHours();
            wStdTab[1] = wttp.getTuesdayHours();
            wStdTab[2] = wttp.getWednesdayHours();
            wStdTab[3] = wttp.getThursdayHours();
            wStdTab[4] = wttp.getFridayHours();
            wStdTab[5] = wttp.getSaturdayHours();
            wStdTab[6] = wttp.getSundayHours();
        }
    }

    /**
     * Finds the employee's absence periods effective at wirksamAb whose validity covers the given
     * day; unlike getFehlzeiten it has no deleted filter and no ordering.
     */
    private EEAbsentTimeTP[] findeFehlzeiten(final Date tagesDatum) throws BusinessDomainException {
        return EEAbsentTimeTPPersistencyManager.queryAll(null,
                Restrictions.conjunction(new Criterion[] {
                    Restrictions.eq("oidemployee", eelib.marb().getObjectid()),
                    Restrictions.le("effectivefrom", DateMapper.toString(wplib.wirksamAb())),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(wplib.wirksamAb())),
                    Restrictions.le("validfrom", DateMapper.toString(tagesDatum)),
                    Restrictions.ge("validuntil", DateMapper.toString(tagesDatum)) }),
                true);
    }

    /**
     * Returns zero without a model; otherwise loads the region calendar for gueltigAb's year
     * (month 0) or month and counts target time; any other zeitraum leaves the array empty and
     * gives zero.
     */
    private BigDecimal konkreteSollzeit(final WorkingTime arbeitszeitModell, final int zeitraum, final int eineit)
            throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModell != null) {
            final FStateRegion region = eelib.marb().getFStateRegionForCalendar(wplib.wirksamAb(),
                    wplib.gueltigAb());
            FStateRegionCalendarTP[] bulaKalender = new FStateRegionCalendarTP[0];
            switch (zeitraum) {
                case JAHR:
                    bulaKalender = selectFStateRegionCalendar(region, 0, new VDate(wplib.gueltigAb()).getYear(), null,
                            null);
                    if (bulaKalender.length == 0) {
                        throw EvaluationExceptionMapper
                                .makeNoCalendarForYearDomainException(new VDate(wplib.gueltigAb()).getYear());
                    }
                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(),
                            DateHelper.tomorrow(DateHelper.getLastDayOfYear(wplib.gueltigAb())),
                            arbeitszeitModell.getClass().getName());
                    break;
                case MONAT:
                    bulaKalender = selectFStateRegionCalendar(region, new VDate(wplib.gueltigAb()).getMonth() + 1,
                            new VDate(wplib.gueltigAb()).getYear(), null, null);
                    if (bulaKalender.length == 0) {
                        throw EvaluationExceptionMapper
                                .makeNoCalendarForYearDomainException(new VDate(wplib.gueltigAb()).getYear());
                    }
                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(),
                            DateHelper.tomorrow(DateHelper.getLastDayOfMonth(wplib.gueltigAb())),
                            arbeitszeitModell.getClass().getName());
                    break;
            }
            // Runs for both periods with the calendar rows chosen above and the requested unit.
            result = errechneSollZeit(arbeitszeitModell, bulaKalender, eineit);
        }
        return result;
    }

    /**
     * Applies the same day and holiday rules as errechneIstZeit, but to every calendar row, with
     * no attendance or absence check.
     */
    private BigDecimal errechneSollZeit(final WorkingTime arbeitszeitModell,
            final FStateRegionCalendarTP[] bulaKalender, final int einheit) throws BusinessDomainException {
        BigDecimal sollZeit = BigDecimal.ZERO;
        final WorkingTimeTP wttp = arbeitszeitModell.getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
        fuelleWochenarbeitsstunden(wttp);
        for (int i = 0; i < bulaKalender.length; i++) {
            switch (einheit) {
                case TAGE:
                    // Siehe errechneIstZeit
                    if (wStdTabGefuellt) {
                        if (bulaKalender[i].getHighlyHoliday() || bulaKalender[i].getPublicHoliday()) {
                            if (bulaKalender[i].getWorkingDay()) {
                                if (!BigDecimalMapper
                                        .isZero(leseWochenStundenTabelle(bulaKalender[i].getFStateRegionCalendar()
                                                .getCalendarDate().getDayOfWeek()))) {
                                    sollZeit = sollZeit.add(BigDecimal.ONE);
                                }
                            } else if (wttp.isPaidPublicHoliday()) {
                                // Bezahlter Feiertag zählt, wenn an diesem Wochentag gearbeitet wird
                                if (!BigDecimalMapper
                                        .isZero(leseWochenStundenTabelle(bulaKalender[i].getFStateRegionCalendar()
                                                .getCalendarDate().getDayOfWeek()))) {
                                    sollZeit = sollZeit.add(BigDecimal.ONE);
                                }
                            }
                        } else {
                            if (!BigDecimalMapper
                                    .isZero(leseWochenStundenTabelle(bulaKalender[i].getFStateRegionCalendar()
                                            .getCalendarDate().getDayOfWeek()))) {
                                sollZeit = sollZeit.add(BigDecimal.ONE);
                            }
                        }
                    } else {
                        if (bulaKalender[i].getWorkingDay()) {
                            sollZeit = sollZeit.add(BigDecimal.ONE);
                        } else if (bulaKalender[i].getPublicHoliday() || bulaKalender[i].getHighlyHoliday()) {
                            if (wttp.isPaidPublicHoliday()) {
                                sollZeit = sollZeit.add(BigDecimal.ONE);
                            }
                        }
                    }
                    break;
                case STUNDEN:
                    // Hour rule for a filled table: the weekday's hours, with holidays counting
                    // only when marked working days or paid; without a table the daily target is
                    // used under the same conditions.
                    if (wStdTabGefuellt) {
                        if (bulaKalender[i].getHighlyHoliday() || bulaKalender[i].getPublicHoliday()) {
                            if (bulaKalender[i].getWorkingDay()) {
                                sollZeit = sollZeit.add(leseWochenStundenTabelle(
                                        bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek()));
                            } else if (wttp.isPaidPublicHoliday()) {
                                sollZeit = sollZeit.add(leseWochenStundenTabelle(
                                        bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek()));
                            }
                        } else {
                            sollZeit = sollZeit.add(leseWochenStundenTabelle(
                                    bulaKalender[i].getFStateRegionCalendar().getCalendarDate().getDayOfWeek()));
                        }
                    } else {
                        if (bulaKalender[i].getWorkingDay()) {
                            sollZeit = sollZeit.add(wttp.getDailyTargetHours());
                        } else if (bulaKalender[i].getPublicHoliday() || bulaKalender[i].getHighlyHoliday()) {
                            if (wttp.isPaidPublicHoliday()) {
                                sollZeit = sollZeit.add(wttp.getDailyTargetHours());
                            }
                        }
                    }
                    break;
            }
        }
        return sollZeit;
    }

    /**
     * Builds a conjunction for the region's calendar time periods at wirksamAb and gueltigAb; a
     * month or year of 0 and null dates leave out that filter, and rows come sorted by calendar
     * date.
     */
    private FStateRegionCalendarTP[] selectFStateRegionCalendar(final FStateRegion fstateregion, final int month,
            final int year, final Date from, final Date until) throws BusinessDomainException {
        final Junction items = Restrictions.conjunction();
        items.add(Restrictions.eq("oidfstateregion", fstateregion.getObjectid()));
        items.add(Restrictions.le("effectivefrom", DateMapper.toString(wplib.wirksamAb())));
        items.add(Restrictions.ge("effectiveuntil", DateMapper.toString(wplib.wirksamAb())));
        items.add(Restrictions.le("validfrom", DateMapper.toString(wplib.gueltigAb())));
        items.add(Restrictions.ge("validuntil", DateMapper.toString(wplib.gueltigAb())));
        if (month != 0) {
            // The month goes into the query as text, e.g. month 4 becomes "4".
            items.add(Restrictions.eq("mm", Integer.toString(month)));
        }
        if (year != 0) {
            items.add(Restrictions.eq("yyyy", Integer.toString(year)));
        }
        if (from != null) {
            items.add(Restrictions.ge("calendardate", DateMapper.toString(from)));
        }
        if (until != null) {
            items.add(Restrictions.le("calendardate", DateMapper.toString(until)));
        }
        return FStateRegionCalendarTPPersistencyManager
                .getFStateRegionCalendar(new Order[] {
                    Order.asc("calendardate") },
                        items);
    }

    /**
     * An employee value of zero also falls back to the global maximum rate, so zero cannot be set
     * per employee.
     */
    public BigDecimal maximalerZeitgrad() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        // Ohne Arbeitsangaben oder ohne eigenen Wert gilt der globale Zeitgrad
        if (eelib.marbArbeitsangaben() == null) {
            result = gllib.maximalerZeitgrad();
        } else {
            result = eelib.marbArbeitsangaben().getMaxlLaborUtilizationRate();
            if (result.compareTo(BigDecimal.ZERO) == 0) {
                result = gllib.maximalerZeitgrad();
            }
        }
        return result;
    }

    /**
     * Same fallback as maximalerZeitgrad, using the minimum rates.
     */
    public BigDecimal minimalerZeitgrad() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        // Ohne Arbeitsangaben oder ohne eigenen Wert gilt der globale Zeitgrad
        if (eelib.marbArbeitsangaben() == null) {
            result = gllib.minimalerZeitgrad();
        } else {
            result = eelib.marbArbeitsangaben().getMinLaborUtilizationRate();
            if (result.compareTo(BigDecimal.ZERO) == 0) {
                result = gllib.minimalerZeitgrad();
            }
        }
        return result;
    }

    /**
     * Weekly hours of the model for the employee's VM Arbeitsangaben; part-time scaling here
     * rounds half-up to two places instead of using the employee's rounding rule.
     */
    public BigDecimal woechentlicheSollstundenMitarbeiterVM() throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        if (arbeitszeitModellMitarbeiterVM() != null) {
            final WorkingTimeTP mAZ = arbeitszeitModellMitarbeiterVM()
                    .getWorkingTimeTP(wplib.wirksamAb(), wplib.gueltigAb());
            if (mAZ != null) {
                result = mAZ.getWeeklyWorkingTime();
            }
        }
        if (marbTeilzeit() && eelib.marbVHSatzTeilzeit().compareTo(BigDecimal.ZERO) != 0) {
            result = result.multiply(eelib.marbVHSatzTeilzeit()).divide(EINHUNDERT, 2, BigDecimal.ROUND_HALF_UP);
        }
        return result;
    }

    /**
     * Cached like arbeitszeitModellMitarbeiter, but reads the VM Arbeitsangaben and falls back to
     * the VM plant or company model.
     */
    private WorkingTime arbeitszeitModellMitarbeiterVM() throws BusinessDomainException {
        if (!mAZMMarbVMGeladen) {
            mAZMMarbVMGeladen = true;
            if (eelib.marbArbeitsangabenVM() != null) {
                mAZMMitarbeiterVM = eelib.marbArbeitsangabenVM().getWorkingTime();
            }
            if (mAZMMitarbeiterVM == null) {
                mAZMMitarbeiterVM = arbeitszeitModellBetriebVM();
            }
        }
        return mAZMMitarbeiterVM;
    }

    /**
     * Plant and company foundations are read at the first day of the month before gueltigAb's
     * month: first of the month, one day back, then first of that month again; e.g. any day in a
     * month leads to the first day of the previous month.
     */
    private WorkingTime arbeitszeitModellBetriebVM() throws BusinessDomainException {
        if (!mAZMFaVMGeladen) {
            mAZMFaVMGeladen = true;
            if (eelib.marbArbeitsangabenVM() != null) {
                mAZMBetriebVM = eelib.marbArbeitsangabenVM().getDifferingWorkingTime();
            }
            if (mAZMBetriebVM == null) {
                // Arbeitszeitmodell der Betriebsstätte zum Ersten des Vormonats
                if (eelib.marbBetriebsstaette() != null) {
                    mAZMBetriebVM = eelib
                            .marbBetriebsstaette()
                            .getPlantFoundations(wplib.wirksamAb(),
                                    DateHelper.getFirstDayOfMonth(DateHelper
                                            .yesterday(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()))))
                            .getFoundations().getWorkingTime();
                }
                if (mAZMBetriebVM == null) {
                    // Sonst Arbeitszeitmodell der Firma zum Ersten des Vormonats
                    mAZMBetriebVM = eelib
                            .marbFirma()
                            .getCompanyFoundations(wplib.wirksamAb(),
                                    DateHelper.getFirstDayOfMonth(DateHelper
                                            .yesterday(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()))))
                            .getFoundations().getWorkingTime();
                }
            }
        }
        return mAZMBetriebVM;
    }

    /**
     * Returns a comparison net amount: the last non-zero persistent buffer 5 among value positions
     * of wplib.wertartenNummer() in the month before callib's valid-from date, or, if there are
     * none, a sum of listed value types in the month before any contiguous EF absences ending just
     * before beginEFK.
     */
    public BigDecimal vergleichsnettoAufBasisVormonat(final Date beginEFK) throws BusinessDomainException {
        BigDecimal netto = BigDecimal.ZERO;
        BigDecimal svTage = BigDecimal.ZERO;
        // Default selection month, one month before callib's valid-from date, used when no EF
        // absence directly precedes beginEFK.
        Date selDate = new VDate(callib.berchnungGueltigAb()).addMonths(-1).getDate();
        Date suchDatum = DateHelper.yesterday(beginEFK);
        // Zusammenhängende EF-Fehlzeiten rückwärts durchlaufen, um den Vormonat vor deren Beginn zu finden
        while (suchDatum != null) {
            final EEAbsentTimeTP[] fehlzeiten = getFehlzeiten(suchDatum);
            if (fehlzeiten.length == 0) {
                suchDatum = null;
            } else {
                if (!(StringMapper.equal(fehlzeiten[0].getEEAbsentTime().getAbsentTime().getAbsentTimeKey(),
                        "EFK")
                        || StringMapper.equal(fehlzeiten[0].getEEAbsentTime().getAbsentTime().getAbsentTimeKey(),
                                "EFZ")
                        || StringMapper.equal(fehlzeiten[0].getEEAbsentTime().getAbsentTime().getAbsentTimeKey(),
                                "EFU")
                        || StringMapper.equal(fehlzeiten[0].getEEAbsentTime().getAbsentTime().getAbsentTimeKey(),
                                "EFS"))) {
                    suchDatum = null;
                } else {
                    // selDate follows the earliest such absence, so for a chain of EF absences it
                    // ends one month before the chain's start.
                    selDate = new VDate(fehlzeiten[0].getValidFrom()).addMonths(-1).getDate();
                    suchDatum = DateHelper.yesterday(fehlzeiten[0].getValidFrom());
                }
            }
        }
        // Looks from the first day of the month before callib's valid-from date up to the day
        // before that date, using callib's effective date for both ends of the effective range.
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), callib.berchnungWirksamAb(),
                DateHelper.getFirstDayOfMonth(DateHelper.yesterday(callib.berchnungGueltigAb())),
                DateHelper.yesterday(callib.berchnungGueltigAb()),
                ValueTypeHelper.getValueTypes(new int[] {
                    wplib.wertartenNummer() }));
        if (vpArray.length == 0) {
            vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), callib.berchnungWirksamAb(),
                    DateHelper.getFirstDayOfMonth(selDate), DateHelper.getLastDayOfMonth(selDate),
                    ValueTypeHelper.getValueTypes(new int[] {
                        130590, 700400, 770020, 770025, 770120, 770110, 770000, 770005, 770010, 771020, 771120, 771110,
                        771000, 771010, 774510, 774511, 774512, 774514, 774550, 774610, 774620, 774630, 774730, 774760,
                        774761, 774762, 774764, 774800, 774860, 774870, 774880, 774980, 775510, 775512, 775514, 775520,
                        775550, 775555, 775560, 775610, 775620, 775630, 775640, 775650, 775655, 775720, 775725, 775730 }));
            for (final ValuePosition vPos : vpArray) {
                // Value type 700400 and the listed keys add to the net amount; every other queried
                // value type subtracts, and 130590 goes to svTage instead.
                switch (vPos.getValueType().getValueTypeKey()) {
                    case 130590:
                        svTage = svTage.add(vPos.getFactor1());
                        break;
                    case 700400:
                        netto = netto.add(vPos.getResult());
                        break;
                    case 770020:
                    case 770025:
                    case 770120:
                    case 771020:
                    case 771120:
                    case 775510:
                    case 775512:
                    case 775514:
                    case 775520:
                    case 775550:
                    case 775555:
                    case 775560:
                    case 775610:
                    case 775620:
                    case 775630:
                    case 775640:
                    case 775650:
                    case 775655:
                    case 775720:
                    case 775725:
                    case 775730:
                        netto = netto.add(vPos.getResult());
                        break;
                    default:
                        netto = netto.subtract(vPos.getResult());
                        break;
                }
            }
        } else {
            // Later positions overwrite earlier ones, so the last non-zero value in array order
            // wins and is also written back through wplib.persistentBuffer5.
            for (final ValuePosition vPos : vpArray) {
                // Der zuletzt gefundene persistente Wert wird übernommen
                if (!BigDecimalMapper.isZeroOrNull(vPos.getPersistentBuffer5())) {
                    netto = vPos.getPersistentBuffer5();
                    wplib.persistentBuffer5(netto);
                }
            }
        }
        return netto;
    }

    /**
     * Absence periods covering validDate, not marked deleted, whose effective range overlaps the
     * month of callib's effective date, ordered by validfrom so index 0 is the earliest start.
     */
    private EEAbsentTimeTP[] getFehlzeiten(final Date validDate) throws BusinessDomainException {
        return eelib.marb().getEEAbsentTimesTP(new Order[] {
            Order.asc("validfrom") },
                Restrictions
                        .conjunction(
                                new Criterion[] {
                                    Restrictions.eq("oidemployee", eelib.marb().getObjectid()),
                                    Restrictions.eq("deleted", "F"),
                                    Restrictions.le("effectivefrom",
                                            DateMapper.toString(
                                                    DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()))),
                                    Restrictions.ge("effectiveuntil",
                                            DateMapper.toString(
                                                    DateHelper.getFirstDayOfMonth(callib.berchnungWirksamAb()))),
                                    Restrictions.le("validfrom", DateMapper.toString(validDate)),
                                    Restrictions.ge("validUntil", DateMapper.toString(validDate)) }),
                true);
    }
}
