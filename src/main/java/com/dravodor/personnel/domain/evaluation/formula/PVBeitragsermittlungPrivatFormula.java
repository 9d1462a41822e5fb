/*
 * Computes the monthly PV employee contribution and employer AGZ for the value position that the
 * value-position library is currently evaluating. pvBeitragsermittlung first fills shared fields:
 * the PV days, the ceiling prorated by those days, and the employer and employee rate shares. It
 * then dispatches on the value-type number to the regular, EGA or KUG routine, or only locks the
 * position. Each routine reads the month's value positions (EGA also reads the earlier months of
 * the year), adds or adjusts positions through the library and passes the resulting AGZ to
 * callib.pvAGZ. The instance fields are set only at construction and by these routines, so the
 * routines rely on pvBeitragsermittlung having run first.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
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
import java.util.Date;

/**
 * <p>Formel PVBeitragsermittlungPrivat</p>
 * <p>Formel zur Ermittlung des sv-Beitrages des MA sowie seines Zuschusses zur P-Vers</p>
 **/
public class PVBeitragsermittlungPrivatFormula {

    // Konstanten
    private static final BigDecimal ZWEI = BigDecimal.valueOf(2);
    /**
     * 30 is the day count of a full month and 360 that of a full year in the prorating below;
     * FUENFZIG over EINHUNDERT forms the half share.
     */
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    private static final BigDecimal FUENFZIG = BigDecimal.valueOf(50);
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);
    private static final BigDecimal DREIHUNDERTSECHZIG = BigDecimal.valueOf(360);

    // Feste Bibliotheken
    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;

    /* lokale Attribute */
    private BigDecimal mBeitragspflichtig = BigDecimal.ZERO; // lfd. und EGA-Beitragspflichtiges Entgelt
    private BigDecimal mPVTageAufgelaufen = BigDecimal.ZERO; // aufgelaufene Tage incl. aktuellem Monat
    private BigDecimal mMitarbeiterGesamtbeitrag = BigDecimal.ZERO; // aufgelaufener Beitrag des MA incl. aktuellem Monat
    private BigDecimal mAGZuschussAufgelaufen = BigDecimal.ZERO; // aufgelaufener AGZuschuss
    private boolean mMfB = false; // Mehrfachbeschäftigung
    /**
     * Days for the month: the larger of the own SV days and the DBBG SV days when DBBG data
     * exists.
     */
    private BigDecimal mPVTage = BigDecimal.ZERO;
    /**
     * Ceiling prorated by days; the KUG and EGA routines overwrite it, and the multiple-employment
     * split scales it.
     */
    private BigDecimal mPvBBG = BigDecimal.ZERO;
    /**
     * Employer and employee rate shares in percent, used by getAGZKUG and the pay-based AGZ.
     */
    private BigDecimal mAGAnteilPv = BigDecimal.ZERO;
    private BigDecimal mANAnteilPv = BigDecimal.ZERO;

    /*
     * -------------------------------------------------------------------------
     * Konstruktor
     * -------------------------------------------------------------------------
     */
    /**
     * &Uuml;bergibt Interface und Libraries an die Formel.
     * 
     * @param pCalculationLibrary
     *            Library: Berechnungsparameter.
     * @param pEmployeeLibrary
     *            Library: Mitarbeiter inkl. Vertr&auml;ge und Stammdaten.
     * @param pGlobalLibrary
     *            Library: Variablen.
     * @param pValuePositionLibrary
     *            Library: Wertposition.
     */
    public PVBeitragsermittlungPrivatFormula(CalculationLibrary pCalculationLibrary, EmployeeLibrary pEmployeeLibrary,
	    GlobalLibrary pGlobalLibrary, ValuePositionLibrary pValuePositionLibrary) {
	callib = pCalculationLibrary;
	eelib = pEmployeeLibrary;
	gllib = pGlobalLibrary;
	wplib = pValuePositionLibrary;
    }

    /*
     * -------------------------------------------------------------------------
     * Formel zur Beitragsberechnung zur privaten Pflege
     * -------------------------------------------------------------------------
     */
    /**
     * Ermittelt in Abhängigkeit von der WPNr und vom Parameter ArbeitgeberzuschuZPs PV die entsprechenden Werte.
     * 
     * @throws BusinessDomainException
     */
    public void pvBeitragsermittlung() throws BusinessDomainException {
	// Bestimmung ob bei einem anderen Arbeitgeber ein Beitrag zur SV erhoben wird.
	String BGSAndererAG = Integer.toString(eelib.marbBgrKvAndererAG())
		+ Integer.toString(eelib.marbBgrRvAndererAG()) + Integer.toString(eelib.marbBgrAvAndererAG())
		+ Integer.toString(eelib.marbBgrPvAndererAG());

	// mMfB is set only for multiple employment where the other employer's KV code is not 6 and the
	// four concatenated codes (KV, RV, AV, PV) are not "0500"; for example, codes 1, 1, 1, 1 give
	// "1111" and pass.
	mMfB = eelib.isMehrfachbeschaeftigt() && eelib.marbBgrKvAndererAG() != 6
		&& !StringMapper.equal(BGSAndererAG, "0500");

	// Ermittlung Beschäftigungstage
	mPVTage = wplib.svTage();
	// DBBG days replace the own days only when they are larger, so 12 own days and 20 DBBG days
	// give 20.
	if (callib.dbbgVorhanden() && BigDecimal.valueOf(callib.dbbgSVTG()).compareTo(mPVTage) > 0) {
	    mPVTage = BigDecimal.valueOf(callib.dbbgSVTG());
	}

	// Anteilige BBG nach PV-Tagen
	if (mPVTage.compareTo(DREISSIG) != 0) {
	    // Prorated over a 30-day month and rounded to cents, so a ceiling of 5000 with 15 days
	    // gives 2500.00; exactly 30 days keeps the monthly value unscaled.
	    mPvBBG = gllib.svBbgKvPv().multiply(mPVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
	} else {
	    mPvBBG = gllib.svBbgKvPv();
	}

	// Ermittlung der Arbeitgeber-/Arbeitnehmerbeitring zur Pflegeversicherung
	if (gllib.bundeslandSchluesselBeschaeftigungsort() != 15) {
	    // Outside state key 15 the total rate is split evenly at 4 decimals, so 3.05 gives 1.5250
	    // each; for key 15 the employer share comes from the state value and the employee bears
	    // the rest.
	    mAGAnteilPv = gllib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP);
	    mANAnteilPv = gllib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP);
	} else {
	    mAGAnteilPv = gllib.bulaPvAga();
	    mANAnteilPv = gllib.svBsGesamtPV().subtract(mAGAnteilPv);
	}

	// Only four value types are handled; any other leaves the fields computed above and writes
	// nothing.
	switch (wplib.wertartenNummer()) {
	case 771120:
	    ermittlungLfd();
	    break;
	case 771130:
	    // The EGA routine runs only for AGZ method 1; otherwise a zero AGZ is passed on.
	    if (eelib.marbAGZPPv() == 1) {
		ermittlungEGA();
	    } else {
		callib.pvAGZ(BigDecimal.ZERO);
	    }
	    break;
	case 771140:
	    ermittlungKug();
	    break;
	case 771150:
	    wplib.wertPosition().makeReadOnly(); // Darf nicht mehr verändert werden
	    break;
	// Keine weiteren Wertarten
	default:
	    break;
	}
    }

    /**
     * Ermittelt das beitragspflichtige Entgelt für die Pflegeversicherung sowie den Beitrag durch die eingestellten Werte
     * 
     * @throws BusinessDomainException
     */
    private void ermittlungLfd() throws BusinessDomainException {
	BigDecimal gesamtesFiktivesEntgelt = BigDecimal.ZERO;
	BigDecimal gesamtesKugEntgelt = BigDecimal.ZERO;

	// Reads the month of gueltigAb for five value types within the wirksamAb/wirksamBis window.
	ValuePosition[] lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
		.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper
		.getValueTypes(new int[] { 130510, 130560, 771110, 130540, 230110 }));
	int lWPNr = 0;

	for (ValuePosition lElement : lWPArray) {
	    lWPNr = lElement.getValueType().getValueTypeKey();

	    switch (lWPNr) {
	    // If any 771110 position exists in the month, the current position is deleted and the
	    // method returns at once, so no later positions and no AGZ are written.
	    case 771110:
		wplib.loescheWertPosition(wplib.wertPosition());
		return;

	    case 130510:
	    case 130560:
		// Both types add to the field mBeitragspflichtig, which keeps whatever it held before this
		// call.
		mBeitragspflichtig = mBeitragspflichtig.add(lElement.getResult());
		break;
	    case 130540:
		// A non-zero buffer field 01 takes precedence over the result.
		if (!BigDecimalMapper.isZeroOrNull(lElement.getBufferField01())) {
		    gesamtesFiktivesEntgelt = gesamtesFiktivesEntgelt.add(lElement.getBufferField01());
		} else {
		    gesamtesFiktivesEntgelt = gesamtesFiktivesEntgelt.add(lElement.getResult());
		}
		break;
	    case 230110:
		// KUG pay is counted only for calculations from the cutoff on; before it the amount stays
		// zero, so the later KUG deduction is zero.
		if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2021, 6, 1).getDate())) {
		    gesamtesKugEntgelt = gesamtesKugEntgelt.add(lElement.getResult());
		}
		break;
	    default:
		break;
	    }
	}

	// With fictitious pay present, real pay is scaled by ceiling over combined pay when the
	// combined pay exceeds the ceiling: real 3000, fictitious 2000 and ceiling 4000 give
	// 3000·4000/5000 = 2400.00.
	if (!BigDecimalMapper.isZero(gesamtesFiktivesEntgelt)) {
	    BigDecimal gesamtEntgelt = mBeitragspflichtig.add(gesamtesFiktivesEntgelt);
	    if (BigDecimalMapper.compareTo(gesamtEntgelt, mPvBBG) > 0) {
		mBeitragspflichtig = mBeitragspflichtig.multiply(mPvBBG).divide(gesamtEntgelt, 2,
			RoundingMode.HALF_UP);
	    }
	}

	// Zero pay writes zero positions and a zero AGZ and skips both AGZ methods.
	if (mBeitragspflichtig.compareTo(BigDecimal.ZERO) == 0) {
	    // kein beitragspflichtiges Entgelt
	    wplib.addNeueWertPosition(771190, BigDecimal.ZERO, BigDecimal.ZERO, mPVTage, BigDecimal.ZERO, mBeitragspflichtig,
		    true);
	    // Eigenanteilswertart auf null setzen
	    wplib.addNeueWertPosition(771110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
		    BigDecimal.ZERO, true);
	    // Keinen Bezuschussungswert anlegen
	    callib.pvAGZ(BigDecimal.ZERO);
	    return;
	}

	// After the proportional scaling the pay is still capped, so the 771190 position never exceeds
	// mPvBBG.
	if (mBeitragspflichtig.compareTo(mPvBBG) > 0) { // wg. Oberbegrenzung
	    mBeitragspflichtig = mPvBBG;
	}

	// Wertartenzuordnung
	wplib.addNeueWertPosition(771190, BigDecimal.ZERO, BigDecimal.ZERO, mPVTage, BigDecimal.ZERO, mBeitragspflichtig, true);

	// AGZ method 1 is pay-based and 2 is ceiling-based; any other value writes no 771110 position
	// and does not call pvAGZ on this path.
	switch (eelib.marbAGZPPv()) {
	case 1:
	    // nach Entgelt
	    ermittleAGZNachEntgelt(gesamtesKugEntgelt);
	    break;

	case 2:
	    // nach BBG
	    ermittleAGZNachBBG(gesamtesKugEntgelt);
	    break;
	default:
	    // nichts
	    break;
	}
    }

    /**
     * Ermittlung des Arbeitgeberzuschusses nach der BBG-Methode, werden die eingestellten Beiträge mit der BBG multipliziert und
     * die Quote des MA sowie des AG ermittelt (50%)
     * 
     * @param kugEntgelt
     * @throws BusinessDomainException
     */
    private void ermittleAGZNachBBG(BigDecimal kugEntgelt) throws BusinessDomainException {
	// Starts from the employee's stored total contribution, which is then prorated by days and
	// split for multiple employment.
	mMitarbeiterGesamtbeitrag = eelib.marbBeitrPPv();

	// From the later cutoff, proration applies only when entry or exit falls in the calculation
	// month and uses calendar days; before it, the PV days over 30 are used.
	if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
	    if ((DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper
		    .getLastDayOfMonth(callib.berchnungGueltigAb())))
		    || eelib.marbAustritt() != null
		    && (DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib
			    .berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))) {
		// One slot per calendar day; the days from entry (or the 1st) to exit (or the last day)
		// are marked 1. Entry on the 11th of a 30-day month marks slots 10 to 29, giving 20 days,
		// so a contribution of 300 becomes 300·20/30 = 200.00.
		int[] days = new int[DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))];
		int begin = 0;
		if (DateHelper.afterOrEqual(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()))) {
		    begin = DateHelper.getDate(eelib.marbEintritt()) - 1;
		}
		int end = DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) - 1;
		if (eelib.marbAustritt() != null
			&& DateHelper.beforeOrEqual(eelib.marbAustritt(), DateHelper.getLastDayOfMonth(callib
				.berchnungGueltigAb()))) {
		    end = DateHelper.getDate(eelib.marbAustritt()) - 1;
		}
		for (int i = begin; i <= end; i++) {
		    days[i] = 1;
		}

		BigDecimal beschaeftigungstage = BigDecimal.ZERO;
		for (int i : days) {
		    beschaeftigungstage = beschaeftigungstage.add(BigDecimal.valueOf(i));
		}

		BigDecimal kalendertage = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(callib
			.berchnungGueltigAb())));

		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(beschaeftigungstage).divide(kalendertage, 2,
			RoundingMode.HALF_UP);
	    }
	} else {
	    // Before the later cutoff, proration by mPVTage/30 applies when exit is in the month or
	    // entry lies between the half-year start and the month end, and only if the days differ
	    // from 30.
	    if (((eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper
		    .getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper
		    .getLastDayOfMonth(callib.berchnungGueltigAb())))
		    || DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfHalfYear(callib
			    .berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
		    && (mPVTage.compareTo(DREISSIG) != 0)) {

		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(mPVTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
	    }
	}

	// Prüfung bei Mehrfachbeschäftigung und Änderung der BBG KV/PV
	if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 7, 1).getDate()) && mMfB) {
	    // For multiple employment, the own share is the full prorated ceiling; the other
	    // employer's pay is the DBBG total minus that share, or else the sum of the 129200/129205
	    // positions.
	    BigDecimal lfdBeitragsPflFuerMfB = mPvBBG;
	    BigDecimal entgeltAndererAG = BigDecimal.ZERO;
	    if (callib.dbbgVorhanden()) {
		entgeltAndererAG = callib.dbbgGAEGKV().subtract(lfdBeitragsPflFuerMfB);
	    } else {
		// Entgelte der Wertarten, die das lfd. BPFV zum anderen AG darstellen
		ValuePosition[] lWPArray2 = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
			.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper
			.getValueTypes(new int[] { 129200, 129205 }));
		int lWPNr = 0;

		for (ValuePosition lElement : lWPArray2) {
		    lWPNr = lElement.getValueType().getValueTypeKey();
		    switch (lWPNr) {
		    case 129200:
		    case 129205:
			if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
			    // From the later cutoff each other-employer position counts at most the ceiling.
			    if (BigDecimalMapper.compareTo(lElement.getResult(), mPvBBG) > 0) {
				entgeltAndererAG = entgeltAndererAG.add(mPvBBG);
			    } else {
				entgeltAndererAG = entgeltAndererAG.add(lElement.getResult());
			    }
			} else {
			    entgeltAndererAG = entgeltAndererAG.add(lElement.getResult());
			}
			break;
		    default:
			break;
		    }
		}
	    }

	    if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
		// From the later cutoff the other employer's pay is also recorded as a 339595 position,
		// which ermittlungEGA and fuelleJahresWerte later count as liable pay.
		wplib.addNeueWertPosition(339595, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
			entgeltAndererAG, true);
	    }

	    // Beitrag und BPFV entsprechend des BPFV für den MA anhand der BBG aufteilen
	    if (BigDecimalMapper.isZeroOrNull(mPvBBG)) {
		mMitarbeiterGesamtbeitrag = BigDecimal.ZERO;// Kein aufzuteilendes Entgelt
	    } else if (BigDecimalMapper.compareTo(lfdBeitragsPflFuerMfB.add(entgeltAndererAG), BigDecimal.ZERO) > 0) {
		// Contribution and ceiling are both scaled by own share over combined pay; a ceiling of
		// 2500 with other pay of 2500 halves both, so 200 becomes 100.00 and mPvBBG becomes
		// 1250.00. If the sum is not positive, both stay unchanged.
		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(lfdBeitragsPflFuerMfB).divide(
			lfdBeitragsPflFuerMfB.add(entgeltAndererAG), 2, RoundingMode.HALF_UP);
		mPvBBG = mPvBBG.multiply(lfdBeitragsPflFuerMfB).divide(lfdBeitragsPflFuerMfB.add(entgeltAndererAG), 2,
			RoundingMode.HALF_UP);

	    }
	}

	// The 771110 position holds the contribution before the KUG deduction.
	wplib.addNeueWertPosition(771110, mMitarbeiterGesamtbeitrag);

	// Anrechnung des KUG-Entgelts
	mMitarbeiterGesamtbeitrag = anrechnungKUGEntgelt(kugEntgelt, mPvBBG, mMitarbeiterGesamtbeitrag);

	// The total is ceiling × total rate / 100, and the AGZ is half of it, lowered to half the
	// employee contribution when that is smaller. A ceiling of 4000 at 3.05 gives 122.00 and an
	// AGZ of 61.00; a contribution of 100 lowers it to 50.00.
	BigDecimal gesamtBeitrag = mPvBBG.multiply(gllib.svBsGesamtPV()).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	BigDecimal agZuschuss = gesamtBeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	BigDecimal halberGesamtbeitrag = BigDecimal.ZERO;
	if (mMitarbeiterGesamtbeitrag.compareTo(gesamtBeitrag) < 0) {
	    halberGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	} else {
	    halberGesamtbeitrag = gesamtBeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	}
	if (halberGesamtbeitrag.compareTo(agZuschuss) < 0) {
	    agZuschuss = halberGesamtbeitrag;
	}
	callib.pvAGZ(agZuschuss);
    }

    /**
     * Ermittlung des Arbeitgeberzuschusses nach der Entgelt-Methode, werden die eingestellten Beiträge mit dem eingestellten bzw.
     * ermittelten Entgelt multipliziert und die Quote des MA sowie des AG ermittelt (50%)
     * 
     * @param kugEntgelt
     * @throws BusinessDomainException
     */
    private void ermittleAGZNachEntgelt(BigDecimal kugEntgelt) throws BusinessDomainException {
	// Same day proration as the ceiling method from the later cutoff.
	mMitarbeiterGesamtbeitrag = eelib.marbBeitrPPv();

	// Versichertentage beachten, Beitrag entsprechen reduzieren
	if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
	    // ab 2013
	    if ((DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper
		    .getLastDayOfMonth(callib.berchnungGueltigAb())))
		    || eelib.marbAustritt() != null
		    && (DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib
			    .berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))) {

		int[] days = new int[DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))];
		int begin = 0;
		if (DateHelper.afterOrEqual(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()))) {
		    begin = DateHelper.getDate(eelib.marbEintritt()) - 1;
		}
		int end = DateHelper.getDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) - 1;
		if (eelib.marbAustritt() != null
			&& DateHelper.beforeOrEqual(eelib.marbAustritt(), DateHelper.getLastDayOfMonth(callib
				.berchnungGueltigAb()))) {
		    end = DateHelper.getDate(eelib.marbAustritt()) - 1;
		}
		for (int i = begin; i <= end; i++) {
		    days[i] = 1;
		}

		BigDecimal beschaeftigungstage = BigDecimal.ZERO;
		for (int i : days) {
		    beschaeftigungstage = beschaeftigungstage.add(BigDecimal.valueOf(i));
		}

		BigDecimal kalendertage = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(callib
			.berchnungGueltigAb())));

		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(beschaeftigungstage).divide(kalendertage, 2,
			RoundingMode.HALF_UP);
	    }
	} // bis 2012
	else {
	    // Before the later cutoff the rule depends on gueltigAb, not on the calculation date: from
	    // the middle cutoff proration needs the entry/exit condition, and earlier any PV days
	    // other than 30 prorate.
	    if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2008, 0, 1).getDate())) {
		if (((eelib.marbAustritt() != null && DateHelper.between(eelib.marbAustritt(), DateHelper
			.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper
			.getLastDayOfMonth(callib.berchnungGueltigAb())))
			|| DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfHalfYear(callib
				.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
			&& (mPVTage.compareTo(DREISSIG) != 0)) {

		    mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(mPVTage).divide(DREISSIG, 2,
			    RoundingMode.HALF_UP);
		}

	    } // vor 2008
	    else {
		if (mPVTage.compareTo(DREISSIG) != 0) {
		    mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(mPVTage).divide(DREISSIG, 2,
			    RoundingMode.HALF_UP);
		}
	    }
	}

	// Records whether day proration changed the contribution; if not, svTage proration is applied
	// after the KUG deduction instead, so days are not applied twice.
	boolean tageAnteilig = mMitarbeiterGesamtbeitrag.compareTo(eelib.marbBeitrPPv()) != 0;
	BigDecimal agZuschuss = BigDecimal.ZERO;

	// Before the first cutoff no AGZ is computed here, so pvAGZ gets zero and no 771110 position
	// is written.
	if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 7, 1).getDate())) {
	    if (mMfB) {
		BigDecimal entgeltLfdEigenerAG = BigDecimal.ZERO;
		BigDecimal entgeltLfdAndererAG = BigDecimal.ZERO;
		BigDecimal gesEntgeltBeideAG = BigDecimal.ZERO;
		BigDecimal eigeneBBG = gllib.svBbgKvPv();
		BigDecimal dbbgBBG = gllib.svBbgKvPv();

		// Tage beachtetn
		if (callib.dbbgVorhanden()) {
		    BigDecimal dbbgEntgelt = callib.dbbgGAEGKV();
		    // With DBBG data but zero DBBG pay, both pay sums stay zero and the split below is
		    // skipped.
		    if (dbbgEntgelt.compareTo(BigDecimal.ZERO) != 0) {
			// BBG an Tage anpassen
			BigDecimal dbbgSvTage = BigDecimalMapper.isZero(BigDecimal.valueOf(callib.dbbgSVTG()))
				? DREISSIG
				: BigDecimal.valueOf(callib.dbbgSVTG());

			// Zero DBBG days count as a full 30-day month.
			if (BigDecimalMapper.compareTo(dbbgSvTage, DREISSIG) != 0) {
			    dbbgBBG = dbbgBBG.multiply(dbbgSvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
			}

			// Entgelte der Wertarten, die das lfd. BPFV für den eigenen AG darstellen
			ValuePosition[] lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
				.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
				ValueTypeHelper.getValueTypes(new int[] { 130510 }));

			for (ValuePosition valuePosition : lWPArray) {
			    entgeltLfdEigenerAG = entgeltLfdEigenerAG.add(valuePosition.getResult());
			}

			if (BigDecimalMapper.compareTo(wplib.svTage(), DREISSIG) != 0) {
			    eigeneBBG = eigeneBBG.multiply(wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
			}

			// Own 130510 pay is capped at the own prorated ceiling; the other employer's pay is
			// the DBBG total minus that, floored at zero, so DBBG 5000 and own 3000 give 2000.
			if (BigDecimalMapper.compareTo(entgeltLfdEigenerAG, eigeneBBG) > 0) {
			    entgeltLfdEigenerAG = eigeneBBG;
			}

			gesEntgeltBeideAG = dbbgEntgelt;
			entgeltLfdAndererAG = gesEntgeltBeideAG.subtract(entgeltLfdEigenerAG);

			if (BigDecimalMapper.compareTo(entgeltLfdAndererAG, BigDecimal.ZERO) < 0) {
			    entgeltLfdAndererAG = BigDecimal.ZERO;
			}
		    }
		} else {
		    // Entgelt das der MA im abgelaufenen Zeitraum für seinen bzgl. der PV verantwortlichen AG leistet
		    ValuePosition[] lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
			    .getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
			    ValueTypeHelper.getValueTypes(new int[] { 130510 }));

		    for (ValuePosition valuePosition : lWPArray) {
			entgeltLfdEigenerAG = entgeltLfdEigenerAG.add(valuePosition.getResult());
		    }

		    // wenn Entgelt über BBG, dann BBG (ab 2013)
		    if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1)
			    .getDate())) {
			// Without DBBG data, own pay is capped at mPvBBG only from the later cutoff.
			if (entgeltLfdEigenerAG.compareTo(mPvBBG) > 0) {
			    entgeltLfdEigenerAG = mPvBBG;
			}
		    }

		    // Gesamtentgelt, das im abgelaufenen Zeitraum bei dem anderen AG angefallen ist (bis zur BBG)
		    lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
			    .getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
			    ValueTypeHelper.getValueTypes(new int[] { 129200, 129205 }));

		    for (ValuePosition valuePosition : lWPArray) {
			if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1)
				.getDate())) {
			    // From the later cutoff each other-employer position counts at most mPvBBG.
			    if (BigDecimalMapper.compareTo(valuePosition.getResult(), mPvBBG) > 0) {
				entgeltLfdAndererAG = entgeltLfdAndererAG.add(mPvBBG);
			    } else {
				entgeltLfdAndererAG = entgeltLfdAndererAG.add(valuePosition.getResult());
			    }
			} else {
			    entgeltLfdAndererAG = entgeltLfdAndererAG.add(valuePosition.getResult());
			}
		    }
		}

		// Beitrag und BPFV aufteilen (AN)
		if (BigDecimalMapper.isZeroOrNull(mPvBBG)) {
		    mMitarbeiterGesamtbeitrag = BigDecimal.ZERO;// Kein aufzuteilendes Entgelt
		} else if (BigDecimalMapper.compareTo(entgeltLfdEigenerAG.add(entgeltLfdAndererAG), BigDecimal.ZERO) > 0) {
		    // Scaling by own/(own+other): own 3000 and other 1000 turn a contribution of 200 into
		    // 150.00 and a ceiling of 4000 into 3000.00; the scaled mPvBBG then caps
		    // mBeitragspflichtig below.
		    mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(entgeltLfdEigenerAG).divide(
			    entgeltLfdEigenerAG.add(entgeltLfdAndererAG), 2, RoundingMode.HALF_UP);
		    // wird weiter unten fuer AG-Anteil verwendet
		    mPvBBG = mPvBBG.multiply(entgeltLfdEigenerAG).divide(entgeltLfdEigenerAG.add(entgeltLfdAndererAG), 2,
			    RoundingMode.HALF_UP);
		}
	    }

	    // mBeitragspflichtig is the value left by ermittlungLfd, already capped at the unscaled
	    // ceiling.
	    if (mBeitragspflichtig.compareTo(mPvBBG) > 0) {
		mBeitragspflichtig = mPvBBG; // Deckelung
	    }

	    wplib.addNeueWertPosition(771110, mMitarbeiterGesamtbeitrag);

	    // Anrechnen KUG Entgelt auf MA Beitrag wenn vorhanden
	    mMitarbeiterGesamtbeitrag = anrechnungKUGEntgelt(kugEntgelt, mBeitragspflichtig, mMitarbeiterGesamtbeitrag);

	    // An unprorated contribution of 200 with 15 svTage becomes 100.00.
	    if (!tageAnteilig && BigDecimalMapper.compareTo(wplib.svTage(), DREISSIG) != 0) {
		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(wplib.svTage()).divide(DREISSIG, 2,
			RoundingMode.HALF_UP);
	    }

	    // The AGZ is pay × employer rate / 100, so 4000 at 1.525 gives 61.00; it is then lowered
	    // to half of the smaller of the employee contribution and the total contribution.
	    agZuschuss = mBeitragspflichtig.multiply(mAGAnteilPv).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);

	    // Aufteilung Beiträge/ AG-Anteil
	    BigDecimal gesamtBeitrag = mBeitragspflichtig.multiply(gllib.svBsGesamtPV()).divide(EINHUNDERT, 2,
		    RoundingMode.HALF_UP);
	    BigDecimal halberGesamtbeitrag = BigDecimal.ZERO;
	    if (mMitarbeiterGesamtbeitrag.compareTo(gesamtBeitrag) < 0) {
		halberGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	    } else {
		halberGesamtbeitrag = gesamtBeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	    }

	    if (halberGesamtbeitrag.compareTo(agZuschuss) < 0) {
		agZuschuss = halberGesamtbeitrag;
	    }

	}
	callib.pvAGZ(agZuschuss);
    }

    /**
     * Ermittlung für Wertart 771140 Für Beitragstag wurde Anspruch auf KUG erfasst.
     * 
     * PFLEGEVERSICHERUNG - PFLEGE EIGENANTEIL BEITRAGEN - KUG
     * 
     * 
     * @throws BusinessDomainException
     */
    private void ermittlungKug() throws BusinessDomainException {
	// Sums the month's KUG pay, the earlier 771120 amounts into mAGZuschussAufgelaufen, and the
	// 771190 pay already recorded.
	ValuePosition[] lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
		.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper
		.getValueTypes(new int[] { 771120, 771190, 230110 }));
	BigDecimal kugEntgeltImMonat = BigDecimal.ZERO; // Schritt 1
	BigDecimal aufgelaufenesEntgeltPPV = BigDecimal.ZERO;

	for (ValuePosition lElement : lWPArray) {
	    switch (lElement.getValueType().getValueTypeKey()) {
	    case 230110:
		kugEntgeltImMonat = kugEntgeltImMonat.add(lElement.getResult());
		break;
	    case 771120:
		mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(lElement.getResult());
		break;
	    case 771190:
		aufgelaufenesEntgeltPPV = aufgelaufenesEntgeltPPV.add(lElement.getResult());
		break;
	    default:
		break;
	    }
	}

	/**
	 * 1. Aufgerechnetes Entgelt nicht über BBG unterjährig anpassen
	 */
	BigDecimal pvTage = wplib.svTageLfd();
	// Same larger-of rule as for mPVTage, but starting from svTageLfd.
	if (callib.dbbgVorhanden()) {
	    if (BigDecimal.valueOf(callib.dbbgSVTG()).compareTo(pvTage) > 0) {
		pvTage = BigDecimal.valueOf(callib.dbbgSVTG());
	    }
	}

	// Overwrites the ceiling from pvBeitragsermittlung; at 30 days it equals the monthly ceiling
	// up to rounding to cents.
	mPvBBG = gllib.svBbgKvPv().multiply(pvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);

	/**
	 * 2. Entgelt (Aufgerechnetes und Wertposition) nicht über BBG
	 */
	if (aufgelaufenesEntgeltPPV.add(kugEntgeltImMonat).compareTo(mPvBBG) > 0) {
	    // KUG pay is limited to the room left under the ceiling: ceiling 4000, recorded 3500 and
	    // KUG 800 give 500. If recorded pay already exceeds the ceiling the result is negative and
	    // is floored to zero next.
	    kugEntgeltImMonat = mPvBBG.subtract(aufgelaufenesEntgeltPPV);
	}

	if (kugEntgeltImMonat.compareTo(BigDecimal.ZERO) < 0) {
	    kugEntgeltImMonat = BigDecimal.ZERO;
	}

	// Adds the capped KUG pay to the month's 771190 position, but only when the position's month
	// is the calculation month.
	modifizierePPVEntgelt(kugEntgeltImMonat);

	// The KUG AGZ applies the full total rate (employer plus employee share) to the KUG pay.
	BigDecimal agZuschuss = getAGZKUG(kugEntgeltImMonat);

	BigDecimal gesamtBeitrag = eelib.marbBeitrPPv();

	// Keeps the accumulated AGZ within the stored employee contribution: contribution 200, earlier
	// 150 and new 80 give 50. The result can be negative if earlier amounts already exceed it.
	if (agZuschuss.add(mAGZuschussAufgelaufen).compareTo(gesamtBeitrag) > 0) {
	    agZuschuss = gesamtBeitrag.subtract(mAGZuschussAufgelaufen);
	}

	callib.pvAGZ(agZuschuss);
    }

    /**
     * Bringt das KUG Entgelt in Abzug vom Beitrag
     * 
     * @param kugEntgelt
     *            KUG-Entgelt, begrenzt auf die verbleibende BBG
     * @param beitragspflichtig
     *            beitragspflichtiges Entgelt
     * @param mitarbeiterGesamtbeitrag
     *            Gesamtbeitrag des MA
     * @return verminderter Gesamtbeitrag des MA, mindestens 0
     * @throws BusinessDomainException
     */
    private BigDecimal anrechnungKUGEntgelt(BigDecimal kugEntgelt, BigDecimal beitragspflichtig,
	    BigDecimal mitarbeiterGesamtbeitrag) throws BusinessDomainException {
	// KUG pay is limited to the room between the given pay and the field mPvBBG; the ceiling
	// method passes mPvBBG itself, so positive KUG pay leaves zero room there.
	if (beitragspflichtig.add(kugEntgelt).compareTo(mPvBBG) > 0) {
	    kugEntgelt = mPvBBG.subtract(beitragspflichtig);
	}

	BigDecimal agzKug = getAGZKUG(kugEntgelt);
	// Deducts and floors at zero: a contribution of 100 with KUG pay of 1000 at a total rate of
	// 3.05 loses 30.50, leaving 69.50.
	BigDecimal marbGesamtbeitrag = mitarbeiterGesamtbeitrag.subtract(agzKug);

	if (BigDecimalMapper.compareTo(marbGesamtbeitrag, BigDecimal.ZERO) < 0) {
	    marbGesamtbeitrag = BigDecimal.ZERO;
	}

	return marbGesamtbeitrag;
    }

    /**
     * Ermittelt den Zuschuss auf das KUG-Entgelt aus AG- und AN-Anteil der Pflegeversicherung.
     * 
     * @param kugEntgelt
     *            KUG-Entgelt
     * @return Zuschuss, 0 bei fehlendem Entgelt
     * @throws BusinessDomainException
     */
    private BigDecimal getAGZKUG(BigDecimal kugEntgelt) throws BusinessDomainException {
	BigDecimal agzKUG = BigDecimal.ZERO;
	if (!BigDecimalMapper.isZeroOrNull(kugEntgelt)) {
	    // Each share is rounded to cents separately before adding: 1000 at 1.5250 plus 1.5250
	    // gives 15.25 + 15.25 = 30.50. Null or zero pay returns zero.
	    agzKUG = kugEntgelt.multiply(mAGAnteilPv).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
	    agzKUG = agzKUG.add(kugEntgelt.multiply(mANAnteilPv).divide(EINHUNDERT, 2, RoundingMode.HALF_UP));
	}

	return agzKUG;
    }

    /**
     * Ermittlung des AGZ für Entgeltabrechnung
     * 
     * Einmalzahlungen werden als EGA verbucht
     * 
     * @throws BusinessDomainException
     */
    private void ermittlungEGA() throws BusinessDomainException {
	// Must run first: it adds the earlier months of the year into the running fields, and the loop
	// below adds the current month on top.
	fuelleJahresWerte();

	// Daten des aktuellen Monates
	BigDecimal entgeltLfd = BigDecimal.ZERO;
	BigDecimal gesamtBeitragLfdAktuellerMonat = BigDecimal.ZERO;
	BigDecimal lBeitragspflichtig = BigDecimal.ZERO;
	BigDecimal aktuellesEGA = BigDecimal.ZERO;

	ValuePosition[] lWPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
		.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper
		.getValueTypes(
			new int[] { 771110, 771120, 771190, 130610, 130620, 130590, 339595 }));

	for (ValuePosition vp : lWPArray) {
	    switch (vp.getValueType().getValueTypeKey()) {
	    // 771190 counts both as regular pay (entgeltLfd) and as liable pay; 339595 counts only as
	    // liable pay.
	    case 771190:
		entgeltLfd = entgeltLfd.add(vp.getResult());
		// fall through: zählt auch zum beitragspflichtigen Entgelt
	    case 339595:
		lBeitragspflichtig = lBeitragspflichtig.add(vp.getResult());
		mBeitragspflichtig = mBeitragspflichtig.add(vp.getResult());
		break;
	    case 771110:
		mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.add(vp.getResult());
		gesamtBeitragLfdAktuellerMonat = gesamtBeitragLfdAktuellerMonat.add(vp.getResult());
		break;
	    case 771120:
		mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(vp.getResult());
		break;
	    case 130590:
		// PV days come from factor 1 of the 130590 positions.
		mPVTageAufgelaufen = mPVTageAufgelaufen.add(vp.getFactor1());
		break;
	    case 130610:
	    case 130620:
		aktuellesEGA = aktuellesEGA.add(vp.getResult());
		break;
	    default:
		break;
	    }
	}

	// The annual ceiling is prorated by accumulated days over 360, so 60000 with 180 days gives
	// 30000.00.
	mPvBBG = gllib.svBbgKvPvJaehrl().multiply(mPVTageAufgelaufen).divide(DREIHUNDERTSECHZIG, 2, RoundingMode.HALF_UP);

	// The room left is the ceiling minus accumulated liable pay, plus any carried-over amount the
	// employee library gives for gueltigAb.
	BigDecimal pvLuft = mPvBBG.subtract(mBeitragspflichtig);
	if (!BigDecimalMapper.isZero(eelib.vortragSozialVersicherungPVLuft(wplib.gueltigAb()))) {
	    pvLuft = pvLuft.add(eelib.vortragSozialVersicherungPVLuft(wplib.gueltigAb()));
	}

	// EGA is capped at the room and floored at zero: room 500 and EGA 800 give 500. A negative
	// room gives 0, which skips all writes and passes a zero AGZ.
	if (aktuellesEGA.compareTo(pvLuft) >= 0) {
	    // EGA übersteigt aktuelle PV-Luft => Kappen auf Luft
	    aktuellesEGA = pvLuft;
	}

	if (aktuellesEGA.compareTo(BigDecimal.ZERO) < 0) {
	    aktuellesEGA = BigDecimal.ZERO;
	}

	BigDecimal agZuschuss = BigDecimal.ZERO;
	if (!BigDecimalMapper.isZeroOrNull(aktuellesEGA)) {
	    // Anlegen von Werten
	    modifizierePPVEntgelt(aktuellesEGA);
	    BigDecimal halberGesamtbeitrag = BigDecimal.ZERO;
	    // Single employment: the AGZ is EGA × employer rate, but the accumulated AGZ may not
	    // exceed half of the accumulated employee contribution.
	    if (!mMfB) {
		halberGesamtbeitrag = mMitarbeiterGesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		agZuschuss = aktuellesEGA.multiply(mAGAnteilPv).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		if (agZuschuss.compareTo(BigDecimal.ZERO) != 0
			&& mAGZuschussAufgelaufen.add(agZuschuss).compareTo(halberGesamtbeitrag) > 0) {
		    // Überlauf: agZuschuss anpassen

		    agZuschuss = halberGesamtbeitrag.subtract(mAGZuschussAufgelaufen);

		    // Only from the later cutoff is a negative adjusted AGZ floored at zero; before it,
		    // the value may stay negative.
		    if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
			if (agZuschuss.compareTo(BigDecimal.ZERO) < 0) {
			    agZuschuss = BigDecimal.ZERO;
			}
		    }
		}

	    } else {
		// Mehrfachbeschäftung
		mMitarbeiterGesamtbeitrag = eelib.marbBeitrPPv();

		// Multiple employment: the stored contribution is spread over liable pay including EGA,
		// and the share for regular plus EGA pay, minus what this month already recorded, is the
		// extra contribution. For example, contribution 200, regular 2000, other 2000 and EGA 1000
		// give 3000·200/5000 = 120; minus 80 recorded this gives 40, and an AGZ of 20.00.
		BigDecimal beitrag = BigDecimal.ZERO;
		if (!BigDecimalMapper.isZero(lBeitragspflichtig.add(aktuellesEGA))) {
		    beitrag = entgeltLfd.add(aktuellesEGA).multiply(mMitarbeiterGesamtbeitrag).divide(lBeitragspflichtig.add(aktuellesEGA),
			    2, RoundingMode.HALF_UP);
		}

		BigDecimal gesamtbeitrag = beitrag.subtract(gesamtBeitragLfdAktuellerMonat);

		// Before the cutoff the half is truncated, afterwards it is rounded half-up: 40.01 gives
		// 20.00 versus 20.01.
		if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate())) {
		    agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.DOWN);
		} else {
		    agZuschuss = gesamtbeitrag.multiply(FUENFZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
		}

		// The extra contribution is added to the month's 771110 position.
		modifizierePPVBeitraege(gesamtbeitrag);
	    }
	}

	callib.pvAGZ(agZuschuss);
    }

    /**
     * Modifiziert Entgelt-Wertposition der PPV
     * 
     * @param decimal
     * @throws BusinessDomainException
     */
    private void modifizierePPVEntgelt(BigDecimal decimal) throws BusinessDomainException {
	// Writes only when gueltigAb lies between berchnungGueltigAb and its month end; otherwise the
	// amount is dropped. It adds to the first existing 771190 position or creates one.
	if (DateHelper.between(wplib.gueltigAb(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib
		.berchnungGueltigAb()))) {
	    ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
		    DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
		    ValueTypeHelper.getValueTypes(new int[] { 771190 }));
	    if (vpArray.length == 0) {
		wplib.addNeueWertPosition(771190, decimal);
	    } else {
		vpArray[0].setResult(vpArray[0].getResult().add(decimal));
	    }
	}
    }

    /**
     * Modifiziert Beitrags-Wertpositionen der PPV
     * 
     * @param decimal
     *            hinzuzurechnender Beitrag
     * @throws BusinessDomainException
     */
    private void modifizierePPVBeitraege(BigDecimal decimal) throws BusinessDomainException {
	// Same pattern as modifizierePPVEntgelt, applied to the 771110 contribution position.
	if (DateHelper.between(wplib.gueltigAb(), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib
		.berchnungGueltigAb()))) {

	    ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
		    DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
		    ValueTypeHelper.getValueTypes(new int[] { 771110 }));
	    if (vpArray.length == 0) {
		wplib.addNeueWertPosition(771110, decimal);
	    } else {
		vpArray[0].setResult(vpArray[0].getResult().add(decimal));
	    }
	}
    }

    /**
     * Addiert aufgelaufene Monate des Jahres incl. fortlaufender Abrechnung
     * 
     * @throws BusinessDomainException
     */
    private void fuelleJahresWerte() throws BusinessDomainException {
	// Walks month by month from the first day of gueltigAb's year up to, but not including,
	// gueltigAb's month, adding each month's values to the running fields.
	Date start = DateHelper.getFirstDayOfYear(wplib.gueltigAb());// von Anfangs des Jahres
	Date aktuellerMonat = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
	while (DateHelper.before(start, aktuellerMonat)) {
	    ValuePosition vpArray[] = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
		    DateHelper.getFirstDayOfMonth(start), DateHelper.getLastDayOfMonth(start),
		    ValueTypeHelper.getValueTypes(new int[] {
			    771190, 339595, 130590, 771090, 771100, 339510 }));

	    BigDecimal svTage = BigDecimal.ZERO;
	    BigDecimal pvEntgeltGKV = BigDecimal.ZERO;
	    BigDecimal lBeitragspflichtig = BigDecimal.ZERO;
	    for (ValuePosition vp : vpArray) {
		switch (vp.getValueType().getValueTypeKey()) {
		case 771190:
		    lBeitragspflichtig = lBeitragspflichtig.add(vp.getResult());
		    mBeitragspflichtig = mBeitragspflichtig.add(vp.getResult());
		    break;
		case 339595:
		    lBeitragspflichtig = lBeitragspflichtig.add(vp.getResult());
		    mBeitragspflichtig = mBeitragspflichtig.add(vp.getResult());
		    break;
		case 130590:
		    svTage = svTage.add(vp.getFactor1());
		    break;

		case 771100:
		case 771090:
		case 339510:
		    pvEntgeltGKV = pvEntgeltGKV.add(vp.getResult());
		    break;
		default:
		    break;
		}
	    }
	    // Tage werden nur angepasst, wenn kein GKV-Entgelt abgerechnet wurde
	    if (BigDecimalMapper.isZero(pvEntgeltGKV)) {
		// 30 days with GKV pay of 0 add 30 days; GKV pay of 500 adds none, though that month's
		// 771190/339595 pay is still counted.
		mPVTageAufgelaufen = mPVTageAufgelaufen.add(svTage);
	    }

	    // Second query for the same month: contributions, plus 771120 and 771130, which both count
	    // as AGZ already accumulated.
	    vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper
		    .getFirstDayOfMonth(start), DateHelper.getLastDayOfMonth(start), ValueTypeHelper
		    .getValueTypes(new int[] { 771110, 771120, 771130 }));

	    for (ValuePosition vp : vpArray) {
		switch (vp.getValueType().getValueTypeKey()) {
		case 771110:
		    mMitarbeiterGesamtbeitrag = mMitarbeiterGesamtbeitrag.add(vp.getResult());
		    break;
		case 771120:
		case 771130:
		    mAGZuschussAufgelaufen = mAGZuschussAufgelaufen.add(vp.getResult());
		    break;
		default:
		    break;
		}
	    }
	    // Moves to the first day of the next month; a gueltigAb in the first month of the year
	    // skips the loop entirely.
	    start = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(start)); // Nächster Monat
	}
    }
}
