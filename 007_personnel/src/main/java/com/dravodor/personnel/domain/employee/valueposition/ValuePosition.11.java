package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.car.TypeOfVehicle;
import com.dravodor.personnel.domain.employee.materialexpenses.ebike.TypeOfFinancing;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModelTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValuePosition
   extends PersonnelTimedPersistenceObject
   implements Cloneable, Validityable, IEmployeeReferenced
{

    private static List<ValuePosition> getCarCalculation(EEMaterialExpensesTP boTP,
            MaterialExpensesModelTP materialExpensesModelTP, Date effectiveFrom, Date validFrom, Employee employee)
                    throws BusinessDomainException
    {
        List<ValuePosition> vpList = new ArrayList<>();

        // Calculating benefit in kind (Vorteil für private Nutzung)
        BigDecimal bemessungsgrundlageGeldwerterVorteil = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getCar().getListPrice(), boTP.getCar().getAssessmentBaseFactor().multiply(BigDecimal.valueOf(100)));

        BigDecimal berechnungsgrundlageGeldwerterVorteil = ermittleGeldwerterVorteil(
                bemessungsgrundlageGeldwerterVorteil);

        // calculating VAT (Umsatzsteuer)
        BigDecimal bemessungsgrundlageUmsatzsteuer = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getCar().getListPrice(), BigDecimal.valueOf(100));

        BigDecimal berechnungsgrundlageUmsatzsteuer = ermittleGeldwerterVorteil(bemessungsgrundlageUmsatzsteuer);

        // Calculate commuting costs (Fahrten Wohnung Arbeit)
        BigDecimal wertGVFahrtenPauschal = BigDecimal.ZERO;
        BigDecimal wertGVFahrten1 = BigDecimal.ZERO;
        BigDecimal wertGVFahrten2 = BigDecimal.ZERO;
        BigDecimal wertGVFahrten3 = BigDecimal.ZERO;
        BigDecimal wertGVUmSt = BigDecimal.ZERO;
        BigDecimal kmUeberZwanzig;

        // Only one commuting method fills the Fahrten values; value 0 leaves them all at zero. An
        // unknown value also falls through with every value left at zero.
        switch (boTP.getCar().getBenefitsCarFares().value())
        {
        case 0:
            break;

        case 1:
            // Applies 0.03 per km of distance to the monthly benefit. For example, a benefit of
            // 456 and 15 km gives 205.20.
            wertGVFahrten3 = berechnungsgrundlageGeldwerterVorteil.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            break;

        case 2:
            // Lump sum
            if (DateHelper.before(validFrom, new VDate(2021, 0, 1).getDate()))
            {
                // Before 2021, the lump sum is 15 days × 0.30 per km. For example, 15 km gives
                // 67.50.
                wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                        .multiply(boTP.getCar().getDistance()).setScale(2, RoundingMode.HALF_UP);
            }
            else
            {
                BigDecimal entfernungsKM = boTP.getCar().getDistance();
                BigDecimal ZWANZIG = BigDecimal.valueOf(20);

                // From 2021 on, the first 20 km are always valued at 0.30, and only the kilometres
                // beyond 20 use the higher rate. For exactly 20 km or less, the else branch
                // applies 0.30 to the whole distance.
                if (BigDecimalMapper.compareTo(entfernungsKM, ZWANZIG) > 0)
                {
                    kmUeberZwanzig = entfernungsKM.subtract(ZWANZIG);
                    wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                            .multiply(ZWANZIG).setScale(2, RoundingMode.HALF_UP);
                    // The rate beyond 20 km is 0.35 for validity dates in 2021 and 0.38 from 2022
                    // on. For example, 30 km in 2022 gives 90.00 + 15 × 0.38 × 10 = 57.00, for a
                    // total of 147.00.
                    if (DateHelper.before(validFrom, new VDate(2022, 0, 1).getDate()))
                    {
                        wertGVFahrtenPauschal = wertGVFahrtenPauschal.add(BigDecimal.valueOf(15)
                                .multiply(BigDecimal.valueOf(35L, 2)).multiply(kmUeberZwanzig).setScale(2, RoundingMode.HALF_UP));
                    }
                    else
                    {
                        wertGVFahrtenPauschal = wertGVFahrtenPauschal.add(BigDecimal.valueOf(15)
                                .multiply(BigDecimal.valueOf(38L, 2)).multiply(kmUeberZwanzig).setScale(2, RoundingMode.HALF_UP));
                    }
                }
                else
                {
                    wertGVFahrtenPauschal = BigDecimal.valueOf(15).multiply(BigDecimal.valueOf(3L, 1))
                            .multiply(boTP.getCar().getDistance()).setScale(2, RoundingMode.HALF_UP);
                }
            }

            wertGVFahrten3 = berechnungsgrundlageGeldwerterVorteil.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT for driveways
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getDistance())
                    .multiply(BigDecimal.valueOf(3L, 2)).setScale(2, RoundingMode.HALF_UP);

            // The lump sum is capped at the 0.03 % value, and only the rest stays in
            // wertGVFahrten3. For example, a value of 205.20 against a lump sum of 67.50 leaves
            // 137.70. If the lump sum were larger, it becomes 205.20 and wertGVFahrten3 becomes 0.
            // The total of the two never exceeds the 0.03 % value.
            if (wertGVFahrten3.subtract(wertGVFahrtenPauschal).compareTo(BigDecimal.ZERO) < 0)
            {
                wertGVFahrtenPauschal = wertGVFahrten3;
                wertGVFahrten3 = BigDecimal.ZERO;
            }
            else
            {
                wertGVFahrten3 = wertGVFahrten3.subtract(wertGVFahrtenPauschal);
            }
            break;

        case 3:
            // Driving diary

            BigDecimal kilometer = boTP.getCar().getDistance()
                    .multiply(BigDecimal.valueOf(boTP.getCar().getNumberOfDays()));
            // The driving diary rate is 0.002 per actual km driven, where km is the distance times
            // the number of days. For example, a benefit of 456 with 15 km × 10 days gives 13.68.
            wertGVFahrten2 = berechnungsgrundlageGeldwerterVorteil.multiply(kilometer)
                    .multiply(BigDecimal.valueOf(2L, 3)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT of driveways
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(kilometer).multiply(BigDecimal.valueOf(2L, 3))
                    .setScale(2, RoundingMode.HALF_UP);
            break;

        case 4:
            // First Workplace
            wertGVFahrten1 = berechnungsgrundlageGeldwerterVorteil
                    .multiply(boTP.getCar().getNumberOfKilometersPerMonths())
                    .multiply(BigDecimal.valueOf(1L, 3)).setScale(2, RoundingMode.HALF_UP);
            // Calculate VAT on driveway
            wertGVUmSt = berechnungsgrundlageUmsatzsteuer.multiply(boTP.getCar().getNumberOfKilometersPerMonths())
                    .multiply(BigDecimal.valueOf(1L, 3)).setScale(2, RoundingMode.HALF_UP);
            break;
        }

        // Every block below adds a position only when its amount is non-zero and a value type is
        // found. If either is missing, that block is skipped silently, and the list may end up
        // empty.
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getListPrice()))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeBase();
            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getListPrice());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (boTP.getCar().getPercentRegulation())
        {
            ValueType vt = null;
            // Hybrid, electric and pedelec vehicles only get a benefit position through a model.
            // Without a model, only a company car (0) can fall back to the car's own value type.
            switch (TypeOfVehicle.toInt(boTP.getCar().getTypeOfVehicle()))
            {
            case 0:
                // Company car
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitCar();
                }
                else
                {
                    vt = boTP.getCar().getMonetaryBenefitValueType();
                }
                break;
            case 1:
                // Hybrid vehicle
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitHyprid();
                }
                break;
            case 2:
                // Electric vehicle
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitElectrical();
                }
                break;
            case 3:
                // Pedelec
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeBenefitPedelec();
                }
                break;
            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        berechnungsgrundlageGeldwerterVorteil);
                if (vp != null)
                {
                    // Keeps the assessment base next to the monthly result so the position shows
                    // both figures.
                    vp.setFactor2(bemessungsgrundlageGeldwerterVorteil);
                    vpList.add(vp);
                }
            }
        }

        // The VAT position does not depend on the commuting method, only on a non-zero wertGVUmSt.
        // That value is only set in cases 1 to 4.
        if (!BigDecimalMapper.isZeroOrNull(wertGVUmSt))
        {
            ValueType vt = null;

            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeBaseRide();

            }

            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVUmSt);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten3))
        {
            // Without a model, wertGVFahrten3 and the lump sum fall back to value types stored on
            // the car itself. The other commuting values have no such fallback.
            ValueType vt;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace3();

            }
            else
            {
                vt = boTP.getCar().getVTCarFares();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten3);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrtenPauschal))
        {
            ValueType vt = null;

            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplaceLumpSum();
            }
            else
            {
                vt = boTP.getCar().getVTLumpSum();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrtenPauschal);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten2))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace2();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten2);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(wertGVFahrten1))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeWorkplace1();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        wertGVFahrten1);
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }

        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getPowerCost()))
        {
            ValueType vt = null;
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypePowerCost();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getPowerCost());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        
        
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getVariableAmount()))
        {
            ValueType vt = null;
            
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeVariableAmountCarPedelec();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getVariableAmount());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        
        
        if (!BigDecimalMapper.isZeroOrNull(boTP.getCar().getOwnShare()))
        {
            ValueType vt = null;
            
            if (materialExpensesModelTP != null)
            {
                vt = materialExpensesModelTP.getValueTypeOwnShare();
            }
            if (vt != null)
            {
                ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                        boTP.getCar().getOwnShare());
                if (vp != null)
                {
                    vpList.add(vp);
                }
            }
        }
        return vpList;
    }


    private static List<ValuePosition> getEBikeCalculation(EEMaterialExpensesTP boTP,
            MaterialExpensesModelTP materialExpensesModelTP, Date effectiveFrom, Date validFrom, Employee employee)
                    throws BusinessDomainException
    {
        List<ValuePosition> vpList = new ArrayList<>();

        // Without a model, no e-bike positions are created at all, and an empty list is returned.
        if (materialExpensesModelTP != null)
        {
            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getListPrice()))
            {
                ValueType vt = materialExpensesModelTP.getValueTypeBaseEbike();
                if (vt != null)
                {
                    ValuePosition vp;

                    vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                            boTP.getEbike().getListPrice());
                    if (vp != null)
                    {
                        vpList.add(vp);
                    }
                }
            }

            // Salary conversion (ENTGELTUMWANDLUNG) books the mandatory benefit, the employee
            // leasing rate and the employer charge. Any other financing only books the free
            // benefit, and only if private use is flagged.
            if (boTP.getEbike().getTypeOfFinancing() == TypeOfFinancing.ENTGELTUMWANDLUNG)
            {
                if (boTP.getEbike().getBenefitPrivateUse())
                {

                    BigDecimal berechnungsgrundlageGeldwerterVorteil = BigDecimal.ZERO;
                    if (boTP.getEbike().getBenefitPrivateUse())
                    {
                        // Calculate benefit value
                        berechnungsgrundlageGeldwerterVorteil = ermittleGeldwerterVorteilEBike(boTP);
                    }
                    if (!BigDecimalMapper.isZeroOrNull(berechnungsgrundlageGeldwerterVorteil))
                    {
                        ValueType vt = materialExpensesModelTP.getValueTypeEbikeMandatory();

                        if (vt != null)
                        {
                            ValuePosition vp = null;
                            vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                                    berechnungsgrundlageGeldwerterVorteil);
                            if (vp != null)
                            {
                                vpList.add(vp);
                            }
                        }
                    }
                }

                // The leasing rate and employer charge are booked even when private use is not
                // flagged.
                BigDecimal leasingRate = boTP.getEbike().getLeasingRate();
                BigDecimal agLeistung = boTP.getEbike().getChargeCompensation();

                if (!BigDecimalMapper.isZeroOrNull(leasingRate))
                {
                    ValueType vtUmwandlung = materialExpensesModelTP.getValueTypeEmployeeLeasingRate();
                    if (vtUmwandlung != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vtUmwandlung, boTP,
                                effectiveFrom, validFrom, leasingRate);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }
                    }
                }
                
                
                if (!BigDecimalMapper.isZeroOrNull(agLeistung))
                {
                    ValueType vt = materialExpensesModelTP.getValueTypeEmployerRate();
                    if (vt != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom,
                                validFrom, agLeistung);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }

                    }
                }
                
            }

            else if (boTP.getEbike().getBenefitPrivateUse())
            {
                BigDecimal agLeistungen = ermittleGeldwerterVorteilEBike(boTP);
                if (!BigDecimalMapper.isZeroOrNull(agLeistungen))
                {
                    ValueType vtLeasingAG = materialExpensesModelTP.getValueTypeEbikeFree();
                    if (vtLeasingAG != null)
                    {
                        ValuePosition vp = createValuePositionMaterialExpenses(employee, vtLeasingAG, boTP,
                                effectiveFrom, validFrom, agLeistungen);
                        if (vp != null)
                        {
                            vpList.add(vp);
                        }
                    }
                }

            }

            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getEEServiceCost()))
            {
                ValueType vt = materialExpensesModelTP.getValueTypeServiceCost();
                if (vt != null)
                {

                    ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom,
                            validFrom, boTP.getEbike().getEEServiceCost());
                    if (vp != null)
                    {

                        vpList.add(vp);
                    }
                }
            }
           
            if (!BigDecimalMapper.isZeroOrNull(boTP.getEbike().getVariableAmount()))
            {
                ValueType vt = null;
                
                if (materialExpensesModelTP != null)
                {
                    vt = materialExpensesModelTP.getValueTypeVariableAmountEbike();
                }
                if (vt != null)
                {
                    ValuePosition vp = createValuePositionMaterialExpenses(employee, vt, boTP, effectiveFrom, validFrom,
                            boTP.getEbike().getVariableAmount());
                    if (vp != null)
                    {
                        vpList.add(vp);
                    }
                }
            }
          
        }


        return vpList;
    }

    
    /**
     * The multiplier is 25 when the start-up date is on or after 2019-01-01, and 100 otherwise.
     * For example, a list price of 3,999 gives 39 × 25 = 975, which truncates to 900, so the
     * benefit is 9. Under the older rule the same price gives 3,900 and a benefit of 39. The date
     * check is done through DateHelper, so how a null start-up date is handled depends on that
     * helper.
     */
    private static BigDecimal ermittleGeldwerterVorteilEBike(EEMaterialExpensesTP boTP)
    {
        BigDecimal multiplikator;

        if (DateHelper.afterOrEqual(boTP.getEbike().getDateOfStartUp(), new VDate(2019, 0, 1).getDate()))
        {
            multiplikator = BigDecimal.valueOf(25);
        }
        else
        {
            multiplikator = BigDecimal.valueOf(100);
        }
        BigDecimal bemessungsgrundlageGWV = ermittleBemessungsgrundlageGeldwerterVorteil(
                boTP.getEbike().getListPrice(), multiplikator);
        return ermittleGeldwerterVorteil(bemessungsgrundlageGWV);
    }

    /**
     * Returns the assessment base as a whole number in full hundreds: the list price cut to
     * hundreds, scaled by multiplikator/100, then cut to hundreds again. A null list price makes
     * divide throw.
     */
    private static BigDecimal ermittleBemessungsgrundlageGeldwerterVorteil(BigDecimal listenPreis,
            BigDecimal multiplikator)
    {
        BigDecimal bemessungsgrundlageGeldwerterVorteil = listenPreis;

        // Truncates the list price to whole hundreds, then scales by the multiplier (a
        // percentage). For example, 45,678.90 becomes 456, and 456 × 100 gives 45,600. A
        // multiplier of 25 instead gives 456 × 25 = 11,400.
        bemessungsgrundlageGeldwerterVorteil = bemessungsgrundlageGeldwerterVorteil.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN)
                .multiply(multiplikator);
        // Rounds the scaled base down to a full hundred again. This matters when the multiplier is
        // not 100. For example, with a multiplier of 50, 456 × 50 = 22,800 stays 22,800, while 457
        // × 50 = 22,850 becomes 22,800. RoundingMode.DOWN truncates toward zero, so a negative
        // list price would round toward zero too.
        bemessungsgrundlageGeldwerterVorteil = bemessungsgrundlageGeldwerterVorteil
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100));

        return bemessungsgrundlageGeldwerterVorteil;
    }

    /**
     * One percent of the base, truncated to whole units. For example, 45,600 gives 456, and 11,400
     * gives 114. Every downstream monthly value is derived from this.
     */
    private static BigDecimal ermittleGeldwerterVorteil(BigDecimal bemessungsgrundlageGeldwerterVorteil)
    {
        return bemessungsgrundlageGeldwerterVorteil.divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN);
    }

    /**
     * Dates run from the given start to the material-expense record's own end dates. The amount is
     * stored both as the result and as the basic result. This returns null when
     * createValuePosition creates nothing.
     */
    private static ValuePosition createValuePositionMaterialExpenses(Employee employee, ValueType vt,
            EEMaterialExpensesTP boTP, Date effectiveFrom, Date validFrom, BigDecimal result)
                    throws BusinessDomainException
    {
        ValuePosition vp = null;

        vp = createValuePosition(employee, vt, boTP, effectiveFrom, boTP.getEffectiveUntil(), validFrom,
                boTP.getValidUntil());

        if (vp != null)
        {
            vp.setResult(result);
            vp.setBasicResult(result);
        }
        return vp;
    }

    /**
     * Creates and returns a ValuePosition with the advance payment
     * 
     * @param boTP the advance payment
     * @param calculationCase the calculation case
     * @return the value position, or null if none was created
     * @throws BusinessDomainException
     */
    public static ValuePosition create(final AdvancePaymentTP boTP, final CalculationCase calculationCase)
            throws BusinessDomainException
    {
        ValuePosition vp = null;

        // Only advance payments that start within or before the month of the calculation case are
        // taken in. A payment that starts in a later month yields null.
        if (DateHelper.between(boTP.getValidFrom(), calculationCase.getValidFrom(),
                DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))
                || DateHelper.before(boTP.getValidFrom(), calculationCase.getValidFrom()))
        {
            Date effectiveFrom = calculationCase.getEffectiveFrom();

            Date validFrom = calculationCase.getValidFrom();

            // The later of the two start dates wins, so the position never starts before either
            // the payment or the calculation case.
            if (DateHelper.afterOrEqual(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom()))
            {
                // Die Wertpositionen starten erst nach dem Gentag des
                // FPV-Satzes
                effectiveFrom = boTP.getEffectiveFrom();
            }
            if (DateHelper.afterOrEqual(boTP.getValidFrom(), calculationCase.getValidFrom()))
            {
                validFrom = boTP.getValidFrom();
            }

            // Advance payment

            vp = createValuePosition(calculationCase.getEmployee(), boTP.getAdvancePayment().getValueType(), boTP,
                    effectiveFrom, boTP.getEffectiveUntil(), validFrom, boTP.getValidUntil());

            // Each figure is copied twice, as the current value and as the basic value, so that
            // both start out equal.
            if (vp != null)
            {
                vp.setFactor1(boTP.getFactor1());

                vp.setFactor2(boTP.getFactor2());
                vp.setResult(boTP.getResult());
                vp.setPercentage(boTP.getPercentage());
                vp.setPerformanceFactor(boTP.getPerformanceFactor());

                vp.setBasicFactor1(boTP.getFactor1());
                vp.setBasicFactor2(boTP.getFactor2());
                vp.setBasicResult(boTP.getResult());
                vp.setBasicPercentage(boTP.getPercentage());
                vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
            }

        }

        return vp;
    }
}
