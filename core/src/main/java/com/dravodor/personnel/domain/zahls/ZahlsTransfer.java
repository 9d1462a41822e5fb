package com.dravodor.personnel.domain.zahls;

import java.util.List;

public class ZahlsTransfer {
	public ZahlsTransfer() {
	}

	public ZahlsTransfer(ZahlsAdvice zahlsAdvice) {
	}

	public Object verifyTransfer(boolean bValue) {
		return null;
	}

	public List getRecipients() {
		return null;
	}

	public Object createTransferFiles() {
		return null;
	}

	public void writePerfidiaFiles() {
	}
}
