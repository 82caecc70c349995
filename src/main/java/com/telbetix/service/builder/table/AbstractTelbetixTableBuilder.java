/*
 * Base for table builders. It offers a helper that fills a Column from its display attributes and
 * a method that wraps a single message in a new table.
 */
package com.telbetix.service.builder.table;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTelbetixTableBuilder {

    /**
     * Width is converted by string concatenation, e.g. lun 35 becomes "35". The other arguments
     * are stored unchanged, including empty strings.
     */
    protected Column buildColumn(String code, String text, String tip, int lun, String io, String ogg, String dpy, String fill) {
        Column column = new Column();
        column.setCode(code);
        column.setText(text);
        column.setLun("" + lun);

        column.setOgg(ogg);
        column.setIO(io);
        column.setFill(fill);
        column.setDpy(dpy);
        column.setTip(tip);

        return column;
    }

    /**
     * Costruisce la TelbetixTable inserendo i messages all'interno della table.
     */
    protected TelbetixTable build(TelbeTixMessage telbetixMessage) {
        // This table gets only a one-element message list; no Service and no columns are set.
        TelbetixTable telbetixTable = new TelbetixTableImpl();

        List<TelbeTixMessage> telbetixMessages = new ArrayList<>();
        telbetixMessages.add(telbetixMessage);
        telbetixTable.setMessages(telbetixMessages);

        return telbetixTable;
    }

}
