package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.eramodel.ERAModelTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ERAEvaluationEnum;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the ERA value positions for one calculation case: one per non-zero extra payment, the ERA
 * payment, optionally the ERA difference, and optionally the performance bonus.
 */
public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable, Validityable, IEmployeeReferenced {

   private static final ValuePosition[] EMPTY_VP_ARRAY = new ValuePosition[0];

   /**
    * Returns an empty array when no ERA model is found or the choice of payment is 0. Throws when
    * a non-zero extra payment has no value type in the model.
    */
   public static ValuePosition[] create(
      final EEDataERA pDataERA,
      final CalculationCase pCalculationCase
   )
      throws BusinessDomainException
   {
      boolean lCreatePerformanceBonus = false;
      List<ValuePosition> vpList = new ArrayList<ValuePosition>();

      Employee employee = pDataERA.getEmployee();

      Employment empl = employee.getEmployment(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
      Plant plant = empl.getPlant();
      ERAModel model = null;
      // The ERA model of the plant takes precedence. The company's model is the fallback when
      // there is no plant or the plant has no model.
      if (plant != null) {
         model = plant.getPlantFoundations(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getFoundations().getEraModel();
      }
      if (model == null) {
         model = employee.getPCompany().getCompanyFoundations(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getFoundations().getEraModel();
      }
      if (model == null) {
         return EMPTY_VP_ARRAY;
      }
      ERAModelTP modelTP = model.getERAModelTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());

      BigDecimal addAmountOfERAPerfBonus = BigDecimal.ZERO;

      // Each extra payment 1–9 is handled the same way. Zero or null amounts are skipped. Amounts
      // of ERA base component types also feed the performance bonus basis.
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment1().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment1().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 1);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment1().getAmount());

         }
         ValuePosition vpEP1 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment1().getAmount());
         vpList.add(vpEP1);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment2().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment2().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 2);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment2().getAmount());

         }
         ValuePosition vpEP2 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment2().getAmount());
         vpList.add(vpEP2);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment3().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment3().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 3);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment3().getAmount());

         }
         ValuePosition vpEP3 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment3().getAmount());
         vpList.add(vpEP3);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment4().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment4().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 4);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment4().getAmount());

         }
         ValuePosition vpEP4 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment4().getAmount());
         vpList.add(vpEP4);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment5().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment5().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 5);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment5().getAmount());

         }
         ValuePosition vpEP5 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment5().getAmount());
         vpList.add(vpEP5);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment6().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment6().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 6);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment6().getAmount());

         }
         ValuePosition vpEP6 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment6().getAmount());
         vpList.add(vpEP6);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment7().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment7().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 7);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment7().getAmount());

         }
         ValuePosition vpEP7 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment7().getAmount());
         vpList.add(vpEP7);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment8().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment8().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 8);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment8().getAmount());

         }
         ValuePosition vpEP8 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment8().getAmount());
         vpList.add(vpEP8);
      }
      if (!BigDecimalMapper.isZeroOrNull(pDataERA.getExtraPayment9().getAmount())) {
         ValueType valueType = modelTP.getExtraPayment9().getValueType();
         if (valueType == null) {
            throw EvaluationExceptionMapper.makeNoValueTypeInERAExtraPaymentDomainException(pCalculationCase.getValidFrom(), 9);
         }
         ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
         if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
            || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {

            addAmountOfERAPerfBonus = addAmountOfERAPerfBonus.add(pDataERA.getExtraPayment9().getAmount());

         }
         ValuePosition vpEP9 = createValuePosition(valueType, pCalculationCase, pDataERA, pDataERA.getExtraPayment9().getAmount());
         vpList.add(vpEP9);
      }

      // A model period ending before the maximum date starts a calculation basis on the following
      // day. The new object is created only for its side effect.
      if (DateHelper.before(modelTP.getValidUntil(), VDate.getDateMax())) {
         new CalculationBasic(employee, pCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(modelTP.getValidUntil()), modelTP.getClassName());
      }

      ValueType vtOfERADifference = modelTP.getValueType1();

      PayScaleGroup psg = null;
      // Choice 0 returns no positions at all, not even the extra-payment positions built above.
      // Values outside 0–3 throw.
      switch (pDataERA.getChoiceOfPayment().value()) {
         case 0:
            return EMPTY_VP_ARRAY;

         case 1:
            psg = modelTP.getPayScaleGroup1();
            break;
         case 2:
            psg = modelTP.getPayScaleGroup3();
            break;
         case 3:
            psg = modelTP.getPayScaleGroup4();
            break;

         default:
            throw new IllegalArgumentException("ERA-Entgeltart enthält ungültige Ausprägung!");
      }
      PayScaleGroupTP psgTP = psg.getPayScaleGroupTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());

      // Same as for the model: a pay scale group period that ends early opens a calculation basis
      // from the next day on.
      if (DateHelper.before(psgTP.getValidUntil(), VDate.getDateMax())) {
         new CalculationBasic(employee, pCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(psgTP.getValidUntil()), psgTP.getClassName());
      }

      PayScaleLevel psl = psgTP.getPayScaleLevel(pDataERA.getPayScaleLevel());

      // Prüfen, ob Wechsel der ERA-Entgeltgruppe angezeigt wird.
      if (psl.getDurationInMonth() != 0) {
         // The date to change level counts the level's duration in months from the classification
         // date, or from the record's validFrom when there is no classification date. For example,
         // a classification date of 1.3. plus 24 months gives 1.3. two years later.
         Date changeLevelDate = pDataERA.getClassificationDate() == null ? new VDate(pDataERA.getValidFrom()).addMonths(psl.getDurationInMonth()).getDate()
            : new VDate(pDataERA.getClassificationDate()).addMonths(psl.getDurationInMonth()).getDate();
         // The reminder is due once the case's validFrom reaches the change date, including the
         // day itself.
         if (DateHelper.afterOrEqual(pCalculationCase.getValidFrom(), changeLevelDate)) {
            String reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(pDataERA.getEmployee(), "In den ERA-Angaben des Mitarbeiters muß die Entgeltgruppe erhöht werden ");
            String reminderNote = new StringBuilder("Die Anzahl der Monate der aktuellen Entgeltgruppe wurde am ").append(DateMapper.toDDMMYYYYPointSeparationString(changeLevelDate)).append(
               " überschritten").toString();
            // Both the reminders pending in this calculation case and the stored reminders are
            // checked by name and date, so repeated calculations never create the same reminder
            // twice.
            if (!TaskReminderHelper.existsTaskReminderInCalculationCase(pCalculationCase, reminderName, changeLevelDate) && !TaskReminderHelper.existsTaskReminder(reminderName, changeLevelDate)) {
               createTaskReminder(reminderName, reminderNote, changeLevelDate, pCalculationCase);
            }
         }
      }

      BigDecimal lCorrectionFactor = BigDecimal.ZERO;

      // Method 0 uses a factor of 1, and 1–4 use the model's correction factors. For example,
      // 2500.00 * 1.05 = 2625.00 when the model is used for payment.
      switch (pDataERA.getMethodOfPayment().value()) {
         case 0:
            lCorrectionFactor = BigDecimal.ONE;
            break;

         case 1:
            lCorrectionFactor = modelTP.getCorrectionFactor1();
            break;
         case 2:
            lCorrectionFactor = modelTP.getCorrectionFactor2();
            break;
         case 3:
            lCorrectionFactor = modelTP.getCorrectionFactor3();
            break;
         case 4:
            lCorrectionFactor = modelTP.getCorrectionFactor4();
            break;

         default:
            throw new IllegalArgumentException("ERA-Entgeltmethode enthält ungültige Ausprägung!");
      }

      ValueType vtOfERAPayment = psl.getValueType();
      BigDecimal resultOfERAPayment = psl.getPayScaleValue();
      BigDecimal resultOfERAPerfBonus = psl.getPayScaleValue();
      BigDecimal lERAPaymentBasis = psl.getPayScaleValue();

      // The correction factor is applied only where the model enables it, separately for payment
      // and bonus. Each uses 2 decimal places.
      if (modelTP.isUseForPayment()) {
         resultOfERAPayment = resultOfERAPayment.multiply(lCorrectionFactor).setScale(2, RoundingMode.HALF_UP);
      }
      if (modelTP.isUseForBonus()) {
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lCorrectionFactor).setScale(2, RoundingMode.HALF_UP);
      }

      if (pDataERA.isIRWAZConversion()) {
         BigDecimal lRTWAZ = modelTP.getBasicHours();
         BigDecimal lIRWAZ = ermittleIRWAZ(pCalculationCase, employee);
         if (BigDecimalMapper.isZero(lIRWAZ)) {
            // With no IRWAZ determined, it is derived from the monthly target hours divided by
            // 4.35. For example, 152.25 / 4.35 = 35.00.
            lIRWAZ = employee.getWorkingTimeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom()).getMonthlyTargetHours().divide(BigDecimal.valueOf(435L, 2), 2,
               RoundingMode.HALF_UP);
         }
         // Scales the amount by the individual hours over the model's basic hours, rounded to 2
         // places. For example, 3000.00 * 30 / 35 = 2571.43.
         resultOfERAPayment = resultOfERAPayment.multiply(lIRWAZ).divide(lRTWAZ, 2, RoundingMode.HALF_UP);
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lIRWAZ).divide(lRTWAZ, 2, RoundingMode.HALF_UP);
      }

      // The bonus basis is taken here, after the correction factor and the IRWAZ scaling but
      // before extra payments and history amounts are added. It is stored later as the bonus
      // position's ERA value.
      BigDecimal lBasisForPerfBonus = BigDecimal.valueOf(resultOfERAPerfBonus.doubleValue());
      BigDecimal lPerformanceFactor = BigDecimal.ZERO;
      // When ERA points are set, the performance factor is points times the cash coefficient.
      // Otherwise the entered percentage is used directly.
      if (pDataERA.getPointOfperformanceERA().compareTo(BigDecimal.ZERO) != 0) {
         // Cases valid before 1.1.2018 round the factor to 4 decimal places, and later ones to 3.
         // For example, 7.5 * 1.3333 = 9.99975, which gives 9.9998 or 10.000.
         if (DateHelper.before(pCalculationCase.getValidFrom(), new VDate(2018, 0, 1).getDate())) {

            lPerformanceFactor = pDataERA.getPointOfperformanceERA().multiply(modelTP.getCashCoefficient()).setScale(4, RoundingMode.HALF_UP);
         } else {
            lPerformanceFactor = pDataERA.getPointOfperformanceERA().multiply(modelTP.getCashCoefficient()).setScale(3, RoundingMode.HALF_UP);
         }
      } else {
         lPerformanceFactor = pDataERA.getPercOfPerformanceERA();
      }
      if (lPerformanceFactor.compareTo(BigDecimal.ZERO) != 0) {
         lCreatePerformanceBonus = true;
         // The bonus basis grows by extra payments whose value type counts as an ERA base
         // component ("ERA" or "both"). It also grows by the result of every history position of
         // such a type.
         resultOfERAPerfBonus = resultOfERAPerfBonus.add(addAmountOfERAPerfBonus);
         ValuePositionHistory vpHistory = pCalculationCase.getValuePositionHistory();
         for (ValuePosition vp : vpHistory.getAll()) {
            ValueType valueType = vp.getValueType();
            ValueTypeTP valueTypeTP = valueType.getValueTypeTP(pCalculationCase.getEffectiveFrom(), pCalculationCase.getValidFrom());
            if (valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_ERA
               || valueTypeTP.getValueTypeFoundation().getGeneral().getEraEvaluation() == ERAEvaluationEnum.EEE_GRUNDBESTANDTEIL_BEIDES) {
               resultOfERAPerfBonus = resultOfERAPerfBonus.add(vp.getResult());
            }
         }
         // The factor is a percentage. For example, 3000.00 * 10.000 / 100 = 300.00.
         resultOfERAPerfBonus = resultOfERAPerfBonus.multiply(lPerformanceFactor).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP);
      }

      // Value Position für ERA erstellen
      ValuePosition vp = new ValuePosition(pCalculationCase.getEmployee(), vtOfERAPayment, pDataERA, pDataERA);

      // The effective start is the later of the ERA record's start and the case's start.
      if (DateHelper.before(pDataERA.getEffectiveFrom(), pCalculationCase.getEffectiveFrom())) {
         vp.setEffectiveFrom(pCalculationCase.getEffectiveFrom());
      } else {
         vp.setEffectiveFrom(pDataERA.getEffectiveFrom());
      }
      vp.setEffectiveUntil(pDataERA.getEffectiveUntil());
      // The valid start is the later of the record's and the case's validFrom, but never earlier
      // than the start of the pay scale group period. For example, a record from 1.1., a case from
      // 1.3. and a pay scale group from 1.4. give 1.4.
      if (DateHelper.before(pDataERA.getValidFrom(), pCalculationCase.getValidFrom())) {
         if (DateHelper.before(pCalculationCase.getValidFrom(), psgTP.getValidFrom())) {
            vp.setValidFrom(psgTP.getValidFrom());
         } else {
            vp.setValidFrom(pCalculationCase.getValidFrom());
         }
      } else {
         if (DateHelper.before(pDataERA.getValidFrom(), psgTP.getValidFrom())) {
            vp.setValidFrom(psgTP.getValidFrom());
         } else {
            vp.setValidFrom(pDataERA.getValidFrom());
         }
      }
      vp.setValidUntil(pDataERA.getValidUntil());

      // Looks up the ERA record that follows this one in the employee's history, to open a
      // calculation basis from its validFrom onward.
      int index = new PersonnelHistory(pCalculationCase.getEmployee().getEEDataERAHistory()).getIndex(pDataERA.getEffectiveFrom(), pDataERA.getValidFrom());
      try {
         EEDataERA nextERA = (EEDataERA) new PersonnelHistory(pCalculationCase.getEmployee().getEEDataERAHistory()).getItem(index + 1);
         new CalculationBasic(vp.getEmployee(), vp.getEffectiveFrom(), nextERA.getValidFrom(), pDataERA.getClassName());
      } catch (BusinessDomainException e) {
         // Only exceptions that the mapper classifies as history exceptions are swallowed. Any
         // other exception is rethrown.
         if (!FrameWorkExceptionMapper.isHistoryException(e)) {
            throw e;
         }
      }

      ValueTypeTP vttp = vtOfERAPayment.getValueTypeTP(vp.getEffectiveFrom(), vp.getValidFrom());

      // Each of factor 1, factor 2 and result receives the ERA payment only when its assignment
      // selection is 0 and its fixed assignment is 1. Otherwise it is set to zero.
      if (vttp.getFactor1().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
         vp.setFactor1(resultOfERAPayment);
      } else {
         vp.setFactor1(BigDecimal.ZERO);
      }
      if (vttp.getFactor2().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
         vp.setFactor2(resultOfERAPayment);
      } else {
         vp.setFactor2(BigDecimal.ZERO);
      }
      if (vttp.getResult().getAssignment().getAssignmentSelection().value() == 0
         && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
         vp.setResult(resultOfERAPayment);
      } else {
         vp.setResult(BigDecimal.ZERO);
      }
      vp.setPercentage(BigDecimal.ZERO);
      vp.setPerformanceFactor(BigDecimal.ZERO);
      vp.setCostCenter(null);
      vp.setCostUnit(null);
      vp.setPersistentBuffer1(BigDecimal.ZERO);
      vp.setPersistentBuffer2(BigDecimal.ZERO);
      // Buffer 3 keeps the computed payment even when factors and result were zeroed by the
      // assignment rules.
      vp.setPersistentBuffer3(resultOfERAPayment);
      vp.setPersistentBuffer4(BigDecimal.ZERO);
      vp.setPersistentBuffer5(BigDecimal.ZERO);
      vp.setEraCorrectionFactor(lCorrectionFactor);
      vp.setEraValue(lERAPaymentBasis);
      // The basic fields take a copy of the values just set, so they must follow the setters
      // above.
      vp.setBasicFactor1(vp.getFactor1());
      vp.setBasicFactor2(vp.getFactor2());
      vp.setBasicResult(vp.getResult());
      vp.setBasicPercentage(vp.getPercentage());
      vp.setBasicPerformanceFactor(vp.getPerformanceFactor());
      vp.setBasicCostCenter(vp.getCostCenter());
      vp.setBasicCostUnit(vp.getCostUnit());
      vp.setBufferFactor1(BigDecimal.ZERO);
      vp.setBufferFactor2(BigDecimal.ZERO);
      vp.setBufferResult(BigDecimal.ZERO);
      vp.setBufferPercentage(BigDecimal.ZERO);
      vp.setBufferPerformanceFactor(BigDecimal.ZERO);
      vp.setBufferCostCenter(null);
      vp.setBufferCostUnit(null);
      vpList.add(vp);

      // Value Position für ERA-Differenz erstellen
      if (!pDataERA.isNewClassification()) {
         ValuePosition vpERADifference = new ValuePosition(pCalculationCase.getEmployee(), vtOfERADifference, pDataERA, pDataERA);
         vpERADifference.setEffectiveFrom(vp.getEffectiveFrom());
         vpERADifference.setEffectiveUntil(vp.getEffectiveUntil());
         vpERADifference.setValidFrom(vp.getValidFrom());
         vpERADifference.setValidUntil(vp.getValidUntil());
         vpERADifference.setFactor1(vp.getFactor1());
         vpERADifference.setFactor2(vp.getFactor2());
         vpERADifference.setResult(vp.getResult());
         vpERADifference.setPercentage(vp.getPercentage());
         vpERADifference.setPerformanceFactor(BigDecimal.ZERO);
         vpERADifference.setCostCenter(null);
         vpERADifference.setCostUnit(null);
         vpERADifference.setPersistentBuffer1(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer2(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer3(resultOfERAPayment);
         vpERADifference.setPersistentBuffer4(BigDecimal.ZERO);
         vpERADifference.setPersistentBuffer5(BigDecimal.ZERO);
         vpERADifference.setEraCorrectionFactor(lCorrectionFactor);
         vpERADifference.setEraValue(lERAPaymentBasis);
         vpERADifference.setBasicFactor1(vpERADifference.getFactor1());
         vpERADifference.setBasicFactor2(vpERADifference.getFactor2());
         vpERADifference.setBasicResult(vpERADifference.getResult());
         vpERADifference.setBasicPercentage(vpERADifference.getPercentage());
         vpERADifference.setBasicPerformanceFactor(vpERADifference.getPerformanceFactor());
         vpERADifference.setBasicCostCenter(vpERADifference.getCostCenter());
         vpERADifference.setBasicCostUnit(vpERADifference.getCostUnit());
         vpERADifference.setBufferFactor1(BigDecimal.ZERO);
         vpERADifference.setBufferFactor2(BigDecimal.ZERO);
         vpERADifference.setBufferResult(BigDecimal.ZERO);
         vpERADifference.setBufferPercentage(BigDecimal.ZERO);
         vpERADifference.setBufferPerformanceFactor(BigDecimal.ZERO);
         vpERADifference.setBufferCostCenter(null);
         vpERADifference.setBufferCostUnit(null);
         vpList.add(vpERADifference);
      }

      // Value Position für ERA-Leistungsbonus erstellen
      if (lCreatePerformanceBonus) {
         ValueType vtOfPerformanceBonus = modelTP.getValueType6();
         ValuePosition vpPF = new ValuePosition(pCalculationCase.getEmployee(), vtOfPerformanceBonus, pDataERA, pDataERA);
         // Dates follow the same rules as for the payment position.
         if (DateHelper.before(pDataERA.getEffectiveFrom(), pCalculationCase.getEffectiveFrom())) {
            vpPF.setEffectiveFrom(pCalculationCase.getEffectiveFrom());
         } else {
            vpPF.setEffectiveFrom(pDataERA.getEffectiveFrom());
         }
         vpPF.setEffectiveUntil(pDataERA.getEffectiveUntil());
         if (DateHelper.before(pDataERA.getValidFrom(), pCalculationCase.getValidFrom())) {
            if (DateHelper.before(pCalculationCase.getValidFrom(), psgTP.getValidFrom())) {
               vpPF.setValidFrom(psgTP.getValidFrom());
            } else {
               vpPF.setValidFrom(pCalculationCase.getValidFrom());
            }
         } else {
            if (DateHelper.before(pDataERA.getValidFrom(), psgTP.getValidFrom())) {
               vpPF.setValidFrom(psgTP.getValidFrom());
            } else {
               vpPF.setValidFrom(pDataERA.getValidFrom());
            }
         }
         vpPF.setValidUntil(pDataERA.getValidUntil());
         // Uses the payment's value type for the assignment rules, evaluated at the bonus
         // position's dates.
         ValueTypeTP vttpPF = vtOfERAPayment.getValueTypeTP(vpPF.getEffectiveFrom(), vpPF.getValidFrom());
         if (vttpPF.getFactor1().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getFactor1().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setFactor1(resultOfERAPerfBonus);
         } else {
            vpPF.setFactor1(BigDecimal.ZERO);
         }
         if (vttpPF.getFactor2().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getFactor2().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setFactor2(resultOfERAPerfBonus);
         } else {
            vpPF.setFactor2(BigDecimal.ZERO);
         }
         if (vttpPF.getResult().getAssignment().getAssignmentSelection().value() == 0
            && vttp.getResult().getAssignment().getFixAssignment().value() == 1) {
            vpPF.setResult(resultOfERAPerfBonus);
         } else {
            vpPF.setResult(BigDecimal.ZERO);
         }
         vpPF.setPercentage(lPerformanceFactor);
         vpPF.setPerformanceFactor(BigDecimal.ZERO);
         vpPF.setCostCenter(null);
         vpPF.setCostUnit(null);
         vpPF.setPersistentBuffer1(BigDecimal.ZERO);
         vpPF.setPersistentBuffer2(BigDecimal.ZERO);
         vpPF.setPersistentBuffer3(resultOfERAPerfBonus);
         vpPF.setPersistentBuffer4(BigDecimal.ZERO);
         vpPF.setPersistentBuffer5(BigDecimal.ZERO);
         vpPF.setEraCorrectionFactor(lCorrectionFactor);
         vpPF.setEraValue(lBasisForPerfBonus);
         vpPF.setBasicFactor1(vpPF.getFactor1());
         vpPF.setBasicFactor2(vpPF.getFactor2());
         vpPF.setBasicResult(vpPF.getResult());
         vpPF.setBasicPercentage(vpPF.getPercentage());
         vpPF.setBasicPerformanceFactor(vpPF.getPerformanceFactor());
         vpPF.setBasicCostCenter(vpPF.getCostCenter());
         vpPF.setBasicCostUnit(vpPF.getCostUnit());
         vpPF.setBufferFactor1(BigDecimal.ZERO);
         vpPF.setBufferFactor2(BigDecimal.ZERO);
         vpPF.setBufferResult(BigDecimal.ZERO);
         vpPF.setBufferPercentage(BigDecimal.ZERO);
         vpPF.setBufferPerformanceFactor(BigDecimal.ZERO);
         vpPF.setBufferCostCenter(null);
         vpPF.setBufferCostUnit(null);
         vpList.add(vpPF);
      }

      // The list holds positions in a fixed order: extra payments, payment, difference, bonus.
      return vpList.toArray(EMPTY_VP_ARRAY);
   }
}
