-- Pension scheme (bAV) of EE1 on top of payroll/global.sql, company.sql, valuetypes.sql, employee.sql:
-- from January 2022 the employer pays 100.00 as contribution pay (value type 795010, category 0 payment),
-- every month (intervals empty = every month). Value type 795010 is invented.
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT795010', 1, 'ADMIN', 795010, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP795010', 1, 'ADMIN', 'VT795010', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'bAV AG', 'bAV Arbeitgeberbeitrag', 0, 0, 0, 12, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
INSERT INTO EEPENSIONSCHEME_T (objectid, version, lastuserid, oidemployee) VALUES ('PS1', 1, 'ADMIN', 'EE1');
INSERT INTO EEPENSIONSCHEMETP_T (objectid, version, lastuserid, oideepensionscheme, oidemployee, contracttype, dateofentry,
  dueserpaysasctpay, oidvterpaysasctpay, groupinsurance, lumpsumtaxacation, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('PST1', 1, 'ADMIN', 'PS1', 'EE1', 0, '2022-01-01', 100, 'VT795010', 'F', 'F', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
