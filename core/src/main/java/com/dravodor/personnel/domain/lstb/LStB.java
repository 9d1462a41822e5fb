package com.dravodor.personnel.domain.lstb;

import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import java.math.BigDecimal;
import java.util.Date;

public class LStB {
	private Object mAnzahlArbeitstage;
	private Object mAnzahlU;
	private Object mArbgAdrAnschriftenzusatz;
	private Object mArbgAdrAuslandLaenderkennzeichen;
	private Object mArbgAdrAuslandPLZ;
	private Object mArbgAdrGKPLZ;
	private Object mArbgAdrHNrZusatz;
	private Object mArbgAdrHausnummer;
	private Object mArbgAdrOrt;
	private Object mArbgAdrPLZ;
	private Object mArbgAdrPostfach;
	private Object mArbgAdrPostfachPLZ;
	private Object mArbgAdrPostfachort;
	private String mArbgAdrStr;
	private Object mArbgAnteilBerufsVers;
	private Object mArbgAnteilRenVers;
	private Object mArbgAnteilZusatzVers;
	private String mArbgFAName;
	private String mArbgFANr;
	private String mArbgName;
	private String mArbgStNr;
	private Object mArbnAnteilArblVers;
	private Object mArbnAnteilBerufsVers;
	private Object mArbnAnteilKrankVers;
	private Object mArbnAnteilPflegVers;
	private Object mArbnAnteilRenVers;
	private Object mArbnAnteilWBUmlage;
	private Object mArbnAnteilZusatzVers;
	private Object mArbnKiSteuer;
	private Object mAusgezKinderGeld;
	private Object mBeitrPrKrankVers;
	private Object mBruttoArbLohn;
	private Object mDauerBis;
	private Object mDauerJahr;
	private Object mDauerVon;
	private Object mETIN;
	private Object mEhegKiSteuer;
	private Object mEmpfaenger;
	private Object mErmStBetrMKalJahr;
	private Object mErmStVbezMKalenderjahr1;
	private Object mErmStVbezMKalenderjahr2;
	private Object mErmStVbezMKalenderjahr3;
	private Object mErmStVbezMKalenderjahr4;
	private Object mErmStVbezMKalenderjahrJahr1;
	private Object mErmStVbezMKalenderjahrJahr2;
	private Object mErmStVbezMKalenderjahrJahr3;
	private Object mErmStVbezMKalenderjahrJahr4;
	private Object mFreibetragDBATuerkei;
	private Object mGrossbuchstaben;
	private String mIdNr;
	private Object mKammerbeitragHB;
	private Object mKammerbeitragSL;
	private Object mKiSteuerArbnMKalJahr;
	private Object mKiSteuerEhegMKalJahr;
	private String mKmId;
	private Object mKurzArbGeld;
	private Object mKurzArbGeldAnteilig;
	private Object mLStBArt;
	private Object mLStBVersion;
	private Object mLSteuer;
	private Object mLSteuerMKalJahr;
	private Object mNErmStVBezMKalenderjahr1;
	private Object mNErmStVBezMKalenderjahr2;
	private Object mNErmStVBezMKalenderjahr3;
	private Object mNErmStVBezMKalenderjahr4;
	private Object mNErmStVBezMKalenderjahrJahr1;
	private Object mNErmStVBezMKalenderjahrJahr2;
	private Object mNErmStVBezMKalenderjahrJahr3;
	private Object mNErmStVBezMKalenderjahrJahr4;
	private Object mOrdnungsmerkmal;
	private Object mPauschArbgLeistg;
	private Object mPersAdrAnschriftenzusatz;
	private Object mPersAdrAuslandLaenderkennzeichen;
	private Object mPersAdrAuslandPLZ;
	private Object mPersAdrHNrZusatz;
	private Object mPersAdrHausnummer;
	private Object mPersAdrOrt;
	private Object mPersAdrPLZ;
	private Object mPersAdrPostfach;
	private Object mPersAdrPostfachPLZ;
	private Object mPersAdrPostfachort;
	private String mPersAdrStr;
	private Object mPersAdrVermerk1;
	private Object mPersAdrVermerk2;
	private Object mPersAdrVermerk3;
	private String mPersGebName;
	private Object mPersGebNamensvorsatz;
	private Object mPersGebNamenszusatz;
	private Object mPersGeburtsdatum;
	private Object mPersGeschlecht;
	private Object mPersMelderechtlichesGeburtsdatum;
	private Object mPersNachname;
	private Object mPersNamensvorsatz;
	private Object mPersNamenszusatz;
	private String mPersNr;
	private Object mPersTitel;
	private Object mPersVorname;
	private String mRefKmId;
	private Object mSoli;
	private Object mSoliMKalJahr;
	private Object mSortiermerkmal;
	private Object mStFreiArbLohnATE;
	private Object mStFreiArbLohnDBA;
	private Object mStFreiArbgLeistg;
	private Object mStFreiArbgZuschBerufsVers;
	private Object mStFreiDopHaushalt;
	private Object mStFreiFahrtkAusw;
	private Object mStFreiGeKrankVers;
	private Object mStFreiGePflegeVers;
	private Object mStFreiPrKrankVers;
	private Object mStFreiVerpfleg;
	private Object mStPflichtArbLohnMKalJahr;
	private Object mTypeOfInstruction;
	private Object mVBez1;
	private Object mVBez2;
	private Object mVBez3;
	private Object mVBez4;
	private Object mVBezBMGFreibetrag1;
	private Object mVBezBMGFreibetrag2;
	private Object mVBezBMGFreibetrag3;
	private Object mVBezBMGFreibetrag4;
	private Object mVBezBeginn1;
	private Object mVBezBeginn2;
	private Object mVBezBeginn3;
	private Object mVBezBeginn4;
	private Object mVBezEinmVersbezug1;
	private Object mVBezEinmVersbezug2;
	private Object mVBezEinmVersbezug3;
	private Object mVBezEinmVersbezug4;
	private Object mVBezEnde1;
	private Object mVBezEnde2;
	private Object mVBezEnde3;
	private Object mVBezEnde4;
	private Object mVBezJahr1;
	private Object mVBezJahr2;
	private Object mVBezJahr3;
	private Object mVBezJahr4;
	private String mVersionsNr;

