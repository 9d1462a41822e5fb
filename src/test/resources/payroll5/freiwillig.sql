-- Formula test data (with svlfd.sql and si2022.sql): the employee is voluntarily insured in the statutory KV (KV contribution
-- group 0, KV class key 1 "allgemein" as the formulas read marbBklFKv().value(), not private; PV group 1, PV class key 1):
-- ErmittlungSVEntgeltLfd creates 770020/770090 and 771020/771090; 770020 is evaluated by KVBeitragsermittlungFreiwillig2013,
-- 771020 by PVBeitragsermittlungFreiwillig2013 (employer subsidies), which write the contributions 770000/770005/771000,
-- the subsidy-eligible amounts 770080/771080 and the contributions of the employee 770010/771010. The employer subsidy is by the ceiling (erallowancevhi/vni 1).
UPDATE INSURANCE_T SET duesgrouphi = 0, privatehi = FALSE, contscalevhi = 1, duesgroupni = 1, contscalevni = 1, erallowancevhi = 1, erallowancevni = 1 WHERE objectid = 'IN1';
UPDATE VALUETYPETP_T SET resformula = 'KVBeitragsermittlungFreiwillig2013', category = 0, rankingnumber = 37 WHERE objectid = 'VTP770020';
UPDATE VALUETYPETP_T SET resformula = 'PVBeitragsermittlungFreiwillig2013', category = 0, rankingnumber = 37 WHERE objectid = 'VTP771020';
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES
  ('VT770000', 1, 'ADMIN', 770000, 0),
  ('VT770005', 1, 'ADMIN', 770005, 0),
  ('VT770010', 1, 'ADMIN', 770010, 0),
  ('VT770080', 1, 'ADMIN', 770080, 0),
  ('VT771000', 1, 'ADMIN', 771000, 0),
  ('VT771010', 1, 'ADMIN', 771010, 0),
  ('VT771080', 1, 'ADMIN', 771080, 0),
  ('VT771100', 1, 'ADMIN', 771100, 0),
  ('VT321595', 1, 'ADMIN', 321595, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP770000', 1, 'ADMIN', 'VT770000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Beitrag frw.', 'KV-Beitrag freiwillig', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP770005', 1, 'ADMIN', 'VT770005', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Zusatzbeitrag frw', 'KV-Zusatzbeitrag freiwillig', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP770010', 1, 'ADMIN', 'VT770010', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Beitrag AN frw.', 'KV-Beitrag Arbeitnehmer freiwillig', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP770080', 1, 'ADMIN', 'VT770080', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV AGZ-faehig', 'KV zuschussfaehiger Betrag', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP771000', 1, 'ADMIN', 'VT771000', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-Beitrag frw.', 'PV-Beitrag freiwillig', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP771010', 1, 'ADMIN', 'VT771010', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-Beitrag AN frw.', 'PV-Beitrag Arbeitnehmer freiwillig', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP771080', 1, 'ADMIN', 'VT771080', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV AGZ-faehig', 'PV zuschussfaehiger Betrag', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP771100', 1, 'ADMIN', 'VT771100', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'PV-Zuschuss frw. 2', 'PV-Zuschuss freiwillig 2', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0),
  ('VTP321595', 1, 'ADMIN', 'VT321595', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KV-Entgelt and. AG', 'KV-Entgelt anderer Arbeitgeber', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
-- the health fund of the employee: a BKK with the general rate 14.6 and the reduced rate 14.0 from 2022 and the monthly
-- total contributions of a voluntary member at the ceiling 4,837.50: KV 706.28 (also for the subsidy), PV 164.48 (3.4 %),
-- PV for the subsidy 147.54 (3.05 %)
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF5', 1, 'ADMIN', 'BKK5');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription,
  typeofhealthfund, answerback, stdcompanyno, percentagegeneral, percentagereduced, duesvhigeneral, duesvhigeneralgrant, duesvnigeneral, vniableforgrantgen)
  VALUES ('HFTP5', 1, 'ADMIN', 'HF5', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31', 'BKK5', 'Betriebskrankenkasse 5', 2, 0, '12345675', 14.6, 14.0,
  706.28, 706.28, 164.48, 147.54);
-- the PV rates of 2022: total 3.05 %, surcharge of the childless 0.35 %
UPDATE SOCIALINSURANCETP_T SET g_totalcontributionratefornursinginsurance = 3.05, g_eesurchargeni = 0.35 WHERE objectid = 'SITP2022';
UPDATE INSURANCE_T SET oidhealthfund = 'HF5' WHERE objectid = 'IN1';
-- assigned to the personnel company PC1
INSERT INTO COMPHEALTHFUN_T (objectid, version, lastuserid, oidpcompany, oidhealthfund) VALUES ('CHF5', 1, 'ADMIN', 'PC1', 'HF5');
INSERT INTO COMPHEALTHFUNTP_T (objectid, version, lastuserid, oidcomphealthfun, oidpcompany, oidhealthfundroot, effectivefrom, effectiveuntil, validfrom, validuntil, duesaccountnumber, typeofrefund)
  VALUES ('CHFTP5', 1, 'ADMIN', 'CHF5', 'PC1', 'HF5', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', '4711', 0);
-- the § 23c SGB IV payments the KV formula sums (none in the month)
INSERT INTO VALUETYPE_T (objectid, version, lastuserid, valuetypenumber, typeofvaluetype) VALUES ('VT129610', 1, 'ADMIN', 129610, 0);
INSERT INTO VALUETYPETP_T (objectid, version, lastuserid, oidvaluetype, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, category,
  eraevaluation, typeofpayment, rankingnumber, paidovertimehour, compresstosummary, useinterval, intervalmonths, onetimecreate,
  f1unit, f1totals, f1formula, f1selection, f1fix, f1fixvalue, f2unit, f2totals, f2formula, f2selection, f2fix, f2fixvalue,
  resunit, restotals, resformula, resselection, resfix, resfixvalue, typeofpiecework) VALUES
  ('VTP129610', 1, 'ADMIN', 'VT129610', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', '§ 23c SGB IV', 'Leistungen nach § 23c SGB IV', 26, 0, 0, 37, 'F', 'F', 'F', '', 'F', 0, 'F', '', 0, 0, 0, 0, 'F', '', 0, 0, 0, 0, 'T', '', 0, 0, 0, 0);
