/*
 * Spring component that serves as the command-queue handler for the REMOVECACHE command type and
 * declares itself non-default. Its send method writes a start and an end debug log line, each
 * naming the command through getCommandType.
 */
package com.lc.ibps.cloud.message.handler.command;

import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.core.constants.CommandType;
import com.lc.ibps.cloud.mq.core.model.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RemovecacheCommandQueueHandler<T extends Message<?>> implements ICommandQueueHandler<T> {

 	private static final long serialVersionUID = 1L;

 	private static Logger logger = LoggerFactory.getLogger(RemovecacheCommandQueueHandler.class);
 	
 	@Override
    public String getCommandType() {
        // Returns the enum constant's name, so the string is exactly "REMOVECACHE".
        return CommandType.REMOVECACHE.name();
    }

    @Override
    public boolean isDefault() {
        // Returning false marks this handler as not the default one.
        return false;
    }

    @Override
    public void send(T message) {
    	logger.debug(">>>>>>>>>>>>>>>>>>>>>starting to do {} command>>>>>>>>>>>>>>>>>>",getCommandType());
    	//TODO 清除指定的缓存
    	logger.debug("<<<<<<<<<<<<<<<<<<<<<ending to do {} command<<<<<<<<<<<<<<<<<<<<<",getCommandType());
    }
}
