-- the health fund AOK (HFA) in use with the company number of the ITSG entry of the master data file;
-- its period carries the old name and no additional contribution
INSERT INTO HEALTHFUND_T (objectid, version, lastuserid, healthfundkey) VALUES ('HFA', 1, 'ADMIN', 'AOK');
INSERT INTO HEALTHFUNDTP_T (objectid, version, lastuserid, oidhealthfund, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription,
  typeofhealthfund, answerback, stdcompanyno, administratebyuser, additionaldues)
  VALUES ('HFATP1', 1, 'ADMIN', 'HFA', '2000-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AOK alt', 'AOK alter Name', 0, '0', '98000006', 'F', 0);
