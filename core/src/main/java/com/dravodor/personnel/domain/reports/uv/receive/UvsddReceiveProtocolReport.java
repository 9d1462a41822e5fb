package com.dravodor.personnel.domain.reports.uv.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.deuvmessaging.reports.AcknowledgementProtocol;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.domain.uv.receive.UvsddReceive;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the answers of the UV master-data service (DSSD) of a sender: each answer is stored and
 * updates the serial numbers (and membership numbers) of the company's BG assignment; the protocol
 * lists the files and, for each answer, its process and the result; the files are then stored as
 * processed and moved out of the receive folder.
 */
public class UvsddReceiveProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String PROFILE_PREFIX = "UVSDDR";

	public final String mOidDeuvSender;

	public UvsddReceiveProtocolReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		// The receive object gets this command's context, so everything readUvDssds stores happens
		// inside this UPDATE transaction.
		UvsddReceive receive = new UvsddReceive(DEUVSender.getDEUVSender(mOidDeuvSender), getContext());
		receive.readUvDssds();
		// Flushed before the protocol is built, so the stored answers and the updated assignment
		// numbers are pushed before the report and file writes that follow.
		getContext().flush();
		List<Map<String, ?>> rows = new ArrayList<>();
		// The file text holds one name per line. An empty text yields a single empty entry, and
		// split drops trailing empty strings, so only leading or doubled newlines leave empty
		// entries. The check skips those.
		for (String each : receive.getFilesAsString().split("\n")) {
			if (!each.isEmpty()) {
				rows.add(AcknowledgementProtocol.row(each, "verarbeitet"));
			}
		}
		for (UvDssd each : receive.getImporteds()) {
			// An answer without an error message is reported as "übernommen"; otherwise its
			// message is the result. The row reads "<year> lfd. Nr. <n> Mitgliedsnr. <mnr>:
			// <result>".
			String result = StringMapper.isNullString(each.getErrorMessage()) ? "übernommen" : each.getErrorMessage();
			rows.add(AcknowledgementProtocol.row(each.getVorgangsId(), each.getJahr() + " lfd. Nr. " + each.getLfdNr()
					+ " Mitgliedsnr. " + StringMapper.toString(each.getMnr()) + ": " + result));
		}
		String url = AcknowledgementProtocol.print(getToken().getUserId(), "UV-Stammdatendienst: Rückmeldungen (DSSD)", rows, PROFILE_PREFIX);
		getCallback().putData(new String[] { url });
		// Acknowledgements and processed files are written only once the protocol URL has been
		// delivered.
		receive.writeAcknowledgements();
		receive.writePerfidiaFiles();
	}
}
