-- Formula test data (with svlfd.sql and si2022.sql): the employee is privately health insured (KV contribution group 0) with a
-- monthly premium of 600.00 and the employer subsidy by pay (erallowancephi 1): ErmittlungSVEntgeltLfd creates
-- 770120, whose formula KVBeitragsermittlungPrivat writes the subsidy (and the liable pay 770190, the premium 770110).
UPDATE INSURANCE_T SET duesgrouphi = 0, privatehi = TRUE, erallowancephi = 1, totalratetophi = 600.00 WHERE objectid = 'IN1';
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT770120', 1, 'ADMIN', 770120, 0),
  ('VT770190', 1, 'ADMIN', 770190, 0),
  ('VT770110', 1, 'ADMIN', 770110, 0),
  ('VT321595', 1, 'ADMIN', 321595, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP770120', 1, 'ADMIN', 'VT770120', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AGZ PKV lfd', 'Arbeitgeberzuschuss private KV laufend', 0, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', 'KVBeitragsermittlungPrivat', 0, 0, 0, 0),
  ('VTP770190', 1, 'ADMIN', 'VT770190', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PKV-Entgelt', 'Beitragspflichtiges Entgelt private KV', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP770110', 1, 'ADMIN', 'VT770110', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PKV-Beitrag', 'Beitrag private KV des Mitarbeiters', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP321595', 1, 'ADMIN', 'VT321595', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Entgelt and. AG', 'KV-Entgelt anderer Arbeitgeber', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
