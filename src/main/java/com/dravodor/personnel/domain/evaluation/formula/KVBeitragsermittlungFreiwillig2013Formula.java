package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Wertartenberechnung zur Ermittlung der freiwilligen Mitgliedschaft in der
 * KV.
 */
public class KVBeitragsermittlungFreiwillig2013Formula {

	private static final BigDecimal _2 =
				BigDecimal.valueOf(2);

	private static final BigDecimal _30 =
				BigDecimal.valueOf(30);
	
	private static final BigDecimal _100 =
				BigDecimal.valueOf(100);
	
	private static final BigDecimal _360 =
				BigDecimal.valueOf(360);

	private final CalculationLibrary mCalLib;

	private final EmployeeLibrary mEeLib;

	private final GlobalLibrary mGlLib;

	private final ValuePositionLibrary mVpLib;

	private BigDecimal mKVGesamtbeitragAN =
				BigDecimal.ZERO;

	private BigDecimal mKVGesamtbeitragAG =
				BigDecimal.ZERO;

	private BigDecimal mDifferenzAN =
				BigDecimal.ZERO;

	private BigDecimal mDifferenzAG =
				BigDecimal.ZERO;

	private BigDecimal mAufgelEntgeltFKV =
				BigDecimal.ZERO;

	private BigDecimal mAufgelEntgeltKUG =
				BigDecimal.ZERO;

	private BigDecimal mAufgelANAFKV =
				BigDecimal.ZERO;

	private BigDecimal mAufgelSVTage =
				BigDecimal.ZERO;

	/*
	 * Flag, ob LKK vorhanden ist:
	 */
	private boolean mIsLKK =
				false;

	/*
	 * Firmenzahler, sofern die Beitragsgruppe KV nicht 0 (Selbstzahler) ist.
	 */
	private boolean mIsFirmenzahler =
				true;

	public KVBeitragsermittlungFreiwillig2013Formula(CalculationLibrary calculationLibrary,
			EmployeeLibrary employeeLibrary, GlobalLibrary globalLibrary, ValuePositionLibrary valuePositionLibrary) {

		mCalLib = calculationLibrary;
		mEeLib = employeeLibrary;
		mGlLib = globalLibrary;
		mVpLib = valuePositionLibrary;

	}

