/*
 * Anonymizes one personal account and its sub-accounts, writes a one-row CSV export, and then
 * serves the report engine a single row for a certificate of anonymization. The constructor does
 * all the work: it takes the short address from the struct, calls anonymize, then export, and
 * reports progress before and after. anonymize loads the account, replaces or blanks its address
 * and personal fields, sets stop and withhold flags and clears the addresses of its open items,
 * then repeats this for each sub-account using the main account's resulting address. export must
 * run after anonymize, because the file name uses the customer or supplier letter that
 * anonymizeValues stores. next then yields exactly one row, and getFieldValue and getParameters
 * fill it with translated labels and yes or not-used markers.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.daofactory.DAOFactory;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountAnonymizationStruct;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({
		"PMD.MethodArgumentCouldBeFinal",
		"PMD.PrematureDeclaration",
		"PMD.AvoidThrowingNullPointerException",
		"PMD.LawOfDemeter" })
public class PersonalAccountAnonymizationDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	// Wird gebraucht, um die Subaccounts zu lesen
	private final static IPersonalaccountDao persAccDao = UtilitiesManager.getBean("personalaccountDao",
			IPersonalaccountDao.class);

	/** Logger */
	protected static Logger LOGGER = LoggerFactory.getLogger(PersonalAccountAnonymizationDataSource.class.getName());

	// Supplies the anonymization short address read below and the uploader root path under which
	// export writes the CSV file.
	private static final Configuration CONFIGURATION = UtilitiesManager.getBean("com.branerix.igf.configuration",
			Configuration.class);
	// Read once at class load and used in three ways: as the lookup key for an existing anonymized
	// address, as the text for every postal field of a new one, and as the short address set on
	// each anonymized account.
	private final static String ANONYMIZATION_ADDRESS_VALUE = CONFIGURATION.getAnonymizationShortAddress();
	// Start of the export file name, giving for example PA_C_<code>_<yyyyMMdd>.csv for a customer.
	final static String PREFIX = "PA_";

	private final String mCompShortName;
	private final Date mDate;
	private final String mPrintTime;
	private final String mUserID;

	private final int mRowCount;
	// Fixed at 1, so the progress check in next() fires only when mStepForProgessbar is 1. For
	// example, with a step of 10, 1 % 10 is 1 and no update is sent.
	private final int mZaehler = 1;
	// Set to 1 in the constructor and raised to 2 for the second progress update. It is then reset
	// to 0, so getRestRowCount returns the full mRowCount afterwards.
	private int mRowsProcessed = 0;
	private int mCount = 0;
	private String mMessageForClient;
	// Becomes 1, 10, 30 or 100 depending on the thresholds applied to rowCount in the constructor.
	private int mStepForProgessbar = 1;
	private final ProgressInterface mProgressInterface;

	private final PersonalAccountAnonymizationStruct mStruct;

	// Taken from the struct before anonymize runs, so the report header and the CSV show the short
	// address the struct carried, not the anonymized value.
	private String mShortAddress;
	// Holds the File returned by export, which is built from the bare file name without the
	// uploader root path.
	private final File mCsvFile;

	// Stays true until the first next() call, which is what limits the report to one row.
	private boolean mResult = true;
	// Set to "C" or "S" by every anonymizeValues call, so after the sub-account loop it holds the
	// type of the last account processed; export puts it into the file name.
	private String mTypeString;

	// System
	private static final String SYSTEM_NAME = "Dravodor World Edition / IGF";

	// Position der Uebersetzungsbegriffe.
	private static final int COMPANY = 0;
	// Indices into the default texts of mTranslateableList, where for example 11 is "yes", 12 is
	// "nicht verwendet" and 19 is the anonymization comment. They must stay aligned with that
	// array.
	private static final int DATE = 1;
	private static final int TIME = 2;
	private static final int USER = 3;
	private static final int RELEASE = 4;
	private static final int ANONYMIZATION_REPORT_TITLE = 5;
	private static final int MASTERDATA = 6;
	private static final int ASSOCIATION = 7;
	private static final int REPRESENTATIVE = 8;
	private static final int CO = 9;
	private static final int AA = 10;
	private static final int YES = 11;
	private static final int NOT_USED = 12;
	private static final int CODE = 13;
	private static final int NAME = 14;
	private static final int PA_ANONYMIZATION_FIX_TEXT = 15;
	private static final int AREA_FIX_TEXT = 16;
	private static final int PROGRMESSAGE_GETDATA = 17;
	private static final int PROGRMESSAGE_FILLPRINTOUT = 18;
	// Kommentartext fuer die anonymisierten Konten
	private static final int ANONYMIZATION_COMMENT = 19;

	// Indices into mTranslateableExortList; their order is the column order of the CSV header.
	private static final int E_CODE = 0;
	private static final int E_SHORTADRESS = 1;
	private static final int E_MASTERDATA = 2;
	private static final int E_ASSOCIATION = 3;
	private static final int E_REPRESENTATIVE = 4;
	private static final int E_CO = 5;
	private static final int E_AA = 6;

	// Parameternamen, die per Jasper bereitgestellt werden
	private static final String P_COMPANY = "P_Company";
	// Parameter names that carry values (company, date, user, account code and name) rather than
	// labels.
	private static final String P_DATE = "P_Date";
	private static final String P_TIME = "P_Time";
	private static final String P_USER = "P_User";
	private static final String P_RELEASE = "P_Release";
	private static final String P_SYSTEM_NAME = "P_SystemName";
	private static final String P_CODE = "P_Code";
	private static final String P_NAME = "P_Name";

	// Parameternamen, die an Jasper uebergeben werden
	private static final String S_COMPANY = "S_Company";
	// Parameter names that carry translated labels for the report layout.
	private static final String S_DATE = "S_Date";
	private static final String S_TIME = "S_Time";
	private static final String S_USER = "S_User";
	private static final String S_RELEASE = "S_Release";
	private static final String S_REPORT_TITLE = "S_ReportTitle";
	private static final String S_FIX_TEXT = "S_FixText";
	private static final String S_CODE = "S_Code";
	private static final String S_NAME = "S_Name";

	private static final String S_MASTERDATA = "S_Masterdata";
	private static final String S_ASSOCIATION = "S_Association";
	private static final String S_REPRESENTATIVE = "S_Representative";
	private static final String S_CO = "S_co";
	private static final String S_AA = "S_aa";
	// Dient dem Hinweis der Domaene, welche Ueberschrift die Spalte hat.
	private static final String S_AREA_FIX_TEXT = "S_AreaFixText";

	// Feldnamen, die per Jasper uebergeben werden
	private static final String F_MASTERDATA = "F_Masterdata";
	// Report field names; each resolves to a translated yes or not-used marker for one
	// anonymization area.
	private static final String F_ASSOCIATION = "F_Association";
	private static final String F_REPRESENTATIVE = "F_Representative";
	private static final String F_CO = "F_co";
	private static final String F_AA = "F_aa";

	// The position of each default text must equal the index constant that reads it, so inserting
	// an entry shifts every later index.
	public static TranslateableResourceList mTranslateableList = TranslateableResourceList.createTranslateableResourceList(
			"PersonalAccountAnonymizationCertificateList",
			new String[] { "Company", "Date", "Time", "User", "Release", "Certification of Anonymization", "Masterdata",
					"Association", "Representative/Collection Agency", "Costing", "Asset accounting", "yes", "nicht verwendet",
					"Code", "Name",
					"Im Rahmen der Datenschutz-Grundverordnung (EU-DSGVO) wurden die personenbezogenen Daten anonymisiert f\u00fcr das Konto:",
					"in folgenden Bereichen:", "Daten werden anonymisiert...", "Protokoll wird erstellt...", "Anonymisiert", });

	// Seven CSV header texts, addressed by the E_ constants.
	public static TranslateableResourceList mTranslateableExortList = TranslateableResourceList.createTranslateableResourceList(
			"PersonalAccountAnonymizationExportList",
			new String[] { "Code", "Short adress", "Masterdata", "Association", "Representative", "Costing", "Asset accounting" });

	// Needs a company with a current address and an active session. It anonymizes and writes the
	// export before returning, so creating the object has those side effects.
	public PersonalAccountAnonymizationDataSource(Company company,ProgressInterface progressInterface, PersonalAccountAnonymizationStruct struct, Language language,
			int rowCount) throws BusinessDomainException, PutDataException {
		super(language, language);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Constructor PersonalAccountAnonymizationDataSource(...) rowCount des select: {}" , (rowCount - 2));
		}

		mProgressInterface = progressInterface;
		mCompShortName = company.getCurrentAddress().getShortName();

		// Datum ermitteln
		mDate = DateHelper.today();

		// Format der Zeit
		SimpleDateFormat dateFomatter = new SimpleDateFormat("HH:mm:ss");
		// Wall-clock time at construction in HH:mm:ss form, for example 14:05:09, shown as P_Time.
		mPrintTime = dateFomatter.format(new Date());

		// Benutzername im Wartungsprogramm ermitteln
		mUserID = ((SessionContext.getInstance().getSession()).getUserCode());


		mRowCount = rowCount;
		// Later thresholds override earlier ones. For example, rowCount 500 gives a step of 10,
		// 5000 gives 30, 20000 gives 100, and 200 or less keeps 1.
		if (mRowCount > 200) {
			mStepForProgessbar = 10;
		}
		if (mRowCount > 1000) {
			mStepForProgessbar = 30;
		}
		if (mRowCount > 10000) {
			mStepForProgessbar = 100;
		}

		mRowsProcessed = 1;
		// Progress text shown during the anonymization phase; it is replaced by the fill-printout
		// text once export finishes.
		mMessageForClient = mTranslateableList.getString(mGlobalLanguage, PROGRMESSAGE_GETDATA);
		int counter = 0;

		// Struktur wird beibehalten
		mStruct = struct;

		// Wird gebraucht fuer Progressbar und Kopf Jasper
		if (mStruct.personalAccountShort.oneOffAccount.discriminator()) {
			mShortAddress = mStruct.personalAccountShort.oneOffAccount.shortAddress();
		} else {
			mShortAddress = mStruct.personalAccountShort.oneOffAccount.address().shortAddress;
		}

		// Ende vorbereitende Arbeiten, nun wird das eigentliche anonymizing durchgefuehrt
		// Die Anzahl der Durchlaeufe ist immer eins, da die anonymisierung bei einem einzelnen Personalaccount stattfindet.
		mCount++;
		// The first progress update reports 0 of mRowCount before any data is changed.
		mProgressInterface.updateProgress(0, mRowCount, mMessageForClient, mZaehler, 1, true);
		// Must run before export, because export's file name needs the mTypeString that this call
		// sets.
		anonymize(struct);



		try {
			mCsvFile = export();
		} catch (IOException e) {
			// IOException from writing the CSV is wrapped into an application exception;
			// BusinessDomainException from anonymize propagates unchanged.
			throw ExceptionMapper.makeApplicationException(e);
		}

		// Bereitstellen der Daten beendet. Naechster Schritt: "next" Analyse...
		mProgressInterface.updateProgress(++mRowsProcessed, mRowCount, mMessageForClient, mZaehler, 2, true);
		mRowsProcessed = 0;
		mMessageForClient = mTranslateableList.getString(mGlobalLanguage, PROGRMESSAGE_FILLPRINTOUT);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Counter Progress: {}" , mCount);
		}
	}

	/**
	 * Hauptmethode.
	 */
	private void anonymize(PersonalAccountAnonymizationStruct struct) throws BusinessDomainException {

		// The account is reloaded by its object id; apart from that id, the struct's data is not
		// used for the update.
		PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(struct.personalAccountShort.oidTs.objectid);
		// The main account is processed first because the address it ends up with is handed to
		// every sub-account.
		CustSupAddress addressMainPA = anonymizeValues(pa, false, null);

		// Es ist wichtig, dass die Subacc und deren Openitems separat und natuerlich ebenfalls lokal behandelt werden,
		// bzw. die Subacc Adresse aus anonymizeValues des Hauptaccounts verwendet wird!!!!
		if (pa.getIsParentAccount()) {
			// Sub-accounts are the rows whose OIDPARENTACCOUNT equals the main account's object
			// id.
			for (PersonalaccountContainer each : getSubAccounts(pa.getObjectid())) {
				anonymizeValues(PersonalAccountPersistencyManager.buildObjectFromContainer(each, true), true, addressMainPA);
			}
		}
	}

	/**
	 * Setzt die Felder.
	 */
	@SuppressWarnings("PMD.DataflowAnomalyAnalysis")
	private CustSupAddress anonymizeValues(PersonalAccount pa, boolean isSubAccount, CustSupAddress addressMainPA) throws BusinessDomainException {

		// A sub-account takes the main account's address as it is and gets no address of its own.
		if (isSubAccount) {
			// Es ist wichtig, dass die Subacc und deren Openitems separat und natuerlich ebenfalls lokal behandelt werden,
			// bzw. die Adresse aus dem Hauptaccount verwendet wird!!!!
			pa.setAddress(addressMainPA);
		} else {
			anonymizeAddress(pa);
		}

		// Called before the setters below change the account.
		pa.makeSaveable();

		// Wird benoetigt zur Protokollierung.
		pa.setShortAddress(ANONYMIZATION_ADDRESS_VALUE);

		// Löschen
		pa.setDeviatingAddress(null);
		pa.setContacts(null);
		pa.setOwnNumberAtPartner("");

		// Any account that is not a customer is cast to Supplier, so another account kind would
		// fail here with a ClassCastException.
		if (pa.isCustomer()) {

			mTypeString = "C";
			Customer cust = (Customer) pa;
			cust.setCREFONumber("");
			// The same translated text at index 19 is used for the delivery-stop, stop and
			// withhold comments.
			cust.setDeliveryStopComment(mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_COMMENT));

			cust.setCommentForStop(mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_COMMENT));
			cust.setCommentForWithhold(mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_COMMENT));
			cust.setDeliveryAndPostingStop(true, true);
			cust.setWithhold(true);

			// Each agreement loses its contact and its task reminder is switched off.
			for (PersonalAccountAgreement each : cust.getAgreements()) {
				each.setContact(null);
				each.setTaskReminder(false);
			}

		} else {
			mTypeString = "S";
			Supplier supp = (Supplier) pa;
			ReverseFactoring reverseFact = supp.getReverseFactoring();
			// Reverse factoring is optional; when it is absent, the factoring number is left
			// untouched.
			if (reverseFact != null) {
				supp.getReverseFactoring().setNumberAtFactoringCompany("");
			}

			supp.setCommentForStop(mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_COMMENT));
			supp.setCommentForWithhold(mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_COMMENT));
			supp.setStop(true);
			supp.setWithhold(true);

			supp.setLiableForTaxation(false);
			supp.setCertificateOfExemption(false);
			supp.setCertificateValidTo(null);

		}


		// Open items are selected by OIDPERSONALACC; each is made saveable before its delivery,
		// bank and dunning addresses are cleared.
		for (OpenItem oi : getOpenItems(pa)) {
			oi.makeSaveable();
			oi.setDeliveryAddress(null);
			oi.setBankAddress(null);
			oi.setDunningAddress(null);
		}

		pa.setIsAnonymized(true);
		// For the main account this returns the reused or newly built anonymization address. If
		// its original address was null, it returns null, and sub-accounts then receive null.
		return pa.getAddress();
	}

	/**
	 * Setzt die Felder des Geschaeftspartners.
	 * 
	 */
	@SuppressWarnings("PMD.DataflowAnomalyAnalysis")
	private void anonymizeAddress(PersonalAccount pa) throws BusinessDomainException {
		CustSupAddress address = pa.getAddress();
		// An account without an address is left as it is.
		if (address == null) {
			return;
		}

		// Reuses an existing address whose short address equals the anonymization value in the
		// same accounting company, so all anonymized accounts share one address once it exists.
		address = DAOFactory.getDAOFactory(pa.getAccountingCompanyOid()).getCustSupAddressPersistencyMgr()
				.getCustSupAddressByShortAddressOrNull(pa.getAccountingCompanyOid(), ANONYMIZATION_ADDRESS_VALUE);
		if (address != null) {
			pa.setAddress(address);
			return;
		}

		// Die Adresse des alten PA dient als Startwert fuer eine neue Adresse
		address = new CustSupAddress(pa.getAccountingCompanyOid(), pa.getAddress());
		pa.setAddress(address);
		address.makeSaveable();

		address.setShortAddress(ANONYMIZATION_ADDRESS_VALUE);

		PostalAddress postalAddress = address.getPostalAddress();
		postalAddress.setName(ANONYMIZATION_ADDRESS_VALUE);
		postalAddress.setStreet(ANONYMIZATION_ADDRESS_VALUE);
		postalAddress.setPostalCode(ANONYMIZATION_ADDRESS_VALUE);
		postalAddress.setTown(ANONYMIZATION_ADDRESS_VALUE);
		postalAddress.setCountry(CountryPersistencyManager.getCountryByCodeWithCache("DE"));

		postalAddress.setPostOfficeBox("");
		postalAddress.setPostcodePostOfficeBox("");
		postalAddress.setRegion(ANONYMIZATION_ADDRESS_VALUE);

		address.setPhone("");
		address.setFax("");
		address.setEMail("");
		address.setHomepageURL("");
		address.setEcTaxNumber("");
	}

	/**
	 * Sucht die SubAccounts
	 */
	private PersonalaccountContainer[] getSubAccounts(String oidparentaccount) {
		// A single equality criterion on the parent id; a null dao argument is passed as the first
		// parameter.
		Junction filterAddress = new Conjunction(new Criterion[] { Restrictions.eq("OIDPARENTACCOUNT", oidparentaccount) });
		PersonalaccountContainer[] rows = persAccDao.getRows(null, filterAddress);

		return rows;
	}
	/**
	 * Liefert genau eine Zeile an Jasper.
	 */
	public boolean next() {
		// The first call returns true and the report gets one row; every later call returns false.
		// A PutDataException from the progress update is ignored so the report continues.
		if (mResult) {
			mResult = false;

			if (mZaehler % mStepForProgessbar == 0) {
				try {
					mProgressInterface.updateProgress(mZaehler, mRowCount, mMessageForClient, 2, 2, true);
				} catch (PutDataException e) {
				}
			}

			return true;
		}

		return mResult;
	}

	public Object getFieldValue(JRField field) {
		// Entry point for the report engine; getFieldRawValue wraps a bare name in
		// DataSourceFieldAccessor to use the same lookup.
		return getFieldValue(field, true);
	}

	public Object getFieldRawValue(String fieldName) {
		return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
	}

	/**
	 * Liefert den Wert eines Feldes.
	 */
	private Object getFieldValue(JRField field, boolean jasperiseField) {
		// Unknown field names and a null struct yield null; an exception is printed and null is
		// returned.
		Object value = null;

		if (mStruct != null) {
			final String fieldName = field.getName();
			try {

				// Pro Aufruf nur EINE Verarbeitungszeile. Daher die unterschiedlichen Namen fuer die Checkboxen.

				if (F_MASTERDATA.equals(fieldName)) {
					// Master data is always marked yes, because anonymizeValues always processes
					// it.
					value = getYesNo(true);

				} else if (F_REPRESENTATIVE.equals(fieldName)) {
					value = getYesNo(mStruct.representative);

				} else if (F_ASSOCIATION.equals(fieldName)) {
					value = getYesNo(mStruct.association);

				} else if (F_CO.equals(fieldName)) {
					value = getYesNo(mStruct.kore);

				} else if (F_AA.equals(fieldName)) {
					value = getYesNo(mStruct.anbu);
				}

				if (value instanceof String) {
					value = StringUtil.toJasperString((String) value);

				}

			} catch (Exception e) {
				ExceptionMapper.printException(e);
			}
		}

		return value;
	}

	/**
	 * Liefert den Ja/Nein-String.
	 */
	private String getYesNo(boolean booleanValue) {
		// true maps to index 11 ("yes"), and false maps to index 12 ("nicht verwendet").
		return booleanValue ? getTranslatedString(YES) : getTranslatedString(NOT_USED);
	}

	/**
	 * Uebersetzungen.
	 */
	protected String getTranslatedString(int pos) {
		return StringUtil.toJasperString(mTranslateableList.getString(mGlobalLanguage, pos));
	}

	public Map<String, Object> getParameters() throws BusinessDomainException {
		return getParameters(true);
	}

	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		return getParameters(false);
	}

	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		// Starts from the base class parameters and adds the translated labels and the header
		// values.
		Map<String, Object> parameters = super.getParameters(jasperiseFields);

		parameters.put(S_COMPANY, mTranslateableList.getString(mGlobalLanguage, COMPANY));
		parameters.put(S_DATE, mTranslateableList.getString(mGlobalLanguage, DATE));
		parameters.put(S_TIME, mTranslateableList.getString(mGlobalLanguage, TIME));
		parameters.put(S_USER, mTranslateableList.getString(mGlobalLanguage, USER));
		parameters.put(S_RELEASE, mTranslateableList.getString(mGlobalLanguage, RELEASE));
		parameters.put(S_REPORT_TITLE, mTranslateableList.getString(mGlobalLanguage, ANONYMIZATION_REPORT_TITLE));
		parameters.put(S_FIX_TEXT, mTranslateableList.getString(mGlobalLanguage, PA_ANONYMIZATION_FIX_TEXT));
		parameters.put(S_CODE, mTranslateableList.getString(mGlobalLanguage, CODE));
		parameters.put(S_NAME, mTranslateableList.getString(mGlobalLanguage, NAME));

		parameters.put(S_MASTERDATA, mTranslateableList.getString(mGlobalLanguage, MASTERDATA));
		parameters.put(S_ASSOCIATION, mTranslateableList.getString(mGlobalLanguage, ASSOCIATION));
		parameters.put(S_REPRESENTATIVE, mTranslateableList.getString(mGlobalLanguage, REPRESENTATIVE));
		parameters.put(S_CO, mTranslateableList.getString(mGlobalLanguage, CO));
		parameters.put(S_AA, mTranslateableList.getString(mGlobalLanguage, AA));
		parameters.put(S_AREA_FIX_TEXT, mTranslateableList.getString(mGlobalLanguage, AREA_FIX_TEXT));

		parameters.put(P_COMPANY, mCompShortName);
		parameters.put(P_DATE, DateMapper.toString(mGlobalLanguage, mDate));
		parameters.put(P_TIME, mPrintTime);
		parameters.put(P_USER, mUserID);
		parameters.put(P_RELEASE, StringUtil.toJasperString(Version.getVersion()));
		parameters.put(P_SYSTEM_NAME, StringUtil.toJasperString(SYSTEM_NAME));
		// Code and name come from the struct; the name is the pre-anonymization short address
		// captured in the constructor.
		parameters.put(P_CODE, StringUtil.toJasperString(mStruct.personalAccountShort.code));
		parameters.put(P_NAME, StringUtil.toJasperString(mShortAddress));
		return parameters;
	}

	public int getRestRowCount() {
		// After construction mRowsProcessed is 0, so this returns mRowCount.
		return mRowCount - mRowsProcessed;
	}

	public Language getGlobalLanguage() {
		return mGlobalLanguage;
	}

	public boolean getHasDataToPrintBeforeRun() {
		return true;
	}

	public boolean getHasDataToPrintAfterRun() {
		return true;
	}

	/**
	 * Exportiert Textdatei.
	 * 
	 * @throws IOException
	 * 
	 * 
	 */
	@SuppressWarnings("PMD.DataflowAnomalyAnalysis")
	public File export() throws IOException {

		// The letter comes from mTypeString and the date is today's, for example
		// PA_S_<code>_<yyyyMMdd>.csv.
		final String fileName = PREFIX + mTypeString + "_" + mStruct.personalAccountShort.code + "_"
				+ DateMapper.toYYYYMMDDString(DateHelper.today()) + ".csv";

		// Outputstream, aber nicht write (append)
		final Writer writer = new OutputStreamWriter(new FileOutputStream(CONFIGURATION.getUploaderRootPath() + File.separator + fileName),

		Charset.forName("iso-8859-1"));

		// The finally block closes the writer even when an append fails.
		try {
			// Semicolon separator with CRLF between the two lines and no line end after the second
			// line; values are written unquoted.
			final String comma = ";";
			final char newLine = '\n';
			final char carriageReturn = '\r';

			// Zeile 1:
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_CODE));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_SHORTADRESS));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_MASTERDATA));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_ASSOCIATION));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_REPRESENTATIVE));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_CO));
			writer.append(comma);
			writer.append(mTranslateableExortList.getString(mGlobalLanguage, E_AA));

			// Zeile 2:
			writer.append(carriageReturn);
			writer.append(newLine);

			// Data row in header column order: code, short address, master data (always yes),
			// association, representative, costing, asset accounting.
			writer.append(mStruct.personalAccountShort.code);
			writer.append(comma);
			writer.append(mShortAddress);
			writer.append(comma);
			writer.append(getYesNo(true));
			writer.append(comma);
			writer.append(getYesNo(mStruct.association));
			writer.append(comma);
			writer.append(getYesNo(mStruct.representative));
			writer.append(comma);
			writer.append(getYesNo(mStruct.kore));
			writer.append(comma);
			writer.append(getYesNo(mStruct.anbu));

		} finally {
			writer.close();
		}

		// The returned File holds only the file name, not the root path the data was written
		// under.
		return new File(fileName);
	}

	/**
	 * Liefert CSV-File.
	 */
	public File getCsvFile() {
		return mCsvFile;
	}

	/**
	 * Liefert OpenItems.
	 */
	private OpenItem[] getOpenItems(PersonalAccount pa) {
		// A single equality criterion on the account's object id selects its open items.
		Junction filterOP = new Conjunction(new Criterion[] { Restrictions.eq("OIDPERSONALACC", pa.getObjectid()) });
		return OpenItemPersistencyManager.getOpenItems(null, filterOP);
	}
}
