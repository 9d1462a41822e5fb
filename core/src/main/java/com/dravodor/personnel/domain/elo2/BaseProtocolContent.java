package com.dravodor.personnel.domain.elo2;

import com.dravodor.personnel.domain.elo2.transfer.Elo2Verfahrenshinweis;
import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the receipt protocol of the ELStAM procedure: the employer (tax number of the
 * employer, company or plant key), the procedure note it comes from, its messages and priority.
 */
public class BaseProtocolContent {
	private String mAgStId;
	private String mCompOrPlantKey;
	private Elo2Verfahrenshinweis mVerfahrensHinweis;
	private ProtocolPriority mPriority;
	/**
	 * Never replaced, and getMessages hands out this very list, so changes made by callers show up
	 * in getMessage.
	 */
	private final List<String> mMessages = new ArrayList<String>();

	/**
	 * Protected, so only subclasses create entries.
	 */
	protected BaseProtocolContent(Elo2Verfahrenshinweis verfahrensHinweis) {
		mVerfahrensHinweis = verfahrensHinweis;
	}

	public String getAgStId() {
		return mAgStId;
	}

	public void setAgStId(String value) {
		mAgStId = value;
	}

	public String getCompOrPlantKey() {
		return mCompOrPlantKey;
	}

	public void setCompOrPlantKey(String value) {
		mCompOrPlantKey = value;
	}

	public Elo2Verfahrenshinweis getVerfahrensHinweis() {
		return mVerfahrensHinweis;
	}

	public void setVerfahrensHinweis(Elo2Verfahrenshinweis value) {
		mVerfahrensHinweis = value;
	}

	public ProtocolPriority getPriority() {
		return mPriority;
	}

	public void setPriority(ProtocolPriority value) {
		mPriority = value;
	}

	public void addMessage(String message) {
		mMessages.add(message);
	}

	public List<String> getMessages() {
		return mMessages;
	}

	/** The messages as one text, one per line. */
	public String getMessage() {
		// No messages give an empty string; messages "a" and "b" give "a\nb".
		return String.join("\n", mMessages);
	}
}
