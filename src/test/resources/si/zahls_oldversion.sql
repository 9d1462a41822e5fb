-- the DSVZ record of ZA1 was built in an older record version
UPDATE ZAHLSDSVZ_T SET versionsnr = '00' WHERE objectid = 'ZD1';
