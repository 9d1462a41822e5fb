/*
 * Manages print documents for a print manager. It turns finished print jobs into database records
 * that point at files in a print archive, and lists those records with archive status, download
 * URLs and per-language captions added. It also moves, deletes and zips archived documents.
 * Separately, it runs command-line programs found under the server's working directory to fetch
 * archived receipts and to archive or retrieve e-invoices, reads the result file name from the
 * program's standard output, and schedules a delayed deletion job. The fields programPath,
 * onlineArchivePath and invoicePath are instance state written per call, so every external-program
 * method calls setPathVariables before it builds a command line.
 */
package com.dravodor.framework.domain.printdocument;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.branerix.igf.ca.export.Exporter;
import com.branerix.igf.ca.export.ZIPExporter;
import com.branerix.igf.ca.model.printdocument.EInvoiceArchiveModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceDataModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import com.branerix.igf.core.crypt.Crypter;
import com.branerix.igf.core.scheduler.ExecutionGroup;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.branerix.igf.core.upload.Uploader;
import com.branerix.igf.core.upload.UploaderFactory;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.printdocument.DescriptionManager;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.domain.userreport.Report;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.locale.Locale;
import com.dravodor.serverbase.domain.resource.IResourceTranslationPersistencyManager;
import com.dravodor.serverbase.domain.resource.ResourceTranslation;
import com.dravodor.serverbase.domain.user.IUser;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintDocumentManager implements IPrintDocumentManager {

private static final Logger LOGGER = LoggerFactory.getLogger(
      PrintDocumentManager.class);

/**
 * Separator of the default file system, used to join every locally built path in this class.
 */
final String fileSeparator = FileSystems.getDefault().getSeparator();

private final DescriptionManager printDocumentDescriptionManager = UtilitiesManager.getBean("reportDescriptionManager",
         DescriptionManager.class);

/**
 * Used only by getPrintArchiveZip, to open each archived file as a decrypting stream before it is
 * written into the ZIP.
 */
private final Crypter crypter = UtilitiesManager.getBean("igf.core.crypt.NOPCrypter", Crypter.class);

/**
 * Used by createSchedulerJob to queue deferred deletion of files produced by the external
 * programs.
 */
final SchedulerService mSchedulerService = UtilitiesManager.getBean("schedulerService", SchedulerService.class);

/**
 * Resolved once when the class loads. It supplies the archive directory, the e-invoice path and
 * the deletion expiry time.
 */
private static final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

/**
 * Evaluated once at construction. It selects executable names without ".exe" and forward-slash
 * invoice paths.
 */
final boolean isLinux = checkOperatingSystem();

/**
 * Full path of the external executable, always ending in a space, so that appending the first
 * argument yields two separate command tokens.
 */
String programPath = "";

String serverPath = "";

/**
 * Directory "var/onlinearchive" under the server path. The external programs write their output
 * here, and e-invoice ZIPs are extracted here.
 */
String onlineArchivePath = "";

/**
 * Company-specific e-invoice directory, rebuilt on each e-invoice call from the configured path
 * plus the company code.
 */
String invoicePath = "";

/**
 * Passed to the external program as the target directory in archiveEInvoice.
 */
String archivePath = configuration.getArchiveDir();

private static final IResourceTranslationPersistencyManager
         resourceTranslationPersistencyManager = UtilitiesManager.getBean("resourceTranslationPersistencyManager",
                     IResourceTranslationPersistencyManager.class);

/**
 * Injected through the setter. Every method that reads or writes print document records uses it,
 * so it must be set before those methods are called.
 */
private IPrintDocumentPersistencyManager persistencyManager;

public IPrintDocumentPersistencyManager getPersistencyManager() {
  return persistencyManager;
}

public void setPersistencyManager(
         IPrintDocumentPersistencyManager persistencyManager) {
  this.persistencyManager = persistencyManager;
}

/**
 * Read once from configuration, defaulting to false. Only createPrintDocumentFromPrintJob checks
 * it; every other method works whether or not it is enabled.
 */
private final Boolean isEnabled;

public PrintDocumentManager() {
  super();
  Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
  this.isEnabled = configuration.getBoolean("com.dravodor.printmanager", false);
}

/**
 * creates a printdocument from printJob and stores it to the database
 *
 * @param printJob
 */
public void createPrintDocumentFromPrintJob(PrintJob printJob) {
  // When disabled, the job is ignored entirely: no archive file and no record is created.
  if (isEnabled) {
    // The receiver's code is preferred; a job without a receiver is filed under the requesting
    // user's id.
    String recipientCode = printJob.getReceiver() != null ? printJob.getReceiver().getCode() : printJob.getUserid();
    String fileInArchive = PrintArchive.createFileInPrintArchiveFromPrintJob(printJob, recipientCode);
    PrintDocument printDocument = mapPrintJobToFinishedPrintDocument(printJob, fileInArchive, recipientCode);
    // Duplicates of the new record are purged before the insert, so the main recipient keeps a
    // single record when the same job is processed again. The group-member copies below are
    // inserted without this purge.
    persistencyManager.purgeDuplicatePrintDocuments(printDocument);
    persistencyManager.createPrintDocument(printDocument);
    if (printJob.isGroupReport() && printJob.getGroupMembers() != null) {
      List<IUser> groupMembers = printJob.getGroupMembers();
      for (int i = 0; i < groupMembers.size(); i++) {
        String groupMemberCode = groupMembers.get(i).getCode();
        // Members with an empty code, or with the main recipient's code, are skipped so the
        // recipient gets no second copy. Every other member gets a separate archive file and
        // record.
        if (!StringMapper.isNullString(groupMemberCode) && !recipientCode.equals(groupMemberCode)) {
          //create print doc for other group members
          fileInArchive = PrintArchive.createFileInPrintArchiveFromPrintJob(printJob, groupMemberCode);
          printDocument = mapPrintJobToFinishedPrintDocument(printJob, fileInArchive, groupMemberCode);
          persistencyManager.createPrintDocument(printDocument);
        }
      }
    }
  }
}

/**
 * The recipient falls back to the job's user id when the given code is empty, while the creator is
 * always the job's user id. The initial status comes from mapStatus.
 */
private PrintDocument mapPrintJobToFinishedPrintDocument(PrintJob printJob, String fileInArchive, String recepientCode) {
  PrintDocument result = new PrintDocument();
  if (!StringMapper.isNullString(recepientCode)) {
    result.setRecipient(recepientCode);
  } else {
    result.setRecipient(printJob.getUserid());
  }
  result.setCreator(printJob.getUserid());
  result.setCode(printJob.getTargetFilenameWithExtension());
  result.setDescription(printJob.getDescription());
  result.setStartTime(printJob.getStartTime());
  result.setEndTime(printJob.getEndTime());
  result.setPathInArchive(fileInArchive);
  result.setStatus(mapStatus(printJob.getPrintJobType()));
  result.setMediaType(printJob.getMediaType());
  result.setReportType(printJob.getReportType());
  result.setCodePreset(printJob.getCodePreset());
  result.setGroupReport(printJob.isGroupReport());
  return result;
}

/**
 * Standard and scheduler jobs are finished at once. ADHOC documents are removed on their first
 * fetch, and ADHOCKEEPAFTERPRINTING documents turn FINISHED on their first fetch (see
 * prepareAdhocJob). Any other type raises IllegalArgumentException.
 */
private PrintDocumentStatus mapStatus(PrintJob.PrintJobType printJobType) {
  switch (printJobType) {
    case STANDARD:
      return PrintDocumentStatus.FINISHED;
    case STANDARDSCHEDULER:
      return PrintDocumentStatus.FINISHED;
    case ADHOC:
      return PrintDocumentStatus.DELETE_AFTER_PRINTING;
    case ADHOCKEEPAFTERPRINTING:
      return PrintDocumentStatus.DISPLAY_AFTER_PRINTING;
    default:
      throw new IllegalArgumentException(
               "unknown PrintJobType: " + printJobType);
  }
}

public List<PrintDocument> getPrintDocuments() {
  List<PrintDocument> printDocuments = persistencyManager
           .getAllPrintDocuments();
  return finishPrintDocuments(printDocuments);
}

/**
 * Records from the database are extended, in place, with the documents
 * PrintArchive.addAdditionalDocuments derives from the archive for this user and these records.
 * All of them are then finished together.
 */
public List<PrintDocument> getPrintDocumentsByUser(String userid) {
  List<PrintDocument> printDocuments = persistencyManager
           .getPrintDocumentsByUser(userid);
  //add further printDocuments found in the print archive
  List<PrintDocument> addAdditionalDocuments = PrintArchive.addAdditionalDocuments(userid, printDocuments);
  printDocuments.addAll(addAdditionalDocuments);
  return finishPrintDocuments(printDocuments);
}

/**
 * Loads only the translations for this document's description rather than all print manager
 * translations.
 */
public PrintDocument getPrintDocumentByUserAndCode(String userid, String code) {
  PrintDocument printDocument = persistencyManager
           .getPrintDocumentByUserAndCode(userid, code);
  ResourceTranslation[] resourcetranslations = resourceTranslationPersistencyManager
           .getPrintManagerTranslations(printDocument.getDescription());
  return finishPrintDocument(printDocument, resourcetranslations);
}

/**
 * All translations are loaded once and shared by every document, so no per-document lookup is
 * made. The returned list is new, but it holds the same document objects, modified in place.
 */
private List<PrintDocument> finishPrintDocuments(
         List<PrintDocument> printDocuments) {
  List<PrintDocument> result = new ArrayList<>();
  ResourceTranslation[] resourcetranslations = resourceTranslationPersistencyManager
           .getAllPrintManagerTranslations();
  for (PrintDocument printDocument : printDocuments) {
    printDocument = finishPrintDocument(printDocument, resourcetranslations);
    result.add(printDocument);
  }
  return result;
}

/**
 * Mutates the document: the status may become NOTFOUNDINFILESYSTEM, and the URL and translations
 * are filled. None of these changes is persisted here.
 */
private PrintDocument finishPrintDocument(PrintDocument printDocument, ResourceTranslation[] resourcetranslations) {
  updateDocumentStatusForMissingDocuments(printDocument);
  fillUrlForPrintDocuments(printDocument);
  fillTranslationsForPrintDocuments(printDocument, resourcetranslations);
  return printDocument;
}

/**
 * The stored status is overridden only when the archive file is missing.
 */
private void updateDocumentStatusForMissingDocuments(PrintDocument printDocument) {
  if (!PrintArchive.fileExistsInArchiv(printDocument)) {
    printDocument.setStatus(PrintDocumentStatus.NOTFOUNDINFILESYSTEM);
  }
}

/**
 * The URL is built from the archive path even when the file is missing.
 */
private void fillUrlForPrintDocuments(PrintDocument printDocument) {
  Uploader uploader = UploaderFactory.INSTANCE.create();
  URL url = uploader.asPrintManagerURL(printDocument.getPathInArchive());
  printDocument.setUrl(url.toExternalForm());
}

private void fillTranslationsForPrintDocuments(PrintDocument printDocument, ResourceTranslation[] resourcetranslations) {
  List<Report.Translation> translations = getTranslationsForPrintDocumentDescription(printDocument, resourcetranslations);
  printDocument.setTranslations(translations);
}

/**
 * Spool files are addressed relative to the root URL, unlike archived documents, which use the
 * print manager URL.
 */
private String getUrlForFileInSpool(String fileName) {
  Uploader uploader = UploaderFactory.INSTANCE.create();
  URL url = uploader.asRootURL(fileName);
  return url.toExternalForm();
}

/**
 * moves a document from the archive to the spooler
 *
 * deletes the corresponding printDocument
 *
 * @param printDocument
 * @return the url of the moved file
 */
private String movePrintDocumentFromArchiveToSpool(PrintDocument printDocument) {
  // archive -> spool
  String movedFile = PrintArchive.moveFromArchiveToSpool(printDocument);

  // generate URL to access the file
  String url = getUrlForFileInSpool(movedFile);

  // The record is removed only after the move has returned, so if the move throws, the record
  // stays.
  persistencyManager.deletePrintDocument(printDocument);
  return url;
}

/**
 * The document is located by object id alone. DELETE_AFTER_PRINTING documents are moved to the
 * spool, and their spool URL is returned. DISPLAY_AFTER_PRINTING documents are stored as FINISHED
 * and then returned like FINISHED ones, through their archive URL. Any other status, such as
 * NOTFOUNDINFILESYSTEM, raises IllegalArgumentException.
 */
public String prepareAdhocJob(String userid, String oidPrintDocument) {
  PrintDocument printDocument = persistencyManager
           .getPrintDocumentByObjectId(oidPrintDocument);
  ResourceTranslation[] resourcetranslations = resourceTranslationPersistencyManager
           .getPrintManagerTranslations(printDocument.getDescription());
  PrintDocumentStatus status = printDocument.getStatus();
  switch (status) {
    case DELETE_AFTER_PRINTING:
      return movePrintDocumentFromArchiveToSpool(printDocument);
    case DISPLAY_AFTER_PRINTING:
      printDocument.setStatus(PrintDocumentStatus.FINISHED);
      // The status change is persisted by deleting and re-creating the record.
      persistencyManager.deletePrintDocument(printDocument);
      persistencyManager.createPrintDocument(printDocument);
      // Finishing may still set the in-memory status to NOTFOUNDINFILESYSTEM after FINISHED has
      // already been stored.
      printDocument = finishPrintDocument(printDocument, resourcetranslations);
      return printDocument.getUrl();
    case FINISHED:
      printDocument = finishPrintDocument(printDocument, resourcetranslations);
      return printDocument.getUrl();
    default:
      throw new IllegalArgumentException(
               "illegal print job status: " + status);
  }
}

/**
 * For each document, the archive file is deleted before its record. If an exception occurs midway,
 * earlier documents are fully removed and later ones are left untouched.
 */
public void deletePrintDocuments(List<String> objectids) {
  List<PrintDocument> printDocuments = persistencyManager
           .getPrintDocumentsByObjectId(objectids);
  for (PrintDocument printDocument : printDocuments) {
    PrintArchive.deleteFromArchive(printDocument);
    persistencyManager.deletePrintDocument(printDocument);
  }
}

/**
 * Order is the reverse of deletePrintDocuments: all records are removed in one batch first, then
 * the user's archive files.
 */
public void deletePrintDocumentsByPrintDocument(String userid, List<PrintDocument> printDocuments) {
  persistencyManager.deletePrintDocuments(printDocuments);
  PrintArchive.deleteFromArchive(userid, printDocuments);
}

/**
 * Yields one Translation per language used for localized strings. The caption defaults to the raw
 * description and is replaced by the first resource translation whose parent equals the
 * description and whose language equals the locale code. Example: for description "Invoices" with
 * languages de and en and only a de translation, de gets the translated caption and en keeps
 * "Invoices". Languages without a locale always keep the description.
 */
private List<Report.Translation> getTranslationsForPrintDocumentDescription(
         PrintDocument printDocument,
         ResourceTranslation[] resourcetranslations) {
  List<Report.Translation> translations = new ArrayList<>();
  Language[] languages = LanguageManager.getInstance()
           .getLanguagesUsedForLocalizedString();
  for (Language language : languages) {
    Report.Translation translation = new Report.Translation(language
             .getObjectid(), printDocument.getDescription());
    if (language.hasLocale()) {
      for (ResourceTranslation resourceTranslation : resourcetranslations) {
        if (printDocument.getDescription().equals(
                 resourceTranslation.getParent())
                 &&
                 language.getLocale().getCode().equals(
                          resourceTranslation.getLanguage())) {
          translation = new Report.Translation(language.getObjectid(),
                   resourceTranslation.getCaption());
          // Stopping at the first match means that, among duplicate translations for the same
          // locale, the one earliest in the array wins.
          break;
        }
      }
    }
    translations.add(translation);
  }
  return translations;
}

/**
 * creates the default translations for system reports that are missing for the given locale
 *
 * @param localeForTranslation
 */
public void writeTranslation(Locale localeForTranslation) {
  // For each known description, a ResourceTranslation is built only when no translation exists for
  // the locale code. It uses module "server", parent "printmanager", and the description as both
  // component and caption, and it is logged at debug level.
  String parent;
  String resourcemodule;
  String component;
  ResourceTranslation rt;
  Collection<String> descriptions = printDocumentDescriptionManager
           .getAllDescriptions();
  for (String description : descriptions) {
    ResourceTranslation[] resourcetranslations = resourceTranslationPersistencyManager
             .getPrintManagerTranslations(description);
    // Only the language code is compared, because the translations were already fetched for this
    // description.
    if (!hasTranslation(resourcetranslations, localeForTranslation)) {
      parent = "printmanager";
      resourcemodule = "server";
      component = description;
      rt = new ResourceTranslation(localeForTranslation.getCode(),
               resourcemodule, parent, component);
      rt.setCaption(description);
      String message = String
               .format(
                        "writing new translation for system report: resourcemodule=[%1$s] parent=[%2$s] component/caption=[%3$s] language=[%4$s]",
                        resourcemodule, parent, description, localeForTranslation.getCode());
      LOGGER.debug(message);
    }
  }

}

/**
 * Linear scan that returns true at the first language match; an empty array yields false.
 */
private boolean hasTranslation(ResourceTranslation[] resourcetranslations,
         Locale locale) {
  boolean result = false;
  for (ResourceTranslation resourceTranslation : resourcetranslations) {
    if (resourceTranslation.getLanguage().equals(locale.getCode())) {
      result = true;
      break;
    }
  }
  return result;
}

/**
 * Archive paths of the requested documents are resolved first. Each file is then decrypted into a
 * ZIP export opened for the user, and a descriptor is returned with the file name, today's date
 * and a URL. An IOException is wrapped in ApplicationException.
 */
public PrintArchiveZip getPrintArchiveZip(String user,
         List<String> documentIds) throws BusinessDomainException {
  List<PrintDocument> printDocuments = persistencyManager.
           getPrintDocumentsByObjectId(documentIds);
  List<Path> pathesOfPrintDocuments = new ArrayList<>();
  for (PrintDocument printDocument : printDocuments) {
    pathesOfPrintDocuments.add(PrintArchive
             .getPathForPrintDocument(printDocument));
  }
  Path pathForZipArchiv = null;
  // The exporter is closed after all entries are written, whether or not an entry failed.
  try (Exporter exp = new ZIPExporter()) {
    exp.open(user);
    for (Path pathOfPrintDocument : pathesOfPrintDocuments) {
      // Each decrypting stream is closed as soon as its entry has been exported.
      try (InputStream inputStream = crypter
               .asDecryptStream(pathOfPrintDocument)) {
        // Keeps the path returned by the last export call, which is taken as the ZIP's location.
        pathForZipArchiv = exp.export(pathOfPrintDocument.getFileName()
                 .toString(), inputStream);
      }
    }
  } catch (IOException e) {
    throw new ApplicationException(e);
  }

  // The path is still null only when no document was exported, for example with an empty id list,
  // and the result is then null.
  if (pathForZipArchiv != null) {
    PrintArchiveZip printArchiveZip = new PrintArchiveZip();
    printArchiveZip.setFileName(pathForZipArchiv.getFileName().toString());
    printArchiveZip.setCreationDate(LocalDate.now());
    printArchiveZip.setUrl(PrintDocumentHelper.getUrlForZipDocument(
             pathForZipArchiv).toExternalForm());
    return printArchiveZip;
  } else {
    return null;
  }
}

/**
 * Runs the OnlineSearch program with the output directory and the receipt key. The last line it
 * prints becomes the archive file name. No output, or a non-zero exit code, raises an
 * archive-not-found exception. On success it returns an online-archive URL and schedules deletion
 * of the file.
 */
public PrintArchiveZip getArchivedReceipt(String receiptKey) throws BusinessDomainException {

  // Sets programPath to the OnlineSearch executable and sets onlineArchivePath. On non-Linux
  // systems it throws if the executable is missing.
  setPathVariables(true,false);
  if (LOGGER.isDebugEnabled()) {
    LOGGER.debug("onlineArchivePath = " + onlineArchivePath);
    LOGGER.debug("program path = " + programPath);
    LOGGER.debug("receiptKey = " + receiptKey);
  }

  Runtime rt = Runtime.getRuntime();
  Process pr = null;
  try {
    // Runtime.exec(String) splits on whitespace, so the trailing space in programPath turns this
    // into executable, directory and key as separate tokens. A key containing spaces would become
    // several arguments.
    pr = rt.exec(programPath + onlineArchivePath + " " + receiptKey);
  } catch (Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
  String line = null;

  PrintArchiveZip printArchiveZip = new PrintArchiveZip();
  boolean isOutputLine = false;
  boolean isValidOutputLine = false;
  try {
    BufferedReader input = new BufferedReader(new InputStreamReader(
             pr.getInputStream()));
    // Set as soon as the reader exists, so only failures before this point map to the input-stream
    // error. Non-domain exceptions thrown while reading are swallowed, and processing continues to
    // waitFor.
    isOutputLine = true;
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("input.readLine()");
    }
    while ((line = input.readLine()) != null) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("input.readLine() OK ");
        LOGGER.debug("readLine() = " + line);
      }
      // Each line overwrites the previous one, so the name is the last line printed.
      printArchiveZip.setFileName(line);
      isValidOutputLine = true;
    }
    if (!isValidOutputLine) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("no Archive found");
      }
      throw PrintDocumentExceptionMapper.makeArchiveNotFoundDomainException();
    }
  } catch(BusinessDomainException bde) {
    throw bde;
  } catch(Exception e) {
    if (!isOutputLine) {
      throw PrintDocumentExceptionMapper.makeInputStreamErrorDomainException();
    }
  }

  try {
    // Called only after standard output has been read to its end, and blocks until the program
    // exits.
    int exitVal = pr.waitFor();

    if (exitVal != 0) {
      throw PrintDocumentExceptionMapper.makeArchiveNotFoundDomainException();
    }
    printArchiveZip.setCreationDate(LocalDate.now());
    // The URL path uses fixed forward slashes on every OS, whereas the deletion path below uses
    // fileSeparator.
    String archiveName = "/onlinearchive/" + printArchiveZip.getFileName();

    Uploader uploader = UploaderFactory.INSTANCE.create();
    URL url = uploader.asOnlineArchiveURL(archiveName);
    printArchiveZip.setUrl(url.toExternalForm());

    //create job for deleting files after the configured expiry time:
    Path pathForDelete = Paths.get(onlineArchivePath + fileSeparator + printArchiveZip.getFileName());
    // "OnlineRecherche" serves as both the job name and the originatingUserId parameter.
    createSchedulerJob(pathForDelete, "OnlineRecherche");

  } catch(BusinessDomainException bde) {
    throw bde;
  } catch(Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
  return printArchiveZip;
}

