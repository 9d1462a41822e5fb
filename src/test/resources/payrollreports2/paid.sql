-- the data receiving office of the AOKs (type 0) for the DEUV sender SND1 of si/sender.sql; its last
-- statement-of-contribution file was number 6
INSERT INTO DEUVRECIPIENT_T (objectid, version, lastuserid, typeofhealthfund, oiddeuvsender) VALUES ('RCP_AOK', 1, 'ADMIN', 0, 'SND1');
INSERT INTO DEUVRECIPIENTTP_T (objectid, version, lastuserid, oiddeuvrecipient, effectivefrom, effectiveuntil, validfrom, validuntil, stdcompanynumber, name, filenumberofdeuv, filenumberofstatementofcontributions)
  VALUES ('RCPTP_AOK', 1, 'ADMIN', 'RCP_AOK', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '10950169', 'DAV AOK', 12, 6);
-- the rates of AOK Bayern in 2022: general 14.6 %, reduced 14.0 %, additional contribution 1.3 %
UPDATE HEALTHFUNDTP_T SET percentagegeneral = 14.6, percentagereduced = 14.0, additionaldues = 1.3 WHERE objectid = 'HFTP9';
