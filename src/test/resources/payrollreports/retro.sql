-- January 2022 recalculated in February (gross 4,000.00 -> 4,200.00): the January contribution record
-- known until January ends, the one known from February on, and the record of February (on top of dues.sql)
UPDATE INSURANCEDUES_T SET effectiveuntil = '2022-01-31' WHERE objectid = 'ID1';
INSERT INTO INSURANCEDUES_T (objectid, version, lastuserid, oidemployee, oidpcompany, oidhealthfund, typeoflistenum, typeofpaymentenum,
  effectivefrom, effectiveuntil, validfrom, validuntil, dateoflist, personnelnumber, surname, firstname, insuranceno, persongroup,
  duesgrouphi, duesgrouppi, duesgroupui, duesgroupni, numberofhiday, numberofpiday, numberofuiday, numberofniday, nichildeducation,
  payment, hipayment, pipayment, uipayment, nipayment, assessmentpayment, eelumpsumincometax, erlumpsumincometax, kugpayment,
  eehi1000, erhi1000, eehi2000, erhi2000, eehi3000, erhi3000, erhi5000, erhi6000, eepi0100, erpi0100, eepi0200, erpi0200, erpi0300, erpi0400, erpi0500, erpi0600,
  eeui0010, erui0010, eeui0020, erui0020, eeni0001, erni0001, eeni0002, erni0002, u1, u2, insolvencyassessmentdues, insolvencyassessmentpayment,
  addititionaldueshi, additionaldueshier, addititionalduesvhi, vhi, vni, pidifference, plantisemployer, additionaldecimal)
  VALUES ('ID2', 1, 'ADMIN', 'EE1', 'PC1', 'HF9', 0, 1,
  '2022-02-01', '2099-12-31', '2022-01-01', '2022-01-31', '2022-01-31', 1001, 'Mustermann', 'Max', '15170585M013', 101,
  1, 1, 1, 1, 30, 30, 30, 30, 'F',
  4200, 4200, 4200, 4200, 4200, 4200, 0, 0, 0,
  342, 342, 0, 0, 0, 0, 0, 0, 372, 372, 0, 0, 0, 0, 0, 0,
  52, 52, 0, 0, 96, 61, 0, 0, 36, 15.6, 0, 2.4,
  0, 0, 0, 0, 0, 0, 'F', 0);
INSERT INTO INSURANCEDUES_T (objectid, version, lastuserid, oidemployee, oidpcompany, oidhealthfund, typeoflistenum, typeofpaymentenum,
  effectivefrom, effectiveuntil, validfrom, validuntil, dateoflist, personnelnumber, surname, firstname, insuranceno, persongroup,
  duesgrouphi, duesgrouppi, duesgroupui, duesgroupni, numberofhiday, numberofpiday, numberofuiday, numberofniday, nichildeducation,
  payment, hipayment, pipayment, uipayment, nipayment, assessmentpayment, eelumpsumincometax, erlumpsumincometax, kugpayment,
  eehi1000, erhi1000, eehi2000, erhi2000, eehi3000, erhi3000, erhi5000, erhi6000, eepi0100, erpi0100, eepi0200, erpi0200, erpi0300, erpi0400, erpi0500, erpi0600,
  eeui0010, erui0010, eeui0020, erui0020, eeni0001, erni0001, eeni0002, erni0002, u1, u2, insolvencyassessmentdues, insolvencyassessmentpayment,
  addititionaldueshi, additionaldueshier, addititionalduesvhi, vhi, vni, pidifference, plantisemployer, additionaldecimal)
  VALUES ('ID3', 1, 'ADMIN', 'EE1', 'PC1', 'HF9', 0, 1,
  '2022-02-01', '2099-12-31', '2022-02-01', '2022-02-28', '2022-02-28', 1001, 'Mustermann', 'Max', '15170585M013', 101,
  1, 1, 1, 1, 30, 30, 30, 30, 'F',
  4000, 4000, 4000, 4000, 4000, 4000, 0, 0, 0,
  342, 342, 0, 0, 0, 0, 0, 0, 372, 372, 0, 0, 0, 0, 0, 0,
  52, 52, 0, 0, 96, 61, 0, 0, 36, 15.6, 0, 2.4,
  0, 0, 0, 0, 0, 0, 'F', 0);
-- the health fund's name as the calculation writes it into the records
UPDATE INSURANCEDUES_T SET hfdescription = 'AOK Bayern';
-- a value position of January written by February's calculation (the retroactive calculation)
CREATE TABLE VPTMP AS SELECT * FROM VALUEPOSITION_T WHERE oidemployee = 'EE1' AND valuetypenumber = 110000 LIMIT 1;
UPDATE VPTMP SET objectid = 'VPRETRO1', effectivefrom = '2022-02-01';
INSERT INTO VALUEPOSITION_T SELECT * FROM VPTMP;
DROP TABLE VPTMP;