/**
 * create job for deleting files from the Winse archive
 * the first parameter is the correct file name of the file for deleting
 * @param fileToDelete
 * @param functionName
 */
private void createSchedulerJob(Path fileToDelete, String functionName) {
  Integer expiryTime = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class).getExpiryTimeForDeleteWinseArchiveFiles();
  LocalDateTime startTime = LocalDateTime.now().plusMinutes(expiryTime);
  Map<String, String> parameter = new HashMap<>();
  parameter.put("fileName", fileToDelete.toString());
  parameter.put("originatingUserId", functionName);
  mSchedulerService.addJob(PreferredScheduler.DEFAULT, ExecutionGroup.DEFAULT, startTime, functionName, "delete requested archives", DeletePrintArchiveJob.class, parameter);
}

/**
 * The lowercased os.name is tested for "nix" or "nux", so Linux matches. A name containing
 * neither, such as "mac os x", takes the non-Linux branch, which expects ".exe" files.
 */
private boolean checkOperatingSystem() {
  String OS = System.getProperty("os.name").toLowerCase();
  return (OS.contains("nix") || OS.contains("nux"));
}

/**
 * The server path is the canonical working directory. If both flags are set, the e-invoice block
 * runs second, so its programPath wins. The existence check runs only on non-Linux systems, and
 * both blocks set the same onlineArchivePath.
 */
