-- EEL (h18): the absent time "AU" (sickness with continued pay, DEUV absent-time key 4.1) and a sickness of SIEE1 from
-- 2025-01-13 to 2025-03-07 (employee journalized until 2024-12-31, results October-December 2024 from si/bea.sql); the employee is calculated (state of valuation)
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATAU', 1, 'ADMIN', 'AU', '4.1', 'T');
UPDATE EMPLOYEE_T SET stateofvaluation = 'T' WHERE objectid = 'SIEE1';
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIATAUTP', 1, 'ADMIN', 'SIATAU', 'Krank', 'F', 1, 1, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEA1', 1, 'ADMIN', 'SIEE1', 'F', 'SIATAU');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAT1', 1, 'ADMIN', 'SIEA1', 'SIEE1', 'F', 0, 0, 'F', '2025-01-01', '2099-12-31', '2025-01-13', '2025-03-07');
-- the balance positions of gross (882110) and net (881000) that a certificate calculation of a journalized month adds
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VTE882110', 1, 'ADMIN', 882110, 0), ('VTE881000', 1, 'ADMIN', 881000, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTPE882110', 1, 'ADMIN', 'VTE882110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP brutto', 'Ausgleichsposten brutto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPE881000', 1, 'ADMIN', 'VTE881000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AP netto', 'Ausgleichsposten netto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
