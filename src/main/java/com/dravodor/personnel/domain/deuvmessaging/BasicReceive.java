/*
 * Collects received DEUV files and offers the parsing helpers that concrete importers use to turn
 * their fixed-width records into objects. The first call that needs files builds mFiles by listing
 * each recipient's receive folder with the subclass filter and keeping only the files that pass
 * isFileValid. Later calls reuse that map. Subclasses parse records with initDbna, initDbgb and
 * initDban, each of which fills a component from regex groups and returns the rest of the record
 * for the next step. Parsed objects collect in mImporteds, and acknowledgement and result files
 * are written through the two write methods.
 */
package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.DeuvAcknowledgement;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbgb;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.deuvmessaging.mapper.DeuvmessagingExceptionMapper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasicReceive<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(BasicReceive.class);

	/**
	 * Charset name passed to PFileHelper.getFileContent when reading a file header; it is public
	 * and not final.
	 */
	public static String ISO_8859_1 = "ISO_8859_1";

	/**
	 * VOSZ: rest of the record after "VOSZ" and the feature, group 1 is the file number
	 */
	private static final String VOSZ_BASEPATTERN_V01 = ".{15}.{15}\\d{8}(\\d{6}).{50}01";

	/**
	 * Minimum header length read by getFilenumber: 4 for "VOSZ", 5 for the feature, then
	 * 15+15+8+6+50+2 from the base pattern, giving 105.
	 */
	protected static final int VOSZ_LENGTH = 105; // min
	protected final DEUVSender mDeuvSender;

	protected DEUVRecipient mRecipient;
	/**
	 * Passed to the exception mapper by checkInputGetMatcher; nothing in this class assigns it, so
	 * it may be null there.
	 */
	protected File mCurrent;// for Exception
	/**
	 * Stays null until initFiles runs; afterwards it holds only recipients that have at least one
	 * valid file.
	 */
	protected Map<DEUVRecipient, List<File>> mFiles;
	protected List<T> mImporteds;
	/**
	 * Both result holders are created once in the constructor and written out by
	 * writePerfidiaFiles.
	 */
	protected final PerfidiaResult mPerfidiaResult;
	protected final DeuvAcknowledgement mAcknowledgement;

	protected BasicReceive(DEUVSender deuvSender) {
		this.mDeuvSender = deuvSender;

		this.mImporteds = new ArrayList<>();
		this.mPerfidiaResult = new PerfidiaResult();
		this.mAcknowledgement = new DeuvAcknowledgement(deuvSender);
	}

	public abstract FilenameFilter getFilenameFilter();

	/**
	 * Flattens the cached map, so files are grouped by recipient, but the order of the recipients
	 * follows HashMap iteration and is not defined.
	 */
	public List<File> getFilesForProcessing() throws BusinessDomainException {
		initFiles();

		return getFileList();
	}

	/**
	 * Builds the map for all of the sender's recipients only when none exists yet, so whichever
	 * initFiles variant runs first decides the content.
	 */
	protected void initFiles() throws BusinessDomainException {
		if (mFiles == null) {
			initFiles(Arrays.asList(mDeuvSender.getDEUVRecipients()));
		}
	}

	/**
	 * Limits the scan to the one recipient mapped to the given health-fund type; if the map
	 * already exists, the call does nothing.
	 */
	protected void initFiles(TypeOfHealthFundEnum typeOfRecipient) throws BusinessDomainException {
		if (mFiles == null) {
			List<DEUVRecipient> deuvRecipients = new ArrayList<>();
			deuvRecipients.add(DeuvRecipientMap.getRecipientByTypeOfHealthFund(typeOfRecipient, mDeuvSender));

			initFiles(deuvRecipients);
		}
	}

	private void initFiles(List<DEUVRecipient> deuvRecipients) throws BusinessDomainException {
		// Replaces any earlier map completely instead of merging into it.
		mFiles = new HashMap<DEUVRecipient, List<File>>();

		for (DEUVRecipient deuvRecipient : deuvRecipients) {
			File dir = PerfidiaHelper.getPerfidiaRecvFolder(mDeuvSender, deuvRecipient);

			// listFiles returns null when the folder is missing or cannot be read, and such a
			// recipient is then skipped.
			File[] dirFiles = dir.listFiles(getFilenameFilter());
			if (dirFiles == null) {
				continue;
			}
			for (File file : dirFiles) {
				if (isFileValid(file, deuvRecipient)) {
					// A recipient gets a key only once one of its files passes validation, which
					// keeps recipients with no valid files out of getDeuvRecipients.
					if (!mFiles.containsKey(deuvRecipient)) {
						mFiles.put(deuvRecipient, new ArrayList<File>());
					}
					mFiles.get(deuvRecipient).add(file);
				}
			}
		}

		logInfoFiles();
	}

	protected List<File> getFileList() {
		List<File> files = new ArrayList<>();
		for (List<File> fileList : mFiles.values()) {
			files.addAll(fileList);
		}
		return files;
	}

	protected abstract boolean isFileValid(File file, DEUVRecipient recipient) throws BusinessDomainException;

	public abstract String getProcedureName();

	public abstract String getFileDescription();

	public abstract String getActionName();

	protected String initDbna(String input, Dbna dbna) throws BusinessDomainException {
		// The length check runs first and requires 125 characters; the pattern must then match the
		// whole input, because matches() is used rather than find().
		Matcher matcher = checkInputGetMatcher(input, 125, DeuvBasicComponents.DBNA);

		int i = 1;
		String familienname = asString(matcher.group(i++));
		String vorname = asString(matcher.group(i++));
		String vorsatzwort = asString(matcher.group(i++));
		String namenszusatz = asString(matcher.group(i++));
		String titel = asString(matcher.group(i++));

		dbna.setFamilienname(familienname);
		dbna.setVorname(vorname);
		dbna.setVorsatzwort(vorsatzwort);
		dbna.setNamenszusatz(namenszusatz);
		dbna.setTitel(titel);

		// skip one group, return the rest of the input
		++i;

		return matcher.group(i);
	}

	protected String initDbgb(String input, Dbgb dbgb) throws BusinessDomainException {
		Matcher matcher = checkInputGetMatcher(input, 120, DeuvBasicComponents.DBGB);

		int i = 1;
		String gebname = asString(matcher.group(i++));
		String gebvorsatzwort = asString(matcher.group(i++));
		String gebnamenszusatz = asString(matcher.group(i++));
		Date gebdatum = PDateHelper.toDateYYYYMMDD(matcher.group(i++));
		String geschlecht = asString(matcher.group(i++));
		String gebort = asString(matcher.group(i++));
		String gebland = asString(matcher.group(i++));

		dbgb.setGebname(gebname);
		dbgb.setGebvorsatzwort(gebvorsatzwort);
		dbgb.setGebnamenszusatz(gebnamenszusatz);
		dbgb.setGebdatum(gebdatum);
		dbgb.setGeschlecht(geschlecht);
		dbgb.setGebort(gebort);
		dbgb.setGebland(gebland);

		// After seven groups i is 8, the group that holds the rest of the record.
		return matcher.group(i);
	}

	protected String initDban(String input, Dban dban) throws BusinessDomainException {
		Matcher matcher = checkInputGetMatcher(input, 133, DeuvBasicComponents.DBAN);

		int i = 1;
		String ldkz = asString(matcher.group(i++));
		String plz = asString(matcher.group(i++));
		String ort = asString(matcher.group(i++));
		String str = asString(matcher.group(i++));
		String nr = asString(matcher.group(i++));
		String adrzu = asString(matcher.group(i++));

		dban.setLaenderkennz(ldkz);
		dban.setPostleitzahl(plz);
		dban.setWohnort(ort);
		dban.setStrasse(str);
		dban.setHausnummer(nr);
		dban.setAnschriftenzusatz(adrzu);

		// After six address groups i is 7, the remainder group.
		return matcher.group(i);
	}

	protected Matcher checkInputGetMatcher(String input, int length, Pattern pattern) throws BusinessDomainException {
		return checkInputGetMatcher(input, length, pattern, true);
	}

	protected Matcher checkInputGetMatcher(String input, int length, Pattern pattern, boolean throwException)
			throws BusinessDomainException {
		// The length is checked before matching so that the substring(0, length) in the mismatch
		// message cannot go out of range.
		if (input.length() < length) {
			if (throwException) {
				throw DeuvmessagingExceptionMapper.makeInputTooShortDomainException(mCurrent, input);
			} else {
				// In non-throwing mode a null result covers both a too-short input and a failed
				// match, and callers must check for it.
				return null;
			}
		}

		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches()) {
			if (throwException) {
				// Spaces become dots so that blank padding is visible in the error text.
				throw DeuvmessagingExceptionMapper.makeFalseFileContentForImportDomainException(mCurrent, input.substring(0, length).replace(' ', '.'), pattern);

			} else {
				matcher = null;
			}
		}

		return matcher;
	}

	public void writeAcknowledgements() throws BusinessDomainException {
		mAcknowledgement.writeAcknowledgements();
	}

	public void writePerfidiaFiles() {
		// The acknowledgement's files are written before the result's files.
		mAcknowledgement.writePerfidiaFiles();
		mPerfidiaResult.writePerfidiaFiles();
	}

	public DEUVSender getDeuvSender() {
		return mDeuvSender;
	}

	public Set<DEUVRecipient> getDeuvRecipients() throws BusinessDomainException {
		initFiles();

		// Returns the map's live key set, limited to recipients that have valid files.
		return mFiles.keySet();
	}

	public boolean hasImporteds() {
		return !mImporteds.isEmpty();
	}

	public List<T> getImporteds() {
		// Gives a read-only view, so later additions to mImporteds still show through it.
		return Collections.unmodifiableList(mImporteds);
	}

	protected String asString(String value) {
		return StringMapper.toStringWithTrim(value);
	}

	protected boolean asBoolean(String jn) {
		// Only the exact string "J" yields true; null, lowercase and any other value give false.
		return "J".equals(jn);
	}

	protected int asInteger(String value) {
		// Throws NumberFormatException for non-numeric or blank input.
		return Integer.valueOf(value);
	}

	protected BigDecimal asBigDecimal(String value) {
		return StringMapper.isNullString(value) ? null : BigDecimal.valueOf(Integer.parseInt(value));
	}

	protected BigDecimal asBigDecimal(String value, int scale) {
		// Parses as int and applies the scale, so "12345" with scale 2 becomes 123.45; values
		// outside the int range throw.
		return StringMapper.isNullString(value) ? null : BigDecimal.valueOf(Integer.parseInt(value), scale);
	}

	protected BigDecimal asCents(String value) {
		return asBigDecimal(value, 2);
	}

	protected Date asDate(String value) {
		return PDateHelper.toDateYYYYMMDD(value);
	}

	protected int getFilenumber(File input) {
		// Reads only the first VOSZ_LENGTH characters. Any 5-character feature is accepted, and
		// group 1 holds the six-digit file number, so "000042" yields 42.
		CharSequence content = PFileHelper.getFileContent(input, BasicReceive.ISO_8859_1, VOSZ_LENGTH);

		Matcher matcher = getVoszPattern(".{5}").matcher(content);

		if (matcher.matches()) {
			return Integer.parseInt(matcher.group(1));

		} else {
			throw new IllegalStateException(input.getPath() + " don't match: " + matcher);
		}
	}

	protected boolean isDsidValid(String dsid) {
		// Requires a non-null string of at most 18 characters in which every character is a digit.
		return !StringMapper.isNullString(dsid) && dsid.length() <= 18 && StringUtils.isNumeric(dsid);
	}

	protected int getFileNumberFromFileName(String fileName) {
		// Uses the extension as the number, so "X.003" gives 3; a missing or non-numeric extension
		// gives 0.
		String fileNumber = PFileHelper.getExtension(Path.of(fileName));
		return StringUtils.isNumeric(fileNumber) ? asInteger(fileNumber) : 0;
	}

	private void logInfoFiles() {
		String message = mFiles.values().stream().flatMap(list -> list.stream()).map(file -> file.getAbsolutePath()).collect(Collectors.joining(", "));
		LOGGER.info(getProcedureName() + " " + getActionName() + ": "+message);
	}

	protected static Pattern getVoszPattern(String deuvFeature) {
		// Compiles a new Pattern on every call.
		return Pattern.compile("VOSZ" + deuvFeature + VOSZ_BASEPATTERN_V01);
	}
}
