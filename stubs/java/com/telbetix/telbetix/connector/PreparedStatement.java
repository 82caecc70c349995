/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls.
 */
package com.telbetix.telbetix.connector;

import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * One FUN bound to the server. The reply is fetched once, on the first execution, and kept as
 * the debug info.
 */
public class PreparedStatement {

    private final Path reply;

    private String debugInfo;

    PreparedStatement(Path reply) {
        this.reply = reply;
    }

    /**
     * @return a reader over the reply, from its START_DOCUMENT on
     */
    public XMLEventReader executeQuery() throws XMLStreamException {
        return new TelbetixEventReader(new StringReader(executeToXMLString()));
    }

    /**
     * @return the reply as XML text
     */
    public String executeToXMLString() {
        if (debugInfo == null) {
            try {
                debugInfo = Files.readString(reply, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                throw new TelbeTixException("No reply from the server: " + reply, ex);
            }
        }
        return debugInfo;
    }

    /**
     * @return the whole reply document of the last execution, null before any
     */
    public String getDebugInfo() {
        return debugInfo;
    }
}
