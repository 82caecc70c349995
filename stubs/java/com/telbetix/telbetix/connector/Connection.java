/*
 * Stand-in for the Telbetix server connector, which can't be had here: it replaces only the
 * members that the project calls. The "server" is a folder of reply documents.
 */
package com.telbetix.telbetix.connector;

import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;

import java.nio.file.Path;

/**
 * A session with the server. The reply to a FUN is the document
 * {@code <folder>/<service>.<function>.xml}, or {@code <folder>/<service>.xml} when the FUN has
 * no function.
 */
public class Connection {

    private final Path folder;

    /**
     * @param folder the folder that holds the server's reply documents
     */
    public Connection(Path folder) {
        this.folder = folder;
    }

    public PreparedStatement prepareStatement(FUN fun) {
        String name = fun.getFunction().isEmpty() ? fun.getService() : fun.getService() + "." + fun.getFunction();
        return new PreparedStatement(folder.resolve(name + ".xml"));
    }

    public PreparedStatement prepareStatement(String fun) {
        return prepareStatement(new FUNParser().parse(fun));
    }
}
