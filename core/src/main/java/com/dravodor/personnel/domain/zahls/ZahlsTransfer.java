/*
 * Turns the accounts collected by a ZahlsAdvice into ZMV transfer files, one per recipient BBNR.
 * The constructor groups the error-free accounts by recipient BBNR. verifyTransfer then rebuilds
 * or keeps each account's DSVZ record and moves each account into or out of its group depending on
 * whether fields are missing. createTransferFiles writes each non-empty group and marks its
 * accounts transmitted. verifyTransfer has to run first, because file writing reads each account's
 * DSVZ content. The inherited mDeuvRecipientTP is switched per group, and getFileNumber reads
 * whichever recipient is current.
 */
package com.dravodor.personnel.domain.zahls;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;
import com.dravodor.serverbase.basictypes.VDate;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transfer of ZAHLS accounts (Zahlstellen-Meldeverfahren): builds and checks their DSVZ records and
 * writes one file (VOSZ, DSKO, DSVZ..., NCSZ) per health fund.
 */
public class ZahlsTransfer extends BasicTransfer<ZahlsAccount> {
	/**
	 * These values are returned unchanged by getDeuvFeature and getDeuvProcedure, and
	 * FILE_DESCRIPTION is passed to createPerfidiaFile for every file.
	 */
	private static final String DEUV_FEATURE = "AGDAZ";
	private static final String DEUV_PROCEDURE = "ZMV";
	private static final String FILE_DESCRIPTION = "ZMV";

	private final ZahlsAdvice mAdvice;
	/**
	 * Keyed by recipient BBNR. LinkedHashMap keeps the order in which each BBNR was first seen,
	 * and files are written in that order.
	 */
	private final Map<String, ZahlsRecipient> mRecipients = new LinkedHashMap<>();
	private final DeuvRecipientMap mRecipientMap;

	public ZahlsTransfer(ZahlsAdvice zahlsAdvice) {
		super(zahlsAdvice.getDEUVSender().getActiveDEUVSenderTP());
		mAdvice = zahlsAdvice;
		mRecipientMap = new DeuvRecipientMap(zahlsAdvice.getDEUVSender());
		for (ZahlsAccount each : zahlsAdvice.getCreateds()) {
			// Accounts still carrying an error from an earlier check start outside every group;
			// verifyTransfer can add them back once their fields are complete.
			if (each.getErrorMessage() != null) {
				continue;
			}
			mRecipients.computeIfAbsent(each.getBbnrRecipient(), ZahlsRecipient::new).getAccounts().add(each);
		}
	}

	/**
	 * Builds the DSVZ record of every created account and checks its mandatory fields; an account with
	 * missing fields gets them as error text and is left out of the transfer. In a pseudo-date run
	 * (keepExisting) an account that already has a record keeps it.
	 *
	 * @return the accounts with errors
	 */
	public List<ZahlsAccount> verifyTransfer(boolean keepExisting) throws BusinessDomainException {
		List<ZahlsAccount> faulty = new ArrayList<>();
		for (ZahlsAccount each : mAdvice.getCreateds()) {
			ZahlsDsvz dsvz = each.getZahlsDsvz();
			// With keepExisting false, every record is rebuilt and the old one destroyed; with
			// true, only accounts lacking a record get one.
			if (dsvz == null || !keepExisting) {
				if (dsvz != null) {
					dsvz.makeSaveable();
					dsvz.destroy();
				}
				dsvz = buildDsvz(each);
				each.setZahlsDsvz(dsvz);
			}
			List<String> missing = dsvz.getMissingFields();
			// A clean check clears any earlier error text. A missing-field list [A, B] becomes
			// "Fehlende Angaben: A, B".
			each.setErrorMessage(missing.isEmpty() ? null : "Fehlende Angaben: " + String.join(", ", missing));
			if (!missing.isEmpty()) {
				faulty.add(each);
				ZahlsRecipient recipient = mRecipients.get(each.getBbnrRecipient());
				if (recipient != null) {
					recipient.getAccounts().remove(each);
				}
			} else {
				ZahlsRecipient recipient = mRecipients.computeIfAbsent(each.getBbnrRecipient(), ZahlsRecipient::new);
				// The account may already be in the group from the constructor, so the contains
				// check keeps it from being added twice.
				if (!recipient.getAccounts().contains(each)) {
					recipient.getAccounts().add(each);
				}
			}
		}
		return faulty;
	}

