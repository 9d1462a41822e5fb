package com.dravodor.framework.domain.reports;

import com.branerix.igf.core.util.VersionUtil;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyAddress;
import com.dravodor.serverbase.domain.language.Language;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Base of the report data sources: the languages of the report (global language for fixed texts,
 * selected language for values), whether rows were printed, and the parameters all reports share.
 * Each sub-class serves its rows to JasperReports ({@code next}, {@code getFieldValue}).
 */
public abstract class JasperReportDataSourceBase implements JRDataSource {

	/** parameter with the program release printed in the page footer */
	public static final String P_RELEASE = "P_Release";

	protected Language mGlobalLanguage;

	protected Language mSelectedLanguage;

	protected boolean mHasDataToPrint;

	/** the program release, as printed in the footer or tagged in database output */
	protected String mRelease = com.dravodor.shared.Version.getVersion();

	/** the configured prefix written before the release, with a trailing blank ("" when none is configured) */
	protected String mReleaseInfoPrefix = releaseInfoPrefix();

	/**
	 * Any RuntimeException while reading the configuration gives no prefix, so building a data
	 * source never fails here.
	 */
	private static String releaseInfoPrefix() {
		try {
			String prefix = com.dravodor.base.UtilitiesManager.getBean("com.branerix.igf.configuration",
					com.dravodor.base.configuration.Configuration.class).getPrefixForReleaseInfo();
			// A null or blank prefix gives "". Otherwise the prefix is trimmed and one blank is
			// added, e.g. "  R " becomes "R ".
			return prefix == null || prefix.trim().isEmpty() ? "" : prefix.trim() + " ";
		} catch (RuntimeException e) {
			return "";
		}
	}

	protected JasperReportDataSourceBase(Language globalLanguage, Language selectedLanguage) {
		mGlobalLanguage = globalLanguage;
		mSelectedLanguage = selectedLanguage;
	}

	/** the parameters of every report; subclasses add their own */
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		Map<String, Object> parameters = new HashMap<>();
		// P_Release comes from VersionUtil, not from mRelease or mReleaseInfoPrefix.
		parameters.put(P_RELEASE, VersionUtil.getImplementationVersion());
		return parameters;
	}

	/** the short name of the company's current address (its name if it has none) */
	protected String getCompanyName(Company company) {
		// A company without a current address is named by its code.
		CompanyAddress address = company.getCurrentAddress();
		if (address == null) {
			return company.getCode();
		}
		// A null or blank short name falls back to the full address name.
		return address.getShortName() != null && !address.getShortName().isBlank() ? address.getShortName() : address.getName();
	}

	/**
	 * Before and after a run the same flag is returned. This class never sets it, so it stays
	 * false unless a subclass sets it.
	 */
	public boolean getHasDataToPrintBeforeRun() {
		return mHasDataToPrint;
	}

	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}

	/**
	 * Fills the rows of this data source, with its own parameters, into the report template (class-path name, with
	 * or without ".jrxml") and writes the PDF into the output folder; so a report without a print command of its own
	 * is run from the start.
	 */
	public java.io.File printToPdf(String template, String prefix) throws BusinessDomainException {
		// The one-argument compile is used, so customised templates under userreports are not
		// picked up on this path.
		net.sf.jasperreports.engine.JasperReport report = JasperReportCompiler.compileReport(template);
		// A session must be in the SessionContext, because the user code is read from it. The
		// parameters are built with jasperiseFields true.
		return JasperReportManager.runReportToPdf(
				com.dravodor.base.session.SessionContext.getInstance().getSession().getUserCode(), report,
				getParameters(true), this, prefix);
	}

	/**
	 * The same for a data source of its own kind (a plain JRDataSource that serves its parameters), from the start:
	 * its rows and {@code getParameters()} filled into the template, the PDF written into the output folder.
	 */
	public static <T extends JRDataSource & JasperReportFaxDataSource> java.io.File printToPdf(String template,
			T dataSource, String prefix) throws BusinessDomainException {
		// The user code again comes from the current session. The parameters come from the data
		// source itself.
		net.sf.jasperreports.engine.JasperReport report = JasperReportCompiler.compileReport(template);
		return JasperReportManager.runReportToPdf(
				com.dravodor.base.session.SessionContext.getInstance().getSession().getUserCode(), report,
				dataSource.getParameters(), dataSource, prefix);
	}
}