	/*
	 * Methode, mit der die KV Beitragsermittlung erfolgt:
	 */
	public void kvBeitragsermittlung()
			throws BusinessDomainException {

		/*
		 * Beitragsgruppe KV 0 = Selbstzahler
		 */
		if (mEeLib.marbBgrKv() == 0) {
			// Only group 0 makes a self-payer. Every other group keeps the default company payer.
			mIsFirmenzahler =
						false;
		}

		// zuerst: ist das eine LKK ?
		mIsLKK =
				 mEeLib.isMarbKrkLKK();

		// AGZ :
		// die Anzahl der Tage :
		BigDecimal svTage =
					mVpLib.svTage();

		/*
		 * Liegen DBBG-Daten mit mehr SV-Tagen vor, werden diese verwendet
		 */ 
		if ((mCalLib.dbbgVorhanden()) && (BigDecimal.valueOf(mCalLib.dbbgSVTG()).compareTo(svTage) > 0)) {
			svTage =
						BigDecimal.valueOf(mCalLib.dbbgSVTG());
		}

		// Beitragsbemessungsgrenze für Krankenversicherung :
		final BigDecimal kvBBG =
					ermittleBBG(svTage);

		/*
		 * Ermittlung der Zuschüsse:
		 */
		switch (mVpLib.wertartenNummer()) { // Zuschuss lfd. KV :
		// The value type number selects the subsidy. The LKK uses its own ongoing calculation, and
		// for the other types LKK gives no subsidy.
		case 770020:
			if (mIsLKK) {
				zuschussErmittlungLKKLfd(kvBBG, svTage);
			} else {
				zuschussErmittlungLfd(kvBBG, svTage);
			}
			break;
		case 770030: // krankheitsbedingter Entgeltfortzahlungszuschuss KV :
			if (!mIsLKK) {
				zuschussErmittlungEGA();
			}
			break;
		case 770040: // AGZ KuG KV :
			if (!mIsLKK) {
				zuschussErmittlungKug(kvBBG);
			}
			break;
		case 770050: // Zuschuss 100% KV :
			if (!mIsLKK) {
				if (mIsFirmenzahler) {
					zuschussErmittlung100AG(kvBBG);
				} else {
					mVpLib.wertPosition().makeReadOnly();
				}
			}
			else {
				mVpLib.wertPosition().makeReadOnly();
			}
			// kein break: weiter zu default
		default:
			EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(), mVpLib.wertartenNummer());
		}

	}

	/**
	 * Berechnet den Zuschuss für das lfd. Entgelt der KV.
	 *
	 * @param kvBBG anteilige BBG der KV.
	 * @param svTage
	 * @throws BusinessDomainException
	 */
	private void
			zuschussErmittlungLfd(final BigDecimal kvBBG, final BigDecimal svTage)
			throws BusinessDomainException {

		// Anteil eines Arbeitnehmers am Beitragssatz :
		BigDecimal kVBeitragsVHSatz =
					BigDecimal.ZERO;

		// Beitragssatz für Zuschuss AGZ :
		final BigDecimal kvHalberVHSatz;

		switch (mEeLib.marbBklFKv().value()) {
		case 1: // Allgemein :
			kVBeitragsVHSatz =
						mGlLib.krkBsAllgemein();

			// Beitrag MA (AN mitgetragen) :
			mKVGesamtbeitragAN =
					 mGlLib.krkGesBeitragBklAllgemein();

			// Beitrag AN zur symbolischen Berechnung des Zuschusses als AGZ :
			mKVGesamtbeitragAG =
					 mGlLib.krkGesBeitragBklAllgemeinAGZ();

			break;
		case 3: // Ermäßigt A :
			kVBeitragsVHSatz =
						mGlLib.krkBsErmaessigt();

			// Beitrag MA (AN mitgetragen) :
			mKVGesamtbeitragAN =
					 mGlLib.krkGesBeitragBklErmaessigt();

			// Beitrag AN zur symbolischen Berechnung des Zuschusses als AGZ :
			mKVGesamtbeitragAG =
					 mGlLib.krkGesBeitragBklErmaessigtAGZ();

			break;
		default:
			throw EvaluationExceptionMapper.makeIncreaseDuesGroupVHIAfter2008NotAllowedDomainException();
		}

		// The half rate is rounded to 2 places. For example, 14.6 / 2 = 7.30 and 15.5 / 2 = 7.75.
		kvHalberVHSatz =
				 kVBeitragsVHSatz.divide(_2, 2, BigDecimal.ROUND_HALF_UP);

		/*
		 * Teilmonat: Beiträge anteilig umrechnen
		 */
		if (svTage.compareTo(_30) != 0) { // Monat nicht komplett

			// Beitrag MA (AN mitgetragen) :
			// umgerechneter Gesamtbeitrag :
			mKVGesamtbeitragAN =
					 kvBBG.multiply(kVBeitragsVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
			// From 2019 the part-month total includes both the AG and the AN surcharge. Before
			// that it includes the single surcharge rate. Both amounts are taken on the pro-rata
			// BBG and rounded separately.
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				mKVGesamtbeitragAN =
						 mKVGesamtbeitragAN.add(kvBBG.multiply(mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false))).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
			}
			else {
				mKVGesamtbeitragAN =
						 mKVGesamtbeitragAN.add(kvBBG.multiply(mGlLib.getKVBSZusatzversicherung(false)).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
			}

			// Beitrag AN zur symbolischen Berechnung des Zuschusses als AGZ :
			// umgerechneter Gesamtbeitrag :
			mKVGesamtbeitragAG =
					 mKVGesamtbeitragAG.multiply(svTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);

		}

		/*
		 * Prüfen, ob in diesem Kalendermonat KuG (Kurzarbeitergeld) für den
		 * Arbeitnehmer vorliegt und die Beitragsabsenkung vorgenommen wird
		 */
		final boolean isKUG =
					checkKugImMonat() && mEeLib.marbBeitragsabsenkungBeiKuG();

		if (isKUG) {
			BigDecimal kvEntgelt =
						BigDecimal.ZERO;

			final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[]{ 770090, 770100, 230110 }));

			for (ValuePosition vPos : vpArray) {
				kvEntgelt =
						kvEntgelt.add(vPos.getResult());
			}

			/*
			 * wenn das ermittelte Entgelt größer ist, als die BBG, dann wird auf den Beitrag zur BBG gedeckelt
			 */
			if (kvEntgelt.compareTo(mGlLib.svBbgKvPv()) > 0) { // wenn Deckelung notwendig
				// The pay from 770090, 770100 and 230110 is capped at the full monthly BBG, not
				// the pro-rata one.
				kvEntgelt =
						 mGlLib.svBbgKvPv();
			}

			BigDecimal zusatzbeitrag =
						mGlLib.getKVANABSZusatzversicherung(false);
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				zusatzbeitrag =
						 zusatzbeitrag.add(mGlLib.getKVAGABSZusatzversicherung(false));
			}

			BigDecimal kvGesamtbeitrag =
						BigDecimal.ZERO;
			// From this date the rate part and the surcharge part are rounded separately. Before
			// it they are taken together in one product, so the results can differ by a cent.
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2020, 9, 1).getDate())) {
				kvGesamtbeitrag =
						 kvEntgelt.multiply(kVBeitragsVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
				kvGesamtbeitrag =
						 kvGesamtbeitrag.add(kvEntgelt.multiply(zusatzbeitrag).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
			}
			else {
				kvGesamtbeitrag =
						 kvEntgelt.multiply(kVBeitragsVHSatz.add(zusatzbeitrag))
									 .divide(_100, 2, BigDecimal.ROUND_HALF_UP);
			}

			/*
			 * das gedeckelte Entgelt ergibt dann folgende Beitragsabsenkung
			 */
			if (kvGesamtbeitrag.compareTo(mKVGesamtbeitragAN) < 0) { // wenn Differenz
				mDifferenzAN =
							mKVGesamtbeitragAN.subtract(kvGesamtbeitrag);
				mKVGesamtbeitragAN =
						 kvGesamtbeitrag;
			}

		}

		final boolean is23c =
					check23c();

		/*
		 * Wertarten auflisten, um das FKV-Entgelt im Monat zu ermitteln:
		 */
		final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[]{ 770090, 770100 }));
		BigDecimal beitragsZuschGL =
					BigDecimal.ZERO;

		BigDecimal beitragsZuschGL100AG =
					BigDecimal.ZERO;

		for (ValuePosition vp : vpArray) {
			switch (vp.getValueType().getValueTypeKey()) {
			case 770090:
				beitragsZuschGL =
								beitragsZuschGL.add(vp.getResult());
				break;
			case 770100:
				beitragsZuschGL100AG =
									 beitragsZuschGL100AG.add(vp.getResult());
				break;
			default:
				break;
			}
			// als lfd. ermittelt kennzeichnen
			vp.setPersistentBuffer1(BigDecimal.ONE);
		}

		BigDecimal aGZFaehigEntgelt =
					kvBBG;

		// AGZ types 1 and 11 use the BBG unless § 23c applies or KuG occurred in the year; in
		// those cases they use the ongoing pay. Type 21 always uses the ongoing pay. Every other
		// type gets no AGZ and only sets the FKV pay.
		switch (mEeLib.marbAGZFKv()) {
		case 1:
		case 11:
			/*
			 * ohne § 23c und ohne KuG im Jahr wird der AGZ auf Basis der BBG ermittelt,
			 * sonst auf Basis des lfd. Entgelts:
			 */
			if (is23c || checkKugImJahr()) {
				aGZFaehigEntgelt =
								 kvAgzEntgeltLfd(is23c, kvHalberVHSatz, kVBeitragsVHSatz, kvBBG, svTage, beitragsZuschGL, beitragsZuschGL100AG);
			}
			else {
				aGZFaehigEntgelt =
								 kvAgzBbg(kvHalberVHSatz, kVBeitragsVHSatz, kvBBG);
			}
			break;
		case 21:

			aGZFaehigEntgelt =
							 kvAgzEntgeltLfd(is23c, kvHalberVHSatz, kVBeitragsVHSatz, kvBBG, svTage, beitragsZuschGL, beitragsZuschGL100AG);
			break;
		default: // nie AGZ
			setFKVEntgelt(beitragsZuschGL, kvBBG);
		}

		/*
		 * Die Beiträge und der Zuschuss :
		 */
		// die aktuelle Bemessungsgrundlage ( = Beitrag AN) :
		BigDecimal aGZFaehigVHSatz =
					kVBeitragsVHSatz;

		// ab 2019 inkl. Zusatzbeitrag AG und AN
		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			aGZFaehigVHSatz =
					 aGZFaehigVHSatz.add(mGlLib.getKVAGABSZusatzversicherung(false)).add(mGlLib.getKVANABSZusatzversicherung(false));
		}
		final BigDecimal aGZFaehigBetrag =
					 kvBBG.multiply(aGZFaehigVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		// Der Beitrag AN als Grundlage zur Berechnung des Zuschüsses:
		BigDecimal anGesamtBeitrag =
					 BigDecimal.ZERO;
		// With KuG the reduced total from above is the basis. Otherwise the AN total is
		// recalculated from the AGZ-eligible pay at the rate plus the surcharge.
		if (isKUG) {
			anGesamtBeitrag =
						 mKVGesamtbeitragAN;
		}
		else {
			BigDecimal zusatzbeitrag =
						mGlLib.getKVANABSZusatzversicherung(false);
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				zusatzbeitrag =
						 zusatzbeitrag.add(mGlLib.getKVAGABSZusatzversicherung(false));
			}
			anGesamtBeitrag =
					 aGZFaehigEntgelt.multiply(kVBeitragsVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
			anGesamtBeitrag =
					 anGesamtBeitrag.add(aGZFaehigEntgelt.multiply(zusatzbeitrag).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
		}

		/*
		 * WP anlegen: 770000 oder 770010
		 */
		if (mIsFirmenzahler) {

			setKVFreiwBeitragFirmenzahler770000(anGesamtBeitrag, kVBeitragsVHSatz);

			// The 770080 position carries the SV days of the month as its third factor.
			// sammleJahreswerte later sums exactly this factor.
			mVpLib.addNeueWertPosition(770080, aGZFaehigVHSatz, BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, aGZFaehigBetrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAG, BigDecimal.ZERO, BigDecimal.ZERO);

		}
		else {

			setKVFreiwBeitragSelbstzahler770010(anGesamtBeitrag, kVBeitragsVHSatz);

			mVpLib.addNeueWertPosition(770080, aGZFaehigVHSatz, BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, aGZFaehigBetrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAG, BigDecimal.ZERO, BigDecimal.ZERO);

		}
	}

	/**
	 * Berechnet den Zuschuss für das lfd. Entgelt der KV (LKK).
	 *
	 * @param kvBBG anteilige BBG der KV.
	 * @param svTage 
	 * @throws BusinessDomainException
	 */
	private void
			zuschussErmittlungLKKLfd(final BigDecimal kvBBG, BigDecimal svTage)
			throws BusinessDomainException {

		/*
		 * Der Gesamtbeitrag AN ergibt sich aus dem doppelten AG-Zuschuss LKK der
		 * Versicherungsdaten; der AGZ wird anteilig umgerechnet und auf den halben
		 * allgemeinen Beitragssatz zzgl. AG-Zusatzbeitrag begrenzt:
		 */
		Insurance insurance = mEeLib.marbVersicherungsdaten();
		// With no LKK farm allowance in the insurance data, no 770010 is created here and the AG
		// total stays at its previous value.
		if (!BigDecimalMapper.isZeroOrNull(insurance.getERallowanceHIFarm())) {
			mKVGesamtbeitragAG =
						insurance.getERallowanceHIFarm();
			mKVGesamtbeitragAN =
						mKVGesamtbeitragAG.multiply(_2).setScale(2, BigDecimal.ROUND_HALF_UP);
			mVpLib.addNeueWertPosition(770010, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mKVGesamtbeitragAN, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);

			// Only the AGZ is scaled to part months. The 770010 above has already been written
			// with the full monthly amount.
			if (svTage.compareTo(_30) != 0) { // Monat nicht komplett
				mKVGesamtbeitragAG =
							 mKVGesamtbeitragAG.multiply(svTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
			}
			BigDecimal kvHalberVHSatz = mGlLib.krkBsAllgemein();
			kvHalberVHSatz =
						   kvHalberVHSatz.divide(_2, 2, BigDecimal.ROUND_HALF_UP);
			kvHalberVHSatz =
						   kvHalberVHSatz.add(mGlLib.getKVAGABSZusatzversicherung(true));
			final BigDecimal aGZFaehigBetrag =
						 kvBBG.multiply(kvHalberVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
			// The AGZ is capped at the pro-rata BBG times half the general rate plus the AG
			// surcharge. For example, 2000.00 * (7.30 + 0.65) / 100 = 159.00.
			mKVGesamtbeitragAG =
						   (BigDecimalMapper.compareTo(mKVGesamtbeitragAG, aGZFaehigBetrag) > 0 ? aGZFaehigBetrag : mKVGesamtbeitragAG);
		}
		mCalLib.kvAGZ(mKVGesamtbeitragAG);
		// The LKK stores no percentage rate.
		mCalLib.percentage(BigDecimal.ZERO);
	}

	/**
	 * Ermittlung des AGZ auf Basis der BBG.
	 *
	 * @param kvHalberVHSatz Halber Beitragssatz als AN
	 * @param kVBeitragsVHSatz Gesamtbeitragssatz AN
	 * @param kvBBG BBG für die KV
	 * @return Das zuschussfähige Entgelt (die BBG).
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			kvAgzBbg(BigDecimal kvHalberVHSatz, final BigDecimal kVBeitragsVHSatz, final BigDecimal kvBBG)
			throws BusinessDomainException {
		BigDecimal beitragsZuschGL;

		// FKV- Entgelt setzen:
		setFKVEntgelt(kvBBG, kvBBG);

		// Wieviel KV-Entgelt gab es
		beitragsZuschGL =
				kvBBG;

		BigDecimal kvAGZ =
					BigDecimal.ZERO;

		// With a pro-rata BBG that differs from the full BBG, the AN total is recalculated from
		// it. With the full BBG the total from zuschussErmittlungLfd is kept.
		if (BigDecimalMapper.compareTo(beitragsZuschGL, mGlLib.svBbgKvPv()) != 0) {
			// Beitrag MA (AN mitgetragen) :
			mKVGesamtbeitragAN =
					 getGesamtbeitragAN(beitragsZuschGL, kVBeitragsVHSatz);
		}

		kvAGZ =
			  beitragsZuschGL.multiply(kvHalberVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		BigDecimal kvAGAZVHSatz =
					BigDecimal.ZERO;

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			kvAGAZVHSatz =
						 mGlLib.getKVAGABSZusatzversicherung(false);
			kvAGZ =
				  kvAGZ.add(beitragsZuschGL.multiply(kvAGAZVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
		}

		// The AGZ never exceeds half of the AG total.
		kvAGZ =
			  vergleicheMitKVAGZMax(kvAGZ);

		// The stored percentage is the half rate plus, from 2019, the AG surcharge; before 2019
		// the surcharge part is zero.
		mCalLib.percentage(kvHalberVHSatz.add(kvAGAZVHSatz));

		mCalLib.kvAGZ(kvAGZ);

		return beitragsZuschGL;
	}

	/**
	 * Ermittlung des AGZ in Monaten, in denen lfd. AGZ vorkommt
	 *
	 * @param is23c
	 * @param kvHalberVHSatz Halber Beitragssatz als AN
	 * @param kVBeitragsVHSatz Gesamtbeitragssatz AN
	 * @param kvBBG BBG für die KV
	 * @param svTage
	 * @param beitragsZuschGL
	 * @param beitragsZuschGL100AG
	 * @return Bei § 23c das auf die BBG gedeckelte Gesamtentgelt, sonst die BBG.
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			kvAgzEntgeltLfd(final boolean is23c,
								  BigDecimal kvHalberVHSatz,
								  final BigDecimal kVBeitragsVHSatz,
								  final BigDecimal kvBBG,
								  BigDecimal svTage,
								  BigDecimal beitragsZuschGL,
								  final BigDecimal beitragsZuschGL100AG)
			throws BusinessDomainException {

		setFKVEntgelt(beitragsZuschGL, kvBBG);

		// das 100%-AGZ-Entgelt mit dazuzählen
		BigDecimal gesamtesEntgelt =
					 beitragsZuschGL.add(beitragsZuschGL100AG);

		// With 100% pay in the month, the FKV pay is cut in proportion when the sum exceeds the
		// BBG. For example, 3000.00 * 4000.00 / (3000.00 + 3000.00) = 2000.00.
		if (!BigDecimalMapper.isZeroOrNull(beitragsZuschGL100AG)) {
			// wenn 100%,dann aufteilen des vorhandenen KV-Entgelts:

			if (gesamtesEntgelt.compareTo(kvBBG) > 0) {
				/*
				 * Gesamtbetrag > BBG: nur der Anteil des Entgelts an der BBG ist zuschussfähig
				 */
				beitragsZuschGL =
								beitragsZuschGL.multiply(kvBBG).divide(gesamtesEntgelt, 2, BigDecimal.ROUND_HALF_UP);
			}
		}
		else {
			// Without 100% pay the FKV pay is simply capped at the BBG.
			if (beitragsZuschGL.compareTo(kvBBG) > 0) {
				/*
				 * Wenn das Entgelt größer ist, als die BBG, dann ist das zuschussfähige Entgelt nur die BBG
				 */
				beitragsZuschGL =
								kvBBG;
			}
		}

		BigDecimal kvAGZ =
					beitragsZuschGL.multiply(kvHalberVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		BigDecimal kvAGAZVHSatz =
					BigDecimal.ZERO;

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			kvAGAZVHSatz =
						 mGlLib.getKVAGABSZusatzversicherung(false);
			kvAGZ =
				  kvAGZ.add(beitragsZuschGL.multiply(kvAGAZVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP));
		}

		if (is23c) {

			// Beitrag gesamt (AN mitgetragen) muss auch angepasst
			// werden, incl Differenzen AN:
			BigDecimal normalerGesamtBeitrag =
							   BigDecimal.valueOf(mKVGesamtbeitragAN.doubleValue());

			/*
			 * bei § 23c ergibt sich der Beitrag aus der anteiligen BBG (Arbeitsphase)
			 * und der Überschreitung des SV-Freibetrags durch den Sachbezug (Krankheitsphase)
			 */

			BigDecimal svFreibetrag =
						BigDecimal.ZERO;

			BigDecimal sachbezug =
						BigDecimal.ZERO;

			BigDecimal ueberschreitung =
						BigDecimal.ZERO;

			BigDecimal tempSVTage =
						_30;

			final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[]{ 129530, 129525 }));

			for (ValuePosition vp : vpArray) {
				switch (vp.getValueType().getValueTypeKey()) {
				case 129525:
					svFreibetrag =
								 svFreibetrag.add(vp.getResult());
					break;
				case 129530:
					sachbezug =
							  sachbezug.add(vp.getResult());
					// The SV days come from the factor of the last 129530 in the array. A zero or
					// null factor leaves the excess unscaled.
					tempSVTage =
							   vp.getFactor1();
					break;
				}
			}

			// Only benefit in kind above the SV allowance counts, scaled by its days/30. For
			// example, an excess of 90.00 over 20 days gives 90.00 * 20 / 30 = 60.00.
			if (BigDecimalMapper.compareTo(svFreibetrag, sachbezug) < 0) {
				ueberschreitung =
								sachbezug.subtract(svFreibetrag);
				if (!BigDecimalMapper.isZeroOrNull(tempSVTage) && BigDecimalMapper.compareTo(tempSVTage, _30) != 0) {
					ueberschreitung =
									ueberschreitung.multiply(tempSVTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
				}
			}

			BigDecimal tempBBG =
						kvBBG;

			/*
			 * BBG anteilig auf die SV-Tage des Sachbezugs umrechnen:
			 */
			if ((BigDecimalMapper.compareTo(tempSVTage, _30) != 0) && (BigDecimalMapper.compareTo(svTage, _30) == 0)) {
				tempBBG =
						kvBBG.multiply(tempSVTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
			}

			BigDecimal zusatzbeitragVHSatz;
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				zusatzbeitragVHSatz =
									mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false));
			}
			else {
				zusatzbeitragVHSatz =
									mGlLib.kvZusatzVHSatz();
			}

			final BigDecimal kvArbeitsphase =
						 tempBBG.multiply(kVBeitragsVHSatz.add(zusatzbeitragVHSatz)).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

			final BigDecimal kvKrankheitsphase =
						 ueberschreitung.multiply(kVBeitragsVHSatz.add(zusatzbeitragVHSatz)).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

			// The contribution for the work phase plus the sick phase is capped at the AN total on
			// the full BBG.
			mKVGesamtbeitragAN =
					 vergleicheMitKVANMax(kvArbeitsphase.add(kvKrankheitsphase), kVBeitragsVHSatz);

			mDifferenzAN =
						 normalerGesamtBeitrag.subtract(mKVGesamtbeitragAN);

			// The AG total is not recalculated here, so this difference always comes out as zero.
			normalerGesamtBeitrag =
						 BigDecimal.valueOf(mKVGesamtbeitragAG.doubleValue());

			mDifferenzAG =
						 normalerGesamtBeitrag.subtract(mKVGesamtbeitragAG);
		}

		kvAGZ =
			  vergleicheMitKVAGZMax(kvAGZ);

		mCalLib.percentage(kvHalberVHSatz.add(kvAGAZVHSatz));

		mCalLib.kvAGZ(kvAGZ);

		// das KV-Entgelt auf die BBG deckeln :
		if (gesamtesEntgelt.compareTo(kvBBG) > 0) {
			gesamtesEntgelt =
							kvBBG;
		}

		// Without § 23c the method always returns the BBG. With § 23c it returns the total pay
		// capped at the BBG.
		if (!is23c) {

			return kvBBG;

		}

		return gesamtesEntgelt;
	}

	/**
	 * Ermittelt die Beitragsbemessungsgrenze.
	 *
	 * @param kvTage Anzahl der Krankenversicherungstage.
	 * @return Anteilige Beitragsbemessungsgrenze der KV + PV.
	 */
	private BigDecimal
			ermittleBBG(BigDecimal kvTage)
			throws BusinessDomainException {

		BigDecimal result =
					mGlLib.svBbgKvPv();

		// Multiple employment uses the split BBG unless the contribution group at the other
		// employer is 6. Otherwise the BBG is scaled by kvTage/30. For example, 4950.00 * 15 / 30
		// = 2475.00.
		if (mEeLib.isMehrfachbeschaeftigt() && mEeLib.marbBgrKvAndererAG() != 6) {
			/*
			 * Bei mehreren Tätigkeiten ist die BBG anders zu berechnen,
			 * siehe "ErmittlungSVEntgeltMfBFormula".
			 * Ggf. wird das GAEG des anderen AG mit übergeben.
			 */
			BigDecimal dbbgKVEntgelt =
						BigDecimal.ZERO;

			if (mCalLib.dbbgVorhanden()) {
				// From 2015 the other employer's GAEG counts only when the KVLBBG mark is "J".
				// Before 2015 it always counts when DBBG data exist.
				if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
					// ab 2015 nur mit Kennzeichen KVLBBG = "J"
					if (StringMapper.compareTo(mCalLib.dbbgKVLBBG(), "J") == 0) {
						dbbgKVEntgelt =
								mCalLib.dbbgGAEGKV();
					}
				}
				else {
					dbbgKVEntgelt =
							mCalLib.dbbgGAEGKV();
				}
			}

			result =
				   kvBBGBeiBeitragsteilung(result, kvTage, dbbgKVEntgelt);
		}
		else {
			// normal 1 Tätigkeit:

			if (BigDecimalMapper.compareTo(kvTage, _30) != 0) {
				result =
					   result.multiply(kvTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
			}
		}

		return result;

	}

	/**
	 * Ermittelt die anteilige BBG aufgrund mehrerer Beschäftigungsverhältnisse.
	 *
	 * @param kvBBG Krankenversicherungs Beitragsbemessungsgrenze.
	 * @param kvTage Anzahl der Krankenversicherungstage.
	 * @param dbbgKVEntgelt Das GAEG des anderen VN.
	 * @return Die anteilige BBG aufgrund mehrerer Beschäftigungsverhältnisse.
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			kvBBGBeiBeitragsteilung(final BigDecimal kvBBG, final BigDecimal kvTage, final BigDecimal dbbgKVEntgelt)
			throws BusinessDomainException {

		ErmittlungSVEntgeltMfBFormula formula =
				 new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);

		final ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas =
						  formula.getBBGBeiBeitragsteilungEigenerRK(kvBBG, kvTage, dbbgKVEntgelt);

		/*
		 * WP nur anlegen, wenn ein lfd. Entgelt des anderen AG vorhanden ist:
		 */
		if (!BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {

			mVpLib.addNeueWertPosition(321595, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);

		}

		return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();

	}

	/**
	 * Prüft, ob die Berechnung als § 23c SGB IV gekennzeichnet ist
	 * ODER ein Ergebnis der Wertart 129610 vorliegt.
	 *
	 * @return True, wenn § 23c -VZ.
	 * @throws BusinessDomainException
	 */
	private boolean
			check23c()
			throws BusinessDomainException {

		// § 23c applies when the case is marked as such, or when the 129610 positions of the month
		// sum to non-zero.
		return mCalLib.getCalculationCase().isSignedAs23cSGBIV() || (mVpLib.summeWPErgebnisVonWertarten(new ValueType[]{ ValueType.getValueType(129610) }).compareTo(BigDecimal.ZERO) != 0);

	}

	/**
	 * Prüft, ob es ein Kurzarbeitergeld im Jahr gab
	 *
	 * @return True, wenn KuG im Jahr vorhanden.
	 * @throws BusinessDomainException
	 */
	private boolean
			checkKugImJahr()
			throws BusinessDomainException {

		Date suchdatum =
					  DateHelper.getFirstDayOfYear(mCalLib.berchnungGueltigAb());

		boolean kugGefunden =
					  false;

		// Each month from January up to the calculation month is searched, and the search stops at
		// the first positive 230110. Zero or negative KuG amounts do not count.
		while (DateHelper.beforeOrEqual(suchdatum, mCalLib.berchnungGueltigAb()) && !kugGefunden) {
			final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mCalLib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(mCalLib.berchnungWirksamAb()), suchdatum, DateHelper.getLastDayOfMonth(suchdatum), ValueTypeHelper.getValueTypes(new int[]{ 230110 }));

			for (ValuePosition vPos : vpArray) {
				if (vPos.getResult().compareTo(BigDecimal.ZERO) > 0) {
					kugGefunden =
								true;
				}
			}

			suchdatum =
					  DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchdatum));

		}
		return kugGefunden;
	}

	/**
	 * Prüft, ob es ein Kurzarbeitergeld im Monat gab
	 *
	 * @return True, wenn KuG im Monat vorhanden.
	 * @throws BusinessDomainException
	 */
	private boolean
			checkKugImMonat()
			throws BusinessDomainException {

		final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mCalLib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(mCalLib.berchnungWirksamAb()), mCalLib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()), ValueTypeHelper.getValueTypes(new int[]{ 230510 }));

		// Only the presence of a 230510 in the calculation month is checked. Its amount is
		// ignored.
		return vpArray.length != 0;

	}

	/**
	 * Ermittlung des AGZ für das KuG-Entgelt im Monat.
	 *
	 * Bis einschl. 2014 wird mit dem halben Beitragssatz gerechnet und der AGZ verdoppelt.
	 *
	 * @param kvBBG anteilige BBG der KV.
	 * @throws BusinessDomainException
	 */
	private void
			zuschussErmittlungKug(final BigDecimal kvBBG)
			throws BusinessDomainException {

		// Anteil eines Arbeitnehmers am Beitragssatz :
		BigDecimal kVBeitragsVHSatz =
					BigDecimal.ZERO;

		switch (mEeLib.marbBklFKv().value()) {
		case 1: // Allgemein :
			// (bis einschl 2014) //
			if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
				kVBeitragsVHSatz =
							 mGlLib.krkBsAllgemein().divide(_2, 3, BigDecimal.ROUND_HALF_UP);
			}
			else {
				if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
					kVBeitragsVHSatz =
								mGlLib.krkBsAllgemein();
					kVBeitragsVHSatz =
								kVBeitragsVHSatz.add(mGlLib.getKVBSZusatzversicherung(false));
				}
				else {
					kVBeitragsVHSatz =
								mGlLib.krkBsAllgemein();
				}
			}
			break;
		case 3: // Ermäßigt A :
			// (bis einschl 2014) //
			if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
				kVBeitragsVHSatz =
							 mGlLib.krkBsErmaessigt().divide(_2, 3, BigDecimal.ROUND_HALF_UP);
			}
			else {
				if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
					kVBeitragsVHSatz =
								mGlLib.krkBsErmaessigt();
					kVBeitragsVHSatz =
								kVBeitragsVHSatz.add(mGlLib.getKVBSZusatzversicherung(false));
				}
				else {
					kVBeitragsVHSatz =
								mGlLib.krkBsErmaessigt();
				}
			}
			break;
		default:
			throw EvaluationExceptionMapper.makeIncreaseDuesGroupVHIAfter2008NotAllowedDomainException();
		}

		BigDecimal kugEntgeltImMonat =
					BigDecimal.ZERO;

		BigDecimal aufgelEntgeltFKV =
					BigDecimal.ZERO;

		final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[]{ 770090, 770100, 230110 }));

		for (ValuePosition vp : vpArray) {
			switch (vp.getValueType().getValueTypeKey()) {
			case 230110:
				kugEntgeltImMonat =
								  kugEntgeltImMonat.add(vp.getResult());
				break;
			case 770090:
			case 770100:
				aufgelEntgeltFKV =
								 aufgelEntgeltFKV.add(vp.getResult());
				break;
			}
		}

		// FKV plus KuG pay may reach the pro-rata BBG at most. When the FKV pay alone exceeds the
		// BBG, the KuG pay would go negative, so it is set to zero.
		if (aufgelEntgeltFKV.add(kugEntgeltImMonat).compareTo(kvBBG) > 0) {
			/*
			 * FKV-Entgelt plus KuG-Entgelt maximal bis zur BBG
			 */
			kugEntgeltImMonat =
							  kvBBG.subtract(aufgelEntgeltFKV);
		}

		if (kugEntgeltImMonat.compareTo(BigDecimal.ZERO) < 0) {
			kugEntgeltImMonat =
							  BigDecimal.ZERO;
		}

		// The capped KuG pay is added to the first 770090 of the month.
		modifiziereFKVEntgelt(kugEntgeltImMonat, true);

		// der KV-Anteil des AGZ :
		BigDecimal kvAGZ =
					kugEntgeltImMonat.multiply(kVBeitragsVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		/*
		 * Der Zusatzbeitrag bleibt erhalten
		 */
		BigDecimal zusatzbeitragVHSatz;

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			zusatzbeitragVHSatz =
								mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false));
		}
		else {
			zusatzbeitragVHSatz =
								mGlLib.kvZusatzVHSatz();
		}

		kvAGZ =
			  kvAGZ.add(kugEntgeltImMonat.multiply(zusatzbeitragVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP));

		if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) { // nur bis einschl 2014 :
			kvAGZ =
				  kvAGZ.multiply(_2);
		}
		mCalLib.kvAGZ(kvAGZ);

		mCalLib.percentage(kVBeitragsVHSatz.add(zusatzbeitragVHSatz));

	}

	/**
	 * Ermittlung des AGZ für das 100%-AGZ-Entgelt (770100) im Monat.
	 *
	 * Ist zusammen mit dem FKV-Entgelt (770090) die BBG überschritten, wird das
	 * 100%-Entgelt anteilig gekürzt, sonst höchstens auf die BBG gedeckelt.
	 *
	 * @param kvBBG anteilige BBG der KV.
	 * @throws BusinessDomainException
	 */
	private void
			zuschussErmittlung100AG(final BigDecimal kvBBG)
			throws BusinessDomainException {

		// Anteil eines Arbeitnehmers am Beitragssatz :
		BigDecimal kVBeitragsVHSatz =
					BigDecimal.ZERO;

		switch (mEeLib.marbBklFKv().value()) {
		case 1: // Allgemein :
			if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
				kVBeitragsVHSatz =
							 mGlLib.krkBsAllgemein().divide(_2, 3, BigDecimal.ROUND_HALF_UP);
			}
			else {
				if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
					kVBeitragsVHSatz =
								mGlLib.krkBsAllgemein();
					kVBeitragsVHSatz =
								kVBeitragsVHSatz.add(mGlLib.getKVBSZusatzversicherung(false));
				}
				else {
					kVBeitragsVHSatz =
								mGlLib.krkBsAllgemein();
				}
			}
			break;
		case 3: // Ermäßigt A :
			if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
				kVBeitragsVHSatz =
							 mGlLib.krkBsErmaessigt().divide(_2, 3, BigDecimal.ROUND_HALF_UP);
			}
			else {
				if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
					kVBeitragsVHSatz =
								mGlLib.krkBsErmaessigt();
					kVBeitragsVHSatz =
								kVBeitragsVHSatz.add(mGlLib.getKVBSZusatzversicherung(false));
				}
				else {
					kVBeitragsVHSatz =
								mGlLib.krkBsErmaessigt();
				}
			}
			break;
		default:
			throw EvaluationExceptionMapper.makeIncreaseDuesGroupVHIAfter2008NotAllowedDomainException();
		}

		BigDecimal entgelt100AGImMonat =
					BigDecimal.ZERO;

		BigDecimal aufgelEntgeltFKV =
					BigDecimal.ZERO;

		final ValuePosition vpArray[] = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), new ValueType[]{ ValueType.getValueType(770090), ValueType.getValueType(770100) });

		for (ValuePosition vp : vpArray) {
			switch (vp.getValueType().getValueTypeKey()) {
			case 770090:
				aufgelEntgeltFKV =
								 aufgelEntgeltFKV.add(vp.getResult());
				break;
			case 770100:
				entgelt100AGImMonat =
									entgelt100AGImMonat.add(vp.getResult());
				break;
			}
		}

		/*
		 * Gibt es ein FKV-Entgelt, so wird der Betrag von FKV-Entgelt plus 100%-Entgelt auf die BBG gedeckelt,
		 * ansonsten nur das lfd 100 AGZ-Entgelt
		 */
		if (!BigDecimalMapper.isZeroOrNull(aufgelEntgeltFKV)) {

			final BigDecimal gesamtesEntgelt =
						 aufgelEntgeltFKV.add(entgelt100AGImMonat);

			if (gesamtesEntgelt.compareTo(kvBBG) > 0) {
				/*
				 * Gesamtbetrag > BBG: nur der Anteil des 100%-Entgelts an der BBG ist zuschussfähig
				 */
				entgelt100AGImMonat =
									entgelt100AGImMonat.multiply(kvBBG).divide(gesamtesEntgelt, 2, BigDecimal.ROUND_HALF_UP);
			}
		}
		else {
			if (entgelt100AGImMonat.compareTo(kvBBG) > 0) {
				/*
				 * Wenn das Entgelt größer ist, als die BBG, dann ist das zuschussfähige Entgelt nur die BBG
				 */
				entgelt100AGImMonat =
									kvBBG;
			}
		}

		BigDecimal kvHalberVHSatz =
					kVBeitragsVHSatz.divide(_2, 2, BigDecimal.ROUND_HALF_UP);

		// From 2022, a genesis parent of type 99973 gets the full rate and, from 2019, the AN
		// surcharge as well. Otherwise 770100 uses the half rate and only the AG surcharge.
		if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2022, 0, 1).getDate())) {
			/*
			 * bei Genesis-Wertart 99973 gilt der volle Beitragssatz
			 */
			final ValuePosition genesis =
						mVpLib.genesisParent();

			if (genesis.getValueType().getValueTypeKey() == 99973) {
				kvHalberVHSatz =
						kVBeitragsVHSatz;
			}
		}

		// der KV-Anteil des AGZ :
		BigDecimal kvAGZ =
					entgelt100AGImMonat.multiply(kvHalberVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		BigDecimal zusatzbeitragVHSatz;

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) { // ZU 770100 immer nur AG
			zusatzbeitragVHSatz =
								mGlLib.getKVAGABSZusatzversicherung(false);
			if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2022, 0, 1).getDate())) {
				/*
				 * bei Genesis-Wertart 99973 zzgl. AN-Zusatzbeitrag
				 */
				final ValuePosition genesis =
						   mVpLib.genesisParent();
				if (genesis.getValueType().getValueTypeKey() == 99973) {
					zusatzbeitragVHSatz =
									   mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false));
				}
			}
		}
		else {
			zusatzbeitragVHSatz =
								mGlLib.kvZusatzVHSatz();
		}

		kvAGZ =
			  kvAGZ.add(entgelt100AGImMonat.multiply(zusatzbeitragVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP));

		if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) { // nur bis einschl 2014 :
			kvAGZ =
				  kvAGZ.multiply(_2);
		}
		mCalLib.kvAGZ(kvAGZ);

		mCalLib.percentage(kvHalberVHSatz.add(zusatzbeitragVHSatz));

	}

	/**
	 * Ermittlung des AGZ für Entgeltersatzleistungen (EGA) im Monat.
	 *
	 * @throws BusinessDomainException
	 */
	private void
			zuschussErmittlungEGA()
			throws BusinessDomainException {

		// kein KuG im Jahr ?
		if (!checkKugImJahr()) {
			// Without KuG in the year, AGZ types 1 and 11, and multiple employment with any other
			// type, give no EGA subsidy. The position is made read-only and the method returns
			// before any value is written.
			switch (mEeLib.marbAGZFKv()) {
			case 1:
			case 11:
				mVpLib.wertPosition().makeReadOnly();
				return;
			default:
				if (mEeLib.isMehrfachbeschaeftigt()) {
					mVpLib.wertPosition().makeReadOnly();
					return;
				}
				break;
			}
		}

		// Anteil eines Arbeitnehmers am Beitragssatz :
		BigDecimal kVBeitragsVHSatz =
					BigDecimal.ZERO;

		switch (mEeLib.marbBklFKv().value()) {
		case 1: // Allgemein :
			kVBeitragsVHSatz =
						mGlLib.krkBsAllgemein();
			break;
		case 3: // Ermäßigt A :
			kVBeitragsVHSatz =
						mGlLib.krkBsErmaessigt();
			break;
		default:
			throw EvaluationExceptionMapper.makeIncreaseDuesGroupVHIAfter2008NotAllowedDomainException();
		}

		BigDecimal kvHalberVHSatz =
					kVBeitragsVHSatz.divide(_2, 2, BigDecimal.ROUND_HALF_UP);

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			// From 2019 the half rate includes the employee's own AG surcharge. This value is also
			// the percentage stored below.
			kvHalberVHSatz =
						   kvHalberVHSatz.add(mEeLib.marbKrkAgaBsZusatzbeitrag());
		}

		// Jahreswerte (SV-Tage, Entgelte) sammeln
		BigDecimal kvBBG;

		sammleJahreswerte(kVBeitragsVHSatz);

		// The pro-rata annual BBG is the yearly BBG times the collected SV days divided by 360.
		// For example, 60000.00 * 90 / 360 = 15000.00. This must run after sammleJahreswerte,
		// because mAufgelSVTage is filled there.
		kvBBG =
			  mGlLib.svBbgKvPvJaehrl().multiply(mAufgelSVTage).divide(_360, 2, BigDecimal.ROUND_HALF_UP);

		// The SV room (Luft) is the pro-rata annual BBG minus the FKV pay already collected, plus
		// any carried-forward room. It is floored at zero so that the EGA cap below can never go
		// negative.
		BigDecimal svLuft =
							kvBBG.subtract(mAufgelEntgeltFKV);

		if (!BigDecimalMapper.isZeroOrNull(mEeLib.vortragSozialVersicherungKVLuft(mVpLib.gueltigAb()))) {
			svLuft =
					svLuft.add(mEeLib.vortragSozialVersicherungKVLuft(mVpLib.gueltigAb()));
		}

		if (svLuft.compareTo(BigDecimal.ZERO) < 0) {
			svLuft =
					BigDecimal.ZERO;
		}

		// EGA im Monat höchstens bis zur SV-Luft
		BigDecimal aktuellesEGA =
					holeEGAImMonat();

		// The EGA of the month counts only up to the remaining SV room. Any EGA above that amount
		// earns no AGZ.
		if (svLuft.compareTo(aktuellesEGA) < 0) {
			aktuellesEGA =
					svLuft;
		}

		// The FKV pay is raised only when the value position lies in the calculation month. This
		// keeps earlier months that are recalculated from changing the current 770090.
		if (DateHelper.between(mVpLib.gueltigAb(),
				DateHelper.getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
				DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb()))) {

			modifiziereFKVEntgelt(aktuellesEGA, true);

		}

		if (mEeLib.marbBeitragsabsenkungBeiKuG()) {
			// auch hier muss eventuell der Gesamtbeitrag angepasst werden
			modifiziereGesamtbeitragKuG(aktuellesEGA, kvBBG, kVBeitragsVHSatz);
		}

		BigDecimal kvAGZ =
					BigDecimal.ZERO;
		if (aktuellesEGA.compareTo(BigDecimal.ZERO) > 0) {
			kvAGZ =
				  aktuellesEGA.multiply(kvHalberVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
		}
		mCalLib.kvAGZ(kvAGZ);

		mCalLib.percentage(kvHalberVHSatz);

	}

	/**
	 * Modifizierung des Gesamtbeitrages für den Fall FKV und KuG.
	 *
	 * @param aktuellesEGA EGA im Monat.
	 * @param kvBBG BBG der KV.
	 * @param kVBeitragsVHSatz KV-Beitragssatz.
	 * @throws BusinessDomainException
	 */
	private void
			modifiziereGesamtbeitragKuG(final BigDecimal aktuellesEGA, final BigDecimal kvBBG, final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {
		/*
		 * Beitrag neu ermitteln
		 */
		if (!BigDecimalMapper.isZeroOrNull(aktuellesEGA)) {

			BigDecimal result;

			BigDecimal beitragssatz;

			// Before this date the rate is the rate plus the general surcharge (kvZusatzVHSatz).
			// From this date it uses the employee's own AG and AN surcharges.
			if (DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate())) {
				beitragssatz =
							 kVBeitragsVHSatz.add(mGlLib.kvZusatzVHSatz());
			}
			else {
				beitragssatz =
							 kVBeitragsVHSatz.add(mEeLib.marbKrkAgaBsZusatzbeitrag()).add(mEeLib.marbKrkAnaBsZusatzbeitrag());
			}

			BigDecimal kvEntgeltEGA =
						aktuellesEGA;

			/*
			 * Die Kombination EGA + KuG soll maximal 100% des BBG werden
			 */
			if (BigDecimalMapper.compareTo(kvBBG, kvEntgeltEGA.add(mAufgelEntgeltKUG)) < 0) {
				// EGA plus the collected KuG pay may reach the BBG at most. The EGA share is
				// reduced to the remaining room and floored at zero when the KuG total already
				// exceeds the BBG.
				kvEntgeltEGA =
							 kvBBG.subtract(mAufgelEntgeltKUG);
				if (BigDecimalMapper.compareTo(kvEntgeltEGA, BigDecimal.ZERO) < 0) {
					kvEntgeltEGA =
								 BigDecimal.ZERO;
				}
			}

			result =
				   kvEntgeltEGA.multiply(beitragssatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

			/*
			 * WP neu anlegen
			 */
			switch (mEeLib.marbBgrKv()) {
			case 0: // Selbstzahler
				setKVFreiwBeitragSelbstzahler770010(result, kVBeitragsVHSatz);
				break;
			default: // Firmenzahler
				setKVFreiwBeitragFirmenzahler770000(result, kVBeitragsVHSatz);
				break;
			}

		}
	}

	/**
	 * Summe der Wertarten 130610, 130620 und 130650 im Monat.
	 *
	 * @return Das EGA im Monat.
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			holeEGAImMonat()
			throws BusinessDomainException {

		return mVpLib.summeWPErgebnisVonWertarten(ValueTypeHelper.getValueTypes(new int[]{ 130610, 130620, 130650 }));
	}

	/**
	 * Sammelt die Jahreswerte (SV-Tage, FKV-Entgelt, KuG-Entgelt, Beiträge AN)
	 * ab Jahresbeginn bzw. Eintritt bis einschließlich des aktuellen Monats.
	 *
	 * @param kVBeitragsVHSatz Gesamtbeitragssatz AN
	 * @throws BusinessDomainException
	 */
	private void
			sammleJahreswerte(final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {

		final BigDecimal kvBBG =
					mGlLib.svBbgKvPv();

		ValuePosition vpArray[];

		final ValueType vtArray[] = ValueTypeHelper.getValueTypes(new int[]{ 770090, 770100, 770080, 129200, 770010, 770000, 230110 });

		Date suchdatum =
					  PDateHelper.maxIgnoringNulls(new Date[]{ DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()), mEeLib.marbEintritt() }); // ab dem Eintritt

		BigDecimal zwSVTage;
		BigDecimal zwEntgeltKUG =
					BigDecimal.ZERO;

		BigDecimal zwEntgeltFKV =
					BigDecimal.ZERO;

		BigDecimal zwANAFKV =
					BigDecimal.ZERO;

		/*
		 * Monat für Monat auflisten bis zum Monat BEVOR die Wertart läuft:
		 */
		while (DateHelper.before(suchdatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()))) { // vor dem aktuellen

			vpArray = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(suchdatum), DateHelper.getLastDayOfMonth(suchdatum), vtArray);

			/*
			 * zwingend immer mit Nullen beginnen!
			 */
			zwSVTage =
					 BigDecimal.ZERO;

			zwEntgeltKUG =
						 BigDecimal.ZERO;

			zwEntgeltFKV =
						 BigDecimal.ZERO;

			zwANAFKV =
					 BigDecimal.ZERO;

			/*
			 * Das Kennzeichen, ob in diesem Monat ein lfd. Entgelt ermittelt wurde:
			 */
			boolean isLfdErmittelt =
								   false;

			for (ValuePosition vp : vpArray) {
				switch (vp.getValueType().getValueTypeKey()) {
				case 770090:
				case 770100:
					// Buffer 1 is set to ONE only in zuschussErmittlungLfd. A month's SV days, FKV
					// pay and AN contributions are therefore added to the year totals only if that
					// month went through the ongoing calculation. The flag keeps the value of the
					// last 770090/770100 position in the array.
					isLfdErmittelt =
								   vp.getPersistentBuffer1().compareTo(BigDecimal.ONE) == 0;
					// kein break: Entgelt wird ebenfalls addiert
				case 129200:
					zwEntgeltFKV =
								 zwEntgeltFKV.add(vp.getResult());
					break;
				case 230110:
					zwEntgeltKUG =
								 zwEntgeltKUG.add(vp.getResult());
					break;
				case 770000:
				case 770010:
					zwANAFKV =
							 zwANAFKV.add(vp.getResult());
					break;
				case 770080:
					zwSVTage =
							 zwSVTage.add(vp.getFactor1());
					break;
				}
			}

			/*
			 * Nur wenn in diesem Monat ein lfd. Entgelt ermittelt wurde, werden die WP-Beträge aufaddiert.
			 */
			if (isLfdErmittelt) {
				mAufgelSVTage =
							  mAufgelSVTage.add(zwSVTage);

				mAufgelEntgeltFKV =
								  mAufgelEntgeltFKV.add(zwEntgeltFKV);

				mAufgelANAFKV =
							  mAufgelANAFKV.add(zwANAFKV);
			}

			// In a month without KuG the full monthly BBG is added to the KuG pay total.
			// modifiziereGesamtbeitragKuG later caps EGA plus this total at the BBG, so such a
			// month leaves no room there.
			if (!BigDecimalMapper.isZeroOrNull(zwEntgeltKUG)) {
				mAufgelEntgeltKUG =
								  mAufgelEntgeltKUG.add(zwEntgeltFKV);
			}
			else {
				mAufgelEntgeltKUG =
								  mAufgelEntgeltKUG.add(kvBBG); // Wenn kein KUG, dann wird
																// das BBG als KUG-Entgelt addiert
			}

			suchdatum =
					  DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchdatum));

		}

		/*
		 * Werte des aktuellen Monats:
		 */
		vpArray = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), vtArray);

		/*
		 * zwingend immer mit Nullen beginnen!
		 */
		zwEntgeltKUG =
					 BigDecimal.ZERO;
		zwEntgeltFKV =
					 BigDecimal.ZERO;

		// This stays true only if the current month has neither a 770080 nor a 770090/770100
		// position. Only then are the days and the contribution positions created below.
		boolean nichtsEnthalten =
					  true;

		for (ValuePosition vp : vpArray) {
			switch (vp.getValueType().getValueTypeKey()) {
			case 230110:
				zwEntgeltKUG =
							 zwEntgeltKUG.add(vp.getResult());
				break;
			case 770000:
			case 770010:
				mAufgelANAFKV =
							  mAufgelANAFKV.add(vp.getResult());
				break;
			case 770080:
				nichtsEnthalten =
								false;
				mAufgelSVTage =
							  mAufgelSVTage.add(vp.getFactor1());
				break;
			case 770090:
			case 770100:
				nichtsEnthalten =
								false;
				zwEntgeltFKV =
							 zwEntgeltFKV.add(vp.getResult());
				break;
			}
		}

		mAufgelEntgeltFKV =
						  mAufgelEntgeltFKV.add(zwEntgeltFKV);
		/*
		 * Wenn Kug Vorhanden, so wird nur das Entgelt addiert, ansonsten das BBG
		 */
		if (!BigDecimalMapper.isZeroOrNull(zwEntgeltKUG)) {
			mAufgelEntgeltKUG =
							  mAufgelEntgeltKUG.add(zwEntgeltFKV);
		}
		else {
			mAufgelEntgeltKUG =
							  mAufgelEntgeltKUG.add(kvBBG); // Wenn kein KUG, dann wird das BBG als KUG-Entgelt addiert
		}

		/*
		 * Noch keine FKV-Werte im aktuellen Monat: Tage und Beitrag neu anlegen
		 */
		if (nichtsEnthalten && (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0)) {

			mAufgelSVTage =
						  mAufgelSVTage.add(mVpLib.svTage());

			BigDecimal agzFaehigImMonat =
						mGlLib.krkGesBeitragBklAllgemeinAGZ();

			mKVGesamtbeitragAN =
					 mGlLib.krkGesBeitragBklAllgemein();
			// Part month: both the AGZ base and the total contribution are scaled by svTage/30.
			// For example, 15 days on 400.00 gives 400.00 * 15 / 30 = 200.00.
			if (mVpLib.svTage().compareTo(_30) != 0) { // Monat nicht komplett
				agzFaehigImMonat =
								 agzFaehigImMonat.multiply(mVpLib.svTage()).divide(_30, 2, BigDecimal.ROUND_HALF_UP);

				mKVGesamtbeitragAN =
						 mKVGesamtbeitragAN.multiply(mVpLib.svTage()).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
			}

			// WP mit Tagen anlegen
			switch (mEeLib.marbBgrKv()) {
			case 0: // Selbstzahler
				setKVFreiwBeitragSelbstzahler770010(mKVGesamtbeitragAN, kVBeitragsVHSatz);
				mVpLib.addNeueWertPosition(770080, BigDecimal.ZERO, BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, agzFaehigImMonat, true);
				break;
			default: // Firmenzahler
				setKVFreiwBeitragFirmenzahler770000(mKVGesamtbeitragAN, kVBeitragsVHSatz);
				mVpLib.addNeueWertPosition(770080, BigDecimal.ZERO, BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, agzFaehigImMonat, true);
				break;
			}

		}

	}

	/**
	 * Erhöht das FKV-Entgelt (770090) im Monat um die Differenz.
	 *
	 * @param differenz Differenz
	 * @param tatsaechlichesEntgelt wird nicht ausgewertet.
	 * @throws BusinessDomainException
	 */
	private void
			modifiziereFKVEntgelt(final BigDecimal differenz, final boolean tatsaechlichesEntgelt)
			throws BusinessDomainException {

		// A zero or null difference leaves 770090 untouched. Only the first 770090 of the month is
		// changed, and its result and buffer 2 are raised by the same amount so that they stay
		// equal.
		if (!BigDecimalMapper.isZeroOrNull(differenz)) {
			ValuePosition vpArray[];

			vpArray = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), new ValueType[]{ ValueType.getValueType(770090) });

			if (vpArray.length > 0) {

				vpArray[0].setResult(vpArray[0].getResult().add(differenz));

				vpArray[0].setPersistentBuffer2(vpArray[0].getPersistentBuffer2().add(differenz));

			}

		}
	}

	/**
	 * Setzen des FKV-Entgelt in der Wertart 770090.
	 *
	 * @param entgelt Das FKV-Entgelt (automatische Deckelung mit der
	 * Beitragsbemessungsgrenze für KV und PV).
	 * @param kvBBG Krankenversicherungs Beitragsbemessungsgenze.
	 * @throws BusinessDomainException
	 */
	private void
			setFKVEntgelt(BigDecimal entgelt, final BigDecimal kvBBG)
			throws BusinessDomainException {

		// The pay is capped at the given BBG before it is written. Only the first 770090 of the
		// month receives the value, and nothing happens if the month has none.
		if (BigDecimalMapper.compareTo(entgelt, kvBBG) > 0) {
			entgelt =
					kvBBG;
		}

		ValuePosition vpArray[];

		vpArray = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), new ValueType[]{ ValueType.getValueType(770090) });

		/*
		 * Ergebnis und Buffer 2 der ersten 770090 setzen
		 */
		if (vpArray.length > 0) {
			vpArray[0].setResult(entgelt);
			vpArray[0].setPersistentBuffer2(entgelt);
		}
	}

	/**
	 * Erzeugt bzw. berechnet die Wertpositionen der Krankenversicherung, wenn Firmenzahler.
	 *
	 * @param result Gesamtbetrag.
	 * @param kVBeitragsVHSatz Allgemeiner Krankenversicherungs Beitrag Satz;
	 * @throws BusinessDomainException
	 */
	private void
			setKVFreiwBeitragFirmenzahler770000(final BigDecimal result, final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {

		// Before 2015 a single 770000 with the full amount is written and no rate is stored.
		if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
			mVpLib.addNeueWertPosition(770000, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
		}
		else {
			if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				BigDecimal zusatzbeitragVHSatz =
							mGlLib.getKVBSZusatzversicherung(false);
				if (!BigDecimalMapper.isZeroOrNull(zusatzbeitragVHSatz)) {
					/*
					 * Der Gesamtbetrag wird anteilig auf Zusatzbeitrag (770005) und Beitrag (770000) aufgeteilt.
					 */
					final BigDecimal zusatzbeitrag =
								 result.multiply(zusatzbeitragVHSatz).divide(kVBeitragsVHSatz.add(zusatzbeitragVHSatz), 2, BigDecimal.ROUND_HALF_UP);

					mVpLib.addNeueWertPosition(770005, zusatzbeitragVHSatz, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, zusatzbeitrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);

					mVpLib.addNeueWertPosition(770000, kVBeitragsVHSatz, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result.subtract(zusatzbeitrag), true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
				}
				else {
					mVpLib.addNeueWertPosition(770000, kVBeitragsVHSatz, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
				}
			}
			else {
				BigDecimal zusatzbeitragVHSatz =
							mEeLib.marbKrkAgaBsZusatzbeitrag().add(mEeLib.marbKrkAnaBsZusatzbeitrag());
				BigDecimal beitragVHSatzGesamt =
							kVBeitragsVHSatz.add(zusatzbeitragVHSatz);

				// From 2019 the divisor includes the employee's AG and AN surcharges. A 770005 is
				// written only when the surcharge part is not zero, while 770000 is always
				// written.
				BigDecimal zusatzbeitrag =
							result.multiply(zusatzbeitragVHSatz).divide(beitragVHSatzGesamt, 2, BigDecimal.ROUND_HALF_UP);

				BigDecimal beitrag =
							result.subtract(zusatzbeitrag);

				mVpLib.addNeueWertPosition(770000, kVBeitragsVHSatz, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);

				if (!BigDecimalMapper.isZeroOrNull(zusatzbeitrag)) {
					mVpLib.addNeueWertPosition(770005, zusatzbeitragVHSatz, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, zusatzbeitrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
				}
			}
		}
	}

	/**
	 * Erzeugt bzw. berechnet die Wertpositionen der Krankenversicherung, wenn Selbstzahler.
	 *
	 * @param result Gesamtbetrag.
	 * @param kVBeitragsVHSatz Allgemeiner Krankenversicherungs Beitrag Satz;
	 * @throws BusinessDomainException
	 */
	private void
			setKVFreiwBeitragSelbstzahler770010(final BigDecimal result, final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {

		if (DateHelper.before(mVpLib.gueltigAb(), new VDate(2015, 0, 1).getDate())) {
			// Before 2015 a single 770010 with the full amount is written and no rate is stored.
			mVpLib.addNeueWertPosition(770010, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
		}
		else {
			BigDecimal beitrag =
						BigDecimal.ZERO;

			BigDecimal zusatzbeitragVHSatz =
						BigDecimal.ZERO;

			// From 2015 the self-payer position stores the rate including the surcharge as its
			// factor. The amount stays the undivided total in both date branches.
			if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
				zusatzbeitragVHSatz =
									mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false));
				beitrag =
						result;
			}
			else {
				zusatzbeitragVHSatz =
									mGlLib.getKVBSZusatzversicherung(false);
				beitrag =
						result;
			}
			// Beiträge erzeugen

			mVpLib.addNeueWertPosition(770010, kVBeitragsVHSatz.add(zusatzbeitragVHSatz), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitrag, true, BigDecimal.ZERO, BigDecimal.ZERO, mDifferenzAN, BigDecimal.ZERO, BigDecimal.ZERO);
		}
	}

	/**
	 * Liefert den Beitrag des Arbeitnehmers für einen festgelegten Beitragssatz
	 * zzgl. Zusatzbeitrag (ab 2019 AG- und AN-Zusatzbeitrag).
	 *
	 * @param kvEntgelt Entgelt.
	 * @param kVBeitragsVHSatz Beitragssatz.
	 * @return Entsprechender Anteil des Arbeitnehmers am Gesamtbeitrag.
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			getGesamtbeitragAN(final BigDecimal kvEntgelt, final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {

		// Beitrag MA (AN mitgetragen)
		BigDecimal kvGesamtbeitragAN;
		kvGesamtbeitragAN =
						 kvEntgelt.multiply(kVBeitragsVHSatz).divide(_100, 2, BigDecimal.ROUND_HALF_UP);

		BigDecimal kvGesamtbeitragANZusatz;

		if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2019, 0, 1).getDate())) {
			kvGesamtbeitragANZusatz =
									kvEntgelt.multiply(mGlLib.getKVAGABSZusatzversicherung(false).add(mGlLib.getKVANABSZusatzversicherung(false))).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
		}
		else {
			kvGesamtbeitragANZusatz =
									kvEntgelt.multiply(mGlLib.getKVBSZusatzversicherung(false)).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
		}

		kvGesamtbeitragAN =
						  kvGesamtbeitragAN.add(kvGesamtbeitragANZusatz);

		return kvGesamtbeitragAN;
	}

	/**
	 * Begrenzt den AGZ auf die Hälfte des Gesamtbeitrags AG.
	 *
	 * @param kvAGZ Betrag AGZ.
	 * @return Max. AGZ.
	 */
	private BigDecimal
			vergleicheMitKVAGZMax(final BigDecimal kvAGZ)
	{
		// The cap is half of the AG total, rounded to 2 places.
		BigDecimal kvMaxAGZ =
					mKVGesamtbeitragAG.divide(_2, 2, BigDecimal.ROUND_HALF_UP);

		return (kvAGZ.compareTo(kvMaxAGZ) > 0) ? kvMaxAGZ : kvAGZ;

	}

	/**
	 * Vergleicht den Beitrag des AN mit der MAX-Bemessung des AN.
	 *
	 * @param kvAnA Betrag AN.
	 * @param kVBeitragsVHSatz KV-Beitragssatz.
	 * @return Max. Beitrag des AN.
	 * @throws BusinessDomainException
	 */
	private BigDecimal
			vergleicheMitKVANMax(final BigDecimal kvAnA, final BigDecimal kVBeitragsVHSatz)
			throws BusinessDomainException {

		// The maximum is the AN total on the full monthly BBG, including the surcharges that apply
		// on the date.
		BigDecimal kvAnMax =
					getGesamtbeitragAN(mGlLib.svBbgKvPv(), kVBeitragsVHSatz);

		return (kvAnMax.compareTo(kvAnA) < 0) ? kvAnMax : kvAnA;
	}

}
