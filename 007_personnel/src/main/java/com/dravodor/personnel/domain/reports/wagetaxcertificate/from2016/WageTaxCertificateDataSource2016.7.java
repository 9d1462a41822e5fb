package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOM;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {
    protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0, 2);
    private boolean mHasDBAorATE = false;
    private List<ValuepositionContainer> mValuePositionsMKFJLi;
    private List<ValuepositionContainer> mValuePositionsMKFJSWLi;
    private static final String[] VALUETYPENUMBERS_MK_FJ = new String[]{
            "322620",
            "322626",
            "334620",
            "340620",
            "340626",
            "328620",
            "329630",
    };
    private static final String[] VALUETYPENUMBERS_MK_FJ_SW = new String[]{
            "322630",
            "322636",
            "334630",
            "340630",
            "340636",
            "328630",
            "329640",
    };
    private final Date mCalculationStartDate;
    private final Date mForEffectiveDate;
    private final Date mForValidDate;
    private final Date mListFirstDate;
    private final String mYear;
    protected final int mYearInt;
    private String mEmployerHolidaysCount = "";
    private BigDecimal FIELD_u_anz_bigdecimal = ZERO2;
    private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();
    private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;
    private BigDecimal FIELD_LSteuer = ZERO2;
    private BigDecimal FIELD_SolZ = ZERO2;
    private BigDecimal FIELD_KiStAN = ZERO2;
    private BigDecimal FIELD_KiStEG = ZERO2;
    protected BigDecimal FIELD_StBegVBez = ZERO2;
    protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2;
    private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
    private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2;
    private BigDecimal FIELD_SolZMKalJahr = ZERO2;
    private BigDecimal FIELD_KiStANMKalJahr = ZERO2;
    private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;
    private BigDecimal FIELD_KurzArbGeld = ZERO2;
    private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;
    private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;
    private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;
    private BigDecimal FIELD_StFreiAGLeistg = ZERO2;
    private BigDecimal FIELD_PauschAGLsitg = ZERO2;
    private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
    private BigDecimal FIELD_StFreiVerpfleg = ZERO2;
    private BigDecimal FIELD_StFreiDopHaushalt = ZERO2;
    private BigDecimal FIELD_AGAGesRV = ZERO2;
    private BigDecimal FIELD_AGABerufVersorg = ZERO2;
    private BigDecimal FIELD_ANAGesRV = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesKV = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschPrivKV = ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesPV = ZERO2;
    private BigDecimal FIELD_KV_ANA = ZERO2;
    private BigDecimal mKVFreiwBeitrag = ZERO2;
    private BigDecimal FIELD_PV_ANA = ZERO2;
    private BigDecimal mPVFreiwBeitrag = ZERO2;
    private BigDecimal FIELD_AV_ANA = ZERO2;
    private BigDecimal FIELD_Priv_KV_PV = ZERO2;
    private boolean mValueTypeNumber220400 = false;

    /**
     * Adds one value position into the certificate totals it belongs to. A position counts only if
     * its validity overlaps the span from pBeginnDate to pEndDate. Most amounts are the monthly
     * result times the number of overlapping months. Fields only ever add up or subtract, so
     * calling this twice with the same position counts it twice.
     */
    private void getValuesFromValuePositionData(Date pBeginnDate, Date pEndDate, final ValuepositionContainer pValuepositionContainer) {
        int vCategory = pValuepositionContainer.category;
        // Category 22 marks a net position. Only net positions feed the December additions for
        // 760450 to 760480.
        boolean vNet = (vCategory == 22);
        // nur Wertpositionen, die den Zeitraum überschneiden
        if (DateHelper.beforeOrEqual(pValuepositionContainer.validfrom, pEndDate) &&
                DateHelper.afterOrEqual(pValuepositionContainer.validuntil, pBeginnDate)) {
            final Date vMyBD = DateHelper.max(pValuepositionContainer.validfrom, pBeginnDate);
            // The end of the overlap is pushed to the last day of its month, so a month that is
            // only partly covered still counts as a whole month.
            final Date vMyZD = DateHelper.getLastDayOfMonth(DateHelper.min(pValuepositionContainer.validuntil, pEndDate));
            // The month count runs from the overlap start to the day after the overlap end. For
            // example, a position valid from 1 March to 31 December inside a full-year span gives
            // 10 months, and a monthly result of 100.00 then adds 1000.00.
            BigDecimal vMonths = new BigDecimal(getDiffInMonths(DateHelper.tomorrow(vMyZD), vMyBD));
            // results ist ein Monatsbetrag
            BigDecimal vResult1Month = pValuepositionContainer.results;
            // vResult covers the whole overlap. The per-month loops further down add vResult1Month
            // instead, so each month can be checked on its own.
            BigDecimal vResult = vResult1Month.multiply(vMonths);
            int vVTN = pValuepositionContainer.valuetypenumber;
            switch (vVTN) {
                case 101590:
                    FIELD_PauschAGLsitg = FIELD_PauschAGLsitg.add(vResult);
                    break;

                case 102500:
                case 102505:
                    FIELD_StBegVBez = FIELD_StBegVBez.add(vResult);
                    break;

                case 102520:
                    // When the mValueTypeNumber220400 flag is set, amounts for several calendar
                    // years are put into the ordinary totals (gross wage, LSteuer, SolZ, KiStAN,
                    // KiStEG) and not into their separate fields. Cases 220620 to 227620 follow
                    // the same rule.
                    if (!mValueTypeNumber220400) {
                        FIELD_StBegVBezMKalJahr = FIELD_StBegVBezMKalJahr.add(vResult);
                    } else {
                        FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(vResult);
                    }
                    break;

                case 102540:
                case 102550:
                    // From 2025 on, these value types count only when isSteuerpflichtig accepts
                    // the position. Before 2025 they are ignored completely.
                    if (mYearInt >= 2025) {
                        if (isSteuerpflichtig(pValuepositionContainer)) {
                            FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(vResult);
                        }
                    } // Else: Keine Bearbeitung

                    break;

                case 102560: // Sterbegeld VBZ Nachzahlung
                case 102570:
                    FIELD_SterbegeldVBZNachzahl = FIELD_SterbegeldVBZNachzahl.add(vResult);
                    break;
                case 102580:
                    // Before 2025 this amount goes to the taxable compensation for several
                    // calendar years. From 2025 on it goes to the reduced-tax amount, and only if
                    // it is taxable.
                    if (mYearInt < 2025) {
                        FIELD_StPflichtEntschArbLohnMKalJahr = FIELD_StPflichtEntschArbLohnMKalJahr.add(vResult);
                    } else {
                        if (isSteuerpflichtig(pValuepositionContainer)) {
                            FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(vResult);
                        }
                    }
                    break;
                case 102590:
                    // This value type only sets a capital letter on the certificate. Its amount is
                    // not added anywhere. 103570, 103590 and 220695 work the same way.
                    mCapitalLetters.setE();
                    break;
                case 103500:
                case 400100:
                case 400400:
                case 695200:
                case 695500:
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);
                    break;
                
                case 103510: // steuerfr. Arb.lohn DBA
                case 103515:
                    FIELD_StFreiArbLohnDBA = FIELD_StFreiArbLohnDBA.add(vResult);
                    break;
                case 103520:
                    FIELD_StFreiArbLohnATE = FIELD_StFreiArbLohnATE.add(vResult);
                    break;
                case 103530:
                    FIELD_StFreiAGLeistg = FIELD_StFreiAGLeistg.add(vResult);
                    break;
                case 103540:
                    FIELD_StFreiVerpfleg = FIELD_StFreiVerpfleg.add(vResult);
                    break;
                case 103550:
                    FIELD_StFreiDopHaushalt = FIELD_StFreiDopHaushalt.add(vResult);
                    break;
                case 103570:
                    mCapitalLetters.setF();
                    break;
                case 103580:
                    FIELD_Fahrtkosten_Auswaertstaetigkeit = FIELD_Fahrtkosten_Auswaertstaetigkeit.add(vResult);
                    break;
                case 103590:
                    mCapitalLetters.setM();
                    break;

                case 103595:
                case 328510:
                case 328512:
                case 328514:
                case 328550:
                case 328610:
                case 328630:
                case 328730:
                    // When the employee has DBA or ATE income, positions that isDbaOrAteVP flags
                    // are left out of the total. The same pattern guards the contribution and
                    // remuneration totals below.
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }

                    }
                    FIELD_ANAGesRV = FIELD_ANAGesRV.add(vResult);
                    break;

                case 103600:
                    FIELD_FreibetragDBATuerkei = FIELD_FreibetragDBATuerkei.add(vResult);
                    break;

                // Privat Krankenversicherung
                case 104710:
                case 104720:
                case 104730:
                    FIELD_Priv_KV_PV = FIELD_Priv_KV_PV.add(vResult);
                    break;
                case 110510:
                case 110610:
                case 110630:
                    FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(vResult);
                    break;
                // Anzahl aus factor1 aufsummieren
                case 110595:
                    // The count comes from factor1 at scale 0, not from results, and is not
                    // multiplied by months. A total of zero leaves the holidays count as an empty
                    // string.
                    FIELD_u_anz_bigdecimal = FIELD_u_anz_bigdecimal.add(toScale(0, pValuepositionContainer.factor1));
                    mEmployerHolidaysCount = FIELD_u_anz_bigdecimal.intValue() == 0 ? "" : Integer.toString(FIELD_u_anz_bigdecimal.intValue());
                    break;
                case 111140: // Steuerfreie Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mSteuerfreiZVKUmlageAGA = mSteuerfreiZVKUmlageAGA.add(vResult);
                    break;
                case 111240: // Pauschalversteuerte Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(vResult);
                    break;
                case 111310: // ZZV AGA
                    FIELD_AGA_Zusatzversorgung = FIELD_AGA_Zusatzversorgung.add(vResult);
                    break;
                case 111320: // ZZV ANA
                    FIELD_ANA_Zusatzversorgung = FIELD_ANA_Zusatzversorgung.add(vResult);
                    break;
                case 111340: // Steuerpflichtige Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mSteuerpflichtigZVKUmlageAGA = mSteuerpflichtigZVKUmlageAGA.add(vResult);
                    break;
                case 111540:  // Beitragspflichtige Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mBeitragspflichtigZVKUmlageAGA = mBeitragspflichtigZVKUmlageAGA.add(vResult);
                    break;
                case 130630:
                    // Wertpositionen aus dem Dezember des Vorjahres
                    mValuePositionsMKFJLi = ReportEmployeesHandlingHelper.getValuePositionsLi(pValuepositionContainer.oidemployee,
                            VALUETYPENUMBERS_MK_FJ,
                            mForEffectiveDate,
                            DateHelper.getFirstDayOfMonth(DateHelper.yesterday(DateHelper.getFirstDayOfYear(pBeginnDate))),
                            DateHelper.yesterday(DateHelper.getFirstDayOfYear(pBeginnDate)));

                    break;
                case 130640:
                    // The list is loaded only when the results are not zero, the employee has a
                    // carried-forward COM entry, and that entry's last calculation year is one
                    // after the list year.
                    if (0 != BigDecimalMapper.compareTo(pValuepositionContainer.results, ZERO2)) {
                        final Employee vEmployee = mReportValues.getEmployee(pValuepositionContainer.oidemployee);
                        EECarriedForwardSystemCOM[] vEECFSystemCOM = vEmployee.getEECarriedForwardSystemCOM();
                        if (vEECFSystemCOM.length > 0) {
                            EECarriedForwardSystemCOM vEECFSystemCOMObj = vEECFSystemCOM[0];
                            final Date vLastCalcPeriodFrom = vEECFSystemCOMObj.getLastCalcPeriodFrom();
                            // A further condition is that the calculation start lies between the
                            // last day of the previous year and 1 March of mYearInt. VDate months
                            // appear to be zero-based here, since 2022, 0, 1 is compared as the
                            // start of 2022, so 3 would mean April.
                            if ((getYear(vLastCalcPeriodFrom) - getYear(mListFirstDate) == 1) &&
                                    (DateHelper.between(mCalculationStartDate, DateHelper.yesterday(DateHelper.getFirstDayOfYear(mListFirstDate)), new VDate(mYearInt, 3, 1).getDate()))) {
                                // The list covers value types from pBeginnDate to 31 March of the
                                // certificate year.
                                mValuePositionsMKFJSWLi = ReportEmployeesHandlingHelper.getValuePositionsLi(pValuepositionContainer.oidemployee,
                                        VALUETYPENUMBERS_MK_FJ_SW,
                                        mForEffectiveDate,
                                        pBeginnDate,
                                        DateMapper.toDate(mYear + "-03-31"));
                            }
                        }
                    }
                    break;
                case 150526: // Kurzarbeitergeld nur bis 2021
                    // This counts only when the span ends before 1 January 2022.
                    if (DateHelper.before(pEndDate, new VDate(2022, 0, 1).getDate())) {
                        FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);
                    }
                    break;
                case 220400:
                    // From 2025 on, 220400 adds nothing. Its amount counts only in earlier years.
                    if (mYearInt < 2025) {
                        FIELD_StPflichtEntschArbLohnMKalJahr = FIELD_StPflichtEntschArbLohnMKalJahr.add(vResult);
                    }
                    break;
                case 220510:
                case 220610:
                case 220630:
                    FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    break;
                case 220620: // Lohnsteuer mehrere Kalenderjahre
                    if (!mValueTypeNumber220400) {
                        // When the flag is not set, the amount for several calendar years is kept
                        // only before 2025. From 2025 on it is dropped, not moved into LSteuer.
                        if (mYearInt < 2025) {
                            FIELD_LSteuerMKalendJahr = FIELD_LSteuerMKalendJahr.add(vResult);
                        }
                    } else {
                        FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    }
                    break;
                case 220695:
                    mCapitalLetters.setS();
                    break;
                case 223510:
                case 223610:
                case 223630:
                    FIELD_SolZ = FIELD_SolZ.add(vResult);
                    break;
                case 223620: //SolZMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_SolZMKalJahr = FIELD_SolZMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_SolZ = FIELD_SolZ.add(vResult);
                    }
                    break;
                case 226510:
                case 226610:
                case 226630:
                    FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    break;
                case 226620: //KiStANMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_KiStANMKalJahr = FIELD_KiStANMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    }
                    break;
                case 227510:
                case 227610:
                case 227630:
                    FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    break;
                case 227620: //KiStEGMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_KiStEGMKalJahr = FIELD_KiStEGMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    }
                    break;
                case 230510:
                    // From 2025 on, the amount also goes into the proportional short-time
                    // allowance, in addition to the total.
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);

                    if (mYearInt >= 2025) {
                        FIELD_KurzArbGeldAnteilig = FIELD_KurzArbGeldAnteilig.add(vResult);
                    }
                    break;
                case 250510: // Kammerbeitrag Bremen
                    FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add(vResult);
                    break;
                case 250610: // Kammerbeitrag Saarland
                    FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add(vResult);
                    break;

                case 321050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(vResult);
                    break;
                case 322510:
                case 322514:
                case 322516:
                case 322518:
                case 322610:
                case 322616:
                case 322630:
                case 322636:
                case 322730:
                case 322736:
                case 351510:
                case 351516:
                case 750300:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    FIELD_KV_ANA = FIELD_KV_ANA.add(vResult);
                    break;
                case 327050:
                case 773050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(vResult);
                    break;
                case 329510:
                case 329512:
                case 329514:
                case 329520:
                case 329560:
                case 329610:
                case 329620:
                case 329640:
                case 329730:
                case 329740:
                    // Nur Valuepositions AG, für die 100% AG_RV ausgewiesen wird!
                    if (check100PercentAGBeitrag(pValuepositionContainer, vMyBD)) {
                        if (mHasDBAorATE) {
                            if (isDbaOrAteVP(pValuepositionContainer)) {
                                //wertarten überspringen und nichts machen
                                break;
                            }
                        }

                        // The position is added month by month, so months in which the employee is
                        // an insurance-exempt full old-age pensioner are skipped. A 10-month
                        // overlap with 3 such months adds 7 times the monthly result.
                        for (Iterator vIterator = new Period(vMyBD, vMyZD).iterator(); vIterator.hasNext();) {
                            Period vPeriod = (Period) vIterator.next();
                            // keine Summenbildung von AG RV-Beiträgen, wenn es ein versicherungsfreier Altersvollrentner ist
                            if (!isVersicherungsfreierAltersvollrentner(pValuepositionContainer.oidemployee, vPeriod.from)) {
                               FIELD_AGAGesRV = FIELD_AGAGesRV.add(vResult1Month);
                            }
                        }
                    }
                    break;
                case 333050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(vResult);
                    break;
                case 334510:
                case 334514:
                case 334610:
                case 334630:
                case 334730:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    FIELD_AV_ANA = FIELD_AV_ANA.add(vResult);
                    break;
                case 339050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(vResult);
                    break;
                case 340510:
                case 340514:
                case 340516:
                case 340518:
                case 340610:
                case 340616:
                case 340630:
                case 340636:
                case 340730:
                case 340736:
                case 355510:
                case 355516:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    FIELD_PV_ANA = FIELD_PV_ANA.add(vResult);
                    break;
                case 750200:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    // Beitragsberichtigung (negativ)
                    FIELD_KV_ANA = FIELD_KV_ANA.subtract(vResult);
                    break;
                case 760100:
                    // Year-end corrections count only when the overlap starts in December.
                    // Otherwise they would be applied again for every month.
                    if (isDecember(vMyBD)) {
                        // These December corrections (760100 to 760130) reduce the tax totals. The
                        // net cases 760450 to 760480 add instead.
                        FIELD_LSteuer = FIELD_LSteuer.subtract(vResult);
                    }
                    break;
                case 760110:
                    if (isDecember(vMyBD)) {
                        FIELD_SolZ = FIELD_SolZ.subtract(vResult);
                    }
                    break;
                case 760120:
                    if (isDecember(vMyBD)) {
                        FIELD_KiStAN = FIELD_KiStAN.subtract(vResult);
                    }
                    break;
                case 760130:
                    if (isDecember(vMyBD)) {
                        FIELD_KiStEG = FIELD_KiStEG.subtract(vResult);
                    }
                    break;
                case 760450:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    }
                    break;
                case 760460:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_SolZ = FIELD_SolZ.add(vResult);
                    }
                    break;
                case 760470:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    }
                    break;
                case 760480:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    }
                    break;
                case 760500:
                    // Paid child benefit counts only when mForValidDate is before 1 January 2024.
                    if (DateHelper.before(mForValidDate, new VDate(2024, 0, 1).getDate())) {
                        FIELD_AusgezKiGeld = FIELD_AusgezKiGeld.add(vResult);
                    }
                    break;
                // freiwilliger KV-Beitrag
                case 770000:
                case 770005:
                    // A voluntary contribution adds to the KV employee total and is also tracked
                    // separately, so it can be told apart within that total. 771000 does the same
                    // for PV.
                    FIELD_KV_ANA = FIELD_KV_ANA.add(vResult);
                    mKVFreiwBeitrag = mKVFreiwBeitrag.add(vResult);
                    break;
                case 770020:
                case 770025:
                case 770030:
                case 770035:
                case 770040:
                case 770045:
                    FIELD_StFreiArbgZuschGesKV = FIELD_StFreiArbgZuschGesKV.add(vResult);
                    break;
                case 770120: // Private Zuschuss des AGs zur KV
                case 770130:
                case 770140:
                    FIELD_StFreiArbgZuschPrivKV = FIELD_StFreiArbgZuschPrivKV.add(vResult);
                    break;
                case 771000: // freiwilliger PV-Beitrag
                    FIELD_PV_ANA = FIELD_PV_ANA.add(vResult);
                    mPVFreiwBeitrag = mPVFreiwBeitrag.add(vResult);
                    break;
                case 771020:
                case 771030:
                case 771040:
                case 771120:
                case 771130:
                case 771140:
                    FIELD_StFreiArbgZuschGesPV = FIELD_StFreiArbgZuschGesPV.add(vResult);
                    break;
                // wenn nicht DBA
                case 775510:
                case 775514:
                case 775560:
                case 775610:
                case 775630:
                case 775640:
                case 775730:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }

                    // Employer occupational pension contributions are added per month, with the
                    // same pensioner exclusion as AG RV above.
                    for (Iterator vIterator = new Period(vMyBD, vMyZD).iterator(); vIterator.hasNext();) {
                        Period vPeriod = (Period) vIterator.next();
                        // keine Summenbildung von AG BV-Beiträgen, wenn es ein versicherungsfreier Altersvollrentner ist
                        if (!isVersicherungsfreierAltersvollrentner(pValuepositionContainer.oidemployee, vPeriod.from)) {
                            FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.add(vResult1Month);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
