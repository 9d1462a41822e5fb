-- PUEG rules (with si/employee.sql and si6/pueg_employee.sql): three more employees of SIPC1
-- 4712 without a tax id
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE2', 1, 'ADMIN', 'SIPC1', 4712, '2025-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, dateofwithdrawal, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('SIEM2', 1, 'ADMIN', 'SIEE2', '2025-09-01', '2025-09-01', '2025-09-01', NULL, '2025-09-01', '2099-12-31', '2025-09-01', '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIMA2', 1, 'ADMIN', 'SIEE2', 'Ohne', 'Id', '1985-06-15', 1, 'Lindenweg', '5', '80331', 'München', 'F', '2025-09-01', '2099-12-31', '2025-09-01', '2099-12-31');
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, oidhealthfund, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, multiplyemployment, insuranceno,
  firstname, surname, placeofbirth, assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension,
  modeofcalculation, remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIN2', 1, 'ADMIN', 'SIEE2', 'HF1', 101, 1, 1, 1, 1, 0, NULL, 'Id', 'Ohne', 'Berlin',
  -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, 'T', '2025-09-01', '2099-12-31', '2025-09-01', '2099-12-31');
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SITX2', 1, 'ADMIN', 'SIEE2', NULL, 1, 0, 0, 0, 2, '2025-09-01', '2099-12-31', '2025-09-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
-- 4713 entered 2025-08-01 without care insurance (dues group NI 0)
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE3', 1, 'ADMIN', 'SIPC1', 4713, '2025-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, dateofwithdrawal, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('SIEM3', 1, 'ADMIN', 'SIEE3', '2025-08-01', '2025-08-01', '2025-08-01', NULL, '2025-08-01', '2099-12-31', '2025-08-01', '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIMA3', 1, 'ADMIN', 'SIEE3', 'Frei', 'Paul', '1985-06-15', 1, 'Lindenweg', '5', '80331', 'München', 'F', '2025-08-01', '2099-12-31', '2025-08-01', '2099-12-31');
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, oidhealthfund, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, multiplyemployment, insuranceno,
  firstname, surname, placeofbirth, assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension,
  modeofcalculation, remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIN3', 1, 'ADMIN', 'SIEE3', 'HF1', 101, 1, 0, 1, 1, 0, NULL, 'Paul', 'Frei', 'Berlin',
  -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, 'T', '2025-08-01', '2099-12-31', '2025-08-01', '2099-12-31');
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SITX3', 1, 'ADMIN', 'SIEE3', '57549285017', 1, 0, 0, 0, 2, '2025-08-01', '2099-12-31', '2025-08-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
-- 4714 entered on the 1st five months ago and left at the end of last month (relative to today, so the withdrawal stays
-- inside the job's 48-month look-back); the request from the day of entry, sent the day after, was processed
SET @ENTRY = DATEADD('MONTH', -5, DATE_TRUNC('MONTH', CURRENT_DATE));
SET @LEAVE = DATEADD('DAY', -1, DATE_TRUNC('MONTH', CURRENT_DATE));
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE4', 1, 'ADMIN', 'SIPC1', 4714, @LEAVE, 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, dateofwithdrawal, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('SIEM4', 1, 'ADMIN', 'SIEE4', @ENTRY, @ENTRY, @ENTRY, @LEAVE, @ENTRY, '2099-12-31', @ENTRY, '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIMA4', 1, 'ADMIN', 'SIEE4', 'Weg', 'Anna', '1985-06-15', 1, 'Lindenweg', '5', '80331', 'München', 'F', @ENTRY, '2099-12-31', @ENTRY, '2099-12-31');
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, oidhealthfund, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, multiplyemployment, insuranceno,
  firstname, surname, placeofbirth, assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension,
  modeofcalculation, remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIN4', 1, 'ADMIN', 'SIEE4', 'HF1', 101, 1, 1, 1, 1, 0, NULL, 'Anna', 'Weg', 'Berlin',
  -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, 'T', @ENTRY, '2099-12-31', @ENTRY, '2099-12-31');
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SITX4', 1, 'ADMIN', 'SIEE4', '25746803196', 1, 0, 0, 0, 2, @ENTRY, '2099-12-31', @ENTRY, '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
INSERT INTO PUEGACCOUNT_T (objectid, version, lastuserid, oidemployee, oiddeuvsender, oiddeuvrecipient, createdon, reasonofdelivery, advicestate, currentfilenumber, validdate, abo, additionalstring, additionalstring1)
  VALUES ('PA4', 1, 'ADMIN', 'SIEE4', 'SND1', 'RCP_RV', DATEADD('HOUR', 34, @ENTRY), 1, 1, 13, @ENTRY, TRUE, FORMATDATETIME(@ENTRY, 'yyyy-MM-dd'), 'T');
INSERT INTO PUEGANFRAGE_T (objectid, version, lastuserid, oidpuegaccount, messageid, datumanfrage, kundennummer, zuordnungsmerkmal, ordnungsbegriff, idnr, geburtsdatum, abdatum, abo)
  VALUES ('PQ4', 1, 'ADMIN', 'PA4', '5b0c8a52-1c3e-4f7e-9a1d-0e2f4a6b8c04', FORMATDATETIME(DATEADD('HOUR', 34, @ENTRY), 'yyyyMMddHHmmssSSS'), '0321404469', '12345678-12345678-12345678', '200/4714', '25746803196', '1985-06-15', @ENTRY, TRUE);
