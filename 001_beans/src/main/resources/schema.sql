-- Admin tables (MySQL/MariaDB; also runs on H2 in MySQL mode). Column names are the domain properties.
CREATE TABLE IF NOT EXISTS s_org (
    organno VARCHAR(32) NOT NULL PRIMARY KEY,
    suporganno VARCHAR(32),
    locate VARCHAR(100),
    organname VARCHAR(100),
    organshortform VARCHAR(60),
    enname VARCHAR(100),
    orderno VARCHAR(10),
    distno VARCHAR(32),
    launchdate VARCHAR(20),
    organlevel VARCHAR(10),
    fincode VARCHAR(32),
    state VARCHAR(2),
    organchief VARCHAR(32),
    telnum VARCHAR(32),
    address VARCHAR(200),
    postcode VARCHAR(10),
    control VARCHAR(10),
    artiOrganno VARCHAR(32),
    distname VARCHAR(100),
    areaDevCateType VARCHAR(10),
    isMarketing VARCHAR(2),
    busiorganno VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS s_user (
    actorno VARCHAR(32) NOT NULL PRIMARY KEY,
    actorname VARCHAR(100),
    password VARCHAR(128),
    orgid VARCHAR(32),
    state VARCHAR(2)
);

CREATE TABLE IF NOT EXISTS s_user_profile (
    actorno VARCHAR(32) NOT NULL PRIMARY KEY,
    gitUsername VARCHAR(100),
    gitPassword VARCHAR(200),
    gitAccessToken VARCHAR(200),
    userTheme VARCHAR(50),
    userAvatar VARCHAR(200),
    lastUpdateTime VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS s_env_info (
    envId VARCHAR(32) NOT NULL PRIMARY KEY,
    envName VARCHAR(100),
    envUrl VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS s_role (
    roleno VARCHAR(32) NOT NULL PRIMARY KEY,
    rolename VARCHAR(100),
    orgid VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS s_roleuser (
    roleno VARCHAR(32) NOT NULL,
    actorno VARCHAR(32) NOT NULL,
    state DECIMAL(2),
    orgid VARCHAR(32),
    PRIMARY KEY (roleno, actorno)
);

CREATE TABLE IF NOT EXISTS s_resource (
    resourceid VARCHAR(64) NOT NULL PRIMARY KEY,
    cnname VARCHAR(100),
    systempk VARCHAR(32),
    url VARCHAR(300),
    parentid VARCHAR(64),
    tablename VARCHAR(60),
    procid VARCHAR(60),
    orderid INT,
    memo VARCHAR(200),
    icon VARCHAR(100),
    orgid VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS s_resourceaction (
    resourceid VARCHAR(64) NOT NULL,
    actid VARCHAR(32) NOT NULL,
    descr VARCHAR(100),
    flag VARCHAR(10),
    confirmmsg VARCHAR(200),
    orgid VARCHAR(32),
    PRIMARY KEY (resourceid, actid)
);

CREATE TABLE IF NOT EXISTS s_roleright (
    roleno VARCHAR(32) NOT NULL,
    resourceid VARCHAR(64) NOT NULL,
    actid VARCHAR(32) NOT NULL,
    state DECIMAL(2),
    orgid VARCHAR(32),
    PRIMARY KEY (roleno, resourceid, actid)
);
