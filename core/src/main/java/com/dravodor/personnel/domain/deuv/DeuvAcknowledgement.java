package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The files of the communication server processed in one run: {@link #writeAcknowledgements()}
 * stores them as processed (so they are not read again), {@link #writePerfidiaFiles()} moves the
 * received files to the folder "done" beside them.
 */
public class DeuvAcknowledgement {
	private final DEUVSender mDeuvSender;
	private Deque<DeuvResponse> mResponses = new ArrayDeque<>();
	private final PerfidiaResult mPerfidiaResult = new PerfidiaResult();

	public DeuvAcknowledgement() {
		this(null);
	}

	public DeuvAcknowledgement(DEUVSender dEUVSender) {
		mDeuvSender = dEUVSender;
	}

	public void writeAcknowledgements() {
		String user = SessionContext.getInstance().getSession().getUserCode();
		for (DeuvResponse each : mResponses) {
			if (each.needAcknowlegement(mDeuvSender)) {
				each.acknowledge(mDeuvSender, user);
			}
		}
	}

	public void writePerfidiaFiles() {
		mPerfidiaResult.writePerfidiaFiles();
	}

	/** takes over the responses collected by the caller (the acknowledgements read by BasicAcknowledgement) */
	public Object setResponses(Deque<DeuvResponse> deque) {
		mResponses = deque;
		return null;
	}

	public Deque<DeuvResponse> getResponses() {
		return mResponses;
	}

	/** a processed received file: sub folder number, number of our file it answers, its own number */
	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, int subFolderNumber, int fileNumberSend, int fileNumberRecv) {
		mResponses.add(new DeuvResponse(perfidiaDataType, subFolderNumber, fileNumberSend, fileNumberRecv, testMode(file)));
		mPerfidiaResult.addReceivedFile(file);
	}

	public void addProcessedFile(File file, Object perfidiaDataType, int subFolderNumber, int fileNumberSend, int fileNumberRecv) {
		addProcessedFile(file, (PerfidiaDataType) perfidiaDataType, subFolderNumber, fileNumberSend, fileNumberRecv);
	}

	/** a processed received file that answers none of ours */
	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, int subFolderNumber, int fileNumberRecv) {
		addProcessedFile(file, perfidiaDataType, subFolderNumber, 0, fileNumberRecv);
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, DEUVRecipient dEUVRecipient, int fileNumberRecv) {
		addProcessedFile(file, perfidiaDataType, dEUVRecipient, 0, fileNumberRecv);
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, DEUVRecipient dEUVRecipient, int fileNumberSend, int fileNumberRecv) {
		int subFolderNumber;
		try {
			subFolderNumber = PerfidiaHelper.getPerfidiaSubFolderNumber(dEUVRecipient);
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		addProcessedFile(file, perfidiaDataType, subFolderNumber, fileNumberSend, fileNumberRecv);
	}

	private static int testMode(File file) {
		return file.getName().startsWith("T") || file.getName().startsWith("t") ? 1 : 0;
	}
}
