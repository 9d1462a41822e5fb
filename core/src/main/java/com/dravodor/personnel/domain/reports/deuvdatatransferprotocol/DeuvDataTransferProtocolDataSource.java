/*
 * Collects, in the constructor, the lines of one recipient within one transfer: first its
 * accounts, then its DSBD records, each as a DeuvAccountRow map. next() and getFieldValue() then
 * hand them out once in that order. getParameters() describes the sender, the recipient's current
 * period and the line count.
 */
package com.dravodor.personnel.domain.reports.deuvdatatransferprotocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVTransfer;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.reports.deuvaccountprotocol.DeuvAccountRow;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The lines of the transfer protocol of one recipient: every account and employer message (DSBD)
 * of the transfer that went to it, one line each. The parameters carry sender, recipient, file and counts.
 */
public class DeuvDataTransferProtocolDataSource implements JRDataSource {
	private final DEUVRecipient mRecipient;
	private final DEUVTransfer mTransfer;
	private final List<Map<String, Object>> mRows = new ArrayList<>();
	private final Iterator<Map<String, Object>> mIterator;
	private Map<String, Object> mCurrent;

	public DeuvDataTransferProtocolDataSource(DEUVRecipient recipient, DEUVTransfer transfer) {
		mRecipient = recipient;
		mTransfer = transfer;
		// The returned lists are iterated directly, so transfer must be set and must return
		// non-null lists.
		for (DEUVAccount each : transfer.getDEUVAccounts(recipient)) {
			mRows.add(DeuvAccountRow.of(each));
		}
		for (DEUVDsbd each : transfer.getDEUVDsbds(recipient)) {
			mRows.add(DeuvAccountRow.of(each));
		}
		mIterator = mRows.iterator();
	}

	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new HashMap<>();
		DEUVRecipientTP recipientTP = mRecipient.getCurrentDEUVRecipientTP();
		parameters.put("SENDER", mTransfer.getDEUVSender() == null ? "" : mTransfer.getDEUVSender().getActiveDEUVSenderTP().getName());
		// Without a current recipient period, the name and number print empty and the file number
		// prints as 0.
		parameters.put("RECIPIENT", recipientTP == null ? "" : recipientTP.getName());
		parameters.put("RECIPIENTNO", recipientTP == null ? "" : recipientTP.getStdCompanyNumber());
		parameters.put("FILENUMBER", recipientTP == null ? 0 : recipientTP.getFileNumberOfDEUV());
		// ACCOUNTCOUNT counts all lines, DSBD ones included: 4 accounts and 1 DSBD give 5.
		parameters.put("ACCOUNTCOUNT", mRows.size());
		return parameters;
	}

	@Override
	public boolean next() {
		// A single pass: the iterator is never reset, and past the end every field reads as null.
		mCurrent = mIterator.hasNext() ? mIterator.next() : null;
		return mCurrent != null;
	}

	@Override
	public Object getFieldValue(JRField field) {
		return mCurrent == null ? null : mCurrent.get(field.getName());
	}
}
