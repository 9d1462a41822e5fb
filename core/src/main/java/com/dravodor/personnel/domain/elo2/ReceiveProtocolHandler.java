package com.dravodor.personnel.domain.elo2;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReceiveProtocolHandler {
	private String mPerfidiaFileCreation;
	private int mPerfidiaFileNumber;
	private File mPerfidiaFilePathAndName;
	private ReasonOfDeliveryEnum mReasonOfDelivery;

	public ReceiveProtocolHandler() {
	}

	public ReceiveProtocolHandler(File file, ReasonOfDeliveryEnum reasonOfDeliveryEnum) {
	}

	public Object setPerfidiaFileNumber(int iValue) {
		mPerfidiaFileNumber = iValue;
		return null;
	}

	public void setPerfidiaFilePathAndName(File value) {
		mPerfidiaFilePathAndName = value;
	}

	public void setPerfidiaFileCreation(String value) {
		mPerfidiaFileCreation = value;
	}

	public void addProtocolContent(String string, ReceiveAGProtocolContent receiveAGProtocolContent) {
	}

	public void addToCompOrPlantDetailList(CompOrPlantDetails compOrPlantDetails) {
	}

	public CompOrPlantDetails addCompOrPlantDetails(String string) {
		return null;
	}

	public Map<String, List<BaseProtocolContent>> getContentsMap() {
		return null;
	}

	public boolean getCompOrPlantDetailsPerTaxId(String string) {
		return false;
	}

	public void addTempMapContent(Map<String,List<BaseProtocolContent>> map) {
	}

	public void setReasonOfDelivery(ReasonOfDeliveryEnum value) {
		mReasonOfDelivery = value;
	}

	public void addProtocolContent(String string, ReceiveProtocolDetailContent receiveProtocolDetailContent) {
	}

	public void addProtocolContentToTempMap(String string, ReceiveAGProtocolContent receiveAGProtocolContent, Map<String,List<BaseProtocolContent>> map) {
	}
}
