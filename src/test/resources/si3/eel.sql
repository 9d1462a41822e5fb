-- EEL, with si/sender.sql, si/company.sql, si/employee.sql, payroll/valuetypes.sql: SIEE1 moved into the years of the
-- wage-tax programme (entered 2021-01-01, calculated and journalized until 2022-03-31), tax class 1, monthly salary 3,500.00,
-- 40-hour week; the absent time "AU" (sickness, DEUV absent-time key 4.1) and a sickness from 2022-04-11 to 2022-05-31
UPDATE EMPLOYEE_T SET stateofvaluation = 'T', journalizeduntil = '2022-03-31' WHERE objectid = 'SIEE1';
UPDATE EMPLOYMENT_T SET dateofentry = '2021-01-01', dateofentrysi = '2021-01-01', contractstart = '2021-01-01', effectivefrom = '2021-01-01', validfrom = '2021-01-01' WHERE objectid = 'SIEM1';
UPDATE MASTER_T SET effectivefrom = '2021-01-01', validfrom = '2021-01-01' WHERE objectid = 'SIMA1';
UPDATE INSURANCE_T SET effectivefrom = '2021-01-01', validfrom = '2021-01-01', duesgroups = '1111' WHERE objectid = 'SIIN1';
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SIEETX1', 1, 'ADMIN', 'SIEE1', '86095742719', 1, 0, 0, 0, 2, '2021-01-01', '2099-12-31', '2021-01-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
INSERT INTO WORKINGTIME_T (objectid, version, lastuserid, workingtimekey, description) VALUES ('SIEWT1', 1, 'ADMIN', 'VZ40', 'Vollzeit 40 Std.');
INSERT INTO WORKINGTIMETP_T (objectid, version, lastuserid, oidworkingtime, effectivefrom, effectiveuntil, validfrom, validuntil, weeklyworkingtime, workingdaysperweek, paidpublicholiday)
  VALUES ('SIEWTTP1', 1, 'ADMIN', 'SIEWT1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 40, 5, 'T');
UPDATE COMPANYFOUNDATIONS_T SET oidworkingtime = 'SIEWT1', calculationstart = '2021-01-01' WHERE objectid = 'SICF1';
INSERT INTO FIXEDPAYMENT_T (objectid, version, lastuserid, oidemployee, oidvaluetype) VALUES ('SIFP1', 1, 'ADMIN', 'SIEE1', 'VT110000');
INSERT INTO FIXEDPAYMENTTP_T (objectid, version, lastuserid, oidfixedpayment, oidemployee, factor1, factor2, result, percentage, performancefactor,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIFPT1', 1, 'ADMIN', 'SIFP1', 'SIEE1', 1, 3500, 3500, 0, 0, '2021-01-01', '2099-12-31', '2021-01-01', '2099-12-31');
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATAU', 1, 'ADMIN', 'AU', '4.1', 'T');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIATAUTP', 1, 'ADMIN', 'SIATAU', 'Krank', 'F', 0, 0, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEA1', 1, 'ADMIN', 'SIEE1', 'F', 'SIATAU');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAT1', 1, 'ADMIN', 'SIEA1', 'SIEE1', 'F', 0, 0, 'F', '2022-01-01', '2099-12-31', '2022-04-11', '2022-05-31');
-- the balance positions of gross (882110) and net (881000) that a certificate calculation of a journalized month adds
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VTE882110', 1, 'ADMIN', 882110, 0), ('VTE881000', 1, 'ADMIN', 881000, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTPE882110', 1, 'ADMIN', 'VTE882110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP brutto', 'Ausgleichsposten brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPE881000', 1, 'ADMIN', 'VTE881000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP netto', 'Ausgleichsposten netto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
