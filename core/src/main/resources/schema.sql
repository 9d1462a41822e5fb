
-- framework basics: languages, locales, users, sorts of report presets, stored exceptions
-- (booleans "T"/"F")
CREATE TABLE IF NOT EXISTS LOCALE_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(20) NOT NULL,
    DESCRIPTION VARCHAR(80)
);
CREATE TABLE IF NOT EXISTS LANGUAGE_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(20) NOT NULL,
    NAME VARCHAR(80),
    IMPORTCODE VARCHAR(20),
    ISUSEDFORLOCALIZEDSTRING CHAR(1) DEFAULT 'F' NOT NULL,
    ISDEFAULT CHAR(1) DEFAULT 'F' NOT NULL,
    OIDLOCALE VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS USER_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    CODE VARCHAR(40) NOT NULL UNIQUE,
    NAME VARCHAR(80),
    PHONE VARCHAR(40),
    EMAIL VARCHAR(120),
    TRGENERATINGFORDEPUTIZING CHAR(1) DEFAULT 'F' NOT NULL
);
CREATE TABLE IF NOT EXISTS USERDEPUTIZING_T (
    OIDUSER VARCHAR(40) NOT NULL,
    OIDDEPUTY VARCHAR(40) NOT NULL,
    PRIMARY KEY (OIDUSER, OIDDEPUTY)
);
CREATE TABLE IF NOT EXISTS SORT_T (
    OBJECTID VARCHAR(40) PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS SORTELEMENT_T (
    OIDSORT VARCHAR(40) NOT NULL,
    POSITION INT NOT NULL,
    ATTRIBUTE VARCHAR(80),
    PRIMARY KEY (OIDSORT, POSITION)
);
CREATE TABLE IF NOT EXISTS STOREDEXCEPTION_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    DOMAIN VARCHAR(80),
    ERRORNUMBER INT,
    MESSAGE VARCHAR(4000),
    SERVERMETHOD VARCHAR(400),
    EXVALUES VARCHAR(4000)
);

-- exclusive execution locks of jobs (ExclusiveExecutionLockHelper; the helper also creates it)
CREATE TABLE IF NOT EXISTS EXCLUSIVELOCK_T (
    LOCKNAME VARCHAR(100) NOT NULL PRIMARY KEY,
    OWNERKEY VARCHAR(255) NOT NULL,
    HOSTNAME VARCHAR(255) NOT NULL,
    PID BIGINT NOT NULL,
    LOCKEDAT TIMESTAMP NOT NULL
);

-- persistency core: every row container table has OBJECTID (32-character ids), VERSION (optimistic
-- lock, 1 on insert), LASTUSERID, OBJECTTS, then one column per public field of XxxContainer.
CREATE TABLE IF NOT EXISTS LONGSTRING_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    CONTENT BLOB
);
CREATE TABLE IF NOT EXISTS EXTFILTERELEMENT_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    OIDEXTFILTER VARCHAR(40),
    SEQUENCENO INT,
    ATTRIBUTECODE VARCHAR(80),
    OPERATION INT,
    STRINGVALUE VARCHAR(255),
    BRACKET CHAR(1) DEFAULT 'F',
    FILTERJOIN INT
);
-- texts of an object per language (LocalizedStringContainer); one such table per owner class
CREATE TABLE IF NOT EXISTS FIXEDASSETLS_T (
    OBJECTID VARCHAR(40) PRIMARY KEY,
    VERSION INT NOT NULL,
    LASTUSERID VARCHAR(40),
    OBJECTTS TIMESTAMP,
    OIDOBJECT VARCHAR(40) NOT NULL,
    OIDLANGUAGE VARCHAR(40) NOT NULL,
    TEXT VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS AVERAGEVT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidvaluetype VARCHAR(255),
  useforhours VARCHAR(255),
  useforamounts VARCHAR(255),
  usefordays VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS CALCULATIONBASIC_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidemployee VARCHAR(255),
  validfrom VARCHAR(255),
  effectivefrom DATE
);

