/*
 * Imports PUEG reply files for the TOHF_RENTENVERSICHERUNG fund type and turns their fixed-width
 * records into IPuegAntwort objects. readPueg fills the inherited file list with initFiles and
 * reads each file in turn. The first line of a file must match the DXSV header pattern, and each
 * later line is parsed as a DXPA record, which becomes a PuegAntwort with child data, or a DXKA
 * record, which becomes a PuegAntwortKuendigung. Parsed objects go into the inherited mImporteds
 * collection. A fully read file is registered with the inherited acknowledgement and Perfidia
 * result. isFileValid applies the same header check to a single file without parsing its records.
 */
package com.dravodor.personnel.domain.pueg.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pueg.IPuegAntwort;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegAntwort;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegKind;
import com.dravodor.personnel.domain.pueg.puegantwortkeundigung.PuegAntwortKuendigung;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * PUEG-Rückübermittlung
 */
public class PuegReceive extends BasicReceive<IPuegAntwort>
{
    /**
     * Name fragments handed to PerfidiaHelper.getFilenameFilter in getFilenameFilter.
     */
    private static final String[] FILENAMEFILTER = {"ERPA0", "TRPA0"};
    /**
     * Group names of the DXPA_DXKA pattern. DXPA and DXKA also serve as the record prefixes tested
     * in readPueg(String).
     */
    private static String DXPA = "DXPA";
    private static String DXKA = "DXKA";
    private static String DSID = "DSID";
    private static String DSIDUR = "DSIDUR";
    private static String DATUMANFRAGE = "DATUMANFRAGE";
    private static String DATUMANTWORT = "DATUMANTWORT";
    private static String KDNR = "KDNR";
    private static String ZUORDNUNG = "ZUORDNUNG";
    private static String AZVU = "AZVU";
    private static String IDNR = "IDNR";
    private static String ANZHINWEIS = "ANZHINWEIS";
    private static String REST = "REST";
    /**
     * Header line: DXSV010000, procedure APR or RPA, two free characters, an 8-character sender
     * and recipient, a 17-digit timestamp and a 6-digit file number. The callers use matches(), so
     * the whole line must fit with no trailing characters.
     */
    protected static final Pattern SVTOAG_DXSV = Pattern.compile("DXSV010000(?<VM>APR|RPA).{2}(?<ABSENDER>.{8})(?<EMPFAENGER>.{8})(?<DATUM>\\d{17})(?<DATEINUMMER>\\d{6})");
    /**
     * Fixed-width record: the 4-character kind, 010000 and one free character, then the fields
     * counted in DXPA_DXKA_MIN_LENGTH. REST takes everything after the hint-code count, that is
     * the hint codes and, for DXPA, the parent and child data.
     */
    private static final Pattern
            DXPA_DXKA = Pattern.compile("(?<KENNUNG>DXPA|DXKA)010000.(?<DSID>.{36})(?<DSIDUR>.{36})(?<DATUMANFRAGE>\\d{17})(?<DATUMANTWORT>\\d{17})(?<KDNR>\\d{10})(?<ZUORDNUNG>.{40})(?<AZVU>.{40})(?<IDNR>\\d{11})(?<ANZHINWEIS>\\d{3})(?<REST>.*)");
    /**
     * Sum of the fixed widths, 221 characters, passed to checkInputGetMatcher as the minimum
     * record length. At exactly this length REST is empty.
     */
    private static final int DXPA_DXKA_MIN_LENGTH = 11 + // DXPA|DXKA010000 und ein weiteres Zeichen
            36 + // DSID
            36 + // DSID UR
            17 + // Datum Anfrage
            17 + // Datum Antwort
            10 + // Kundennummer
            40 + // Zuordnungsmerkmal
            40 + // Ordnungsbegriff
            11 + // IDNR
            3; // Anzahl der Hinweiscodes
    
    /**
     * Konstruktor.
     *
     * @param deuvSender
     */
    public PuegReceive(DEUVSender deuvSender)
    {
        super(deuvSender);
    }

    /**
     * Filenamefilter für Markierung noch nicht bearbeiteter Dateien.
     *
     * @return Filenamefilter für diesen Dateityp.
     */
    @Override
    public FilenameFilter getFilenameFilter()
    {
        return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
    }

