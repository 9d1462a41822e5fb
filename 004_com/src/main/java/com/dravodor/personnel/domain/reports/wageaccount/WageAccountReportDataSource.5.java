package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.IncomeTaxReturnYYEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionOnAccountOfMovementEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimePersistencyManager;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Supplies the wage account rows to a JasperReports report. Each row is a String array: position 1
 * holds the yearly sum, positions 2 to 13 hold the months January to December, and position 15 is
 * compared with value type numbers in the net section.
 */
public class WageAccountReportDataSource implements JRDataSource {

	private String FIELD_PERSONAL_NR;

	private String FIELD_SICHT;

	private String FIELD_ALTE_PERSONALNUMMER;

	private String FIELD_ALTE_PERSONALNUMMER_BIS;

	private final Date mForEffectiveDate;
	private final Language mLanguage;
	private boolean mReturnCalculation = false;
	private final boolean mWithTransactionValues;

	private boolean mBL_Bremen_Saarland = false;
	private boolean mVersorgungsbezug = false;
	private boolean mPrivatFreiwilligKVPV = false;
	private boolean mKVDR = false;
	private boolean mVersorgung = false;
	private boolean mGleitzone = false;
	private EmployerBean mEmployerBean;
	/**
	 * This field is hidden by the local loop counters named i in createList, so the loops never
	 * read or write it.
	 */
	private int i = 1;