	public LStB() {
	}

	public LStB(LStBAccount lStBAccount) {
	}

	public Object getKennung() {
		return null;
	}

	public String getVersionsNr() {
		return mVersionsNr;
	}

	public Object getEmpfaenger() {
		return mEmpfaenger;
	}

	public Object getLStBArt() {
		return mLStBArt;
	}

	public Object getLStBVersion() {
		return mLStBVersion;
	}

	public Object getDauerJahr() {
		return mDauerJahr;
	}

	public Object getDauerVon() {
		return mDauerVon;
	}

	public Object getDauerBis() {
		return mDauerBis;
	}

	public Object getETIN() {
		return mETIN;
	}

	public String getIdNr() {
		return mIdNr;
	}

	public Object getOrdnungsmerkmal() {
		return mOrdnungsmerkmal;
	}

	public Object getPersGeschlecht() {
		return mPersGeschlecht;
	}

	public Object getPersNachname() {
		return mPersNachname;
	}

	public Object getPersVorname() {
		return mPersVorname;
	}

	public Object getPersNamensvorsatz() {
		return mPersNamensvorsatz;
	}

	public Object getPersNamenszusatz() {
		return mPersNamenszusatz;
	}

	public Object getPersTitel() {
		return mPersTitel;
	}

	public String getPersGebName() {
		return mPersGebName;
	}

	public Object getPersGebNamensvorsatz() {
		return mPersGebNamensvorsatz;
	}

	public Object getPersGebNamenszusatz() {
		return mPersGebNamenszusatz;
	}

	public Object getPersMelderechtlichesGeburtsdatum() {
		return mPersMelderechtlichesGeburtsdatum;
	}

	public Object getPersGeburtsdatum() {
		return mPersGeburtsdatum;
	}

	public String getPersAdrStr() {
		return mPersAdrStr;
	}

	public Object getPersAdrHausnummer() {
		return mPersAdrHausnummer;
	}

	public Object getPersAdrHNrZusatz() {
		return mPersAdrHNrZusatz;
	}

	public Object getPersAdrAnschriftenzusatz() {
		return mPersAdrAnschriftenzusatz;
	}

	public Object getPersAdrOrt() {
		return mPersAdrOrt;
	}

	public Object getPersAdrPLZ() {
		return mPersAdrPLZ;
	}

	public Object getPersAdrAuslandLaenderkennzeichen() {
		return mPersAdrAuslandLaenderkennzeichen;
	}

	public Object getPersAdrAuslandPLZ() {
		return mPersAdrAuslandPLZ;
	}

	public Object getPersAdrPostfach() {
		return mPersAdrPostfach;
	}

	public Object getPersAdrPostfachPLZ() {
		return mPersAdrPostfachPLZ;
	}

