package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.domain.elo2.DetailMarker;
import com.dravodor.personnel.domain.elo2.ProtocolContentEmployeeData;
import com.dravodor.personnel.domain.elo2.ProtocolPriority;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class Elo2Advice {
	public static Object formatElo2Timestamp(Date date) {
		return null;
	}

	public static Object formatElo2TimestampForQuery(Date date) {
		return null;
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
