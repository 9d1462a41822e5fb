/*
 * Imports incoming PUEG data for one DEUV sender as a print command that runs in update mode. It
 * can process acknowledgements, answers, or both, under an exclusive lock keyed by PROF_PREFIX.
 * Answers are matched to their PuegAccount by message id, and duplicates are flagged. Error-free
 * PuegAntwort records then push child counts and the parent flag into the employee's insurance
 * data and collect notes. Each branch flushes, prints a Jasper PDF report through the callback,
 * writes acknowledgement files, flushes again and writes the Perfidia files, in that order.
 */
package com.dravodor.personnel.domain.reports.pueg;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pueg.IPuegAntwort;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAdviceStateEnum;
import com.dravodor.personnel.domain.pueg.pueganfrage.IPuegAnfragePersistencyManager;
import com.dravodor.personnel.domain.pueg.pueganfrage.PuegAnfrage;
import com.dravodor.personnel.domain.pueg.puegantwort.IPuegAntwortPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegAntwort;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegKind;
import com.dravodor.personnel.domain.pueg.puegantwortkeundigung.IPuegAntwortKuendigungPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegkuendigung.IPuegKuendigungPersistencyManager;
import com.dravodor.personnel.domain.pueg.puegkuendigung.PuegKuendigung;
import com.dravodor.personnel.domain.pueg.receive.PuegAcknowledgement;
import com.dravodor.personnel.domain.pueg.receive.PuegReceive;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

