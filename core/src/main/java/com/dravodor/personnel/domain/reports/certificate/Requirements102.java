package com.dravodor.personnel.domain.reports.certificate;

import com.dravodor.personnel.domain.reports.certificate.certificate102.FreistellungsanspruchEnum;

import java.math.BigDecimal;
import java.util.Date;

public class Requirements102 {
	public Date getFreiVom() {
		return null;
	}

	public String getOidEmployee() {
		return null;
	}

	public FreistellungsanspruchEnum getFreiAusschlussDurch() {
		return null;
	}

	public int getFreiAusschlussDurchTage() {
		return 0;
	}

	public Object getBruttoArbentgeltErzielt() {
		return null;
	}

	public int getBruttoArbEntgeltErzieltTage() {
		return 0;
	}

	public Object getBruttoArbEntgeltKuerzung() {
		return null;
	}

	public int getBruttoArbentgeltKuerzungTage() {
		return 0;
	}

	public boolean getFreiBis() {
		return false;
	}

	public boolean isZtGearbeitet() {
		return false;
	}

	public Date getFreiVomBez() {
		return null;
	}

	public Date getFreiBisBez() {
		return null;
	}

	public BigDecimal getArbEntgeltBrutto() {
		return null;
	}

	public BigDecimal getArbEntgeltNetto() {
		return null;
	}

	public boolean isUnfall() {
		return false;
	}

	public BigDecimal getStfreieZuschlaege() {
		return null;
	}

	public boolean isInfosZurEel() {
		return false;
	}
}
