/*
 * Holds a message payload and its named variables; the map is null when the entry point gets no
 * action.
 */
package com.lc.ibps.cloud.mq.core.model;

import java.util.Map;

public class Message<T> {

    private final T data;
    private final Map<String, Object> variables;

    public Message(T data, Map<String, Object> variables) {
        this.data = data;
        this.variables = variables;
    }

    public T getData() {
        return data;
    }

    public Map<String, Object> getVariables() {
        return variables;
    }
}