private void setPathVariables(boolean isOnlineRecherche, boolean isEInvoice) throws BusinessDomainException {
  try {
    serverPath = new File(".").getCanonicalPath();

  } catch (Exception e) {
    throw PrintDocumentExceptionMapper.makeServerPathNotFoundDomainException();
  }

  if (isLinux) {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("is Linux");
    }
  }

  //online search
  if (isOnlineRecherche) {
    programPath = serverPath + fileSeparator + "onlinerecherche" + fileSeparator;
    if (isLinux) {
      programPath += "OnlineSearch ";
    } else {
      programPath += "OnlineSearch.exe ";

      //check whether the OnlineSearch.exe exist
      File file = new File(programPath);
      if (!file.exists()) {
        throw PrintDocumentExceptionMapper.makeOnlineSearchNotInstalledDomainException();
      }
    }
    onlineArchivePath = serverPath + fileSeparator + "var" + fileSeparator + "onlinearchive";
  }
  //eInvoice
  if (isEInvoice) {
    programPath = serverPath + fileSeparator + "einvoice" + fileSeparator;
    if (isLinux) {
      programPath += "C2XInvoice ";
    } else {
      programPath += "C2XInvoice.exe ";

      //check whether the C2XInvoice.exe exist
      File file = new File(programPath);
      if (!file.exists()) {
        throw PrintDocumentExceptionMapper.makeEInvoiceNotInstalledDomainException();
      }
    }
    onlineArchivePath = serverPath + fileSeparator + "var" + fileSeparator + "onlinearchive";
  }
}

