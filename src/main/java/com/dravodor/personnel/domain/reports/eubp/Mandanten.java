/*
 * Collects the companies, plants, plant places and employees of one reporting unit, each with the
 * periods it is assigned to and keyed by object id, and answers date-based queries over them.
 * Callers feed entries through the add overloads. Company, plant and place periods are also pooled
 * into one shared Periods, while employee periods stay only on their own entries. Lookups by date
 * search companies first, then plants, then places, and a plant or place falls back to its plant
 * or head company for settings, tax office and DEUV sender. initDSBNPeriods copies the pooled
 * periods, so calling it before or after cutPeriodsUntil changes what the copy starts from.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.pcompany.taxoffice.CompanyTaxOffice;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class Mandanten {

    /**
     * Company entries keyed by object id; HashMap iteration order is unspecified, so a date lookup
     * over values() returns whichever matching entry the iteration meets first.
     */
    private final Map<String, PCompanyWithPeriods> mPCompanyMap = new HashMap<String, PCompanyWithPeriods>();

    private final Map<String, PlantWithPeriods> mPlantMap = new HashMap<String, PlantWithPeriods>();

    private final Map<String, PlantPlaceWithPeriods> mPlantPlaceMap = new HashMap<String, PlantPlaceWithPeriods>();

    private final Map<String, EmployeeWithPeriods> mEmployeeMap = new HashMap<String, EmployeeWithPeriods>();

    /**
     * Pools every non-empty company, plant and place period; employee periods are never added
     * here.
     */
    private final Periods mPeriods = new Periods();

    /**
     * Stays null until initDSBNPeriods runs.
     */
    private Periods mDSBNPeriods = null;

    public Mandanten() {
    }

    /**
     * Registers a company period. The first call for an object id fixes the Betriebsnummer; later
     * calls with another number only add periods to the existing entry.
     */
    public void add(PCompany pCompany, String betriebsnummer, Period period) {
        // Empty periods are dropped before any entry is created, so an object seen only with empty
        // periods appears neither in the map nor in mPeriods.
        if (period.isEmpty()) {
            return;
        }
        String oidPCompany = pCompany.getObjectid();
        PCompanyWithPeriods pCompanyWithPeriods = mPCompanyMap.get(oidPCompany);
        if (pCompanyWithPeriods == null) {
            pCompanyWithPeriods = new PCompanyWithPeriods(pCompany, betriebsnummer);
            mPCompanyMap.put(oidPCompany, pCompanyWithPeriods);
        }
        pCompanyWithPeriods.addPeriod(period);
        mPeriods.add(period);
    }

    public void add(Plant plant, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidPlant = plant.getObjectid();
        PlantWithPeriods plantWithPeriods = mPlantMap.get(oidPlant);
        if (plantWithPeriods == null) {
            plantWithPeriods = new PlantWithPeriods(plant, betriebsnummer);
            mPlantMap.put(oidPlant, plantWithPeriods);
        }
        plantWithPeriods.addPeriod(period);
        mPeriods.add(period);
    }

    public void add(PlantPlace plantPlace, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidPlantPlace = plantPlace.getObjectid();
        PlantPlaceWithPeriods plantPlaceWithPeriods = mPlantPlaceMap.get(oidPlantPlace);
        if (plantPlaceWithPeriods == null) {
            plantPlaceWithPeriods = new PlantPlaceWithPeriods(plantPlace, betriebsnummer);
            mPlantPlaceMap.put(oidPlantPlace, plantPlaceWithPeriods);
        }
        plantPlaceWithPeriods.addPeriod(period);
        mPeriods.add(period);
    }

    /**
     * Same bookkeeping as the other overloads, but the period is not pooled into mPeriods, so
     * employees affect neither getPeriods, the DSBN copy nor getTotalPeriod.
     */
    public void add(Employee employee, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidEmployee = employee.getObjectid();
        EmployeeWithPeriods employeeWithPeriods = mEmployeeMap.get(oidEmployee);
        if (employeeWithPeriods == null) {
            employeeWithPeriods = new EmployeeWithPeriods(employee, betriebsnummer);
            mEmployeeMap.put(oidEmployee, employeeWithPeriods);
        }
        employeeWithPeriods.addPeriod(period);
    }

    /**
     * Returns the map's live values view, so cutPeriodsUntil working on it changes the stored
     * entries.
     */
    public Collection<PCompanyWithPeriods> getPCompanys() {
        return mPCompanyMap.values();
    }

    public Collection<PlantWithPeriods> getPlants() {
        return mPlantMap.values();
    }

    public Collection<PlantPlaceWithPeriods> getPlantPlaces() {
        return mPlantPlaceMap.values();
    }

    /**
     * Returns the company of the first entry whose periods contain the date, or null if none does;
     * with overlapping entries, the result depends on HashMap iteration order.
     */
    public PCompany getPCompany(Date validDate) {
        for (PCompanyWithPeriods pCompanyWithPeriods : mPCompanyMap.values()) {
            if (pCompanyWithPeriods.getPeriods().contains(validDate)) {
                return pCompanyWithPeriods.getPCompany();
            }
        }
        return null;
    }

    public Plant getPlant(Date validDate) {
        for (PlantWithPeriods plantWithPeriods : mPlantMap.values()) {
            if (plantWithPeriods.getPeriods().contains(validDate)) {
                return plantWithPeriods.getPlant();
            }
        }
        return null;
    }

    public PlantPlace getPlantPlace(Date validDate) {
        for (PlantPlaceWithPeriods plantPlaceWithPeriods : mPlantPlaceMap.values()) {
            if (plantPlaceWithPeriods.getPeriods().contains(validDate)) {
                return plantPlaceWithPeriods.getPlantPlace();
            }
        }
        return null;
    }

    /**
     * Copies the entries into a new list sorted by personnel number, leaving the map unchanged.
     */
    public List<EmployeeWithPeriods> getEmployees() {
        List<EmployeeWithPeriods> employees = new ArrayList<EmployeeWithPeriods>(mEmployeeMap.values());
        employees.sort(Comparator.comparing(e -> e.getEmployee().getPersonnelnumber()));
        return employees;
    }

    /**
     * Collects each employee whose periods contain the date, in map iteration order; the
     * collection is empty when none match.
     */
    public Collection<Employee> getEmployees(Date date) {
        Collection<Employee> employees = new ArrayList<Employee>();
        for (EmployeeWithPeriods employeeWithPeriods : mEmployeeMap.values()) {
            if (employeeWithPeriods.getPeriods().contains(date)) {
                employees.add(employeeWithPeriods.getEmployee());
            }
        }
        return employees;
    }

    public EmployeeWithPeriods getEmployee(String oidEmployee) {
        return mEmployeeMap.get(oidEmployee);
    }

    /**
     * Picks one representative. It takes the company with the smallest key if any company exists,
     * otherwise the plant with the smallest key, otherwise the place with the smallest short
     * description. It returns null when all three maps are empty. The dates matter only in the
     * place branch, where they select the text part.
     */
    public EubpMandant toEubpMandant(Date effectiveDate, Date validDate) {

        Optional<PCompanyWithPeriods> optionalPCompany = mPCompanyMap.values().stream().min(Comparator.comparing(p -> p.getPCompany().getPCompanyKey()));
        if (!optionalPCompany.isEmpty()) {
            return new EubpMandant(optionalPCompany.get().getPCompany());
        }

        Optional<PlantWithPeriods> optionalPlant = mPlantMap.values().stream().min(Comparator.comparing(p -> p.getPlant().getPlantKey()));
        if (!optionalPlant.isEmpty()) {
            return new EubpMandant(optionalPlant.get().getPlant());
        }

        // Places without a text part for the dates compare with an empty description, which String
        // ordering puts ahead of any non-empty one.
        Optional<PlantPlaceWithPeriods> optionalPlantPlace = mPlantPlaceMap.values().stream().min(Comparator.comparing(p -> p.getShortDescription(effectiveDate, validDate)));
        if (!optionalPlantPlace.isEmpty()) {
            return new EubpMandant(optionalPlantPlace.get().getPlantPlace());
        }

        return null;

    }

    /**
     * Resolves the sender first and then its history entry for the same two dates; returns null if
     * either step finds nothing.
     */
    public DEUVSenderTP getDEUVSenderTP(Date effectiveDate, Date validDate) {
        DEUVSender dEUVSender = getDEUVSender(effectiveDate, validDate);
        return dEUVSender == null ? null : dEUVSender.getHistory().getItemOrNull(effectiveDate, validDate);
    }

    public Periods getPeriods() {
        return mPeriods;
    }

    public Periods getDSBNPeriods() {
        return mDSBNPeriods;
    }

    /**
     * Spans from the earliest start to the latest end over all company, plant and place periods,
     * with DateHelper.before and after doing the comparisons. For example, a company period d1..d4
     * and a plant period d2..d6, with d1 before d2 and d4 before d6, give d1..d6. Employee periods
     * are not considered.
     */
    private Period getTotalPeriod() {
        Date earliestValidFrom = null;
        Date latestValidUntil = null;
        for (PCompanyWithPeriods pCompany : mPCompanyMap.values()) {
            for (Period period : pCompany.getPeriods()) {
                if (earliestValidFrom == null || DateHelper.before(period.from, earliestValidFrom)) {
                    earliestValidFrom = period.from;
                }
                if (latestValidUntil == null || DateHelper.after(period.until, latestValidUntil)) {
                    latestValidUntil = period.until;
                }
            }
        }
        for (PlantWithPeriods plant : mPlantMap.values()) {
            for (Period period : plant.getPeriods()) {
                if (earliestValidFrom == null || DateHelper.before(period.from, earliestValidFrom)) {
                    earliestValidFrom = period.from;
                }
                if (latestValidUntil == null || DateHelper.after(period.until, latestValidUntil)) {
                    latestValidUntil = period.until;
                }
            }
        }
        for (PlantPlaceWithPeriods plantPlace : mPlantPlaceMap.values()) {
            for (Period period : plantPlace.getPeriods()) {
                if (earliestValidFrom == null || DateHelper.before(period.from, earliestValidFrom)) {
                    earliestValidFrom = period.from;
                }
                if (latestValidUntil == null || DateHelper.after(period.until, latestValidUntil)) {
                    latestValidUntil = period.until;
                }
            }
        }
        // Both bounds are set together on the first period seen, so they are null only when the
        // three maps hold no periods.
        if (earliestValidFrom == null || latestValidUntil == null) {
            return null;
        }
        return new Period(earliestValidFrom, latestValidUntil);
    }

    /**
     * Bounds the total span by the given dates, taking DateHelper.max of the starts and
     * DateHelper.min of the ends. It needs at least one company, plant or place period, because
     * getTotalPeriod otherwise returns null.
     */
    public Period getLimitedTotalPeriod(Date validFrom, Date validUntil) {
        Period period = getTotalPeriod();
        Date earliestValidFrom = DateHelper.max(period.from, validFrom);
        Date latestValidUntil = DateHelper.min(period.until, validUntil);
        // The clones keep the returned Period from sharing mutable Date objects with the stored
        // periods or with the caller's arguments.
        return new Period((Date) earliestValidFrom.clone(), (Date) latestValidUntil.clone());
    }

    /**
     * Searches companies, then plants, then places for the date. A place resolves through its
     * plant, and a plant without settings for the date uses its head company's settings.
     */
    public Settings getSettings(Date validDate) {
        PCompany pCompany = getPCompany(validDate);
        if (pCompany != null) {
            return getSettings(pCompany, validDate);
        }
        Plant plant = getPlant(validDate);
        if (plant != null) {
            return getSettings(plant, validDate);
        }
        PlantPlace plantPlace = getPlantPlace(validDate);
        if (plantPlace != null) {
            return getSettings(plantPlace.getPlant(), validDate);
        }
        return null;
    }

    /**
     * Null when the company has no settings entry for the date.
     */
    private static Settings getSettings(PCompany pCompany, Date validDate) {
        CompanySettings companySettings = pCompany.getCompanySettingsHistory().getItemOrNull(validDate);
        return companySettings != null ? companySettings.getSettings() : null;
    }

    private static Settings getSettings(Plant plant, Date validDate) {
        PlantSettings plantSettings = plant.getPlantSettingsHistory().getItemOrNull(validDate);
        return plantSettings != null ? plantSettings.getSettings() : getSettings(plant.getHeadCompany(), validDate);
    }

    /**
     * Same search order and fallbacks as getSettings, applied to the tax office histories.
     */
    public GeneralTaxOffice getGeneralTaxOffice(Date validDate) {
        PCompany pCompany = getPCompany(validDate);
        if (pCompany != null) {
            return getGeneralTaxOffice(pCompany, validDate);
        }
        Plant plant = getPlant(validDate);
        if (plant != null) {
            return getGeneralTaxOffice(plant, validDate);
        }
        PlantPlace plantPlace = getPlantPlace(validDate);
        if (plantPlace != null) {
            return getGeneralTaxOffice(plantPlace.getPlant(), validDate);
        }
        return null;
    }

    private static GeneralTaxOffice getGeneralTaxOffice(PCompany pCompany, Date validDate) {
        CompanyTaxOffice companyTaxoffice = pCompany.getCompanyTaxOfficeHistory().getItemOrNull(validDate);
        return companyTaxoffice == null ? null : companyTaxoffice.getGeneralTaxOffice();
    }

    private static GeneralTaxOffice getGeneralTaxOffice(Plant plant, Date validDate) {
        PlantTaxOffice plantTaxOffice = plant.getPlantTaxOfficeHistory().getItemOrNull(validDate);
        return plantTaxOffice != null ? plantTaxOffice.getGeneralTaxOffice() : getGeneralTaxOffice(plant.getHeadCompany(), validDate);
    }

    /**
     * Tries companies sorted by key, then the head companies of plants sorted by key, then the
     * head companies of the places' plants sorted by short description. It returns the first
     * sender found. Unlike getSettings, it does not check whether an entry's periods contain a
     * date.
     */
    private DEUVSender getDEUVSender(Date effectiveDate, Date validDate) {
        ArrayList<PCompanyWithPeriods> pCompanys = new ArrayList<PCompanyWithPeriods>(mPCompanyMap.values());
        Collections.sort(pCompanys, Comparator.comparing(p -> p.getPCompany().getPCompanyKey()));
        for (PCompanyWithPeriods pCompany : pCompanys) {
            DEUVSender deuvSender = getDEUVSender(pCompany.getPCompany(), effectiveDate, validDate);
            if (deuvSender != null) {
                return deuvSender;
            }
        }
        ArrayList<PlantWithPeriods> plants = new ArrayList<PlantWithPeriods>(mPlantMap.values());
        Collections.sort(plants, Comparator.comparing(p -> p.getPlant().getPlantKey()));
        for (PlantWithPeriods plant : plants) {
            DEUVSender deuvSender = getDEUVSender(plant.getPlant().getHeadCompany(), effectiveDate, validDate);
            if (deuvSender != null) {
                return deuvSender;
            }
        }
        ArrayList<PlantPlaceWithPeriods> plantPlaces = new ArrayList<PlantPlaceWithPeriods>(mPlantPlaceMap.values());
        Collections.sort(plantPlaces, Comparator.comparing(p -> p.getShortDescription(effectiveDate, validDate)));
        for (PlantPlaceWithPeriods plantPlace : plantPlaces) {
            DEUVSender deuvSender = getDEUVSender(plantPlace.getPlantPlace().getPlant().getHeadCompany(), effectiveDate, validDate);
            if (deuvSender != null) {
                return deuvSender;
            }
        }
        return null;
    }

    /**
     * Reads the settings history with both dates, whereas getSettings(PCompany, Date) reads it
     * with the valid date only.
     */
    private static DEUVSender getDEUVSender(PCompany pCompany, Date effectiveDate, Date validDate) {
        CompanySettings companySettings = pCompany.getCompanySettingsHistory().getItemOrNull(effectiveDate, validDate);
        return companySettings != null ? companySettings.getDEUVSender() : null;
    }

    /**
     * Builds the DSBN periods from mPeriods via createCopy and then cuts them. Because
     * cutPeriodsUntil also cuts mPeriods, calling it first means this copy starts from periods
     * that are already cut.
     */
    public void initDSBNPeriods(Date until) {
        mDSBNPeriods = mPeriods.createCopy();
        mDSBNPeriods.cutUntil(until);
    }

    /**
     * Applies cutUntil to each company, plant and place entry and to the pooled periods; employee
     * periods and the DSBN periods are left as they are.
     */
    public void cutPeriodsUntil(Date until) {
        cutPeriodsUntil(getPCompanys(), until);
        cutPeriodsUntil(getPlants(), until);
        cutPeriodsUntil(getPlantPlaces(), until);
        getPeriods().cutUntil(until);
    }

    /**
     * Works for any entry type through IWithPeriods and changes each entry's own Periods in place.
     */
    private static <T extends IWithPeriods> void cutPeriodsUntil(Collection<T> withPeriodsCollection, Date until) {
        for (T withPeriods : withPeriodsCollection) {
            withPeriods.getPeriods().cutUntil(until);
        }
    }

}
