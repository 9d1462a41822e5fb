/*
 * Holds what every asset report data source shares: the company, financial year, languages,
 * currency and formatter, all resolved once from the query in the constructor. On the first next()
 * the sub-class's buildRows is run, the dataset is disposed, and the rows are kept. next() then
 * steps through those rows one by one. Field values are read by reflection from the current row's
 * public fields, so the row classes must follow the Field_Xxx/mXxx naming. getParameters gives the
 * header values of the report.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.fixedassetreport.MainSubCompactedEnum;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.session.SessionContext;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.base.types.date.DateHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * The common part of the asset report data sources: the report's query, company, financial year
 * (opening and end date), languages, currency and print data, the row walk and the header
 * parameters. A sub-class builds its rows (one object each) from the selected asset rows and
 * serves a field "Field_Xxx" from the row's public field "mXxx".
 */
public abstract class AssetReportDataSourceBase implements JRDataSourceWithRawValue {

	/**
	 * The keys of the header values that getParameters fills in; the report templates use the same
	 * names.
	 */
	public static final String PARAMETER_COMPANYSHORT = "Parameter_CompanyShort";
	public static final String PARAMETER_FINANCIALYEAR = "Parameter_FinancialYear";
	public static final String PARAMETER_OPENINGDATE = "Parameter_OpeningDate";
	public static final String PARAMETER_ENDDATE = "Parameter_EndDate";
	public static final String PARAMETER_DATE = "Parameter_Date";
	public static final String PARAMETER_TIME = "Parameter_Time";
	public static final String PARAMETER_CURRENCY = "Parameter_Currency";
	public static final String PARAMETER_USER = "Parameter_User";
	public static final String PARAMETER_NOTE = "Parameter_Note";
	public static final String PARAMETER_BIGDECIMALFORMATTER = "Parameter_BigDecimalFormatter";

	public final FixedAssetReportFilterStruct mQuery;
	public final AccountingCompany mCompany;
	public final FAFinancialYear mFinancialYear;
	public final AssetaccountingSetup mAASetup;
	public final MainSubCompactedEnum mMainSubCompacted;
	public final String mUserID;
	/**
	 * Starts as the count passed in; sub-classes overwrite it with the number of rows they built.
	 */
	public int mRowCount;

	/**
	 * Disposed after the rows are built, so buildRows can read it only once.
	 */
	protected final SelectGeneratorDataSet mDataset;
	/**
	 * The language asked for in the query, or else the global language.
	 */
	protected final Language mLanguageForLanguageDependentTexts;
	/**
	 * The query's language when it has a locale, or else the global language; row texts and
	 * mappers use this one.
	 */
	protected final Language mGlobalLanguage;
	protected final ICurrency mCurrency;
	protected final String mPrintTime;
	protected final ReportMediaType mExportFormat;
	protected final boolean mIsAdditionalOutputArchive;
	protected final RegionalSettings mForcedRegionalSettings;
	protected final BigDecimalFormatter mBigDecimalFormatter;
	protected final String mNote;
	private final NominalLedger mNominalLedger;

	/**
	 * Null until the first call to next(), then fixed for the life of the data source.
	 */
	private List<Object> mRows;
	/**
	 * Starts at -1, so the first next() moves to the first row.
	 */
	private int mIndex = -1;
	private Object mCurrent;
	/**
	 * Becomes true with the first row served and is never reset.
	 */
	private boolean mHasDataToPrint;

	protected AssetReportDataSourceBase(SelectGeneratorDataSet dataset, FixedAssetReportFilterStruct query, String oidGlobalLanguage,
			int rowCount, String printTime, RegionalSettings forcedRegionalSettings, ReportMediaType reportMediaType,
			boolean isAdditionalOutputArchive, String note) {
		mDataset = dataset;
		mQuery = query;
		mCompany = AccountingCompanyPersistencyManager.getAccountingCompany(query.oidCompany);
		mNominalLedger = mCompany.getFinanceSetup() == null ? null : mCompany.getFinanceSetup().getNominalLedger();
		// The financial year is loaded only when the query's choice says a year is given. Without
		// one, the period runs from the first day of the current year up to today.
		mFinancialYear = query.financialYear != null && query.financialYear.discriminator()
				? FAFinancialYearPersistencyManager.getFAFinancialYear(query.financialYear.yearShort().oidTs.objectid) : null;
		mAASetup = AssetaccountingSetup.getValidAssetaccountingSetup(mCompany);
		mMainSubCompacted = query.mainSubCompactedType;
		// Needs a current session, because it reads the user code from it.
		mUserID = SessionContext.getInstance().getSession().getUserCode();
		mRowCount = rowCount;
		mPrintTime = printTime;
		mForcedRegionalSettings = forcedRegionalSettings;
		mExportFormat = reportMediaType;
		mIsAdditionalOutputArchive = isAdditionalOutputArchive;
		mNote = note;
		Language global = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
		mLanguageForLanguageDependentTexts = query.languageForLanguageDependentTexts == null ? global
				: LanguageManager.getInstance().getLanguage(query.languageForLanguageDependentTexts.oidTimestamp.objectid);
		mGlobalLanguage = mLanguageForLanguageDependentTexts.hasLocale() ? mLanguageForLanguageDependentTexts : global;
		mCurrency = query.currency == null ? null : CurrencyPersistencyManager.getCurrency(query.currency.oidTimestamp.objectid);
		// Numbers are formatted in the locale of the texts' language when it has one. They always
		// get two decimal places.
		mBigDecimalFormatter = mLanguageForLanguageDependentTexts.hasLocale()
				? new BigDecimalFormatter(mLanguageForLanguageDependentTexts.getLocale()) : new BigDecimalFormatter();
		mBigDecimalFormatter.setDecimalPlaces(2);
	}