CREATE TABLE IF NOT EXISTS COMPALLOCEXTEND_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  transferaccounting VARCHAR(255),
  transfercosting VARCHAR(255),
  allocationkey VARCHAR(255),
  shortdescription VARCHAR(255),
  oidaccount VARCHAR(255),
  oidnlaccountproxy VARCHAR(255),
  oidemployeecircle VARCHAR(255),
  oidcostcenter VARCHAR(255),
  oidcostunit VARCHAR(255),
  oiddepartment VARCHAR(255),
  oidorgunit VARCHAR(255),
  oidpersonincharge1 VARCHAR(255),
  oidpersonincharge2 VARCHAR(255),
  posbookingnote DECIMAL(19,6),
  accountigsymbol INT,
  accountingtext VARCHAR(255),
  oidtaxcode BOOLEAN,
  taxrateaccounting INT,
  taxrate DECIMAL(19,6),
  costcenteronbonote VARCHAR(255),
  oidcosttypebase BOOLEAN,
  oidcostingquantity BOOLEAN,
  assignmentcriteria VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPALLOCFDT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidaccount VARCHAR(255),
  oidnlaccountproxy VARCHAR(255),
  assignmentcriteria VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS BANKTP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  biccode VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ASSESSMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  serialnumber VARCHAR(255),
  assessmentkey VARCHAR(255),
  submitpercentage VARCHAR(255),
  refundpcgenerale VARCHAR(255),
  oidhealthfundtp VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SOCIALINSURANCE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  validfrom VARCHAR(255),
  eesurchargehi VARCHAR(255),
  totalduepcni VARCHAR(255),
  eesurchargeni VARCHAR(255),
  duepcphiallowance VARCHAR(255),
  duepcpiforlie DECIMAL(19,6),
  duepchiforlie DECIMAL(19,6),
  totalduepcpi DECIMAL(19,6),
  totalduepcui DECIMAL(19,6),
  additionaldueshi VARCHAR(255),
  percinsolvencyass BOOLEAN
);

CREATE TABLE IF NOT EXISTS PLANTFOUNDATIONS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  validfrom VARCHAR(255),
  validuntil VARCHAR(255),
  oidplant VARCHAR(255),
  oidfederalstate VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS CONSEQUENCEVT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  fororientation VARCHAR(255),
  buffercostunit VARCHAR(255),
  buffercostcenter VARCHAR(255),
  bufferperforfactor VARCHAR(255),
  bufferpercentage VARCHAR(255),
  bufferresult VARCHAR(255),
  bufferfactor2 VARCHAR(255),
  bufferfactor1 VARCHAR(255),
  delivcostunit VARCHAR(255),
  delivcostcenter VARCHAR(255),
  delivperformfactor VARCHAR(255),
  delivpercentage VARCHAR(255),
  delivresult VARCHAR(255),
  delivfactor2 VARCHAR(255),
  delivfactor1 VARCHAR(255),
  forclassification VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTINGYEAR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP
);

CREATE TABLE IF NOT EXISTS COSTCENTREBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTUNITBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  shortdescription VARCHAR(255),
  longdescription VARCHAR(255),
  validfrom TIMESTAMP,
  validuntil TIMESTAMP,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTTYPEBASE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  oidcostaccount VARCHAR(255),
  code VARCHAR(255),
  subcode VARCHAR(255),
  description VARCHAR(255),
  fixvarsplit VARCHAR(1),
  fixpercentage DECIMAL(31,10)
);

CREATE TABLE IF NOT EXISTS COSTINGQUANTITY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255),
  oidquantityunit VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTPLANVARIANT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTINGSETUP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  validfrom TIMESTAMP,
  oidbasecurrency VARCHAR(255),
  fixvarsplit VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS COSTINGGROUP_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidroot VARCHAR(255),
  oidparent VARCHAR(255),
  code VARCHAR(255),
  description VARCHAR(255),
  grouptype INT,
  manager VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS DISTRIBUTIONKEY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcostingquantity VARCHAR(255),
  oidcostingyear VARCHAR(255),
  code VARCHAR(255),
  isaveragevalue VARCHAR(1),
  keytype SMALLINT,
  costingarea VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTCENTREDISTRIBUTION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistributionkey VARCHAR(255),
  oidcostcentre VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTUNITDISTRIBUTION_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistributionkey VARCHAR(255),
  oidcostunit VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS QUANTITYELEMENT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oiddistribution VARCHAR(255),
  perioddate TIMESTAMP,
  quantity DECIMAL(31,10)
);

