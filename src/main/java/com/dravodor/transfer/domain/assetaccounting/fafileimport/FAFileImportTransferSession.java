/*
 * Reads the semicolon-separated ASCII files named in a FAFileImport and turns each data line into
 * a transfer object attached to one FATransferSession. It then hands that session to a manager
 * that validates and stores it. executeFAFileImport drives a run: it picks the files by import
 * type code 0 to 5 and counts their lines to get the progress total. It then calls the matching
 * readASCII_ method, which calls a fill method for each line, commits, imports, commits again and
 * writes a summary. Every step writes to one log writer opened in the constructor and closed in
 * the finally block of executeFAFileImport, so an instance is built for one run. Progress goes to
 * a ReportFileStructCallback as one-element string arrays.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.accounting.transfer.personalaccount.ActionTypeEnum;
import com.dravodor.assetaccounting.domain.fixedasset.AssetTypeMapper;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationStartMapper;
import com.dravodor.assetaccounting.domain.fixedasset.MainSubMapper;
import com.dravodor.assetaccounting.domain.fixedasset.StatusMapper;
import com.dravodor.assetaccounting.domain.fixedasset.TransactionMapper;
import com.dravodor.assetaccounting.fafileimport.FAFileImportResultStruct;
import com.dravodor.assetaccounting.fafileimport.FAFileImportTypeEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.transfer.SessionTypeEnum;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.assetaccounting.additionaltext.TransferAdditionalText;
import com.dravodor.transfer.domain.assetaccounting.common.FATransferHelper;
import com.dravodor.transfer.domain.assetaccounting.common.FATransferManager;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.location.TransferLocation;
import com.dravodor.transfer.domain.assetaccounting.person.TransferPerson;
import com.dravodor.transfer.domain.assetaccounting.project.TransferProject;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;

/**
 * Diese Klasse beinhaltet die Logik um den Import von
 * Anlagegütern und Bewegungen zu starten.
 * Es werden die ASCII-Dateien für Anlagegüter, Bewegungen,
 * Standorten, Projekte, Personen und Texte eingelesen und
 * anschließend daraus Transferobjekte für den Import erzeugt.
 *
 */
public class FAFileImportTransferSession {
	private static final Logger LOGGER =
		LoggerFactory.getLogger(FAFileImportTransferSession.class);

	/**
	 * Persistence context that is flushed after every 100th created object, after each reader loop
	 * and before each commit, so pending transfer objects reach the database in steps.
	 */
	private final PersistencySession mContext;
	/**
	 * Import settings read throughout: the numeric import type, one file name per data kind, and
	 * the log file name and directory.
	 */
	private final FAFileImport mFileImport;
	/**
	 * Writer for the readable import log. It is created in the constructor and flushed and closed
	 * only in the finally block of executeFAFileImport, so writes after that go to a closed
	 * writer.
	 */
	private BufferedWriter mLogWriter;
	/**
	 * Log target. It is "import.log", relative to the working directory, whenever either the
	 * configured log name or the log directory is empty.
	 */
	private File mLogFile;
	/**
	 * Language used for the import type text in the log header and for every ProgressBarMessages
	 * lookup.
	 */
	private final Language mGlobalLanguage;
	/**
	 * Text placed into every progress record between the total and the object code. It is set
	 * before reading and set again before the import phase for types 0 and 1.
	 */
	private String messageProgressbar = "";

