package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the error blocks (DBFE) at the end of a euBP response record. A block is "DBFE" followed
 * by 72 characters: the error number (7), one separator and the error text; the last block of a
 * line may be cut short by trailing blanks that were dropped.
 */
public class EubpDbfesCreator {

	static final String KENNUNG = "DBFE";
	/**
	 * One full block is 76 characters: the 4 of "DBFE" plus 72.
	 */
	static final int LENGTH = 76;

	private final List<EubpDbfe> mDbfes = new ArrayList<>();
	private String mRest;

	/** Reads every DBFE block found at the start of the remainder, however many there are. */
	public EubpDbfesCreator(String rest) {
		mRest = rest;
		// Stops at the first position not starting with "DBFE". An empty or blank remainder yields
		// no blocks.
		while (mRest.startsWith(KENNUNG)) {
			readDbfe();
		}
	}

	/** Reads exactly fehlerAnzahl DBFE blocks; fewer blocks in the remainder are a format error. */
	public EubpDbfesCreator(String rest, int fehlerAnzahl) throws BusinessDomainException {
		mRest = rest;
		// A count of zero or less reads nothing and leaves the remainder as given.
		for (int i = 0; i < fehlerAnzahl; i++) {
			if (!mRest.startsWith(KENNUNG))
				throw EubpExceptionMapper.makeWrongFormatException(KENNUNG, mRest);
			readDbfe();
		}
	}

	private void readDbfe() {
		// min keeps a last block that lost its trailing blanks in bounds. Example: "DBFE1234567 X"
		// (13 characters) gives number "1234567" and text "X".
		int end = Math.min(mRest.length(), LENGTH);
		String block = mRest.substring(KENNUNG.length(), end);
		mRest = mRest.substring(end);

		String fehlernummer = block.substring(0, Math.min(block.length(), 7)).trim();
		// A block of 8 characters or fewer has no text.
		String fehlertext = block.length() < 8 ? "" : block.substring(8).trim();
		mDbfes.add(new EubpDbfe(fehlernummer, fehlertext));
	}

	public List<EubpDbfe> getDbfes() {
		return mDbfes;
	}

	/** What follows the blocks read; blanks only count as nothing left. */
	public String getRest() {
		return mRest.trim();
	}
}
