/*
 * Handles TENANTSCHEMA commands by creating or dropping a tenant schema for the message data. send
 * ignores empty messages, picks the first non-empty SpiTenantSchemaService found through service
 * loading, and logs a warning if there is none. The "action" variable of the message chooses
 * between create and drop.
 */
package com.lc.ibps.cloud.message.handler.command;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.SpiServiceUtil;
import com.lc.ibps.base.saas.spi.SpiTenantSchemaService;
import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.core.constants.CommandType;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TenantschemaCommandQueueHandler<T extends Message<?>> implements ICommandQueueHandler<T> {

 	private static final long serialVersionUID = 1L;

 	private static Logger logger = LoggerFactory.getLogger(TenantschemaCommandQueueHandler.class);
 	
 	@Override
    public String getCommandType() {
        return CommandType.TENANTSCHEMA.name();
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public void send(T message) {
    	// Returns before any logging when the message or its data is empty, so neither the start
    	// nor the end line is written.
    	if (BeanUtils.isEmpty(message) || BeanUtils.isEmpty(message.getData())){
    		return;
    	}
    	logger.debug(">>>>>>>>>>>>>>>>>>>>>starting to do {} command>>>>>>>>>>>>>>>>>>",getCommandType());
    	ServiceLoader<SpiTenantSchemaService> loader = SpiServiceUtil.loadAll(SpiTenantSchemaService.class);
    	SpiTenantSchemaService tenantSchemaService = null;
    	Iterator<SpiTenantSchemaService> iterator = loader.iterator();
    	// Stops at the first implementation that is not empty. If all are empty, the variable
    	// keeps the last one loaded, and the check below treats it as missing.
    	while (iterator.hasNext()){
    		tenantSchemaService = iterator.next();
    		if (BeanUtils.isNotEmpty(tenantSchemaService)){
    			break;
    		}
    	}
    	if (BeanUtils.isEmpty(tenantSchemaService)){
    		logger.warn("<<<<<<<<<<<<<<<<<<<<<warn to do {} command, the implement of class '{}' is null<<<<<<<<<<<<<<<<<<<<<",getCommandType(), SpiTenantSchemaService.class.getName());
    	}else {
    		// A null variables map becomes an empty map, so a missing map and a missing "action"
    		// key both default to "create".
    		Map<String, Object> variables = Optional.ofNullable(message.getVariables()).orElse(new HashMap<>());
    		String action = String.valueOf(variables.getOrDefault("action", "create"));
    		// The match ignores case, so "DROP" drops. Any other value, such as "update", only
    		// reaches the end log line.
    		if ("create".equalsIgnoreCase(action)){
    			tenantSchemaService.create(message.getData());
    		}else if ("drop".equalsIgnoreCase(action)){
    			tenantSchemaService.drop(message.getData());
    		}
    	}
    	logger.debug("<<<<<<<<<<<<<<<<<<<<<ending to do {} command<<<<<<<<<<<<<<<<<<<<<",getCommandType());
    }
}
