package com.dravodor.personnel.domain.uv;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import java.util.List;

public class UvsddTransfer {
	public UvsddTransfer() {
	}

	public UvsddTransfer(DEUVSenderTP dEUVSenderTP, Object aobject) {
	}

	public Object writePerfidiaFiles() {
		return null;
	}

	public void createTransferFile(List<UvDsas> list) {
	}
}
