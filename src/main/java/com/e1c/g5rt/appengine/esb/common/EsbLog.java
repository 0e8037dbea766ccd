/*
 * Holds the one shared SLF4J logger, named ESB, for the integration engine; the private
 * constructor blocks instantiation.
 */
package com.e1c.g5rt.appengine.esb.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Логгер для движка интеграции.
 */
public final class EsbLog {

    public static final Logger LOGGER = LoggerFactory.getLogger("ESB");

    private EsbLog() {
    }
}
