package com.dravodor.personnel.domain.elo2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the receipt protocol of one received ELStAM file: the protocol entries per key
 * (employer tax id / company or plant), the companies and plants per employer tax id, and the data
 * of the transfer file.
 */
public class ReceiveProtocolHandler {
	private final File mReceivedFile;
	private ReasonOfDeliveryEnum mReasonOfDelivery;
	private int mPerfidiaFileNumber;
	private File mPerfidiaFilePathAndName;
	private String mPerfidiaFileCreation;
	/**
	 * LinkedHashMap iterates keys in the order they were first added.
	 */
	private final Map<String, List<BaseProtocolContent>> mContents = new LinkedHashMap<String, List<BaseProtocolContent>>();
	private final Map<String, List<CompOrPlantDetails>> mCompOrPlantDetails = new LinkedHashMap<String, List<CompOrPlantDetails>>();

	public ReceiveProtocolHandler(File receivedFile, ReasonOfDeliveryEnum reasonOfDelivery) {
		mReceivedFile = receivedFile;
		mReasonOfDelivery = reasonOfDelivery;
	}

	public File getReceivedFile() {
		return mReceivedFile;
	}

	public ReasonOfDeliveryEnum getReasonOfDelivery() {
		return mReasonOfDelivery;
	}

	public void setReasonOfDelivery(ReasonOfDeliveryEnum value) {
		mReasonOfDelivery = value;
	}

	public int getPerfidiaFileNumber() {
		return mPerfidiaFileNumber;
	}

	public void setPerfidiaFileNumber(int value) {
		mPerfidiaFileNumber = value;
	}

	public File getPerfidiaFilePathAndName() {
		return mPerfidiaFilePathAndName;
	}

	public void setPerfidiaFilePathAndName(File value) {
		mPerfidiaFilePathAndName = value;
	}

	public String getPerfidiaFileCreation() {
		return mPerfidiaFileCreation;
	}

	public void setPerfidiaFileCreation(String value) {
		mPerfidiaFileCreation = value;
	}

	/** The entries per key, in the order the keys first appeared. */
	public Map<String, List<BaseProtocolContent>> getContentsMap() {
		return mContents;
	}

	/**
	 * Creates the list for a key on first use; entries keep the order in which they were added.
	 */
	private static void add(Map<String, List<BaseProtocolContent>> map, String key, BaseProtocolContent content) {
		map.computeIfAbsent(key, k -> new ArrayList<BaseProtocolContent>()).add(content);
	}

	public void addProtocolContent(String key, ReceiveAGProtocolContent content) {
		add(mContents, key, content);
	}

	public void addProtocolContent(String key, ReceiveProtocolDetailContent content) {
		add(mContents, key, content);
	}

	/**
	 * Fills the caller's map instead of the protocol, so its entries reach the protocol only
	 * through addTempMapContent.
	 */
	public void addProtocolContentToTempMap(String key, ReceiveAGProtocolContent content,
			Map<String, List<BaseProtocolContent>> tempMap) {
		add(tempMap, key, content);
	}

	/** Takes over the entries collected in a temporary map. */
	public void addTempMapContent(Map<String, List<BaseProtocolContent>> tempMap) {
		// Appends to the list a key already has, and leaves the temp map unchanged. Taking the
		// same map over twice duplicates its entries.
		for (Map.Entry<String, List<BaseProtocolContent>> entry : tempMap.entrySet()) {
			mContents.computeIfAbsent(entry.getKey(), k -> new ArrayList<BaseProtocolContent>()).addAll(entry.getValue());
		}
	}

	/** A new collection of companies and plants for the employer tax id. */
	public CompOrPlantDetails addCompOrPlantDetails(String taxId) {
		// Every call adds a new object, even for a tax id already present, so the list for one tax
		// id can hold several.
		CompOrPlantDetails details = new CompOrPlantDetails(taxId);
		addToCompOrPlantDetailList(details);
		return details;
	}

	public void addToCompOrPlantDetailList(CompOrPlantDetails details) {
		mCompOrPlantDetails.computeIfAbsent(details.getTaxId(), k -> new ArrayList<CompOrPlantDetails>()).add(details);
	}

	/** The companies and plants known for the employer tax id, or null when there are none. */
	public List<CompOrPlantDetails> getCompOrPlantDetailsPerTaxId(String taxId) {
		// Returns null, not an empty list, for an unknown tax id.
		return mCompOrPlantDetails.get(taxId);
	}
}
