/*
 * Builds, for one employer number (Betriebsnummer) and a validity window at a given effective
 * date, the companies, plants and plant places that report under that number, plus dependent
 * plants and plant places under numbers of their own, each with the periods in which the
 * assignment holds. Company, plant and plant-place office records are loaded first. A lower level
 * is kept only for time its parent does not already cover under the same number, and then the
 * dependent numbers of the found companies are added. The window end is then replaced by the
 * latest matching DEUV sending date, if one exists, and every period is cut there. Optionally,
 * employees are assigned by the precedence plant place, plant, company, and are cut at their
 * journalized date. All results sit in nested maps keyed by object id and number, mirrored into
 * one Mandanten per number.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSending;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSendingPersistencyManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTPPersistencyManager;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The constructors build everything; the public methods only expose the results and recompute
 * nothing.
 */
public class MandantenMap {
    /**
     * One Mandanten per employer number, created lazily by getOrCreate whenever any level or
     * employee is added under that number.
     */
    private final Map<String, Mandanten> mMandantenMap = new HashMap<>();
    /**
     * Maps company object id to employer number to its periods, so one company can appear under
     * several numbers. It is filled only by initPCompanys and then read by the dependent and
     * employee steps.
     */
    private final Map<String, Map<String, PCompanyWithPeriods>> mPCompanyMap = new HashMap<>();
    /**
     * Maps plant object id to number to periods. It is filled both by initPlants and, under the
     * plants' own numbers, by initDependentPlants.
     */
    private final Map<String, Map<String, PlantWithPeriods>> mPlantMap = new HashMap<>();
    /**
     * Maps plant-place object id to number to periods. It is filled by initPlantPlaces and
     * initDependentPlantPlaces.
     */
    private final Map<String, Map<String, PlantPlaceWithPeriods>> mPlantPlaceMap = new HashMap<>();
    /**
     * Maps employee object id to number to periods. It stays empty unless the progress-bar
     * constructor runs initEmployees.
     */
    private final Map<String, Map<String, EmployeeWithPeriods>> mEmployeeMap = new HashMap<>();
    /**
     * The window end after calculateValidUntil; every later clip or cut uses this value instead of
     * the validUntil passed in.
     */
    private final Date mValidUntil;

    /**
     * The order matters. The dependent step reads mPCompanyMap filled by initMandanten,
     * calculateValidUntil collects company ids from all three level maps, and cutPeriods needs
     * mValidUntil. Both init steps therefore still work with the passed validUntil.
     */
    public MandantenMap(String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        initMandanten(betriebsnummer, effectiveDate, validFrom, validUntil);
        initDependentMandanten(effectiveDate, validFrom, validUntil);
        mValidUntil = calculateValidUntil(validUntil);
        cutPeriods();
    }

    /**
     * Adds employee assignment on top of the four-argument build. initEmployees must follow this()
     * because it reads mValidUntil and the level maps that are already cut. DSBN periods are
     * computed before employee periods are cut at their journalized dates.
     */
    public MandantenMap(EubpProgressbar progressbar, String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        this(betriebsnummer, effectiveDate, validFrom, validUntil);

        progressbar.nextStep(Step.SelectEmployees);
        initEmployees(effectiveDate, validFrom);
        calclulateDSBNPeriods();
        cutEmployeesUntilJournalized();

    }


    /**
     * The order is required: initPlants looks up companies added by initPCompanys, and
     * initPlantPlaces looks up plants added by initPlants. That way each level fills only what its
     * parent leaves uncovered.
     */
    private void initMandanten(String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        initPCompanys(betriebsnummer, effectiveDate, validFrom, validUntil);
        initPlants(betriebsnummer, effectiveDate, validFrom, validUntil);
        initPlantPlaces(betriebsnummer, effectiveDate, validFrom, validUntil);
    }

