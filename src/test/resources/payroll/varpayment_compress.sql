-- two variable payments of a bonus compressed to a summary line (120000), each 100.00, in January 2022
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT120000', 1, 'ADMIN', 120000, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP120000', 1, 'ADMIN', 'VT120000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Praemie', 'Praemie', 0, 0, 0, 12, 'F', 'T', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 1, 0, 0);
INSERT INTO VARPAYMENT_T (objectid, version, lastuserid, oidvaluetype, oidemployee) VALUES ('VP1', 1, 'ADMIN', 'VT120000', 'EE1'), ('VP2', 1, 'ADMIN', 'VT120000', 'EE1');
INSERT INTO VARPAYMENTTP_T (objectid, version, lastuserid, oidvarpayment, oidemployee, factor1, factor2, percentage, performancefactor, result, effectivefrom, effectiveuntil, validfrom, validuntil) VALUES
  ('VPT1', 1, 'ADMIN', 'VP1', 'EE1', 0, 0, 0, 0, 100.00, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31'),
  ('VPT2', 1, 'ADMIN', 'VP2', 'EE1', 0, 0, 0, 0, 100.00, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31');