	public LStBMonat[] getLStBMonate() {
		return null;
	}

	public Object getAnzahlU() {
		return mAnzahlU;
	}

	public Object getBruttoArbLohn() {
		return mBruttoArbLohn;
	}

	public Object getLSteuer() {
		return mLSteuer;
	}

	public Object getSoli() {
		return mSoli;
	}

	public Object getArbnKiSteuer() {
		return mArbnKiSteuer;
	}

	public Object getEhegKiSteuer() {
		return mEhegKiSteuer;
	}

	public Object getErmStBetrMKalJahr() {
		return mErmStBetrMKalJahr;
	}

	public Object getLSteuerMKalJahr() {
		return mLSteuerMKalJahr;
	}

	public Object getSoliMKalJahr() {
		return mSoliMKalJahr;
	}

	public Object getKiSteuerArbnMKalJahr() {
		return mKiSteuerArbnMKalJahr;
	}

	public Object getKiSteuerEhegMKalJahr() {
		return mKiSteuerEhegMKalJahr;
	}

	public Object getKurzArbGeldAnteilig() {
		return mKurzArbGeldAnteilig;
	}

	public Object getKurzArbGeld() {
		return mKurzArbGeld;
	}

	public Object getStFreiArbLohnDBA() {
		return mStFreiArbLohnDBA;
	}

	public Object getStFreiArbLohnATE() {
		return mStFreiArbLohnATE;
	}

	public Object getStFreiArbgLeistg() {
		return mStFreiArbgLeistg;
	}

	public Object getPauschArbgLeistg() {
		return mPauschArbgLeistg;
	}

	public Object getStPflichtArbLohnMKalJahr() {
		return mStPflichtArbLohnMKalJahr;
	}

	public Object getStFreiVerpfleg() {
		return mStFreiVerpfleg;
	}

	public Object getStFreiDopHaushalt() {
		return mStFreiDopHaushalt;
	}

	public Object getAusgezKinderGeld() {
		return mAusgezKinderGeld;
	}

	public Object getGrossbuchstaben() {
		return mGrossbuchstaben;
	}

	public LStBWert[] getLStBWerte() {
		return null;
	}

	public String getArbgName() {
		return mArbgName;
	}

	public String getArbgFANr() {
		return mArbgFANr;
	}

	public String getArbgFAName() {
		return mArbgFAName;
	}

	public String getArbgStNr() {
		return mArbgStNr;
	}

	public String getArbgAdrStr() {
		return mArbgAdrStr;
	}

	public Object getArbgAdrHausnummer() {
		return mArbgAdrHausnummer;
	}

	public Object getArbgAdrHNrZusatz() {
		return mArbgAdrHNrZusatz;
	}

	public Object getArbgAdrAnschriftenzusatz() {
		return mArbgAdrAnschriftenzusatz;
	}

	public Object getArbgAdrOrt() {
		return mArbgAdrOrt;
	}

	public Object getArbgAdrPLZ() {
		return mArbgAdrPLZ;
	}

	public Object getArbgAdrGKPLZ() {
		return mArbgAdrGKPLZ;
	}

	public Object getArbgAdrAuslandLaenderkennzeichen() {
		return mArbgAdrAuslandLaenderkennzeichen;
	}

	public Object getArbgAdrAuslandPLZ() {
		return mArbgAdrAuslandPLZ;
	}

	public Object getArbgAdrPostfach() {
		return mArbgAdrPostfach;
	}

	public Object getArbgAdrPostfachPLZ() {
		return mArbgAdrPostfachPLZ;
	}

	public String getPersNr() {
		return mPersNr;
	}

	public Object getArbgAnteilRenVers() {
		return mArbgAnteilRenVers;
	}

	public Object getArbnAnteilRenVers() {
		return mArbnAnteilRenVers;
	}

	public Object getPersAdrPostfachort() {
		return mPersAdrPostfachort;
	}

	public Object getArbgAdrPostfachort() {
		return mArbgAdrPostfachort;
	}

	public Object getPersAdrVermerk1() {
		return mPersAdrVermerk1;
	}

	public Object getPersAdrVermerk2() {
		return mPersAdrVermerk2;
	}

	public Object getPersAdrVermerk3() {
		return mPersAdrVermerk3;
	}

	public Object getErmStVbezMKalenderjahr1() {
		return mErmStVbezMKalenderjahr1;
	}

	public Object getErmStVbezMKalenderjahrJahr1() {
		return mErmStVbezMKalenderjahrJahr1;
	}

