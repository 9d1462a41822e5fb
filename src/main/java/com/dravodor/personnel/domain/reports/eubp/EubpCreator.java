/*
 * Writes one file of fixed record lines for one mandant and a group of employees to a Writer. The
 * order is a VOSZ line, DSKO and DSST, then DSAG, one DSEK per health fund and the DSBN records on
 * the first file only, then DSAN and DSLA per employee, and a closing NCSZ line. The constructor
 * copies shared values from the EubpsCreator. Each record is built by a create or get method and
 * written through addLine, which counts lines for the NCSZ trailer. A properties file read on
 * every isEnabled call can switch off any record type.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTPPersistencyManager;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbnPersistencyManager;
import com.dravodor.personnel.domain.eubp.EubpEmployee;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import com.dravodor.personnel.domain.eubp.EubpMandantTypeEnum;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsag;
import com.dravodor.personnel.domain.eubp.dsag.PartDsag;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsan;
import com.dravodor.personnel.domain.eubp.dsbn.EubpDsbn;
import com.dravodor.personnel.domain.eubp.dsbn.PartDsbn;
import com.dravodor.personnel.domain.eubp.dsbn.dbrb.EubpDbrb;
import com.dravodor.personnel.domain.eubp.dsbn.dbsc.EubpDbsc;
import com.dravodor.personnel.domain.eubp.dsek.EubpDsek;
import com.dravodor.personnel.domain.eubp.dsek.PartDsek;
import com.dravodor.personnel.domain.eubp.dsla.EubpDsla;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionHealthFundBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionReportDataSource;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EubpCreator {
	

	/**
	 * Emits one debug line per record type written, and warnings when an employee yields no DSAN.
	 */
	public static Logger LOGGER = LoggerFactory.getLogger(EubpCreator.class);
	
	/**
	 * The mandant's reporting range. It bounds the health fund assignment query, and createDSLA
	 * and the DSBN row filter read it.
	 */
	private final Date mValidFrom;
	private final Date mValidUntil;
	/**
	 * History items of health funds and company settings are looked up at this date. Left
	 * package-private, like mBetriebsnummer, mEubpAccount and mBasicRecord, so other classes in
	 * this package can read it.
	 */
	final Date mEffectiveDate;

	private final Writer mWriter;
	private final int mFileNumber;
	/**
	 * Written as the mandant of DSAG, DSEK, DSBN and DSAN and as all three bbnr fields of DSST.
	 */
	final String mBetriebsnummer;
	private final EubpMandant mEubpMandant;
	private final Mandanten mMandanten;
	private final DEUVSenderTP mDEUVSenderTP;
	final EubpAccount mEubpAccount;
	final BasicRecord mBasicRecord;
	private final SpecialAccess mSpecialAccess;
	private final ReportFileStructCallback mCallback;
	private final Collection<EmployeeWithPeriods> mEmployees;
	/**
	 * mIsFirst gates the one-time DSAG, DSEK and DSBN block. mIsLast sets KennzSeKo in DSST.
	 */
	private final boolean mIsFirst;
	private final boolean mIsLast;

	/**
	 * Counts only lines written through addLine. VOSZ and NCSZ are written directly and are not
	 * included.
	 */
	private int mCount = 0;

	/**
	 * Stores the per-file arguments and pulls dates, sender, account, basic record, special access
	 * and callback from eubpsCreator. The create step must run afterwards to produce output.
	 */
	public EubpCreator(EubpsCreator eubpsCreator, Writer moutputWriter, int fileNumber, String betriebsnummer, EubpMandant eubpMandant, Mandanten mandanten,
			Collection<EmployeeWithPeriods> employees, boolean isFirst, boolean isLast) throws BusinessDomainException {
		mWriter = moutputWriter;
		mFileNumber = fileNumber;
		mBetriebsnummer = betriebsnummer;
		mEubpMandant = eubpMandant;
		mMandanten = mandanten;
		mValidFrom = eubpsCreator.getValidFrom();
		mValidUntil = eubpsCreator.getValidUntil();
		mEffectiveDate = eubpsCreator.getEffectiveDate();
		mDEUVSenderTP = eubpsCreator.getDEUVSenderTP();
		mEubpAccount = eubpsCreator.getEubpAccount();
		mBasicRecord = eubpsCreator.getBasicRecord();
		mSpecialAccess = eubpsCreator.getSpecialAccess();
		mCallback = eubpsCreator.getCallback();
		mEmployees = employees;
		mIsFirst = isFirst;
		mIsLast = isLast;
		
	}

	/**
	 * Writes the records in a fixed order. Changing the order alters the file layout, and mCount
	 * must be complete before the NCSZ line uses it.
	 */
	public void create() throws IOException, BusinessDomainException {
		if (isEnabled("VOSZ")) {
			LOGGER.debug("VOSZ");
			// Written directly rather than through addLine, so the header line is not part of
			// mCount.
			mWriter.write(getVOSZ() + System.lineSeparator());
		}

		if (isEnabled("DSKO")) {
			LOGGER.debug("DSKO");
			addLine(getDSKO());
		}

		// Built even when DSST output is disabled, because createDSAG links the DSAG to this DSST
		// object in both directions.
		EubpDsst dsst = createDSST();
		if (isEnabled("DSST")) {
			LOGGER.debug("DSST");
			addLine(dsst.print());
		}

		if (mIsFirst) { // one time

			if (isEnabled("DSAG")) {
				LOGGER.debug("DSAG");
				addLine(createDSAG(dsst).print());
			}

			if (isEnabled("DSEK")) {
				LOGGER.debug("DSEK");
				/*
				 * Für jede vorhandene Krankenkasse ein Satz mit der Satzart DSEK
				 */
				HashMap<String, AssignmentPCompanyHealthFundTP> assignmentHealthFundTPMap = new HashMap<String, AssignmentPCompanyHealthFundTP>();
				// Krankenkassen und StandardCompanyNumber des Mandanten
				for (AssignmentPCompanyHealthFundTP assignmentHealthFundTP : queryHealthFundTPs(mEubpMandant)) {
					// Health funds with no history item at the effective date are skipped. The map
					// key is the standard company number, so two assignments with the same number
					// collapse to one DSEK.
					HealthFundTP healthFundTP = assignmentHealthFundTP.getAssignmentPCompanyHealthFund().getHealthFund().getHistory().getItemOrNull(mEffectiveDate);
					if (healthFundTP != null) {
						assignmentHealthFundTPMap.put(healthFundTP.getStandardCompanyNumber(), assignmentHealthFundTP);
					}
				}

				// Krankenkassen der Firma
				if (mEubpMandant.getType() != EubpMandantTypeEnum.PCompany) {
					// For plant and plant place mandants, the company's own funds are added too.
					// They overwrite mandant entries with the same standard company number.
					for (AssignmentPCompanyHealthFundTP assignmentHealthFundTP : queryHealthFundTPs(new EubpMandant(mEubpMandant.getPCompanyOfMandant()))) {
						HealthFundTP healthFundTP = assignmentHealthFundTP.getAssignmentPCompanyHealthFund().getHealthFund().getHistory().getItemOrNull(mEffectiveDate);
						if (healthFundTP != null) {
							assignmentHealthFundTPMap.put(healthFundTP.getStandardCompanyNumber(), assignmentHealthFundTP);
						}
					}
				}

				// HashMap order decides the DSEK line order. A fund whose months are never
				// assessable yields null and writes nothing.
				for (AssignmentPCompanyHealthFundTP assignmentHealthFundTP : assignmentHealthFundTPMap.values()) {
					EubpDsek dsek = createDSEK(assignmentHealthFundTP);
					if (dsek != null) {
						addLine(dsek.print());
					}
				}
			}

			if (isEnabled("DSBN")) {
				LOGGER.debug("DSBN");
				for (EubpDsbn eubpDsbn : getDSBNs()) {
					addLine(eubpDsbn.print());
				}
			}
		}

		// DSAN and DSLA are written alternately, one pair per employee, in the collection's order.
		for (EmployeeWithPeriods employee : mEmployees) {
			EubpDsan dsan = null;
			if (isEnabled("DSAN")) {
				LOGGER.debug("DSAN");
				dsan = createDSAN(employee);
				if (dsan != null) {
					addLine(dsan.print());
				}
			}

			// dsan stays null when DSAN is disabled or not created, so DSLA is written only for an
			// employee who also got a DSAN line.
			if (isEnabled("DSLA") && dsan != null) {
				LOGGER.debug("DSLA");
				addLine(createDSLA(employee).print());
			}
		}

		if (isEnabled("NCSZ")) {
			LOGGER.debug("NCSZ");
			// Written with no trailing line separator and without counting, so mCount holds the
			// number of lines written through addLine.
			mWriter.write(getNCSZ());
		}
	}

	/**
	 * Every record except VOSZ and NCSZ goes through here so the trailer count stays in step with
	 * the written lines.
	 */
	private void addLine(String datensatz) throws IOException {
		mWriter.write(datensatz + System.lineSeparator());
		mCount++;
	}

	private String getVOSZ() {
		return EubpHelper.getVOSZ(mBasicRecord, mFileNumber, mDEUVSenderTP);
	}

	private String getDSKO() {
		return EubpHelper.getDSKO(mBasicRecord, mDEUVSenderTP);
	}

	private EubpDsst createDSST() {
		EubpDsst dsst = mEubpAccount.createEubpDsst();
		dsst.setBasicRecord(mBasicRecord);
		// All three bbnr fields take the same Betriebsnummer. KennzSeKo is "J" only on the file
		// flagged as last.
		dsst.setBbnrVU(mBetriebsnummer);
		dsst.setBbnrAS(mBetriebsnummer);
		dsst.setBbnrMS(mBetriebsnummer);
		dsst.setZrVon(mValidFrom);
		dsst.setZrBis(mValidUntil);
		dsst.setKennzSeKo(mIsLast ? "J" : "N");
		dsst.setKennzSt("N");
		dsst.setFileNumber(mFileNumber);
		dsst.setAkAb("");
		return dsst;
	}

	private EubpDsag createDSAG(EubpDsst dsst) throws BusinessDomainException {
		EubpDsag dsag = mEubpAccount.createEubpDsag();
		dsag.setBasicRecord(mBasicRecord);
		dsag.setMandant(mBetriebsnummer);
		dsag.setEubpDsst(dsst);
		// Links DSAG and DSST in both directions before any parts are added.
		dsst.setEubpDsag(dsag);
		dsag.setPCompany(mEubpMandant.getPCompany());
		dsag.setPlant(mEubpMandant.getPlant());
		dsag.setPlantPlace(mEubpMandant.getPlantPlace());
		
		PartDsag partdsag = new PartDsag();
		ArrayList<PartDsag> partList = new ArrayList<>();
		Periods periods = mMandanten.getPeriods();
		// Starts as null, so the first month's part is always added, since equals(null) is false.
		String tmpPrintOhneGltab = null;
		for (Period month : periods.getMonths()) {
			partdsag = new PartDsag();
			// Address, descriptions, settings and tax office are read at the end of each month.
			Date validDate = month.until;
			PostalAddress address = mEubpMandant.getPostalAdress(validDate);
			String[] description = mEubpMandant.getDescriptions(validDate);
			partdsag.setGltAb(month.from);
			// The mandant timestamp as YYYYMMDD, padded with nine zeros.
			partdsag.setAenddat(DateMapper.toYYYYMMDDString(mEubpMandant.getTimestamp()) + "000000000");
			partdsag.setNamebb1(description[0]);
			partdsag.setNamebb2(description[1]);
			partdsag.setNamebb3(description[2]);
			partdsag.setLdkz("D");
			partdsag.setPlz(address.getPostalCode());
			partdsag.setOrt(address.getCity());
			partdsag.setStr(address.getStreet());
			partdsag.setHnr("");
			Settings settings = mMandanten.getSettings(validDate);
			// Missing settings yield "1" and "0", the same as non-assessable. Assessable settings
			// give "2", and insolvency-assessable settings give "1".
			partdsag.setKennzUm(settings != null && settings.getAssessable() ? "2" : "1");
			partdsag.setKennzUi(settings != null && settings.getInsolvencyAssessable() ? "1" : "0");
			GeneralTaxOffice generalTaxOffice = mMandanten.getGeneralTaxOffice(validDate);
			// Both tax fields become empty strings when no general tax office exists for that
			// month.
			partdsag.setBuFANr(generalTaxOffice == null ? "" : generalTaxOffice.getTaxOffice().getTaxOffice());
			partdsag.setStnr(generalTaxOffice == null ? "" : generalTaxOffice.getTaxNumber());
			// nur neuen beifügen, wenn sich was geändert hat, desshalb Vergleich mit den vorherigen part ohne 'partdsag.setGltAb(month.from);'
			String currentPrintOhneGltab = partdsag.printOhneGltAb();
			// Compares the print without GltAb, so unchanged months collapse. Example: January to
			// March identical and an address change in April give two parts, with GltAb at January
			// 1 and April 1.
			if (!currentPrintOhneGltab.equals(tmpPrintOhneGltab)) {
				partList.add(partdsag);
				tmpPrintOhneGltab = currentPrintOhneGltab;
			}
		}
		dsag.setPartDsags(partList.toArray(new PartDsag[] {}));
		return dsag;
	}

	/**
	 * Builds one DSEK per fund assignment from the months where the fund has a history item and
	 * the mandant settings are assessable. It returns null when no such month exists.
	 */
	private EubpDsek createDSEK(AssignmentPCompanyHealthFundTP assignmentHealthFundTP) throws BusinessDomainException {
		EubpDsek dsek = mEubpAccount.createEubpDsek();
		dsek.setBasicRecord(mBasicRecord);
		dsek.setMandant(mBetriebsnummer);
		PersonnelHistory<HealthFundTP> healthFundTPHistory = assignmentHealthFundTP.getAssignmentPCompanyHealthFund().getHealthFund().getHistory();

		// variablen fuer den dsek Satz
		List<PartDsek> parts = new ArrayList<>();

		BigDecimal lastPercentage = null;
		for (Period month : mMandanten.getPeriods().getMonths()) {
			Date validDate = month.until;
			HealthFundTP healthFundTP = healthFundTPHistory.getItemOrNull(validDate);
			Settings settings = mMandanten.getSettings(validDate);

			if (healthFundTP != null) {
				if (settings != null && settings.getAssessable()) {
					// Overwritten on every qualifying month, so the last qualifying month's number
					// is the one kept.
					dsek.setBbnrkk(healthFundTP.getStandardCompanyNumber());

					// The assessment number is one-based, and 0 means none, which gives a zero
					// percentage. Example: 2 reads getAssessments()[1].
					int assessmentNumber = assignmentHealthFundTP.getAssessment1();
					Assessment assessment = assessmentNumber == 0 ? null : healthFundTP.getAssessments()[assessmentNumber - 1];
					BigDecimal percentage = assessment == null ? BigDecimal.ZERO : assessment.getRefundPercentage();
					// A part is added only when the refund percentage changes from the previous
					// qualifying month. Its date is the fund item's validFrom, not the month
					// start. intValue drops any fraction, so 2.5 becomes 2.
					if (lastPercentage == null || !lastPercentage.equals(percentage)) {
						// Neuen PartDsek nur beifuegen, wenn sich was geaendert hat.
						PartDsek part = new PartDsek(healthFundTP.getValidFrom(), DateMapper.toYYYYMMDDString(healthFundTP.getTimestamp()) + "000000000", percentage.intValue());
						parts.add(part);
						lastPercentage = percentage;
					}
				}
			}
		}
		int countParts = parts.size();
		// Without parts no DSEK is produced, and create skips the null.
		if (countParts == 0) {
			return null; // Nur zurueckgeben, wenn parts > 0 sind.
		}
		dsek.setAnsatz(countParts);
		dsek.setPartDseks(parts.toArray(new PartDsek[countParts]));
		return dsek;
	}

	/**
	 * Collects DSBN records keyed by bbnrkk, so each health fund gets a single DSBN whose parts
	 * accumulate across all DSBN months.
	 */
	private Collection<EubpDsbn> getDSBNs() throws BusinessDomainException, IOException {
		Map<String, EubpDsbn> dsbnMap = new HashMap<>();
		// Filters the contribution report by the mandant's company object id and leaves every
		// other filter field empty.
		ReportFirstFilterStruct firstFilter = new ReportFirstFilterStruct(mEubpMandant.getPCompanyOfMandant().getObjectid(), "", "", "", "", "", "", "", "", "", "", "", "");

		for (Period period : mMandanten.getDSBNPeriods().getMonths()) {
			// The month start is used as the key date. The query takes InsuranceDsbn rows of the
			// company with the mandant's standard company number at that date, where zrbeg <= date
			// <= zrend.
			Date validDate = period.from;
			// Wenn InsuranceDsbn vorhanden sind, werden diese bevorzugt im Satzart DSBN benutzt.
			InsuranceDsbn[] insuranceDsbns = InsuranceDsbnPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidpcompany", mEubpMandant.getPCompanyOfMandant().getObjectid()),
					Restrictions.eq("bbnrabs", mEubpMandant.getSTDCompanyNumber(validDate)), Restrictions.le("zrbeg", DateMapper.toString(validDate)), Restrictions.ge("zrend", DateMapper.toString(validDate)) }));

			// Stored InsuranceDsbn rows take precedence. The report is only built for months
			// without any.
			if (insuranceDsbns.length > 0) {
				for (InsuranceDsbn insuranceDsbn : insuranceDsbns) {
					String bbnrkk = insuranceDsbn.getBbnrkk();
					EubpDsbn dsbn = dsbnMap.get(bbnrkk);
					// Creates the DSBN on the first row for a bbnrkk and reuses it in later
					// months.
					if (dsbn == null) {
						dsbn = mEubpAccount.createEubpDsbn();
						dsbn.setBasicRecord(mBasicRecord);
						dsbn.setMandant(mBetriebsnummer);
						dsbn.setBbnrkk(bbnrkk);
						dsbnMap.put(bbnrkk, dsbn);
					}

					dsbn.addPart(new PartDsbn(insuranceDsbn));
				}
			}

			else {
				try {
					// Datum setzen und neuen Report erzeugen.
					ArrayList<String> errorList = new ArrayList<>();
					LOGGER.debug("Erzeugung StatementOfContributionReportDataSource");
					StatementOfContributionReportDataSource dataSource = null;
					try {
						// The report covers the single key date as both start and end.
						dataSource = new StatementOfContributionReportDataSource(
								mCallback, mSpecialAccess, firstFilter, null, null, new ReportSortStruct[0],
								validDate,
								validDate,
								false,
								true,
								false,
								StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll,
								errorList, null, false, true);
					} catch (BusinessDomainException e) {
						// Error 103 of PYReport is swallowed. dataSource then stays null and this
						// month adds no report parts.
						if (e.getDomain().equals("PYReport") && e.getErrorNumber() == 103) {
							// Kann hier ignoriert werden.
						} else {
							throw (e);
						}
					}
					// Errors the report collected in errorList become one exception, even when
					// construction succeeded.
					if (!errorList.isEmpty()) {
						throw EubpExceptionMapper.makeErrorInSocException(errorList);
					}

					if (dataSource != null) {
						// Report fields are read by name through these accessors, cast to JRField.
						DataSourceFieldAccessor agBetriebsnummerAccessor = new DataSourceFieldAccessor("ag_betriebsnummer");
						DataSourceFieldAccessor kkBetriebsnrAccessor = new DataSourceFieldAccessor("kk_betriebs_nr");
						DataSourceFieldAccessor subreportSummBeanAccessor = new DataSourceFieldAccessor("subreport_summ_bean");
						DataSourceFieldAccessor subreportHealthFundBeanAccessor = new DataSourceFieldAccessor("subreport_health_fund_bean");
						DataSourceFieldAccessor rkHeaderAccessor = new DataSourceFieldAccessor("rk_header");

						while (dataSource.next()) {
							LOGGER.debug("StatementOfContributionReportDataSource.next()");
							// Rows whose ag_betriebsnummer differs from the mandant's standard
							// company number at mValidFrom are skipped.
							if (!dataSource.getFieldValue((JRField) agBetriebsnummerAccessor).equals(mEubpMandant.getSTDCompanyNumber(mValidFrom))) {
								continue;
							}

							String bbnrkk = (String) dataSource.getFieldValue((JRField) kkBetriebsnrAccessor);
							if (!dsbnMap.containsKey(bbnrkk)) {
								EubpDsbn dsbn = mEubpAccount.createEubpDsbn();
								dsbn.setBasicRecord(mBasicRecord);
								dsbn.setMandant(mBetriebsnummer);
								dsbn.setBbnrkk(bbnrkk);
								dsbnMap.put(bbnrkk, dsbn);
							}

							@SuppressWarnings("unchecked")
							List<StatementOfContributionSummBean> summCollection = (List<StatementOfContributionSummBean>) dataSource.getFieldValue((JRField) subreportSummBeanAccessor);
							@SuppressWarnings("unchecked")
							List<StatementOfContributionHealthFundBean> healthFundCollection = (List<StatementOfContributionHealthFundBean>) dataSource.getFieldValue((JRField) subreportHealthFundBeanAccessor);
							// Only the first summary bean and the first health fund bean of each
							// row are used, giving one part with lfdnr 1 per row.
							StatementOfContributionSummBean socSummBean = summCollection.get(0);
							if (socSummBean != null) {
								PartDsbn part = new PartDsbn();
								part.fillFromSummBean(socSummBean);
								part.setKennzrk((String) dataSource.getFieldValue((JRField) rkHeaderAccessor));
								part.setLfdnr(1);
								part.setDsid("");
								part.setVamm("");
								StatementOfContributionHealthFundBean healthFund = healthFundCollection.get(0);
								// Beitrsa is kv_1000_percentage plus kv_additional_dues, and
								// Beitrsh is kv_3000_percentage plus the same dues. Example: 14.6
								// plus 1.1 gives 15.7.
								part.setBeitrsa(BigDecimalMapper.toBigDecimal(healthFund.getKv_1000_percentage()).add(BigDecimalMapper.toBigDecimal(healthFund.getKv_additional_dues())));
								part.setBeitrsh(BigDecimalMapper.toBigDecimal(healthFund.getKv_3000_percentage()).add(BigDecimalMapper.toBigDecimal(healthFund.getKv_additional_dues())));
								part.setZrbeg(DateMapper.toYYYYMMDDString(validDate));
								// The part covers the whole calendar month, from the key date to
								// its last day.
								Date end = DateHelper.getLastDayOfMonth(validDate);
								part.setZrend(DateMapper.toYYYYMMDDString(end));

								// DBSC und DBRB ausfuellen wenn ein Beitragsdifferenz da ist.
								BigDecimal summeBeitragDiff = BigDecimalMapper.toBigDecimal(socSummBean.getF_summe_beitrag_diff(), ',', '.');
								// DBSC and DBRB are attached only when the summed contribution
								// difference is non-zero. Null counts as zero here.
								if (!BigDecimalMapper.isZeroOrNull(summeBeitragDiff)) {
									EubpDbsc dbsc = new EubpDbsc();
									dbsc.fillFromSumBean(socSummBean);
									part.setDbsc(dbsc);

									EubpDbrb dbrb = new EubpDbrb();
									dbrb.fillFromSumBean(socSummBean);
									part.setDbrb(dbrb);
								}
								// The map entry exists here, since it was created above for a new
								// bbnrkk.
								dsbnMap.get(bbnrkk).addPart(part);
							}
						}
					}
				} catch (JRException | PutDataException e) {
					// Report and data errors are converted into an application exception and abort
					// the whole DSBN collection.
					throw ExceptionMapper.makeApplicationException(e);
				}

				// Bei Fehler 1006 der Beitragsabrechnung wird fuer jeden DSBN ein leerer Teil angehaengt.
				catch (BusinessDomainException e) {
					// On error 1006 of PYBeitragsabrechnung, every DSBN already in the map gets an
					// empty part for this month. Funds first seen in later months get none.
					// Kennzrk is the first character of the company's law area.
					if (e.getDomain().equals("PYBeitragsabrechnung") && e.getErrorNumber() == 1006) {
						for (EubpDsbn dsbn : dsbnMap.values()) {
							PartDsbn emptyPart = new PartDsbn();
							emptyPart.fillEmpty(validDate);
							emptyPart.setKennzrk(mEubpAccount.getPCompany().getCompanySettings(mEffectiveDate, validDate).getSettings().getLawArea().substring(0, 1));
							dsbn.addPart(emptyPart);
						}
					} else {
						// Any other business error ends the collection, and no DSBN lines are
						// written.
						throw (e);
					}
				}
			}
		}

		// HashMap order decides the DSBN line order.
		return dsbnMap.values();
	}

	/**
	 * Returns null, with a warning, when the employee has no periods or fillDsan produces no
	 * parts. Otherwise the DSAN is registered with the account.
	 */
	private EubpDsan createDSAN(EmployeeWithPeriods employeeWithPeriods) throws BusinessDomainException {
		Employee employee = employeeWithPeriods.getEmployee();
		Periods periods = employeeWithPeriods.getPeriods();
		if (periods.isEmpty()) {
			LOGGER.warn("Periods für Mitarbeiter ist leer. " + employeeWithPeriods);
			return null;
		}
		EubpDsan dsan = mEubpAccount.createEubpDsan();
		EubpEmployee eubpEmployee = new EubpEmployee(mEubpAccount, employee, periods);
		eubpEmployee.fillDsan(dsan);
		if (dsan.getPartDsans().length == 0) {
			// An empty DSAN is destroyed before returning, rather than being kept on the account.
			dsan.destroy();
			LOGGER.warn("DSAN für Mitarbeiter wurde nicht erzeugt. " + employeeWithPeriods);
			return null;
		}

		dsan.setBasicRecord(mBasicRecord);
		dsan.setMandant(mBetriebsnummer);
		mEubpAccount.addDsan(dsan);

		return dsan;
	}

	private EubpDsla createDSLA(EmployeeWithPeriods employeeWithPeriods) throws BusinessDomainException {
		// DSLA ends at the end of the mandant's total period limited to the reporting range.
		Date endDate = mMandanten.getLimitedTotalPeriod(mValidFrom, mValidUntil).until;
		DslaCreator dslaCreator = new DslaCreator(this, employeeWithPeriods, endDate);
		return dslaCreator.create();
	}

	private String getNCSZ() {
		// Passes the addLine count, which excludes VOSZ and NCSZ themselves.
		return EubpHelper.getNCSZ(mBasicRecord, mFileNumber, mCount);
	}

	/*
	 * HELPER METHODS
	 */

	private AssignmentPCompanyHealthFundTP[] queryHealthFundTPs(EubpMandant mandant) {
		// Selects assignments whose validity overlaps the reporting range, meaning validFrom <=
		// mValidUntil and validUntil >= mValidFrom. Company and plant mandants query by their own
		// object id.
		switch (mandant.getType()) {
		case PCompany:
			return AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null,
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidpcompany", mandant.getPCompany().getObjectid()),
							Restrictions.le("validFrom", DateMapper.toString(mValidUntil)),
							Restrictions.ge("validUntil", DateMapper.toString(mValidFrom)) }));
		case Plant:
			return AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null,
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidplant", mandant.getPlant().getObjectid()),
							Restrictions.le("validFrom", DateMapper.toString(mValidUntil)),
							Restrictions.ge("validUntil", DateMapper.toString(mValidFrom)) }));
		case PlantPlace:
			// Betriebsstaetten nutzen die Krankenkassen ihres Betriebs
			return queryHealthFundTPs(new EubpMandant(mandant.getPlantPlace().getPlant()));
		default:
			// Any other mandant type stops file creation with an unchecked exception.
			throw new IllegalStateException("Der Mandant hat keinen bekannten Typen " + mandant.getType());
		}
	}

	/**
	 * Liest aus der Config-Datei aus, ob eine Satzart geschrieben werden soll. Ohne Eintrag wird die Satzart geschrieben.
	 *
	 * @param satzart
	 *            angefragte Satzart, z.B. "DSAG"
	 * @return ob diese Satzart geschrieben werden soll
	 */
	private boolean isEnabled(String satzart) {
		// An empty record name always counts as disabled.
		if ("".equals(satzart)) {
			return false;
		}

		// The file is read from this path, relative to the working directory, on every call, so
		// edits take effect during a run.
		Properties properties = readProperties("var/config/eubp.config");
		// Only the exact value "true" enables a record type, and a missing key defaults to "true".
		// A value such as "TRUE" or "yes" therefore disables it.
		return ("true".equals(properties.getProperty(satzart, "true")));
	}

	/**
	 * A missing or unreadable file leaves the Properties empty, which enables every record type.
	 * Errors on close are ignored.
	 */
	private Properties readProperties(String configFilename) {
		Properties properties = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(configFilename);
			properties.load(inputStream);
		} catch (IOException e) {
			// Wenn Dateizeigfehler vorliegt, dann nehme die Default Einstellung.
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return properties;
	}

}
