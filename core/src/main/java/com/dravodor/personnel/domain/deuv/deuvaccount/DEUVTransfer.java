package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.DeuvComponents;
import com.dravodor.personnel.domain.deuv.DeuvDsbdCreate;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The transfer of the untransmitted DEUV accounts (DSME) of some companies and of the employer
 * messages (DSBD) of their sender: both are grouped by their recipient; each recipient is handed out in turn (nextDEUVRecipient), its
 * accounts are written into one Perfidia file (DUA + the recipient's DEUV file number) and marked
 * as transmitted with that file number.
 */
public class DEUVTransfer extends BasicTransfer<DEUVAccount> {
	private static final String DEUV_FEATURE = "AGDEU";
	private static final String DEUV_PROCEDURE = "DEUEV";
	private static final String FILE_DESCRIPTION = "DUA";

	private final Map<DEUVRecipient, List<DEUVAccount>> mByRecipient;
	private final Map<DEUVRecipient, List<DEUVDsbd>> mDsbdsByRecipient;
	private final Iterator<DEUVRecipient> mRecipients;
	private final DEUVSender mDeuvSender;
	/** the employer messages (DSBD) of the file being written */
	private List<DEUVDsbd> mDsbds = Collections.emptyList();

	public DEUVTransfer(String[] oidPCompanies, boolean specialAccess) {
		// Only the first company's settings decide the sender for all the companies.
		this(getDeuvSender(oidPCompanies), queryUntransmitted(oidPCompanies, specialAccess));
	}

	/**
	 * The accounts and the untransmitted, error-free employer messages (DSBD) of the sender, each
	 * grouped by recipient; a recipient with only DSBDs gets a file too.
	 */
	private DEUVTransfer(DEUVSender deuvSender, List<DEUVAccount> accounts) {
		// Without a sender the base class gets no sender period, and no DSBDs are collected.
		super(deuvSender == null ? null : deuvSender.getActiveDEUVSenderTP());
		mDeuvSender = deuvSender;
		mByRecipient = new LinkedHashMap<>();
		for (DEUVAccount each : accounts) {
			// The LinkedHashMap keeps recipients in the order of their first account, which
			// follows the personnel-number order of the query.
			mByRecipient.computeIfAbsent(each.getDEUVRecipient(), k -> new ArrayList<>()).add(each);
		}
		mDsbdsByRecipient = new LinkedHashMap<>();
		if (deuvSender != null) {
			for (DEUVDsbd each : DeuvDsbdCreate.getUntransmitteds(deuvSender)) {
				// DSBDs with an error message or without a recipient are left untransmitted for a
				// later run.
				if (StringMapper.isNullString(each.getErrorMessage()) && each.getDEUVRecipient() != null) {
					mDsbdsByRecipient.computeIfAbsent(each.getDEUVRecipient(), k -> new ArrayList<>()).add(each);
				}
			}
		}
		for (DEUVRecipient each : mDsbdsByRecipient.keySet()) {
			// A recipient that has only DSBDs gets an empty account list, so it is handed out too
			// and gets a file.
			mByRecipient.computeIfAbsent(each, k -> new ArrayList<>());
		}
		// The base class gets the same grouping of accounts by recipient.
		mRecipientMap.putAll(mByRecipient);
		// A snapshot of the keys: recipients added to the map later are never handed out.
		mRecipients = new ArrayList<>(mByRecipient.keySet()).iterator();
	}

	/** the DEUV sender of the companies (of the first company's settings); null without companies */
	private static DEUVSender getDeuvSender(String[] oidPCompanies) {
		// With no companies there is no sender, and so no DSBDs.
		if (oidPCompanies.length == 0) {
			return null;
		}
		try {
			return DeuvHelper.getDeuvSender(PCompanyPersistencyManager.getPCompany(oidPCompanies[0]));
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** untransmitted, error-free accounts of the companies, by personnel number and creation */
	private static List<DEUVAccount> queryUntransmitted(String[] oidPCompanies, boolean specialAccess) {
		List<Criterion> filters = new ArrayList<>();
		// Filters on the employee's company copied into the row, not on the account's own company.
		filters.add(Restrictions.in(DEUVAccountPersistencyManager.OIDPCOMPANY, oidPCompanies));
		filters.add(Restrictions.eq(DEUVAccountPersistencyManager.TRANSMITTED, Boolean.FALSE));
		if (!specialAccess) {
			// Without special access, accounts of special-access employees (specialaccess "T") are
			// left out.
			filters.add(Restrictions.eq(DEUVAccountPersistencyManager.SPECIALACCESS, "F"));
		}
		// Personnel number, then creation, then serial number fixes the order of the records in
		// each recipient's file.
		Order[] order = { Order.asc(DEUVAccountPersistencyManager.PERSONNELNUMBER), Order.asc(DEUVAccountPersistencyManager.CREATEDON),
				Order.asc(DEUVAccountPersistencyManager.SERIALNUMBER) };
		List<DEUVAccount> result = new ArrayList<>();
		for (DEUVAccount each : DEUVAccountPersistencyManager.query(order,
				Restrictions.conjunction(filters.toArray(new Criterion[0])))) {
			// a stored account reads its DSME only on access; isInvalid looks at the loaded one
			each.getDEUVDsme();
			// Accounts with an error, invalid ones and those without a recipient are not sent and
			// stay untransmitted.
			if (!each.hasError() && !each.isInvalid() && each.getDEUVRecipient() != null) {
				result.add(each);
			}
		}
		return result;
	}

	public boolean hasDEUVRecipients() {
		// True while recipients are left, including a recipient that has only DSBDs.
		return mRecipients.hasNext();
	}

	public int getRecipientCount() {
		return mByRecipient.size();
	}

	public DEUVSender getDEUVSender() {
		return mDeuvSender;
	}

	/** the accounts going to the recipient, in transfer order */
	public List<DEUVAccount> getDEUVAccounts(DEUVRecipient recipient) {
		List<DEUVAccount> accounts = mByRecipient.get(recipient);
		// An unmodifiable view; an unknown recipient gives an empty list.
		return accounts == null ? Collections.emptyList() : Collections.unmodifiableList(accounts);
	}

	/** the employer messages (DSBD) going to the recipient */
	public List<DEUVDsbd> getDEUVDsbds(DEUVRecipient recipient) {
		List<DEUVDsbd> dsbds = mDsbdsByRecipient.get(recipient);
		return dsbds == null ? Collections.emptyList() : Collections.unmodifiableList(dsbds);
	}

	/** Hands out the next recipient and writes its transfer file. */
	public DEUVRecipient nextDEUVRecipient() throws BusinessDomainException {
		// Throws NoSuchElementException when no recipient is left, so check hasDEUVRecipients
		// first.
		DEUVRecipient recipient = mRecipients.next();
		createTransferFile(recipient);
		return recipient;
	}

	private void createTransferFile(DEUVRecipient recipient) throws BusinessDomainException {
		setDataSets(mByRecipient.get(recipient));
		mDsbds = getDEUVDsbds(recipient);
		// Must be set before getFileNumber is called, because getFileNumber reads this recipient
		// period.
		mDeuvRecipientTP = getRecipientTP(recipient);
		// Raises the recipient's file number by one, e.g. 41 becomes 42, and this file and all its
		// records carry 42.
		mDeuvRecipientTP.setFileNumberOfDEUV(getFileNumber() + 1);
		mDeuvRecipientTP.makeSaveable();
		mCurrentPerfidiaFile = PerfidiaHelper.createPerfidiaFile(mDeuvSender, recipient, FILE_DESCRIPTION, getFileNumber());
		// Written to the temporary file; it reaches the send queue only through
		// writePerfidiaFiles.
		try (Writer writer = mPerfidiaResult.initPerfidiaFile(mCurrentPerfidiaFile)) {
			writer.append(getFileHeader());
			for (DEUVAccount account : mDataSets) {
				// Records are marked transmitted in memory while they are written. If writing
				// fails part way, the earlier records are already marked.
				account.makeSaveable();
				account.setTransmitted(true);
				account.setCurrentFileNumber(getFileNumber());
				account.setAdviceState(AdviceStateEnum.UEBERMITTELT);
				writer.append(DeuvComponents.getContentDeuvAccount(account)).append(getLineSeparator());
			}
			for (DEUVDsbd dsbd : mDsbds) {
				dsbd.makeSaveable();
				dsbd.setTransmitted(true);
				dsbd.setCurrentFileNumber(getFileNumber());
				dsbd.setAdviceState(AdviceStateEnum.UEBERMITTELT);
				writer.append(DeuvComponents.getContentDsbd(dsbd)).append(getLineSeparator());
			}
			// NCSZ comes last, after all data records. Its count includes the DSBDs because mDsbds
			// was set above for this file.
			writer.append(getNcsz()).append(getLineSeparator());
			writer.flush();
		} catch (IOException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the DSKO, the accounts and the employer messages (DSBD) of the file */
	@Override
	public int getCountOfRecords() {
		// mDsbds holds the current file's list, so the sum fits the file being written; before the
		// first file it adds 0.
		return super.getCountOfRecords() + mDsbds.size();
	}

	@Override
	public String getDeuvFeature() {
		return DEUV_FEATURE;
	}

	@Override
	public int getFileNumber() {
		// Valid only after createTransferFile has set the recipient period.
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