	public Object getErmStVbezMKalenderjahr2() {
		return mErmStVbezMKalenderjahr2;
	}

	public Object getErmStVbezMKalenderjahrJahr2() {
		return mErmStVbezMKalenderjahrJahr2;
	}

	public Object getErmStVbezMKalenderjahr3() {
		return mErmStVbezMKalenderjahr3;
	}

	public Object getErmStVbezMKalenderjahrJahr3() {
		return mErmStVbezMKalenderjahrJahr3;
	}

	public Object getErmStVbezMKalenderjahr4() {
		return mErmStVbezMKalenderjahr4;
	}

	public Object getErmStVbezMKalenderjahrJahr4() {
		return mErmStVbezMKalenderjahrJahr4;
	}

	public Object getVBez1() {
		return mVBez1;
	}

	public Object getVBezJahr1() {
		return mVBezJahr1;
	}

	public Object getVBezBeginn1() {
		return mVBezBeginn1;
	}

	public Object getVBezEnde1() {
		return mVBezEnde1;
	}

	public Object getVBezBMGFreibetrag1() {
		return mVBezBMGFreibetrag1;
	}

	public Object getVBezEinmVersbezug1() {
		return mVBezEinmVersbezug1;
	}

	public Object getVBez2() {
		return mVBez2;
	}

	public Object getVBezJahr2() {
		return mVBezJahr2;
	}

	public Object getVBezBeginn2() {
		return mVBezBeginn2;
	}

	public Object getVBezEnde2() {
		return mVBezEnde2;
	}

	public Object getVBezBMGFreibetrag2() {
		return mVBezBMGFreibetrag2;
	}

	public Object getVBezEinmVersbezug2() {
		return mVBezEinmVersbezug2;
	}

	public Object getVBez3() {
		return mVBez3;
	}

	public Object getVBezJahr3() {
		return mVBezJahr3;
	}

	public Object getVBezBeginn3() {
		return mVBezBeginn3;
	}

	public Object getVBezEnde3() {
		return mVBezEnde3;
	}

	public Object getVBezBMGFreibetrag3() {
		return mVBezBMGFreibetrag3;
	}

	public Object getVBezEinmVersbezug3() {
		return mVBezEinmVersbezug3;
	}

	public Object getVBez4() {
		return mVBez4;
	}

	public Object getVBezJahr4() {
		return mVBezJahr4;
	}

	public Object getVBezBeginn4() {
		return mVBezBeginn4;
	}

	public Object getVBezEnde4() {
		return mVBezEnde4;
	}

	public Object getVBezBMGFreibetrag4() {
		return mVBezBMGFreibetrag4;
	}

	public Object getVBezEinmVersbezug4() {
		return mVBezEinmVersbezug4;
	}

	public Object getKammerbeitragHB() {
		return mKammerbeitragHB;
	}

	public Object getKammerbeitragSL() {
		return mKammerbeitragSL;
	}

	public Object getArbnAnteilWBUmlage() {
		return mArbnAnteilWBUmlage;
	}

	public Object getArbgAnteilZusatzVers() {
		return mArbgAnteilZusatzVers;
	}

	public Object getArbnAnteilZusatzVers() {
		return mArbnAnteilZusatzVers;
	}

	public Object getAnzahlArbeitstage() {
		return mAnzahlArbeitstage;
	}

	public Object getStFreiFahrtkAusw() {
		return mStFreiFahrtkAusw;
	}

	public Object getArbnAnteilKrankVers() {
		return mArbnAnteilKrankVers;
	}

	public Object getArbnAnteilPflegVers() {
		return mArbnAnteilPflegVers;
	}

	public Object getArbnAnteilArblVers() {
		return mArbnAnteilArblVers;
	}

	public Object getBeitrPrKrankVers() {
		return mBeitrPrKrankVers;
	}

	public Object getNErmStVBezMKalenderjahr1() {
		return mNErmStVBezMKalenderjahr1;
	}

	public Object getNErmStVBezMKalenderjahrJahr1() {
		return mNErmStVBezMKalenderjahrJahr1;
	}

	public Object getNErmStVBezMKalenderjahr2() {
		return mNErmStVBezMKalenderjahr2;
	}

	public Object getNErmStVBezMKalenderjahrJahr2() {
		return mNErmStVBezMKalenderjahrJahr2;
	}

	public Object getNErmStVBezMKalenderjahr3() {
		return mNErmStVBezMKalenderjahr3;
	}

