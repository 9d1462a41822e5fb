-- the pension insurance (DSRV) as data receiving office of SND1
INSERT INTO DEUVRECIPIENT_T (objectid, version, lastuserid, typeofhealthfund, oiddeuvsender) VALUES ('RCP_RV', 1, 'ADMIN', 7, 'SND1');
INSERT INTO DEUVRECIPIENTTP_T (objectid, version, lastuserid, oiddeuvrecipient, effectivefrom, effectiveuntil, validfrom, validuntil, stdcompanynumber, name, filenumberofdeuv)
  VALUES ('RCPTP_RV', 1, 'ADMIN', 'RCP_RV', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '66667777', 'DSRV', 12);
