/*
 * Reads the acknowledgement files returned for sent PUEG records and applies their outcome to the
 * matching PuegAccount rows. processFiles collects the files per recipient through initFiles and
 * sets mRecipient and mCurrent before each file. processFile checks the header and DXVE lines, and
 * readDxve decodes the DXVE line into one of four outcomes. That outcome updates advice states on
 * the accounts found by file number, sender and recipient, adds a report entry and registers the
 * file in mAcknowledgement. isFileValid runs the same header and file-number checks only to decide
 * whether a file needs processing.
 */
package com.dravodor.personnel.domain.pueg.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.deuv.DeuvResponse;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import com.dravodor.personnel.domain.deuvmessaging.mapper.DeuvmessagingExceptionMapper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pueg.puegaccount.IPuegAccountPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAdviceStateEnum;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegReasonOfDeliveryEnum;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class PuegAcknowledgement extends BasicReceive<PuegAccount> {

	/**
	 * File-name prefixes handed to PerfidiaHelper for selecting files; needProcessing also treats
	 * a leading T or t as a separate case.
	 */
	public final static String[]						FILENAMEFILTER				= new String[] { "EAPR0", "TAPR0" };

	/**
	 * These strings are named-group keys of the patterns below (DXVE is also the line prefix), so
	 * each must stay identical to its group name in the regex.
	 */
	private static String								DXVE						= "DXVE";
	private static String								DATEINUMMER					= "DATEINUMMER";
	private static String								OK							= "OK";
	private static String								PARSER_FEHLER				= "PARSERFEHLER";
	private static String								DATEIFEHLER					= "DATEIFEHLER";
	private static String								FEHLERNR					= "FEHLERNR";
	private static String								FEHLERTEXT					= "FEHLERTEXT";
	private static String								DATENSATZFEHLER				= "DATENSATZFEHLER";
	private static String								ANZAHL_DATENSATZ			= "ANZAHLDATENSATZ";
	private static String								KERNPRUEFUNGEN				= "KERNPRUEFUNGEN";
	private static String								DSID						= "DSID";
	private static String								ANZAHL_FEHLER				= "ANZAHLFEHLER";
	private static String								FEHLER						= "FEHLER";

	/**
	 * After the fixed 10-character prefix and a 23-character RESPONSEID come optional outcome
	 * groups, each holding a six-digit sender file number. OK is "1" plus 6 digits, so
	 * substring(1, 7) takes the number; the others start with 21, 22 or 23, so substring(2, 8)
	 * takes it. Callers test the groups in the order OK, parser, file, dataset and use the first
	 * non-empty one.
	 */
	private static final Pattern						DXVE_PATTERN				= Pattern
			.compile("DXVE010000(?<RESPONSEID>.{23})(?<OK>1\\d{6})?(?<PARSERFEHLER>21(\\d{6})(.{1000}))?"
					+ "(?<DATEIFEHLER>22(\\d{6})(?<FEHLERNR>.{7})(?<FEHLERTEXT>.{64}))?"
					+ "(?<DATENSATZFEHLER>23(\\d{6})(?<ANZAHLDATENSATZ>\\d{2})(?<KERNPRUEFUNGEN>.*))?");
	/**
	 * 10 prefix plus 23 RESPONSEID plus 7 for the OK group gives 40, the length of the shortest
	 * complete record.
	 */
	private static final int							DXVE_MIN_LENGTH				= 40;
	/**
	 * The error count is a single digit, so one dataset carries at most 9 errors.
	 */
	private static final Pattern						FEHLER_DATENSATZ_PATTERN	= Pattern.compile("(?<DSID>.{32})(?<ANZAHLFEHLER>\\d)(?<FEHLER>.*)");
	private static final Pattern						FEHLER_PATTERN				= Pattern.compile("(?<FEHLERNUMMER>.{7})(?<FEHLERTEXT>.{64})");

	/**
	 * Accounts rejected per DSID, gathered across all files processed by this instance and exposed
	 * through getDatasetsWithErrors.
	 */
	protected final List<PuegAccount>					mDatasetsWithErrors			= new ArrayList<PuegAccount>();
	/**
	 * One entry per addFileForReport call, i.e. per decoded outcome, read back via
	 * getFilesForReport.
	 */
	private final List<FileWithText>					mFilesForReport				= new ArrayList<FileWithText>();

	/**
	 * Computed once for the fixed fund type and used both when checking whether a response needs
	 * processing and when registering it.
	 */
	private final int									mPerfidiaSubFolderNo;

	public PuegAcknowledgement(DEUVSender deuvsender) {
		super(deuvsender);
		mPerfidiaSubFolderNo = DataRecipientUtil.getSubFolderNumber(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	public List<File> getFilesForProcessing() throws BusinessDomainException {
		initFiles(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
		return getFileList();
	}

	@Override
	public String getProcedureName() {
		return "PUEG-Meldeverfahren";
	}

	@Override
	public String getFileDescription() {
		return "Verarbeitungsergebnis(se)";
	}

	@Override
	public String getActionName() {
		return "verarbeiten";
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient deuvRecipient) throws BusinessDomainException {
		PFileHelper.checkFile(file, "Verarbeitungsergebnisse Pueg");

		Deque<String> records = PFileHelper.getFileLines(file, ISO_8859_1);
		Matcher matcherdxsv = PuegReceive.SVTOAG_DXSV.matcher(records.poll());
		if (matcherdxsv.matches()) {
			int filenumberrecv = getFileNumberFromFileName(file.getName());
			int filenumbersend = 0;
			String dxvestring = records.getFirst();
			if (dxvestring.startsWith(DXVE)) {
				filenumbersend = getFileNumberFromDXVE(dxvestring);
			}
			if (filenumbersend != 0 && needProcessing(file, filenumbersend, filenumberrecv)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same group order as readDxve, but it only returns the number, and 0 when nothing matches.
	 */
	private int getFileNumberFromDXVE(String dxve) {
		Matcher dxveMatcher = DXVE_PATTERN.matcher(dxve);
		if (dxveMatcher.matches()) {
			if (!StringMapper.isNullString(dxveMatcher.group(OK))) {
				return asInteger(dxveMatcher.group(OK).substring(1, 7));
			}
			if (!StringMapper.isNullString(dxveMatcher.group(PARSER_FEHLER))) {
				return asInteger(dxveMatcher.group(PARSER_FEHLER).substring(2, 8));
			}
			if (!StringMapper.isNullString(dxveMatcher.group(DATEIFEHLER))) {
				return asInteger(dxveMatcher.group(DATEIFEHLER).substring(2, 8));
			}
			if (!StringMapper.isNullString(dxveMatcher.group(DATENSATZFEHLER))) {
				return asInteger(dxveMatcher.group(DATENSATZFEHLER).substring(2, 8));
			}
		}
		return 0;
	}

	/**
	 * mRecipient must be set before processFile, because the account query filters on it.
	 */
	public void processFiles() throws BusinessDomainException {
		initFiles(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
		for (DEUVRecipient each : mFiles.keySet()) {
			mRecipient = each;
			for (File file : mFiles.get(each)) {
				processFile(file);
			}
		}
	}

	protected void processFile(File file) throws BusinessDomainException {
		// Set first because the report entries and addProcessedFile both read mCurrent.
		mCurrent = file;
		int filenumberrecv = 0;

		Deque<String> records = PFileHelper.getFileLines(file, ISO_8859_1);

		Matcher matcherdxsv = PuegReceive.SVTOAG_DXSV.matcher(records.pollFirst());
		// If the header does not match, nothing is updated and the file is not registered as
		// processed.
		if (matcherdxsv.matches()) {
			filenumberrecv = getFileNumberFromFileName(mCurrent.getName());
			if (!records.getFirst().startsWith(DXVE)) {
				throw DeuvmessagingExceptionMapper.makeFalseDatasetContentDomainException(mCurrent, records.getFirst());
			}
			readDxve(records.pollFirst(), filenumberrecv);
		}
	}

	private void readDxve(String input, int filenumberrecv) throws BusinessDomainException {
		// checkInputGetMatcher receives the 40-character minimum.
		Matcher dxveMatcher = checkInputGetMatcher(input, DXVE_MIN_LENGTH, DXVE_PATTERN);
		int fileNumberSend = 0;
		if (dxveMatcher.matches()) {
			if (!StringMapper.isNullString(dxveMatcher.group(OK))) {
				fileNumberSend = asInteger(dxveMatcher.group(OK).substring(1, 7));
				processErrorFreeFile(fileNumberSend, filenumberrecv);
			} else if (!StringMapper.isNullString(dxveMatcher.group(PARSER_FEHLER))) {
				String parserFehler = dxveMatcher.group(PARSER_FEHLER);
				fileNumberSend = asInteger(parserFehler.substring(2, 8));
				// Everything after the 8-character prefix, i.e. the 1000-character error block.
				String errordesc = asString(parserFehler.substring(8));
				processFileParserError(fileNumberSend, filenumberrecv, errordesc);
			} else if (!StringMapper.isNullString(dxveMatcher.group(DATEIFEHLER))) {
				String dateiFehler = dxveMatcher.group(DATEIFEHLER);
				fileNumberSend = asInteger(dateiFehler.substring(2, 8));
				// 7-character error number, a space and the untrimmed 64-character text.
				String errordesc = dxveMatcher.group(FEHLERNR) + " " + dxveMatcher.group(FEHLERTEXT);
				processFileError(fileNumberSend, filenumberrecv, errordesc);
			} else if (!StringMapper.isNullString(dxveMatcher.group(DATENSATZFEHLER))) {
				String dsatzFehler = dxveMatcher.group(DATENSATZFEHLER);
				fileNumberSend = asInteger(dsatzFehler.substring(2, 8));
				// Two digits, so at most 99 erroneous datasets are announced.
				int countErrorDatasets = asInteger(dxveMatcher.group(ANZAHL_DATENSATZ));
				String errortext = dxveMatcher.group(KERNPRUEFUNGEN);
				readDatasetErrors(errortext, fileNumberSend, filenumberrecv, countErrorDatasets);
			}
		}
		// Runs even when no outcome group matched, in which case the sender number is 0.
		addProcessedFile(mCurrent, fileNumberSend, filenumberrecv);
	}

	// each erroneous dataset: 32 chars DSID, error count, then 71 chars per error
	private void readDatasetErrors(String datasetErrors, int filenumbersend, int filenumbereve, int countErrorDatasets)
			throws BusinessDomainException {
		// Keyed by DSID, so a repeated DSID keeps only its last message.
		Map<String, String> datasetsWithErros = new HashMap<String, String>();
		String rest = datasetErrors;
		// Each pass consumes one block. Example: count 2 takes 142 characters as errors, and the
		// next block starts right after them. If a block does not match, rest stays unchanged and
		// that iteration adds nothing.
		for (int i = 0; i < countErrorDatasets; i++) {
			int errorcount = 0;
			Matcher matcher = FEHLER_DATENSATZ_PATTERN.matcher(rest);
			if (matcher.matches()) {
				String dsid = matcher.group(DSID);
				errorcount = asInteger(matcher.group(ANZAHL_FEHLER));
				String fehlerDatensatz = matcher.group(FEHLER);
				String errormessage = getErrorMessage(fehlerDatensatz.substring(0, errorcount * 71));
				datasetsWithErros.put(dsid, errormessage);
				rest = fehlerDatensatz.substring(errorcount * 71);
			}
		}
		processDatasetErrors(filenumbersend, filenumbereve, datasetsWithErros);
	}

	/**
	 * Only accounts in UEBERMITTELT move to VERARBEITET; accounts in any other state are left as
	 * they are.
	 */
	private void processErrorFreeFile(int filenumbersend, int filenumberrecv) throws BusinessDomainException {
		for (PuegAccount account : getPuegAccountsSendForFilenumber(filenumbersend)) {
			if (account.getAdviceState() == PuegAdviceStateEnum.UEBERMITTELT) {
				account.setAdviceState(PuegAdviceStateEnum.VERARBEITET);
			}
		}
		addFileForReport(mCurrent, getAdviceStateDesc(AdviceStateEnum.ERFOLGREICH));
	}

	private void processFileParserError(int filenumbersend, int filenumberrecv, String errormessage) throws BusinessDomainException {
		// Every account sent under this number gets the file error, whatever its current state.
		for (PuegAccount account : getPuegAccountsSendForFilenumber(filenumbersend)) {
			account.setAdviceState(PuegAdviceStateEnum.FEHLER_DATEI);
			account.setErrorMessage(errormessage);
		}
		addFileForReport(mCurrent, "Parser-Fehler: " + errormessage);
	}

	private void processFileError(int filenumbersend, int filenumberrecv, String errormessage) throws BusinessDomainException {
		for (PuegAccount account : getPuegAccountsSendForFilenumber(filenumbersend)) {
			account.setAdviceState(PuegAdviceStateEnum.FEHLER_DATEI);
			account.setErrorMessage(errormessage);
		}
		// getAdviceStateDesc supplies the "Dateifehler: " prefix, so the message is appended
		// directly.
		addFileForReport(mCurrent, getAdviceStateDesc(AdviceStateEnum.FEHLER_DATEI) + errormessage);
	}

	// hier muss anhand der DSID die abgelehnte Anfrage-/Kuendigung ermittelt werden
	private void processDatasetErrors(int filenumbersend, int filenumberrecv, Map<String, String> datasetsWithErrors)
			throws BusinessDomainException {
		// DSIDs that match no account are collected here as " [dsid]" for the report.
		String dsidNotFound = "";
		List<PuegAccount> accounts = getPuegAccountsSendForFilenumber(filenumbersend);
		for (String dsid : datasetsWithErrors.keySet()) {
			boolean found = false;
			// Iterates a copy so that removing the matched account from accounts does not disturb
			// the loop.
			for (PuegAccount each : new ArrayList<PuegAccount>(accounts)) {
				// Inquiries compare against the PuegAnfrage message id and all other reasons
				// against the PuegKuendigung one, in each case using its first 32 characters to
				// match the DSID length.
				if (each.getReasonOfDelivery() == PuegReasonOfDeliveryEnum.ANFRAGE) {
					if (each.getPuegAnfrage() != null && StringMapper.equalWithTrim(dsid, each.getPuegAnfrage().getMessageid().substring(0, 32))) {
						each.setAdviceState(PuegAdviceStateEnum.ABGELEHNT);
						each.setErrorMessage(datasetsWithErrors.get(dsid));
						found = true;
					}
				} else {
					if (each.getPuegKuendigung() != null && StringMapper.equalWithTrim(dsid, each.getPuegKuendigung().getMessageid().substring(0, 32))) {
						each.setAdviceState(PuegAdviceStateEnum.ABGELEHNT);
						each.setErrorMessage(datasetsWithErrors.get(dsid));
						found = true;
					}
				}
				// The first match wins. Removing it means it cannot match a later DSID and will
				// not be set to VERARBEITET below.
				if (found) {
					mDatasetsWithErrors.add(each);
					accounts.remove(each);
					break;
				}
			}
			if (!found) {
				dsidNotFound = dsidNotFound + " [" + dsid + "]";
			}
		}
		// Also true when no accounts were found for the file number. Example: 3 accounts with 2
		// matched leaves 1, which becomes VERARBEITET, and the report reads as partly faulty.
		boolean allHaveErrors = accounts.isEmpty();
		for (PuegAccount each : accounts) {
			each.setAdviceState(PuegAdviceStateEnum.VERARBEITET);
		}
		addFileForReport(mCurrent, allHaveErrors, dsidNotFound);
	}

	/**
	 * Splits the text into 71-character chunks, each rendered as the 7-character number, a space
	 * and the trimmed 64-character text. The chunks are joined with ", ", and empty input gives an
	 * empty string.
	 */
	private String getErrorMessage(String errortext) {
		List<String> result = new ArrayList<String>();
		String rest = errortext;
		while (rest.length() > 0) {
			result.add(rest.substring(0, 7) + " " + rest.substring(7, 71).trim());
			rest = rest.substring(71);
		}
		return result.stream().collect(Collectors.joining(", "));
	}

	private List<PuegAccount> getPuegAccountsSendForFilenumber(int fileNumber) {
		// The file number is compared as a string, without leading zeros.
		Criterion filter = Restrictions.conjunction(Restrictions.eq("CURRENTFILENUMBER", String.valueOf(fileNumber)),
				Restrictions.eq("OIDDEUVSENDER", mDeuvSender.getObjectid()),
				Restrictions.eq("OIDDEUVRECIPIENT", mRecipient.getObjectid()));
		// Copied into a new list so that processDatasetErrors can remove entries from it.
		List<PuegAccount> result = new ArrayList<PuegAccount>();
		for (PuegAccount account : getIPuegAccountPM().query(null, filter, false)) {
			result.add(account);
		}
		return result;
	}

	private boolean needProcessing(File file, int filenumbersend, int filenumbereve) throws BusinessDomainException {
		// The last argument is 1 for names starting with T or t and 0 otherwise;
		// DeuvResponse.needAcknowlegement then decides for this sender.
		DeuvResponse response = new DeuvResponse(PerfidiaDataType.APR, mPerfidiaSubFolderNo, filenumbersend, filenumbereve,
				file.getName().startsWith("T") || file.getName().startsWith("t") ? 1 : 0);
		return response.needAcknowlegement(mDeuvSender);
	}

	protected void addProcessedFile(File file, int filenumbersend, int filenumbereve) throws BusinessDomainException {
		mAcknowledgement.addProcessedFile(file, PerfidiaDataType.APR, mPerfidiaSubFolderNo, filenumbersend, filenumbereve);
	}

	private void addFileForReport(File file, boolean allError, String dsidNotFound) {
		String errortext = "";
		// allError takes precedence, so in that case unmatched DSIDs are not listed.
		if (allError) {
			errortext = "alle Datensätze fehlerhaft";
		} else {
			if (dsidNotFound.isEmpty()) {
				errortext = "Datensätze teilweise fehlerhaft";
			} else {
				errortext = "Folgende Datensatz-IDs wurden nicht gefunden:" + dsidNotFound;
			}
		}
		addFileForReport(file, errortext);
	}

	protected void addFileForReport(File file, String text) {
		mFilesForReport.add(new FileWithText(file, text));
	}

	/**
	 * FEHLER_DATEI yields a prefix meant for concatenation; enum values without a case yield "".
	 */
	protected String getAdviceStateDesc(AdviceStateEnum adviceState) {
		String result = "";
		switch (adviceState) {
			case ERFOLGREICH:
				result = "fehlerfrei verarbeitet";
				break;
			case FEHLER_DATEI:
				result = "Dateifehler: ";
				break;
			case FEHLER_BESTANDSPRUEFUNG:
				result = "Rückmeldung Bestandsfehler";
				break;
			default:
				break;
		}
		return result;
	}

	public List<PuegAccount> getDatasetsWithErrors() {
		// A read-only view, so later additions still show through it.
		return Collections.unmodifiableList(mDatasetsWithErrors);
	}

	public List<FileWithText> getFilesForReport() {
		return Collections.unmodifiableList(mFilesForReport);
	}

	private IPuegAccountPersistencyManager getIPuegAccountPM() {
		// The bean is looked up by name on every call.
		return UtilitiesManager.getBean("puegAccountPersistencyManager", IPuegAccountPersistencyManager.class);
	}

}