	public Object getNErmStVBezMKalenderjahrJahr3() {
		return mNErmStVBezMKalenderjahrJahr3;
	}

	public Object getNErmStVBezMKalenderjahr4() {
		return mNErmStVBezMKalenderjahr4;
	}

	public Object getNErmStVBezMKalenderjahrJahr4() {
		return mNErmStVBezMKalenderjahrJahr4;
	}

	public Object getArbgAnteilBerufsVers() {
		return mArbgAnteilBerufsVers;
	}

	public Object getArbnAnteilBerufsVers() {
		return mArbnAnteilBerufsVers;
	}

	public Object getStFreiArbgZuschBerufsVers() {
		return mStFreiArbgZuschBerufsVers;
	}

	public Object getSortiermerkmal() {
		return mSortiermerkmal;
	}

	public Object getStFreiGeKrankVers() {
		return mStFreiGeKrankVers;
	}

	public Object getStFreiPrKrankVers() {
		return mStFreiPrKrankVers;
	}

	public Object getStFreiGePflegeVers() {
		return mStFreiGePflegeVers;
	}

	public Object getFreibetragDBATuerkei() {
		return mFreibetragDBATuerkei;
	}

	public Object getTypeOfInstruction() {
		return mTypeOfInstruction;
	}

	public String getKmId() {
		return mKmId;
	}

	public String getRefKmId() {
		return mRefKmId;
	}

	public void setVersionsNr(String string) {
		mVersionsNr = string;
	}

	public void setEmpfaenger(String string) {
		mEmpfaenger = string;
	}

	public void setLStBArt(String string) {
		mLStBArt = string;
	}

	public void setLStBVersion(String string) {
		mLStBVersion = string;
	}

	public void setDauerJahr(String string) {
		mDauerJahr = string;
	}

	public void setPersGeschlecht(String string) {
		mPersGeschlecht = string;
	}

	public void setPersNamensvorsatz(String string) {
		mPersNamensvorsatz = string;
	}

	public void setPersNamenszusatz(String string) {
		mPersNamenszusatz = string;
	}

	public void setPersTitel(String string) {
		mPersTitel = string;
	}

	public void setPersGebName(String string) {
		mPersGebName = string;
	}

	public void setPersGebNamensvorsatz(String string) {
		mPersGebNamensvorsatz = string;
	}

	public void setPersGebNamenszusatz(String string) {
		mPersGebNamenszusatz = string;
	}

	public void setPersGeburtsdatum(Date date) {
		mPersGeburtsdatum = date;
	}

	public void setPersMelderechtlichesGeburtsdatum(String string) {
		mPersMelderechtlichesGeburtsdatum = string;
	}

	public void setPersAdrStr(String string) {
		mPersAdrStr = string;
	}

	public Object setPersAdrHausnummer(String string) {
		mPersAdrHausnummer = string;
		return null;
	}

	public void setPersAdrHNrZusatz(String string) {
		mPersAdrHNrZusatz = string;
	}

	public void setPersAdrAnschriftenzusatz(String string) {
		mPersAdrAnschriftenzusatz = string;
	}

	public void setPersAdrOrt(String string) {
		mPersAdrOrt = string;
	}

	public Object setPersAdrPLZ(String string) {
		mPersAdrPLZ = string;
		return null;
	}

	public void setPersAdrAuslandLaenderkennzeichen(String string) {
		mPersAdrAuslandLaenderkennzeichen = string;
	}

	public void setPersAdrAuslandPLZ(String string) {
		mPersAdrAuslandPLZ = string;
	}

	public void setPersAdrPostfach(String string) {
		mPersAdrPostfach = string;
	}

	public void setPersAdrPostfachPLZ(String string) {
		mPersAdrPostfachPLZ = string;
	}

	public void addLStBMonat(LStBMonat lStBMonat) {
	}

	public void setAnzahlU(String string) {
		mAnzahlU = string;
	}

	public void setBruttoArbLohn(BigDecimal bigDecimal) {
		mBruttoArbLohn = bigDecimal;
	}

	public void setLSteuer(BigDecimal bigDecimal) {
		mLSteuer = bigDecimal;
	}

	public void setSoli(BigDecimal bigDecimal) {
		mSoli = bigDecimal;
	}

	public void setArbnKiSteuer(BigDecimal bigDecimal) {
		mArbnKiSteuer = bigDecimal;
	}

	public void setEhegKiSteuer(BigDecimal bigDecimal) {
		mEhegKiSteuer = bigDecimal;
	}