	/**
	 * Builds every row of one employee's wage account for the months from beginValidDate to
	 * endValidDate. The sections are appended in a fixed order: movement values (optional), gross,
	 * tax, social insurance, then net. Fixed rows such as tax class or health fund are filled one
	 * month at a time in a single backward pass before any section is appended. Value position
	 * rows are grouped by value type number ranges. The m* flags only ever go from false to true
	 * here and are never cleared in this method, so a second call on the same instance keeps the
	 * flags from the first.
	 */
	private List<String[]> createList(Date effectiveDate, Date beginValidDate, Date endValidDate, String oidEmployee)
			throws BusinessDomainException {

		Employee employee = getIEmployeePM().getEmployee(oidEmployee);

		List<String[]> vpAllList = new ArrayList<String[]>();
		Map<String, String[]> vpHashMap = new HashMap<>();
		List<String> tempList = new ArrayList<>();

		// The key strings passed to createRow ("09999B", "19999C", ...) are not sorted with the
		// value position keys. These fixed rows go into vpAllList directly, so their position
		// depends only on the order of the add calls below.
		String[] ueberschriftBruttowerte = createRow("09999B", "Bruttowerte", true);
		String[] tag_der_lohnzahlung = createRow("09999C", "Tag der Lohnzahlung");
		String[] lohnzahlungszeitraum = createRow("09999D", "Lohnzahlungszeitraum");
		String[] bundesland = createRow("09999E", "Bundesland");
		String[] kostenstelle = createRow("09999F", "Kostenstelle");
		String[] woechentliche_arbeitszeit = createRow("09999G", "wöchentliche Arbeitszeit");
		String[] arbeitstage = createRow("09999H", "Arbeitstage");
		String[] leerST = createRow("19999A", "");
		String[] ueberschriftSteuerwerte = createRow("19999B", "Steuerwerte", true);
		String[] steuerklasse = createRow("19999C", "Steuerklasse/Faktor");
		String[] zkf = createRow("19999D", "ZKF");
		String[] frei_hinzu_betrag_jahr = createRow("19999E", "Frei-/ Hinzu-betrag Jahr");
		String[] frei_hinzu_betrag_monat = createRow("19999F", "Frei-/ Hinzu-betrag Monat");
		String[] steuerpflicht = createRow("19999G", "Steuerpflicht");
		String[] lohnsteuerjahresausgleich = createRow("19999H", "Lohnsteuerjahresausgleich");
		String[] kirchensteuer = createRow("19999I", "Kirchensteuer AN/Ehegatte");
		String[] kammerbeitrag = createRow("19999J", "Kammerbeitrag");
		String[] monatsverdienst = createRow("19999K", "Monatsverdienst SBZ");
		String[] versorgungsbezug = createRow("19999L", "Versorgungsbezug");
		String[] versorgungsbeginn = createRow("19999M", "Versorgungsbeginn");
		String[] vbz_sonderz = createRow("19999N", "VBZ-Sonderzahlung(en)");
		String[] leerSV = createRow("29999A", "");
		String[] ueberschriftSozialversicherungswerte = createRow("29999B", "Sozialversicherungswerte", true);
		String[] pgs_staat = createRow("29999C", "PGS/Staat");
		String[] taetigkeitsschluessel = createRow("29999D", "Tätigkeitsschlüssel");
		String[] rentenart = createRow("29999F", "Rentenart / Status");
		String[] betriebsnummer = createRow("29999G", "Betriebsnummer");
		String[] bes_sv_merkmal = createRow("29999H", "besonderes SV-Merkmal");
		String[] bgs = createRow("29999I", "Beitragsgruppenschlüssel");
		String[] krankenkasse = createRow("29999J", "Krankenkasse");
		String[] rechtskreis_rv_av = createRow("29999K", "Rechtskreis RV/AV");
		String[] umlagepflicht = createRow("29999L", "Umlagepflicht");
		String[] umlagekasse = createRow("29999M", "Umlagekasse");
		String[] verzicht_rv_reduzierung = createRow("29999N", "Verzicht RV-Freiheit /-Reduzierung");
		String[] befrei_av_aga = createRow("29999O", "Befreiung AG-Anteil zur AV");
		String[] elterneigenschaft_abschlag = createRow("29999P", "Elterneig. PV / Anz. PV-Abschläge");
		String[] mehrfachbeschaeftigung = createRow("29999Q", "Mehrfachbeschäftigung");
		String[] rvRehab = createRow("29999R", "RV-Rehabilitationsträger");
		String[] bgs_anderer_ag = createRow("29999S", "BGS anderer AG");
		String[] priv_kv_basisab = createRow("29999T", "PKV-/PPV-Basisabsicherung");
		String[] priv_kv_zuschuss = createRow("29999U", "Private KV/AG-Zuschuss PKV");
		String[] priv_pv_zuschuss = createRow("29999V", "Private PV/AG-Zuschuss PPV");
		String[] freiw_kv = createRow("29999W", "Freiwillige KV");
		String[] ag_zuschuss_fkv = createRow("29999X", "AG-Zuschuss FKV");
		String[] freiw_pv = createRow("29999Y", "Freiwillige PV");
		String[] ag_zuschuss_fpv = createRow("29999Z", "AG-Zuschuss FPV");
		String[] beitragsher_bei_kug = createRow("29999ZA", "Beitragsherabsetzung bei KUG");
		String[] kvdr_krankenkasse = createRow("29999ZB", "KVdR- Krankenkasse");
		String[] beitragsober_vb = createRow("29999ZC", "Beitragsobergrenze VB-Max");
		String[] gesetz_rente = createRow("29999ZD", "Gesetzliche Rente");
		String[] berechnung_kv_pv = createRow("29999ZE", "Berechnung KV/PV");
		String[] betriebsrente = createRow("29999ZF", "Betriebsrente");
		String[] kennzeichen_mehrfachbezug = createRow("29999ZG", "Kennzeichen Mehrfachbezug");
		String[] kennzeichen_freibetrag = createRow("29999ZH", "Kennzeichen Freibetrag");
		String[] hoehe_freibetrag = createRow("29999ZI", "Höhe Freibetrag");
		String[] elterneigenschaft_pv = createRow("29999ZJ", "Elterneigenschaft PV (KVdR)");
		String[] versorgungseinrichtung = createRow("29999ZK", "Versorgungseinrichtung");
		String[] bv_mitgleids_nr = createRow("29999ZL", "BV-Mitglieds-Nr.");
		String[] ag_zusch_versorg = createRow("29999ZM", "AG-Zusch. Versorg.");
		String[] gesamtbetrag = createRow("29999ZN", "Gesamtbetr. Versorg.");
		String[] beitragsabfuehrung = createRow("29999ZO", "Beitragsabführung");
		String[] regelmaessigesJAEGleitzone = createRow("29999ZP", "regelmäßiges JAE Gleitzone");
		String[] leerNetto = createRow("69999A", "", true);
		String[] ueberschriftNettowerte = createRow("69999B", "Nettowerte", true);

		// The month cursor starts at the last requested month and steps back one calendar month
		// per loop pass. Each section resets it to endValidDate before its own loop.
		Date tempEndMonthDate = endValidDate;
		Date tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

		vpAllList.clear();

		// Read once and reused by every section below. Each section selects from this list by date
		// overlap and value type number range.
		List<ValuepositionContainer> vpList = getValuePositions(effectiveDate, beginValidDate, endValidDate, oidEmployee);

		// During a return calculation the view date field is not overwritten here.
		if (!mReturnCalculation) {
			FIELD_SICHT = DateMapper.toString(mLanguage, effectiveDate);
		}
		// The old personnel number is read as of the day after the range. It is shown only if it
		// differs from the current number and its validity ended on or before endValidDate. In
		// every other case both fields end up empty.
		FIELD_ALTE_PERSONALNUMMER = getEmployment(mForEffectiveDate, DateHelper.tomorrow(endValidDate), oidEmployee).personnelnumberold;
		FIELD_ALTE_PERSONALNUMMER_BIS = "";
		if (!StringMapper.isNullString(FIELD_ALTE_PERSONALNUMMER)) {
			if (!StringMapper.equal(FIELD_PERSONAL_NR, FIELD_ALTE_PERSONALNUMMER)) {
				Date validuntil = getOldPersonnelNumberUntil(mForEffectiveDate, DateHelper.tomorrow(endValidDate), oidEmployee, FIELD_ALTE_PERSONALNUMMER);
				if (DateHelper.beforeOrEqual(validuntil, endValidDate)) {
					FIELD_ALTE_PERSONALNUMMER_BIS = DateMapper.toString(mLanguage, validuntil);
				} else {
					FIELD_ALTE_PERSONALNUMMER = "";
				}
			} else {
				FIELD_ALTE_PERSONALNUMMER = "";
			}
		}

		// Column index is month plus 2. The net section's loop from 13 down to 2, starting at the
		// last day of the year, shows that December lands on 13 and January on 2, so getMonth()
		// counts from zero here. Example: a range from March to June gives beginYearIndex 4 and
		// endYearIndex 7.
		int beginYearIndex = new VDate(beginValidDate).getMonth() + 2;
		int endYearIndex = new VDate(endValidDate).getMonth() + 2;
		// Walks the months from last to first so that tempEndMonthDate and the column index move
		// together. Changing the direction means the date stepping at the end of the loop has to
		// change as well.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			TaxContainer tempTaxContainer = getTax(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempTaxContainer != null) {
				// Tax bracket 0 and any value outside 1 to 6 both print "keine".
				switch (tempTaxContainer.taxbracket) {
					case 0:
						steuerklasse[i] = "keine";
						break;

					case 1:
						steuerklasse[i] = "I";
						break;

					case 2:
						steuerklasse[i] = "II";
						break;

					case 3:
						steuerklasse[i] = "III";
						break;

					case 4:
						steuerklasse[i] = "IV";
						break;

					case 5:
						steuerklasse[i] = "V";
						break;

					case 6:
						steuerklasse[i] = "VI";
						break;

					default:
						steuerklasse[i] = "keine";
				}
				// A percentage split is appended only when it is neither zero nor null. Example:
				// "IV / " followed by the formatted split.
				if (!BigDecimalMapper.isZeroOrNull(tempTaxContainer.percentagesplit)) {
					steuerklasse[i] += " / " + toPrintFormat(tempTaxContainer.percentagesplit);
				}
				zkf[i] = toPrintFormat(tempTaxContainer.childrelief);
				// The tax record's federal state has first claim on bundesland. The employment
				// plant and then the company fill it only while it is still empty.
				if (!StringMapper.isNullString(tempTaxContainer.oidfederalstate)) {
					FederalStateTP federalStateTP = getFederalStateTP(tempTaxContainer.oidfederalstate, effectiveDate, endValidDate);
					bundesland[i] = federalStateTP.getShortDescSocialInsuranceLaw();
					// Any law area other than "W" prints as "Ost".
					rechtskreis_rv_av[i] = federalStateTP.getLawArea().equals("W") ? "West" : "Ost";

					// States 4 and 10 turn on the chamber contribution row, which is added to the
					// tax block only when this flag is set.
					if ((federalStateTP.getFederalState().getFederalState() == 4) || (federalStateTP.getFederalState().getFederalState() == 10)) {
						// Bremen und Saarland
						mBL_Bremen_Saarland = true;
					}
				}
				// Allowance minus add amount. Example: an allowance of 100.00 and an add amount of
				// 30.00 print as 70.00. Both fields have to be non-null, because subtract is
				// called on them directly.
				frei_hinzu_betrag_monat[i] = toCurrencyFormat(tempTaxContainer.freeallowancemm.subtract(tempTaxContainer.addamountmm));
				frei_hinzu_betrag_jahr[i] = toCurrencyFormat(tempTaxContainer.freeallowanceyy.subtract(tempTaxContainer.addamountyy));
				lohnsteuerjahresausgleich[i] = IncomeTaxReturnYYEnumMapper.valueToString(tempTaxContainer.incometaxreturnyy);
				steuerpflicht[i] = TaxacationEnumMapper.valueToString(tempTaxContainer.taxacation);
				kirchensteuer[i] = ChurchTaxEnumMapper.valueToString(tempTaxContainer.churchtaxee) + " / " + ChurchTaxEnumMapper.valueToString(tempTaxContainer.churchtaxspouse);
				kammerbeitrag[i] = tempTaxContainer.associationee ? "Ja" : "Nein";
				monatsverdienst[i] = toPrintFormat(tempTaxContainer.monthlyearnings);

				// Once any month has pension-free dues, the three pension rows are added for all
				// months.
				if (tempTaxContainer.pensionfreedues) {
					mVersorgungsbezug = true;
				}
				versorgungsbezug[i] = toPrintFormat(tempTaxContainer.pension);
				versorgungsbeginn[i] = DateMapper.toString(mLanguage, tempTaxContainer.startdateofpension);
				vbz_sonderz[i] = toPrintFormat(tempTaxContainer.bonusofpension);
			}