    private void initPCompanys(String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        // Selects records with this employer number whose validity overlaps the window and whose
        // effective range contains effectiveDate. Dates enter the criteria as strings via
        // DateMapper.
        CompanyEmploymentOffice[] companyEmploymentOffices = CompanyEmploymentOfficePersistencyManager.query(null,
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("employernumber", betriebsnummer),
                        Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                        Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate))
                })
        );
        for (CompanyEmploymentOffice companyEmploymentOffice : companyEmploymentOffices) {
            // Clips the record's validity to the window. For example, a record on months 1–12 with
            // a window of months 3–8 yields months 3–8. addPCompany drops a period that ends up
            // empty.
            Period period = new Period(
                    DateHelper.max(validFrom, companyEmploymentOffice.getValidFrom()),
                    DateHelper.min(validUntil, companyEmploymentOffice.getValidUntil())
            );
            addPCompany(companyEmploymentOffice.getPCompany(), betriebsnummer, period);
        }
    }

    private void initPlants(String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        PlantEmploymentOffice[] plantEmploymentOffices = PlantEmploymentOfficePersistencyManager.query(null,
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("employernumber", betriebsnummer),
                        Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                        Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate))
                })
        );
        for (PlantEmploymentOffice plantEmploymentOffice : plantEmploymentOffices) {
            Period period = new Period(
                    DateHelper.max(validFrom, plantEmploymentOffice.getValidFrom()),
                    DateHelper.min(validUntil, plantEmploymentOffice.getValidUntil())
            );
            // The head company is looked up under this same number only, so a head company
            // registered under a different number does not shorten the plant's period.
            Plant plant = plantEmploymentOffice.getPlant();
            PCompany pCompany = plant.getHeadCompany();
            PCompanyWithPeriods pCompanyWithPeriods = getPCompanyWithPeriods(pCompany.getObjectid(), betriebsnummer);
            if (pCompanyWithPeriods == null) {
                addPlant(plant, betriebsnummer, period);
            } else {
                // Keeps only the parts of the plant period outside the head company's periods.
                // With the plant on months 1–12 and the company on months 1–6, the plant is added
                // for months 7–12; if the company covers all of it, nothing is added.
                for (Period p : period.without(pCompanyWithPeriods.getPeriods())) {
                    addPlant(plant, betriebsnummer, p);
                }
            }
        }
    }

    private void initPlantPlaces(String betriebsnummer, Date effectiveDate, Date validFrom, Date validUntil) {
        // Plant-place records are matched on stdcompanyno instead of employernumber, with the same
        // window and effective-date conditions.
        PlantPlaceTP[] plantplaceTPs = UtilitiesManager.getBean(
                "plantPlaceTPPersManager", PlantPlaceTPPersistencyManager.class)
                .queryAll(null,
                    Restrictions.conjunction(new Criterion[] {
                            Restrictions.eq("stdcompanyno", betriebsnummer),
                            Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                            Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                            Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                            Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate))
                    }),
                    false
                );
        for (PlantPlaceTP plantplaceTP : plantplaceTPs) {
            // The end is the earliest of the window end, the record end and the closing date, with
            // nulls skipped. A closed plant place therefore stops at its closing date even if its
            // record runs on.
            Period period = new Period(
                    DateHelper.max(validFrom, plantplaceTP.getValidFrom()),
                    PDateHelper.minIgnoringNulls(new Date[] {validUntil, plantplaceTP.getValidUntil(), plantplaceTP.getClosingDate()})
            );
            PlantPlace plantPlace = plantplaceTP.getPlantPlace();
            Plant plant = plantPlace.getPlant();
            // As in initPlants, time already covered by the parent plant under the same number is
            // removed. Only plants from initPlants are visible here, because dependent plants are
            // added later.
            PlantWithPeriods plantWithPeriods = getPlantWithPeriods(plant.getObjectid(), betriebsnummer);
            if (plantWithPeriods == null) {
                addPlantPlace(plantPlace, betriebsnummer, period);
            } else {
                for (Period p : period.without(plantWithPeriods.getPeriods())) {
                    addPlantPlace(plantPlace, betriebsnummer, p);
                }
            }
        }
    }

    /**
     * Plants must come first, because initDependentPlantPlaces reads mPlantMap, including the
     * plants added here, through its helper lookups.
     */
    private void initDependentMandanten(Date effectiveDate, Date validFrom, Date validUntil) {

        initDependentPlants(effectiveDate, validFrom, validUntil);
        initDependentPlantPlaces(effectiveDate, validFrom, validUntil);

    }

    /**
     * For every company and number found so far, adds plants of that head company that carry a
     * non-null employer number other than the company's, under the plant's own number. addPlant
     * writes only mPlantMap and mMandantenMap, so the iteration over mPCompanyMap is not
     * disturbed.
     */
    private void initDependentPlants(Date effectiveDate, Date validFrom, Date validUntil) {
        for (Map.Entry<String, Map<String, PCompanyWithPeriods>> entry : mPCompanyMap.entrySet()) {
            String oidPCompany = entry.getKey();
            Map<String, PCompanyWithPeriods> map = entry.getValue();
            for (Map.Entry<String, PCompanyWithPeriods> e : map.entrySet()) {
                String betriebsnummer = e.getKey();
                PCompanyWithPeriods pCompanyWithPeriods = e.getValue();
                Periods pCompanyPeriods = pCompanyWithPeriods.getPeriods();
                // The disjunction built from the company's periods keeps only records whose
                // validity meets one of them. The window applies only through those periods, which
                // were already clipped.
                PlantEmploymentOffice[] plantEmploymentOffices = PlantEmploymentOfficePersistencyManager.queryAll(null,
                        Restrictions.conjunction(new Criterion[] {
                                Restrictions.eq("oidheadcompany", oidPCompany),
                                Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                                Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                                Restrictions.isNotNull("employernumber"),
                                Restrictions.ne("employernumber", betriebsnummer),
                                pCompanyPeriods.toDisjunction("validfrom", "validuntil")
                        })
                );
                for (PlantEmploymentOffice plantEmploymentOffice : plantEmploymentOffices) {
                    // The number comes from the record's general employment office, not from the
                    // iterated betriebsnummer, which the query excluded.
                    String employerNumber = plantEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber();
                    Period plantPeriod = new Period(plantEmploymentOffice);
                    // The plant gets only the time in which both its record and its head company
                    // are active. For example, the company on months 1–6 and the plant record on
                    // months 4–12 give months 4–6.
                    for (Period p : pCompanyPeriods.intersection(plantPeriod)) {
                        addPlant(plantEmploymentOffice.getPlant(), employerNumber, p);
                    }
                }
            }
        }
    }

    /**
     * For every company entry, finds plant places of that head company that have a standard
     * company number. Each is registered under that number for the spans in which its plant or
     * company uses a different number.
     */
    private void initDependentPlantPlaces(Date effectiveDate, Date validFrom, Date validUntil) {
        for (Map.Entry<String, Map<String, PCompanyWithPeriods>> entry : mPCompanyMap.entrySet()) {
            String oidPCompany = entry.getKey();
            Map<String, PCompanyWithPeriods> map = entry.getValue();
            for (Map.Entry<String, PCompanyWithPeriods> e : map.entrySet()) {
                PCompanyWithPeriods pCompanyWithPeriods = e.getValue();
                Periods pCompanyPeriods = pCompanyWithPeriods.getPeriods();
                PlantPlaceTPPersistencyManager pm = UtilitiesManager.getBean(
                        "plantPlaceTPPersManager", PlantPlaceTPPersistencyManager.class);
                PlantPlaceTP[] plantplaceTPs = pm.queryAll(null,
                        Restrictions.conjunction(new Criterion[] {
                                Restrictions.eq("oidheadcompany", oidPCompany),
                                Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                                Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                                Restrictions.isNotNull("stdcompanyno"),
                                pCompanyPeriods.toDisjunction("validfrom", "validuntil")
                        }),
                        true
                );
                for (PlantPlaceTP plantPlaceTP : plantplaceTPs) {
                    PlantPlace plantPlace = plantPlaceTP.getPlantPlace();
                    String oidPlant = plantPlace.getPlant().getObjectid();
                    // The number is read from the plant place itself, not from the time-dependent
                    // record.
                    String companyNumber = plantPlace.getStandardCompanyNumber();
                    Period plantPlacePeriod = new Period(plantPlaceTP);
                    // Periods in which the plant is registered under some other number.
                    Periods periods1 = getPlantPeriodsWithDifferentCompanyNumber(oidPlant, companyNumber);
                    // Periods in which the head company is registered under some other number.
                    Periods periods2 = getPCompanyPeriodsWithDifferentCompanyNumber(oidPCompany, companyNumber);
                    // Removes from those company periods the spans where the plant has an entry
                    // whose stored number StringMapper.isNullString accepts.
                    Periods periods3 = getPlantPeriodsWithoutNumber(oidPlant, periods2);
                    // The plant place is added where its record is valid and a parent uses another
                    // number. Where both the plant and the company use only companyNumber, both
                    // sets are empty and nothing is added.
                    for (Period period : plantPlacePeriod.intersection(periods1.union(periods3))) {
                        addPlantPlace(plantPlace, companyNumber, period);
                    }
                }
            }
        }
    }

    /**
     * Assigns each employment to employer numbers through the level maps while honouring exclusion
     * periods. mValidUntil bounds both queries and every clipped period here.
     */
    private void initEmployees(Date effectiveDate, Date validFrom) {
        IInsurancePersistencyManager insurancePM = UtilitiesManager.getBean(
                "insurancePersistencyManager", IInsurancePersistencyManager.class);
        // Insurances with persongroup at least "900" and a non-null health fund id mark time in
        // which the employee must not be assigned. They are ordered by validfrom.
        Insurance[] insurances = insurancePM.queryAll(new Order[] {Order.asc("validfrom")},
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("validfrom", DateMapper.toString(mValidUntil)),
                        Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                        Restrictions.ge("persongroup", "900"),
                        Restrictions.isNotNull("oidhealthfundkvdr")
                }),
                true
                );
        Map<String, Periods> excludePeriodsMap = new HashMap<>();
        for (Insurance insurance : insurances) {
            String oidEmployee = insurance.getEmployee().getObjectid();
            // Clipped to validFrom..mValidUntil; several insurances of one employee accumulate in
            // one Periods.
            Period excludePeriod = new Period(
                    DateHelper.max(insurance.getValidFrom(), validFrom),
                    DateHelper.min(insurance.getValidUntil(), mValidUntil)
            );
            Periods periods = excludePeriodsMap.computeIfAbsent(oidEmployee, s -> new Periods());
            periods.add(excludePeriod);
        }
        // The default for employees without exclusions; it is never added to directly, only passed
        // through createCopy.
        Periods emptyPeriods = new Periods();

        IEmploymentPersistencyManager employmentPM = UtilitiesManager.getBean(
                "employmentPersistencyManager", IEmploymentPersistencyManager.class);
        Employment[] employments = employmentPM.queryAll(new Order[] {Order.asc("validfrom")},
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("validfrom", DateMapper.toString(mValidUntil)),
                        Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate))
                }),
                true
        );
        // Used below to exclude an employee for the whole window.
        Period completePeriod = new Period(validFrom, mValidUntil);
        // Employees entering after or leaving before the whole period are excluded completely
        for (Employment employment : employments) {
            // Only the employment record valid at mValidUntil is checked for entry and withdrawal
            // dates, and a null date never triggers exclusion.
            if (DateHelper.between(mValidUntil, employment.getValidFrom(), employment.getValidUntil())) {
                if (   (employment.getDateOfEntry() != null && DateHelper.after(employment.getDateOfEntry(), mValidUntil))
                    || (employment.getDateOfWithDrawal() != null && DateHelper.before(employment.getDateOfWithDrawal(), validFrom))) {
                    String oidEmployee = employment.getEmployee().getObjectid();
                    Periods periods = excludePeriodsMap.computeIfAbsent(oidEmployee, s -> new Periods());
                    periods.add(completePeriod);
                }
            }
        }
        // Each employment is assigned on its own. Exclusions from insurances and from the
        // entry/withdrawal check apply to every employment of the employee.
        for (Employment employment : employments) {
            Employee employee = employment.getEmployee();
            Period employmentPeriod = new Period(
                    DateHelper.max(employment.getValidFrom(), validFrom),
                    DateHelper.min(employment.getValidUntil(), mValidUntil)
            );
            // The company comes from the employee, while the plant and plant place come from the
            // employment.
            PCompany pCompany = employee.getPCompany();
            Plant plant = employment.getPlant();
            PlantPlace plantPlace = employment.getPlantPlace();
            // excludePeriods grows as spans are assigned. A span taken at the plant place is
            // therefore not handed again to the plant or the company, nor to a second number on
            // the same level.
            Periods excludePeriods = excludePeriodsMap.getOrDefault(employee.getObjectid(), emptyPeriods).createCopy();

            // Assignment precedence: plant place, then plant, then company
            if (plantPlace != null) {
                Map<String, PlantPlaceWithPeriods> map = mPlantPlaceMap.get(plantPlace.getObjectid());
                if (map != null) {
                    // Iteration follows HashMap order, so where two numbers overlap on one level,
                    // the one iterated first takes the shared span.
                    for (Map.Entry<String, PlantPlaceWithPeriods> entry : map.entrySet()) {
                        String betriebsnummer = entry.getKey();
                        PlantPlaceWithPeriods plantPlaceWithPeriods = entry.getValue();
                        Periods plantPlacePeriods = plantPlaceWithPeriods.getPeriods();
                        // Example: employment on months 1–12 and the plant place under number A on
                        // months 4–6 give A months 4–6 here. A company under B on months 1–12 then
                        // yields months 1–3 and 7–12 for B.
                        for (Period p : plantPlacePeriods.intersection(employmentPeriod).without(excludePeriods)) {
                            excludePeriods.add(p);
                            addEmployee(employee, betriebsnummer, p);
                        }
                    }
                }
            }
            // Runs even when a plant place was set, and fills only what the plant place left free.
            if (plant != null) {
                Map<String, PlantWithPeriods> map = mPlantMap.get(plant.getObjectid());
                if (map != null) {
                    for (Map.Entry<String, PlantWithPeriods> entry : map.entrySet()) {
                        String betriebsnummer = entry.getKey();
                        PlantWithPeriods plantWithPeriods = entry.getValue();
                        Periods plantPeriods = plantWithPeriods.getPeriods();
                        for (Period p : plantPeriods.intersection(employmentPeriod).without(excludePeriods)) {
                            excludePeriods.add(p);
                            addEmployee(employee, betriebsnummer, p);
                        }
                    }
                }
            }
            // The company step runs for every employment, including those without a plant or plant
            // place, and fills whatever the finer levels left.
            Map<String, PCompanyWithPeriods> map = mPCompanyMap.get(pCompany.getObjectid());
            if (map != null) {
                for (Map.Entry<String, PCompanyWithPeriods> entry : map.entrySet()) {
                    String betriebsnummer = entry.getKey();
                    PCompanyWithPeriods pCompanyWithPeriods = entry.getValue();
                    Periods pCompanyPeriods = pCompanyWithPeriods.getPeriods();
                    for (Period p : pCompanyPeriods.intersection(employmentPeriod).without(excludePeriods)) {
                        excludePeriods.add(p);
                        addEmployee(employee, betriebsnummer, p);
                    }

                }
            }
        }
    }

    /**
     * Union of the company's periods under all numbers except companyNumber; empty if the company
     * has no entry.
     */
    private Periods getPCompanyPeriodsWithDifferentCompanyNumber(String oidPCompany, String companyNumber) {
        Periods result = new Periods();
        Map<String, PCompanyWithPeriods> map = mPCompanyMap.get(oidPCompany);
        if (map != null) {
            for (Map.Entry<String, PCompanyWithPeriods> entry : map.entrySet()) {
                String betriebsnummer = entry.getKey();
                PCompanyWithPeriods pCompanyWithPeriods = entry.getValue();
                if (!betriebsnummer.equals(companyNumber)) {
                    result = result.union(pCompanyWithPeriods.getPeriods());
                }
            }
        }
        return result;
    }

    /**
     * Returns periods minus each span in which the plant has an entry whose stored number
     * StringMapper.isNullString accepts. The input is returned unchanged if the plant has no
     * entry.
     */
    private Periods getPlantPeriodsWithoutNumber(String oidPlant, Periods periods) {
        Periods result = periods;
        Map<String, PlantWithPeriods> map = mPlantMap.get(oidPlant);
        if (map != null) {
            for (Map.Entry<String, PlantWithPeriods> entry : map.entrySet()) {
                PlantWithPeriods plantWithPeriods = entry.getValue();
                if (StringMapper.isNullString(plantWithPeriods.getBetriebsnummer())) {
                    result = result.without(plantWithPeriods.getPeriods());
                }
            }
        }
        return result;
    }

    /**
     * Union of the plant's periods under all numbers except companyNumber; empty if the plant has
     * no entry.
     */
    private Periods getPlantPeriodsWithDifferentCompanyNumber(String oidPlant, String companyNumber) {
        Periods result = new Periods();
        Map<String, PlantWithPeriods> map = mPlantMap.get(oidPlant);
        if (map != null) {
            for (Map.Entry<String, PlantWithPeriods> entry : map.entrySet()) {
                String betriebsnummer = entry.getKey();
                PlantWithPeriods plantWithPeriods = entry.getValue();
                if (!betriebsnummer.equals(companyNumber)) {
                    result = result.union(plantWithPeriods.getPeriods());
                }
            }
        }
        return result;
    }

    /**
     * Null when the company has no entry for this exact number, which initPlants treats as no
     * parent coverage.
     */
    private PCompanyWithPeriods getPCompanyWithPeriods(String oidPCompany, String betriebsnummer) {
        Map<String, PCompanyWithPeriods> map = mPCompanyMap.get(oidPCompany);
        return map == null ? null : map.get(betriebsnummer);
    }

    /**
     * Null when the plant has no entry for this exact number, which initPlantPlaces treats as no
     * parent coverage.
     */
    private PlantWithPeriods getPlantWithPeriods(String oidPlant, String betriebsnummer) {
        Map<String, PlantWithPeriods> map = mPlantMap.get(oidPlant);
        return map == null ? null : map.get(betriebsnummer);
    }

    /**
     * Skipping empty periods keeps both structures free of entries without time. The company is
     * recorded in mPCompanyMap for lookups during the build and in the Mandanten of its number,
     * which holds the result.
     */
    private void addPCompany(PCompany pCompany, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidPCompany = pCompany.getObjectid();
        Map<String, PCompanyWithPeriods> map = mPCompanyMap.computeIfAbsent(oidPCompany, s -> new HashMap<>());
        PCompanyWithPeriods pCompanyWithPeriods = map.computeIfAbsent(betriebsnummer,
                s -> new PCompanyWithPeriods(pCompany, betriebsnummer));
        pCompanyWithPeriods.addPeriod(period);
        Mandanten mandanten = getOrCreate(betriebsnummer);
        mandanten.add(pCompany, betriebsnummer, period);
    }

    /**
     * Same pattern as addPCompany. It is called for own and dependent numbers alike, so one plant
     * can end up under several numbers.
     */
    private void addPlant(Plant plant, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidPlant = plant.getObjectid();
        Map<String, PlantWithPeriods> map = mPlantMap.computeIfAbsent(oidPlant, s -> new HashMap<>());
        PlantWithPeriods plantWithPeriods = map.computeIfAbsent(betriebsnummer,
                s -> new PlantWithPeriods(plant, betriebsnummer));
        plantWithPeriods.addPeriod(period);
        Mandanten mandanten = getOrCreate(betriebsnummer);
        mandanten.add(plant, betriebsnummer, period);
    }

    /**
     * Same pattern as addPCompany, for plant places from both the own-number and the dependent
     * step.
     */
    private void addPlantPlace(PlantPlace plantPlace, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidPlantPlace = plantPlace.getObjectid();
        Map<String, PlantPlaceWithPeriods> map = mPlantPlaceMap.computeIfAbsent(oidPlantPlace, s -> new HashMap<>());
        PlantPlaceWithPeriods plantPlaceWithPeriods = map.computeIfAbsent(betriebsnummer,
                s -> new PlantPlaceWithPeriods(plantPlace, betriebsnummer));
        plantPlaceWithPeriods.addPeriod(period);
        Mandanten mandanten = getOrCreate(betriebsnummer);
        mandanten.add(plantPlace, betriebsnummer, period);
    }

    /**
     * Same pattern, called only from initEmployees. Each number in mEmployeeMap therefore has a
     * Mandanten.
     */
    private void addEmployee(Employee employee, String betriebsnummer, Period period) {
        if (period.isEmpty()) {
            return;
        }
        String oidEmployee = employee.getObjectid();
        Map<String, EmployeeWithPeriods> map = mEmployeeMap.computeIfAbsent(oidEmployee, s -> new HashMap<>());
        EmployeeWithPeriods employeeWithPeriods = map.computeIfAbsent(betriebsnummer,
                s -> new EmployeeWithPeriods(employee, betriebsnummer));
        employeeWithPeriods.addPeriod(period);
        Mandanten mandanten = getOrCreate(betriebsnummer);
        mandanten.add(employee, betriebsnummer, period);
    }

    /**
     * Collects company ids from all three levels, including head companies of plants and plant
     * places whose company has no entry of its own. These ids drive calculateValidUntil.
     */
    private Set<String> getOidPCompanys() {
        Set<String> oidPCompanys = new HashSet<>();
        oidPCompanys.addAll(mPCompanyMap.keySet());
        for (Map.Entry<String, Map<String, PlantWithPeriods>> entry : mPlantMap.entrySet()) {
            for (PlantWithPeriods plantWithPeriods : entry.getValue().values()) {
                PCompany pCompany = plantWithPeriods.getPlant().getHeadCompany();
                oidPCompanys.add(pCompany.getObjectid());
            }
        }
        for (Map.Entry<String, Map<String, PlantPlaceWithPeriods>> entry : mPlantPlaceMap.entrySet()) {
            for (PlantPlaceWithPeriods plantPlaceWithPeriods : entry.getValue().values()) {
                PCompany pCompany = plantPlaceWithPeriods.getPlantPlace().getPlant().getHeadCompany();
                oidPCompanys.add(pCompany.getObjectid());
            }
        }
        return oidPCompanys;
    }

    /**
     * Sendings are ordered newest first, so element 0 carries the latest date; with no sending,
     * the passed validUntil stays. No comparison with validUntil is made, so the sending date
     * replaces it whether it is earlier or later.
     */
    private Date calculateValidUntil(Date validUntil) {
        Set<String> oidPCompanys = getOidPCompanys();
        DEUVSending[] deuvSendings = DEUVSendingPersistencyManager.query(new Order[] {
                        Order.desc("DATEOFSENDING")
                },
                Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("TYPEOFSENDING", "1"),
                        Restrictions.in("OIDPCOMPANY", oidPCompanys)
                })
        );
        return deuvSendings.length == 0 ? validUntil : deuvSendings[0].getDateofSending();
    }

    /**
     * Every add method passes through here, so a Mandanten exists for each number that received
     * any non-empty period.
     */
    private Mandanten getOrCreate(String betriebsnummer) {
        return mMandantenMap.computeIfAbsent(betriebsnummer, s -> new Mandanten());
    }

    /**
     * Cuts each employee's periods at the journalized date, both in mEmployeeMap and in the
     * Mandanten's own employee entry. getMandanten cannot return null here because addEmployee
     * created it. A Mandanten without an entry for the employee is skipped.
     */
    private void cutEmployeesUntilJournalized() {
        for (Map<String, EmployeeWithPeriods> map : mEmployeeMap.values()) {
            for (Map.Entry<String, EmployeeWithPeriods> entry : map.entrySet()) {
                String betriebsnummer = entry.getKey();
                EmployeeWithPeriods employeeWithPeriods = entry.getValue();
                Employee employee = employeeWithPeriods.getEmployee();
                EmployeeWithPeriods employeeWithPeriods2 = getMandanten(betriebsnummer).getEmployee(employee.getObjectid());
                Date until = employee.getJournalizedUntil();
                employeeWithPeriods.getPeriods().cutUntil(until);
                if (employeeWithPeriods2 != null) {
                    employeeWithPeriods2.getPeriods().cutUntil(until);
                }
            }
        }
    }

    /**
     * If any employee of a Mandanten is not journalized up to mValidUntil, its DSBN periods end at
     * the last day of the month before mValidUntil. A mid-month mValidUntil goes to the first of
     * its month, back one month, then to that month's last day. Otherwise the DSBN periods end at
     * mValidUntil.
     */
    private void calclulateDSBNPeriods() {
        for (Map.Entry<String, Mandanten> entry : mMandantenMap.entrySet()) {
            Mandanten mandanten = entry.getValue();
            Collection<Employee> employees = mandanten.getEmployees(mValidUntil);
            Date validUntil = existsNotJournalized(employees) ?
                    DateHelper.getLastDayOfMonth(DateHelper.addMonths(DateHelper.getFirstDayOfMonth(mValidUntil), -1)) :
                    mValidUntil;
            mandanten.initDSBNPeriods(validUntil);
        }
    }

    /**
     * True as soon as one employee's journalized date lies before mValidUntil; false for an empty
     * collection.
     */
    private boolean existsNotJournalized(Collection<Employee> employees) {
        for (Employee employee : employees) {
            if (DateHelper.before(employee.getJournalizedUntil(), mValidUntil)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts the Mandanten and the three level maps at mValidUntil. mEmployeeMap is not included
     * because employee periods are already clipped to mValidUntil in initEmployees, which runs
     * after this.
     */
    private void cutPeriods() {
        for (Mandanten mandanten : mMandantenMap.values()) {
            mandanten.cutPeriodsUntil(mValidUntil);
        }
        cutPeriodsUntil(mPCompanyMap, mValidUntil);
        cutPeriodsUntil(mPlantMap, mValidUntil);
        cutPeriodsUntil(mPlantPlaceMap, mValidUntil);
    }

    /**
     * Generic over the three WithPeriods types through IWithPeriods, so one loop serves all level
     * maps.
     */
    private static <T extends IWithPeriods> void cutPeriodsUntil(Map<String, Map<String, T>> withPeriodsMap, Date until) {
        for (Map<String, T> map : withPeriodsMap.values()) {
            for (T withPeriods : map.values()) {
                withPeriods.getPeriods().cutUntil(until);
            }
        }
    }

    /**
     * Returns the internal map itself rather than a new map, so changes made by callers affect
     * this object.
     */
    public Map<String, Mandanten> getMandantenMap() {
        return mMandantenMap;
    }

    /**
     * Null for a number under which nothing was added.
     */
    public Mandanten getMandanten(String betriebsnummer) {
        return mMandantenMap.get(betriebsnummer);
    }

    public Set<Map.Entry<String, Mandanten>> entrySet() {
        return mMandantenMap.entrySet();
    }

    /**
     * True only if initEmployees assigned a non-empty span to some employee, so it is always false
     * after the four-argument constructor.
     */
    public boolean hasEmployees() {
        return !mEmployeeMap.isEmpty();
    }

    /**
     * Either the latest matching sending date or the validUntil passed to the constructor.
     */
    public Date getValidUntil() {
        return mValidUntil;
    }

}
