package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.NameAffixPersistencyManager;
import com.dravodor.personnel.domain.employee.master.NamePrefixPersistencyManager;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Calendar;
import java.util.Date;

public class InsuranceCheckUp {

   private static final Date START_OF_OCCOPATION_LONG = DateMapper.toDate("2011-12-01");
   private static final Date START_OF_NEU_MINIJOB = DateMapper.toDate("2013-01-01");

   // this Employee
   final private Employee mEmployee;
   // this Insurance
   final private Insurance mInsurance;
   // old insurance
   final private Insurance mOld;

   private void checkPersonGroupAgainstAssessmentDuty() throws BusinessDomainException {
      // Periods that ended before 2006-01-01 are skipped; the group rules only apply while the
      // plant or company is assessable.
      if (isValidUntilBefore("2006-01-01")) return;
      if (getPlantOrCompanyAssessable()) {
         switch (mInsurance.getPersonGroup()) {
            case 102:
               checkPersonGroupAgainstAssessment();
               break;
            case 110:
               if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U1_und_U2 &&
                     mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U2) {
                  throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
               }
               break;
            case 111:
            case 107:
               if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
                  throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
               }
               break;
            case 112:
               checkPersonGroupAgainstAssessment();
               break;
            case 122:
               checkPersonGroupAgainstAssessment();
               break;
            case 123:
               // For group 123 only periods starting on or after 2012-07-01 need U2; earlier
               // periods pass unchecked.
               if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), DateMapper.toDate("2012-07-01"))) {
                  if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U2) {
                     throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
                  }
               }
               break;
            default:
         }
      }
   }

   /**
    * Compares the valid-until date with the parsed yyyy-MM-dd string using DateHelper.before.
    */
   private boolean isValidUntilBefore(String vonString) {
      return DateHelper.before(mInsurance.getValidUntil(), DateMapper.toDate(vonString));
   }

   private void checkPersonGroupAgainstSpecialCategory() throws BusinessDomainException {
      // Periods starting on or after 2012-01-01 are not checked at all, so the 2011-12-01 branch
      // below covers only December 2011.
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), new VDate(2012, Calendar.JANUARY, 1).getDate())) return;
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG)) {
         // ab 01.12.2011
         if (mInsurance.getPersonGroup() == 102 ||
               mInsurance.getPersonGroup() == 105) {
            if (mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_GERINGVERDIENER) {
               throw EmployeeExceptionMapper.makeSpecialCategoryAfter20111201DomainException();
            }
         }
      } else {
         // bis 30.11.2011: Prüfung nur ohne Stellung im Beruf
         if (mInsurance.getPositionOfJob() != 0) return;
         // Geringverdiener
         if (mInsurance.getPersonGroup() == 102 ||
               mInsurance.getPersonGroup() == 105) {
            if (mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_GERINGVERDIENER) {
               throw EmployeeExceptionMapper.makePersongroupAgainstSpecialCategoryDomainException();
            }
         }
      }
   }

   private void checkGroupKeyOfOther() throws BusinessDomainException {
      if (!StringMapper.isNullString(mInsurance.getGroupKeyOfOther())) {
         if (mInsurance.getMultiplyEmployment().value() == 0) {
            // Flag and the code string are checked together: any non-empty key of another
            // employment is rejected while multiplyEmployment is 0, before any of its characters
            // are parsed.
            throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherAndMultiplyEmploymentDontCorrespondingDomainException();
         } else {
            // KV
            int groupKeyHIOfOther = 0;
            try {
               // Each of the first three characters is one digit; the fourth part takes everything
               // from index 3 on, so "1111" and "11110" both parse, the latter giving 110 for the
               // last part and failing its range check. A key shorter than four characters makes
               // substring throw StringIndexOutOfBoundsException, which is not caught here.
               groupKeyHIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(0, 1));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherFalseDomainException();
            }
            // RV
            int groupKeyPIOfOther = 0;
            try {
               groupKeyPIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(1, 2));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyPIOfOtherFalseDomainException();
            }
            // AV
            int groupKeyUIOfOther = 0;
            try {
               groupKeyUIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(2, 3));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyUIOfOtherFalseDomainException();
            }
            // PV
            int groupKeyNIOfOther = 0;
            try {
               groupKeyNIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(3));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyNIOfOtherFalseDomainException();
            }
            // KV
            if (groupKeyHIOfOther < 0 || groupKeyHIOfOther > 6 && groupKeyHIOfOther != 9) {
               throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherFalseDomainException();
            }
            // RV
            if (groupKeyPIOfOther < 0 || groupKeyPIOfOther > 6) {
               throw EmployeeExceptionMapper.makeGroupKeyPIOfOtherFalseDomainException();
            }
            // AV
            if (groupKeyUIOfOther < 0 || groupKeyUIOfOther > 2) {
               throw EmployeeExceptionMapper.makeGroupKeyUIOfOtherFalseDomainException();
            }
            // PV
            if (groupKeyNIOfOther < 0 || groupKeyNIOfOther > 2) {
               throw EmployeeExceptionMapper.makeGroupKeyNIOfOtherFalseDomainException();
            }
         }
      }
   }

   private void checkSpecialCategoryAgainstPersonGroup() throws BusinessDomainException {

      switch (mInsurance.getSpecialCategoryOfPersons().value()) {
         case 1:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = zulaessig nur 102,105,119
               case 102:
               case 105:
               case 119:
                  break;
               default:
                  throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorrespondingDomainException();
            }
            break;
         case 2:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = nicht erlaubt 102,105,107,110,111,116,121,122,123,127,141,142,143,144,202,203,207,208,209,210
               case 102:
               case 105:
               case 107:
               case 110:
               case 111:
               case 116:
               case 121:
               case 122:
               case 123:
               case 127:
               case 141:
               case 142:
               case 143:
               case 144:
               case 202:
               case 203:
               case 207:
               case 208:
               case 209:
               case 210:
                  break;
               // falls PGS = 109, dann nur nicht erlaubt, wenn tatsächlich PGS 109
               case 109:
                  // Group 109 only conflicts with this category when isActuallyPgs109 confirms it;
                  // otherwise the method returns without error, like any group not in the list.
                  if (isActuallyPgs109()) {
                     break;
                  } else {
                     return;
                  }
               default:
                  return;
            }
            // PGS passt nicht zur SoPers -> fabriziere Exception
            throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorresponding2DomainException();
         case 3:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = nicht erlaubt 102,103,105,107,110,111,116,121,122,123,141,142,143,144,202,203,207,208,209,210
               case 102:
               case 103:
               case 105:
               case 107:
               case 110:
               case 111:
               case 116:
               case 121:
               case 122:
               case 123:
               case 141:
               case 142:
               case 143:
               case 144:
               case 202:
               case 203:
               case 207:
               case 208:
               case 209:
               case 210:
                  break;
               // falls PGS = 109, dann nur nicht erlaubt, wenn tatsächlich PGS 109
               case 109:
                  // Same rule as for category 2: 109 counts as forbidden only when
                  // isActuallyPgs109 confirms it.
                  if (isActuallyPgs109()) {
                     break;
                  } else {
                     return;
                  }
               default:
                  return;
            }
            // Category 3 forbids the same groups as category 2 except that 103 is added and 127 is
            // not in the list.
            throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorresponding3DomainException();
         // other special category-types are not tested
         default:
      }
   }

   private void checkNameAffixAtBirth() throws BusinessDomainException {
      NameAffixPersistencyManager.checkNameAffix(mInsurance.getNameAffixAtBirth());
   }

   private void checkNamePrefixAtBirth() throws BusinessDomainException {
      NamePrefixPersistencyManager.checkNamePrefix(mInsurance.getNamePrefixAtBirth());
   }

   private void checkNoExemptionPF() throws BusinessDomainException {
      // From 2013-01-01 the offer-for-exemption rules apply; earlier periods use the noExemptionPF
      // flag and its date.
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB)) {
         if (isActuallyPgs109()) {
            if (mInsurance.getOfferForExemptionFromPI()) {
               // Für Mini-Jobber mit Befreiungsmöglichkeit
               if (mInsurance.getDateOfferForExemptionFromPI() == null) {
                  throw EmployeeExceptionMapper.makeDateNoExemptionPFMissingDomainException();
               }
               // Offer for exemption allows only pension dues group 5 or 0.
               if (mInsurance.getDuesGroupPI() == 5 || mInsurance.getDuesGroupPI() == 0) {
               } else {
                  throw EmployeeExceptionMapper.makeOfferForExcemptionAndDuesGroupPIFalseDomainException();
               }
            } else {
               // no offer for exemption from PI
               if (mOld != null) {
                  // Prüfe Beitragsgruppen des alten und neuen Objekts
                  if (mOld.getDuesGroupHI() == 6 && mOld.getDuesGroupPI() == 1 &&
                        mOld.getDuesGroupUI() == 0 && mOld.getDuesGroupNI() == 0 && mInsurance.getDuesGroupPI() == 5) {
                     // Datum darf nicht vorhanden sein
                     if (mInsurance.getDateOfferForExemptionFromPI() != null) {
                        throw EmployeeExceptionMapper.makeNoExemptionPFMissingDomainException();
                     }
                     // DuesGroupPI is already 5 here by the condition above, so this switch always
                     // reaches the default and throws once the date check passes.
                     switch (mInsurance.getDuesGroupPI()) {
                        case 0:
                           if (mInsurance.getModeOfPension().value() != 0) break;
                           throw EmployeeExceptionMapper.makeNoOfferForExcemptionAndDuesGroupPIFalseDomainException();
                        case 1:
                           break;
                        default:
                           throw EmployeeExceptionMapper.makeNoOfferForExcemptionAndDuesGroupPIFalseDomainException();
                     }
                  }
               }
            }
         }
      } else {
         // bis Dez. 2012
         if (mInsurance.getNoExemptionPF()) {
            // wenn noExemptionPF, dann auch Datum erforderlich
            if (mInsurance.getDateNoExemptionPF() == null) {
               throw EmployeeExceptionMapper.makeDateNoExemptionPFMissingDomainException();
            }
            switch (mInsurance.getDuesGroupPI()) {
               case 0:
                  // Group 0 is accepted only together with a non-zero mode of pension.
                  if (mInsurance.getModeOfPension().value() != 0) {
                     break;
                  }
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException();
               case 1:
               case 2:
                  break;
               default:
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException();
            }
            if (!isActuallyPgs109()) {
               // Prüfe besondere Personengruppe
               if (mInsurance.getSpecialCategoryOfPersons().value() != 2 ||
                     mInsurance.getSpecialCategoryOfPersons().value() == 3) {
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndPersonGroupOrSpecialCategoryDontCorrespondingDomainException();
               }
            }
         } else {
            // noExemptionPF == false
            if (mInsurance.getDateNoExemptionPF() != null) {
               throw EmployeeExceptionMapper.makeNoExemptionPFMissingDomainException();
            }
            if (isActuallyPgs109()) {
               switch (mInsurance.getDuesGroupPI()) {
                  case 0:
                  case 5:
                     break;
                  case 6:
                     // Prüfe auf Versicherungszeitraum
                     if (DateHelper.before(mInsurance.getValidUntil(), new VDate("1999-04-01").getDate())) {
                        throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
                     }
                     if (DateHelper.after(mInsurance.getValidUntil(), new VDate("2004-12-31").getDate())) {
                        throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
                     }
                     break;
                  default:
                     throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
               }
            }
         }
      }
   }

   private void checkPrivateHI() throws BusinessDomainException {
      // PrivateHI
      if (mInsurance.getPrivateHI()) {
         // exists, then DuesGroupHI is 0
         if (mInsurance.getDuesGroupHI() != 0) {
            throw EmployeeExceptionMapper.makePrivateHIandDuesGroupHIdontCorrespondingDomainException();
         }
         // exists, then TotalRateToPHI ungleich Null
         if (BigDecimalMapper.isZero(mInsurance.getTotalRateToPHI())) {
            throw EmployeeExceptionMapper.makePrivateHIandTotalRateToPHIdontCorrespondingDomainException();
         }
      } else {
         // not exists, then TotalRateToPHI = Null
         if (!(BigDecimalMapper.isZero(mInsurance.getTotalRateToPHI()))) {
            throw EmployeeExceptionMapper.makePrivateHIandOtherDontCorrespondingDomainException();
         }
         // not exists, then ERAllowancePHI = 9
         if (mInsurance.getERAllowancePHI() != 9) {
            throw EmployeeExceptionMapper.makePrivateHIandOtherDontCorrespondingDomainException();
         }
      }
   }

   private void checkVHI() throws BusinessDomainException {
      // ScaleVHI
      if (!isValidUntilBefore("2009-01-01")) {
         if (mInsurance.getContScaleVHI().value() == 2) {
            throw EmployeeExceptionMapper.makeContScaleVHIFalse2009DomainException();
         }
      }
      // exists and > Null, then DuesGroupHI is "0" or "9"
      if (mInsurance.getContScaleVHI().value() != 0) {
         if (mInsurance.getDuesGroupHI() != 0 && mInsurance.getDuesGroupHI() != 9) {
            throw EmployeeExceptionMapper.makeContScaleVHIandDuesGroupHIdontCorrespondingDomainException();
         }
         // exists and > Null, then PrivatHI == false
         if (mInsurance.getPrivateHI()) {
            throw EmployeeExceptionMapper.makeContScaleVHIandPrivateHIdontCorrespondingDomainException();
         }
      }
      // Dues group 9 needs a scale, and groups 119 and 120 need the reduced one.
      if (mInsurance.getDuesGroupHI() == 9) {
         // Beitragsgruppe 9 erfordert einen Beitragssatz
         if (mInsurance.getContScaleVHI() == ContributionScaleVHIEnum.CSE_KEINE) {
            throw EmployeeExceptionMapper.makeVHIRateMissingDomainException();
         }
         // Personengruppe 119 oder 120 erfordert den ermäßigten Beitragssatz
         if (mInsurance.getPersonGroup() == 119 ||
               mInsurance.getPersonGroup() == 120) {
            if (mInsurance.getContScaleVHI() != ContributionScaleVHIEnum.CSE_ERMAESSIGT) {
               throw EmployeeExceptionMapper.makeForPgsVhiRateFalseDomainException();
            }
         }
      }
   }

   private void checkContScaleVNI() throws BusinessDomainException {
      // ScaleVNI
      if (mInsurance.getContScaleVNI().value() != 0) {
         // A care-insurance scale requires a health-insurance scale as well.
         if (mInsurance.getContScaleVHI().value() == 0) {
            throw EmployeeExceptionMapper.makeContScaleVHIandContScaleVNIdontCorrespondingDomainException();
         }
         // exists and > Null, then DuesGroupNI is "1" or "2", or "0" for SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V
         if (mInsurance.getDuesGroupNI() != 1 && mInsurance.getDuesGroupNI() != 2) {
            // NI groups 1 and 2 always pass; 0 passes only together with
            // SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V.
            if (mInsurance.getDuesGroupNI() != 0 ||
                  mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V) {
               throw EmployeeExceptionMapper.makeContScaleVNIandDuesGroupNIdontCorrespondingDomainException();
            }
         }
         // exists and > Null, then PrivateNI == false
         if (mInsurance.getPrivateNI()) {
            throw EmployeeExceptionMapper.makeContScaleVNIandPrivateNIdontCorrespondingDomainException();
         }
      }
   }

   private void checkPrivateNI() throws BusinessDomainException {
      // PrivateNI
      if (mInsurance.getPrivateNI()) {
         // exists, then DuesGroupNI is 0
         if (mInsurance.getDuesGroupNI() != 0) {
            throw EmployeeExceptionMapper.makePrivateNIandDuesGroupNIdontCorrespondingDomainException();
         }
         // exists, then TotalRateToPNI ungleich Null
         if (BigDecimalMapper.isZero(mInsurance.getTotalRateToPNI())) {
            throw EmployeeExceptionMapper.makePrivateNIandTotalRateToPNIdontCorrespondingDomainException();
         }
      } else {
         // privateNI is not exists, then TotalRateToPNI = Null
         if (!(BigDecimalMapper.isZero(mInsurance.getTotalRateToPNI()))) {
            throw EmployeeExceptionMapper.makePrivateNIandOtherDontCorrespondingDomainException();
         }
         // privateNI is not exists, then ERAllowancePNI = 9
         if (mInsurance.getERAllowancePNI() != 9) {
            throw EmployeeExceptionMapper.makePrivateNIandOtherDontCorrespondingDomainException();
         }
      }
   }

   private void checkSIidCard() throws BusinessDomainException {
      // SIidCard
      if (mInsurance.getSIidCard()) {
         // identity card must be registered
         if (mInsurance.getRegistrSIidCard() == null) {
            throw EmployeeExceptionMapper.makeRegistrSIidCardMissingDomainException();
         }
      } else {
         // not exist or 0, then RegistrySIidCard = Null
         if (mInsurance.getRegistrSIidCard() != null) {
            throw EmployeeExceptionMapper.makeSIidCardMissingDomainException();
         }
      }
   }

   private void checkMultiplyEmployment() throws BusinessDomainException {
      // wenn multiplyEmployment ungleich 0, dann sind nicht alle Beitragsgruppen 0 erlaubt
      if (mInsurance.getMultiplyEmployment().value() != 0) {
         // With multiple employment at least one of the four dues groups must be non-zero.
         if (mInsurance.getDuesGroupHI() == 0 &&
               mInsurance.getDuesGroupPI() == 0 &&
               mInsurance.getDuesGroupUI() == 0 &&
               mInsurance.getDuesGroupNI() == 0) {
            throw EmployeeExceptionMapper.makeMultiplyEmploymentAndDuesGroupKeyDontCorrespondingDomainException();
         }
      }
   }

   private void checkKVdR() throws BusinessDomainException {
      // Prüfe Kopplung an Personalstammdaten
      boolean kvdr = false;
      // Zahlstellenkennzeichen KVdR zunächst über den Betrieb ermitteln
      if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
            mInsurance.getValidFrom()).getPlant() != null) {
         // Repeats the outer null check; getEmployment is called again for every step of the chain
         // with the same two dates.
         if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
               mInsurance.getValidFrom()).getPlant() != null) {
            try {
               if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
                     mInsurance.getValidFrom()).getPlant().getPlantEmploymentOffice(mInsurance.getEffectiveFrom(),
                           mInsurance.getValidFrom()) != null) {
                  kvdr = mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
                        mInsurance.getValidFrom()).getPlant().getPlantEmploymentOffice(mInsurance.getEffectiveFrom(),
                              mInsurance.getValidFrom()).getGeneralEmploymentOffice().getPaymentPointPensionersHealthInsurance();
               }
            } catch (ApplicationException e) {
               // ApplicationException is rethrown before the BusinessDomainException handler so it
               // is never treated as a history exception.
               throw e;
            } catch (BusinessDomainException e) {
               if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                  throw e;
               }
               // A history exception while reading the plant's office leaves kvdr false, so the
               // company is asked next.
               kvdr = false;
            }
         }
      }
      // sonst über die Firma
      try {
         // The company is asked only when the plant gave no positive paying-point flag.
         if (kvdr == false) {
            // erfrage ist Arbeitgeber ZahlstellenKz
            if (mEmployee.getPCompany().getCompanyEmploymentOffice(
                  mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()) != null) {
               kvdr = mEmployee.getPCompany().getCompanyEmploymentOffice(
                     mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()).getGeneralEmploymentOffice().getPaymentPointPensionersHealthInsurance();
            }
         }
      } catch (BusinessDomainException e) {
         // History-Exceptions werden toleriert
         if (!FrameWorkExceptionMapper.isHistoryException(e)) {
            throw e;
         }
         // History exceptions from the company lookup are tolerated and mean no paying point.
         kvdr = false;
      }
      // Without a KVdR paying point all KVdR fields must be empty or zero.
      if (kvdr == false) {
         // HealthFundKVdR
         if (mInsurance.getHealthFundKVdR() != null) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndHealthFundKVdRDontCorrespondingDomainException();
         }
         // MembershipKVdR
         if (!StringMapper.isNullString(mInsurance.getMembershipKVdR())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndMembershipKVdRDontCorrespondingDomainException();
         }
         // LimitOfDues
         if (!BigDecimalMapper.isZero(mInsurance.getLimitOfDues())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndLimitOfDuesDontCorrespondingDomainException();
         }
         // LegalPension
         if (!BigDecimalMapper.isZero(mInsurance.getLegalPension())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndLegalPensionDontCorrespondingDomainException();
         }
         // ChoiseOfDuesHI
         if (mInsurance.getChoiseOfDuesHI().value() != 0) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndChoiseOfDuesHIDontCorrespondingDomainException();
         }
         // DuesHI
         if (!(BigDecimalMapper.isZero(mInsurance.getDuesHI()))) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndDuesHIDontCorrespondingDomainException();
         }
         // ChoiseOfDuesNI
         if (mInsurance.getChoiseOfDuesNI().value() != 0) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndChoiseOfDuesNIDontCorrespondingDomainException();
         }
         // DuesNI
         if (!(BigDecimalMapper.isZero(mInsurance.getDuesNI()))) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndDuesNIDontCorrespondingDomainException();
         }
      }
      // GültigAbDatum gegen Ende KVdR nur prüfen, wenn sich das Ende gegenüber dem alten Objekt geändert hat
      if ((mInsurance.getEndKVDR() != null) &&
            mOld != null &&
            DateHelper.equal(mOld.getEndKVDR(),
                  mInsurance.getEndKVDR()) == false) {
         if (DateHelper.after(mInsurance.getValidFrom(), mInsurance.getEndKVDR())) {
            throw EmployeeExceptionMapper.makeValidFromIsAfterEndKVDRDomainException();
         }
      }
   }

}