			EmploymentContainer tempEmploymentContainer = getEmployment(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempEmploymentContainer != null) {
				if (StringMapper.isNullString(bundesland[i])) {
					if (!StringMapper.isNullString(tempEmploymentContainer.oidplant)) {
						// This fallback uses the employer bean's plant values, not values looked
						// up from oidplant. The plant id is only checked for presence.
						bundesland[i] = mEmployerBean.getPlantFederalstateShortDescSocialInsuranceLaw();
						rechtskreis_rv_av[i] = mEmployerBean.getPlantLawareaLong();

						if ((mEmployerBean.getPlantFederalstateKey() == 4) || (mEmployerBean.getPlantFederalstateKey() == 10)) {
							// Bremen und Saarland
							mBL_Bremen_Saarland = true;
						}
					}
				}
				// The cost center description is resolved for the last day of the month being
				// processed.
				kostenstelle[i] = StringMapper.isNullString(tempEmploymentContainer.oidcostcenter) ? "" : getCostCenter(tempEmploymentContainer.oidcostcenter).getCostCenterTP(tempEndMonthDate, tempEndMonthDate)
						.getLongDescription();
			}

			MasterallContainer tempMasterallContainer = getMasterall(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempMasterallContainer != null) {
				// Payment day and payment period are filled only when a master record exists for
				// the month.
				tag_der_lohnzahlung[i] = DateMapper.toString(mLanguage, tempEndMonthDate);
				// Takes the first three characters of the month's first day as printed by
				// DateMapper, then a dash, then the full end date. This relies on the printed date
				// starting with a two-digit day and a separator.
				lohnzahlungszeitraum[i] = DateMapper.toString(mLanguage, tempBeginMonthDate).substring(0, 3) + "-" + DateMapper.toString(mLanguage, tempEndMonthDate);
				if (StringMapper.isNullString(bundesland[i])) {
					if (!StringMapper.isNullString(tempMasterallContainer.oidpcompany)) {
						bundesland[i] = mEmployerBean.getCompanyFederalstateShortDescSocialInsuranceLaw();
						rechtskreis_rv_av[i] = mEmployerBean.getCompanyLawareaLong();

						if ((mEmployerBean.getCompanyFederalstateKey() == 4) || (mEmployerBean.getCompanyFederalstateKey() == 10)) {
							// Bremen und Saarland
							mBL_Bremen_Saarland = true;
						}
					}
				}
			}

			EeworkallContainer eeWorkallContainer = getEEWorkAll(effectiveDate, tempEndMonthDate, oidEmployee);
			// Zero means no part-time factor. In that case the weekly hours are left unscaled
			// further down.
			BigDecimal percparttimework = BigDecimal.ZERO;
			BigDecimal wochenarbeitszeit = BigDecimal.ZERO;
			if (eeWorkallContainer != null) {
				// Days and hours come first from the employee's own working time. The plant and
				// then the company are used only while arbeitstage is still empty.
				WorkingtimeallContainer workingtimeContainer = getWorkingTime(effectiveDate, tempEndMonthDate, eeWorkallContainer.oidworkingtime);
				if (workingtimeContainer != null) {
					if (workingtimeContainer.oidworkingtime != null) {
						wochenarbeitszeit = workingtimeContainer.weeklyworkingtime;
						// Month and year are cut from the printed end date at characters 3 to 5
						// and 6 to 10. This assumes DateMapper prints dd.mm.yyyy for mLanguage;
						// any other layout breaks parseInt.
						arbeitstage[i] = toPrintFormat(
								WorkingTimePersistencyManager.getWorkingTime(workingtimeContainer.oidworkingtime).getMonthlyConcreteTargetDays(
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate, false), 2);
					}
				}
				if (eeWorkallContainer.parttimework) {
					if (!BigDecimalMapper.isZeroOrNull(eeWorkallContainer.percparttimework)) {
						// Converts a percentage to a factor after rounding it to two decimals.
						// Example: 50 becomes 0.50.
						percparttimework = eeWorkallContainer.percparttimework.setScale(2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(100));
					}
				}
			}
			if (StringMapper.isNullString(arbeitstage[i])) {
				if (tempEmploymentContainer != null) {
					if (!StringMapper.isNullString(tempEmploymentContainer.oidplant)) {
						WorkingTime workingTime = getPlantFoundations(tempEmploymentContainer.oidplant, effectiveDate, tempEndMonthDate).getFoundations().getWorkingTime();
						if (workingTime != null) {
							arbeitstage[i] = toPrintFormat(workingTime
									.getMonthlyConcreteTargetDays(Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
											Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate,
											false),
									2);
							// A plant working time replaces weekly hours that were already read
							// from the employee's record, but only when arbeitstage was still
							// empty.
							wochenarbeitszeit = workingTime.getWorkingTimeTP(effectiveDate, tempEndMonthDate).getWeeklyWorkingTime();
						}
					}
				}
			}
			if (StringMapper.isNullString(arbeitstage[i])) {
				if (tempMasterallContainer != null) {
					WorkingTime workingTime = getPCompany(tempMasterallContainer.oidpcompany).getCompanyFoundations(effectiveDate, tempEndMonthDate).getFoundations().getWorkingTime();
					if (workingTime != null) {
						arbeitstage[i] = toPrintFormat(workingTime
								.getMonthlyConcreteTargetDays(Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate, false),
								2);
						wochenarbeitszeit = workingTime.getWorkingTimeTP(effectiveDate, tempEndMonthDate).getWeeklyWorkingTime();
					}
				}
			}
			// Example: 40 weekly hours with a factor of 0.50 print as 20.00. With no part-time
			// factor, the hours print unscaled.
			if ((!BigDecimalMapper.isZeroOrNull(wochenarbeitszeit)) && (!BigDecimalMapper.isZeroOrNull(percparttimework))) {
				wochenarbeitszeit = wochenarbeitszeit.multiply(percparttimework).setScale(2, RoundingMode.HALF_UP);
			}
			woechentliche_arbeitszeit[i] = toPrintFormat(wochenarbeitszeit, 2);

