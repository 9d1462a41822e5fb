-- DSAK: the health fund HF1 (TK) is assigned to the company SIPC1 (U1 assessment no. 1, refunding 80 %, U2 no. 2)
INSERT INTO COMPHEALTHFUN_T (objectid, version, lastuserid, oidpcompany, oidplant, oidhealthfund) VALUES ('SICHF1', 1, 'ADMIN', 'SIPC1', NULL, 'HF1');
INSERT INTO COMPHEALTHFUNTP_T (objectid, version, lastuserid, oidcomphealthfun, oidpcompany, oidplant, oidhealthfundroot, effectivefrom, effectiveuntil, validfrom, validuntil, assessment1, assessment2, assessment3)
  VALUES ('SICHFTP1', 1, 'ADMIN', 'SICHF1', 'SIPC1', NULL, 'HF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 1, 2, 0);
-- the TK as the health-fund master data hold it (answer-back health fund, not kept by the user), found by its number for the DSAK protocol
UPDATE HEALTHFUNDTP_T SET answerback = '0', administratebyuser = 'F' WHERE objectid = 'HFTP1';