CREATE TABLE IF NOT EXISTS COSTGROUPTYPE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidgroup VARCHAR(255),
  oidcosttype VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COMPANY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  name VARCHAR(255),
  oiddefaultlanguage VARCHAR(255),
  oidconsolidationcompanyma VARCHAR(255),
  oidcountry VARCHAR(255),
  ectaxnumber VARCHAR(255),
  note VARCHAR(255),
  jurisdiction INT,
  stoppedfrom TIMESTAMP
);

CREATE TABLE IF NOT EXISTS COMPANYADDRESS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  validfrom TIMESTAMP,
  shortname VARCHAR(255),
  name VARCHAR(255),
  street VARCHAR(255),
  postalcode VARCHAR(255),
  town VARCHAR(255),
  oidcountry VARCHAR(255),
  postofficebox VARCHAR(255),
  postcodepostofficebox VARCHAR(255),
  region VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COUNTRY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  isocode VARCHAR(255),
  description VARCHAR(255),
  eucodes VARCHAR(1),
  sepacodeset VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CURRENCY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  swift VARCHAR(255),
  description VARCHAR(255),
  decimalplaces INT,
  rappenrounding VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS CONVERSIONTABLE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS EXCHANGERATE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidconversiontable VARCHAR(255),
  oidcurrency VARCHAR(255),
  oidbasecurrency VARCHAR(255),
  validfrom TIMESTAMP,
  rate DECIMAL(31,10),
  inverserate VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS SETTING_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  application VARCHAR(255),
  section VARCHAR(255),
  username VARCHAR(255),
  settingkey VARCHAR(255),
  value VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS SYSTEMOPTIONS_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  faxsoftware INT
);

CREATE TABLE IF NOT EXISTS SYSTEMOPTIONSEXT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  onlinesearchmode INT
);

CREATE TABLE IF NOT EXISTS ADVISOR_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  name VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS QUANTITYUNIT_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  code VARCHAR(255),
  names VARCHAR(255),
  decimalplaces INT
);

CREATE TABLE IF NOT EXISTS ANALYSISCODECATEGORY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(255),
  categorytype INT
);

CREATE TABLE IF NOT EXISTS ANALYSISCODETABLE_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcategory VARCHAR(255),
  sequenceno INT,
  shortname VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ANALYSISCODEENTRY_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidtable VARCHAR(255),
  code VARCHAR(255),
  text VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS COSTSCTCCCU_T (
  objectid VARCHAR(40) PRIMARY KEY,
  version INT,
  lastuserid VARCHAR(40),
  objectts TIMESTAMP,
  oidcompany VARCHAR(40), oidcostcentre VARCHAR(40), oidcostunit VARCHAR(40), oidcosttypebase VARCHAR(40),
  oidcostingyear VARCHAR(40), oidcurrency VARCHAR(40), oidplanvariant VARCHAR(40), costingarea SMALLINT, currencytype INT,
  amountdebit DECIMAL(31,10), amountcredit DECIMAL(31,10), quantitydebit DECIMAL(31,10), quantitycredit DECIMAL(31,10),
  startamountdebit DECIMAL(31,10), startamountcredit DECIMAL(31,10), startquantdebit DECIMAL(31,10), startquantcredit DECIMAL(31,10),
  amountdebitfix DECIMAL(31,10), amountcreditfix DECIMAL(31,10), startamoundebitfix DECIMAL(31,10), startamoucreditfix DECIMAL(31,10),
  amountdebitvar DECIMAL(31,10), amountcreditvar DECIMAL(31,10), startamoundebitvar DECIMAL(31,10), startamoucreditvar DECIMAL(31,10),
  costcentreprevid DECIMAL(31,0), costunitprevid DECIMAL(31,0), planvariantprevid VARCHAR(40)
);
-- balances as the costing analyses read them (CostingSplitKstKtrKoaBalancePersistencyManager)
CREATE VIEW IF NOT EXISTS ANALYSECTCCCUBAL_V AS
  SELECT b.*, b.oidcosttypebase AS oidcosttype FROM COSTSCTCCCU_T b;

