package com.dravodor.personnel.domain.reports.eau.receive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eaudxkk.EauDxkk;
import com.dravodor.personnel.domain.eau.receive.EauReceive;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

/**
 * Reads the eAU answers of a sender (incapacity data DXKK of the health funds, processing results
 * DXVE/DXVD) for each data receiving office: the eAU accounts take the state and end of the
 * incapacity; the protocol lists the files and, for each answer, the employee, the state and the
 * errors; the files are then stored as processed and moved out of the receive folder.
 */
public class EauReceiveProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "EAUR";

	public final String mOidDeuvSender;

	public EauReceiveProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		// The sender must exist for mOidDeuvSender, because every following step works on this
		// receive.
		EauReceive receive = new EauReceive(DEUVSender.getDEUVSender(mOidDeuvSender), getToken());
		List<Map<String, ?>> rows = new ArrayList<>();
		// The file names are listed before reading, because the write steps at the end store the
		// files as processed and move them out of the receive folder.
		for (File each : receive.getFilesForProcessing()) {
			rows.add(AcknowledgementProtocol.row(each.getName(), "verarbeitet"));
		}
		// Each data receiving office is read on its own; the imported accounts pile up in the
		// receive object for the protocol below.
		for (DEUVRecipient recipient : receive.getDeuvRecipients()) {
			receive.readEauReceives(recipient);
		}
		// Writes the account changes made while reading before the protocol reads them back
		// through getImporteds.
		getContext().flush();
		for (EauAccount each : receive.getImporteds()) {
			StringBuilder text = new StringBuilder();
			// Line text: "<answer type>: <state>", then ", AU bis dd.MM.yyyy" if an end is set,
			// then the account's error and each non-empty DXKK message, all joined by ", ".
			text.append(each.getAnswerType()).append(": ").append(each.getAdviceState());
			if (each.getValidUntil() != null) {
				text.append(", AU bis ").append(DateMapper.toDDMMYYYYPointSeparationString(each.getValidUntil()));
			}
			if (!StringMapper.isNullString(each.getErrorMessage())) {
				text.append(", ").append(each.getErrorMessage());
			}
			for (EauDxkk dxkk : each.getEauDxkkForProtocol()) {
				if (!StringMapper.isNullString(dxkk.getMessage())) {
					text.append(", ").append(dxkk.getMessage());
				}
			}
			// An answer with no matched employee still gets a row, with an empty ID.
			rows.add(AcknowledgementProtocol.row(each.getEmployee() == null ? "" : each.getEmployee().getIDString(), text.toString()));
		}
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "eAU: Rückmeldungen der Krankenkassen", rows, PROFILE_PREFIX);
		// The URL is handed to the caller before the files are stored and moved. If printing
		// throws, the files stay in the receive folder.
		getCallback().putData(new String[] { url });
		// Acknowledgements are written before the files are moved, in this order.
		receive.writeAcknowledgements();
		receive.writePerfidiaFiles();
	}
}
