package com.dravodor.personnel.domain.plant;

import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.plant.contacts.PlantContact;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsStruct;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import java.util.Date;

public class Plant {
	private Object mObjectid;
	private Object mPlantSettingsHistory;
	private String mPlantKey;
	private Object mPlantEmploymentOfficeHistory;
	private String mDomainKey;
	private PlantFoundations mPlantFoundationsHistory;
	private Object mDateOfEventDsbd;
	private Object mPlantTaxOfficeHistory;
	private PPlantFoundationsStruct mActivePlantFoundation;
	private Object mActiveEffectivePlantFoundationsHistory;
	private Object mPPlantFoundationsHistory;

	public Object getPlantFoundations(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantFoundations is not implemented");
	}

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public Object getPlantSettingsHistory() {
		return (Object) mPlantSettingsHistory;
	}

	public String getPlantKey() {
		return (String) mPlantKey;
	}

	public Object getPlantEmploymentOfficeHistory() {
		return (Object) mPlantEmploymentOfficeHistory;
	}

	public PlantSettings getPlantSettingOrNull(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantSettingOrNull is not implemented");
	}

	public String getDomainKey() {
		return (String) mDomainKey;
	}

	public static PlantContact getPlantContact() {
		throw new UnsupportedOperationException("Plant.getPlantContact is not implemented");
	}

	public static Object getHeadCompany() {
		throw new UnsupportedOperationException("Plant.getHeadCompany is not implemented");
	}

	public static boolean isNew() {
		throw new UnsupportedOperationException("Plant.isNew is not implemented");
	}

	public static void checkKey() {
		throw new UnsupportedOperationException("Plant.checkKey is not implemented");
	}

	public PlantEmploymentOffice getPlantEmploymentOffice(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantEmploymentOffice is not implemented");
	}

	public PlantFoundations getPlantFoundationsHistory() {
		return (PlantFoundations) mPlantFoundationsHistory;
	}

	public Object getDateOfEventDsbd() {
		return (Object) mDateOfEventDsbd;
	}

	public static void getPlantTaxOffice(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantTaxOffice is not implemented");
	}

	public static PlantSettings getPlantSettings(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantSettings is not implemented");
	}

	public static GeneralCommunity getPlantCommunity(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getPlantCommunity is not implemented");
	}

	public Object getPlantTaxOfficeHistory() {
		return (Object) mPlantTaxOfficeHistory;
	}

	public void addPlantFoundationsHistory(PlantFoundations p0, boolean p1) {
		throw new UnsupportedOperationException("Plant.addPlantFoundationsHistory is not implemented");
	}

	public PPlantFoundationsStruct getActivePlantFoundation() {
		return (PPlantFoundationsStruct) mActivePlantFoundation;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("Plant.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("Plant.destroy is not implemented");
	}

	public Object getActiveEffectivePlantFoundationsHistory() {
		return (Object) mActiveEffectivePlantFoundationsHistory;
	}

	public Object getPPlantFoundationsHistory() {
		return (Object) mPPlantFoundationsHistory;
	}

	public Object getEffectivePlantFoundationsHistory(Date p0) {
		throw new UnsupportedOperationException("Plant.getEffectivePlantFoundationsHistory is not implemented");
	}

	public Object getObjectFromObjectId(Date p0, Date p1) {
		throw new UnsupportedOperationException("Plant.getObjectFromObjectId is not implemented");
	}

	public static Date getStartOfHistory() {
		throw new UnsupportedOperationException("Plant.getStartOfHistory is not implemented");
	}
}