	public void setErmStBetrMKalJahr(BigDecimal bigDecimal) {
		mErmStBetrMKalJahr = bigDecimal;
	}

	public void setLSteuerMKalJahr(BigDecimal bigDecimal) {
		mLSteuerMKalJahr = bigDecimal;
	}

	public void setSoliMKalJahr(BigDecimal bigDecimal) {
		mSoliMKalJahr = bigDecimal;
	}

	public void setKiSteuerArbnMKalJahr(BigDecimal bigDecimal) {
		mKiSteuerArbnMKalJahr = bigDecimal;
	}

	public void setKiSteuerEhegMKalJahr(BigDecimal bigDecimal) {
		mKiSteuerEhegMKalJahr = bigDecimal;
	}

	public void setKurzArbGeld(BigDecimal bigDecimal) {
		mKurzArbGeld = bigDecimal;
	}

	public void setKurzArbGeldAnteilig(BigDecimal bigDecimal) {
		mKurzArbGeldAnteilig = bigDecimal;
	}

	public void setStFreiArbLohnDBA(BigDecimal bigDecimal) {
		mStFreiArbLohnDBA = bigDecimal;
	}

	public void setStFreiArbLohnATE(BigDecimal bigDecimal) {
		mStFreiArbLohnATE = bigDecimal;
	}

	public void setStFreiArbgLeistg(BigDecimal bigDecimal) {
		mStFreiArbgLeistg = bigDecimal;
	}

	public void setPauschArbgLeistg(BigDecimal bigDecimal) {
		mPauschArbgLeistg = bigDecimal;
	}

	public void setStPflichtArbLohnMKalJahr(BigDecimal bigDecimal) {
		mStPflichtArbLohnMKalJahr = bigDecimal;
	}

	public void setStFreiVerpfleg(BigDecimal bigDecimal) {
		mStFreiVerpfleg = bigDecimal;
	}

	public void setStFreiDopHaushalt(BigDecimal bigDecimal) {
		mStFreiDopHaushalt = bigDecimal;
	}

	public void setAusgezKinderGeld(BigDecimal bigDecimal) {
		mAusgezKinderGeld = bigDecimal;
	}

	public void setGrossbuchstaben(String string) {
		mGrossbuchstaben = string;
	}

	public void addLStBWert(LStBWert lStBWert) {
	}

	public Object setArbgName(String string) {
		mArbgName = string;
		return null;
	}

	public void setArbgFANr(String string) {
		mArbgFANr = string;
	}

	public void setArbgFAName(String string) {
		mArbgFAName = string;
	}

	public void setArbgAdrStr(String string) {
		mArbgAdrStr = string;
	}

	public void setArbgAdrHausnummer(String string) {
		mArbgAdrHausnummer = string;
	}

	public void setArbgAdrHNrZusatz(String string) {
		mArbgAdrHNrZusatz = string;
	}

	public void setArbgAdrAnschriftenzusatz(String string) {
		mArbgAdrAnschriftenzusatz = string;
	}

	public void setArbgAdrOrt(String string) {
		mArbgAdrOrt = string;
	}

	public void setArbgAdrPLZ(String string) {
		mArbgAdrPLZ = string;
	}

	public void setArbgAdrGKPLZ(String string) {
		mArbgAdrGKPLZ = string;
	}

	public void setArbgAdrAuslandLaenderkennzeichen(String string) {
		mArbgAdrAuslandLaenderkennzeichen = string;
	}

	public void setArbgAdrAuslandPLZ(String string) {
		mArbgAdrAuslandPLZ = string;
	}

	public void setArbgAdrPostfach(String string) {
		mArbgAdrPostfach = string;
	}

	public void setArbgAdrPostfachPLZ(String string) {
		mArbgAdrPostfachPLZ = string;
	}

	public void setPersNr(String string) {
		mPersNr = string;
	}

	public void setArbgAnteilRenVers(BigDecimal bigDecimal) {
		mArbgAnteilRenVers = bigDecimal;
	}

	public void setArbnAnteilRenVers(BigDecimal bigDecimal) {
		mArbnAnteilRenVers = bigDecimal;
	}

	public void setPersAdrPostfachort(String string) {
		mPersAdrPostfachort = string;
	}

	public void setArbgAdrPostfachort(String string) {
		mArbgAdrPostfachort = string;
	}

	public void setPersAdrVermerk1(String string) {
		mPersAdrVermerk1 = string;
	}

	public void setPersAdrVermerk2(String string) {
		mPersAdrVermerk2 = string;
	}

