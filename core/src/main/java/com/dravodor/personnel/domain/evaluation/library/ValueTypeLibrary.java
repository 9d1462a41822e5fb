package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;

public class ValueTypeLibrary {
	private boolean mZuordnungPeriodenVerschiebung;

	public Object zuordnungsArt() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungsArt is not implemented");
	}

	public Object festeZuordnungsArt() {
		throw new UnsupportedOperationException("ValueTypeLibrary.festeZuordnungsArt is not implemented");
	}

	public Object einheit() {
		throw new UnsupportedOperationException("ValueTypeLibrary.einheit is not implemented");
	}

	public Object mengenEinheit() {
		throw new UnsupportedOperationException("ValueTypeLibrary.mengenEinheit is not implemented");
	}

	public Object zuordnungKonstanterWert() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungKonstanterWert is not implemented");
	}

	public boolean zuordnungKonstanteFuerMultiplikation() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungKonstanteFuerMultiplikation is not implemented");
	}

	public boolean zuordnungKonstanteFuerDivision() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungKonstanteFuerDivision is not implemented");
	}

	public Object zuordnungRundung() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungRundung is not implemented");
	}

	public Object zuordnungTarifstufe() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungTarifstufe is not implemented");
	}

	public Object zuordnungTarifgruppe() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungTarifgruppe is not implemented");
	}

	public Object zuordnungTarifTabelle() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungTarifTabelle is not implemented");
	}

	public Object zuordnungKuerzungReferenzen() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungKuerzungReferenzen is not implemented");
	}

	public Object zuordnungDurchschnittsBehandlung() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungDurchschnittsBehandlung is not implemented");
	}

	public Object zuordnungGrenzwert() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungGrenzwert is not implemented");
	}

	public Object zuordnungPeriodenUnterdrueckung() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungPeriodenUnterdrueckung is not implemented");
	}

	public Object zuordnungGrenzanzahlPerioden() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungGrenzanzahlPerioden is not implemented");
	}

	public Object zuordnungMindestanzahlPerioden() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungMindestanzahlPerioden is not implemented");
	}

	public boolean isZuordnungPeriodenVerschiebung() {
		return (boolean) mZuordnungPeriodenVerschiebung;
	}

	public Object zuordnungAbsolutePeriode() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungAbsolutePeriode is not implemented");
	}

	public Object zuordnungRelativePeriode() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungRelativePeriode is not implemented");
	}

	public Object zuordnungReferenzperiode() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungReferenzperiode is not implemented");
	}

	public Object zuordnungZeitbereich() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungZeitbereich is not implemented");
	}

	public Object zuordnungDurchschnitt() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungDurchschnitt is not implemented");
	}

	public WageFactor zuordnungLohnfaktor() {
		throw new UnsupportedOperationException("ValueTypeLibrary.zuordnungLohnfaktor is not implemented");
	}
}
