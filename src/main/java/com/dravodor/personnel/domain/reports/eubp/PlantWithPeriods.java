/*
 * Pairs a plant with the Betriebsnummer from its first registration in Mandanten and with the
 * periods gathered for it there. Mandanten orders these entries by plant key and reaches the head
 * company through them for settings, tax office and DEUV sender.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

public class PlantWithPeriods implements IWithPeriods {

    private final Plant mPlant;

    private final String mBetriebsnummer;

    private final Periods mPeriods = new Periods();

    public PlantWithPeriods(Plant plant, String betriebsnummer) {
        mPlant = plant;
        mBetriebsnummer = betriebsnummer;
    }

    public void addPeriod(Period period) {
        mPeriods.add(period);
    }

    public Plant getPlant() {
        return mPlant;
    }

    public String getBetriebsnummer() {
        return mBetriebsnummer;
    }

    @Override
    public Periods getPeriods() {
        return mPeriods;
    }

    @Override
    public String toString() {
        // Joins plant key, Betriebsnummer and the string form of the periods with single spaces.
        return mPlant.getPlantKey() + " " + mBetriebsnummer + " " + mPeriods;
    }

}
