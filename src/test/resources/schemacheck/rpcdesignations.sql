-- designations of the personnel-cost extract: a material expense (type 11) whose description changed on 2024-01-01,
-- a category (type 12), and a criterion and a specificity of that category
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('ME1', 1, 'ADMIN', 11, 'LAP');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ME1TP1', 1, 'ADMIN', 'ME1', '2020-01-01', '2099-12-31', '2020-01-01', '2023-12-31', 'Laptop', 'Laptop');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ME1TP2', 1, 'ADMIN', 'ME1', '2020-01-01', '2099-12-31', '2024-01-01', '2099-12-31', 'Notebook', 'Notebook 14 Zoll');
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('CAT1', 1, 'ADMIN', 12, 'IT');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('CAT1TP', 1, 'ADMIN', 'CAT1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'IT', 'IT-Kenntnisse');
INSERT INTO SMCRITERION_T (objectid, version, lastuserid, designationkey, oidcategory) VALUES ('SMC1', 1, 'ADMIN', 'JAVA', 'CAT1');
INSERT INTO SMCRITERIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('SMC1TP', 1, 'ADMIN', 'SMC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Java', 'Programmierung in Java');
INSERT INTO SMSPECIFICITY_T (objectid, version, lastuserid, designationkey, oidcategory) VALUES ('SMS1', 1, 'ADMIN', 'GUT', 'CAT1');
INSERT INTO SMSPECIFICITYTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, qualityrating)
  VALUES ('SMS1TP', 1, 'ADMIN', 'SMS1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'gut', 'gute Kenntnisse', 2);
