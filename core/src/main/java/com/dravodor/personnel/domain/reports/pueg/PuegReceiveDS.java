/*
 * Works as a row cursor for the report. next() moves mIndex through a virtual concatenation of
 * three lists: files, then accounts, then answers. Every getter works out from mIndex which
 * segment the current row falls in and returns null or an empty value for fields that don't apply.
 * The acknowledgement constructor fills only files and accounts; the receive constructor fills
 * only answers. Getters are valid only after next() has returned true.
 */
package com.dravodor.personnel.domain.reports.pueg;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pueg.IPuegAntwort;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegAntwort;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegKind;
import com.dravodor.personnel.domain.pueg.receive.PuegAcknowledgement;
import com.dravodor.personnel.domain.pueg.receive.PuegReceive;
import com.dravodor.serverbase.basictypes.VDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Rows of the PUEG receive protocol. For acknowledgements: one row per processed file with its
 * result, then one per account whose data set was rejected. For responses: one row per answer (to
 * a request or to a cancellation), with the reported children ("kinder" for the child subreport).
 */
public class PuegReceiveDS {

	private final String mTitle;
	private final List<FileWithText> mFiles = new ArrayList<>();
	private final List<PuegAccount> mAccounts = new ArrayList<>();
	private final List<IPuegAntwort> mAntworten = new ArrayList<>();
	/**
	 * Starts at -1, so the first next() call moves to row 0.
	 */
	private int mIndex = -1;

	public PuegReceiveDS(PuegAcknowledgement ack) {
		mTitle = "Empfangsbest\u00e4tigungen PUEG";
		mFiles.addAll(ack.getFilesForReport());
		mAccounts.addAll(ack.getDatasetsWithErrors());
	}

	public PuegReceiveDS(PuegReceive receive) {
		mTitle = "R\u00fcckmeldungen PUEG";
		mAntworten.addAll(receive.getImporteds());
	}

	/**
	 * With 2 files and 3 accounts, rows 0–1 are files and rows 2–4 are accounts, and next()
	 * returns false once mIndex reaches 5.
	 */
	public boolean next() {
		mIndex++;
		return mIndex < mFiles.size() + mAccounts.size() + mAntworten.size();
	}

	/**
	 * At mIndex -1 (before any next()), with files present, this calls get(-1) and throws.
	 */
	private FileWithText file() {
		return mIndex < mFiles.size() ? mFiles.get(mIndex) : null;
	}

	/**
	 * Shifts the index past the files. With 2 files, row 3 gives account 1; file rows yield a
	 * negative index and therefore null.
	 */
	private PuegAccount account() {
		int index = mIndex - mFiles.size();
		return index >= 0 && index < mAccounts.size() ? mAccounts.get(index) : null;
	}

	/**
	 * There is no upper bound check, so this relies on next() having returned true; past the last
	 * row get throws an IndexOutOfBoundsException. File and account rows give a negative index and
	 * therefore null.
	 */
	private IPuegAntwort antwort() {
		int index = mIndex - mFiles.size() - mAccounts.size();
		return index < 0 ? null : mAntworten.get(index);
	}

	public String getTitle() {
		return mTitle;
	}

	public String getFileName() {
		FileWithText file = file();
		return file == null ? null : file.getFileName();
	}

	public String getText() {
		FileWithText file = file();
		return file == null ? null : file.getText();
	}

	/**
	 * Account rows take the account's employee. Answer rows give an employee only if the answer is
	 * an AbstractPuegAntwort, otherwise null.
	 */
	private Employee getEmployee() {
		PuegAccount account = account();
		if (account != null) {
			return account.getEmployee();
		}
		IPuegAntwort antwort = antwort();
		return antwort instanceof com.dravodor.personnel.domain.pueg.AbstractPuegAntwort
				? ((com.dravodor.personnel.domain.pueg.AbstractPuegAntwort) antwort).getEmployee()
				: null;
	}

	/**
	 * Returns an empty string, not null, on file rows and on answers without an employee.
	 */
	public String getPersonnelNumber() {
		Employee employee = getEmployee();
		return employee == null ? "" : Integer.toString(employee.getPersonnelnumber());
	}

	public String getName() throws BusinessDomainException {
		Employee employee = getEmployee();
		if (employee == null) {
			return "";
		}
		// Reads the master data with VDate.getDateMax() for both dates, whatever the date of the
		// protocol.
		Master master = employee.getMaster(VDate.getDateMax(), VDate.getDateMax());
		return master.getSurname() + ", " + master.getFirstname();
	}

	/** "Anfrage"/"Kündigung" for acknowledged accounts, "Antwort"/"Antwort Kündigung" for responses */
	public String getKind() {
		// On answer rows a PuegAntwort counts as an answer to a request; any other IPuegAntwort is
		// labelled as an answer to a cancellation.
		PuegAccount account = account();
		if (account != null) {
			return account.getGrund();
		}
		IPuegAntwort antwort = antwort();
		return antwort == null ? null : antwort instanceof PuegAntwort ? "Antwort" : "Antwort K\u00fcndigung";
	}

	public String getIdnr() {
		PuegAccount account = account();
		IPuegAntwort antwort = antwort();
		// Account rows take precedence; file rows give null.
		return account != null ? account.getIdnr() : antwort == null ? null : antwort.getIdnr();
	}

	public String getMessageid() {
		IPuegAntwort antwort = antwort();
		return antwort == null ? null : antwort.getMessageid();
	}

	public String getDatumantwort() {
		IPuegAntwort antwort = antwort();
		return antwort == null ? null : antwort.getDatumantwort();
	}

	public String getHinweiscode() {
		IPuegAntwort antwort = antwort();
		return antwort == null ? null : antwort.getHinweiscode();
	}

	public String getAdviceState() {
		PuegAccount account = account();
		// Gives the enum constant's name, or null when the row is not an account or the account
		// has no state.
		return account == null || account.getAdviceState() == null ? null : account.getAdviceState().name();
	}

	public String getErrorMessage() {
		PuegAccount account = account();
		return account == null ? null : account.getErrorMessage();
	}

	public Date getElterneigenschaftab() {
		IPuegAntwort antwort = antwort();
		return antwort instanceof PuegAntwort ? ((PuegAntwort) antwort).getElterneigenschaftab() : null;
	}

	/** the children reported with an answer, for the child subreport */
	public JRDataSource getKinder() {
		IPuegAntwort antwort = antwort();
		PuegKind[] kinder = antwort instanceof PuegAntwort ? ((PuegAntwort) antwort).getPuegKinder() : null;
		// Always returns a data source, empty for non-answer rows, non-PuegAntwort answers and
		// answers without children, so the child subreport never gets null.
		return new JRBeanCollectionDataSource(kinder == null ? List.of() : Arrays.asList(kinder));
	}
}
