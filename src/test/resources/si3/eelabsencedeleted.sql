-- EEL: the sickness SIEAT1 of eel.sql, certified in SIEELP1 (eelprocessed.sql), is deleted afterwards
UPDATE EEABSENTTIME_T SET isdeleted = 'T' WHERE objectid = 'SIEA1';