	/**
	 * Der Konstruktor.
	 * @param context          PersistencySession
	 * @param fileImport       FAFileImport, BO Fixed asset schnittstelle
	 * @param globalLanguage   Language, Für welche Sprache soll der
	 *                         Import durchgeführt werden
	 */
	public FAFileImportTransferSession(PersistencySession context,
	                                   FAFileImport fileImport,
	                                   Language globalLanguage) {
		mContext = context;
		mFileImport = fileImport;
		mGlobalLanguage = globalLanguage;

		// FileWriter is opened without append mode, so an existing log file of the same name is
		// overwritten at the start of each run.
		try {
			if (StringMapper.isNullString(mFileImport.getLogFileName()) ||
			    StringMapper.isNullString(mFileImport.getLogDirName())) {
				mLogFile = new File("import.log");
			} else {
				// Directory and file name are joined with a backslash. The directory value must
				// therefore not already end with a separator, or the path gets two.
				mLogFile = new File(mFileImport.getLogDirName() +
				                    "\\" + mFileImport.getLogFileName());
			}
			mLogWriter = new BufferedWriter(new FileWriter(mLogFile));
		} catch (Exception e) {
			// Any failure to open the file, for example a directory that does not exist, becomes
			// an application exception, so the object is never built without a writer.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Einstiegspunkt für den Import.
	 * @param callback    ReportFileStructCallback
	 * @param txHolder    TransactionStatusHolder, Holder for a transaction
	 *                    status, Kapselt den TransactionStatus der
	 *                    Datenbanktransaktion
	 * @return FAFileImportResultStruct
	 * @throws BusinessDomainException
	 */
	public FAFileImportResultStruct executeFAFileImport(
		final ReportFileStructCallback callback,
		final TransactionStatusHolder txHolder)
		throws BusinessDomainException {

		LOGGER.debug("executeFAFileImport(...)");
		// Assigned only after the import phase. Each catch block below rethrows, so a normal
		// return always carries the status built from the processed session.
		FAFileImportResultStruct result = null;

		// The header block echoes the whole configuration, so each log file records which files
		// and which type produced it.
		writeLogLn("-----------------------------------------------------------------------");
		writeLogLn("Code:                     " + mFileImport.getCode());
		writeLogLn("Description:              " + mFileImport.getDescription());
		writeLogLn("Log File Name:            " + mFileImport.getLogFileName());
		writeLogLn("Log File Directory:       " + mFileImport.getLogDirName());
		writeLogLn("Transfer:                 " + FAFileImportTypeMapper.toString(
			mGlobalLanguage, mFileImport.getImportType()));
		writeLogLn("Importfile Fixed Assets:  " + mFileImport.getFixedAssetsFileName());
		writeLogLn("Importfile Transactions:  " + mFileImport.getTransactionsFileName());
		writeLogLn("Importfile Locations:\t  " + mFileImport.getLocationsFileName());
		writeLogLn("Importfile Projects:\t  " + mFileImport.getProjectsFileName());
		writeLogLn("Importfile Persons:\t      " + mFileImport.getPersonsFileName());
		writeLogLn("Importfile Texts:\t      " + mFileImport.getTextsFileName());
		writeLogLn("-----------------------------------------------------------------------");
		writeLogLn(" ");
		writeLogLn("Starting import " +
		           VDate.toString(VDate.getCurrentLocalizedDateAndTime()));
		writeLogLn(" ");

		//---------------------------------------------------------------------
		// starting the transaction....
		//---------------------------------------------------------------------
		final TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
		// Import type code used by every branch below: 0 fixed assets plus transactions, 1
		// transactions, 2 locations, 3 projects, 4 persons, 5 texts, the same mapping as
		// setSessionType.
		final int importType = mFileImport.getImportType().value();

		// The outer try exists only for the finally block, which writes the end time and closes
		// the log for success and failure alike.
		try {
			try {
				writeLogLn("build a new transfer-session... ");
				// A code outside 0 to 5 gives a null session type, and neither the read chain nor
				// the import chain below has a branch for it.
				final SessionTypeEnum sessionType = setSessionType(importType);
				final FATransferSession session = new FATransferSession(sessionType, false);

				// Fixed label stored on the session to identify this import source.
				session.setImportApplication("Uebernahme ASCII-Schnittstelle");

				//---------------------------------------------------------------------
				//objekte erzeugen
				//---------------------------------------------------------------------
				writeLogLn("build objects and store in database... ");
				// During reading, the progress text is the read-ASCII-files message.
				messageProgressbar = new ProgressBarMessages(mGlobalLanguage).getReadAsciiFiles();

				// Die jeweilige ASCII-Datei wird eingelesen und ein Objekt
				// erzeugt.  Die Anazhl der Sätze die bearbeitet werden müssen steht in totalLinesToRead.
				final int totalLinesToRead = getTotalLinesToRead(importType);
				int counter = 0;

				// For type 0, assets are read before transactions, and the asset count is passed
				// as an offset so transaction progress continues from it. With 120 assets, the
				// fifth transaction reports 125 of 200.
				if (importType == 0) {
					counter = readASCII_FixedAssets(session, callback, totalLinesToRead);
					counter += readASCII_Transactions(session, callback, counter, totalLinesToRead);
				} else if (importType == 1) {
					counter = readASCII_Transactions(session, callback, counter, totalLinesToRead);
				} else if (importType == 2) {
					counter = readASCII_Locations(session, callback, totalLinesToRead);
				} else if (importType == 3) {
					counter = readASCII_Projects(session, callback, totalLinesToRead);
				} else if (importType == 4) {
					counter = readASCII_Persons(session, callback, totalLinesToRead);
				} else if (importType == 5) {
					counter = readASCII_Texts(session, callback, totalLinesToRead);
				}

				writeLogLn(" ");
				// Stores the count the readers returned. It excludes the header lines the
				// location, project, person and text readers skip, but includes the two heading
				// rows of a revaluation transactions file.
				session.setItemsContained(counter);

				//---------------------------------------------------------------------
				//commit THE FIRST phase
				//---------------------------------------------------------------------
				LOGGER.debug("start commit first phase");
				// Sends to the database any objects created since the last multiple of 100 before
				// the first commit.
				mContext.flush();

				// Without a transaction status in the holder, no separate commit happens here and
				// the holder is not given a new status.
				if (txHolder.hasTransactionStatus()) {
					// Committing here separates the read transfer objects from the import
					// transaction. A rollback in the catch blocks after this point affects only
					// the new status obtained below.
					txAdapter.commit(txHolder.getTransactionStatus());
					LOGGER.debug("finished first phase, comitted data");

					// The txHolder must provide a new status of the transaction.
					txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
				}

				// Types 0 and 1 go through FATransferManager with the shared progress text. Types
				// 2 to 5 go through FAFileImportManager, which was given the holder, callback and
				// language when it was built.
				final FATransferManager transferManager = new FATransferManager();
				final FAFileImportManager fileImportManager =
					new FAFileImportManager(txHolder, callback, mGlobalLanguage);

				// validate and import data
				if (importType == 0) {
					// Types 0 and 1 both switch the progress text to the create-fixed-assets
					// message before importing.
					messageProgressbar = new ProgressBarMessages(mGlobalLanguage).getCreateFixedAssets();
					transferManager.importFixedAssetSession(session, txHolder, callback, messageProgressbar);
				} else if (importType == 1) {
					messageProgressbar = new ProgressBarMessages(mGlobalLanguage).getCreateFixedAssets();
					transferManager.importFATransactionSession(session, txHolder, callback, messageProgressbar);
				} else if (importType == 2) {
					fileImportManager.importLocationSessionWithProgressBar(session);
				} else if (importType == 3) {
					fileImportManager.importProjectSessionWithProgressBar(session);
				} else if (importType == 4) {
					fileImportManager.importPersonSessionWithProgressBar(session);
				} else if (importType == 5) {
					fileImportManager.importTextSessionWithProgressBar(session);
				}

				// The result counters are derived from the session after the import has processed
				// it.
				final FAFileImportStatus status = new FAFileImportStatus(session);
				result = status.getImportStatus();

				//---------------------------------------------------------------------
				//commit THE SECOND phase
				//---------------------------------------------------------------------
				mContext.flush();

				if (txHolder.hasTransactionStatus()) {
					txAdapter.commit(txHolder.getTransactionStatus());
				}

				// The summary is written only after the second commit has succeeded.
				logImportResult(result);

			} catch (BusinessDomainException e) {
				// Domain errors also log the offending values and the server method. The current
				// transaction is then rolled back and the same exception is rethrown unchanged.
				writeLogLn("An exception occurred: " + e.toString());
				writeLogLn("                        reason: " + e.getMessage());
				writeLogLn("                        value:  " +
				           e.getValuesAsString());
				writeLogLn("                        method: " +
				           e.getServerMethod());
				writeLogLn(" ");

				//---------------------------------------------------------------------
				//rollback
				//---------------------------------------------------------------------
				if (txHolder.hasTransactionStatus()) {
					// Rolls back whichever status the holder has at this point: the original one
					// if the failure happened while reading, or the one obtained after the first
					// commit if it happened while importing.
					txAdapter.rollbackOnException(txHolder.getTransactionStatus(),
					                              e);
				}

				throw e;
			} catch (ApplicationException e) {
				// Application errors, including wrapped IO and parse failures from the readers,
				// log only text and reason before the same rollback and rethrow.
				writeLogLn("An exception occurred: " + e.toString());
				writeLogLn("                        reason: " + e.getMessage());
				writeLogLn(" ");

				//---------------------------------------------------------------------
				//rollback
				//---------------------------------------------------------------------
				if (txHolder.hasTransactionStatus()) {
					txAdapter.rollbackOnException(txHolder.getTransactionStatus(),
					                              e);
				}

				throw e;
			} catch (DataAccessException e) {
				// Data access errors also log the exception's simple class name, which identifies
				// the kind of database failure.
				writeLogLn("An exception occurred: " + e.toString());
				writeLogLn("                        reason:    " + e.getMessage());
				writeLogLn("                        errortype: " +
				           e.getClass().getSimpleName());
				writeLogLn(" ");

				//---------------------------------------------------------------------
				//rollback
				//---------------------------------------------------------------------
				if (txHolder.hasTransactionStatus()) {
					txAdapter.rollbackOnException(txHolder.getTransactionStatus(),
					                              e);
				}

				throw e;
			}
		} finally {
			try {
				// Runs after success and after every rethrown exception. If an IOException occurs
				// here, the application exception made from it replaces any exception coming from
				// the try block.
				writeLogLn("Ending import " +
				           VDate.toString(VDate.getCurrentLocalizedDateAndTime()));
				mLogWriter.flush();
				mLogWriter.close();
			} catch (IOException ioe) {
				throw ExceptionMapper.makeApplicationException(ioe);
			}
		}

		return result;
	}

	private void logImportResult(final FAFileImportResultStruct result) {
		// Writes success and failure counters for all six data kinds whatever the import type, so
		// kinds not imported in this run show whatever the status struct holds for them.
		writeLogLn(" ");
		writeLogLn("Fixed Assets successfull imported  :    " +
		           result.fixedAssetsSuccessfullImported);
		writeLogLn("Fixed Assets unsuccessfull imported:    " +
		           result.fixedAssetsUnsuccessfullImported);
		writeLogLn(" ");
		writeLogLn("Transactions successfull imported  :    " +
		           result.transactionsSuccessfullImported);
		writeLogLn("Transactions unsuccessfull imported:    " +
		           result.transactionsUnsuccessfullImported);
		writeLogLn(" ");
		writeLogLn("Locations successfull imported  :\t    " +
		           result.locationsSuccessfullImported);
		writeLogLn("Locations unsuccessfull imported:\t    " +
		           result.locationsUnsuccessfullImported);
		writeLogLn(" ");
		writeLogLn("Projects successfull imported  :    " +
		           result.projectsSuccessfullImported);
		writeLogLn("Projects unsuccessfull imported:    " +
		           result.projectsUnsuccessfullImported);
		writeLogLn(" ");
		writeLogLn("Persons successfull imported  :    " +
		           result.personsSuccessfullImported);
		writeLogLn("Persons unsuccessfull imported:    " +
		           result.personsUnsuccessfullImported);
		writeLogLn(" ");
		writeLogLn("Texts successfull imported  :    " +
		           result.textsSuccessfullImported);
		writeLogLn("Texts unsuccessfull imported:    " +
		           result.textsUnsuccessfullImported);
		writeLogLn(" ");
	}

	/**
	 * Ermittelt den Sessiontype für den Import, wählt den der Importart
	 * entsprechenden aus.
	 * @param importType int     Fixed Asset Typ
	 * @return SessionTypeEnum   Session Typ
	 */
	private SessionTypeEnum setSessionType(int importType) {
		// Maps the import type code to the transfer session type. Any code outside 0 to 5 falls
		// into default and returns null.
		SessionTypeEnum result = null;

		switch (importType) {
			case 0:
				result = SessionTypeEnum.STE_FIXEDASSET;
				break;
			case 1:
				result = SessionTypeEnum.STE_FATRANSACTION;
				break;
			case 2:
				result = SessionTypeEnum.STE_FALOCATION;
				break;
			case 3:
				result = SessionTypeEnum.STE_FAPROJECT;
				break;
			case 4:
				result = SessionTypeEnum.STE_FAPERSON;
				break;
			case 5:
				result = SessionTypeEnum.STE_FATEXT;
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Ermittelt die Anzahl der Zeilen im ASCII-File,
	 * welche gelesen werden sollen.
	 *
	 * @param importType int   Importart, zb. Anlagegüter und
	 *                         Bewegungen, Standorte, Projekte
	 * @return int             Anzahl der zu erzeugenden Objeke
	 */
	private int getTotalLinesToRead(int importType) {
		try {
			// Counts raw lines, including header and blank lines, so the total can be larger than
			// the number of objects created. A locations file with one header and 50 records gives
			// 51.
			int counter = 0;

			LOGGER.debug("ASCII-Dateien durchlesen um die Anzahl der " +
			             "enthaltenen Datensätze zu ermitteln.");

			// Type 0 adds both files' counts because assets and transactions share one progress
			// scale.
			if (importType == 0) {
				counter = getLineCount(mFileImport.getFixedAssetsFileName());
				counter += getLineCount(mFileImport.getTransactionsFileName());
			} else if (importType == 1) {
				counter = getLineCount(mFileImport.getTransactionsFileName());
			} else if (importType == 2) {
				counter = getLineCount(mFileImport.getLocationsFileName());
			} else if (importType == 3) {
				counter = getLineCount(mFileImport.getProjectsFileName());
			} else if (importType == 4) {
				counter = getLineCount(mFileImport.getPersonsFileName());
			} else if (importType == 5) {
				counter = getLineCount(mFileImport.getTextsFileName());
			}

			LOGGER.debug("ASCII-Dateien wurden durchlesen, Anzahl der enthaltenen Datensätze: " +
			             counter);
			return counter;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Ermittelt die Anzahl der Zeilen in der angegebenen ASCII-File.
	 *
	 * @param fileName String                 Name der ASCII-Datei
	 * @return int   Anzahl der Sätze
	 * @throws IOException
	 */
	private int getLineCount(String fileName) throws IOException {
		// Counts lines with readLine, so a last line without a line break still counts and an
		// empty file gives 0.
		int result = 0;
		BufferedReader f = new BufferedReader(
			new FileReader(fileName));

		while (f.readLine() != null) {
			result++;
		}
		f.close();

		return result;
	}

	/**
	 * Liest die ASCII-Datei für Anlagegüter ein und
	 * erzeugt dann TransferFixedAsset-Objekte.
	 *
	 * @param session   TransferSession
	 * @param callback  ReportFileStructCallback
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen
	 *                                    anfallen
	 * @return int     Anzahl zu erzeugender Objekte
	 * @throws BusinessDomainException
	 */
	private int readASCII_FixedAssets(final FATransferSession session,
	                                  ReportFileStructCallback callback,
	                                  int totalLinesToRead)
		throws BusinessDomainException {

		try {
			// Progress records are sent only when the counter is a multiple of this step, which
			// FATransferHelper derives from the total.
			final int stepForProgressBar =
				FATransferHelper.getStepForProgressBar(totalLinesToRead);

			LOGGER.debug("ASCII-Datei '" +
			             mFileImport.getFixedAssetsFileName() + "' lesen !");
			writeLog("Start read Importfile Fixed Assets... ");
			BufferedReader f = new BufferedReader(
				new FileReader(mFileImport.getFixedAssetsFileName()));

			// Starts non-null so the loop is entered. The loop ends after readLine returns null at
			// end of file.
			String asciiLine = "";
			// One-element array reused for every callback record.
			final String[] result = new String[1];
			int counter = 0;

			while (asciiLine != null) {
				asciiLine = f.readLine();

				if (asciiLine != null) {
					// Reset for each line, so a progress record sent on a blank line carries an
					// empty code.
					String codeFixedAsset = "";

					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {
						final TransferFixedAsset tfa =
							new TransferFixedAsset(session);
						// Incremented before filling, so it is the 1-based number of non-blank
						// lines. It serves as the record number in error messages and as the
						// object's position in the session.
						counter++;
						// A wrong field count or an unparsable number throws here and ends the
						// whole read.
						fillTransferFixedAsset(asciiLine, tfa, counter);
						tfa.setNoInSession(counter);
						tfa.setAction(ActionTypeEnum.ATE_INSERT);
						codeFixedAsset= tfa.getCode();

						// Flushes after objects 100, 200, 300 and so on, so pending inserts reach
						// the database in batches of 100.
						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					// Also checked for blank lines. Before the first record the counter is 0,
					// which is a multiple of any step, so a leading blank line sends a record
					// reporting 0.
					if ((counter % stepForProgressBar) == 0) {
						// Fixed Asset Import
						result[0] = counter + ";" + totalLinesToRead + ";" +
						            messageProgressbar + codeFixedAsset + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			// After the loop, a last flush and a final record carry the full count and no object
			// code.
			mContext.flush();
			result[0] = counter + ";" + totalLinesToRead + ";" +
			            messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			writeLogLn("  finished !  Number of data records read:   " + counter);
			LOGGER.debug("ASCII-Datei '" + mFileImport.getFixedAssetsFileName() +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);

			return counter;
		} catch (BusinessDomainException e) {
			writeLogLn("An exception arose: " + e.toString());
			throw e;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Füllt das übergebene Anlagegutobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Anlagegüter-ASCII-Datei
	 * @param tfa         TransferOT  Zu erzeugendes Objekt
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferFixedAsset(String asciiLine,
	                                    TransferFixedAsset tfa,
	                                    int lineNo)
		throws BusinessDomainException {
		// StringTokenizer treats consecutive semicolons as one delimiter. Only the line returned
		// by FAFileImportHelper.fillWithSpace is tokenized and counted, and the error messages
		// below report that line.
		final String line = FAFileImportHelper.fillWithSpace(asciiLine);
		final StringTokenizer tokens = new StringTokenizer(line, ";");

		// Exactly 45 fields are required, and the setters below use all 45 in a fixed order.
		// Adding or moving a column means changing this number and the order of the calls
		// together.
		if (tokens.countTokens() != 45) {
			writeLogLn(" ");
			writeLogLn("Die Anzahl Felder in der Datei Anlagegüter ist falsch!");
			writeLogLn("Die fehlerhafte Zeilennummer ist : " + lineNo);
			writeLogLn("Der fehlerhafte Datensatz ist : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makeFixedAssetFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferFixedAsset",
				"in Line-No.: " + lineNo);
		}

		tfa.setCompanyID(tokens.nextToken());
		tfa.setCode(tokens.nextToken());
		tfa.setAssetgroupID(tokens.nextToken());
		tfa.setShortname(tokens.nextToken());
		tfa.setLanguageID(tokens.nextToken());

		// Integer.parseInt is used, so a non-numeric main/sub value throws NumberFormatException,
		// which the reader wraps as an application exception.
		tfa.setMainSubAsset(MainSubMapper.toMainSubType(Integer
			.parseInt(tokens.nextToken())));

		tfa.setMainAssetID(tokens.nextToken());

		// Asset name parts are separated by '|' in the file and each part gets a newline after it.
		// "Pump|Hall 2" becomes "Pump\nHall 2\n".
		final StringTokenizer assetNameTokens = new StringTokenizer(tokens.nextToken(), "|");
		final StringBuilder assetName = new StringBuilder();

		while (assetNameTokens.hasMoreTokens()) {
			assetName.append(assetNameTokens.nextToken()).append('\n');
		}

		tfa.setAssetName(assetName.toString());

		tfa.setAssetTypeEnum(AssetTypeMapper.toAssetType(Integer
			.parseInt(tokens.nextToken())));

		tfa.setQuantityunitID(tokens.nextToken());
		// The decimal comma is turned into a point before parsing, so "12,5" becomes 12.5. No
		// thousands separators are removed in this layout.
		tfa.setQuantity(BigDecimalMapper.toBigDecimalZeroTrim(tokens.nextToken()
			.replace(',', '.')));
		tfa.setLocationID(tokens.nextToken());
		tfa.setProjectID(tokens.nextToken());

		String tmpStr = tokens.nextToken();
		// The all-zero date marks "no date" and is turned into an empty string before DateMapper
		// converts it. The same rule applies to every date column below.
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfa.setAcquisitionDate(DateMapper.toDate(tmpStr));

		tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfa.setCommissioningDate(DateMapper.toDate(tmpStr));

		tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfa.setDisposalDate(DateMapper.toDate(tmpStr));

		tfa.setAssetaccountID(tokens.nextToken());
		tfa.setValuationDeprAccountID(tokens.nextToken());
		tfa.setValuationSpecDeprAccountID(tokens.nextToken());
		tfa.setNewaddoffsaccID(tokens.nextToken());
		tfa.setDisposaloffsaccID(tokens.nextToken());
		tfa.setCostcentreID(tokens.nextToken());
		tfa.setCostunitID(tokens.nextToken());
		tfa.setSupplieraccountID(tokens.nextToken());

		// Ten analysis codes fill positions 25 to 34 of the 45 fields, in file order.
		final String[] analysiscodes = new String[10];
		analysiscodes[0] = tokens.nextToken();
		analysiscodes[1] = tokens.nextToken();
		analysiscodes[2] = tokens.nextToken();
		analysiscodes[3] = tokens.nextToken();
		analysiscodes[4] = tokens.nextToken();
		analysiscodes[5] = tokens.nextToken();
		analysiscodes[6] = tokens.nextToken();
		analysiscodes[7] = tokens.nextToken();
		analysiscodes[8] = tokens.nextToken();
		analysiscodes[9] = tokens.nextToken();
		tfa.setAnalysiscodes(analysiscodes);

		tmpStr = tokens.nextToken();
		// The insurance flag is true only for exactly "T". An empty field or any other value gives
		// false.
		if (StringMapper.isNullString(tmpStr)) {
			tfa.setWithInsuranceData(false);
		} else {
			tfa.setWithInsuranceData(tmpStr.equals("T"));
		}

		tfa.setInsuranceID(tokens.nextToken());
		tfa.setInsuranceIndexID(tokens.nextToken());

		// The base year is trimmed and defaults to 0 when empty, so a blank column does not fail
		// parseInt.
		tmpStr = tokens.nextToken().trim();
		if (StringMapper.isNullString(tmpStr)) {
			tmpStr = "0";
		}
		tfa.setBaseYear(Integer.parseInt(tmpStr));
		// Insurance base, manual and insured values follow in this order, each with comma-to-point
		// conversion.
		tfa.setInsuranceBaseValue(BigDecimalMapper
			.toBigDecimalZeroTrim(tokens.nextToken().replace(',', '.')));
		tfa.setInsuranceManualValue(BigDecimalMapper
			.toBigDecimalZeroTrim(tokens.nextToken().replace(',', '.')));
		tfa.setInsuranceValue(BigDecimalMapper
			.toBigDecimalZeroTrim(tokens.nextToken().replace(',', '.')));

		tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfa.setInsuranceStartDate(DateMapper.toDate(tmpStr));

		tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfa.setInsuranceEndDate(DateMapper.toDate(tmpStr));

		// The last two fields, person and inventory number, complete the 45.
		tfa.setPersonID(tokens.nextToken());
		tfa.setInventoryNumber(tokens.nextToken());
	}

	/**
	 * Liest die ASCII-Datei für Bewegungen ein und
	 * erzeugt dann TransferFATransaction-Objekte.
	 *
	 * @param session     FATransferSession
	 * @param callback    ReportFileStructCallback
	 * @param faCounter    int    Anzahl der zu erzeugenden Anlagegüter
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen
	 *                                    anfallen
	 * @return int     Anzahl gelesener Sätze
	 * @throws BusinessDomainException
	 */
	private int readASCII_Transactions(final FATransferSession session,
	                                   ReportFileStructCallback callback,
	                                   final int faCounter,
	                                   int totalLinesToRead)
		throws BusinessDomainException {
		// Same step rule as the asset reader, based on the combined total for type 0.
		final int stepForProgressBar =
			FATransferHelper.getStepForProgressBar(totalLinesToRead);
		try {
			LOGGER.debug("ASCII-Datei '" +
			             mFileImport.getTransactionsFileName() + "' lesen !");
			writeLog("Start read Importfile Transactions... ");
			BufferedReader f = new BufferedReader(
				new FileReader(mFileImport.getTransactionsFileName()));

			String asciiLine = "";
			final String[] result = new String[1];
			int counter = 0;

			while (asciiLine != null) {
				asciiLine = f.readLine();

				if (asciiLine != null) {
					String codeFixedAsset = "";
					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {

						// the revaluation ASCII file starts with a heading marker line
						if (ISoftware.isKronospan() &&
						    mFileImport.getImportType() == FAFileImportTypeEnum.FITE_TRANSACTIONS) {

							// the first row must be the heading
							if (counter == 0) {
								// The marker text must appear somewhere in the first non-blank
								// line. Otherwise the import stops with a structure exception, and
								// the log shows record number 0.
								if (asciiLine.contains("Revaluation Kronospan") == false) {
									writeLogLn(" ");
									writeLogLn("The structure of the transfer file for revaluations is wrong!");
									writeLogLn("The wrong line number is : " + counter);
									writeLogLn("The wrong data line is : " + asciiLine);
									writeLogLn(" ");

									throw FAFileImportExceptionMapper
										.makeRevaluationFileStructureWrongDomainException(
											"FAFileImportTransferSession.fillTransferTransaction",
											"in Line-No: " + counter);
								} else {
									// Heading rows still increment the counter, so it is 2 before
									// the first data row and that row gets number 3. The continue
									// also skips the progress check for these rows.
									counter++;
									continue;
								}
							} else if (counter == 1) {
								// the second row is skipped as well
								counter++;
								continue;
							}
						}

						// One transaction object per non-blank data line. It is attached to the
						// session through its constructor.
						final TransferFATransaction tfaTransact =
							new TransferFATransaction(session);
						counter++;

						// The same ISoftware check together with the import type selects the
						// 18-field revaluation layout instead of the general 59-field layout.
						if (ISoftware.isKronospan() &&
						    mFileImport.getImportType() == FAFileImportTypeEnum.FITE_TRANSACTIONS) {
							fillTransferTransactionRevaluation(asciiLine, tfaTransact, counter);
						} else {
							fillTransferTransaction(asciiLine, tfaTransact, counter);
						}

						tfaTransact.setNoInSession(counter);
						tfaTransact.setAction(ActionTypeEnum.ATE_INSERT);
						// The progress code for transactions is the asset ID of the last
						// transaction read.
						codeFixedAsset = tfaTransact.getFixedAssetID();

						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					// The progress value is the offset faCounter plus this file's counter. In a
					// combined import it therefore continues the asset count on the same scale.
					if ((counter % stepForProgressBar) == 0) {
						// Fixed Asset Import
						result[0] = faCounter + counter + ";" +
						            totalLinesToRead + ";" +
						            messageProgressbar + codeFixedAsset + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			mContext.flush();
			// The final record also adds the offset, so for type 0 it reports assets plus
			// transactions read.
			result[0] = faCounter + counter + ";" + totalLinesToRead +
			            ";" + messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			LOGGER.debug("ASCII-Datei '" +
			             mFileImport.getTransactionsFileName() +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);
			writeLogLn("  finished !  Number of data records read:   " + counter);

			return counter;
		} catch (BusinessDomainException e) {
			writeLogLn("An exception arose: " + e.toString());
			throw e;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Füllt das übergebene Bewegungsobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Bewegungs-ASCII-Datei
	 * @param tfaTransact  TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferTransaction(String asciiLine,
	                                     TransferFATransaction tfaTransact,
	                                     int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		final StringTokenizer tokens = new StringTokenizer(line, ";");

		// 59 fields must always be present. Transaction types other than 0 and 1 use only the
		// first 30, and the remaining 29 are ignored.
		if (tokens.countTokens() != 59) {
			writeLogLn(" ");
			writeLogLn("Die Anzahl Felder in der Datei Bewegungen ist falsch!");
			writeLogLn("Die fehlerhafte Zeilennummer ist : " + lineNo);
			writeLogLn("Der fehlerhafte Datensatz ist : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makeFATransactionFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferTransaction",
				"in Line-No: " + lineNo);
		}

		tfaTransact.setCompanyID(tokens.nextToken());
		tfaTransact.setFixedAssetID(tokens.nextToken());
		tfaTransact.setDeprAreaID(tokens.nextToken());

		// The transaction type is read early because later branches depend on it: the sign rule
		// for repost amounts, the extra fields and the net book value rule.
		tfaTransact.setTransactionType(TransactionMapper.
		                               toTransactionType(Integer.parseInt(tokens.
			nextToken())));

		// Document and transaction dates both treat the all-zero date as empty.
		String tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfaTransact.setDocumentDate(DateMapper.toDate(tmpStr));

		tmpStr = tokens.nextToken();
		if (tmpStr.equals("0000-00-00")) {
			tmpStr = "";
		}
		tfaTransact.setTransactionDate(DateMapper.toDate(tmpStr));

		tfaTransact.setReferenceNr(tokens.nextToken());
		tfaTransact.setPostingText(tokens.nextToken());
		tfaTransact.setCurrencyID(tokens.nextToken());

		// Ten analysis codes follow the currency, at positions 10 to 19.
		final String[] analysiscodes = new String[10];
		analysiscodes[0] = tokens.nextToken();
		analysiscodes[1] = tokens.nextToken();
		analysiscodes[2] = tokens.nextToken();
		analysiscodes[3] = tokens.nextToken();
		analysiscodes[4] = tokens.nextToken();
		analysiscodes[5] = tokens.nextToken();
		analysiscodes[6] = tokens.nextToken();
		analysiscodes[7] = tokens.nextToken();
		analysiscodes[8] = tokens.nextToken();
		analysiscodes[9] = tokens.nextToken();
		tfaTransact.setAnalysiscodes(analysiscodes);

		tfaTransact.setQuantityunitID(tokens.nextToken());
		tfaTransact.setQuantity(BigDecimalMapper.
		                        toBigDecimalZeroTrim(tokens.nextToken().
			replace(',', '.')));

		tfaTransact.setSupplieraccountID(tokens.nextToken());
		// Amount, sales amount, reserve amount and repost depreciation amount follow each other,
		// each with comma-to-point conversion.
		tfaTransact.setAmount(BigDecimalMapper.
		                      toBigDecimalZeroTrim(tokens.nextToken().
			replace(',', '.')));
		tfaTransact.setSalesAmount(BigDecimalMapper.
		                           toBigDecimalZeroTrim(tokens.nextToken().
			replace(',', '.')));
		tfaTransact.setReserveAmount(BigDecimalMapper.toBigDecimalZeroTrim(tokens
			.nextToken().replace(',', '.')));
		tfaTransact.setRepostDeprAmount(BigDecimalMapper.toBigDecimalZeroTrim(tokens
			.nextToken().replace(',', '.')));

		// Bei Bewegungsart 19 oder 20 wird ein negativer Betrag positiv gemacht
		if (tfaTransact.getTransactionType().value() == 19 ||
		    tfaTransact.getTransactionType().value() == 20) {

			// A negative value is multiplied by -1, so -150.00 becomes 150.00. A positive or zero
			// value is left as it is.
			if (BigDecimalMapper.compareTo(tfaTransact.getRepostDeprAmount(), BigDecimal.ZERO) < 0) {
				tfaTransact.setRepostDeprAmount(
					tfaTransact.getRepostDeprAmount().multiply(new BigDecimal(-1)));
			}
		}

		tfaTransact.setRepostSpecDeprAmount(BigDecimalMapper.
		                                    toBigDecimalZeroTrim(tokens.nextToken().
			replace(',', '.')));
		tfaTransact.setAssetAccountID(tokens.nextToken());
		tfaTransact.setCalculationMethodID(tokens.nextToken());
		tfaTransact.setFixedAssetIDRepost(tokens.nextToken());

		// Only types 0 and 1 read the asset master fields from position 31 on. Other types leave
		// all those setters uncalled.
		if ((tfaTransact.getTransactionType().value() == 0) ||
		    (tfaTransact.getTransactionType().value() == 1)) {
			tfaTransact.setAccountgroupID(tokens.nextToken());

			tmpStr = tokens.nextToken();
			// An empty status stays null. That null is checked again at the end before the
			// depreciation fields are reset.
			if (StringMapper.isNullString(tmpStr)) {
				tfaTransact.setStatus(null);
			} else {
				tfaTransact.setStatus(StatusMapper.
				                      toStatusType(Integer.parseInt(tmpStr)));
			}

			// An empty depreciation start code stays null, and otherwise it is mapped from its
			// integer value.
			tmpStr = tokens.nextToken();
			if (StringMapper.isNullString(tmpStr)) {
				tfaTransact.setDepreciationStart(null);
			} else {
				tfaTransact.setDepreciationStart(DepreciationStartMapper.
				                                 toDeprStartType(Integer.parseInt(tmpStr)));
			}

			tmpStr = tokens.nextToken();
			if (tmpStr.equals("0000-00-00")) {
				tmpStr = "";
			}
			tfaTransact.setDeprStartDate(DateMapper.toDate(tmpStr));

			tmpStr = tokens.nextToken();
			if (tmpStr.equals("0000-00-00")) {
				tmpStr = "";
			}

			tfaTransact.setLastDeprDate(DateMapper.toDate(tmpStr));
			// Useful life and residual life in months are trimmed and default to 0 when empty, so
			// blank columns do not fail parseInt.
			tmpStr = tokens.nextToken().trim();
			if (StringMapper.isNullString(tmpStr)) {
				tmpStr = "0";
			}
			tfaTransact.setLifeInMonth(Integer.parseInt(tmpStr));
			tmpStr = tokens.nextToken().trim();

			if (StringMapper.isNullString(tmpStr)) {
				tmpStr = "0";
			}

			tfaTransact.setResLifeInMonth(Integer.parseInt(tmpStr));
			tfaTransact.setDeprMethodID(tokens.nextToken());
			tfaTransact.setDeprPercent(BigDecimalMapper.
			                           toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setShiftFactor(BigDecimalMapper.
			                           toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setSpecDeprMethodID(tokens.nextToken());
			tfaTransact.setSpecDeprPercent(BigDecimalMapper.
			                               toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));

			tmpStr = tokens.nextToken();
			if (tmpStr.equals("0000-00-00")) {
				tmpStr = "";
			}

			tfaTransact.setSpecDeprStartDate(DateMapper.toDate(tmpStr));

			// The below-zero flag has three values: null when the field is empty, true for "T" and
			// false for anything else.
			tmpStr = tokens.nextToken();
			if (StringMapper.isNullString(tmpStr)) {
				tfaTransact.setDeprBelowZero(null);
			} else {
				tfaTransact.setDeprBelowZero(tmpStr.equals("T"));
			}

			tfaTransact.setResidualValue(BigDecimalMapper.
			                             toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setReplaceIndexID(tokens.nextToken());
			tfaTransact.setInterestMethodID(tokens.nextToken());
			tfaTransact.setInterestPercent(BigDecimalMapper.
			                               toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setAcquisitionValue(BigDecimalMapper.
			                                toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setDeprAmount(BigDecimalMapper.
			                          toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setSpecDeprAmount(BigDecimalMapper.
			                              toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setGrantAmount(BigDecimalMapper.
			                           toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));

			// Restbuchwert zu Beginn des GJ wird nur bei Bewegungsart 1 übernommen
			tmpStr = tokens.nextToken();
			// For type 0 the column is still read so later fields stay in place, but 0.0 is
			// stored.
			if (tfaTransact.getTransactionType().value() == 1) {
				tfaTransact.setNetBookValueBeginFY(BigDecimalMapper.
				                                   toBigDecimalZeroTrim(tmpStr.
					replace(',', '.')));
			} else {
				tfaTransact.setNetBookValueBeginFY(new BigDecimal("0.0"));
			}

			// The last six fields are read in order, completing the 59.
			tfaTransact.setHistAcquValue(BigDecimalMapper.
			                             toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setReplacementValue(BigDecimalMapper.
			                                toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setTotalReserve(BigDecimalMapper.
			                            toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setRestReserve(BigDecimalMapper.
			                           toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setPerformInUnits(BigDecimalMapper.
			                              toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));
			tfaTransact.setDoneUnits(BigDecimalMapper.
			                         toBigDecimalZeroTrim(tokens.nextToken().
				replace(',', '.')));

			// Bei Status 7 oder 1 werden Abschreibungsmethode und -prozentsatz zurückgesetzt
			if (tfaTransact.getStatus() != null &&
			    (tfaTransact.getStatus().value() == 7 ||
			     tfaTransact.getStatus().value() == 1)) {
				// Runs after all fields are parsed, so it overrides the depreciation method and
				// percent just read from the file.
				tfaTransact.setDeprMethodID("");
				tfaTransact.setDeprPercent(BigDecimal.ZERO);
			}
		}
	}

	/**
	 * Füllt das übergebene Bewegungsobjekt mit den Daten einer Neubewertung
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Bewegungs-ASCII-Datei
	 * @param tfaTransact  TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferTransactionRevaluation(String asciiLine,
	                                                TransferFATransaction tfaTransact,
	                                                int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		final StringTokenizer tokens = new StringTokenizer(line, ";");

		// Layout: company, depreciation area, asset, ten ignored fields, amount, reserve amount,
		// date, depreciation method and residual life, which makes 18 in total.
		if (tokens.countTokens() != 18) {
			writeLogLn(" ");
			writeLogLn("The number of fields in the transfer file for revaluations is wrong!");
			writeLogLn("The wrong line number is : " + lineNo);
			writeLogLn("The wrong data line is : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makeFATransactionFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferTransaction",
				"in Line-No: " + lineNo);
		}

		// The order differs from the general layout: the depreciation area comes before the asset
		// ID.
		tfaTransact.setCompanyID(tokens.nextToken());
		tfaTransact.setDeprAreaID(tokens.nextToken());
		tfaTransact.setFixedAssetID(tokens.nextToken());

		// die nächsten 10 Felder werden nicht übernommen
		for (int i = 0; i < 10; i++) {
			tokens.nextToken();
		}

		// Gesamtbetrag: Punkte entfernen, Komma als Dezimaltrenner
		String amountOhne = tokens.nextToken();
		// Dots are thousands separators here and the comma is the decimal mark, so "1.234,56"
		// becomes "1234,56" and then 1234.56.
		String amount = amountOhne.replace(".", "");

		tfaTransact.setAmount(BigDecimalMapper.
		                      toBigDecimalZeroTrim(amount.replace(',', '.')));

		// Reserveamount: Punkte entfernen, Komma als Dezimaltrenner
		amountOhne = tokens.nextToken();
		amount = amountOhne.replace(".", "");
		tfaTransact.setReserveAmount(BigDecimalMapper.toBigDecimalZeroTrim(amount
			.replace(',', '.')));

		String tmpStr = tokens.nextToken();
		// The date is parsed as day.month.year in GMT, and the one value fills both the document
		// date and the transaction date.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

		try {
			tfaTransact.setDocumentDate(simpleDateFormat.parse(tmpStr));
			tfaTransact.setTransactionDate(simpleDateFormat.parse(tmpStr));
		} catch (ParseException e) {
			tfaTransact.setDocumentDate(null);
			tfaTransact.setTransactionDate(null);
		}

		tfaTransact.setDeprMethodID(tokens.nextToken());
		// Residual life is trimmed and defaults to 0 when empty.
		tmpStr = tokens.nextToken().trim();
		if (StringMapper.isNullString(tmpStr)) {
			tmpStr = "0";
		}

		tfaTransact.setResLifeInMonth(Integer.parseInt(tmpStr));
		// Type, reference, posting text and currency are set to fixed values because this layout
		// has no columns for them.
		tfaTransact.setTransactionType(TransactionEnum.TRE_REVALUATION);
		tfaTransact.setReferenceNr("1");
		tfaTransact.setPostingText("Revaluation");
		tfaTransact.setCurrencyID("");
	}

	/**
	 * Füllt das übergebene Standortobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Standorte-ASCII-Datei
	 * @param bo        TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferLocation(String asciiLine,
	                                  TransferLocation bo,
	                                  int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		StringTokenizer tokens = new StringTokenizer(line, ";");

		// Exactly three fields are required: company, location ID and name. A semicolon inside the
		// name gives a fourth field and the line is rejected.
		if (tokens.countTokens() != 3) {
			writeLogLn(" ");
			writeLogLn("Die Anzahl Felder in der Datei Standorte ist falsch!");
			writeLogLn("Die fehlerhafte Zeilennummer ist : " + lineNo);
			writeLogLn("Der fehlerhafte Datensatz ist : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makeLocationFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferLocation",
				"in Line-No: " + lineNo);
		}

		bo.setCompanyID(tokens.nextToken());
		bo.setLocationID(tokens.nextToken());
		bo.setLocationName(tokens.nextToken());
	}

	/**
	 * Füllt das übergebene Projektobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Projekte-ASCII-Datei
	 * @param bo        TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferProject(String asciiLine,
	                                 TransferProject bo,
	                                 int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		StringTokenizer tokens = new StringTokenizer(line, ";");

		// Same three-field rule as locations: company, project ID and name.
		if (tokens.countTokens() != 3) {
			writeLogLn(" ");
			writeLogLn("Die Anzahl Felder in der Datei Projekte ist falsch!");
			writeLogLn("Die fehlerhafte Zeilennummer ist : " + lineNo);
			writeLogLn("Der fehlerhafte Datensatz ist : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makeProjectFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferProject",
				"in Line-No: " + lineNo);
		}

		bo.setCompanyID(tokens.nextToken());
		bo.setProjectID(tokens.nextToken());
		bo.setProjectName(tokens.nextToken());
	}

	/**
	 * Füllt das übergebene Personenobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Personen-ASCII-Datei
	 * @param bo        TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferPerson(String asciiLine,
	                                TransferPerson bo,
	                                int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		StringTokenizer tokens = new StringTokenizer(line, ";");

		// Same three-field rule: company, person ID and name.
		if (tokens.countTokens() != 3) {
			writeLogLn(" ");
			writeLogLn("Die Anzahl Felder in der Datei Personen ist falsch!");
			writeLogLn("Die fehlerhafte Zeilennummer ist : " + lineNo);
			writeLogLn("Der fehlerhafte Datensatz ist : " + line);
			writeLogLn(" ");

			throw FAFileImportExceptionMapper.makePersonFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferPerson",
				"in Line-No: " + lineNo);
		}

		bo.setCompanyID(tokens.nextToken());
		bo.setPersonID(tokens.nextToken());
		bo.setPersonName(tokens.nextToken());
	}

	/**
	 * Füllt das übergebene Textobjekt mit den übergebenen Daten
	 * aus dem ASCII-String auf.
	 *
	 * @param asciiLine String      Zeile aus der Texte-ASCII-Datei
	 * @param bo        TransferOT
	 * @param lineNo      int     ASCII-Zeile
	 * @throws BusinessDomainException
	 */
	private void fillTransferAdditionalText(String asciiLine,
	                                        TransferAdditionalText bo,
	                                        int lineNo)
		throws BusinessDomainException {
		String line = FAFileImportHelper.fillWithSpace(asciiLine);
		StringTokenizer tokens = new StringTokenizer(line, ";");

		// Only a minimum field count is checked, and no log lines are written before the
		// exception.
		if (tokens.countTokens() < 3) {
			throw FAFileImportExceptionMapper.makeTextFileLengthDomainException(
				"FAFileImportTransferSession.fillTransferAdditionalText",
				"in Line-No: " + lineNo);
		}

		// Fields are read in order: company, fixed asset, sort order through TransferHelper.toInt,
		// then the text. Fields after the fourth are not read.
		bo.setCompanyID(tokens.nextToken());
		bo.setFixedAsset(tokens.nextToken());
		bo.setOrder(TransferHelper.toInt(tokens.nextToken()));
		bo.setText(tokens.nextToken());
	}


	/*
	 * Schreibt den String ohne Zeilenumbruch in die Loggdatei.
	 */
	private void writeLog(String log) {
		// IO errors are printed and swallowed, so a logging failure does not interrupt the import.
		try {
			if (log != null) {
				mLogWriter.write(log, 0, log.length());
			}
		} catch (IOException ioe) {
			ExceptionMapper.printException(ioe);
		}
	}

	/*
	 * Schreibt den String mit Zeilenumbruch in die Loggdatei.
	 */
	private void writeLogLn(String log) {
		try {
			if (log != null) {
				mLogWriter.write(log, 0, log.length());
			}
			// The newline is written even for null input, which gives an empty log line.
			mLogWriter.newLine();
		} catch (IOException ioe) {
			ExceptionMapper.printException(ioe);
		}
	}

	/**
	 * Liest die ASCII-Datei der Standorte ein und
	 * erzeugt dann die TransferLocation-Objekte.
	 *
	 * @param session     FATransferSession
	 * @param callback    ReportFileStructCallback
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen
	 *                                    anfallen
	 * @return int     Anzahl gelesener Sätze
	 * @throws BusinessDomainException
	 */
	private int readASCII_Locations(final FATransferSession session,
	                                ReportFileStructCallback callback,
	                                int totalLinesToRead)
		throws BusinessDomainException {
		final int stepForProgressBar =
			FATransferHelper.getStepForProgressBar(totalLinesToRead);
		final String fileName = mFileImport.getLocationsFileName();

		try {
			LOGGER.debug("ASCII-Datei '" + fileName + "' lesen !");
			writeLog("Start read Importfile Locations... ");
			BufferedReader f = new BufferedReader(new FileReader(fileName));

			// Starts null and is set at once by the header read below.
			String asciiLine = null;
			final String[] result = new String[1];
			int counter = 0;
			String code = "";

			// Erste Zeile ist die Überschrift
			asciiLine = f.readLine();
			// Set to true only when the loop is entered, which happens only if the first readLine
			// returned a header line.
			boolean headline = false;

			while (asciiLine != null) {
				headline = true;
				// The read before the loop consumed the header, so data starts at the second
				// physical line.
				asciiLine = f.readLine();

				if (asciiLine != null) {
					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {
						TransferLocation bo = new TransferLocation(session);
						counter++;
						fillTransferLocation(asciiLine, bo, counter);
						bo.setNoInSession(counter);
						// Locations, projects and persons use the ActionTypeEnum from the
						// accounting transfer package, while assets and transactions use the
						// personal-account one imported at the top.
						bo.setActionType(com.dravodor.accounting.transfer.ActionTypeEnum.ATE_INSERT);
						// The progress code is the location ID of the last record read.
						code = bo.getLocationID();

						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					if ((counter % stepForProgressBar) == 0) {
						result[0] = counter + ";" + totalLinesToRead + ";" +
						            messageProgressbar + code + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			// Prüfen ob die Datei gültige Dateneihalten
			if (!headline || (headline && counter == 0)) {
				writeLogLn(" ");
				writeLogLn("Die Datei Standorte enthält keine Datensätze oder nur eine Überschrift!");
				writeLogLn(" ");
				throw FAFileImportExceptionMapper.makeLocationDomainException(
					"FAFileImportTransferSession.fillTransferLocation");
			}

			// The final flush and record happen only after the file has passed the empty check
			// above.
			mContext.flush();
			result[0] = counter + ";" + totalLinesToRead +
			            ";" + messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			LOGGER.debug("ASCII-Datei '" + fileName +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);
			writeLogLn("  finished !  Number of data records read:   " + counter);

			return counter;
		} catch (BusinessDomainException e) {
			writeLogLn("An exception arose: " + e.toString());
			throw e;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Liest die ASCII-Datei der Projekte ein und
	 * erzeugt dann die TransferProject-Objekte.
	 *
	 * @param session     FATransferSession
	 * @param callback    ReportFileStructCallback
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen
	 *                                    anfallen
	 * @return int     Anzahl gelesener Sätze
	 * @throws BusinessDomainException
	 */
	private int readASCII_Projects(final FATransferSession session,
	                               ReportFileStructCallback callback,
	                               int totalLinesToRead)
		throws BusinessDomainException {
		final int stepForProgressBar =
			FATransferHelper.getStepForProgressBar(totalLinesToRead);
		final String fileName = mFileImport.getProjectsFileName();

		try {
			LOGGER.debug("ASCII-Datei '" + fileName + "' lesen !");
			writeLog("Start read Importfile Projects... ");
			BufferedReader f = new BufferedReader(new FileReader(fileName));

			String asciiLine = null;
			final String[] result = new String[1];
			int counter = 0;
			String code = "";
			// Erste Zeile ist die Überschrift
			asciiLine = f.readLine();
			boolean headline = false;

			while (asciiLine != null) {
				headline = true;
				asciiLine = f.readLine();

				if (asciiLine != null) {
					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {
						TransferProject bo = new TransferProject(session);
						counter++;
						fillTransferProject(asciiLine, bo, counter);
						bo.setNoInSession(counter);
						bo.setActionType(com.dravodor.accounting.transfer.ActionTypeEnum.ATE_INSERT);
						code = bo.getProjectID();

						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					if ((counter % stepForProgressBar) == 0) {
						result[0] = counter + ";" + totalLinesToRead + ";" +
						            messageProgressbar + code + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			// Prüfen ob die Datei gültige Dateneihalten
			if (!headline || (headline && counter == 0)) {
				writeLogLn(" ");
				writeLogLn("Die Datei Projekte enthält keine Datensätze oder nur eine Überschrift!");
				writeLogLn(" ");
				throw FAFileImportExceptionMapper.makeLocationDomainException(
					"FAFileImportTransferSession.fillTransferProject");
			}

			mContext.flush();
			result[0] = counter + ";" + totalLinesToRead +
			            ";" + messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			LOGGER.debug("ASCII-Datei '" + fileName +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);
			writeLogLn("  finished !  Number of data records read:   " + counter);

			return counter;
		} catch (BusinessDomainException e) {
			writeLogLn("An exception arose: " + e.toString());
			throw e;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Liest die ASCII-Datei der Personen ein und
	 * erzeugt dann die TransferPerson-Objekte.
	 *
	 * @param session     FATransferSession
	 * @param callback    ReportFileStructCallback
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen
	 *                                    anfallen
	 * @return int     Anzahl gelesener Sätze
	 * @throws BusinessDomainException
	 */
	private int readASCII_Persons(final FATransferSession session,
	                              ReportFileStructCallback callback,
	                              int totalLinesToRead)
		throws BusinessDomainException {
		final int stepForProgressBar =
			FATransferHelper.getStepForProgressBar(totalLinesToRead);
		final String fileName = mFileImport.getPersonsFileName();

		try {
			LOGGER.debug("ASCII-Datei '" + fileName + "' lesen !");
			writeLog("Start read Importfile Person... ");
			BufferedReader f = new BufferedReader(new FileReader(fileName));

			String asciiLine = null;
			final String[] result = new String[1];
			int counter = 0;
			String code = "";
			// Erste Zeile ist die Überschrift
			asciiLine = f.readLine();
			boolean headline = false;

			while (asciiLine != null) {
				headline = true;
				asciiLine = f.readLine();

				if (asciiLine != null) {
					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {
						TransferPerson bo = new TransferPerson(session);
						counter++;
						fillTransferPerson(asciiLine, bo, counter);
						bo.setNoInSession(counter);
						bo.setActionType(com.dravodor.accounting.transfer.ActionTypeEnum.ATE_INSERT);
						code = bo.getPersonID();

						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					if ((counter % stepForProgressBar) == 0) {
						result[0] = counter + ";" + totalLinesToRead + ";" +
						            messageProgressbar + code + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			// Prüfen ob die Datei gültige Dateneihalten
			if (!headline || (headline && counter == 0)) {
				writeLogLn(" ");
				writeLogLn("Die Datei Personen enthält keine Datensätze oder nur eine Überschrift!");
				writeLogLn(" ");
				throw FAFileImportExceptionMapper.makeLocationDomainException(
					"FAFileImportTransferSession.fillTransferPerson");
			}

			mContext.flush();
			result[0] = counter + ";" + totalLinesToRead +
			            ";" + messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			LOGGER.debug("ASCII-Datei '" + fileName +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);
			writeLogLn("  finished !  Number of data records read:   " + counter);

			return counter;
		} catch (BusinessDomainException e) {
			writeLogLn("An exception arose: " + e.toString());
			throw e;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Liest die ASCII-Datei der Texte ein und
	 * erzeugt dann die TransferAdditionalText-Objekte.
	 *
	 * @param session     FATransferSession
	 * @param callback    ReportFileStructCallback
	 * @param totalLinesToRead int  Anzahl der Sätze die beim einlesen anfallen
	 * @return int     Anzahl gelesener Sätze
	 */
	private int readASCII_Texts(final FATransferSession session,
	                            ReportFileStructCallback callback,
	                            int totalLinesToRead) {
		final int stepForProgressBar =
			FATransferHelper.getStepForProgressBar(totalLinesToRead);
		final String fileName = mFileImport.getTextsFileName();

		try {
			LOGGER.debug("ASCII-Datei '" + fileName + "' lesen !");
			writeLog("Start read Importfile Text... ");
			BufferedReader f = new BufferedReader(new FileReader(fileName));

			String asciiLine = null;
			final String[] result = new String[1];
			int counter = 0;
			String code = "";
			// Erste Zeile ist die Überschrift
			asciiLine = f.readLine();

			while (asciiLine != null) {
				asciiLine = f.readLine();

				if (asciiLine != null) {
					// Eventuell leere Zeilen am Ende der Datei
					if (!StringMapper.isNullString(asciiLine)) {
						TransferAdditionalText bo = new TransferAdditionalText(session);
						counter++;
						fillTransferAdditionalText(asciiLine, bo, counter);
						bo.setNoInSession(counter);
						// The progress code is the fixed asset the last text belongs to.
						code = bo.getFixedAsset();

						if ((counter % 100) == 0) {
							mContext.flush();
						}
					}

					if ((counter % stepForProgressBar) == 0) {
						result[0] = counter + ";" + totalLinesToRead + ";" +
						            messageProgressbar + code + ";1;2;Y;Y";
						callback.putData(result);
					}
				}
			}

			mContext.flush();
			result[0] = counter + ";" + totalLinesToRead +
			            ";" + messageProgressbar + ";1;2;Y;Y";
			callback.putData(result);
			f.close();
			LOGGER.debug("ASCII-Datei '" + fileName +
			             "' wurde gelesen ! Anzahl Sätze: " + counter);
			writeLogLn("  finished !  Number of data records read:   " + counter);

			return counter;
		} catch (Exception e) {
			writeLogLn("An exception arose: " + e.toString());
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
