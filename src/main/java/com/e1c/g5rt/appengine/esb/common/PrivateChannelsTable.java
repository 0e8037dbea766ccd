/*
 * Holds a single static descriptor for the private channels table, with process, channel name and
 * channel UUID columns. It is built once when the class loads, and the private constructor keeps
 * the class from being instantiated.
 */
package com.e1c.g5rt.appengine.esb.common;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Schema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.construction.Tables;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.TableDescriptor;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.md.fields.FieldDescriptor;

public final class PrivateChannelsTable {

    public static final String processColumn = "Process";
    public static final String channelNameColumn = "ChannelName";
    public static final String channelIdColumn = "ChannelId";
    /**
     * No key fields are declared, so only the three data columns describe a row, and the process
     * column is limited to 60 characters.
     */
    public static final TableDescriptor privateChannelsTable = Tables.table(
        "EsbPrivateChannels",
        Schema.keyFields(new FieldDescriptor[0]),
        Schema.dataFields(new FieldDescriptor[] {
            Tables.systemField(
                Schema.systemName(processColumn),
                Schema.stringType(60)),
            Tables.systemField(
                Schema.systemName(channelNameColumn),
                Schema.stringType(0)),
            Tables.systemField(
                Schema.systemName(channelIdColumn),
                Schema.uuidType())
        })
    );
    /**
     * This repeats the literal given to Tables.table above; the two must stay equal for lookups by
     * name to find this table.
     */
    public static final String privateChannelsName = "EsbPrivateChannels";

    private PrivateChannelsTable() {}

}
