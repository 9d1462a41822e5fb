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
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The transfer of the untransmitted DEUV accounts (DSME) of some companies: the accounts are
 * grouped by their recipient; each recipient is handed out in turn (nextDEUVRecipient), its
 * accounts are written into one Perfidia file (DUA + the recipient's DEUV file number) and marked
 * as transmitted with that file number.
 */
public class DEUVTransfer extends BasicTransfer<DEUVAccount> {
	private static final String DEUV_FEATURE = "AGDEU";
	private static final String DEUV_PROCEDURE = "DEUEV";
	private static final String FILE_DESCRIPTION = "DUA";

	private final Map<DEUVRecipient, List<DEUVAccount>> mByRecipient;
	private final Iterator<DEUVRecipient> mRecipients;
	private final DEUVSender mDeuvSender;

	public DEUVTransfer(String[] oidPCompanies, boolean specialAccess) {
		this(queryUntransmitted(oidPCompanies, specialAccess));
	}

	private DEUVTransfer(List<DEUVAccount> accounts) {
		super(accounts.isEmpty() ? null : accounts.get(0).getDEUVSender().getActiveDEUVSenderTP());
		mDeuvSender = accounts.isEmpty() ? null : accounts.get(0).getDEUVSender();
		mByRecipient = new LinkedHashMap<>();
		for (DEUVAccount each : accounts) {
			mByRecipient.computeIfAbsent(each.getDEUVRecipient(), k -> new ArrayList<>()).add(each);
		}
		mRecipientMap.putAll(mByRecipient);
		mRecipients = new ArrayList<>(mByRecipient.keySet()).iterator();
	}

	/** untransmitted, error-free accounts of the companies, by personnel number and creation */
	private static List<DEUVAccount> queryUntransmitted(String[] oidPCompanies, boolean specialAccess) {
		List<Criterion> filters = new ArrayList<>();
		filters.add(Restrictions.in(DEUVAccountPersistencyManager.OIDPCOMPANY, oidPCompanies));
		filters.add(Restrictions.eq(DEUVAccountPersistencyManager.TRANSMITTED, Boolean.FALSE));
		if (!specialAccess) {
			filters.add(Restrictions.eq(DEUVAccountPersistencyManager.SPECIALACCESS, "F"));
		}
		Order[] order = { Order.asc(DEUVAccountPersistencyManager.PERSONNELNUMBER), Order.asc(DEUVAccountPersistencyManager.CREATEDON),
				Order.asc(DEUVAccountPersistencyManager.SERIALNUMBER) };
		List<DEUVAccount> result = new ArrayList<>();
		for (DEUVAccount each : DEUVAccountPersistencyManager.query(order,
				Restrictions.conjunction(filters.toArray(new Criterion[0])))) {
			if (!each.hasError() && !each.isInvalid() && each.getDEUVRecipient() != null) {
				result.add(each);
			}
		}
		return result;
	}

	public boolean hasDEUVRecipients() {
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
		return accounts == null ? Collections.emptyList() : Collections.unmodifiableList(accounts);
	}

	/** Hands out the next recipient and writes its transfer file. */
	public DEUVRecipient nextDEUVRecipient() throws BusinessDomainException {
		DEUVRecipient recipient = mRecipients.next();
		createTransferFile(recipient);
		return recipient;
	}

	private void createTransferFile(DEUVRecipient recipient) throws BusinessDomainException {
		setDataSets(mByRecipient.get(recipient));
		mDeuvRecipientTP = getRecipientTP(recipient);
		mDeuvRecipientTP.setFileNumberOfDEUV(getFileNumber() + 1);
		mDeuvRecipientTP.makeSaveable();
		mCurrentPerfidiaFile = PerfidiaHelper.createPerfidiaFile(mDeuvSender, recipient, FILE_DESCRIPTION, getFileNumber());
		try (Writer writer = mPerfidiaResult.initPerfidiaFile(mCurrentPerfidiaFile)) {
			writer.append(getFileHeader());
			for (DEUVAccount account : mDataSets) {
				account.makeSaveable();
				account.setTransmitted(true);
				account.setCurrentFileNumber(getFileNumber());
				account.setAdviceState(AdviceStateEnum.UEBERMITTELT);
				writer.append(DeuvComponents.getContentDeuvAccount(account)).append(getLineSeparator());
			}
			writer.append(getNcsz()).append(getLineSeparator());
			writer.flush();
		} catch (IOException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public String getDeuvFeature() {
		return DEUV_FEATURE;
	}

	@Override
	public int getFileNumber() {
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
