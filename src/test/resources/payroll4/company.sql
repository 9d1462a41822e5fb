-- PY11 master-data checks: PC1's foundations completed so that every check passes (no insolvency (1), seat, state, federal state,
-- 40-hour week, 24 months of calculation, certificate of incapacity from day 1)
INSERT INTO WORKINGTIME_T (objectid, version, lastuserid, workingtimekey, description) VALUES ('WT1', 1, 'ADMIN', 'VZ40', 'Vollzeit 40 Std.');
INSERT INTO WORKINGTIMETP_T (objectid, version, lastuserid, oidworkingtime, effectivefrom, effectiveuntil, validfrom, validuntil, weeklyworkingtime, workingdaysperweek, paidpublicholiday)
  VALUES ('WTTP1', 1, 'ADMIN', 'WT1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 40, 5, 'T');
UPDATE COMPANYFOUNDATIONS_T SET location = 'München', oidstate = 'ST000', oidfederalstate = 'FS09', oidworkingtime = 'WT1',
  monthsofcalculation = 24, aucertificatefrom = 1, statusbyinsolvency = 1 WHERE objectid = 'CF1';
-- the plant 01 of PC1 (PC1 uses plants) from the start of the company's history
INSERT INTO PLANT_T (objectid, version, lastuserid, oidheadcompany, plantkey) VALUES ('PL1', 1, 'ADMIN', 'PC1', '01');
INSERT INTO PLANTFOUNDATIONS_T (objectid, version, lastuserid, oidplant, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription,
  location, street, postalcode, city, oidstate, oidfederalstate, statusbyinsolvency, aucertificatefrom, churchratestandard)
  VALUES ('PF1', 1, 'ADMIN', 'PL1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Werk 1', 'Werk München', 'München', 'Werkstr. 5', '80331', 'München',
  'ST000', 'FS09', 1, 1, 'T');
