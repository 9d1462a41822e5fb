package com.dravodor.accounting.domain.asciitransferformat;


public class AsciiTransferFormat {

	public Object getStartingRow() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getStartingRow");
	}

	public AsciiTransferField[] getFields() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getFields");
	}

	public char getDecimalSeparator() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getDecimalSeparator");
	}

	public char getThousandSeparator() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getThousandSeparator");
	}

	public boolean getWithoutDecimalSeparator() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getWithoutDecimalSeparator");
	}

	public int getNumberOfDecimalPlaces() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getNumberOfDecimalPlaces");
	}

	public String getDateSeparatorAsString() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getDateSeparatorAsString");
	}

	public Object getDateFormat() {
		throw new UnsupportedOperationException("AsciiTransferFormat.getDateFormat");
	}
}
