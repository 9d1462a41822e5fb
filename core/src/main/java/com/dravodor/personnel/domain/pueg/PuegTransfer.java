package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DaBPV (PUEG) send file of one recipient, built by PuegTransferProtocolReport for the ready
 * accounts of a company.
 * <p>
 * No file is written: the code holds no layout of the file to send. PuegReceive and
 * PuegAcknowledgement only read what comes back (the DXSV header with the procedure APR/RPA, the
 * answers DXPA/DXKA, the processing result DXVE). The records of a request (PuegAnfrage: message
 * id, request date, customer number, Zuordnungsmerkmal, Ordnungsbegriff, tax id, birth date,
 * from/until date, subscription) and of a cancellation (PuegKuendigung) have no record name, field
 * order or widths anywhere, nor has the header of a send file (the two characters after the
 * procedure, the recipient's file-number counter for APR). So createTransferFile refuses; the
 * report then rolls the company back and the accounts stay ready (BEREIT), nothing is transmitted.
 */
public class PuegTransfer {

	private final DEUVSenderTP mDEUVSenderTP;
	private final DEUVRecipientTP mDEUVRecipientTP;
	/** the accounts written into the send file (none while no file can be written) */
	private final List<PuegAccount> mTransmitteds = new ArrayList<>();

	/**
	 * The company and the accounts are not kept; only the sender and recipient are held, for the
	 * error message.
	 */
	public PuegTransfer(DEUVSenderTP deuvSenderTP, DEUVRecipientTP deuvRecipientTP, PCompany pCompany, List<PuegAccount> accounts) {
		mDEUVSenderTP = deuvSenderTP;
		mDEUVRecipientTP = deuvRecipientTP;
	}

	public List<PuegAccount> getTransmitteds() {
		// A read-only view. It stays empty, since nothing ever adds to the list.
		return Collections.unmodifiableList(mTransmitteds);
	}

	/** Nothing to hand to Perfidia: createTransferFile writes no file. */
	public void writePerfidiaFiles() {
	}

	public void createTransferFile(List<PuegAccount> accounts) {
		// Always throws. The message needs a non-null accounts list and gives the sender's company
		// number, the recipient's name and the account count.
		throw new UnsupportedOperationException("DaBPV send file of sender " + mDEUVSenderTP.getStdCompanyNumber() + " to "
				+ mDEUVRecipientTP.getName() + " (" + accounts.size() + " account(s)): the layout of the request/cancellation"
				+ " records and of the send file's DXSV header is not in the code; nothing transmitted");
	}
}