	/** the rows of the report, in print order, built from the selected asset rows */
	protected abstract List<Object> buildRows() throws Exception;

	public NominalLedger getNominalLedger() {
		return mNominalLedger;
	}

	/** the first day of the report period (begin of the financial year, else the first of January of the year) */
	public Date getOpeningDate() {
		// Without a financial year the period runs from the first day of today's year up to today,
		// as getEndDate shows.
		return mFinancialYear != null ? mFinancialYear.getValidFrom() : DateHelper.getFirstDayOfYear(DateHelper.today());
	}

	/** the last day of the report period */
	public Date getEndDate() {
		return mFinancialYear != null ? mFinancialYear.getValidUntil() : DateHelper.today();
	}

	public boolean getHasDataToPrint() {
		return mHasDataToPrint;
	}

	private List<Object> rows() {
		// The rows are built only once. If building fails, the error is printed and the report
		// gets no rows. The finally block disposes the dataset either way.
		if (mRows == null) {
			try {
				mRows = buildRows();
			} catch (Exception e) {
				ExceptionMapper.printException(e);
				mRows = new ArrayList<>();
			} finally {
				if (mDataset != null) {
					mDataset.dispose();
				}
			}
		}
		return mRows;
	}

	@Override
	public boolean next() throws JRException {
		List<Object> rows = rows();
		// Past the end the index keeps growing, so every further call also returns false.
		mIndex++;
		if (mIndex < rows.size()) {
			mCurrent = rows.get(mIndex);
			mHasDataToPrint = true;
			return true;
		}
		mCurrent = null;
		return false;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		return value(field.getName());
	}

	@Override
	public Object getFieldRawValue(String fieldName) {
		// Uses the name that DataSourceFieldAccessor gives for the raw field name, then reads it
		// like a normal field.
		return value(new DataSourceFieldAccessor(fieldName).getName());
	}

	/** the value of field "Field_Xxx": the current row's public field "mXxx" (null if it has none) */
	protected Object value(String fieldName) {
		// Before the first row, after the last row, or for a name without the Field_ prefix, the
		// value is null.
		if (mCurrent == null || !fieldName.startsWith("Field_")) {
			return null;
		}
		try {
			// Field_AdditionValue becomes mAdditionValue, matched case for case. getField finds
			// public fields only, including inherited ones; a row without such a field gives null.
			return mCurrent.getClass().getField("m" + fieldName.substring("Field_".length())).get(mCurrent);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			// A field that is found but cannot be read is turned into an application error.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the header values of the report */
	public Map<String, Object> getParameters() {
		// Builds a new map on each call, so a sub-class can add its own values to it.
		Map<String, Object> parameters = new JasperParameterHashMap();
		// The short name of the company's current address is used, or the company code when it has
		// no address.
		parameters.put(PARAMETER_COMPANYSHORT, mCompany.getCurrentAddress() == null ? mCompany.getCode() : mCompany.getCurrentAddress().getShortName());
		parameters.put(PARAMETER_FINANCIALYEAR, mFinancialYear == null ? "" : mFinancialYear.getCode());
		parameters.put(PARAMETER_OPENINGDATE, DateMapper.toString(getOpeningDate()));
		parameters.put(PARAMETER_ENDDATE, DateMapper.toString(getEndDate()));
		parameters.put(PARAMETER_DATE, DateMapper.toString(DateHelper.today()));
		parameters.put(PARAMETER_TIME, mPrintTime);
		parameters.put(PARAMETER_CURRENCY, mCurrency == null ? "" : mCurrency.getCode());
		parameters.put(PARAMETER_USER, mUserID);
		parameters.put(PARAMETER_NOTE, mNote == null ? "" : mNote);
		parameters.put(PARAMETER_BIGDECIMALFORMATTER, mBigDecimalFormatter);
		return parameters;
	}

	/**
	 * Maps null to zero, so the amounts can be added up and shown without null checks.
	 */
	static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