    /**
     * Ermittelt die nicht bearbeiteten Perfidia-Files.
     *
     * @return Die zu verarbeitenden Dateien.
     *
     * @throws BusinessDomainException
     */
    @Override
    public List<File> getFilesForProcessing() throws BusinessDomainException
    {
        // Fills the inherited file list for the TOHF_RENTENVERSICHERUNG fund. readPueg does the
        // same before it reads.
        initFiles(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
        return getFileList();
    }

    /**
     * Liefert true, wenn das File als PUEG-Rückmeldung erkannt wurde.
     *
     * @param file muss existieren.
     *
     * @return true, wenn File erkannt.
     *
     * @throws BusinessDomainException
     */
    @Override
    protected boolean isFileValid(File file, DEUVRecipient deuvRecipient) throws BusinessDomainException
    {
        PFileHelper.checkFile(file, "Rückmeldung PUEG");
        // The whole file is read as ISO-8859-1 only to test its first line. An empty file makes
        // getFirst throw NoSuchElementException.
        Deque<String> records = PFileHelper.getFileLines(file, ISO_8859_1);

        Matcher matcherVosz = SVTOAG_DXSV.matcher(records.getFirst());

        return matcherVosz.matches();
    }

    /**
     * "PUEG-Meldeverfahren"
     *
     * @return Den Namen des Verfahrens.
     */
    @Override
    public String getProcedureName()
    {
        return "PUEG-Meldeverfahren";
    }

    /**
     * "Rückmeldung(en) PUEG".
     *
     * @return Die Kurzbeschreibung der Payload-Infos des SVTOAGs.
     */
    @Override
    public String getFileDescription()
    {
        return "Rückmeldung(en) PUEG";
    }

    @Override
    public String getActionName()
    {
        return "importieren";
    }

    /**
     * Liest nicht bearbeitete Perfidia-Files ein und sammelt die Datensätze.
     *
     * @throws BusinessDomainException
     */
    public void readPueg() throws BusinessDomainException
    {
        // Files are processed one after another. An exception in one file ends the loop, after the
        // earlier files have already been added to the acknowledgement.
        initFiles(TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
        for (File file : getFileList())
        {
            readPuegReceives(file);
        }
    }

    /**
     * Liest das File input ein.
     *
     * @param input
     *
     * @exception BusinessDomainException
     */
    private void readPuegReceives(File input) throws BusinessDomainException
    {
        // Kept in the inherited field so the file number can be taken from its name below.
        mCurrent = input;
        Deque<String> records = PFileHelper.getFileLines(input, ISO_8859_1);
        
        Matcher matcherVosz = SVTOAG_DXSV.matcher(records.getFirst());
        // Only a file whose first line is a DXSV header is parsed. Otherwise nothing is imported
        // from it, and an IllegalStateException reports the path and the matcher.
        if(matcherVosz.matches())
        {
            // The header is dropped, and every remaining line is handed to readPueg(String) in
            // file order.
            records.pollFirst();
            while(!records.isEmpty())
            {
                readPueg(records.pollFirst());
            }
            // This is reached only after all records have parsed, so a parse error keeps the file
            // out of the acknowledgement and out of the received-file list.
            int subFolderNr = PerfidiaHelper.getPerfidiaSubFolderNumber(mDeuvSender, TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG);
            mAcknowledgement.addProcessedFile(input, PerfidiaDataType.RPA, subFolderNr, getFileNumberFromFileName(mCurrent.getName()));
            mPerfidiaResult.addReceivedFile(input);
        }
        else
        {
            throw new IllegalStateException(input.getPath() + " don't match: " + matcherVosz);
        }
    }
    
    /**
     * Erzeugt aus dem Satz input eine PUEG-Antwort bzw. -Kündigung und merkt sie als importiert vor.
     *
     * @param input
     *
     * @throws BusinessDomainException
     */
    private void readPueg(String input) throws BusinessDomainException
    {
        // checkInputGetMatcher is inherited and is applied with the 221-character minimum. The
        // prefix tests below choose the object type, and a record starting with neither prefix
        // adds nothing.
        Matcher matcher = checkInputGetMatcher(input, DXPA_DXKA_MIN_LENGTH, DXPA_DXKA);
        if(input.startsWith(DXPA))
        {
            PuegAntwort antwort = createPuegAntwort(matcher);
            mImporteds.add(antwort);
        }
        else if(input.startsWith(DXKA))
        {
            PuegAntwortKuendigung antwortkuendigung = createPuegAntwortKuendigung(matcher);
            mImporteds.add(antwortkuendigung);
        }
    }

    /**
     * Erzeugt aus dem Matcher eine PUEG-Antwort samt Kinderangaben.
     *
     * @param matcher Pflichtfeld.
     *
     * @return Die PUEG-Antwort.
     */
    private PuegAntwort createPuegAntwort(Matcher matcher)
    {
        // After the hint codes, a DXPA rest holds an 8-character Elterneigenschaftab date, which
        // is set to null when StringMapper.isNullString reports it empty. Then comes a 2-digit
        // child count, and then 10 characters per child: a 2-character number and an 8-character
        // start date.
        PuegAntwort antwort = new PuegAntwort();
        String rest = fillBasicData(antwort, matcher);
        String elterneigenschaftab = rest.substring(0, 8);
        antwort.setElterneigenschaftab(StringMapper.isNullString(elterneigenschaftab) ? null : asDate(elterneigenschaftab));
        rest = rest.substring(8);
        // Example: a count of 02 reads two children and consumes the next 20 characters. A count
        // of 00 gives an empty array, never null.
        int anzKinder = asInteger(rest.substring(0, 2));
        rest = rest.substring(2);
        PuegKind[] kinder = new PuegKind[anzKinder];
        for(int i=0; i< anzKinder; ++i)
        {
            int anzahl = asInteger(rest.substring(0, 2).trim());
            Date abDatum = asDate(rest.substring(2, 10));
            PuegKind kind = new PuegKind(antwort, anzahl, abDatum);
            kinder[i] = kind;
            // Each child's 10 characters are cut off, so the next pass starts again at index 0. If
            // the rest is shorter than the announced children need, substring throws
            // StringIndexOutOfBoundsException.
            rest = rest.substring(10);
        }
        antwort.setPuegKinder(kinder);
        return antwort;
    }

    /**
     * A cancellation carries only the shared fields, and anything in REST after the hint codes is
     * ignored.
     */
    private PuegAntwortKuendigung createPuegAntwortKuendigung(Matcher matcher)
    {
        PuegAntwortKuendigung antwortkuend = new PuegAntwortKuendigung();
        fillBasicData(antwortkuend, matcher);
        return antwortkuend;
    }

    /**
     * Copies the shared fields into either answer type and returns the part of REST after the hint
     * codes. Example: ANZHINWEIS 002 takes REST characters 0 to 10 and 11 to 21 as codes and
     * returns REST from index 22.
     */
    private String fillBasicData(IPuegAntwort antwort, Matcher matcher)
    {
        antwort.setMessageid(asString(matcher.group(DSID)));
        antwort.setMessageidref(asString(matcher.group(DSIDUR)));
        antwort.setDatumanfrage(asString(matcher.group(DATUMANFRAGE)));
        antwort.setDatumantwort(asString(matcher.group(DATUMANTWORT)));
        antwort.setKundennummer(asString(matcher.group(KDNR)));
        antwort.setZuordnungsmerkmal(asString(matcher.group(ZUORDNUNG)));
        antwort.setOrdnungsbegriff(asString(matcher.group(AZVU)));
        antwort.setIdnr(asString(matcher.group(IDNR)));
        int anzHinweis = asInteger(matcher.group(ANZHINWEIS));
        antwort.setHinweiscode(getHinweiscode(matcher.group(REST), anzHinweis));
        // REST must be at least anzHinweis * 11 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        return matcher.group(REST).substring(anzHinweis * 11);
    }

    /**
     * Cuts the first anzHinweis 11-character blocks from input, trims each block and joins the
     * results with a comma and a blank. Two blank-padded blocks holding A1 and B2 give "A1, B2",
     * and zero hints give an empty string.
     */
    private String getHinweiscode(String input, int anzHinweis)
    {
        List<String> hinweiscodes = new ArrayList<>();
        for(int i=0; i < anzHinweis; ++i)
        {
            hinweiscodes.add(input.substring(0, 11).trim());
            input = input.substring(11);
        }
        return hinweiscodes.stream().collect(Collectors.joining(", "));
    }
}
