package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;

public class GlobalLibrary {
	private boolean mInsGPflBetrieb;

	public Object svBbgKvPv() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgKvPv is not implemented");
	}

	public BigDecimal kvAnaZusatzDurchVHSatz() {
		throw new UnsupportedOperationException("GlobalLibrary.kvAnaZusatzDurchVHSatz is not implemented");
	}

	public Object svBbgKvPvJaehrl() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgKvPvJaehrl is not implemented");
	}

	public BigDecimal svBsDurchschnittlich() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsDurchschnittlich is not implemented");
	}

	public Object getKVBSZusatzversicherung(boolean p0) {
		throw new UnsupportedOperationException("GlobalLibrary.getKVBSZusatzversicherung is not implemented");
	}

	public Object svGeringverdienerGrenze() {
		throw new UnsupportedOperationException("GlobalLibrary.svGeringverdienerGrenze is not implemented");
	}

	public Object marbRechtskreis() {
		throw new UnsupportedOperationException("GlobalLibrary.marbRechtskreis is not implemented");
	}

	public Object svBbgRvAv() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgRvAv is not implemented");
	}

	public Object svBbgRvAvWest() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgRvAvWest is not implemented");
	}

	public Object svBbgRvAvOst() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgRvAvOst is not implemented");
	}

	public Object krkTyp() {
		throw new UnsupportedOperationException("GlobalLibrary.krkTyp is not implemented");
	}

	public Object svBbgKnappschaft() {
		throw new UnsupportedOperationException("GlobalLibrary.svBbgKnappschaft is not implemented");
	}

	public Object bundeslandSchluesselBeschaeftigungsort() {
		throw new UnsupportedOperationException("GlobalLibrary.bundeslandSchluesselBeschaeftigungsort is not implemented");
	}

	public Object svBsGesamtPV() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsGesamtPV is not implemented");
	}

	public Object bulaPvAga() {
		throw new UnsupportedOperationException("GlobalLibrary.bulaPvAga is not implemented");
	}

	public BigDecimal svBezugsgroesseAV() {
		throw new UnsupportedOperationException("GlobalLibrary.svBezugsgroesseAV is not implemented");
	}

	public Object marbAtsModellBbgRvGekuerzt() {
		throw new UnsupportedOperationException("GlobalLibrary.marbAtsModellBbgRvGekuerzt is not implemented");
	}

	public Object marbAtzModellBbgRv() {
		throw new UnsupportedOperationException("GlobalLibrary.marbAtzModellBbgRv is not implemented");
	}

	public Object marbAtzModellVertragsart() {
		throw new UnsupportedOperationException("GlobalLibrary.marbAtzModellVertragsart is not implemented");
	}

	public Object firmaBerechnungsStart() {
		throw new UnsupportedOperationException("GlobalLibrary.firmaBerechnungsStart is not implemented");
	}

	public Object svBsKinderlosPV() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsKinderlosPV is not implemented");
	}

	public Object krkGesBeitragBklAlllgemeinPV() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklAlllgemeinPV is not implemented");
	}

	public Object krkGesBeitragBklAllgemeinAGZPV() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklAllgemeinAGZPV is not implemented");
	}

	public Object svBsGesamtAv() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsGesamtAv is not implemented");
	}

	public Object svBsGesamtRv() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsGesamtRv is not implemented");
	}

	public Object svBsKnappschaftGesamt() {
		throw new UnsupportedOperationException("GlobalLibrary.svBsKnappschaftGesamt is not implemented");
	}

	public Object krkBsAllgemein() {
		throw new UnsupportedOperationException("GlobalLibrary.krkBsAllgemein is not implemented");
	}

	public Object krkBsErmaessigt() {
		throw new UnsupportedOperationException("GlobalLibrary.krkBsErmaessigt is not implemented");
	}

	public Object maximalerZeitgrad() {
		throw new UnsupportedOperationException("GlobalLibrary.maximalerZeitgrad is not implemented");
	}

	public Object minimalerZeitgrad() {
		throw new UnsupportedOperationException("GlobalLibrary.minimalerZeitgrad is not implemented");
	}

	public Object bezugsgroesseRVAVBehinderteOst() {
		throw new UnsupportedOperationException("GlobalLibrary.bezugsgroesseRVAVBehinderteOst is not implemented");
	}

	public Object bezugsgroesseRVAVBehinderteWest() {
		throw new UnsupportedOperationException("GlobalLibrary.bezugsgroesseRVAVBehinderteWest is not implemented");
	}

	public boolean isInsGPflBetrieb() {
		return (boolean) mInsGPflBetrieb;
	}

	public Object mindestBemessGrundKVPVBehinderteWest() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundKVPVBehinderteWest is not implemented");
	}

	public Object mindestBemessGrundRVBehinderteWest() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundRVBehinderteWest is not implemented");
	}

	public Object mindestBemessGrundRVBehinderteOst() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundRVBehinderteOst is not implemented");
	}

	public Object mindestBemessGrundKVPVBehinderteREHAWest() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundKVPVBehinderteREHAWest is not implemented");
	}

	public Object mindestBemessGrundRVAVBehinderteREHAWest() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundRVAVBehinderteREHAWest is not implemented");
	}

	public Object mindestBemessGrundRVAVBehinderteREHAOst() {
		throw new UnsupportedOperationException("GlobalLibrary.mindestBemessGrundRVAVBehinderteREHAOst is not implemented");
	}

	public Object kiStBeschaeftigungsort() {
		throw new UnsupportedOperationException("GlobalLibrary.kiStBeschaeftigungsort is not implemented");
	}

	public Object mindestbetragKiStBeschaeftigungsort(BigDecimal p0) {
		throw new UnsupportedOperationException("GlobalLibrary.mindestbetragKiStBeschaeftigungsort is not implemented");
	}

	public Object kiStBundeslandSchluesselBeschaeftigungsort() {
		throw new UnsupportedOperationException("GlobalLibrary.kiStBundeslandSchluesselBeschaeftigungsort is not implemented");
	}

	public void krkGesBeitragBklAllgemein() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklAllgemein is not implemented");
	}

	public void krkGesBeitragBklAllgemeinAGZ() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklAllgemeinAGZ is not implemented");
	}

	public void krkGesBeitragBklErmaessigt() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklErmaessigt is not implemented");
	}

	public void krkGesBeitragBklErmaessigtAGZ() {
		throw new UnsupportedOperationException("GlobalLibrary.krkGesBeitragBklErmaessigtAGZ is not implemented");
	}

	public Object getKVAGABSZusatzversicherung(boolean p0) {
		throw new UnsupportedOperationException("GlobalLibrary.getKVAGABSZusatzversicherung is not implemented");
	}

	public Object getKVANABSZusatzversicherung(boolean p0) {
		throw new UnsupportedOperationException("GlobalLibrary.getKVANABSZusatzversicherung is not implemented");
	}

	public void kvZusatzVHSatz() {
		throw new UnsupportedOperationException("GlobalLibrary.kvZusatzVHSatz is not implemented");
	}

	public void erzeugeWiedervorlageBruchteileVonCent(String p0) {
		throw new UnsupportedOperationException("GlobalLibrary.erzeugeWiedervorlageBruchteileVonCent is not implemented");
	}
}
