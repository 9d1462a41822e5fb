/*
 * Pairs a plant place with the Betriebsnummer from its first registration in Mandanten and with
 * the periods gathered for it there. It also supplies the short description that Mandanten uses to
 * order places when it picks a mandant or a DEUV sender.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

import java.util.Date;

public class PlantPlaceWithPeriods implements IWithPeriods {

    private final PlantPlace mPlantPlace;

    private final String mBetriebsnummer;

    private final Periods mPeriods = new Periods();

    public PlantPlaceWithPeriods(PlantPlace plantPlace, String betriebsnummer) {
        mPlantPlace = plantPlace;
        mBetriebsnummer = betriebsnummer;
    }

    public void addPeriod(Period period) {
        mPeriods.add(period);
    }

    public PlantPlace getPlantPlace() {
        return mPlantPlace;
    }

    public String getBetriebsnummer() {
        return mBetriebsnummer;
    }

    @Override
    public Periods getPeriods() {
        return mPeriods;
    }

    /**
     * Looks up the place's text part for both dates and returns its short description, or an empty
     * string when there is none, so the comparators in Mandanten never receive null from this
     * method.
     */
    public String getShortDescription(Date effectiveDate, Date validDate) {
        PlantPlaceTP plantPlaceTP = mPlantPlace.getPlantPlaceTPOrNull(effectiveDate, validDate);
        return plantPlaceTP == null ? "" : plantPlaceTP.getShortdescription();
    }

    @Override
    public String toString() {
        // Joins domain key, Betriebsnummer and the string form of the periods with single spaces.
        return mPlantPlace.getDomainKey() + " " + mBetriebsnummer + " " + mPeriods;
    }

}
