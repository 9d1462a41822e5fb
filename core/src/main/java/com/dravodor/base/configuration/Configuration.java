/*
 * Turns settings into typed values: strings come straight from Settings, booleans and ints are
 * parsed with a default for a missing or blank key, folders are resolved against the home folder
 * and created, and the download proxy and archiving type become Optional and Ternary values. No
 * value is kept here; every call asks Settings, which reads its file once until Settings.reset.
 */
package com.dravodor.base.configuration;

import java.io.File;
import java.net.URI;
import java.util.Optional;

import com.dravodor.base.types.Ternary;

/**
 * The server configuration (bean {@code com.branerix.igf.configuration}): the keys of the
 * settings file, see {@link Settings}. The named getters read keys
 * {@code com.dravodor.server.<Name>}; folder keys default to folders under the home folder.
 */
public class Configuration {

	/**
	 * Prepended to each named getter's key, so getArchiveDir reads com.dravodor.server.ArchiveDir.
	 */
	private static final String PREFIX = "com.dravodor.server.";

	/** The value of the key, or null. */
	public String getString(String key) {
		return Settings.get(key);
	}

	public String getString(String key, String defaultValue) {
		return Settings.get(key, defaultValue);
	}

	/** "true", "yes", "on" and "1" (any case) are true; a missing key gives the default. */
	public boolean getBoolean(String key, boolean defaultValue) {
		// Blank counts as missing; any other text, such as "no" or "2", gives false, and " TRUE "
		// gives true after trimming and lower-casing.
		String value = Settings.get(key);
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		String v = value.trim().toLowerCase();
		return v.equals("true") || v.equals("yes") || v.equals("on") || v.equals("1");
	}

	public int getInt(String key, int defaultValue) {
		String value = Settings.get(key);
		// A non-blank value that is not a whole number throws NumberFormatException; " 30 " gives
		// 30.
		return value == null || value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
	}

	private String getFolder(String name, String defaultPath) {
		// Each call creates missing folders; with no key set, ArchiveDir becomes var/archive under
		// the home folder.
		File dir = Settings.resolve(Settings.get(PREFIX + name, defaultPath));
		dir.mkdirs();
		return dir.getPath();
	}

	public String getArchiveDir() {
		return getFolder("ArchiveDir", "var/archive");
	}

	public String getEInvoicePath() {
		return getFolder("EInvoicePath", "var/einvoice");
	}

	public String getVirtualizerWorkDir() {
		return getFolder("VirtualizerWorkDir", "var/tmp");
	}

	/** Files for the client go to the output folder. */
	public String getUploaderRootPath() {
		// The output folder is already resolved against home by Settings, and it is created on
		// each call.
		return Settings.getOutputDir().getPath();
	}

	public String getUploaderPrintManagerURL() {
		return getString(PREFIX + "UploaderPrintManagerURL");
	}

	public Optional<URI> getDownloadProxyURI() {
		String value = getString(PREFIX + "DownloadProxyURI");
		// A malformed value throws IllegalArgumentException from URI.create; a blank one gives an
		// empty Optional.
		return value == null || value.trim().isEmpty() ? Optional.empty() : Optional.of(URI.create(value.trim()));
	}

	public Integer getExpiryTimeForDeleteWinseArchiveFiles() {
		return getInt(PREFIX + "ExpiryTimeForDeleteWinseArchiveFiles", 60);
	}

	public Ternary getAutomaticArchivingType() {
		String value = getString(PREFIX + "AutomaticArchivingType");
		// A missing or blank key gives FALSE; otherwise the trimmed, upper-cased text has to name
		// a Ternary constant, e.g. "false" gives FALSE, and any other text throws
		// IllegalArgumentException.
		return value == null || value.trim().isEmpty() ? Ternary.FALSE : Ternary.valueOf(value.trim().toUpperCase());
	}

	/** The persistent value of MergePrintoutToOneFileEnum. */
	public String mergePrintoutToOneFile() {
		return getString(PREFIX + "MergePrintoutToOneFile");
	}

	public String getPrefixForReleaseInfo() {
		return getString(PREFIX + "PrefixForReleaseInfo");
	}

	public String getAnonymizationShortAddress() {
		return getString(PREFIX + "AnonymizationShortAddress", "anonymized");
	}

	public String getAlternativeReverseFactoringFormat() {
		return getString(PREFIX + "AlternativeReverseFactoringFormat");
	}

	public int getCreditAgricoleContractNumberByAnalysisCode() {
		// Both the contract-number and account-ID settings default to 0 and fail on non-numeric
		// text, as getInt does.
		return getInt(PREFIX + "CreditAgricoleContractNumberByAnalysisCode", 0);
	}

	public int getCreditAgricolePersonalAccountIDByAnalysisCode() {
		return getInt(PREFIX + "CreditAgricolePersonalAccountIDByAnalysisCode", 0);
	}

	public String getCamt53TagForStatementNumber() {
		return getString(PREFIX + "Camt53TagForStatementNumber");
	}

	public boolean getSpecialFilterForAcNotEqual() {
		// These flags go through getBoolean, so they are false unless set to one of its true
		// words.
		return getBoolean(PREFIX + "SpecialFilterForAcNotEqual", false);
	}

	public boolean getUseSpecialDunningLetterTemplateForFactoring() {
		return getBoolean(PREFIX + "UseSpecialDunningLetterTemplateForFactoring", false);
	}

	public boolean doNotShowAssignedOpenItemsInBankStatementSession() {
		return getBoolean(PREFIX + "DoNotShowAssignedOpenItemsInBankStatementSession", false);
	}

	public boolean isEnableMFASelfService() {
		return getBoolean(PREFIX + "EnableMFASelfService", false);
	}

	public boolean isEnableMFASelfServiceEmployee() {
		return getBoolean(PREFIX + "EnableMFASelfServiceEmployee", false);
	}

	public boolean isEnabledSetOpenDownPaymentRequestsOfSuppliersAutomaticallyToDoneWhenSavingFinalInvoice() {
		return getBoolean(PREFIX + "SetOpenDownPaymentRequestsOfSuppliersAutomaticallyToDoneWhenSavingFinalInvoice", false);
	}

	public boolean isNotAllowedToChangeDescriptionIfPeriodClosedPL() {
		return getBoolean(PREFIX + "NotAllowedToChangeDescriptionIfPeriodClosedPL", false);
	}
}
