/*
 * Command-line entry point: args[0] picks the handler by its command type, args[1] is the message
 * data, and an optional args[2] becomes the "action" variable.
 */
package com.lc.ibps.cloud.message;

import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandQueueHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class CommandQueueApplication {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void main(String[] args) {
        // With only two arguments the variables map is null, not empty; fewer than two fail here,
        // before any context starts.
        Message<String> message = new Message<>(args[1], args.length > 2 ? Map.of("action", args[2]) : null);
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext("com.lc.ibps.cloud.message.handler.command")) {
            // Handlers are beans from scanning the handler package; an unmatched type raises
            // IllegalArgumentException.
            ICommandQueueHandler handler = context.getBeansOfType(ICommandQueueHandler.class).values().stream()
                    .filter(h -> h.getCommandType().equals(args[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no handler for command " + args[0]));
            handler.send(message);
        }
    }
}
