-- Payroll reports test data (on top of payroll/global, company, valuetypes, employee):
-- tax allowances of EE1 and its tax id; value type group of the salary
UPDATE TAX_T SET incometaxreturnyy = 0, freeallowancemm = 0, freeallowanceyy = 0, addamountmm = 0, addamountyy = 0, percentagesplit = 0, tin = '12345678903', oidfederalstate = 'FS09' WHERE objectid = 'TX1';
-- church tax of Bavaria: 8 %
UPDATE FEDERALSTATETP_T SET shortdesctaxlaw = 'BY', churchtax = 8 WHERE objectid = 'FSTP09';
-- print settings of the statement of earnings: gross salary (+), wage tax and contributions (-), net pay
UPDATE VALUETYPE_T SET typeofvaluetype = 1 WHERE valuetypenumber IN (110000);
UPDATE VALUETYPE_T SET typeofvaluetype = 2 WHERE valuetypenumber IN (600100, 600200, 610100, 610200, 610300, 610400);
UPDATE VALUETYPETP_T SET printonsoeresult = 1, printonsoefactor1 = 0, printonsoefactor2 = 0, noprintbyzero = 3, compressiononsoe = 0, fontonsoe = 0, blanklineonsoe = 0,
  positiononsoe = CASE oidvaluetype WHEN 'VT110000' THEN 1 WHEN 'VT600100' THEN 10 WHEN 'VT600200' THEN 11 WHEN 'VT610100' THEN 20 WHEN 'VT610200' THEN 21
  WHEN 'VT610300' THEN 22 WHEN 'VT610400' THEN 23 WHEN 'VT700100' THEN 30 ELSE 40 END
  WHERE oidvaluetype IN ('VT110000', 'VT600100', 'VT600200', 'VT610100', 'VT610200', 'VT610300', 'VT610400', 'VT700100', 'VT890000');
UPDATE VALUETYPETP_T SET blanklineonsoe = 1 WHERE oidvaluetype = 'VT700100';
-- health fund AOK Bayern: EE1 is insured there, PC1 pays its contributions to it
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF9', 1, 'ADMIN', 'AOKBY');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP9', 1, 'ADMIN', 'HF9', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'AOK Bayern', 'AOK Bayern Die Gesundheitskasse', 0, '108310400');
UPDATE INSURANCE_T SET oidhealthfund = 'HF9' WHERE objectid = 'IN1';
INSERT INTO COMPHEALTHFUN_T (objectid, version, lastuserid, oidpcompany, oidhealthfund) VALUES ('CHF9', 1, 'ADMIN', 'PC1', 'HF9');
INSERT INTO COMPHEALTHFUNTP_T (objectid, version, lastuserid, oidcomphealthfun, oidpcompany, oidhealthfundroot, effectivefrom, effectiveuntil, validfrom, validuntil, duesaccountnumber, typeofrefund)
  VALUES ('CHFTP9', 1, 'ADMIN', 'CHF9', 'PC1', 'HF9', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', '4711', 0);
-- tax office München (9143) of PC1 with the company's tax number
INSERT INTO TAXOFFICE_T (objectid, version, lastuserid, taxoffice) VALUES ('TO9143', 1, 'ADMIN', '9143');
INSERT INTO TAXOFFICETP_T (objectid, version, lastuserid, oidtaxoffice, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription)
  VALUES ('TOTP9143', 1, 'ADMIN', 'TO9143', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'Finanzamt München');
INSERT INTO COMPANYTAXOFFICE_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, oidtaxoffice, taxnumber)
  VALUES ('CTO1', 1, 'ADMIN', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'TO9143', '9143012345678');
-- social insurance values of 2022: transition area ("Übergangsbereich") 450.01 to 1,300.00, rates
-- (KV allowance 14.0, RV 18.6, AV 2.4, PV 3.05 + 0.35 surcharge, KV additional 1.3, insolvency 0.09,
-- lump sums for marginal jobs KV 13, RV 15); lump-sum income tax 2 %
INSERT INTO SOCIALINSURANCETP_T (objectid, version, lastuserid, effectivefrom, effectiveuntil, validfrom, validuntil, g_lowwagefrom, g_lowwageuntil,
  g_insignificantmaximumlimitforlowincomeearnersamount, g_averagegeneralcontributionrateforallowanceinphi, g_totalcontributionrateforpensionersinsurance,
  g_totalcontributionrateforunemploymentinsurance, g_totalcontributionratefornursinginsurance, g_eesurchargeni, g_eesurchargehi, g_additionaldueshi,
  g_percentinsolvencyassessment, g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners, g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners)
  VALUES ('SITP2022', 1, 'ADMIN', '2000-01-01', '2099-12-31', '2022-01-01', '2022-12-31', 450.01, 1300, 450, 14.0, 18.6, 2.4, 3.05, 0.35, 0, 1.3, 0.09, 13, 15);
INSERT INTO LUMPSUMINCOMETAX_T (objectid, version, lastuserid, typeofconsolidation) VALUES ('LST2', 1, 'ADMIN', 0);
INSERT INTO LUMPSUMINCOMETAXTP_T (objectid, version, lastuserid, oidlumpsumincometax, effectivefrom, effectiveuntil, validfrom, validuntil, amount, percentage)
  VALUES ('LSTTP2', 1, 'ADMIN', 'LST2', '2000-01-01', '2099-12-31', '2013-01-01', '2099-12-31', 450, 2);
-- the company writes German (the wage account prints its dates in the company's language)
MERGE INTO LOCALE_T (objectid, code, description) KEY (objectid) VALUES ('LOCDEDE', 'de_DE', 'Deutsch (Deutschland)');
MERGE INTO LANGUAGE_T (objectid, code, name, isusedforlocalizedstring, isdefault, oidlocale) KEY (objectid) VALUES ('LDE', 'de', 'Deutsch', 'T', 'T', 'LOCDEDE');
UPDATE COMPANY_T SET oiddefaultlanguage = 'LDE' WHERE objectid = 'CO1';
-- PC1 is in Bavaria, Germany, and works 40 hours a week
UPDATE COMPANYFOUNDATIONS_T SET oidfederalstate = 'FS09', oidstate = 'ST000' WHERE objectid = 'CF1';
