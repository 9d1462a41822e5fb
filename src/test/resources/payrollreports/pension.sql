-- PC1 shows deductions and transfers on the payslip; EE1's direct insurance (pension scheme PS1) is paid
-- to the insurer's recipient record with its reason for transfer; January's pension value position 100.00
UPDATE COMPANYSETTINGS_T SET deductionsincltransonsoe = 'T' WHERE oidpcompany = 'PC1';
INSERT INTO RECIPIENT_T (objectid, version, lastuserid, recipientkey) VALUES ('RCPPS', 1, 'ADMIN', 'DV1');
INSERT INTO RECIPIENTTP_T (objectid, version, lastuserid, oidrecipient, effectivefrom, effectiveuntil, validfrom, validuntil,
  longdescription, typeofrecipientenum, modeofpaymentenum, typeofbanktransfer, iban, reasonfortransfer)
  VALUES ('RCPPSTP', 1, 'ADMIN', 'RCPPS', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31',
  'Muster Lebensversicherung AG', 0, 0, 0, 'DE02120300000000202051', 'Direktversicherung V-4711');
INSERT INTO EEPENSSCHEMEALL_T (objectid, version, lastuserid, contracttype, dateofentry, implementationway, modeofpayment,
  objectidroot, oidemployee, oidrecipient, revaluation, validfrom, validuntil)
  VALUES ('PSTP1', 1, 'ADMIN', 1, '2020-01-01', 1, 0, 'PS1', 'EE1', 'RCPPS', FALSE, '2020-01-01', '2099-12-31');
CREATE TABLE VPTMP AS SELECT * FROM VALUEPOSITION_T WHERE oidemployee = 'EE1' AND valuetypenumber = 110000 LIMIT 1;
UPDATE VPTMP SET objectid = 'VPPS1', genesisparenttype = 11, oidgenesisparent = 'PSTP1', oidrootgenesis = 'PS1', results = 100;
INSERT INTO VALUEPOSITION_T SELECT * FROM VPTMP;
DROP TABLE VPTMP;
