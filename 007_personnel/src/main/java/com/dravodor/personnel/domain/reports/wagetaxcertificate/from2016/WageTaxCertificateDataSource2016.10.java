package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper.WTCExceptionMapper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.framework.multikeymap.MultiKeyHashMap2;
import com.dravodor.personnel.framework.multikeymap.MultiKeyMap2;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRField;

public abstract class WageTaxCertificateDataSource2016
		implements WageTaxCertificateDataSourceInterface {

	private static final ICalculationbasicDao daoCalculationbasic = UtilitiesManager.getBean(
			"calculationbasicDao",
			ICalculationbasicDao.class);

	private final Date mForEffectiveDate;
	protected final Date mActualDate;
	private final String mYear;

	private String mEmployerWageTaxOfficeDescription = "";
	private String mWageTaxOfficeNumber = "";
	private String mEmployeeWageTaxOfficeDescription = "";
	private String mEmployeeWageTaxOfficeNumber = "";

	private String mEmployerDescription = "";
	private String mEmployerStreetStreetNumber = "";
	private String mEmployerPostalCode = "";
	private String mEmployerCity = "";
	private String mEmployerStateTag = "";
	private String mEmployerTaxNumber = "";
	private String mPlantKey = "";
	private final String mPCompanyKey;
	private List<AddressFieldBean> mAddressFieldBeans;

	private String mEmployeePersonnelNumberForPrint = "";
	private Date mEmployeeDateOfBirth = null;
	// manually entered ELStAM date of birth, preferred over mEmployeeDateOfBirth when set
	private String mEmployeeDateOfBirthELSTAM = null;
	private String mEmployeeETIN = "";
	private String mEmployeeIDENT = "";

	protected Date mEmploymentStartDate;
	protected Date mEmploymentEndDate;
	private String mEmployerHolidaysCount = "";
	// z_2B
	private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();
	// z_3
	private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;

	private BigDecimal FIELD_LSteuer = ZERO2;
	private BigDecimal FIELD_SolZ = ZERO2;
	private BigDecimal FIELD_KiStAN = ZERO2;
	private BigDecimal FIELD_KiStEG = ZERO2;

	// z_8, z_9, z_10, z_11, z_12, z_13, z_14
	protected BigDecimal FIELD_StBegVBez = ZERO2;
	protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2;
	private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
	private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2;
	private BigDecimal FIELD_SolZMKalJahr = ZERO2;
	private BigDecimal FIELD_KiStANMKalJahr = ZERO2;
	private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;

	// z_15
	private BigDecimal FIELD_KurzArbGeld = ZERO2;
	private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;

	// z_16a
	private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;
	// z_16b
	private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;
	// z_17
	private BigDecimal FIELD_StFreiAGLeistg = ZERO2;
	// z_18
	private BigDecimal FIELD_PauschAGLsitg = ZERO2;
	// z_19
	private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
	// z_20
	private BigDecimal FIELD_StFreiVerpfleg = ZERO2;
	// z_21
	private BigDecimal FIELD_StFreiDopHaushalt = ZERO2;
	// z_22a
	private BigDecimal FIELD_AGAGesRV = ZERO2;
	// z_22b
	private BigDecimal FIELD_AGABerufVersorg = ZERO2;
	// z_23a
	private BigDecimal FIELD_ANAGesRV = ZERO2;
	//z_23b
	private BigDecimal FIELD_ANABerufVersorg = ZERO2;
	// z_24a
	private BigDecimal FIELD_StFreiArbgZuschGesKV = ZERO2;
	// z 24b
	private BigDecimal FIELD_StFreiArbgZuschPrivKV = ZERO2;
	// z_24c
	private BigDecimal FIELD_StFreiArbgZuschGesPV = ZERO2;
	// z_25
	private BigDecimal FIELD_KV_ANA = ZERO2;
	// z_26
	private BigDecimal FIELD_PV_ANA = ZERO2;
	private List<String> FIELD_Zusatztext = new ArrayList<>();


	@SuppressWarnings("unchecked")
	private MultiKeyMap2<String, Date, Date> queryRRBeginnMap(
			Collection<String> oidEmployees,
			Date[] effectiveDates) {
		MultiKeyMap2<String, Date, Date> validFromForOidEffectiveDate = new MultiKeyHashMap2<>();
		Date minEffectiveDate = DateHelper.min(effectiveDates);
		// Loads retroactive calculation basics: records whose effectivefrom lies between the first
		// day of the month of the earliest requested date and the last day of the month of
		// mForEffectiveDate, and whose validfrom is before the first day of the month of
		// mForEffectiveDate.
		Criterion filter = Restrictions.conjunction(
				Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(minEffectiveDate))),
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
				Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
		);
		// The in-restriction comes back as a list of criteria. Each one is queried on its own, and
		// all results are merged into one map.
		List<Criterion> inRestrictions = PRestrictions.in("oidemployee", oidEmployees);
		for (Criterion inRestriction : inRestrictions) {
			PersistencyDataSet calculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions.and(inRestriction, filter));
			while (calculationbasicDatas.hasNext()) {
				CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();
				Date validFrom = container.validfrom;
				// Only records entered before their effective date count. A validfrom equal to or
				// after effectivefrom is skipped.
				if (DateHelper.before(validFrom, container.effectivefrom)) {
					String oidEmployee = container.oidemployee;
					// A record applies to every requested date up to the last day of its effective
					// month. For example, an effectivefrom of 15.03 covers requested dates 01.03
					// and 31.03 but not 01.04.
					for (Date effectiveDate : effectiveDates) {
						if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(container.effectivefrom), effectiveDate)) {
							Date date = validFromForOidEffectiveDate.get(oidEmployee, effectiveDate);
							// Keeps the earliest validfrom per employee and date. minIgnoringNulls
							// lets the first record found fill an empty entry.
							validFromForOidEffectiveDate.put(oidEmployee, effectiveDate, PDateHelper.minIgnoringNulls(date, validFrom));
						}
					}
				}
			}
		}
		// Employee and date pairs without a retroactive record are absent from the map, not mapped
		// to null.
		return validFromForOidEffectiveDate;
	}

	public abstract Map <String, Object> getParameters();


	protected WageTaxCertificatePrintBean createPrintBean() {
		WageTaxCertificatePrintBean bean = new WageTaxCertificatePrintBean();
		bean.Field_WageTaxCertificateSubReport = mSubReport.getSubReportList();
		bean.addressFieldBeans = mAddressFieldBeans;
		bean.Field_EmployeeETIN = mEmployeeETIN;
		bean.Field_EmployeeIdentNr = mEmployeeIDENT;
		bean.pcompanykey = mPCompanyKey;
		bean.plantkey = mPlantKey;
		bean.datum = DateMapper.toDDMMYYYYPointSeparationString(mActualDate);

		bean.pers_nr = mEmployeePersonnelNumberForPrint;
		// A manually entered ELStAM date of birth wins over the stored one. The stored date is
		// only formatted when the ELStAM string is null or empty.
		bean.geb_dat = StringMapper.isNullString(mEmployeeDateOfBirthELSTAM)
				? DateMapper.toDDMMYYYYPointSeparationString(mEmployeeDateOfBirth)
				: mEmployeeDateOfBirthELSTAM;
		// The day.month format has no year, so a dot is appended to close it. For example, 01.03
		// is printed as "01.03.".
		bean.dienst_dat_von = DateMapper.toDDMMPointSeparationString(mEmploymentStartDate)+".";
		bean.dienst_dat_bis = DateMapper.toDDMMPointSeparationString(mEmploymentEndDate)+".";
		bean.u_anz = mEmployerHolidaysCount;
		bean.z_2B = mCapitalLetters.toString();
		bean.z_3 = FIELD_z_3_arbeitslohn_brutto;
		bean.z_4 = FIELD_LSteuer;
		bean.z_5 = FIELD_SolZ;
		bean.z_6 = FIELD_KiStAN;
		bean.z_7 = FIELD_KiStEG;
		bean.z_8 = FIELD_StBegVBez;
		bean.z_9 = FIELD_StBegVBezMKalJahr;
		bean.z_10 = FIELD_ErmStBetrMKalJahr;
		bean.z_11 = FIELD_LSteuerMKalendJahr;
		bean.z_12 = FIELD_SolZMKalJahr;
		bean.z_13 = FIELD_KiStANMKalJahr;
		bean.z_14 = FIELD_KiStEGMKalJahr;
		bean.z_15 = FIELD_KurzArbGeld;
		bean.z_15a = FIELD_KurzArbGeldAnteilig;
		bean.z_16A = FIELD_StFreiArbLohnDBA;
		bean.z_16B = FIELD_StFreiArbLohnATE;
		bean.z_17 = FIELD_StFreiAGLeistg;
		bean.z_18 = FIELD_PauschAGLsitg;
		bean.z_19 = FIELD_StPflichtEntschArbLohnMKalJahr;
		bean.z_20 = FIELD_StFreiVerpfleg;
		bean.z_21 = FIELD_StFreiDopHaushalt;
		bean.z_22a = FIELD_AGAGesRV;
		bean.z_22b = FIELD_AGABerufVersorg;
		bean.z_23a = FIELD_ANAGesRV;
		bean.z_23b = FIELD_ANABerufVersorg;
		bean.z_24a = FIELD_StFreiArbgZuschGesKV;
		bean.z_24b = FIELD_StFreiArbgZuschPrivKV;
		bean.z_24c = FIELD_StFreiArbgZuschGesPV;
		bean.z_25 = FIELD_KV_ANA;
		bean.z_26 = FIELD_PV_ANA;
		bean.z_27 = FIELD_AV_ANA;
		bean.z_28 = FIELD_Priv_KV_PV;
		// Lines 29 to 32 are computed by getters so that they stay empty unless their conditions
		// hold.
		bean.z_29 = getZ29();
		bean.z_30 = getZ30();
		bean.z_31 = getZ31();
		bean.z_32 = getZ32();
		bean.z_33 = FIELD_AusgezKiGeld;
		bean.z_34 = FIELD_FreibetragDBATuerkei;

		
		bean.zusatz_betrag = FIELD_Zusatzbetrag;
		bean.zusatz_text = FIELD_Zusatztext;

		bean.ag_bez = mEmployerDescription;
		bean.ag_str_nr = mEmployerStreetStreetNumber;
		bean.ag_plz = mEmployerPostalCode;
		bean.ag_ort = mEmployerCity;
		bean.Field_EmployerTaxNumber = mEmployerTaxNumber;
		bean.Field_EmployerStateTag = mEmployerStateTag;
		bean.finanzamt_bez = mEmployerWageTaxOfficeDescription;
		bean.Field_EmployeeWageTaxOfficeDescription = mEmployeeWageTaxOfficeDescription;
		bean.Field_EmployeeWageTaxOfficeNumber = mEmployeeWageTaxOfficeNumber;
		bean.finanzamt_nr = mWageTaxOfficeNumber;
		bean.Field_Year = mYear;
		bean.archi_string = getArchiString();
		
		// Transfer ticket and cancellation/correction markers are always printed empty here.
		bean.transferticket = "";
		
		bean.stornoKorrektur = "";
		return bean;
	}

	/**
	 * Amounts are handed to the report as formatted currency strings. All other field types pass
	 * through unchanged.
	 */
	public Object getFieldValue(JRField field) {
		String fieldName = field.getName();
		Object value = currentBean.getField(fieldName);
		if (value instanceof BigDecimal) {
			value = LStBHelper.toCurrencyFormatCentEuroSeparated((BigDecimal)value);
		}
		return value;
	}

	// z_29
	protected BigDecimal getZ29() {
		// Line 29 is filled only when both the basis for the pension allowance and the
		// tax-privileged pension payments are non-zero. Otherwise it returns null, so the field
		// prints empty.
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_BemGrundVersFreiBetrag;
		}

		return null;
	}
	
	protected String getZ30() {
		// Unlike lines 29, 31 and 32, line 30 also appears when only the pension payments for
		// other calendar years are non-zero.
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag)
				&& (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr) || !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez))) {
			// Trailing non-breaking spaces are appended to the text value for the printed layout.
			return FIELD_VersBezMonatKalJahr + NONBREAKING_SPACES;
		}
		return null;
	}
	
	protected String getZ31() {
		// Same condition as line 29, so lines 29, 31 and 32 always appear or disappear together.
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_VBZBeginnEnde + NONBREAKING_SPACES;
		}
		return null;
	}	

	protected BigDecimal getZ32() {
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_SterbegeldVBZNachzahl;
		}
		return null;
	}	
	
	protected String getArchiString() {
		ArchivingMetadata am = new ArchivingMetadata ();
		am.setCompanyKey(mPCompanyKey);
		am.setValidFrom(mListFirstDate);
		am.setValidUntil(mListEndDate);
		// The archive name is "surname, first name". If a part is null, it is concatenated as the
		// text "null".
		am.setName(mEmployeeName + ", " + mEmployeeFirstName);
		am.setPersonnelNumber(mEmployeePersonnelNumber);
		am.setTaxNumber(mEmployerTaxNumber);
		am.setReportName(getReportName());
		am.setUserID(SessionContext.getInstance().getSession().getUserCode());
		return am.getArchiString();
	}
	

	/**
	 * Order matters here. The trailer record must be written before the file is closed. The
	 * persistence session is flushed before the transfer data is stored. Only then is the next
	 * file opened with its header. The group's employee count restarts at zero for the new file.
	 */
	protected void perfidiaWriteWhileIsNext() throws BusinessDomainException, IOException {
		String LstbNachlaufSatz = writeLstbNachlaufSatz();				
		mDateiEinschreiben.write(LstbNachlaufSatz);
		mDateiEinschreiben.close();
		SessionContext.getInstance().getPersistencySession().flush();		
		mReportDataTransfer.setValue();
		perfidiaCreateNewFileAndVorlaufSatz();				
		mEmployeeCountOfGroup = 0;
	}
	
	/**
	 * Erstellt eine neue LSTB Datei und schreibt den Vorlaufsatz
	 * @throws BusinessDomainException
	 */
	protected void perfidiaCreateNewFileAndVorlaufSatz() throws BusinessDomainException, IOException {
		initNewFile();
		mDateiEinschreiben.write(writeLstbVorlaufSatz());		
	}
	
	/**
	 * Erstellt eine neue LSTB Datei
	 * @throws BusinessDomainException
	 */
	private void initNewFile() throws BusinessDomainException {
		// The file number must be a plain integer string. Otherwise Integer.parseInt throws
		// NumberFormatException.
		String fileNumber = mReportDataTransfer.getWageTaxCertificateFileNumber();
		int fileNum = Integer.parseInt(fileNumber);
		File destinationFile = mReportDataTransfer.createFile(fileNum);
		// remember the number of the next file
		mFileNumbers.add(fileNum + 1);
		
		mDateiEinschreiben = mPerfidiaResult.initPerfidiaFile(destinationFile);		
	}


	private String writeLstbVorlaufSatz() throws BusinessDomainException {

		// The user is checked for null before getEmail is called. A missing email or phone aborts
		// the header before anything is appended.
		if (this.mUser == null || StringMapper.isNullString(mUser.getEmail())) {
			throw WTCExceptionMapper.makeUserEmailMissedDomainException();
		}

		if (StringMapper.isNullString(mUser.getPhone())) {
			throw WTCExceptionMapper.makeUserPhoneMissedDomainException();
		}

		// The header is a fixed-width record. Every field is padded or cut to its stated length,
		// so changing a length shifts all later fields.
		StringBuilder stringBuilder = new StringBuilder();
		// Satz-Kennzeichen
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("VOSZ", 4));
		// Satz-Schlüssel
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("01", 2));
		// Lohnsteuerbescheinigungs-Nummer
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(LSTB_MERKER, 9));
		// Fixed numeric field of five digits written as given.
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("20260", 5));
		// Druckersoftware
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("Dravodor World Edition Personalwirtschaft", 50));
		// Erstellende Software
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVersion, 50));
		// Datenqlle AGbezeichnung
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerDescription, 60));
		// Datenqlle Strasse
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStreetStreetNumber, 33));
		// Datenqlle Plz
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerPostalCode, 10));
		// Datenqlle Ort
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerCity, 34));
		// Datenqlle Bundesland 
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStateDescription, 30));
		// User Name
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getName(), 30));
		// User Telefonnummer
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getPhone(), 20));
		// User E-Mail
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getEmail(), 64));
		// Empfaenger
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerDescription, 60));
		// Empfaenger Strasse
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStreetStreetNumber, 33));
		// Empfaenger Plz
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerPostalCode, 10));
		// Empfaenger Ort
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerCity, 34));
		// Empfaenger Bundesland
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStateDescription, 30));
		// User Name
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getName(), 30));
		// User Telefonnummer
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getPhone(), 20));
		// User E-Mail
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getEmail(), 64));
		// Zeichensatz laut Perfidia Zeichensatzliste
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(
				mReportDataTransfer.getEncodingNumeric(mPerfidiaResult.getEncoding())
				, 2));
		// Suchbegriff: Firmenschluessel / Jahr.Monat
		String fileContent = mPCompanyKey + " / " +
				DateMapper.toYYYYString(mListEndDate) + "." +
				DateMapper.toDDMMYYYYString(mListEndDate).substring(2, 4);
		// The search term is company key, year and month of the list end date. The month is taken
		// from characters 2 to 4 of DDMMYYYY. For example, key 0001 and 31.12.2016 give "0001 /
		// 2016.12", padded to 30.
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(fileContent, 30));
		// Reserve
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 7478));
		// Each record ends with a single newline as its separator.
		stringBuilder.append('\n');
		return stringBuilder.toString();
	}

}
