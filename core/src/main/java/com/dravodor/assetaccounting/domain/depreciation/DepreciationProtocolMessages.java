package com.dravodor.assetaccounting.domain.depreciation;

/** A message of the depreciation protocol: its kind (0 a note, 1 a warning, 2 an error) and text. */
public class DepreciationProtocolMessages {

	private final int mType;
	private final String mMessage;

	public DepreciationProtocolMessages(int type, String message) {
		mType = type;
		mMessage = message;
	}

	public int getType() {
		return mType;
	}

	public String getMessage() {
		return mMessage;
	}

	@Override
	public String toString() {
		// Only the text is returned, so a printed message does not show its kind.
		return mMessage;
	}
}
