package it.zenviro.transformer.table;

import java.util.function.Function;

/**
 * A Function from U to T that also holds a TelbetixTable through a getter and a setter.
 */
public interface TableTransformer<U, T> extends Function<U, T> {

	TelbetixTable getTelbetixTable();
	void setTelbetixTable(TelbetixTable telbetixTable);
}
