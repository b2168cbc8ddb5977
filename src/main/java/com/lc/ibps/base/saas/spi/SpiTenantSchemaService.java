/*
 * Contract for creating and dropping a schema identified by an untyped value.
 */
package com.lc.ibps.base.saas.spi;

public interface SpiTenantSchemaService {

    void create(Object data);

    void drop(Object data);
}
