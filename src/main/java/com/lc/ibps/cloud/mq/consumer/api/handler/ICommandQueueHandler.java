/*
 * Handler for one command type; send delivers a message to it.
 */
package com.lc.ibps.cloud.mq.consumer.api.handler;

import java.io.Serializable;

public interface ICommandQueueHandler<T> extends Serializable {

    String getCommandType();

    boolean isDefault();

    void send(T message);
}
