-- employee 4710 (SIEE0, the same person as SIEE1, insured with HF2 BARMER) entered 2023-01-01 and withdrew 2023-12-31;
-- SIEE1 (entered 2024-01-01, withdrawn 2024-11-30, deuv_withdrawal.sql) is its successor (EESUCCESSOR_T): the health fund
-- differs (HF2 up to 2023-12-31, HF1 from 2024-01-01), so SIEE0 is de-registered with 31 and SIEE1 registered with 11
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF2', 1, 'ADMIN', 'BEK');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP2', 1, 'ADMIN', 'HF2', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'BARMER', 'BARMER', 3, '42938966');
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE0', 1, 'ADMIN', 'SIPC1', 4710, '2024-01-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO EMPLOYMENT_T (objectid, version, lastuserid, oidemployee, dateofentry, dateofentrysi, contractstart, dateofwithdrawal, effectivefrom, effectiveuntil, validfrom, validuntil,
  limitedemployment, specialchecks, withdrawaldeath, checkinsolvency, employmentcategory, typeofemployment)
  VALUES ('SIEM0', 1, 'ADMIN', 'SIEE0', '2023-01-01', '2023-01-01', '2023-01-01', '2023-12-31', '2023-01-01', '2099-12-31', '2023-01-01', '2099-12-31', 'F', 'F', 'F', 'F', 0, 0);
INSERT INTO MASTER_T (objectid, version, lastuserid, oidemployee, surname, firstname, dateofbirth, sex, street, streetnumber, postalcode, domicile, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIMA0', 1, 'ADMIN', 'SIEE0', 'Muster', 'Erika', '1980-02-29', 0, 'Lindenweg', '3', '80331', 'München', 'F',
  '2023-01-01', '2099-12-31', '2023-01-01', '2099-12-31');
INSERT INTO INSURANCE_T (objectid, version, lastuserid, oidemployee, oidhealthfund, persongroup, duesgrouphi, duesgroupni, duesgroupui, duesgrouppi, duesgroups, multiplyemployment, insuranceno,
  firstname, surname, placeofbirth, assessmentduty, choiseofdueshi, choiseofduesni, contscalevhi, contscalevni, contributionscalephi, demandoffreeamount, modeofpension,
  modeofcalculation, remittance, multipleincome, specialcategoryofpersons, typeageparttime, insolvencyduty, deuvadviceable, oidnationality, effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIIN0', 1, 'ADMIN', 'SIEE0', 'HF2', 101, 1, 1, 1, 1, '1111', 0, '12290280M014', 'Erika', 'Muster', 'Berlin',
  -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, 'T', 'T', 'ST000', '2023-01-01', '2099-12-31', '2023-01-01', '2099-12-31');
INSERT INTO EESUCCESSOR_T (objectid, version, lastuserid, oidemployee, oidsuccessor) VALUES ('SISUC1', 1, 'ADMIN', 'SIEE0', 'SIEE1');
