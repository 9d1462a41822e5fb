-- from 2024-06-01 SIEE1 is in person group 102 (trainee), dues groups unchanged
UPDATE INSURANCE_T SET persongroup = 102 WHERE objectid = 'DCIN2';
