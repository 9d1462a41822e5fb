package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.domain.elo2.DetailMarker;
import com.dravodor.personnel.domain.elo2.ProtocolContentEmployeeData;
import com.dravodor.personnel.domain.elo2.ProtocolPriority;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.plant.Plant;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Elo2Advice {
	/**
	 * The point in time in GMT with milliseconds, e.g. 20250701123045123 (as the PUEG and A1
	 * advices format theirs).
	 */
	public static Object formatElo2Timestamp(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(date);
	}

	/**
	 * Like formatElo2Timestamp, but to the second, e.g. 20250701123045, for comparing in queries.
	 */
	public static Object formatElo2TimestampForQuery(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(date);
	}

	public Date getElo2Start() {
		return null;
	}

	public ReasonOfDeliveryEnum getReasonOfDelivery() {
		return null;
	}

	public String appendPersNrToSteuerId(String string, String string2, boolean bValue) {
		return null;
	}

	public PCompany getPCompany() {
		return null;
	}

	public Plant getPlant() {
		return null;
	}

	public String getTaxOfficeKey() {
		return null;
	}

	public String getPlantTaxNumber() {
		return null;
	}

	public String getCompanyTaxNumber() {
		return null;
	}

	public Date getCompanyCalucationStart() {
		return null;
	}

	public boolean getReRegisterBecauseSystemChange() {
		return false;
	}

	public void addProtocolContent(ProtocolContentEmployeeData protocolContentEmployeeData, String string, DetailMarker detailMarker, ProtocolPriority protocolPriority) {
	}
}
