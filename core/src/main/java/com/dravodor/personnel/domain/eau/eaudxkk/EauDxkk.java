package com.dravodor.personnel.domain.eau.eaudxkk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import java.util.Date;

public class EauDxkk {
	private String mArbeitsunfall;
	private boolean mAuabag;
	private Date mAuabkk;
	private Date mAubistatsaechlich;
	private Date mAubisvoraussicht;
	private String mAzvu;
	private String mBbnrabrechnungsstelle;
	private String mBbnrabsender;
	private Object mBbnrempfaenger;
	private String mBbnrverursacher;
	private String mDarztzugewiesen;
	private String mDatensatzid;
	private Object mDatensatzidursprung;
	private String mDatumerstellung;
	private EauAccount mEauAccount;
	private Integer mEauVersion;
	private String mFamilienname;
	private Date mFestgestelltam;
	private Date mGebdatum;
	private String mGebname;
	private String mGebort;
	private String mGeschlecht;
	private String mKennzstorno;
	private Object mKzaktuelleau;
	private String mModid;
	private NachweisartEnum mNachweisart;
	private String mProdid;
	private String mSonstigerunfall;
	private Date mStationab;
	private Date mStationbis;
	private String mVorname;
	private Object mVsnr;

	public String getKennzstorno() {
		return mKennzstorno;
	}

	public void makeSaveable() {
	}

	public Object getMessage() {
		return null;
	}

	public Object getKzaktuelleau() {
		return mKzaktuelleau;
	}

	public Date getAubistatsaechlich() {
		return mAubistatsaechlich;
	}

	public Date getAubisvoraussicht() {
		return mAubisvoraussicht;
	}

	public Date getStationbis() {
		return mStationbis;
	}

	public String getAzvu() {
		return mAzvu;
	}

	public boolean getAuabag() {
		return mAuabag;
	}

	public Object getVsnr() {
		return mVsnr;
	}

	public Object getBbnrempfaenger() {
		return mBbnrempfaenger;
	}

	public boolean isNew() {
		return false;
	}

	public void addError(String string) {
	}

	public void setEauAccount(EauAccount eauAccount) {
		mEauAccount = eauAccount;
	}

	public boolean hasMmDbap() {
		return false;
	}

	public Dbap getDbap() {
		return null;
	}

	public void makeReadOnly() {
	}

	public void setKennzstorno(String string) {
		mKennzstorno = string;
	}

	public void setNachweisart(NachweisartEnum nachweisartEnum) {
		mNachweisart = nachweisartEnum;
	}

	public void setEauVersion(Integer integer) {
		mEauVersion = integer;
	}

	public void setBbnrabsender(String string) {
		mBbnrabsender = string;
	}

	public void setBbnrempfaenger(String string) {
		mBbnrempfaenger = string;
	}

	public void setDatumerstellung(String string) {
		mDatumerstellung = string;
	}

	public void setProdid(String string) {
		mProdid = string;
	}

	public void setModid(String string) {
		mModid = string;
	}

	public void setDatensatzid(String string) {
		mDatensatzid = string;
	}

	public void setAzvu(String string) {
		mAzvu = string;
	}

	public void setDatensatzidursprung(String string) {
		mDatensatzidursprung = string;
	}

	public void setBbnrverursacher(String string) {
		mBbnrverursacher = string;
	}

	public void setBbnrabrechnungsstelle(String string) {
		mBbnrabrechnungsstelle = string;
	}

	public void createDbap() {
	}

	public void setStationab(Date date) {
		mStationab = date;
	}

	public void setStationbis(Date date) {
		mStationbis = date;
	}

	public void setGeschlecht(String string) {
		mGeschlecht = string;
	}

	public void setVorname(String string) {
		mVorname = string;
	}

	public void setFamilienname(String string) {
		mFamilienname = string;
	}

	public void setVsnr(String string) {
		mVsnr = string;
	}

	public void setAuabag(Date date) {
		throw new UnsupportedOperationException("setAuabag(Date)");
	}

	public void setAuabkk(Date date) {
		mAuabkk = date;
	}

	public void setAubisvoraussicht(Date date) {
		mAubisvoraussicht = date;
	}

	public void setFestgestelltam(Date date) {
		mFestgestelltam = date;
	}

	public void setKzaktuelleau(String string) {
		mKzaktuelleau = string;
	}

	public void setArbeitsunfall(String string) {
		mArbeitsunfall = string;
	}

	public void setDarztzugewiesen(String string) {
		mDarztzugewiesen = string;
	}

	public void setSonstigerunfall(String string) {
		mSonstigerunfall = string;
	}

	public void setAubistatsaechlich(Date date) {
		mAubistatsaechlich = date;
	}

	public void setGebname(String string) {
		mGebname = string;
	}

	public void setGebort(String string) {
		mGebort = string;
	}

	public void setGebdatum(Date date) {
		mGebdatum = date;
	}

	public Object getDatensatzidursprung() {
		return mDatensatzidursprung;
	}

	public static EauDxkk[] getEauDxkks(Criterion criterion, Order[] orders) {
		return null;
	}

	public EauAccount getEauAccount() {
		return mEauAccount;
	}

	public String getDatumerstellung() {
		return mDatumerstellung;
	}
}
