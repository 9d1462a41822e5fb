-- (after si7/dsab.sql) the only salary is that of June 2024; October and November have no earnings
UPDATE VALUEPOSITION_T SET validfrom = '2024-06-01', validuntil = '2024-06-30', effectivefrom = '2024-06-01' WHERE objectid IN ('DSVP10', 'DSVP10S');
DELETE FROM VALUEPOSITION_T WHERE objectid IN ('DSVP11', 'DSVP11S', 'DSVP11K');
