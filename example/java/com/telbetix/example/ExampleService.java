/*
 * Offers two functions of the default service, since its Service annotation gives no name: LIST
 * returns a table and TREE a tree. Each hands the incoming FUN to a transformer that reads replies
 * through the one connection the bean holds.
 */
package com.telbetix.example;

import com.telbetix.service.Function;
import com.telbetix.service.FunctionDescription;
import com.telbetix.service.Service;
import com.telbetix.service.ServiceDescription;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.tree.FUNToTelbetixTreeNode;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.nio.file.Path;

import javax.enterprise.context.Dependent;

/**
 * The default service of the example: its functions ask the stand-in server, the reply documents
 * of example/replies, and turn the replies into data structures.
 */
@Dependent
@Service
@ServiceDescription("Example service")
public class ExampleService {

	/**
	 * The bean is Dependent, so each injection gets its own instance and its own connection.
	 */
	private final Connection connection = new Connection(Path.of("example", "replies"));

	@Function("LIST")
	@FunctionDescription("A table of customers")
	public TelbetixTable list(FUN fun) {
		return new FUNToTelbetixTable(connection).transform(fun);
	}

	@Function("TREE")
	@FunctionDescription("A tree of customers by area")
	public TelbetixTreeNode tree(FUN fun) {
		FUNToTelbetixTreeNode trees = new FUNToTelbetixTreeNode();
		// This transformer takes its connection through a setter, which must come before
		// transform.
		trees.setConnection(connection);
		return trees.transform(fun);
	}
}