/**
 * Runs the e-invoice program with the company invoice directory, the output directory and the file
 * name. The program is expected to print the name of a ZIP it wrote into onlineArchivePath. The
 * ZIP must hold exactly two plain entries, a PDF and a JSON. It is extracted and then deleted, and
 * the JSON is parsed into the model and also deleted. The PDF gets a URL and a scheduled deletion.
 */
public EInvoiceArchiveModel getArchivedEInvoice(String companyCode, String fileName) throws BusinessDomainException {

  setPathVariables(false,true);
  invoicePath = getPathToEInvoices() + fileSeparator + companyCode;

  if (isLinux) {
    // Normalises the separators so a configured path in either slash style fits the OS.
    invoicePath = invoicePath.replace("\\", "/");
  } else {
    invoicePath = invoicePath.replace("/", "\\");
  }

  if (LOGGER.isDebugEnabled()) {
    LOGGER.debug("invoice Path = " + invoicePath);
    LOGGER.debug("onlinearchive Path = " + onlineArchivePath);
    LOGGER.debug("program path = " + programPath);
    LOGGER.debug("file Name = " + fileName);
  }

  Runtime rt = Runtime.getRuntime();
  Process pr = null;
  try {
    // Spaces are replaced by "@@@sep@@@" so that each argument stays a single token under
    // Runtime.exec's whitespace split; for example, "/data/My Co" becomes "/data/My@@@sep@@@Co".
    pr = rt.exec(programPath + invoicePath.replace(" ", "@@@sep@@@") + " " + onlineArchivePath.replace(" ", "@@@sep@@@") + " " + fileName.replace(" ", "@@@sep@@@"));
  } catch (Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
  String line = null;

  boolean isOutputLine = false;
  boolean isValidOutputLine = false;
  String zipFileName = "";

  try {
    BufferedReader input = new BufferedReader(new InputStreamReader(
             pr.getInputStream(), "UTF8"));
    isOutputLine = true;
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("input.readLine()");
    }
    while ((line = input.readLine()) != null) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("input.readLine() OK ");
        LOGGER.debug("readLine() = " + line);
      }
      zipFileName = line;
      isValidOutputLine = true;
    }
    if (!isValidOutputLine) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("no Archive found");
      }
      throw PrintDocumentExceptionMapper.makeArchiveNotFoundDomainException();
    }
  } catch(BusinessDomainException bde) {
    throw bde;
  } catch(Exception e) {
    if (!isOutputLine) {
      throw PrintDocumentExceptionMapper.makeInputStreamErrorDomainException();
    }
  }

  try {
    int exitVal = pr.waitFor();

    if (exitVal != 0) {
      //error no archive found
      throw PrintDocumentExceptionMapper.makeArchiveNotFoundDomainException();
    }

    //check the created zip
    File destDir = new File(onlineArchivePath + fileSeparator + zipFileName);
    if(!destDir.exists()) {
      //error no archive found
      throw PrintDocumentExceptionMapper.makeArchiveNotFoundDomainException();
    }

    int numberOfFiles = 0;
    boolean isPDF = false;
    String pdfFileName = "";
    boolean isJSON = false;
    String jsonFileName = "";

    try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(onlineArchivePath + fileSeparator + zipFileName));) {
      ZipEntry entry = zipIn.getNextEntry();
      while (entry != null) {
        // Entries are extracted flat into onlineArchivePath under their entry names.
        String filePath = onlineArchivePath + File.separator + entry.getName();
        // The canonical-path check rejects an entry such as "../x.pdf" that resolves outside the
        // folder, before anything is written for it.
        if (!isInsideFolder(new File(onlineArchivePath), new File(filePath))) {
          //error entry would be written outside of the archive folder
          throw PrintDocumentExceptionMapper.makeErrorExtractingEInvoiceArchiveDomainException();
        }
        if (entry.isDirectory()) {
          //error in einvoice archive contains a directory
          throw PrintDocumentExceptionMapper.makeEInvoiceArchiveContainsDirectoryDomainException();
        } else {
          // if the entry is a file, extracts it
          extractFile(zipIn, filePath);
        }

        // Both type checks run on every entry. When several entries match, the last one's name is
        // kept.
        if (EInvoiceArchiveType.checkEInvoiceArchiveForPDF(entry.getName())) {
          isPDF = true;
          pdfFileName = entry.getName();
        }
        if (EInvoiceArchiveType.checkEInvoiceArchiveForJSON(entry.getName())) {
          isJSON = true;
          jsonFileName = entry.getName();
        }
        zipIn.closeEntry();
        entry = zipIn.getNextEntry();
        // The count covers every extracted entry. The checks after the loop run only once all
        // entries are on disk, so a rejected archive can leave its extracted files behind.
        numberOfFiles++;
      }

      //check number of files
      if (numberOfFiles != 2) {
        //error C2X archive number of files
        throw PrintDocumentExceptionMapper.makeEInvoiceArchiveContainsToManyFilesDomainException();
      }
      // With exactly two entries, both a PDF and a JSON are required; two PDFs, for example, fail
      // at the JSON check.
      if (!isPDF) {
        //error C2X archive PDF
        throw PrintDocumentExceptionMapper.makeEInvoiceArchiveContainsNoPDFFileDomainException();
      }
      if (!isJSON) {
        //error C2X archive JSON
        throw PrintDocumentExceptionMapper.makeEInvoiceArchiveContainsNoJsonFileDomainException();
      }
    } catch (IOException e) {
      //error extracting archive
      throw PrintDocumentExceptionMapper.makeErrorExtractingEInvoiceArchiveDomainException();
    }

    //delete zip
    try {
      // Only the ZIP is removed; the extracted PDF and JSON stay in the folder.
      destDir.delete();
    } catch (Exception e) {
      throw PrintDocumentExceptionMapper.makeErrorDeletingZipFileDomainException();
    }

    EInvoiceArchiveModel einvoiceArchiveModel = new EInvoiceArchiveModel();
    einvoiceArchiveModel.setFileName(pdfFileName);
    einvoiceArchiveModel.setCreationDate(LocalDate.now());
    String pdfPath = fileSeparator + "onlinearchive" + fileSeparator + pdfFileName;

    Uploader uploader = UploaderFactory.INSTANCE.create();
    URL url = uploader.asOnlineArchiveURL(pdfPath);
    einvoiceArchiveModel.setUrl(url.toExternalForm());

    //treat json file
    String jsonPath = onlineArchivePath + fileSeparator + jsonFileName;
    // createEInvoiceData deletes the JSON after parsing it, so the scheduled job below only has
    // the PDF to remove.
    einvoiceArchiveModel.setEInvoiveData(this.createEInvoiceData(jsonPath));

    //create job for deleting files after the configured expiry time:
    Path pathForDelete = Paths.get(onlineArchivePath + fileSeparator + pdfFileName);
    createSchedulerJob(pathForDelete, "eRechnung");

    return einvoiceArchiveModel;

  } catch(BusinessDomainException bde) {
    throw bde;
  } catch(Exception e) {
    // Any other exception, including unchecked ones, is reported as a generic runtime-error domain
    // exception.
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
}