public class PuegReceiveReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

	/**
	 * Serves both as the key of the exclusive execution lock and as the prefix passed to the PDF
	 * generation.
	 */
	private static final String PROF_PREFIX = "PUEGRR";
	private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/pueg/";

	public enum TypeOfReceive {
		ACKNOWLEDGEMENT, RECEIVE, BOTH
	}

	/**
	 * Cut-off for the child-count check in checkPuegKinder: employees who entered after it, and
	 * child entries starting after it, are not compared.
	 */
	public static final Date START_2025_07 = DateMapper.toDate("2025-07-01");

	/**
	 * Resolved once in the constructor from the oid and handed to PuegAcknowledgement and
	 * PuegReceive, so both branches read and write for the same sender.
	 */
	private final DEUVSender mDeuvSender;
	private final TypeOfReceive mTypeOfReceive;
	/**
	 * Created anew in each execute call.
	 */
	private ProgressBarUpdater mProgressBar;

	public PuegReceiveReport(AuthorizationToken token, ReportFileStructCallback callback, String oidDeuvSender, TypeOfReceive typeOfReceive) {
		super(token, callback, TransactionMode.UPDATE);
		this.mDeuvSender = DEUVSender.getDEUVSender(oidDeuvSender);
		this.mTypeOfReceive = typeOfReceive;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		mProgressBar = new ProgressBarUpdater(getCallback(), 1, 1, "Rückmeldungen Pueg");
		mProgressBar.show();
		try {
			// Nur eine Rückmeldungsbestätigung darf gleichzeitig durchgeführt werden
			ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROF_PREFIX);
			// Daten Lesen
			if (mTypeOfReceive == TypeOfReceive.ACKNOWLEDGEMENT || mTypeOfReceive == TypeOfReceive.BOTH) {
				PuegAcknowledgement puegAck = new PuegAcknowledgement(mDeuvSender);
				puegAck.processFiles();
				getContext().flush();
				// With BOTH, an empty import produces no report, so the caller only gets URLs for
				// branches that actually imported something; with a single type a report is
				// produced even when nothing was imported.
				if (mTypeOfReceive != TypeOfReceive.BOTH || !puegAck.getImporteds().isEmpty()) {
					// Report erstellen
					File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
							compileReport("PuegReceiveReport"), createParameters(), createDataSource(puegAck), PROF_PREFIX);
					String[] reports = { JasperReportManager.getUrl(file) };
					getCallback().putData(reports);
				}
				// Bestätigungsdateien schreiben
				puegAck.writeAcknowledgements();
				getContext().flush();
				puegAck.writePerfidiaFiles();
			}
			if (mTypeOfReceive == TypeOfReceive.RECEIVE || mTypeOfReceive == TypeOfReceive.BOTH) {
				PuegReceive puegReceive = new PuegReceive(mDeuvSender);
				puegReceive.readPueg();
				List<IPuegAntwort> importeds = puegReceive.getImporteds();
				// Daten prüfen
				checkImporteds(importeds);
				// PV-Kinder und Elterneigenschaft übernehmen
				updateData(importeds);
				getContext().flush();
				if (mTypeOfReceive != TypeOfReceive.BOTH || !importeds.isEmpty()) {
					// Report erstellen
					File file = JasperReportManager.runReportToPdf(getToken().getUserId(), 
							compileReport("PuegReceiveReport"), createParameters(), createDataSource(puegReceive), PROF_PREFIX);
					String[] reports = { JasperReportManager.getUrl(file) };
					getCallback().putData(reports);
				}
				// Bestätigungsdateien schreiben
				puegReceive.writeAcknowledgements();
				getContext().flush();
				puegReceive.writePerfidiaFiles();
			}
		} finally {
			// Runs in finally, so the lock is released even when the import or the report throws.
			ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROF_PREFIX);
		}
	}

	/**
	 * Wenn PuegAccount fehlt oder bereits importiert wurde hinweiscode setzen und Rückmeldung nur lesbar machen,
	 * bei vorhandenem Hinweiscode den PuegAccount als abgelehnt kennzeichnen
	 */
	private void checkImporteds(List<IPuegAntwort> importeds) {
		// Checks are applied in order: no matching account, then already imported, then a hint
		// code delivered with the answer; the first two stop processing of that answer.
		for (IPuegAntwort each : importeds) {
			PuegAccount account = getAccountByMessageid(each.getMessageidref());
			if (account == null) {
				each.setHinweiscode("Zugehörige Meldung konnte nicht ermittelt werden!");
				each.makeReadOnly();
				continue;
			}
			each.setEmployee(account.getEmployee());
			// The employee is set before the duplicate check, so even duplicates carry the
			// account's employee.
			if (alreadyExists(each)) {
				each.setHinweiscode("Die Rückmeldung wurde bereits importiert!");
				each.makeReadOnly();
				continue;
			}
			// Only answers that are neither unmatched nor duplicates reach this point; a delivered
			// hint code marks the account as rejected and copies the text as its error message.
			if (!StringMapper.isNullString(each.getHinweiscode())) {
				account.makeSaveable();
				account.setAdviceState(PuegAdviceStateEnum.ABGELEHNT); 
				account.setErrorMessage(each.getHinweiscode());
			}
		}
	}

	private boolean alreadyExists(IPuegAntwort antwort) {
		// Plain answers are looked up in the PuegAntwort store; every other IPuegAntwort
		// implementation is treated as a termination answer and checked in the termination-answer
		// store.
		if (antwort instanceof PuegAntwort) {
			return getIPuegAntwortPM().exists(Restrictions.eq("MESSAGEID", antwort.getMessageid()));
		} else {
			return getIPuegAntwortKuendigungPM().exists(Restrictions.eq("MESSAGEID", antwort.getMessageid()));
		}
	}

	// Übernimmt PV-Kinder und Elterneigenschaft aus fehlerfreien Rückmeldungen und sammelt die Hinweise
	private void updateData(List<IPuegAntwort> importeds) throws BusinessDomainException {
		for (IPuegAntwort each : importeds) {
			// Only PuegAntwort entries are processed; termination answers pass through unchanged.
			if (each instanceof PuegAntwort) {
				PuegAntwort antwort = (PuegAntwort)each;
				// Skips answers marked in checkImporteds and answers that came with their own hint
				// code, so rejected data never changes the employee.
				if (antwort.isReadOnly() || antwort.hasHinweiscode()) {
					continue;	
				}
				List<String> hinweise = new ArrayList<>();
				// Kinderanzahl bis 2025-07 prüfen
				String result = checkPuegKinder(antwort);
				if (!result.isEmpty()) { 
					hinweise.add(result); 
				}
				// A false result means the children were not taken over and, per the note text,
				// the record is flagged as manual; processing still continues with the parent
				// flag.
				boolean added = InsuranceChild.addPuegKinderToInsuranceChild(getToken(), antwort.getEmployee(), antwort.getPuegKinder());
				if (!added) {
					hinweise.add("Keine Übernahme in Mitarbeiter - Rückmeldung PV-Kinder (als manuell gekennzeichnet)");
				} 
				result = updateElterneigenschaft(antwort.getEmployee(), antwort.getElterneigenschaftab());
				if (!result.isEmpty()) {
					hinweise.add(result);
				}
				// Replaces the hint code with the collected notes joined by ", "; with no notes
				// this sets an empty string.
				antwort.setHinweiscode(hinweise.stream().collect(Collectors.joining(", ")));
			}
		}
	}

	private String checkPuegKinder(PuegAntwort antwort) throws BusinessDomainException {
		String hinweis = "";
		if (antwort.getPuegKinder().length == 0) {
			return "";
		}
		// The earliest entry date is the lower bound for every comparison below.
		Date minDate = antwort.getEmployee().getMinimumDateOfEntry();
		if (DateHelper.after(minDate, START_2025_07)) {
			return "";
		}
		for (PuegKind each : antwort.getPuegKinder()) {
			if (DateHelper.after(each.getAbdatum(), START_2025_07)) {
				// The loop stops at the first child entry starting after the cut-off, so later
				// entries in the array are never compared.
				break;
			}
			// The later of the entry date and the entry's start date is used, e.g. an entry
			// starting before the employee joined is compared as of the join date.
			Date checkDate = DateHelper.max(minDate, each.getAbdatum());
			int anz_kinder = antwort.getEmployee().getEffectiveNumberOfChildrenForNI(VDate.getDateMax(), checkDate, false).intValue();
			if (anz_kinder != each.getAnzahl()) {
				// Each mismatch appends one sentence ending in a space, so several deviations end
				// up in a single string.
				hinweis += "Abweichung in der Anzahl der Kinder! Erfasst: " + anz_kinder + " Rückmeldung: " 
						+ each.getAnzahl() + " (gültig ab: " + DateMapper.toDDMMYYYYPointSeparationString(checkDate) + ") ";
			}
		}
		return hinweis;
	}

	// Setzt die Elterneigenschaft in der aktiven Versicherung oder liefert einen Hinweis bei Abweichung
	private String updateElterneigenschaft(Employee employee, Date elterneigenschaftab) throws BusinessDomainException {
		String hinweis = "";
		boolean isUpdateNecessary = false;
		// A date in the answer means the parent flag should be set; without one, nothing is
		// changed and only a deviation note may be returned.
		if (elterneigenschaftab != null) {
			boolean newNiChildEducation = true;
			// Only the active insurance is touched; whether a health fund for KVdR is present
			// decides which of the two flags is used.
			Insurance oldInsurance = employee.getActiveInsurance();
			// Wenn KVdR
			if (oldInsurance.getHealthFundKVdR() != null) {
				if (!oldInsurance.getNIChildOfEducKVdR()) {
					oldInsurance.setNIChildOfEducKVdR(true);
					isUpdateNecessary = true;
				}
			} else {
				if (!oldInsurance.getNIChildEducation()) {
					oldInsurance.setNIChildEducation(true);
					isUpdateNecessary = true;
				}
			}
			// Nothing is rewritten or revalued when the matching flag was already set.
			if (isUpdateNecessary) {
				// validFrom is captured before the second case may move it, so the third case
				// compares against the original start.
				Date validFrom = oldInsurance.getValidFrom();
				// The three cases are selected by comparing months. In the first, the parent date
				// falls in the month of validFrom, e.g. validFrom on the 15th and the parent date
				// on the 20th of the same month.
				if (DateHelper.between(elterneigenschaftab, 
						DateHelper.getFirstDayOfMonth(validFrom), DateHelper.getLastDayOfMonth(validFrom))) { 
					// Elterneigenschaft im Monat der aktiven Versicherung: aktuellen Datensatz aktualisieren
					employee.setInsuranceHistoryInternal(oldInsurance, false, oldInsurance.getEffectiveFrom());
				}
				// The insurance starts in an earlier month, so a new history record is added from
				// the first day of the parent date's month, and validFrom is moved there.
				if (DateHelper.before(validFrom, DateHelper.getFirstDayOfMonth(elterneigenschaftab))) {
					// Neuer Datensatz ab dem Monatsersten der Elterneigenschaft
					oldInsurance.setValidFrom(DateHelper.getFirstDayOfMonth(elterneigenschaftab));
					employee.addInsuranceHistoryInternal(oldInsurance, true);
				}
				// The insurance starts in a later month, so the flag can only be set from the
				// current start, and a note reports that date.
				if (DateHelper.after(validFrom, DateHelper.getLastDayOfMonth(elterneigenschaftab))) {
					// Elterneigenschaft vor der aktiven Versicherung: nur aktuellen Datensatz aktualisieren
					employee.setInsuranceHistoryInternal(oldInsurance, false, oldInsurance.getEffectiveFrom());
					hinweis = ("Elterneigenschaft PV erst mit gültig ab : " 
							+ DateMapper.toDDMMYYYYPointSeparationString(oldInsurance.getValidFrom()) 
							+ " in den aktuellen Datensatz übernommen");
				}
				// Neukalkulation ab dann
				IValuationManager valuationManager = UtilitiesManager.getBean("valuationManager", IValuationManager.class);
				// Revaluation runs from the day after the journalized date up to the insurance's
				// validFrom, which after the second case is the first of the parent date's month.
				valuationManager.valuate(getToken(), employee, DateHelper.tomorrow(employee.getJournalizedUntil()),
						oldInsurance.getValidFrom(), Insurance.class.getName());
			}
		} else {
			// No parent date was delivered, yet the flag is recorded as set: this is only
			// reported, and the insurance is left unchanged.
			Insurance oldInsurance = employee.getActiveInsurance();
			if (oldInsurance.getHealthFundKVdR() != null) {
				if (oldInsurance.getNIChildOfEducKVdR()) {
					hinweis = "Elterneigenschaft PV (KV der Rentner) erfasst = Ja, Rückmeldung = Nein";
				}
			} else if (oldInsurance.getNIChildEducation()) {
				hinweis = "Elterneigenschaft PV erfasst = Ja, Rückmeldung = Nein";
			}
		}
		return hinweis;
	}

	private PuegAccount getAccountByMessageid(String Messageidref) {
		// Inquiries are searched first and terminations second; the first hit's account is used,
		// and null means neither store knows the message id.
		PuegAnfrage[] anfagen = getIPuegAnfragePM().query(null, Restrictions.eq("MESSAGEID", Messageidref), true);
		if (anfagen.length > 0) { 
			return anfagen[0].getPuegAccount(); 
		}
		PuegKuendigung[] kuend = getIPuegKuendigungPM().query(null, Restrictions.eq("MESSAGEID", Messageidref), true);
		if (kuend.length > 0) { 
			return kuend[0].getPuegAccount(); 
		}
		return null;
	}

	public JasperReport compileReport(String reportName) {
		// Report names are resolved as .jrxml resources under REPORT_FOLDER.
		return JasperReportCompiler.compileReport(REPORT_FOLDER + reportName + ".jrxml");
	}

	private Map<String, Object> createParameters() {
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
		// The child subreport is compiled for every report run and handed to the main report under
		// this parameter name.
		parameters.put("puegKindReport", compileReport("PuegKindSubreport"));
		return parameters;
	}

	private JRDataSource createDataSource(PuegAcknowledgement ack) throws PutDataException {
		PuegReceiveDS puegReceiveDS = new PuegReceiveDS(ack);
		// Both overloads wrap a PuegReceiveDS in a ReportBeanDataSource whose row iteration is
		// delegated to the data source's next().
		return new ReportBeanDataSource(puegReceiveDS) {
			@Override
			protected boolean doNext() throws JRException {
				return puegReceiveDS.next();
			}
		};
	}

	private JRDataSource createDataSource(PuegReceive receive) throws PutDataException {
		PuegReceiveDS puegReceiveDS = new PuegReceiveDS(receive);
		return new ReportBeanDataSource(puegReceiveDS) {
			@Override
			protected boolean doNext() throws JRException {
				return puegReceiveDS.next();
			}
		};
	}

	// PM
	private static IPuegAnfragePersistencyManager getIPuegAnfragePM() {
		// Persistence managers are looked up from UtilitiesManager on each call rather than cached
		// in fields.
		return UtilitiesManager.getBean("puegAnfragePersistencyManager", IPuegAnfragePersistencyManager.class);
	}

	private static IPuegKuendigungPersistencyManager getIPuegKuendigungPM() {
		return UtilitiesManager.getBean("puegKuendigungPersistencyManager", IPuegKuendigungPersistencyManager.class);
	}

	private static IPuegAntwortPersistencyManager getIPuegAntwortPM() {
		return UtilitiesManager.getBean("puegAntwortPersistencyManager", IPuegAntwortPersistencyManager.class);
	}

	private static IPuegAntwortKuendigungPersistencyManager getIPuegAntwortKuendigungPM() {
		return UtilitiesManager.getBean("puegAntwortKuendigungPersistencyManager", IPuegAntwortKuendigungPersistencyManager.class);
	}
}
