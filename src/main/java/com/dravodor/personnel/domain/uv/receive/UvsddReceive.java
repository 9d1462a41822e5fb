/*
 * Reads the answer files of the UV master-data service from the DGUV receive folder and imports
 * each DSSD record as a UvDssd with its GTST entries. readUvDssds lists the EUVU0/TUVU0 files,
 * checks each file's 53-character header for a file number, and parses the inner lines with
 * fixed-width patterns. Each record replaces an equal stored record of its ED unless a DSLN
 * already points to it. It is then linked to the newest matching DSAS query, updates membership
 * and serial numbers of the company–fund assignment periods, and gets its error text before the
 * session is flushed. Imported records, report paths and acknowledgement data build up across
 * files, and writeAcknowledgements and writePerfidiaFiles write out what that reading collected.
 */
package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.deuv.DeuvAcknowledgement;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.uv.UvHelper;
import com.dravodor.personnel.domain.uv.dsas.IUvDsasPersistencyManager;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.domain.uv.dssd.IUvDssdPersistencyManager;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgt;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UvsddReceive extends BasicReceive<UvDssd> {

	/**
	 * Header length read for the file-number check: 9 + 8 + 7 + 15 + 8 + 6 = 53, exactly the width
	 * of VOSZ_TO_FILENUMBER, so matches() can succeed on these characters alone.
	 */
	private static final int LENGTH_TO_FILENUMBER = 53;
	/**
	 * Group 2 is the six-digit file number used for the acknowledgement; group 1 is captured but
	 * not read here.
	 */
	private static final Pattern VOSZ_TO_FILENUMBER =
	        Pattern.compile("VOSZUVTUN(\\d{8}).{7}.{15}.{8}(\\d{6})");
	/**
	 * Fixed-width DSSD layout: groups 1 to 15 are read in this order by initUvDssd, and group 16
	 * takes the remainder holding the GTST blocks; the literal "01" must stand at its position or
	 * the whole line is rejected.
	 */
	private static final Pattern DSSD =
	        Pattern.compile("DSSDUVSDD(.{15})(.{15})01.{2}.{2}(\\d{20})" + //
	                ".{100}(.{32})(.{32})" + //
	                ".{100}(.{15})(.{15})(\\d{3})(.{15})(.{20})(\\d{8})(\\d{8})(\\d{4})" + //
	                ".{30}.{30}.{30}.{30}.{30}(\\d{1})(\\d{2})(.*)");
	/**
	 * One GTST block is 15 + 8 + 50 + 8 + 8 = 89 characters; group 6 is the text left for the
	 * following blocks.
	 */
	private static final Pattern GTST = Pattern.compile("(.{15})(.{8})(.{50})(\\d{8})(\\d{8})(.*)");

	/**
	 * Must stay the index of the trailing (.*) group in DSSD, which follows the 15 field groups.
	 */
	private static final int DSSD_REST_GROUP = 16;
	private static final int GTST_LENGTH = 89;

	/**
	 * Absolute paths of fully processed files; never cleared, so it covers every file read by this
	 * instance.
	 */
	private final List<String> mFilesForReport = new ArrayList<String>();

	private final DEUVSender mDeuvSender;
	private final PersistencySession mSession;
	/**
	 * Every parsed record of every file, including those made read-only because a DSLN refers to
	 * their stored twin.
	 */
	private final List<UvDssd> mImporteds;
	private final PerfidiaResult mPerfidiaResult;

	/**
	 * File being read; the error messages in readDssd and checkInputGetMatcher use it, so they
	 * rely on readUvDssdReceives having set it.
	 */
	private File mCurrent;
	private final DeuvAcknowledgement mAcknowledgement;

	public UvsddReceive(DEUVSender deuvSender, PersistencySession session) {
		super(deuvSender);
		mDeuvSender = deuvSender;
		mSession = session;
		mPerfidiaResult = new PerfidiaResult();
		mImporteds = new ArrayList<UvDssd>();
		mAcknowledgement = new DeuvAcknowledgement(deuvSender);
	}

	/**
	 * Processes every matching file in the listing order; an exception in one file stops the
	 * remaining files, while records of earlier files have already been flushed.
	 */
	public void readUvDssds() throws BusinessDomainException {
		File dir = PerfidiaHelper.getPerfidiaRecvFolder(mDeuvSender, TypeOfHealthFundEnum.TOHF_DGUV);
		PFileHelper.checkFolder(dir, "Das Unterverzeichnis im Perfidia Datenordner");
		File[] files = dir.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				String input = name.toUpperCase();
				// Names are upper-cased first, so the prefixes match in any letter case.
				return input.startsWith("EUVU0") || input.startsWith("TUVU0");
			}
		});
		for (File each : files) {
			PFileHelper.checkFile(each, "R\u00fcckmeldung UV-Stammdatendienst");
			readUvDssdReceives(each);
		}
	}

	private void readUvDssdReceives(File input) throws BusinessDomainException {
		mCurrent = input;
		// Only the first 53 characters are read, decoded as ISO-8859-1, to check the header before
		// the whole file is loaded.
		CharSequence content = PFileHelper.getFileContent(input, "ISO-8859-1", LENGTH_TO_FILENUMBER);
		Matcher matcher = VOSZ_TO_FILENUMBER.matcher(content);
		if (matcher.matches()) {
			int currentFileNumber = Integer.parseInt(matcher.group(2));
			Deque<String> records = PFileHelper.getFileLines(input, "ISO-8859-1");
			// first and last record are no DSSD records
			records.pollFirst();
			records.pollLast();
			// Records are handled strictly in file order, because each record's flush affects what
			// the next one finds in getReceiveds.
			while (!records.isEmpty()) {
				readDssd(records.pollFirst());
			}
			int subFolderNr =
			        PerfidiaHelper.getPerfidiaSubFolderNumber(mDeuvSender, TypeOfHealthFundEnum.TOHF_DGUV);
			// The file is registered for acknowledgement and the report only after all its records
			// parsed without an exception.
			mAcknowledgement.addProcessedFile(input, PerfidiaDataType.UVSDD, subFolderNr, currentFileNumber);
			mPerfidiaResult.addReceivedFile(input);
			// für Report
			mFilesForReport.add(input.getAbsolutePath());
		} else {
			throw new IllegalStateException(input.getPath() + " don't match: " + matcher);
		}
	}

	private void readDssd(String input) throws BusinessDomainException {
		Matcher matcher = DSSD.matcher(input);
		if (matcher.matches()) {
			UvDssd dssd = createUvDssd(matcher);
			// The existing records of this record's ED, read again after the previous record's flush.
			for (UvDssd each : getReceiveds(dssd.getEd())) {
				// Only the first equal stored record is handled: if a DSLN refers to it, it stays
				// and the new record becomes read-only; otherwise it is deleted so the new record
				// replaces it.
				if (each.isEqual(dssd)) {
					if (getUvDslnPM().exist(Restrictions.eq("oiduvdssd", each.getObjectid()))) {
						dssd.makeReadOnly();
					} else {
						each.makeSaveable();
						each.destroy();
					}
					break;
				}
			}
			// The record is kept as imported even when it was made read-only.
			mImporteds.add(dssd);
			updateData(dssd);
			// Flushing per record stores the new record and the deletion before the next record
			// queries its ED.
			mSession.flush();
		} else {
			throw new IllegalStateException(mCurrent.getPath() + ": " + input.replace(' ', '.')
			        + " don't match into: " + DSSD);
		}
	}

	private UvDssd createUvDssd(Matcher matcher) throws BusinessDomainException {
		UvDssd dssd = initUvDssd(matcher);
		String rest = matcher.group(DSSD_REST_GROUP);
		if (dssd.getAnzGtst() > 0) {
			initGTSTs(rest, dssd);
		}
		return dssd;
	}

	private UvDssd initUvDssd(Matcher matcher) {
		// The counter walks the capture groups 1 to 15 in pattern order, so the order of these
		// lines must match DSSD.
		int i = 1;
		String bbnrab = asString(matcher.group(i++));
		String bbnrep = asString(matcher.group(i++));
		String ed = asString(matcher.group(i++));
		String dsid = asString(matcher.group(i++));
		String vorid = asString(matcher.group(i++));
		String bbnrlb = asString(matcher.group(i++));
		String bbnras = asString(matcher.group(i++));
		String lfdnr = asString(matcher.group(i++));
		String bbnruv = asString(matcher.group(i++));
		String mnr = asString(matcher.group(i++));
		// The date groups are digits only and are converted directly, without trimming.
		Date mnrgvon = PDateHelper.toDateYYYYMMDD(matcher.group(i++));
		Date mnrgbis = PDateHelper.toDateYYYYMMDD(matcher.group(i++));
		String jahr = asString(matcher.group(i++));
		String beitrag = asString(matcher.group(i++));
		String anzgtst = asString(matcher.group(i++));

		UvDssd dssd = new UvDssd();
		dssd.setBbnrab(bbnrab);
		dssd.setBbnrep(bbnrep);
		// A newly received record always starts at version 1.
		dssd.setVersionsNr(1);
		dssd.setEd(ed);
		dssd.setDatensatzId(dsid);
		dssd.setVorgangsId(vorid);
		dssd.setBbnrlb(bbnrlb);
		dssd.setBbnras(bbnras);
		dssd.setLfdNr(new Integer(lfdnr));
		dssd.setBbnruv(bbnruv);
		dssd.setMnr(mnr);
		dssd.setMnrgvon(mnrgvon);
		dssd.setMnrgbis(mnrgbis);
		dssd.setJahr(new Integer(jahr));
		dssd.setBeitragsmassstab(new Integer(beitrag));
		dssd.setAnzGtst(new Integer(anzgtst));
		return dssd;
	}

	private void updateData(UvDssd dssd) throws BusinessDomainException {
		// Masters of the same Vorgang with an ED not later than the answer's, not cancelled as J
		// or S, and without an error message.
		Criterion filter = Restrictions.conjunction(new Criterion[] { //
		        Restrictions.eq("VORGANGSID", dssd.getVorgangsId()), //
		        Restrictions.le("ed", dssd.getEd()), //
		        Restrictions.ne("canceled", "J"), //
		        Restrictions.ne("canceled", "S"), //
		        Restrictions.eq("ismaster", "T"), //
		        Restrictions.isNull("ERRORMESSAGE") });
		// Sorted by ED descending, so the newest query comes first.
		UvDsas[] query = getUvDsasPM().query(new Order[] { Order.desc("ed") }, filter, true);
		List<UvDsas> dsass = new ArrayList<UvDsas>();
		for (UvDsas master : query) {
			dsass.add(master);
			// Non-master entries of the same Vorgang and ED; they are not filtered by cancel
			// state, so the loop below decides on that.
			Criterion dummyFilter = Restrictions.conjunction(new Criterion[] { //
			        Restrictions.eq("VORGANGSID", master.getVorgangsId()), //
			        Restrictions.eq("ed", master.getEd()), //
			        Restrictions.eq("ismaster", "F") });
			for (UvDsas dummy : getUvDsasPM().query(null, dummyFilter, true)) {
				dsass.add(dummy);
			}
		}
		StringBuilder builder = new StringBuilder();
		boolean updated = false;
		for (UvDsas dsas : dsass) {
			// Only entries with cancel state "N" update assignments, and each such entry is
			// processed, so one answer may update several assignments.
			if ("N".equals(dsas.getCanceled())) {
				updateAssAif(dsas, dssd, builder);
				updated = true;
			}
			// The first master in the list is the one with the newest ED, because each master is
			// added before its non-masters and the masters are sorted descending.
			if (dsas.isMaster() && dssd.getUvDsas() == null) {
				dssd.setUvDsas(dsas);
				dssd.setPCompany(dsas.getPCompany());
				dssd.setAccidentInsuranceFund(dsas.getAccidentInsuranceFund());
			}
		}
		// No query at all and no active one give different messages; a found and updated query
		// leaves only the messages from updateAssAif.
		if (dsass.isEmpty()) {
			builder.append("Fehler: Die zugeh\u00f6rige Abfrage wurde nicht gefunden.");
		} else if (!updated) {
			builder.append("Fehler: Die zugeh\u00f6rige Abfrage wurde bereits storniert.");
		}
		// Caps the text at 250 characters: a 300-character text is cut to 246 and gets " ..."
		// appended, giving 250.
		if (builder.length() > 250) {
			builder.setLength(246);
			builder.append(" ...");
		}
		// An empty text means no problem was found.
		dssd.setErrorMessage(builder.toString());
	}

	private void updateAssAif(UvDsas dsas, UvDssd dssd, StringBuilder builder)
	        throws BusinessDomainException {
		// The membership number is changed first, so the search below already sees the number sent
		// back in the record. A query from 2023 on carries no membership number (null).
		if (!StringMapper.equal(dsas.getMnr(), dssd.getMnr())) {
			updateAssMembershipNumber(dsas, dssd);
		}
		boolean mnrFound = false;
		for (AssignmentPCompanyAccidentInsuranceFundTP assAifTp : //
		dsas.getAssignmentPCompanyAIF().getHistory().getAll()) {
			// A period matches when its membership number and both BBNRs valid at the answer's
			// mnrgvon equal the values sent back.
			if (dssd.getMnr().equals(assAifTp.getMembershipNumber()) //
			        && dssd.getBbnrlb().equals(UvHelper.getBbnrLB(assAifTp, dssd.getMnrgvon())) //
			        && dssd.getBbnras().equals(UvHelper.getBbnrAS(assAifTp, dssd.getMnrgvon()))) {
				// Serial 0 counts as not yet set: stored 0 with lfdnr 7 becomes 7; stored 5 with
				// lfdnr 7 keeps 5 and adds an error naming 5.
				if (assAifTp.getSerialNumber() == 0) {
					assAifTp.setSerialNumber(dssd.getLfdNr());
					assAifTp.makeSaveable();
				} else if (assAifTp.getSerialNumber() != dssd.getLfdNr()) {
					appendSerialNumberError(builder, assAifTp);
				}
				// A matching period counts as found even when its serial number conflicts.
				mnrFound = true;
			}
		}
		if (!mnrFound) {
			appendMembershipNumberError(builder);
		}
	}

	private void updateAssMembershipNumber(UvDsas dsas, UvDssd dssd)
	        throws BusinessDomainException {
		// Answers for years before 2017 change no membership number; the search in updateAssAif
		// still runs.
		if (dssd.getJahr() < 2017) {
			return;
		}
		for (AssignmentPCompanyAccidentInsuranceFundTP assAifTp : //
		dsas.getAssignmentPCompanyAIF().getHistory().getAll()) {
			// Only periods carrying the query's old membership number are changed.
			if (assAifTp.getMembershipNumber().equals(dsas.getMnr())) {
				// Example with mnrgvon 2018-03-01: a period starting 2019-01-01 just gets the new
				// number; an open-ended period starting 2015-01-01 is moved to start 2018-03-01; a
				// closed period from 2015 to 2016 stays as it is.
				if (DateHelper.afterOrEqual(assAifTp.getValidFrom(), dssd.getMnrgvon())) {
					assAifTp.setMembershipNumber(dssd.getMnr());
					assAifTp.makeSaveable();
				} else if (VDate.isDateMax(assAifTp.getValidUntil())) {
					assAifTp.setValidFrom(dssd.getMnrgvon());
					assAifTp.setMembershipNumber(dssd.getMnr());
					// The history is cleared and only this moved period is added back.
					assAifTp.getAssignmentPCompanyAccidentInsuranceFund().clearHistory();
					assAifTp.getAssignmentPCompanyAccidentInsuranceFund().addHistory(assAifTp, true);
				}
			}
		}
    }

	private void appendSerialNumberError(StringBuilder builder,
	        AssignmentPCompanyAccidentInsuranceFundTP assAifTp) {
		AssignmentPCompanyAccidentInsuranceFund assAif =
		        assAifTp.getAssignmentPCompanyAccidentInsuranceFund();
		// Message names company key, plant key when a plant is set, and fund key, followed by the
		// serial number already stored.
		builder.append("Fehler: Die Zuordung Firmen - BG(" + assAif.getPCompany().getPCompanyKey());
		if (assAif.getPlant() != null) {
			builder.append(",").append(assAif.getPlant().getPlantKey());
		}
		builder.append(",").append(assAif.getAccidentInsuranceFund().getAccidentInsuranceFundKey());
		builder.append(") ").append("enth\u00e4lt bereits die laufende Nummer: ");
		// The two trailing spaces separate this message from any message appended after it.
		builder.append(assAifTp.getSerialNumber()).append("  ");
	}

	private void appendMembershipNumberError(StringBuilder builder) {
		builder.append("Fehler: Kein Zeitraum mit der zur\u00fcckgemeldeten Mitgliedsnummer gefunden ");
		builder.append("(m\u00f6glicherweise abweichend von der Abfrage?)");
	}

	private void initGTSTs(String input, UvDssd dssd) {
		String rest = input;
		// One entry per announced GTST; each call takes 89 characters and hands the rest to the
		// next one.
		UvDssdDbgt[] dbgts = new UvDssdDbgt[dssd.getAnzGtst()];
		for (int i = 0; i < dssd.getAnzGtst(); i++) {
			dbgts[i] = new UvDssdDbgt(dssd);
			rest = initGTST(rest, dbgts[i]);
		}
		dssd.setDbgts(dbgts);
	}

	private String initGTST(String input, UvDssdDbgt dbgt) {
		Matcher matcher = checkInputGetMatcher(input, GTST_LENGTH, GTST);
		int i = 1;
		String bbnrgt = asString(matcher.group(i++));
		String gtst = asString(matcher.group(i++));
		String gtstname = asString(matcher.group(i++));
		Date gtstvon = PDateHelper.toDateYYYYMMDD(matcher.group(i++));
		Date gtstbis = PDateHelper.toDateYYYYMMDD(matcher.group(i++));
		dbgt.setBbnrgt(bbnrgt);
		dbgt.setGtst(gtst);
		dbgt.setGtstName(gtstname);
		dbgt.setGtstVon(gtstvon);
		dbgt.setGtstBis(gtstbis);
		// Group 6 is everything after this block, the input for the next block.
		return matcher.group(i); // rest
	}

	private UvDssd[] getReceiveds(String ed) {
		// Read for each record: the records may differ in ED, and the flush after the previous
		// record has stored or deleted what it changed.
		return getPm().query(null, Restrictions.eq("ED", ed), true);
	}

	public void writeAcknowledgements() throws BusinessDomainException {
		mAcknowledgement.writeAcknowledgements();
	}

	public void writePerfidiaFiles() {
		mAcknowledgement.writePerfidiaFiles();
		mPerfidiaResult.writePerfidiaFiles();
	}

	public boolean hasImporteds() {
		return !mImporteds.isEmpty();
	}

	public List<UvDssd> getImporteds() {
		// Read-only view over the live list, so records imported later also show up in it.
		return Collections.unmodifiableList(mImporteds);
	}

	public DEUVSender getDEUVSender() {
		return mDeuvSender;
	}

	private IUvDssdPersistencyManager getPm() {
		// The bean is looked up again on every call.
		return 
		        UtilitiesManager.getBean("uvDssdPersistencyManager", IUvDssdPersistencyManager.class);
	}

	// BasicReceive: the DSSD answers of the UV master-data service lie in the DGUV receive folder
	@Override
	protected void initFiles() throws BusinessDomainException {
		// DSSD answers are read from the DGUV receive folder.
		initFiles(TypeOfHealthFundEnum.TOHF_DGUV);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		// Same name prefixes as the listing in readUvDssds.
		return PerfidiaHelper.getFilenameFilter(new String[] { "EUVU0", "TUVU0" });
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		// Same header check as readUvDssdReceives, without setting mCurrent.
		return VOSZ_TO_FILENUMBER.matcher(PFileHelper.getFileContent(file, "ISO-8859-1", LENGTH_TO_FILENUMBER)).matches();
	}

	@Override
	public String getProcedureName() {
		return "UV-Stammdaten";
	}

	@Override
	public String getFileDescription() {
		return "R\u00fcckmeldungen UV-Stammdatendienst (DSSD)";
	}

	@Override
	public String getActionName() {
		return "R\u00fcckmeldungen verarbeiten";
	}

	// Utils
	@Override
	protected String asString(String value) {
		return StringMapper.toStringWithTrim(value);
	}

	@Override
	protected Matcher checkInputGetMatcher(String input, int length, Pattern pattern) {
		// Input shorter than the block length is rejected before matching, with its own message.
		if (input.length() < length) {
			throw new IllegalArgumentException(mCurrent.getPath() + ": Input is to short: "
			        + input.replace(' ', '.'));
		}
		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches()) {
			// The substring cannot fail because of the length check above; spaces are shown as
			// dots to make blanks visible.
			throw new IllegalStateException(mCurrent.getPath() + ": "
			        + input.substring(0, length).replace(' ', '.') + " don't match into: " + pattern);
		}
		return matcher;
	}

	// **** Hilfmethoden für Report ****

	public String getFilesAsString() {
		// Each path is followed by a newline; no files give an empty string.
		StringBuffer sb = new StringBuffer();
		for (String each : mFilesForReport) {
			sb.append(each + "\n");
		}
		return sb.toString();
	}

	private static IUvDsasPersistencyManager getUvDsasPM() {
		return UtilitiesManager.getBean("uvDsasPersistencyManager", //
		        IUvDsasPersistencyManager.class);
	}

	private static IUvDslnPersistencyManager getUvDslnPM() {
		return UtilitiesManager.getBean("uvDslnPersistencyManager", //
		        IUvDslnPersistencyManager.class);
	}

}
