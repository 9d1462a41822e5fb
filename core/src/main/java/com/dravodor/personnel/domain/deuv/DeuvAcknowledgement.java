package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import java.io.File;
import java.util.Deque;

public class DeuvAcknowledgement {
	private Deque<DeuvResponse> mResponses;

	public DeuvAcknowledgement() {
	}

	public DeuvAcknowledgement(DEUVSender dEUVSender) {
	}

	public void writeAcknowledgements() {
	}

	public void writePerfidiaFiles() {
	}

	public Object setResponses(Deque<DeuvResponse> deque) {
		mResponses = deque;
		return null;
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, int iValue, int iValue2, int iValue3) {
	}

	public void addProcessedFile(File file, Object arg1, int iValue, int iValue2, int iValue3) {
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, int iValue, int iValue2) {
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, DEUVRecipient dEUVRecipient, int iValue) {
	}

	public void addProcessedFile(File file, PerfidiaDataType perfidiaDataType, DEUVRecipient dEUVRecipient, int iValue, int iValue2) {
	}
}
