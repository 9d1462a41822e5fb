-- PY11 assignment checks: the health fund TK (HF1) and its assignment to PC1 from the start of history (2020-01-01): contribution
-- account 4711, U1 rate 1, U2 rate 1 settled with the dues (no refund account), dues paid by SEPA transfer from the company's
-- standard account at the bank BK1
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HF1', 1, 'ADMIN', 'TK');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, typeofhealthfund, stdcompanyno)
  VALUES ('HFTP1', 1, 'ADMIN', 'HF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'TK', 'Techniker Krankenkasse', 3, '15451439');
INSERT INTO BANK_T (objectid, version, lastuserid) VALUES ('BK1', 1, 'ADMIN');
INSERT INTO BANKTP_T (objectid, version, lastuserid, oidbank, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, bankcodenumber, biccode)
  VALUES ('BKTP1', 1, 'ADMIN', 'BK1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'Stadtsparkasse', 'Stadtsparkasse München', '70150000', 'SSKMDEMMXXX');
INSERT INTO COMPANYACCOUNT_T (objectid, version, lastuserid, oidpcompany, oidbank) VALUES ('CA1', 1, 'ADMIN', 'PC1', 'BK1');
INSERT INTO COMPANYACCOUNTTP_T (objectid, version, lastuserid, oidcompanyaccount, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, standardaccount, transfertype)
  VALUES ('CATP1', 1, 'ADMIN', 'CA1', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'T', 1);
INSERT INTO COMPHEALTHFUN_T (objectid, version, lastuserid, oidpcompany, oidplant, oidhealthfund) VALUES ('CHF1', 1, 'ADMIN', 'PC1', NULL, 'HF1');
INSERT INTO COMPHEALTHFUNTP_T (objectid, version, lastuserid, oidcomphealthfun, oidpcompany, oidplant, oidhealthfundroot, effectivefrom, effectiveuntil, validfrom, validuntil,
  assessment1, assessment2, assessment3, duesaccountnumber, typeofrefund, modeofpaymentsi, modeofpaymentkvdr, typeofbanktransfersi, typeofbanktransferkvdr,
  oidbank, iban, diffaddresshf, headduesvalidation, signatureatproof, settlementrefundassessments)
  VALUES ('CHFTP1', 1, 'ADMIN', 'CHF1', 'PC1', NULL, 'HF1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31',
  1, 1, 0, '4711', 1, 0, 0, 1, 1, 'BK1', 'DE02701500000000594937', 'F', 'F', 'F', 'F');
