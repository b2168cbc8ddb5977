/*
 * Command types; the tests pass these names as the first program argument.
 */
package com.lc.ibps.cloud.mq.core.constants;

public enum CommandType {
    REMOVECACHE, SYNCDATASOURCE, TENANTSCHEMA
}
