/*
 * Builds monthly wage tax declarations (LStA) per employer group from the employee beans the
 * superclass collects. It produces them as beans for JasperReports subreports and, when
 * mUsePerfidia is set, also as fixed-width transfer files with saved LStAAccount and LStA rows.
 * processWageTaxEmployeeBeans walks the beans with one bean of lookahead and closes a group
 * whenever employer key plus tax number change; for each group it calls addSumm, setLStAFields,
 * optionally setPayment, createCollectionBean or createRRCollectionBean, optionally
 * perfidiaCreateFile, and then resetDataSumme. These methods share the FIELD_*, KZ* and
 * zeile18_2007 instance fields as running totals, so that order must hold. Beans for a retroactive
 * correction are grouped by month and handled after the normal ones, with the amounts of the last
 * LStA already filed for that month added in.
 */
package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.lsta.LStA;
import com.dravodor.personnel.domain.lsta.lstaaccount.ILStAAccountPersistencyManager;
import com.dravodor.personnel.domain.lsta.lstaaccount.LStAAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.reportdatatransfer.mapper.ReportDataTransferExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetax.mapper.WTExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxEnum;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxPerEmployeeReportDataSource;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxPerEmployeeReportSortComparator;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Raw collection types are used throughout, so unchecked warnings are silenced for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public class WageTaxReportDataSource extends WageTaxPerEmployeeReportDataSource {

	/**
	 * Looked up once, when the class is loaded, from the bean registry by name. It is shared by
	 * all instances and used only by getLastLStAAccount to find earlier declarations.
	 */
	private static final ILStAAccountPersistencyManager mLStAAccountPersistencyManager = UtilitiesManager
			.getBean("lStAAccountPersistencyManager", ILStAAccountPersistencyManager.class);

	/**
	 * Filled by setPayment, one bean per employer group with a positive total, or merged into an
	 * existing bean for corrections. makePayment hands the whole list to WageTaxPayment after the
	 * run.
	 */
	private final List<WageTaxPaymentBean> mWageTaxPaymentList = new LinkedList();

	/**
	 * Kept only to be passed to WageTaxPayment.setName in makePayment.
	 */
	private final String mNameForPayment;

	/**
	 * Holds "1" for a corrected declaration, otherwise "". setLStAFields sets it for an EPP
	 * correction, and createCollectionBean and createRRCollectionBean set it when an earlier LStA
	 * exists. resetDataSumme clears it between groups, and writeLstASatz writes it as a one-digit
	 * field.
	 */
	private String FIELD_berichtigte_anmeldung;

	/**
	 * Set once in the constructor and never reset. writeLstASatz writes "1" for any non-empty
	 * value and "0" otherwise.
	 */
	private String FIELD_erstattungsbetrag = "";

	/**
	 * Same handling as the refund flag above: constructor-set, and any non-empty value becomes "1"
	 * in the LStA record.
	 */
	private String FIELD_einzugsermaechtigung = "";

	/**
	 * Starts at 1 and grows by a list size each time getFieldValue hands out a subreport list.
	 */
	private int mAnzahlLStA = 1;

	/**
	 * Set in setLStAFields from the personnel numbers recorded for the employer's tax number.
	 * createRRCollectionBean replaces it with the count from an earlier LStA.
	 */
	private int FIELD_zahl_an = 0;

	/**
	 * Number of distinct employee oids with a non-zero bAV subsidy in the current group, taken
	 * from mWageTaxEmployeeBAVLi in setLStAFields.
	 */
	private int FIELD_zahl_an_bav = 0;
	
	/**
	 * The KZ61–KZ78 fields and their _VJ/_FJ variants carry the church tax lines mapped for the
	 * employer's region. fillKistFields zeroes them and fills them right before writeLstASatz
	 * writes them, so their values only hold for the group being written.
	 */
	private BigDecimal KZ61 = BigDecimal.ZERO;
	
	private BigDecimal KZ61_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ61_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ62 = BigDecimal.ZERO;
	
	private BigDecimal KZ62_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ62_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ63 = BigDecimal.ZERO;
	
	private BigDecimal KZ63_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ63_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ64 = BigDecimal.ZERO;
	
	private BigDecimal KZ64_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ64_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ65 = BigDecimal.ZERO;
	
	private BigDecimal KZ65_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ65_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ66 = BigDecimal.ZERO;
	
	private BigDecimal KZ66_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ66_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ67 = BigDecimal.ZERO;
	
	private BigDecimal KZ67_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ67_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ68 = BigDecimal.ZERO;
	
	private BigDecimal KZ68_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ68_FJ = BigDecimal.ZERO;
	
	/**
	 * KZ70 has no _VJ/_FJ variants. Only region 10 fills it, and from 2024 it holds the sum of the
	 * three line-30 amounts.
	 */
	private BigDecimal KZ70 = BigDecimal.ZERO;
	
	private BigDecimal KZ72 = BigDecimal.ZERO;
	
	private BigDecimal KZ72_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ72_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ73 = BigDecimal.ZERO;
	
	private BigDecimal KZ73_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ73_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ74 = BigDecimal.ZERO;
	
	private BigDecimal KZ74_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ74_FJ = BigDecimal.ZERO;
	
	private BigDecimal KZ76 = BigDecimal.ZERO;
	
	private BigDecimal KZ77 = BigDecimal.ZERO;
	
	private BigDecimal KZ78 = BigDecimal.ZERO;
	
	private BigDecimal KZ78_VJ = BigDecimal.ZERO;
	
	private BigDecimal KZ78_FJ = BigDecimal.ZERO;

	/**
	 * Current-year wage tax total of the group. The _VJ and _FJ totals are kept apart, written to
	 * separate fields of the record, and summed only for the printed bean and the payment.
	 */
	private BigDecimal FIELD_LSt = BigDecimal.ZERO;

	private BigDecimal FIELD_LSt_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_LSt_FJ = BigDecimal.ZERO;

	/**
	 * Accumulates getFIELD_pausch_ohne37 from each bean. It is written as Kz41 and added into the
	 * wage tax amount of a payment.
	 */
	private BigDecimal zeile18_2007 = BigDecimal.ZERO;

	/**
	 * Child benefit total. A non-zero value from 2019 on requires a family fund key on external
	 * runs (see setLStAFields).
	 */
	private BigDecimal FIELD_KG = BigDecimal.ZERO;

	/**
	 * Accumulates getFIELD_pausch_nach37. createCollectionBean refuses a negative value together
	 * with zeile18_2007 when offsetting with data transfer.
	 */
	private BigDecimal FIELD_z_20 = BigDecimal.ZERO;

	private BigDecimal FIELD_kuerzung_besatzungsmitglieder_handelschiffen = BigDecimal.ZERO;

	private BigDecimal FIELD_foerderbetragBAV = BigDecimal.ZERO;

	private BigDecimal FIELD_energiepreispauschale = BigDecimal.ZERO;

	private BigDecimal FIELD_verbleib = BigDecimal.ZERO;

	/**
	 * Solidarity surcharge totals. As with wage tax, the current, _VJ and _FJ parts are written
	 * separately and summed for printing and payment.
	 */
	private BigDecimal FIELD_SolZ = BigDecimal.ZERO;

	private BigDecimal FIELD_SolZ_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_SolZ_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_24 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_25 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_26 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_26_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_26_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_27 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_27_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_27_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_28 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_28_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_28_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_29 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_29_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_29_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_30 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_30_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_30_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_31 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_31_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_31_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_32 = BigDecimal.ZERO;

	private BigDecimal FIELD_z_32_VJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_32_FJ = BigDecimal.ZERO;

	private BigDecimal FIELD_z_33 = BigDecimal.ZERO;

	/**
	 * Overall group total. It decides whether setPayment creates a payment (only when above zero)
	 * and feeds the KZ92 check in setLStAFields.
	 */
	private BigDecimal FIELD_gesamt = BigDecimal.ZERO;

	/**
	 * Read only by the KZ92 decision in setLStAFields.
	 */
	private BigDecimal FIELD_LStJA_gesamt = BigDecimal.ZERO;

	/**
	 * createCollectionBean picks one of these five lists by the era of mForValidDate.
	 * getFieldValue returns each one to its subreport.
	 */
	private final List<WageTaxReportBean> mWageTaxCollection = new LinkedList();

	private final List<WageTaxReportBean> mWageTaxCollection2007 = new LinkedList();

	private final List<WageTaxReportBean> mWageTaxCollection2009 = new LinkedList();

	/**
	 * Receives the beans for valid dates in 2018.
	 */
	private final List<WageTaxReportBean> mWageTaxCollection2018 = new LinkedList();

	/**
	 * Receives the beans for valid dates from 2019 on, plus every retroactive bean. The 2019, 2022
	 * and 2026 subreports all read from it.
	 */
	private final List<WageTaxReportBean> mWageTaxCollection2019 = new LinkedList();

	/**
	 * Employee oids already counted for the bAV number in the current group. The list is used as a
	 * set through contains() and cleared in setLStAFields.
	 */
	private final List<String> mWageTaxEmployeeBAVLi = new LinkedList();

	/**
	 * Retroactive correction beans keyed by the first day of each employee's start month. It is
	 * filled in processWageTaxEmployeeBeans.
	 */
	private final Map<Date, List<WageTaxEmployeeBean>> mBerichtigteLStBRRMap = new HashMap();

	/**
	 * Assigned in the constructor only when mUsePerfidia is set, and written at width 9 into the
	 * header record.
	 */
	private String LSTA_MERKER; // 9-stellige Kennung im Vorlaufsatz

	/**
	 * Numeric code of the output encoding, set by initNewFile for each file and written at width 2
	 * into the header.
	 */
	private String mEncoding = "";

	/**
	 * Created in initWageTaxReportDataSourceWork only with usePerfidia. It supplies file numbers,
	 * writers and file paths, so code that dereferences it is reached only on the mUsePerfidia
	 * path.
	 */
	private ReportDataTransfer mReportDataTransfer;

	/**
	 * Newline-separated paths of every file written. next() shows it as the detail text of its
	 * message.
	 */
	private String mFileList = "";

	/**
	 * Either "" or "1". setLStAFields decides it per group, and createRRCollectionBean may replace
	 * it with the value of an earlier LStA.
	 */
	private String KZ92 = "";

	/**
	 * Number of files written. next() raises the file message only when it is above zero.
	 */
	private int mFileListLength = 0;

	public WageTaxReportDataSource(AllCallback callback, ISpecialAccessPersistencyContext sapc,
			ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, Date forEffectiveDate,
			Date forValidDate, String name, boolean payment, boolean dataTransfer, boolean internalUse,
			boolean cancelationCollectionOrder, boolean computationAmountRefunded, RetroActiveTreatmentEnum retroActiveType,
			List<String> errorList, ProgressBarUpdater progressBar) throws BusinessDomainException,
			PutDataException {

		// Java runs this class's field initializers only after super returns. Fields without an
		// initializer, such as mReportDataTransfer, keep any value assigned while the superclass
		// is being built.
		super(callback, sapc, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate,
				forValidDate, payment, dataTransfer, internalUse, retroActiveType, errorList, progressBar);

		// The name is stored for the payment run and plays no part in the report itself.
		this.mNameForPayment = name;

		// Es handelt sich um Zahler Felder
		this.FIELD_einzugsermaechtigung = cancelationCollectionOrder ? "1" : "";

		// Es handelt sich um Zahler Felder
		this.FIELD_erstattungsbetrag = computationAmountRefunded ? "1" : "";

		// The foundations are read for every run, but the specific value is only used below to
		// choose the header marker.
		SpecificEnum spec = mReportValues.getPCompanyFoundations(this.mCurrentOidPCompany,
				this.mForEffectiveDate, this.mForValidDate).getSpecific();

		// With Perfidia the whole report is produced here in the constructor, so every file is
		// written before any caller reads a record.
		if (this.mUsePerfidia) {
			// A specific value of 1 selects one 9-digit marker for the header record, and every
			// other value selects the other.
			switch (spec.value()) {
			case 1: {
				this.LSTA_MERKER = "700000001";
				break;
			}
			default: {
				this.LSTA_MERKER = "000000000";
				break;
			}
			}

			// next() is called until it returns false. Each call that returns true has built LStA
			// data, so looping drains all employer groups and the error page.
			try {
				// Each call to next() resets the totals first and processes all remaining beans at
				// once, so this loop normally runs two or three times.
				boolean goOn = true;
				while (goOn) {
					goOn = next();
				}
			} catch (JRException e) {

				// The constructor cannot throw JRException, so it is wrapped in an unchecked
				// exception.
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	protected void initWageTaxReportDataSourceWork(boolean usePerfidia, String perfidiaPath)
			throws BusinessDomainException {

		// Java binds && tighter than ||, so this reads (!payment && !usePerfidia) || same dates.
		// Payment or data transfer is only allowed when the effective date equals the valid date;
		// otherwise an exception is thrown.
		if (!this.mPayment && !usePerfidia
				|| DateHelper.equal(this.mForEffectiveDate, this.mForValidDate)) {
			// Without usePerfidia no ReportDataTransfer is created. perfidiaCreateFile,
			// writeLstASatz and initNewFile all need it, and processWageTaxEmployeeBeans calls
			// them only when mUsePerfidia is set.
			if (usePerfidia) {

				// The send-queue folder and file prefix are relative to perfidiaPath;
				// ReportDataTransfer builds the numbered file names from them.
				String sendQuePath = "\\ofd\\sendq\\";
				String wageTaxReportFilePrefix = "elsta0_";
				this.mReportDataTransfer = new ReportDataTransfer(perfidiaPath, sendQuePath,
						wageTaxReportFilePrefix, true);

			}
		} else {
			// Reached when payment or data transfer is requested and the effective date differs
			// from the valid date.
			throw ReportDataTransferExceptionMapper.makeNotTheSameDateForDatatransferOrPayment();
		}

	}

	@Override
	protected void sortEmployeeBeans() throws BusinessDomainException {

		// A correction run (mBerichtigungEPP) with data transfer or payment is refused when the
		// current and previous month's EPP totals are equal, because there is nothing to correct.
		if (!this.mPayment && !this.mUsePerfidia
				|| !this.mBerichtigungEPP
				|| BigDecimalMapper.compareTo(this.mEPPAktuellerMonat, this.mEPPVormonatMonat) != 0) {
			// For consolidation, the employer data on every bean is replaced first so that sorting
			// and grouping see one employer.
			if (this.mIsSuperiorForConsolidation) {
				// The employer is replaced before sorting, so the comparator and the later
				// grouping by key plus tax number see the consolidation company's key on every
				// bean.
				this.changeEmployer(this.mWageTaxEmployeesBeanLi);
			}

			// The comparator takes the order of its sort keys from this array; 0,2,1,3 sorts by
			// key 0, then 2, then 1, then 3.
			int[] intArray = new int[4];
			intArray[0] = 0;
			intArray[1] = 2;
			intArray[2] = 1;
			intArray[3] = 3;

			// The sort works in place on mWageTaxEmployeesBeanLi. processWageTaxEmployeeBeans
			// later walks this same list when there are no retroactive corrections, so the order
			// set here is the group order.
			Collections.sort(this.mWageTaxEmployeesBeanLi,
					new WageTaxPerEmployeeReportSortComparator(intArray));
		} else {
			// The check compares mEPPAktuellerMonat and mEPPVormonatMonat, which getDataFor adds
			// up. It only sees amounts added before this method runs.
			throw WTExceptionMapper.makeNoDifferencesInTheEPPDomainException();
		}
	}

	/**
	 * Writes the consolidation company's name, key and postal address onto every non-null bean.
	 * The description and address are read once, before the loop, for the whole list.
	 */
	private void changeEmployer(List<WageTaxEmployeeBean> wageTaxEmployeesBeanLi)
			throws BusinessDomainException {

		// The description and address are read as of mForEffectiveDate with mListEndDate as the
		// valid date, once for the whole list.
		String employerLongDescription = this.mReportValues.getCompanyLongDescription(
				this.mPCompanyForConsolidation.getObjectid(), this.mForEffectiveDate,
				this.mListEndDate);

		CompanyPlantPostalAddress companyPlantPostalAddress = this.mReportValues.getCompanyPostalAdress(
				this.mPCompanyForConsolidation.getObjectid(), this.mForEffectiveDate,
				this.mListEndDate, true);

		Iterator<WageTaxEmployeeBean> iterator = wageTaxEmployeesBeanLi.iterator();

		WageTaxEmployeeBean wageTaxEmployeeBean;

		while (iterator.hasNext()) {
			wageTaxEmployeeBean = iterator.next();
			// Null entries are skipped and stay in the list unchanged.
			if (wageTaxEmployeeBean != null) {
				// Only oid, key and description are replaced here. The tax number stays the bean's
				// own, so after consolidation the groups split by tax number alone.
				wageTaxEmployeeBean.setEmployerOid(this.mPCompanyForConsolidation.getObjectid());
				wageTaxEmployeeBean.setEmployerLongDescription(employerLongDescription);
				wageTaxEmployeeBean.setEmployerKey(this.mPCompanyForConsolidation.getPCompanyKey());

				// The street, postal code and city are overwritten. The federal state description
				// and the tax office fields keep the bean's values.
				wageTaxEmployeeBean.setEmployerStreetAndNumber(companyPlantPostalAddress.getStreet());
				wageTaxEmployeeBean.setEmployerPostalcode(companyPlantPostalAddress.getPostalCode());
				wageTaxEmployeeBean.setEmployerCity(companyPlantPostalAddress.getCity());
			}
		}
	}

	/**
	 * Walks each employee month by month from the list's first month up to mListEndDate and
	 * collects beans for every month that qualifies.
	 */
	@Override
	protected void getOverSteuerungsModulEmployeeBeans(List<EmployeeForReport> employeesLi)
			throws BusinessDomainException, PutDataException {

		// The total is the full employee count. update() is only called for employees that pass
		// the registration-period check, so the bar may not reach its total.
		this.mProgressBar.setTotal(employeesLi.size());

		Iterator<EmployeeForReport> employeesIt = employeesLi.iterator();

		EmployeeForReport currentEmployee;

		while (employeesIt.hasNext()) {
			currentEmployee = employeesIt.next();

			// Employees whose tax office fails the registration-period check are skipped entirely.
			if (this.handleRegistrationPeriodSettings(currentEmployee.getTaxOffice())) {
				// Every employee starts at the month of mListFirstDate, whatever their own start
				// date. The effective date and the valid date both begin at that month's first
				// day.
				Date currentEmployeeValidFromDate = DateHelper.getFirstDayOfMonth(this.mListFirstDate);
				Date currentEmployeeValidUntilDate = DateHelper.getLastDayOfMonth(this.mListFirstDate);
				Date effectiveDate = currentEmployeeValidFromDate;

				// Progress is labelled as company key and personnel number, for example "100 /
				// 4711".
				this.mProgressBar.update(currentEmployee.getPCompanyKey() + " / "
						+ currentEmployee.getPersonnelNumber());

				// useEmployee is declared outside the month loop and only ever set to true. After
				// the first qualifying month, every later month of this employee is processed as
				// well.
				boolean useEmployee = false;

				Date dateOfWithDrawal = currentEmployee.getDateOfWithDrawal();

				// In an EPP correction, a withdrawal date that lies before the start month is
				// re-read as of mEffectiveDateEPP, so a later change to the exit date is taken
				// into account.
				if (this.mBerichtigungEPP && (dateOfWithDrawal != null)
						&& DateHelper.before(dateOfWithDrawal, currentEmployeeValidFromDate)) {
					// Both the effective date and the valid date of this read are
					// mEffectiveDateEPP. The variable name is kept although it holds an
					// Employment.
					Employment employeeTaxContainer = this.mReportValues.getEmployeeEmploymentTP(
							currentEmployee.getOidEmployee(), this.mEffectiveDateEPP,
							this.mEffectiveDateEPP);

					// Only the local date is replaced. currentEmployee keeps its own withdrawal
					// date.
					dateOfWithDrawal = employeeTaxContainer.getDateOfWithDrawal();
				}

				// One pass per calendar month. The from date, until date and effective date always
				// move together to the next month at the end of the pass.
				while (DateHelper.before(currentEmployeeValidFromDate, this.mListEndDate)) {

					// Example: with a withdrawal on 15 March, January to March qualify directly,
					// because 15 March is not before 1 March. From April on, a month only
					// qualifies when calculation basics exist for it.
					if (dateOfWithDrawal != null) {
						// An employee who has left before this month is only used if calculation
						// basics exist for the month.
						if (DateHelper.before(dateOfWithDrawal, currentEmployeeValidFromDate)) {
							// Needed calculationbasics in the fromDate/untilDate

							if (this.hasCalculationbasics(currentEmployee.getOidEmployee(),
									effectiveDate, currentEmployeeValidFromDate)) {
								useEmployee = true;
							}
						} else {
							useEmployee = true;
						}
					} else {
						useEmployee = true;
					}
					if (useEmployee) {
						// The container is read with the month's first day as both the effective
						// date and the valid date.
						TaxContainer employeeTaxContainer = this.mReportValues
								.getEmployeeTaxContainer(currentEmployee.getOidEmployee(),
										effectiveDate, currentEmployeeValidFromDate);

						// Outside an EPP correction, a month without a tax container is skipped.
						// With internal use it is logged as an error against the employer, and the
						// dates must be advanced here because continue bypasses the advance at the
						// loop's end.
						if (!this.mBerichtigungEPP && (employeeTaxContainer == null)) {

							// Without internal use, the missing container is skipped silently.
							if (this.mInternalUse) {
								String employerDescription = this.mReportValues.getCompanyLongDescription(
										currentEmployee.getOidPCompany(), effectiveDate,
										currentEmployeeValidFromDate);

								// The message carries error number 1 and the month start formatted
								// as DD.MM.YYYY after a fixed prefix.
								this.mErrorReportFactory.addErrorMessageEmployeeToEmployer(
										currentEmployee.getOidPCompany(), employerDescription, 1,
										"1* G\u00fcltig f\u00fcr: " + DateMapper.toDDMMYYYYPointSeparationString(
												currentEmployeeValidFromDate),
										currentEmployee, currentEmployeeValidFromDate);
							}

							currentEmployeeValidFromDate = DateHelper
									.tomorrow(currentEmployeeValidUntilDate);
							currentEmployeeValidUntilDate = DateHelper
									.getLastDayOfMonth(currentEmployeeValidFromDate);
							effectiveDate = currentEmployeeValidFromDate;

							continue;
						}

						// The run index is how often bean collection runs for this month. A value
						// of 2 marks a second run and sets mHatKammerbeitrag.
						int index = this.mWageTaxPerEmployeeHelper.getRunIndex(currentEmployee,
								effectiveDate, currentEmployeeValidUntilDate);

						this.mHatKammerbeitrag = (index == 2);

						// mSecondRun is true only during pass i == 2, so getEmployeeBeans can tell
						// the two passes apart.
						for (int i = 1; i <= index; i++) {
							if (i == 2) {
								this.mSecondRun = true;
							} else {
								this.mSecondRun = false;
							}
							// getEmployeeBeans is called once per pass. On the second pass
							// mSecondRun is true and mHatKammerbeitrag was set above.
							this.getEmployeeBeans(currentEmployee, effectiveDate,
									currentEmployeeValidFromDate, currentEmployeeValidUntilDate);

						}

					}

					// The dates advance one calendar month. For example, 31 January gives 1
					// February and then 29 February in a leap year. The loop ends once the new
					// start is no longer before mListEndDate.
					currentEmployeeValidFromDate = DateHelper.tomorrow(currentEmployeeValidUntilDate);

					currentEmployeeValidUntilDate = DateHelper
							.getLastDayOfMonth(currentEmployeeValidFromDate);
					effectiveDate = currentEmployeeValidFromDate;
				}
			}
		}
	}

	/**
	 * Intentionally empty: this report does no single-item journalisation check.
	 */
	@Override
	protected void checkForJournalisationEinzelnachweis(WageTaxEmployeeBean eWT) {

	}

	/**
	 * Builds the fixed-width header record of the transfer file. Every field is padded or cut to
	 * its width, so the record length depends only on the date branch at the end.
	 */
	private String writeLstAVorlaufSatz(WageTaxEmployeeBean ewt) throws BusinessDomainException {

		// The user's email and phone are required even if the bean carries its own contact,
		// because the block below writes the user's data unconditionally.
		if ((this.mUser == null) || StringMapper.isNullString(this.mUser.getEmail())) {
			// Both checks come before anything is written, so a missing email or phone aborts the
			// file before its header exists.
			throw WTExceptionMapper.makeUserEmailMissedDomainException();
		}

		if ((this.mUser == null) || StringMapper.isNullString(this.mUser.getPhone())) {
			throw WTExceptionMapper.makeUserPhoneMissedDomainException();
		}

		// The header is assembled in memory. Nothing reaches the file until perfidiaCreateFile
		// writes the returned string.
		StringBuffer strBuffer = new StringBuffer();

		// ##VOSZ (4 Stellen)
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("VOSZ", 4));
		// ##Satzart "01" (2 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("01", 2));

		// LSTA_MERKER is padded to 9 digits. It is set in the constructor on the mUsePerfidia
		// path, which is the only path that reaches this method.
		strBuffer.append(ReportDataTransfer
				.makeToNeededNumberLength(this.LSTA_MERKER, 9));
		// ##(5 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("20260", 5));
		// ##Produkt (50), Version (50)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				"Sample Payroll Suite", 50));
		// mVersion comes from the superclass and is left-aligned in 50 characters.
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(this.mVersion, 50));

		// ##Arbeitgeber
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerLongDescription(), 60));
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerStreetAndNumber(), 33));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerPostalcode(), 10));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerCity(), 34));
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerFederalStateLongDescription(), 30));

		// The contact block prefers the bean's email and phone, but only when both are present.
		// Otherwise it falls back to the user.
		String user = "";
		String email = "";
		String telefonnummer = "";

		// The bean's contact is used only when both its email and its phone are present. A fixed
		// role label then replaces the person's name.
		if (!StringMapper.isNullString(ewt.getEmail()) && !StringMapper.isNullString(ewt.getTelefonnummer())) {
			user = "Sachbearbeiter/in";
			email = ewt.getEmail();
			telefonnummer = ewt.getTelefonnummer();
		} else if (this.mUser != null) {
			user = this.mUser.getName();
			email = this.mUser.getEmail();
			telefonnummer = this.mUser.getPhone();
		}

		// This first contact block always carries mUser's name, phone and email, in that order.
		// Only the second block below uses the choice made above.
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				(this.mUser != null) ? this.mUser.getName() : "", 30));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				(this.mUser != null) ? this.mUser.getPhone() : "", 20));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				(this.mUser != null) ? this.mUser.getEmail() : "", 64));

		// ##Arbeitgeber
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerLongDescription(), 60));
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerStreetAndNumber(), 33));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerPostalcode(), 10));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerCity(), 34));
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
						ewt.getEmployerFederalStateLongDescription(), 30));

		// ## Ansprechpartner
		// (Sachbearbeiter)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(user, 30));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(telefonnummer, 20));
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(email, 64));

		// ##Verschluesselungskennzeichen
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(this.mEncoding, 2));

		// Example: plant key "4711" and a month of March 2024 give "4711 / 2024.03". Characters
		// 2–4 of the DDMMYYYY string are the month.
		String fileContent = ReportDataTransfer.reduceToSize(
				this.FIELD_pcompany_plant_key, 20)
				+ " / " + DateMapper.toYYYYString(this.mField_monat_jahr) + "."
				+ DateMapper.toDDMMYYYYString(this.mField_monat_jahr).substring(2, 4);

		// ##Dateiinhalt (30 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(fileContent, 30));

		// Freifeld, laenger ab 2026
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2026, 0, 1).getDate())) {
			// The fields before this filler add up to 714 characters: 120 for the prefix, twice
			// 167 for the employer, twice 114 for the contact, 2 for the encoding and 30 for the
			// content. The header is therefore 4096 characters from 2026 and 2048 (714 + 1334)
			// before.
			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 3382));
		} else {
			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 1334));
		}

		return strBuffer.toString();
	}

	/**
	 * Trailer record. It always reports exactly one LStA, because each file holds a single LStA
	 * record.
	 */
	private String writeLstANachlaufSatz() {

		StringBuffer strBuffer = new StringBuffer();

		// The LStA record also starts with a newline. The file reads header, newline, record,
		// newline, trailer, with no newline at the end.
		strBuffer.append('\n'); // Zeilenumbruch

		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("NCSZ", 4));
		// ##Satzart "01" (2 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("01", 2));

		// ##Anzahl der LStA in der Datei (4 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("1", 4));

		// The filler width changes at the same 2026 boundary as the header and LStA records.
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2026, 0, 1).getDate())) {
			// Marker, record type and count make 10 characters, so the trailer is 4096 characters
			// from 2026 and 2048 with the smaller filler before.
			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 4086));
		} else {
			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 2038));
		}

		return strBuffer.toString();

	}

	/**
	 * Builds the LStA record and, as a side effect, saves an LStAAccount and an LStA for it. Every
	 * call persists new rows, even if writing the file fails later.
	 */
	private String writeLstASatz(WageTaxEmployeeBean ewt, Date validDate) throws BusinessDomainException {

		StringBuffer strBuffer = new StringBuffer();
		// A new account is built on every call, so each written file gets its own LStAAccount and
		// LStA rows.
		LStAAccount lstaAccount = new LStAAccount();
		// mEePCompany comes from the superclass. makePayment and setPayment use the same company.
		lstaAccount.setPCompany(mEePCompany);

		// When the employer is a plant, the account is linked to that plant as well as to the
		// company.
		if (ewt.isEmployeerIsPlant()) {

			// The plant manager is fetched from the registry on every call through getIPlantPM.
			Plant plant = this.getIPlantPM().getPlant(ewt.getOidPlant());
			lstaAccount.setPlant(plant);
		}
		// The tax office is looked up by the same key that createCollectionBean uses, so a later
		// getLastLStAAccount query finds this account under that office's oid.
		lstaAccount.setTaxOffice(TaxOfficePersistencyManager.getTaxOfficeByKey(ewt.getEmployerTaxOfficeNumber()));
		// The effective month comes from mForEffectiveDate and the valid month from validDate. In
		// retro runs validDate is the corrected month, which makes the effective date later than
		// the valid date, the case createCollectionBean checks for.
		lstaAccount.setEffectiveFrom(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate));
		lstaAccount.setValidFrom(DateHelper.getFirstDayOfMonth(validDate));
		// FIELD_jahr and the period number must parse as integers after truncation; a non-numeric
		// value throws NumberFormatException.
		lstaAccount.setYear(Integer.parseInt(ReportDataTransfer.reduceToSize(this.FIELD_jahr, 4)));
		lstaAccount.setPeriod(Integer.parseInt(ReportDataTransfer.reduceToSize(ewt.getAnmeldezeitraumMonatZahl(), 2)));
		// New accounts start with advice state 0.
		lstaAccount.setAdviceState(0);
		// The tax number is the tax office number + "0" + the ELSTER part, cut to 13 characters.
		// For example, "2166" + "0" + "12345678" gives exactly 13.
		lstaAccount.setTaxNumber(ReportDataTransfer.reduceToSize(
				ewt.getEmployerTaxOfficeNumber() + "0" + ewt.getEmployerPartElsterTaxNumber(), 13));
		// The order key is cut to 20 characters, the same width the record uses.
		lstaAccount.setOrdnungsmerkmal(ReportDataTransfer.reduceToSize(this.FIELD_pcompany_plant_key, 20));
		// The creation date is stored as a YYYYMMDD string of the current date.
		lstaAccount.setCreatedOn(DateMapper.toYYYYMMDDString(new Date()));
		// The file number is read before setValue() in perfidiaCreateFile advances it, so the
		// account records the number of the file being written.
		lstaAccount.setCurrentFileNumber(this.mReportDataTransfer.getWageTaxFileNumber());

		// The account counts as corrected only when the flag is exactly "1".
		lstaAccount.setCorrected(StringMapper.compareTo(this.FIELD_berichtigte_anmeldung, "1") == 0);
		// The retroactive type is stored so that a later run can refuse offsetting after a
		// RAT_Berichtigung submission.
		lstaAccount.setRetroActiveTreatment(this.mRetroActiveType);

		// makeSaveable is called on the account before the LStA is built from it.
		lstaAccount.makeSaveable();

		// The LStA is built from the saved account, and its fields are filled alongside the record
		// below.
		LStA lsta = new LStA(lstaAccount);

		lsta.makeSaveable();

		strBuffer.append('\n'); // Zeilenumbruch
		// ##LSTASZ (6 Stellen)
		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("LSTASZ", 6));
		// ##SATZART "01" (2Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("01", 2));
		// ##Empfänger-Nr. (4Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(ewt.getEmployerTaxOfficeNumber(), 4));

		// Each LStA setter below stores the same value the record gets, cut with reduceToSize to
		// the record's width, so stored and written values match apart from padding.
		lsta.setEmpfaenger(ReportDataTransfer.reduceToSize(ewt.getEmployerTaxOfficeNumber(), 4));

		// ##Versionsnummer (6 stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(this.FIELD_jahr + "01", 6));

		// The version is the year with "01" appended. For example, "2024" gives "202401", parsed
		// as 202401.
		lsta.setVersion(Integer.parseInt(ReportDataTransfer.reduceToSize(this.FIELD_jahr + "01", 6)));
		// ##Ordnungsmerkmal (20 Stellen)

		strBuffer
				.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(this.FIELD_pcompany_plant_key, 20));
		lsta.setOrdnungsmerkmal(ReportDataTransfer.reduceToSize(this.FIELD_pcompany_plant_key, 20));
		// ##Arbeitgeber-Bezeichnung (45 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				this.FIELD_arbeitgeber_bezeichnung, 45));

		lsta.setArbgname(ReportDataTransfer.reduceToSize(this.FIELD_arbeitgeber_bezeichnung, 45));
		// Arbeitgeber- Straße (30Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerStreetAndNumber(), 30));

		lsta.setArbgstra(ReportDataTransfer.reduceToSize(ewt.getEmployerStreetAndNumber(), 30));
		// Arbeitgeber-PLZ (12 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerPostalcode(), 12));

		lsta.setArbgplz(ReportDataTransfer.reduceToSize(ewt.getEmployerPostalcode(), 12));
		// Arbeitgeber- Ort (30 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(
				ewt.getEmployerCity(), 30));

		lsta.setArbgort(ReportDataTransfer.reduceToSize(ewt.getEmployerCity(), 30));

		// Erstellungsdatum (8 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(DateMapper.toYYYYMMDDString(new Date()), 8));

		lsta.setErstellungsdatum(new Date());
		// Jahr (4 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(this.FIELD_jahr, 4));

		lsta.setJahr(Integer.parseInt(ReportDataTransfer.reduceToSize(this.FIELD_jahr, 4)));
		// Zeitraum (2 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(ewt.getAnmeldezeitraumMonatZahl(), 2));

		// The month number comes from the bean. createRRCollectionBean sets it to the corrected
		// month before this method runs, for example "05" for May.
		lsta.setZeitraum(Integer.parseInt(ReportDataTransfer.reduceToSize(ewt.getAnmeldezeitraumMonatZahl(), 2)));

		// Steuernummer (13 Stellen), Finanzamtsnummer + "0" + Elster-Teil
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(
				ewt.getEmployerTaxOfficeNumber() + "0" + ewt.getEmployerPartElsterTaxNumber(), 13));

		lsta.setSteuernummer(ReportDataTransfer.reduceToSize(
				ewt.getEmployerTaxOfficeNumber() + "0" + ewt.getEmployerPartElsterTaxNumber(), 13));

		// ##(95 Stellen)

		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("20260", 95));

		lsta.setKz09(ReportDataTransfer.reduceToSize("20260", 95));
		// ##Berichtigte Anmeldung (1 Stelle)

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(this.FIELD_berichtigte_anmeldung, 1));

		lsta.setKz10(ReportDataTransfer.reduceToSize(this.FIELD_berichtigte_anmeldung, 1));
		// ##Einzugsermächtigung

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(
				StringMapper.isNullString(this.FIELD_einzugsermaechtigung) ? "0" : "1", 1));

		lsta.setKz26(ReportDataTransfer.reduceToSize(
				StringMapper.isNullString(this.FIELD_einzugsermaechtigung) ? "0" : "1", 1));
		// Erstattungsbetrag

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(
				StringMapper.isNullString(this.FIELD_erstattungsbetrag) ? "0" : "1", 1));

		lsta.setKz29(ReportDataTransfer.reduceToSize(
				StringMapper.isNullString(this.FIELD_erstattungsbetrag) ? "0" : "1", 1));
		//
		// Kuerzung Besatzungsmitglieder Handelsschiffe
		strBuffer
				.append(ReportDataTransfer.getDezimalString(
						this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen, 2, 12)); // Summenfeld

		lsta.setKz33(this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen);
		// Summe Lohnsteuer

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_LSt, 2, 12)); // Summenfeld

		// Only the current-year wage tax goes into Kz42. The _VJ and _FJ parts follow in their own
		// fields after the family fund key.
		lsta.setKz42(this.FIELD_LSt);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_KG, 2, 12)); // Summenfeld

		lsta.setKz43(this.FIELD_KG);
		// Pauschalierte Lohnsteuer
		// aus Sonstiges

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_z_20, 2, 12)); // Summenfeld

		lsta.setKz46(this.FIELD_z_20);
		// Verbliebene Nettobezüge

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_verbleib, 2, 12)); // Summenfeld

		lsta.setKz48(this.FIELD_verbleib);
		// Solidaritätszuschlag
		// aus Lohnsteuer

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_SolZ, 2, 12)); // Summenfeld

		lsta.setKz49(this.FIELD_SolZ);

		// Must run before the church tax fields are written: it resets KZ61–KZ78 and fills them
		// from the current line totals for the employer's region.
		this.fillKistFields(ewt);

		// ##Kirchensteuer-Kennzahlen

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ61, 2, 12)); // Summenfeld

		lsta.setKz61(this.KZ61);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ62, 2, 12)); // Summenfeld

		lsta.setKz62(this.KZ62);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ63, 2, 12)); // Summenfeld

		lsta.setKz63(this.KZ63);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ64, 2, 12)); // Summenfeld

		lsta.setKz64(this.KZ64);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ65, 2, 12)); // Summenfeld

		lsta.setKz65(this.KZ65);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ66, 2, 12)); // Summenfeld

		lsta.setKz66(this.KZ66);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ67, 2, 12)); // Summenfeld

		lsta.setKz67(this.KZ67);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ68, 2, 12)); // Summenfeld

		lsta.setKz68(this.KZ68);

		// KZ70 has no _VJ/_FJ pair in the later block of the record.
		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ70, 2, 12)); // Summenfeld

		lsta.setKz70(this.KZ70);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ72, 2, 12)); // Summenfeld

		lsta.setKz72(this.KZ72);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ73, 2, 12)); // Summenfeld

		lsta.setKz73(this.KZ73);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ74, 2, 12)); // Summenfeld

		lsta.setKz74(this.KZ74);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ76, 2, 12)); // Summenfeld

		lsta.setKz76(this.KZ76);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ77, 2, 12)); // Summenfeld

		lsta.setKz77(this.KZ77);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ78, 2, 12)); // Summenfeld

		lsta.setKz78(this.KZ78);

		// Gesamtbetrag

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_gesamt, 2, 12)); // Summenfeld

		// Kz83 is the group total that also decides payment and KZ92.
		lsta.setKz83(this.FIELD_gesamt);

		// ##Anzahl Arbeitnehmer
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(
				Integer.toString(this.FIELD_zahl_an), 7));

		// The employee count is written in 7 digits and stored as a string of at most 7
		// characters.
		lsta.setKz86(ReportDataTransfer.reduceToSize(Integer.toString(this.FIELD_zahl_an), 7));

		// Summenfeld

		strBuffer.append(ReportDataTransfer.getDezimalString(this.zeile18_2007, 2, 12));

		lsta.setKz41(this.zeile18_2007);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_z_25, 2, 12)); // Summenfeld

		lsta.setKz47(this.FIELD_z_25);

		// From here to KZ44 the layout is fixed filler: blanks, and zero fields of five digits.
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 224));

		// ##Nullfeld (5 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("00000", 5));
		// ##Freifeld (44 stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 44));
		// Nullfeld (5 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("00000", 5));
		// Freifeld (454)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 454));
		// Nullfeld (5 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("00000", 5));
		// Freifeld (44)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 44));
		// Nullfeld (5 Stellen)
		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("00000", 5));
		// Freifeld (90)
		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 90));

		// FIELD_z_20 is written twice, once as Kz46 earlier and once here as Kz44.
		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_z_20, 2, 12)); // Summenfeld

		lsta.setKz44(this.FIELD_z_20);

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength("0", 1));

		// Kz23 is always stored and written as "0".
		lsta.setKz23("0");

		// Freifeld (180)

		strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 180));

		// Förderbetrag bAV
		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_foerderbetragBAV, 2, 12)); // Summenfeld

		// The subsidy total is followed by the count of distinct employees that had a subsidy.
		lsta.setKz45(this.FIELD_foerderbetragBAV);
		// ##Anzahl der Arbeitnehmer mit bAV

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(
				Integer.toString(this.FIELD_zahl_an_bav), 7));

		lsta.setKz90(ReportDataTransfer.reduceToSize(Integer.toString(this.FIELD_zahl_an_bav), 7));

		// ##Familienkasse

		strBuffer.append(ReportDataTransfer.makeToNeededNumberLength(ewt.getEmployerFamilyFundKey(), 9));

		lsta.setKz91(ReportDataTransfer.reduceToSize(ewt.getEmployerFamilyFundKey(), 9));

		// The _VJ/_FJ block follows in a fixed sequence: wage tax, surcharge, then KZ61 to KZ68,
		// KZ72, KZ73, KZ74 and KZ78. Reordering it shifts every later field.
		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_LSt_VJ, 2, 12)); // Summenfeld

		lsta.setKz42vj(this.FIELD_LSt_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_LSt_FJ, 2, 12)); // Summenfeld

		lsta.setKz42fj(this.FIELD_LSt_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_SolZ_VJ, 2, 12)); // Summenfeld

		lsta.setKz49vj(this.FIELD_SolZ_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_SolZ_FJ, 2, 12)); // Summenfeld

		lsta.setKz49fj(this.FIELD_SolZ_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ61_VJ, 2, 12)); // Summenfeld

		lsta.setKz61vj(this.KZ61_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ61_FJ, 2, 12)); // Summenfeld

		lsta.setKz61fj(this.KZ61_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ62_VJ, 2, 12)); // Summenfeld

		lsta.setKz62vj(this.KZ62_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ62_FJ, 2, 12)); // Summenfeld

		lsta.setKz62fj(this.KZ62_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ63_VJ, 2, 12)); // Summenfeld

		lsta.setKz63vj(this.KZ63_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ63_FJ, 2, 12)); // Summenfeld

		lsta.setKz63fj(this.KZ63_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ64_VJ, 2, 12)); // Summenfeld

		lsta.setKz64vj(this.KZ64_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ64_FJ, 2, 12)); // Summenfeld

		lsta.setKz64fj(this.KZ64_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ65_VJ, 2, 12)); // Summenfeld

		lsta.setKz65vj(this.KZ65_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ65_FJ, 2, 12)); // Summenfeld

		lsta.setKz65fj(this.KZ65_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ66_VJ, 2, 12)); // Summenfeld

		lsta.setKz66vj(this.KZ66_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ66_FJ, 2, 12)); // Summenfeld

		lsta.setKz66fj(this.KZ66_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ67_VJ, 2, 12)); // Summenfeld

		lsta.setKz67vj(this.KZ67_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ67_FJ, 2, 12)); // Summenfeld

		lsta.setKz67fj(this.KZ67_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ68_VJ, 2, 12)); // Summenfeld

		lsta.setKz68vj(this.KZ68_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ68_FJ, 2, 12)); // Summenfeld

		lsta.setKz68fj(this.KZ68_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ72_VJ, 2, 12)); // Summenfeld

		lsta.setKz72vj(this.KZ72_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ72_FJ, 2, 12)); // Summenfeld

		lsta.setKz72fj(this.KZ72_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ73_VJ, 2, 12)); // Summenfeld

		lsta.setKz73vj(this.KZ73_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ73_FJ, 2, 12)); // Summenfeld

		lsta.setKz73fl(this.KZ73_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ74_VJ, 2, 12)); // Summenfeld

		lsta.setKz74vj(this.KZ74_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ74_FJ, 2, 12)); // Summenfeld

		lsta.setKz74fj(this.KZ74_FJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ78_VJ, 2, 12)); // Summenfeld

		lsta.setKz78vj(this.KZ78_VJ);

		strBuffer.append(ReportDataTransfer.getDezimalString(this.KZ78_FJ, 2, 12)); // Summenfeld

		lsta.setKz78fj(this.KZ78_FJ);

		// The energy price allowance closes the amount fields of the record.
		strBuffer.append(ReportDataTransfer.getDezimalString(this.FIELD_energiepreispauschale, 2, 12)); // Summenfeld

		lsta.setKz35(this.FIELD_energiepreispauschale);

		// From 2026 the record ends with one blank, the one-character KZ92 flag and 2074 blanks.
		// Before that it ends with 28 blanks.
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2026, 0, 1).getDate())) {

			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 1)); 
			// Freifeld

			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(KZ92, 1)); 
			// KZ92

			// Freifeld 2.074
			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 2074));
		} else {

			strBuffer.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 28));
		}

		// The record starts with a newline, and the caller writes it right after the header.
		return strBuffer.toString();
	}
	
	// Maps the church tax lines to the state specific Kennzahlen of the LStA
	private void fillKistFields(WageTaxEmployeeBean ewt) {
		// Every KZ field is zeroed first, so amounts from the previous group or from a branch of
		// another region cannot carry over.
		KZ61 = BigDecimal.ZERO;
		KZ61_VJ = BigDecimal.ZERO;
		KZ61_FJ = BigDecimal.ZERO; 
		
		KZ62 = BigDecimal.ZERO;
		KZ62_VJ = BigDecimal.ZERO;
		KZ62_FJ = BigDecimal.ZERO; 
		
		KZ63 = BigDecimal.ZERO;
		KZ63_VJ = BigDecimal.ZERO;
		KZ63_FJ = BigDecimal.ZERO; 
		
		KZ64 = BigDecimal.ZERO;
		KZ64_VJ = BigDecimal.ZERO;
		KZ64_FJ = BigDecimal.ZERO; 
		
		KZ65 = BigDecimal.ZERO;
		KZ65_VJ = BigDecimal.ZERO;
		KZ65_FJ = BigDecimal.ZERO; 
		
		KZ66 = BigDecimal.ZERO;
		KZ66_VJ = BigDecimal.ZERO;
		KZ66_FJ = BigDecimal.ZERO; 
		
		KZ67 = BigDecimal.ZERO;
		KZ67_VJ = BigDecimal.ZERO;
		KZ67_FJ = BigDecimal.ZERO; 
		
		KZ68 = BigDecimal.ZERO;
		KZ68_VJ = BigDecimal.ZERO;
		KZ68_FJ = BigDecimal.ZERO; 
		
		KZ70 = BigDecimal.ZERO;
		
		KZ72 = BigDecimal.ZERO;
		KZ72_VJ = BigDecimal.ZERO;
		KZ72_FJ = BigDecimal.ZERO; 
		
		KZ73 = BigDecimal.ZERO;
		KZ73_VJ = BigDecimal.ZERO;
		KZ73_FJ = BigDecimal.ZERO; 
		
		KZ74 = BigDecimal.ZERO;
		KZ74_VJ = BigDecimal.ZERO;
		KZ74_FJ = BigDecimal.ZERO; 
		
		KZ76 = BigDecimal.ZERO;
		
		KZ77 = BigDecimal.ZERO;
		
		KZ78 = BigDecimal.ZERO;
		KZ78_VJ = BigDecimal.ZERO;
		KZ78_FJ = BigDecimal.ZERO;
		 
		// Region keys outside 1–17 leave all church tax fields at zero.
		switch (ewt.getEmployerFstateregionKey()) {
		// The era is taken from mForValidDate even when a retro record is written for an earlier
		// month. Before 2024 the _VJ/_FJ fields stay zero even if the z lines hold such amounts.
		case 1:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_29_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_29_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_30;
				KZ64 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_28;
				KZ64 = this.FIELD_z_27;
			}
			break;
		}
		// Unlike region 1, the pre-2018 branch of this region never sets KZ63, so it stays zero.
		case 2:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_29_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_29_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_30;
				KZ64 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ64 = this.FIELD_z_27;
			}
			break;
		}
		// Three lines map in order to KZ61, KZ62 and KZ63, with no swap.
		case 3:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_27;
			}
			break;
		}
		// This region reports its third line under KZ68 rather than KZ63/KZ64.
		case 4:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ68 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ68_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ68_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ68 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ68 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ68 = this.FIELD_z_27;
			}
			break;
		}
		case 5:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_29_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_29_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_30;
				KZ64 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_28;
				KZ64 = this.FIELD_z_27;
			}
			break;
		}
		case 6:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_32;
				KZ64 = this.FIELD_z_30;
				KZ65 = this.FIELD_z_29;
				KZ66 = this.FIELD_z_28;
				KZ74 = this.FIELD_z_31;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_32_VJ;
				KZ64_VJ = this.FIELD_z_30_VJ;
				KZ65_VJ = this.FIELD_z_29_VJ;
				KZ66_VJ = this.FIELD_z_28_VJ;
				KZ74_VJ = this.FIELD_z_31_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_32_FJ;
				KZ64_FJ = this.FIELD_z_30_FJ;
				KZ65_FJ = this.FIELD_z_29_FJ;
				KZ66_FJ = this.FIELD_z_28_FJ;
				KZ74_FJ = this.FIELD_z_31_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_32;
				KZ64 = this.FIELD_z_30;
				KZ65 = this.FIELD_z_29;
				KZ66 = this.FIELD_z_28;
				KZ74 = this.FIELD_z_31;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_33;
				KZ64 = this.FIELD_z_31;
				KZ65 = this.FIELD_z_30;
				KZ66 = this.FIELD_z_29;
				KZ74 = this.FIELD_z_32;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_31;
				KZ64 = this.FIELD_z_29;
				KZ65 = this.FIELD_z_28;
				KZ66 = this.FIELD_z_27;
				KZ74 = this.FIELD_z_30;
			}
			break;
		}
		// Seven lines again, spread over KZ63, KZ64, KZ65, KZ68 and KZ72 in the order shown below.
		case 7:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_32;
				KZ64 = this.FIELD_z_28;
				KZ65 = this.FIELD_z_30;
				KZ68 = this.FIELD_z_29;
				KZ72 = this.FIELD_z_31;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_32_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				KZ65_VJ = this.FIELD_z_30_VJ;
				KZ68_VJ = this.FIELD_z_29_VJ;
				KZ72_VJ = this.FIELD_z_31_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_32_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
				KZ65_FJ = this.FIELD_z_30_FJ;
				KZ68_FJ = this.FIELD_z_29_FJ;
				KZ72_FJ = this.FIELD_z_31_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_32;
				KZ64 = this.FIELD_z_28;
				KZ65 = this.FIELD_z_30;
				KZ68 = this.FIELD_z_29;
				KZ72 = this.FIELD_z_31;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_33;
				KZ64 = this.FIELD_z_29;
				KZ65 = this.FIELD_z_31;
				KZ68 = this.FIELD_z_30;
				KZ72 = this.FIELD_z_32;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_31;
				KZ64 = this.FIELD_z_27;
				KZ65 = this.FIELD_z_29;
				KZ68 = this.FIELD_z_28;
				KZ72 = this.FIELD_z_30;
			}
			break;
		}
		// This region uses KZ67, KZ73 and KZ78 besides KZ61 to KZ63.
		case 8:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_31;
				KZ67 = this.FIELD_z_29;
				KZ73 = this.FIELD_z_30;
				KZ78 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_31_VJ;
				KZ67_VJ = this.FIELD_z_29_VJ;
				KZ73_VJ = this.FIELD_z_30_VJ;
				KZ78_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_31_FJ;
				KZ67_FJ = this.FIELD_z_29_FJ;
				KZ73_FJ = this.FIELD_z_30_FJ;
				KZ78_FJ = this.FIELD_z_28_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_31;
				KZ67 = this.FIELD_z_29;
				KZ73 = this.FIELD_z_30;
				KZ78 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_32;
				KZ67 = this.FIELD_z_30;
				KZ73 = this.FIELD_z_31;
				KZ78 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_30;
				KZ67 = this.FIELD_z_28;
				KZ73 = this.FIELD_z_29;
				KZ78 = this.FIELD_z_27;
			}
			break;
		}
		// Same mapping as regions 1 and 5.
		case 9:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_29_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_29_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_30;
				KZ64 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_28;
				KZ64 = this.FIELD_z_27;
			}
			break;
		}
		case 10:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				// In this region KZ70 has no VJ/FJ split, so the current, prior-year and
				// following-year amounts of line 30 are summed into it. For example, 10 + 2 + 1 =
				// 13.
				KZ70 = this.FIELD_z_30
						.add(this.FIELD_z_30_VJ)
						.add(this.FIELD_z_30_FJ);
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_29_VJ;
				KZ64_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_29_FJ;
				KZ64_FJ = this.FIELD_z_28_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_29;
				KZ64 = this.FIELD_z_28;
				KZ70 = this.FIELD_z_30;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_30;
				KZ64 = this.FIELD_z_29;
				KZ70 = this.FIELD_z_31;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_28;
				KZ64 = this.FIELD_z_27;
				KZ70 = this.FIELD_z_29;
			}
			break;
		}
		// Regions 11 and 12 share one mapping of three lines.
		case 11:
		case 12:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_28;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				KZ63_VJ = this.FIELD_z_28_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				KZ63_FJ = this.FIELD_z_28_FJ;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				KZ63 = this.FIELD_z_28;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
				KZ63 = this.FIELD_z_29;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
				KZ63 = this.FIELD_z_27;
			}
			break;
		}
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		{
			if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2024, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
				
				KZ61_VJ = this.FIELD_z_26_VJ;
				KZ62_VJ = this.FIELD_z_27_VJ;
				
				KZ61_FJ = this.FIELD_z_26_FJ;
				KZ62_FJ = this.FIELD_z_27_FJ;
				
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_26;
				KZ62 = this.FIELD_z_27;
			} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
				KZ61 = this.FIELD_z_27;
				KZ62 = this.FIELD_z_28;
			} else {
				KZ61 = this.FIELD_z_25;
				KZ62 = this.FIELD_z_26;
			}
			break;
		}
		// Unknown region keys keep the zeros set above.
		default: {
			break;
		}
		}
	}

	@Override
	protected boolean areFieldsValuesZero(WageTaxEmployeeBean wTEBean) {
		// Employees with taxation type 5 are never treated as all-zero, so they always stay in the
		// report.
		if (wTEBean.getEmployeeTaxacation() == 5) {
			return false;
		} else if (!BigDecimalMapper.isZero(wTEBean.getSteuerPflichtigesBrutto())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_LSt())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_SolZ())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_foerderbetragBAV())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_verbleib())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_KG())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_kuerz_besatz_handels())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_24())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_25())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_26())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_27())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_28())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_29())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_30())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_31())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_32())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_z_33())
				|| !BigDecimalMapper.isZero(wTEBean.getFIELD_Energiepreispauschale())) {
			// Only current-year amounts are tested. A bean whose only non-zero values are _VJ or
			// _FJ amounts counts as all-zero.
			return false;
		} else {
			// Returns true only when every listed amount is zero and the taxation type is not 5.
			return true;
		}
	}

	@Override
	protected void setWageTaxPerEmployeePCompany(WageTaxEmployeeBean eWT)
			throws BusinessDomainException {

		// The postal and tax office addresses are copied into the employer fields below even when
		// the lookup fails. In that case the error is recorded against the employer and the fields
		// keep whatever the bean already held.
		super.setWageTaxPerEmployeePCompany(eWT);

		// The superclass fills the base company fields first. This override then adds the
		// addresses and the tax number part.
		try {
			// Unlike changeEmployer, this lookup passes no fourth argument.
			CompanyPlantPostalAddress companyPlantPostalAddress = this.mReportValues.getCompanyPostalAdress(
					eWT.getOidPCompany(), this.mForEffectiveDate, this.mListEndDate);

			eWT.setPCompanyStreetAndNumber(companyPlantPostalAddress.getStreet());
			eWT.setPCompanyPostalcode(companyPlantPostalAddress.getPostalCode());
			eWT.setPCompanyCity(companyPlantPostalAddress.getCity());

			PostalAddress companyTaxOfficePostalAdress = this.mReportValues.getCompanyTaxOfficeAdress(
					eWT.getOidPCompany(), this.mForEffectiveDate, this.mListEndDate);

			// Without a tax office address, the tax office fields are left unchanged.
			if (companyTaxOfficePostalAdress != null) {
				eWT.setPCompanyTaxOfficeStreetAndNumber(companyTaxOfficePostalAdress.getStreet());
				// Postal code and city are joined with one space, for example "10115 Berlin".
				eWT.setPCompanyTaxOfficePostalcodeAndCity(companyTaxOfficePostalAdress.getPostalCode()
						+ " " + companyTaxOfficePostalAdress.getCity());
			}

		} catch (BusinessDomainException dE) {
			// The failure is recorded against the employer and the method carries on. Only the
			// first lookup that throws stops the remaining address lookups in the try block.
			String employerDescription = this.mReportValues.getCompanyLongDescription(
					eWT.getOidPCompany(), this.mForEffectiveDate, this.mListEndDate);

			this.mErrorReportFactory.addErrorMessageToEmployer(eWT.getOidPCompany(),
					employerDescription, dE.getErrorNumber(), this.mForEffectiveDate, this.mListEndDate,
					dE.getMessage());
		}

		// The employer fields mirror the company fields, which consolidation may later overwrite
		// again in changeEmployer.
		eWT.setEmployerStreetAndNumber(eWT.getPCompanyStreetAndNumber());
		eWT.setEmployerPostalcode(eWT.getPCompanyPostalcode());
		eWT.setEmployerCity(eWT.getPCompanyCity());

		eWT.setEmployerTaxOfficeStreetAndNumber(eWT.getPCompanyTaxOfficeStreetAndNumber());
		eWT.setEmployerTaxOfficePostalcodeAndCity(eWT.getPCompanyTaxOfficePostalcodeAndCity());

		// The first two digits of the tax office number select the state code passed to
		// getEmployerPartElsterTaxNumber; an empty number gives 0. The number must have at least
		// two digits, or substring throws.
		int bundesland = StringMapper.isNullString(eWT.getPcompanyTaxOfficeNumber()) ? 0
				: Integer.parseInt(eWT.getPcompanyTaxOfficeNumber().substring(0, 2));

		// For example, a tax office number of "2166" gives 21 as the state code.
		String employerPartElsterTaxNumber = ReportDataTransfer.getEmployerPartElsterTaxNumber(
				eWT.getEmployerTaxNumber(), bundesland);

		eWT.setEmployerPartElsterTaxNumber(employerPartElsterTaxNumber);

		// The federal state description is read with the same dates as the addresses and copied to
		// the employer field below.
		eWT.setPcompanyFederalStateLongDescription(this.mReportValues.getCompanyFederalStateLongDescription(
				eWT.getOidPCompany(), this.mForEffectiveDate, this.mListEndDate));

		eWT.setEmployerFederalStateLongDescription(eWT.getPcompanyFederalStateLongDescription());
	}

	@Override
	protected void getDataFor(WageTaxEmployeeBean eWT, boolean kommtAusRR, WageTaxEnum wageTaxEnum)
			throws BusinessDomainException {

		// Values are only split when there are value positions, or always in an EPP correction.
		if (this.mBerichtigungEPP || (eWT.getValuePositionliCount() != 0)) {

			// The split runs before the factory below, so the factory works on the split values.
			this.distinguishWageTaxValues(eWT, kommtAusRR, wageTaxEnum);
		}

		// One value-position factory is chosen per valid-date era, newest first. Only the 2019
		// factory takes the EPP flag and reports EPP totals, which are accumulated for the check
		// in sortEmployeeBeans.
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {

			// Months are zero-based: the default window is August 2022. Period type 1 moves it to
			// September and type 2 to December, and those types use the employee's own start and
			// end dates instead of the offset month.
			Date gueltigAb = new VDate(2022, 7, 1).getDate();
			Date gueltigBis = new VDate(2022, 7, 31).getDate();
			// By default the employee period is the offset month itself. The switch may replace it
			// with the bean's own start and end dates.
			Date monatVon = DateHelper.getFirstDayOfMonth(this.mVersatzMonat);
			Date monatVBis = DateHelper.getLastDayOfMonth(this.mVersatzMonat);

			switch (this.mAnmeldezeitraum.value()) {
			case 1: {

				gueltigAb = new VDate(2022, 8, 1).getDate();
				gueltigBis = new VDate(2022, 8, 30).getDate();

				monatVon = eWT.getEmployeeStartDate();
				monatVBis = eWT.getEmployeeEndDate();
				break;
			}
			case 2: {
				gueltigAb = new VDate(2022, 11, 1).getDate();
				gueltigBis = new VDate(2022, 11, 31).getDate();

				monatVon = eWT.getEmployeeStartDate();
				monatVBis = eWT.getEmployeeEndDate();
				break;
			}
			default:
				break;
			}

			// Example: with the default period type and mVersatzMonat on 15 August 2022, the
			// window is August and the period is 1–31 August, so mitEEP is true. With type 1 the
			// offset month must lie in September, and the employee dates must still be 1 and 31
			// August.
			boolean mitEEP = false;

			// EPP is included only outside retroactive runs, when the offset month falls inside
			// the window and the employee period is exactly 1–31 August 2022.
			if (!kommtAusRR && DateHelper.afterOrEqual(this.mVersatzMonat, gueltigAb)
					&& DateHelper.beforeOrEqual(this.mVersatzMonat, gueltigBis)
					&& DateHelper.equal(monatVon, new VDate(2022, 7, 1).getDate())
					&& DateHelper.equal(monatVBis, new VDate(2022, 7, 31).getDate())) {

				mitEEP = true;
			}

			WageTaxValuePositonFactory2019 wageTaxValuePositonFactory2019 = new WageTaxValuePositonFactory2019();
			// The factory receives this data source, the bean and the value type numbers, and
			// works on them directly.
			wageTaxValuePositonFactory2019.run(this, eWT, this.mValueTypeNumbers, mitEEP, wageTaxEnum);

			// The EPP totals are summed over every bean handled here. sortEmployeeBeans refuses a
			// correction when the two totals end up equal.
			this.mEPPAktuellerMonat = this.mEPPAktuellerMonat
					.add(wageTaxValuePositonFactory2019.getEPPAktuellerMonat());
			this.mEPPVormonatMonat = this.mEPPVormonatMonat
					.add(wageTaxValuePositonFactory2019.getEPPVormonatMonat());
		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {

			WageTaxValuePositonFactory2018 wageTaxValuePositonFactory2018 = new WageTaxValuePositonFactory2018();
			// The 2018 and older factories take no EPP flag, and their EPP totals are not read.
			wageTaxValuePositonFactory2018.run(this, eWT, this.mValueTypeNumbers);

		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2015, 0, 1).getDate())) {
			WageTaxValuePositonFactory2015 wageTaxValuePositonFactory2015 = new WageTaxValuePositonFactory2015();
			wageTaxValuePositonFactory2015.run(this, eWT, this.mValueTypeNumbers);

		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2012, 0, 1).getDate())) {

			WageTaxValuePositonFactory2012 wageTaxValuePositonFactory2012 = new WageTaxValuePositonFactory2012();
			wageTaxValuePositonFactory2012.run(this, eWT, this.mValueTypeNumbers);

		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2010, 0, 1).getDate())) {

			WageTaxValuePositonFactory2010 wageTaxValuePositonFactory2010 = new WageTaxValuePositonFactory2010();
			wageTaxValuePositonFactory2010.run(this, eWT, this.mValueTypeNumbers);

		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2009, 0, 1).getDate())) {

			WageTaxValuePositonFactory2009 wageTaxValuePositonFactory2009 = new WageTaxValuePositonFactory2009();

			// The 2009 factory and the two older ones also receive
			// mFirstFilterKammerBeitragOidPlant.
			wageTaxValuePositonFactory2009.run(this, eWT, this.mValueTypeNumbers,
					this.mFirstFilterKammerBeitragOidPlant);
		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2007, 0, 1).getDate())) {
			WageTaxValuePositonFactory2007 wageTaxValuePositonFactory2007 = new WageTaxValuePositonFactory2007();

			wageTaxValuePositonFactory2007.run(this, eWT, this.mValueTypeNumbers,
					this.mFirstFilterKammerBeitragOidPlant);
		} else {
			WageTaxValuePositonFactory wageTaxValuePositonFactory = new WageTaxValuePositonFactory();
			wageTaxValuePositonFactory.run(this, eWT, this.mValueTypeNumbers,
					this.mFirstFilterKammerBeitragOidPlant);
		}

	}

	/**
	 * Builds the printable LStA bean for one employer group. A previously submitted LStA for the
	 * same company, tax office, tax number and month turns this one into a corrected declaration.
	 */
	private void createCollectionBean(WageTaxEmployeeBean ewt, Date anmeldemonat) throws BusinessDomainException {

		// With offsetting (RAT_Verrechnung) and data transfer, negative flat-rate totals are
		// refused; a corrected LStA has to be used instead.
		if ((this.mRetroActiveType == RetroActiveTreatmentEnum.RAT_Verrechnung)
				&& this.mUsePerfidia
				&& ((BigDecimalMapper.compareTo(this.zeile18_2007, BigDecimal.ZERO) < 0) || (BigDecimalMapper
						.compareTo(this.FIELD_z_20, BigDecimal.ZERO) < 0))) {

			// The check runs before any lookup or bean is built.
			throw WTExceptionMapper.makeNegativeValuesUseAdjustedLStADomainException();
		}

		TaxOffice taxOffice = TaxOfficePersistencyManager.getTaxOfficeByKey(ewt.getEmployerTaxOfficeNumber());
		// The tax number is built exactly as in writeLstASatz, so the query matches the numbers
		// stored on earlier accounts.
		String taxNumber = ReportDataTransfer.reduceToSize(
				ewt.getEmployerTaxOfficeNumber() + "0" + ewt.getEmployerPartElsterTaxNumber(), 13);

		// VDate.getDateMax() as the effective-date bound considers every earlier submission,
		// whatever its effective date.
		LStAAccount lStAAccount = this.getLastLStAAccount(ewt.getOidPCompany(), VDate.getDateMax(),
				anmeldemonat, taxOffice.getObjectid(), taxNumber);

		// An earlier account for this company, office, tax number and month makes this declaration
		// a corrected one, unless one of the two checks below refuses it.
		if (lStAAccount != null) {

			// A corrected LStA whose effective date is later than its month cannot be followed by
			// another submission for that month.
			if (this.mUsePerfidia && DateHelper.after(lStAAccount.getEffectiveFrom(), lStAAccount.getValidFrom())
					&& lStAAccount.getCorrected()) {

				throw WTExceptionMapper.makeACorrectedLSTAHasSubmittedDomainException(taxOffice
						.getActiveTaxOfficeTP().getLongDescription(), taxNumber, anmeldemonat);
			}

			// After a correction-mode (RAT_Berichtigung) submission on the same date, an
			// offsetting run is refused.
			if (this.mUsePerfidia
					&& (this.mRetroActiveType == RetroActiveTreatmentEnum.RAT_Verrechnung)
					&& DateHelper.equal(lStAAccount.getEffectiveFrom(), lStAAccount.getValidFrom())
					&& (lStAAccount.getRetroActiveTreatment() == RetroActiveTreatmentEnum.RAT_Berichtigung)) {

				throw WTExceptionMapper.makeTheLastOneWasCorrectedDomainException(taxOffice
						.getActiveTaxOfficeTP().getLongDescription(), taxNumber, anmeldemonat);
			}

			// setLStAFields has already run, so this overrides the "" it may have set.
			// writeLstASatz runs after this and writes the flag.
			this.FIELD_berichtigte_anmeldung = "1";
		}

		// The argument order must match WageTaxReportBean's constructor. The printed amounts add
		// the _VJ and _FJ parts, for example LSt 100 + 20 + 5 shows as 125.
		WageTaxReportBean wageTaxReportBean = new WageTaxReportBean(
				// Jahr
				FIELD_jahr,
				// Steuernummer
				ewt.getEmployerTaxNumber(),
				// Anmeldemonat (de)
				ewt.getAnmeldezeitraumMonatBez(),
				// Finanzamt Bez
				ewt.getEmployerTaxOfficeLongDescription(),
				// Straße Finanzamt
				ewt.getEmployerTaxOfficeStreetAndNumber(),
				// Postleitzahl/Ort Finanzamt)
				ewt.getEmployerTaxOfficePostalcodeAndCity(),
				// Ordnungsmerkmal
				ewt.getEmployerKey(),
				// Name Arbeitgeber
				ewt.getEmployerLongDescription(),
				// Straße Arbeitgeber
				ewt.getEmployerStreetAndNumber(),
				// Postleitzahl/Ort
				ewt.getEmployerPostalcode() + " " + ewt.getEmployerCity(),
				// Berichtigte Anmeldung
				FIELD_berichtigte_anmeldung,
				// Erstattungsbetrag
				FIELD_erstattungsbetrag,
				// Einzugsermächtigung
				FIELD_einzugsermaechtigung,
				// Buchungsjahr
				DateMapper.toYYYYString(anmeldemonat).substring(2, 4),
				// Buchungsjahr lang
				DateMapper.toYYYYString(anmeldemonat),
				// Monat
				StringMapper.fillUpWithZero(Integer.toString(new VDate(anmeldemonat).getMonth() + 1), 2),
				ewt.getFIELD_pausch_nach37_text(),
				ewt.getFIELD_z_24_text(),
				ewt.getFIELD_z_25_text(),
				ewt.getFIELD_z_26_text(), ewt.getFIELD_z_27_text(),
				ewt.getFIELD_z_28_text(), ewt.getFIELD_z_29_text(),
				ewt.getFIELD_z_30_text(), ewt.getFIELD_z_31_text(),
				ewt.getFIELD_z_32_text(), ewt.getFIELD_z_33_text(),
				// Anzahl der Arbeitnehmer
				Integer.toString(this.FIELD_zahl_an), Integer.toString(this.FIELD_zahl_an_bav), this.KZ92,
				ReportHelper.toCurrencyFormat(this.FIELD_LSt.add(this.FIELD_LSt_VJ).add(this.FIELD_LSt_FJ)),
				ReportHelper.toCurrencyFormat(this.zeile18_2007), ReportHelper.toCurrencyFormat(this.FIELD_KG),
				ReportHelper.toCurrencyFormat(this.FIELD_z_20),
				ReportHelper.toCurrencyFormat(this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen),
				ReportHelper.toCurrencyFormat(this.FIELD_foerderbetragBAV),
				ReportHelper.toCurrencyFormat(this.FIELD_energiepreispauschale),
				ReportHelper.toCurrencyFormat(this.FIELD_verbleib),
				ReportHelper.toCurrencyFormat(this.FIELD_SolZ.add(this.FIELD_SolZ_VJ).add(this.FIELD_SolZ_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_24),
				ReportHelper.toCurrencyFormat(this.FIELD_z_25),
				ReportHelper.toCurrencyFormat(this.FIELD_z_26.add(this.FIELD_z_26_VJ).add(this.FIELD_z_26_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_27.add(this.FIELD_z_27_VJ).add(this.FIELD_z_27_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_28.add(this.FIELD_z_28_VJ).add(this.FIELD_z_28_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_29.add(this.FIELD_z_29_VJ).add(this.FIELD_z_29_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_30.add(this.FIELD_z_30_VJ).add(this.FIELD_z_30_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_31.add(this.FIELD_z_31_VJ).add(this.FIELD_z_31_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_32.add(this.FIELD_z_32_VJ).add(this.FIELD_z_32_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_33),
				ReportHelper.toCurrencyFormat(this.FIELD_gesamt),
				ewt.getFIELD_pausch_nach37_nr(),
				ewt.getFIELD_z_24_nr(),
				ewt.getFIELD_z_25_nr(),
				ewt.getFIELD_z_26_nr(),
				ewt.getFIELD_z_27_nr(),
				ewt.getFIELD_z_28_nr(),
				ewt.getFIELD_z_29_nr(),
				ewt.getFIELD_z_30_nr(),
				ewt.getFIELD_z_31_nr(),
				ewt.getFIELD_z_32_nr(),
				ewt.getFIELD_z_33_nr(),
				this.mStaticText_internalUse,
				ewt.getTelefonnummer(),
				ewt.getEmail()
				);

		// The bean goes into the list for its valid-date era. getFieldValue hands each list to the
		// matching subreport.
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())) {
			// The first era check that holds wins. A valid date in 2015, for example, lands in the
			// 2009 list.
			this.mWageTaxCollection2019.add(wageTaxReportBean);
		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2018, 0, 1).getDate())) {
			this.mWageTaxCollection2018.add(wageTaxReportBean);
		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2009, 0, 1).getDate())) {
			this.mWageTaxCollection2009.add(wageTaxReportBean);
		} else if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2007, 0, 1).getDate())) {
			this.mWageTaxCollection2007.add(wageTaxReportBean);
		} else {
			this.mWageTaxCollection.add(wageTaxReportBean);
		}

	}
	
	/**
	 * Builds the bean for a retroactively corrected month. The amounts of the last LStA filed up
	 * to the previous effective month are added to the current sums, so the new declaration shows
	 * the full corrected totals. Year and month fields are switched to that month.
	 */
	private void createRRCollectionBean(WageTaxEmployeeBean ewt, Date anmeldemonat) {
		// FIELD_jahr and mField_monat_jahr are switched to the corrected month and not restored.
		// Normal groups are processed before retro groups in processWageTaxEmployeeBeans, so they
		// are not affected.
		this.FIELD_jahr = DateMapper.toYYYYString(anmeldemonat);
		this.mField_monat_jahr = anmeldemonat;

		TaxOffice taxOffice = TaxOfficePersistencyManager.getTaxOfficeByKey(ewt.getEmployerTaxOfficeNumber());
		String taxNumber = ReportDataTransfer.reduceToSize(
				ewt.getEmployerTaxOfficeNumber() + "0" + ewt.getEmployerPartElsterTaxNumber(), 13);

		LStA lStA = null;

		// Only accounts effective up to the end of the previous month count. For example,
		// mForEffectiveDate 10 March 2024 gives a bound of 29 February 2024.
		LStAAccount lStAAccount = this.getLastLStAAccount(ewt.getOidPCompany(),
				DateHelper.addMonths(this.mForEffectiveDate, -1), anmeldemonat, taxOffice.getObjectid(),
				taxNumber);
		if (lStAAccount != null) {
			lStA = lStAAccount.getLStA();
		}

		// Without an earlier LStA the current amounts are used as they are, and the corrected flag
		// keeps its value from setLStAFields.
		if (lStA != null) {
			this.FIELD_berichtigte_anmeldung = "1";

			// The earlier amounts are added to the current group totals. For example, an earlier
			// Kz42 of 500 plus 50 now gives 550 on the new declaration.
			this.FIELD_LSt = this.FIELD_LSt.add(lStA.getKz42());
			this.FIELD_LSt_VJ = this.FIELD_LSt_VJ.add(lStA.getKz42vj());
			this.FIELD_LSt_FJ = this.FIELD_LSt_FJ.add(lStA.getKz42fj());
			this.zeile18_2007 = this.zeile18_2007.add(lStA.getKz41()); // Summenfeld
			this.FIELD_KG = this.FIELD_KG.add(lStA.getKz43());
			this.FIELD_z_20 = this.FIELD_z_20.add(lStA.getKz44());
			this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen = this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen
					.add(lStA.getKz33());
			this.FIELD_foerderbetragBAV = this.FIELD_foerderbetragBAV.add(lStA.getKz45());
			this.FIELD_energiepreispauschale = this.FIELD_energiepreispauschale.add(lStA.getKz35());
			this.FIELD_verbleib = this.FIELD_verbleib.add(lStA.getKz48());
			this.FIELD_SolZ = this.FIELD_SolZ.add(lStA.getKz49());
			this.FIELD_SolZ_VJ = this.FIELD_SolZ_VJ.add(lStA.getKz49vj());
			this.FIELD_SolZ_FJ = this.FIELD_SolZ_FJ.add(lStA.getKz49fj());
			this.FIELD_z_25 = this.FIELD_z_25.add(lStA.getKz47()); // Summenfeld
			// The employee counts and KZ92 are taken from the earlier LStA rather than added,
			// replacing the values set by setLStAFields.
			this.FIELD_zahl_an = Integer.parseInt(lStA.getKz86());
			this.FIELD_zahl_an_bav = Integer.parseInt(lStA.getKz90());
			this.KZ92 = lStA.getKz92();

			// This is the reverse of the 2024+ mapping in fillKistFields: each region's KZ values
			// go back to the same z lines they came from.
			switch (ewt.getEmployerFstateregionKey()) {
			case 1:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				break;
			}
			case 2:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				break;
			}
			case 3:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz63());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz63vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz63fj());
				break;
			}
			case 4:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz68());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz68vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz68fj());
				break;
			}
			case 5:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				break;	
			}
			case 6:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_32 = this.FIELD_z_32.add(lStA.getKz63());
				this.FIELD_z_30 = this.FIELD_z_30.add(lStA.getKz64());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz65());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz66());
				this.FIELD_z_31 = this.FIELD_z_31.add(lStA.getKz74());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_32_VJ = this.FIELD_z_32_VJ.add(lStA.getKz63vj());
				this.FIELD_z_30_VJ = this.FIELD_z_30_VJ.add(lStA.getKz64vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz65vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz66vj());
				this.FIELD_z_31_VJ = this.FIELD_z_31_VJ.add(lStA.getKz74vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_32_FJ = this.FIELD_z_32_FJ.add(lStA.getKz63fj());
				this.FIELD_z_30_FJ = this.FIELD_z_30_FJ.add(lStA.getKz64fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz65fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz66fj());
				this.FIELD_z_31_FJ = this.FIELD_z_31_FJ.add(lStA.getKz74fj());
				break;
			}
			case 7:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_32 = this.FIELD_z_32.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				this.FIELD_z_30 = this.FIELD_z_30.add(lStA.getKz65());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz68());
				this.FIELD_z_31 = this.FIELD_z_31.add(lStA.getKz72());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_32_VJ = this.FIELD_z_32_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				this.FIELD_z_30_VJ = this.FIELD_z_30_VJ.add(lStA.getKz65vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz68vj());
				this.FIELD_z_31_VJ = this.FIELD_z_31_VJ.add(lStA.getKz72vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_32_FJ = this.FIELD_z_32_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				this.FIELD_z_30_FJ = this.FIELD_z_30_FJ.add(lStA.getKz65fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz68fj());
				this.FIELD_z_31_FJ = this.FIELD_z_31_FJ.add(lStA.getKz72fj());
				break;
			}
			case 8:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_31 = this.FIELD_z_31.add(lStA.getKz63());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz67());
				this.FIELD_z_30 = this.FIELD_z_30.add(lStA.getKz73());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz78());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_31_VJ = this.FIELD_z_31_VJ.add(lStA.getKz63vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz67vj());
				this.FIELD_z_30_VJ = this.FIELD_z_30_VJ.add(lStA.getKz73vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz78vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_31_FJ = this.FIELD_z_31_FJ.add(lStA.getKz63fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz67fj());
				this.FIELD_z_30_FJ = this.FIELD_z_30_FJ.add(lStA.getKz73fl());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz78fj());
				break;			
			}
			case 9:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				break;
			}
			case 10:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_29 = this.FIELD_z_29.add(lStA.getKz63());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz64());
				// Kz70 was stored as a single sum, so it is added back to the current-year line 30
				// only.
				this.FIELD_z_30 = this.FIELD_z_30.add(lStA.getKz70());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(lStA.getKz63vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz64vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(lStA.getKz63fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz64fj());
				break;
			}
			case 11:
			case 12:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				this.FIELD_z_28 = this.FIELD_z_28.add(lStA.getKz63());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(lStA.getKz63vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(lStA.getKz63fj());
				break;				
			}
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			{
				this.FIELD_z_26 = this.FIELD_z_26.add(lStA.getKz61());
				this.FIELD_z_27 = this.FIELD_z_27.add(lStA.getKz62());
				
				this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(lStA.getKz61vj());
				this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(lStA.getKz62vj());
				
				this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(lStA.getKz61fj());
				this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(lStA.getKz62fj());
				break;				
			}				
			}

			// The overall total is added last, outside the region switch, so it applies to every
			// region.
			this.FIELD_gesamt = this.FIELD_gesamt.add(lStA.getKz83()); // Summenfeld			
		}

		// The month number on the bean is changed here. writeLstASatz reads it afterwards, so this
		// method must run before perfidiaCreateFile.
		ewt.setAnmeldezeitraumMonatBez(ReportHelper.getMonthDescription(new VDate(anmeldemonat).getMonth()));
		ewt.setAnmeldezeitraumMonatZahl(StringMapper.fillUpWithZero(
				Integer.toString(new VDate(anmeldemonat).getMonth() + 1), 2));

		// Unlike createCollectionBean, this path runs neither the negative-value check nor the
		// checks against earlier submissions.
		WageTaxReportBean wageTaxReportBean = new WageTaxReportBean(
				// Jahr
				DateMapper.toYYYYString(anmeldemonat),
				// Steuernummer
				ewt.getEmployerTaxNumber(),
				// Anmeldemonat (de)
				ewt.getAnmeldezeitraumMonatBez(),
				// Finanzamt Bez
				ewt.getEmployerTaxOfficeLongDescription(),
				// Straße Finanzamt
				ewt.getEmployerTaxOfficeStreetAndNumber(),
				// Postleitzahl/Ort Finanzamt)
				ewt.getEmployerTaxOfficePostalcodeAndCity(),
				// Ordnungsmerkmal
				ewt.getEmployerKey(),
				// Name Arbeitgeber
				ewt.getEmployerLongDescription(),
				// Straße Arbeitgeber
				ewt.getEmployerStreetAndNumber(),
				// Postleitzahl/Ort
				ewt.getEmployerPostalcode() + " " + ewt.getEmployerCity(),
				// Berichtigte Anmeldung
				FIELD_berichtigte_anmeldung,
				// Erstattungsbetrag
				FIELD_erstattungsbetrag,
				// Einzugsermächtigung
				FIELD_einzugsermaechtigung,
				// Buchungsjahr
				DateMapper.toYYYYString(anmeldemonat).substring(2, 4),
				// Buchungsjahr lang
				DateMapper.toYYYYString(anmeldemonat),
				// Monat
				StringMapper.fillUpWithZero(Integer.toString(new VDate(anmeldemonat).getMonth() + 1), 2),
				ewt.getFIELD_pausch_nach37_text(),
				ewt.getFIELD_z_24_text(),
				ewt.getFIELD_z_25_text(),
				ewt.getFIELD_z_26_text(), ewt.getFIELD_z_27_text(),
				ewt.getFIELD_z_28_text(), ewt.getFIELD_z_29_text(),
				ewt.getFIELD_z_30_text(), ewt.getFIELD_z_31_text(),
				ewt.getFIELD_z_32_text(), ewt.getFIELD_z_33_text(),
				// Anzahl der Arbeitnehmer
				Integer.toString(this.FIELD_zahl_an), Integer.toString(this.FIELD_zahl_an_bav), this.KZ92,

				ReportHelper.toCurrencyFormat(this.FIELD_LSt.add(this.FIELD_LSt_VJ).add(this.FIELD_LSt_FJ)),
				ReportHelper.toCurrencyFormat(this.zeile18_2007), ReportHelper.toCurrencyFormat(this.FIELD_KG),
				ReportHelper.toCurrencyFormat(this.FIELD_z_20),
				ReportHelper.toCurrencyFormat(this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen),
				ReportHelper.toCurrencyFormat(this.FIELD_foerderbetragBAV),
				ReportHelper.toCurrencyFormat(this.FIELD_energiepreispauschale),
				ReportHelper.toCurrencyFormat(this.FIELD_verbleib),
				ReportHelper.toCurrencyFormat(this.FIELD_SolZ.add(this.FIELD_SolZ_VJ).add(this.FIELD_SolZ_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_24),
				ReportHelper.toCurrencyFormat(this.FIELD_z_25),
				ReportHelper.toCurrencyFormat(this.FIELD_z_26.add(this.FIELD_z_26_VJ).add(this.FIELD_z_26_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_27.add(this.FIELD_z_27_VJ).add(this.FIELD_z_27_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_28.add(this.FIELD_z_28_VJ).add(this.FIELD_z_28_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_29.add(this.FIELD_z_29_VJ).add(this.FIELD_z_29_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_30.add(this.FIELD_z_30_VJ).add(this.FIELD_z_30_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_31.add(this.FIELD_z_31_VJ).add(this.FIELD_z_31_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_32.add(this.FIELD_z_32_VJ).add(this.FIELD_z_32_FJ)),
				ReportHelper.toCurrencyFormat(this.FIELD_z_33),
				ReportHelper.toCurrencyFormat(this.FIELD_gesamt),
				ewt.getFIELD_pausch_nach37_nr(),
				ewt.getFIELD_z_24_nr(),
				ewt.getFIELD_z_25_nr(),
				ewt.getFIELD_z_26_nr(),
				ewt.getFIELD_z_27_nr(),
				ewt.getFIELD_z_28_nr(),
				ewt.getFIELD_z_29_nr(),
				ewt.getFIELD_z_30_nr(),
				ewt.getFIELD_z_31_nr(),
				ewt.getFIELD_z_32_nr(),
				ewt.getFIELD_z_33_nr(),
				this.mStaticText_internalUse,
				ewt.getTelefonnummer(),
				ewt.getEmail());

		// Retroactive beans always go to the 2019+ list, whatever the valid date.
		this.mWageTaxCollection2019.add(wageTaxReportBean);

	}

	public Map<String, Object> getParameters() {

		// Only the user parameter is provided to the report.
		Map<String, Object> parameters = new JasperParameterHashMap();

		parameters.put("Parameter_User", this.mUserString);

		return parameters;
	}

	/**
	 * Opens the output for the next file number and records its encoding code in mEncoding, which
	 * writeLstAVorlaufSatz needs.
	 */
	private BufferedWriter initNewFile() throws BusinessDomainException {
		int fileNum = 0;

		// The current number is read but not advanced. perfidiaCreateFile advances it with
		// setValue only after a successful close.
		fileNum = this.mReportDataTransfer.getWageTaxFileNumber();

		OutputStreamWriter outSW = this.mReportDataTransfer.getOutputStreamWriter(fileNum);

		// The writer's encoding name is turned into the numeric code that the header writes.
		this.mEncoding = this.mReportDataTransfer.getEncodingNumeric(outSW.getEncoding());

		return new BufferedWriter(outSW);
	}

	// ## Funktion zum Erzeugen der Datei ##
	private void perfidiaCreateFile(WageTaxEmployeeBean ewt, Date validDate) throws java.io.IOException {

		// initiiert neue Dateinummer
		// und das dazugehörige ausgabestrom
		BufferedWriter dateiEinschreiben = null;
		try {
			// initNewFile must come first, because the header reads the mEncoding it sets.
			dateiEinschreiben = this.initNewFile();

			String vorlaufInputString = this.writeLstAVorlaufSatz(ewt);

			dateiEinschreiben.write(vorlaufInputString);

			// The account and LStA rows are saved while this string is built, before the record
			// reaches the file.
			String LstACompanySatz = this.writeLstASatz(ewt, validDate);

			dateiEinschreiben.write(LstACompanySatz);

			String LstANachlaufSatz = this.writeLstANachlaufSatz();

			dateiEinschreiben.write(LstANachlaufSatz);

			// The writer is closed before the file number is advanced and the path recorded, so
			// only complete files are listed.
			dateiEinschreiben.close();

			this.mReportDataTransfer.setValue();

			this.mFileList += this.mReportDataTransfer.getCreatedFilePath() + "\n";
			this.mFileListLength++;

		} catch (RuntimeException t) {

			// On failure the partial file is closed and deleted. LStA rows already saved by
			// writeLstASatz are not removed.
			if (dateiEinschreiben != null) {
				// The partial file is closed and then deleted through getFFile.
				dateiEinschreiben.close();

				this.mReportDataTransfer.getFFile().delete();
			}

			// Unchecked exceptions are rethrown unchanged after cleanup.
			throw t;

		} catch (Exception t) {
			if (dateiEinschreiben != null) {
				dateiEinschreiben.close();

				this.mReportDataTransfer.getFFile().delete();
			}

			// unexpected
			throw new IllegalStateException(t);
		}

	}

	/**
	 * Adds one bean's amounts to the running employer-group totals.
	 */
	private void addSumm(WageTaxEmployeeBean ewt)
	{
		// Every amount adds the bean's value to the group total. BigDecimal is immutable, so each
		// add must be assigned back.
		this.FIELD_LSt = this.FIELD_LSt.add(ewt.getFIELD_LSt());
		this.FIELD_LSt_VJ = this.FIELD_LSt_VJ.add(ewt.getFIELD_LSt_VJ());
		this.FIELD_LSt_FJ = this.FIELD_LSt_FJ.add(ewt.getFIELD_LSt_FJ());
		// The flat-rate amount without §37 goes into zeile18_2007, and the one with §37 goes into
		// FIELD_z_20.
		this.zeile18_2007 = this.zeile18_2007.add(ewt.getFIELD_pausch_ohne37());
		this.FIELD_KG = this.FIELD_KG.add(ewt.getFIELD_KG());
		this.FIELD_z_20 = this.FIELD_z_20.add(ewt.getFIELD_pausch_nach37());
		this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen = this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen
				.add(ewt.getFIELD_kuerz_besatz_handels());
		this.FIELD_foerderbetragBAV = this.FIELD_foerderbetragBAV.add(ewt.getFIELD_foerderbetragBAV());
		this.FIELD_energiepreispauschale = this.FIELD_energiepreispauschale.add(ewt.getFIELD_Energiepreispauschale());
		this.FIELD_verbleib = this.FIELD_verbleib.add(ewt.getFIELD_verbleib());
		this.FIELD_SolZ = this.FIELD_SolZ.add(ewt.getFIELD_SolZ());
		this.FIELD_SolZ_VJ = this.FIELD_SolZ_VJ.add(ewt.getFIELD_SolZ_VJ());
		this.FIELD_SolZ_FJ = this.FIELD_SolZ_FJ.add(ewt.getFIELD_SolZ_FJ());
		this.FIELD_gesamt = this.FIELD_gesamt.add(ewt.getFIELD_gesamt());

		// This total only feeds the KZ92 decision.
		this.FIELD_LStJA_gesamt = this.FIELD_LStJA_gesamt.add(ewt.getFIELD_LStJA_gesamt());

		// Each employee is counted at most once for the bAV count, and only when the subsidy is
		// non-zero.
		if (!BigDecimalMapper.isZeroOrNull(ewt.getFIELD_foerderbetragBAV())
				&& !this.mWageTaxEmployeeBAVLi.contains(ewt.getOidEmployee())) {
			// contains() scans the list, so the cost grows with the number of bAV employees in the
			// group.
			this.mWageTaxEmployeeBAVLi.add(ewt.getOidEmployee());
		}

		this.FIELD_z_24 = this.FIELD_z_24.add(ewt.getFIELD_z_24());
		this.FIELD_z_25 = this.FIELD_z_25.add(ewt.getFIELD_z_25());
		this.FIELD_z_26 = this.FIELD_z_26.add(ewt.getFIELD_z_26());
		this.FIELD_z_26_VJ = this.FIELD_z_26_VJ.add(ewt.getFIELD_z_26_VJ());
		this.FIELD_z_26_FJ = this.FIELD_z_26_FJ.add(ewt.getFIELD_z_26_FJ());
		this.FIELD_z_27 = this.FIELD_z_27.add(ewt.getFIELD_z_27());
		this.FIELD_z_27_VJ = this.FIELD_z_27_VJ.add(ewt.getFIELD_z_27_VJ());
		this.FIELD_z_27_FJ = this.FIELD_z_27_FJ.add(ewt.getFIELD_z_27_FJ());
		this.FIELD_z_28 = this.FIELD_z_28.add(ewt.getFIELD_z_28());
		this.FIELD_z_28_VJ = this.FIELD_z_28_VJ.add(ewt.getFIELD_z_28_VJ());
		this.FIELD_z_28_FJ = this.FIELD_z_28_FJ.add(ewt.getFIELD_z_28_FJ());
		this.FIELD_z_29 = this.FIELD_z_29.add(ewt.getFIELD_z_29());
		this.FIELD_z_29_VJ = this.FIELD_z_29_VJ.add(ewt.getFIELD_z_29_VJ());
		this.FIELD_z_29_FJ = this.FIELD_z_29_FJ.add(ewt.getFIELD_z_29_FJ());
		this.FIELD_z_30 = this.FIELD_z_30.add(ewt.getFIELD_z_30());
		this.FIELD_z_30_VJ = this.FIELD_z_30_VJ.add(ewt.getFIELD_z_30_VJ());
		this.FIELD_z_30_FJ = this.FIELD_z_30_FJ.add(ewt.getFIELD_z_30_FJ());
		this.FIELD_z_31 = this.FIELD_z_31.add(ewt.getFIELD_z_31());
		this.FIELD_z_31_VJ = this.FIELD_z_31_VJ.add(ewt.getFIELD_z_31_VJ());
		this.FIELD_z_31_FJ = this.FIELD_z_31_FJ.add(ewt.getFIELD_z_31_FJ());
		// Lines 32 and 33 are only added from 2007.
		if (DateHelper.afterOrEqual(this.mForValidDate, new VDate(2007, 0, 1).getDate())) {
			this.FIELD_z_32 = this.FIELD_z_32.add(ewt.getFIELD_z_32());
			this.FIELD_z_32_VJ = this.FIELD_z_32_VJ.add(ewt.getFIELD_z_32_VJ());
			this.FIELD_z_32_FJ = this.FIELD_z_32_FJ.add(ewt.getFIELD_z_32_FJ());
			this.FIELD_z_33 = this.FIELD_z_33.add(ewt.getFIELD_z_33());
		}

	}

	/**
	 * Sets the header fields for a finished group. Must run after the group's last addSumm,
	 * because it reads the BAV list and the totals.
	 */
	private void setLStAFields(WageTaxEmployeeBean ewt) throws BusinessDomainException {

		// An EPP correction marks every group as corrected, while other runs start each group as
		// not corrected.
		if (this.mBerichtigungEPP) {
			this.FIELD_berichtigte_anmeldung = "1";
		} else {
			this.FIELD_berichtigte_anmeldung = "";
		}
		// These header fields come from the group's last bean, the one that closed the group.
		this.FIELD_steuernummer = ewt.getEmployerTaxNumber();
		this.FIELD_finanzamt_bezeichnung = ewt.getEmployerTaxOfficeLongDescription();
		this.FIELD_pcompany_plant_key = ewt.getEmployerKey();
		this.FIELD_arbeitgeber_bezeichnung = ewt.getEmployerLongDescription();

		// The employee count is the number of personnel numbers recorded for the employer's tax
		// number; an unknown tax number counts as 0.
		List<String> employeeList = this.mEmployeePersonnelNumberHM.get(ewt.getEmployerTaxNumber());

		if (employeeList != null) {
			this.FIELD_zahl_an = employeeList.size();
		} else {
			this.FIELD_zahl_an = 0;
		}

		// The size is read before the clear below, so it counts only this group's employees.
		this.FIELD_zahl_an_bav = this.mWageTaxEmployeeBAVLi.size();

		// Cleared so that the next employer group counts its bAV employees from zero.
		this.mWageTaxEmployeeBAVLi.clear();
		
		// From 2019, external reports with a child-benefit amount need a family fund key.
		if (!this.mInternalUse && DateHelper.afterOrEqual(this.mForValidDate, new VDate(2019, 0, 1).getDate())
				&& !BigDecimalMapper.isZeroOrNull(this.FIELD_KG)) {
				// Reached only on external runs from 2019 with a non-zero child benefit total.
				if (StringMapper.isNullString(ewt.getEmployerFamilyFundKey())) {
					throw ReportExceptionMapper.makeFamilyfundkeyIsMissing();
				}
		}
		

		// KZ92 is reset per group before the check.
		this.KZ92 = "";

		// KZ92 = "1" wenn LStJA vorhanden, gesamt negativ und gesamt - LStJA nicht negativ
		if (!BigDecimalMapper.isZeroOrNull(this.FIELD_LStJA_gesamt)
				&& BigDecimalMapper.compareTo(this.FIELD_gesamt, BigDecimal.ZERO) < 0
				&& (BigDecimalMapper.compareTo(this.FIELD_gesamt.subtract(this.FIELD_LStJA_gesamt),
						BigDecimal.ZERO) >= 0)) {
			// Example: a total of -100 and an LStJA total of -150 give -100 - (-150) = 50, which
			// is not negative, so KZ92 is "1". With an LStJA total of +150 the difference is -250,
			// and KZ92 stays "".
			this.KZ92 = "1";
		}

	}

	/**
	 * Clears every running total between employer groups. The KZ fields are not cleared here;
	 * fillKistFields resets them.
	 */
	protected void resetDataSumme() {
		// The KZ fields, the employee counts, KZ92 and the plant key are not cleared here.
		// fillKistFields and setLStAFields set them again for each group.
		this.FIELD_steuernummer = "";
		this.mEmployerFinanzamtBezeichnung = "";
		this.FIELD_arbeitgeber_bezeichnung = "";
		this.FIELD_berichtigte_anmeldung = "";
		this.FIELD_LSt = BigDecimal.ZERO;
		this.FIELD_LSt_VJ = BigDecimal.ZERO;
		this.FIELD_LSt_FJ = BigDecimal.ZERO;
		this.zeile18_2007 = BigDecimal.ZERO;
		this.FIELD_KG = BigDecimal.ZERO;
		this.FIELD_z_20 = BigDecimal.ZERO;
		this.FIELD_kuerzung_besatzungsmitglieder_handelschiffen = BigDecimal.ZERO;
		this.FIELD_foerderbetragBAV = BigDecimal.ZERO;
		this.FIELD_energiepreispauschale = BigDecimal.ZERO;
		this.FIELD_verbleib = BigDecimal.ZERO;
		this.FIELD_SolZ = BigDecimal.ZERO;
		this.FIELD_SolZ_VJ = BigDecimal.ZERO;
		this.FIELD_SolZ_FJ = BigDecimal.ZERO;
		this.FIELD_z_24 = BigDecimal.ZERO;
		this.FIELD_z_25 = BigDecimal.ZERO;
		this.FIELD_z_26 = BigDecimal.ZERO;
		this.FIELD_z_26_VJ = BigDecimal.ZERO;
		this.FIELD_z_26_FJ = BigDecimal.ZERO;
		this.FIELD_z_27 = BigDecimal.ZERO;
		this.FIELD_z_27_VJ = BigDecimal.ZERO;
		this.FIELD_z_27_FJ = BigDecimal.ZERO;
		this.FIELD_z_28 = BigDecimal.ZERO;
		this.FIELD_z_28_VJ = BigDecimal.ZERO;
		this.FIELD_z_28_FJ = BigDecimal.ZERO;
		this.FIELD_z_29 = BigDecimal.ZERO;
		this.FIELD_z_29_VJ = BigDecimal.ZERO;
		this.FIELD_z_29_FJ = BigDecimal.ZERO;
		this.FIELD_z_30 = BigDecimal.ZERO;
		this.FIELD_z_30_VJ = BigDecimal.ZERO;
		this.FIELD_z_30_FJ = BigDecimal.ZERO;
		this.FIELD_z_31 = BigDecimal.ZERO;
		this.FIELD_z_31_VJ = BigDecimal.ZERO;
		this.FIELD_z_31_FJ = BigDecimal.ZERO;
		this.FIELD_z_32 = BigDecimal.ZERO;
		this.FIELD_z_32_VJ = BigDecimal.ZERO;
		this.FIELD_z_32_FJ = BigDecimal.ZERO;
		this.FIELD_z_33 = BigDecimal.ZERO;
		this.FIELD_gesamt = BigDecimal.ZERO;
		this.FIELD_LStJA_gesamt = BigDecimal.ZERO;

	}

	/**
	 * Hands all collected payment beans to one WageTaxPayment run for the company and month.
	 */
	private void makePayment() throws BusinessDomainException {

		// The payment object is fetched from the registry for each call.
		WageTaxPayment wageTaxPayment = UtilitiesManager.getBean("wageTaxPayment",
				WageTaxPayment.class);

		// Both the valid date and the month/year are set from mForValidDate, even when the list
		// holds retro amounts.
		wageTaxPayment.setForValidDate(this.mForValidDate);
		wageTaxPayment.setMonatJahr(this.mForValidDate);
		wageTaxPayment.setOidPCompany(this.mEePCompany.getObjectid());
		wageTaxPayment.setName(this.mNameForPayment);

		wageTaxPayment.setWageTaxPaymenList(this.mWageTaxPaymentList);

		// All payment beans of the run are handled in this single call.
		wageTaxPayment.startWorking();

	}

	/**
	 * Returns true when the group must be closed before tempEwt: at the end of input (tempEwt
	 * null) or when employer key plus tax number differs.
	 */
	private boolean isChangeBetweenBeans(WageTaxEmployeeBean ewt, WageTaxEmployeeBean tempEwt) {

		// A null lookahead means the input has ended, so the pending group is closed.
		if (tempEwt == null) {
			return true;
		} else if ((ewt != null)
				&& (!StringMapper.equal(ewt.getEmployerKey() + ewt.getEmployerTaxNumber(),
						tempEwt.getEmployerKey() + tempEwt.getEmployerTaxNumber()))) {
			return true;
		}

		// Also reached when ewt is null at the start of a run, so the first bean opens a group
		// instead of closing one.
		return false;
	}

	/**
	 * Each call clears totals and, if beans remain, processes all of them at once. If only error
	 * entries remain, it returns true once to show them and resets the error factory.
	 */
	@Override
	public boolean next() throws JRException {

		try {
			// Totals are cleared on every call, including the call that only shows the error page.
			this.resetDataSumme();

			if ((this.mEmployeeWageTaxEFRit != null) && this.mEmployeeWageTaxEFRit.hasNext()) {
				// Every remaining bean is handled in this one call, and the field iterator is
				// replaced by an exhausted one. A later call therefore goes to the error branch or
				// ends.
				boolean lstaAufgebaut = this.processWageTaxEmployeeBeans();

				if (lstaAufgebaut) {

					// The message listing the generated files is raised only when at least one
					// file was written.
					if (this.mFileListLength > 0) {
						// setException carries a short message with the file count and a detail
						// text listing every path.
						this.setException("Es wurden " + this.mFileListLength
								+ " Dateien erzeugt und nach Perfidia \u00fcbergeben.(siehe Details)",
								"Folgende Dateien wurden erzeugt:\n" + this.mFileList);
					}

					// The payment runs once, after all groups, and only when at least one payment
					// bean was collected.
					if (this.mPayment && !this.mWageTaxPaymentList.isEmpty()) {
						this.makePayment();
					}

					return true;
				}

				return false;

			} else if (this.mErrorReportFactory.isFilled()) {
				// The error page is prepared once. Resetting the factory makes the next call
				// return false. A typical run: first call true for data, second call true for
				// errors, third call false.
				this.setErrorEmployeersList();
				this.mErrorReportFactory.reset();
				return true;
			}

		} catch (RuntimeException e) {
			// Unchecked exceptions pass through unchanged, and checked ones are wrapped in
			// JRException below.
			throw e;
		} catch (Exception e) {
			throw new JRException(e);
		}

		return false;
	}

	/**
	 * First separates beans for retroactive correction, keyed by the first day of the employee's
	 * start month, from normal beans. Then it emits one LStA per employer group in both sets.
	 */
	private boolean processWageTaxEmployeeBeans() throws BusinessDomainException, IOException {
		if ((this.mEmployeeWageTaxEFRit != null) && this.mEmployeeWageTaxEFRit.hasNext()) {

			WageTaxEmployeeBean ewt = null;
			WageTaxEmployeeBean tempEwt = null;

			List<WageTaxEmployeeBean> wageTaxEmployeeBeanList = new LinkedList<WageTaxEmployeeBean>();

			// The whole iterator is drained up front. Beans for retroactive correction go to the
			// month map, and all others go to the local list.
			while (this.mEmployeeWageTaxEFRit.hasNext()) {

				ewt = (WageTaxEmployeeBean) this.mEmployeeWageTaxEFRit.next();

				if (ewt != null) {

					if ((this.mRetroActiveType == RetroActiveTreatmentEnum.RAT_Berichtigung)
							&& ewt.getIsEmployeeToBeRegarded()) {
						// For example, a start date of 17 May 2024 files the bean under 1 May
						// 2024.
						Date rrMonat = DateHelper.getFirstDayOfMonth(ewt.getEmployeeStartDate());

						List<WageTaxEmployeeBean> berichtigteLStBRRList = this.mBerichtigteLStBRRMap.get(rrMonat);

						if (berichtigteLStBRRList == null) {
							berichtigteLStBRRList = new LinkedList<WageTaxEmployeeBean>();
							berichtigteLStBRRList.add(ewt);
							this.mBerichtigteLStBRRMap.put(rrMonat, berichtigteLStBRRList);
						} else {
							berichtigteLStBRRList.add(ewt);
						}

					} else {
						wageTaxEmployeeBeanList.add(ewt);
					}
				}
			}

			// If nothing went to correction, the full sorted list is used instead of the copy
			// collected above.
			if (this.mBerichtigteLStBRRMap.isEmpty()) {

				// Without corrections, the original sorted list replaces the copy built above.
				wageTaxEmployeeBeanList = this.mWageTaxEmployeesBeanLi;
			}

			// With a single bean there is no lookahead: it is taken as ewt directly. Otherwise ewt
			// trails tempEwt by one bean.
			boolean nurEinDatensatz = (wageTaxEmployeeBeanList.size() == 1);

			// The field is replaced with this list's iterator. Once it is used up here, next()
			// sees no more beans.
			this.mEmployeeWageTaxEFRit = wageTaxEmployeeBeanList.iterator();

			// The loop runs one more time after the iterator is exhausted so the last pending bean
			// is flushed.
			while (this.mEmployeeWageTaxEFRit.hasNext() || (tempEwt != null)) {

				// With beans A and B, the passes give ewt=null and tempEwt=A (no close), then
				// ewt=A and tempEwt=B (close if the key differs), then ewt=B and tempEwt=null
				// (final close).
				ewt = tempEwt;
				tempEwt = null;

				if (this.mEmployeeWageTaxEFRit.hasNext()) {
					if (nurEinDatensatz) {
						ewt = (WageTaxEmployeeBean) this.mEmployeeWageTaxEFRit.next();
					} else {
						tempEwt = (WageTaxEmployeeBean) this.mEmployeeWageTaxEFRit.next();
					}
				}

				// The current bean is added before the group is closed, so it belongs to the group
				// it ends.
				if (this.isChangeBetweenBeans(ewt, tempEwt)) {
					// The closing bean is added first, because setLStAFields, setPayment and the
					// bean builder all read the full totals.
					this.addSumm(ewt);

					// Header fields and counts are set before payment and bean creation, which
					// read KZ92, the counts and the corrected flag.
					this.setLStAFields(ewt);

					if (this.mPayment) {
						this.setPayment(ewt, false);
					}

					// Normal groups use mForValidDate as their month.
					this.createCollectionBean(ewt, this.mForValidDate);

					if (this.mUsePerfidia) {
						// The file is written after the bean is created, so the corrected flag set
						// there is written too.
						this.perfidiaCreateFile(ewt, this.mForValidDate);
					}

					// Totals are cleared so that the next group starts from zero.
					this.resetDataSumme();
				} else {
					if (ewt != null) {
						this.addSumm(ewt);
					}
				}

			}

			if (!this.mBerichtigteLStBRRMap.isEmpty()) {
				// The months are copied to a list so the map is not iterated while beans are
				// processed. HashMap gives no month order.
				List<Date> rrMonate = new LinkedList<Date>(this.mBerichtigteLStBRRMap.keySet());
				Iterator<Date> rrMonatIterator = rrMonate.iterator();

				while (rrMonatIterator.hasNext()) {
					Date rrMonat = rrMonatIterator.next();

					if (rrMonat != null) {
						List<WageTaxEmployeeBean> wageTaxEmployeeBeanRRList = new LinkedList<WageTaxEmployeeBean>(
								this.mBerichtigteLStBRRMap.get(rrMonat));

						// The single-bean case is decided separately for each corrected month.
						nurEinDatensatz = (wageTaxEmployeeBeanRRList.size() == 1);

						Iterator<WageTaxEmployeeBean> wageTaxEmployeeBeanIterator = wageTaxEmployeeBeanRRList
								.iterator();

						// Same lookahead grouping as above, run per corrected month. tempEwt is
						// null here because the loop above ends only when it is null.
						while (wageTaxEmployeeBeanIterator.hasNext() || (tempEwt != null)) {
							ewt = tempEwt;
							tempEwt = null;

							if (wageTaxEmployeeBeanIterator.hasNext()) {
								if (nurEinDatensatz) {
									ewt = wageTaxEmployeeBeanIterator.next();
								} else {
									tempEwt = wageTaxEmployeeBeanIterator.next();
								}
							}
							if (this.isChangeBetweenBeans(ewt, tempEwt)) {
								this.addSumm(ewt);

								this.setLStAFields(ewt);

								if (this.mPayment) {
									// Passing true merges the amounts into an existing payment
									// bean with the same tax number.
									this.setPayment(ewt, true);
								}

								// Each group in a corrected month is built against the last LStA
								// filed for that month.
								this.createRRCollectionBean(ewt, rrMonat);

								if (this.mUsePerfidia) {
									// The corrected month is used as the valid date for the
									// account and the record.
									this.perfidiaCreateFile(ewt, rrMonat);
								}

								this.resetDataSumme();
							} else {
								if (ewt != null) {
									this.addSumm(ewt);
								}
							}

						}
					}
				}
			}

			// Returns true whenever there were beans, even if every group was empty.
			return true;
		}

		return false;
	}

	/**
	 * Intentionally empty in this report.
	 */
	@Override
	protected void getFirstNext() {

	}

	/**
	 * Payment is only created for a positive total. KiSt sums every church tax line including
	 * VJ/FJ; LSt includes the flat-rate line zeile18_2007.
	 */
	private void setPayment(WageTaxEmployeeBean ewt, boolean isBerichtigung) throws BusinessDomainException {
		if (BigDecimalMapper.compareTo(this.FIELD_gesamt, BigDecimal.ZERO) > 0) {

			BigDecimal kiSt = this.FIELD_z_24.add(this.FIELD_z_25).add(this.FIELD_z_26).add(this.FIELD_z_26_VJ)
					.add(this.FIELD_z_26_FJ)
					.add(this.FIELD_z_27).add(this.FIELD_z_27_VJ)
					.add(this.FIELD_z_27_FJ).add(this.FIELD_z_28).add(this.FIELD_z_28_VJ)
					.add(this.FIELD_z_28_FJ).add(this.FIELD_z_29).add(this.FIELD_z_29_VJ)
					.add(this.FIELD_z_29_FJ).add(this.FIELD_z_30).add(this.FIELD_z_30_VJ)
					.add(this.FIELD_z_30_FJ).add(this.FIELD_z_31).add(this.FIELD_z_31_VJ)
					.add(this.FIELD_z_31_FJ).add(this.FIELD_z_32).add(this.FIELD_z_32_VJ)
					.add(this.FIELD_z_32_FJ).add(this.FIELD_z_33);

			BigDecimal lst = this.FIELD_LSt.add(this.FIELD_LSt_VJ).add(this.FIELD_LSt_FJ)
					.add(this.zeile18_2007);

			BigDecimal solz = this.FIELD_SolZ.add(this.FIELD_SolZ_VJ).add(this.FIELD_SolZ_FJ);

			BigDecimal gesamt = this.FIELD_gesamt;

			// The company's standard bank account is used for every payment bean, whichever group
			// it comes from.
			CompanyAccountTP standardBankAccountTP = CompanyAccount.getStandardBankAccountTP(
					this.mEePCompany.getObjectid(), this.mForEffectiveDate, this.mForValidDate);

			WageTaxPaymentBean paymentBean = null;

			// For a correction, the amounts are added to an existing payment with the same tax
			// number. If several match, the last one wins.
			if (isBerichtigung) {
				for (WageTaxPaymentBean wageTaxPaymentBean : this.mWageTaxPaymentList) {

					if (StringMapper.equal(wageTaxPaymentBean.getTaxNumber(), ewt.getEmployerTaxNumber())) {
						paymentBean = wageTaxPaymentBean;
					}
				}
			}

			if (paymentBean != null) {
				paymentBean.addPaymentAmount(gesamt);
				paymentBean.addPaymentLSt(lst);
				paymentBean.addPaymentSolZ(solz);
				paymentBean.addPaymentKiSt(kiSt);
			} else {
				WageTaxHelper wageTaxHelper = UtilitiesManager.getBean("wageTaxHelper",
						WageTaxHelper.class);
				// The helper builds a new payment bean. If it returns null, this group gets no
				// payment.
				WageTaxPaymentBean wageTaxPaymentBean = wageTaxHelper.getWageTaxPaymentBean(ewt,
						standardBankAccountTP, this.mForEffectiveDate, this.mForValidDate, lst, solz, kiSt, gesamt,
						this.mReportValues);

				if (wageTaxPaymentBean != null) {
					this.mWageTaxPaymentList.add(wageTaxPaymentBean);
				}
			}

		}
	}

	/**
	 * Each request for a subreport adds that list's size to mAnzahlLStA, so the count grows with
	 * every call.
	 */
	@Override
	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();

		// Each subreport field returns its list and adds that list's size to mAnzahlLStA.
		if (fieldName.equals("subreport_wage_tax_bean_2006")) {
			if (this.mWageTaxCollection != null) {
				this.mAnzahlLStA += this.mWageTaxCollection.size();
			}

			return this.mWageTaxCollection;
		} else if (fieldName.equals("subreport_wage_tax_bean_2007")) {
			if (this.mWageTaxCollection != null) {
				this.mAnzahlLStA += this.mWageTaxCollection2007.size();
			}

			return this.mWageTaxCollection2007;
		} else if (fieldName.equals("subreport_wage_tax_bean_2009")) {
			if (this.mWageTaxCollection != null) {
				this.mAnzahlLStA += this.mWageTaxCollection2009.size();
			}

			return this.mWageTaxCollection2009;
		} else if (fieldName.equals("subreport_wage_tax_bean_2018")) {
			if (this.mWageTaxCollection != null) {
				this.mAnzahlLStA += this.mWageTaxCollection2018.size();
			}

			return this.mWageTaxCollection2018;
		} else if (fieldName.equals("subreport_wage_tax_bean_2019")) {

			// Months are zero-based. The 2019 subreport covers months before August 2022 and
			// February 2023 through December 2025; the 2022 one covers August 2022 to January
			// 2023; the 2026 one covers January 2026 onward. All three share
			// mWageTaxCollection2019.
			if (DateHelper.before(this.mVersatzMonat, new VDate(2022, 7, 1).getDate())
					|| (DateHelper.afterOrEqual(this.mVersatzMonat, new VDate(2023, 1, 1).getDate())
							&& DateHelper.beforeOrEqual(this.mVersatzMonat, new VDate(2025, 11, 31).getDate()))) {

				if (this.mWageTaxCollection != null) {
					this.mAnzahlLStA += this.mWageTaxCollection2019.size();
				}

				return this.mWageTaxCollection2019;

			} else {
				// Outside the month window an empty list is returned instead of the shared one, so
				// only one of the 2019, 2022 and 2026 subreports shows the beans.
				return new LinkedList<WageTaxReportBean>();
			}

		} else if (fieldName.equals("subreport_wage_tax_bean_2022")) {
			// Example: mVersatzMonat on 15 October 2022 falls in August 2022 to January 2023, so
			// this subreport gets the list and the 2019 and 2026 ones get empty lists.
			if (DateHelper.afterOrEqual(this.mVersatzMonat, new VDate(2022, 7, 1).getDate())
					&& DateHelper.before(this.mVersatzMonat, new VDate(2023, 1, 1).getDate())) {

				if (this.mWageTaxCollection != null) {
					this.mAnzahlLStA += this.mWageTaxCollection2019.size();
				}

				return this.mWageTaxCollection2019;

			} else {
				return new LinkedList<WageTaxReportBean>();
			}

		} else if (fieldName.equals("subreport_wage_tax_bean_2026")) {
			// Offset months from 1 January 2026 on select this subreport.
			if (DateHelper.afterOrEqual(this.mVersatzMonat, new VDate(2026, 0, 1).getDate())) {

				if (this.mWageTaxCollection != null) {
					this.mAnzahlLStA += this.mWageTaxCollection2019.size();
				}

				return this.mWageTaxCollection2019;

			} else {
				return new LinkedList<WageTaxReportBean>();
			}

		} else if (fieldName.equals("subreport_error_employer_bean")) {
			// The error list comes from the superclass and is filled through
			// setErrorEmployeersList in next().
			return this.mWageTaxErrorLi;
		}

		// Any other field name gets null.
		return null;
	}

	private IPlantPersistencyManager getIPlantPM() {
		// The plant manager is fetched from the registry anew on each call.
		return UtilitiesManager.getBean("plantPersistencyManager",
				IPlantPersistencyManager.class);
	}

	/**
	 * Returns the account with the latest effective date that is within effectiveFrom's month or
	 * earlier, for the given month, company, tax office and tax number. Ties go to the later
	 * timestamp, and null is returned when none matches.
	 */
	private LStAAccount getLastLStAAccount(String oidPCompany, Date effectiveFrom, Date validFrom,
			String oidTaxOffice, String taxNumber) {
		LStAAccount lStAAccount = null;

		// Dates are compared as DateMapper strings. The effective date is bounded by the end of
		// effectiveFrom's month, and the valid date must lie within validFrom's month.
		LStAAccount[] lStAAccounts = mLStAAccountPersistencyManager.query(new Order[] {
				Order.desc("EFFECTIVEFROM")
		},

				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("OIDPCOMPANY", oidPCompany),
						Restrictions.le("EFFECTIVEFROM",
								DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveFrom))),
						Restrictions.ge("VALIDFROM",
								DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
						Restrictions.le("VALIDFROM",
								DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
						Restrictions.eq("TAXNUMBER", taxNumber),
						Restrictions.eq("OIDTAXOFFICE", oidTaxOffice)
				}),
				true);

		// The loop does not rely on the query order. It keeps the latest effective date and breaks
		// ties by the later timestamp. For example, two accounts effective on 1 March with
		// timestamps 10:00 and 11:00 give the 11:00 one.
		if (lStAAccounts.length > 0) {
			for (LStAAccount tempAccount : lStAAccounts) {
				if (lStAAccount == null) {
					lStAAccount = tempAccount;
				} else if (DateHelper.after(tempAccount.getEffectiveFrom(), lStAAccount.getEffectiveFrom())) {
					lStAAccount = tempAccount;
				} else if (DateHelper.equal(tempAccount.getEffectiveFrom(), lStAAccount.getEffectiveFrom())
						&& (DateHelper.after(tempAccount.getTimestamp(), lStAAccount.getTimestamp()))) {
					lStAAccount = tempAccount;
				}
			}
		}

		return lStAAccount;
	}

}