-- P3: social-insurance messaging and payroll reports
CREATE TABLE IF NOT EXISTS DEUVACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    reasonofdelivery VARCHAR(4000),
    validfrom TIMESTAMP
);
CREATE TABLE IF NOT EXISTS DEUVDSAK_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalstring VARCHAR(4000),
    additionalstring1 VARCHAR(4000),
    advicestate VARCHAR(4000),
    azvu VARCHAR(4000),
    bbnrabsender VARCHAR(4000),
    bbnras VARCHAR(4000),
    bbnrempfaenger VARCHAR(4000),
    bbnrvu VARCHAR(4000),
    canceled VARCHAR(4000),
    currentfilenumber VARCHAR(4000),
    datensatzid VARCHAR(4000),
    datensatzidursprun VARCHAR(4000),
    ed VARCHAR(4000),
    errormessage VARCHAR(4000),
    fean VARCHAR(4000),
    fekz VARCHAR(4000),
    gd VARCHAR(4000),
    kennung VARCHAR(4000),
    kennzst VARCHAR(4000),
    mmdl VARCHAR(4000),
    mmgd VARCHAR(4000),
    mmko VARCHAR(4000),
    mmsl VARCHAR(4000),
    mmwa VARCHAR(4000),
    modid VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    prodid VARCHAR(4000),
    verfahren VARCHAR(4000),
    versionsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DEUVDSAKDBDL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    additionalstring VARCHAR(4000),
    dtga VARCHAR(4000),
    emailap VARCHAR(4000),
    hausnr VARCHAR(4000),
    kennung VARCHAR(4000),
    kennzl VARCHAR(4000),
    ldkz VARCHAR(4000),
    name1 VARCHAR(4000),
    name2 VARCHAR(4000),
    name3 VARCHAR(4000),
    nameap VARCHAR(4000),
    oiddeuvdsak VARCHAR(4000),
    ort VARCHAR(4000),
    plz VARCHAR(4000),
    postfach VARCHAR(4000),
    str VARCHAR(4000),
    telap VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS DEUVSENDING_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidpcompany VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS EAUACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absenttimechanged VARCHAR(4000),
    additionaldate1 VARCHAR(4000),
    additionaldate2 VARCHAR(4000),
    additionalenum1 VARCHAR(4000),
    additionalenum2 VARCHAR(4000),
    additionalint1 VARCHAR(4000),
    additionalint2 VARCHAR(4000),
    additionalstring1 VARCHAR(4000),
    additionalstring2 VARCHAR(4000),
    advicestate VARCHAR(4000),
    aktenzeichensv VARCHAR(4000),
    aktenzeichenvu VARCHAR(4000),
    canceled VARCHAR(4000),
    createdon VARCHAR(4000),
    currentfilenumber VARCHAR(4000),
    daterefreshstatus VARCHAR(4000),
    effectivefrom TIMESTAMP,
    errormessage VARCHAR(4000),
    iscanceldfromhf VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    oidemployee VARCHAR(4000),
    reasonofdelivery VARCHAR(4000),
    reasonofinterrupt VARCHAR(4000),
    succession VARCHAR(4000),
    transmitted VARCHAR(4000),
    validfrom TIMESTAMP,
    validuntil VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS EAUACCOUNTALL_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absenttimechanged VARCHAR(4000),
    additionaldate1 VARCHAR(4000),
    advicestate VARCHAR(4000),
    aktenzeichensv VARCHAR(4000),
    aktenzeichenvu VARCHAR(4000),
    canceled VARCHAR(4000),
    createdon VARCHAR(4000),
    currentfilenumber VARCHAR(4000),
    daterefreshstatus VARCHAR(4000),
    effectivefrom TIMESTAMP,
    errormessage VARCHAR(4000),
    iscanceldfromhf VARCHAR(4000),
    oiddeuvrecipient VARCHAR(4000),
    oiddeuvsender VARCHAR(4000),
    oidemployee VARCHAR(4000),
    reasonofdelivery VARCHAR(4000),
    reasonofinterrupt VARCHAR(4000),
    succession VARCHAR(4000),
    transmitted VARCHAR(4000),
    validfrom TIMESTAMP,
    validuntil VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS EUBPDSAG_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absn VARCHAR(4000),
    additionalstring VARCHAR(4000),
    ed VARCHAR(4000),
    epnr VARCHAR(4000),
    fean VARCHAR(4000),
    fekz VARCHAR(4000),
    mandant VARCHAR(4000),
    mms1 VARCHAR(4000),
    oideubpaccount VARCHAR(4000),
    oideubpdsst VARCHAR(4000),
    oidpcompany VARCHAR(4000),
    oidplant VARCHAR(4000),
    oidplantplace VARCHAR(4000),
    versionsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS EUBPDSAN_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    absn VARCHAR(4000),
    additionalstring VARCHAR(4000),
    azvu VARCHAR(4000),
    ed VARCHAR(4000),
    epnr VARCHAR(4000),
    fean VARCHAR(4000),
    fekz VARCHAR(4000),
    mandant VARCHAR(4000),
    oidemployee VARCHAR(4000),
    oideubpaccount VARCHAR(4000),
    oideubpdsst VARCHAR(4000),
    versionsnr VARCHAR(4000),
    vsnr VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGREACCOUNT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidaccount VARCHAR(4000),
    oidnlaccountproxy VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGREPORTPRE_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    alignment INT,
    basisofreport VARCHAR(4000),
    changeofends1 BOOLEAN,
    changeofends2 BOOLEAN,
    changeofends3 BOOLEAN,
    changeofends4 BOOLEAN,
    changeofends5 BOOLEAN,
    changeofends6 BOOLEAN,
    column1 INT,
    column2 INT,
    column3 INT,
    column4 INT,
    column5 INT,
    column6 INT,
    includewithdrawal BOOLEAN,
    monthly BOOLEAN,
    reportname VARCHAR(4000),
    selectallvaluetype BOOLEAN,
    totalsformation1 BOOLEAN,
    totalsformation2 BOOLEAN,
    totalsformation3 BOOLEAN,
    totalsformation4 BOOLEAN,
    totalsformation5 BOOLEAN,
    totalsformation6 BOOLEAN
);
CREATE TABLE IF NOT EXISTS COSTINGREPORTVT_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidvaluetype VARCHAR(4000),
    reversesign VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS COSTINGRESTATI_T (
    objectid VARCHAR(40) PRIMARY KEY,
    version INT,
    lastuserid VARCHAR(40),
    objectts TIMESTAMP,
    oidstistcalval VARCHAR(4000)
);

-- P5: payments of a payment run (com.dravodor.common.persistency.payment.PaymentContainer)
CREATE TABLE IF NOT EXISTS PAYMENT_T (objectid VARCHAR(40) PRIMARY KEY, version INT, lastuserid VARCHAR(40), objectts TIMESTAMP, oidcurrency VARCHAR(255), oidbankaccount VARCHAR(255), oidsession VARCHAR(255), oidpersonalacc VARCHAR(255), amount DECIMAL(19,4), baseamount DECIMAL(19,4), documentdate DATE, name VARCHAR(255), typeofpayment VARCHAR(255), esrnumber VARCHAR(255), postchequeaccount VARCHAR(255), membernumber VARCHAR(255), bankname VARCHAR(255), banksortingcode VARCHAR(255), bankaccountnumber VARCHAR(255), swift VARCHAR(255), shortaddressowner VARCHAR(255), sepamandate VARCHAR(255), note VARCHAR(255), referencenumber VARCHAR(255), sequencenumber VARCHAR(255), oidnominalaccount VARCHAR(255), processid VARCHAR(255));
