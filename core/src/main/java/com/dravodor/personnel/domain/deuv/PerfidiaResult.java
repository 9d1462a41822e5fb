package com.dravodor.personnel.domain.deuv;

import java.io.BufferedWriter;
import java.io.File;

public class PerfidiaResult {
	public void writePerfidiaFiles() {
	}

	public Object addReceivedFile(File file) {
		return null;
	}

	public BufferedWriter initPerfidiaFile(File file) {
		return null;
	}

	public Object deletePerfidiaFiles() {
		return null;
	}

	public Object getEncoding() {
		return null;
	}
}