/**
 * A missing file, or a JSON that cannot be mapped to the model, raises the runtime-error domain
 * exception. After a successful parse the file is deleted and the parsed model is returned.
 */
public EInvoiceDataModel createEInvoiceData(String jsonFilePath) throws IOException, BusinessDomainException {
  File jsonFile = new File(jsonFilePath);
  if(!jsonFile.exists()) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }

  ObjectMapper objectMapper = new ObjectMapper();
  EInvoiceDataModel eInvoiceData = null;
  try {
    eInvoiceData = objectMapper.readValue(jsonFile, EInvoiceDataModel.class);
  } catch (IOException e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }

  //delete json file:
  try {
    jsonFile.delete();
  } catch(Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }

  return eInvoiceData;
}

/**
 * Canonical paths resolve ".." and symbolic links. Appending a separator to the base keeps a
 * sibling such as "/srv/onlinearchive2/x" from matching the base "/srv/onlinearchive".
 */
private static boolean isInsideFolder(File folder, File file) throws IOException {
  String base = folder.getCanonicalPath();
  String target = file.getCanonicalPath();
  String prefix = base.endsWith(File.separator) ? base : base + File.separator;
  return target.startsWith(prefix);
}

/**
 * Copies the current entry in 4096-byte chunks until read returns -1 at the end of that entry,
 * replacing any existing file of the same name. Any failure becomes the runtime-error domain
 * exception.
 */
