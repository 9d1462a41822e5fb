-- Payroll test data: employee 1001 Max Mustermann of PC1, entered 2022-01-01, journalized until 2021-12-31.
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('EE1', 1, 'ADMIN', 'PC1', 1001, '2021-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('EM1', 1, 'ADMIN', 'EE1', '2022-01-01', '2022-01-01', '2022-01-01', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('MA1', 1, 'ADMIN', 'EE1', 'Mustermann', 'Max', '1985-05-17', 1, 'Lindenweg', '3', '80331', 'München', 'F',
  '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
-- tax data: individual taxation (2), tax class 1 by the general wage-tax table (1), no church tax, no child allowance
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment)
  VALUES ('TX1', 1, 'ADMIN', 'EE1', 1, 0, 0, 0, 2, '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1);
-- social insurance: person group 101, contribution groups 1111 (KV general rate, RV, AV, PV full)
-- (-1: no value of a choice list)
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, multiplyemployment, insuranceno,
  assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension, modeofcalculation,
  remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('IN1', 1, 'ADMIN', 'EE1', 101, 1, 1, 1, 1, 0, '15170585M013', 0, 0, 0, 0, 0, 1, -1, 0, 0, 0, 0, 0, -1, 'T',
  '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
-- fixed payment: monthly salary 4,000.00 (value type 110000) from 2022 on
INSERT INTO FIXEDPAYMENT_T (objectid, version, lastuserid, oidemployee, oidvaluetype) VALUES ('FP1', 1, 'ADMIN', 'EE1', 'VT110000');
INSERT INTO FIXEDPAYMENTTP_T (objectid, version, lastuserid, oidfixedpayment, oidemployee, factor1, factor2, result, percentage, performancefactor,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('FPT1', 1, 'ADMIN', 'FP1', 'EE1', 1, 4000, 4000, 0, 0, '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