			InsuranceContainer tempInsuranceContainer = getInsurance(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempInsuranceContainer != null) {
				pgs_staat[i] = Integer.toString(tempInsuranceContainer.persongroup);
				if (!StringMapper.isNullString(tempInsuranceContainer.oidnationality)) {
					pgs_staat[i] += " / " + getStateTP(tempInsuranceContainer.oidnationality, effectiveDate, endValidDate).getState().getState();
				}
				// Months before this cutoff use the short occupation key followed by job position
				// and education. Later months use the long occupation key followed by four
				// single-digit codes. The short branch tests oidoccupationgroup but looks up
				// oidoccupation.
				if (DateHelper.before(tempEndMonthDate, new VDate(2011, 11, 1).getDate())) {
					taetigkeitsschluessel[i] = StringMapper.isNullString(tempInsuranceContainer.oidoccupationgroup) ? ""
							: getOccupationTP(tempInsuranceContainer.oidoccupation, effectiveDate, endValidDate).getOccupation().getAKey();
					taetigkeitsschluessel[i] += " " + Integer.toString(tempInsuranceContainer.positionofjob) + Integer.toString(tempInsuranceContainer.education);
				} else {
					taetigkeitsschluessel[i] = StringMapper.isNullString(tempInsuranceContainer.oidoccupationlong) ? ""
							: getOccupationLongTP(tempInsuranceContainer.oidoccupationlong, effectiveDate, endValidDate).getOccupationLong().getOccupationKey();
					taetigkeitsschluessel[i] += " " + Integer.toString(tempInsuranceContainer.schoolleaving) + Integer.toString(tempInsuranceContainer.profeducation)
							+ Integer.toString(tempInsuranceContainer.manpowerprovision) + Integer.toString(tempInsuranceContainer.typeofcontract);
				}
				rentenart[i] = Integer.toString(tempInsuranceContainer.typeofpension) + " / " + getIInsurancePM().getInsurance(tempInsuranceContainer.getObjectid()).getStatusCodeDEUV();
				betriebsnummer[i] = getEmployerNumber(effectiveDate, tempEndMonthDate, oidEmployee);

				// Special category codes that are not listed here leave the cell unset.
				switch (tempInsuranceContainer.specialcategory) {
					case 0:
						bes_sv_merkmal[i] = "kein";
						break;

					case 1:
						bes_sv_merkmal[i] = "Geringverdiener";
						break;

					case 2:
						// From this cutoff onward, codes 2 and 3 print the newer label. Both codes
						// turn on the Gleitzone JAE row whatever the month.
						if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2019, 6, 1).getDate())) {
							bes_sv_merkmal[i] = "Übergangsb.";
						} else {
							bes_sv_merkmal[i] = "Gleitzone";
						}
						mGleitzone = true;
						break;

					case 3:
						if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2019, 6, 1).getDate())) {
							bes_sv_merkmal[i] = "Übergangsb./AV";
						} else {
							bes_sv_merkmal[i] = "Gleitzone/AV";
						}
						mGleitzone = true;
						break;

					case 4:
						bes_sv_merkmal[i] = "freiw.soz.Jahr";
						break;

					case 5:
						bes_sv_merkmal[i] = "freiw.öko.Jahr";
						break;
				}

				bgs[i] = Integer.toString(tempInsuranceContainer.duesgrouphi) + " " + Integer.toString(tempInsuranceContainer.duesgrouppi) + " "
						+ Integer.toString(tempInsuranceContainer.duesgroupui) + " " + Integer.toString(tempInsuranceContainer.duesgroupni);
				// Health dues group 0 or 9 counts as private or voluntary cover. That block of
				// rows is shown only when the KVdR flag is not set.
				if (tempInsuranceContainer.duesgrouphi == 0 || tempInsuranceContainer.duesgrouphi == 9) {
					mPrivatFreiwilligKVPV = true;
				}
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhealthfund)) {
					krankenkasse[i] = getHealthFundTP(tempInsuranceContainer.oidhealthfund, effectiveDate, endValidDate).getShortDescription();
				}
				switch (tempInsuranceContainer.assessmentduty) {
					case 0:
						umlagepflicht[i] = "keine";
						break;

					case 1:
						umlagepflicht[i] = "U1";
						break;

					case 2:
						umlagepflicht[i] = "U1 und U2";
						break;

					case 3:
						umlagepflicht[i] = "U2";
						break;
				}
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhfassessment)) {
					umlagekasse[i] = getHealthFundTP(tempInsuranceContainer.oidhfassessment, effectiveDate, endValidDate).getShortDescription();
				}
				verzicht_rv_reduzierung[i] = tempInsuranceContainer.noexemptionpf ? "Ja / " + DateMapper.toString(mLanguage, tempInsuranceContainer.datenoexemptionpf) : "Nein";
				befrei_av_aga[i] = tempInsuranceContainer.freeingoferduesui ? "J" : "N";
				elterneigenschaft_pv[i] = tempInsuranceContainer.nichildofeduckvdr ? "Ja" : "Nein";
				BigDecimal anzahlKinder = BigDecimal.ZERO;
				// Before this cutoff the count stays zero. From the cutoff onward the count is the
				// effective number of children minus one, capped at 4. Examples: 3 children print
				// 2, 7 children print 4, 0 children print 0.
				if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2023, 6, 1).getDate())) {
					anzahlKinder = employee.getEffectiveNumberOfChildrenForNI(effectiveDate, tempEndMonthDate);
					if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ONE) >= 0) {
						anzahlKinder = anzahlKinder.subtract(BigDecimal.ONE);
						if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.valueOf(4)) > 0) {
							anzahlKinder = BigDecimal.valueOf(4);
						}
					}
				}
				elterneigenschaft_abschlag[i] = tempInsuranceContainer.nichildeducation ? "Ja / " + anzahlKinder : "Nein / " + anzahlKinder;
				rvRehab[i] = tempInsuranceContainer.pirehabresponsible ? "Ja" : "Nein";
				// Codes for multiple employment, health scales and employer allowances that are
				// not listed in these switches leave their cells unset.
				switch (tempInsuranceContainer.multiplyemployment) {
					case 0:
						mehrfachbeschaeftigung[i] = "keine";
						break;

					case 1:
						mehrfachbeschaeftigung[i] = "unbek.2.Entgelt";
						break;

					case 2:
						mehrfachbeschaeftigung[i] = "Beitragsteilung";
						break;

					case 3:
						mehrfachbeschaeftigung[i] = "Beitragst./RK";
						break;
				}
				bgs_anderer_ag[i] = tempInsuranceContainer.groupkeyofother;
				// Zero and null both print as the formatted zero.
				if (BigDecimalMapper.isZeroOrNull(tempInsuranceContainer.baseratephi)) {
					priv_kv_basisab[i] = toCurrencyFormat(BigDecimal.ZERO);
				} else {
					priv_kv_basisab[i] = toCurrencyFormat(tempInsuranceContainer.baseratephi);
				}
				priv_kv_zuschuss[i] = (tempInsuranceContainer.privatehi ? "J" : "N") + " / " + toERAllowancePXIString(tempInsuranceContainer.erallowancephi);
				priv_pv_zuschuss[i] = (tempInsuranceContainer.privateni ? "J" : "N") + " / " + toERAllowancePXIString(tempInsuranceContainer.erallowancepni);

				switch (tempInsuranceContainer.contscalevhi) {
					case 0:
						freiw_kv[i] = "keiner";
						break;

					case 1:
						freiw_kv[i] = "allgemein";
						break;

					case 2:
						freiw_kv[i] = "erhöht";
						break;

					case 3:
						freiw_kv[i] = "ermäßigt";
						break;

					case 9:
						freiw_kv[i] = "individuell";
						break;
				}

				switch (tempInsuranceContainer.erallowancevhi) {
					case 1:
						ag_zuschuss_fkv[i] = "halber";
						break;

					case 11:
						ag_zuschuss_fkv[i] = "BBG allgemein";
						break;

					case 12:
						ag_zuschuss_fkv[i] = "BBG erhöht";
						break;

					case 13:
						ag_zuschuss_fkv[i] = "BBG ermäßigt";
						break;

					case 21:
						ag_zuschuss_fkv[i] = "tats. allgemein";
						break;

					case 22:
						ag_zuschuss_fkv[i] = "tats. erhöht";
						break;

					case 23:
						ag_zuschuss_fkv[i] = "tats. ermäßigt";
						break;

					case 99:
						ag_zuschuss_fkv[i] = "keiner";
						break;
				}

				switch (tempInsuranceContainer.contscalevni) {
					case 0:
						freiw_pv[i] = "keiner";
						break;

					case 1:
						freiw_pv[i] = "allgemein";
						break;

					case 2:
						freiw_pv[i] = "erhöht";
						break;

					case 3:
						freiw_pv[i] = "ermäßigt";
						break;

					case 9:
						freiw_pv[i] = "individuell";
						break;
				}

				switch (tempInsuranceContainer.erallowancevni) {
					case 1:
						ag_zuschuss_fpv[i] = "halber";
						break;

					case 2:
						ag_zuschuss_fpv[i] = "Bemessungsgr.";
						break;

					case 3:
						ag_zuschuss_fpv[i] = "tatsächlich";
						break;

					case 9:
						ag_zuschuss_fpv[i] = "keiner";
						break;
				}
				beitragsher_bei_kug[i] = tempInsuranceContainer.decreaseofdues ? "Ja" : "Nein";
				// KVdR is flagged only when a KVdR fund is set and all four dues groups are 0.
				// That flag hides the private/voluntary block and shows the KVdR block.
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhealthfundkvdr)) {
					kvdr_krankenkasse[i] = getHealthFundTP(tempInsuranceContainer.oidhealthfundkvdr, effectiveDate, endValidDate).getShortDescription();

					if ((tempInsuranceContainer.duesgrouphi == 0) && (tempInsuranceContainer.duesgroupni == 0) && (tempInsuranceContainer.duesgrouppi == 0) && (tempInsuranceContainer.duesgroupui == 0)) {
						mKVDR = true;
					}
				}
				beitragsober_vb[i] = toPrintFormat(tempInsuranceContainer.limitofdues);
				gesetz_rente[i] = toPrintFormat(tempInsuranceContainer.legalpension);
				berechnung_kv_pv[i] = Integer.toString(tempInsuranceContainer.choiseofdueshi) + " / " + Integer.toString(tempInsuranceContainer.choiseofduesni);
				betriebsrente[i] = tempInsuranceContainer.isnopenspar229 ? "Nein" : "Ja";
				kennzeichen_mehrfachbezug[i] = toMultipleIncomeString(tempInsuranceContainer.multipleincome);
				kennzeichen_freibetrag[i] = toDemandOfFreeAmountString(tempInsuranceContainer.demandoffreeamount);
				hoehe_freibetrag[i] = toPrintFormat(tempInsuranceContainer.freeamount);
				if (!StringMapper.isNullString(tempInsuranceContainer.oidrecipient)) {
					versorgungseinrichtung[i] = Recipient.getRecipient(tempInsuranceContainer.oidrecipient).getRecipientKey();
					// This is reassigned for every month that has a recipient. Because the months
					// run backwards, the earliest such month decides whether the pension
					// institution rows are shown.
					mVersorgung = tempInsuranceContainer.duesgrouppi == 0 ? true : false;
				} else {
					versorgungseinrichtung[i] = "";
				}
				bv_mitgleids_nr[i] = tempInsuranceContainer.ppmembershipnumber;
				switch (tempInsuranceContainer.modeofcalculation) {
					case 0:
						ag_zusch_versorg[i] = "tatsäch. Entgelt";
						break;

					case 1:
						ag_zusch_versorg[i] = "halber Beitrag";
						break;
				}
				if (tempInsuranceContainer.totaldues != null) {
					gesamtbetrag[i] = toCurrencyFormat(tempInsuranceContainer.totaldues);
				} else {
					// The literal uses a comma decimal separator, like the other fixed zero
					// strings in this method.
					gesamtbetrag[i] = "0,00";
				}
				switch (tempInsuranceContainer.remittance) {
					case 0:
						beitragsabfuehrung[i] = "Mitarbeiter";
						break;

					case 1:
						beitragsabfuehrung[i] = "Versorgungseinrich.";
						break;
				}
				if (!BigDecimalMapper.isZeroOrNull(tempInsuranceContainer.annualearningsglz)) {
					regelmaessigesJAEGleitzone[i] = toCurrencyFormat(tempInsuranceContainer.annualearningsglz);
				} else {
					regelmaessigesJAEGleitzone[i] = "0,00";
				}

			}

			// The day before the current month's first day is the last day of the previous month.
			// That becomes the next end date, and its first day becomes the next begin date.
			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		String[] ueberschriftBewegungswerte;
		// The movement section covers value types 1 to 99999 with the monthly result flag set.
		// Types compressed to a value type group are summed into one group row. All other types
		// get one row per type number.
		if (mWithTransactionValues) {
			ueberschriftBewegungswerte = createRow("0", "Bewegungswerte", true);
			vpAllList.add(ueberschriftBewegungswerte);
			/*
			 * -- Beginn Bewegungswerte --
			 */
			tempEndMonthDate = endValidDate;
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

			vpHashMap = new HashMap<>();

			// The movement section uses its own yearly sums, separate from the sumHashMap shared
			// by the later sections.
			Map<String, ValuepositionContainer> sumHashMap = new HashMap<>();
			Map<String, String[]> valueTypeGroupToArrayMap = new HashMap<>();
			Map<String, ValuepositionContainer> valueTypeGroupToSumMap = new HashMap<>();

			for (int i = endYearIndex; i >= beginYearIndex; i--) {

				Map<String, ValuepositionContainer> valueTypeToMonthMap = new HashMap<>();
				Map<String, ValuepositionContainer> valueTypeGroupToMonthMap = new HashMap<>();

				for (ValuepositionContainer valuePositionContainer : vpList) {
					/*
					 * -- results contains the sum of multiple VPs in a month --
					 */

					if (DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
							&& (valuePositionContainer.valuetypenumber < 100000) && (valuePositionContainer.valuetypenumber >= 1)) {

						WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);

						if (wageAccountValueTypeBean.getMonthlyPayrollResult()) {
							boolean verdichtungAufWertartengruppe = (wageAccountValueTypeBean
									.getCompressionOnAccountOfMovement() == CompressionOnAccountOfMovementEnum.COAOME_Verdichtung_auf_Wertartengruppe);
							if (verdichtungAufWertartengruppe) {
								DesignationTP valueTypeGroupTP = getValueTypeGroupTP(wageAccountValueTypeBean);

								String valueTypeGroupKey = valueTypeGroupTP.getDesignation().getDesignation();
								ValuepositionContainer tempValuePositionContainer = valueTypeGroupToMonthMap.get(valueTypeGroupKey);
								if (tempValuePositionContainer == null) {
									// The first hit is cloned so that later additions never change
									// the entries of vpList.
									valueTypeGroupToMonthMap.put(valueTypeGroupKey, cloneValuepositionContainer(valuePositionContainer));
								} else {
									tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								}
								/*
								 * -- sum contains the sum of multiple VPs in the whole year --
								 */

								if (wageAccountValueTypeBean.getYearlyTotalPayrollResult()) {
									ValuepositionContainer sumValuePositionContainer = valueTypeGroupToSumMap.get(valueTypeGroupKey);
									if (sumValuePositionContainer == null) {
										valueTypeGroupToSumMap.put(valueTypeGroupKey, cloneValuepositionContainer(valuePositionContainer));
									} else {
										sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
									}
								}
							} else {
								String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
								ValuepositionContainer tempValuePositionContainer = valueTypeToMonthMap.get(valueTypeKey);
								if (tempValuePositionContainer == null) {
									valueTypeToMonthMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
								} else {
									tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								}
								/*
								 * -- sum contains the sum of multiple VPs in the whole year --
								 */
								if (wageAccountValueTypeBean.getYearlyTotalPayrollResult()) {
									ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
									if (sumValuePositionContainer == null) {
										sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
									} else {
										sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
									}
								}
							}
						}
					}
				}
				List<String> valueTypeKeys = new ArrayList<>(valueTypeToMonthMap.keySet());
				for (String valueTypeKey : valueTypeKeys) {
					ValuepositionContainer tempValuePositionContainer = valueTypeToMonthMap.get(valueTypeKey);
					WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

					String[] vpArray = vpHashMap.get(valueTypeKey);

					if (vpArray == null) {
						vpArray = createRow(valueTypeKey, removeLeadingAsterisk(wageAccountValueTypeBean.getShortDescription()));
						vpHashMap.put(valueTypeKey, vpArray);
					}
					// Rows are kept across months in vpHashMap, so each month only writes its own
					// column of the same array.
					vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
					/*
					 * -fill sum columm
					 */
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (sumValuePositionContainer != null) {
						// The sum column is set only for types with the yearly result flag. For
						// other types it stays as createRow left it.
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "");
					}

				}
				List<String> valueTypeGroupKeys = new ArrayList<>(valueTypeGroupToMonthMap.keySet());
				for (String valueTypeGroupKey : valueTypeGroupKeys) {
					ValuepositionContainer tempValuePositionContainer = valueTypeGroupToMonthMap.get(valueTypeGroupKey);

					String[] vpArray = valueTypeGroupToArrayMap.get(valueTypeGroupKey);

					if (vpArray == null) {
						WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

						// Group rows get the key "!" plus the group designation plus "0". They are
						// sorted among themselves and placed ahead of the single type rows.
						vpArray = createRow("!" + valueTypeGroupKey + "0", getValueTypeGroupTP(wageAccountValueTypeBean).getShortDescription());
						valueTypeGroupToArrayMap.put(valueTypeGroupKey, vpArray);
					}
					vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
					/*
					 * -fill sum columm
					 */
					ValuepositionContainer sumValuePositionContainer = valueTypeGroupToSumMap.get(valueTypeGroupKey);
					if (sumValuePositionContainer != null) {
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "");
					}
				}
				tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
				tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
			}
			List<String> valueTypeGroupToKeys = new ArrayList<>(valueTypeGroupToArrayMap.keySet());

			// The keys are sorted as strings, not numbers. Because movement type numbers have
			// different digit counts, "200" sorts after "1000".
			Collections.sort(valueTypeGroupToKeys);

			for (String valueTypeGroupToKey : valueTypeGroupToKeys) {
				String[] vpArray = valueTypeGroupToArrayMap.get(valueTypeGroupToKey);
				vpAllList.add(vpArray);
			}
			List<String> valueTypeKeys = new ArrayList<>(vpHashMap.keySet());

			Collections.sort(valueTypeKeys);

			for (String valueTypeKey : valueTypeKeys) {
				String[] vpArray = vpHashMap.get(valueTypeKey);
				vpAllList.add(vpArray);
			}

			// The same empty row object is added again after the gross block.
			vpAllList.add(leerST);
			/*
			 * -- Ende Bewegungswerte --
			 */
		}

		vpAllList.add(ueberschriftBruttowerte);
		vpAllList.add(tag_der_lohnzahlung);
		vpAllList.add(lohnzahlungszeitraum);
		vpAllList.add(bundesland);
		vpAllList.add(kostenstelle);
		vpAllList.add(woechentliche_arbeitszeit);
		vpAllList.add(arbeitstage);

		/*
		 * -- Beginn Bruttowerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

		Map<String, ValuepositionContainer> sumHashMap = new HashMap<>();

		vpHashMap = new HashMap<>();

		// Gross covers value types 100000 to 199999. All of them are six digits, so sorting the
		// keys as strings matches numeric order.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if (DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
						&& (valuePositionContainer.valuetypenumber < 200000) && (valuePositionContainer.valuetypenumber >= 100000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (tempValuePositionContainer == null) {
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
						// Within a month, results are added up but factor1 keeps only the largest
						// value. Example: factors 10 and 12 in one month show 12.
						tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						// category records the last month column whose factor1 entered the yearly
						// sum. Results are added for every position, but factor1 is added only
						// once per month. The stamp is written onto the vpList entry before it is
						// cloned.
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							// Example: months with largest factors 10 and 12 give a sum factor of
							// 22. Two positions in the same month add only the first one's factor.
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					// Both yearly flags set, or neither set: the month cell shows "result/factor1"
					// when factor1 is not zero. Only the first case also fills the sum column.
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							// sumHashMap always has this key here, because it was filled in the
							// same pass as tempHashMap.
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					// Factor-only types show factor1 in both the month and the sum column.
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					// Result-only types show the result in both the month and the sum column, with
					// no factor.
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<String>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}

		vpAllList.add(leerST);
		/*
		 * -- Ende Bruttowerte --
		 */

		vpAllList.add(ueberschriftSteuerwerte);
		vpAllList.add(steuerklasse);
		vpAllList.add(zkf);
		vpAllList.add(frei_hinzu_betrag_jahr);
		vpAllList.add(frei_hinzu_betrag_monat);
		vpAllList.add(steuerpflicht);
		vpAllList.add(lohnsteuerjahresausgleich);
		vpAllList.add(kirchensteuer);
		if (mBL_Bremen_Saarland) {
			vpAllList.add(kammerbeitrag);
		}
		vpAllList.add(monatsverdienst);
		if (mVersorgungsbezug) {
			vpAllList.add(versorgungsbezug);
			vpAllList.add(versorgungsbeginn);
			vpAllList.add(vbz_sonderz);
		}

		/*
		 * -- Beginn Steuerwerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();

		// Tax covers value types 200000 to 299999 that have the monthly result flag. The sums go
		// into the same sumHashMap as gross; the number ranges keep the keys apart.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if ((wageAccountValueTypeBean.getMonthlyPayrollResult()) && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valuePositionContainer.valuetypenumber < 300000)
						&& (valuePositionContainer.valuetypenumber >= 200000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (tempValuePositionContainer == null) {
						// A position with no result but a percentage shows the percentage as its
						// month value. The yearly sum still adds the result, which is zero for
						// such a position.
						if ((BigDecimalMapper.isZeroOrNull(valuePositionContainer.results)) && (!BigDecimalMapper.isZeroOrNull(valuePositionContainer.percentage))) {
							tempValuePositionContainer = cloneValuepositionContainer(valuePositionContainer);
							tempValuePositionContainer.results = tempValuePositionContainer.percentage;
							tempHashMap.put(valueTypeKey, tempValuePositionContainer);
						} else {
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
						}
					} else {
						if ((BigDecimalMapper.isZeroOrNull(valuePositionContainer.results)) && (!BigDecimalMapper.isZeroOrNull(valuePositionContainer.percentage))) {
							tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.percentage);
							tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
						} else {
							tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
							tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
						}
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}

						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Steuerwerte --
		 */

		vpAllList.add(leerSV);
		vpAllList.add(ueberschriftSozialversicherungswerte);
		vpAllList.add(pgs_staat);
		vpAllList.add(taetigkeitsschluessel);
		vpAllList.add(rentenart);
		vpAllList.add(betriebsnummer);
		vpAllList.add(bes_sv_merkmal);
		vpAllList.add(bgs);
		vpAllList.add(krankenkasse);
		vpAllList.add(rechtskreis_rv_av);
		vpAllList.add(umlagepflicht);
		vpAllList.add(umlagekasse);
		vpAllList.add(verzicht_rv_reduzierung);
		vpAllList.add(befrei_av_aga);
		vpAllList.add(elterneigenschaft_abschlag);
		vpAllList.add(mehrfachbeschaeftigung);
		vpAllList.add(rvRehab);
		vpAllList.add(bgs_anderer_ag);
		// Private and voluntary rows are shown only when some month had dues group 0 or 9 and no
		// month was flagged as KVdR.
		if (mPrivatFreiwilligKVPV && !mKVDR) {
			vpAllList.add(priv_kv_basisab);
			vpAllList.add(priv_kv_zuschuss);
			vpAllList.add(priv_pv_zuschuss);
			vpAllList.add(freiw_kv);
			vpAllList.add(ag_zuschuss_fkv);
			vpAllList.add(freiw_pv);
			vpAllList.add(ag_zuschuss_fpv);
			vpAllList.add(beitragsher_bei_kug);
		}
		if (mKVDR) {
			vpAllList.add(kvdr_krankenkasse);
			vpAllList.add(beitragsober_vb);
			vpAllList.add(gesetz_rente);
			vpAllList.add(berechnung_kv_pv);
			vpAllList.add(betriebsrente);
			vpAllList.add(kennzeichen_mehrfachbezug);
			vpAllList.add(kennzeichen_freibetrag);
			vpAllList.add(hoehe_freibetrag);
		}
		vpAllList.add(elterneigenschaft_pv);
		if (mGleitzone) {
			vpAllList.add(regelmaessigesJAEGleitzone);
		}
		if (mVersorgung) {
			vpAllList.add(versorgungseinrichtung);
			vpAllList.add(bv_mitgleids_nr);
			vpAllList.add(ag_zusch_versorg);
			vpAllList.add(gesamtbetrag);
			vpAllList.add(beitragsabfuehrung);
		}

		/*
		 * -- Beginn Sozialversicherungswerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();
		// Social insurance covers value types 300000 to 699999 that have the monthly result flag.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if ((wageAccountValueTypeBean.getMonthlyPayrollResult()) && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valuePositionContainer.valuetypenumber < 700000)
						&& (valuePositionContainer.valuetypenumber >= 300000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (tempValuePositionContainer == null) {
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
						tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				// A missing percentage is treated as zero, so the isZero checks below never see
				// null.
				tempValuePositionContainer.percentage = tempValuePositionContainer.percentage == null ? BigDecimal.ZERO.setScale(4) : tempValuePositionContainer.percentage;

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							// With a zero result: "0,00" when factor1 and percentage are both
							// zero, "0,00/factor1" when factor1 is set, otherwise the percentage
							// alone. Factor1 takes precedence over percentage.
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							// With a non-zero result the same precedence applies, each time with
							// the result in front.
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}

						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					// Result-only types append the percentage to the month value, but not to the
					// sum.
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}

						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<String>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Sozialversicherungswerte --
		 */

		vpAllList.add(leerNetto);
		vpAllList.add(ueberschriftNettowerte);

		// For these five types only the first position found in a month is used. Later positions
		// in the same month add neither to the month cell nor to the yearly sum.
		List<Integer> pfaendungsnettoWertarten = Arrays.asList(795110, 795115, 795120, 795130, 795140);

		// Unlike the other sections, net always walks all twelve months from December. Types
		// 700000 to 889999 are limited to the requested columns. Types 890000 and 890100 are taken
		// in any month where both their effective and valid ranges overlap it, so they can fill
		// columns outside the range.
		tempEndMonthDate = DateHelper.getLastDayOfYear(endValidDate);
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();
		for (int i = 13; i >= 2; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				int valueTypeNumber = valuePositionContainer.valuetypenumber;

				if ((i >= beginYearIndex && i <= endYearIndex && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valueTypeNumber < 890000) && (valueTypeNumber >= 700000))
						|| (DateHelper.beforeOrEqual(valuePositionContainer.effectivefrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.effectiveuntil, tempBeginMonthDate)
								&& DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
								&& (valueTypeNumber == 890000 || valueTypeNumber == 890100))) {
					/*
					 * -- results contains the sum of multiple VPs in a month --
					 */
					WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
					if (wageAccountValueTypeBean.getMonthlyPayrollResult()) {

						String valueTypeKey = Integer.toString(valueTypeNumber);
						ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
						ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
						boolean summeMussErzeugtWerden = true;

						if (tempValuePositionContainer == null) {
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
						} else {
							if (pfaendungsnettoWertarten.contains(valueTypeNumber)) {
								summeMussErzeugtWerden = false;
							} else {
								tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
								tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
							}
						}
						if (summeMussErzeugtWerden) {
							/*
							 * -- sum contains the sum of multiple VPs in the whole year --
							 */
							if (sumValuePositionContainer == null) {
								valuePositionContainer.category = i;
								sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
							} else {
								sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
								if (sumValuePositionContainer.category != i) {
									sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
									sumValuePositionContainer.category = i;
								}
								sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
							}
						}
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				tempValuePositionContainer.percentage = tempValuePositionContainer.percentage == null ? BigDecimal.ZERO.setScale(4) : tempValuePositionContainer.percentage;

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							// When the row already exists, the sum column treats a zero result the
							// same way the month cell does: "0,00", or "0,00/factor1".
							if (BigDecimalMapper.isZero(sumValuePositionContainer.results)) {
								if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
									vpArray[1] = "0,00" + "/" + toFactor1Format(sumValuePositionContainer.factor1);
								} else {
									vpArray[1] = "0,00";
								}
							} else if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results) + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results);
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}

				// Rows whose position 15 holds 890100 or 880000 have their sum column blanked
				// after every month, so these rows never show a yearly sum.
				if ("890100".equals(vpArray[15]) || "880000".equals(vpArray[15])) {
					vpArray[1] = "";
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<String>(vpHashMap.keySet());

		// Net keys are six-digit numbers, so string sorting matches numeric order.
		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Nettrowerte --
		 */
		return vpAllList;
	}

}
