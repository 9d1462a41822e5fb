-- the contribution record (Beitragssoll) of EE1 for January 2022 at AOK Bayern, as the month's
-- calculation gives it: gross 4,000.00; KV 14.6 % + 1.3 % (2x 319.00 less the half of 0.4 … as
-- calculated: 342.00 each side), RV 9.3 % each side, AV 1.3 %, PV employee 2.4 % / employer 1.525 %
INSERT INTO INSURANCEDUES_T (objectid, version, lastuserid, oidemployee, oidpcompany, oidhealthfund, typeoflistenum, typeofpaymentenum,
  effectivefrom, effectiveuntil, validfrom, validuntil, dateoflist, personnelnumber, surname, firstname, insuranceno, persongroup,
  duesgrouphi, duesgrouppi, duesgroupui, duesgroupni, numberofhiday, numberofpiday, numberofuiday, numberofniday, nichildeducation,
  payment, hipayment, pipayment, uipayment, nipayment, assessmentpayment, eelumpsumincometax, erlumpsumincometax, kugpayment,
  eehi1000, erhi1000, eehi2000, erhi2000, eehi3000, erhi3000, erhi5000, erhi6000, eepi0100, erpi0100, eepi0200, erpi0200, erpi0300, erpi0400, erpi0500, erpi0600,
  eeui0010, erui0010, eeui0020, erui0020, eeni0001, erni0001, eeni0002, erni0002, u1, u2, insolvencyassessmentdues, insolvencyassessmentpayment,
  addititionaldueshi, additionaldueshier, addititionalduesvhi, vhi, vni, pidifference, plantisemployer, additionaldecimal)
  VALUES ('ID1', 1, 'ADMIN', 'EE1', 'PC1', 'HF9', 0, 1,
  '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31', '2022-01-31', 1001, 'Mustermann', 'Max', '15170585M013', 101,
  1, 1, 1, 1, 30, 30, 30, 30, 'F',
  4000, 4000, 4000, 4000, 4000, 4000, 0, 0, 0,
  342, 342, 0, 0, 0, 0, 0, 0, 372, 372, 0, 0, 0, 0, 0, 0,
  52, 52, 0, 0, 96, 61, 0, 0, 36, 15.6, 0, 2.4,
  0, 0, 0, 0, 0, 0, 'F', 0);
