package com.dravodor.personnel.domain.elo2.transfer;

import java.io.File;

public class PerfidiaResult {
	public void addReceivedFile(File file) {
	}

	public void writePerfidiaFiles() {
	}
}
