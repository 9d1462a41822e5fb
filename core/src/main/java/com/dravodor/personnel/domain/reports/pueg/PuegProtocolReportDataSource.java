package com.dravodor.personnel.domain.reports.pueg;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pueg.PuegRecipient;
import com.dravodor.personnel.domain.pueg.advice.PuegAdvice;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegReasonOfDeliveryEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Rows of the PUEG protocol (care insurance parent-status queries): one per recipient with the
 * accounts sent to it ("accounts" for the recipient subreport); the accounts with errors
 * ("errors" for the error subreport) come with the first row, and only in the advanced protocol.
 * Without any recipient there is one row that carries the errors alone. With "no details" the
 * account rows are left out and only the counts are printed.
 */
public class PuegProtocolReportDataSource {

	private final PuegAdvice mAdvice;
	private final List<PuegAccount> mAccounts;
	private final List<PuegAccount> mErrorAccounts = new ArrayList<>();
	private final List<PuegRecipient> mRecipients;
	private final PuegReasonOfDeliveryEnum mReason;
	private final boolean mTransfer;
	private final boolean mAdvancedProtocol;
	private final boolean mNoDetails;
	/**
	 * The index is -1 before the first next(), so the first call moves to row 0.
	 */
	private int mIndex = -1;

	/**
	 * @param errorAccounts the accounts that could not be built (PuegAccount elements); empty for a
	 *                      transfer
	 */
	public PuegProtocolReportDataSource(PuegAdvice advice, List<PuegAccount> accounts, List<?> errorAccounts,
			Deque<PuegRecipient> recipients, PuegReasonOfDeliveryEnum reason, boolean transfer,
			boolean advancedProtocol, boolean noDetails) {
		mAdvice = advice;
		mAccounts = accounts;
		// Each element is cast while copying, so an element that is not a PuegAccount fails here
		// with ClassCastException rather than when the report reads it.
		for (Object each : errorAccounts) {
			mErrorAccounts.add((PuegAccount) each);
		}
		// The recipients are copied, so later changes to the deque do not shift the rows. Row i is
		// the i-th recipient in the deque's iteration order.
		mRecipients = new ArrayList<>(recipients);
		mReason = reason;
		mTransfer = transfer;
		mAdvancedProtocol = advancedProtocol;
		mNoDetails = noDetails;
	}

	public boolean next() {
		mIndex++;
		// There is always at least one row, so totals and errors print even without recipients.
		// Three recipients give rows 0 to 2, and none gives row 0 only.
		return mIndex < Math.max(1, mRecipients.size());
	}

	private PuegRecipient currentRecipient() {
		// On the row without recipients there is no recipient. Name, count and accounts then fall
		// back to null, 0 and an empty source.
		return mIndex < mRecipients.size() ? mRecipients.get(mIndex) : null;
	}

	/** "Übermittlung" for the transfer protocol, "Erstellung" for the creation protocol */
	public String getMode() {
		// The Unicode escapes keep the umlaut independent of the source file's encoding.
		return mTransfer ? "\u00dcbermittlung" : "Erstellung";
	}

	public String getCompany() throws BusinessDomainException {
		return mAdvice.getPCompanyName(mAdvice.getCreatedOnDate());
	}

	public Date getCreatedOn() {
		return mAdvice.getCreatedOnDate();
	}

	/** "Kündigung", "Anfrage" or "Alle" */
	public String getReasonOfDelivery() {
		// A missing reason counts as all reasons.
		if (mReason == null || mReason == PuegReasonOfDeliveryEnum.ALLE) {
			return "Alle";
		}
		return mReason == PuegReasonOfDeliveryEnum.KUENDIGUNG ? "K\u00fcndigung" : "Anfrage";
	}

	public String getRecipientName() {
		PuegRecipient recipient = currentRecipient();
		return recipient == null ? null : recipient.getName();
	}

	public Integer getNumberOfAccounts() {
		PuegRecipient recipient = currentRecipient();
		return recipient == null ? 0 : recipient.getAccounts().size();
	}

	public Integer getTotalNumberOfAccounts() {
		return mAccounts.size();
	}

	public Integer getNumberOfErrors() {
		return mErrorAccounts.size();
	}

	public boolean isNoDetails() {
		return mNoDetails;
	}

	public boolean isAdvancedProtocol() {
		return mAdvancedProtocol;
	}

	/** the accounts of the current recipient for the recipient subreport (none without details) */
	public JRDataSource getAccounts() {
		PuegRecipient recipient = currentRecipient();
		if (recipient == null || mNoDetails) {
			return new JRBeanCollectionDataSource(List.of());
		}
		return new JRBeanCollectionDataSource(recipient.getAccounts());
	}

	/** the accounts with errors for the error subreport: on the first row of the advanced protocol */
	public JRDataSource getErrors() {
		// Only row 0 carries the errors, so they print once no matter how many recipients there
		// are.
		if (mIndex != 0 || !mAdvancedProtocol) {
			return new JRBeanCollectionDataSource(List.of());
		}
		return new JRBeanCollectionDataSource(mErrorAccounts);
	}
}
