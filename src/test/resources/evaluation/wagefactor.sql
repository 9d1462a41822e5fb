-- On top of payroll/global.sql, company.sql, valuetypes.sql, employee.sql: a derived value type 91001 in the form
-- of assignment.sql (salary 110000 hands its result as factor 1, the result the constant 150.00) whose factor 2 is
-- assigned from the employee's master data (selection 1) by the wage factor STD, and EE1's wage factor STD 18.50
-- from 2022 on.
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT91001', 1, 'ADMIN', 91001, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue, f2oidwagefactor,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP91001', 1, 'ADMIN', 'VT91001', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Lohnfaktor', 'Zuordnung Lohnfaktor', 0, 0, 0, 12, 'F', 'F', 'F', '', 'F',
   0, 'F', '', 0, 0, 0, 0, 'F', '', 1, 0, 0, 'WF1', 0, 'T', '', 0, 2, 150, 0);
INSERT INTO CONSEQUENCEVT_T (objectid, version, lastuserid, oidvaluetypetp, oidconsequencevt, fororientation, forclassification,
  delivfactor1, delivfactor2, delivresult, delivpercentage, delivperformfactor, delivcostcenter, delivcostunit,
  bufferfactor1, bufferfactor2, bufferresult, bufferpercentage, bufferperforfactor, buffercostcenter, buffercostunit) VALUES
  ('CV91001', 1, 'ADMIN', 'VTP110000', 'VT91001', 'F', 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
INSERT INTO WAGEFACTOR_T (objectid, version, lastuserid, wagefactorkey) VALUES ('WF1', 1, 'ADMIN', 'STD');
INSERT INTO WAGEFACTORTP_T (objectid, version, lastuserid, oidwagefactor, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription, printonstatementofearnings, numberdecimalplaces)
  VALUES ('WFT1', 1, 'ADMIN', 'WF1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Stundenlohn', 'F', 2);
INSERT INTO EEWAGEFACTOR_T (objectid, version, lastuserid, oidemployee, oidwagefactor) VALUES ('EWF1', 1, 'ADMIN', 'EE1', 'WF1');
INSERT INTO EEWAGEFACTORTP_T (objectid, version, lastuserid, dues, oideewagefactor, oidemployee, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EWFT1', 1, 'ADMIN', 18.50, 'EWF1', 'EE1', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
