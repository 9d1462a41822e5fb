package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSubReport;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Collects one employee's wage tax certificate values at a time in instance fields;
 * resetDataEmployee must run between employees or values carry over.
 */
public abstract class WageTaxCertificateDataSource2016 implements
		WageTaxCertificateDataSourceInterface {

	// LSTBCAP
	protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0, 2);

	protected int mEmployeeCountOfGroup = 0;

	private final Date mForEffectiveDate;

	// MASTERdaten
	private String mEmployeeWageTaxOfficeDescription = ""; // FIELD_ArbeitgFinAmtName
	private String mEmployeeWageTaxOfficeNumber = ""; // FIELD_ArbeitgFinAmtNr
	private String mElsterEmployerNumber = ""; // FIELD_ArbeitgNrELSTAM
	private final String mPCompanyKey; // FIELD_ArbeitgOrdnungsmerkmal

	// LSTBCAP
	private String mEmployeeTitle = "";
	private String mEmployeeAdressAddition1 = "";
	private String mEmployeeAdressAddition2 = "";
	private String mEmployeeAdressAddition3 = "";
	private String mEmployeeNameAffix = "";
	private String mEmployeeNamePrefix = "";

	private String mEmployeeSex = "";
	protected String mEmployeeName = "";
	protected String mEmployeeFirstName = "";
	private String mSortiermerkmal = "";

	// MASTERdaten
	private String mEmployeeDomicilStreet = "";
	private String mEmployeeDomicilStreetNumber = "";
	private String mEmployeeDomicilPostalCode = "";
	private String mEmployeeDomicile = "";
	private String mEmployeeAdressAddendum = "";
	private String mEmployeeDomicilStateTag = "";

	// Employeedaten
	private int mEmployeePersonnelNumber = 0; // FIELD_ArbNrTeil1
	private String mEmployeePersonnelNumberForPrint = ""; // FIELD_ArbNrTeil1
	private Date mEmployeeDateOfBirth = null; // FIELD_ArbnGebDat
	private String mEmployeeDateOfBirthELSTAM = null; // FIELD_ArbnGebDatELSTAM
	private String mEmployeeETIN = ""; // FIELD_ArbnIdNumELSTAM
	private String mEmployeeIDENT = ""; // FIELD_ArbnIdNr
	protected String mEmployeeShortDescSocialInsuranceLaw = ""; // FIELD_RechtskreisNr

	// LSTBCAP
	protected Date mEmploymentStartDate; // FIELD_BeschaeftigVon
	protected Date mEmploymentEndDate; // FIELD_BeschaeftigBis

	private String mEmployerHolidaysCount = "";

	private BigDecimal FIELD_u_anz_bigdecimal = ZERO2; // werden berechnet

	// LSTBCAP
	private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();

	// LSTBCAP
	private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;
	private BigDecimal FIELD_LSteuer = ZERO2;
	private BigDecimal FIELD_SolZ = ZERO2;
	private BigDecimal FIELD_KiStAN = ZERO2;
	private BigDecimal FIELD_KiStEG = ZERO2;
	protected BigDecimal FIELD_StBegVBez = ZERO2;
	protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2; // FIELD_StegVBez1 - Summe aus allen Monaten

	private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2; // FIELD_StegVBez2 - Summe aus allen Monaten
	private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2; // FIELD_LStInfoLstPa - Summe aus allen Monaten
	private BigDecimal FIELD_SolZMKalJahr = ZERO2; // FIELD_LStInfoSoliPa - Summe aus allen Monaten
	private BigDecimal FIELD_KiStANMKalJahr = ZERO2; // FIELD_LStInfoK1Pa - Summe aus allen Monaten
	private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;

	private BigDecimal FIELD_KurzArbGeld = ZERO2; // FIELD_KUG
	private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;

	// LSTBCAP
	private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;

	// LSTBCAP
	private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;

	// LSTBCAP
	private BigDecimal FIELD_StFreiAGLeistg = ZERO2; // FIELD_AGLsitgStfrei
	private BigDecimal FIELD_PauschAGLsitg = ZERO2; // FIELD_AGLsitgPausch

	// LSTBCAP
	private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;

	// LSTBCAP
	private BigDecimal FIELD_StFreiVerpfleg = ZERO2; // FIELD_Verpflegungs

	// LSTBCAP
	private BigDecimal FIELD_StFreiDopHaushalt = ZERO2; // FIELD_DoppHaushalt

	private BigDecimal FIELD_AGAGesRV = ZERO2;
	private BigDecimal FIELD_AGABerufVersorg = ZERO2;

	private BigDecimal FIELD_ANAGesRV = ZERO2;
	private BigDecimal FIELD_ANABerufVersorg = ZERO2;

	private BigDecimal FIELD_KV_ANA = ZERO2;

	private final ReportValues mReportValues = new ReportValues();

	/**
	 * erzeugt einen Stornosatz aus den Daten des bekannten LStBAccounts
	 */
	protected LStB createLStBStornosatz(LStBAccount lStBAccount)
			throws BusinessDomainException {
		// The cancellation record copies identity, tax number, validity range, company,
		// Ordnungsmerkmal, names and personnel number from the account being cancelled, but takes
		// its effective date from this data source, not from the old account.
		LStBAccount lStBAccountStornosatz = new LStBAccount();
		// Employeedaten kopiert
		lStBAccountStornosatz.setEmployee(lStBAccount.getEmployee());
		lStBAccountStornosatz.setEffectiveFrom(mForEffectiveDate);
		lStBAccountStornosatz.setTaxNumber(lStBAccount.getTaxNumber());
		lStBAccountStornosatz.setValidFrom(lStBAccount.getValidFrom());
		lStBAccountStornosatz.setValidUntil(lStBAccount.getValidUntil());
		lStBAccountStornosatz.setCreatedOn(new Date());
		lStBAccountStornosatz.setTransmitted(true);
		// Marked as transmitted with instruction type Storno and not acknowledged; its reference
		// KM id is the KM id of the account it cancels.
		lStBAccountStornosatz.setCancelflag(LStBAccount.CancelFlag.Stornosatz);
		lStBAccountStornosatz.setPCompany(lStBAccount.getPCompany());
		lStBAccountStornosatz.setOrdnungsmerkmal(lStBAccount
				.getOrdnungsmerkmal());
		lStBAccountStornosatz.setAcknowledged(false);
		lStBAccountStornosatz.setIdNr(lStBAccount.getIdNr());
		lStBAccountStornosatz.setETIN(lStBAccount.getETIN());
		lStBAccountStornosatz.setIncorrect(false);
		lStBAccountStornosatz.setManual(false);
		lStBAccountStornosatz.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Storno);
		lStBAccountStornosatz.setErrorMessage("");
		lStBAccountStornosatz.setDeleted(false);
		lStBAccountStornosatz.setPersonnelnumber(lStBAccount
				.getPersonnelnumber());
		lStBAccountStornosatz.setSurname(lStBAccount.getSurname());
		lStBAccountStornosatz.setFirstname(lStBAccount.getFirstname());
		lStBAccountStornosatz.setReferenzKmId(lStBAccount.getKmId());

		// check runs before the LStB is created, so an account that fails validation throws
		// BusinessDomainException and no cancellation LStB is built.
		lStBAccountStornosatz.check();
		// The new LStB is created from the old account's LStB, then gets the instruction type, KM
		// id and reference KM id of the cancellation account so both records agree.
		LStB lStBStornosatz = lStBAccount.getLStB().createNew(
				lStBAccountStornosatz);
		lStBStornosatz.setTypeOfInstruction(lStBAccountStornosatz
				.getTypeOfInstruction());
		lStBStornosatz.setKmId(lStBAccountStornosatz.getKmId());
		lStBStornosatz.setRefKmId(lStBAccountStornosatz.getReferenzKmId());
		return lStBStornosatz;
	}

	/**
	 * Erzeugt den lStBAccount zu den aktuellen Daten des Mitarbeiters.
	 */
	private LStBAccount createLStBAccount(EmployeeWageTaxCertificateBean eWT) {
		String idNr = mEmployeeIDENT;
		String eTIN = mEmployeeETIN;

		// Hyphens and spaces in the company key become underscores, then "/" and the personnel
		// number are appended, e.g. key "AB-12 X" with number 345 gives "AB_12_X/345".
		String ordnungsmerkmal = StringUtils.replaceChars(mPCompanyKey,
				'-', '_');
		ordnungsmerkmal = StringUtils.replaceChars(ordnungsmerkmal,
				' ', '_')
				+ "/" + mEmployeePersonnelNumber;

		String arbeitgeberSteuernummer = mElsterEmployerNumber;
		// First name and surname are cut by maxLength to 30 characters before they go on the
		// account.
		String vorname = maxLength(mEmployeeFirstName, 30);
		String nachname = maxLength(mEmployeeName, 30);

		LStBAccount lStBAccount = new LStBAccount();

		// The employee is looked up through the report values by the bean's employee oid, and the
		// company by the bean's company oid.
		lStBAccount.setEmployee(mReportValues.getEmployee(eWT.getOidEmployee()));

		lStBAccount.setEffectiveFrom(mForEffectiveDate);
		lStBAccount.setTaxNumber(arbeitgeberSteuernummer);
		lStBAccount.setCreatedOn(new Date());
		lStBAccount.setTransmitted(true);

		lStBAccount.setPCompany(PCompanyPersistencyManager.getPCompany(eWT
				.getOidPCompany()));

		lStBAccount.setOrdnungsmerkmal(ordnungsmerkmal);
		lStBAccount.setAcknowledged(false);
		lStBAccount.setIdNr(idNr);
		lStBAccount.setETIN(eTIN);
		lStBAccount.setIncorrect(false);
		lStBAccount.setManual(false);
		lStBAccount.setErrorMessage("");
		lStBAccount.setDeleted(false);
		lStBAccount.setPersonnelnumber(mEmployeePersonnelNumber);
		lStBAccount.setSurname(nachname);
		lStBAccount.setFirstname(vorname);

		return lStBAccount;
	}


	/**
	 * Builds the trailer record: "NCSZ", "01", the employee count of the group as 4 digits, then
	 * 8182 blank characters, giving 4+2+4+8182 = 8192 characters before the newline.
	 */
	protected String writeLstbNachlaufSatz() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(ReportDataTransfer
				.makeToNeededAlphanumericLeftLength("NCSZ", 4));
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("01",
				2));
		// mEmployeeCountOfGroup must be counted up before this trailer is written, or it reports
		// the count left from earlier.
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(Integer.toString(mEmployeeCountOfGroup), 4));
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 8182)); // 8.198-16
		stringBuilder.append('\n');
		return stringBuilder.toString();
	}


	/**
	 * Setzt alle Mitarbeiterdaten zurück.
	 */
	protected void resetDataEmployee() {
		mEmployeeAdressAddition1 = "";
		mEmployeeAdressAddition2 = "";
		mEmployeeAdressAddition3 = "";

		mEmployeeTitle = "";
		mEmployeeNameAffix = "";
		mEmployeeNamePrefix = "";

		mEmployeeSex = "";
		mEmployeeName = "";
		mEmployeeFirstName = "";
		mSortiermerkmal = "";

		// MASTERdaten
		mEmployeeDomicilStreet = "";
		mEmployeeDomicilStreetNumber = "";
		mEmployeeDomicilPostalCode = "";
		mEmployeeDomicile = "";
		mEmployeeDomicilStateTag = "";
		mEmployeeAdressAddendum = "";

		// Employeedaten
		mEmployeePersonnelNumber = 0;
		mEmployeePersonnelNumberForPrint = "";
		mEmployeeDateOfBirth = null;
		mEmployeeDateOfBirthELSTAM = null;
		mEmployeeETIN = "";
		mEmployeeIDENT = "";
		mEmployeeShortDescSocialInsuranceLaw = "";

		mEmploymentStartDate = null;
		mEmploymentEndDate = null;

		// A fresh capital-letters object and fresh lists replace the old ones, so nothing
		// collected for the previous employee stays shared.
		mCapitalLetters = new LStBCapitalLetters();
		mEmployerHolidaysCount = "";

		// MASTERdaten
		mEmployeeWageTaxOfficeDescription = "";
		mEmployeeWageTaxOfficeNumber = "";
		FIELD_u_anz_bigdecimal = ZERO2;
		FIELD_z_3_arbeitslohn_brutto = ZERO2;
		FIELD_LSteuer = ZERO2;
		FIELD_SolZ = ZERO2;
		FIELD_KiStAN = ZERO2;
		FIELD_KiStEG = ZERO2;

		FIELD_StBegVBez = ZERO2;
		FIELD_StBegVBezMKalJahr = ZERO2;

		FIELD_ErmStBetrMKalJahr = ZERO2;

		FIELD_LSteuerMKalendJahr = ZERO2;

		FIELD_SolZMKalJahr = ZERO2;
		FIELD_KiStANMKalJahr = ZERO2;
		FIELD_KiStEGMKalJahr = ZERO2;
		FIELD_KurzArbGeld = ZERO2;
		FIELD_KurzArbGeldAnteilig = ZERO2;

		FIELD_StFreiArbLohnDBA = ZERO2;
		FIELD_StFreiArbLohnATE = ZERO2;

		FIELD_StFreiAGLeistg = ZERO2;
		FIELD_PauschAGLsitg = ZERO2;

		FIELD_AGAGesRV = ZERO2;
		FIELD_ANAGesRV = ZERO2;

		FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
		FIELD_StFreiVerpfleg = ZERO2;
		FIELD_StFreiDopHaushalt = ZERO2;

		FIELD_StFreiArbgZuschGesKV = ZERO2;
		FIELD_StFreiArbgZuschPrivKV = ZERO2;
		FIELD_StFreiArbgZuschGesPV = ZERO2;

		FIELD_KV_ANA = ZERO2;
		FIELD_AV_ANA = ZERO2;
		FIELD_PV_ANA = ZERO2;

		FIELD_Priv_KV_PV = ZERO2;

		FIELD_ANABerufVersorg = ZERO2;
		FIELD_AGABerufVersorg = ZERO2;

		FIELD_AusgezKiGeld = ZERO2;

		FIELD_BemGrundVersFreiBetrag = ZERO2;

		FIELD_VersBezMonatKalJahr = "";
		FIELD_VBZBeginnEnde = "";
		FIELD_VBZBeginnPerfidia = "";
		FIELD_VBZEndePerfidia = "";

		FIELD_SterbegeldVBZNachzahl = ZERO2;

		FIELD_FreibetragDBATuerkei = ZERO2;
		FIELD_Kammerbeitrag_Bremen = ZERO2;
		FIELD_Kammerbeitrag_Saarland = ZERO2;
		FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;

		FIELD_AGA_Zusatzversorgung = ZERO2;
		FIELD_ANA_Zusatzversorgung = ZERO2;

		// These sums restart at BigDecimal.ZERO (scale 0), unlike the two-decimal FIELD_ amounts.
		mBeitragspflichtigZVKUmlageAGA = BigDecimal.ZERO;
		mSteuerfreiZVKUmlageAGA = BigDecimal.ZERO;
		mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
		mSteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;

		mGesamtesKVEntgelt = BigDecimal.ZERO;
		mGesamtesRVEntgelt = BigDecimal.ZERO;
		mGesamtesAVEntgelt = BigDecimal.ZERO;
		mGesamtesPVEntgelt = BigDecimal.ZERO;
		mKVFreiwBeitrag = BigDecimal.ZERO;
		mPVFreiwBeitrag = BigDecimal.ZERO;

		FIELD_Zusatztext = new ArrayList<>();
		FIELD_Zusatzbetrag = new ArrayList<>();
		mStatisticalValues = new ArrayList<>();

		mSubReport = new WageTaxCertificateSubReport();
	}

	/**
	 * hole das zuständige Finanzamt zum Betrieb
	 */
	private static String queryPlantTaxOffice(String oidPlant,
			Date effectiveDate, Date validDate) {
		PlanttaofficeallContainer planttaofficeallContainer = new PlanttaofficeallContainer();
		// Rows are sorted by validfrom descending, so the first match is the newest valid
		// assignment for the plant; the effective window counts as matching if it overlaps any day
		// of the month of effectiveDate.
		PersistencyDataSet planttaofficeallDatas = daoPlanttaofficeall.getDataSet(
				new Order[] { Order.asc("oidplant"),
						Order.desc("validfrom") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidplant", oidPlant),
						Restrictions.le("effectivefrom",
								DateMapper.toString(DateHelper
										.getLastDayOfMonth(effectiveDate))),
						Restrictions.ge("effectiveuntil",
								DateMapper.toString(DateHelper
										.getFirstDayOfMonth(effectiveDate))),
						Restrictions.le("validfrom",
								DateMapper.toString(validDate)),
						Restrictions.ge("validuntil",
								DateMapper.toString(validDate)) }));

		// With no matching row, the oid of a new empty container is returned.
		if (planttaofficeallDatas.hasNext()) {
			planttaofficeallContainer = (PlanttaofficeallContainer) planttaofficeallDatas
					.getNext();
		}
		return planttaofficeallContainer.oidtaxoffice;

	}

	private static String queryCompanyTaxOffice(String oidPCompany,
			Date effectiveDate, Date validDate) {
		ComptaxofficeallContainer comptaxofficeallContainer = new ComptaxofficeallContainer();
		// Unlike the plant query, validfrom is sorted ascending here, so the oldest matching
		// company assignment is taken first.
		PersistencyDataSet comptaxofficeallDatas = daoComptaxofficeall
				.getDataSet(
						new Order[] {
								Order.asc("oidpcompany"),
								Order.asc("validfrom") },
						Restrictions
								.conjunction(new Criterion[] {
										Restrictions
												.eq("oidpcompany",
														oidPCompany),
										Restrictions
												.le("effectivefrom",
														DateMapper
														.toString(DateHelper
																.getLastDayOfMonth(effectiveDate))),
										Restrictions
												.ge("effectiveuntil",
														DateMapper
														.toString(DateHelper
																.getFirstDayOfMonth(effectiveDate))),
										Restrictions
												.le("validfrom",
														DateMapper.toString(validDate)),
										Restrictions
												.ge("validuntil",
														DateMapper.toString(validDate)) }));

		if (comptaxofficeallDatas.hasNext()) {
			comptaxofficeallContainer = (ComptaxofficeallContainer) comptaxofficeallDatas
					.getNext();
		}
		return comptaxofficeallContainer.oidtaxoffice;

	}

	private boolean isJournalized(Employee employee) throws BusinessDomainException {
		// The employee counts as journalized when the month difference from the list end date to
		// the journalized-until date is zero or less.
		return getDiffInMonths(mListEndDate, employee.getJournalizedUntil()) <= 0;
	}

	private Master getMaster(Employee employee) {
		return mAddressFieldCreator.getMaster(employee);
	}

	private TaxOfficeTP getTaxOfficeTP(String taxOfficeOid, Date validDate)
			throws BusinessDomainException {
		// Tax offices are loaded once per oid and kept in mTaxOfficeMap; the period-specific TP is
		// still resolved on each call.
		TaxOffice eeTaxoffice = mTaxOfficeMap.get(taxOfficeOid);
		if (eeTaxoffice == null) {
			eeTaxoffice = TaxOfficePersistencyManager.getTaxOffice(taxOfficeOid);
			mTaxOfficeMap.put(taxOfficeOid, eeTaxoffice);
		}
		return eeTaxoffice.getTaxOfficeTP(mForEffectiveDate, validDate);
	}

	private String getStateTag(State state) throws BusinessDomainException {
		if (state == null) {
			// ohne Bundesland wird "D" geliefert
			return "D";
		}

		String oidState = state.getObjectid();
		// State TPs are cached by state oid, always for mForEffectiveDate and mListEndDate; a
		// later change to those dates would still return the cached TP.
		StateTP stateTP = mStateTPMap.get(oidState);
		if (stateTP == null) {
			stateTP = state.getStateTP(mForEffectiveDate, mListEndDate);
			mStateTPMap.put(oidState, stateTP);
		}
		return stateTP.getStateTag();
	}

	private static String getEmployeeShortDescSocialInsuranceLawByTaxOfficeNumber(String taxOfficeNumber) throws BusinessDomainException {
		// The first two digits of the tax office number choose the federal state, e.g. "2613"
		// gives 26 and "HE". A null string gives 0; a number shorter than two characters or with
		// non-digit leading characters throws.
		int bundesland = StringMapper.isNullString(taxOfficeNumber) ? 0 : Integer.parseInt(taxOfficeNumber.substring(0, 2));
		switch (bundesland) {
		case 10:
			// Saarland
			return "SL";
		case 11:
			// Berlin
			return "BE";

		case 91:
		case 92:
			// Bayern
			return "BY";

		case 26:
			// Hessen
			return "HE";

		case 30:
			// Brandenburg
			return "BB";

		case 22:
			// Hamburg
			return "HH";

		case 23:
			// Niedersachsen
			return "ND";

		case 53:
		case 51:
		case 52:
			// NordrheinWestfalen
			return "NW";

		case 27:
			// Rheinland-Pfalz
			return "RP";

		case 41:
			// Thüringen
			return "TH";
		case 31:
			// Sachsen Anhalt
			return "ST";
		case 40:
			// Mecklenburg-Vorpommern
			return "MV";
		case 24:
			// Bremen
			return "HB";
		case 21:
			// Schleswig-Holstein
			return "SH";
		case 32:
			// Sachsen
			return "SN";

		case 28:
			// Baden-Württemberg
			return "BW";

		// Case 0 only logs; it and any unknown prefix fall through to an empty result.
		case 0:
			// Defaultfall
			LOGGER.debug(" Kein FederalState");
		}

		return "";
	}

	/**
	 * finde die Position des ersten Zeichens, das keine Ziffer ist, in der
	 * Hausnummer (Beginn des Zusatzes)
	 */
	private static int getSplitPositionStreetNumberFromStreetZusatz(
			String streetNumber) {
		// Returns the index of the first non-digit, e.g. "12a" gives 2. It also returns 0 for an
		// all-digit or empty number and for one starting with a non-digit, so 0 cannot tell these
		// apart.
		int length = streetNumber.length();
		for (int i = 0; i < length; i++) {
			char ch = streetNumber.charAt(i);
			if (ch < '0' || ch > '9') {
				return i;
			}
		}

		// Defaultfall
		return 0;
	}

	private static String getReportName() {
		return "Lohnsteuerbescheinigung";
	}
}
