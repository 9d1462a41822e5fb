/*
 * Reads a fixed-width response file encoded in ISO-8859-1 into an EubpResponse, then marks the
 * stored DSST for that file as processed. The constructor does all the work: it passes each line
 * to executeLine, which chooses a parser by the four-character record type. Each parser matches a
 * regex, converts the groups with the static helpers and stores the record on the shared
 * mEubpResponse. VOSZ, DSSM and NCSZ may occur once each. DSGM records accumulate, and each DSUM
 * attaches to the latest DSGM, so a DSUM must come after its DSGM.
 */
package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountStateEnum;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsstPersistencyManager;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.eubp.receive.dsgm.EubpDsgm;
import com.dravodor.personnel.domain.eubp.receive.dsgm.EubpDsgmPart;
import com.dravodor.personnel.domain.eubp.receive.dssm.EubpDssm;
import com.dravodor.personnel.domain.eubp.receive.dsum.EubpDsum;
import com.dravodor.personnel.domain.eubp.receive.dsum.EubpDsumPart;
import com.dravodor.personnel.domain.eubp.receive.ncsz.EubpNcsz;
import com.dravodor.personnel.domain.eubp.receive.vosz.EubpVosz;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EubpResponseCreator {

	/**
	 * Everything after the nine-character prefix: two 15-character numbers, an eight-digit date, a
	 * six-digit field, a 50-character name, a two-digit version, and then the remaining text. Any
	 * line that is shorter fails in getMatcher.
	 */
	public static final Pattern VOSZ_PATTERN = Pattern.compile(
			"VOSZRVBPL(.{15})(.{15})(\\d{8})(\\d{6})(.{50})(\\d{2})(.*)");
	/**
	 * Group 4 is a 17-digit timestamp, groups 5 to 7 hold the error flag, the error count and a
	 * six-digit file number, and group 12 is the one-character end mark.
	 */
	public static final Pattern DSSM_PATTERN = Pattern.compile(
			"DSSMEUBP (.{15})(.{15})(\\d{2})(\\d{17})(\\d{1})(\\d{1})(\\d{6})(.{8})(.{50})(.{3})(.{150})(.{1})(.*)");
	private static final Pattern DSGM_PATTERN = Pattern.compile(
			"DSGMEUBP (.{15})(.{15})(\\d{2})(\\d{17})(\\d{1})(\\d{1})(.{15})(.{100})(.{20})(.{12})(.{30})(.{30})(.{30})(\\d{8})(\\d{3})(.*)");
	/**
	 * Matched against the remaining text once per reply part. Each part takes 57 characters:
	 * 8+8+1+1+1+1+15+1+10+1+10. Group 12 returns whatever follows the part.
	 */
	private static final Pattern DSGM_PART_PATTERN = Pattern.compile("(\\d{8})(\\d{8})(\\d{1})(\\d{1})(\\d{1})(\\d{1})(.{15})(.{1})(\\d{10})(.{1})(\\d{10})(.*)");
	private static final Pattern DSUM_PATTERN = Pattern.compile(
			"DSUMEUBP (.{15})(.{15})(\\d{2})(\\d{17})(\\d{1})(\\d{1})(.{15})(.{12})(.{30})(.{30})(.{30})(\\d{8})(\\d{3})(.*)");
	/**
	 * One original-report part is 134 characters wide. Group 22 returns the text after it for the
	 * next loop pass.
	 */
	private static final Pattern DSUM_PART_PATTERN = Pattern.compile(
			"(.{36})(.{20})(\\d{8})(\\d{8})(.{1})(\\d{10})(.{1})(\\d{10})(\\d{1})(\\d{1})(\\d{1})(\\d{1})(.{15})(\\d{3})(\\d{2})(.{9})(.{1})(.{1})(.{1})(.{1})(.{3})(.*)");
	/**
	 * Groups 3 to 6 hold an eight-digit date, a six-digit file number, an eight-digit record count
	 * and a two-digit version.
	 */
	private static final Pattern NCSZ_PATTERN = Pattern.compile(
			"NCSZRVBPL(.{15})(.{15})(\\d{8})(\\d{6})(\\d{8})(\\d{2})(.*)");

	/**
	 * Turns the 17-digit creation timestamps of DSSM, DSGM and DSUM into text of the form
	 * dd.MM.yyyy HH:mm:ss.SSS. The constructor sets it to GMT, the same zone used for parsing, so
	 * the clock time does not shift.
	 */
	private final SimpleDateFormat mDateFormat = new SimpleDateFormat(
			"dd.MM.yyyy HH:mm:ss.SSS");

	private final EubpResponse mEubpResponse;
	/**
	 * The file number taken from the file through EubpHelper. Only VOSZ uses it. DSSM and NCSZ
	 * read their file number from their own line.
	 */
	private final int mDateinummer;

	public EubpResponseCreator(File file, EubpAccountMap eubpAccountMap)
			throws BusinessDomainException {
		// Must be set before the read loop, because the parsers already format with mDateFormat.
		mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		mEubpResponse = new EubpResponse(file.getPath());
		mDateinummer = EubpHelper.getFileNumber(file);

		// lineNo starts at 1 and goes up only after a line has been parsed. On an error it
		// therefore names the failing line, and line still holds that line's text for the message.
		int lineNo = 1;
		String line = "";
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(file), BasicReceive.ISO_8859_1))) {

			// readLine removes the line terminator, so the trailing (.*) groups never see a
			// newline.
			while ((line = reader.readLine()) != null) {
				executeLine(line);

				lineNo++;
			}
		} catch (IOException e) {
			throw EubpExceptionMapper.makeFileReadError(file.getPath(), lineNo, e);
		} catch (BusinessDomainException e) {
			throw EubpExceptionMapper.makeFileReadError(file.getPath(), lineNo, line, e);
		}

		// Runs after all lines are read and before any DSST change. If the check throws, the
		// stored DSST is left as it was.
		mEubpResponse.check();

		// DSST updaten
		EubpDssm dssm = mEubpResponse.getDssm();
		// Only a DSSM record starts the DSST update. A file without one just produces the parsed
		// response.
		if (dssm != null) {
			// The DSST is looked up by the file number written in the DSSM line, not by
			// mDateinummer.
			int dateinummer = dssm.getDateinummer();
			EubpDsst eubpDsst = getEubpDsst(file, dateinummer);
			EubpAccount eubpAccount = eubpAccountMap.getEubpAccount(eubpDsst);

			eubpAccount.makeSaveable();

			// The state and errors are then set on the DSST object the account returns for this
			// objectid. calculateStatus works from that account.
			eubpDsst = eubpAccount.getDsst(eubpDsst.getObjectid());
			// The status is calculated after the DSST is set to VERARBEITET and its errors are
			// cleared, so an account whose files are all processed becomes VERARBEITET.
			eubpDsst.setAdviceState(EubpAccountStateEnum.VERARBEITET);
			eubpDsst.clearFehler();
			eubpAccount.calculateStatus();
		}
	}

	/**
	 * Looks up the DSST by FILENUMBER, passing the number as text: 42 becomes the restriction
	 * FILENUMBER = "42". Exactly one row must match. No match throws not-found, and two or more
	 * throw multiple-found.
	 */
	private EubpDsst getEubpDsst(File file, int filenumber)
			throws BusinessDomainException {
		EubpDsst[] eubpDssts = EubpDsstPersistencyManager.getInstance()
				.query(null, Restrictions.eq("FILENUMBER", Integer.toString(filenumber)), true);

		if (eubpDssts.length == 0)
			throw EubpExceptionMapper.makeEubpDsstNotFound(file, filenumber);
		if (eubpDssts.length > 1)
			throw EubpExceptionMapper.makeMultipleEubpDsstsFound(file, filenumber);

		return eubpDssts[0];
	}

	public EubpResponse getEubpResponse() {
		return mEubpResponse;
	}

	/**
	 * A line shorter than four characters, such as an empty line, throws before any record type is
	 * read. The four-character prefix only picks the parser. The regex then requires the full
	 * prefix, such as "VOSZRVBPL".
	 */
	private void executeLine(String line) throws BusinessDomainException {
		if (line.length() < 4)
			throw EubpExceptionMapper.makeLineTooShort();

		String satzart = line.substring(0, 4);
		switch (satzart) {
			case "VOSZ" -> executeVOSZ(line);
			case "DSSM" -> executeDSSM(line);
			case "DSGM" -> executeDSGM(line);
			case "DSUM" -> executeDSUM(line);
			case "NCSZ" -> executeNCSZ(line);
			default -> throw EubpExceptionMapper.makeUnknownPrefix(satzart);
		}
	}

	/**
	 * Group 4, the six-digit field, is not read here.
	 */
	private void executeVOSZ(String line) throws BusinessDomainException {
		Matcher matcher = getMatcher(VOSZ_PATTERN, line);

		String absendernummer = toString(matcher, 1);
		String empfaengernummer = toString(matcher, 2);
		Date datumErstellung = toDate(matcher, 3);
		String nameAbsender = toString(matcher, 5);
		int versionsnummer = toInt(matcher, 6);
		String rest = toStringNoTrim(matcher, 7);

		EubpVosz vosz = new EubpVosz();
		vosz.setAbsendernummer(absendernummer);
		vosz.setEmpfaengernummer(empfaengernummer);
		vosz.setDatumErstellung(datumErstellung);
		vosz.setDateinummer(mDateinummer);
		vosz.setNameAbsender(nameAbsender);
		vosz.setVersionsnummer(versionsnummer);

		// The one-argument EubpDbfesCreator takes the trailing text without an error count.
		EubpDbfesCreator dbfesCreator = new EubpDbfesCreator(rest);
		vosz.setDbfes(dbfesCreator.getDbfes());

		// The duplicate check runs after parsing. A malformed second VOSZ therefore fails with a
		// pattern error, not a duplicate error.
		if (mEubpResponse.getVosz() != null)
			throw EubpExceptionMapper.makeMultipleDatasetsFound("VOSZ");

		mEubpResponse.setVosz(vosz);
	}

	private void executeDSSM(String line) throws BusinessDomainException {
		Matcher matcher = getMatcher(DSSM_PATTERN, line);

		String absendernummer = toString(matcher, 1);
		String empfaengernummer = toString(matcher, 2);

		String versionsnummer = toString(matcher, 3);
		// The 17-digit group is parsed as yyyyMMddHHmmssSSS in GMT and stored as formatted text,
		// not as a Date.
		String datumErstellung = mDateFormat.format(toDate(matcher, 4, "yyyyMMddHHmmssSSS"));

		// Groups 5 to 7 are all-digit in the pattern and at most six digits wide, so parseInt
		// cannot overflow here.
		int fehlerKennzeichen = toInt(matcher, 5);
		int fehlerAnzahl = toInt(matcher, 6);
		int dateiNummer = toInt(matcher, 7);
		String versionGesamt = toString(matcher, 8);
		String aktenzeichenAbsender = toString(matcher, 9);
		String statusCode = toString(matcher, 10);
		String statusText = toString(matcher, 11);
		String datensatzEnde = toStringNoTrim(matcher, 12);
		String rest = toStringNoTrim(matcher, 13);

		// The end mark must be "E" or a blank. The field is read untrimmed, so a blank stays " "
		// and this accepts only "E" or a one-character field that is a space.
		if (!List.of("E", " ").contains(datensatzEnde))
			throw EubpExceptionMapper.makeEndMarkMissing(rest);

		EubpDssm dssm = new EubpDssm();
		BasicRecord basicRecord = new BasicRecord(absendernummer, empfaengernummer, datumErstellung, fehlerKennzeichen, fehlerAnzahl);
		dssm.setVersionsnr(versionsnummer);
		dssm.setBasicRecord(basicRecord);
		dssm.setDateinummer(dateiNummer);
		dssm.setVersionGesamt(versionGesamt);
		dssm.setAktenzeichenAbsender(aktenzeichenAbsender);
		dssm.setStatuscode(statusCode);
		dssm.setStatustext(statusText);

		// The error count from group 6 goes to the creator with the trailing text.
		EubpDbfesCreator dbfesCreator = new EubpDbfesCreator(rest, fehlerAnzahl);
		dssm.setDbfes(dbfesCreator.getDbfes());

		// As with VOSZ, a second DSSM is rejected only after it has parsed.
		if (mEubpResponse.getDssm() != null)
			throw EubpExceptionMapper.makeMultipleDatasetsFound("DSSM");

		mEubpResponse.setDssm(dssm);
	}

	/**
	 * Parses a DSGM header, then exactly anzahlRueckmeldungen reply parts taken from the trailing
	 * text. It then checks the end mark, reads the error blocks, and appends the DSGM to the
	 * response.
	 */
	private void executeDSGM(String line) throws BusinessDomainException {
		Matcher matcher = getMatcher(DSGM_PATTERN, line);

		String absendernummer = toString(matcher, 1);
		String empfaengernummer = toString(matcher, 2);

		String versionsnummer = toString(matcher, 3);
		String datumErstellung = mDateFormat.format(toDate(matcher, 4, "yyyyMMddHHmmssSSS"));

		int fehlerKennzeichen = toInt(matcher, 5);
		int fehlerAnzahl = toInt(matcher, 6);
		String bbnrAG = toString(matcher, 7);
		String mandant = toString(matcher, 8);
		String aktenzeichenVerursacher = toString(matcher, 9);
		String versicherungsnummer = toString(matcher, 10);
		String name = toString(matcher, 11);
		String geburtsname = toString(matcher, 12);
		String vorname = toString(matcher, 13);
		Date geburtsdatum = toDate(matcher, 14);
		int anzahlRueckmeldungen = toInt(matcher, 15);
		String rest = toStringNoTrim(matcher, 16);

		EubpDsgm dsgm = new EubpDsgm();
		BasicRecord basicRecord = new BasicRecord(absendernummer, empfaengernummer, datumErstellung, fehlerKennzeichen, fehlerAnzahl);
		dsgm.setVersionsnr(versionsnummer);
		dsgm.setBasicRecord(basicRecord);

		dsgm.setBbnrAG(bbnrAG);
		dsgm.setMandant(mandant);
		dsgm.setAktenzeichenVerursacher(aktenzeichenVerursacher);
		dsgm.setVersicherungsnummer(versicherungsnummer);
		dsgm.setName(name);
		dsgm.setGeburtsname(geburtsname);
		dsgm.setVorname(vorname);
		dsgm.setGeburtsdatum(geburtsdatum);
		dsgm.setAnzahlRueckmeldungen(anzahlRueckmeldungen);

		// Each pass removes one 57-character part from the front of rest. With a count of 2, rest
		// must begin with 114 part characters. With a count of 0, the loop is skipped and rest
		// goes straight to the end-mark check.
		for (int i = 0; i < anzahlRueckmeldungen; i++) {
			matcher = getMatcher(DSGM_PART_PATTERN, rest);

			Date zeitraumBeginn = toDate(matcher, 1);
			Date zeitraumEnde = toDate(matcher, 2);
			int beitragsgruppeKV = toInt(matcher, 3);
			int beitragsgruppeRV = toInt(matcher, 4);
			int beitragsgruppeAV = toInt(matcher, 5);
			int beitragsgruppePV = toInt(matcher, 6);
			String bbnrKK = toString(matcher, 7);
			String vorzeichenEdiffGSV = toString(matcher, 8);
			// The ten digits carry two implied decimals, so 0000012345 becomes 123.45.
			BigDecimal ediffGSV = toBigDecimal(matcher, 9);
			String vorzeichenEdiffGRB = toString(matcher, 10);
			BigDecimal ediffGRB = toBigDecimal(matcher, 11);
			rest = toStringNoTrim(matcher, 12);

			EubpDsgmPart part = new EubpDsgmPart();
			part.setZeitraumBeginn(zeitraumBeginn);
			part.setZeitraumEnde(zeitraumEnde);
			part.setByGrKV(beitragsgruppeKV);
			part.setByGrRV(beitragsgruppeRV);
			part.setByGrAV(beitragsgruppeAV);
			part.setByGrPV(beitragsgruppePV);
			part.setBbnrKK(bbnrKK);
			// Only "-" negates the amount. A blank or any other sign character leaves it positive.
			part.setEntgeltdifferenzGSV(toBigDecimal(vorzeichenEdiffGSV, ediffGSV));
			part.setEntgeltdifferenzGRB(toBigDecimal(vorzeichenEdiffGRB, ediffGRB));
			dsgm.addPart(part);
		}

		// The end mark is the first character after the parts. If no text is left, the mark is ""
		// and the line is rejected.
		String datensatzEnde = rest.length() > 0 ? rest.substring(0, 1) : "";
		if (!List.of("E", " ").contains(datensatzEnde))
			throw EubpExceptionMapper.makeEndMarkMissing(datensatzEnde);

		// The end mark is dropped so that EubpDbfesCreator starts at the first character after it.
		rest = rest.length() > 0 ? rest.substring(1) : "";
		EubpDbfesCreator dbfesCreator = new EubpDbfesCreator(rest, fehlerAnzahl);
		dsgm.setDbfes(dbfesCreator.getDbfes());
		// Any text the creator leaves unread is an error. This IllegalStateException is not a
		// BusinessDomainException, so the constructor's catch does not add file and line details
		// to it.
		if (!dbfesCreator.getRest().isEmpty()) throw new IllegalStateException("Rest nicht leer. Rest: " + rest);

		mEubpResponse.addDsgm(dsgm);
	}

	/**
	 * Parses a DSUM header and anzahlUrsprungsmeldungen parts of 134 characters each, then
	 * attaches the DSUM to the most recent DSGM.
	 */
	private void executeDSUM(String line) throws BusinessDomainException {
		Matcher matcher = getMatcher(DSUM_PATTERN, line);

		String absendernummer = toString(matcher, 1);
		String empfaengernummer = toString(matcher, 2);

		String versionsnummer = toString(matcher, 3);
		String datumErstellung = mDateFormat.format(toDate(matcher, 4, "yyyyMMddHHmmssSSS"));

		int fehlerKennzeichen = toInt(matcher, 5);
		int fehlerAnzahl = toInt(matcher, 6);

		String bbnrAG = toString(matcher, 7);
		String versicherungsnummer = toString(matcher, 8);
		String name = toString(matcher, 9);
		String geburtsname = toString(matcher, 10);
		String vorname = toString(matcher, 11);
		Date geburtsdatum = toDate(matcher, 12);

		int anzahlUrsprungsmeldungen = toInt(matcher, 13);

		String rest = toStringNoTrim(matcher, 14);

		EubpDsum dsum = new EubpDsum();

		BasicRecord basicRecord = new BasicRecord(absendernummer, empfaengernummer, datumErstellung, fehlerKennzeichen, fehlerAnzahl);
		dsum.setVersionsnr(versionsnummer);
		dsum.setBasicRecord(basicRecord);

		dsum.setBbnrAG(bbnrAG);
		dsum.setVersicherungsnummer(versicherungsnummer);
		dsum.setName(name);
		dsum.setGeburtsname(geburtsname);
		dsum.setVorname(vorname);
		dsum.setGeburtsdatum(geburtsdatum);
		dsum.setAnzahlUrsprungsmeldungen(anzahlUrsprungsmeldungen);

		// Each pass consumes one part and moves rest past it, in the same way as the DSGM loop.
		for (int i = 0; i < anzahlUrsprungsmeldungen; i++) {
			matcher = getMatcher(DSUM_PART_PATTERN, rest);

			String datensatzID = toString(matcher, 1);
			String aktenzeichenVerursacher = toString(matcher, 2);
			Date zeitraumBeginn = toDate(matcher, 3);
			Date zeitraumEnde = toDate(matcher, 4);
			String vorzeichenEUM = toString(matcher, 5);
			BigDecimal eum = toBigDecimal(matcher, 6);
			String vorzeichenEGRBUM = toString(matcher, 7);
			BigDecimal egrbum = toBigDecimal(matcher, 8);
			int beitragsgruppeKV = toInt(matcher, 9);
			int beitragsgruppeRV = toInt(matcher, 10);
			int beitragsgruppeAV = toInt(matcher, 11);
			int beitragsgruppePV = toInt(matcher, 12);
			String bbnrKK = toString(matcher, 13);
			// Groups 14 and 15 are digit groups of three and two digits, so they parse without
			// error.
			int personengruppenschluessel = toInt(matcher, 14);
			int grundDerAbgabe = toInt(matcher, 15);
			String taetigkeitsschluessel = toString(matcher, 16);
			String kennzeichenGleitzone = toString(matcher, 17);
			String statuskennzeichen = toString(matcher, 18);
			String rechtskreiskennzeichen = toString(matcher, 19);
			String kennzeichenMehrfachbeschaeftigung = toString(matcher, 20);
			String staatsangehoerigkeit = toString(matcher, 21);

			rest = toStringNoTrim(matcher, 22);

			EubpDsumPart part = new EubpDsumPart();
			part.setDatensatzID(datensatzID);
			part.setAktenzeichenVerursacher(aktenzeichenVerursacher);
			part.setZeitraumBeginn(zeitraumBeginn);
			part.setZeitraumEnde(zeitraumEnde);
			part.setEntgelt(toBigDecimal(vorzeichenEUM, eum));
			part.setEntgeltRentenberechnung(toBigDecimal(vorzeichenEGRBUM, egrbum));
			part.setByGrKV(beitragsgruppeKV);
			part.setByGrRV(beitragsgruppeRV);
			part.setByGrAV(beitragsgruppeAV);
			part.setByGrPV(beitragsgruppePV);
			part.setBbnrKK(bbnrKK);
			part.setPersonengruppe(personengruppenschluessel);
			part.setGrundDerAbgabe(grundDerAbgabe);
			part.setTaetigkeitsschluessel(taetigkeitsschluessel);
			part.setKennzeichenGleitzone(kennzeichenGleitzone);
			part.setStatuskennzeichen(statuskennzeichen);
			part.setRechtskreis(rechtskreiskennzeichen);
			part.setMehrfachbeschaeftigung(kennzeichenMehrfachbeschaeftigung);
			part.setStaatsangehoerigkeit(staatsangehoerigkeit);
			dsum.addPart(part);
		}

		// The character after the last part is skipped without being checked before the rest goes
		// to EubpDbfesCreator.
		rest = rest.length() > 0 ? rest.substring(1) : "";
		EubpDbfesCreator dbfesCreator = new EubpDbfesCreator(rest, fehlerAnzahl);
		dsum.setDbfes(dbfesCreator.getDbfes());
		if (!dbfesCreator.getRest().isEmpty()) throw new IllegalStateException("Rest nicht leer. Rest: " + rest);

		// a DSUM belongs to the most recently read DSGM
		List<EubpDsgm> dsgms = mEubpResponse.getDsgms();
		// A DSUM that comes before any DSGM in the file is rejected.
		if (dsgms.isEmpty())
			throw EubpExceptionMapper.makeDsumWithoutDsgm();
		EubpDsgm dsgm = dsgms.get(dsgms.size() - 1);

		// Each DSGM takes at most one DSUM. A second DSUM after the same DSGM throws.
		if (dsgm.getDsum() != null) throw EubpExceptionMapper.makeMultipleDsumFound();
		dsgm.setDsum(dsum);
	}

	private void executeNCSZ(String line) throws BusinessDomainException {
		Matcher matcher = getMatcher(NCSZ_PATTERN, line);

		String absendernummer = toString(matcher, 1);
		String empfaengernummer = toString(matcher, 2);
		Date datumErstellung = toDate(matcher, 3);
		// The file number comes from the NCSZ line itself, not from mDateinummer.
		int dateinummer = toInt(matcher, 4);
		int anzahlSaetze = toInt(matcher, 5);
		int versionsnummer = toInt(matcher, 6);
		String rest = toStringNoTrim(matcher, 7);

		EubpNcsz ncsz = new EubpNcsz();
		ncsz.setAbsendernummer(absendernummer);
		ncsz.setEmpfaengernummer(empfaengernummer);
		ncsz.setDatumErstellung(datumErstellung);
		ncsz.setDateinummer(dateinummer);
		ncsz.setAnzahlSaetze(anzahlSaetze);
		ncsz.setVersionsnummer(versionsnummer);

		EubpDbfesCreator dbfesCreator = new EubpDbfesCreator(rest);
		ncsz.setDbfes(dbfesCreator.getDbfes());

		// A duplicate NCSZ is detected only after the new line has parsed.
		if (mEubpResponse.getNcsz() != null)
			throw EubpExceptionMapper.makeMultipleDatasetsFound("NCSZ");

		mEubpResponse.setNcsz(ncsz);
	}

	/**
	 * Keeps blanks. It is used for trailing text and one-character marks, where a space has
	 * meaning.
	 */
	static String toStringNoTrim(Matcher matcher, int groupNo) {
		return matcher.group(groupNo);
	}

	/**
	 * Blank-filled fixed-width fields come back as "". Padding on either side is removed.
	 */
	static String toString(Matcher matcher, int groupNo) {
		return matcher.group(groupNo).trim();
	}

	/**
	 * Every call site passes a \d group of at most eight ASCII digits, so the value fits in an
	 * int.
	 */
	static int toInt(Matcher matcher, int groupNo) {
		return Integer.parseInt(toString(matcher, groupNo));
	}

	static Date toDate(Matcher matcher, int groupNo) throws BusinessDomainException {
		return toDate(matcher, groupNo, "yyyyMMdd");
	}

	/**
	 * A new SimpleDateFormat is built for each call and set to GMT. The trimmed text is parsed
	 * with the given pattern. A ParseException is turned into a BusinessDomainException that
	 * reports the format and the text.
	 */
	static Date toDate(Matcher matcher, int groupNo, String format) throws BusinessDomainException {
		DateFormat dateFormat = new SimpleDateFormat(format);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

		String string = toString(matcher, groupNo);
		try {
			return dateFormat.parse(string);
		} catch (ParseException e) {
			throw EubpExceptionMapper.makeWrongFormatException(format, string);
		}
	}

	/**
	 * The digits are read as whole cents and the decimal point moves two places left: 0000012345
	 * becomes 123.45 with scale 2.
	 */
	static BigDecimal toBigDecimal(Matcher matcher, int groupNo) {
		return new BigDecimal(toString(matcher, groupNo)).movePointLeft(2);
	}

	/**
	 * Applies the separate sign character to an amount that is always non-negative.
	 */
	static BigDecimal toBigDecimal(String vorzeichen, BigDecimal bigDecimal) {
		return "-".equals(vorzeichen) ? bigDecimal.negate() : bigDecimal;
	}

	/**
	 * matches() must cover the whole input, so any width mismatch anywhere in the line fails. The
	 * exception carries both the pattern and the input.
	 */
	static Matcher getMatcher(Pattern pattern, String input) throws BusinessDomainException {
		Matcher matcher = pattern.matcher(input);
		if (!matcher.matches())
			throw EubpExceptionMapper.makePatternNotValid(pattern, input);
		return matcher;
	}
}