	public void setPersAdrVermerk3(String string) {
		mPersAdrVermerk3 = string;
	}

	public void setErmStVbezMKalenderjahr1(BigDecimal bigDecimal) {
		mErmStVbezMKalenderjahr1 = bigDecimal;
	}

	public void setErmStVbezMKalenderjahrJahr1(String string) {
		mErmStVbezMKalenderjahrJahr1 = string;
	}

	public void setErmStVbezMKalenderjahr2(BigDecimal bigDecimal) {
		mErmStVbezMKalenderjahr2 = bigDecimal;
	}

	public void setErmStVbezMKalenderjahrJahr2(String string) {
		mErmStVbezMKalenderjahrJahr2 = string;
	}

	public void setErmStVbezMKalenderjahr3(BigDecimal bigDecimal) {
		mErmStVbezMKalenderjahr3 = bigDecimal;
	}

	public void setErmStVbezMKalenderjahrJahr3(String string) {
		mErmStVbezMKalenderjahrJahr3 = string;
	}

	public void setErmStVbezMKalenderjahr4(BigDecimal bigDecimal) {
		mErmStVbezMKalenderjahr4 = bigDecimal;
	}

	public void setErmStVbezMKalenderjahrJahr4(String string) {
		mErmStVbezMKalenderjahrJahr4 = string;
	}

	public void setVBez1(BigDecimal bigDecimal) {
		mVBez1 = bigDecimal;
	}

	public void setVBezJahr1(String string) {
		mVBezJahr1 = string;
	}

	public void setVBezBeginn1(String string) {
		mVBezBeginn1 = string;
	}

	public void setVBezEnde1(String string) {
		mVBezEnde1 = string;
	}

	public void setVBezBMGFreibetrag1(BigDecimal bigDecimal) {
		mVBezBMGFreibetrag1 = bigDecimal;
	}

	public void setVBezEinmVersbezug1(BigDecimal bigDecimal) {
		mVBezEinmVersbezug1 = bigDecimal;
	}

	public Object setVBez2(BigDecimal bigDecimal) {
		mVBez2 = bigDecimal;
		return null;
	}

	public void setVBezJahr2(String string) {
		mVBezJahr2 = string;
	}

	public void setVBezBeginn2(String string) {
		mVBezBeginn2 = string;
	}

	public void setVBezEnde2(String string) {
		mVBezEnde2 = string;
	}

	public void setVBezBMGFreibetrag2(BigDecimal bigDecimal) {
		mVBezBMGFreibetrag2 = bigDecimal;
	}

	public void setVBezEinmVersbezug2(BigDecimal bigDecimal) {
		mVBezEinmVersbezug2 = bigDecimal;
	}

	public void setVBez3(BigDecimal bigDecimal) {
		mVBez3 = bigDecimal;
	}

	public void setVBezJahr3(String string) {
		mVBezJahr3 = string;
	}

	public void setVBezBeginn3(String string) {
		mVBezBeginn3 = string;
	}

	public void setVBezEnde3(String string) {
		mVBezEnde3 = string;
	}

	public void setVBezBMGFreibetrag3(BigDecimal bigDecimal) {
		mVBezBMGFreibetrag3 = bigDecimal;
	}

	public void setVBezEinmVersbezug3(BigDecimal bigDecimal) {
		mVBezEinmVersbezug3 = bigDecimal;
	}

	public void setVBez4(BigDecimal bigDecimal) {
		mVBez4 = bigDecimal;
	}

	public void setVBezJahr4(String string) {
		mVBezJahr4 = string;
	}

	public void setVBezBeginn4(String string) {
		mVBezBeginn4 = string;
	}

	public void setVBezEnde4(String string) {
		mVBezEnde4 = string;
	}

	public void setVBezBMGFreibetrag4(BigDecimal bigDecimal) {
		mVBezBMGFreibetrag4 = bigDecimal;
	}

	public void setVBezEinmVersbezug4(BigDecimal bigDecimal) {
		mVBezEinmVersbezug4 = bigDecimal;
	}

	public void setKammerbeitragHB(BigDecimal bigDecimal) {
		mKammerbeitragHB = bigDecimal;
	}

	public void setKammerbeitragSL(BigDecimal bigDecimal) {
		mKammerbeitragSL = bigDecimal;
	}

	public void setArbnAnteilWBUmlage(BigDecimal bigDecimal) {
		mArbnAnteilWBUmlage = bigDecimal;
	}

