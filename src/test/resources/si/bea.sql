-- BEA certificate of side income (DSNE) of SIEE1 for November 2024 (with sender.sql, company.sql, employee.sql): the company's
-- 40-hour week, the dues groups 1111 and address of the employee, the journalized results of the month: RV gross 327110 3,000.00, remuneration for the
-- net 130110 3,000.00 and the deduction 334110 279.00 (each month October to December)
INSERT INTO WORKINGTIME_T (objectid, version, lastuserid, workingtimekey, description) VALUES ('SIWT1', 1, 'ADMIN', 'VZ40', 'Vollzeit 40 Std.');
INSERT INTO WORKINGTIMETP_T (objectid, version, lastuserid, oidworkingtime, effectivefrom, effectiveuntil, validfrom, validuntil, weeklyworkingtime, workingdaysperweek, paidpublicholiday)
  VALUES ('SIWTTP1', 1, 'ADMIN', 'SIWT1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 40, 5, 'T');
UPDATE COMPANYFOUNDATIONS_T SET oidworkingtime = 'SIWT1', calculationstart = '2020-01-01' WHERE objectid = 'SICF1';
UPDATE INSURANCE_T SET duesgroups = '1111', street = 'Lindenweg', streetnumber = '3', postalcode = '80331', domicile = 'München' WHERE objectid = 'SIIN1';
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VTB327110', 1, 'ADMIN', 327110, 0), ('VTB130110', 1, 'ADMIN', 130110, 0), ('VTB334110', 1, 'ADMIN', 334110, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTPB327110', 1, 'ADMIN', 'VTB327110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'RV-Brutto lfd', 'RV-Brutto laufend', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPB130110', 1, 'ADMIN', 'VTB130110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Entgelt lfd', 'Entgelt laufend für Netto', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPB334110', 1, 'ADMIN', 'VTB334110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Abzug RV', 'Abzug pauschale RV nach LSt-Jahreslinie lfd', 15, 0, 0, 50, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, validfrom, validuntil, effectivefrom, effectiveuntil, results, category) VALUES
  ('BEAVP10A', 1, 'ADMIN', 'SIEE1', 'VTB327110', 327110, '2024-10-01', '2024-10-31', '2024-10-01', '2099-12-31', 3000.00, 15),
  ('BEAVP10B', 1, 'ADMIN', 'SIEE1', 'VTB130110', 130110, '2024-10-01', '2024-10-31', '2024-10-01', '2099-12-31', 3000.00, 15),
  ('BEAVP10C', 1, 'ADMIN', 'SIEE1', 'VTB334110', 334110, '2024-10-01', '2024-10-31', '2024-10-01', '2099-12-31', 279.00, 15),
  ('BEAVP11A', 1, 'ADMIN', 'SIEE1', 'VTB327110', 327110, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 3000.00, 15),
  ('BEAVP11B', 1, 'ADMIN', 'SIEE1', 'VTB130110', 130110, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 3000.00, 15),
  ('BEAVP11C', 1, 'ADMIN', 'SIEE1', 'VTB334110', 334110, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 279.00, 15),
  ('BEAVP12A', 1, 'ADMIN', 'SIEE1', 'VTB327110', 327110, '2024-12-01', '2024-12-31', '2024-12-01', '2099-12-31', 3000.00, 15),
  ('BEAVP12B', 1, 'ADMIN', 'SIEE1', 'VTB130110', 130110, '2024-12-01', '2024-12-31', '2024-12-01', '2099-12-31', 3000.00, 15),
  ('BEAVP12C', 1, 'ADMIN', 'SIEE1', 'VTB334110', 334110, '2024-12-01', '2024-12-31', '2024-12-01', '2099-12-31', 279.00, 15);
