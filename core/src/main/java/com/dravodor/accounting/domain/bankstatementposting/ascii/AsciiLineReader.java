package com.dravodor.accounting.domain.bankstatementposting.ascii;

import com.dravodor.accounting.domain.asciitransferformat.AsciiTransferFormat;
import com.dravodor.framework.domain.fileimport.ImportedLine;

public class AsciiLineReader {

	public AsciiLineReader(AsciiTransferFormat arg0) {
	}

	public boolean hasNext() {
		throw new UnsupportedOperationException("AsciiLineReader.hasNext");
	}

	public ImportedLine nextLine() {
		throw new UnsupportedOperationException("AsciiLineReader.nextLine");
	}

	public void endRead() {
		throw new UnsupportedOperationException("AsciiLineReader.endRead");
	}
}