private void extractFile(ZipInputStream zipIn, String filePath) throws BusinessDomainException {
  try {
    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
      byte[] bytesIn = new byte[4096];
      int read = 0;
      while ((read = zipIn.read(bytesIn)) != -1) {
        bos.write(bytesIn, 0, read);
      }
    }
  } catch (Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
}

/**
 * Writes a JSON sidecar next to the invoice, with the same base name, then runs the e-invoice
 * program with the invoice directory, the archive directory, the invoice file name and the JSON
 * name. A non-zero exit code raises the not-archived exception.
 */
public void archiveEInvoice(String codeCompany, String codeFinYear, String codeAccount, boolean isCustomer,
         String sequenceNumer, String fileName) throws BusinessDomainException {

  //create json:
  setPathVariables(false, true);
  invoicePath = getPathToEInvoices() + fileSeparator + codeCompany;
  if (isLinux) {
    invoicePath = invoicePath.replace("\\", "/");
  } else {
    invoicePath = invoicePath.replace("/", "\\");
  }

  // For example, "R-100.pdf" yields "R-100.json". A name without a dot makes lastIndexOf return
  // -1, and substring then throws StringIndexOutOfBoundsException.
  String jsonFileName = fileName.substring(0, fileName.lastIndexOf("."));
  jsonFileName += ".json";
  String jsonFilePath = invoicePath + fileSeparator + jsonFileName;

  ObjectMapper objectMapper = new ObjectMapper();
  JsonInformation jsonInfo = new JsonInformation();
  jsonInfo.setCompany(codeCompany);
  jsonInfo.setYear(codeFinYear);
  jsonInfo.setCode(codeAccount);
  // The customer flag is stored as the string "true" or "false".
  jsonInfo.setIsCustomer(isCustomer?"true":"false");
  jsonInfo.setSequenzNumber(sequenceNumer);

  try {
    // JsonProcessingException is a subclass of IOException, so it must be caught first to separate
    // mapping errors from write errors.
    objectMapper.writeValue(new FileOutputStream(jsonFilePath), jsonInfo);
  } catch (JsonProcessingException e) {
    throw PrintDocumentExceptionMapper.makeErrorMappingJsonFileDomainException();
  } catch (IOException e) {
    throw PrintDocumentExceptionMapper.makeErrorWritingJsonFileDomainException();
  }

  //call program to archive both files

  if (LOGGER.isDebugEnabled()) {
    LOGGER.debug("invoice Path = " + invoicePath);
    LOGGER.debug("archive Path = " + archivePath);
    LOGGER.debug("program path = " + programPath);
    LOGGER.debug("file Name = " + fileName);
  }

  Runtime rt = Runtime.getRuntime();
  Process pr = null;
  try {
    // Only the exit code is checked; unlike the retrieval methods, the program's output is not
    // read.
    pr = rt.exec(
      programPath
      + invoicePath.replace(" ", "@@@sep@@@") + " "
      + archivePath.replace(" ", "@@@sep@@@") + " "
      + fileName.replace(" ", "@@@sep@@@") + " "
      + jsonFileName.replace(" ", "@@@sep@@@")
    );
    int exitVal = pr.waitFor();
    if (exitVal != 0) {
      throw PrintDocumentExceptionMapper.makeEInvoiceNotArchivedDomainException();
    }
  } catch (BusinessDomainException bde) {
    throw bde;
  } catch (Exception e) {
    throw PrintDocumentExceptionMapper.makeRuntimeErrorDomainException();
  }
}

/**
 * Delegates directly to PrintArchive; no path variables need to be set.
 */
public List<EInvoiceModel> getEInvoiceModels(String companyCode, Date fromEInvoiceDate, Date toEInvoiceDate, EInvoiceDocType eInvoiceType) throws BusinessDomainException {
  return PrintArchive.getEInvoiceFiles(companyCode, fromEInvoiceDate, toEInvoiceDate, eInvoiceType);
}

/**
 * Removes at most one trailing slash or backslash so callers can append a separator; for example,
 * "D:\einv\" becomes "D:\einv". A null or empty value is returned unchanged.
 */
private static String getPathToEInvoices() {
  String pathEInvoices = configuration.getEInvoicePath();
  if (! StringMapper.isNullString(pathEInvoices) && pathEInvoices.length() > 0 ) {
    if (pathEInvoices.endsWith("/") || pathEInvoices.endsWith("\\")) {
      pathEInvoices = pathEInvoices.substring(0, pathEInvoices.length() - 1);
    }
  }
  return pathEInvoices;
}
}
