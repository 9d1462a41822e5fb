-- BEA certificate of employment (DSAB) of SIEE1 (h25; with si/sender.sql, company.sql, employee.sql, bea.sql, bea_withdrawal.sql):
-- tax class I, from 2024-07-01 III; journalized October and November 2024: salary (user value type 1000) 3,000.00 and 2,000.00,
-- each with its SV gross 333510 derived from it (parent = the salary position), in November short-time work with the
-- KUG target gross 151010 3,000.00; the pension ceilings of 2024 (90,600.00 west, 89,400.00 east a year)
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister) VALUES
  ('DSTX1', 1, 'ADMIN', 'SIEE1', '86095742719', 1, 0, 0, 0, 2, '2024-01-01', '2099-12-31', '2024-01-01', '2024-06-30', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F'),
  ('DSTX2', 1, 'ADMIN', 'SIEE1', '86095742719', 3, 0, 0, 1.0, 2, '2024-01-01', '2099-12-31', '2024-07-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
INSERT INTO SOCIALINSURANCETP_T (objectid, version, lastuserid, effectivefrom, effectiveuntil, validfrom, validuntil,
  w_maximumassessableearningsforpensionersandunemploymentinsurance, e_maximumassessableearningsforpensionersandunemploymentinsurance)
  VALUES ('DSSI2024', 1, 'ADMIN', '2000-01-01', '2099-12-31', '2024-01-01', '2024-12-31', 90600, 89400);
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VTD1000', 1, 'ADMIN', 1000, 0), ('VTD333510', 1, 'ADMIN', 333510, 0), ('VTD151010', 1, 'ADMIN', 151010, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTPD1000', 1, 'ADMIN', 'VTD1000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Gehalt', 'Gehalt', 1, 0, 0, 10, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPD333510', 1, 'ADMIN', 'VTD333510', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'SV-Brutto lfd', 'SV-Brutto laufend', 15, 0, 0, 40, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTPD151010', 1, 'ADMIN', 'VTD151010', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KUG Sollentgelt', 'KUG Brutto Sollentgelt', 15, 0, 0, 40, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
-- parenttype 1 = a value position (first originator of the bean originatorFactory)
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, validfrom, validuntil, effectivefrom, effectiveuntil, results, category, oidparent, parenttype) VALUES
  ('DSVP10', 1, 'ADMIN', 'SIEE1', 'VTD1000', 1000, '2024-10-01', '2024-10-31', '2024-10-01', '2099-12-31', 3000.00, 1, NULL, 0),
  ('DSVP10S', 1, 'ADMIN', 'SIEE1', 'VTD333510', 333510, '2024-10-01', '2024-10-31', '2024-10-01', '2099-12-31', 3000.00, 15, 'DSVP10', 1),
  ('DSVP11', 1, 'ADMIN', 'SIEE1', 'VTD1000', 1000, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 2000.00, 1, NULL, 0),
  ('DSVP11S', 1, 'ADMIN', 'SIEE1', 'VTD333510', 333510, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 2000.00, 15, 'DSVP11', 1),
  ('DSVP11K', 1, 'ADMIN', 'SIEE1', 'VTD151010', 151010, '2024-11-01', '2024-11-30', '2024-11-01', '2099-12-31', 3000.00, 15, 'DSVP11', 1);
-- the company lies in Bavaria (payroll/global.sql): law area west
UPDATE COMPANYFOUNDATIONS_T SET oidfederalstate = 'FS09' WHERE objectid = 'SICF1';