	private ZahlsDsvz buildDsvz(ZahlsAccount account) throws BusinessDomainException {
		ZahlsDsvz dsvz = new ZahlsDsvz();
		dsvz.setBbnrAbsender(mDeuvSenderTP.getStdCompanyNumber());
		dsvz.setBbnrEmpfaenger(account.getBbnrRecipient());
		dsvz.setZahlNummer(account.getZahlNummer());
		dsvz.setKvnr(account.getKvnr());
		dsvz.setAzVu(account.getAzVu());
		dsvz.setGrund(account.getReason());
		dsvz.setBeginn(account.getValidFrom());
		dsvz.setEnde(account.getValidUntil());
		dsvz.setKapitalleistung(account.isCapitalPayment());
		// Expects an employee with that objectid to exist; an empty result throws
		// ArrayIndexOutOfBoundsException. Name and birth date come from the master data looked up
		// with the account's validFrom.
		Employee employee = EmployeePersistencyManager.query(null,
			Restrictions.eq(PersistencyContainer.OBJECTID, account.getOidEmployee()), true)[0];
		Master master = employee.getMaster(VDate.getDateMax(), account.getValidFrom());
		dsvz.setName(master.getSurname());
		dsvz.setVorname(master.getFirstname());
		dsvz.setGebDatum(master.getDateOfBirth());
		return dsvz;
	}

	public List<ZahlsRecipient> getRecipients() {
		return new ArrayList<>(mRecipients.values());
	}

	/** one file per health fund; the accounts become transmitted with the file number */
	public void createTransferFiles() throws BusinessDomainException {
		for (ZahlsRecipient recipient : mRecipients.values()) {
			if (recipient.getAccounts().isEmpty()) {
				continue;
			}
			ZahlsAccount first = recipient.getAccounts().get(0);
			// Only the first account's health fund picks the DEÜV recipient for the whole group,
			// which is keyed by BBNR alone.
			HealthFund healthFund = HealthFundPersistencyManager.getHealthFund(first.getOidHealthFund());
			DEUVRecipient deuvRecipient = mRecipientMap.getDeuvRecipient(healthFund);
			mDeuvRecipientTP = getRecipientTP(deuvRecipient);
			setDataSets(recipient.getAccounts());
			// The counter is raised before the file is created, so the file and every account in
			// it carry the new number; a counter of 41 becomes 42 for the file and its accounts.
			mDeuvRecipientTP.setFileNumberOfDEUV(getFileNumber() + 1);
			mDeuvRecipientTP.makeSaveable();
			mCurrentPerfidiaFile = PerfidiaHelper.createPerfidiaFile(mDeuvSenderTP.getDEUVSender(), deuvRecipient,
				FILE_DESCRIPTION, getFileNumber());
			try (Writer writer = mPerfidiaResult.initPerfidiaFile(mCurrentPerfidiaFile)) {
				writer.append(getFileHeader());
				for (ZahlsAccount account : recipient.getAccounts()) {
					account.makeSaveable();
					// State, file number and time are set on each account before its record is
					// written, and all accounts of the group share one file number.
					account.setAdviceState(AdviceStateEnum.UEBERMITTELT);
					account.setFileNumber(getFileNumber());
					account.setTransmittedOn(VDate.getCurrentLocalizedDateAndTime());
					writer.append(account.getZahlsDsvz().getContent()).append(getLineSeparator());
				}
				writer.append(getNcsz()).append(getLineSeparator());
				writer.flush();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public String getDeuvFeature() {
		return DEUV_FEATURE;
	}

	/** the ZMV files share the recipient's DEÜV file counter */
	@Override
	public int getFileNumber() {
		// Reads the recipient last chosen by createTransferFiles, so the value differs between
		// files.
		return mDeuvRecipientTP.getFileNumberOfDEUV();
	}

	@Override
	public String getDeuvProcedure() {
		return DEUV_PROCEDURE;
	}

	@Override
	protected DeuvHelper.TypeOfCommunication getTypeOfCommunication() {
		return DeuvHelper.TypeOfCommunication.DEUV;
	}
}