	public void setArbgAnteilZusatzVers(BigDecimal bigDecimal) {
		mArbgAnteilZusatzVers = bigDecimal;
	}

	public void setArbnAnteilZusatzVers(BigDecimal bigDecimal) {
		mArbnAnteilZusatzVers = bigDecimal;
	}

	public void setAnzahlArbeitstage(String string) {
		mAnzahlArbeitstage = string;
	}

	public void setStFreiFahrtkAusw(BigDecimal bigDecimal) {
		mStFreiFahrtkAusw = bigDecimal;
	}

	public void setArbnAnteilKrankVers(BigDecimal bigDecimal) {
		mArbnAnteilKrankVers = bigDecimal;
	}

	public void setArbnAnteilPflegVers(BigDecimal bigDecimal) {
		mArbnAnteilPflegVers = bigDecimal;
	}

	public void setArbnAnteilArblVers(BigDecimal bigDecimal) {
		mArbnAnteilArblVers = bigDecimal;
	}

	public void setBeitrPrKrankVers(BigDecimal bigDecimal) {
		mBeitrPrKrankVers = bigDecimal;
	}

	public void setNErmStVBezMKalenderjahr1(BigDecimal bigDecimal) {
		mNErmStVBezMKalenderjahr1 = bigDecimal;
	}

	public void setNErmStVBezMKalenderjahrJahr1(String string) {
		mNErmStVBezMKalenderjahrJahr1 = string;
	}

	public void setNErmStVBezMKalenderjahr2(BigDecimal bigDecimal) {
		mNErmStVBezMKalenderjahr2 = bigDecimal;
	}

	public void setNErmStVBezMKalenderjahrJahr2(String string) {
		mNErmStVBezMKalenderjahrJahr2 = string;
	}

	public void setNErmStVBezMKalenderjahr3(BigDecimal bigDecimal) {
		mNErmStVBezMKalenderjahr3 = bigDecimal;
	}

	public void setNErmStVBezMKalenderjahrJahr3(String string) {
		mNErmStVBezMKalenderjahrJahr3 = string;
	}

	public void setNErmStVBezMKalenderjahr4(BigDecimal bigDecimal) {
		mNErmStVBezMKalenderjahr4 = bigDecimal;
	}

	public void setNErmStVBezMKalenderjahrJahr4(String string) {
		mNErmStVBezMKalenderjahrJahr4 = string;
	}

	public void setArbgAnteilBerufsVers(BigDecimal bigDecimal) {
		mArbgAnteilBerufsVers = bigDecimal;
	}

	public void setArbnAnteilBerufsVers(BigDecimal bigDecimal) {
		mArbnAnteilBerufsVers = bigDecimal;
	}

	public void setStFreiArbgZuschBerufsVers(BigDecimal bigDecimal) {
		mStFreiArbgZuschBerufsVers = bigDecimal;
	}

	public void setSortiermerkmal(String string) {
		mSortiermerkmal = string;
	}

	public void setStFreiGeKrankVers(BigDecimal bigDecimal) {
		mStFreiGeKrankVers = bigDecimal;
	}

	public void setStFreiPrKrankVers(BigDecimal bigDecimal) {
		mStFreiPrKrankVers = bigDecimal;
	}

	public void setStFreiGePflegeVers(BigDecimal bigDecimal) {
		mStFreiGePflegeVers = bigDecimal;
	}

	public void setFreibetragDBATuerkei(BigDecimal bigDecimal) {
		mFreibetragDBATuerkei = bigDecimal;
	}

	public Object setDauerVon(String string) {
		mDauerVon = string;
		return null;
	}

	public void setDauerBis(String string) {
		mDauerBis = string;
	}

	public void setETIN(Object aobject) {
		mETIN = aobject;
	}

	public void setIdNr(String string) {
		mIdNr = string;
	}

	public void setOrdnungsmerkmal(Object aobject) {
		mOrdnungsmerkmal = aobject;
	}

	public void setPersNachname(Object aobject) {
		mPersNachname = aobject;
	}

	public void setPersVorname(Object aobject) {
		mPersVorname = aobject;
	}

	public void setArbgStNr(String string) {
		mArbgStNr = string;
	}

	public void setTypeOfInstruction(Object aobject) {
		mTypeOfInstruction = aobject;
	}

	public void setKmId(String string) {
		mKmId = string;
	}

	public void setRefKmId(String string) {
		mRefKmId = string;
	}

	public LStB createNew(LStBAccount lStBAccount) {
		return null;
	}
}
