package com.dravodor.personnel.domain.lstb.lstbmonat;

import com.dravodor.personnel.domain.lstb.LStB;

public class LStBMonat {
	private LStB mLStB;

	public int getSteuerklasse() {
		return 0;
	}

	public Object getFaktor() {
		return null;
	}

	public Object getKinder() {
		return null;
	}

	public Object getKiStAbzugChurchTax() {
		return null;
	}

	public Object getKiStAbzugEhegatteChurchTax() {
		return null;
	}

	public Object getSteuerfreibetragJahr() {
		return null;
	}

	public Object getHinzurechnungsbetragJahr() {
		return null;
	}

	public Object getElstamGueltigAb() {
		return null;
	}

	public Object getKiStAbzugKonfession() {
		return null;
	}

	public Object getKiStAbzugEhegatteKonfession() {
		return null;
	}

	public Object getSteuerfreibetragMonat() {
		return null;
	}

	public Object getSteuerfreibetragWoche() {
		return null;
	}

	public Object getSteuerfreibetragTag() {
		return null;
	}

	public Object getHinzurechnungsbetragMonat() {
		return null;
	}

	public Object getHinzurechnungsbetragWoche() {
		return null;
	}

	public Object getHinzurechnungsbetragTag() {
		return null;
	}

	public void makeSaveable() {
	}

	public void setLStB(LStB lStB) {
		mLStB = lStB;
	}
}
