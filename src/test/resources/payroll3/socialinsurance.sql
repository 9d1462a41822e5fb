-- the stored social insurance values: one period from 2025 on that the master-data import continues
INSERT INTO SOCIALINSURANCETP_T (objectid, version, lastuserid, effectivefrom, effectiveuntil, validfrom, validuntil, g_lowwagefrom, g_lowwageuntil,
  g_insignificantmaximumlimitforlowincomeearnersamount, g_averagegeneralcontributionrateforallowanceinphi, g_totalcontributionrateforpensionersinsurance,
  g_totalcontributionrateforunemploymentinsurance, g_totalcontributionratefornursinginsurance, g_eesurchargeni, g_eesurchargehi, g_additionaldueshi,
  g_percentinsolvencyassessment, g_blanketcontributionrateforhealthinsuranceconcerninglowincomeearners, g_blanketcontributionrateforpensionersinsuranceconcerninglowincomeearners)
  VALUES ('SITP2025', 1, 'ADMIN', '2000-01-01', '2099-12-31', '2025-01-01', '2099-12-31', 556.01, 2000, 556, 14.6, 18.6, 2.6, 3.6, 0.6, 0, 2.5, 0.15, 13, 15);
